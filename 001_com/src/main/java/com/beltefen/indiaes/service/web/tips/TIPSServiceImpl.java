package com.beltefen.indiaes.service.web.tips;

import com.beltefen.indiaes.common.util.Measurement;
import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.iframe.XentryContextGrdx;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.state.Feature;
import com.beltefen.indiaes.service.interfaces.FDOKService.FDOKService;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.browser.BrowserService;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequestParameter;
import com.beltefen.indiaes.service.interfaces.diag.DiagService;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.SearchContext;
import com.beltefen.indiaes.service.interfaces.globalsettings.ApplicationIdProvider;
import com.beltefen.indiaes.service.interfaces.web.tips.TIPSService;
import com.beltefen.indiaes.service.web.CallTipsContext;
import com.beltefen.indiaes.service.web.StartWebAppWithUrl;
import com.beltefen.indiaes.service.web.WebServiceException;
import com.beltefen.indiaes.service.web.Xentry2WebUtilities;
import com.beltefen.indiaes.service.web.XentryBrowserPlugin;
import com.beltefen.xentry.XentryGUIManager;
import com.pelrelix.ds.Res;
import com.pelrelix.ds.gradex.base.WorkUtilities;
import com.pelrelix.ds.gradex.dtctips.TipsTopicDocument;
import com.pelrelix.ds.gradex.dtctips.TipsTopicDocumentServiceImpl;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.xml.sax.Attributes;

public class TIPSServiceImpl extends XentryBrowserPlugin implements TIPSService {
	
	public static final int BUTTON_TOOLTIP = 1;
    private static final int CLSID = 3483;

	private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(TIPSServiceImpl.class);
	
	private static final String LM_ITEM_DOCUMENT_OPENED = "documentOpened"; //NOT to be localized!

	/**
	 * Loaded once at class initialisation from a resource next to this class.
	 */
	private static ImageIcon hourglassIcon = new ImageIcon(TIPSServiceImpl.class.getResource("hourglass.png"));
	private javax.swing.JWindow busyWindow = null;

	/**
	 * @return Returns the parent frame.
	 */
	private static Frame getParentFrame() {
		// If several frames are titled "XENTRY" (any case), the last one wins. Returns null when
		// none exists.
		Frame[] frames = Frame.getFrames();
		Frame xentryFrame = null;
		for (int i = 0; i < frames.length; i++) {
			if ("XENTRY".equalsIgnoreCase(frames[i].getTitle())) {
				xentryFrame = frames[i];
			}
		}
		return xentryFrame;
	}

	public int getDefaultMergeOrder() {
		return 101;
	}

