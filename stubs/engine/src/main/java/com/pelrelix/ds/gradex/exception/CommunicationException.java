package com.pelrelix.ds.gradex.exception;

/** Stand-in for the engine's exception for a failed exchange with a control unit. */
public class CommunicationException extends Exception {

    private static final long serialVersionUID = 1L;

    public CommunicationException(String message) {
        super(message);
    }
}
