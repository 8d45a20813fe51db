package com.beltefen.indiaes.service.monstar;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.monstar.MonstarService;
import com.pelrelix.ds.util.ApplicationLogger;

import org.xml.sax.Attributes;

/**
 * Implementation of the {@link MonstarService} when running in "Console Mode".<br>
 * This just prints the messages to the application logfile.
 */
public class MonstarServiceConsoleImpl implements MonstarService {

  private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(MonstarServiceConsoleImpl.class);


  /* (non JavaDoc)
   * @see com.beltefen.indiaes.service.interfaces.monstar.MonstarService#monstarMsg(java.lang.String, java.lang.String, java.lang.String, boolean)
   */
  @Override
  public boolean monstarMsg(final String function, final String item, final String value, final boolean logSysParams) {
    // The leading newline starts the block on its own line after the "MONSTAR: " prefix that log
    // adds.
    final StringBuilder sb = new StringBuilder("\n");
    sb.append("Function: ");
    sb.append(function);
    sb.append("\n");
    sb.append("Item: ");
    sb.append(item);
    sb.append("\n");
    sb.append("Value: ");
    sb.append(value);
    log(sb.toString());
    // Always reports success, because writing to the log is the only work done in console mode.
    return true;
  }

  /* (non JavaDoc)
   * @see com.beltefen.indiaes.service.interfaces.monstar.MonstarService#monstarMsg(java.lang.String, java.lang.String, java.lang.String, boolean, java.lang.String[])
   */
  @Override
  public boolean monstarMsg(final String version, final String application, final String state, final boolean logSysParams, final String[] message) {
    final StringBuilder sb = new StringBuilder("\n");
    sb.append("Version: ");
    sb.append(version);
    sb.append("\n");
    sb.append("Application: ");
    sb.append(application);
    sb.append("\n");
    sb.append("State: ");
    sb.append(state);
    sb.append("\n");
    sb.append("Message: ");
    // A null message array throws NullPointerException here. Every entry gets a trailing ';', so
    // {"a","b"} gives "a;b;".
    for (final String s : message) {
      sb.append(s);
      sb.append(";");
    }
    log(sb.toString());
    return true;
  }

  /**
   * Print the received information to the application logfile.
   * @param string - the text to print
   */
  private void log(final String string) {
    // Both monstarMsg variants write through this single info-level call.
    LOGGER.info("XENTRY.SERVICES.0004", "MONSTAR: " + string);
  }

  /**
   * None of the lifecycle methods has any work to do in console mode, because there is nothing to
   * open or close.
   */
  @Override
  public void initialize(final Attributes attrs) {
    // do nothing
  }

  @Override
  public void start() throws XentryServiceException {
    // do nothing
  }

  @Override
  public void stop() throws XentryServiceException {
    // do nothing
  }

  @Override
  public void onExit() {
    // do nothing
  }

  @Override
  public void logout() {
    // do nothing
  }

}
