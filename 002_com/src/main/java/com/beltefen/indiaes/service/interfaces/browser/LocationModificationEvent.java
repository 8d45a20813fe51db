/*
 * Event that carries a proposed location and the HttpService it came from; a handler may veto it
 * with blockModification, and subclasses decide in refreshOriginator how the originator loads a
 * new URL.
 */
package com.beltefen.indiaes.service.interfaces.browser;

import com.beltefen.indiaes.service.interfaces.HttpService;

public abstract class LocationModificationEvent {

	private HttpService originator;
	private String location;
	private boolean doit;

	public LocationModificationEvent(final HttpService in, final String location) {
		this.originator = in;
		this.location = location;
		// Starts allowed, and only blockModification clears it.
		this.doit = true;
	}

	public void blockModification() {
		doit = false;
	}

	public boolean isAllowed() {
		return doit;
	}

	public String getLocation() {
		return this.location;
	}

	public HttpService getOriginator() {
		return originator;
	}

	/**
	 * Refreshes the originator service with the new URL.
	 * @param newLocation
	 */
	public abstract void refreshOriginator(final String newLocation);

}
