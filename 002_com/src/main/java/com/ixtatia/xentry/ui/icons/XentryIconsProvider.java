package com.ixtatia.xentry.ui.icons;

import com.beltefen.indiaes.common.util.StringUtil;
import com.pelrelix.ds.beans.IconUtilities;
import com.pelrelix.ds.properties.PropertyManager;
import com.pelrelix.ds.util.ApplicationLogger;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;

/**
 * 
 * The Image provider calss creates a Singleton that 
 * will fetch Images/Icons associated to specific keys.
 * 
 *
 */
public class XentryIconsProvider {
    private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(XentryIconsProvider.class);
    
    /**
     * The icon/button width for InDia
     */
    public static final int ICON_BUTTON_WIDTH = 32;
    
    private static final String PROPERTY_FILE_MAPPING = "xentry.ui.iconsprovider.mappingfile";
    private static final String DEFAULT_FILE_MAPPING = "iconsMap.properties";
    
    private static final String PROPERTY_ICONS_FOLDER = "xentry.ui.iconsprovider.iconsfolder";
    private static final String DEFAULT_ICONS_FOLDER = "./icons";

    /**
     * Key for action provider icon.
     */
    public static final String ACTION_ICON_KEY = "ActionProviderIconKey";
    
    
    // Singleton instance
    private static XentryIconsProvider instance = null;
    
    // properties loaded (simple key->value)
    private Properties mappingProperties;
    
    // Map key -> Image
    private Map<String, SoftReference<Image>> imageCache;
    
    // base Icons folder
    private File iconsFolder;
    
    /**
     * Create a new instance of the provider.
     */
    public XentryIconsProvider() {   
        // Every new instance rereads the mapping file and starts with an empty cache of its own.
        initialize();
    }
    
    /**
     * 
     * Retrieve the Image associated to the key.
     * The identifier key of type String will be used to load a mapping from 
     * an external file that should have already been configured as an environment property.
     * 
     * @param iconKey
     *            Map/file key for this icon
     * @return retrieve the Image from the file system or null
     * in case of any error(ie file not found in the file system, key identifier not found
     * in the mapping file).
     * 
     */
    public Image getImage(String iconKey) {
       Image result = null;
       // iconKey must not be null: the Properties lookup throws NullPointerException for a null
       // key. A key absent from the mapping file, or mapped to a blank value, takes the else
       // branch and yields null.
       String iconFileName = mappingProperties.getProperty(iconKey);
   
       // continue if valid property entry
       if(!StringUtil.isNullOrWhiteSpace(iconFileName)) {
            File iconFile = new File(iconsFolder, iconFileName);
            // The existence check runs before the cache lookup, so a file removed after loading
            // makes the key return null even while its image is still cached.
            if(!iconFile.exists()) {
                LOGGER.warn("XENTRY.SERVICES.0010", "Icon for the mapping key: " + iconKey + " was not found in icon resouce folder.");
                return null;
            }
            
            // check cache
            SoftReference<Image> sr = imageCache.get(iconFileName);
          
            
            // The cache is keyed by file name, not by icon key, so several keys mapped to the same
            // file share one cached image. A soft reference lets the garbage collector drop the
            // image under memory pressure; a cleared reference reads as null and forces a reload
            // below.
            if(sr!= null) {
                // get the image reference
                result = sr.get();
            }
          
            // if image is null, reference is missing or image was garbage collected
            if(result==null) {
                // If loadIcon returns null, a reference to null is cached and the next call tries
                // to load again.
                try {
                    // load resource
                    result = IconUtilities.loadIcon(iconFile.toURI().toURL());
                    
                 // put reference on map
                    imageCache.put(iconFileName, new SoftReference<>(result));
                } catch(MalformedURLException e) {
                    LOGGER.error("XENTRY.SERVICES.0011", "Error loading image", e);
                }  
            }
            
       } else {
           LOGGER.warn("XENTRY.SERVICES.0012", "Requested icon key (" + iconKey +") is missing in property file.");
       }
        
        return result;
    }
    
    
    /**
     * 
     * Retrieve the ImageIcon associated to the key.
     * The identifier key of type String will be used to load a mapping from 
     * an external file that should have already been configured as an environment property.
     * 
     * @param iconKey
     *            Map/file key for this icon
     * @return retrieve the ImageIcon from the file system or null
     * in case of any error(ie file not found in the file system, key identifier not found
     * in the mapping file).
     * 
     */
    public ImageIcon getIcon(String iconKey) {
        Image img = getImage(iconKey);
        
        return img!= null?new ImageIcon(img) : null;
    }
    
