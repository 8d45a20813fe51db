package com.beltefen.indiaes.service.interfaces.consumer;

import com.beltefen.indiaes.common.exception.AbstractException;

/**
 * Consumer don't respond with a String-return type, that may bring a hint,
 * what or where the error is located.
 * So the consumer is abandon to create an exception himself and throw it.
 * 
 */
public class XentryConsumerException extends AbstractException {

	/**
	 * @param code is the result code
	 * @param message is normally the localized message belonging to the code
	 */
	public XentryConsumerException(String code, String message) {
		// Both values are handed to AbstractException as they are; this class adds no lookup or
		// formatting.
		super(code, message);
	}

}
