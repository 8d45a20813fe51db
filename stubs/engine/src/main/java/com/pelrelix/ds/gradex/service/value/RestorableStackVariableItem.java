package com.pelrelix.ds.gradex.service.value;

import com.pelrelix.ds.gradex.base.Session;

/** Stand-in for the engine's variable stack item: a saved variable state that can be put back. */
public interface RestorableStackVariableItem {

    /** Gives the variable back the state it had when the item was made. */
    void restore(Session session);
}
