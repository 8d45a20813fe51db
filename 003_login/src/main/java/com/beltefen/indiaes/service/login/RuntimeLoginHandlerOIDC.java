package com.beltefen.indiaes.service.login;

import com.ixtatia.diagnosisplatform.utils.NetworkConfiguration;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequestParameter;
import com.beltefen.indiaes.service.interfaces.globalsettings.ApplicationIdProvider;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.beltefen.indiaes.service.interfaces.httpclient.HttpResponseSupport;
import com.pelrelix.ds.util.ApplicationLogger;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Login at the OpenID Connect sign-in server (the server config of the OIDC application id) with
 * the authorization code flow: builds the authorization request, lets the subclass run the login
 * dialog, exchanges the code for the tokens and revokes the refresh token on logout.
 */
public abstract class RuntimeLoginHandlerOIDC {

	private static final String GSS_AUTHORIZATION_END_POINT = "auth.login.oidc.authorization";
	private static final String AUTHORIZATION_END_POINT_DEFAULT = "/authorize";
	private static final String GSS_TOKEN_END_POINT = "auth.login.oidc.token";
	private static final String TOKEN_END_POINT_DEFAULT = "/token";
	private static final String GSS_LOGOUT_END_POINT = "auth.login.oidc.logout";
	private static final String LOGOUT_END_POINT_DEFAULT = "/logout";
	private static final String GSS_CLIENT_ID = "auth.login.oidc.clientid";
	private static final String GSS_SCOPE = "auth.login.oidc.scope";
	private static final String SCOPE_DEFAULT = "openid";

	private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(RuntimeLoginHandlerOIDC.class);

	/**
	 * Told how the login ended.
	 */
	public interface Listener {

		public void onLogin();

		public void onCancel();
	}

	protected RuntimeLoginDialogIfc loginDialog;
	protected String loginServer;
	protected String authorizationEndPoint;
	protected String redirectUri;
	private String tokenEndPoint;
	private String logoutEndPoint;
	private String clientId;
	private String scope;
	private String refreshToken;

	/**
	 * Reads the sign-in server and its end points from the settings.
	 */
	public void configure(GlobalSettingsService gss) {
		loginServer = new NetworkConfiguration(ApplicationIdProvider.getOidcAppId()).getConstructedUrlAsString("");
		authorizationEndPoint = RuntimeLoginThreadTask.getSetting(gss, GSS_AUTHORIZATION_END_POINT, AUTHORIZATION_END_POINT_DEFAULT);
		tokenEndPoint = RuntimeLoginThreadTask.getSetting(gss, GSS_TOKEN_END_POINT, TOKEN_END_POINT_DEFAULT);
		logoutEndPoint = RuntimeLoginThreadTask.getSetting(gss, GSS_LOGOUT_END_POINT, LOGOUT_END_POINT_DEFAULT);
		clientId = RuntimeLoginThreadTask.getSetting(gss, GSS_CLIENT_ID, "");
		scope = RuntimeLoginThreadTask.getSetting(gss, GSS_SCOPE, SCOPE_DEFAULT);
	}

	/**
	 * Starts the login: builds the authorization request and opens the login dialog with it. The
	 * dialog is closed when the login ends.
	 */
	public void startLogin(final Listener aListener) {
		if (loginDialog == null) {
			loginDialog = new RuntimeLoginDialog();
		}
		HTTPRequest request = new HTTPRequest();
		request.addParameter(new HTTPRequestParameter("response_type", "code"));
		request.addParameter(new HTTPRequestParameter("client_id", getClientId()));
		request.addParameter(new HTTPRequestParameter("redirect_uri", redirectUri));
		request.addParameter(new HTTPRequestParameter("scope", scope));
		loginDialog.setVisible(true);
		startLoginDialog(new Listener() {

			@Override
			public void onLogin() {
				loginDialog.closeLoginDialog();
				aListener.onLogin();
			}

			@Override
			public void onCancel() {
				loginDialog.closeLoginDialog();
				aListener.onCancel();
			}
		}, request);
	}

	/**
	 * Runs the dialog in which the user signs in with the given authorization request.
	 */
	protected abstract void startLoginDialog(Listener aListener, HTTPRequest postRequest);

	/**
	 * Exchanges the code of the redirect URL at the token end point.
	 *
	 * @return true if the sign-in server answered with the tokens
	 */
	protected boolean retrieveToken(String aRedirectUrl) throws IOException {
		String code = null;
		try {
			for (NameValuePair p : URLEncodedUtils.parse(new URI(aRedirectUrl), StandardCharsets.UTF_8)) {
				if ("code".equals(p.getName())) {
					code = p.getValue();
				}
			}
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		if (code == null) {
			return false;
		}
		String answer = post(tokenEndPoint, "grant_type", "authorization_code", "code", code,
				"redirect_uri", redirectUri, "client_id", getClientId());
		if (answer == null) {
			return false;
		}
		JsonObject tokens = JsonParser.parseString(answer).getAsJsonObject();
		if (!tokens.has("access_token")) {
			return false;
		}
		refreshToken = tokens.has("refresh_token") ? tokens.get("refresh_token").getAsString() : null;
		return true;
	}

	/**
	 * Revokes the refresh token at the logout end point.
	 *
	 * @throws IOException if the sign-in server can't be reached or refuses the token
	 */
	public void logoutRefreshToken(String aRefreshToken) throws IOException {
		if (post(logoutEndPoint, "client_id", getClientId(), "refresh_token", aRefreshToken) == null) {
			throw new IOException("Refresh token not accepted");
		}
		if (aRefreshToken.equals(refreshToken)) {
			refreshToken = null;
		}
	}

	/**
	 * @return the refresh token of the last login, null before
	 */
	public String getRefreshToken() {
		return refreshToken;
	}

	String getClientId() {
		return clientId;
	}

	// Posts the form to the sign-in server; returns the answer, or null if it is not OK.
	private String post(String endPoint, String... namesAndValues) throws IOException {
		List<NameValuePair> form = new ArrayList<>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			form.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
		}
		HttpPost post = new HttpPost(loginServer + endPoint);
		post.setEntity(new UrlEncodedFormEntity(form, StandardCharsets.UTF_8));
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			String answer = HttpResponseSupport.getResponseBodyAsString(response, false);
			int status = response.getStatusLine().getStatusCode();
			if (status != 200) {
				LOGGER.warn("XENTRY.LOGINCORE.0130", "Sign-in server answered " + status + " at " + endPoint);
				return null;
			}
			return answer;
		}
	}
}
