/*
 * Checks the PSK context menu service: settings under the enable key name model locations in the
 * session, and the boolean values stored there decide whether the menu and each menu item are
 * available. setUp stores these models, registers the settings and calls sessionStarted, which the
 * tests show reads the models once per session. The start argument for an item carries a URL built
 * from that item's URL setting, or the raw SPK when no URL setting exists.
 */
package com.beltefen.indiaes.service.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.SimpleFin;
import com.beltefen.indiaes.service.diag.india.PresenterPskContextMenuService;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.value.BooleanValue;

import java.net.URL;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PresenterPskContextMenuServiceImplTest {

	private static final String ENABLE = "system.presenter.pskcontextmenu.enable";

	private final Properties settings = new Properties();

	private Session session;

	private PresenterPskContextMenuService service;

	@BeforeEach
	void setUp() throws Exception {
		// The value is a location under the session root, not a flag; model() stores the boolean
		// there.
		settings.setProperty(ENABLE, "psk/enabled");
		// One setting per menu item, named by the plug-in service after the prefix.
		settings.setProperty(ENABLE + ".menuitem.TIPSService", "psk/tips");
		settings.setProperty(ENABLE + ".menuitem.EPCService", "psk/epc");
		HostSettingsService hostSettings = new HostSettingsService(settings);
		hostSettings.resolveApplicationUrls();
		IntegrationFrameManager.getInstance().registerService("GlobalSettingsService", hostSettings);
		session = new Session(new URL("file:/session/"));
		model("psk/enabled", true);
		model("psk/tips", true);
		model("psk/epc", false);
		session.addService(new PresenterPskContextMenuServiceImpl());
		service = session.getService(PresenterPskContextMenuService.class);
		service.sessionStarted();
	}

	/**
	 * Stores a BooleanValue at a location resolved against the session root, the same relative
	 * form the settings use.
	 */
	private BooleanValue model(String location, boolean value) throws Exception {
		BooleanValue v = new BooleanValue();
		v.setBooleanValue(value);
		session.putContent(new URL(session.getRoot(), location), v);
		return v;
	}

	@Test
	void menuEnabledAndItemStartsPluginWithFilledUrl() {
		settings.setProperty("server.5.address", "tips.example");
		settings.setProperty("server.5.port", "8443");
		settings.setProperty("server.5.ssl", "true");
		settings.setProperty("system.presenter.pskcontextmenu.url.menuitem.TIPSService",
				"{application:5}/tips?fin={fin}&spk={pskpart}");
		VehicleContext vc = new VehicleContext();
		vc.setFin(new SimpleFin("XYZ1234561A000001", false));
		IntegrationFrameManager.getInstance().setVehicleContext(vc);

		assertTrue(service.isEnabled());
		Object arg = service.getStartApplicationArgument("TIPSService", "A 001/02 ä");
		// The SPK is form-encoded as UTF-8, space as +, slash as %2F and ä as %C3%A4, while {fin}
		// gets the FIN unchanged.
		assertEquals("https://tips.example:8443/tips?fin=XYZ1234561A000001&spk=A+001%2F02+%C3%A4",
				assertInstanceOf(StartWebAppWithUrl.class, arg).getStartUri());
	}

	@Test
	void oneOfTwoItemsDisabledUntilTheModelChangesAndANewSessionStarts() throws Exception {
		assertTrue(service.isMenuItemAvailable("TIPSService"));
		assertFalse(service.isMenuItemAvailable("EPCService"));
		// An item without a setting is not available.
		assertFalse(service.isMenuItemAvailable("WISService"), "no setting");

		model("psk/epc", true);
		// The model now says true, yet the answer stays false until sessionStarted reads the
		// models again.
		assertFalse(service.isMenuItemAvailable("EPCService"), "cached within the session");
		service.sessionStarted();
		assertTrue(service.isMenuItemAvailable("EPCService"));
	}

	@Test
	void menuDisabledGloballyDespiteAvailableItems() throws Exception {
		model("psk/enabled", false);
		service.sessionStarted();
		// Item availability is kept apart from the global switch.
		assertTrue(service.isMenuItemAvailable("TIPSService"));
		assertFalse(service.isEnabled());
	}

	@Test
	void missingUrlSettingStartsWithTheRawSpk() {
		// Without a URL setting there is no popup URL, and the start argument carries the SPK as
		// given.
		assertNull(service.getTISPopupUrl("A 001/02"));
		Object arg = service.getStartApplicationArgument("EPCService", "A 001/02");
		assertEquals("A 001/02", assertInstanceOf(StartWebAppWithSpk.class, arg).getSpk());
	}
}
