/*
 * Tests how DefaultXentryPlugin gets its icons through XentryIconsProvider, which maps keys to
 * image files using a properties file and an icons folder named by system properties. The customer
 * logo comes from XentryLogoProvider. setUp writes two PNG images and a mapping that also has a
 * missing file and a blank entry. tearDown clears the properties and resets the provider instance,
 * the logo provider and the mode icon, so no state carries over between tests. Images are told
 * apart by their pixel size.
 */
package com.beltefen.indiaes.service.interfaces.defaultplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.XentryPlugin;
import com.beltefen.indiaes.service.interfaces.globalsettings.TestSettings;
import com.beltefen.indiaes.service.interfaces.globalsettings.XentryLogoProvider;
import com.ixtatia.xentry.ui.icons.XentryIconsProvider;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.helpers.AttributesImpl;

class PluginIconsTest {

    @TempDir
    Path dir;

    /**
     * Minimal concrete plug-in; start does nothing.
     */
    static class Plugin extends DefaultXentryPlugin {
        @Override
        public String getServiceId() {
            return "TestPlugin";
        }

        @Override
        public String getPluginId() {
            return "test";
        }

        @Override
        public void start(XentryContext context, Object data) {
        }
    }

    /**
     * Writes a blank PNG of the given size so that the tests can recognise it by width and height.
     */
    private File image(String name, int width, int height) throws IOException {
        File f = dir.resolve(name).toFile();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    @BeforeEach
    void setUp() throws IOException {
        image("tips.png", 2, 3);
        image("fuso.png", 5, 5);
        Files.writeString(dir.resolve("icons.properties"), "xentry.plugin.icon.side_Tips=tips.png\n"
                + "xentry.plugin.icon.right_Fuso=fuso.png\nActionProviderIconKey=tips.png\ngone=missing.png\nblank= \n");
        System.setProperty("xentry.ui.iconsprovider.mappingfile", dir.resolve("icons.properties").toString());
        System.setProperty("xentry.ui.iconsprovider.iconsfolder", dir.toString());
    }

    @AfterEach
    void tearDown() {
        System.clearProperty("xentry.ui.iconsprovider.mappingfile");
        System.clearProperty("xentry.ui.iconsprovider.iconsfolder");
        XentryIconsProvider.setInstance(null);
        XentryLogoProvider.initialize(null);
        DefaultXentryPlugin.setModeSpecificIcon("Default");
    }

    /** A plug-in set up from its attributes shows its mapped icon and tells when it becomes unavailable. */
    @Test
    void pluginShowsMappedIconAndAvailability() {
        // tearDown sets the instance to null, so this builds a provider from the properties set in
        // setUp.
        XentryIconsProvider provider = XentryIconsProvider.getInstance();
        assertEquals(2, provider.getImage(XentryIconsProvider.ACTION_ICON_KEY).getWidth(null));
        // The button image is scaled to a height of 32.
        assertEquals(32, new ImageIcon(provider.getImageForInDiaButton(XentryIconsProvider.ACTION_ICON_KEY)).getIconHeight());

        Plugin plugin = new Plugin();
        AttributesImpl attrs = new AttributesImpl();
        // startup "true" gives true, but requiresReset "TRUE" gives false.
        attrs.addAttribute("", "startup", "startup", "CDATA", "true");
        attrs.addAttribute("", "requiresReset", "requiresReset", "CDATA", "TRUE");
        plugin.initialize(attrs);
        // The resulting icon is 2 wide, the size of tips.png.
        plugin.setIconKey("Tips");
        assertTrue(plugin.isStartup());
        assertFalse(plugin.requiresReset());
        assertEquals(2, plugin.getIcon().getIconWidth());
        assertNull(plugin.getSelectedIcon());

        List<PropertyChangeEvent> events = new ArrayList<>();
        plugin.addPropertyChangeListener(XentryPlugin.PROPERTY_AVAILABLE, events::add);
        // Setting the same value twice fires only one event; its old value shows that a plug-in
        // starts available.
        plugin.setAvailable(false);
        plugin.setAvailable(false);
        assertFalse(plugin.isAvailable());
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, events.get(0).getOldValue());
        assertEquals(Boolean.FALSE, events.get(0).getNewValue());
    }

    @Test
    void providerAnswersNullForWhatItCannotLoadAndCachesByFile() throws IOException {
        // A fresh provider, so nothing cached by the singleton is involved.
        XentryIconsProvider provider = new XentryIconsProvider();
        // A missing file, a blank entry and an unknown key all give null without an exception.
        assertNull(provider.getImage("gone"));
        assertNull(provider.getImage("blank"));
        assertNull(provider.getIcon("unknown"));
        Image first = provider.getImage("xentry.plugin.icon.side_Tips");
        // Two keys mapped to the same file return the very same Image, so images are cached per
        // file.
        assertSame(first, provider.getImage(XentryIconsProvider.ACTION_ICON_KEY));
        // A height of -1 with width 4 gives an image 4 wide.
        assertEquals(4, new ImageIcon(provider.getScaledImage("xentry.plugin.icon.side_Tips", 4, -1)).getIconWidth());
        Files.delete(dir.resolve("tips.png"));
        // Once its file is deleted, the image is no longer returned, even though it was loaded
        // before.
        assertNull(provider.getImage(XentryIconsProvider.ACTION_ICON_KEY));

        System.setProperty("xentry.ui.iconsprovider.mappingfile", dir.resolve("none.properties").toString());
        // Without a mapping file no key resolves.
        assertNull(new XentryIconsProvider().getImage("xentry.plugin.icon.right_Fuso"));
    }

    @Test
    void rightSideIconPrefersCustomerLogoThenModeIcon() throws IOException {
        // A fresh instance so the lookup uses this test's mapping.
        XentryIconsProvider.setInstance(new XentryIconsProvider());
        DefaultXentryPlugin.setModeSpecificIcon(DefaultXentryPlugin.ICON_KEY_FUSO);
        // In Fuso mode the right-side icon is fuso.png, 5 wide, and there is no top icon.
        assertEquals(5, new Plugin().getRightSideIcon().getIconWidth());
        assertNull(new Plugin().getTopIcon());

        XentryLogoProvider.initialize(TestSettings.of(Map.of(
                "system.xentry.application.logo.header.right", image("logo.png", 8, 4).getPath(),
                "system.xentry.application.logo.header.right.width", "4")));
        Plugin plugin = new Plugin();
        // The 8x4 logo is scaled to the configured width of 4 with its aspect ratio kept, giving
        // 4x2, and is used instead of the mode icon.
        assertEquals(4, plugin.getRightSideIcon().getIconWidth());
        assertEquals(2, plugin.getRightSideIcon().getIconHeight());
        // No left logo is configured, so it is null.
        assertNull(XentryLogoProvider.getXdHeaderLeftLogo());
    }
}
