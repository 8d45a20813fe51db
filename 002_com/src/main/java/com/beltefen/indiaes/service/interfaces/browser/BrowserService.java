package com.beltefen.indiaes.service.interfaces.browser;

import com.beltefen.indiaes.service.interfaces.HttpService;
import com.beltefen.indiaes.service.interfaces.XentryGUIService;
import com.beltefen.indiaes.service.interfaces.globalsettings.ProxyConfig;

/**
 * This interface defines the API for using web browser service inside Xentry framework.
 * It is derived from HttpService, which takes responsibility for the connection to the web server.
 * 
 */
public interface BrowserService extends XentryGUIService, HttpService {
	/**
	 * Address of the empty page; "about:blank" is the standard browser address that shows an empty
	 * document without loading anything from the network.
	 */
	static final String BLANK_PAGE = "about:blank";

	/**
	 * Retrieves the current URL used by this browser service. The browser service will try to navigate to this URL
	 * at startup and when its proxy service is changed.
	 * @return the current URL.
	 */
	String getUrl();

	/**
	 * Sets the current URL to the browser service. The browser service will try to navigate to this URL at startup
	 * and when its proxy service is changed.
	 * It will fire a property change event with the old and new values.
	 * @param url the URL to navigate to.
	 */
	void setUrl(final String url);

	/**
	 * Gets the HTTP request to be made for GET or POST operations.
	 * @return the HTTP request object.
	 */
	HTTPRequest getHTTPRequest();

	/**
	 * Sets the HTTP request to be made for GET or POST operations.
	 * It will fire a property change event with the old and new values.
	 * @param request the HTTP request object.
	 */
	void setHTTPRequest(final HTTPRequest request);

	/**
	 * Gets a reference to the current proxy configuration. All HTTP operations will pass through this proxy.
	 * @return the proxy configuration.
	 */
	ProxyConfig getProxyConfig();

	/**
	 * Sets the proxy configuration (host and port) to be used by the backing browser service. It will try
	 * to navigate to URL specified in getUrl() after having updated the proxy settings.
	 * It will fire a property change event with the old and new values.
	 * @param proxyConfig a proxy configuration with the new values.
	 */
	void setProxyConfig(final ProxyConfig proxyConfig);

	/**
	 * Starts a popup window in a frame. If a popup is already opened for the specific popupId, it will activate that popup.
	 * It returns a <code>popupId</code> value which can be used for more specific popups later (like closing).
	 * @param url the url to navigate to.
	 * @param httpRequest (optional) the HTTP request parameters (HTTP headers) to send.
	 * @param proxyConfig (optional) the proxy configuration, or null if to use the current/default.
	 * @return the popup window id.
	 */
	int startPopup(final String url, final HTTPRequest httpRequest, final ProxyConfig proxyConfig);

	/**
	 * Closes the popup window with the given <code>popupId</code>.
	 * If there is more than one popup window at this time, the one with this <code>popupId</code> will be closed.
	 * @param popupId the popup window id.
	 */
	boolean closePopup(final int popupId);

	/**
	 * Starts a popup window in a frame. If the popup window is already opened, it will activate it.
	 * It opens the popup window, if the singletonPopupId is NOT the same as at the previous call.
	 * If the singletonPopupId is the same as at the previous call, it only will reload the page,
	 * but reuse the popup window.
	 * Instead, if it is expected to have only one instance of the popup window, the only operation
	 * will be to show the popup window or navigate again to the position represented by <code>url</code>.
	 * @param popupUrl URL of the popup window to be opened.
	 * @param httpRequest (optional) the HTTP request parameters (HTTP headers) to send.
	 * @param proxyConfig (optional) the proxy configuration, or null if to use the current/default.
	 */
	void startSingletonPopup(final String popupUrl, final HTTPRequest httpRequest, final ProxyConfig proxyConfig);

	/**
	 * Starts a popup window in a frame. If the popup window is already opened, it will activate it.
	 * It opens the popup window, if the singletonPopupId is NOT the same as at the previous call.
	 * If the singletonPopupId is the same as at the previous call, it only will reload the page,
	 * but reuse the popup window.
	 * Instead, if it is expected to have only one instance of the popup window, the only operation
	 * will be to show the popup window or navigate again to the position represented by <code>url</code>.
	 * @param popupUrl URL of the popup window to be opened.
	 * @param httpRequest (optional) the HTTP request parameters (HTTP headers) to send.
	 * @param proxyConfig (optional) the proxy configuration, or null if to use the current/default.
	 * @param listener a listener to listen for events of the popup.
	 */	
	void startSingletonPopup(final String popupUrl, final HTTPRequest httpRequest, final ProxyConfig proxyConfig, final PopupListener listener);

	/**
	 * Closes the singleton popup window, if it has been opened with startSingletonPopup().
	 */
	void closeSingletonPopup();

	/**
	 * Closes the singleton popup window, if it has been opened with startSingletonPopup(), but
	 * does NOT delete the associated cookies. This cookie store can be used later with another
	 * popup window.
	 */
	public void closeSingletonPopupKeepCookies();

	/**
	 * Adds an allowed protocol to the protocol filter.
	 * @param protocol the protocol to allow.
	 * @throws BrowserServiceException if the protocol cannot be added.
	 */
	public void addAllowedProtocol(String protocol)  throws BrowserServiceException;
	
	/**
	 * Returns nothing and declares no exception, so the caller gets no signal whether the refresh
	 * happened.
	 */
	public void refresh();
	
	/**
	 * Gets the interface Object implemented by the browser implementation
	 * @return interface Object
	 */
	public Object getInstance();	

	/**
	 * Sets the handler the browser asks before it opens a popup window.
	 * @param popupHandler the handler, replacing any earlier one.
	 */
	void setBrowserPopupHanlder(IBrowserPopupHandler popupHandler);
	
}
