package com.belralix.xentry.logids;

/**
 * This constants contains all the log Ids for WebCore.
 */
public final class WebCoreLogIDs {
	/*
	 * Exception occurred in Database.
	 */
	public static final String WEBCORE0000 = "XENTRY.WEBCORE.0000";

	/*
	 * Database operation failed.
	 */
	public static final String WEBCORE0001 = "XENTRY.WEBCORE.0001";
	
	/*
	 * Installation successfully conntected to Internet.
	 */
	public static final String WEBCORE0002 = "XENTRY.WEBCORE.0002";
	
	/*
	 * Installation successfully disconnected to Internet.
	 */
	public static final String WEBCORE0005 = "XENTRY.WEBCORE.0005";
	
	/*
	 * Https connection established.
	 */
	public static final String WEBCORE0006 = "XENTRY.WEBCORE.0006";
	
	/*
	 * Activation finished.
	 */
	public static final String WEBCORE0007 = "XENTRY.WEBCORE.0007";
	
	/*
	 * Successfully got out of Installation Mode.
	 */
	public static final String WEBCORE0008 = "XENTRY.WEBCORE.0008";
	
	/*
	 * Exception occurred in activation.
	 */
	public static final String WEBCORE0009 = "XENTRY.WEBCORE.0009";
	
	/*
	 * Exception occurred in starting Update.
	 */
	public static final String WEBCORE0010 = "XENTRY.WEBCORE.0010";
	
	/*
	 * Exception occurred in downloadConfigurationServer().
	 */
	public static final String WEBCORE0011 = "XENTRY.WEBCORE.0011";
	
	/*
	 * ActivationTool changed state to ERROR.
	 */
	public static final String WEBCORE0012 = "XENTRY.WEBCORE.0012";
	
	/*
	 * Finished Activation successfully.
	 */
	public static final String WEBCORE0013 = "XENTRY.WEBCORE.0013";
	
	/*
	 * Updatelog cannot be saved into SDB.
	 */
	public static final String WEBCORE0014 = "XENTRY.WEBCORE.0014";
	
	/*
	 * Installing Interface Driver at Boot Time Failed.
	 */
	public static final String WEBCORE0015 = "XENTRY.WEBCORE.0015";
	
	/*
	 * The call to machineWriteString failed for file. Details:
	 */
	public static final String WEBCORE0026 = "XENTRY.WEBCORE.0026";
	
	/*
	 * Successfully started download of files to harddisk.
	 */
	public static final String WEBCORE0027 = "XENTRY.WEBCORE.0027";
	
	/*
	 * ModelPeristence object data present in the serial ATOM stream required infomation is null.
	 */
	public static final String WEBCORE0029 = "XENTRY.WEBCORE.0029";
	
	/*
	 * File loaded successfully.
	 */
	public static final String WEBCORE0030 = "XENTRY.WEBCORE.0030";
	
	/*
	 * Calling Cleanup SSA Tool.
	 */
	public static final String WEBCORE0031 = "XENTRY.WEBCORE.0031";
	
	/*
	 * A new Update Collector has been created for URL.
	 */
	public static final String WEBCORE0034 = "XENTRY.WEBCORE.0034";
	
	/*
	 * Resource Tool ended instance.
	 */
	public static final String WEBCORE0037 = "XENTRY.WEBCORE.0037";
	
	/*
	 * Resource Tool started instance.
	 */
	public static final String WEBCORE0038 = "XENTRY.WEBCORE.0038";
	
	/*
	 * The call to machineLoadString for emacHardwareUsage failed.
	 */
	public static final String WEBCORE0040 = "XENTRY.WEBCORE.0040";
	
	/*
	 * Exception occurred in reading from stream.
	 */
	public static final String WEBCORE0041 = "XENTRY.WEBCORE.0041";
	
	/*
	 * No project found in XEP. Installed from DVD.
	 */
	public static final String WEBCORE0043 = "XENTRY.WEBCORE.0043";
	
