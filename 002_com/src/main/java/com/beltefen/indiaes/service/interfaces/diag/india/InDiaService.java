/*
 * Marker interface that adds no members to the GUI service it extends.
 */
package com.beltefen.indiaes.service.interfaces.diag.india;

import com.beltefen.indiaes.service.interfaces.XentryGUIService;

public interface InDiaService extends XentryGUIService
{}
