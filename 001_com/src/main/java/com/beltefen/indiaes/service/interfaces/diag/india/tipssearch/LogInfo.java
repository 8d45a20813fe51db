/*
 * Holds a log text and copies it into an XML bean by parsing it as markup. A parse failure is
 * logged rather than thrown. isEmpty lets the search context skip writing the log element when
 * there is no text.
 */
package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeType;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public class LogInfo {

	private String loginfo;

	/**
	 * Constructor
	 * 
	 * @param loginfo
	 */
	public LogInfo(String loginfo) {
		super();
		this.loginfo = loginfo;
	}

	/**
	 * @return Returns the log.
	 */
	public String getLoginfo() {
		return loginfo;
	}

	/**
	 * @param loginfo
	 *            The log to set.
	 */
	public void setLoginfo(String loginfo) {
		this.loginfo = loginfo;
	}

	/**
	 * @return true if the log info is empty
	 */
	public boolean isEmpty() {
		return StringUtilities.isEmptyString(loginfo);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("LogInfo[");
		buffer.append("loginfo = ").append(loginfo);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * @param loginfoObj
	 */
	public void fillXmlBean(DasTdvExchangeType.Loginfo loginfoObj) {
		try {
			XmlOptions xmlOptions = new XmlOptions();
			// A null replacement drops the wrapper's document element on load, so only its content
			// is kept.
			xmlOptions.setLoadReplaceDocumentElement(null);
			// The temporary root element lets text with several top-level elements, or with no
			// elements at all, parse as one well-formed document.
			XmlObject xmlObject = XmlObject.Factory.parse("<rootElement>" + getLoginfo() + "</rootElement>", xmlOptions);
			loginfoObj.set(xmlObject);
		} catch (XmlException e) {
			// The bean is left as it was; callers get no exception.
			ApplicationLogger.getLogger(LogInfo.class).error("XENTRY.WEBCORE.0001", "Error while seting value of log info.", e);
		}
	}

}
