package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.BatteryVoltageType;

/**
 * Java bean representing the <batteryvoltage> element of the status data of a search parameter TIPS TDV
 * message: the battery voltage with its unit.
 */
public class BatteryVoltage extends UnitValue<Double> {

	/**
	 * Constructor.
	 * 
	 * @param unit Unit of the value.
	 * @param value Value.
	 */
	public BatteryVoltage(String unit, double value) {
		super(unit, value);
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param batteryvoltage Apache XML bean.
	 */
	public void fillXmlBean(BatteryVoltageType batteryvoltage) {
		batteryvoltage.setDoubleValue(value);
		batteryvoltage.setUnit(unit);
	}
}
