/*
 * GUI service contract that reports running state, aborts its process and returns the application
 * name.
 */
package com.beltefen.indiaes.service.interfaces.diag.das;

import com.beltefen.indiaes.service.interfaces.XentryGUIService;

public interface DASService extends XentryGUIService
{
  boolean isRunning();
  
  boolean abortDasProcess();
  
  String getApplicationName();
}
