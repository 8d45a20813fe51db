/*
 * Checks the static helpers of Xentry2WebUtilities against one Properties object, which is wrapped
 * in a HostSettingsService and registered with the IntegrationFrameManager singleton under both
 * settings-service names. Tests add keys after setUp and expect the helpers to see them, so each
 * helper reads the settings when it is called. Two server ids cover the cases: one with SSL, port
 * and proxy flag, and one with only an address. The other tests cover context-switch detection,
 * timeout parsing, service lookup and error notification through a registered proxy.
 */
package com.beltefen.indiaes.service.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.SimpleFin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.usernotification.UserMessageNotificationService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The web utilities (URLs, context switch, timeouts, service lookups, notifyError).
 */
class Xentry2WebUtilitiesTest {

	/**
	 * Server id whose settings carry SSL, an explicit port and the proxy flag.
	 */
	private static final int SECURE_APP = 901;

	/**
	 * Server id with only an address, so the expected URLs have plain http and no port.
	 */
	private static final int PLAIN_APP = 902;

	/**
	 * Shared with the HostSettingsService built in setUp; tests set keys here afterwards and rely
	 * on the service reading this object, not a snapshot.
	 */
	private final Properties settings = new Properties();

	private HostSettingsService hostSettings;

	@BeforeEach
	void setUp() {
		// Server keys follow the pattern "server.<id>.<field>", with the id taken from the
		// constants above.
		settings.setProperty("server." + SECURE_APP + ".address", "tips.test");
		settings.setProperty("server." + SECURE_APP + ".port", "8443");
		settings.setProperty("server." + SECURE_APP + ".ssl", "true");
		settings.setProperty("server." + SECURE_APP + ".proxy", "true");
		settings.setProperty("server." + PLAIN_APP + ".address", "info.test");
		// The proxy host and port are global; only a server whose proxy flag is "true" gets them.
		settings.setProperty("proxy.host", "proxy.test");
		settings.setProperty("proxy.port", "3128");
		hostSettings = new HostSettingsService(settings);
		// The frame manager is process-wide, so each setUp registers again and the lookup test
		// expects the service of the current test.
		IntegrationFrameManager frame = IntegrationFrameManager.getInstance();
		// Both names point at one instance, which is why the lookup test uses assertSame for both
		// getters.
		frame.registerService("GlobalSettingsService", hostSettings);
		frame.registerService("StarModeSettingsService", hostSettings);
	}

	@Test
	void urlsAreBuiltFromTheServerConfig() throws Exception {
		settings.setProperty("system.tips.baseurl", "tips/web");
		settings.setProperty("system.userinfo.baseurl", "/info");
		assertEquals("https://tips.test:8443", Xentry2WebUtilities.buildServerAddress(SECURE_APP));
		// Neither "tips/web" nor "start" has a leading slash, and the join still yields exactly
		// one slash between each part.
		assertEquals("https://tips.test:8443/tips/web/start", Xentry2WebUtilities.buildURL(SECURE_APP, "system.tips.baseurl", "start"));
		// Both parts start with "/" here and the result still has no doubled slash.
		assertEquals("http://info.test/info/ok", Xentry2WebUtilities.buildURL(PLAIN_APP, "system.userinfo.baseurl", "/ok"));
		// An unset base-URL key and a null suffix leave only the server address.
		assertEquals("http://info.test", Xentry2WebUtilities.buildURL(PLAIN_APP, "system.unset.baseurl", null));
	}

	@Test
	void proxyConfigOnlyForServersUsingTheProxy() throws Exception {
		// The address is "proxy.host:proxy.port", here "proxy.test:3128".
		assertEquals("proxy.test:3128", Xentry2WebUtilities.getProxyConfig(SECURE_APP).getAddress());
		// A server without the proxy flag yields null, not an empty config.
		assertNull(Xentry2WebUtilities.getProxyConfig(PLAIN_APP));
	}

