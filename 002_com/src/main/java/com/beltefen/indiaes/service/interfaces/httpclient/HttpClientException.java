/*
 * Exception with one of three fixed string ids and a short message, plus an optional parameter or
 * underlying throwable; each constructor passes its arguments unchanged to AbstractException.
 */
package com.beltefen.indiaes.service.interfaces.httpclient;

import com.beltefen.indiaes.common.exception.AbstractException;

public class HttpClientException extends AbstractException {
	public static final String HTTPCLIENT_01X = "INDIAES.HTTPCLIENT.01X";
	public static final String HTTPCLIENT_02X = "INDIAES.HTTPCLIENT.02X";
	public static final String HTTPCLIENT_03X = "INDIAES.HTTPCLIENT.03X";


	public HttpClientException(String id, String shortMessage) {
		super(id, shortMessage);
	}

	public HttpClientException(String id, String shortMessage, Object param) {
		super(id, shortMessage, param);
	}

	public HttpClientException(String id, String shortMessage, Throwable clause) {
		super(id, shortMessage, clause);
	}
}
