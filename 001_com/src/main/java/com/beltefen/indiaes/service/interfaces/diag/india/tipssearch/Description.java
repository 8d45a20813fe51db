package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.DescriptionType;

/**
 * Java bean representing one <description> element of a search parameter TIPS TDV message: a description of an ECU as the
 * element's text.
 */
public class Description {

	/** Value */
	private String value;

	/**
	 * Constructor.
	 * 
	 * @param value Value.
	 */
	public Description(String value) {
		this.value = value;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Description[");
		buffer.append("value = ").append(value);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param description Apache XML bean.
	 */
	public void fillXmlBean(DescriptionType description) {
		description.setStringValue(value);
	}
}
