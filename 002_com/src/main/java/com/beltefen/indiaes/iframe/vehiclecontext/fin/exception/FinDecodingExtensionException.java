package com.beltefen.indiaes.iframe.vehiclecontext.fin.exception;

/**
 * represents exceptions which might be thrown by a FinDecoder implementation using an extension layer for the FIN
 * i.e. a product specific FIN (e.g. Setra, Mercedes-Benz-Van) where there is no decoding possible without an extension layer. 
 *
 */
public class FinDecodingExtensionException extends FinAnalysisException {

	public FinDecodingExtensionException(Exception e, String id, String shortMessage) {
		super(id, shortMessage);
		// The super constructor sets no cause, so this first initCause call succeeds. A second
		// call would throw IllegalStateException.
		this.initCause(e);
    }

	public FinDecodingExtensionException(String id, String shortMessage) {
		super(id, shortMessage);
    }

}
