package com.pelrelix.ds.gradex.tactic;

/** Stand-in for the engine's plain tactic result of one result type. */
public class SimpleTacticResult implements TacticResult {

    public SimpleTacticResult(DefaultResultType resultType) {
    }
}
