package com.pelrelix.ds.quantity;

/** Stand-in for the engine's single-valued quantity, which is its own nominal value. */
public class QuantityValue implements Quantity {

    private final double value;

    public QuantityValue(double value) {
        this.value = value;
    }

    @Override
    public QuantityValue getNominalValue() {
        return this;
    }

    /** The value with its fraction cut off. */
    public int getAsInt() {
        return (int) value;
    }

    public double getAsDouble() {
        return value;
    }
}
