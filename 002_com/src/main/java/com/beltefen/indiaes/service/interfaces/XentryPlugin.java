/*
 * Contract for a GUI plug-in that supplies its icons, locale-specific name and description, merge
 * position, presentation type and availability. Listeners can be registered for its property
 * changes by property name. Exit actions, merge positions and presentation types are plain int
 * constants.
 */
package com.beltefen.indiaes.service.interfaces;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.Icon;

public interface XentryPlugin extends XentryGUIService {

    /* Exit Actions */
    final static int CLOSE_XENTRY = 0;
    final static int LOGOUT = 1;

    /* Merge Tool location */
    final static int MERGE_TOOL_TOP = 0;
    /**
     * Merge positions run 0, 100 and 200 from top through centre to bottom.
     */
    final static int MERGE_TOOL_CENTRE = 100;
    final static int MERGE_TOOL_BOTTOM = 200;

    // plug-in states
    static final String PROPERTY_AVAILABLE = "available";

    static final int PRESENTATION_GRADEX = 0;
    static final int PRESENTATION_NONE = 1;

    public Icon getIcon();

    public Icon getSelectedIcon();

    public Icon getTopIcon();

    public Icon getRightSideIcon();

    public int getMerge();

    public boolean requiresNewSession();

    public Object getExclusiveLock();

    public boolean isAvailable();

    public int getPresentationType();

    String getDescription(Locale locale);

    Image getIcon(int size);

    String getName(Locale locale);

    String getPluginId();

    /**
     * Listeners are registered per property name, such as PROPERTY_AVAILABLE.
     */
    void addPropertyChangeListener(String name, PropertyChangeListener l);

    void removePropertyChangeListener(String name, PropertyChangeListener l);

    boolean isStartup();

    boolean requiresReset();

    int getDefaultExitActionOffset();

}
