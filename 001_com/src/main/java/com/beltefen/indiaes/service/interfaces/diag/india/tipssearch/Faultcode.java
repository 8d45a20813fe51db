package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.beltefen.indiaes.common.util.StringToolkit;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.FCTypeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.FaultCodeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.StatusType;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * One fault code of an ECU, written into a FaultCodeType by fillXmlBean.
 */
public class Faultcode {

	private int id;

	private String code;

	private String type;

	private String validtext;

	private String status;

	private List<Text> texts;

	/**
	 * Constructor
	 * 
	 * @param id
	 * @param code
	 * @param status
	 * @param texts
	 * @param type
	 * @param validtext
	 */
	public Faultcode(int id, String code, String status, List<Text> texts, String type, String validtext) {
		super();
		this.id = id;
		this.code = code;
		this.status = status;
		this.texts = texts;
		this.type = type;
		this.validtext = validtext;
	}

	/**
	 * Constructor
	 * 
	 * @param id
	 * @param code
	 * @param status
	 * @param type
	 * @attention Faultcode without text and validtext!
	 */
	public Faultcode(int id, String code, String status, String type) {
		// texts and validtext stay null, so fillXmlBean writes neither text elements nor a
		// validtext.
		super();
		this.id = id;
		this.code = code;
		this.status = status;
		this.type = type;
	}

	/**
	 * @return Returns the code.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 *            The code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return Returns the validtext.
	 */
	public String getValidtext() {
		return validtext;
	}

	/**
	 * @param validtext
	 *            The validtext to set.
	 */
	public void setValidtext(String validtext) {
		this.validtext = validtext;
	}

	/**
	 * @return Returns the texts.
	 */
	public List<Text> getTexts() {
		return texts;
	}

	/**
	 * @param texts
	 *            The texts to set.
	 */
	public void setTexts(List<Text> texts) {
		this.texts = texts;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Faultcode[");
		buffer.append("id = ").append(id);
		buffer.append(", code = ").append(code);
		buffer.append(", type = ").append(type);
		buffer.append(", validtext = ").append(validtext);
		buffer.append(", status = ").append(status);
		buffer.append(", texts = ").append(texts);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * @param faultcode
	 */
	public void fillXmlBean(FaultCodeType faultcode) {
		faultcode.setId(BigInteger.valueOf(getId()));
		// The code is set even when it is null or empty, while the other string fields are checked
		// first.
		faultcode.setCode(getCode());
		// When StringToolkit.isNotEmpty rejects the type, an empty FCTypeType is written, so the
		// type element is present either way.
		if (StringToolkit.isNotEmpty(getType())) {
			faultcode.setType(getType());
		} else {
			faultcode.xsetType(FCTypeType.Factory.newInstance());
		}
		// validtext and status are simply left unset when rejected. The status string is turned
		// into a StatusType value before it is set.
		if (StringToolkit.isNotEmpty(getValidtext())) {
			faultcode.setValidtext(getValidtext());
		}
		if (StringToolkit.isNotEmpty(getStatus())) {
			faultcode.setStatus(StatusType.Factory.newValue(getStatus()));
		}
		// Null texts add no text elements. Otherwise each entry adds one, in list order.
		if (getTexts() != null) {
			Iterator texts2 = getTexts().iterator();
			while (texts2.hasNext()) {
				Text currentText = (Text) texts2.next();
				currentText.fillXmlBean(faultcode.addNewText());
			}
		}
	}

}
