package com.beltefen.indiaes.service.interfaces.globalsettings;

import com.beltefen.indiaes.service.interfaces.XentryService;

import java.util.Hashtable;

/**
 * Constants and queries for STAR mode connectivity. The int codes below are what callers compare
 * against, so their numeric values must stay stable.
 */
public interface StarModeSettingsService extends XentryService {

	/**
	 * Read from ApplicationIdProvider once, when the interface is first loaded, and fixed
	 * afterwards.
	 */
	@Deprecated
	public static final int APP_ID_FLASHEN = ApplicationIdProvider.getFlashenAppId();
	
	/**
	 * System type names are lower-case strings to compare with getSystemType().
	 */
	public static final String SYSTEM_TYPE_BASIC = "basic";
	public static final String SYSTEM_TYPE_COMPACT_II = "compactii";
	public static final String SYSTEM_TYPE_COMPACT_3 = "compact3";
	
	/**
	 * Connection modes use 0 to 3, with 0 meaning offline.
	 */
	public static final int CONN_MODE_OFFLINE = 0;
	public static final int CONN_MODE_WLAN_INFRASTRUCT = 1;
	public static final int CONN_MODE_WLAN_ADHOC = 2;
	public static final int CONN_MODE_LAN = 3;
	
	/**
	 * -1 marks an error and is kept separate from 0, which means the server is reachable but not
	 * available.
	 */
	public static final int CONN_STATUS_ERROR = -1;
	public static final int CONN_STATUS_NOT_AVAILABLE = 0;
	public static final int CONN_STATUS_AVAILABLE = 1;
	public static final int CONN_STATUS_PARTLY_AVAILABLE = 2;
	
	/**
	 * 2 means neither the local nor the central instance is preferred.
	 */
	public static final int PREF_INSTANCE_LOCAL = 0;
	public static final int PREF_INSTANCE_CENTRAL = 1;
	public static final int PREF_INSTANCE_NO_PREFERENCE = 2;
	
	public static final int ONLINE_STATUS_OFFLINE = 0;
	public static final int ONLINE_STATUS_ONLINE = 1;
	
	/**
	 * Keys that name which kind of change a listener is registered for.
	 */
	public static final String LISTENER_TYPE_ONLINE_STATUS = "onlineStatus";
	public static final String LISTENER_TYPE_PREFERRED_APP_INST = "preferredAppInstance";
	/**
	* this method returns true if the STAR Mode of the given type is online
	* otherwise it returns false
	*/
	public boolean isOnline();
	
	/**
	 * This method enables applications, which want to update the connectivity
	 * mode by own approaches, to inform and persist this information to the
	 * GlobalSettingsService.
	 * 
	 * @param online
	 *            Connectivity mode status
	 */
	@Deprecated
	public void setOnline(boolean online);
	
	/**
	* this method returns the preferred AppInstance for the application with mode.
	*/
	public int getPreferredAppInstance(int mode);
	
	/**
	* this method returns the ServerConfig for a certain server type or null if
	* this feature is not supported for the given server type.
	*/
	public ServerConfig getServerConfig(int serverType);
	
	/**
	* Returns the proxy configuration of the proxy for the specified application.
	* If no proxy is specified for the application or some other error occurs, then
	* null will be returned.
	*/
	public ProxyConfig getProxyConfig(int appId);
	
	/**
	* this method returns the connectivity status of the server with given serverType.
	*/
	public int getServerConnectivity(int serverType);
	
	/**
	* this method returns the system type for the system on which the application is running.
	*/
	public String getSystemType();
	
	/**
	 * This method returns the availability information for the given application ID.
	 * An application is available if a configured proxy is available.
	 */
	public boolean getAvailability(int nAppID);
	
	/**
	 * This methods returns dynamic application parameters required to configure my PKI Proxy based on persistent application ID 
	 */
	public Hashtable<String, String> getDynamicParameters(int nAppID);
}
