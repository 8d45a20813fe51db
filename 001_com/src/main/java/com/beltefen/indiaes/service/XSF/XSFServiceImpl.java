/*
 * Builds an XML ticket describing the running system, the current vehicle and the user, validates
 * it against its schema, saves it to a configured file and then starts an external support tool.
 * The entry point is executeXSFCall: it checks the online state and reads the vehicle context. If
 * a complete VIN is present without authentication, it opens a login popup, and an FDOK listener
 * later runs collectDataAndCallXSF; otherwise that method runs at once. initialize has to run
 * first, because it sets gss and browser and loads the brand/branch mappings that getBrand and
 * getBranch read. The ticket id is a static counter shared by all instances.
 */
package com.beltefen.indiaes.service.XSF;

import com.ixtatia.diagnosisplatform.DiagnosisAPI;
import com.ixtatia.diagnosisplatform.PlatformAPI;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.auth.AuthenticationManager;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;
import com.beltefen.indiaes.service.interfaces.FDOKService.FDOKResponseListener;
import com.beltefen.indiaes.service.interfaces.XSF.XSFService;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.browser.BrowserService;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;
import com.beltefen.indiaes.service.interfaces.diag.das.DASService;
import com.beltefen.indiaes.service.interfaces.globalsettings.ApplicationIdProvider;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.beltefen.indiaes.service.interfaces.globalsettings.ProxyConfig;
import com.beltefen.indiaes.service.interfaces.support.XentryServiceSupport;
import com.beltefen.indiaes.service.userinfo.CompanyInfo;
import com.beltefen.indiaes.service.web.WebServiceException;
import com.beltefen.indiaes.service.web.Xentry2WebUtilities;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.gradex.helper.AbstractFileReader;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.BaseMappingElementType;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.BranchMappingsType;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.BrandMappingsType;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.ContextDataDocument;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.SystemDataDocument;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.UserCredentialsDocument;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.XSFMappingsDocument;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.XSFMappingsType;
import com.pelrelix.ds.gradex.service.XSF.xmlBeans.XsfTicketDataDocument;
import com.pelrelix.ds.gradex.service.dataCollection.LogStaticInformation;
import com.pelrelix.ds.properties.PropertyManager;
import com.pelrelix.ds.properties.UserPreferences;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.xml.sax.Attributes;

