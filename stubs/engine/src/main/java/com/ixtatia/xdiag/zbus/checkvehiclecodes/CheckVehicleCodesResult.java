package com.ixtatia.xdiag.zbus.checkvehiclecodes;

/** Stand-in for the server's vehicle code check answer (types only). */
public interface CheckVehicleCodesResult {

    /** The preferred diagnosis application. */
    interface PreferredApp {
    }
}
