package com.beltefen.indiaes.common.util;

/**
 * Small string checks.
 */
public final class StringToolkit {

    private StringToolkit() {
    }

    /**
     * @param s a string, possibly null.
     * @return <code>true</code> if <code>s</code> is neither null nor of length 0.
     */
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
