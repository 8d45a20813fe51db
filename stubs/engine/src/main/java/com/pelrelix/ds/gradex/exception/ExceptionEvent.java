package com.pelrelix.ds.gradex.exception;

/** Stand-in for the engine's event that hands an exception raised in a tactic to its handlers. */
public class ExceptionEvent {

    private final Throwable exception;

    public ExceptionEvent(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
