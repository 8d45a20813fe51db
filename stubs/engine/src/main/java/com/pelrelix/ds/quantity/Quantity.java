package com.pelrelix.ds.quantity;

/** Stand-in for the engine's physical quantity: a value or range with its nominal value. */
public interface Quantity {

    QuantityValue getNominalValue();
}
