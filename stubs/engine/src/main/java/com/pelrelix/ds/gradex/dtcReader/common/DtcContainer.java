package com.pelrelix.ds.gradex.dtcReader.common;

import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentData;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's trouble codes read from one control unit, with its ident data. */
public class DtcContainer {

    private final String diogenesName;

    private final EcuIdentData ecuIdentData;

    private final List<DtcResult> dtcs;

    public DtcContainer(String diogenesName, EcuIdentData ecuIdentData, List<DtcResult> dtcs) {
        this.diogenesName = diogenesName;
        this.ecuIdentData = ecuIdentData;
        this.dtcs = new ArrayList<>(dtcs);
    }

    /** The name of the control unit. */
    public String getDiogenesName() {
        return diogenesName;
    }

    public EcuIdentData getEcuIdentData() {
        return ecuIdentData;
    }

    public List<DtcResult> getDtcs() {
        return new ArrayList<>(dtcs);
    }

    /** The read-out code with the identifier, or null. */
    public DtcResult getDtcById(String identifier) {
        for (DtcResult r : dtcs) {
            if (r.getDtcAtom() != null && r.getDtcAtom().getIdentifier().equals(identifier)) {
                return r;
            }
        }
        return null;
    }
}
