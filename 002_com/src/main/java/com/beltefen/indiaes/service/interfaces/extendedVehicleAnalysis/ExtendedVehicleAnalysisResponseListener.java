/*
 * Callback with one method that receives a vehicle-analysis response.
 */
package com.beltefen.indiaes.service.interfaces.extendedVehicleAnalysis;

public abstract interface ExtendedVehicleAnalysisResponseListener
{
  public abstract void handleReponse(ExtendedVehicleAnalysisResponse response);
}
