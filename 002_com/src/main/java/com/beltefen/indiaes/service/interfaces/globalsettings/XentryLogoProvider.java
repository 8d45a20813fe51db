package com.beltefen.indiaes.service.interfaces.globalsettings;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

/**
 * Provides access to system settings for the logos of Dialog Xentry.<br>
 * <br>
 * This class needs to be initialized using {@link #initialize(GlobalSettingsService)}.
 *
 */
public class XentryLogoProvider {

	/**
	 * A negative size makes getScaledInstance keep the aspect ratio from the other dimension. If
	 * both sizes are -1, the image keeps its original size.
	 */
	private static final int SIZE_DEFAULT = -1;
	private static final String KEY_XD_LOGO_PREFIX = "system.xentry.application.logo";

	/**
	 * Header left
	 */
	private static final String KEY_XD_HEADER_LEFT = KEY_XD_LOGO_PREFIX + ".header.left";
	/**
	 * Width and height keys extend the logo key, e.g.
	 * "system.xentry.application.logo.header.left.width".
	 */
	private static final String KEY_XD_HEADER_LEFT_WIDTH = KEY_XD_HEADER_LEFT + ".width";
	private static final String KEY_XD_HEADER_LEFT_HEIGHT = KEY_XD_HEADER_LEFT + ".height";

	/**
	 * Header right
	 */
	private static final String KEY_XD_HEADER_RIGHT = KEY_XD_LOGO_PREFIX + ".header.right";
	private static final String KEY_XD_HEADER_RIGHT_WIDTH = KEY_XD_HEADER_RIGHT + ".width";
	private static final String KEY_XD_HEADER_RIGHT_HEIGHT = KEY_XD_HEADER_RIGHT + ".height";

	/**
	 * Null until initialize is called. Until then every logo getter returns null.
	 */
	private static GlobalSettingsService gss;

	private XentryLogoProvider() {
	}

	/**
	 * Needs to be called at start up
	 *
	 * @param aGss The GlobalSettingsService instance created
	 */
	public static void initialize(GlobalSettingsService aGss) {
		// Not synchronised. A later call replaces the earlier instance.
		gss = aGss;
	}

	private static String getGssValue(String key) {
		// Null when not initialised, which the callers treat as "no logo configured".
		return gss != null ? gss.getSystemSetting(key) : null;
	}

	private static int getGssIntValue(String key, int defaultValue) {
		return gss != null ? gss.getIntValue(key, defaultValue) : defaultValue;
	}

	private static Image getScaledImage(String path, int width, int height) {
		if (path != null) {
			File imgFile = new File(path);
			// from JavaDoc
			// Creates an Image from the specified file. If the file cannot be found, cannot
			// be read from, is not an image file, or some other error occurs, then the newly
			// created Image will be in an error state and any attempt to render this Image,
			// metrics queries on this Image, or attempt to create a scaled variant will
			// have no effect or produce undefined results. To check the error state of
			// this image, utilize the tracker interfaces.
			// --> pre-check, if file exists
			if (imgFile.exists()) {
				// ImageIcon waits until the file is loaded, so the scaled image is built from
				// complete data.
				return new ImageIcon(imgFile.getAbsolutePath()).getImage().getScaledInstance(width, height,
						Image.SCALE_SMOOTH);
			}
		}
		// Reached when no path is configured or the file does not exist.
		return null;
	}

	public static ImageIcon getXdHeaderRightLogo() {
		Image img = getScaledImage(getGssValue(KEY_XD_HEADER_RIGHT),
				getGssIntValue(KEY_XD_HEADER_RIGHT_WIDTH, SIZE_DEFAULT),
				getGssIntValue(KEY_XD_HEADER_RIGHT_HEIGHT, SIZE_DEFAULT));
		// Null means no logo should be shown.
		return img != null ? new ImageIcon(img) : null;
	}

	public static ImageIcon getXdHeaderLeftLogo() {
		Image img = getScaledImage(getGssValue(KEY_XD_HEADER_LEFT), getGssIntValue(KEY_XD_HEADER_LEFT_WIDTH,
				SIZE_DEFAULT), getGssIntValue(KEY_XD_HEADER_LEFT_HEIGHT, SIZE_DEFAULT));
		return img != null ? new ImageIcon(img) : null;
	}

}
