/*
 * Checks the popup handler the shared browser service gets through XentryBrowserPlugin: a popup to
 * a URL matching a configured application pattern is expected to be refused and passed to the
 * engine as a start of that web application. host() sets the pattern, a session with Reporting and
 * reinstalls the handler; addBridge() puts a proxy bridge into the session that records each start
 * call. awaitEngineWork() waits for queued engine work before the tests look at the recorded calls
 * or the shown errors.
 */
package com.beltefen.indiaes.service.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostBrowserService;
import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.service.diag.india.InDiaInterfaceIntegrationFrameService;
import com.beltefen.indiaes.service.web.tips.TIPSServiceImpl;
import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.gradex.service.reporting.Reporting;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BrowserPopupHandlerTest {

	/**
	 * Matches the TIPSService pattern set in host().
	 */
	private static final String TIPS_DOC = "https://tips.example/doc/1";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private final HostBrowserService browser = new HostBrowserService(new PrintStream(out, true));

	private final TIPSServiceImpl plugin = new TIPSServiceImpl();

	/** Service name and start URI of each call the engine's bridge got. */
	private final List<String> bridgeCalls = new CopyOnWriteArrayList<>();

	private Session session;

	@BeforeEach
	void host() throws Exception {
		Properties settings = new Properties();
		// The key names the plug-in to start; the escaped dot makes the pattern match only a
		// literal dot.
		settings.setProperty("system.web.openplugin.TIPSService", "https://tips\\.example/.*");
		IntegrationFrameManager.getInstance().registerService("GlobalSettingsService", new HostSettingsService(settings));
		IntegrationFrameManager.getInstance().registerService("BrowserService", browser);
		session = new Session(new URL("file:/session/"));
		// Reporting collects the shown errors that the last test checks.
		session.addService(new Reporting());
		Base.setDevelopmentEnvironment(session);
		// a plug-in's exit drops the shared browser service; the next start fetches it and
		// installs the popup handler on it
		plugin.onExit();
		XentryBrowserPlugin.getBrowserService();
	}

	@AfterEach
	void exit() {
		// Drops the shared browser service again, so the handler installed for this test does not
		// stay on for the next one.
		plugin.onExit();
	}

	private void addBridge() {
		// Records the service name and start URI of each callNamedServiceWithArgument call, and
		// returns null for every method of the interface.
		session.addService((InDiaInterfaceIntegrationFrameService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { InDiaInterfaceIntegrationFrameService.class }, (p, m, a) -> {
					if (m.getName().equals("callNamedServiceWithArgument")) {
						bridgeCalls.add(a[0] + " " + ((StartWebAppWithUrl) a[1]).getStartUri());
					}
					return null;
				}));
	}

	private static void awaitEngineWork() throws InterruptedException {
		// The latch is counted down by a task queued after the popup handling; the test fails if
		// that task has not run within 5 seconds.
		CountDownLatch done = new CountDownLatch(1);
		WorkUtilities.runLater(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	@Test
	void popupToConfiguredApplicationStartsItInsteadOfAPopup() throws Exception {
		addBridge();
		browser.setUrl("https://portal.example/news");
		// False means no browser popup: the URL is expected at the bridge as a TIPSService start.
		assertFalse(browser.openPopup(TIPS_DOC));
		awaitEngineWork();
		assertEquals(List.of("TIPSService " + TIPS_DOC), bridgeCalls);
		assertFalse(out.toString().contains("browser: popup 1"));
	}

	@Test
	void popupStaysInBrowserWhenNoPatternMatchesOrThePageShownMatchesItsOwn() throws Exception {
		addBridge();
		browser.setUrl("https://portal.example/news");
		// This URL holds tips.example only in its path, so the pattern does not match and the
		// popup opens.
		assertTrue(browser.openPopup("https://other.example/tips.example/doc"));
		// While the page shown already matches the pattern, even a matching popup stays in the
		// browser.
		browser.setUrl("https://tips.example/start");
		assertTrue(browser.openPopup(TIPS_DOC));
		awaitEngineWork();
		assertEquals(List.of(), bridgeCalls);
	}

	@Test
	void missingBridgeIsReported() throws Exception {
		browser.setUrl("https://portal.example/news");
		// Without a bridge the popup is still refused, and an error is shown through Reporting
		// instead.
		assertFalse(browser.openPopup(TIPS_DOC));
		awaitEngineWork();
		assertEquals(List.of("[7648.1] [7648.2]"), session.getService(Reporting.class).getShownErrors());
	}
}
