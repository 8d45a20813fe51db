package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.diag.das.DASService;

import org.xml.sax.Attributes;

/**
 * Stand-in for the host's DAS plug-in: the name of the application it runs, as the host sets it.
 */
public class HostDASService implements DASService {

	private final String applicationName;

	/** @param applicationName the running application, or null for none. */
	public HostDASService(String applicationName) {
		this.applicationName = applicationName;
	}

	@Override
	public String getApplicationName() {
		return applicationName;
	}

	// --- the host's lifecycle calls: nothing to do --- //
	@Override public void initialize(Attributes attributes) { }
	@Override public void start() { }
	@Override public void stop() { }
	@Override public void logout() { }
	@Override public void onExit() { }

	// --- not used by the project's code --- //
	@Override public void start(XentryContext context, Object data) { throw new UnsupportedOperationException(); }
	@Override public void show(Object data) { throw new UnsupportedOperationException(); }
	@Override public void hide() { throw new UnsupportedOperationException(); }
	@Override public boolean isRunning() { throw new UnsupportedOperationException(); }
	@Override public boolean abortDasProcess() { throw new UnsupportedOperationException(); }
}
