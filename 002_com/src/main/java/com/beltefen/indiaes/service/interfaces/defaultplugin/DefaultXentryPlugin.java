package com.beltefen.indiaes.service.interfaces.defaultplugin;

import com.ixtatia.xentry.ui.icons.XentryIconsProvider;
import com.beltefen.indiaes.service.interfaces.globalsettings.XentryLogoProvider;

import java.awt.Image;
import java.net.URL;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Represents default xentry plug-in. Provides reasonable default implementation of {@link XentryPlugin} interface.
 * Returns icons from XentryIconsProvider if existing, otherwise from class resources.
 * 
 */
public abstract class DefaultXentryPlugin extends IconLessXentryPlugin {

	/** Plugin-specific mode-dependent icon part for Fuso. */
	public static final String ICON_KEY_FUSO = "Fuso";

	/** The key-prefix denoting the base-name of the always-used-last-icon-part for icons of this plugin. */
	private static final String ICON_KEY_DEFAULT = "Default";

	/** Plugin-specific key-part - the middle-most part of the 3 parts of an icon key. */
	private static String modeSpecificIcon = ICON_KEY_DEFAULT;

	/** Plugin-specific base of the side-icons' keys, related to this instance or its subclass. Defaults to {@value #ICON_KEY_DEFAULT}. */
	private String iconKey = ICON_KEY_DEFAULT;

	/** This plug-in's default icon - read from {@link #iconKey}. */
	private Icon icon;

	/** This plug-in's selected icon - read from {@link #iconKey}. */
	private Icon selectedIcon;

	/** This plug-in's disabled icon - not initialized. */
	private Icon disabledIcon;

	/** This plug-in's top icon - meant to be used not as button-icon for the side-panel menu but for the top panel in case of selection. */
	private Icon topIcon;

	/** This plug-in's right side icon - meant to be used as icon on the right upper corner of the main window as long as this plug-in is active. */
	private Icon rightSideIcon;

	/** This plug-in's name. */
	private String name = "Default";

	/**
	 * Starts as true through DEFAULT_AVAILABILITY and changes only through setAvailable, which
	 * fires a change event.
	 */
	private boolean available = DEFAULT_AVAILABILITY;

	/** Read side-icon keys with this. */
	private static final String ICON_KEY_SIDE = "xentry.plugin.icon.";

	/** Default implementation returns the name - which must be set via {@link #setName(String)} in the init process. */
	@Override
	public String getName(Locale local) {
		// Overrides the base default and returns "Default" until setName is called.
		return name;
	}

	/**
	 * Sets a meaningful name for the plugin.
	 * 
	 * @param name
	 *            the name of the plugin
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns an icon chosen via the {@link XentryIconsProvider} if it is available there, otherwise the icon is
	 * read from the class resources (png first, then gif). The returned icon could be {@code null}. <br>
	 * The {@link #iconKey} is used to choose the correct version of the icon.
	 * 
	 * @param pre icon key prefix (uniting all 3 elements: prefix, middle, suffix)
	 * @param suf icon key suffix
	 * @param allowModeSpecific tells whether also the mode part of the icon key is to be used; if not, only the plugin-specific part of this key is used
	 * @return a plugin-specific icon, or null if none was found
	 */
	private Icon getIcon(final String pre, final String suf, final boolean allowModeSpecific) {
		// modeSpecificIcon is static and shared by all plugin instances. Only the right-side icon
		// uses it; all other icons use the per-instance iconKey.
		final String key = allowModeSpecific ? modeSpecificIcon : iconKey;
		
	
		// The icons provider is tried first. For pre "side_", key "Default" and suf "_selected"
		// the provider key is "xentry.plugin.icon.side_Default_selected".
		final Image im = XentryIconsProvider.getInstance().getImage(ICON_KEY_SIDE + pre + key + suf);
		if(im != null) {
			return new ImageIcon(im);
		}
		
		// A relative name resolves against the package of DefaultXentryPlugin, not the subclass;
		// "side_Default_selected.png" is tried before the ".gif" file.
		URL iconUrl = DefaultXentryPlugin.class.getResource(pre + key + suf + ".png");
		if(iconUrl == null) {
			iconUrl = DefaultXentryPlugin.class.getResource(pre + key + suf + ".gif");
		}
		
		ImageIcon retIcon = null;
		if(iconUrl != null) {
			retIcon = new ImageIcon(iconUrl);
		}
		return retIcon;
	}

	/** Convenience-method to read an icon used on the side-panel-menu. */
	private Icon getSideIcon(final String suf) {
		return getIcon("side_", suf, false);
	}

	@Override
	public Icon getIcon() {
		// The result is cached lazily. A null result is not cached, so the lookup repeats on every
		// call while no icon exists. Changing iconKey after a successful lookup does not affect
		// the cached icon.
		if(icon == null) {
			icon = getSideIcon("");
		}
		return icon;
	}

	@Override
	public Icon getSelectedIcon() {
		if(selectedIcon == null) {
			selectedIcon = getSideIcon("_selected");
		}
		return selectedIcon;
	}

	@Override
	public Icon getTopIcon() {
		if(topIcon == null) {
			topIcon = getIcon("top_", "", false);
		}
		return topIcon;
	}

	@Override
	public Icon getRightSideIcon() {
		
		if(rightSideIcon == null) {
			// A customer-specific logo takes precedence over the plugin's own right-side icon.
			rightSideIcon = XentryLogoProvider.getXdHeaderRightLogo();

			// if no customer specific logo available get the Plugin specific logo 
			if(rightSideIcon == null) {
				rightSideIcon = getIcon("right_", "", true);
			}
		}

		return rightSideIcon;
	}

	@Override
	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		// The old value is read before the assignment so the event carries both values.
		// PropertyChangeSupport fires nothing when the old and new values are equal.
		final boolean old = isAvailable();
		this.available = available;
		getChangeSupport().firePropertyChange("available", old, available);
	}

	/** {@link #iconKey} getter. */
	public String getIconKey() {
		return iconKey;
	}

	/** {@link #iconKey} setter. */
	public void setIconKey(String iconKey) {
		this.iconKey = iconKey;
	}

	/** {@link #modeSpecificIcon} setter. */
	public static void setModeSpecificIcon(String modeSpecificIcon) {
		// Static, so this affects every instance, but only right-side icons that have not been
		// looked up yet.
		DefaultXentryPlugin.modeSpecificIcon = modeSpecificIcon;
	}
}
