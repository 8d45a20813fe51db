/*
 * Start argument holding the raw string when no menu URL is configured.
 */
package com.beltefen.indiaes.service.web;

public class StartWebAppWithSpk {

	private String spk;

	public StartWebAppWithSpk(String spk) {
		this.spk = spk;
	}

	public String getSpk() {
		return spk;
	}
}
