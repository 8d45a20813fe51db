/*
 * Runs the example host in one process. It loads the settings, registers the host services and a
 * vehicle context with the integration frame, and opens an engine session with reporting and a
 * bridge to the frame. It starts TIPS, then runs the one command chosen by the first argument.
 * Commands work on the static fields that setUp fills once. They open plug-ins through admit and
 * openTips as the frame would, and build small engine models in the session for the tactic
 * commands. main waits for the engine's worker and the event thread before exiting.
 */
package com.beltefen.indiaes.example;

import com.beltefen.indiaes.host.HostBrowserService;
import com.beltefen.indiaes.host.HostConnectService;
import com.beltefen.indiaes.host.HostDASService;
import com.beltefen.indiaes.host.HostDiagService;
import com.beltefen.indiaes.host.HostFDOKService;
import com.beltefen.indiaes.host.HostInDiaBridge;
import com.beltefen.indiaes.host.HostNotificationService;
import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.host.HostUserInformationService;
import com.beltefen.indiaes.host.SignInServer;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.XentryContextGrdx;
import com.beltefen.indiaes.iframe.auth.AuthenticationManager;
import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.iframe.state.Feature;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.SimpleFin;
import com.beltefen.indiaes.service.XSF.XSFServiceImpl;
import com.beltefen.indiaes.service.diag.india.InDiaInterfaceIntegrationFrameService;
import com.beltefen.indiaes.service.diag.india.PresenterPskContextMenuService;
import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.globalsettings.ApplicationIdProvider;
import com.beltefen.indiaes.service.login.RuntimeLoginHandlerExternal;
import com.beltefen.indiaes.service.login.RuntimeLoginHandlerOIDC;
import com.beltefen.indiaes.service.userinfo.CompanyInfo;
import com.beltefen.indiaes.service.web.CallTipsContext;
import com.beltefen.indiaes.service.web.PresenterPskContextMenuServiceImpl;
import com.beltefen.indiaes.service.web.StartWebAppWithSpk;
import com.beltefen.indiaes.service.web.StartWebAppWithUrl;
import com.beltefen.indiaes.service.web.tips.TIPSServiceImpl;
import com.beltefen.xentry.XentryGUIManager;
import com.ixtatia.diagnosisplatform.DiagnosisAPI;
import com.ixtatia.diagnosisplatform.PlatformAPI;
import com.pelrelix.ds.gradex.asam3d.Asam3dDcxDtc;
import com.pelrelix.ds.gradex.asam3d.Asam3dDcxEnvTypeDtc;
import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.gradex.callTips.CallTipsTactic;
import com.pelrelix.ds.gradex.dtcReader.common.DtcContainer;
import com.pelrelix.ds.gradex.dtcReader.common.DtcItem;
import com.pelrelix.ds.gradex.dtcReader.common.DtcResult;
import com.pelrelix.ds.gradex.dtcReader.functionEcuTool.FunctionECUTool;
import com.pelrelix.ds.gradex.dtcReader.shortTestTool.ShortTestTool;
import com.pelrelix.ds.gradex.dtctips.TipsTopicDocument;
import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentData;
import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentElement;
import com.pelrelix.ds.gradex.exception.ExceptionEvent;
import com.pelrelix.ds.gradex.exception.StepbackException;
import com.pelrelix.ds.gradex.helper.AbstractFileReader;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptom;
import com.pelrelix.ds.gradex.presentation.Presentation;
import com.pelrelix.ds.gradex.quantity.QuantityValueObject;
import com.pelrelix.ds.gradex.service.dataCollection.LogStaticInformation;
import com.pelrelix.ds.gradex.service.reporting.Reporting;
import com.pelrelix.ds.gradex.service.statusDisplay.StatusDisplayService;
import com.pelrelix.ds.gradex.service.value.VariableStackService;
import com.pelrelix.ds.gradex.symptomselectionscreen.SymptomSelection;
import com.pelrelix.ds.gradex.tactic.TacticContext;
import com.pelrelix.ds.gradex.tactic.TacticListener;
import com.pelrelix.ds.gradex.value.BooleanValue;
import com.pelrelix.ds.quantity.QuantityValueWithUnits;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.xml.sax.helpers.AttributesImpl;
/**
 * The host's part: loads the settings, registers the stand-in host services and the vehicle
 * context, opens the engine session, creates and starts the real plug-ins as the integration
 * frame does, and runs the one command given on the command line. The settings file is
 * {@value #SETTINGS}, or the file named by the system property {@code host.settings}.
 */
