package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.defaultplugin.IconLessXentryPlugin;
import com.beltefen.indiaes.service.interfaces.diag.DiagService;

/**
 * Stand-in for the host's diagnosis plug-in: asked to store the vehicle context, it keeps nothing,
 * as nothing here reads it back.
 */
public class HostDiagService extends IconLessXentryPlugin implements DiagService {

	@Override
	public void storeCurrentVehicleContext() {
	}

	@Override
	public String getPluginId() {
		return "DiagService";
	}

	@Override
	public String getServiceId() {
		return getPluginId();
	}

	// --- not used by the project's code --- //
	@Override public void start(XentryContext context, Object data) { throw new UnsupportedOperationException(); }
	@Override public void setAvailable(boolean available) { throw new UnsupportedOperationException(); }
	@Override public boolean isServiceStarted() { throw new UnsupportedOperationException(); }
	@Override public void reportDataProblem(Exception problem) { throw new UnsupportedOperationException(); }
}
