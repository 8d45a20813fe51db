package com.beltefen.indiaes.iframe;

import com.beltefen.indiaes.iframe.event.XentryEventListener;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.state.Feature;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the integration frame: services by name, the vehicle context, the features its
 * current state permits and event listeners by event name. The host registers the services,
 * sets the context and the state and fires events.
 */
public final class IntegrationFrameManager implements IntegrationFrame {

	/** Fired after the vehicle context has been set. */
	private static final String EVENT_VEHICLE_CONTEXT_CHANGED = "#EVENT:VCTX(CHANGED)";

	/** Fired after the permitted features have been set. */
	private static final String EVENT_STATE_CHANGED = "#EVENT:STATE(CHANGED)";

	private static final IntegrationFrameManager INSTANCE = new IntegrationFrameManager();

	private final Map<String, Object> services = new ConcurrentHashMap<String, Object>();

	private final Map<String, List<XentryEventListener>> listeners = new ConcurrentHashMap<String, List<XentryEventListener>>();

	private volatile VehicleContext vehicleContext;

	private volatile Set<Feature> permittedFeatures = Collections.emptySet();

	private IntegrationFrameManager() {
	}

	public static IntegrationFrameManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the service registered under "GlobalSettingsService".
	 */
	public static GlobalSettingsService getSettingsService() throws ServiceNotFoundException {
		return (GlobalSettingsService) INSTANCE.getService(XentryServiceNames.GLOBAL_SETTINGS);
	}

	/**
	 * Registers a service under its name, replacing any service of that name.
	 */
	public void registerService(String name, Object service) {
		services.put(name, service);
	}

	public Object getService(String name) throws ServiceNotFoundException {
		Object service = name == null ? null : services.get(name);
		if (service == null) {
			throw new ServiceNotFoundException(name);
		}
		return service;
	}

	@Override
	public VehicleContext getVehicleContext() {
		return vehicleContext;
	}

	/**
	 * Sets the vehicle context (null for none) and fires "#EVENT:VCTX(CHANGED)".
	 */
	public void setVehicleContext(VehicleContext vehicleContext) {
		this.vehicleContext = vehicleContext;
		fireEvent(EVENT_VEHICLE_CONTEXT_CHANGED, new Properties());
	}

	/**
	 * @return the features the current state permits.
	 */
	public Set<Feature> getPermittedFeatures() {
		return permittedFeatures;
	}

	/**
	 * Enters a state that permits the given features and fires "#EVENT:STATE(CHANGED)".
	 */
	public void setPermittedFeatures(Feature... features) {
		Set<Feature> set = EnumSet.noneOf(Feature.class);
		set.addAll(Arrays.asList(features));
		this.permittedFeatures = Collections.unmodifiableSet(set);
		fireEvent(EVENT_STATE_CHANGED, new Properties());
	}

	public void registerListener(String eventName, XentryEventListener listener) {
		listeners.computeIfAbsent(eventName, k -> new CopyOnWriteArrayList<XentryEventListener>()).add(listener);
	}

	public void unregisterListener(String eventName, XentryEventListener listener) {
		List<XentryEventListener> list = listeners.get(eventName);
		if (list != null) {
			list.remove(listener);
		}
	}

	/**
	 * Hands an event with the given properties to every listener registered for its name, in the
	 * order they registered, on the calling thread.
	 */
	public void fireEvent(String eventName, Properties properties) {
		List<XentryEventListener> list = listeners.get(eventName);
		if (list != null) {
			XentryEvent event = new XentryEvent(properties);
			for (XentryEventListener listener : list) {
				listener.handleEvent(event);
			}
		}
	}
}
