package com.beltefen.indiaes.service.interfaces.globalsettings;

/**
 * Mutable holder for one server's connection settings. No field is checked, so any value,
 * including null, is stored as given. The port stays a string and is never parsed here.
 */
public class ServerConfig {
	
	private String address;
	private String port;
	private boolean useProxy;
	private boolean useSSL;
	
	private String pingURL;

	public ServerConfig(String aAddress, String aPort, String aPingUrl,
		boolean aUseProxy, boolean aUseSSL) {
		address = aAddress;
		pingURL = aPingUrl;
		port = aPort;
		useProxy = aUseProxy;
		useSSL = aUseSSL;
	}

	/**
	 * @return Returns the address.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            The address to set.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return Returns the pingURL.
	 */
	public String getPingURL() {
		return pingURL;
	}

	/**
	 * @param pingURL
	 *            The pingURL to set.
	 */
	public void setPingURL(String pingURL) {
		this.pingURL = pingURL;
	}

	/**
	 * @return Returns the port.
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @param port
	 *            The port to set.
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * @return Returns the useProxy.
	 */
	public boolean isUseProxy() {
		return useProxy;
	}

	/**
	 * @param useProxy
	 *            The useProxy to set.
	 */
	public void setUseProxy(boolean useProxy) {
		this.useProxy = useProxy;
	}

	/**
	 * @return Returns the useSSL.
	 */
	public boolean isUseSSL() {
		return useSSL;
	}

	/**
	 * @param useSSL
	 *            The useSSL to set.
	 */
	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	@Override
	public String toString() {
		// Prints every field in a fixed order. Null fields print as "null", so the output never
		// fails on missing values.
		StringBuffer retVal = new StringBuffer();

		retVal.append("ServerConfig[");

		retVal.append("address = ").append(this.address);
		retVal.append(", port = ").append(this.port);
		retVal.append(", useProxy = ").append(this.useProxy);
		retVal.append(", useSSL = ").append(this.useSSL);
		retVal.append(", pingURL = ").append(this.pingURL);

		retVal.append("]");

		return retVal.toString();
	}

}
