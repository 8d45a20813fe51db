package com.beltefen.indiaes.service.interfaces.logging;

import java.util.EventObject;

public class LogFileBufferStateChangeEvent extends EventObject {

	private static final long serialVersionUID = -1682520189978451677L;

	/**
	 * Holds one of the APP_* constants. The constructor does not check the value.
	 */
	private final int state;

	/**
	 * application is going to be closed.
	 */
	public static final int APP_IS_GOING_TO_BE_CLOSED = 1;

	/**
	 * application has been closed.
	 */
	public static final int APP_HAS_BEEN_CLOSED = 2;
	

	/**
	 * @param source
	 *            object on which the event initially occurred.
	 * 
	 * @param state
	 *            the current State.
	 */
	public LogFileBufferStateChangeEvent(Object source, int state) {
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
		this.state = state;
	}

	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}

}
