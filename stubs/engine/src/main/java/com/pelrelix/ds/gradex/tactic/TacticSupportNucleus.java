package com.pelrelix.ds.gradex.tactic;

import com.pelrelix.ds.gradex.atom.Nucleus;

/** Stand-in for the engine's nucleus of a tactic. */
public class TacticSupportNucleus extends Nucleus {
}
