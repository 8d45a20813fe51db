package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.browser.BrowserService;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequestParameter;
import com.beltefen.indiaes.service.interfaces.browser.IBrowserPopupHandler;
import com.beltefen.indiaes.service.interfaces.browser.LocationModificationListener;
import com.beltefen.indiaes.service.interfaces.browser.PopupListener;
import com.beltefen.indiaes.service.interfaces.globalsettings.ProxyConfig;

import java.io.PrintStream;

import org.apache.http.cookie.Cookie;
import org.xml.sax.Attributes;

/**
 * Stand-in for the host's embedded browser: prints every navigation it is asked for (method, URL,
 * each parameter, proxy) and its hide, logout and popup calls, and asks its popup handler before
 * a page opens a popup.
 */
public class HostBrowserService implements BrowserService {

	private final PrintStream out;

	private String url;

	private HTTPRequest request;

	private ProxyConfig proxyConfig;

	private IBrowserPopupHandler popupHandler;

	private int popups;

	public HostBrowserService(PrintStream out) {
		this.out = out;
	}

	/** Navigates to the URL with the request and proxy set before. */
	@Override
	public void start(XentryContext context, Object data) {
		print("browser: navigate", url, request, proxyConfig);
	}

	/**
	 * The page asks for a popup to the target URL: the popup handler decides first, and the popup
	 * opens only when it says no.
	 * 
	 * @return true if the popup was opened.
	 */
	public boolean openPopup(String targetUrl) {
		if (popupHandler != null && popupHandler.popupCreation(url, targetUrl)) {
			out.println("browser: popup to " + targetUrl + " taken by the popup handler");
			return false;
		}
		HTTPRequest get = new HTTPRequest();
		get.setMethod(HTTPRequest.HTTP_GET);
		startPopup(targetUrl, get, proxyConfig);
		return true;
	}

	@Override
	public int startPopup(String popupUrl, HTTPRequest httpRequest, ProxyConfig proxy) {
		print("browser: popup " + ++popups, popupUrl, httpRequest, proxy);
		return popups;
	}

	@Override
	public boolean closePopup(int popupId) {
		out.println("browser: close popup " + popupId);
		return popupId > 0 && popupId <= popups;
	}

	@Override
	public void startSingletonPopup(String popupUrl, HTTPRequest httpRequest, ProxyConfig proxy) {
		print("browser: singleton popup", popupUrl, httpRequest, proxy);
	}

	@Override
	public void closeSingletonPopup() {
		out.println("browser: close singleton popup");
	}

	@Override
	public void closeSingletonPopupKeepCookies() {
		out.println("browser: close singleton popup, cookies kept");
	}

	@Override
	public void hide() {
		out.println("browser: hide");
	}

	@Override
	public void logout() {
		out.println("browser: logout");
	}

	@Override
	public void resetCookies() {
		out.println("browser: cookies reset");
	}

	private void print(String what, String target, HTTPRequest httpRequest, ProxyConfig proxy) {
		String method = httpRequest == null ? HTTPRequest.HTTP_GET : httpRequest.getMethod();
		out.println(what + " " + method.toUpperCase() + " " + target);
		if (httpRequest != null) {
			for (HTTPRequestParameter p : httpRequest.getParameters()) {
				out.println("browser:   " + p.getName() + " = " + p.getValue());
			}
		}
		out.println("browser:   proxy " + (proxy == null ? "none" : proxy.getAddress()));
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public HTTPRequest getHTTPRequest() {
		return request;
	}

	@Override
	public void setHTTPRequest(HTTPRequest request) {
		this.request = request;
	}

	@Override
	public ProxyConfig getProxyConfig() {
		return proxyConfig;
	}

	@Override
	public void setProxyConfig(ProxyConfig proxyConfig) {
		this.proxyConfig = proxyConfig;
	}

	@Override
	public void setBrowserPopupHanlder(IBrowserPopupHandler popupHandler) {
		this.popupHandler = popupHandler;
	}

	// --- the host's lifecycle calls: nothing to do --- //
	@Override public void initialize(Attributes attributes) { }
	@Override public void start() { }
	@Override public void stop() { }
	@Override public void onExit() { }

	// --- not used by the project's code --- //
	@Override public void show(Object data) { throw new UnsupportedOperationException(); }
	@Override public void startSingletonPopup(String u, HTTPRequest r, ProxyConfig p, PopupListener l) { throw new UnsupportedOperationException(); }
	@Override public void addAllowedProtocol(String protocol) { throw new UnsupportedOperationException(); }
	@Override public void refresh() { throw new UnsupportedOperationException(); }
	@Override public Object getInstance() { throw new UnsupportedOperationException(); }
	@Override public void addLocationListener(LocationModificationListener l) { throw new UnsupportedOperationException(); }
	@Override public void removeLocationListener(LocationModificationListener l) { throw new UnsupportedOperationException(); }
	@Override public Cookie[] getCookies(String location) { throw new UnsupportedOperationException(); }
	@Override public void setCookie(String location, Cookie[] cookies) { throw new UnsupportedOperationException(); }
	@Override public boolean performsLogin() { throw new UnsupportedOperationException(); }
	@Override public boolean supportCallbacks() { throw new UnsupportedOperationException(); }
}
