/*
 * Describes a login dialog that supplies a user name and password, shows status messages, can be
 * enabled, shown or made modal, and starts offline or online login. It reports user actions and
 * navigation results to a DialogListener.
 */
package com.beltefen.indiaes.service.login;

import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;

import java.util.List;

import org.apache.http.cookie.Cookie;

public interface RuntimeLoginDialogIfc {

	public String getUserName();

	public String getPassword();

	public void setLoginDilogListener(DialogListener loginDialogListener);

	public void setStatusMessage(String statusMessage);

	public void setStatusMessage(String statusMessage, Object locationKey);

	public void startOfflineLogin(DialogListener loginListener); 
	
	public void startOnlineLogin(String offlineuserId, String offlineuserPassword, HTTPRequest postRequest, DialogListener dialogListener);
	
	public void closeLoginDialog();

	public void setOnlineFieldNames(List<String> aFnames, List<String> aValues);

	public void setModal(boolean b);

	public void setVisible(boolean b);

	public void setEnabled(boolean b);

	/**
	 * Callbacks from the dialog: the login and cancel buttons, a navigation reaching a target URL
	 * with its cookies, and a navigation error.
	 */
	public interface DialogListener {

		public void onLoginButton();
		
		public void onCancelButton();

		public void onTargetNavigation(String targetUrl, List<Cookie> cookies);
		
		public void onNavigationError();
		
	}

}
