/*
 * Read-only view of an I/O error DTC: its class number, variant faults, variant ranges and
 * restriction.
 */
package com.beltefen.indiaes.service.interfaces.errorcodes;

import java.util.List;

public interface IOErrorDtc
{
  int getASErrorClass();
  
  List<IOVariantFault> getVariants();
  
  List<IOVariantRange> getVariantRanges();
  
  IORestriction getRestriction();
}
