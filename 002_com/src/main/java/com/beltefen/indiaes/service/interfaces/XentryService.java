package com.beltefen.indiaes.service.interfaces;

import org.xml.sax.Attributes;

/**
 * Root service contract. GUI services, plug-ins and the FDOK service all extend it.
 */
public interface XentryService {

    /**
     * Initialize the service<br>
     * Called once when Xentry is started. Makes it possible to call the service constructor(s) without side effects.
     *
     * @param attributes
     *            the XML attributes defining the service
     */
    void initialize(Attributes attributes);

    /**
     * Starts the service.
     *
     * @throws XentryServiceException
     *             if an error occured
     */
    public void start() throws XentryServiceException;

    /**
     * Stops the service.
     *
     * @throws XentryServiceException
     *             if an error occured
     */
    public void stop() throws XentryServiceException;

    /**
     * The method is called to cancel the currently running actions in the implementing Plug-In on logout.
     */
    public void logout();

    /**
     * Called when Xentry is exiting.
     */
    public void onExit();

}
