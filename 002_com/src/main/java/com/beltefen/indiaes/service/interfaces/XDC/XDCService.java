package com.beltefen.indiaes.service.interfaces.XDC;

import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;
import com.beltefen.indiaes.service.interfaces.upload.UploadListener;

/**
 * Writes short test results to XDC and reports through status and upload listeners. The four
 * writeShortTest overloads combine mode and job id. Per their docs, the overload without a mode
 * writes offline and the one with only a job id writes online. retryUpload reports to the listener
 * it is given, while retryLastUpload takes none.
 */
public interface XDCService extends XentryConsumerSend {

    /**
     * Operation names kept as literal, case-sensitive strings.
     */
    public static final String UPLOAD = "Upload";
    public static final String READ_FIN_STATUS = "ReadFinStatus";
    public static final String QT_FINISHED = "QTFinished";

    /**
     * Writes short test in offline mode
     *
     * @param data
     *            the result data as xml
     *
     * @throws XDCServiceException
     *             on error
     */
    void writeShortTest(byte[] data) throws XDCServiceException;

    /**
     * Writes short test in online mode
     *
     * @param data
     *            the result data as xml
     * @param jobId
     *            the job id
     *
     * @throws XDCServiceException
     *             on error
     */
    void writeShortTest(byte[] data, String jobId) throws XDCServiceException;

    /**
     * Writes short test in online or offline mode
     *
     * @param data
     *            the result data as xml
     * @param onlineMode
     *            true if the mode is online
     *
     * @throws XDCServiceException
     *             on error
     */
    void writeShortTest(byte[] data, boolean onlineMode) throws XDCServiceException;

    /**
     * Writes short test in online or offline mode
     *
     * @param data
     *            the result data as xml
     * @param onlineMode
     *            true if the mode is online
     * @param jobId
     *            the job id
     *
     * @throws XDCServiceException
     *             on error
     */
    void writeShortTest(byte[] data, boolean onlineMode, String jobId) throws XDCServiceException;

    /**
     * Gets job data for given id
     *
     * @param jobId
     *            the job id
     * @return the job data as string
     *
     * @throws XDCServiceException
     *             on error
     */
    String getJobData(String jobId) throws XDCServiceException;

    /**
     * Adds statusListener listener.
     *
     * @param statusListener
     *            the listener to add
     */
    void addStatusListener(XDCStatusListener statusListener);

    /**
     * Removes statusListener listener.
     *
     * @param statusListener
     *            the listener to remove
     */
    void removeStatusListener(XDCStatusListener statusListener);

    /**
     * @return true if online mode
     */
    boolean isOnlineMode();

    /**
     * Adds the upload listener.
     *
     * @param uploadListener
     *            the listener to receive callbacks
     */
    void addUploadListener(UploadListener uploadListener);

    /**
     * Removes the upload listener.
     *
     * @param uploadListener
     *            the listener to remove
     */
    void removeUploadListener(UploadListener uploadListener);

    /**
     * Retries the upload of xml data containing the performed order information.
     *
     * @param listener
     *            the listener to receive callbacks
     * @throws XDCServiceException
     *             on error
     */
    void retryUpload(UploadListener listener) throws XDCServiceException;

    /**
     *  Retry the upload when XDC is inactive and then becomes active
     */
    void retryLastUpload();

    /**
     * Sets the job mode
     *
     * @param mode
     *            the mode
     */
    void setDiagnosisJobMode(String mode);

    /**
     * @return job mode
     */
    String getDiagnosisJobMode();

    /**
     * Adds an event.
     * @param name
     *            the event name
     * @param success
     *            true if the event is a success
     * @param key
     *            the arg key
     * @param value
     *            the arg value
     */
    void addEvent(String name, boolean success, String key, String value);
    
    /**
     * Does and upload of shorttest data to the XDC system concerned with ASDApp.
     * 
     * @param contentType the content type
     * @param xmlData the xml data
     * @param listener the callback reciever
     */
    void uploadAsdAppShorttestResult(String contentType, String xmlData, AsdAppUploadListener listener);
}
