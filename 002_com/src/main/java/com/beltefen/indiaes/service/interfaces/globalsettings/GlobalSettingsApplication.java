package com.beltefen.indiaes.service.interfaces.globalsettings;

import com.beltefen.indiaes.service.interfaces.XentryPlugin;

/**
 * Markup interface for separating a XentryPlugin from an {@link Application}. GlobalSettings are regarded as one of most
 * important infrastructure to avoid circular calling.
 */
public interface GlobalSettingsApplication extends XentryPlugin {

}
