/*
 * FinAnalysisException subtype that only forwards its id and message.
 */
package com.beltefen.indiaes.iframe.vehiclecontext.fin.exception;

public class VinNotFoundInVeDocException extends FinAnalysisException {

    public VinNotFoundInVeDocException(final String id, final String message) {
        super(id, message);
    }

}
