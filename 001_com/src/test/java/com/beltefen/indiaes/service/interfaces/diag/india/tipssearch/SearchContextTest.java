/*
 * Builds TIPS search contexts from the tipssearch beans, turns them into XML with toXML, checks
 * the result against the DasTdvExchange schema through parseValid and reads values back through
 * the generated XML beans. The vehicle context on the shared integration frame feeds the
 * validities, so setUp saves the frame's context and tearDown puts it back, while the registered
 * settings service supplies the schema location. The tests pin which inputs cause an element to be
 * written, left out or written empty.
 */
package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.host.HostSettingsService;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.SimpleFin;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeDocument;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.ECUType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.FaultCodeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.RuntimeInfoType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.StatusDataType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.ValiditiesType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The search context handed to TIPS as XML.
 */
class SearchContextTest {

	private static final String FIN = "XYZ1234561A000001";

	/**
	 * A singleton shared with other tests, hence the save and restore of its vehicle context
	 * around each test.
	 */
	private final IntegrationFrameManager frame = IntegrationFrameManager.getInstance();

	private VehicleContext previousContext;

	@BeforeEach
	void setUp() {
		Properties settings = new Properties();
		// Expected back as the noNamespaceSchemaLocation attribute of the root element.
		settings.setProperty("system.tips.schemalocation.dassearch", "tdv_das_tips_search.xsd");
		frame.registerService("GlobalSettingsService", new HostSettingsService(settings));
		previousContext = frame.getVehicleContext();
	}

	@AfterEach
	void tearDown() {
		frame.setVehicleContext(previousContext);
	}

	@Test
	void fullSearchContextValidatesAndCarriesItsValues() throws Exception {
		// A FIN (flag false) is expected as the fin of the validities.
		frame.setVehicleContext(vehicleContext(new SimpleFin(FIN, false)));
		// The third argument ends up as the status, the fifth as the type and the sixth as the
		// validtext, as the expected "P0100|1C|checked|current|sensor" shows.
		Faultcode fc = new Faultcode(1, "P0100", "current", List.of(new Text("sensor")), "1C", "checked");
		// ME97, Engine and ME97_diog come back as short name, DAS name and DIOG name, in that
		// order.
		Ecu ecu = new Ecu(1, "ME97", "Engine", "ME97_diog", new ArrayList<Description>(List.of(new Description("motor"))),
				new RuntimeInfo("A0001", "hw1", "sw2", "dv3", "F77", "S99"), List.of(fc));
		SearchContext sc = new SearchContext(List.of(new Symptom("SY42")), List.of(ecu));
		// Null velocity and motor speed leave those elements out.
		sc.setStatusData(List.of(new StatusData(new Mileage("km", 12345), null, new BatteryVoltage("V", 12.5), null)));
		// The PARTS usage is written as parts, with A0001 as the element's text.
		sc.setTextinfos(List.of(new TextInfo(TextInfo.UsageTypeEnum.PARTS, "A0001")));
		// Text that is XML becomes child elements of loginfo: here one DAS-Version element holding
		// 1.2.
		sc.setLoginfo(new LogInfo("<DAS-Version>1.2</DAS-Version>"));

		DasTdvExchangeDocument doc = parseValid(sc.toXML());
		DasTdvExchangeType x = doc.getDasTdvExchange();
		XmlCursor root = doc.newCursor();
		// The cursor starts at the document; moving to its first child puts it on the root element
		// that carries the schema location.
		root.toFirstChild();
		assertEquals("tdv_das_tips_search.xsd", root.getAttributeText(
				new QName("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation")));
		// INDIA is not given by the test; the search context is expected to set it itself.
		assertEquals("INDIA", x.getTransferStatus().getSenderId());
		assertEquals("SY42", x.getSymptomArray(0).getId());
		ECUType e = x.getEcuArray(0);
		assertEquals("ME97|Engine|ME97_diog|motor", e.getShortName() + "|" + e.getDasName() + "|" + e.getDiogName() + "|"
				+ e.getDescriptionArray(0));
		RuntimeInfoType ri = e.getRuntimeInfo();
		assertEquals("A0001|hw1|sw2|dv3|F77|S99", ri.getPartNo() + "|" + ri.getHwVersion() + "|" + ri.getSwVersion() + "|"
				+ ri.getDiagVersion() + "|" + ri.getFlashNo() + "|" + ri.getSerialNo());
		FaultCodeType f = e.getFaultcodeArray(0);
		assertEquals("P0100|1C|checked|current|sensor", f.getCode() + "|" + f.getType() + "|" + f.getValidtext() + "|"
				+ f.xgetStatus().getStringValue() + "|" + f.getTextArray(0));
		StatusDataType sd = x.getStatusDataArray(0);
		assertEquals(12345, sd.getMileage().getIntValue());
		assertEquals("km", sd.getMileage().getUnit());
		assertEquals(12.5, sd.getBatteryvoltage().getDoubleValue());
		assertEquals("V", sd.getBatteryvoltage().getUnit());
		assertFalse(sd.isSetVelocity() || sd.isSetMotorspeed());
		assertEquals("parts", x.getTextinfoArray(0).getUsage().get(0).toString());
		assertEquals("A0001", x.getTextinfoArray(0).getStringValue());
		XmlCursor log = x.getLoginfo().newCursor();
		assertTrue(log.toFirstChild());
		assertEquals("DAS-Version=1.2", log.getName().getLocalPart() + "=" + log.getTextValue());
		assertEquals(FIN, x.getValiditiesArray(0).getFin());
	}

