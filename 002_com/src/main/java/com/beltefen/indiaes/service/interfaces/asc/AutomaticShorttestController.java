/*
 * Declares the contract for a controller that moves an automatic short test through numbered
 * states and reports status, messages, ECU progress, errors and upload or screen changes. It also
 * fixes the string names of socket API functions and properties used to exchange these values, and
 * two nested context types that carry error and notification-screen details. It extends
 * XentryOnlinePlugin and XentryConsumerSend, so an implementation also fulfils both of those
 * contracts.
 */
package com.beltefen.indiaes.service.interfaces.asc;

import com.beltefen.indiaes.service.interfaces.VCIDisplay.VCIDisplayService;
import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;
import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;
import com.beltefen.indiaes.service.interfaces.cvds.CVDSDataAnalysisModeService;
import com.beltefen.indiaes.service.userinfo.CompanyInfo;
import com.pelrelix.ds.gradex.message.MessageModel;

import java.io.File;

public interface AutomaticShorttestController extends XentryOnlinePlugin, XentryConsumerSend {
    /**
     * STATE_ERROR and STATE_DISCONNECT_VEHICLE sit at the top of the int range, far above the
     * ordinary steps 0 to 9, so they can never collide with a normal step value.
     */
    public static final int STATE_ERROR = Integer.MAX_VALUE;

    public static final int STATE_DISCONNECT_VEHICLE = Integer.MAX_VALUE - 1;

    /**
     * Normal steps run consecutively from 0 to 9, so comparing the numbers gives the order in
     * which the steps are listed here.
     */
    public static final int STATE_INITIAL = 0;
    public static final int STATE_SDCONNECT = 1;
    public static final int STATE_VEHICLE_IDENTIFIED = 2;
    public static final int STATE_FIN_DETERMINED = 3;
    public static final int STATE_FIN_EVALUATED = 4;
    public static final int STATE_DIAG_STARTED = 5;
    public static final int STATE_SHORTTEST_EXECUTED = 6;
    public static final int STATE_SHORTTEST_STORED = 7;
    public static final int STATE_SHORTTEST_FINISHED = 8;
    public static final int STATE_FINAL = 9;
    
    public static final String ASC_CONSUMER_NAME = "ASTC";
    public static final String ASC_MS_FUNCTION = "ASC";
    public static final String ASC_MS_ITEM = "AKT_finished";
    
    /**
     * Function names are plain upper-case strings; a new function needs its own distinct string.
     */
    public static final String SOCKET_API_FUNCTION_SETUISTATUS = "SETUISTATUS";
    public static final String SOCKET_API_FUNCTION_SETMESSAGE = "SETMESSAGE";
    public static final String SOCKET_API_FUNCTION_SETPROGRESS = "SETPROGRESS";
    public static final String SOCKET_API_FUNCTION_SHOWPROGRESS = "SHOWPROGRESS";
    public static final String SOCKET_API_FUNCTION_SETERRORSTATE = "SETERRORSTATE";
    public static final String SOCKET_API_FUNCTION_SHOWINFO = "SHOWINFO";
    public static final String SOCKET_API_FUNCTION_HIDEINFO = "HIDEINFO";
    public static final String SOCKET_API_FUNCTION_GETVALUE = "GETVALUE";
    public static final String SOCKET_API_FUNCTION_SETVALUE = "SETVALUE";
    /**
     * Property keys are short strings such as MSG1 and MSG2, not the constant names, so a lookup
     * must use the constant and not its identifier.
     */
    public static final String PROPERTY_CURRENT_STATE = "CURRENT_STATE";
    public static final String PROPERTY_MESSAGE_LINE1 = "MSG1";
    public static final String PROPERTY_MESSAGE_LINE2 = "MSG2";
    public static final String PROPERTY_COMPANY_INFORMATION = "COMPANYINFO";
    public static final String PROPERTY_UI_STATUS = "UISTATUS";
    

