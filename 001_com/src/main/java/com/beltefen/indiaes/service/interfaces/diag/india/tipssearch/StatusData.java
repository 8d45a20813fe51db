package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.StatusDataType;

/**
 * Java bean representing the <statusData> element of a search parameter TIPS TDV message.
 */
public class StatusData {
	
	/** Mileage */
	private Mileage mileage;

	/** Velocity */
	private Velocity velocity;

	/** Motor speed */
	private Motorspeed motorspeed;
	
	/** Battery voltage */
	private BatteryVoltage batteryvoltage;
	
	/**
	 * Constructor.
	 */
	public StatusData() {
		// All four parts start unset, so fillXmlBean on this instance adds no child elements.
		this(null, null, null, null);
	}
	
	/**
	 * Constructor.
	 */
	public StatusData(Mileage mileage, 
					  Velocity velocity,
					  BatteryVoltage  batteryvoltage,
					  Motorspeed motorspeed) {
		// The parameter order is mileage, velocity, battery voltage, motor speed. This differs
		// from the field order, so callers must pass battery voltage third.
		this.batteryvoltage = batteryvoltage;
		this.mileage = mileage;
		this.motorspeed = motorspeed;
		this.velocity = velocity;
	}

	/**
	 * Gets the Battery Voltage.
	 */
	public BatteryVoltage getBatteryvoltage() {
		return batteryvoltage;
	}

	/**
	 * Sets the Battery Voltage.
	 * 
	 * @param batteryvoltage Battery Voltage to be set.
	 */
	public void setBatteryvoltage(BatteryVoltage  batteryvoltage) {
		this.batteryvoltage = batteryvoltage;
	}

	/**
	 * Gets the mileage.
	 */
	public Mileage getMileage() {
		return mileage;
	}

	/**
	 * Sets the mileage.
	 * 
	 * @param mileage Mileage to be set.
	 */
	public void setMileage(Mileage mileage) {
		this.mileage = mileage;
	}

	/**
	 * Gets the motor speed.
	 */
	public Motorspeed  getMotorspeed() {
		return motorspeed;
	}

	/**
	 * Sets the motor speed.
	 * 
	 * @param motorspeed Motor speed to be set.
	 */
	public void setMotorspeed(Motorspeed motorspeed) {
		this.motorspeed = motorspeed;
	}

	/**
	 * Gets the velocity.
	 */
	public Velocity getVelocity() {
		return velocity;
	}

	/**
	 * Sets the velocity.
	 * 
	 * @param velocity Velocity to be set.
	 */
	public void setVelocity(Velocity velocity) {
		this.velocity = velocity;
	}
	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		// Parts that are not set print as "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("StatusData[");

		buffer.append("mileage = ").append(this.mileage);
		buffer.append(", velocity = ").append(this.velocity);
		buffer.append(", motorspeed = ").append(this.motorspeed);
		buffer.append(", batteryvoltage = ").append(this.batteryvoltage);
		
		buffer.append("]");
		return buffer.toString();
	}
	
	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param statusData Apache XML bean.
	 */
	public void fillXmlBean(StatusDataType statusData) {
		// A child element is added only for a part that is set, so an unset part is left out of
		// the XML rather than written empty. Elements are appended in the order mileage, velocity,
		// motor speed, battery voltage.
		if (getMileage() != null) {
			getMileage().fillXmlBean(statusData.addNewMileage());
		}
		if (getVelocity() != null) {
			getVelocity().fillXmlBean(statusData.addNewVelocity());
		}
		if (getMotorspeed() != null) {
			getMotorspeed().fillXmlBean(statusData.addNewMotorspeed());
		}
		if (getBatteryvoltage() != null) {
			getBatteryvoltage().fillXmlBean(statusData.addNewBatteryvoltage());
		}
	}
}
