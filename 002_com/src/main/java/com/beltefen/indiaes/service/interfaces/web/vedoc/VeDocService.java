/*
 * Plugin interface that adds no constants or methods to XentryOnlinePlugin.
 */
package com.beltefen.indiaes.service.interfaces.web.vedoc;

import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;

public interface VeDocService extends XentryOnlinePlugin {
}
