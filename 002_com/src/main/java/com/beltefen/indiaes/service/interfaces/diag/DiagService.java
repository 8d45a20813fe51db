/*
 * Declares a diagnosis plugin contract that stores the vehicle context, toggles availability,
 * reports start state and takes data problems.
 */
package com.beltefen.indiaes.service.interfaces.diag;

import com.beltefen.indiaes.service.interfaces.XentryPlugin;

public interface DiagService extends XentryPlugin
{
  public void storeCurrentVehicleContext();
  
  public void setAvailable(boolean available);
  
  public boolean isServiceStarted();
  
  public void reportDataProblem(Exception problem);
}
