/*
 * Gives each component an integer application ID through static getters. Each getter pairs one
 * settings key with a fixed default and passes both to getGssValue. Until initialize stores a
 * GlobalSettingsService, every getter returns its default. After that, the stored service's
 * getIntValue decides the result. The static gss field is the only shared state, and all getters
 * read it on every call, so a later initialize affects all later lookups.
 */
package com.beltefen.indiaes.service.interfaces.globalsettings;

/**
 * This is a provider class for providing application IDs for each xentry application/component. The default values
 * doesn't need to be used within the xentryKernel, but in case of gss is not working the default values are used.
 */
public class ApplicationIdProvider {

    /**
     * Public base for every key here, so each key is this prefix plus a dot suffix. For example,
     * KEY_TIPS becomes "system.xentry.application.id.tips".
     */
    public static final String KEY_APP_ID_PREFIX = "system.xentry.application.id";

    // KEY DEFINITION, the default value should be used in the same unit or component
    private static final String KEY_TIPS = KEY_APP_ID_PREFIX + ".tips";
    private static final String KEY_EPC_NET = KEY_APP_ID_PREFIX + ".epcnet";
    private static final String KEY_WIS_NET = KEY_APP_ID_PREFIX + ".wisnet";
    private static final String KEY_FLASHEN = KEY_APP_ID_PREFIX + ".flashen";
    private static final String KEY_XSF = KEY_APP_ID_PREFIX + ".xsf";
    private static final String KEY_JOB_SELECTION = KEY_APP_ID_PREFIX + ".jobselection";
    private static final String KEY_LICENSING = KEY_APP_ID_PREFIX + ".licensing";
    private static final String KEY_PAI_CC = KEY_APP_ID_PREFIX + ".paicc";
    private static final String KEY_XENTRY_PORTAL = KEY_APP_ID_PREFIX + ".xentryportal";
    private static final String KEY_TOKEN_GENERATOR = KEY_APP_ID_PREFIX + ".tokengenerator";
    private static final String KEY_XENTRY_PORTAL_AUTH = KEY_APP_ID_PREFIX + ".xentryportalauth";
    private static final String KEY_USER_INFO = KEY_APP_ID_PREFIX + ".userinfo";
    private static final String KEY_LOG_COLLECT = KEY_APP_ID_PREFIX + ".logcollect";
    private static final String KEY_VDS = KEY_APP_ID_PREFIX + ".vds";
    private static final String KEY_XDC = KEY_APP_ID_PREFIX + ".xdc";
    private static final String KEY_ASM = KEY_APP_ID_PREFIX + ".asm";
    private static final String KEY_VEDOC = KEY_APP_ID_PREFIX + ".vedoc";
    private static final String KEY_BDD = KEY_APP_ID_PREFIX + ".bdd";
    private static final String KEY_ACTIVE_SCHEMATIC = KEY_APP_ID_PREFIX + ".activeschematic";
    private static final String KEY_BDD_FEEDBACK = KEY_APP_ID_PREFIX + ".bddfeedback";
    /**
     * Read by getOidcAppId together with APP_ID_OAUTH_SERVER_DEFAULT, so the key and the default
     * carry different names.
     */
    private static final String KEY_OIDC = KEY_APP_ID_PREFIX + ".oidc";

    // define all default id's, the id must be unique and should have already other id's with areas.
    private static final int APP_ID_TIPS_DEFAULT = 1;
    /**
     * The defaults step by 50 from 1, and all 21 are distinct. They are not declared in numeric
     * order: 601 and 651 come before 551 and 501. Check the whole list before picking a new value.
     */
    private static final int APP_ID_EPC_NET_DEFAULT = 51;
    private static final int APP_ID_WIS_NET_DEFAULT = 101;
    private static final int APP_ID_FLASHEN_DEFAULT = 151;
    private static final int APP_ID_XSF_DEFAULT = 201;
    private static final int APP_ID_JOB_SELECTION_DEFAULT = 251;
    private static final int APP_ID_LICENSING_DEFAULT = 301;
    private static final int APP_ID_PAI_CLIENT_CONTAINER_DEFAULT = 351;
    private static final int APP_ID_XENTRY_PORTAL_DEFAULT = 401;
    private static final int APP_ID_TOKEN_DEFAULT = 601;
    private static final int APP_ID_XENTRY_PORTAL_AUTH_DEFAULT = 651;
    private static final int APP_ID_USER_INFO_DEFAULT = 551;
    private static final int APP_ID_LOG_COLLECT_DEFAULT = 501;
    private static final int APP_ID_VDS_SERVICE_DEFAULT = 701;
    private static final int APP_ID_XDC_SERVICE_DEFAULT = 751;
    private static final int APP_ID_ASM_SERVICE_DEFAULT = 801;
    private static final int APP_ID_VEDOC_DEFAULT = 851;
    private static final int APP_ID_BDD_DEFAULT = 901;
    private static final int APP_ID_ACTIVE_SCHEMATIC_DEFAULT = 1001;
    private static final int APP_ID_BDD_FEEDBACK_DEFAULT = 1051;
    private static final int APP_ID_OAUTH_SERVER_DEFAULT = 1101;

