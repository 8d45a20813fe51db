/*
 * Immutable holder for a self-test outcome: a numeric result, a log message and a log file name,
 * each set once in the constructor.
 */
package com.beltefen.indiaes.service.interfaces.sdconnect;

public class SelfTestResult {
	private final int result;
	private final String logMessage;
	private final String logFileName;

	/**
	 * No argument is checked, so a null message or file name is returned as given.
	 */
	public SelfTestResult(int result, String logMessage, String logFileName) {
		super();
		this.result = result;
		this.logMessage = logMessage;
		this.logFileName = logFileName;
	}

	/**
	 * @return the result
	 */
	public int getResult() {
		return result;
	}

	/**
	 * @return the logMessage
	 */
	public String getLogMessage() {
		return logMessage;
	}

	/**
	 * @return the logFileName
	 */
	public String getLogFileName() {
		return logFileName;
	}

}
