package com.beltefen.indiaes.iframe.vehiclecontext.fin;

/**
 * The model group of a FIN.
 */
public interface ModelGroup {
}
