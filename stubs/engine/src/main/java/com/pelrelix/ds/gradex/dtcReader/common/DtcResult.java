package com.pelrelix.ds.gradex.dtcReader.common;

import com.pelrelix.ds.gradex.ifc.asam3d.ICAsam3dDcxDtc;

/** Stand-in for the engine's read-out trouble code: the code's atom and its status byte. */
public class DtcResult {

    private final ICAsam3dDcxDtc dtc;

    private final int status;

    public DtcResult(ICAsam3dDcxDtc dtc, int status) {
        this.dtc = dtc;
        this.status = status;
    }

    public ICAsam3dDcxDtc getDtcAtom() {
        return dtc;
    }

    public int getStatus() {
        return status;
    }
}
