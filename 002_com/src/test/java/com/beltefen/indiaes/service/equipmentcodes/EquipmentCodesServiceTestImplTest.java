/*
 * Tests that the service reads equipment codes from ioerror-equipment-codes.csv in the directory
 * named by user.dir, splitting on commas and line ends.
 */
package com.beltefen.indiaes.service.equipmentcodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EquipmentCodesServiceTestImplTest {

    /**
     * user.dir is JVM-wide, so it is saved here and restored after each test.
     */
    private final String userDir = System.getProperty("user.dir");

    @AfterEach
    void restore() {
        System.setProperty("user.dir", userDir);
    }

    /** The codes of every line of the CSV in the working directory, in order. */
    @Test
    void readsCodesFromCsv(@TempDir Path dir) throws IOException {
        System.setProperty("user.dir", dir.toString());
        EquipmentCodesServiceTestImpl service = new EquipmentCodesServiceTestImpl();
        // Without the file the service reports no codes.
        assertFalse(service.isEquipmentCodesAvailable());
        assertEquals(List.of(), service.getEquipmentCodes());
        // The file is written after the service is built, so it is read at call time.
        Files.writeString(dir.resolve("ioerror-equipment-codes.csv"), "A1,B2,\nC3\n\nD4");
        // An empty line gives an empty code, but the comma after B2 gives none.
        assertEquals(List.of("A1", "B2", "C3", "", "D4"), service.getEquipmentCodes());
        assertTrue(service.isEquipmentCodesAvailable());
    }
}
