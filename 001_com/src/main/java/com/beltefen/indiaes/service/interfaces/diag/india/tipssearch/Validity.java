package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.beltefen.indiaes.common.util.StringToolkit;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.ValiditiesType;

/**
 * Java bean representing the validities of a search parameter TIPS TDV message.
 */
public class Validity {
	
	private String fin;
	
	private String vin;
	
	private String model;
	
	private String modelrange;
	
	private String modelrangeDesc;
	
	private String section;

	/**
	 * Constructor.
	 * Convenience constructor to set all values.
	 */
	public Validity(String fin, String vin, String model, String modelrange,
			String modelrangedesc, String section) {
		// The parameter order is fin, vin, model, modelrange, modelrangedesc, section. All are
		// strings, so a swapped argument compiles silently.
		this.fin = fin;
		this.model = model;
		this.modelrange = modelrange;
		this.modelrangeDesc = modelrangedesc;
		this.section = section;
		this.vin = vin;
	}

	/**
	 * Gets the fin.
	 * 
	 * @return fin
	 */
	public String getFin() {
		return fin;
	}

	/**
	 * Sets the fin.
	 * 
	 * @param fin the fin to set
	 */
	public void setFin(String fin) {
		this.fin = fin;
	}

	/**
	 * Gets the model.
	 * 
	 * @return model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * Sets the model.
	 * 
	 * @param model the model to set
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Gets the modelrange.
	 * 
	 * @return modelrange
	 */
	public String getModelrange() {
		return modelrange;
	}

	/**
	 * Sets the modelrange.
	 * 
	 * @param modelrange the modelrange to set
	 */
	public void setModelrange(String modelrange) {
		this.modelrange = modelrange;
	}

	/**
	 * Gets the modelrangeDesc.
	 * 
	 * @return modelrangeDesc
	 */
	public String getModelrangeDesc() {
		return modelrangeDesc;
	}

	/**
	 * Sets the modelrangeDesc.
	 * 
	 * @param modelrangeDesc the modelrangeDesc to set
	 */
	public void setModelrangeDesc(String modelrangeDesc) {
		this.modelrangeDesc = modelrangeDesc;
	}

	/**
	 * Gets the section.
	 * 
	 * @return section
	 */
	public String getSection() {
		return section;
	}

	/**
	 * Sets the section.
	 * 
	 * @param section the section to set
	 */
	public void setSection(String section) {
		this.section = section;
	}

	/**
	 * Gets the vin.
	 * 
	 * @return vin
	 */
	public String getVin() {
		return vin;
	}

	/**
	 * Sets the vin.
	 * 
	 * @param vin the vin to set
	 */
	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Validity[");

		buffer.append("fin = ").append(this.fin);
		buffer.append(", vin = ").append(this.vin);
		buffer.append(", model = ").append(this.model);
		buffer.append(", modelrange = ").append(this.modelrange);
		buffer.append(", modelrangeDesc = ").append(this.modelrangeDesc);
		buffer.append(", section = ").append(this.section);
		buffer.append("]");
		return buffer.toString();
	}
	
	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param validities Apache XML bean.
	 */
	public void fillXmlBean(ValiditiesType validities) {
		// Section is written on its own, whether or not an identifier below is written.
		if (StringToolkit.isNotEmpty(getSection())) {
			validities.setSection(getSection());
		}
		// At most one identifier is written: the first that StringToolkit.isNotEmpty accepts, in
		// the order fin, vin, model, modelrange, modelrangeDesc. For example, with fin empty, vin
		// "A" and model "B", only vin "A" is set. If all are empty, only the section can appear.
		if (StringToolkit.isNotEmpty(getFin())) {
			validities.setFin(getFin());
		} else if (StringToolkit.isNotEmpty(getVin())) {
			validities.setVin(getVin());
		} else 	if (StringToolkit.isNotEmpty(getModel())) {
			validities.setModel(getModel());
		} else 	if (StringToolkit.isNotEmpty(getModelrange())) {
			validities.setModelrange(getModelrange());
		} else if (StringToolkit.isNotEmpty(getModelrangeDesc())) {
			validities.setModelrangeDesc(getModelrangeDesc());
		}
	}
}
