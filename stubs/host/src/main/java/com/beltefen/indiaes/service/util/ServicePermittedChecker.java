package com.beltefen.indiaes.service.util;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.state.Feature;

/**
 * Stand-in for the frame's permission check: a feature is permitted when the frame's current
 * state permits it.
 */
public final class ServicePermittedChecker {

	private ServicePermittedChecker() {
	}

	public static boolean isFeaturePermitted(Feature feature) {
		return IntegrationFrameManager.getInstance().getPermittedFeatures().contains(feature);
	}
}
