/*
 * Exception type for interface-level WS API service failures. All six constructors pass their
 * arguments straight to XentryServiceException, which gives the same overload set of message ID,
 * message, single or array parameters, and optional cause.
 */
package com.beltefen.indiaes.service.wsapi;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

/**
 * to handle the specific Excepetion occurred in a Interface
 */
public class WSApiServiceException extends XentryServiceException
{

  public WSApiServiceException(String aMessageID, String aMessage, Object aParameters, Throwable aCause)
  {
    super(aMessageID, aMessage, aParameters, aCause);
  }

 
  public WSApiServiceException(String aMessageID, String aMessage, Object aParameters)
  {
    super(aMessageID, aMessage, aParameters);
  }

  /**
   * Chosen over the single-Object overload when the caller passes an Object[].
   */
  public WSApiServiceException(String aMessageID, String aMessage, Object[] aParameters, Throwable aCause)
  {
    super(aMessageID, aMessage, aParameters, aCause);
  }

  public WSApiServiceException(String aMessageID, String aMessage, Object[] aParameters)
  {
    super(aMessageID, aMessage, aParameters);
  }

  /**
   * Use this when there are no message parameters but an underlying cause should be kept.
   */
  public WSApiServiceException(String aMessageID, String aMessage, Throwable aCause)
  {
    super(aMessageID, aMessage, aCause);
  }

  public WSApiServiceException(String aMessageID, String aMessage)
  {
    super(aMessageID, aMessage);
  }
}
