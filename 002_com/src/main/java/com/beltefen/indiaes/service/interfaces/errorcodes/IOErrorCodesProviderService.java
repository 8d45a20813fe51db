/*
 * Service contract that looks up an I/O error DTC by code, diagnosis ID, hardware and software
 * version, and reports readiness.
 */
package com.beltefen.indiaes.service.interfaces.errorcodes;

import com.pelrelix.ds.gradex.service.Service;
import com.pelrelix.ds.gradex.service.ServiceSelector;
import com.pelrelix.ds.gradex.service.SimpleServiceSelector;

public abstract interface IOErrorCodesProviderService
  extends Service
{
  /**
   * Interface fields are implicitly static and final, so all users share this one selector.
   */
  public static final ServiceSelector serviceSelector = new SimpleServiceSelector(IOErrorCodesProviderService.class);
  
  public abstract IOErrorDtc findIOErrorDtc(String dtc, String diagId, String hwVersion, String swVersion);
  
  public abstract boolean isReady();
}
