/*
 * Marker interface that adds nothing beyond the XentryGUIService lifecycle.
 */
package com.beltefen.indiaes.service.interfaces;

public interface WSApiService extends XentryGUIService {
}
