/*
 * Exception for a failed call that passes its id, message, parameter and, optionally, a Throwable
 * straight to AbstractException.
 */
package com.beltefen.indiaes.iframe.auth.exceptions;

import com.beltefen.indiaes.common.exception.AbstractException;

public class CallExecutionException extends AbstractException {

    public CallExecutionException(final String id, final String shortMessage, final Object param) {
        super(id, shortMessage, param);
    }

    /**
     * Unlike the other constructor, this one also hands a Throwable to the superclass.
     */
    public CallExecutionException(final String id, final String shortMessage, final Object param, Throwable t) {
        super(id, shortMessage, param, t);
    }

}
