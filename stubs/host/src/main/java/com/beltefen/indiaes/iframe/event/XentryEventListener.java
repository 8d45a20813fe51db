package com.beltefen.indiaes.iframe.event;

import com.beltefen.indiaes.iframe.XentryEvent;

/**
 * Stand-in for a listener to integration frame events, registered by event name.
 */
public interface XentryEventListener {

	void handleEvent(XentryEvent event);
}
