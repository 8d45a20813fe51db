package com.beltefen.indiaes.iframe.commmode;

/**
 * Stand-in for the integration frame's connection modes, named in its mode events.
 */
public enum ConnectionMode {

	ONLINE,

	OFFLINE;

	/**
	 * @return the mode of that name, or null for null or an unknown name.
	 */
	public static ConnectionMode valueOfByName(String name) {
		for (ConnectionMode mode : values()) {
			if (mode.name().equals(name)) {
				return mode;
			}
		}
		return null;
	}
}
