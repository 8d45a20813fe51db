/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.beltefen.indiaes.iframe;

public interface XentryContext {

}
