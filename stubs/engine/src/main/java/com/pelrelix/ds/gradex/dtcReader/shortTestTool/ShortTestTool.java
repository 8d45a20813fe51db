package com.pelrelix.ds.gradex.dtcReader.shortTestTool;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.dtcReader.common.DtcContainer;
import com.pelrelix.ds.gradex.dtcReader.common.DtcResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's short test tool: a model atom holding the trouble code containers
 * of the control units read in the short test.
 */
public class ShortTestTool extends GrAtom {

    private List<DtcContainer> containers = new ArrayList<>();

    public List<DtcContainer> getAppropriateDtcContainer() {
        return new ArrayList<>(containers);
    }

    /** Set when the short test has read the control units. */
    public void setAppropriateDtcContainer(List<DtcContainer> containers) {
        this.containers = new ArrayList<>(containers);
    }

    /** The read-out codes of all containers, container by container. */
    public List<DtcResult> getPlainFaultList() {
        List<DtcResult> faults = new ArrayList<>();
        for (DtcContainer c : containers) {
            faults.addAll(c.getDtcs());
        }
        return faults;
    }
}
