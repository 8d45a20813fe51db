/*
 * Exception type for web service failures. Each constructor forwards its arguments unchanged to
 * XentryServiceException, offering combinations of message ID, message text, a single parameter
 * object or a parameter array, and an optional cause.
 */
package com.beltefen.indiaes.service.web;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

public class WebServiceException extends XentryServiceException
{

  /**
   * A fixed value keeps the serialized form compatible across recompilations.
   */
  private static final long serialVersionUID = -5808201601441405175L;

  public WebServiceException(String messageID,
      String message,
      Object parameters,
      Throwable cause) {
    super(messageID, message, parameters, cause);
  }

  public WebServiceException(String messageID,
      String message,
      Object parameters) {
    super(messageID, message, parameters);
  }

  /**
   * Overload resolution picks this Object[] form over the Object form when the argument's static
   * type is an array.
   */
  public WebServiceException(String messageID,
      String message,
      Object[] aParameters,
      Throwable aCause) {
    super(messageID, message, aParameters, aCause);
  }

  public WebServiceException(String messageID,
      String message,
      Object[] aParameters) {
    super(messageID, message, aParameters);
  }

  public WebServiceException(String messageID,
      String message,
      Throwable cause) {
    super(messageID, message, cause);
  }

  public WebServiceException(String messageID,
      String message) {
    super(messageID, message);
  }

}
