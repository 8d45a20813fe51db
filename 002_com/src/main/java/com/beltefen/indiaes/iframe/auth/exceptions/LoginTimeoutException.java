/*
 * Login timeout exception forwarding its id and message to AbstractException and publishing an id
 * constant.
 */
package com.beltefen.indiaes.iframe.auth.exceptions;

import com.beltefen.indiaes.common.exception.AbstractException;

public class LoginTimeoutException extends AbstractException {

    /**
     * The constructor does not apply this on its own; a caller must pass it as the id.
     */
    public static final String LOGIN_TIMEOUT_01X = "INDIAES.LOGIN.01X";

    public LoginTimeoutException(final String id, final String shortMessage) {
        super(id, shortMessage);
    }

}
