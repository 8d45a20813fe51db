/*
 * Checked FinAnalysisException subtype that adds no state beyond the inherited id and message.
 */
package com.beltefen.indiaes.iframe.vehiclecontext.fin.exception;

public class FinDecodingException extends FinAnalysisException {

	/**
	 * The serial of the class.
	 */
	private static final long serialVersionUID = 3647178019500527596L;

	public FinDecodingException(String id, String shortMessage) {
		super(id, shortMessage);
	}

}
