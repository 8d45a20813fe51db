package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.TextType;

/**
 * Java bean representing one <text> element of a search parameter TIPS TDV message: a text of a fault code as the
 * element's text.
 */
public class Text {

	/** Value */
	private String value;

	/**
	 * Constructor.
	 * 
	 * @param value Value.
	 */
	public Text(String value) {
		this.value = value;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Text[");
		buffer.append("value = ").append(value);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param text Apache XML bean.
	 */
	public void fillXmlBean(TextType text) {
		text.setStringValue(value);
	}
}
