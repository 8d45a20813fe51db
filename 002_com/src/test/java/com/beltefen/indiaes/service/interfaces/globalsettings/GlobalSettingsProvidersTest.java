/*
 * Tests the static providers that read global settings. It covers application ids taken from a
 * settings service or from their defaults, the mapping from service names to those ids, and the
 * environment-data grouping loaded from a properties file. The providers keep static state that
 * initialize sets, so each test feeds them settings through TestSettings. The reset after each
 * test puts the id provider back on its defaults, so one test's settings can't leak into the next.
 */
package com.beltefen.indiaes.service.interfaces.globalsettings;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.message.ResMessageWrapper;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.IntSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GlobalSettingsProvidersTest {

    @AfterEach
    void reset() {
        // Passing null drops the settings service, so the getters fall back to their defaults;
        // test one expects the tips default of 1 at its start.
        ApplicationIdProvider.initialize(null);
    }

    /** Application ids come from the settings, else the defaults, and services map to them. */
    @Test
    void applicationIdsFromSettingsAndServiceMapping() {
        assertEquals(1, ApplicationIdProvider.getTipsAppId());
        // Only the tips key is set here, so the XSF id asserted next keeps its default of 201.
        ApplicationIdProvider.initialize(TestSettings.of(Map.of("system.xentry.application.id.tips", "7")));
        assertEquals(7, ApplicationIdProvider.getTipsAppId());
        assertEquals(201, ApplicationIdProvider.getXsfAppId());
        // The name mapping goes through the provider, so TIPSService follows the overridden 7, not
        // the default 1.
        assertEquals(7, XentryServiceNamesAppIdMapping.getStarModeID("TIPSService"));
        assertEquals(101, XentryServiceNamesAppIdMapping.getStarModeID("ASRAService"));
        assertEquals(851, XentryServiceNamesAppIdMapping.getStarModeID("VeDocService"));
        // Unknown and null names both give -1 rather than throwing.
        assertEquals(-1, XentryServiceNamesAppIdMapping.getStarModeID("NoService"));
        assertEquals(-1, XentryServiceNamesAppIdMapping.getStarModeID(null));
        String[] names = XentryServiceNamesAppIdMapping.getServiceNames();
        // The order of getServiceNames is not fixed by the test; sorting lets it compare the ten
        // names whatever order they come in.
        Arrays.sort(names);
        assertArrayEquals(new String[] {"ASMService", "ASRAService", "CobraDBLService", "EPCService", "TIPSService",
                "TokenService", "UserInformationService", "VeDocService", "WISService", "XSFService"}, names);
    }

    /** Each getter reads its own key and has its own default. */
    @Test
    void everyGetterReadsItsOwnKey() {
        // LinkedHashMap keeps insertion order, so both loops visit the getters in the same order
        // and the nth getter is paired with 10000 + n.
        Map<String, IntSupplier> getters = new LinkedHashMap<>();
        getters.put("tips", ApplicationIdProvider::getTipsAppId);
        getters.put("epcnet", ApplicationIdProvider::getEpcNetAppId);
        getters.put("wisnet", ApplicationIdProvider::getWisNetAppId);
        getters.put("flashen", ApplicationIdProvider::getFlashenAppId);
        getters.put("xsf", ApplicationIdProvider::getXsfAppId);
        getters.put("jobselection", ApplicationIdProvider::getJobSelectionAppId);
        getters.put("licensing", ApplicationIdProvider::getLicensingAppId);
        getters.put("paicc", ApplicationIdProvider::getPaiClientContainerAppId);
        getters.put("xentryportal", ApplicationIdProvider::getXentryPortalAppId);
        getters.put("tokengenerator", ApplicationIdProvider::getTokenGeneratorAppId);
        getters.put("xentryportalauth", ApplicationIdProvider::getXentryPortalAuthenticationAppId);
        getters.put("userinfo", ApplicationIdProvider::getUserInfoAppId);
        getters.put("logcollect", ApplicationIdProvider::getLogCollectAppId);
        getters.put("vds", ApplicationIdProvider::getVdsServiceAppId);
        getters.put("xdc", ApplicationIdProvider::getXdcServiceAppId);
        getters.put("asm", ApplicationIdProvider::getAsmServiceAppId);
        getters.put("vedoc", ApplicationIdProvider::getVeDocAppId);
        getters.put("bdd", ApplicationIdProvider::getBddAppId);
        getters.put("activeschematic", ApplicationIdProvider::getActiveSchematicAppId);
        getters.put("bddfeedback", ApplicationIdProvider::getBddFeedbackAppId);
        getters.put("oidc", ApplicationIdProvider::getOidcAppId);
        Map<Integer, String> defaults = new HashMap<>();
        Map<String, String> settings = new HashMap<>();
        int i = 10000;
        for (Map.Entry<String, IntSupplier> getter : getters.entrySet()) {
            // Map.put returns the earlier value for a key, so assertNull fails if two getters
            // share a default id; the getter's key is the failure message.
            assertNull(defaults.put(getter.getValue().getAsInt(), getter.getKey()), getter.getKey());
            // For example, the first entry writes KEY_APP_ID_PREFIX + ".tips" = "10001", and the
            // second writes ".epcnet" = "10002".
            settings.put(ApplicationIdProvider.KEY_APP_ID_PREFIX + "." + getter.getKey(), String.valueOf(++i));
        }
        ApplicationIdProvider.initialize(TestSettings.of(settings));
        // The counter is restarted so the second loop expects the same 10001, 10002, … sequence
        // that was written.
        i = 10000;
        for (Map.Entry<String, IntSupplier> getter : getters.entrySet()) {
            // A getter that read another getter's key would return that key's number and fail
            // here.
            assertEquals(++i, getter.getValue().getAsInt(), getter.getKey());
        }
    }

    /** The grouping file maps each key to the text of its text block, once. */
    @Test
    void envDataGroupingMapsKeysToTexts(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("grouping.properties");
        // MISSING names a path that has no content in the session, so its text can't be found.
        Files.writeString(file, "FAULT=msg/t1\nVOLTAGE=msg/t2\nMISSING=msg/none\n");
        // The content URLs below are this base followed by the file's values, which is what ties
        // FAULT and VOLTAGE to their texts.
        Session session = new Session(new URL("file:/env/"));
        session.putContent(new URL("file:/env/msg/t1"), new ResMessageWrapper(7, 1, null));
        session.putContent(new URL("file:/env/msg/t2"), new ResMessageWrapper(7, 2, null));
        // The session is registered as the development environment so that the provider's text
        // lookups find the content put above.
        Base.setDevelopmentEnvironment(session);
        EnvDataGroupingTypeProvider.initialize(
                TestSettings.of(Map.of("system.india.env.grouping.mapping", file.toString())));
        // Map.equals compares entries regardless of the map class; TreeMap also accepts the null
        // value needed for MISSING.
        Map<String, String> expected = new TreeMap<>();
        expected.put("FAULT", "[7.1]");
        // A key whose text is not found stays in the mapping with a null value instead of being
        // dropped.
        expected.put("MISSING", null);
        expected.put("VOLTAGE", "[7.2]");
        assertEquals(expected, EnvDataGroupingTypeProvider.getTypeMapping());
        // With the file gone, the second call must give the same result, so the mapping is held
        // from the first load and not read again.
        Files.delete(file);
        assertEquals(expected, EnvDataGroupingTypeProvider.getTypeMapping());
    }
}
