package com.beltefen.indiaes.service.interfaces.extensionpoint;

/**
 * XentryExtensionPointSupport calls run(Object) when it holds a non-null parameter and run()
 * otherwise, so only one of the two is used per execution.
 */
public interface XentryExtensionPoint {

    /**
     * This method need to be implemented by the extender if the extension will be executed without parameters.
     */
    void run();

    /**
     * This method need to be implemented by the extender if the extension will be executed with parameters. For
     * contemplating different possible types it uses Object. Extenders should consider the type they should use in
     * advance.
     *
     * @param parameter
     *            the parameter needed for the extension execution.
     */
    void run(Object parameter);
}
