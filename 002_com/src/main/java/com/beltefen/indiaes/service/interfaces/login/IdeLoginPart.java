/*
 * Supplies login state: an OAuth token, a check of OIDC token validity, and HTTP cookies.
 */
package com.beltefen.indiaes.service.interfaces.login;

import org.apache.http.cookie.Cookie;

public interface IdeLoginPart {

	public String getOauthToken();

	public boolean checkOidcTokenValidity();

	public Cookie[] getCookies();

}
