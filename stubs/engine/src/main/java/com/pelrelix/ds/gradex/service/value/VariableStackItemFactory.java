package com.pelrelix.ds.gradex.service.value;

import com.pelrelix.ds.gradex.value.BooleanValue;

/** Stand-in for the engine's factory of variable stack items. */
public final class VariableStackItemFactory {

    private VariableStackItemFactory() {
    }

    /** An item holding the variable's present state; only boolean variables are known here. */
    public static RestorableStackVariableItem getVariableStackItem(Object variable) {
        if (!(variable instanceof BooleanValue)) {
            throw new IllegalArgumentException("not a variable: " + variable);
        }
        BooleanValue booleanVariable = (BooleanValue) variable;
        Boolean saved = booleanVariable.getBooleanValue();
        return session -> booleanVariable.setBooleanValue(saved);
    }
}
