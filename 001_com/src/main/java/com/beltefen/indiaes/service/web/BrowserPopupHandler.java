/*
 * Decides whether a URL opened from a browser page should instead open in a separately hosted web
 * application. popupCreation tests the target URL against regex patterns read from system
 * properties under the KEY_OPEN_EMBEDED_PLUGIN prefix, each keyed by a service name. On a hit it
 * schedules startWebApp through WorkUtilities.runLater. startWebApp passes a StartWebAppWithUrl to
 * the integration frame service, or shows an error if that service is missing. The pattern map is
 * loaded on first use and kept for the life of the instance.
 */
package com.beltefen.indiaes.service.web;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.service.diag.india.InDiaInterfaceIntegrationFrameService;
import com.beltefen.indiaes.service.interfaces.browser.IBrowserPopupHandler;
import com.pelrelix.ds.Res;
import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.gradex.service.reporting.Reporting;
import com.pelrelix.ds.util.ApplicationLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserPopupHandler implements IBrowserPopupHandler {

	private static final int CLSID = 7648;

	private static final int RES_WARNING = 1;

	private static final int RES_NOT_AVAILABLE = 2;

	private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(BrowserPopupHandler.class);

	private static final String KEY_OPEN_EMBEDED_PLUGIN = "system.web.openplugin.";

	/**
	 * Null until first read; afterwards it maps service name (property key minus prefix) to the
	 * compiled URL pattern.
	 */
	private Map<String, Pattern> popupConfiguration;

	@Override
	public boolean popupCreation(String browserUrl, String targetUrl) {
		// check which application should be used to handle
		Map<String, Pattern> config = getConfigurationForPopupChecking();
		// The first entry whose pattern matches the target decides; with several matching patterns
		// the winner depends on HashMap iteration order.
		for (Map.Entry<String, Pattern> e : config.entrySet()) {
			Matcher m = e.getValue().matcher(targetUrl);
			if (m.matches()) {
				if (e.getValue().matcher(browserUrl).matches()) {
					// match, not popup but open in same browser
					return false;
				}
				// popup an external service
				WorkUtilities.runLater(() -> {
					startWebApp(e.getKey(), targetUrl);
				});
				// True only reports that the popup is being handled; the application start itself
				// runs later, after this call has returned.
				return true;
			}
		}
		// No pattern matched, which includes an empty map after a failed configuration load.
		return false;
	}

	private void startWebApp(String serviceName, String startUri) {
		Session session = Base.getDevelopmentEnvironment();
		InDiaInterfaceIntegrationFrameService ifm = session
				.getService(InDiaInterfaceIntegrationFrameService.class);
		// Without the integration frame service the URL cannot be opened, so the user gets an
		// error message built from this class's resource texts instead.
		if (ifm == null) {
			Reporting repServ = session.getService(Reporting.class);
			repServ.showError(Res.getWithErrorID(CLSID, RES_WARNING),
					Res.get(CLSID, RES_NOT_AVAILABLE));
		} else {
			ifm.callNamedServiceWithArgument(serviceName, new StartWebAppWithUrl(startUri));
		}
	}

	/**
	 * Hook to provide the patterns to recognize if an URL can be handled by a
	 * Web application
	 * 
	 * @return Map which contains the GX3 service name as key and the configured
	 *         property which defined a URL pattern as value
	 */
	private Map<String, Pattern> getConfigurationForPopupChecking() {
		// The result is cached, including an empty map after a load failure, so the properties are
		// read at most once per instance.
		if (popupConfiguration == null) {
			popupConfiguration = loadConfigurationForPopupChecking();
		}
		return popupConfiguration;
	}

	private Map<String, Pattern> loadConfigurationForPopupChecking() {
		try {
			Properties props = IntegrationFrameManager.getSettingsService()
					.getSystemPropertiesFilteredOnPrefix(KEY_OPEN_EMBEDED_PLUGIN);
			Map<String, Pattern> result = new HashMap<String, Pattern>();
			for (Map.Entry<Object, Object> p : props.entrySet()) {
				String serviceName = (String) p.getKey();
				// Strips the prefix so the key becomes the service name, e.g.
				// "system.web.openplugin.Foo" becomes "Foo".
				serviceName = serviceName.substring(KEY_OPEN_EMBEDED_PLUGIN.length());
				// A value that is not a valid regex throws PatternSyntaxException here, which the
				// catch below does not handle.
				Pattern pattern = Pattern.compile((String) p.getValue());
				result.put(serviceName, pattern);
			}
			return result;
		} catch (ServiceNotFoundException e) {
			LOGGER.error("XENTRY.WEBCORE.0062",
					"Problem reading configuration for Web application popup handling", e);
			return Collections.emptyMap();
		}
	}

}
