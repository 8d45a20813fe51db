package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.RuntimeInfoType;

/**
 * Runtime data of one ECU, written into a RuntimeInfoType. All fields are optional strings.
 */
public class RuntimeInfo {

	private String partNo;

	private String hwVersion;

	private String swVersion;

	private String diagVersion;

	private String flashNo;

	private String serialNo;

	/**
	 * Constructor
	 * 
	 * @param partno
	 * @param hwversion
	 * @param swversion
	 * @param diagversion
	 * @param flashno
	 * @param serialno
	 */
	public RuntimeInfo(String partno, String hwversion, String swversion, String diagversion, String flashno, String serialno) {
		// All six parameters are strings, so swapping two arguments at a call site compiles
		// without warning. The order is part number, hardware version, software version, diag
		// version, flash number, serial number.
		super();
		diagVersion = diagversion;
		flashNo = flashno;
		hwVersion = hwversion;
		partNo = partno;
		serialNo = serialno;
		swVersion = swversion;
	}

	/**
	 * @return Returns the diagVersion.
	 */
	public String getDiagVersion() {
		return diagVersion;
	}

	/**
	 * @param diagVersion
	 *            The diagVersion to set.
	 */
	public void setDiagVersion(String diagVersion) {
		this.diagVersion = diagVersion;
	}

	/**
	 * @return Returns the flashNo.
	 */
	public String getFlashNo() {
		return flashNo;
	}

	/**
	 * @param flashNo
	 *            The flashNo to set.
	 */
	public void setFlashNo(String flashNo) {
		this.flashNo = flashNo;
	}

	/**
	 * @return Returns the hwVersion.
	 */
	public String getHwVersion() {
		return hwVersion;
	}

	/**
	 * @param hwVersion
	 *            The hwVersion to set.
	 */
	public void setHwVersion(String hwVersion) {
		this.hwVersion = hwVersion;
	}

	/**
	 * @return Returns the partNo.
	 */
	public String getPartNo() {
		return partNo;
	}

	/**
	 * @param partNo
	 *            The partNo to set.
	 */
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	/**
	 * @return Returns the serialNo.
	 */
	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * @param serialNo
	 *            The serialNo to set.
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * @return Returns the swVersion.
	 */
	public String getSwVersion() {
		return swVersion;
	}

	/**
	 * @param swVersion
	 *            The swVersion to set.
	 */
	public void setSwVersion(String swVersion) {
		this.swVersion = swVersion;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("RuntimeInfo[");
		buffer.append("partNo = ").append(partNo);
		buffer.append(", hwVersion = ").append(hwVersion);
		buffer.append(", swVersion = ").append(swVersion);
		buffer.append(", diagVersion = ").append(diagVersion);
		buffer.append(", flashNo = ").append(flashNo);
		buffer.append(", serialNo = ").append(serialNo);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * @param runtimeInfo
	 */
	public void fillXmlBean(RuntimeInfoType runtimeInfo) {
		// Each field is set only when it is non-null. An empty string is still written, as an
		// empty value.
		if (getPartNo() != null) {
			runtimeInfo.setPartNo(getPartNo());
		}
		if (getHwVersion() != null) {
			runtimeInfo.setHwVersion(getHwVersion());
		}
		if (getSwVersion() != null) {
			runtimeInfo.setSwVersion(getSwVersion());
		}
		if (getDiagVersion() != null) {
			runtimeInfo.setDiagVersion(getDiagVersion());
		}
		if (getFlashNo() != null) {
			runtimeInfo.setFlashNo(getFlashNo());
		}
		if (getSerialNo() != null) {
			runtimeInfo.setSerialNo(getSerialNo());
		}
	}
}
