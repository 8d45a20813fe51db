/*
 * Defines string constants used as message IDs for web service fetch failures. Per the existing
 * comments, WEB_01X through WEB_19X (19 IDs) cover TIPS service fetches and WEB_20X and WEB_21X
 * cover EPC service fetches. The group appears in each value as TIPSSERVICE or EPCSERVICE.
 */
package com.beltefen.indiaes.service.web;

public class WebServiceExceptionIDs
{
	//TIPS related web service fetch exception.
	public static final String WEB_01X = "INDIAES.TIPSSERVICE.01X";
	public static final String WEB_02X = "INDIAES.TIPSSERVICE.02X";
	/**
	 * The value repeats the constant's number and X suffix after the group prefix, so WEB_03X maps
	 * to INDIAES.TIPSSERVICE.03X.
	 */
	public static final String WEB_03X = "INDIAES.TIPSSERVICE.03X";
	public static final String WEB_04X = "INDIAES.TIPSSERVICE.04X";
	public static final String WEB_05X = "INDIAES.TIPSSERVICE.05X";
	public static final String WEB_06X = "INDIAES.TIPSSERVICE.06X";
	public static final String WEB_07X = "INDIAES.TIPSSERVICE.07X";
	public static final String WEB_08X = "INDIAES.TIPSSERVICE.08X";
	public static final String WEB_09X = "INDIAES.TIPSSERVICE.09X";
	public static final String WEB_10X = "INDIAES.TIPSSERVICE.10X";
	public static final String WEB_11X = "INDIAES.TIPSSERVICE.11X";
	public static final String WEB_12X = "INDIAES.TIPSSERVICE.12X";
	public static final String WEB_13X = "INDIAES.TIPSSERVICE.13X";
	public static final String WEB_14X = "INDIAES.TIPSSERVICE.14X";
	public static final String WEB_15X = "INDIAES.TIPSSERVICE.15X";
	public static final String WEB_16X = "INDIAES.TIPSSERVICE.16X";
	public static final String WEB_17X = "INDIAES.TIPSSERVICE.17X";
	public static final String WEB_18X = "INDIAES.TIPSSERVICE.18X";
	public static final String WEB_19X = "INDIAES.TIPSSERVICE.19X";
	
	//EPC related web service fetch exception.
	public static final String WEB_20X = "INDIAES.EPCSERVICE.20X";
	/**
	 * The EPC group continues the numbering from the TIPS group rather than starting again at 01.
	 */
	public static final String WEB_21X = "INDIAES.EPCSERVICE.21X";
}
