package com.beltefen.indiaes.host;

import com.beltefen.indiaes.service.interfaces.FDOKService.FDOKService;
import com.beltefen.indiaes.service.interfaces.FDOKService.FDOKServiceListener;

import org.xml.sax.Attributes;

/**
 * Stand-in for the host's FDOK service: whether it is waiting for a response, as the host sets it.
 */
public class HostFDOKService implements FDOKService {

	private volatile boolean waiting;

	@Override
	public boolean isWaitingForResponse() {
		return waiting;
	}

	public void setWaitingForResponse(boolean waiting) {
		this.waiting = waiting;
	}

	// --- the host's lifecycle calls: nothing to do --- //
	@Override public void initialize(Attributes attributes) { }
	@Override public void start() { }
	@Override public void stop() { }
	@Override public void logout() { }
	@Override public void onExit() { }

	// --- not used by the project's code --- //
	@Override public void sendRequest(String request) { throw new UnsupportedOperationException(); }
	@Override public String sendRequestAndWait(String request) { throw new UnsupportedOperationException(); }
	@Override public void addListener(FDOKServiceListener l) { throw new UnsupportedOperationException(); }
	@Override public void removeListener(FDOKServiceListener l) { throw new UnsupportedOperationException(); }
}
