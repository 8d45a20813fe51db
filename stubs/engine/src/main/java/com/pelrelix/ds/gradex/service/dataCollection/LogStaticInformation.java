package com.pelrelix.ds.gradex.service.dataCollection;

/** Stand-in for the engine's static log information: the workshop id the host has set. */
public final class LogStaticInformation {

    private static volatile String workshopId;

    private LogStaticInformation() {
    }

    /** The workshop id, or null where the host set none. */
    public static String getWorkshopIdFromStringVariable() {
        return workshopId;
    }

    public static void setWorkshopId(String id) {
        workshopId = id;
    }
}
