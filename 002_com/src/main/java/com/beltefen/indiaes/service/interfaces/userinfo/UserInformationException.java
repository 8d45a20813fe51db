package com.beltefen.indiaes.service.interfaces.userinfo;

import com.beltefen.indiaes.common.exception.AbstractException;

/**
 * The exception for the user information service
 *
 */
public class UserInformationException extends AbstractException
{
	/**
	 * This is the same ID string as TokenServiceException.TOKEN_01X. Code that compares IDs cannot
	 * tell which of the two exception types was raised.
	 */
	public static final String TOKEN_01X="INDIAES.TOKEN.01X";
	/** exceptionId no connection */
	public static final String USERINFO_02X="INDIAES.USERINFO.02X";
	/** exceptionId illegal param */
	public static final String USERINFO_03X="INDIAES.USERINFO.03X";
	/** exceptionId unexpected */
	public static final String USERINFO_04X="INDIAES.USERINFO.04X";
	/**
	 * This is the same ID string as TokenServiceException.TOKEN_05X. The same ambiguity applies
	 * when matching on the ID alone.
	 */
	public static final String TOKEN_05X="INDIAES.TOKEN.05X";


	/**
	 * Constructs a <code>UserInformationException</code> with an error id and message
	 *
	 * @param errId error id String to ident the error
	 * @param message error message
	 */
	public UserInformationException(String errId, String message)
	{
		super(errId, message);
	}

	/**
	 * Constructs a <code>UserInformationException</code> with an error id, message and object
	 *
	 * @param errId error id String to ident the error
	 * @param message error message
	 * @param obj object which can be used in the error message
	 */
	public UserInformationException(String errId, String message, Object obj)
	{
		super(errId, message, obj);
	}

	/**
	 * Constructs a <code>UserInformationException</code> with an error id, message and object
	 *
	 * @param errId error id String to ident the error
	 * @param message error message
	 * @param obj object which can be used in the error message
	 * @param rCausing the <code>Throwable</code> which was the cause of this exception
	 */
	public UserInformationException(String errId, String message, Object obj, Throwable rCausing)
	{
		// Use this form when wrapping a lower-level failure so that the causing Throwable travels
		// with the error ID.
		super(errId, message, obj, rCausing);
	}
}
