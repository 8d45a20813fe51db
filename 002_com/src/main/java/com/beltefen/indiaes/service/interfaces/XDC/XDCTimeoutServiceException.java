package com.beltefen.indiaes.service.interfaces.XDC;

public class XDCTimeoutServiceException extends XDCServiceException {
	
	/**
	 * Creates a Timeout exception.
	 * 
	 * @param message
	 *            the message
	 * @param cause
	 *            the cause
	 */
	public XDCTimeoutServiceException(String message, Throwable cause) {
		// Always uses ERR_TIMEOUT. A cause is required, since there is no message-only
		// constructor.
		super(ERR_TIMEOUT, message, cause);
	}
	
}
