/*
 * Runs a request for a URL string and returns a string, or throws user-information or
 * authentication exceptions.
 */
package com.beltefen.indiaes.service.interfaces.userinfo;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;

public interface RequestRunner
{
	public String performRequest(String strUrl) throws UserInformationException,
		AuthenticationFailedException;
}
