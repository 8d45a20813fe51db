/*
 * Start argument carrying a complete URL for a web application service.
 */
package com.beltefen.indiaes.service.web;

public class StartWebAppWithUrl {

	private String startUri;

	public StartWebAppWithUrl(String startUri) {
		this.startUri = startUri;
	}

	public String getStartUri() {
		return startUri;
	}
}
