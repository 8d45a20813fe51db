/*
 * GUI service contract for checking vehicle codes by FIN, which either returns the response
 * directly or hands it to a listener.
 */
package com.beltefen.indiaes.service.interfaces.extendedVehicleAnalysis;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.exception.VinNotFoundInVeDocException;
import com.beltefen.indiaes.service.interfaces.XentryGUIService;

public abstract interface ExtendedVehicleAnalysisService
  extends XentryGUIService
{
  /**
   * This form returns the response to the caller and declares VinNotFoundInVeDocException.
   */
  public abstract ExtendedVehicleAnalysisResponse checkVehicleCodes(String fin)
    throws VinNotFoundInVeDocException;
  
  /**
   * This form returns nothing, so its result reaches the caller only through the listener.
   */
  public abstract void checkVehicleCodes(XentryContext context, String fin, ExtendedVehicleAnalysisResponseListener listener, boolean askUser);
  
  public abstract String getRequestFin();
  
  public abstract boolean getAskUser();
  
  public abstract String getVINModelID(Fin fin);
}
