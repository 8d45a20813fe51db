package com.pelrelix.ds.gradex.asam3d;

/**
 * Stand-in for the engine's trouble code with an environment type: its identifier carries the
 * trouble type after a "-".
 */
public class Asam3dDcxEnvTypeDtc extends Asam3dDcxDtc {

    public Asam3dDcxEnvTypeDtc(String identifier, String displayTroubleCode, String ecuShortId) {
        super(identifier, displayTroubleCode, ecuShortId);
    }
}
