/*
 * Online plugin contract that triggers EWAnet with no argument, an id, or an id with parameters,
 * any of which may throw, and can skip start-up.
 */
package com.beltefen.indiaes.service.interfaces.ewanet;

import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;

public abstract interface EWANETService
  extends XentryOnlinePlugin
{
  public abstract void triggerEWAnet()
    throws EWANETServiceException;
  
  public abstract void triggerEWAnet(String id)
    throws EWANETServiceException;
  
  public abstract void triggerEWAnet(String id, Object[] params)
    throws EWANETServiceException;
  
  public abstract void skipStartingEwanet(boolean skip);
}
