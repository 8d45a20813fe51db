package com.pelrelix.ds.gradex.dtcReader.functionEcuTool;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.dtcReader.common.DtcContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's function ECU tool: a model atom holding the trouble code items of a
 * function, and the containers read out when the tool was run (none before).
 */
public class FunctionECUTool extends GrAtom {

    private List<DtcContainer> containers = new ArrayList<>();

    public List<DtcContainer> getDtcContainerList() {
        return new ArrayList<>(containers);
    }

    /** Set when the tool has read the control units. */
    public void setDtcContainerList(List<DtcContainer> containers) {
        this.containers = new ArrayList<>(containers);
    }
}
