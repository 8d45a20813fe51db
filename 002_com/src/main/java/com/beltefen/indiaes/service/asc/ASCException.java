/*
 * Exception for the asc service package that hands an error code, a short message and an optional
 * cause straight to AbstractException.
 */
package com.beltefen.indiaes.service.asc;

import com.beltefen.indiaes.common.exception.AbstractException;

public class ASCException extends AbstractException {

    public ASCException(String errorCode, String shortMessage, Throwable cause) {
        super(errorCode, shortMessage, cause);
    }

    public ASCException(String errorCode, String shortMessage) {
        super(errorCode, shortMessage);
    }
}
