package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.MotorspeedType;

/**
 * Java bean representing the <motorspeed> element of the status data of a search parameter TIPS TDV
 * message: the motor speed with its unit.
 */
public class Motorspeed extends UnitValue<Integer> {

	/**
	 * Constructor.
	 * 
	 * @param unit Unit of the value.
	 * @param value Value.
	 */
	public Motorspeed(String unit, int value) {
		super(unit, value);
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param motorspeed Apache XML bean.
	 */
	public void fillXmlBean(MotorspeedType motorspeed) {
		motorspeed.setIntValue(value);
		motorspeed.setUnit(unit);
	}
}
