/*
 * Callback for an asynchronous call: it gets either the response string or the error.
 */
package com.beltefen.indiaes.service.interfaces.cobraconverter;

public interface CobraConverterWrapperListener {

	void onResponse(final String responseString);

	void onError(final Throwable t);
}
