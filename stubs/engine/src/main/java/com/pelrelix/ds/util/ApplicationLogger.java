package com.pelrelix.ds.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the engine's application logger: hands every message on to java.util.logging,
 * the log id in front of the message.
 */
public class ApplicationLogger {

    private final Logger logger;

    private ApplicationLogger(Logger logger) {
        this.logger = logger;
    }

    public static ApplicationLogger getLogger(Class<?> clazz) {
        return new ApplicationLogger(Logger.getLogger(clazz.getName()));
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isWarnEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    public void debug(Object message) {
        logger.fine(String.valueOf(message));
    }

    public void debug(Object message, Throwable t) {
        logger.log(Level.FINE, String.valueOf(message), t);
    }

    public void info(String id, Object message) {
        logger.info(id + " " + message);
    }

    public void warn(String id, Object message) {
        logger.warning(id + " " + message);
    }

    public void warn(String id, Object message, Throwable t) {
        logger.log(Level.WARNING, id + " " + message, t);
    }

    public void error(String id, Object message) {
        logger.severe(id + " " + message);
    }

    public void error(String id, Object message, Throwable t) {
        logger.log(Level.SEVERE, id + " " + message, t);
    }
}