public final class ExampleHost {

	/**
	 * Relative to the working directory; used when the host.settings system property is not set.
	 */
	static final String SETTINGS = "example/host.properties";

	/**
	 * Contributor and contribution name under which declareExtensionPoints adds the frame's
	 * extension point to the registry.
	 */
	private static final String HOST_EXTENSION_POINTS = "com.ixtatia.xentry.ifm.services";

	/**
	 * Static state set once by setUp and shared by every command, so no command may run before
	 * setUp.
	 */
	static HostSettingsService settings;

	static HostBrowserService browser;

	static HostConnectService connect;

	static HostFDOKService fdok;

	static HostUserInformationService user;

	static Session session;

	static XentryContextGrdx context;

	static TIPSServiceImpl tips;

	private ExampleHost() {
	}

	public static void main(String[] args) throws Exception {
		// A format given with -D wins. Otherwise each log record prints as one line: the level,
		// the message and any exception.
		if (System.getProperty("java.util.logging.SimpleFormatter.format") == null) {
			System.setProperty("java.util.logging.SimpleFormatter.format", "log: %4$s %5$s%6$s%n");
		}
		// usage exits with status 2, so the switch below never sees an empty array.
		if (args.length == 0) {
			usage();
		}
		setUp(Path.of(System.getProperty("host.settings", SETTINGS)));
		// An unknown command also ends in usage, but only after setUp has run.
		switch (args[0]) {
		case "tips-search" -> tipsSearch(argument(args));
		case "tips-call" -> tipsCall(argument(args));
		case "tips-topic" -> tipsTopic(argument(args));
		case "tips-url" -> tipsUrl(argument(args));
		case "tips-show" -> tipsShow();
		case "xsf" -> xsf(argument(args));
		case "calltips" -> calltips();
		case "symptoms" -> symptoms();
		case "popup" -> popup(args);
		case "psk" -> psk(args);
		case "login" -> login();
		default -> usage();
		}
		// Commands hand work to the engine's worker and the event thread, and exiting first would
		// cut off their output. System.exit then ends the process even if those threads are still
		// alive.
		awaitWork();
		System.exit(0);
	}

	private static String argument(String[] args) {
		// usage exits, so the return below is reached only when a second argument exists.
		if (args.length < 2) {
			usage();
		}
		return args[1];
	}

	private static void usage() {
		System.err.println("usage: ExampleHost tips-search FILE | tips-call TEXT | tips-topic ID/VERSION | tips-url URL | tips-show"
				+ " | xsf CALLER | popup FROM TO | psk PLUGIN SPK | calltips | symptoms | login");
		System.exit(2);
	}

	// --- the host's part --- //

