package com.pelrelix.ds.gradex.value;

import com.pelrelix.ds.gradex.atom.GrAtom;

/** Stand-in for the engine's boolean variable: a model atom holding a Boolean (null when unset). */
public class BooleanValue extends GrAtom {

    public static final String PROPERTY_BOOLEAN_VALUE = "booleanValue";

    private Boolean value;

    public Boolean getBooleanValue() {
        return value;
    }

    public void setBooleanValue(Boolean value) {
        Boolean old = this.value;
        this.value = value;
        firePropertyChange(PROPERTY_BOOLEAN_VALUE, old, value);
    }
}
