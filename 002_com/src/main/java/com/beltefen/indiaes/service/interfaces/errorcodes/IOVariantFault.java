/*
 * A variant that also flags whether it counts as an I/O error.
 */
package com.beltefen.indiaes.service.interfaces.errorcodes;

public abstract interface IOVariantFault
  extends IOVariant
{
  public abstract boolean isIoErrror();
}
