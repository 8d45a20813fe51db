/*
 * Tests CompanyInfo and the file store that keeps a selected company. It covers normalising of
 * blank fields, the toString and confirmation texts, and equality over all fields. It also covers
 * writing a company into the user preferences and storing, reloading and expiring a company in a
 * properties file. UserPreferences is global state, and the first test ends with
 * useCompanyInfo(null), which is asserted to remove the stored outlet name. File ages are
 * simulated by rewriting the lastTime property instead of waiting.
 */
package com.beltefen.indiaes.service.userinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrelix.ds.properties.UserPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompanyInfoTest {

    private static CompanyInfo shop(String companyId, String userId) {
        // The arguments are positional; the seventh, the outlet post-office box, is null, and only
        // the company and user ids vary between calls.
        return new CompanyInfo(companyId, "O1", "Shop", "70000", "Town", "Main St 1", null, "South", "C9", "DE", userId);
    }

    private static String pref(String key) {
        return UserPreferences.getStringOption(CompanyInfo.class, key, null);
    }

    /** Blank input is normalised, the texts show the fields and the company becomes the user's preference. */
    @Test
    void normalisesShowsAndUsesCompany() {
        CompanyInfo info = shop(" ", "u1");
        // A blank id becomes "---", which is also what makes hasUndefinedId true.
        assertEquals("---", info.getCompanyId());
        assertEquals("", info.getOutletPostOfficeBox());
        assertTrue(info.hasUndefinedId());
        // The empty item between the two commas is the post-office box, which was null.
        assertEquals("Shop, 70000, Town, Main St 1, , ( --- / O1 / C9 / DE )", info.toString());
        // Each confirmation line is "[4712.n]: value"; the region, keyed 4712.7, comes last, after
        // the country 4712.9.
        assertTrue(info.toConfirmation().startsWith("\n[4712.0]: ---\n[4712.1]: O1\n"));
        assertTrue(info.toConfirmation().endsWith("[4712.9]: DE\n[4712.7]: South"));

        CompanyInfo.useCompanyInfo(info);
        assertEquals("---", pref(CompanyInfo.KEY_COMPANY_ID));
        assertEquals("South", pref(CompanyInfo.KEY_OUTLET_REGION));
        assertEquals("u1", pref(CompanyInfo.KEY_USER_ID));
        CompanyInfo.useCompanyInfo(null);
        assertNull(pref(CompanyInfo.KEY_OUTLET_NAME));
    }

    @Test
    void equalityCoversEveryField() {
        assertEquals(shop("12", "u1"), shop("12", "u1"));
        assertEquals(shop("12", "u1").hashCode(), shop("12", "u1").hashCode());
        // A null id and an empty id compare equal.
        assertEquals(shop(null, "u1"), shop("", "u1"));
        assertNotEquals(shop("12", "u1"), shop("12", "u2"));
        assertNotEquals(shop("12", "u1"), shop("13", "u1"));
        CompanyInfo cleared = shop(null, "u1");
        // clear sets the id to "", not "---", so a cleared company does not count as undefined.
        cleared.clear();
        assertFalse(cleared.hasUndefinedId());
        assertEquals("", cleared.getCompanyId());
    }

    /** A stored company is read back from the file and is usable only within the given days. */
    @Test
    void storesLoadsAndExpires(@TempDir Path dir) throws IOException {
        String file = dir.resolve("company.properties").toString();
        // Loading a file that doesn't exist gives an empty store, and the assertions below show no
        // file is created by that.
        CompanyInfoProperties empty = CompanyInfoProperties.loadConpanyInfoProperties(file);
        assertNull(empty.getLastUsableCompanyInfo(30));
        assertFalse(Files.exists(dir.resolve("company.properties")));

        // Storing writes the file, so the reloads below read it from disk.
        empty.storeSelectedCompanyInfo("u1", shop("12", "u1"));
        CompanyInfoProperties loaded = CompanyInfoProperties.loadConpanyInfoProperties(file);
        assertEquals(shop("12", "u1"), loaded.getStoredCompanyInfo("u1"));
        // With a limit of 0 days, a company stored today is still usable.
        assertEquals(shop("12", "u1"), loaded.getLastUsableCompanyInfo(0));
        assertNull(loaded.getStoredCompanyInfo("u2"));

        // Seven days ago is usable with a limit of 7 but not with 6, so the age in days must not
        // exceed the limit.
        setLastTime(file, LocalDate.now().minusDays(7).toString());
        assertEquals(shop("12", "u1"), CompanyInfoProperties.loadConpanyInfoProperties(file).getLastUsableCompanyInfo(7));
        assertNull(CompanyInfoProperties.loadConpanyInfoProperties(file).getLastUsableCompanyInfo(6));
        // An unparseable date gives null instead of an exception.
        setLastTime(file, "not a date");
        assertNull(CompanyInfoProperties.loadConpanyInfoProperties(file).getLastUsableCompanyInfo(7));

        // A different last user hides u1's company from the last-usable lookup, while u1's stored
        // company is kept.
        loaded.updateLastLoggedUser("u2");
        assertNull(CompanyInfoProperties.loadConpanyInfoProperties(file).getLastUsableCompanyInfo(7));
        assertEquals(shop("12", "u1"), CompanyInfoProperties.loadConpanyInfoProperties(file).getStoredCompanyInfo("u1"));
    }

    /**
     * Reads the file, replaces only lastTime and writes it back, so every other stored field stays
     * as it was.
     */
    private static void setLastTime(String file, String value) throws IOException {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(Path.of(file))) {
            p.load(in);
        }
        p.setProperty("lastTime", value);
        try (OutputStream out = Files.newOutputStream(Path.of(file))) {
            p.store(out, null);
        }
    }
}
