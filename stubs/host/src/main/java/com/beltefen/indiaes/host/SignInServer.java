package com.beltefen.indiaes.host;

import com.beltefen.indiaes.service.interfaces.globalsettings.ApplicationIdProvider;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.beltefen.indiaes.service.interfaces.globalsettings.ServerConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the sign-in server, on a loopback port: {@code /authorize} redirects to the given
 * redirect_uri with a fresh code (or an error for an unknown client id), {@code /token} exchanges a
 * known code once for a JSON token answer, {@code /logout} revokes a refresh token (and answers a
 * browser that comes without one with a plain page).
 */
public class SignInServer {

	/** Setting with the client ids the stand-in knows, separated by commas. */
	public static final String KEY_CLIENT_IDS = "signin.clientids";

	private final HttpServer server;
	private final Set<String> clientIds;
	private final Map<String, String[]> codes = new ConcurrentHashMap<>();
	private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
	private final SecureRandom random = new SecureRandom();

	public SignInServer(int port, Collection<String> clientIds) throws IOException {
		this.clientIds = new HashSet<>(clientIds);
		InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
		server.createContext("/authorize", this::authorize);
		server.createContext("/token", this::token);
		server.createContext("/logout", this::logout);
	}

	/** The port from the server config of the OIDC application id, the client ids from {@link #KEY_CLIENT_IDS}. */
	public static SignInServer fromSettings(GlobalSettingsService gss) throws IOException {
		ServerConfig config = gss.getServerConfig(ApplicationIdProvider.getOidcAppId());
		String ids = gss.getStringValueWithDefault(KEY_CLIENT_IDS, "");
		return new SignInServer(Integer.parseInt(config.getPort()), Arrays.asList(ids.split("\\s*,\\s*")));
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void authorize(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		String redirectUri = p.get("redirect_uri");
		if (redirectUri == null) {
			send(ex, 400, "text/plain", "redirect_uri missing");
			return;
		}
		String clientId = p.get("client_id");
		String query;
		if (clientId == null || !clientIds.contains(clientId)) {
			query = "error=unauthorized_client&error_description=" + encode("unknown client id");
		} else {
			String code = newToken();
			codes.put(code, new String[] {clientId, redirectUri});
			query = "code=" + code;
		}
		ex.getResponseHeaders().set("Location", redirectUri + (redirectUri.contains("?") ? "&" : "?") + query);
		ex.sendResponseHeaders(302, -1);
		ex.close();
	}

	private void token(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		String[] grant = "authorization_code".equals(p.get("grant_type")) ? codes.remove(p.getOrDefault("code", "")) : null;
		if (grant == null || !grant[0].equals(p.get("client_id")) || !grant[1].equals(p.get("redirect_uri"))) {
			send(ex, 400, "application/json", "{\"error\":\"invalid_grant\"}");
			return;
		}
		String refreshToken = newToken();
		refreshTokens.add(refreshToken);
		send(ex, 200, "application/json", "{\"access_token\":\"" + newToken() + "\",\"token_type\":\"Bearer\","
				+ "\"expires_in\":300,\"refresh_token\":\"" + refreshToken + "\"}");
	}

	private void logout(HttpExchange ex) throws IOException {
		String refreshToken = params(ex).get("refresh_token");
		if (refreshToken == null) {
			send(ex, 200, "text/html", "<html><body>Signed out.</body></html>");
		} else if (refreshTokens.remove(refreshToken)) {
			send(ex, 200, "application/json", "{}");
		} else {
			send(ex, 400, "application/json", "{\"error\":\"invalid_token\"}");
		}
	}

	private String newToken() {
		byte[] bytes = new byte[24];
		random.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	/** The parameters of the query and of a form body. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				p.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
			}
		}
		return p;
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}
}
