/*
 * Subtype of the EWANET service exception with no state of its own; each constructor hands its
 * arguments unchanged to the matching parent constructor, so a catch for the parent also catches
 * this.
 */
package com.beltefen.indiaes.service.interfaces.ewanet;

public class WISNETServiceException extends EWANETServiceException
{
  /**
   * The overloads take either one parameter object or an array of them, each with or without a
   * cause.
   */
  public WISNETServiceException(String id, String shortMessage, Object param, Throwable cause)
  {
    super(id, shortMessage, param, cause);
  }
  
  public WISNETServiceException(String id, String shortMessage, Object param)
  {
    super(id, shortMessage, param);
  }
  
  public WISNETServiceException(String id, String shortMessage, Object[] params, Throwable cause)
  {
    super(id, shortMessage, params, cause);
  }
  
  public WISNETServiceException(String id, String shortMessage, Object[] params)
  {
    super(id, shortMessage, params);
  }
  
  public WISNETServiceException(String id, String shortMessage, Throwable cause)
  {
    super(id, shortMessage, cause);
  }
  
  public WISNETServiceException(String id, String shortMessage)
  {
    super(id, shortMessage);
  }
}
