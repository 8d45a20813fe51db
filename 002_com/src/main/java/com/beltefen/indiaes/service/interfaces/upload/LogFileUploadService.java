package com.beltefen.indiaes.service.interfaces.upload;

import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;

/**
 * Every field of an interface is implicitly public static final. Status codes of 0 and above are
 * non-failure states, and negative codes are failures. The failure codes come in bands: -1 to -5
 * for conditions that prevent an upload, -10 to -14 for contact and request problems, -20 for an
 * aborted upload and -99 for anything unknown. A new code should go into the matching band without
 * reusing a value. None of the methods below returns a status.
 */
public interface LogFileUploadService extends XentryConsumerSend
{
	/**
	 * Error message: upload was successful (= no error)
	 */
	final static int STATUS_UPLOAD_SUCCESSFUL             =  2;
	/**
	 * Error message: no upload in progress
	 */
	final static int STATUS_NO_UPLOAD_IN_PROGRESS         =  1;
	/**
	 * Error message: upload request accepted (upload still in progress)
	 */
	final static int STATUS_UPLOAD_REQUEST_ACCEPTED       =  0;
	/**
	 * Error message: upload in progress, upload not possible
	 */
	final static int STATUS_UPLOAD_IN_PROGRESS            = -1;
	/**
	 * Error message: feedback function not activated
	 */
	final static int STATUS_FEEDBACK_FUNCTION_DEACTIVATED = -2;
	/**
	 * Error message: no upload because we are in offline mode
	 */
	final static int STATUS_SYSTEM_IN_OFFLINE_MODE        = -3;
	/**
	 * Error message: no upload because the logstore is not available
	 */
	final static int STATUS_LOGSTORE_NOT_AVAILABLE        = -4;
	/**
	 * Error message: no upload because there are currently no files for upload
	 */
	final static int STATUS_NO_FILES_FOR_UPLOAD           = -5;
	/**
	 * Error message: no upload because the upload server host is unknown
	 */
	final static int STATUS_UNKNOWN_HOST                  = -10;
	/**
	 * Error message: no upload because a timeout occurred while contacting the server
	 */
	final static int STATUS_SERVER_TIMEOUT                = -11;
	/**
	 * Error message: no upload because there was no authorization to upload
	 */
	final static int STATUS_UNAUTHORIZED_FOR_UPLOAD       = -12;
	/**
	 * Error message: no upload because of a wrong filter configuration
	 */
	final static int STATUS_FILTER_CONFIGURATION          = -13;
	/**
	 * Error message: no upload because too many upload requests were sent in a short time
	 */
	final static int STATUS_FLOODED                       = -14;
	/**
	 * Error message: upload was aborted (unspecified reason)
	 */
	final static int STATUS_UPLOAD_ABORTED                = -20;
	/**
	 * Error message: upload error - reason: unknown
	 */
	final static int STATUS_UNKNOWN_ERROR                 = -99;

	/**
	 * Starts the upload process using the standard filter
	 */
	public void startUpload();

	/**
	 * Starts the upload process using the specified filter and settings
	 *
	 * @param fileFilter The filter string which determines the files that are to be uploaded
	 * @param forceUpload Force file upload immediately
	 */
	public void startUpload(String fileFilter, boolean forceUpload);

	/**
	 * Aborts current file upload
	 */
	public void stopUpload();
}
