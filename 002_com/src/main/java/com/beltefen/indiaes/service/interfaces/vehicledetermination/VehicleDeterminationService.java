package com.beltefen.indiaes.service.interfaces.vehicledetermination;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;

/**
 * India version of the vehicle determination service interface.
 */
public interface VehicleDeterminationService extends XentryOnlinePlugin {

  /**
   * Lookups match these key strings exactly, so changing a value no longer finds an entry stored
   * under the old key.
   */
  static final String KEY_VEHICLE_DETERMINATION         = "system.india.vehicledetermination";

  static final String KEY_COMPANYINFO_STORAGEPATH       = "system.india.companyinfo.storagepath";
  /**
   * Key for the number of days stored company info stays valid; DEFAULT_COMPANYINFO_VALIDDAYS
   * below holds the default of 30 days.
   */
  static final String KEY_COMPANYINFO_VALIDDAYS         = "system.india.companyinfo.validdays";

  /**
   * Default number of days the stored company info stays valid.
   */
  static final long  DEFAULT_COMPANYINFO_VALIDDAYS      = 30;


  /**
   * Get the service context.
   *
   * @return the service context for this user session
   */
  public XentryContext getServiceContext();

  /**
   * Provide a local stored session reference.
   *
   * @param session
   */
  public void setSession(Object session);

  /**
   * Get the local stored session reference.
   *
   * @return
   */
  public Object getSession();

  /**
   * Sets whether the job selection is waiting for an active authentication.
   *
   * @param bValue true when job selection is waiting for authentication
   */
  public void setJobSelectionWaitingForAuthentication(boolean bValue);

  /**
   * @return true when job selection is waiting for authentication
   */
  public boolean getJobSelectionWaitingForAuthentication();

  /**
   * Declared as Object, so callers must cast the result to the type they expect.
   */
  public Object getArguments();

}
