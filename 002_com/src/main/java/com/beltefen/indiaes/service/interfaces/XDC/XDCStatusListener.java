package com.beltefen.indiaes.service.interfaces.XDC;

/**
 * Callbacks around one short test write. Per the docs, started comes first, then either finished
 * or error with the XDCServiceException.
 */
public interface XDCStatusListener {

    /**
     * Indicate that we are writing the shorttest data to the xdc service. Is called just before the call to xdc service.
     */
    void writeShortTestStarted();

    /**
     * Gets called when the xdc service writing has finished successfully.
     */
    void writeShortTestFinished();

    /**
     * Call when xdc service has finished with an error.
     *
     * @param message
     *            the message
     * @param ex
     *            the exception
     */
    void writeShortTestError(String message, XDCServiceException ex);

}