	public String getTIPSSearchURL() throws WebServiceException {
		return buildUrl(Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.tips.searchaction"));
	}

    public static String getTIPsDTCTopicURL(String topicPathPart) throws WebServiceException {
        // The topic path part is appended directly to the configured setting with no separator
        // added. The result is then resolved against system.tips.baseurl.
        return Xentry2WebUtilities.buildURL(ApplicationIdProvider.getTipsAppId(), "system.tips.baseurl",
                                            Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting(
                                                    "system.tips.callwithdocument") + topicPathPart);
    }

	/**
	 * @return String for Tipscall
	 */
	public String getTIPSCallURL() throws WebServiceException {
		return buildUrl(Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.tips.calltipsaction"));
	}

	public String getTIPSStartURL() throws WebServiceException {
		return buildUrl(Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.tips.startaction"));
	}
	
	public void initialize(Attributes attributes) {
		super.initialize(attributes);
        setIconKey("Tips");
        setName(Res.get(CLSID, BUTTON_TOOLTIP));
	}
	
	public void logout(){
		super.logout();
	}
	
	public void onExit(){
		super.onExit();
	}
	
	/**
	 * Called by framework when plugin gets shown. Navigates if a refresh is needed
	 * or <code>arguments</code> is not <code>null</code>.
	 * If <code>arguments</code> is not <code>null</code>, it is expected to be
	 * a search context XML string, a {@link SearchContext}, a {@link CallTipsContext},
	 * a {@link TipsTopicDocument} or a {@link StartWebAppWithUrl}.
	 */
	public void show(final Object arguments) {
		try {
			super.show(arguments);
		} catch (XentryServiceException e) {
			LOGGER.debug("Error during showing in super class.", e);
		}
		try {
			DiagService diag = (DiagService) IntegrationFrameManager.getInstance().getService("DiagService");
			diag.storeCurrentVehicleContext();
		} catch (ServiceNotFoundException e) {
			LOGGER.error("XENTRY.WEBCORE.0010", "Diag service not found! Vehicle context cannot be stored!", e);
		}
		// The first show only marks the plugin as shown and stores the current vehicle context.
		// Navigation happens only on later shows,
		// and then only when a refresh is needed or arguments are given.
		if (isWasShown()) {
			try {
				//if the TIPS service is started but the FDOK service still waits for a response,
				//wait some more and retry later
				FDOKService fdok = (FDOKService) IntegrationFrameManager.getInstance().getService("FDOKService");
				// The retry repeats every 100 ms until FDOK stops waiting. Each pass re-runs
				// super.show and storeCurrentVehicleContext. The early return skips
				// setBrowserPlugin for that pass.
				if (fdok.isWaitingForResponse()){
					LOGGER.info("XENTRY.WEBCORE.0005", "Waiting for FDOKService response.");
					//wait 100 milliseconds
					try {
                        Thread.sleep(100);
                    } catch (java.lang.InterruptedException e) {
                    }
					WorkUtilities.runLater(new Runnable() {
						public void run() {
							show(arguments);
						}
					});
					return;
				}
			} catch (ServiceNotFoundException e) {
				//handle this exception silently here!
				//the operation will proceed
			}
        	XentryContext xentryContext = XentryGUIManager.getInstance().getContext(this);
            if (needRefresh() || arguments != null) {
                try {
                    getBrowserService().hide();
                    executeTipsCall(xentryContext, arguments);
                } catch (XentryServiceException ex) {
                    LOGGER.error("XENTRY.WEBCORE.0006", "Error while calling TIPSService.execute()", ex);
                    Xentry2WebUtilities.notifyError(1, ex);
				((XentryContextGrdx) xentryContext).getListener().tacticComplete(null);
                }
            }
			storeVehicleContext();
        } else {
			setWasShown(true);
			storeVehicleContext();
        }
		setBrowserPlugin(true);        
    }
    
	/**
	 * Starts the TIPS service with a search context
	 * 
	 * @param xmlString must be a String representation of {@link com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.SearchContext}
	 */
	public void start(String xmlString) {
		// The search context XML passes through start unchanged and becomes the POST value in
		// executeTipsCall.
		XentryContext context = XentryGUIManager.getInstance().getContext(this);
		start(context, xmlString);
	}

	public void start(final XentryContext xentryContext, final Object arguments) {
		try {
			super.start(xentryContext, arguments);
		} catch (XentryServiceException e1) {
			LOGGER.error("XENTRY.WEBCORE.0034", "Error while calling start in super class", e1);
		}
		try {
			//if the TIPS service is started but the FDOK service still waits for a response,
			//wait some more and retry later
			FDOKService fdok = (FDOKService) IntegrationFrameManager.getInstance().getService("FDOKService");
			// Same retry scheme as in show. The busy window is only opened after FDOK has stopped
			// waiting.
			if (fdok.isWaitingForResponse()){
				LOGGER.info("XENTRY.WEBCORE.0007", "Waiting for FDOKService response.");
				//no need to hide any pre-existing window in this case,
				//as no busy window has been opened yet.
				
				//wait 100 milliseconds
				try {
                    Thread.sleep(100);
                } catch (java.lang.InterruptedException e) {
                }
				WorkUtilities.runLater(new Runnable() {
					public void run() {
						start(xentryContext, arguments);
					}
				});
				return;
            }
		} catch (ServiceNotFoundException e) {
			// Unlike show, a missing FDOK service is logged here, and the call still proceeds.
			LOGGER.warn("XENTRY.WEBCORE.0008", "FDOK Service not found, no conversion will be performed!", e);
        }
		
		try {
			showBusyWindow();
			executeTipsCall(xentryContext, arguments);
		} catch (XentryServiceException ex) {
			LOGGER.error("XENTRY.WEBCORE.0009", "Error while calling TIPSService.execute()", ex);
			Xentry2WebUtilities.notifyError(1, ex);
			((XentryContextGrdx) xentryContext).getListener().tacticComplete(null);
			return;
		} finally {
			// This runs on success, on error and after the early return, so the busy window is
			// always released.
			removeBusyWindow();
		}
	}

	public int getAppID() {
		return ApplicationIdProvider.getTipsAppId();
	}

	/**
	 * @param xentryContext
	 * @param arguments a search context XML string, a {@link SearchContext}, a {@link CallTipsContext},
	 *        a {@link TipsTopicDocument}, a {@link StartWebAppWithUrl} or <code>null</code>
	 * @throws XentryServiceException
	 */	
	private void executeTipsCall(XentryContext xentryContext, Object arguments) throws XentryServiceException {
        String tipsUrl = "";
		String parameterXML = "";
		//vehicle context passed to tips post call
		HTTPRequest request = new HTTPRequest(getVehicleContextPostParameter());
		if (arguments != null) {
            // A raw String is posted unchanged as search XML, just like a serialized
            // SearchContext.
            if (arguments instanceof SearchContext || arguments instanceof String) {
                tipsUrl = getTIPSSearchURL();
                if (arguments instanceof String) {
                    parameterXML = (String) arguments;
                } else {
                    parameterXML = ((SearchContext) arguments).toXML();
                }
                request.addParameter(new HTTPRequestParameter(getPostParameterKeyForSearch(), parameterXML));
            } else if (arguments instanceof CallTipsContext) {
                tipsUrl = getTIPSCallURL();
				//callTipsXML passed to tips post call
				parameterXML = ((CallTipsContext) arguments).toXML();
				request.addParameter(new HTTPRequestParameter(getPostParameterKeyForCallTips(), parameterXML));            	
            } else if (arguments instanceof TipsTopicDocument) {
                // Logged before the URL is built, so the opening is recorded even if building the
                // URL throws.
                logManuallyData((TipsTopicDocument) arguments);
                tipsUrl = getTIPsDTCTopicURL(((TipsTopicDocument)arguments).getSearchPath());
				// Topic and web-app calls use GET and drop every parameter, including the vehicle
				// context added at construction.
				request.setMethod("get");
                request.clearParameters();
            } else if (arguments instanceof StartWebAppWithUrl) {
                tipsUrl = ((StartWebAppWithUrl) arguments).getStartUri();
                request.setMethod("get");
                request.clearParameters();
            }
        }
		// This covers null, an argument of any other type, and a StartWebAppWithUrl with an empty
		// URI. In that last case the request stays GET without parameters.
		if (StringUtilities.isEmptyString(tipsUrl)) {
			tipsUrl = getTIPSStartURL();
		}
		BrowserService bs = getBrowserService();
		bs.setUrl(tipsUrl);
		bs.setHTTPRequest(request);
		bs.setProxyConfig(Xentry2WebUtilities.getProxyConfig(ApplicationIdProvider.getTipsAppId()));
		String proxyinfo = "no proxy";
		if (bs.getProxyConfig() != null) {
			proxyinfo = bs.getProxyConfig().getAddress();
		}
		// getVehicleContextAsXML is evaluated here only to build the log text.
		LOGGER.debug("TIPS execute call to: " + bs.getUrl() + " with Proxy: " + proxyinfo 
						+ " with xentryXML: " + getVehicleContextAsXML() + " and searchXML: " + parameterXML);
		Measurement.definePoint(8);
		
		bs.start(xentryContext, null);
        // Xentry should come at front again, call after TIPS has shown
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Frame parentFrame = getParentFrame();
                if (parentFrame != null) {
                    parentFrame.requestFocus();
                    parentFrame.toFront();
                }
            }
        });
    }

