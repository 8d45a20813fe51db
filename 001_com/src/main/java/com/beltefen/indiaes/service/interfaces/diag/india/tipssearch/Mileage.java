package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.MileageType;

/**
 * Java bean representing the <mileage> element of the status data of a search parameter TIPS TDV
 * message: the mileage with its unit.
 */
public class Mileage extends UnitValue<Integer> {

	/**
	 * Constructor.
	 * 
	 * @param unit Unit of the value.
	 * @param value Value.
	 */
	public Mileage(String unit, int value) {
		super(unit, value);
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param mileage Apache XML bean.
	 */
	public void fillXmlBean(MileageType mileage) {
		mileage.setIntValue(value);
		mileage.setUnit(unit);
	}
}
