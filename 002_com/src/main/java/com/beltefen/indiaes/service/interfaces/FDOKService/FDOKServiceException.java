/*
 * Exception for the FDOK service that passes an empty string as error code to AbstractException,
 * with a short message and an optional cause.
 */
package com.beltefen.indiaes.service.interfaces.FDOKService;

import com.beltefen.indiaes.common.exception.AbstractException;

public class FDOKServiceException extends AbstractException {

    public FDOKServiceException(String shortMessage, Throwable cause) {
        super("", shortMessage, cause);
    }

    public FDOKServiceException(String shortMessage) {
        super("", shortMessage);
    }

}
