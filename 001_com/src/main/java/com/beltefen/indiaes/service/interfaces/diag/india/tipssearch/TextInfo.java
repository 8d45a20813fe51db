package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.UsageListType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.UsageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Java bean representing the textinfos of a search parameter TIPS TDV message.
 */
public class TextInfo {
	
	/**
	 * Ties each usage to its matching XML bean constant, so callers never handle the XML bean enum
	 * directly.
	 */
	public enum UsageTypeEnum{

		CAUSE(UsageType.CAUSE),
		
		REMEDY(UsageType.REMEDY),
		
		COMPLAINT(UsageType.COMPLAINT),
		
		PARTS(UsageType.PARTS),
		
		TITLE(UsageType.TITLE),
		
		SYMPTOMS(UsageType.SYMPTOMS),
		
		CODE(UsageType.CODE),
		
		REFERENCE(UsageType.REFERENCE),
		
		DAMAGECODE(UsageType.DAMAGECODE);		
		
		private final UsageType.Enum type;
		
		UsageTypeEnum(UsageType.Enum type) {
			this.type = type;
		}
		
		UsageType.Enum getType() {
			return type;
		}
	}
	
	/** Usage */
	private UsageTypeEnum usage;
	
	/** Value of the text info */
	private String value;
	
	/**
	 * Neither argument is checked here. A null usage fails only later, when fillXmlBean reads it.
	 */
	public TextInfo(UsageTypeEnum usage, String value) {
		this.usage = usage;
		this.value = value;
	}
	
	/**
	 * Gets the usage.
	 * 
	 * @return Usage as object of {@link UsageTypeEnum}.
	 */
	public UsageTypeEnum getUsage() {
		return usage;
	}
	
	/**
	 * Sets the usage.
	 * 
	 * @param usage Usage to set.
	 */
	public void setUsage(UsageTypeEnum usage) {
		this.usage = usage;
	}
	
	/**
	 * Returns the usage as an enum of {@link UsageType}.
	 * 
	 * @return Usage as an enum of {@link UsageType}.
	 */
	private UsageType.Enum getXmlUsage() {
		// Throws NullPointerException when usage is null.
		return usage.getType();
	}
	
	/**
	 * Returns the usages as an enum of {@link UsageListType}.
	 * 
	 * @return Usages as an enum of {@link UsageListType}.
	 */
	private UsageListType getXmlUsages() {
		// The XML usage attribute is a list type, but a text info has one usage. The list
		// therefore always holds exactly one entry.
		UsageListType usages = UsageListType.Factory.newInstance();
		List<UsageType.Enum> list = new ArrayList<UsageType.Enum>(1);
		list.add(getXmlUsage());
		usages.setListValue(list);
		return usages;
	}
	
	/**
	 * Gets the value.
	 * 
	 * @return Value.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Sets the value.
	 * 
	 * @param value Value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("TextInfo[");
		buffer.append("usage = ").append(usage);
		buffer.append(", value = ").append(value);
		buffer.append("]");
		return buffer.toString();
	}
	
	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param textinfo Apache XML bean.
	 */
	public void fillXmlBean(DasTdvExchangeType.Textinfo textinfo) {
		// The usage list is set first and the text value second. A null value is passed through
		// unchanged.
		textinfo.xsetUsage(getXmlUsages());
		textinfo.setStringValue(getValue());
	}
}
