package com.pelrelix.ds.gradex.service;

/** Stand-in for the engine's selector that accepts the services of one type. */
public class SimpleServiceSelector implements ServiceSelector {

    private final Class<?> type;

    public SimpleServiceSelector(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean accept(Service service) {
        return type.isInstance(service);
    }
}
