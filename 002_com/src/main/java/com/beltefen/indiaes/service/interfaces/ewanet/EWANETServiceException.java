/*
 * Exception for the EWANET area and parent of the ASRANET and WISNET exceptions; its six
 * constructors pass the id, short message, optional parameters and optional cause unchanged to the
 * Xentry service exception.
 */
package com.beltefen.indiaes.service.interfaces.ewanet;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

public class EWANETServiceException extends XentryServiceException
{
  /**
   * A fixed serial version keeps serialized instances compatible while it stays unchanged; the two
   * subclasses declare none of their own.
   */
  private static final long serialVersionUID = -34947319928404478L;
  
  public EWANETServiceException(String id, String shortMessage, Object param, Throwable cause)
  {
    super(id, shortMessage, param, cause);
  }
  
  public EWANETServiceException(String id, String shortMessage, Object param)
  {
    super(id, shortMessage, param);
  }
  
  public EWANETServiceException(String id, String shortMessage, Object[] params, Throwable cause)
  {
    super(id, shortMessage, params, cause);
  }
  
  public EWANETServiceException(String id, String shortMessage, Object[] params)
  {
    super(id, shortMessage, params);
  }
  
  public EWANETServiceException(String id, String shortMessage, Throwable cause)
  {
    super(id, shortMessage, cause);
  }
  
  public EWANETServiceException(String id, String shortMessage)
  {
    super(id, shortMessage);
  }
}
