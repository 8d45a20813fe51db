/*
 * Extends log file upload with a start that takes a system filter, a file filter and a listener,
 * plus listener registration.
 */
package com.beltefen.indiaes.service.interfaces.upload;

public interface LogFileUploadServiceAkt extends LogFileUploadService
{
	public static final String AKT_SYSTEM = "AKT";

	public void startUpload(String systemFilter, String filter, UploadListener uploadListener);
	public void addUploadListener(UploadListener uploadListener);
	public void removeUploadListener(UploadListener uploadListener);
}
