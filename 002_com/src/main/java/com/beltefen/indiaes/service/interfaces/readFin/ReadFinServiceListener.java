package com.beltefen.indiaes.service.interfaces.readFin;

/**
 * The int state and status values can be turned into names with ReadFinUtils.mapStatusToString.
 */
public interface ReadFinServiceListener {

	/**
	 * Called when the status of the FIN reading changes
	 * 
	 * @param state
	 *            the new status
	 */
	public void notifyStatus(int state);

	/**
	 * Called if there was an error while reading the FIN
	 * 
	 * @param status
	 *            the ErrorCode of the operation
	 * @param msg
	 *            the error message
	 */
	public void notifyError(int status, String msg);

	/**
	 * Called when a FIN and the related diagnostic connector have been read
	 * 
	 * @param response
	 *            the Fin with the related diagConnector
	 */
	public void notifyResponse(ReadFinServiceResponse response);
}
