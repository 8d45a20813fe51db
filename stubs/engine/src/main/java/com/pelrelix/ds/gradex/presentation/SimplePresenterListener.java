package com.pelrelix.ds.gradex.presentation;

import com.pelrelix.ds.gradex.tactic.DefaultResultType;
import com.pelrelix.ds.gradex.tactic.SimpleTacticResult;
import com.pelrelix.ds.gradex.tactic.TacticListener;

/**
 * Stand-in for the engine's presenter listener: when the presentation finishes the tactic's
 * model, the tactic is complete with the default result.
 */
public class SimplePresenterListener {

    private final TacticListener listener;

    /** The presentation keys the listener by the model it is added with. */
    public SimplePresenterListener(Presentation presentation, Object model, TacticListener listener) {
        this.listener = listener;
    }

    void presenterFinished() {
        listener.tacticComplete(new SimpleTacticResult(DefaultResultType.defaultResultType));
    }
}