    /**
     * These two keys match by name the two arguments of setShortTestProgress, for example 3 of 12
     * ECUs.
     */
    public static final String PROPERTY_CURRENT_ECU_COUNT = "ECUCURRENT";
    public static final String PROPERTY_OVERALL_ECU_COUNT = "ECUOVERALL";
    // Property UISTATUS (only INDIA)
    public static final String UI_STATE_INDIA = "INDIA";
    // Property UISTATUS (only DAS)
    public static final String UI_STATE_DAS = "DAS";
    

    /**
     * Only two outcomes exist, finished or not finished; there is no separate failure value.
     */
    public static enum ShorttestUploadResultE {
        SHORTTEST_UPLOAD_FINISHED,
        SHORTTEST_UPLOAD_NOT_FINISHED
    }
    
    // Property name indicating the signal the upload state of a shorttest
    // value string: values according to enum ShorttestUploadResultE
    public static final String PROPERTY_SHORTTEST_UPLOAD_STATE = "SHORTTEST_UPLOAD_STATE";
    
    /**
     * Bundles everything the non-deprecated notifyShortTestError overload needs, going beyond the
     * text and exception pair of the deprecated one.
     */
    public static interface NotifyErrorContext {
        
        /**
         * flag indicating a disconnected cable error
         * In that case a 'wait for dialog disappear' must be added as first step of error handling.
         * @return
         */
        public boolean isDisconnectedCableError();
        
        /**
         * Error text to be displayed
         * @return
         */
        public String getErrorText();
        
        /**
         * Exception which caused the presented error (may be null)
         * @return
         */
        public Exception getException();

    	/**
    	 * Authored message code
    	 * @return 
    	 */
        public String getAuhtoredMessageCode();

    	/**
    	 * Returns message object
    	 * @return 
    	 */
        public MessageModel getAuthoredMessageText();
        
        
        /**
         * Returns event identification string
         * @return 
         */
        public String getPresenterId();
    }
    
    /**
     * Pairs a visibility state with the presenter URI and a flag that tells an error screen apart
     * from a normal one.
     */
    public static interface NotificationScreenStateMessage {
        
        public NotificationScreenState getNotificationScreenState();
        
        public String getPresenterUri();
        
        public boolean isErrorScreen();

    }

    public static enum NotificationScreenState { NOTIFICATION_SCREEN_VISIBLE, NOTIFICATION_SCREEN_HIDDEN };

    // Property name indicating the information about visibility of shorttest notification screen.
    // property content: NotificationScreenStateMessage
    public static final String PROPERTY_NOTIFICATION_SCREEN_STATE = "PROPERTY_NOTIFICATION_SCREEN_STATE";
    
    /**
     * The ErrorStateReason argument supplies both an XD code and a localized message model, next
     * to the free error text and the authored message code.
     */
    public void setErrorState(ErrorStateReason reason, Exception exception, String errorText, String authoredMessageCode);
    
    public void setEventLogFile(File eventLog);
    
    public void setShortTestProgress(int currentECUCount, int overallECUCount);
    
    /**
     * Kept only for callers that have just text and an exception; new code should build a
     * NotifyErrorContext.
     */
    @Deprecated
    public void notifyShortTestError(String text, Exception error);

    public void notifyShortTestError(NotifyErrorContext context);
    
    public void notifyShortTestMessage(String text);
    
    /**
     * The UI_STATE_INDIA and UI_STATE_DAS constants are the values documented for the UISTATUS
     * property.
     */
    public void notifyShortTestInfoScreen(boolean hideWaitDialogFirst, String uiStatus);

    public void notifyShortTestFinished();
    
    /**
     * Takes the FIN list as one string together with the data analysis service to use for the
     * batch.
     */
    public void startBatchModeShorttest(String batchFinList,
			CVDSDataAnalysisModeService importFinService);
    
    public void setDASRunning(boolean DASRunning);
    
    public CompanyInfo getCompanyInfo();
    
    public String getASCFin();
    
    public VCIDisplayService getVCIDisplayService();
    
    public boolean isReady();

}
