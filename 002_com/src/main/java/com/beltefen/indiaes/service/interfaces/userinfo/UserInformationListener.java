package com.beltefen.indiaes.service.interfaces.userinfo;

import java.util.EventListener;

/**
 * Listener,which listens to changes which are made to the user information service
 * (e.g. change of username, company, user language) and to events which occur
 * during the authentication process.
 */
public interface UserInformationListener extends EventListener
{
	/**
	 * Called when the user information changes.
	 *
	 * @param anEvent the event describing the change
	 */
	public void onUserInfoChangingEvent(UserInformationEvent anEvent);
}
