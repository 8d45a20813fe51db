package com.pelrelix.ds.gradex.helper;

/** Stand-in for the engine's file reader base: knows the directory of the data configuration. */
public abstract class AbstractFileReader {

    private static volatile String dataConfigDir = System.getProperty("user.dir");

    /** The data configuration directory, the working directory until the host sets another. */
    public static String getDataConfigDir() {
        return dataConfigDir;
    }

    public static void setDataConfigDir(String dir) {
        dataConfigDir = dir;
    }
}
