/*
 * Converter wrapper service with a blocking call that returns the response or throws, and a call
 * that reports through a listener.
 */
package com.beltefen.indiaes.service.interfaces.cobraconverter;

import com.beltefen.indiaes.service.interfaces.XentryService;

public interface CobraConverterWrapperService extends XentryService {

	boolean isAvailable();

	String callServiceAndWait(final String requestString) throws CobraConverterWrapperException;

	void callService(final String requestString, final CobraConverterWrapperListener listener);

}
