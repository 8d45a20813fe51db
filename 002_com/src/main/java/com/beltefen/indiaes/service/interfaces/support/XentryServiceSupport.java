package com.beltefen.indiaes.service.interfaces.support;

import com.beltefen.indiaes.service.interfaces.XentryService;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.extensionpoint.XentryExtensionPointSupport;

/**
 * Base class for service implementations
 */
public abstract class XentryServiceSupport implements XentryService
{
	/**
	 * Subclasses that override start() must call super.start(), or the 'StartService' extension
	 * point no longer runs for this service.
	 */
	public void start() throws XentryServiceException
	{
		String id = getServiceId();
		// execute 'StartService' extension point
		XentryExtensionPointSupport xentryExtensionPointSupport = new XentryExtensionPointSupport("StartService", id, null);
		xentryExtensionPointSupport.executeMethod();
	}

	/**
	 * The same rule applies to stop(): an override that skips super.stop() no longer runs
	 * 'StopService'.
	 */
	public void stop() throws XentryServiceException
	{
		String id = getServiceId();
		// execute 'StopService' extension point
		XentryExtensionPointSupport xentryExtensionPointSupport = new XentryExtensionPointSupport("StopService", id, null);
		xentryExtensionPointSupport.executeMethod();
	}

	/**
	 * Returns the service id used for extension point execution, needs to be implemented by subclass
	 *
	 * @return  service id, should not be null
	 */
	public abstract String getServiceId();
}
