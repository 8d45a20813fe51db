/*
 * Runs the XSF service against host services registered on the shared integration frame and checks
 * the ticket XML it saves and the support tool it starts. host() rebuilds the settings, services
 * and static platform data before each test, context() puts a vehicle context on the frame, and
 * service() makes and initializes a fresh service whose executeXSFCall each test drives. ticket()
 * reads the saved file back and validates it. trace() polls for the tool's argument trace, so the
 * tool may finish after the call has returned.
 */
package com.beltefen.indiaes.service.XSF;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostBrowserService;
import com.beltefen.indiaes.host.HostConnectService;
import com.beltefen.indiaes.host.HostDASService;
import com.beltefen.indiaes.host.HostNotificationService;
import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.host.HostUserInformationService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.auth.AuthenticationManager;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.SimpleFin;
import com.beltefen.indiaes.service.interfaces.XSF.XSFService;
import com.beltefen.indiaes.service.userinfo.CompanyInfo;
import com.ixtatia.diagnosisplatform.DiagnosisAPI;
import com.ixtatia.diagnosisplatform.PlatformAPI;
import com.pelrelix.ds.gradex.helper.AbstractFileReader;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.XsfTicketDataDocument;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.XsfTicketDataDocument.XsfTicketData;
import com.pelrelix.ds.gradex.service.dataCollection.LogStaticInformation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XSFServiceImplTest {

	/**
	 * Fresh for each test, so the tool script, its trace and the out folder never carry over from
	 * an earlier test.
	 */
	@TempDir
	Path dir;

	/**
	 * Handed to the settings service in host(); some tests change it after host() has run and
	 * expect the service to see the change.
	 */
	private final Properties settings = new Properties();

	/** What the host's browser and notifications printed. */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Kept as a field so a test can switch the online state between two calls.
	 */
	private final HostConnectService connect = new HostConnectService(true);

	@BeforeEach
	void host() throws Exception {
		Path tool = dir.resolve("tool.sh");
		// The script writes its arguments to a temporary file and only then renames it to the
		// trace, so trace() never reads a half-written line.
		Files.writeString(tool, "#!/bin/sh\necho \"$@\" > \"$0.tmp\" && mv \"$0.tmp\" \"$0.trace\"\n");
		// Without the execute bit the support tool could not be started directly from its path.
		tool.toFile().setExecutable(true);
		settings.setProperty("system.xentry.is.supporttool.filepath", tool.toString());
		// Argument 1 is zeta and argument 2 is alpha, so the expected "zeta alpha" shows the
		// arguments are passed in their number order and not sorted.
		settings.setProperty("system.xsf.supporttool.arguments.1", "zeta");
		settings.setProperty("system.xsf.supporttool.arguments.2", "alpha");
		// The out folder does not exist yet: its absence proves no ticket was written, and the
		// ticket found there later means the service created the folder.
		settings.setProperty("system.xsf.xmlstore.location", dir.resolve("out/ticket.xml").toString());
		settings.setProperty("system.userinfo.loginok", "loginok");
		settings.setProperty("system.userinfo.baseurl", "/userinfo");
		settings.setProperty("server.551.address", "userinfo.example");
		settings.setProperty("server.551.port", "8080");
		IntegrationFrameManager frame = IntegrationFrameManager.getInstance();
		HostSettingsService gss = new HostSettingsService(settings);
		PrintStream print = new PrintStream(out, true);
		// One settings service answers under both names, so both read the same settings.
		frame.registerService("GlobalSettingsService", gss);
		frame.registerService("StarModeSettingsService", gss);
		frame.registerService("BrowserService", new HostBrowserService(print));
		frame.registerService("GlobalConnectService", connect);
		frame.registerService("UserInformationService", new HostUserInformationService("user7", false));
		frame.registerService("UserMessageNotificationService", new HostNotificationService(print));
		// With no DAS name the source application is the XD of the call;
		// unmappedBrandAndBranchAreLowerCased registers a named one instead.
		frame.registerService("DASService", new HostDASService(null));
		// Points the data config directory at the folder of the test resource XSFMappings.xml.
		AbstractFileReader.setDataConfigDir(Paths.get(getClass().getResource("/config/XSFMappings.xml").toURI()).getParent().toString());
		// The VIN test relies on this logged-out start: it expects a login popup instead of a
		// ticket.
		AuthenticationManager.getInstance().logout(this);
		// For this id the ticket is expected to carry 123 as its system number.
		PlatformAPI.setSystemId("AB000123");
		// Given as 3 then 12, while the ticket is expected to list "12,3", so the order the
		// service writes the add-ons in is pinned here.
		DiagnosisAPI.setInstalledAddOns(List.of("3", "12"));
		// Company C77, outlet O1 and user user7 are the values the first test expects in the
		// ticket's user credentials.
		CompanyInfo.useCompanyInfo(new CompanyInfo("C77", "O1", null, null, null, null, null, null, null, null, "user7"));
		// With this workshop id the first test expects the ticket to have no workshop number.
		LogStaticInformation.setWorkshopId("---");
	}

	/**
	 * Takes German brand and product group names, which the tests expect mapped (PKW to car,
	 * Transporter to van) or lower-cased; the context is set on the frame and also returned, so a
	 * test can fire events on it.
	 */
	private static VehicleContext context(String brand, String branch, SimpleFin fin) {
		VehicleContext ctx = new VehicleContext();
		ctx.setGermanBrand(brand);
		ctx.setGermanProductGroup(branch);
		ctx.setFin(fin);
		ctx.setModelList("123.456");
		ctx.setModelRange("123");
		ctx.setModelRangeName("Series 123");
		IntegrationFrameManager.getInstance().setVehicleContext(ctx);
		return ctx;
	}

	private XSFServiceImpl service() {
		XSFServiceImpl service = new XSFServiceImpl();
		// Initialized with null before any call; each test takes a new service, so no state from
		// an earlier call is reused.
		service.initialize(null);
		return service;
	}

	/** The saved ticket, read back and validated. */
	private XsfTicketData ticket() throws Exception {
		// Reads from the store location set in host(), so a test that changes that setting cannot
		// use this.
		XsfTicketDataDocument doc = XsfTicketDataDocument.Factory.parse(dir.resolve("out/ticket.xml").toFile());
		// Schema validation makes any missing required element fail the test right here.
		assertTrue(doc.validate());
		return doc.getXsfTicketData();
	}

	/** The arguments the support tool was started with, once it has run. */
	private String trace() throws Exception {
		Path trace = dir.resolve("tool.sh.trace");
		// Up to 100 waits of 50 ms, about 5 seconds; if the trace is still missing after that,
		// readString throws and the test fails.
		for (int i = 0; i < 100 && !Files.exists(trace); i++) {
			Thread.sleep(50);
		}
		return Files.readString(trace).trim();
	}

	/** Online, the ticket is built from the host's data, validated, saved and the support tool started. */
	@Test
	void savesValidTicketAndStartsSupportTool() throws Exception {
		context("Beltefen", "PKW", new SimpleFin("XYZ1234561A000001", false));
		XSFServiceImpl service = service();
		// Offline first: the call must leave no out folder, and then the same service is called
		// again online.
		connect.setOnline(false);
		service.executeXSFCall(XSFService.SWINFO_XD);
		assertFalse(Files.exists(dir.resolve("out")));
		connect.setOnline(true);
		service.executeXSFCall(XSFService.SWINFO_XD);
		XsfTicketData ticket = ticket();
		assertEquals("XD", ticket.getSystemData().getSourceApplication());
		assertEquals("123", ticket.getSystemData().getSystemNumber());
		assertEquals("12,3", ticket.getSystemData().getAddOns());
		assertEquals("beltefen", ticket.getContextData().getBrand());
		assertEquals("car", ticket.getContextData().getBranch());
		assertEquals("softwareflashen", ticket.getContextData().getCategory());
		assertEquals("XYZ1234561A000001", ticket.getContextData().getFin());
		assertEquals("123.456", ticket.getContextData().getModel());
		assertEquals("user7", ticket.getUserCredentials().getUserId());
		assertEquals("C77", ticket.getUserCredentials().getCompanyId());
		assertEquals("O1", ticket.getUserCredentials().getOutletId());
		assertFalse(ticket.getUserCredentials().isSetWorkshopNumber());
		assertEquals("zeta alpha", trace());
	}

	@Test
	void unmappedBrandAndBranchAreLowerCased() throws Exception {
		// With no FIN at all the ticket is expected to hold an empty fin element.
		context("Fremdmarke", "Bus", null);
		IntegrationFrameManager.getInstance().registerService("DASService", new HostDASService("Diagnose-Assistenz"));
		service().executeXSFCall(XSFService.SWINFO_DAS);
		XsfTicketData ticket = ticket();
		assertEquals("fremdmarke", ticket.getContextData().getBrand());
		assertEquals("bus", ticket.getContextData().getBranch());
		assertEquals("", ticket.getContextData().getFin());
		// The DAS name Diagnose-Assistenz is expected cut to its first 12 characters.
		assertEquals("Diagnose-Ass", ticket.getSystemData().getSourceApplication());
		assertEquals("zeta alpha", trace());
	}

	@Test
	void bareFileNameAsStoreLocationWritesNothingButStartsTool() throws Exception {
		// A unique name, so a file left in the working folder by an earlier run cannot affect the
		// final check.
		String name = "xsf-ticket-" + System.nanoTime() + ".xml";
		// A bare name without a folder: the ticket is expected not to be saved, yet the tool is
		// still started.
		settings.setProperty("system.xsf.xmlstore.location", name);
		context("Beltefen Nutzfahrzeuge", "LKW", null);
		service().executeXSFCall(XSFService.SWINFO_XD);
		assertEquals("zeta alpha", trace());
		assertFalse(Files.exists(Paths.get(name)));
	}

	@Test
	void missingSupportToolIsReported() throws Exception {
		// Without the tool path the ticket is still saved, and the error is expected in the user
		// notification printed into out.
		settings.remove("system.xentry.is.supporttool.filepath");
		context("Beltefen", "Transporter", null);
		service().executeXSFCall(XSFService.SWINFO_XD);
		assertEquals("van", ticket().getContextData().getBranch());
		assertTrue(out.toString().contains("notification: error 1: "), out.toString());
	}

	@Test
	void vinWithoutLoginDefersTicketUntilFdokResponse() throws Exception {
		// A VIN (flag true) while logged out opens the login popup and defers the ticket.
		VehicleContext vinCtx = context("Beltefen", "PKW", new SimpleFin("1XYZ234561A000002", true));
		service().executeXSFCall(XSFService.SWINFO_XD);
		assertTrue(out.toString().contains("browser: singleton popup GET http://userinfo.example:8080/userinfo/loginok"), out.toString());
		assertFalse(Files.exists(dir.resolve("out")));
		// The frame's context is replaced before the response, and the ticket is expected to carry
		// this FIN, so it is built from the context current at response time, not from the one
		// that deferred it.
		context("Beltefen", "PKW", new SimpleFin("XYZ1234561A000001", false));
		// Fired on the context that was current when the call was deferred.
		vinCtx.fireFDOKResponse(true);
		assertTrue(out.toString().contains("browser: close singleton popup, cookies kept"), out.toString());
		assertEquals("XYZ1234561A000001", ticket().getContextData().getFin());
		assertEquals("zeta alpha", trace());
	}
}
