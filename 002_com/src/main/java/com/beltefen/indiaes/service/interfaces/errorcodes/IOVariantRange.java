/*
 * Range of variants bounded by a start variant and an end variant.
 */
package com.beltefen.indiaes.service.interfaces.errorcodes;

public abstract interface IOVariantRange
{
  public abstract IOVariant getStartVariant();
  
  public abstract IOVariant getEndVariant();
}
