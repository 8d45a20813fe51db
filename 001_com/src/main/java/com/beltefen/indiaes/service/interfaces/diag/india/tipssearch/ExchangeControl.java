package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.ExchangeControlType;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

/**
 * Transfer status header of the exchange document. The timestamp is cloned on every way in and
 * out, so later changes to a caller's Date never reach the stored one.
 */
public class ExchangeControl {

	private Date timestamp;
	private String senderId;
	private int statuscode;
	private String statustext;

	/**
	 * Constructor
	 * 
	 * @param senderId
	 * @param statuscode
	 * @param statustext
	 * @param timestamp
	 */
	public ExchangeControl(String senderId, int statuscode, String statustext, Date timestamp) {
		super();
		this.senderId = senderId;
		this.statuscode = statuscode;
		this.statustext = statustext;
		// A null timestamp fails here with a NullPointerException, as it does in setTimestamp.
		this.timestamp = (Date) timestamp.clone();
	}

	/**
	 * @return Returns the senderId.
	 */
	public String getSenderId() {
		return senderId;
	}

	/**
	 * @param senderId
	 *            The senderId to set.
	 */
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	/**
	 * @return Returns the statuscode.
	 */
	public int getStatuscode() {
		return statuscode;
	}

	/**
	 * @param statuscode
	 *            The statuscode to set.
	 */
	public void setStatuscode(int statuscode) {
		this.statuscode = statuscode;
	}

	/**
	 * @return Returns the statustext.
	 */
	public String getStatustext() {
		return statustext;
	}

	/**
	 * @param statustext
	 *            The statustext to set.
	 */
	public void setStatustext(String statustext) {
		this.statustext = statustext;
	}

	/**
	 * @return Returns the timestamp.
	 */
	public Date getTimestamp() {
		return (Date) timestamp.clone();
	}

	/**
	 * @param timestamp
	 *            The timestamp to set.
	 */
	public void setTimestamp(Date timestamp) {
		this.timestamp = (Date) timestamp.clone();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("ExchangeControl[");
		buffer.append("timestamp = ").append(timestamp);
		buffer.append(", senderId = ").append(senderId);
		buffer.append(", statuscode = ").append(statuscode);
		buffer.append(", statustext = ").append(statustext);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * 
	 * @param ect
	 */
	public void fillXmlBean(ExchangeControlType ect) {
		// The Calendar takes the JVM default time zone. Only the instant comes from the stored
		// timestamp.
		Calendar c = Calendar.getInstance();
		c.setTime(getTimestamp());
		ect.setTimestamp(c);
		ect.setSenderId(getSenderId());
		ect.setStatuscode(BigInteger.valueOf(getStatuscode()));
		ect.setStatustext(getStatustext());
	}

	/**
	 * @return An ExchangeControl object with the data which are valid in India.
	 */
	public static ExchangeControl getIndiaExchanceControl() {
		// A new object is built on each call, stamped with the current time.
		return new ExchangeControl("INDIA", 1, "request", new Date());
	}

}
