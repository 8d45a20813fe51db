package com.beltefen.indiaes.service.interfaces.XDC;

public class XDCOnlineServiceException extends XDCServiceException {

    /**
     * Creates a Online exception.
     * 
     * @param message
     *            the message
     */
    public XDCOnlineServiceException(String message) {
        // The code is fixed to ERR_ONLINE_MODE. There is no constructor that takes a cause.
        super(ERR_ONLINE_MODE, message);
    }
}
