package com.beltefen.indiaes.service.interfaces.globalsettings;

import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * ensureOnlineState returns false when no Ethernet device with the expected IP is found, so
 * callers should check it before actions that need the target.
 */
public interface GlobalConnectService extends XentryService {
    
    /**
     * Checks if the expected target for the {@link GlobalConnectService} is online in order to guarantee the expected
     * actions. It runs the network/system scan and chose the Ethernet device. If the device with the expected IP exists
     * the device is checked and returned as true. If not the device is detected as not online.
     * 
     * @return true if device is online, false if not
     */
    boolean ensureOnlineState();
}
