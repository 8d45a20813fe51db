/*
 * Runs CallTipsTactic against a model built in loadModel: a parent symptom S100 with a leaf S110,
 * a SymptomSelection holding S130, and the tactic itself. A function tool lists model codes in one
 * enabled and one disabled item, and a short test holds read-out codes for ECUs "ME" and "EGS".
 * Searches and named calls go to a Bridge session service that records them. sent() parses the
 * last search, validates it against its schema and flattens it into text lines, so tests compare
 * whole strings. Other tests cover symptom choice, the order of tools, open-document mode,
 * second-level searches and a session without a bridge.
 */
package com.pelrelix.ds.gradex.callTips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.service.diag.india.InDiaInterfaceIntegrationFrameService;
import com.beltefen.indiaes.service.diag.india.XmlRepresentable;
import com.ixtatia.diagnosisplatform.DiagnosisAPI;
import com.pelrelix.ds.gradex.asam3d.Asam3dDcxDtc;
import com.pelrelix.ds.gradex.asam3d.Asam3dDcxEnvTypeDtc;
import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.dtcReader.common.DtcContainer;
import com.pelrelix.ds.gradex.dtcReader.common.DtcItem;
import com.pelrelix.ds.gradex.dtcReader.common.DtcResult;
import com.pelrelix.ds.gradex.dtcReader.functionEcuTool.FunctionECUTool;
import com.pelrelix.ds.gradex.dtcReader.shortTestTool.ShortTestTool;
import com.pelrelix.ds.gradex.dtctips.TipsTopicDocument;
import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentData;
import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentElement;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptom;
import com.pelrelix.ds.gradex.quantity.QuantityValueObject;
import com.pelrelix.ds.gradex.service.reporting.Reporting;
import com.pelrelix.ds.gradex.service.statusDisplay.StatusDisplayService;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeDocument;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.ECUType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.FaultCodeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.StatusDataType;
import com.pelrelix.ds.gradex.symptomselectionscreen.SymptomSelection;
import com.pelrelix.ds.gradex.tactic.TacticContext;
import com.pelrelix.ds.gradex.presentation.Presentation;
import com.pelrelix.ds.quantity.QuantityValue;
import com.pelrelix.ds.quantity.QuantityValueWithUnits;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CallTipsTacticTest {

	/** The session's InDia bridge as the host hands it in: keeps what the tactic sends. */
	static class Bridge implements InDiaInterfaceIntegrationFrameService {
		/**
		 * Every search request, in call order; sent() reads the last one.
		 */
		final List<XmlRepresentable> searches = new ArrayList<>();
		/**
		 * Each named call as a pair of service name and argument.
		 */
		final List<Object[]> named = new ArrayList<>();
		final Map<String, String> settings = new HashMap<>();
		public void searchTips(XmlRepresentable request) { searches.add(request); }
		public void callNamedServiceWithArgument(String name, Object argument) { named.add(new Object[] {name, argument}); }
		/**
		 * Settings are looked up in this map; loadModel maps the mileage key to a model path.
		 */
		public String getSystemSetting(String key) { return settings.get(key); }
		/**
		 * The remaining calls are not used by these tests and do nothing.
		 */
		public void callEPC(String type) { }
		public void callASRA(String type) { }
		public void callWIS(String type) { }
		public void callWIS(String type, String countryCode) { }
		public void startVehicleDetermination() { }
		public void startVehicleDetermination(Object data) { }
	}

	private static final String ROOT = "file:/models/demo/";
	private Session session;
	private Bridge bridge;
	private Reporting reporting;
	private HierarchicalSymptom parent, leafA, inSelection;
	private DtcItem unusedItem;
	private CallTipsTactic tactic;
	private FunctionECUTool functionTool;
	private ShortTestTool shortTest;
	private Asam3dDcxDtc p0100;
	/**
	 * Incremented by the result listener of each execute run.
	 */
	private int completed;

	/** The model as the engine loads it: symptoms with the tactic, the two tools, the mileage variable. */
	@BeforeEach
	void loadModel() throws Exception {
		Properties p = new Properties();
		// Schema location of the search XML, read through the global settings service.
		p.setProperty("system.tips.schemalocation.dassearch", "tdv_das_tips_search.xsd");
		IntegrationFrameManager.getInstance().registerService("GlobalSettingsService", new HostSettingsService(p));
		// Both values show up in the log info: the release string's surrounding spaces are trimmed
		// in the "SD-Release" element.
		System.setProperty("Disp-Jar-Version", "1.2.3");
		DiagnosisAPI.setReleaseString(" 2024.06 ");
		session = new Session(new URL(ROOT));
		bridge = new Bridge();
		reporting = new Reporting();
		StatusDisplayService status = new StatusDisplayService();
		// Sent as "voltage 12.6 V".
		status.setBatteryVoltage(new QuantityValue(12.6));
		// The tactic finds the bridge, reporting and status display through the session; the last
		// test builds a session without the bridge.
		session.addService(bridge);
		session.addService(reporting);
		session.addService(status);

		parent = new HierarchicalSymptom("S100");
		parent.setSession(session);
		leafA = add(parent, new HierarchicalSymptom("S110"));
		SymptomSelection selection = add(parent, new SymptomSelection());
		inSelection = add(selection, new HierarchicalSymptom("S130"));
		// A child of S100, so S100 is the symptom sent when no selection applies.
		tactic = add(parent, new CallTipsTactic());

		functionTool = put("tools/function", new FunctionECUTool());
		DtcItem item = add(functionTool, new DtcItem());
		p0100 = add(item, new Asam3dDcxDtc("P0100", "P0100", "ME"));
		// The env-type code "P0200-1C" is sent as code "P0200" with type "1C".
		Asam3dDcxDtc p0200 = add(item, new Asam3dDcxEnvTypeDtc("P0200-1C", "", "ME"));
		unusedItem = add(functionTool, new DtcItem());
		// U0300 belongs only to this disabled item, so it is left out until the item is enabled.
		unusedItem.setEnabled(false);
		Asam3dDcxDtc u0300 = add(unusedItem, new Asam3dDcxDtc("U0300", "U0300", "EGS"));
		shortTest = put("tools/short", new ShortTestTool());
		// The ident part "A 123 456" is sent with its spaces removed, as "A123456". B1000 is read
		// out but is in no function item.
		shortTest.setAppropriateDtcContainer(List.of(
				new DtcContainer("ME", ident("A 123 456", "12"), List.of(read(p0100, 0x01), read(p0200, 0x08))),
				new DtcContainer("EGS", ident("B 999", "7"),
						List.of(read(u0300, 0x01), read(new Asam3dDcxDtc("B1000", "B1000", "EGS"), 0x01)))));
		// The tools are referenced by path relative to the session root.
		tactic.setFunctionEcuTool("tools/function");
		tactic.setShortTestTool("tools/short");

		QuantityValueObject mileage = put("vehicle/mileage", new QuantityValueObject());
		// 123456.7 mi is sent as the integer 123456 with unit "mi".
		mileage.setQuantityValue(new QuantityValueWithUnits(123456.7, "mi"));
		bridge.settings.put("india.context.mileage", "vehicle/mileage");
	}

	@AfterEach
	void resetPlatform() {
		// Removes the global values set in loadModel so they do not leak into other tests.
		System.clearProperty("Disp-Jar-Version");
		DiagnosisAPI.setReleaseString(null);
	}

	private static <T extends GrAtom> T add(GrAtom parent, T child) {
		parent.add(child);
		return child;
	}

	private <T> T put(String path, T atom) throws Exception {
		session.putContent(new URL(ROOT + path), atom);
		// Only GrAtom objects get the session; other content is just put at its URL.
		if (atom instanceof GrAtom) {
			((GrAtom) atom).setSession(session);
		}
		return atom;
	}

	private static EcuIdentData ident(String part, String hw) {
		return new EcuIdentData(List.of(new EcuIdentElement(part)), List.of(new EcuIdentElement(hw)),
				List.of(new EcuIdentElement("SW 1")), List.of(new EcuIdentElement("D1")));
	}

	/** A read-out code whose atom is derived from the model's code atom, as the short test gives it. */
	private static DtcResult read(Asam3dDcxDtc dtc, int status) {
		// The derived atom takes the ECU short id from the model atom's link.
		String ecu = dtc.getAsam3dLink().getMCDShortId();
		Asam3dDcxDtc derived = dtc instanceof Asam3dDcxEnvTypeDtc ? new Asam3dDcxEnvTypeDtc(dtc.getIdentifier(), "", ecu)
				: new Asam3dDcxDtc(dtc.getIdentifier(), dtc.getIdentifier(), ecu);
		derived.setBase(dtc);
		return new DtcResult(derived, status);
	}

	private void run(boolean fromSelection) {
		// The third argument tells the tactic whether it was started from the symptom selection.
		tactic.execute(new TacticContext(session, new Presentation()), r -> completed++, fromSelection);
	}

	/** The last search as its XML says it, checked against the schema; timestamps and validities left out. */
	private String sent() throws Exception {
		String xml = bridge.searches.get(bridge.searches.size() - 1).toXML();
		DasTdvExchangeDocument doc = DasTdvExchangeDocument.Factory.parse(xml);
		// The raw XML is the failure message, so a schema error shows what was sent.
		assertTrue(doc.validate(), xml);
		DasTdvExchangeType x = doc.getDasTdvExchange();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < x.sizeOfSymptomArray(); i++) {
			b.append("symptom ").append(x.getSymptomArray(i).getId()).append('\n');
		}
		for (ECUType e : x.getEcuArray()) {
			b.append("ecu ").append(e.getId()).append(' ').append(e.getShortName()).append(' ')
					.append(e.getRuntimeInfo().getPartNo()).append('/').append(e.getRuntimeInfo().getHwVersion())
					.append('/').append(e.getRuntimeInfo().getSwVersion()).append('/')
					.append(e.getRuntimeInfo().getDiagVersion()).append('\n');
			for (FaultCodeType f : e.getFaultcodeArray()) {
				b.append(" fc ").append(f.getId()).append(' ').append(f.getCode()).append(' ').append(f.getType())
						.append(' ').append(f.getStatus()).append('\n');
			}
		}
		for (StatusDataType d : x.getStatusDataArray()) {
			if (d.isSetMileage()) {
				b.append("mileage ").append(d.getMileage().getIntValue()).append(' ').append(d.getMileage().getUnit()).append('\n');
			}
			if (d.isSetBatteryvoltage()) {
				b.append("voltage ").append(d.getBatteryvoltage().getDoubleValue()).append(' ')
						.append(d.getBatteryvoltage().getUnit()).append('\n');
			}
		}
		for (DasTdvExchangeType.Textinfo t : x.getTextinfoArray()) {
			// The usage attribute is read through its XML value.
			b.append("text ").append(t.xgetUsage().getStringValue()).append(' ').append(t.getStringValue()).append('\n');
		}
		if (x.isSetLoginfo()) {
			// Strips the xml-fragment wrapper and all whitespace; "<a> 1 </a>" becomes "<a>1</a>".
			b.append("log ").append(x.getLoginfo().xmlText().replaceAll("<xml-fragment[^>]*>|</xml-fragment>|\\s", "")).append('\n');
		}
		return b.toString();
	}

	/** Symptom, the DTCs in both tools with ECU ident data and status, status data, parts and log go to the bridge. */
	@Test
	void searchGoesToTheBridgeWithSymptomDtcsStatusDataPartsAndLog() throws Exception {
		// The two-argument execute behaves like the non-selection case and completes once.
		tactic.execute(new TacticContext(session, new Presentation()), r -> completed++);
		assertEquals(1, completed);
		assertEquals(1, bridge.searches.size());
		// U0300 is in a disabled item and B1000 in no item of the function tool: both are left out.
		assertEquals("symptom S100\n"
				+ "ecu 1 ME A123456/12/SW1/D1\n fc 1 P0100  current\n fc 2 P0200 1C stored\n"
				+ "mileage 123456 mi\nvoltage 12.6 V\ntext parts A123456\n"
				+ "log <DAS-Version>1.2.3</DAS-Version><SD-Release>2024.06</SD-Release>\n", sent());
	}

	@Test
	void fromSymptomSelectionTheOneSelectedLeafIsSentElseTheParent() throws Exception {
		// A selected leaf is ignored unless the run starts from the selection.
		leafA.setBooleanValue(true);
		run(false);
		assertTrue(sent().startsWith("symptom S100\n"));
		run(true);
		assertTrue(sent().startsWith("symptom S110\n"));
		// With two leaves selected the choice is ambiguous, and the parent is sent.
		inSelection.setBooleanValue(true);
		run(true);
		assertTrue(sent().startsWith("symptom S100\n"), "two selected: ambiguous");
		leafA.setBooleanValue(false);
		// A leaf inside the SymptomSelection counts just like a direct child.
		run(true);
		assertTrue(sent().startsWith("symptom S130\n"));
	}

	@Test
	void dtcsOfEveryEnabledFunctionItemGoButNoOthers() throws Exception {
		unusedItem.setEnabled(true);
		run(false);
		// Enabling the item brings in EGS as ECU 2 with U0300 only; B1000 is still in no item.
		assertTrue(sent().contains("ecu 2 EGS B999/7/SW1/D1\n fc 1 U0300  current\nmileage"), sent());
	}

	@Test
	void containersOfTheFunctionToolComeBeforeTheShortTests() throws Exception {
		// The function tool's own container for "ME" is used instead of the short test's: its
		// ident and the "stored" status of P0100 are sent. P0200, absent from that container, goes
		// out with a null status.
		functionTool.setDtcContainerList(List.of(new DtcContainer("ME", ident("F 1", "9"), List.of(read(p0100, 0x08)))));
		run(false);
		assertTrue(sent().contains("ecu 1 ME F1/9/SW1/D1\n fc 1 P0100  stored\n fc 2 P0200 1C null\n"), sent());
	}

	@Test
	void openDocumentModeSendsTheTopicToTheTipsService() {
		// In open-document mode no search is sent; the topic goes to the named "TIPSService" with
		// the path "id/version".
		tactic.setTipsTopicId("T-42");
		tactic.setTipsTopicVersion("3");
		tactic.setOpenTipsDocument(true);
		run(false);
		assertEquals(1, completed);
		assertEquals(0, bridge.searches.size());
		assertEquals("TIPSService", bridge.named.get(0)[0]);
		assertEquals("T-42/3", ((TipsTopicDocument) bridge.named.get(0)[1]).getSearchPath());
	}

	@Test
	void secondLevelSearchSendsEveryEcuOfTheShortTest() throws Exception {
		// The static second-level search sends every ECU and code of the short test, whatever the
		// items say, with no symptom and one parts text per ECU.
		CallTipsTactic.callTipsSecondLevel(shortTest);
		String sent = sent();
		assertTrue(sent.startsWith("ecu 1 ME A123456/12/SW1/D1\n fc 1 P0100  current\n fc 2 P0200 1C stored\n"
				+ "ecu 2 EGS B999/7/SW1/D1\n fc 1 U0300  current\n fc 2 B1000  current\n"
				+ "mileage 123456 mi\nvoltage 12.6 V\n"), sent);
		assertTrue(sent.contains("text parts A123456\n") && sent.contains("text parts B999\n"), sent);
	}

	@Test
	void secondLevelSearchSendsAnEcuWithoutIdentData() throws Exception {
		// A container without ident data is still sent, with "null" in every runtime field.
		shortTest.setAppropriateDtcContainer(List.of(new DtcContainer("ME", null, List.of(read(p0100, 0x01)))));
		CallTipsTactic.callTipsSecondLevel(shortTest);
		assertTrue(sent().startsWith("ecu 1 ME null/null/null/null\n fc 1 P0100  current\nmileage"), sent());
	}

	@Test
	void withoutBridgeTheErrorIsReportedAndTheListenerCompletedOnce() throws Exception {
		// A session without the bridge but with the same reporting and tools at the same paths.
		Session bare = new Session(session.getRoot());
		bare.addService(reporting);
		bare.putContent(new URL(ROOT + "tools/function"), functionTool);
		bare.putContent(new URL(ROOT + "tools/short"), shortTest);
		// Parent and short test move to the bare session, so none of the three calls below finds a
		// bridge.
		parent.setSession(bare);
		shortTest.setSession(bare);
		run(false);
		CallTipsTactic.callTipsSecondLevel(shortTest);
		CallTipsTactic.callTipsWithTipsDocument(tactic, new TipsTopicDocument("T/1", null, null, null));
		// Only execute has a listener, so completion happens once while all three calls report the
		// same error text.
		assertEquals(1, completed);
		assertEquals(List.of("[2189.1] [2189.2]", "[2189.1] [2189.2]", "[2189.1] [2189.2]"), reporting.getShownErrors());
	}
}
