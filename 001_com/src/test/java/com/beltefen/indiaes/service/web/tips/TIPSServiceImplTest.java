/*
 * Exercises TIPSServiceImpl as the integration frame drives it. setUp registers the host services
 * under their frame names, sets the vehicle FIN-A, permits START_TIPS, and then creates,
 * initializes, registers and binds a TIPSServiceImpl to a XentryContextGrdx. The browser and
 * notification services print to one shared stream, so tests count "browser: navigate" lines in it
 * and read the browser's last URL, HTTP request and proxy config. The context listener increments
 * completed, which shows whether the tactic was finished. Deferred work runs on the engine's
 * worker, so tests wait for it with await, which polls, or with drain, which queues a marker task.
 */
package com.beltefen.indiaes.service.web.tips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostBrowserService;
import com.beltefen.indiaes.host.HostConnectService;
import com.beltefen.indiaes.host.HostDiagService;
import com.beltefen.indiaes.host.HostFDOKService;
import com.beltefen.indiaes.host.HostNotificationService;
import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.host.HostUserInformationService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.XentryContextGrdx;
import com.beltefen.indiaes.iframe.auth.AuthenticationManager;
import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.iframe.state.Feature;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.SimpleFin;
import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;
import com.beltefen.indiaes.service.interfaces.globalsettings.ApplicationIdProvider;
import com.beltefen.indiaes.service.web.CallTipsContext;
import com.beltefen.indiaes.service.web.StartWebAppWithUrl;
import com.beltefen.xentry.XentryGUIManager;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.gradex.dtctips.TipsTopicDocument;
import com.pelrelix.ds.gradex.tactic.TacticContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.xml.sax.helpers.AttributesImpl;

/** TIPS as the frame joins it: the host's services registered, the plug-in started and shown. */
class TIPSServiceImplTest {

	private final Properties settings = new Properties();

	/** What the host's browser and notifications printed. */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Auto-flush is on, so each printed line is visible to navigations() at once.
	 */
	private final HostBrowserService browser = new HostBrowserService(new PrintStream(out, true));

	/**
	 * The listener test later switches this offline to trigger a browser logout.
	 */
	private final HostConnectService connect = new HostConnectService(true);

	/**
	 * While waiting for a response is set, start and show are put off until it is cleared.
	 */
	private final HostFDOKService fdok = new HostFDOKService();

	/**
	 * Setting this user unauthenticated later makes doAuthenticationAction throw.
	 */
	private final HostUserInformationService user = new HostUserInformationService("user7", true);

	/**
	 * Incremented by the context's result listener; a non-zero value means the tactic was
	 * completed.
	 */
	private final AtomicInteger completed = new AtomicInteger();

	private XentryContextGrdx context;

	private TIPSServiceImpl tips;

	@BeforeEach
	void host() throws Exception {
		settings.setProperty("server.1.address", "tips.test");
		settings.setProperty("server.1.port", "8443");
		settings.setProperty("server.1.ssl", "true");
		settings.setProperty("server.1.proxy", "true");
		settings.setProperty("proxy.host", "proxy.test");
		settings.setProperty("proxy.port", "3128");
		settings.setProperty("system.tips.baseurl", "tips");
		settings.setProperty("system.tips.startaction", "start.do");
		// The leading slash does not double up: the expected URL is ".../tips/search.do".
		settings.setProperty("system.tips.searchaction", "/search.do");
		settings.setProperty("system.tips.calltipsaction", "calltips.do");
		// The topic path is appended straight after this prefix, so "4711/2" opens
		// ".../tips/document/4711/2".
		settings.setProperty("system.tips.callwithdocument", "document/");
		settings.setProperty("system.tips.postparam.dassearch", "dasSearch");
		settings.setProperty("system.tips.postparam.calltipscontext", "callTips");
		settings.setProperty("system.web.postparam.vehiclecontext", "vehicleContext");
		HostSettingsService gss = new HostSettingsService(settings);
		ApplicationIdProvider.initialize(gss);
		IntegrationFrameManager frame = IntegrationFrameManager.getInstance();
		frame.registerService("GlobalSettingsService", gss);
		frame.registerService("StarModeSettingsService", gss);
		frame.registerService("BrowserService", browser);
		frame.registerService("GlobalConnectService", connect);
		frame.registerService("FDOKService", fdok);
		frame.registerService("DiagService", new HostDiagService());
		frame.registerService("UserInformationService", user);
		frame.registerService("UserMessageNotificationService", new HostNotificationService(new PrintStream(out, true)));
		// FIN-A ends up inside the posted vehicleContext parameter as "<fin>FIN-A</fin>".
		frame.setVehicleContext(vehicle("FIN-A"));
		// Without this permission the plug-in reports itself unavailable (see the listener test).
		frame.setPermittedFeatures(Feature.START_TIPS);
		// The browser service is shared by all browser plug-ins; an exit drops the one cached before.
		new TIPSServiceImpl().onExit();
		// The listener counts completions; the tactic result itself is ignored.
		context = new XentryContextGrdx(new TacticContext(new Session(new URL("file:/model/")), null),
				result -> completed.incrementAndGet());
		tips = new TIPSServiceImpl();
		tips.initialize(new AttributesImpl());
		frame.registerService("TIPSService", tips);
		XentryGUIManager.getInstance().setContext(tips, context);
	}

