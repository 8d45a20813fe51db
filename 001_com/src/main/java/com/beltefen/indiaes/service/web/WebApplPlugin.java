/*
 * Builds a URL from a command string, may throw WebServiceException, and exposes an integer
 * application id.
 */
package com.beltefen.indiaes.service.web;

public interface WebApplPlugin {

	String buildUrl(String strCmd) throws WebServiceException;

	int getAppID();
}
