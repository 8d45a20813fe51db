package com.beltefen.indiaes.service.interfaces.readFin;

import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * ReadFinUtils.mapStatusToString names the codes 1 to 10 below, so both must change together.
 * Codes 5 and 6 are listed out of order. As interface fields, IGNITION_OFF and DISCONNECT_VEHICLE
 * are static too.
 */
public interface ReadFINService extends XentryService {

	/** errorCode: no VCI assigned */
	public static final byte NO_VCI_ASSIGNED = 1;

	/** no error: VCI assigned */
	public static final byte VCI_ASSIGNED = 2;

	/** errorCode: the VCI is not available */
	public static final byte VCI_NOT_AVAILABLE = 3;

	/** no error: VCI available */
	public static final byte VCI_AVAILABLE = 4;

	/** no error: a vehicle is connected */
	public static final byte VEHICLE_CONNECTED = 6;

	/** error code: no vehicle is connected */
	public static final byte NO_VEHICLE_CONNECTED = 5;

	/** no error: Start fin determination */
	public static final byte START_FIN_DETERMINATION = 7;

	/** no error: fin determination finished */
	public static final byte FINISH_FIN_DETERMINATION = 8;

	/** no error: ignition is turned off */
	public final byte IGNITION_OFF = 9;

	/** no error: Vehicle has to be disconnected */
	public final byte DISCONNECT_VEHICLE = 10;

	public void addListener(ReadFinServiceListener myReadFinServiceListener);

	public void removeListener(ReadFinServiceListener myReadFinServiceListener);

	/**
	 * Try to read fin from default port of all VCIs
	 * It's important that the VCIs are already plugged, otherwise this method does not work properly
	 * @return the read fin. If it could not be read null is returned
	 */
	public ReadFinServiceResponse readFIN();

	/**
	 * Try to read fin from a single VCI with given serialNumber
	 * @param vciSerialNumber The vci shall be used to read the fin
	 * @return the read fin. If it could not be read null is returned
	 */
	public ReadFinServiceResponse readFIN(String vciSerialNumber);
	
	public void triggerReadFIN();

	public boolean stopCommunication();
}