	static void setUp(Path settingsFile) throws Exception {
		// The URLs must be resolved and the application ids initialized before any service reads
		// them. The extension point must exist before TIPS starts; that is why these steps run
		// first.
		settings = HostSettingsService.load(settingsFile);
		settings.resolveApplicationUrls();
		ApplicationIdProvider.initialize(settings);
		declareExtensionPoints();

		IntegrationFrameManager frame = IntegrationFrameManager.getInstance();
		browser = new HostBrowserService(System.out);
		// Online unless host.online says otherwise; the user counts as unauthenticated unless
		// host.user.authenticated is true.
		connect = new HostConnectService(settings.getBooleanValue("host.online", true));
		fdok = new HostFDOKService();
		boolean authenticated = settings.getBooleanValue("host.user.authenticated", false);
		user = new HostUserInformationService(settings.getSystemSetting("host.user.id"), authenticated);
		// The same settings object answers both service names.
		frame.registerService("GlobalSettingsService", settings);
		frame.registerService("StarModeSettingsService", settings);
		frame.registerService("BrowserService", browser);
		frame.registerService("GlobalConnectService", connect);
		frame.registerService("FDOKService", fdok);
		frame.registerService("DiagService", new HostDiagService());
		frame.registerService("DASService", new HostDASService(settings.getSystemSetting("host.das.application")));
		frame.registerService("UserInformationService", user);
		frame.registerService("UserMessageNotificationService", new HostNotificationService(System.out));
		// Built from the vehicle.* settings; null when vehicle.fin is not set.
		frame.setVehicleContext(vehicle("vehicle."));
		// The frame's authentication starts logged in only when the user information service was
		// also told the user is authenticated.
		if (authenticated) {
			AuthenticationManager.getInstance().login(ExampleHost.class);
		}

		// The session's root is the example folder's URI; the engine models place their contents
		// under URLs relative to it.
		session = new Session(Path.of("example").toUri().toURL());
		Base.setDevelopmentEnvironment(session);
		context = new XentryContextGrdx(new TacticContext(session, null),
				result -> System.out.println("host: tactic complete" + (result == null ? "" : ", " + result)));
		session.addService(new Reporting());
		session.addService(new HostInDiaBridge(context));

		tips = new TIPSServiceImpl();
		// TIPS is declared with startup and requiresReset both false, then started without a
		// context; opening it later passes the context and an argument.
		tips.initialize(attributes("startup", "false", "requiresReset", "false"));
		tips.start();
		tips.addPropertyChangeListener("available",
				e -> System.out.println("host: " + tips.getPluginId() + " available: " + e.getNewValue()));
		// Registered under its own service id so the frame can find TIPS; every feature is then
		// permitted.
		frame.registerService(tips.getServiceId(), tips);
		frame.setPermittedFeatures(Feature.values());
	}

