/*
 * Resolves platform services by name through the IntegrationFrameManager singleton, casts each one
 * to its interface, and turns a ServiceNotFoundException into a WebServiceException that carries
 * an error code and a localized text from Res. The browser and HTTP client lookups also register
 * the service with the AuthenticationManager before returning it. On top of these lookups, it
 * builds server addresses and URLs from per-application server config and system settings, and it
 * reads timeout settings. It also decides whether two vehicle contexts differ enough to need a
 * context switch. Every method is static, and the class keeps no mutable state.
 */
package com.beltefen.indiaes.service.web;

import com.beltefen.indiaes.common.util.Measurement;
import com.beltefen.indiaes.iframe.IntegrationFrame;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.auth.AuthenticationManager;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.browser.BrowserService;
import com.beltefen.indiaes.service.interfaces.ewanet.EWANETService;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalConnectService;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.beltefen.indiaes.service.interfaces.globalsettings.ProxyConfig;
import com.beltefen.indiaes.service.interfaces.globalsettings.ServerConfig;
import com.beltefen.indiaes.service.interfaces.globalsettings.StarModeSettingsService;
import com.beltefen.indiaes.service.interfaces.httpclient.HttpClientService;
import com.beltefen.indiaes.service.interfaces.userinfo.UserInformationService;
import com.beltefen.indiaes.service.interfaces.usernotification.UserMessageNotificationService;
import com.beltefen.indiaes.service.interfaces.vehicledetermination.VehicleDeterminationService;
import com.beltefen.indiaes.service.interfaces.web.epc.EPCService;
import com.pelrelix.ds.Res;
import com.pelrelix.ds.util.ApplicationLogger;

/**
 * Accessor to services.
 */
public final class Xentry2WebUtilities {
	/* logger */
	private static final ApplicationLogger			LOGGER				= ApplicationLogger
																				.getLogger(Xentry2WebUtilities.class);
	/* res */
	private static final int						CLSID				= 3727;
	/**
	 * Indices of localized message texts, read together with CLSID through Res.get. Several
	 * lookups share an index, so changing one value changes the message of every method that uses
	 * it.
	 */
	private static final int						RES_NOEPCSERVICE	= 0;
	private static final int						RES_NOWISSERVICE	= 1;
	private static final int						RES_NOGSSERVICE		= 2;
	private static final int						RES_NOUISERVICE		= 3;
	private static final int						RES_NOVDSERVICE		= 4;
	private static final int						RES_NOHTTPSERVICE	= 5;
	private static final int						RES_NOUMNSERVICE	= 6;
	private static final int						RES_NOBROWSERSERVICE= 7;
	private static final int						RES_SERVICEUNAVAIL	= 8;
	
	/**
	 * Private so that the class cannot be instantiated.
	 */
	private Xentry2WebUtilities() {
		/* nothing to do, only static methods */
	}

	/**
	 * A failed lookup is rethrown with the cause kept, so callers only ever deal with
	 * WebServiceException.
	 */
	public static GlobalSettingsService getGlobalSettingsService() throws WebServiceException {
		try {
			return (GlobalSettingsService) IntegrationFrameManager.getInstance()
					.getService("GlobalSettingsService");
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.01X", Res.get(CLSID, RES_NOGSSERVICE), ex);
		}

	}

	/**
	 * Reached by getProxyConfig and buildServerAddress, which both read the per-application
	 * ServerConfig from this service.
	 */
	public static StarModeSettingsService getStarModeSettingsService() throws WebServiceException {
		try {
			return (StarModeSettingsService) IntegrationFrameManager
					.getInstance().getService("StarModeSettingsService");
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.01X", Res.get(CLSID, RES_NOGSSERVICE), ex);
		}
	}

	public static BrowserService getBrowserService() throws WebServiceException {
		// Marks the start of the lookup for Measurement. The matching point in the finally block
		// is recorded on success and on failure alike.
		Measurement.definePoint(21);
		try {
			final BrowserService browserService = (BrowserService) IntegrationFrameManager.getInstance()
					.getService("BrowserService");
			// Every successful call registers the returned service with the AuthenticationManager
			// again, not only the first one.
			AuthenticationManager.getInstance().registerBrowser(browserService);
			return browserService;
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.02X", Res.get(CLSID, RES_NOBROWSERSERVICE), ex);
		} finally {
			Measurement.definePoint(22);
		}
	}

	public static UserMessageNotificationService getNotificationService() throws WebServiceException {
		try {
			return (UserMessageNotificationService) IntegrationFrameManager
					.getInstance().getService("UserMessageNotificationService");
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.03X", Res.get(CLSID, RES_NOUMNSERVICE), ex);
		}
	}

