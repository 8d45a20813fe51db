package com.beltefen.indiaes.service.interfaces.FDOKService;

/**
 * There are two onError overloads, one with a message only and one with a Throwable, so
 * implementations have to handle both.
 */
public interface FDOKServiceListener {

    /**
     * Called on success with responded data.
     *
     * @param data
     *            the returned data
     */
    void onResponse(String data);

    /**
     * Called on error.
     *
     * @param data
     *            the error message
     */
    void onError(String data);

    /**
     * Called on error with throwable.
     *
     * @param message
     *            the error message
     * @param data
     *            the exception
     */
    void onError(String message, Throwable data);
}
