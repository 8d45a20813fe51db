/*
 * Test implementation of the equipment codes service that reads codes from a CSV file in the
 * working directory and leaves the lifecycle methods empty. Each call to getEquipmentCodes rereads
 * the file, and isEquipmentCodesAvailable relies on that call, so availability reflects the file
 * at the moment of the call.
 */
package com.beltefen.indiaes.service.equipmentcodes;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.equipmentcodes.EquipmentCodesService;
import com.pelrelix.ds.gradex.service.AbstractService;
import com.pelrelix.ds.util.ApplicationLogger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.xml.sax.Attributes;

public class EquipmentCodesServiceTestImpl extends AbstractService implements EquipmentCodesService {

    /** Logger for this class. */
    private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(EquipmentCodesServiceTestImpl.class);

    private static final String FILE_NAME = "ioerror-equipment-codes.csv";

    @Override
    public void initialize(Attributes properties) {
        // skip
    }

    @Override
    public void start() throws XentryServiceException {
        // skip
    }

    @Override
    public void stop() throws XentryServiceException {
        // skip
    }

    @Override
    public void logout() {
        // skip
    }

    @Override
    public void onExit() {
        // skip
    }

    @Override
    public boolean isEquipmentCodesAvailable() {
        // Reads the whole file just to test emptiness, so a missing or unreadable file gives
        // false.
        return !getEquipmentCodes().isEmpty();
    }

    @Override
    public List<String> getEquipmentCodes() {
        // Resolved against user.dir on every call, so the file must sit in the directory the
        // process was started from.
        String workingDir = System.getProperty("user.dir");
        Path filePath = Paths.get(workingDir, FILE_NAME);
        try {
            List<String> ecList = new ArrayList<>();
            List<String> fileContent = Files.readAllLines(filePath);
            for (String line : fileContent) {
                // Each line is split on commas and the pieces are appended in order. For example,
                // lines "A1,B2" and "C3" give [A1, B2, C3]. A blank line adds one empty string,
                // and split drops trailing empty pieces.
                ecList.addAll(Arrays.asList(line.split(",")));
            }
            return ecList;
        } catch (IOException | PatternSyntaxException | SecurityException e) {
            LOGGER.debug("Could not read ioerror equipment codes from file.", e);
        }
        return new ArrayList<>();
    }
}
