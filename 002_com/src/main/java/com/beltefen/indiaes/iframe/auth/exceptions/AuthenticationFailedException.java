/*
 * Authentication failure exception that forwards its id, message and optional parameter to
 * AbstractException and can also carry a redirect URL set after construction.
 */
package com.beltefen.indiaes.iframe.auth.exceptions;

import com.beltefen.indiaes.common.exception.AbstractException;

public class AuthenticationFailedException extends AbstractException {

    /**
     * Neither constructor sets this, so it stays null unless setRedirectedUrl is called.
     */
    private String redirectedUrl;

    public AuthenticationFailedException(final String id, final String shortMessage, final Object param) {
        super(id, shortMessage, param);
    }

    public AuthenticationFailedException(final String id, final String shortMessage) {
        super(id, shortMessage);
    }

    public String getRedirectedUrl() {
        return redirectedUrl;
    }

    public void setRedirectedUrl(String redirectedUrl) {
        this.redirectedUrl = redirectedUrl;
    }

}
