package com.beltefen.indiaes.service.interfaces.browser;

/**
 * Asked by a BrowserService before it opens a popup window for a page.
 */
public interface IBrowserPopupHandler {

	/**
	 * Called before the browser opens a popup for <code>targetUrl</code>.
	 * 
	 * @param browserUrl the URL of the page the browser currently shows.
	 * @param targetUrl the URL the popup would open.
	 * @return <code>true</code> if the handler has taken care of the target, so the browser opens
	 *         no popup; <code>false</code> to let the browser open the popup.
	 */
	boolean popupCreation(String browserUrl, String targetUrl);
}
