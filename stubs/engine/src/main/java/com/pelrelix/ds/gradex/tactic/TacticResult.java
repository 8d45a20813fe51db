package com.pelrelix.ds.gradex.tactic;

/** Stand-in for the result of an engine tactic (a type only). */
public interface TacticResult {
}
