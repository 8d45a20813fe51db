/*
 * Holds the class name and service name of one configured extension, set once in the constructor
 * and then only read. XentryExtensionPointSupport keeps one per configuration element,
 * instantiates the class name and uses the service name to filter start and stop runs.
 */
package com.beltefen.indiaes.service.interfaces.extensionpoint;

/**
 * Provides all needed information about an extension.
 */
public class ExtensionPointInformation {
    private String  className;
    private String  serviceName;

    public ExtensionPointInformation(final String className, final String serviceName) {
        this.className = className;
        this.serviceName = serviceName;
    }

    public String getClassName() {
        return className;
    }

    public String getServiceName() {
        return serviceName;
    }
}
