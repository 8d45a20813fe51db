package com.beltefen.indiaes.iframe;

import java.util.Properties;

/**
 * Stand-in for an integration frame event: the properties it carries.
 */
public class XentryEvent {

	private final Properties properties;

	public XentryEvent(Properties properties) {
		this.properties = properties;
	}

	public Properties getProperties() {
		return properties;
	}
}
