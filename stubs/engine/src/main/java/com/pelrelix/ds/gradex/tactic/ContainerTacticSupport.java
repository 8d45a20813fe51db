package com.pelrelix.ds.gradex.tactic;

import com.pelrelix.ds.gradex.atom.Nucleus;

/** Stand-in for the engine's base of a tactic that holds other atoms. */
public abstract class ContainerTacticSupport extends TacticSupport {

    @Override
    protected Nucleus createNucleus() {
        return new ContainerTacticSupportNucleus();
    }
}
