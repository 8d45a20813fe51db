/*
 * Holds a fixed identifier, display code and unit id; getAsam3dLink wraps the id in a new link
 * each call.
 */
package com.pelrelix.ds.gradex.asam3d;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.ifc.asam3d.ICAsam3dDcxDtc;
import com.pelrelix.ds.gradex.ifc.asam3d.ICAsam3dLink;

/** Stand-in for the engine's model atom of a trouble code of one control unit. */
public class Asam3dDcxDtc extends GrAtom implements ICAsam3dDcxDtc {

    private final String identifier;

    private final String displayTroubleCode;

    private final String ecuShortId;

    public Asam3dDcxDtc(String identifier, String displayTroubleCode, String ecuShortId) {
        this.identifier = identifier;
        this.displayTroubleCode = displayTroubleCode;
        this.ecuShortId = ecuShortId;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getDisplayTroubleCode() {
        return displayTroubleCode;
    }

    @Override
    public ICAsam3dLink getAsam3dLink() {
        return () -> ecuShortId;
    }
}
