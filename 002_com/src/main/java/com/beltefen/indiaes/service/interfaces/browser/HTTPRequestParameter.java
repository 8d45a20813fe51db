/*
 * Immutable name/value pair: both final fields are set once by the constructor, with no checks on
 * null or content.
 */
package com.beltefen.indiaes.service.interfaces.browser;

/**
 * One name/value pair of an {@link HTTPRequest}.
 */
public class HTTPRequestParameter {

	private final String name;

	private final String value;

	public HTTPRequestParameter(final String name, final String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
