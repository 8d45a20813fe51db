package com.beltefen.indiaes.service.interfaces.sdconnect;

public interface SelfTestListener {

	/**
	 * Codes run from 101 to 106. SD_END_NORMAL is the only one not named as an error.
	 */
	public static final int SD_END_NORMAL = 101;

	public static final int SD_ERR_NO_CONNECT = 102;

	public static final int SD_ERR_NO_RESPONSE = 103;

	public static final int SD_ERR_WRONG_FORMAT = 104;

	public static final int SD_ERR_UNKNOWN_ANSWER = 105;

	public static final int SD_ERR_DATA_ACCESS = 106;

	/**
	 * Shows the advancement of the selftest in percent
	 * 
	 * @param progress
	 *            The progress in percent (0-100)
	 */
	public void setProgress(int progress);

	/**
	 * This method is called, when a test has terminated with no error.
	 */
	public void finished();

	/**
	 * This method is called, when a test has terminated with an error.
	 * 
	 * @param error
	 *            the error
	 */
	public void finishedWithError(int error);

	/**
	 * This method can be implemented to handle an exception thrown
	 * during the test.
	 * 
	 * @param e
	 *            the exception which has been thrown.
	 */
	public void exceptionOccurred(Exception e);

}
