package com.beltefen.indiaes.service.interfaces.browser;

/**
 * Interface should be implemented by entities which want to
 * be aware of when a popup window is closed.
 * 
 */
public interface PopupListener {

	/**
	 * Method is invoked when the popup window is closed through the Close button,
	 * File->Close menu item, or dispose() is invoked on the popup frame.
	 */
	void popupClosing();
}
