package com.beltefen.indiaes.service.interfaces.socketServer;

import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * interface for socket server
 */
public interface SocketServerService extends XentryService
{
	/**
	 * method returns true, if server port initialzed correctly
	 *
	 * @return boolean ok
	 */
	public boolean isOK();

	/**
	 * Method delivers the server port is use
	 *
	 * @return int server port
	 */
	public int getServerPort();
}
