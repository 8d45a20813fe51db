/*
 * Browser-service exception whose five constructors each hand an id, a short message and optional
 * params and/or a cause unchanged to XentryServiceException.
 */
package com.beltefen.indiaes.service.interfaces.browser;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

/**
 * Exception for browser services
 * 
 */
public class BrowserServiceException extends XentryServiceException {

	public BrowserServiceException(final String id, final String shortMessage) {
		super(id, shortMessage);
	}

	/**
	 * Takes one extra value instead of an array of params.
	 */
	public BrowserServiceException(final String id, final String shortMessage, final Object param) {
		super(id, shortMessage, param);
	}

	/**
	 * The only overload that carries both params and a cause.
	 */
	public BrowserServiceException(final String id, final String shortMessage, final Object[] params, final Throwable cause) {
		super(id, shortMessage, params, cause);
	}

	public BrowserServiceException(final String id, final String shortMessage, final Object[] params) {
		super(id, shortMessage, params);
	}

	public BrowserServiceException(final String id, final String shortMessage, final Throwable cause) {
		super(id, shortMessage, cause);
	}
}