    /**
     * 
     * Retrieve the Image associated to the mapping key and 
     * scale it to the required size.
     * 
     * @param iconKey
     *            Key/mapping identifying this icon
     * @param width
     *              final width of the scaled image
     * @param height
     *              final height of the scaled image
     * @return Image
     */
    public Image getScaledImage(String iconKey, int width, int height) {
        Image image = getImage(iconKey);
        
        // Scaling is not cached: each call builds a new scaled Image from the cached original.
        // Image.getScaledInstance throws IllegalArgumentException when width or height is zero; a
        // negative value keeps the aspect ratio.
        return image == null? null : image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    }
    
    
    /**
     * 
     * Specific method to generate an Image with a width and 
     * height according to what can be used on bottom page 
     * as InDia Button.(width/height = 32px)
     * 
     * @param iconKey
     *            Key/mapping identifying this icon
     * @return Image
     */
    public Image getImageForInDiaButton(String iconKey) {
        Image image = getImage(iconKey);
        
        // Both sides use ICON_BUTTON_WIDTH, giving a square 32 x 32 image.
        return image == null? null : image.getScaledInstance(ICON_BUTTON_WIDTH, ICON_BUTTON_WIDTH, Image.SCALE_SMOOTH);
    }
    
    /**
     * Retrieve the instance of type XentryIconsProvider 
     * 
     * @return Instance of XentryIconsProvider Singleton created
     * and initialized
     */
    public static XentryIconsProvider getInstance() {
         // Created lazily on first use. Once setInstance has installed a provider, that provider
         // is returned and no default is built.
         if(instance == null) {
             // set default value;
             setInstance(null);

             // initialize
             instance = new XentryIconsProvider();
         }
         return instance;
    }
    
    /**
     * Set the instance of the IconsProvider to use
     * if necessary differently than the default implementation
     * 
     * @param provider
     */
    public static void setInstance(XentryIconsProvider provider) {
        instance = provider;
    }
    
    
    
    /**
     * 
     * Initialize the Icons Provider
     */
    private void initialize() {
        String mappingFile = PropertyManager.getProperty(PROPERTY_FILE_MAPPING, DEFAULT_FILE_MAPPING);
        String iconsFolderName = PropertyManager.getProperty(PROPERTY_ICONS_FOLDER, DEFAULT_ICONS_FOLDER);
        

        // A relative name such as the default "iconsMap.properties" is resolved against the
        // process working directory.
        loadMappingProperties(mappingFile);        
     
        // load icons folder
        File f = new File(iconsFolderName!=null?iconsFolderName:DEFAULT_ICONS_FOLDER);
        
        // A configured folder that does not exist falls back to "./icons". That folder is not
        // checked, so if it is also missing, every getImage call logs the not-found warning and
        // returns null.
        if(!f.exists()) {
            f = new File(DEFAULT_ICONS_FOLDER);
        }
        
        LOGGER.info("XENTRY.SERVICES.0013", "Icons will be loaded from " + f.getAbsolutePath());
        
        iconsFolder = f;
        
        // create the ImageCache
        imageCache = new HashMap<String, SoftReference<Image>>();
    }
    
    
    /**
     * Load the properties file into the properties list.
     * 
     * @param mappingFile
     *            The file name to load
     */
    @SuppressWarnings("PMD") // Ok to consume IOExceptions
    private void loadMappingProperties(String mappingFile) {
        // A fresh Properties is assigned before loading, so when the file cannot be opened or read
        // the provider still works with an empty mapping, and every key is reported as missing.
        mappingProperties = new Properties();

        FileInputStream fis = null;
        try {
            LOGGER.info("XENTRY.SERVICES.0014", "Loaidng icons mapping file: " + mappingFile);
            fis = new FileInputStream(mappingFile);
            // Properties.load on a byte stream reads ISO 8859-1, so other characters in file names
            // must be written as Unicode escapes.
            mappingProperties.load(fis);
        } catch (IOException e) {
            LOGGER.error("XENTRY.SERVICES.0015", "Error loading mappingFile", e);
        } finally {
            // fis stays null when opening fails, so close runs only on an opened stream. A close
            // failure is logged and keeps the properties already loaded.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LOGGER.error("XENTRY.SERVICES.0016", "Error closing mappingFile", e);
                }
            }
        }

    }
}
