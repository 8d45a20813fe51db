/*
 * Plug-in contract that can run an authentication action. It also reports at start, through an
 * int, whether to start, start without authentication, stop, or signal a connection error, as
 * named by the ONLINE_PLUGIN_* constants.
 */
package com.beltefen.indiaes.service.interfaces;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;

public interface XentryOnlinePlugin extends XentryPlugin {

    final static int ONLINE_PLUGIN_START = 0;
    final static int ONLINE_PLUGIN_START_WITHOUT_AUTH = 1;
    final static int ONLINE_PLUGIN_STOP = 2;
    final static int ONLINE_PLUGIN_CONNECTION_ERROR = 3;

    int shouldBePluginStarted() throws XentryServiceException;

    void doAuthenticationAction() throws XentryServiceException, AuthenticationFailedException;
}
