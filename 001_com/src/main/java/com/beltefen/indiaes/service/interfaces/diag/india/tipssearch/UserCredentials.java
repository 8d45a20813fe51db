package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.pelrelix.ds.gradex.service.tips.xmlBeans.UserCredentialsType;

/**
 * Java bean representing the <userCredentials> element of a search parameter TIPS TDV message:
 * the id of the user as its userId element.
 */
public class UserCredentials {

	/** Id of the user */
	private String userId;

	/**
	 * Constructor.
	 * 
	 * @param userId Id of the user.
	 */
	public UserCredentials(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("UserCredentials[");
		buffer.append("userId = ").append(userId);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Fill an Apache XML bean with data contained in this.
	 * 
	 * @param userCredentials Apache XML bean.
	 */
	public void fillXmlBean(UserCredentialsType userCredentials) {
		userCredentials.setUserId(userId);
	}
}