	@AfterEach
	void exit() {
		// Exiting after every test detaches the plug-in's frame listeners, so the next setUp
		// starts from a fresh instance.
		tips.onExit();
	}

	private static VehicleContext vehicle(String fin) {
		VehicleContext vc = new VehicleContext();
		vc.setFin(new SimpleFin(fin, false));
		vc.setBrand("Brand");
		return vc;
	}

	private int navigations() {
		// A split limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
		// number of markers even when the output ends with one; "x browser: navigate" splits into
		// two pieces, giving 1.
		return out.toString().split("browser: navigate", -1).length - 1;
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 250 times with 20 ms between tries, about 5 seconds, and then asserts once
		// more so that a timeout fails the test.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Lets the work queued on the engine's worker so far run. */
	private static void drain() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		WorkUtilities.runLater(done::countDown);
		// Fails if the worker has not reached the marker task within 5 seconds.
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	private void assertNavigation(String method, String url, String... parameters) {
		// Only the most recent navigation is checked.
		HTTPRequest request = browser.getHTTPRequest();
		assertEquals(url, browser.getUrl());
		assertEquals(method, request.getMethod());
		// The parameter count must match exactly, and the names must match in order.
		assertEquals(parameters.length, request.size());
		for (int i = 0; i < parameters.length; i++) {
			assertEquals(parameters[i], request.getParameter(i).getName());
		}
	}

	@Test
	void searchPostsTheXmlWithTheVehicleContextThroughTheProxy() {
		String xml = "<DasTdvExchange id=\"1\"/>";
		tips.start(xml);

		// The vehicle context is posted first and the given XML second, under the configured
		// dasSearch name.
		assertNavigation("post", "https://tips.test:8443/tips/search.do", "vehicleContext", "dasSearch");
		assertTrue(browser.getHTTPRequest().getParameter(0).getValue().contains("<fin>FIN-A</fin>"));
		assertEquals(xml, browser.getHTTPRequest().getParameter(1).getValue());
		assertEquals("proxy.test:3128", browser.getProxyConfig().getAddress());
		// Starting with raw XML does not complete the tactic.
		assertEquals(0, completed.get());
	}

	@Test
	void callTipsTopicAndWebAppUrlEachOpenTheirPage() {
		// The CallTipsContext's XML is posted under the configured callTips name, after the
		// vehicle context.
		tips.start(context, new CallTipsContext("<ctx/>"));
		assertNavigation("post", "https://tips.test:8443/tips/calltips.do", "vehicleContext", "callTips");
		assertEquals("<ctx/>", browser.getHTTPRequest().getParameter(1).getValue());

		// A topic document opens with get and no parameters.
		tips.start(context, new TipsTopicDocument("4711/2", null, null, null));
		assertNavigation("get", "https://tips.test:8443/tips/document/4711/2");

		// A full URL is used as it is, without the configured server or base path.
		tips.start(context, new StartWebAppWithUrl("https://tips.test/page?id=9"));
		assertNavigation("get", "https://tips.test/page?id=9");
		assertEquals(3, navigations());
	}

	@Test
	void noArgumentsOpenTheStartPageWithoutProxyWhenTheServerHasNone() {
		// The proxy flag is changed after setUp and before start, and the expected null config
		// shows it is read when navigating.
		settings.setProperty("server.1.proxy", "false");
		tips.start(context, null);

		// With no argument, the start action is posted with only the vehicle context.
		assertNavigation("post", "https://tips.test:8443/tips/start.do", "vehicleContext");
		assertNull(browser.getProxyConfig());
	}

	@Test
	void showNavigatesAgainOnlyAfterAChangeOfVehicleALogoutOrWithArguments() throws Exception {
		tips.start(context, null);
		// Showing right after start with the same vehicle does not navigate again.
		tips.show(null);
		assertEquals(1, navigations());

		// A new FIN makes the next show navigate again with the new vehicle context; a further
		// show with the same FIN does not.
		IntegrationFrameManager.getInstance().setVehicleContext(vehicle("FIN-B"));
		tips.show(null);
		assertEquals(2, navigations());
		assertTrue(browser.getHTTPRequest().getParameter(0).getValue().contains("<fin>FIN-B</fin>"));
		tips.show(null);
		assertEquals(2, navigations());

		// After a logout the next show navigates again even though the vehicle is unchanged.
		AuthenticationManager.getInstance().logout(this);
		tips.show(null);
		assertEquals(3, navigations());

		// A show with arguments always navigates; the output must also contain a browser hide.
		tips.show(new CallTipsContext("<ctx/>"));
		assertEquals(4, navigations());
		assertTrue(out.toString().contains("browser: hide"));
	}

	@Test
	void whileFdokWaitsStartAndShowAreRetriedLater() throws Exception {
		// Both start and show arrive while waiting, and neither navigates.
		fdok.setWaitingForResponse(true);
		tips.start(context, null);
		tips.show(null);
		assertEquals(0, navigations());
		fdok.setWaitingForResponse(false);
		// Once the wait ends, the deferred calls together lead to exactly one navigation.
		await(() -> navigations() == 1);

		fdok.setWaitingForResponse(true);
		tips.show(new CallTipsContext("<ctx/>"));
		// Draining lets a queued retry run while the wait is still on, so a count that stays at 1
		// shows the show was put off again rather than dropped.
		drain();
		assertEquals(1, navigations());
		fdok.setWaitingForResponse(false);
		await(() -> navigations() == 2);
		// The deferred show keeps its CallTipsContext argument and opens the calltips action.
		assertEquals("https://tips.test:8443/tips/calltips.do", browser.getUrl());
	}

	@Test
	void aMissingServiceIsReportedAndCompletesTheTactic() throws Exception {
		// Removes the browser service from the frame's private services map so that start cannot
		// find it.
		Field services = IntegrationFrameManager.class.getDeclaredField("services");
		services.setAccessible(true);
		((Map<?, ?>) services.get(IntegrationFrameManager.getInstance())).remove("BrowserService");

		tips.start(context, null);

		assertEquals(0, navigations());
		// The missing service is reported as a notification with error code 1, and the tactic is
		// completed exactly once.
		assertTrue(out.toString().contains("notification: error 1: INDIAES.TIPSSERVICE.02X"));
		assertEquals(1, completed.get());
	}

	@Test
	void theListenersFollowTheFrameUntilExit() throws Exception {
		IntegrationFrameManager frame = IntegrationFrameManager.getInstance();
		// Feature changes reach the plug-in through the worker, so each change is followed by a
		// drain before the check.
		frame.setPermittedFeatures();
		drain();
		assertFalse(tips.isAvailable());
		frame.setPermittedFeatures(Feature.START_TIPS);
		drain();
		assertTrue(tips.isAvailable());

		// While online the plug-in asks to be started; going offline logs the browser out and
		// switches the answer to stop.
		assertEquals(XentryOnlinePlugin.ONLINE_PLUGIN_START, tips.shouldBePluginStarted());
		connect.setOnline(false);
		assertTrue(out.toString().contains("browser: logout"));
		assertEquals(XentryOnlinePlugin.ONLINE_PLUGIN_STOP, tips.shouldBePluginStarted());

		// Passes for the authenticated user and throws once the user is marked unauthenticated.
		tips.doAuthenticationAction();
		user.setAuthenticated(false);
		assertThrows(AuthenticationFailedException.class, tips::doAuthenticationAction);

		// After onExit, removing every feature no longer affects the plug-in, which stays
		// available.
		tips.onExit();
		frame.setPermittedFeatures();
		drain();
		assertTrue(tips.isAvailable());
	}
}
