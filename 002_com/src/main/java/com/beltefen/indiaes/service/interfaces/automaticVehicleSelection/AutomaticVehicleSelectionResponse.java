/*
 * Read-only view of one automatic vehicle selection result. It holds the underlying
 * ReadFinResponse plus the decoded model range, product group, brand and model lists, while the
 * taxonomy element and ambiguous FIN data are exposed only as Object.
 */
package com.beltefen.indiaes.service.interfaces.automaticVehicleSelection;

import com.beltefen.indiaes.service.interfaces.readFin.ReadFinResponse;

public interface AutomaticVehicleSelectionResponse {

    public ReadFinResponse getReadFinResponse();

    public Object getTaxonomyPoElementAsObject();

    public String getModelRange();

    public String getModelRangeDe();

    public String getModelRangeName();

    public String getProductGroup();

    public String getProductGroupDe();

    public String[] getModelList();

    public String[] getEngineModelList();

    public String[] getGearModelList();

    public String getBrand();
    
    public String getBrandDe();

    public Object getAmbiguousFinData();

}
