/*
 * Builds a GlobalSettingsService for tests as a dynamic proxy that answers getSystemSetting and
 * getIntValue from a map and rejects every other method.
 */
package com.beltefen.indiaes.service.interfaces.globalsettings;

import java.lang.reflect.Proxy;
import java.util.Map;

/** Test-local settings service: system settings and int values answered from a map. */
public final class TestSettings {

    private TestSettings() {
    }

    public static GlobalSettingsService of(Map<String, String> settings) {
        return (GlobalSettingsService) Proxy.newProxyInstance(TestSettings.class.getClassLoader(),
                new Class<?>[] {GlobalSettingsService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSystemSetting":
                            return settings.get(args[0]);
                        case "getIntValue":
                            String v = settings.get(args[0]);
                            // A missing key returns the caller's default, the second argument; a
                            // present value is parsed, so a non-numeric value throws
                            // NumberFormatException.
                            return v == null ? args[1] : Integer.valueOf(v);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
