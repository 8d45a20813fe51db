/*
 * Tests that MonstarServiceConsoleImpl writes both forms of monstarMsg to its java.util.logging
 * logger, one field per line after a fixed prefix, and returns true. A handler attached to the
 * logger named after the class captures each record's message.
 */
package com.beltefen.indiaes.service.monstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class MonstarServiceConsoleImplTest {

    /** Both message forms are written to the log, one field a line. */
    @Test
    void writesMessagesToTheLog() {
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(MonstarServiceConsoleImpl.class.getName());
        // The handler is removed in finally so it doesn't stay on the shared logger and collect
        // records from other tests.
        logger.addHandler(handler);
        try {
            MonstarServiceConsoleImpl monstar = new MonstarServiceConsoleImpl();
            assertTrue(monstar.monstarMsg("Login", "user", "ok", false));
            assertTrue(monstar.monstarMsg("1.2", "TIPS", "STARTED", true, new String[] {"a", "b"}));
            // Each element of the message array is followed by ';', so {"a", "b"} becomes "a;b;";
            // the boolean arguments do not show in either line.
            assertEquals(List.of("XENTRY.SERVICES.0004 MONSTAR: \nFunction: Login\nItem: user\nValue: ok",
                    "XENTRY.SERVICES.0004 MONSTAR: \nVersion: 1.2\nApplication: TIPS\nState: STARTED\nMessage: a;b;"), lines);
        } finally {
            logger.removeHandler(handler);
        }
    }
}
