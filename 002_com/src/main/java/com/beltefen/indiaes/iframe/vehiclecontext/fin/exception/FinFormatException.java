/*
 * Checked FinAnalysisException subtype that adds no state beyond the inherited id and message.
 */
package com.beltefen.indiaes.iframe.vehiclecontext.fin.exception;

public class FinFormatException extends FinAnalysisException {

	/**
	 * The serial of the class.
	 */
	private static final long serialVersionUID = 3142469850271843485L;

	public FinFormatException(String id, String shortMessage) {
		super(id, shortMessage);
	}

}
