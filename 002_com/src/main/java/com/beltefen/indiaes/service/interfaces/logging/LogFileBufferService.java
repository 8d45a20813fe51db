package com.beltefen.indiaes.service.interfaces.logging;

import com.beltefen.indiaes.service.interfaces.XentryService;

import java.io.OutputStream;
import java.util.Date;
import java.util.Map;
import java.util.SortedSet;

public interface LogFileBufferService extends XentryService {

	/**
	 * These are event names meant for addMetaDataEvent.
	 */
	static final String SUPPORT_CALLED = "fs.logging.meta.event.supportCalled";
	static final String ECU_PROTOCOL_CREATED = "fs.logging.meta.event.ecuProtocolCreated";
	static final String LOG_FILE_REPAIRED = "fs.logging.meta.event.logfileRepaired";

	/**
	 * Opens a new log file. The caller writes the log through the returned stream.
	 */
	public OutputStream createLogFile() throws LogFileBufferServiceException;

	public long getCurrentStorageSize() throws LogFileBufferServiceException;

	public String getCurrentLogName();

	public String getCurrentLogFileName();

	public Date getCurrentLogFileCreationDate();

	public void removeLogFile(IMetaData metaData) throws LogFileBufferServiceException;

	/**
	 * Resolves a metadata entry to the log file it describes.
	 */
	public ILogFile getLogFile(IMetaData metaDataFile) throws LogFileBufferServiceException;

	/**
	 * Returns metadata in a sorted set, starting at the given date and narrowed by maker code and
	 * vehicle base type.
	 */
	public SortedSet<IMetaData> getMetaData(Date from, String makerCode, String vehicleBaseType)
			throws LogFileBufferServiceException;

	/**
	 * Adds an event and its Date to one Metadata File for Capturing Events
	 * 
	 * @param event
	 *            The event that will be added
	 * @throws LogFileBufferServiceException
	 */
	public void addMetaDataEvent(String event) throws LogFileBufferServiceException;

	/**
	 * Updates the current meta data file to reflect from which values the
	 * corresponding log file is captured.
	 * 
	 * @param from (Optional) Starting criteria, such as VIN
	 * @param to (Optional) Ending criteria
	 * @throws LogFileBufferServiceException
	 */
	public void updateMetaFileModelRange(String from, String to) throws LogFileBufferServiceException;

	public boolean isLogFileBufferAvailable();

	/**
	 * @param lbc
	 *            listens to state change of this object and deal with it
	 */
	public void addListener(LogFileBufferStateChangeListener lbc);

	/**
	 * @param lbc
	 *            removes this listener
	 */
	public void removeListener(LogFileBufferStateChangeListener lbc);

	public boolean hasWriteableLogFileBufferFiles() throws LogFileBufferServiceException;

	String getHardwareId();
	
	String getStationId();

	/**
	 * Builds the standard key/value metadata for the vehicle with this vin, identified at the
	 * given date.
	 */
	Map<String, String> createStandardMetaDataMap(String vin, Date vehicleIdentificationDate);

}