	/** The frame's own extension point, which the services' start and stop look up. */
	private static void declareExtensionPoints() throws Exception {
		// The master object that creates the registry is also the token that lets the contribution
		// below be added.
		Object master = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, master, null);
		// Installed as the default provider, so code that asks RegistryFactory for the registry
		// gets this one. A default provider can be set only once per process, so setUp runs once.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		String xml = "<plugin><extension-point id=\"xentryExtensionPoint\" name=\"Xentry\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(HOST_EXTENSION_POINTS), false, HOST_EXTENSION_POINTS, null, master);
	}

	private static AttributesImpl attributes(String... namesAndValues) {
		AttributesImpl attributes = new AttributesImpl();
		// Takes the arguments as name, value pairs; an odd count throws at namesAndValues[i + 1].
		// Example: attributes("startup", "false") gives one CDATA attribute startup=false, and
		// attributes() gives none.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			attributes.addAttribute("", namesAndValues[i], namesAndValues[i], "CDATA", namesAndValues[i + 1]);
		}
		return attributes;
	}

	/** The vehicle context in the settings under the prefix, or null if it names no FIN. */
	static VehicleContext vehicle(String prefix) {
		String finValue = settings.getSystemSetting(prefix + "fin");
		if (finValue == null) {
			return null;
		}
		// Unless prefix + fin.vin is true, the value is taken as a FIN rather than a VIN.
		SimpleFin fin = new SimpleFin(finValue, settings.getBooleanValue(prefix + "fin.vin", false));
		fin.setModel(settings.getSystemSetting(prefix + "fin.model"));
		fin.setModelRange(settings.getSystemSetting(prefix + "fin.modelRange"));
		fin.setEngineModel(settings.getSystemSetting(prefix + "fin.engineModel"));
		fin.setModelYear(settings.getSystemSetting(prefix + "fin.modelYear"));
		VehicleContext vc = new VehicleContext();
		vc.setFin(fin);
		vc.setBrand(settings.getSystemSetting(prefix + "brand"));
		vc.setProductGroup(settings.getSystemSetting(prefix + "productGroup"));
		vc.setGermanBrand(settings.getSystemSetting(prefix + "germanBrand"));
		vc.setGermanProductGroup(settings.getSystemSetting(prefix + "germanProductGroup"));
		vc.setModelRange(settings.getSystemSetting(prefix + "modelRange"));
		vc.setModelRangeName(settings.getSystemSetting(prefix + "modelRangeName"));
		vc.setModelList(list(prefix + "models"));
		vc.setEngineModel(list(prefix + "engineModels"));
		vc.setGearModel(list(prefix + "gearModels"));
		vc.setCabinModel(settings.getSystemSetting(prefix + "cabinModel"));
		return vc;
	}

	private static String[] list(String key) {
		String value = settings.getSystemSetting(key);
		// Splits on commas without trimming. Example: "M1,M2" gives {"M1", "M2"}, while "M1, M2"
		// keeps the space in " M2". A setting that is not there gives null.
		return value == null ? null : value.split(",");
	}

	/**
	 * The frame's checks before it opens an online plug-in (online, authenticated); then it gives
	 * the plug-in its context.
	 */
	static boolean admit(TIPSServiceImpl plugin) throws XentryServiceException {
		// The online check comes first, so an offline TIPS is never asked to authenticate.
		if (plugin.shouldBePluginStarted() == XentryOnlinePlugin.ONLINE_PLUGIN_STOP) {
			System.out.println("host: offline, " + plugin.getPluginId() + " not started");
			return false;
		}
		try {
			// A failed authentication is printed and refuses the plug-in; any other
			// XentryServiceException reaches the caller.
			plugin.doAuthenticationAction();
		} catch (AuthenticationFailedException e) {
			System.out.println("host: " + e.getMessage() + " " + plugin.getPluginId() + " not started");
			return false;
		}
		// Only an admitted plug-in gets the frame's context.
		XentryGUIManager.getInstance().setContext(plugin, context);
		return true;
	}

	/** Opens TIPS with an argument: started with it, then shown. */
	static void openTips(Object argument) throws XentryServiceException {
		if (admit(tips)) {
			System.out.println("host: start and show " + tips.getPluginId());
			// Started with the context and the argument, then shown with the same argument.
			tips.start(context, argument);
			tips.show(argument);
		}
	}

	/** Lets the work handed to the engine's worker and to the event thread finish. */
	private static void awaitWork() throws Exception {
		// The latch opens once the engine's worker has run this task, so main does not return
		// before then.
		CountDownLatch done = new CountDownLatch(1);
		WorkUtilities.runLater(done::countDown);
		done.await();
		// An empty task run and waited for on the event thread returns only after the events
		// queued before it were handled.
		SwingUtilities.invokeAndWait(() -> { });
	}

	// --- the commands --- //

	/** TIPS searches with the search context XML in the file. */
	static void tipsSearch(String file) throws Exception {
		// Read before admission, so an unreadable file fails the command before TIPS is touched.
		String xml = Files.readString(Path.of(file), StandardCharsets.UTF_8);
		if (admit(tips)) {
			System.out.println("host: start " + tips.getPluginId() + " with the search context of " + file);
			// Started with the XML alone rather than with the context, then shown with no
			// argument.
			tips.start(xml);
			tips.show(null);
		}
	}

	static void tipsCall(String text) throws Exception {
		openTips(new CallTipsContext(text));
	}

	static void tipsTopic(String idAndVersion) throws Exception {
		openTips(new TipsTopicDocument(idAndVersion, null, null, null));
	}

	static void tipsUrl(String url) throws Exception {
		openTips(new StartWebAppWithUrl(url));
	}

	/**
	 * TIPS started without argument and shown; then shown again after a change of vehicle, after a
	 * logout, and with nothing changed.
	 */
	static void tipsShow() throws Exception {
		openTips(null);
		System.out.println("host: vehicle changed");
		// The vehicle2.* settings may name no FIN, and then the frame's vehicle context becomes
		// null.
		IntegrationFrameManager.getInstance().setVehicleContext(vehicle("vehicle2."));
		System.out.println("host: show " + tips.getPluginId());
		tips.show(null);
		System.out.println("host: logout");
		AuthenticationManager.getInstance().logout(ExampleHost.class);
		System.out.println("host: show " + tips.getPluginId());
		tips.show(null);
		System.out.println("host: show " + tips.getPluginId());
		tips.show(null);
	}

	// --- the engine's tactics (calltips, symptoms) --- //

	/**
	 * The engine's model as it loads it into the session: a symptom holding a symptom selection and
	 * the call-tips tactic, the function ECU tool and the short test it refers to by URL, the
	 * mileage variable under the URL the settings name, and the status display's battery voltage.
	 */
	static HierarchicalSymptom engineModel() throws Exception {
		// Every content goes into the session under a URL resolved against this root, and the
		// tactics refer to it by the same relative path. With a root ending in a slash,
		// "model/calltips" resolves to <root>model/calltips.
		URL root = session.getRoot();
		DiagnosisAPI.setReleaseString(settings.getSystemSetting("host.data.release"));
		StatusDisplayService status = new StatusDisplayService();
		status.setBatteryVoltage(new QuantityValueWithUnits(12.4, "V"));
		session.addService(status);
		session.addService(new VariableStackService());
		HierarchicalSymptom symptom = new HierarchicalSymptom("SYM-ENGINE-NOISE");
		symptom.setSession(session);
		SymptomSelection selection = new SymptomSelection();
		symptom.add(selection);
		// Both choices start unselected; symptoms prints these values after each step.
		for (String id : new String[] {"SYM-KNOCKING", "SYM-WHISTLING"}) {
			HierarchicalSymptom choice = new HierarchicalSymptom(id);
			choice.setBooleanValue(false);
			selection.add(choice);
		}
		CallTipsTactic tactic = new CallTipsTactic();
		symptom.add(tactic);
		session.putContent(new URL(root, "model/calltips"), tactic);
		selection.setTipsTactic("model/calltips");

		FunctionECUTool function = new FunctionECUTool();
		DtcItem item = new DtcItem();
		function.add(item);
		Asam3dDcxDtc p0100 = new Asam3dDcxDtc("P0100", "P0100", "ME");
		// An environment-type DTC with an empty second argument, held as a plain DTC so it sits in
		// the same item and results.
		Asam3dDcxDtc p0200 = new Asam3dDcxEnvTypeDtc("P0200-1C", "", "ME");
		item.add(p0100);
		item.add(p0200);
		ShortTestTool shortTest = new ShortTestTool();
		// The short test's results: ME with both DTCs of the function tool, and EGS with one DTC
		// the function tool does not hold.
		shortTest.setAppropriateDtcContainer(List.of(
				new DtcContainer("ME", ident("A 100 150 00 00", "12/07"), List.of(new DtcResult(p0100, 0x09), new DtcResult(p0200, 0x08))),
				new DtcContainer("EGS", ident("A 000 270 00 00", "11/02"),
						List.of(new DtcResult(new Asam3dDcxDtc("B1000", "B1000", "EGS"), 0x01)))));
		session.putContent(new URL(root, "model/function"), function);
		session.putContent(new URL(root, "model/shorttest"), shortTest);
		tactic.setFunctionEcuTool("model/function");
		tactic.setShortTestTool("model/shorttest");

		QuantityValueObject mileage = new QuantityValueObject();
		mileage.setQuantityValue(new QuantityValueWithUnits(48210, "km"));
		// The key comes from india.context.mileage, so the engine finds 48210 km wherever the
		// settings place it.
		session.putContent(new URL(root, settings.getSystemSetting("india.context.mileage")), mileage);
		return symptom;
	}

	private static EcuIdentData ident(String partNumber, String hardwareVersion) {
		// Part number and hardware version vary per ECU; the other two lists are the same for
		// both.
		return new EcuIdentData(List.of(new EcuIdentElement(partNumber)), List.of(new EcuIdentElement(hardwareVersion)),
				List.of(new EcuIdentElement("14/22 000")), List.of(new EcuIdentElement("0x0023")));
	}

	/** The call-tips tactic of the engine model, executed as the engine does; its search goes to TIPS. */
	static void calltips() throws Exception {
		// engineModel adds exactly one call-tips tactic to the symptom, so get(0) is that tactic.
		CallTipsTactic tactic = engineModel().getEnabledContents(CallTipsTactic.class).get(0);
		System.out.println("engine: execute " + tactic.getXmlTag() + " for symptom " + tactic.getTipsIdentifier());
		tactic.execute(new TacticContext(session, null), result -> System.out.println("engine: " + tactic.getXmlTag() + " complete"));
	}

	/**
	 * The symptom selection of the engine model: presented, the user selects, the runner steps back
	 * (the states on entry come back); presented again, the user selects one symptom and confirms,
	 * and the presentation calls TIPS for it through the selection's call-tips tactic.
	 */
	static void symptoms() throws Exception {
		SymptomSelection selection = engineModel().getEnabledContents(SymptomSelection.class).get(0);
		List<HierarchicalSymptom> symptoms = selection.getEnabledContents(HierarchicalSymptom.class);
		Presentation presentation = new Presentation();
		TacticContext tacticContext = new TacticContext(session, presentation);
		TacticListener done = result -> System.out.println("engine: tactic complete");
		// Prints each symptom as identifier=boolean value, read at the moment of the call.
		Runnable states = () -> System.out.println("engine:   " + symptoms.stream()
				.map(s -> s.getSpassIdentifier() + "=" + s.getBooleanValue()).toList());

		selection.execute(tacticContext, done);
		System.out.println("engine: " + selection.getXmlTag() + " presented");
		states.run();
		symptoms.forEach(s -> s.setBooleanValue(true));
		System.out.println("user: selects all");
		states.run();
		// A step-back exception handed to the selection as the runner would hand it; the printed
		// states then show whether the values on entry came back.
		selection.handleException(tacticContext, done, null, new ExceptionEvent(new StepbackException()));
		System.out.println("engine: step back, states restored");
		states.run();

		selection.execute(tacticContext, done);
		System.out.println("engine: " + selection.getXmlTag() + " presented again");
		// Selects the second symptom in the list's order; the first stays as the step back left
		// it.
		symptoms.get(1).setBooleanValue(true);
		System.out.println("user: selects " + symptoms.get(1).getSpassIdentifier() + " and confirms");
		states.run();
		// Finishing the presentation confirms the selection; the selection's call-tips tactic bean
		// then runs.
		presentation.finish(selection);
		selection.getTipsTacticBean().execute(tacticContext, done, true);
	}

	/**
	 * An XSF support ticket for the caller (0 XD, 2 DAS, as XSFService names them) with the host's
	 * platform, user and company data; for a VIN the host then reports the FDOK response that
	 * host.fdok.response names (success or error).
	 */
	static void xsf(String caller) throws Exception {
		// The platform, release, add-on, workshop and company data are static, and must be set
		// before XSF is created and called.
		AbstractFileReader.setDataConfigDir(settings.getSystemSetting("host.dataconfig.dir"));
		PlatformAPI.setSystemId(settings.getSystemSetting("host.platform.systemId"));
		PlatformAPI.setPlatformName(settings.getSystemSetting("host.platform.name"));
		DiagnosisAPI.setReleaseString(settings.getSystemSetting("host.data.release"));
		String[] addOns = list("host.addons");
		// No host.addons setting means an empty add-on list.
		DiagnosisAPI.setInstalledAddOns(addOns == null ? List.of() : List.of(addOns));
		LogStaticInformation.setWorkshopId(settings.getSystemSetting("host.workshop.id"));
		CompanyInfo.useCompanyInfo(new CompanyInfo(settings.getSystemSetting("host.company.id"),
				settings.getSystemSetting("host.outlet.id"), null, null, null, null, null, null, null, null, user.getId()));
		XSFServiceImpl xsf = new XSFServiceImpl();
		xsf.initialize(attributes());
		xsf.start();
		IntegrationFrameManager frame = IntegrationFrameManager.getInstance();
		frame.registerService(xsf.getServiceId(), xsf);
		VehicleContext vc = frame.getVehicleContext();
		System.out.println("host: XSF call " + caller + " for " + vc);
		// The caller is parsed as an int, so a non-numeric argument throws NumberFormatException.
		xsf.executeXSFCall(Integer.parseInt(caller));
		String response = settings.getSystemSetting("host.fdok.response");
		// FDOK is reported only for a vehicle whose FIN is a VIN and a configured response.
		// "success" gives true; any other value gives false.
		if (vc != null && vc.getFin().isVIN() && response != null) {
			System.out.println("host: FDOK response " + response);
			vc.fireFDOKResponse("success".equals(response));
		}
	}

	/**
	 * The browser shows FROM (TIPS opened at it) and the page asks for a popup to TO: the popup
	 * handler the browser plug-in installed decides first whether a plug-in opens TO instead.
	 */
	static void popup(String[] args) throws Exception {
		// usage exits, so args[1] and args[2] exist past this check.
		if (args.length < 3) {
			usage();
		}
		openTips(new StartWebAppWithUrl(args[1]));
		System.out.println("page: popup to " + args[2]);
		// The message is printed only when openPopup returns true.
		if (browser.openPopup(args[2])) {
			System.out.println("host: popup opened by the browser");
		}
	}

	/**
	 * The presenter's PSK context menu on SPK, answered by the engine's menu service from the
	 * booleans its settings name in the model (values from host.model.LOCATION); the item PLUGIN
	 * is then started through the engine's bridge.
	 */
	static void psk(String[] args) throws Exception {
		if (args.length < 3) {
			usage();
		}
		String plugin = args[1];
		String spk = args[2];
		// Each setting under the prefix names a model location, and a BooleanValue from
		// host.model.<location> (default false) is put there. Example: a value model/psk reads
		// host.model.model/psk.
		for (String key : settings.getSortedSystemPropertyKeysFilteredOnPrefix("system.presenter.pskcontextmenu.enable")) {
			String location = settings.getSystemSetting(key);
			BooleanValue value = new BooleanValue();
			value.setBooleanValue(settings.getBooleanValue("host.model." + location, false));
			session.putContent(new URL(session.getRoot(), location), value);
		}
		// The menu service is added after the booleans are in place; sessionStarted comes before
		// any query.
		session.addService(new PresenterPskContextMenuServiceImpl());
		PresenterPskContextMenuService menu = session.getService(PresenterPskContextMenuService.class);
		menu.sessionStarted();
		System.out.println("presenter: PSK context menu enabled: " + menu.isEnabled());
		System.out.println("presenter: item " + plugin + " available: " + menu.isMenuItemAvailable(plugin));
		System.out.println("presenter: TIS popup URL for " + spk + ": " + menu.getTISPopupUrl(spk));
		if (menu.isEnabled() && menu.isMenuItemAvailable(plugin)) {
			// The print shows a StartWebAppWithUrl argument by its URL; any other argument is cast
			// to StartWebAppWithSpk and shown by its SPK.
			Object argument = menu.getStartApplicationArgument(plugin, spk);
			System.out.println("presenter: start " + plugin + " with " + (argument instanceof StartWebAppWithUrl url
					? "URL " + url.getStartUri() : "SPK " + ((StartWebAppWithSpk) argument).getSpk()));
			try {
				session.getService(InDiaInterfaceIntegrationFrameService.class).callNamedServiceWithArgument(plugin, argument);
			} catch (IllegalStateException e) {
				System.out.println("host: " + e.getMessage());
			}
		}
	}

	/**
	 * The external browser login at the sign-in server (the OIDC application's server config):
	 * the handler opens the desktop's browser at its local start page and waits for the code; a
	 * login is logged out again.
	 */
	static void login() throws Exception {
		// The sign-in server is configured from the same settings and runs in this process for the
		// length of the command.
		SignInServer signIn = SignInServer.fromSettings(settings);
		signIn.start();
		RuntimeLoginHandlerExternal handler = new RuntimeLoginHandlerExternal();
		handler.configure(settings);
		CountDownLatch done = new CountDownLatch(1);
		AtomicBoolean loggedIn = new AtomicBoolean();
		// Both outcomes open the latch; only onLogin sets loggedIn.
		handler.startLogin(new RuntimeLoginHandlerOIDC.Listener() {
			@Override
			public void onLogin() {
				loggedIn.set(true);
				done.countDown();
			}

			@Override
			public void onCancel() {
				done.countDown();
			}
		});
		// host.login.wait is in seconds, 30 by default. On timeout the command prints a message
		// and goes on as not logged in.
		int wait = settings.getIntValue("host.login.wait", 30);
		if (!done.await(wait, TimeUnit.SECONDS)) {
			System.out.println("host: no login within " + wait + " s");
		}
		System.out.println(loggedIn.get() ? "host: logged in" : "host: not logged in");
		if (loggedIn.get()) {
			// Logs out with the refresh token the handler kept from the login.
			handler.logoutRefreshToken(handler.getRefreshToken());
			System.out.println("host: logged out");
			Thread.sleep(2000); // the browser shows the sign-in server's logout page
		}
		signIn.stop();
	}
}
