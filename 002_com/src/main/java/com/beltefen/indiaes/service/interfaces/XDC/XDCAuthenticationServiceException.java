package com.beltefen.indiaes.service.interfaces.XDC;

/**
 * Authentication failures can be told apart both by this type and by the error code.
 */
public class XDCAuthenticationServiceException extends XDCServiceException {
    
    /**
     * Creates a Authentication exception.
     * 
     * @param message
     *            the message
     */
    public XDCAuthenticationServiceException(String message) {
        // The code is fixed to ERR_AUTHENTICATION, which is inherited from XDCServiceException.
        super(ERR_AUTHENTICATION, message);
    }
    
    /**
     * Creates a Authentication exception.
     * 
     * @param message
     *            the message
     * @param cause
     *            the cause
     */
    public XDCAuthenticationServiceException(String message, Throwable cause) {
        super(ERR_AUTHENTICATION, message, cause);
    }
}
