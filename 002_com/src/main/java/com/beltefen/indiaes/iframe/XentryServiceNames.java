/*
 * Holds string constants that name services. A private constructor and the final modifier keep the
 * class from being instantiated or extended, so it serves only as a namespace for these values.
 * Every value shown is distinct, so any one of them identifies a single service. A constant's name
 * is not a reliable guide to its string, so callers should reference the constant rather than
 * rebuild the text.
 */
package com.beltefen.indiaes.iframe;

public final class XentryServiceNames {

	/**
	 * Private and empty, so no instance can be created from outside and the class is used only
	 * through its static fields.
	 */
	private XentryServiceNames() {

    }

	/**
	 * These are compile-time constants, so Java copies their values into the classes that read
	 * them. Changing a string here has no effect on already compiled callers until those callers
	 * are recompiled too.
	 */
	public static final String	ASC								          = "AutomaticShorttestController";
	public static final String	READ_FIN						            	= "ReadFinService";
	public static final String	DAS								          = "DASService";
	public static final String	USER_INFORMATION				    	= "UserInformationService";
	public static final String	GLOBAL_SETTINGS					    = "GlobalSettingsService";
	public static final String	GLOBAL_CONNECT					  = "GlobalConnectService";
	public static final String	TIPS							            = "TIPSService";
	public static final String	DIAG							            = "DiagService";
	public static final String	USER_MESSAGE_SCREEN= "UserMessageScreenService";
	public static final String	USER_MESSAGE_NOTIFICATION		= "UserMessageNotificationService";
	public static final String	BROWSER							            = "BrowserService";
	public static final String	INDIA							              = "InDiaService";
	public static final String	WIS								          = "WISService";
	public static final String	ASRA							            	= "ASRAService";
	public static final String	EPC								          = "EPCService";
	public static final String	WSAPI							            	= "WSApiService";
	public static final String	SDCONNECT						            = "SDConnectService";
	public static final String	TOKEN							              = "TokenService";
	public static final String	HTTP_CLIENT						          	= "HttpClientService";
	public static final String	LOGFILE_BUFFER					        		= "LogFileBufferService";
	public static final String	LOGFILE_UPLOAD					      	= "LogFileUploadService";
	/**
	 * The value ends in "Application" rather than "Service", unlike the constant name's suffix
	 * suggests.
	 */
	public static final String	GLOBAL_SERVICE					   	= "GlobalServiceApplication";
	public static final String	SOCKET_SERVER					      	= "SocketServerService";
	public static final String	COBRA_DBL						            	= "CobraDBLService";
	public static final String	VEHICLE_DETERMINATION		= "VehicleDeterminationService";
	public static final String	LOGIN_SERVICE					        		= "LoginService";
	public static final String  FDOK_SERVICE                 = "FDOKService";
	/**
	 * The value has no "Service" suffix even though the constant name ends in SERVICE, so
	 * appending "Service" to a derived name would not match.
	 */
	public static final String  COBRA_CONVERTER_WRAPPER_SERVICE = "CobraConverterWrapper";
	public static final String  AUTOMATIC_VEHICLE_SELECTION  = "AutomaticVehicleSelectionService";
	public static final String  AUTHORIZATION_SERVICE        = "AuthorizationService";
	public static final String  XDC_SERVICE                  = "XDCService";
	public static final String  VCI_DISPLAY_SERVICE          = "VCIDisplayService";
    public static final String  ASM_SERVICE                  = "ASMService";
    /**
     * The value "CCIDataProviderService" carries extra words not present in the constant name.
     */
    public static final String  CCI_SERVICE                  = "CCIDataProviderService";
    public static final String  VEDOC_SERVICE                = "VeDocService";
    public static final String  XSF_SERVICE                  = "XSFService";
    public static final String  STARMODE_SERVICE             = "StarModeSettingsService";
    public static final String  VEHICLE_ANALYSIS_SERVICE     = "ExtendedVehicleAnalysisService";
    public static final String  NETWORK_SETTINGS_SERVICE     = "NetworkSettingsService";
    public static final String  EQUIPMENT_CODES_SERVICE      = "EquipmentCodesService";
}
