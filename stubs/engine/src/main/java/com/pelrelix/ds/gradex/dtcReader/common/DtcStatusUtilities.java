package com.pelrelix.ds.gradex.dtcReader.common;

/** Stand-in for the engine's trouble code status helpers. */
public final class DtcStatusUtilities {

    /** Status bit: the last test of the code failed. */
    public static final int TEST_FAILED = 0x01;

    /** Status bit: the failure is confirmed and stored. */
    public static final int CONFIRMED = 0x08;

    private DtcStatusUtilities() {
    }

    /** "current" for a failing code, "stored" for a confirmed one, else "". */
    public static String getDtcStatusForTips(int status) {
        if ((status & TEST_FAILED) != 0) {
            return "current";
        }
        if ((status & CONFIRMED) != 0) {
            return "stored";
        }
        return "";
    }
}
