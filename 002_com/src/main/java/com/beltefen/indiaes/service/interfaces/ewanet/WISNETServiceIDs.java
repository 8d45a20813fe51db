/*
 * Five string constants, WISNET_01X to WISNET_05X, in the same prefix-plus-number form as the
 * other id lists.
 */
package com.beltefen.indiaes.service.interfaces.ewanet;

public class WISNETServiceIDs
{
  public static final String WISNET_01X = "INDIAES.WISNETSERVICE.01X";
  public static final String WISNET_02X = "INDIAES.WISNETSERVICE.02X";
  public static final String WISNET_03X = "INDIAES.WISNETSERVICE.03X";
  public static final String WISNET_04X = "INDIAES.WISNETSERVICE.04X";
  public static final String WISNET_05X = "INDIAES.WISNETSERVICE.05X";
}
