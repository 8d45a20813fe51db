/*
 * Maps fixed service names to application ids, which are read from ApplicationIdProvider once when
 * the class loads; getStarModeID and getServiceNames both read this one static map.
 */
package com.beltefen.indiaes.service.interfaces.globalsettings;

import java.util.HashMap;
import java.util.Set;

/**
 * This class provides mapping between Xentry Service names and the appropriate Xentry application ids.
 * 
 * 
 */

public final class XentryServiceNamesAppIdMapping {

  /**
   * Filled by an instance initializer of an anonymous HashMap subclass; WISService and ASRAService
   * both take the WIS net id, so one id can belong to several names.
   */
  private static HashMap<String, Integer> serviceNamesToAppID = new HashMap<String, Integer>() {
    {
      put("EPCService", ApplicationIdProvider.getEpcNetAppId());
      put("CobraDBLService", ApplicationIdProvider.getFlashenAppId());
      put("TIPSService", ApplicationIdProvider.getTipsAppId());
      put("TokenService", ApplicationIdProvider.getTokenGeneratorAppId());
      put("XSFService", ApplicationIdProvider.getXsfAppId());
      put("UserInformationService", ApplicationIdProvider.getUserInfoAppId());
      put("WISService", ApplicationIdProvider.getWisNetAppId());
      put("ASRAService", ApplicationIdProvider.getWisNetAppId());
      put("ASMService", ApplicationIdProvider.getAsmServiceAppId());
      put("VeDocService",ApplicationIdProvider.getVeDocAppId());
    }
  };

  private XentryServiceNamesAppIdMapping() {

  }
  /**
   * Description:
   * Returns application ID for service.
   * 
   * @param serviceName
   * @return -1 if name is wrong
   */
  public static int getStarModeID(String serviceName) {
    // A name not in the map, including null, gives null here and so returns -1.
    Integer appId = serviceNamesToAppID.get(serviceName);
    if (appId != null) {
      return appId.intValue();
    }
    return -1;
  }


  public static String[] getServiceNames() {
    Set<String> serviceNamesSet = serviceNamesToAppID.keySet();
    // The array is sized from the key set, one slot per name; its order follows HashMap iteration
    // and is not fixed.
    String[] serviceNames = new String[serviceNamesSet.size()];
    int i = 0;
    for (String serviceName : serviceNamesSet) {
      serviceNames[i] = serviceName;
      i++;
    }
    return serviceNames;
  }
}
