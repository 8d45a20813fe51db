/*
 * Base class for plugins that show web content in an embedded browser, whose subclasses supply the
 * Feature that controls availability. The constructor hooks into the integration frame and the
 * authentication manager. State or vehicle-context events re-check availability later on the work
 * queue, a switch to OFFLINE mode logs out, and a logged-out event sets a flag. All instances
 * share one lazily created BrowserService and one static marker for the current plugin instance.
 * needRefresh combines three signals: the logout flag, a vehicle context that differs from the one
 * last stored, and this instance not being the marked one. onExit undoes the registrations and
 * drops the shared service.
 */
package com.beltefen.indiaes.service.web;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.iframe.XentryEvent;
import com.beltefen.indiaes.iframe.auth.AuthenticationManager;
import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.iframe.auth.login.LoginEvent;
import com.beltefen.indiaes.iframe.auth.login.LoginListener;
import com.beltefen.indiaes.iframe.commmode.ConnectionMode;
import com.beltefen.indiaes.iframe.event.XentryEventListener;
import com.beltefen.indiaes.iframe.state.Feature;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.browser.BrowserService;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequestParameter;
import com.beltefen.indiaes.service.interfaces.defaultplugin.DefaultXentryPlugin;
import com.beltefen.indiaes.service.interfaces.userinfo.UserInformationException;
import com.beltefen.indiaes.service.interfaces.userinfo.UserInformationService;
import com.beltefen.indiaes.service.util.ServicePermittedChecker;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.util.ApplicationLogger;

/**
 * This plugin shows the content of a web page in a embedded browser.
 */
public abstract class XentryBrowserPlugin extends DefaultXentryPlugin implements XentryOnlinePlugin, WebApplPlugin {
	private static final ApplicationLogger																						LOGGER				= ApplicationLogger
																																													.getLogger(XentryBrowserPlugin.class);
	/**
	 * Shared by every instance. It is created by the static synchronized getBrowserService and
	 * cleared in onExit, and both hold the XentryBrowserPlugin class monitor.
	 */
	private static BrowserService																								browserService		= null;
	/**
	 * Marks the instance set by setBrowserPlugin(true). It is null after any instance's stop or
	 * onExit, and evaluatePluginChange compares against it.
	 */
	private static XentryBrowserPlugin																							browserPlugin		= null;

	/**
	 * String form of the vehicle context saved by storeVehicleContext. While it is null,
	 * vehicleContextHasChanged reports no change.
	 */
	private String																												lastVehicleContext;

	private final XentryEventListener																							stateListener		= new XentryEventListener() {
																																															public void handleEvent(
																																																	final XentryEvent event) {
																																																// Deferred through WorkUtilities.runLater so that
																																																// the permission check runs after event dispatch has
																																																// finished.
																																																WorkUtilities
																																																		.runLater(new Runnable() {
																																																			@Override
																																																			public void run() {
																																																				/* at this moment the IF is in it's new state */
																																																				XentryBrowserPlugin.this
																																																						.evaluateAvailable();
																																																			}
																																																		});
																																															}
																																														};

	private final XentryEventListener																							connectionModeListener= new XentryEventListener() {
																																															public void handleEvent(
																																																	final XentryEvent event) {
																																																// Only a new mode of OFFLINE triggers a logout. Any
																																																// other mode change, or a missing property, is
																																																// ignored.
																																																final String newState = event
																																																		.getProperties()
																																																		.getProperty(
																																																				"#ATTR:MODE(NEW)");
																																																if (ConnectionMode
																																																		.valueOfByName(newState) == ConnectionMode.OFFLINE) {
																																																	XentryBrowserPlugin.this
																																																			.logout();
																																																}
																																															}
																																														};

	private final LoginListener																									logoutListener		= new LoginListener() {
																																															public void onLoginEvent(
																																																	final LoginEvent event) {
																																																// Only the LOGGED_OUT state matters here. The flag
																																																// it sets is consumed once by wasLogoutPerformed.
																																																if (event
																																																		.getState() == LoginEvent.LOGGED_OUT) {
																																																	XentryBrowserPlugin.this.wasLogout = true;
																																																}
																																															}
																																														};

