package com.beltefen.indiaes.service.login;

import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.pelrelix.ds.util.StringUtilities;

/**
 * The login's task; holds the settings look-up the login handlers share.
 */
public class RuntimeLoginThreadTask {

	/**
	 * @return the value of the setting, or the default when the setting is missing or empty
	 */
	public static String getSetting(GlobalSettingsService gss, String key, String defaultValue) {
		String value = gss.getSystemSetting(key);
		return StringUtilities.isEmptyString(value) ? defaultValue : value;
	}
}
