package com.pelrelix.ds.gradex.tactic;

/** Stand-in for the engine's nucleus of a container tactic. */
public class ContainerTacticSupportNucleus extends TacticSupportNucleus {
}
