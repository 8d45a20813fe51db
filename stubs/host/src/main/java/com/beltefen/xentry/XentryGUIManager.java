package com.beltefen.xentry;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.XentryPlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the frame's GUI manager: the context each plug-in was started in, set by the
 * host when it starts the plug-in.
 */
public final class XentryGUIManager {

	private static final XentryGUIManager INSTANCE = new XentryGUIManager();

	private final Map<XentryPlugin, XentryContext> contexts = new ConcurrentHashMap<XentryPlugin, XentryContext>();

	private XentryGUIManager() {
	}

	public static XentryGUIManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the context the plug-in was started in, or null.
	 */
	public XentryContext getContext(XentryPlugin plugin) {
		return contexts.get(plugin);
	}

	public void setContext(XentryPlugin plugin, XentryContext context) {
		contexts.put(plugin, context);
	}
}
