package com.beltefen.indiaes.service.interfaces.extensionpoint;

import com.pelrelix.ds.net.ClassLoaderManager;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Facilitates the execution of the extensions. All extenders should enter within their extension an associated type,
 * the class that holds the concrete implementation and the service name. Every extension implements the interface
 * XentryExtensionPoint and needs to choose if it implements the method run() or run(Object parameter). The parameter is
 * optional, but whereas it is used, only one type (e.g. String, Integer, Object etc.) can be used.
 *
 */
public class XentryExtensionPointSupport {

    /**
     * These values are matched against each contribution's type attribute. StartService and
     * StopService also filter by service name.
     */
    public static final String TYPE_AT_START_OF_XENTRY = "At-Start-Of-Xentry";
    public static final String TYPE_AFTER_LICENSE_CHECK = "After-License-Check";
    public static final String TYPE_START_SERVICE = "StartService";
    public static final String TYPE_STOP_SERVICE = "StopService";
    public static final String TYPE_AFTER_SHORT_TEST = "After-ShortTest";
    public static final String TYPE_BEFORE_SHORT_TEST = "Before-ShortTest";

    private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(XentryExtensionPointSupport.class);
    /**
     * Id of the extension point whose contributions are read into the cache on first use.
     */
    private static final String EXTENSIONPOINT_UNIQUE_ID =
            "com.ixtatia.xentry.ifm.services.xentryExtensionPoint";

    private static final String ERROR_GET_EXTENSIONS = "Problem while getting the extensions: ";
    private static final String ERROR_CREATE_INSTANCE = "Problem while creating new instance of the class: ";
    private static final String ERROR_RUNTIME = "Problem while executing extension: ";

    /**
     * Attribute names expected on each configuration element. Type and class are required,
     * service_name is optional.
     */
    private static final String ATTRIBUTE_CLASS = "class";
    private static final String ATTRIBUTE_TYPE = "type";
    private static final String ATTRIBUTE_SERVICE_NAME = "service_name";

    /**
     * Per-instance selection criteria. The cache they are looked up in is static and shared by all
     * instances.
     */
    private String type;
    private String service;
    private Object parameter;

    // cache map where all the services names are saved
    private static HashMap<String, List<ExtensionPointInformation>> cache;

    /**
     * Constructor having as parameters the type, the service, and the parameter that is required to be passed into the
     * execution method.
     *
     * @param type
     *            is used for getting the right extensions.
     * @param service
     *            is used as an aditional criteria for getting the right extensions.
     * @param object
     *            the parameter that will need to be passed for the execution method
     */
    public XentryExtensionPointSupport(final String type, final String service, final Object object) {
        this.type = type;
        this.service = service;
        parameter = object;
    }

    /**
     * Collects all services and their concrete class processors. Based on the caching technique, the extensions are
     * only loaded once. Also based on a specific type it searches for the respective classes with their services.
     * Implementations of the run() or run(Object parameter) are executed.
     */

    public void executeMethod() {
        // The cache is filled once and never refreshed, so contributions that appear later are not
        // seen. If the analysis fails, the empty or partial cache is kept and the analysis is not
        // retried.
        if (cache == null) {
            performExtensionsAnalysis();
        }
        // No list for the type means no contribution, so nothing runs. A null type also finds no
        // list.
        List<ExtensionPointInformation> extensionPointList = cache.get(type);
        if (extensionPointList != null) {
            Iterator<ExtensionPointInformation> extensionPointIterator = extensionPointList.iterator();
            while (extensionPointIterator.hasNext()) {
                ExtensionPointInformation extensionPointInformation = extensionPointIterator.next();
                String className = extensionPointInformation.getClassName();
                // For StartService and StopService, an entry runs only when it has no service name
                // or one equal to this instance's service. Every other type runs all listed
                // classes in registry order.
                if (type.equals(TYPE_START_SERVICE) || type.equals(TYPE_STOP_SERVICE)) {
                    String serviceName = extensionPointInformation.getServiceName();
                    if (isServiceNameValid(serviceName)) {
                        execute(className);
                    }
                } else {
                    execute(className);
                }
            }
        }
    }

