package com.pelrelix.ds.gradex.base;

import com.pelrelix.ds.gradex.service.AbstractService;
import com.pelrelix.ds.gradex.service.Service;
import com.pelrelix.ds.gradex.service.ServiceSelector;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an engine session: a root URL, the content loaded under URLs and the services
 * registered in it.
 */
public class Session {

    private final URL root;

    private final Map<String, Object> contents = new ConcurrentHashMap<>();

    private final List<Service> services = new CopyOnWriteArrayList<>();

    public Session(URL root) {
        this.root = root;
    }

    public URL getRoot() {
        return root;
    }

    public void putContent(URL url, Object content) {
        contents.put(url.toExternalForm(), content);
    }

    Object getContent(URL url) {
        return contents.get(url.toExternalForm());
    }

    /** The URL under which the content was put, or null. */
    public URL getUrl(Object content) {
        for (Map.Entry<String, Object> e : contents.entrySet()) {
            if (e.getValue() == content) {
                try {
                    return new URL(e.getKey());
                } catch (MalformedURLException ex) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Registers the service; a service built on {@link AbstractService} learns its session. */
    public void addService(Service service) {
        if (service instanceof AbstractService) {
            ((AbstractService) service).setSession(this);
        }
        services.add(service);
    }

    /** The first registered service the selector accepts, or null. */
    public Service getService(ServiceSelector selector) {
        for (Service s : services) {
            if (selector.accept(s)) {
                return s;
            }
        }
        return null;
    }

    /** The first registered service of the type, or null. */
    public <T> T getService(Class<T> type) {
        for (Service s : services) {
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        return null;
    }
}
