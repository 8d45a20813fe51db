/*
 * Result of a vehicle-code check: the preferred diagnosis app, a model element as an untyped
 * object, the returned FIN and the requested FIN.
 */
package com.beltefen.indiaes.service.interfaces.extendedVehicleAnalysis;

import com.ixtatia.xdiag.zbus.checkvehiclecodes.CheckVehicleCodesResult;

public abstract interface ExtendedVehicleAnalysisResponse
{
  public abstract CheckVehicleCodesResult.PreferredApp getPrefDiagApp();
  
  public abstract Object getModelPoIDElementAsObject();
  
  public abstract String getFin();
  
  public abstract String getRequestFin();
}