	@Test
	void validitiesComeFromTheVehicleContextOrAsGiven() throws Exception {
		// a VIN is no FIN: the first model of the list is written instead
		frame.setVehicleContext(vehicleContext(new SimpleFin(FIN, true)));
		// No symptoms or ECUs are needed for the validities to be written.
		ValiditiesType v = parseValid(new SearchContext(null, null).toXML()).getDasTdvExchange().getValiditiesArray(0);
		assertNull(v.getFin());
		// 123001 is the first of the two models that vehicleContext() sets.
		assertEquals("123001", v.getModel());

		// without a vehicle context no validities are written
		frame.setVehicleContext(null);
		assertEquals(0, parseValid(new SearchContext(null, null).toXML()).getDasTdvExchange().sizeOfValiditiesArray());

		// given validities: the section and only the first non-empty identifier
		SearchContext sc = new SearchContext(null, null);
		// The empty first identifier is skipped, so VIN1 is written and the non-empty M1 and R1
		// after it are dropped; S1 comes back as the section.
		sc.setValidities(List.of(new Validity("", "VIN1", "M1", "R1", null, "S1")));
		v = parseValid(sc.toXML()).getDasTdvExchange().getValiditiesArray(0);
		assertEquals("S1|VIN1", v.getSection() + "|" + v.getVin());
		assertFalse(v.isSetModel() || v.isSetModelrange());
	}

	@Test
	void missingPartsStillGiveTheRequiredElements() throws Exception {
		// as the CallTips tactic builds it: short constructors, no status data list
		Ecu ecu = new Ecu(3, "EZS", List.of(new Faultcode(2, "B1000", "", null)));
		// A null DAS name is still written, as an empty element, so the ECU stays valid.
		ecu.setDasName(null);
		SearchContext sc = new SearchContext(Collections.emptyList(), List.of(ecu));
		DasTdvExchangeType x = parseValid(sc.toXML()).getDasTdvExchange();
		ECUType e = x.getEcuArray(0);
		assertEquals("EZS", e.getDiogName());
		assertEquals("", e.getDasName());
		FaultCodeType f = e.getFaultcodeArray(0);
		// The type comes out as an empty element rather than being left out.
		assertEquals("", f.getType());
		assertFalse(f.isSetStatus() || f.isSetValidtext());
		// A status data list that was never set still yields one empty statusData element, while
		// the empty list set below yields none.
		assertEquals(1, x.sizeOfStatusDataArray());
		assertEquals(0, x.getStatusDataArray(0).getDomNode().getChildNodes().getLength());

		// an empty status data list writes none
		sc.setStatusData(Collections.emptyList());
		assertEquals(0, parseValid(sc.toXML()).getDasTdvExchange().sizeOfStatusDataArray());
	}

	@Test
	void logInfoIsWrittenOnlyWhenItHoldsXml() throws Exception {
		SearchContext sc = new SearchContext(null, null);
		// Empty text writes no loginfo element at all.
		sc.setLoginfo(new LogInfo(""));
		assertFalse(parseValid(sc.toXML()).getDasTdvExchange().isSetLoginfo());

		// text that is not well-formed leaves the element empty
		sc.setLoginfo(new LogInfo("a < b"));
		assertEquals("", parseValid(sc.toXML()).getDasTdvExchange().getLoginfo().newCursor().getTextValue());
	}

	/**
	 * Two models are set so the validities test can show that only the first one is taken.
	 */
	private static VehicleContext vehicleContext(SimpleFin fin) {
		VehicleContext vc = new VehicleContext();
		vc.setFin(fin);
		vc.setModelList("123001", "123002");
		vc.setModelRange("123");
		return vc;
	}

	private static DasTdvExchangeDocument parseValid(String xml) throws Exception {
		DasTdvExchangeDocument doc = DasTdvExchangeDocument.Factory.parse(xml);
		// Collected so a failing validation reports the schema errors together with the XML; the
		// message supplier runs only on failure.
		List<XmlError> errors = new ArrayList<XmlError>();
		assertTrue(doc.validate(new XmlOptions().setErrorListener(errors)), () -> errors + "\n" + xml);
		return doc;
	}
}
