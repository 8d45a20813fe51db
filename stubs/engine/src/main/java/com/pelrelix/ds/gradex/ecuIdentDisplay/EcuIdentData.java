package com.pelrelix.ds.gradex.ecuIdentDisplay;

import java.util.Collection;

/** Stand-in for a control unit's identification: the values read for each kind of number. */
public class EcuIdentData {

    private final Collection<EcuIdentElement> partNumberHW;

    private final Collection<EcuIdentElement> hardwareVersion;

    private final Collection<EcuIdentElement> softwareVersion;

    private final Collection<EcuIdentElement> diagVersion;

    public EcuIdentData(Collection<EcuIdentElement> partNumberHW, Collection<EcuIdentElement> hardwareVersion,
            Collection<EcuIdentElement> softwareVersion, Collection<EcuIdentElement> diagVersion) {
        this.partNumberHW = partNumberHW;
        this.hardwareVersion = hardwareVersion;
        this.softwareVersion = softwareVersion;
        this.diagVersion = diagVersion;
    }

    public Collection<EcuIdentElement> getPartNumberHW() {
        return partNumberHW;
    }

    public Collection<EcuIdentElement> getHardwareVersion() {
        return hardwareVersion;
    }

    public Collection<EcuIdentElement> getSoftwareVersion() {
        return softwareVersion;
    }

    public Collection<EcuIdentElement> getDiagVersion() {
        return diagVersion;
    }
}
