package com.pelrelix.ds.gradex.tactic;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.atom.Nucleus;

/** Stand-in for the engine's tactic base: a model atom the engine executes in a context. */
public abstract class TacticSupport extends GrAtom {

    /** The result a tactic completes with when it has no other. */
    protected TacticResult defaultResult = new SimpleTacticResult(DefaultResultType.defaultResultType);

    @Override
    protected Nucleus createNucleus() {
        return new TacticSupportNucleus();
    }

    /** True for null or an empty string. */
    protected static boolean emptyString(String s) {
        return s == null || s.isEmpty();
    }

    public abstract void execute(TacticContext context, TacticListener listener) throws Exception;
}
