package com.beltefen.indiaes.service.interfaces.browser;

/**
 * Interface should be implemented by entities which want to
 * be aware of any location modifications on the currently 
 * active BrowserService.
 * 
 */
public interface LocationModificationListener {

	/**
	 * Method is called by the owner of a BrowserService, 
	 * before the location of the browser is modified.
	 */
	void beforeChanging(LocationModificationEvent e);

	/**
	 * Method is called by the owner of a BrowserService, 
	 * after the location of the browser has been modified. 
	 */
	void afterChanging(LocationModificationEvent e);

	/**
	 * Timeout occurred during the operation.
	 */
	void timedOut();
}
