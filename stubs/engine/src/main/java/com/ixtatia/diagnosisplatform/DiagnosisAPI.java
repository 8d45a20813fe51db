package com.ixtatia.diagnosisplatform;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the diagnosis platform's API: the data release and add-ons the host has set. */
public final class DiagnosisAPI {

    private static volatile String releaseString;

    private static volatile List<String> installedAddOns = new ArrayList<>();

    private DiagnosisAPI() {
    }

    /** The release of the diagnosis data, or the default where the host set none. */
    public static String getReleaseString(String defaultValue) {
        return releaseString == null ? defaultValue : releaseString;
    }

    public static void setReleaseString(String release) {
        releaseString = release;
    }

    /** A new list of the numbers of the installed add-ons. */
    public static List<String> getInstalledAddOns() {
        return new ArrayList<>(installedAddOns);
    }

    public static void setInstalledAddOns(List<String> addOns) {
        installedAddOns = new ArrayList<>(addOns);
    }
}
