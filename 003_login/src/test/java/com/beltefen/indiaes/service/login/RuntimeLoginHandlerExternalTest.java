/*
 * Drives the external browser login end to end against a local sign-in server. Each test builds
 * settings for a handler whose subclass records the URI it would open in the desktop browser
 * instead of opening it. The test then plays that browser with an HTTP client that follows
 * redirects. The listener's calls land in events and the opened URIs in browsed, both written by
 * the handler's threads and read by the assertions. Every configured application is the touch
 * command writing a marker file into the temporary folder, so the file appearing proves the
 * handler launched it.
 */
package com.beltefen.indiaes.service.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.host.SignInServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RuntimeLoginHandlerExternalTest {

	/**
	 * Captures the name and value of each input on the start page; signIn copies every pair into
	 * the form it posts.
	 */
	private static final Pattern INPUT = Pattern.compile("name= \"([^\"]*)\" value=\"([^\"]*)\"");
	/**
	 * The first form action on the page is the URL the form is posted to.
	 */
	private static final Pattern ACTION = Pattern.compile("action=\"([^\"]*)\"");

	@TempDir
	Path dir;

	/**
	 * Redirects are followed, so a response's uri() is the final page after the sign-in server
	 * redirects back to the handler's local server.
	 */
	private final HttpClient browser = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();
	/**
	 * Copy-on-write lists, because the handler's threads add to them while the test thread reads
	 * them.
	 */
	private final List<String> browsed = new CopyOnWriteArrayList<>();
	private final List<String> events = new CopyOnWriteArrayList<>();
	private final Properties settings = new Properties();
	private SignInServer signIn;
	private ServerSocket busy;
	private int port;
	/**
	 * Captured by the proxy dialog in start(), so a test can press the dialog's cancel button.
	 */
	private RuntimeLoginDialogIfc.DialogListener dialogListener;

	private final RuntimeLoginHandlerOIDC.Listener listener = new RuntimeLoginHandlerOIDC.Listener() {

		@Override
		public void onLogin() {
			events.add("login");
		}

		@Override
		public void onCancel() {
			events.add("cancel");
		}
	};

	@BeforeEach
	void setUp() throws IOException {
		// Port 0 lets the sign-in server take any free port; client-1 is the only client it knows.
		signIn = new SignInServer(0, List.of("client-1"));
		signIn.start();
		// the first port of the range is kept busy
		InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		// A loopback port held open for the whole test, and the port number just above it. The
		// configured range covers both, so the handler has to pass over the busy one. Example:
		// busy port 50000 gives the range 50000-50001 and the expected port 50001.
		busy = new ServerSocket(0, 0, loopback);
		port = busy.getLocalPort() + 1;
		settings.setProperty("server.1101.address", "127.0.0.1");
		settings.setProperty("server.1101.port", String.valueOf(signIn.getPort()));
		settings.setProperty("auth.login.external.port", busy.getLocalPort() + "-" + port);
		settings.setProperty("auth.login.external.clientid", "client-1");
		settings.setProperty("auth.login.external.params.ui_locales", "en");
		settings.setProperty("auth.login.external.logouturl", "{application:1101}/logout");
		app("login", dir.toString());
		app("logout", dir.toString());
	}

	@AfterEach
	void tearDown() throws IOException {
		signIn.stop();
		busy.close();
	}

	/**
	 * Configures an application that runs touch in the folder, with one argument: the path of the
	 * marker name-done. Tests call it again to override the folder.
	 */
	private void app(String name, String folder) {
		String prefix = "auth.login.external.appl." + name;
		settings.setProperty(prefix, "touch");
		settings.setProperty(prefix + ".dir", folder);
		settings.setProperty(prefix + ".args.0", dir.resolve(name + "-done").toString());
	}

	private RuntimeLoginHandlerExternal start() {
		HostSettingsService gss = new HostSettingsService(settings);
		// URLs are resolved before configure reads the settings, as the host does.
		gss.resolveApplicationUrls();
		RuntimeLoginHandlerExternal handler = new RuntimeLoginHandlerExternal() {
			{
				// The dialog is a dynamic proxy that keeps the listener passed to
				// setLoginDilogListener and answers every call with null, so no window opens.
				loginDialog = (RuntimeLoginDialogIfc) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] {RuntimeLoginDialogIfc.class}, (p, m, a) -> {
							if (m.getName().equals("setLoginDilogListener")) {
								dialogListener = (RuntimeLoginDialogIfc.DialogListener) a[0];
							}
							return null;
						});
			}

			@Override
			protected void openExternalBrowser(String startUri) {
				browsed.add(startUri);
			}
		};
		handler.configure(gss);
		handler.startLogin(listener);
		return handler;
	}

	private String get(String uri) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create(uri)).build(), HttpResponse.BodyHandlers.ofString()).body();
	}

	// Plays the browser on the start page: submits its form and follows the redirects.
	private HttpResponse<String> signIn(Map<String, String> form) throws Exception {
		// Inputs found on the page overwrite caller entries of the same name, so afterwards form
		// holds exactly what was posted.
		String page = get(browsed.get(0));
		Matcher m = INPUT.matcher(page);
		while (m.find()) {
			form.put(m.group(1), m.group(2));
		}
		Matcher action = ACTION.matcher(page);
		assertTrue(action.find());
		StringBuilder body = new StringBuilder();
		form.forEach((k, v) -> body.append(body.length() == 0 ? "" : "&").append(k).append('=')
				.append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
		return browser.send(HttpRequest.newBuilder(URI.create(action.group(1)))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static String page(String file) throws IOException {
		// Reads one of the handler's HTML pages from the working directory; trimming it lets a
		// body that embeds the page be matched with contains.
		return Files.readString(Path.of(file)).trim();
	}

	private boolean appears(Path file, int tries) throws InterruptedException {
		// Polls every 100 ms, so 50 tries wait at most about 5 s and 10 tries about 1 s. The
		// result is whether the file exists after the last try.
		for (int i = 0; i < tries && !Files.exists(file); i++) {
			Thread.sleep(100);
		}
		return Files.exists(file);
	}

	@Test
	void loginOnSecondPortThenLogout() throws Exception {
		RuntimeLoginHandlerExternal handler = start();
		// The first port of the range is busy, so the start page must be served on the second.
		assertEquals("http://127.0.0.1:" + port + "/startXentryExternalLogin", browsed.get(0));

		Map<String, String> form = new LinkedHashMap<>();
		HttpResponse<String> finished = signIn(form);
		// The posted fields show the handler's authorization request: a redirect URI on the same
		// port, the client id, the code response type, and the params.ui_locales setting.
		assertEquals("http://127.0.0.1:" + port + "/receiveXentryCode", form.get("redirect_uri"));
		assertEquals("client-1", form.get("client_id"));
		assertEquals("code", form.get("response_type"));
		assertEquals("en", form.get("ui_locales"));
		assertTrue(finished.uri().getPath().endsWith("/authenticationFinished"));
		assertTrue(finished.body().contains(page("closeExternalLogin.html")));
		assertEquals(List.of("login"), events);
		assertTrue(appears(dir.resolve("login-done"), 50));

		String refreshToken = handler.getRefreshToken();
		assertNotNull(refreshToken);
		// Logout uses the refresh token, opens the browser at the resolved logout URL and runs the
		// logout application.
		handler.logoutRefreshToken(refreshToken);
		assertEquals("http://127.0.0.1:" + signIn.getPort() + "/logout", browsed.get(1));
		assertTrue(appears(dir.resolve("logout-done"), 50));
		// revoked: the sign-in server refuses it now
		assertThrows(IOException.class, () -> handler.logoutRefreshToken(refreshToken));
	}

	@Test
	void unknownClientGetsFailurePageAndCancelStopsServer() throws Exception {
		// The sign-in server knows only client-1, so it redirects with an error instead of a code.
		settings.setProperty("auth.login.external.clientid", "unknown");
		start();
		HttpResponse<String> failed = signIn(new LinkedHashMap<>());
		assertTrue(failed.uri().getPath().endsWith("/authenticationFailed"));
		assertTrue(failed.uri().getQuery().contains("error=unauthorized_client"));
		assertTrue(failed.body().contains(page("externalLoginFailed.html")));
		assertTrue(events.isEmpty());

		dialogListener.onCancelButton();
		assertEquals(List.of("cancel"), events);
		// the listener may still take one connection that was on its way while it closed
		boolean refused = false;
		// Up to 20 tries 50 ms apart, about 1 s in all, for the local server to start refusing
		// connections after the cancel.
		for (int i = 0; i < 20 && !refused; i++) {
			try {
				get(browsed.get(0));
				Thread.sleep(50);
			} catch (ConnectException e) {
				refused = true;
			}
		}
		assertTrue(refused);
	}

	@Test
	void allPortsBusyCancels() {
		// A range of just the busy port leaves no port to listen on, so no browser is opened and
		// the listener hears cancel.
		settings.setProperty("auth.login.external.port", String.valueOf(busy.getLocalPort()));
		start();
		assertTrue(browsed.isEmpty());
		assertEquals(List.of("cancel"), events);
	}

	@Test
	void refusedCodeDoesNotLogIn() throws Exception {
		RuntimeLoginHandlerExternal handler = start();
		// A code the sign-in server never issued: the handler still shows the closing page, but it
		// cancels the login and keeps no token.
		String page = get("http://127.0.0.1:" + port + "/receiveXentryCode?code=forged");
		assertTrue(page.contains(page("closeExternalLogin.html")));
		assertEquals(List.of("cancel"), events);
		assertNull(handler.getRefreshToken());
		assertTrue(!appears(dir.resolve("login-done"), 10));
	}

	@Test
	void failedRequestKeepsTheServerListening() throws Exception {
		// The failure page file does not exist, so serving /authenticationFailed fails; the start
		// page must still answer afterwards.
		settings.setProperty("auth.login.external.failurepage", dir.resolve("missing.html").toString());
		start();
		get("http://127.0.0.1:" + port + "/authenticationFailed");
		assertTrue(get(browsed.get(0)).contains("<form"));
	}

	@Test
	void missingApplicationFolderStillLogsIn() throws Exception {
		// Points the login application at a folder that does not exist, so touch cannot run there
		// while the login itself succeeds.
		app("login", dir.resolve("missing").toString());
		start();
		assertTrue(signIn(new LinkedHashMap<>()).body().contains(page("closeExternalLogin.html")));
		assertEquals(List.of("login"), events);
		assertTrue(!appears(dir.resolve("login-done"), 10));
	}
}
