/*
 * Declares a login plugin that also serves HTTP. It starts, runs and stops the login, handles
 * browser redirects, and logs out. It also reports the stored password hash with its salt. The
 * constants name property keys for the login, abort and offline HTML and for the early-login
 * switch, which defaults to enabled. An IdeLoginPart is plugged in through setIdeLoginPart.
 */
package com.beltefen.indiaes.service.interfaces.login;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.service.interfaces.HttpService;
import com.beltefen.indiaes.service.interfaces.XentryPlugin;
import com.pelrelix.ds.gradex.tactic.DefaultResultType;
import com.pelrelix.ds.gradex.tactic.SimpleTacticResult;
import com.pelrelix.ds.gradex.tactic.TacticResult;

import java.util.Map;

public interface LoginService extends XentryPlugin, HttpService {

	/**
	 * This is one shared result built with the default result type; being static final, every user
	 * of the interface sees the same instance.
	 */
	static final TacticResult LOGIN_CANCELED = new SimpleTacticResult(DefaultResultType.defaultResultType);
	static final String PROPERTY_KEY_HTML_LOGIN = "auth.login.html.login";
	static final String PROPERTY_KEY_HTML_ABORT = "auth.login.html.abort";
	static final String PROPERTY_KEY_HTML_OFFLINE = "auth.login.html.offline";
	static final String KEY_EARLYLOGIN_ENABLE = "system.india.earlylogin.enable";
	static final boolean DEFAULT_EARLYLOGIN_ENABLE = true;

	public void startLogin(String user);

	/**
	 * Stops the ongoing login process
	 */
	public void stopLogin();

	public String handleBrowserLoginRedirection(String url, boolean querySDST);

	public void setMfaRequired(boolean mfaRequired);

	public String getUrlForStatus();

	/**
	 * A user abort surfaces as UserCancelException, which is kept apart from
	 * AuthenticationFailedException for a failed authentication.
	 */
	public void doLogin() throws AuthenticationFailedException, UserCancelException;

	public void doLogout();

	/**
	 * Method returns the hashed Password and the salt stored.
	 * 
	 * @return a pair with hashed password as key and salt as value
	 */
	public Map.Entry<String, String> getHashedPassword();

	public boolean isEarlyLoginEnabled();

	/**
	 * Unlike IdeLoginPart.checkOidcTokenValidity, this variant returns no result.
	 */
	public void checkOidcTokenValidity();

	public boolean isCancelAllowed();

	public void setIdeLoginPart(IdeLoginPart ideLoginPart);

}
