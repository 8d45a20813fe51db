package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

/**
 * A value of the status data of a search parameter TIPS TDV message together with its unit. The
 * subclasses write it into their element: the value as the element value, the unit as the unit
 * attribute.
 */
abstract class UnitValue<T extends Number> {

	/** Unit of the value */
	protected String unit;

	/** Value */
	protected final T value;

	/**
	 * Constructor.
	 * 
	 * @param unit Unit of the value.
	 * @param value Value.
	 */
	UnitValue(String unit, T value) {
		this.unit = unit;
		this.value = value;
	}

	/**
	 * Sets the unit.
	 * 
	 * @param unit Unit to be set.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getSimpleName()).append("[");
		buffer.append("value = ").append(value);
		buffer.append(", unit = ").append(unit);
		buffer.append("]");
		return buffer.toString();
	}
}
