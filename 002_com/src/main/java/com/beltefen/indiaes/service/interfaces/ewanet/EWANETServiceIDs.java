/*
 * Holds sixteen string constants, EWANET_01X to EWANET_16X, each equal to a shared prefix plus the
 * two-digit number in its field name.
 */
package com.beltefen.indiaes.service.interfaces.ewanet;

public class EWANETServiceIDs
{
  /**
   * This list runs one step beyond the ASRANET list, which stops at 15; the two share the same
   * value shape but differ in the service segment, so no value appears in both lists.
   */
  public static final String EWANET_01X = "INDIAES.EWANETSERVICE.01X";
  public static final String EWANET_02X = "INDIAES.EWANETSERVICE.02X";
  public static final String EWANET_03X = "INDIAES.EWANETSERVICE.03X";
  public static final String EWANET_04X = "INDIAES.EWANETSERVICE.04X";
  public static final String EWANET_05X = "INDIAES.EWANETSERVICE.05X";
  public static final String EWANET_06X = "INDIAES.EWANETSERVICE.06X";
  public static final String EWANET_07X = "INDIAES.EWANETSERVICE.07X";
  public static final String EWANET_08X = "INDIAES.EWANETSERVICE.08X";
  public static final String EWANET_09X = "INDIAES.EWANETSERVICE.09X";
  public static final String EWANET_10X = "INDIAES.EWANETSERVICE.10X";
  public static final String EWANET_11X = "INDIAES.EWANETSERVICE.11X";
  public static final String EWANET_12X = "INDIAES.EWANETSERVICE.12X";
  public static final String EWANET_13X = "INDIAES.EWANETSERVICE.13X";
  public static final String EWANET_14X = "INDIAES.EWANETSERVICE.14X";
  public static final String EWANET_15X = "INDIAES.EWANETSERVICE.15X";
  public static final String EWANET_16X = "INDIAES.EWANETSERVICE.16X";
}
