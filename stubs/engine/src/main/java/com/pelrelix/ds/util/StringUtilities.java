package com.pelrelix.ds.util;

/** Stand-in for the engine's string utilities. */
public final class StringUtilities {

    private StringUtilities() {
    }

    /** True for null, an empty string or one of white space only. */
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().isEmpty();
    }
}
