/*
 * Service contract for the diagnosis frame, looked up through the shared SERVICE_SELECTOR. Callers
 * use it to start tip searches, named plug-ins and vehicle determination, and to read system
 * settings.
 */
package com.beltefen.indiaes.service.diag.india;

import com.pelrelix.ds.gradex.service.Service;
import com.pelrelix.ds.gradex.service.ServiceSelector;
import com.pelrelix.ds.gradex.service.SimpleServiceSelector;

public interface InDiaInterfaceIntegrationFrameService extends Service {

    /**
     * Selector keyed by this interface's class, so any caller can use it to look up the registered
     * implementation.
     */
    final ServiceSelector SERVICE_SELECTOR = new SimpleServiceSelector(InDiaInterfaceIntegrationFrameService.class);

    /**
     * The request is only seen through XmlRepresentable, which offers just toXML().
     */
    void searchTips(XmlRepresentable xmlRequest);

    void callEPC(String type);

    void callASRA(String type);

    void callWIS(String type);

    void callWIS(String type, String countryCode);

    String getSystemSetting(String key);

    void startVehicleDetermination();

    void startVehicleDetermination(Object data);

    /**
     * Starts the plug-in registered under the given service name with the given argument.
     */
    void callNamedServiceWithArgument(String serviceName, Object argument);
}
