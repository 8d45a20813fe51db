package com.pelrelix.ds.quantity;

/** Stand-in for the engine's single-valued quantity with units. */
public class QuantityValueWithUnits extends QuantityValue {

    private final String units;

    public QuantityValueWithUnits(double value, String units) {
        super(value);
        this.units = units;
    }

    public String getUnitsAsString() {
        return units;
    }
}
