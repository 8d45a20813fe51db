package com.pelrelix.ds.gradex.base;

/** Stand-in for the engine's exception for content that is not found under a URL. */
public class TargetNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public TargetNotFoundException(String message) {
        super(message);
    }
}
