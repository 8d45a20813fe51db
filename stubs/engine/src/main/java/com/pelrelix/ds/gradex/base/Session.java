package com.pelrelix.ds.gradex.base;

import com.pelrelix.ds.gradex.service.Service;
import com.pelrelix.ds.gradex.service.ServiceSelector;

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

    public void addService(Service service) {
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
}
