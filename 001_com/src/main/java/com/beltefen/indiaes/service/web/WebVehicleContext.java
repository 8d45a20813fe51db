package com.beltefen.indiaes.service.web;

import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.pelrelix.ds.util.ApplicationLogger;

import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The vehicle context as the web applications get it: an XML document with one element per
 * known value, its schema location taken from the system settings.
 */
public class WebVehicleContext {

	private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(WebVehicleContext.class);

	private final VehicleContext vehicleContext;

	/**
	 * @param vehicleContext the vehicle context, or null for none (an empty document).
	 */
	public WebVehicleContext(VehicleContext vehicleContext) {
		this.vehicleContext = vehicleContext;
	}

	/**
	 * Values that are null are left out. Without a configured schema location, or without the
	 * settings service, the root element carries no schema location.
	 * 
	 * @return the vehicle context as XML.
	 */
	public String toXml() {
		StringWriter out = new StringWriter();
		try {
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
			xml.writeStartDocument("UTF-8", "1.0");
			xml.writeStartElement("vehicleContext");
			String schemaLocation = getSchemaLocation();
			if (schemaLocation != null && schemaLocation.length() > 0) {
				xml.writeNamespace("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
				xml.writeAttribute("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "noNamespaceSchemaLocation", schemaLocation);
			}
			VehicleContext vc = vehicleContext;
			if (vc != null) {
				writeElement(xml, "fin", vc.getFin() == null ? null : vc.getFin().getFinValue());
				writeElement(xml, "brand", vc.getBrand());
				writeElement(xml, "productGroup", vc.getProductGroup());
				writeElement(xml, "modelRange", vc.getModelRange());
				writeElement(xml, "modelRangeName", vc.getModelRangeName());
				writeElements(xml, "model", vc.getModelList());
				writeElements(xml, "engineModel", vc.getEngineModel());
				writeElements(xml, "gearModel", vc.getGearModel());
				writeElement(xml, "cabinModel", vc.getCabinModel());
			}
			xml.writeEndElement();
			xml.writeEndDocument();
			xml.close();
		} catch (XMLStreamException e) {
			LOGGER.error("XENTRY.WEBCORE.0000", "Error while writing the vehicle context as XML.", e);
		}
		return out.toString();
	}

	private static void writeElements(XMLStreamWriter xml, String name, String[] values) throws XMLStreamException {
		if (values != null) {
			for (String value : values) {
				writeElement(xml, name, value);
			}
		}
	}

	private static void writeElement(XMLStreamWriter xml, String name, String value) throws XMLStreamException {
		if (value != null) {
			xml.writeStartElement(name);
			xml.writeCharacters(value);
			xml.writeEndElement();
		}
	}

	private static String getSchemaLocation() {
		try {
			return Xentry2WebUtilities.getVehicleContextSchemaLocation();
		} catch (WebServiceException e) {
			LOGGER.error("XENTRY.WEBCORE.0000", "Schema location of the vehicle context not available.", e);
			return null;
		}
	}
}
