package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.SymptomType;

/**
 * Java bean representing the <symptom> element of a search parameter TIPS TDV message: the TIPS
 * identifier of the symptom as the id attribute.
 */
public class Symptom {

	/** TIPS identifier of the symptom */
	private String id;

	/** Text of the symptom */
	private String text;

	/**
	 * Constructor; the symptom has no text.
	 * 
	 * @param id TIPS identifier of the symptom.
	 */
	public Symptom(String id) {
		this.id = id;
	}

	/**
	 * Gets the TIPS identifier.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Gets the text.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Symptom[");
		buffer.append("id = ").append(id);
		buffer.append(", text = ").append(text);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param symptom Apache XML bean.
	 */
	public void fillXmlBean(SymptomType symptom) {
		symptom.setId(getId());
	}
}
