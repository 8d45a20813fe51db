package com.pelrelix.ds.gradex.dtcReader.common;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.ifc.asam3d.ICAsam3dDcxDtc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the engine's model item that groups the trouble codes it can report. */
public class DtcItem extends GrAtom {

    /** Every trouble code atom below the item, enabled or not. */
    public Collection<ICAsam3dDcxDtc> getAllPossibleDtcs() {
        List<ICAsam3dDcxDtc> dtcs = new ArrayList<>();
        collect(this, dtcs);
        return dtcs;
    }

    private static void collect(GrAtom atom, List<ICAsam3dDcxDtc> dtcs) {
        for (GrAtom child : atom.getContents()) {
            if (child instanceof ICAsam3dDcxDtc) {
                dtcs.add((ICAsam3dDcxDtc) child);
            }
            collect(child, dtcs);
        }
    }
}
