package com.pelrelix.ds.gradex.service.statusDisplay;

import com.pelrelix.ds.gradex.service.AbstractService;
import com.pelrelix.ds.gradex.service.ServiceSelector;
import com.pelrelix.ds.gradex.service.SimpleServiceSelector;
import com.pelrelix.ds.quantity.Quantity;

/** Stand-in for the engine's status display: holds the last battery voltage measured. */
public class StatusDisplayService extends AbstractService {

    public static final ServiceSelector SERVICE_SELECTOR = new SimpleServiceSelector(StatusDisplayService.class);

    private volatile Quantity batteryVoltage;

    /** The last voltage measured, or null before the first. */
    public Quantity getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(Quantity batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }
}
