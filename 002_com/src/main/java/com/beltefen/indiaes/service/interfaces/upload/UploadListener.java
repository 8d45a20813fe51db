/*
 * Callbacks for the start of an upload and for its completion, with a success flag.
 */
package com.beltefen.indiaes.service.interfaces.upload;

public interface UploadListener
{
	public void notifyUploadComplete(boolean uploadSuccessful);
	public void notifyUploadStarted();
}
