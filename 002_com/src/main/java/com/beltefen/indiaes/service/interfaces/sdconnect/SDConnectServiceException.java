/*
 * Exception for SD connect operations. Each of its six constructors passes an id, a localized
 * message and, optionally, message parameters and a cause straight to XentryServiceException.
 */
package com.beltefen.indiaes.service.interfaces.sdconnect;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

public class SDConnectServiceException extends XentryServiceException {

	private static final long serialVersionUID = -457302526886248500L;

	public SDConnectServiceException(String id, String localizedMessage, Object messageParameter, Throwable cause) {
		super(id, localizedMessage, messageParameter, cause);
	}

	public SDConnectServiceException(String id, String localizedMessage, Object messageParameter) {
		super(id, localizedMessage, messageParameter);
	}

	/**
	 * The single-object and array overloads are distinct, so an argument of static type Object[]
	 * selects the array form at compile time.
	 */
	public SDConnectServiceException(String id, String localizedMessage, Object[] messageParameter, Throwable cause) {
		super(id, localizedMessage, messageParameter, cause);
	}

	public SDConnectServiceException(String id, String localizedMessage, Object[] messageParameter) {
		super(id, localizedMessage, messageParameter);
	}

	public SDConnectServiceException(String id, String localizedMessage, Throwable cause) {
		super(id, localizedMessage, cause);
	}

	public SDConnectServiceException(String id, String localizedMessage) {
		super(id, localizedMessage);
	}

}
