/*
 * Service contract that reports whether equipment codes are available and returns them as strings.
 */
package com.beltefen.indiaes.service.interfaces.equipmentcodes;

import com.beltefen.indiaes.service.interfaces.XentryService;

import java.util.List;

public interface EquipmentCodesService extends XentryService
{
  boolean isEquipmentCodesAvailable();
  
  List<String> getEquipmentCodes();
}
