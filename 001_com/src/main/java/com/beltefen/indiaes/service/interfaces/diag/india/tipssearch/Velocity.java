package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.VelocityType;

/**
 * Java bean representing the <velocity> element of the status data of a search parameter TIPS TDV
 * message: the velocity with its unit.
 */
public class Velocity extends UnitValue<Integer> {

	/**
	 * Constructor.
	 * 
	 * @param unit Unit of the value.
	 * @param value Value.
	 */
	public Velocity(String unit, int value) {
		super(unit, value);
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param velocity Apache XML bean.
	 */
	public void fillXmlBean(VelocityType velocity) {
		velocity.setIntValue(value);
		velocity.setUnit(unit);
	}
}
