package com.beltefen.indiaes.service.interfaces.defaultplugin;

import com.beltefen.indiaes.service.interfaces.XentryPlugin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.support.XentryServiceSupport;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

import javax.swing.Icon;

import org.xml.sax.Attributes;

/**
 * Represents icon-less default xentry plug-in. Provides reasonable default implementations of XentryPlugin-interface methods to be overridden after choice by
 * any interested XD plug-in, especially the open source plug-ins. All icon getters return null.
 * 
 */
public abstract class IconLessXentryPlugin extends XentryServiceSupport implements XentryPlugin {

	/** Default name. */
	protected static final String DEFAULT_NAME = "Default";

	/** Default availability. */
	protected static final boolean DEFAULT_AVAILABILITY = true;

	/**
	 * Attribute names read in initialize().
	 */
	private static final String ATTR_STARTUP = "startup";

	private static final String ATTR_REQUIRES_RESET = "requiresReset";

	private static final String TRUE = "true";

	/**
	 * Fixed at 100 with no setter; subclasses override getMerge() to change it.
	 */
	private int merge = MERGE_TOOL_CENTRE;

	/** Change support is created on construction of this plug-in. */
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/** Tells whether this plug-in shall be a startup plug-in. */
	private boolean startup;

	/** Tells whether this plug-in requires a reset when using it. */
	private boolean requiresReset;

	/** Getter for the change support. */
	protected PropertyChangeSupport getChangeSupport() {
		return changeSupport;
	}

	/** Default implementation returns {@value #DEFAULT_NAME} - to be overridden if desired. */
	@Override
	public String getName(Locale local) {
		return DEFAULT_NAME;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public String getDescription(Locale local) {
		return null;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public Image getIcon(int kind) {
		return null;
	}

	@Override
	public int getMerge() {
		return merge;
	}

	/**
	 * Is used to determine whether a new Session should be started when turning to the related plug-in. Defaults to `false` - can be overridden by subclasses
	 * really wanting to start a new session when turning to the plugin.
	 */
	@Override
	public boolean requiresNewSession() {
		return false;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public Object getExclusiveLock() {
		return null;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public int getPresentationType() {
		return PRESENTATION_GRADEX;
	}

	/** Registers the listener for the given property at the change support. */
	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		// Listeners are registered per property name. DefaultXentryPlugin fires "available"
		// through this support.
		changeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/** Removes the listener for the given property from the change support. */
	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/** Reads the startup and requiresReset flags from the given attributes. */
	@Override
	public void initialize(final Attributes attrs) {
		// attrs must not be null. A flag is true only for the exact, case-sensitive value "true";
		// a missing attribute gives false.
		startup = TRUE.equals(attrs.getValue(ATTR_STARTUP));
		requiresReset = TRUE.equals(attrs.getValue(ATTR_REQUIRES_RESET));
	}

	/** Returns the startup flag read in {@link #initialize(Attributes)}. */
	@Override
	public boolean isStartup() {
		return startup;
	}

	/** Returns the requiresReset flag read in {@link #initialize(Attributes)}. */
	@Override
	public boolean requiresReset() {
		return requiresReset;
	}

	/** Default implementation returns 0 - is supposed to be overridden if an action of an inactive plug-in shall be used by default. */
	@Override
	public int getDefaultExitActionOffset() {
		return 0;
	}

	/** Default implementation returns default availability {@value #DEFAULT_AVAILABILITY}. */
	@Override
	public boolean isAvailable() {
		// Always true here; DefaultXentryPlugin overrides this with a settable flag.
		return DEFAULT_AVAILABILITY;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public void hide() {
		;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public void show(Object arguments) throws XentryServiceException {
		;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public void logout() {
		;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public void onExit() {
		;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public Icon getIcon() {
		return null;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public Icon getRightSideIcon() {
		return null;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public Icon getSelectedIcon() {
		return null;
	}

	/** Default implementation does nothing - to be overridden if desired. */
	@Override
	public Icon getTopIcon() {
		return null;
	}

}