    private void logManuallyData(final TipsTopicDocument doc) {
        TipsTopicDocumentServiceImpl.logManually(LM_ITEM_DOCUMENT_OPENED,
                                                 doc.getSearchPath(),
                                                 ((XentryContextGrdx) getContext()).getContext().getSession());
    }

    /**
	 * the key of the post parameter for Tips search
	 * @throws WebServiceException
	 */
	private String getPostParameterKeyForSearch() throws WebServiceException {
		return Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.tips.postparam.dassearch");
	}

	/**
	 * the key of the post parameter for Tips calls
	 */
	private String getPostParameterKeyForCallTips() throws WebServiceException {
		return Xentry2WebUtilities.getGlobalSettingsService().getSystemSetting("system.tips.postparam.calltipscontext");
		}
	private void removeBusyWindow() {
		// Removal is queued behind any pending showBusyWindow on the event thread, so a window
		// created late is still disposed. Nulling the field makes a second call a no-op.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					removeBusyWindow();
				}
			});
			return;
		}		
		if(busyWindow != null) {
			busyWindow.hide();
			busyWindow.dispose();
			busyWindow = null;
		}
	}
	
	private void showBusyWindow() {
		// Off the event thread, creation is only queued, so it can run after executeTipsCall has
		// finished. It still runs before the removal queued from the finally block.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showBusyWindow();
				}
			});
			return;
		}
		JLabel label = new JLabel(hourglassIcon);
		busyWindow = new javax.swing.JWindow();
		busyWindow.getContentPane().add(label, java.awt.BorderLayout.CENTER);
		try {
			// getLocationOnScreen throws IllegalComponentStateException, a subclass of
			// IllegalStateException, when the frame is not showing. In that case the window stays
			// unshown and is disposed later by removeBusyWindow.
			Frame mainFrame = getParentFrame();
			if (mainFrame != null) {
				Point pLoc = mainFrame.getLocationOnScreen();
				Dimension pSize = mainFrame.getSize();
				Dimension lSize = label.getPreferredSize();
				// This centres the icon over the XENTRY frame. For example, a frame at (100,50)
				// sized 800x600 with a 32x32 label gives (100+400-16, 50+300-16) = (484,334).
				busyWindow.setLocation(pLoc.x + ((pSize.width / 2) - (lSize.width / 2)),
									   pLoc.y + ((pSize.height / 2) - (lSize.height / 2)));
			} else {
				busyWindow.setLocationRelativeTo(null);
			}
			busyWindow.pack();
			busyWindow.show();
		} catch (IllegalStateException e){
			//This exception is thrown when the busy window couldn't be shown to
			//the user. Since this is not a vital part of the process, it is thus safe
			//to catch this exception and continue.
		}		
	}

	/**
	 * @see com.beltefen.indiaes.service.web.XentryBrowserPlugin#getFeature()
	 */
	protected Feature getFeature() {
		return Feature.START_TIPS;
	}

	/**
	 * Every TIPS action is resolved against the same base-URL setting and the TIPS application id.
	 */
	public String buildUrl(String action) throws WebServiceException {
		return Xentry2WebUtilities.buildURL(ApplicationIdProvider.getTipsAppId(), "system.tips.baseurl", action);
	}
    
	public String getPluginId() {
		return "TIPSService";
	}
	
    /**
     * @return Returns the service id (= plugin id).
     */
    public String getServiceId() {
        return getPluginId();
    }
}