    /**
     * Stays null until initialize is called. Passing null to initialize puts every getter back on
     * its default.
     */
    private static GlobalSettingsService gss;

    /**
     * The class offers only static access, so the constructor is private.
     */
    private ApplicationIdProvider() {
    }

    /**
     * Replaces the service for all later calls. No getter caches a value, so a new service takes
     * effect at once.
     */
    public static void initialize(GlobalSettingsService gss) {
        ApplicationIdProvider.gss = gss;
    }

    /**
     * For example, getTipsAppId before initialize returns 1. After initialize it returns
     * gss.getIntValue("system.xentry.application.id.tips", 1). What comes back for a missing or
     * non-numeric entry depends on the service implementation.
     */
    private static int getGssValue(String key, int defaultValue) {
        // in case of gss is null, the default value is sent back
        return (gss != null) ? gss.getIntValue(key, defaultValue) : defaultValue;
    }

    public static int getTipsAppId() {
        return getGssValue(KEY_TIPS, APP_ID_TIPS_DEFAULT);
    }

    public static int getEpcNetAppId() {
        return getGssValue(KEY_EPC_NET, APP_ID_EPC_NET_DEFAULT);
    }

    public static int getWisNetAppId() {
        return getGssValue(KEY_WIS_NET, APP_ID_WIS_NET_DEFAULT);
    }

    public static int getFlashenAppId() {
        return getGssValue(KEY_FLASHEN, APP_ID_FLASHEN_DEFAULT);
    }

    public static int getXsfAppId() {
        return getGssValue(KEY_XSF, APP_ID_XSF_DEFAULT);
    }

    public static int getJobSelectionAppId() {
        return getGssValue(KEY_JOB_SELECTION, APP_ID_JOB_SELECTION_DEFAULT);
    }

    public static int getLicensingAppId() {
        return getGssValue(KEY_LICENSING, APP_ID_LICENSING_DEFAULT);
    }

    public static int getPaiClientContainerAppId() {
        return getGssValue(KEY_PAI_CC, APP_ID_PAI_CLIENT_CONTAINER_DEFAULT);
    }

    public static int getXentryPortalAppId() {
        return getGssValue(KEY_XENTRY_PORTAL, APP_ID_XENTRY_PORTAL_DEFAULT);
    }
    
    /**
     * The token-generator key pairs with default 601.
     */
    public static int getTokenGeneratorAppId() {
        return getGssValue(KEY_TOKEN_GENERATOR, APP_ID_TOKEN_DEFAULT);
    }
    
    public static int getXentryPortalAuthenticationAppId() {
        return getGssValue(KEY_XENTRY_PORTAL_AUTH, APP_ID_XENTRY_PORTAL_AUTH_DEFAULT);
    }
    
    public static int getUserInfoAppId() {
        return getGssValue(KEY_USER_INFO, APP_ID_USER_INFO_DEFAULT);
    }
    
    public static int getLogCollectAppId() {
        return getGssValue(KEY_LOG_COLLECT, APP_ID_LOG_COLLECT_DEFAULT);
    }    

    public static int getVdsServiceAppId() {
        return getGssValue(KEY_VDS, APP_ID_VDS_SERVICE_DEFAULT);
    }

    public static int getXdcServiceAppId() {
        return getGssValue(KEY_XDC, APP_ID_XDC_SERVICE_DEFAULT);
    }

    public static int getAsmServiceAppId() {
        return getGssValue(KEY_ASM, APP_ID_ASM_SERVICE_DEFAULT);
    }

    public static int getVeDocAppId() {
        return getGssValue(KEY_VEDOC, APP_ID_VEDOC_DEFAULT);
    }

    public static int getBddAppId() {
        return getGssValue(KEY_BDD, APP_ID_BDD_DEFAULT);
    }

    public static int getActiveSchematicAppId() {
        return getGssValue(KEY_ACTIVE_SCHEMATIC, APP_ID_ACTIVE_SCHEMATIC_DEFAULT);
    }

    public static int getBddFeedbackAppId() {
        return getGssValue(KEY_BDD_FEEDBACK, APP_ID_BDD_FEEDBACK_DEFAULT);
    }

    /**
     * Reads the ".oidc" key and falls back to 1101.
     */
    public static int getOidcAppId() {
        return getGssValue(KEY_OIDC, APP_ID_OAUTH_SERVER_DEFAULT);
    }
}
