/*
 * Exception for Xentry service calls that carries an error code and a short message. It can also
 * carry one parameter or an array of parameters, and a cause, all handed to AbstractException
 * unchanged.
 */
package com.beltefen.indiaes.service.interfaces;

import com.beltefen.indiaes.common.exception.AbstractException;

public class XentryServiceException extends AbstractException {

    public XentryServiceException(String errorCode, String shortMessage, Object param, Throwable cause) {
        super(errorCode, shortMessage, param, cause);
    }

    public XentryServiceException(String errorCode, String shortMessage, Object param) {
        super(errorCode, shortMessage, param);
    }

    /**
     * Because Object[] is more specific than Object, an array argument binds to this overload
     * rather than the single-parameter one.
     */
    public XentryServiceException(String errorCode, String shortMessage, Object[] params, Throwable cause) {
        super(errorCode, shortMessage, params, cause);
    }

    public XentryServiceException(String errorCode, String shortMessage, Object[] params) {
        super(errorCode, shortMessage, params);
    }

    public XentryServiceException(String errorCode, String shortMessage, Throwable cause) {
        super(errorCode, shortMessage, cause);
    }

    public XentryServiceException(String errorCode, String shortMessage) {
        super(errorCode, shortMessage);
    }

}
