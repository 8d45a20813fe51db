package com.pelrelix.ds.gradex.ecuIdentDisplay;

/** Stand-in for one value read from a control unit's identification. */
public class EcuIdentElement {

    private final String value;

    public EcuIdentElement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