	@Test
	void contextSwitchIsRequiredWhenATipsValueDiffers() {
		// With no tips-side context there is nothing to switch; with a tips context but no xentry
		// context a switch is required.
		assertFalse(Xentry2WebUtilities.isContextSwitchRequired(null, context()));
		assertTrue(Xentry2WebUtilities.isContextSwitchRequired(context(), null));

		// case of strings, order and extra entries of the lists and values only xentry has do not count
		VehicleContext xentry = context();
		// Differs from the baseline only in letter case ("BRAND A", model year "N"), list order
		// plus an extra model, and a cabin model that only xentry has.
		xentry.setBrand("BRAND A");
		xentry.setModelList("123002", "123001", "123003");
		xentry.setCabinModel("C1");
		((SimpleFin) xentry.getFin()).setModelYear("N");
		assertFalse(Xentry2WebUtilities.isContextSwitchRequired(context(), xentry));

		// Each consumer changes exactly one field on the tips side; all eight must force a switch.
		List<Consumer<VehicleContext>> changes = List.of(vc -> vc.setBrand("Brand B"), vc -> vc.setProductGroup("Trucks"),
				vc -> ((SimpleFin) vc.getFin()).setModelYear("P"), vc -> vc.setGermanModelRangeName("Series 124"),
				vc -> vc.setModelList("123004"), vc -> vc.setEngineModel("E101"), vc -> vc.setGearModel("G201"),
				vc -> vc.setCabinModel("C2"));
		// Both contexts are rebuilt on each pass so that only the one change differs, and both get
		// cabin "C1" so that the last change ("C2") counts as a differing value.
		for (int i = 0; i < changes.size(); i++) {
			VehicleContext tips = context();
			tips.setCabinModel("C1");
			xentry = context();
			xentry.setCabinModel("C1");
			changes.get(i).accept(tips);
			// The index in the message shows which change failed to trigger a switch.
			assertTrue(Xentry2WebUtilities.isContextSwitchRequired(tips, xentry), "change " + i);
		}
	}

	@Test
	void timeoutsAreReadAndABadValueGivesMinusOne() throws Exception {
		// No "system.web.timeout" key yields -1.
		assertEquals(-1, Xentry2WebUtilities.getRequestTimeout());
		settings.setProperty("system.web.timeout", "30");
		// "2 min" is not a plain integer, so the login timeout stays -1 rather than throwing;
		// "120" then parses.
		settings.setProperty("timeout.login", "2 min");
		assertEquals(30, Xentry2WebUtilities.getRequestTimeout());
		assertEquals(-1, Xentry2WebUtilities.getLoginTimeout());
		settings.setProperty("timeout.login", "120");
		assertEquals(120, Xentry2WebUtilities.getLoginTimeout());
	}

	@Test
	void lookupsFindTheRegisteredServiceOrFailWithTheirCode() throws Exception {
		assertSame(hostSettings, Xentry2WebUtilities.getGlobalSettingsService());
		assertSame(hostSettings, Xentry2WebUtilities.getStarModeSettingsService());

		// No EPC service is registered, so the frame's ServiceNotFoundException becomes the cause
		// of a WebServiceException with its own id and message.
		WebServiceException e = assertThrows(WebServiceException.class, Xentry2WebUtilities::getEPCService);
		assertEquals("INDIAES.TIPSSERVICE.04X", e.getId());
		assertEquals("[3727.0] [3727.8]", e.getMessage());
		assertInstanceOf(ServiceNotFoundException.class, e.getCause());
	}

	@Test
	void notifyErrorHandsTheErrorToTheNotificationService() {
		// Records the method name followed by its arguments, in call order.
		List<Object> calls = new ArrayList<Object>();
		// A dynamic proxy implements the notification interface, and its handler returns null for
		// every method.
		IntegrationFrameManager.getInstance().registerService("UserMessageNotificationService",
				Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserMessageNotificationService.class},
						(proxy, method, args) -> {
							calls.add(method.getName());
							calls.addAll(List.of(args));
							return null;
						}));
		XentryServiceException ex = new WebServiceException("ID", "failed");
		// Exactly one call is expected: "error" with code 7 and the same exception instance.
		Xentry2WebUtilities.notifyError(7, ex);
		assertEquals(List.of("error", 7, ex), calls);
	}

	/**
	 * Baseline context used on both sides; the lowercase model year "n" lets the test above check
	 * that case is ignored.
	 */
	private static VehicleContext context() {
		VehicleContext vc = new VehicleContext();
		SimpleFin fin = new SimpleFin("XYZ1234561A000001", false);
		fin.setModel("123001");
		fin.setModelRange("123");
		fin.setEngineModel("E100");
		fin.setModelYear("n");
		vc.setFin(fin);
		vc.setBrand("Brand A");
		vc.setProductGroup("PKW");
		vc.setGermanModelRangeName("Series 123");
		vc.setModelList("123001", "123002");
		vc.setEngineModel("E100");
		vc.setGearModel("G200");
		return vc;
	}
}
