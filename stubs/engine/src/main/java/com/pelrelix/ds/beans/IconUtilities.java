package com.pelrelix.ds.beans;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** Stand-in for the engine's icon utilities. */
public final class IconUtilities {

    private IconUtilities() {
    }

    /** Loads the image at the URL, or answers null where there is none. */
    public static Image loadIcon(URL url) {
        try (InputStream in = url.openStream()) {
            return ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }
}
