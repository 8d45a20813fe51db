package com.beltefen.indiaes.service.interfaces.extensionpoint;

import java.util.Collection;

/**
 * Extenders add entries to the repair log. Each returned ILogData supplies the functions, item and
 * value strings of one entry.
 */
public interface RepairLogFileExtensionPoint {

    /**
     * this method is called before executing repair log creation
     *
     * @param pLogType
     *            type of the log
     * @return a collection of all log information that should be added into the repair log
     */
    Collection<ILogData> executeBeforeRepairLog(String pLogType);

    /**
     * Interface for log information data
     */
    public interface ILogData {

        /**
         * @return the functions of the data
         */
        String getFunctions();

        /**
         * @return the item of the data
         */
        String getItem();

        /**
         * @return the value of the data
         */
        String getValue();
    }
}
