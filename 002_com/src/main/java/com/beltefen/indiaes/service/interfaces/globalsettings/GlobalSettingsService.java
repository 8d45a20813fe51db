package com.beltefen.indiaes.service.interfaces.globalsettings;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Interface providing methods for accessing the singleton instance of the Global Settings.
 */
public interface GlobalSettingsService extends StarModeSettingsService {

    // --- USER PREFERENCES --- //

    String USER_PREF_LANGUAGE = "globalsettings.userpreferences.language";
    /**
     * Format keys like this one can also be passed to getValueFromLanguageSetting, which returns
     * the pattern for the current language, e.g. "yyyy.MM.dd" or "yyyy-MM-dd" for the date format.
     */
    String USER_PREF_DATEFORMAT = "globalsettings.userpreferences.dateformat";
    String USER_PREF_TIMEFORMAT = "globalsettings.userpreferences.timeformat";
    String USER_PREF_DATETIMEFORMAT = "globalsettings.userpreferences.datetimeformat";
    String USER_PREF_UNITSYSTEM = "globalsettings.userpreferences.unitsystem";
    String USER_PREF_PRODUCTGROUP = "globalsettings.userpreferences.productgroup";
    String USER_PREF_BRAND = "globalsettings.userpreferences.brand";
    String USER_PREF_FEEDBACK_DEACTIVATION = "globalsettings.userpreferences.deactivation";
    String USER_PREF_PAPER_FORMAT = "globalsettings.userpreferences.paperformat";
    String USER_PREF_DIRECT_PRINT_FILENAME_DLG = "globalsettings.userpreferences.directprintfilename";
    String USER_PREF_FEEDBACK_STORAGE = "globalsettings.userpreferences.storage";

    /**
     * A user preference key that sits outside the language-setting keys above.
     */
    String KEY_SHORTTEST_NATURAL_SORT = "globalsettings.userpreferences.shorttest.natural.sort";

    // --- SYS PROP KEYS --- //

    String COMMUNICATION_TIMEOUT_KEY = "timeout.communication";
    /**
     * Keys for system properties read through getSystemSetting or the typed getters.
     */
    String LOGIN_TIMEOUT_KEY = "timeout.login";
    String SHOW_TIMEOUT_KEY = "timeout.show";
    String APPLICATION_NAME_KEY = "system.kernel.appname";
    String APPLICATION_MTPLINSTANCES_KEY = "system.kernel.multipleinst.allowed";
    String APPLICATION_MTPLINSTANCES_ERRMSG_KEY = "system.kernel.multipleinst.errormsg";

    /**
     * Read through getSystemSetting like the other system property keys.
     */
    String SOCKET_SERVER_PORT = "system.socketServerService.serverPort";

    //KeyStore/TrustStore Properties
    String PROP_ENABLE_ENCRYPTED_COMMS = "system.communication.enableEncryptedComms";
    /**
     * PROP_ENABLE_ENCRYPTED_COMMS is the switch. The other keys name the store locations, store
     * types, passwords and protocol handler.
     */
    String PROP_PROTOCOL_HANDLER = "system.communication.protocol.handler";
    String PROP_TRUST_STORE = "system.communication.trustStore";
    String PROP_TRUST_STORE_PASSWORD = "system.communication.trustStorePassword";
    String PROP_KEY_STORE = "system.communication.keyStore";
    String PROP_KEY_STORE_PW = "system.communication.keyStorePassword";
    String PROP_KEY_STORE_TYPE = "system.communication.keyStoreType";
    String PROP_TRUST_STORE_TYPE = "system.communication.trustStoreType";

    /**
     * Directory locations read from the system properties through getSystemSetting.
     */
    String KEY_DIR_CONFIG_SYS_RW = "system.india.dir.config.sys.rw";
    String KEY_DIR_USER_XML = "system.india.dir.user.xml";
    String KEY_DIR_INDIADB = "system.india.dir.indiadb";
    String KEY_DIR_CONFIG_DATA = "system.india.dir.config.data";
    String KEY_DIR_LOCK_LISTS = "system.india.dir.lock.lists";

    // --- --- //

    String TIME_12_KEY = "time12";
    /**
     * Each key pairs with the format pattern of the same hour mode below.
     */
    String TIME_24_KEY = "time24";

    /**
     * SimpleDateFormat patterns: "hh" is the 01-12 hour with "a" as the AM/PM marker, and "HH" is
     * 00-23. For example, 14:05:09 prints as 02:05:09 PM or 14:05:09.
     */
    String TIME_12_FORMAT = "hh:mm:ss a";
    String TIME_24_FORMAT = "HH:mm:ss";

