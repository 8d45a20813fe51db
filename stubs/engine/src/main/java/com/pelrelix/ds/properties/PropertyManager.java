package com.pelrelix.ds.properties;

/** Stand-in for the engine's property manager: answers from the system properties. */
public final class PropertyManager {

    private PropertyManager() {
    }

    public static String getProperty(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }
}
