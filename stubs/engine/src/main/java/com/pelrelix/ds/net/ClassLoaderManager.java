package com.pelrelix.ds.net;

/** Stand-in for the engine's class loader manager: loads through the context class loader. */
public final class ClassLoaderManager {

    private ClassLoaderManager() {
    }

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
    }
}
