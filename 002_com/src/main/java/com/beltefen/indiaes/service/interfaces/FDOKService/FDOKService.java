package com.beltefen.indiaes.service.interfaces.FDOKService;

import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * sendRequest returns nothing, so a result can only reach callers through FDOKServiceListener.
 * sendRequestAndWait returns it directly.
 */
public interface FDOKService extends XentryService {

    /**
     * Both setting keys share the prefix "system.fdokService.".
     */
    static final String KEY_FDOKSERVICE = "system.fdokService.tipsUrl";

    static final String KEY_FDOKSERVICE_TIMEOUT = "system.fdokService.timeout";

    /**
     * Sends request.
     *
     * @param request
     *            the request
     * @throws FDOKServiceException
     *             on error
     */
    void sendRequest(String request) throws FDOKServiceException;

    /**
     * Sends request and wait for response.
     *
     * @param request
     *            the request
     * @return the response
     * @throws FDOKServiceException
     *             on error
     */
    String sendRequestAndWait(String request) throws FDOKServiceException;

    /**
     * Returns true if the service is waiting for a response of previous request.
     *
     * @return true if the service is waiting for a response of previous request
     */
    boolean isWaitingForResponse();

    /**
     * Adds new listener.
     *
     * @param l
     *            the listener
     */
    void addListener(FDOKServiceListener l);

    /**
     * Removes listener.
     *
     * @param l
     *            the listener
     */
    void removeListener(FDOKServiceListener l);
}
