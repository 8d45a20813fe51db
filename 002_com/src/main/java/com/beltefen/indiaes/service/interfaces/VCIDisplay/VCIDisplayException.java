/*
 * Exception for the VCI display service that passes an empty string as error code to
 * AbstractException, with a short message and an optional cause.
 */
package com.beltefen.indiaes.service.interfaces.VCIDisplay;

import com.beltefen.indiaes.common.exception.AbstractException;

public class VCIDisplayException extends AbstractException {

    public VCIDisplayException(String shortMessage, Throwable cause) {
        super("", shortMessage, cause);
    }

    public VCIDisplayException(String shortMessage) {
        super("", shortMessage);
    }

}
