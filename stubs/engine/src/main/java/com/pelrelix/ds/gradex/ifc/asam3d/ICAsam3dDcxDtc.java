package com.pelrelix.ds.gradex.ifc.asam3d;

import com.pelrelix.ds.gradex.exception.CommunicationException;

/** Stand-in for the engine's interface of a diagnostic trouble code of a control unit. */
public interface ICAsam3dDcxDtc {

    String getIdentifier();

    /** The code as shown to the user. */
    String getDisplayTroubleCode() throws CommunicationException;

    /** The link to the control unit the code belongs to. */
    ICAsam3dLink getAsam3dLink();
}
