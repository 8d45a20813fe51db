/*
 * Tests the StringUtil helpers for configured lists, quotes, white space, HTTP dates and line
 * breaking. The line-breaking tests show how the pattern, width and line count shape the array:
 * the last line takes whatever is left, and unused lines are null.
 */
package com.beltefen.indiaes.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.Locale;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    /** A configured list is split, cleaned of quotes and white space, and broken into lines. */
    @Test
    void parsesCleansAndBreaksText() {
        // With a null delimiter both comma and semicolon split; empty tokens are dropped, while
        // quotes and spaces stay inside tokens.
        String[] parts = StringUtil.delimitedStringToArray(",\"ab\";;  c  ,", null);
        assertArrayEquals(new String[] {"\"ab\"", "  c  "}, parts);
        assertEquals("ab", StringUtil.stripQuotes(parts[0]));
        assertEquals("c", StringUtil.trimWS(parts[1]));
        assertEquals("O''Neil", StringUtil.replaceOneSingleQuoteByTwo("O'Neil"));
        // Width 5, three lines: "aa " and then "bb cc" fill two lines, and the unused third slot
        // is null.
        assertArrayEquals(new String[] {"aa ", "bb cc", null},
                StringUtil.doLineBreaking("aa bb cc", Pattern.compile("\\S+\\s*"), 5, 3));
    }

    @Test
    void trimsAndSplitsAtTheEdges() {
        assertEquals("ab ", StringUtil.trimLeftWS("  ab "));
        assertEquals("  ab", StringUtil.trimRightWS("  ab "));
        assertEquals("", StringUtil.trimWS(" \t "));
        assertEquals("x", StringUtil.trimWS("x"));
        // A trailing delimiter yields no empty last token.
        assertArrayEquals(new String[] {"a", "b"}, StringUtil.delimitedStringToArray("a|b|", "|"));
        // Input with no real token gives null, not an empty array.
        assertNull(StringUtil.delimitedStringToArray(",;", null));
        assertNull(StringUtil.delimitedStringToArray("  ", null));
    }

    @Test
    void countsAndMatchesQuotes() {
        // Matches don't overlap: "aaaa" holds "aa" twice, not three times.
        assertEquals(2, StringUtil.countInstances("aaaa", "aa"));
        assertEquals(-1, StringUtil.countInstances("   ", ' '));
        // Backslash-escaped quotes are skipped, so only the unescaped pair around c is matched.
        assertTrue(StringUtil.matchQuotes("a\\\"b\\\" \"c\""));
        assertFalse(StringUtil.matchQuotes("\"a"));
        // Surrounding white space is ignored when checking for quotes.
        assertTrue(StringUtil.isQuoted("  \"x\" "));
        assertFalse(StringUtil.isQuoted("\"a"));
        // Only the outer pair is removed; inner quotes stay.
        assertEquals("a\" \"b", StringUtil.stripQuotes("\"a\" \"b\""));
        assertEquals(" ab ", StringUtil.stripQuotes(" ab "));
        assertTrue(StringUtil.equal(null, null));
        assertFalse(StringUtil.equal(null, "a"));
    }

    @Test
    void parsesTheThreeHttpDateForms() {
        Locale old = Locale.getDefault();
        // Month and day names are parsed with the default locale, so it is set to US and restored
        // in finally for other tests.
        Locale.setDefault(Locale.US);
        try {
            Instant expected = Instant.parse("2009-03-31T23:25:55Z");
            // The RFC 1123, RFC 850 (two- and four-digit year) and asctime forms all give the same
            // instant.
            assertEquals(expected, StringUtil.parseHttpDateStringToDate("Tue, 31 Mar 2009 23:25:55 GMT").toInstant());
            assertEquals(expected, StringUtil.parseHttpDateStringToDate("Tuesday, 31-Mar-09 23:25:55 GMT").toInstant());
            assertEquals(expected, StringUtil.parseHttpDateStringToDate("Tuesday, 31-Mar-2009 23:25:55 GMT").toInstant());
            assertEquals(expected, StringUtil.parseHttpDateStringToDate("Tue Mar 31 23:25:55 2009").toInstant());
            // Malformed dates give null instead of throwing.
            assertNull(StringUtil.parseHttpDateStringToDate("Tuesday, 31-03-9 23:25:55 GMT"));
            assertNull(StringUtil.parseHttpDateStringToDate("yesterday"));
            assertNull(StringUtil.parseHttpDateStringToDate("Tue, xx Mar 2009 23:25:55 GMT"));
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    void lineBreakingKeepsTheTail() {
        // The pattern needs a trailing space, so a last word without one never matches and stays
        // in the tail.
        Pattern words = Pattern.compile("[a-z]+ ");
        assertArrayEquals(new String[] {"abc ", "de", null}, StringUtil.doLineBreaking("abc de", words, 3, 3));
        // A line count of 0 returns the whole text as one element.
        assertArrayEquals(new String[] {"abc de"}, StringUtil.doLineBreaking("abc de", words, 3, 0));
        // Two lines of width 4: "ab " fills the first, and the last line takes the rest even
        // though "cd ef" is wider.
        assertArrayEquals(new String[] {"ab ", "cd ef"}, StringUtil.doLineBreaking("ab cd ef", words, 4, 2));
        // With no match, the whole text goes into the first line.
        assertArrayEquals(new String[] {"abc de", null}, StringUtil.doLineBreaking("abc de", Pattern.compile("#"), 3, 2));
    }
}
