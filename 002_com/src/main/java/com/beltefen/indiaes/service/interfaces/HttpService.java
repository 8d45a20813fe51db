/*
 * Contract for an HTTP layer that notifies listeners of location changes and stores, returns and
 * resets cookies per location. It also reports whether it performs login and supports callbacks.
 */
package com.beltefen.indiaes.service.interfaces;

import com.beltefen.indiaes.service.interfaces.browser.LocationModificationListener;

import org.apache.http.cookie.Cookie;

public interface HttpService {

    static final String PROTOCOL_HTTP = "http";
    static final String PROTOCOL_HTTPS = "https";
    static final String PROTOCOL_HTTP_URLPREFIX = PROTOCOL_HTTP + "://";
    static final String PROTOCOL_HTTPS_URLPREFIX = PROTOCOL_HTTPS + "://";

    public void addLocationListener(LocationModificationListener listener);

    public void removeLocationListener(LocationModificationListener listener);

    public Cookie[] getCookies(String location);

    public void setCookie(String location, Cookie[] cookies);

    public void resetCookies();

    public boolean performsLogin();

    public boolean supportCallbacks();

}
