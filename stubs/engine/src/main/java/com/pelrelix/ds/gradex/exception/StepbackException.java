package com.pelrelix.ds.gradex.exception;

/** Stand-in for the engine's exception raised when the user steps back from a tactic. */
public class StepbackException extends Exception {

    private static final long serialVersionUID = 1L;
}
