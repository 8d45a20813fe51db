package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasNameType;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.ECUType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Search data for one control unit, written into an ECUType by fillXmlBean. The string fields
 * start as empty strings, but the first constructor replaces them with its arguments, including
 * null.
 */
public class Ecu {

	private int id;

	private String shortName = "";

	private String dasName = "";

	private String diogName = "";

	private List<Description> descriptions;

	private RuntimeInfo runtimeInfo;

	private List<Faultcode> faultcodes;

	/**
	 * Constructor
	 * 
	 * @param id
	 * @param shortname
	 * @param dasname
	 * @param diogname
	 * @param descriptions
	 * @param runtimeInfo
	 * @param faultcodes
	 */
	public Ecu(int id, String shortname, String dasname, String diogname, ArrayList<Description> descriptions, RuntimeInfo runtimeInfo, List<Faultcode> faultcodes) {
		super();
		this.id = id;
		shortName = shortname;
		diogName = diogname;
		dasName = dasname;
		this.descriptions = descriptions;
		this.runtimeInfo = runtimeInfo;
		this.faultcodes = faultcodes;
	}

	/**
	 * Constructor; the diogName is set to the short name.
	 * 
	 * @param id
	 * @param shortname
	 * @param faultcodes
	 */
	public Ecu(int id, String shortname, List<Faultcode> faultcodes) {
		super();
		this.id = id;
		shortName = shortname;
		// dasName keeps its empty-string default here, and descriptions and runtimeInfo stay null.
		// fillXmlBean then writes an empty DAS name and an empty runtime info element.
		diogName = shortname;
		this.faultcodes = faultcodes;
	}

	/**
	 * @return Returns the dasName.
	 */
	public String getDasName() {
		return dasName;
	}

	/**
	 * @param dasName
	 *            The name to set.
	 */
	public void setDasName(String dasName) {
		this.dasName = dasName;
	}

	/**
	 * @return Returns the descriptions.
	 */
	public List<Description> getDescriptions() {
		return descriptions;
	}

	/**
	 * @param descriptions
	 *            The descriptions to set.
	 */
	public void setDescriptions(List<Description> descriptions) {
		this.descriptions = descriptions;
	}

	/**
	 * @return Returns the diogName.
	 */
	public String getDiogName() {
		return diogName;
	}

	/**
	 * @param diogName
	 *            The diogName to set.
	 */
	public void setDiogName(String diogName) {
		this.diogName = diogName;
	}

	/**
	 * @return Returns the faultcodes.
	 */
	public List<Faultcode> getFaultcodes() {
		return faultcodes;
	}

	/**
	 * @param faultcodes
	 *            The faultcodes to set.
	 */
	public void setFaultcodes(List<Faultcode> faultcodes) {
		this.faultcodes = faultcodes;
	}

	/**
	 * @return Returns the runtimeInfo.
	 */
	public RuntimeInfo getRuntimeInfo() {
		return runtimeInfo;
	}

	/**
	 * @param runtimeInfo
	 *            The runtimeInfo to set.
	 */
	public void setRuntimeInfo(RuntimeInfo runtimeInfo) {
		this.runtimeInfo = runtimeInfo;
	}

	/**
	 * @return Returns the shortName.
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * @param shortName
	 *            The shortName to set.
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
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
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Ecu[");
		buffer.append("id = ").append(id);
		buffer.append(", shortName = ").append(shortName);
		buffer.append(", dasName = ").append(dasName);
		buffer.append(", diogName = ").append(diogName);
		buffer.append(", descriptions = ").append(descriptions);
		buffer.append(", runtimeInfo = ").append(runtimeInfo);
		buffer.append(", faultcodes = ").append(faultcodes);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * @param ecu
	 */
	public void fillXmlBean(ECUType ecu) {
		ecu.setId(BigInteger.valueOf(getId()));
		if (getShortName() != null) {
			ecu.setShortName(getShortName());
		}
		// A null DAS name still produces the element, as an empty DasNameType. A null short name
		// or diogName leaves its element unset.
		if (getDasName() != null) {
			ecu.setDasName(getDasName());
		} else {
			ecu.xsetDasName(DasNameType.Factory.newInstance());
		}
		if (getDiogName() != null) {
			ecu.setDiogName(getDiogName());
		}
		// A null list adds no description elements. Otherwise each entry adds one, in list order.
		if (getDescriptions() != null) {
			Iterator descriptions2 = getDescriptions().iterator();
			while (descriptions2.hasNext()) {
				Description currentDesc = (Description) descriptions2.next();
				currentDesc.fillXmlBean(ecu.addNewDescription());
			}
		}
		// The runtime info element is always added. Without a RuntimeInfo it stays empty.
		if (getRuntimeInfo() != null) {
			getRuntimeInfo().fillXmlBean(ecu.addNewRuntimeInfo());
		} else {
			ecu.addNewRuntimeInfo();
		}
		// Fault codes follow the same rule as descriptions: none for a null list, one per entry
		// otherwise.
		if (getFaultcodes() != null) {
			Iterator faultcodes2 = getFaultcodes().iterator();
			while (faultcodes2.hasNext()) {
				Faultcode currentFc = (Faultcode) faultcodes2.next();
				currentFc.fillXmlBean(ecu.addNewFaultcode());
			}
		}
	}

}
