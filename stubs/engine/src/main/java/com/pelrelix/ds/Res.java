package com.pelrelix.ds;

import java.util.Locale;

/**
 * Stand-in for the host's text resources. The texts are the host's and are not here: a text is
 * answered with its ids, e.g. {@code [3483.1]}.
 */
public final class Res {

    private Res() {
    }

    public static String get(int clsid, int resId) {
        return "[" + clsid + "." + resId + "]";
    }

    public static String getWithErrorID(int clsid, int resId) {
        return get(clsid, resId);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
