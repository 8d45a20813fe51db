package com.beltefen.indiaes.service.interfaces.defaultplugin;

/**
 * Xentry-Plug-In providing synchronized states.
 * 
 */
public abstract class StatefulXentryPlugin extends DefaultXentryPlugin {

	/** State "not authenticated" - means: currently no session is started for this plug-in. */
	public static final byte NOT_AUTHENTICATED = 0x0000;

	/** State "authenticated" - means: currently a session is started for this plug-in. */
	public static final byte AUTHENTICATED = 0x0001;

	/** Current authentication state for this plug-in, based on the start of a PluginSession. */
	private byte state;

	/**
	 * @return the current authentication state of this plug-in.
	 */
	public final synchronized byte getState() {
		// Both accessors lock on the instance, so a read sees the latest value set by any thread.
		// The state starts at NOT_AUTHENTICATED, the byte default 0.
		return state;
	}

	/**
	 * Sets the current authentication state of the plug-in.
	 * 
	 * @param state
	 *            the state to set.
	 */
	public final synchronized void setState(byte state) {
		// Any byte value is accepted, not only the two constants.
		this.state = state;
	}

}
