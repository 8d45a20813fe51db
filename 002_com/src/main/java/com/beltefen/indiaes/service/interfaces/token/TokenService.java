package com.beltefen.indiaes.service.interfaces.token;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * EASY/Xentry token service
 */
public interface TokenService extends XentryService
{
	/**
	 * read a soft token value.
	 *
	 * @return the soft token
	 * @throws TokenServiceException error occurred when reading the token
	 * @throws AuthenticationFailedException error occurred when checking user access rights
	 */
	public String getToken() throws TokenServiceException, AuthenticationFailedException;
}
