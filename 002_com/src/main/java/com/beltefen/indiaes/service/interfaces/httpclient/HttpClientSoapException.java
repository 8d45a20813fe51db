package com.beltefen.indiaes.service.interfaces.httpclient;

/**
 * The exception to wrap all exception occurred during the SOAP messaging via the {@link HttpClientService}.
 * 
 */
public class HttpClientSoapException extends Exception {

    /**
     * Set once at construction. Lets callers separate connection or service failures from failures
     * in processing the message.
     */
    private final boolean communicationError;

    /**
     * The flag is required in every constructor, so every instance states which kind of failure it
     * is.
     */
    public HttpClientSoapException(String message, boolean communicationError) {
        super(message);
        this.communicationError = communicationError;
    }

    public HttpClientSoapException(Throwable cause, boolean communicationError) {
        super(cause);
        this.communicationError = communicationError;
    }

    public HttpClientSoapException(String message, Throwable cause, boolean communicationError) {
        super(message, cause);
        this.communicationError = communicationError;
    }

    /**
     * @return {@code true} if the error happen because connection broken, service not available or error during
     *         processing HTTP response.
     */
    public boolean isCommunicationError() {
        return communicationError;
    }

}
