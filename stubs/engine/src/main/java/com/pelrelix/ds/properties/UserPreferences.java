package com.pelrelix.ds.properties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the engine's user preferences: options per class, held in memory. */
public final class UserPreferences {

    private static final Map<String, String> OPTIONS = new ConcurrentHashMap<>();

    private UserPreferences() {
    }

    private static String key(Class<?> owner, String name) {
        return owner.getName() + "." + name;
    }

    /** Sets an option; null removes it. */
    public static void setOption(Class<?> owner, String name, String value) {
        if (value == null) {
            OPTIONS.remove(key(owner, name));
        } else {
            OPTIONS.put(key(owner, name), value);
        }
    }

    public static String getStringOption(Class<?> owner, String name, String defaultValue) {
        return OPTIONS.getOrDefault(key(owner, name), defaultValue);
    }
}
