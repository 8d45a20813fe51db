/*
 * Builds a map from env data keys to display strings, loaded lazily from a properties file. The
 * file path comes from the global setting "system.india.env.grouping.mapping". Each property value
 * is treated as a text block id and replaced by its localized string. The result is cached in a
 * static field and never reloaded. initialize must run before the first getTypeMapping call,
 * because getMappingFilePath dereferences gss.
 */
package com.beltefen.indiaes.service.interfaces.globalsettings;

import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.TargetNotFoundException;
import com.pelrelix.ds.gradex.message.MessageModel;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Provides a specific grouping mapping for env data. This mapping can be used to convert the log value to a new
 * one.
 *
 */
public class EnvDataGroupingTypeProvider {

    private static GlobalSettingsService gss;
    /**
     * Volatile so the unsynchronized fast-path read in getTypeMapping sees a fully built map
     * published by another thread.
     */
    private static volatile Map<String, String> mapping;

    private static final String MAPPING_FILE_KEY = "system.india.env.grouping.mapping";

    private EnvDataGroupingTypeProvider() {
        // to be able to call the initialize method first
    }

    public static void initialize(GlobalSettingsService gss) {
        EnvDataGroupingTypeProvider.gss = gss;
    }

    public static Map<String, String> getTypeMapping() {
        if (mapping != null) {
            return mapping;
        }
        // Two threads can both pass the null check. Inside the lock, loadMapping re-checks mapping
        // and returns the map already stored, so only one load builds it.
        synchronized (EnvDataGroupingTypeProvider.class) {
            mapping = loadMapping();
        }
        return mapping;
    }

    /**
     * @return the path to the grouping mapping file
     */
    private static String getMappingFilePath() {
        return gss.getSystemSetting(MAPPING_FILE_KEY);
    }

    private static Map<String, String> loadMapping() {
        if (mapping != null) {
            return mapping;
        }

        // A TreeMap keeps keys sorted and accepts null values. resolveTbResource returns null for
        // text blocks it cannot resolve.
        final Map<String, String> newTypeMap = new TreeMap<>();
        // load all mappings from properties file
        String path = getMappingFilePath();
        // An empty or missing path setting yields an empty map. That empty map is cached like a
        // loaded one.
        if (!StringUtilities.isEmptyString(path)) {
            try (FileInputStream fis = new FileInputStream(new File(path))) {
                final Properties propPinMap = new Properties();
                propPinMap.load(fis);
                propPinMap.forEach((k, v) -> newTypeMap.put(k.toString(), resolveTbResource(v.toString())));
            } catch (IOException e) {
                ApplicationLogger.getLogger(EnvDataGroupingTypeProvider.class)
                        .error("XENTRY.SERVICES.0008", "Cannot load env mappings from path: " + path, e);
            }
        }
        return newTypeMap;
    }

    /**
     * Resolves the TB to localized string.
     */
    private static String resolveTbResource(String textblockId) {
        URL textblockUrl;
        try {
            // The id is resolved against the development environment root using URL(context, spec)
            // rules. A relative id is therefore looked up under that root.
            textblockUrl = new URL(Base.getDevelopmentEnvironment().getRoot(), textblockId);
            Object tb = Base.getContent(Base.getDevelopmentEnvironment(), textblockUrl);
            // Content that is not a MessageModel maps to null instead of raising an error.
            if (!(tb instanceof MessageModel)) {
                return null;
            }
            // use default language
            return ((MessageModel) tb).getLocalisedString();
        } catch (MalformedURLException | TargetNotFoundException e) {
            ApplicationLogger.getLogger(EnvDataGroupingTypeProvider.class)
                    .error("XENTRY.SERVICES.0009", "Cannot resolve TB: " + textblockId, e);
        }
        return null;
    }
}
