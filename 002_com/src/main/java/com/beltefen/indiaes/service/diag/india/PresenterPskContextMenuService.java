package com.beltefen.indiaes.service.diag.india;

import com.pelrelix.ds.gradex.service.Service;

/**
 * Engine service behind the presenter's PSK context menu: whether the menu and its items are
 * offered, and what an item opens for a PSK part.
 */
public interface PresenterPskContextMenuService extends Service {

	/**
	 * @return whether the context menu is offered at all.
	 */
	boolean isEnabled();

	/**
	 * @param menuItem name of the menu item, the service name of the plug-in it starts.
	 * @return whether the item is offered.
	 */
	boolean isMenuItemAvailable(String menuItem);

	/**
	 * Called when a new session has started.
	 */
	void sessionStarted();

	/**
	 * @param spkString the PSK part the menu was opened on.
	 * @return the URL of the TIS popup for that PSK part, or null if none is configured.
	 */
	String getTISPopupUrl(String spkString);

	/**
	 * @param pluginName service name of the plug-in to start.
	 * @param spkString the PSK part the menu was opened on.
	 * @return the argument to start the plug-in with.
	 */
	Object getStartApplicationArgument(String pluginName, String spkString);
}
