package com.beltefen.indiaes.service.interfaces.userinfo;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.iframe.auth.login.LoginListener;
import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;
import com.beltefen.indiaes.service.userinfo.CompanyInfo;

import java.util.List;
import java.util.Properties;

/**
 * The service interface which must be implemented for the user information service
 *
 */
public interface UserInformationService extends XentryConsumerSend
{
	/** consumer name of user information service for communication with socket server */
	public static final String UIS_CONSUMER_NAME = "UIS";

	/** socket command for retrieving all user data from UserInformationService */
		public static final String UIS_SOCKET_COMMAND_GET_USER_DATA = "GETUSERDATA";
	/** socket command for verifying if user is in a specified role*/
		public static final String UIS_SOCKET_COMMAND_IS_USER_IN_ROLE = "ISUSERINROLE";

	/** key for user info base URL */
	public static final String KEY_USERINFO_BASE_URL = "system.userinfo.baseurl";
	/** key for name of user info get user data servlet - combined with base URL */
	public static final String KEY_USERINFO_GETUSERDATA_SERVLET = "system.userinfo.getuserdata";
	/** key for name of user info servlet for verifying if user is in role - combined with base URL */
	public static final String KEY_USERINFO_ISUSERINROLE_SERVLET = "system.userinfo.isuserinrole";
	/** key for name of user info servlet for retrieving all user roles - combined with base URL */
	public static final String KEY_USERINFO_GETUSERROLES_SERVLET = "system.userinfo.getuserroles";
	/** key for name of user info servlet for logging into UIS - combined with base URL */  
	public static final String KEY_USERINFO_LOGINOK_SERVLET = "system.userinfo.loginok";
	/** key for name of user info servlet for logging out from UIS - combined with base URL */
	public static final String KEY_USERINFO_LOGOUT_SERVLET = "system.userinfo.logout";
	/** key for name of user info servlet for getting company info from UIS - combined with base URL */
    public static final String KEY_USERINFO_GETCOMPANYINFO_SERVLET = "system.userinfo.getcompanyinfo";

	/** key prefix for user preferences. */
	public static final String USER_KEY_PREFIX = "user.";
	/** key suffix for last downloaded user data from UIS. */
	public static final String USER_KEY_DATA = ".data";
	/** key suffix for last company info from UIS. */
	public static final String USER_KEY_COMP = ".comp";
	/** key suffix for last user roles from UIS. */
	public static final String USER_KEY_ROLE = ".role";

	/**
	 * This method returns the userId which is used for authentication
	 *
	 * @return userId
	 */
	public String getId();

	/**
	 * This method returns the userName
	 * @return userName
	 */
	public String getName();

	/**
	 * This method returns the first name
	 * @return first name
	 */
	public String getFirstName();

	/**
	 * This method returns telephone number
	 * @return tel number
	 */
	public String getTelNo();

	/**
	 * This method returns fax number
	 * @return fax number
	 */
	public String getFaxNo();

	/**
	 * This method returns the e-mail
	 * @return e-mail
	 */
	public String getEMail();

	/**
	 * this method returns true if the user is in the given role.
	 *
	 * @param role String which contain role term for the user
	 * @return true if role exist; false if role not exist for user
	 * @throws UserInformationException
	 */
	public boolean isUserInRole(String role) throws UserInformationException;

	/**
	 * This method return if user for UIS is logged in
	 *
	 * @return true if user is logged in
	 * @throws UserInformationException
	 */
	public boolean isUserLoggedIn() throws UserInformationException;

	/**
	 * This method returns all user information in one String from the server
	 *
	 * @return all user infos in one string
	 * @throws UserInformationException
	 * @throws AuthenticationFailedException
	 */
	public String getUserData() throws UserInformationException, AuthenticationFailedException;

	/**
	 * this method register an user information listener
	 *
	 */
	public void register(UserInformationListener userInformationListener);

	/**
	 * this method register an user information listener
	 *
	 */
	public void register(UserInformationListener userInformationListener, int nHiddenTantBevor);

	/**
	 * this method unregister an user information listener
	 *
	 */
	public void unregister(UserInformationListener userInformationListener);

	/**
	 * This method refreshes all user information
	 *
	 * @throws AuthenticationFailedException in case the authentication failed.
	 * @throws UserInformationException in case something else went wrong.
	 */
	void refresh() throws UserInformationException, AuthenticationFailedException;

	/**
	 * Returns details about the companies of the user
	 *
	 * @return list of CompanyInfo objects
	 * @throws UserInformationException in case something goes wrong with the UIS
	 * @throws AuthenticationFailedException in case the user credentials are faulty and UIS throws an error
	 * @see CompanyInfo
	 */
	List<CompanyInfo> getCompanyInfo()
		throws UserInformationException, AuthenticationFailedException;

	/**
	 * Returns the listener which can be used for a login with credentials modules
	 *
	 * @return LoginListener the listener
	 * @see LoginListener
	 */
	LoginListener getLoginListener();

	/**
	 * Configure the service for offline authentication ! has to be called before login !<br> 
	 *
	 * @param offlineUser user name for offline user
	 * @param storage properties to store the offline user info to
	 */
	default void configureOfflineUser(String offlineUser, Properties storage) {}

	/**
	 * Save the relevant informations of this userinformation service to the properties storage configured
	 * by configureOfflineUser
	 *
	 * @throws AuthenticationFailedException in case the user credentials are faulty and UIS throws an error
	 */
	default void storeUserInfoForOffline(Properties storage) throws AuthenticationFailedException {}

	/**
	 * Returns if a user is authenticated online in UIS
	 */
	default boolean isOnlineAuhtenticated() { return false; }

	/**
	 * Returns if a user is authenticated offline
	 */
	default boolean isOfflineAuhtenticated() { return false; }
} // UserInformationService
