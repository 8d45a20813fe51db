package com.beltefen.indiaes.iframe;

import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;

/**
 * Stand-in for the integration frame as the plug-ins see it: it owns the vehicle context.
 */
public interface IntegrationFrame {

	/**
	 * @return the current vehicle context, or null if there is none.
	 */
	VehicleContext getVehicleContext();
}
