package com.beltefen.indiaes.service.interfaces.XDC;

/**
 * Receives the outcome of XDCService.uploadAsdAppShorttestResult: either a result code with a
 * server message, or the exception.
 */
public interface AsdAppUploadListener {
    /**
     * On a successful upload.
     * 
     * @param resultCode result code
     * @param servlerMessage servlet message
     */
    void uploadComplete(int resultCode, String servlerMessage);
    
    /**
     * In case of unsuccessful upload.
     * 
     * @param ex exception that occured
     */
    void uploadError(Exception ex);
}