	private XentryContext																										context;
	/**
	 * Set by the logout listener or by logout(), and reset by each read through
	 * wasLogoutPerformed.
	 */
	private boolean																												wasLogout;
	private boolean																												wasShown			= false;

	/**
	 * Constructor.
	 */
	public XentryBrowserPlugin() {
		// One listener serves both the state and the vehicle-context events. All four
		// registrations stay active until onExit removes them.
		IntegrationFrameManager.getInstance().registerListener("#EVENT:STATE(CHANGED)", this.stateListener);
		IntegrationFrameManager.getInstance().registerListener("#EVENT:VCTX(CHANGED)", this.stateListener);
		IntegrationFrameManager.getInstance()
				.registerListener("#EVENT:MODE(CHANGED)", this.connectionModeListener);
		AuthenticationManager.getInstance().register(this.logoutListener);
	}

	/**
	 * Updates the availability of this plugin from the permission of its feature.
	 */
	protected void evaluateAvailable() {
		setAvailable(ServicePermittedChecker.isFeaturePermitted(getFeature()));
	}

	/**
	 * Creating the shared browser service here makes a missing BrowserService fail at start, as a
	 * WebServiceException.
	 */
	public void start(final XentryContext xentryContext, final Object arguments) throws XentryServiceException {
		this.context = xentryContext;
		getBrowserService();
	}

	@Override
	public void show(final Object arguments) throws XentryServiceException {
		super.show(arguments);
	}

	/**
	 * Returns the running {@link XentryContext}.
	 * 
	 * @return The running {@link XentryContext}.
	 */
	protected XentryContext getContext() {
		return this.context;
	}

	/**
	 * Clears this instance's shown flag, the current-plugin marker and the stored vehicle context,
	 * then removes every listener added in the constructor.
	 */
	public void onExit() {
		setWasShown(false);
		setBrowserPlugin(false);
		this.lastVehicleContext = null;
		IntegrationFrameManager.getInstance().unregisterListener("#EVENT:STATE(CHANGED)", this.stateListener);
		IntegrationFrameManager.getInstance().unregisterListener("#EVENT:VCTX(CHANGED)",
				this.stateListener);
		IntegrationFrameManager.getInstance().unregisterListener("#EVENT:MODE(CHANGED)", this.connectionModeListener);
		AuthenticationManager.getInstance().unregister(this.logoutListener);
		// Dropping the shared service means the next getBrowserService call does a fresh lookup
		// and installs a new popup handler.
		synchronized (XentryBrowserPlugin.class) {
			if (XentryBrowserPlugin.browserService != null) {
				XentryBrowserPlugin.browserService = null;
			}
		}

	}

	@Override
	public void stop() throws XentryServiceException {
		// Clearing the current-plugin marker before super.stop makes evaluatePluginChange report a
		// switch for whichever instance checks next.
		setWasShown(false);
		setBrowserPlugin(false);
		super.stop();
	}

	/**
	 * Logout from this application. Reset the last stored VehicleContext and
	 * perform the whole logout-procedure.
	 */
	public void logout() {
		this.lastVehicleContext = null;
		this.wasLogout = true;
		try {
			// Uses the shared service, so it may create and register it first. A lookup failure is
			// only logged, and the stored context and flag are already reset by then.
			XentryBrowserPlugin.getBrowserService().logout();
		} catch (WebServiceException ex) {
			XentryBrowserPlugin.LOGGER.error("XENTRY.WEBCORE.0027",
					"Error while trying to logout from Web application: ", ex);
		}
	}

	/**
	 * Checks whether a logout was performed since the last call of this method.
	 * 
	 * @return <code>true</code> if a logout was performed. <code>false</code>
	 *         otherwise.
	 */
	protected boolean wasLogoutPerformed() {
		final boolean result = this.wasLogout;
		this.wasLogout = false;
		return result;
	}

	protected abstract Feature getFeature();

