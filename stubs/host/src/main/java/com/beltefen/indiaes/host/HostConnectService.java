package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.commmode.ConnectionMode;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalConnectService;

import java.util.Properties;

import org.xml.sax.Attributes;

/**
 * Stand-in for the host's connect service: the online state the host sets; a change is announced
 * to the frame as a mode event.
 */
public class HostConnectService implements GlobalConnectService {

	private volatile boolean online;

	public HostConnectService(boolean online) {
		this.online = online;
	}

	/** Whether the system is online; the stand-in cannot go online by itself. */
	@Override
	public boolean ensureOnlineState() {
		return online;
	}

	/** Sets the online state and fires "#EVENT:MODE(CHANGED)" with the new mode in "#ATTR:MODE(NEW)". */
	public void setOnline(boolean online) {
		this.online = online;
		Properties properties = new Properties();
		properties.setProperty("#ATTR:MODE(NEW)", (online ? ConnectionMode.ONLINE : ConnectionMode.OFFLINE).name());
		IntegrationFrameManager.getInstance().fireEvent("#EVENT:MODE(CHANGED)", properties);
	}

	// --- the host's lifecycle calls: nothing to do --- //
	@Override public void initialize(Attributes attributes) { }
	@Override public void start() { }
	@Override public void stop() { }
	@Override public void logout() { }
	@Override public void onExit() { }
}
