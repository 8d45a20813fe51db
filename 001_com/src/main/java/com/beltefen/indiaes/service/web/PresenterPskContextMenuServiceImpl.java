/*
 * Decides whether the context menu for a PSK part is shown and builds start URLs for its entries.
 * The global flag and each per-item flag come from system settings that name expression resources,
 * which must evaluate to a BooleanValue. Results are cached until sessionStarted clears them. Each
 * item's URL setting has its placeholders replaced: an "{application:N}" token becomes a
 * constructed network URL, "{fin}" the current vehicle FIN, and "{pskpart}" the URL-encoded
 * argument. getStartApplicationArgument wraps the URL in StartWebAppWithUrl, or falls back to
 * StartWebAppWithSpk when no URL results.
 */
package com.beltefen.indiaes.service.web;

import com.ixtatia.diagnosisplatform.utils.NetworkConfiguration;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;
import com.beltefen.indiaes.service.diag.india.PresenterPskContextMenuService;
import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.TargetNotFoundException;
import com.pelrelix.ds.gradex.service.AbstractService;
import com.pelrelix.ds.gradex.value.BooleanValue;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class PresenterPskContextMenuServiceImpl extends AbstractService
		implements PresenterPskContextMenuService {

	private static final ApplicationLogger LOGGER = ApplicationLogger
			.getLogger(PresenterPskContextMenuServiceImpl.class);

	private static final String KEY_GLOBAL_ENABLE = "system.presenter.pskcontextmenu.enable";

	private static final String KEY_MENU_ITEM_ENABLE = "system.presenter.pskcontextmenu.enable.menuitem.";

	private static final String KEY_MENU_ITEM_URL = "system.presenter.pskcontextmenu.url.menuitem.";

	private static final String PLACEHOLDER_FIN = "{fin}";

	private static final String PLACEHOLDER_PSKPART = "{pskpart}";

	private static final String PLACEHOLDER_APPID = "{application:";

	/**
	 * Items checked in this order by isEnabled; the first available one ends the search.
	 */
	private static final List<String> POSIBLE_MENU_ITEMS = List.of("DynaSchemService",
			"TIPSService", "EPCService", "WISService", "ASRAService", "TIS");

	/**
	 * Null means not evaluated yet in this session.
	 */
	private Boolean globalEnableCache;

	private Map<String, Boolean> menuItemsCache = new HashMap<>();

	@Override
	public boolean isEnabled() {
		// True only when the global flag is set and at least one listed item is available.
		if (checkGlobalEnable()) {
			for (String mi : POSIBLE_MENU_ITEMS) {
				if (isMenuItemAvailable(mi)) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	@Override
	public boolean isMenuItemAvailable(String menuItem) {
		// computeIfAbsent also caches false, so each item's expression is evaluated once per
		// session; e.g. "TIS" reads "system.presenter.pskcontextmenu.enable.menuitem.TIS".
		return menuItemsCache.computeIfAbsent(menuItem, k -> {
			return checkExpression(new StringBuilder(KEY_MENU_ITEM_ENABLE).append(k).toString());
		});
	}

	@Override
	public void sessionStarted() {
		// Clearing both caches forces every expression to be re-evaluated for the new session.
		globalEnableCache = null;
		menuItemsCache.clear();
	}

	@Override
	public String getTISPopupUrl(String spkString) {
		return buildMenuItemUri("TIS", spkString);
	}

	@Override
	public Object getStartApplicationArgument(String pluginName, String spkString) {
		String menuItemUri = buildMenuItemUri(pluginName, spkString);
		if (menuItemUri != null) {
			return new StartWebAppWithUrl(menuItemUri);
		} else {
			// Reached when the settings service is missing or the URL setting yields null.
			return new StartWebAppWithSpk(spkString);
		}
	}

	private String buildMenuItemUri(String mi, String pskpart) {
		try {
			String uriString = IntegrationFrameManager.getSettingsService()
					.getSystemSetting(new StringBuilder(KEY_MENU_ITEM_URL).append(mi).toString());
			return processPlaceholders(uriString, pskpart);
		} catch (ServiceNotFoundException e) {
			return null;
		}

	}

	private String processPlaceholders(String uri, String pskpart) {
		String work = uri;
		if (work != null) {
			if (work.contains(PLACEHOLDER_APPID)) {
				// Only the number of the first "{application:" token is parsed. Example:
				// "{application:12}/x?f={fin}" yields "12", and every identical token is then
				// replaced with the constructed URL. A missing "}" or a non-numeric id throws
				// here.
				int start = work.indexOf(PLACEHOLDER_APPID);
				int nStart = start + PLACEHOLDER_APPID.length();
				int end = work.indexOf("}", nStart);
				String number = work.substring(nStart, end);
				NetworkConfiguration network = new NetworkConfiguration(Integer.parseInt(number));
				work = work.replace(work.subSequence(start, end + 1),
						network.getConstructedUrlAsString(""));
			}
			if (work.contains(PLACEHOLDER_FIN)) {
				// getFin returns "" when no vehicle or FIN is known, so the placeholder then
				// becomes empty.
				work = work.replace(PLACEHOLDER_FIN, getFin());
			}
			if (work.contains(PLACEHOLDER_PSKPART)) {
				// Encoded as UTF-8 form data, e.g. "A B/C" becomes "A+B%2FC".
				work = work.replace(PLACEHOLDER_PSKPART,
						URLEncoder.encode(pskpart, StandardCharsets.UTF_8));
			}
		}
		return work;
	}

	private String getFin() {
		Optional<VehicleContext> vc = Optional
				.ofNullable(IntegrationFrameManager.getInstance().getVehicleContext());
		return vc.map(VehicleContext::getFin).map(Fin::getFinUserValue).orElse("");
	}

	private boolean checkGlobalEnable() {
		if (globalEnableCache == null) {
			globalEnableCache = checkExpression(KEY_GLOBAL_ENABLE);
		}
		return globalEnableCache;
	}

	/**
	 * The setting holds a location resolved against the session root. An empty setting, missing
	 * service, bad URL, missing target or non-BooleanValue content all end in FALSE.
	 */
	private Boolean checkExpression(String expressionProperty) {
		try {
			String expressionLocation = IntegrationFrameManager.getSettingsService()
					.getSystemSetting(expressionProperty);
			if (!StringUtilities.isEmptyString(expressionLocation)) {
				URL exprUrl = new URL(getSession().getRoot(), expressionLocation);
				Object object = Base.getContent(getSession(), exprUrl);
				return Optional.ofNullable(Base.getInstanceOf(object, BooleanValue.class))
						.map(BooleanValue::getBooleanValue).orElse(Boolean.FALSE);
			}
		} catch (ServiceNotFoundException e) {
			// settings service not available, treat as disabled
		} catch (MalformedURLException | TargetNotFoundException e) {
			LOGGER.error("XENTRY.WEBCORE.0063", "Error evaluating expression", e);
		}
		return Boolean.FALSE;
	}
}