	/**
	 * Starts the online plugin only when the global connect service reports that the online state
	 * could be reached.
	 */
	public int shouldBePluginStarted() throws XentryServiceException {
		if (goOnlineIfPossible()) {
			return ONLINE_PLUGIN_START;
		}
		return ONLINE_PLUGIN_STOP;
	}

	public void doAuthenticationAction() throws XentryServiceException, AuthenticationFailedException {
		try {
			// Authentication counts as done when user data can be fetched. The returned data is
			// not used, and a UserInformationException is wrapped with no error code.
			final UserInformationService uis = Xentry2WebUtilities.getUserInformationService();
			uis.getUserData();
		} catch (UserInformationException e) {
			throw new WebServiceException(null, "Error while trying to get the user ID form the UserService.", e);
		}
	}

	/**
	 * Lazy creation under the class monitor. The popup handler is installed once for each service
	 * instance created, not on every call.
	 */
	protected synchronized static BrowserService getBrowserService() throws WebServiceException {
		if (XentryBrowserPlugin.browserService == null) {
			XentryBrowserPlugin.browserService = Xentry2WebUtilities.getBrowserService();
			XentryBrowserPlugin.browserService.setBrowserPopupHanlder(new BrowserPopupHandler());
		}
		return XentryBrowserPlugin.browserService;
	}

	private boolean goOnlineIfPossible() throws WebServiceException {
		return Xentry2WebUtilities.getGlobalConnectService().ensureOnlineState();
	}

	protected String getVehicleContextAsXML() {
		final WebVehicleContext wvc = new WebVehicleContext(Xentry2WebUtilities.getIntegrationFrame()
				.getVehicleContext());
		return wvc.toXml();
	}

	protected HTTPRequestParameter getVehicleContextPostParameter() throws WebServiceException {
		// The POST parameter name comes from a system setting, and its value is the current
		// vehicle context serialized as XML.
		final String paramName = Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting(
				"system.web.postparam.vehiclecontext");
		return new HTTPRequestParameter(paramName, getVehicleContextAsXML());
	}

	/**
	 * Returns the default exit action offset.
	 * 
	 * @return the default action offset.
	 */
	public int getDefaultExitActionOffset() {
		return 1;
	}

	protected synchronized void setWasShown(final boolean wasShown) {
		this.wasShown = wasShown;
	}

	protected synchronized boolean isWasShown() {
		return this.wasShown;
	}

	protected boolean vehicleContextHasChanged() {
		final VehicleContext currentVehicleContext = Xentry2WebUtilities.getIntegrationFrame().getVehicleContext();
		final String canonicalVehicleContext = currentVehicleContext == null ? null : currentVehicleContext
				.toString().intern();

		// Both strings are interned, so comparing references here is the same as comparing
		// contents. A stored context with a null current context counts as changed.
		if (this.lastVehicleContext != null && canonicalVehicleContext != this.lastVehicleContext.intern()) {
			/* the vehicle context has changed since the last check */
			return true;
		}
		/* no change */
		return false;
	}

	protected void storeVehicleContext() {
		final VehicleContext vc = Xentry2WebUtilities.getIntegrationFrame().getVehicleContext();
		this.lastVehicleContext = vc == null ? null : vc.toString();
	}

	protected synchronized void setBrowserPlugin(boolean toCurrent) {
		if (toCurrent) {
			XentryBrowserPlugin.browserPlugin = this;
		}
		else {
			XentryBrowserPlugin.browserPlugin = null;
		}
	}

	/**
	 * True when no instance is marked as current or when a different instance is marked.
	 */
	protected boolean evaluatePluginChange() {
		boolean switched = false;
		if (this != XentryBrowserPlugin.browserPlugin) {
			switched = true;
		}
		return switched;
	}
	
	protected boolean needRefresh() {
		// wasLogoutPerformed comes first, so every call consumes the logout flag even when another
		// condition would also have forced a refresh.
		if (wasLogoutPerformed() || vehicleContextHasChanged() || evaluatePluginChange()) {
			return true;
		}
		return false;
	}

}
