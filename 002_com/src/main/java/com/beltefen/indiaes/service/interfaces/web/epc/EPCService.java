/*
 * Plugin interface that declares nothing beyond what XentryOnlinePlugin declares.
 */
package com.beltefen.indiaes.service.interfaces.web.epc;

import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;

public interface EPCService extends XentryOnlinePlugin {
}
