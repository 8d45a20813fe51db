package com.pelrelix.ds.gradex.quantity;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.quantity.Quantity;

/** Stand-in for the engine's quantity variable: a model atom holding a quantity (null when unset). */
public class QuantityValueObject extends GrAtom {

    public static final String PROPERTY_QUANTITY_VALUE = "quantityValue";

    private Quantity quantity;

    public Quantity getQuantityValue() {
        return quantity;
    }

    public void setQuantityValue(Quantity quantity) {
        Quantity old = this.quantity;
        this.quantity = quantity;
        firePropertyChange(PROPERTY_QUANTITY_VALUE, old, quantity);
    }
}
