package com.pelrelix.ds.gradex.service;

/** Stand-in for an engine service, found in a session through a {@link ServiceSelector}. */
public interface Service {
}
