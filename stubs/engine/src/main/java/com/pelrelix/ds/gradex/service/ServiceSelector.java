package com.pelrelix.ds.gradex.service;

/** Stand-in for the engine's service selector. */
public interface ServiceSelector {

    boolean accept(Service service);
}
