package com.beltefen.indiaes.iframe.auth;

import com.beltefen.indiaes.iframe.auth.login.LoginEvent;
import com.beltefen.indiaes.iframe.auth.login.LoginListener;
import com.beltefen.indiaes.service.interfaces.HttpService;
import com.beltefen.indiaes.service.interfaces.browser.BrowserService;
import com.beltefen.indiaes.service.interfaces.httpclient.HttpClientService;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the integration frame's authentication manager: whether the user is signed in,
 * the login listeners, and the browsers and HTTP clients whose cookies a logout drops. The host
 * reports logins and logouts.
 */
public final class AuthenticationManager {

	/**
	 * Whether the user is signed in.
	 */
	public enum AuthenticationState {

		AUTHENTICATED,

		NOT_AUTHENTICATED;

		public boolean authenticated() {
			return this == AUTHENTICATED;
		}
	}

	private static final AuthenticationManager INSTANCE = new AuthenticationManager();

	private final Set<LoginListener> listeners = new CopyOnWriteArraySet<LoginListener>();

	private final Set<HttpService> httpServices = new CopyOnWriteArraySet<HttpService>();

	private volatile AuthenticationState state = AuthenticationState.NOT_AUTHENTICATED;

	private AuthenticationManager() {
	}

	public static AuthenticationManager getInstance() {
		return INSTANCE;
	}

	public AuthenticationState getAuthenticationState() {
		return state;
	}

	public void register(LoginListener listener) {
		listeners.add(listener);
	}

	public void unregister(LoginListener listener) {
		listeners.remove(listener);
	}

	public void registerBrowser(BrowserService browser) {
		httpServices.add(browser);
	}

	public void registerHttpClient(HttpClientService httpClient) {
		httpServices.add(httpClient);
	}

	/**
	 * The user has signed in: the state becomes authenticated and the listeners get a login event.
	 */
	public void login(Object source) {
		state = AuthenticationState.AUTHENTICATED;
		fire(LoginEvent.createOnLogin(source));
	}

	/**
	 * The user has signed out: the state becomes not authenticated, the registered browsers and
	 * HTTP clients drop their cookies and the listeners get a logout event.
	 */
	public void logout(Object source) {
		state = AuthenticationState.NOT_AUTHENTICATED;
		for (HttpService service : httpServices) {
			service.resetCookies();
		}
		fire(LoginEvent.createOnLogout(source));
	}

	private void fire(LoginEvent event) {
		for (LoginListener listener : listeners) {
			listener.onLoginEvent(event);
		}
	}
}
