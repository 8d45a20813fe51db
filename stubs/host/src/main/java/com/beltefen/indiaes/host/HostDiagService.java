package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.service.interfaces.defaultplugin.IconLessXentryPlugin;
import com.beltefen.indiaes.service.interfaces.diag.DiagService;

/**
 * Stand-in for the host's diagnosis plug-in: keeps the vehicle context it is asked to store.
 */
public class HostDiagService extends IconLessXentryPlugin implements DiagService {

	private volatile String storedVehicleContext;

	/** Stores the frame's current vehicle context, as text. */
	@Override
	public void storeCurrentVehicleContext() {
		VehicleContext vc = IntegrationFrameManager.getInstance().getVehicleContext();
		storedVehicleContext = vc == null ? null : vc.toString();
	}

	/** The vehicle context stored last, as text, or null. */
	public String getStoredVehicleContext() {
		return storedVehicleContext;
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
