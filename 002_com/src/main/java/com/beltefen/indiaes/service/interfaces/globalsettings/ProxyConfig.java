package com.beltefen.indiaes.service.interfaces.globalsettings;

/**
 * The proxy an application's requests go through.
 */
public class ProxyConfig {

	private final String host;

	private final int port;

	public ProxyConfig(final String host, final int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * @return the proxy address as host:port
	 */
	public String getAddress() {
		return host + ":" + port;
	}
}
