package com.beltefen.indiaes.service.interfaces.token;

import com.beltefen.indiaes.common.exception.AbstractException;

/**
 * exception for the EASY/Xentry  token service
 */
public class TokenServiceException extends AbstractException
{
	/** exception ID for asking the EasyService if ActiveX is available */
	public static final String TOKEN_01X = "INDIAES.TOKEN.01X";
	/** Exception ID for asking the certificate store for an alias */
	public static final String TOKEN_02X = "INDIAES.TOKEN.02X";
	/** Exception ID for asking the certificate store for a certificate with the given alias */
	public static final String TOKEN_03X = "INDIAES.TOKEN.03X";
	/** Exception ID for getting the token data from the certificate */
	public static final String TOKEN_04X = "INDIAES.TOKEN.04X";
	/** Exception ID for asking the EasyService for the token value */
	public static final String TOKEN_05X = "INDIAES.TOKEN.05X";

	/**
	 * consturctor
	 *
	 * @see AbstractException for params
	 */
	public TokenServiceException(String errId, String message)
	{
		// TOKEN_01X and TOKEN_05X hold the same ID strings as the like-named constants in
		// UserInformationException. A handler that matches only on the ID string cannot tell these
		// two exception types apart.
		super(errId, message);
	}

	/**
	 * consturctor
	 *
	 * @see AbstractException for params
	 */
	public TokenServiceException (String errId, String message, Object obj)
	{
		super(errId, message, obj);
	}

	/**
	 * consturctor
	 *
	 * @see AbstractException for params
	 */
	public TokenServiceException (String errId, String message, Object obj,
			Throwable rCause)
	{
		super(errId, message, obj, rCause);
	}

}