	public static EPCService getEPCService() throws WebServiceException {
		try {
			return (EPCService) IntegrationFrameManager.getInstance().getService("EPCService");
		} catch (ServiceNotFoundException ex) {
			// The message joins the service-specific text and the general unavailable text with a
			// single space.
			throw new WebServiceException("INDIAES.TIPSSERVICE.04X", Res.get(CLSID, RES_NOEPCSERVICE) + " "
					+ Res.get(CLSID, RES_SERVICEUNAVAIL), ex);
		}
	}

	public static EWANETService getWISService() throws WebServiceException {
		try {
			return (EWANETService) IntegrationFrameManager.getInstance().getService("WISService");
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.05X", Res.get(CLSID, RES_NOWISSERVICE) + " "
					+ Res.get(CLSID, RES_SERVICEUNAVAIL), ex);
		}
	}
	
	public static EWANETService getASRAService() throws WebServiceException {
		try {
			return (EWANETService) IntegrationFrameManager.getInstance().getService("ASRAService");
		} catch (ServiceNotFoundException ex) {
			// Uses the same error code and message index as getWISService, so callers cannot tell
			// the two failures apart by code.
			throw new WebServiceException("INDIAES.TIPSSERVICE.05X", Res.get(CLSID, RES_NOWISSERVICE) + " "
					+ Res.get(CLSID, RES_SERVICEUNAVAIL), ex);
		}
	}
	

	public static HttpClientService getHttpClientService() throws WebServiceException {
		try {
			final HttpClientService httpcs = (HttpClientService) IntegrationFrameManager.getInstance().getService(
					"HttpClientService");
			// As with the browser service, the HTTP client is registered with the
			// AuthenticationManager on each call before it is returned.
			AuthenticationManager.getInstance().registerHttpClient(httpcs);
			return httpcs;
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.12X", Res.get(CLSID, RES_NOHTTPSERVICE), ex);
		}
	}

	public static VehicleDeterminationService getVehicleDeterminationService() throws WebServiceException {
		try {
			return (VehicleDeterminationService) IntegrationFrameManager.getInstance()
					.getService("VehicleDeterminationService");
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.15X", Res.get(CLSID, RES_NOVDSERVICE), ex);
		}
	}

	public static UserInformationService getUserInformationService() throws WebServiceException {
		try {
			return (UserInformationService) IntegrationFrameManager.getInstance()
					.getService("UserInformationService");
		} catch (ServiceNotFoundException ex) {
			throw new WebServiceException("INDIAES.TIPSSERVICE.02X", Res.get(CLSID, RES_NOUISERVICE), ex);
		}
	}

	/**
	 * No lookup is involved here, so unlike the other accessors this one never throws
	 * WebServiceException.
	 */
	public static IntegrationFrame getIntegrationFrame() {
		return IntegrationFrameManager.getInstance();
	}

	/**
	 * Best effort: if the notification service cannot be found, the error is only logged and the
	 * caller carries on without any exception.
	 */
	public static void notifyError(int errorId, XentryServiceException exception) {
		try {
			getNotificationService().error(errorId, exception);
		} catch (WebServiceException ex) {
			Xentry2WebUtilities.LOGGER.error("XENTRY.WEBCORE.0026",
					"Error while trying to display an error message", ex);
		}
	}

	/**
	 * Returns null when the server config for appId does not ask for a proxy. The settings service
	 * is resolved once for the server config and once more for the proxy config.
	 */
	public static ProxyConfig getProxyConfig(final int appId) throws WebServiceException {
		ProxyConfig proxyconfig = null;
		final ServerConfig serverconfig = Xentry2WebUtilities.getStarModeSettingsService().getServerConfig(appId);
		if (serverconfig.isUseProxy()) {
			proxyconfig = Xentry2WebUtilities.getStarModeSettingsService().getProxyConfig(appId);
		}
		return proxyconfig;
	}

	/**
	 * Only the TIPS context drives the result: with no TIPS context no switch is needed, and with
	 * a TIPS context but no XENTRY context a switch is always needed.
	 */
	public static boolean isContextSwitchRequired(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		if (tipsVC == null) {
			return false;
		}
		if (xentryVC == null) {
			return true;
		}

		// The checks short-circuit in this order, and the first difference found decides the
		// result. Each helper ignores attributes that are null on the TIPS side.
		if (brandDiffers(tipsVC, xentryVC) || productGroupDiffers(tipsVC, xentryVC) || finDiffers(tipsVC, xentryVC)
				|| modelRangeNameDiffers(tipsVC, xentryVC) || vehicleModelDiffers(tipsVC, xentryVC)
				|| engineModelDiffers(tipsVC, xentryVC) || transmissionModelDiffers(tipsVC, xentryVC)
				|| cabinModelDiffers(tipsVC, xentryVC)) {
			return true;
		}
		return false;
	}

	/**
	 * Case-insensitive comparison. A TIPS value of null never differs, and a TIPS value against a
	 * null XENTRY value always differs, because equalsIgnoreCase(null) is false.
	 */
	private static boolean cabinModelDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String tipsCabinModel = tipsVC.getCabinModel();
		final String xentryCabinModel = xentryVC.getCabinModel();

		if (tipsCabinModel != null && xentryCabinModel == null || tipsCabinModel != null
				&& !tipsCabinModel.equalsIgnoreCase(xentryCabinModel)) {
			return true;
		}
		return false;
	}

	/**
	 * A subset test with case-sensitive equals: every TIPS gear model must appear somewhere in the
	 * XENTRY array, in any order, and extra XENTRY entries are ignored. For example, tips
	 * {"A","B"} against xentry {"B","A","C"} gives false, while tips {"A","D"} gives true. A null
	 * or empty TIPS array gives false.
	 */
	private static boolean transmissionModelDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String[] tipsTransmissionModels = tipsVC.getGearModel();
		final String[] xentryTransmissionModels = xentryVC.getGearModel();
		if (tipsTransmissionModels != null && xentryTransmissionModels == null) {
			return true;
		} else if ((tipsTransmissionModels != null) && (xentryTransmissionModels != null)) {
			for (int i = 0; i < tipsTransmissionModels.length; i++) {
				boolean modelFound = false;
				for (int j = 0; j < xentryTransmissionModels.length; j++) {
					if (tipsTransmissionModels[i].equals(xentryTransmissionModels[j])) {
						modelFound = true;
						break;
					}
				}
				if (!modelFound) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Same subset rule as transmissionModelDiffers, applied to engine models: one TIPS entry
	 * missing from the XENTRY array is enough to return true.
	 */
	private static boolean engineModelDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String[] tipsEngineModels = tipsVC.getEngineModel();
		final String[] xentryEngineModels = xentryVC.getEngineModel();
		if (tipsEngineModels != null && xentryEngineModels == null) {
			return true;
		} else if ((tipsEngineModels != null) && (xentryEngineModels != null)) {
			for (int i = 0; i < tipsEngineModels.length; i++) {
				boolean modelFound = false;
				for (int j = 0; j < xentryEngineModels.length; j++) {
					if (tipsEngineModels[i].equals(xentryEngineModels[j])) {
						modelFound = true;
						break;
					}
				}
				if (!modelFound) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Same subset rule, applied to the model list: it returns true as soon as a TIPS model has no
	 * equal entry among the XENTRY models.
	 */
	private static boolean vehicleModelDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String[] tipsVehicleModels = tipsVC.getModelList();
		final String[] xentryVehicleModels = xentryVC.getModelList();
		if ((tipsVehicleModels != null) && (xentryVehicleModels == null)) {
			return true;
		} else if ((tipsVehicleModels != null) && (xentryVehicleModels != null)) {
			for (int i = 0; i < tipsVehicleModels.length; i++) {
				boolean modelFound = false;
				for (int j = 0; j < xentryVehicleModels.length; j++) {
					if (tipsVehicleModels[i].equals(xentryVehicleModels[j])) {
						modelFound = true;
						break;
					}
				}
				if (!modelFound) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Compares the German model range names case-insensitively. A null TIPS name means no
	 * difference.
	 */
	private static boolean modelRangeNameDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String tipsModelRangeName = tipsVC.getGermanModelRangeName();
		final String xentryModelRangeName = xentryVC.getGermanModelRangeName();
		if (tipsModelRangeName != null && xentryModelRangeName == null || tipsModelRangeName != null
				&& !tipsModelRangeName.equalsIgnoreCase(xentryModelRangeName)) {
			return true;
		}
		return false;
	}

	/**
	 * When both FINs are present, four of their parts are compared case-insensitively: engine
	 * model, model, model range and model year. A TIPS FIN against a missing XENTRY FIN always
	 * counts as a difference.
	 */
	private static boolean finDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final Fin tipsFin = tipsVC.getFin();
		final Fin xentryFin = xentryVC.getFin();
		if (tipsFin != null && xentryFin == null || tipsFin != null
				&& (!tipsFin.getEngineModel().equalsIgnoreCase(xentryFin.getEngineModel())
						|| !tipsFin.getModel().equalsIgnoreCase(xentryFin.getModel())
						|| !tipsFin.getModelRange().equalsIgnoreCase(xentryFin.getModelRange()) || !tipsFin
						.getModelYear().equalsIgnoreCase(xentryFin.getModelYear()))) {
			return true;
		}
		return false;
	}

	/**
	 * Case-insensitive product group comparison, with the same null handling as the other
	 * single-string checks.
	 */
	private static boolean productGroupDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String tipsProductGroup = tipsVC.getProductGroup();
		final String xentryProductGroup = xentryVC.getProductGroup();
		if (tipsProductGroup != null && xentryProductGroup == null || tipsProductGroup != null
				&& !tipsProductGroup.equalsIgnoreCase(xentryProductGroup)) {
			return true;
		}
		return false;
	}

	/**
	 * Case-insensitive brand comparison. Brand is the first check in isContextSwitchRequired, so a
	 * brand mismatch skips all the other comparisons.
	 */
	private static boolean brandDiffers(final VehicleContext tipsVC, final VehicleContext xentryVC) {
		final String tipsBrand = tipsVC.getBrand();
		final String xentryBrand = xentryVC.getBrand();
		if (tipsBrand != null && xentryBrand == null || tipsBrand != null && !tipsBrand.equalsIgnoreCase(xentryBrand)) {
			return true;
		}
		return false;
	}

	public static String buildServerAddress(final int appId) throws WebServiceException {
		final ServerConfig serverconfig = Xentry2WebUtilities.getStarModeSettingsService().getServerConfig(appId);
		final StringBuffer urlb = new StringBuffer();
		if (serverconfig.isUseSSL()) {
			urlb.append("https://");
		} else {
			urlb.append("http://");
		}
		urlb.append(serverconfig.getAddress());
		if (serverconfig.getPort() != null) {
			urlb.append(":");
			urlb.append(serverconfig.getPort());
		}
		return urlb.toString();
	}

	public static String buildURL(final int appId, final String keyBaseUrl, final String action)
			throws WebServiceException {
		// The result starts from buildServerAddress, so it has no trailing slash, and each later
		// part gets a leading slash only if it lacks one.
		final StringBuffer urlb = new StringBuffer(Xentry2WebUtilities.buildServerAddress(appId));

		final String baseurl = Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting(keyBaseUrl);
		if (baseurl != null && !baseurl.startsWith("/")) {
			urlb.append("/");
		}
		if (baseurl != null) {
			urlb.append(baseurl);
		}

		if (action != null && !action.startsWith("/")) {
			urlb.append("/");
		}
		if (action != null) {
			urlb.append(action);
		}

		return urlb.toString();
	}

	public static GlobalConnectService getGlobalConnectService() throws WebServiceException {
		try {
			return (GlobalConnectService) IntegrationFrameManager.getInstance().getService(
					"GlobalConnectService");
		} catch (final ServiceNotFoundException ex) {
			// Unlike the other lookups, this message is a fixed English text rather than one taken
			// from Res.
			throw new WebServiceException("INDIAES.TIPSSERVICE.01X",
					"Web Service didn't find GlobalConnectService!", ex);
		}
	}

	public static String getVehicleContextSchemaLocation() throws WebServiceException {
		return Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting(
				"system.web.schemalocation.vehiclecontext");
	}

	public static int getRequestTimeout() throws WebServiceException {
		// An unset, empty or non-numeric setting gives -1. For example, "30" gives 30, and "abc"
		// logs a warning and gives -1. Negative numbers are passed through unchanged.
		final String timeout = Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.web.timeout");
		if ((timeout != null) && (timeout.length() > 0)) {
			try {
				return Integer.parseInt(timeout);
			} catch (NumberFormatException e) {
				LOGGER.warn("XENTRY.WEBCORE.0051", "Wrong value in system.web.timeout.", e);
				return -1;
			}
		} else {
			return -1;
		}
	}

	public static int getLoginTimeout() throws WebServiceException {
		// Same parsing rule as getRequestTimeout, applied to the login timeout setting, with its
		// own log code.
		final String timeout = Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("timeout.login");
		if ((timeout != null) && (timeout.length() > 0)) {
			try {
				return Integer.parseInt(timeout);
			} catch (NumberFormatException e) {
				LOGGER.warn("XENTRY.WEBCORE.0052", "Wrong value in timeout.login.", e);
				return -1;
			}
		} else {
			return -1;
		}
}
}
