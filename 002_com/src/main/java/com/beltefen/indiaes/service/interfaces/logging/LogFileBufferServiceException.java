/*
 * Exception for log file buffer operations, built from a message, a cause, or both.
 */
package com.beltefen.indiaes.service.interfaces.logging;

public class LogFileBufferServiceException extends Exception{

	private static final long serialVersionUID = -6200262126157190597L;

	public LogFileBufferServiceException(String string) {
		super(string);
	}

	/**
	 * With a cause alone, Throwable sets the message to the cause's toString, or null when the
	 * cause is null.
	 */
	public LogFileBufferServiceException(Throwable e) {
		super(e);
	}

	public LogFileBufferServiceException(String string, Throwable e) {
		super(string, e);
	}

}
