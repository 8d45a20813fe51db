package com.pelrelix.ds.gradex.ifc.asam3d;

/** Stand-in for the engine's link of a model element to its control unit. */
public interface ICAsam3dLink {

    /** The short name of the control unit. */
    String getMCDShortId();
}
