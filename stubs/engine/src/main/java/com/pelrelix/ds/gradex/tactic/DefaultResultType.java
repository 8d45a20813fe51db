package com.pelrelix.ds.gradex.tactic;

/** Stand-in for the engine's default result type of a tactic. */
public final class DefaultResultType {

    public static final DefaultResultType defaultResultType = new DefaultResultType();

    private DefaultResultType() {
    }
}
