package com.beltefen.indiaes.iframe.auth.login;

import java.util.EventListener;

/**
 * The <code>LoginListener</code> is notified if a user logs in or out.
 */
public interface LoginListener extends EventListener {

    /**
     * Is notified if a {@link LoginEvent} is fired
     *
     * @param event to be handled.
     */
    void onLoginEvent(LoginEvent event);
}
