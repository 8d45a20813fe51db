/*
 * Exception for the converter wrapper service; both constructors pass a null id, so only the
 * message and the optional cause describe it.
 */
package com.beltefen.indiaes.service.interfaces.cobraconverter;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

public class CobraConverterWrapperException extends XentryServiceException {

	public CobraConverterWrapperException(final String shortMessage) {
		super(null, shortMessage);
	}

	public CobraConverterWrapperException(final String shortMessage, final Throwable cause) {
		super(null, shortMessage, cause);
	}
}
