package com.beltefen.indiaes.service.interfaces.usernotification;

/**
 * UserMessages are simple textes which a user gets when service specific events occur.
 * The constants are the keys of these messages.
 *
 */
public interface UserMessages
{
	/** error: forwarded exception */
		public static final int UNEXPECTED_ERROR = 1;

	/** question: GO OFFLINE ? */
	public static final int GO_OFFLINE_QUESTION = 3;

	/** tell the user that a login is impossible */
	public static final int LOGIN_IMPOSSIBLE_MESSAGE = 4;

	/** error message for a critical state */
	public static final int CRITICAL_STATE_MESSAGE = 5;

	/** error message that there is no valid licence for a service */
	public static final int NO_LIZENZ_MESSAGE = 6;

	/** error message that the vehicle information does not match */
	public static final int VEHICLE_INFORMATION_MISSMATCH_MESSAGE = 7;

	/** message to use StarUtility for self diagnostics */
	public static final int USE_STARUTILITY_FOR_SELFDIAGNOSTICS_MESSAGE = 8;

	/** info message to use the common ewanet login */
	public static final int USE_COMMON_EWANET_LOGIN_MESSAGE = 9;

	/**
	 * error message to tell the user that he needs to log on to the ewanet system again
	 *
	 */
	public static final int AUTHENTICATION_NEEDED_MESSAGE = 10;

	/**
	 * error if category worker cannot create ewanet command line
	 */
	public static final int CANT_CREATE_EWANET_CMDLINE = 11;

	/**
	 * error if no VIN or vehicle model is known
	 */
	public static final int FIN_OR_VEHICLE_MODEL_NEEDED_MESSAGE = 12;

	/**
	 * Question-Dialog <i>Ewanet_Autorisierungs_Anfrage</i>
	 */
	public static final int EWANET_AUTHENTICATION_NEEDED_AGAIN_QUESTION = 13;

	/**
	 * Error-Dialog <i>Ewanet_Zugriffsberechtigung_oder_Ewanet_Verbindung_gescheitert</i>
	 */
	public static final int NO_ACCESS_RIGHTS_OR_CONNECTION_FAILED = 14;

	/**
	 * Info-Dialog for switching to online
	 */
	public static final int WAIT_SWITCH_TO_ONLINE = 15;

	/**
	 * Info-Dialog for WIS/EPC not being available
	 */
	public static final int NO_WIS_EPC_ON_BASIC2 = 16;

	/**
	 * Button text <i>Yes</i>
	 */
	public static final int YES_BUTTON = 0;


	/**
	 * Button text <i>No</i>
	 */
	public static final int NO_BUTTON = 1;

	/**
	 * Button text <i>Cancel</i>
	 */
	public static final int CANCEL_BUTTON = 2;

	/**
	 * error message
	 */
	public static final int MULTIPLE_APP_MESSAGE = 17;

	/**
	 * message for an unknown AVS model range
	 */
	public static final int AVS_UNKNOWN_MODEL_RANGE = 18;

	/**
	 * Values 19 and 20 are not assigned, and numbering resumes here at 21. Value 2 is also unused
	 * as a message key.
	 */
	public static final int MODEL_RANGE_MUST_BE_SELECTED = 21;

	public static final int NO_CREDITS = 22;

	public static final int ERROR_NO_URLCONNECTION = 23;

	public static final int ERROR_ZBUS = 24;

	public static final int CREDIT_INFORMATION = 25;

	public static final int NO_PG_CREDITS = 26;

	public static final int XENTRY2WEB_UNKNOWN_COMMAND = 27;

	public static final int COMPANY_INFO_CONFIRM = 28;

	public static final int COMPANY_INFO_SELECT = 29;

	public static final int NO_COMPANY_INFO = 30;

	public static final int NO_XDC_CONNECTIVITY = 31;

	public static final int NO_ONLINE_CONNECTION = 32;

	public static final int CONTRACT_ID_NOT_FOUND = 33;

	public static final int COMPANY_INFO_UNDEFINED_ID = 34;

	public static final int ERROR_DATA_LOADING = 35;

	public static final int ERROR_IO_ERR_DB = 36;
	
	/**
	 * This is the highest key. A new message should take an unused value such as 38, because
	 * duplicate int constants compile without complaint and the two messages would become
	 * indistinguishable. YES_BUTTON, NO_BUTTON and CANCEL_BUTTON (0 to 2) share this value space,
	 * and NO_BUTTON equals UNEXPECTED_ERROR. Only the calling context tells a button constant from
	 * a message key.
	 */
	public static final int ERROR_NO_BRAND = 37;
}
