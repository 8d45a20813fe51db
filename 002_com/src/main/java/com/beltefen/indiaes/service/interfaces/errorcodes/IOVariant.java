/*
 * Identifies a variant by its diagnosis ID plus lists of hardware and software versions.
 */
package com.beltefen.indiaes.service.interfaces.errorcodes;

import java.util.List;

public interface IOVariant
{
  String getDiagID();
  
  List<String> getHwVersions();
  
  List<String> getSwVersions();
}
