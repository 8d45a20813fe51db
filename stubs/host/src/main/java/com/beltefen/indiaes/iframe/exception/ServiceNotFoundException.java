package com.beltefen.indiaes.iframe.exception;

/**
 * Stand-in for the integration frame's exception for a service name nothing is registered under.
 */
public class ServiceNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceNotFoundException(String serviceName) {
		super("Service not found: " + serviceName);
	}
}
