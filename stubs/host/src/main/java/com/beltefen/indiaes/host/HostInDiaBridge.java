package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.service.diag.india.InDiaInterfaceIntegrationFrameService;
import com.beltefen.indiaes.service.diag.india.XmlRepresentable;
import com.beltefen.indiaes.service.interfaces.XentryPlugin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.xentry.XentryGUIManager;

/**
 * Stand-in for the engine's bridge to the integration frame: starts the named plug-in with an
 * argument as the frame does, and answers system settings from the frame's settings service.
 */
public class HostInDiaBridge implements InDiaInterfaceIntegrationFrameService {

	private final XentryContext context;

	/** @param context the context the plug-ins this bridge starts run in. */
	public HostInDiaBridge(XentryContext context) {
		this.context = context;
	}

	/** Starts "TIPSService" with the search context as XML. */
	@Override
	public void searchTips(XmlRepresentable xmlRequest) {
		callNamedServiceWithArgument("TIPSService", xmlRequest.toXML());
	}

	/**
	 * A plug-in not started yet is started in this bridge's context, then shown with the argument;
	 * a started one is shown with it.
	 */
	@Override
	public void callNamedServiceWithArgument(String serviceName, Object argument) {
		try {
			XentryPlugin plugin = (XentryPlugin) IntegrationFrameManager.getInstance().getService(serviceName);
			if (XentryGUIManager.getInstance().getContext(plugin) == null) {
				XentryGUIManager.getInstance().setContext(plugin, context);
				plugin.start(context, argument);
			}
			plugin.show(argument);
		} catch (ServiceNotFoundException | XentryServiceException e) {
			throw new IllegalStateException("Plug-in " + serviceName + " could not be started", e);
		}
	}

	@Override
	public String getSystemSetting(String key) {
		try {
			return IntegrationFrameManager.getSettingsService().getSystemSetting(key);
		} catch (ServiceNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	// --- not used by the project's code --- //
	@Override public void callEPC(String type) { throw new UnsupportedOperationException(); }
	@Override public void callASRA(String type) { throw new UnsupportedOperationException(); }
	@Override public void callWIS(String type) { throw new UnsupportedOperationException(); }
	@Override public void callWIS(String type, String countryCode) { throw new UnsupportedOperationException(); }
	@Override public void startVehicleDetermination() { throw new UnsupportedOperationException(); }
	@Override public void startVehicleDetermination(Object data) { throw new UnsupportedOperationException(); }
}