    /**
     * Returns the user language as a string. The string is localized. For example, if the user language is English, the
     * string is "English". if the user language is Deutsch, the string is "Deutsch".
     *
     * @return user language as localized string
     */
    String getUserSettingLanguage();

    /**
     * If the license contains a new locale id, the license locale id should be set and The localisation should be
     * reloaded.
     *
     * @param licensedLangugageId
     *            new language ID to be set as a currently licensed one
     */
    void setLicensedLocaleId(String licensedLangugageId);

    /*
     * If langSettingKey is i.e. GlobalSettingsService.USER_PREF_DATEFORMAT ("globalsettings.userpreferences.dateformat"
     * ) -> return "yyyy.MM.dd" and "yyyy-MM-dd" are possible values for this key, the key is needed because different keys holds different values.
     */
    /**
     * Returns the right setting value from the language setting file.
     *
     * @param langSettingKey
     *            corresponding to the text that should be found in the language setting file.
     * @return setting value corresponding to the key from the language setting file
     */
    String getValueFromLanguageSetting(String langSettingKey);

    /**
     * Returns the right setting value from the language setting file, or the default value if there was no value found
     * for corresponding key string, represented by the key.
     *
     * @param langSettingKey
     *            corresponding to the text that should be found in the language setting file
     * @param defaultValue
     *            default value for the case of not finding the value from language setting file
     * @return the right setting value from the language setting file, or the default value if there was no value found
     */
    String getValueFromLanguageSetting(String langSettingKey, String defaultValue);

    /**
     * Public method to retrieve the current user selected default operating brand i.e. mercedes-benz, smart, vans and
     * commercial. Take care that this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected default brand
     */
    String getUserSelectedDefaultBrand();

    /**
     * Public method to retrieve the current user selected default operating brandID i.e.30, 35, 98, 34. Take care that
     * this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected default brandID
     */
    String getUserSelectedDefaultBrandID();

    /**
     * Public method to retrieve the current user selected default operating productgroup i.e. LKW, VAN, PKW. Take care
     * that this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected default productgroup
     */
    String getUserSelectedDefaultProductGroup();

    /**
     * Public method to retrieve the current user selected default operating productgroupID i.e. 50, 25, 10. Take care
     * that this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected default productgroupID
     */
    String getUserSelectedDefaultProductGroupID();

    /**
     * Public method to retrieve the current user selected default unit-system i.e. metric-system, imperial-system and
     * us-system. Take care that this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected unit system
     */
    String getUserSelectedUnitSystem();

    /**
     * Public method to retrieve the current user selected default language i.e. Deutsch, English. Take care that this
     * value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected default language
     */
    String getUserSelectedLanguage();

    /**
     * Public method to retrieve the current user selected date format i.e. 'dd.MM.yyyy', 'dd.MM.yy', 'M/d/yy',
     * 'M/d/yyyy', 'yy/M/dd', 'yyyy.M.d', 'yyyy-MM-dd' etc. Take care that this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected date format
     */
    String getUserSelectedDateFormat();

    /**
     * Public method to retrieve the current user selected time format i.e. '24 Hour', '12 Hour'. Take care that this
     * value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the User selected time format
     */
    String getUserSelectedTimeFormat();

    /**
     * Get the current user selected date and time format which will be passed to the GUI component so that user can
     * enter the date and time in a proper format like 25.12.1000 14:00:01. <br>
     * Return valid date and time format to GUI component like calendar so that it can be used to validate the user
     * input. <br>
     *
     * @return current user selected date and time format
     */
    String getUserSelectDateTimeValidFormat();

    /**
     * Public method to retrieve the current user selected paper format i.e. 'a4sheet', 'a4envelope','A4RightFold',
     * 'A4BottomFold'. Take care that this value cannot exist. <br>
     * Take care, this value can be ''.
     *
     * @return the user selected paper format
     */
    String getUserSelectedPaperFormat();

    /**
     * Returns the value of GlobalSettings entry with the specified key. <br>
     * Take care, this value can be ''.
     *
     * @param key
     *            key in sys-properties file
     * @return the value of GlobalSettings entry
     */
    String getSystemSetting(String key);

    /**
     * Writes a (string) value into Global Settings. The change is cached and not written immediately into the GS file.
     *
     * @param key
     *            the Global Settings key
     * @param value
     *            the new value
     */
    void setSystemSetting(String key, String value);

    /**
     * Returns the value of GlobalSettings entry with the specified key as a set. The String is divided by the specified
     * delimiter.
     * 
     * @param key
     *            key in sys-properties file
     * @param delimiter
     * @return the value of GlobalSettings entry
     */
    Set<String> getSystemSettingSet(String key, String delimiter);

