package com.ixtatia.diagnosisplatform;

/** Stand-in for the platform's API: the system id and platform name the host has set. */
public final class PlatformAPI {

    private static volatile String systemId;

    private static volatile String platformName;

    private PlatformAPI() {
    }

    /** The system id, or the default where the host set none. */
    public static String getSystemId(String defaultValue) {
        return systemId == null ? defaultValue : systemId;
    }

    public static void setSystemId(String id) {
        systemId = id;
    }

    /** The platform name, or the default where the host set none. */
    public static String getPlatformName(String defaultValue) {
        return platformName == null ? defaultValue : platformName;
    }

    public static void setPlatformName(String name) {
        platformName = name;
    }
}