    /**
     * Gets the elements information from the extension point with the option type of reading them from cache. Does the
     * actual mapping between extensions point types ans classes implementations
     */
    private void performExtensionsAnalysis() {
        // The cache is assigned before loading, so later calls skip the analysis even when loading
        // fails.
        cache = new HashMap<String, List<ExtensionPointInformation>>();
        List<ExtensionPointInformation> extensionPointList;
        try {
            // getExtensionPoint returns null for an unregistered id. The resulting
            // NullPointerException is caught below, and the cache keeps what was added before it.
            IExtensionPoint xentryExtensionPoint =
                    Platform.getExtensionRegistry().getExtensionPoint(EXTENSIONPOINT_UNIQUE_ID);
            IExtension[] extensions = xentryExtensionPoint.getExtensions();
            if (extensions != null) {
                for (int i = 0; i < extensions.length; i++) {
                    IExtension ext = extensions[i];
                    IConfigurationElement[] ce = ext.getConfigurationElements();
                    if (ce != null) {
                        for (int j = 0; j < ce.length; j++) {
                            String elementType = ce[j].getAttribute(ATTRIBUTE_TYPE);
                            String elementClass = ce[j].getAttribute(ATTRIBUTE_CLASS);
                            String elementServiceName = ce[j].getAttribute(ATTRIBUTE_SERVICE_NAME);
                            // Elements missing a type or a class are skipped. Duplicates are kept,
                            // so a class listed twice under one type runs twice.
                            if ((!StringUtilities.isEmptyString(elementType))
                                    && (!StringUtilities.isEmptyString(elementClass))) {
                                extensionPointList = cache.get(elementType);
                                if (extensionPointList == null) {
                                    extensionPointList = new ArrayList<ExtensionPointInformation>();
                                }
                                ExtensionPointInformation extensionPointInformation =
                                        new ExtensionPointInformation(elementClass, elementServiceName);
                                extensionPointList.add(extensionPointInformation);
                                // This put is needed only for a newly created list. For an
                                // existing list it stores the same reference again.
                                cache.put(elementType, extensionPointList);
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException npe) {
            // The error is only logged. executeMethod then runs whatever the cache holds.
            LOGGER.error("XENTRY.SERVICES.0000", ERROR_GET_EXTENSIONS + npe);
        }
    }

    /**
     * Returns true if the name of the service received as a parameter is valid or null.
     *
     * @param serviceName
     *            the name for which the validation is performed
     * @return true|false depending on the name of the service
     */
    private boolean isServiceNameValid(final String serviceName) {
        // An empty or missing name matches any service. Otherwise the match is exact and
        // case-sensitive, e.g. entry "A" with service "A" is true, and entry "A" with service null
        // is false.
        boolean isServiceNameOk = false;
        if (StringUtilities.isEmptyString(serviceName) || serviceName.equals(service)) {
            isServiceNameOk = true;
        }
        return isServiceNameOk;
    }

    /**
     * Executes a method from the interface either as run() or run(Object parameter).
     *
     * @param extensionClass
     *            from which the object is created as a method implementation for the interface
     */
    private void execute(final String extensionClass) {
        try {
            // A fresh instance is created on every call through the no-arg constructor, so no
            // state carries over between executions. A class that does not implement
            // XentryExtensionPoint fails the cast with a ClassCastException.
            XentryExtensionPoint extension = (XentryExtensionPoint) ClassLoaderManager.loadClass(extensionClass).newInstance();
            if (parameter != null) {
                extension.run(parameter);
            } else {
                extension.run();
            }
        } catch (InstantiationException ie) {
            LOGGER.error("XENTRY.SERVICES.0001", ERROR_CREATE_INSTANCE + ie);
        } catch (IllegalAccessException iae) {
            LOGGER.error("XENTRY.SERVICES.0002", ERROR_CREATE_INSTANCE + iae);
        } catch (ClassNotFoundException cnfe) {
            LOGGER.error("XENTRY.SERVICES.0003", ERROR_CREATE_INSTANCE + cnfe);
        } catch (RuntimeException e) {
            LOGGER.error("XENTRY.SERVICES.0006", ERROR_RUNTIME + e.getMessage(), e);
        }
    }
}