    /**
     * Returns the value of GlobalSettings entry with the specified key as a list. The String is divided by the specified
     * delimiter.
     *
     * @param key
     *            key in sys-properties file
     * @param delimiter
     * @return the value of GlobalSettings entry
     */
    List<String> getSystemSettingList(String key, String delimiter);

    /**
     * Public method to retrieve log settings
     *
     * @param key log key
     * @return value of the log
     */
    String getLogSetting(String key);

    /**
     * write a log setting
     *
     * @param key
     *            key of the log
     * @param value
     *            value of the log
     */
    void setLogSetting(String key, String value);

    /**
     * Returns a sorted list with a copy of all system property keys filtered on the given prefix (case-sensitive).
     *
     * @param prefix
     *            text that must exist at the beginning of every system property key
     * @return a sorted list with a copy of all system property keys filtered on the given prefix (case-sensitive)
     */
    List<String> getSortedSystemPropertyKeysFilteredOnPrefix(String prefix);

    /**
     * Gives a properties copy of all system properties that start with the given prefix. The prefix is case-sensitive.
     *
     * @param prefix
     *            text that must exist at the beginning of every system property key
     * @return a properties copy of all system properties that start with the given prefix (case-sensitive)
     */
    Properties getSystemPropertiesFilteredOnPrefix(String prefix);

    String getUserSelectedFeedBack();

    /**
     * Returns a map of user preferences (to avoid problems with getting the user language that is used in many
     * communication interfaces). The user preferences map contains only the entries starting with the specified prefix.
     *
     * This method throws no exceptions, but uses a static default values file as fallback. This values are
     * initialzed in the service itself.
     *
     * @param prefix
     *            the prefix of user preference keys that should be copied into the map (optional)
     * @return a map of user preferences (to avoid problems with getting the user language that is used in many
     *         communication interfaces)
     */
    Map<String, String> getUserSettingsSubMap(String prefix);

    /**
     * Returns a map of language settings (to avoid problems with getting the user language that is used in many
     * communication interfaces). The language settings map contains only the entries starting with the specified
     * prefix.
     *
     * This method throws no exceptions, but uses a static default values file as fallback. This values are
     * initialzed in the service itself.
     *
     * @param prefix
     *            the prefix of language setting keys that should be copied into the map
     * @return a map of language settings (to avoid problems with getting the user language that is used in many
     *         communication interfaces)
     */
    Map<String, String> getLanguageSettingsSubMap(String prefix);

    /**
     * Sets the Language override.
     *
     * @param language
     *            to be set as override
     */
    void setUserSettingLanguageOverride(String language);

    /**
     * Writes an entry for the current user into the global settings. To do this, the entry is combined with the
     * user-specific global settings key. The entries are discarded if they are removed the next time the application is
     * started.
     *
     * @param key
     *            the key
     * @param value
     *            the value
     */
    void setCurrentUserSettings(String key, String value);

    /**
     * Returns the value of GlobalSettings of a user-specific entry.
     *
     * @param key
     *            the key
     * @return the current user settings
     */
    String getCurrentUserSettings(String key);

    /**
     * Returns language keys as a list, retrieved from the language settings file using the specified prefix. This is
     * needed for finding all available languages for my language settings, for example by using the prefix
     * "globalsettings.language." we receive the keys for all supports languages.
     *
     * @param prefix
     *            the prefix to be used in searching for the keys in lang settings
     * @return the list of language keys retrieved from lang settings file
     */
    List<String> getKeysFromLanguageSettings(String prefix);

    /**
     * Forces a reload of the GlobalSettings data.
     */
    void forceReloadOfGlobalSystemProperties();

    /**
     * @param key
     * @param defaultValue
     * @return
     * @see GlobalSettings#getIntValue(String, int)
     */
    int getIntValue(String key, int defaultValue);

    /**
     * @param key
     * @param defaultValue
     * @return
     * @see GlobalSettings#getFloatValue(String, float)
     */
    float getFloatValue(String key, float defaultValue);

    /**
     * @param key
     * @param defaultValue
     * @return
     * @see GlobalSettings#getBooleanValue(String, boolean)
     */
    boolean getBooleanValue(String key, boolean defaultValue);

    /**
     * Returns the value found for the given key, or default value if no value is found for the key.
     *
     * @param key
     *            key for which to find value from global settings
     * @param defaultValue
     *            default value to return in case there is no value for the given key
     * @return the value found for the given key, or default value if no value is found for the key
     */
    default String getStringValueWithDefault(String key, String defaultValue) {
        // Only null falls back to the default. An empty string is returned as is, so a key set to
        // "" yields "", not defaultValue.
        String value = getSystemSetting(key);
        return value == null ? defaultValue : value;
    }
}
