/*
 * Holds fifteen string constants, ASRANET_01X to ASRANET_15X, each made of a shared prefix and the
 * two-digit number in its field name.
 */
package com.beltefen.indiaes.service.interfaces.ewanet;

public class ASRANETServiceIDs
{
  /**
   * Nothing enforces that values are unique or sequential; a new entry that follows the pattern,
   * such as ASRANET_16X, would have the value "INDIAES.ASRANETSERVICE.16X", and a copied value
   * would be indistinguishable.
   */
  public static final String ASRANET_01X = "INDIAES.ASRANETSERVICE.01X";
  public static final String ASRANET_02X = "INDIAES.ASRANETSERVICE.02X";
  public static final String ASRANET_03X = "INDIAES.ASRANETSERVICE.03X";
  public static final String ASRANET_04X = "INDIAES.ASRANETSERVICE.04X";
  public static final String ASRANET_05X = "INDIAES.ASRANETSERVICE.05X";
  public static final String ASRANET_06X = "INDIAES.ASRANETSERVICE.06X";
  public static final String ASRANET_07X = "INDIAES.ASRANETSERVICE.07X";
  public static final String ASRANET_08X = "INDIAES.ASRANETSERVICE.08X";
  public static final String ASRANET_09X = "INDIAES.ASRANETSERVICE.09X";
  public static final String ASRANET_10X = "INDIAES.ASRANETSERVICE.10X";
  public static final String ASRANET_11X = "INDIAES.ASRANETSERVICE.11X";
  public static final String ASRANET_12X = "INDIAES.ASRANETSERVICE.12X";
  public static final String ASRANET_13X = "INDIAES.ASRANETSERVICE.13X";
  public static final String ASRANET_14X = "INDIAES.ASRANETSERVICE.14X";
  public static final String ASRANET_15X = "INDIAES.ASRANETSERVICE.15X";
}