public class XSFServiceImpl extends XentryServiceSupport 
implements XSFService {

	// ---------- Constants -----------------------------------------
	private final static ApplicationLogger LOGGER = ApplicationLogger.getLogger(XSFServiceImpl.class);
	
	// property keys
	private final static String KEY_CONTEXTROOT = "system.xsf.contextroot";
	/**
	 * Key for the post parameter name; initialize reads it into postParamName.
	 */
	private final static String KEY_POSTPARAM = "system.xsf.postparam.xsfdata";
	private final static String KEY_CATEGORY = "service.xsf.category";
	private final static String KEY_MAPPINGSFILE = "system.xsf.mappings.file";
	// default values
	private final static String CONTEXTROOT_DEFAULT = "/support/arsys_de/SingleSignOn";
	private final static String POSTPARAM_DEFAULT = "xmldetail";
	private final static String CATEGORY_DEFAULT = "softwareflashen";
	private final static String MAPPINGSFILENAME_DEFAULT = "XSFMappings.xml";
	
	private static final String XML_ENCODING = "UTF-8";
	private static final String SCHEMA_LOCATION = "tdv_das_tips_csf_1_03.xsd";
	
	// max length for the add-ons string
	private static final int MAX_LENGTH_FOR_STRING = 2000;
	
	/**
	 * Prefix of the settings whose values become the support tool's command-line arguments.
	 */
	private final static String KEY_SUPPORT_TOOL_ARGUMENTS = "system.xsf.supporttool.arguments";
	/**
	 * Full path, including the file name, where the validated ticket XML is written.
	 */
	private final static String KEY_XSF_XMLSTORE_FULLPATH = "system.xsf.xmlstore.location";
	/**
	 * Path of the executable started after the XML is saved; if it is blank, the call is reported
	 * as an error.
	 */
	private final static String KEY_SUPPORTTOOL_FILEPATH = "system.xentry.is.supporttool.filepath";
	
	// ---------- provided services ---------------------------------
	
	// service ID
	public String getServiceId()
	{
		return "XSFService";
	}
	
	// ---------- instance management--------------------------------
	

	private static int id;
	
	private String contextRoot;
	private String postParamName;
	private String category;
	/**
	 * Chooses the sourceApplication fallback in getSoftwareInfo; executeXSFCall overwrites it with
	 * its caller argument.
	 */
	private int softwareInfo = SWINFO_XENTRY;
	private VehicleContext vCtx;
	private BrowserService browser;
	
	/**
	 * keys and values are parallel lists that form a small map: the value for keys.get(i) is
	 * values.get(i), so both must always grow together.
	 */
	private ArrayList<Object> keys;
	private ArrayList<Object> values;
	
	private GlobalSettingsService gss;
	
	static{
		id = 1;
	}
	
	// Constructor
	public XSFServiceImpl()
	{
		contextRoot = CONTEXTROOT_DEFAULT;
		postParamName = POSTPARAM_DEFAULT;
		category = CATEGORY_DEFAULT;
		
		keys = new ArrayList<Object>();
		values = new ArrayList<Object>();
	}
		
	// -------------------------------------------------------------
	// Properties Handling
	// -------------------------------------------------------------

	private String getCategory()
	{
		return category == null ? "" : category;
	}
	
	
	// -------------------------------------------------------------
	// XSF Data Objects getter methods from Context
	// -------------------------------------------------------------
	private String getBrand() {
		// With no vehicle context, brand and mappedBrand both stay "", so the method returns ""
		// rather than lower-casing anything.
		String brand = "";
		String mappedBrand = "";
		if(vCtx!=null){
			brand=vCtx.getGermanBrand();	
			if(brand == null) {
				return "";
			}
			mappedBrand = getMappingsValue(brand);
		}
		// A null mapping means the brand has no mapping entry, so the raw brand is sent in lower
		// case instead.
		return mappedBrand==null?brand.toLowerCase():mappedBrand;
	}

	private String getBranch() {
		String branch="";
		String mappedBranch = "";
		if (vCtx!=null){
			branch=vCtx.getGermanProductGroup();
			if(branch == null) {
				return "";
			}
			mappedBranch = getMappingsValue(branch);
		}
		return mappedBranch==null?branch.toLowerCase():mappedBranch;
	}
	
	/**
	 * Joins the installed add-on ids in descending numeric order, separated by commas, and cuts
	 * the result to MAX_LENGTH_FOR_STRING characters; for example "3","12","7" becomes "12,7,3".
	 */
	private String getHWInfo2(){
		StringBuffer hwInfo2 = new StringBuffer();
		List<String> addOns = DiagnosisAPI.getInstalledAddOns();
		if(addOns == null) {
			return "";
		}
		Comparator<String> reverseComp = new Comparator<String>(){
			@Override
			public int compare(String s1, String s2) {
				// Each add-on string is parsed as an Integer, so a non-numeric entry throws
				// NumberFormatException from the sort.
				return Integer.valueOf(s2).compareTo(Integer.valueOf(s1));
			}
		};
		Collections.sort(addOns, reverseComp);
		Iterator<String> addOnI = addOns.iterator();
		while(addOnI.hasNext()){
			hwInfo2.append(addOnI.next().toString());
			hwInfo2.append(",");
		}
		// Drops the trailing comma left by the loop; an empty list leaves the buffer empty and
		// skips this.
		if(hwInfo2.length()>1)
			hwInfo2.delete(hwInfo2.length()-1, hwInfo2.length());
		String hwInfo2Str = hwInfo2.toString();
		if(hwInfo2Str.length()>MAX_LENGTH_FOR_STRING)
			return hwInfo2Str.substring(0, MAX_LENGTH_FOR_STRING);
		else
			return hwInfo2Str;
	}
		
	private String getSystemNumber(){
		return formatSystemNumber(PlatformAPI.getSystemId(""));
	}
	
	
	/**
	 * Method for format the system number.
	 * Gets the raw system ID and applies a group pattern to get only the significant
	 * digits of the system number. 
	 * 
	 * @param systemNumber
	 * @return systemNumber or empty String if pattern mismatches
	 */
	public static String formatSystemNumber(String systemNumber) {
		if (systemNumber != null) {
			// Group 1 takes any leading non-digits and zeros, and group 2 takes 1 to 6 digits
			// starting with a non-zero digit; "SN00042" gives "42", while a string of only zeros
			// or one with 7 significant digits fails to match and yields "".
			Matcher systemNumberMatcher = Pattern.compile("^([^0-9]*0*)([1-9]{1}[0-9]{0,5})$").matcher(systemNumber);
	
			if (systemNumberMatcher.find()) {
				systemNumber = systemNumberMatcher.group(2);
			} else {
				systemNumber = null;
			}
		}

		return systemNumber == null ? "" : systemNumber;
	}
	
	/**
	 * SWINFO_XD and SWINFO_DAS give fallbacks "XD" and "DAS"; any other value, including the
	 * default SWINFO_XENTRY, falls back to "".
	 */
	private String getSoftwareInfo(){
		switch(softwareInfo){
		case SWINFO_XD:
			return getRunningApp("XD");
			
		case SWINFO_DAS:
			return getRunningApp("DAS");
			
		default:
			return getRunningApp("");
		}
	}
	
	/**
	 * The precedence is fixed: the running-app property wins, then a non-empty DAS application
	 * name cut to 12 characters, then the caller's fallback.
	 */
	private String getRunningApp(String defaultApp){
		String runningApp = PropertyManager.getProperty("id_of_running_app", "");
		if ("TIPSService".equals(runningApp))
			return "TIPS";
		
		if ("VeDocService".equals(runningApp))
			return "VeDOC";
		
		if(!StringUtilities.isEmptyString(getDASApplicatioName())){
			return chop(getDASApplicatioName());
		}
		return defaultApp;
	}
	
	/**
	 * Returns null when the DAS service cannot be found; getRunningApp treats that like an empty
	 * name.
	 */
	protected String getDASApplicatioName(){
		try{
			DASService service = (DASService)IntegrationFrameManager.getInstance().getService("DASService");
			return service.getApplicationName();
		}
		catch (ServiceNotFoundException e)
		{
			LOGGER.error("XENTRY.WEBCORE.0058", "Failure in init due to missing GlobalSettingsService or BrowserService", e);
			return null;
		}
	}
	
	/**
	 * Keeps at most the first 12 characters, so "ABCDEFGHIJKLMN" becomes "ABCDEFGHIJKL".
	 */
	private String chop(String sourceApplicationName){
		if(sourceApplicationName.length()>12)
			return sourceApplicationName.substring(0, 12);
		else
			return sourceApplicationName;
	}
	
	private String getDataVersion(){
		return DiagnosisAPI.getReleaseString("");
	}
	
	private String getPlatformName(){
		return PlatformAPI.getPlatformName("");
	}
	
	/**
	 * Only a complete FIN that is not a VIN is sent; everything else gives "".
	 */
	private String getFin(){
		String finStr = null;
		if(vCtx!=null) {
			Fin fin = vCtx.getFin();		
			if(fin!=null && fin.isComplete() && !fin.isVIN()) {
				finStr = fin.toString();
			}
		}
		return finStr==null?"":finStr;
	}
	
	/**
	 * Only the first model is used, and only when it has the form ddd.ddd, for example "204.008";
	 * otherwise "".
	 */
	private String getModel(){
		String modelStr = null;
		if(vCtx!=null) {
			String [] modelList = vCtx.getModelList();
			if(modelList!=null && modelList.length>0) {
				modelStr = modelList[0];
				if(!Pattern.matches("[0-9]{3}\\.[0-9]{3}",	modelStr)){
					modelStr = null;
				}
			}
		}
		return modelStr==null?"":modelStr;
	}
		
	/**
	 * The model range must be exactly three digits, such as "204"; any other value is sent as "".
	 */
	private String getModelRange(){
		String modeRangeStr = null;
		if(vCtx!=null) {
			modeRangeStr = vCtx.getModelRange();
			if(modeRangeStr!=null && !Pattern.matches("[0-9]{3}",	modeRangeStr)){
				modeRangeStr = null;
			}
		}
		return modeRangeStr==null?"":modeRangeStr;
	}
	
	private String getModelRangeDescription(){
		String modeRangeStr = null;
		if(vCtx!=null) {
			modeRangeStr = vCtx.getModelRangeName();
		}
		return modeRangeStr==null?"":modeRangeStr;
	}
	
	private Calendar getTimeStamp(){
		return new GregorianCalendar();
	}
	
	/**
	 * A lookup failure is logged, and a null or blank id is sent as "".
	 */
	private String getUserID(){
		String userID = null;
		try{
			userID = Xentry2WebUtilities.getUserInformationService().getId();
		} catch (WebServiceException e) {
			LOGGER.error("XENTRY.WEBCORE.0055", "Error while getting the userID", e);
		}
		if(userID==null || userID.trim().isEmpty()){
			userID = ""; 
		}
		return userID;
	}
	
	private String getCompanyID(){
		return UserPreferences.getStringOption(CompanyInfo.class, "companyId", "");
	}
	
	private String getOutletID(){
		return UserPreferences.getStringOption(CompanyInfo.class, "outletId", "");
	}
	
	/**
	 * Dereferences gss, so initialize must have set it before a ticket is built.
	 */
	private String getLanguage(){
		String language = gss.getUserSettingLanguage();
		return language!=null?language:"";
	}

	
	
	// -------------------------------------------------------------
	// General helper methods
	// -------------------------------------------------------------
	public void executeXSFCall(int caller) {
		// Stored before anything else because toXML reads softwareInfo later, possibly from the
		// FDOK listener after this method has returned.
		softwareInfo = caller;
		// If the online state cannot be ensured, nothing is built or started.
		if (!goOnlineIfPossible())
			return;

		// Fetched fresh on each call so that checkForFIN and toXML see the current vehicle, not
		// the one from an earlier call.
		vCtx = IntegrationFrameManager.getInstance().getVehicleContext();
		// True means authentication was triggered; the FDOK listener will call
		// collectDataAndCallXSF once the response arrives.
		if(checkForFIN())
			return;
	
		collectDataAndCallXSF();
	}
	
	private void collectDataAndCallXSF(){
		try {
			XsfTicketDataDocument xmlDoc = this.toXML();
			LOGGER.debug("XSF data: " + xmlDoc.xmlText());	
			
			// attach a ErrorListener to the validation
			ArrayList<XmlError> validationErrors = new ArrayList<XmlError>();
			XmlOptions options = new XmlOptions();
			options.setErrorListener(validationErrors);

			if(!xmlDoc.validate(options)){
				StringBuffer errMessage = new StringBuffer();
				errMessage.append("XSF XML contains the following validation errors:\n");
				
				Iterator<XmlError> validIter = validationErrors.iterator();
				while(validIter.hasNext()) {
					errMessage.append(validIter.next());
					errMessage.append("\n");
				}
				throw new XentryServiceException(null, "XSF XML validation failed: " + errMessage);
			}
			
			// The same options object, now carrying the error listener, gets encoding and
			// pretty-print settings added inside saveXmlToLocation.
			saveXmlToLocation(xmlDoc, options);
			
			// The support tool is started even if saving failed, because saveXmlToLocation only
			// logs its errors.
			executeSupportToolWithArguments();
		} catch (XentryServiceException e) {
			
			LOGGER.error("XENTRY.WEBCORE.0037", "Error while executing XSF call", e);
			// Every XentryServiceException, whether from validation or from starting the tool, is
			// logged and then passed to the error notification instead of being rethrown.
			Xentry2WebUtilities.notifyError(1, e);

		}
	}
	private void saveXmlToLocation(XmlObject xmlObj, XmlOptions options) {
		try {
			 String xsfFullpath = gss.getSystemSetting(KEY_XSF_XMLSTORE_FULLPATH);
			// check whether the xml can be created
			if(xsfFullpath==null || xsfFullpath.trim().isEmpty()){
				// no xml should be created.
				LOGGER.error("XENTRY.WEBCORE.0056", "Xsf xml will not be created because of missing properties.");

				return ;
			}
			File xmlFile = new File(xsfFullpath);
			// A bare file name such as "ticket.xml" has no parent directory, so nothing is
			// written.
			if(xmlFile.getParentFile() == null){
				// no xml should be created.
				LOGGER.error("XENTRY.WEBCORE.0057", "Xml store location seems not like a valid path. No xsf xml has been created.");
				return ;
				
			}
			
			if(!xmlFile.getParentFile().exists()){
				xmlFile.getParentFile().mkdirs();
			}
			// createNewFile only returns false if the file already exists; save then overwrites
			// the content either way.
			xmlFile.createNewFile();
			
			options.setCharacterEncoding(XML_ENCODING);
			options.setSavePrettyPrint(); // gets indented XML
			
			// saving the xml finally
			xmlObj.save(xmlFile, options);
		} catch (IOException e) {
			LOGGER.error("XENTRY.WEBCORE.0054", "Failed to save the xsf xml to the specified location.", e);
		}
	}
	protected void executeSupportToolWithArguments() throws XentryServiceException {
		try {
			// load settings 
			 String supportTool = gss.getSystemSetting(KEY_SUPPORTTOOL_FILEPATH);
			 // check precondition --> tool specified?
			 if(supportTool==null || supportTool.trim().isEmpty()){
				 // Thrown here so that the IllegalArgumentException handler below turns it into a
				 // XentryServiceException with this message.
				 throw new IllegalArgumentException("No support tool has been specified for property \""+KEY_SUPPORTTOOL_FILEPATH+"\"");
			 }//if
			// loading arguments: the values of the argument keys, in key order
			List<String> arguments = new ArrayList<String>();
			// Each argument value is added in the order gss returns the keys; for example, two
			// argument settings a and b produce the command [tool, a, b].
			for (String key : gss.getSortedSystemPropertyKeysFilteredOnPrefix(KEY_SUPPORT_TOOL_ARGUMENTS)) {
				arguments.add(gss.getSystemSetting(key));
			}
			
			// ProcessBuilder takes the first list element as the command, so the tool path has to
			// go in front.
			arguments.add(0, supportTool); // adding as first arg to cl

			// now execute
			ProcessBuilder processBuilder = new ProcessBuilder(arguments);
			// The process is started but not waited on, and its exit status and output are not
			// read.
			processBuilder.start();

		} catch (IOException e) {
			throw new XentryServiceException("", "Failed to execute the support tool with the given arguments", e);
		} catch (IllegalArgumentException e){
			throw new XentryServiceException("", e.getMessage(), e);
		}
	}
	
	private boolean goOnlineIfPossible(){
		try {
			return Xentry2WebUtilities.getGlobalConnectService().ensureOnlineState();
		} catch (WebServiceException e) {
			LOGGER.error("XENTRY.WEBCORE.0041", "Failed to check/change online state due to missing GlobalConnectService", e);
			return false;
		}
	}
	
	/**
	 * Returns true only for a complete VIN while not authenticated; a complete FIN, an incomplete
	 * id or no context returns false and the ticket is built at once.
	 */
	private synchronized boolean checkForFIN() {
		boolean callFdok = false;
		// check FIN from context
		// Context needs to be set at this point not to get the last FIN
		if(vCtx!=null) {
			Fin fin=vCtx.getFin();		
			if(fin!=null && fin.isComplete()) {
				if(fin.isVIN()){
					if(!AuthenticationManager.getInstance().getAuthenticationState().authenticated()){
						/*--------------------------------------*
						 * Triggers authentication preparation
						 * 		   since not yet done
						 * Also: add FDOK login listener
						 *-------------------------------------*/
						triggerAuth();
						callFdok = true;
					} else {
						// Only logged; callFdok stays false, so executeXSFCall builds the ticket
						// right away.
						LOGGER.debug("VIN in context and authenticated: should not happen -> issue with FDOK?");
					}
				}// if(VIN)
			} // if
		}	// if
		return callFdok;
	}
	
	private void triggerAuth() {
		// The listener is registered before the popup opens, and it stays registered even if
		// building the login URL fails below.
		vCtx.addFDOKResponseListener( new FDOKResponseListenerImpl());
		try {
			String loginOkServlet = Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.userinfo.loginok"); //$NON-NLS-1$
			String loginOkURL = Xentry2WebUtilities.buildURL(ApplicationIdProvider.getUserInfoAppId(),"system.userinfo.baseurl", loginOkServlet);
			ProxyConfig proxyConf = Xentry2WebUtilities.getProxyConfig(ApplicationIdProvider.getUserInfoAppId());
			HTTPRequest request = new HTTPRequest();
			request.setMethod("get");
			// open the login page in a singleton popup for pre-authentication
			browser.startSingletonPopup(loginOkURL, request, proxyConf);
		} catch (XentryServiceException xse) {
			LOGGER.warn("XENTRY.WEBCORE.0040", "Trigger preliminary authentication failed.", xse);
		}		
	}

	// -------------------------------------------------------------
	// Data exchange XML creation
	// -------------------------------------------------------------
	protected XsfTicketDataDocument toXML(){
		// xmlbeans document that corresponds with the xml schema
		XsfTicketDataDocument xsfDoc = XsfTicketDataDocument.Factory.newInstance();
		// Each ticket carries the current time and the shared id, which is then increased for the
		// next ticket.
		XsfTicketDataDocument.XsfTicketData xsfData = xsfDoc.addNewXsfTicketData();
		xsfData.setTimestamp(getTimeStamp());
		xsfData.setId(String.valueOf(id));
		increaseID();
		
		// -----System Data----------------------
		SystemDataDocument.SystemData xsfSysData = xsfData.addNewSystemData();
		xsfSysData.setSourceApplication(getSoftwareInfo());
		xsfSysData.setSystemNumber(getSystemNumber());
		xsfSysData.setDataVersion(getDataVersion());
		xsfSysData.setPlatformName(getPlatformName());
		xsfSysData.setLanguage(getLanguage());
		xsfSysData.setAddOns(getHWInfo2());
		
		// ------Context Data --------------------
		ContextDataDocument.ContextData xsfCxtData = xsfData.addNewContextData();
		xsfCxtData.setBrand(getBrand());
		xsfCxtData.setBranch(getBranch());
		xsfCxtData.setCategory(getCategory());
		
		xsfCxtData.setFin(getFin());
		xsfCxtData.setModel(getModel());
		xsfCxtData.setModelrange(getModelRange());
		xsfCxtData.setModelRangeDescription(getModelRangeDescription());
		
		// ------User Credentials-----------------
		UserCredentialsDocument.UserCredentials xsfUserCred = xsfData.addNewUserCredentials();
		// Outlet id, company id and workshop number are optional and are set only when non-blank;
		// a workshop id of "---" is also left out.
		xsfUserCred.setUserId(getUserID());
		String outletID = getOutletID();
		if(outletID!=null && !outletID.trim().isEmpty()){
			xsfUserCred.setOutletId(outletID);
		}
		String companyID = getCompanyID();
		if(companyID!=null && !companyID.trim().isEmpty()){
			xsfUserCred.setCompanyId(companyID);
		}
		String workshopID = LogStaticInformation.getWorkshopIdFromStringVariable();
		if(workshopID!=null && !workshopID.trim().isEmpty() && !workshopID.equals("---")){
			xsfUserCred.setWorkshopNumber(workshopID);
		}

		// ---- schema file name -------------------
		// for validation purposes of the document
		// the xsd file as well as the xml must be in the same dir.
		XmlCursor cursor = xsfDoc.newCursor();
		// toFirstChild moves from the document to its root element, so the schema location
		// attribute goes on the root.
		if (cursor.toFirstChild())
		{
			cursor.setAttributeText(new QName("http://www.w3.org/2001/XMLSchema-instance",
				   "noNamespaceSchemaLocation"), SCHEMA_LOCATION);
		}
		return xsfDoc;
	}

	// -------------------------------------------------------------
	// Lifecycle control
	// -------------------------------------------------------------
	public void initialize(Attributes attributes) {
		
		// A missing service aborts the rest of the block: later settings keep their constructor
		// defaults and no mappings are loaded.
		try
		{
			gss = IntegrationFrameManager.getSettingsService();
			contextRoot = gss.getSystemSetting(KEY_CONTEXTROOT);
			// Null or empty settings fall back to the defaults set in the constructor.
			if(contextRoot==null || "".equals(contextRoot))
				contextRoot = CONTEXTROOT_DEFAULT;
			postParamName = gss.getSystemSetting(KEY_POSTPARAM);
			if(postParamName==null || "".equals(postParamName))
				postParamName = POSTPARAM_DEFAULT;
			
			category = gss.getSystemSetting(KEY_CATEGORY);
			if(category==null || "".equals(category))
				category = CATEGORY_DEFAULT;
			// Lower-cased so that, for example, "SoftwareFlashen" is sent as "softwareflashen".
			category = category.toLowerCase();
			   
			browser = (BrowserService)IntegrationFrameManager.getInstance().getService("BrowserService");
			// Registers the browser so the authentication manager can use it for the login popup
			// opened by triggerAuth.
			AuthenticationManager.getInstance().registerBrowser(browser);
			
			createMappingsList(gss.getSystemSetting(KEY_MAPPINGSFILE));
		}
		catch (ServiceNotFoundException e)
		{
			LOGGER.error("XENTRY.WEBCORE.0038", "Failure in init due to missing GlobalSettingsService or BrowserService", e);
		}	
	}
	
	/**
	 * Loads brand and branch pairs into the single keys/values map, brands first; a branch key
	 * equal to a brand key overwrites that brand's value. Read or parse errors are logged and
	 * leave whatever was loaded before.
	 */
	private void createMappingsList(String mappingsFileName){
		try {
			XSFMappingsDocument resultDoc = XSFMappingsDocument.Factory.parse(new File(getMappingFilePath(mappingsFileName)));
			XSFMappingsType xsfMappingsResult = resultDoc.getXSFMappings();
			
			// brand 
			BrandMappingsType brandMappingsType = xsfMappingsResult.getBrandMappings();
			BaseMappingElementType[] brandMappings = brandMappingsType.getBrandArray();
			if(brandMappings!=null && brandMappings.length>0) {
				for(int i=0; i<brandMappings.length; i++){
					// Maps each xd value to its xsf value; a repeated xd value keeps the later xsf
					// value.
					this.putMappingsValue(brandMappings[i].getXdValue(), brandMappings[i].getXsfValue());
				}
			}
			
			// branch
			BranchMappingsType branchMappingsType = xsfMappingsResult.getBranchMappings();
			BaseMappingElementType[] branchMappings = branchMappingsType.getBranchArray();
			if(branchMappings!=null && branchMappings.length>0) {
				for(int i=0; i<branchMappings.length; i++){
					this.putMappingsValue(branchMappings[i].getXdValue(), branchMappings[i].getXsfValue());
				}
			}
		
		} catch (IOException e) {
			LOGGER.error("XENTRY.WEBCORE.0048", "Exception while reading XSF mappings file.", e);
		} catch (XmlException e) {
			LOGGER.error("XENTRY.WEBCORE.0049", "Exception while parsing XSF mappings file.", e);
		}
	}
	
	/**
	 * A null or empty name falls back to the default file name; the result is the data config
	 * directory plus the name.
	 */
	private String getMappingFilePath(String mappingFileName){
		if(mappingFileName == null || "".equals(mappingFileName)) 
			mappingFileName = MAPPINGSFILENAME_DEFAULT;
		return AbstractFileReader.getDataConfigDir() + File.separator + mappingFileName;
	}
	
	/**
	 * Updates in place when the key exists (found by equals), otherwise appends to both lists,
	 * which keeps their indices aligned.
	 */
	public void putMappingsValue(Object key, Object value) {
		if(!keys.contains(key)){
			keys.add(key);
			values.add(value);
		}
		else
			values.set(keys.indexOf(key), value);
	}
	
	/**
	 * Returns null for an unknown key; a stored null value comes back as the string "null" because
	 * of String.valueOf.
	 */
	public String getMappingsValue(Object key) {
		if(!keys.contains(key))
			return null;
		return String.valueOf(values.get(keys.indexOf(key)));
	}
	
	/**
	 * Closes the login popup before logging the browser out.
	 */
	public void logout() {
		if (browser != null) {
			browser.closeSingletonPopup();
			browser.logout();
		}
	}
	
	/**
	 * Clears the context and drops the browser, so triggerAuth and the listener need initialize to
	 * run again before further use.
	 */
	public void onExit() {
		vCtx=null;
		if(browser!=null){
			browser.closeSingletonPopup();
			browser = null;
		}
	}
	
	// -------------------------------------------------------------
	// Some helper classes
	// -------------------------------------------------------------
	private class FDOKResponseListenerImpl implements FDOKResponseListener {
		public void onSuccess() {
			// Re-reads the context after a successful response so the ticket uses the vehicle data
			// as it is after authentication.
			vCtx = IntegrationFrameManager.getInstance().getVehicleContext();

			browser.closeSingletonPopupKeepCookies();
			collectDataAndCallXSF();
			WorkUtilities.runLater(new Runnable(){
				public void run()
				{
					vCtx.removeFDOKResponseListener(FDOKResponseListenerImpl.this);
				}
			});
		}

		public void onError() {
			// Unlike onSuccess, this does not re-read the context, so the ticket uses the context
			// stored before authentication.
			browser.closeSingletonPopupKeepCookies();
			collectDataAndCallXSF();
			WorkUtilities.runLater(new Runnable(){
				public void run()
				{
					vCtx.removeFDOKResponseListener(FDOKResponseListenerImpl.this);
				}
			});
		}
	}	
	
	/**
	 * Wraps back to 1 instead of going negative: after Integer.MAX_VALUE the increment overflows
	 * to a negative number, which is replaced by 1.
	 */
	private static void increaseID(){
		id = ++id>0?id:1;
	}
}
