package com.beltefen.indiaes.iframe.auth.login;

import java.util.EventObject;

/**
 * The <code>LoginEvent</code> is send by the login service if the user logs in
 * or out.
 */
public final class LoginEvent extends EventObject {

    /**
     * This constant is used if a login performed.
     */
    public static final int LOGGED_IN = 1;

    /**
     * This constant is used if a logout performed.
     */
    public static final int LOGGED_OUT = 2;

    /**
     * Always LOGGED_IN or LOGGED_OUT, because only the two factory methods reach the private
     * constructor.
     */
    private int state;

    private LoginEvent(final Object source, final int state) {
        // EventObject rejects a null source with IllegalArgumentException, so both factories need
        // a non-null source.
        super(source);
        this.state = state;
    }

    /**
     * Creates a login event
     * @param source the source of the event.
     * @return a login event
     */
    public static LoginEvent createOnLogin(final Object source) {
    	return new LoginEvent(source, LOGGED_IN);
    }

    /**
     * Creates a logout event
     * @param source the source of the event.
     * @return a logout event
     */
    public static LoginEvent createOnLogout(final Object source) {
    	return new LoginEvent(source, LOGGED_OUT);
    }

    /**
     * @return the state see {@link LoginEvent#LOGGED_IN} and
     *         {@link LoginEvent#LOGGED_OUT}
     */
    public int getState() {
        return state;
    }

}