	/*
	 * Setting Select Sw Pack to True because Not the latest Software Pack has been set
	 */
	public static final String WEBCORE0044 = "XENTRY.WEBCORE.0044";
	
	/*
	 * Setting Select Sw Pack to True because needs Update
	 */
	public static final String WEBCORE0045 = "XENTRY.WEBCORE.0045";
	
	/*
	 * Setting Select Sw Pack to False.
	 */
	public static final String WEBCORE0046 = "XENTRY.WEBCORE.0046";
	
	/*
	 * Set Reverse Update StateListener for Sw Pack ID.
	 */
	public static final String WEBCORE0047 = "XENTRY.WEBCORE.0047";
	
	/*
	 * SVS Ws Adapter cannot be null.
	 */
	public static final String WEBCORE0048 = "XENTRY.WEBCORE.0048";
	
	/*
	 * Unxpected Error while monitoring PhysicalKeyState.
	 */
	public static final String WEBCORE0049 = "XENTRY.WEBCORE.0049";
	
	/*
	 * Unxpected Error while monitoring DVD Burn state.
	 */
	public static final String WEBCORE0050 = "XENTRY.WEBCORE.0050";
	
	/*
	 * Unxpected Error while monitoring USB SW Pack Selection state.
	 */
	public static final String WEBCORE0051 = "XENTRY.WEBCORE.0051";
	
	/*
	 * Unxpected Error while canceling USB Sw Pack Selection state.
	 */
	public static final String WEBCORE0052 = "XENTRY.WEBCORE.0052";
	
	/*
	 * The SVS Update ResultList cannot be null or empty.
	 */
	public static final String WEBCORE0054 = "XENTRY.WEBCORE.0054";
	
	/*
	 * Cannot start the download as Initial Sw Pack has not been set/read 
	 */
	public static final String WEBCORE0055 = "XENTRY.WEBCORE.0055";
	
	/*
	 * Control is going to AddLogEntries in ResourceTool 
	 */
	public static final String WEBCORE0056 = "XENTRY.WEBCORE.0056";
	
	/*
	 * Control is entering Update ManageContent in ResourceTool
	 */
	public static final String WEBCORE0057 = "XENTRY.WEBCORE.0057";
	
	/*
	 * Control is leaving Update ManageContent in ResourceTool
	 */
	public static final String WEBCORE0058 = "XENTRY.WEBCORE.0058";
	
	/*
	 * Control is going to handleDown in SVSDownTaskMaster 
	 */
	public static final String WEBCORE0059 = "XENTRY.WEBCORE.0059";
	
	/*
	 * Control is leaving handleDown in SVSDownTaskMaster 
	 */
	public static final String WEBCORE0060 = "XENTRY.WEBCORE.0060";
	
	/*
	 * The call to machineLoadString failed for Download Finished Item. Details
	 */
	public static final String WEBCORE0061 = "XENTRY.WEBCORE.0061";

	/*
	 * The call to machineLoadString failed for Download Erased Item. Details
	 */
	public static final String WEBCORE0062 = "XENTRY.WEBCORE.0062";

	/*
	 * The call to machineWriteString failed for Download Erased Item. Details
	 */
	public static final String WEBCORE0063 = "XENTRY.WEBCORE.0063";
	/**
	 * Holds only constants, so it is never instantiated. Each value is "XENTRY.WEBCORE." followed
	 * by the four digits of the constant's name; for example WEBCORE0029 is "XENTRY.WEBCORE.0029".
	 * The numbers are not contiguous (0002 is followed by 0005, 0015 by 0026), so neither the
	 * position nor the count of constants tells you an ID's number. Some callers pass the literal
	 * string instead of the constant: CallTipsTacticBeanInfo logs "XENTRY.WEBCORE.0029" directly.
	 * Changing a value here therefore does not change what those callers log, and two constants
	 * must never share the same value.
	 */
	private WebCoreLogIDs(){}

}
