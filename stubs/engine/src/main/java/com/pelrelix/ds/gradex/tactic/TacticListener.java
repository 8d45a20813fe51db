package com.pelrelix.ds.gradex.tactic;

/** Stand-in for the engine's listener that learns when a tactic is complete. */
public interface TacticListener {

    void tacticComplete(TacticResult result);
}
