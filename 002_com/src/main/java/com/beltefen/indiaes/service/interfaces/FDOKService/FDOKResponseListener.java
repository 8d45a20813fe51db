package com.beltefen.indiaes.service.interfaces.FDOKService;

/**
 * Outcome callback without any data. FDOKServiceListener is the variant that carries the response
 * text.
 */
public interface FDOKResponseListener {

    /**
     * Called on success.
     */
    void onSuccess();

    /**
     * Called on error.
     */
    void onError();
}
