/*
 * Event for a user information change that carries the user id and an offline flag next to the
 * source; both are set only in the constructor.
 */
package com.beltefen.indiaes.service.interfaces.userinfo;

import java.util.EventObject;

/**
 * Event describing a change of the user information.
 */
public class UserInformationEvent extends EventObject
{
	private String userId;
	private boolean offline;

	public UserInformationEvent(Object source, String id, boolean anOffline)
	{
		super(source);
		userId = id;
		offline = anOffline;
	}

	public String getUserId()
	{
		return userId;
	}

	public boolean isOffline()
	{
		return offline;
	}

}
