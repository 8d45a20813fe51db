package com.beltefen.indiaes.service.interfaces.sdconnect;

import com.beltefen.indiaes.service.interfaces.XentryService;

public interface SDConnectService extends XentryService {

    /**
     * Passed to lockBlacklistedMultiplexer so the service can stop the current communication.
     */
    interface CommunicationCloser {
        public abstract void stopCommunication();
    }

    /**
     * Brand codes double as indices into MUX: 0 gives "Other", 1 gives "SDconnect" and 2 gives
     * "FUSOconnect".
     */
    public static final class DCDIBrandType {

        public static final int UNKNOWN = 0;
        /**
         * Each code is the previous one plus one. This keeps the codes equal to MUX positions, so
         * a new brand needs a matching MUX entry at the same index.
         */
        public static final int DAIMLER = UNKNOWN + 1;
        public static final int FUSO = DAIMLER + 1;
        public static final String[] MUX = new String[] {"Other", "SDconnect", "FUSOconnect"};
    }

    /**
     * Return codes 0 to 4 of lockBlacklistedMultiplexer. As a member of an interface, this class
     * is implicitly static.
     */
    public final class LockResult {
        // OK
        public static final int OK = 0;

        // No VCI connected or selected VCI or selected VCI is not SDconnect or FUSoconnect
        public static final int NO_MULTIPLEXER_SELECTED = 1;

        // Selected VCI is Part D
        public static final int MULTIPLEXER_IS_PART_D = 2;

        // SDconnect seems already be locked
        public static final int SDCONNECT_ALREADY_LOCKED = 3;

        // Locked successfully SDconnect
        public static final int SUCCESSFULLY_LOCKED_SDCONNECT = 4;
    }

    public void disconectFromVCI() throws SDConnectServiceException;

	public int getConfigState() throws SDConnectServiceException;

	/**
	 * Convenience method to get information about connection state to internal SDToolkit
	 */
	public boolean isToolkitInstalled();
	
	public long getDwFlags() throws SDConnectServiceException;

	public String getLogicalName() throws SDConnectServiceException;

	/**
	 * Locks most recent connected SD connect multiplexer to XENTRY
	 *
	 * @param closer used to stop the communication
	 * @param blacklistAuthority the Authority if the multiplexer is blacklisted or not
	 * @return the result of the lock operation, <code>LockResult</code> indicates all return values of the lock mechanism
	 * @throws SDConnectServiceException
	 */
	int lockBlacklistedMultiplexer(CommunicationCloser closer, BlacklistAuthority blacklistAuthority) throws SDConnectServiceException;

	/**
	 * This method start the Selftest.
	 * 
	 * @param packageType
	 *            (NOADAPTER, ADAPTER)
	 * @param selfTestListener
	 *            callback for progress bar and result message
	 * @return the result of the self test
	 * @throws SDConnectServiceException
	 */
	SelfTestResult startMultiplexerSelfTest(SelfTestPackageType packageType, SelfTestListener selfTestListener)
			throws SDConnectServiceException;

	public String getConnectedApplication() throws SDConnectServiceException;

	public String getConnectedSDTester() throws SDConnectServiceException;

	public boolean isVCIOfTypeSDconnect() throws SDConnectServiceException;

	public long getLastUsed() throws SDConnectServiceException;

	public String getSerialNumber() throws SDConnectServiceException;

	public int getWorkingState() throws SDConnectServiceException;

	public int getPartType() throws SDConnectServiceException;

	public int getUsedAccessMedia() throws SDConnectServiceException;
	
	public String getVciSerialNumber() throws SDConnectServiceException;

	/**
	 * 
	 * @param line
	 *            line number
	 * @param text
	 *            text to display
	 * @throws SDConnectServiceException
	 */
	public void setVCIDisplayText(int line, String text) throws SDConnectServiceException;

	/**
	 * Clears the VCI display
	 * 
	 * @throws SDConnectServiceException
	 */
	public void clearVCIDisplay() throws SDConnectServiceException;

	/**
	 * 
	 * @param ledNumber
	 *            the LED to set
	 * @param ledState
	 *            the state of the LED
	 * @throws SDConnectServiceException
	 */
	public void setLed(int ledNumber, int ledState) throws SDConnectServiceException;

	/**
	 * 
	 * @param buzzerNumber
	 * @throws SDConnectServiceException
	 */
	public void setBuzzer(int buzzerNumber) throws SDConnectServiceException;

	/**
	 * 
	 * @param progress
	 *            the position in processbar (1-24)
	 * @throws SDConnectServiceException
	 */
	public void setProgress(int progress) throws SDConnectServiceException;

	public String getDeviceBrand() throws SDConnectServiceException;

	public void setBlockDisplayTime(int blockDisplayTime) throws SDConnectServiceException;

	/**
	 * 
	 * @param jpegFileName
	 *            the picture to show; the top left is the origin of the VCI display
	 * @throws SDConnectServiceException
	 */
	public void setVCIDisplayPicture(String jpegFileName) throws SDConnectServiceException;

}
