package com.pelrelix.ds.gradex.service.reporting;

import com.pelrelix.ds.gradex.service.AbstractService;
import com.pelrelix.ds.gradex.service.ServiceSelector;
import com.pelrelix.ds.gradex.service.SimpleServiceSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/** Stand-in for the engine's error reporting: logs each error shown and keeps it in order. */
public class Reporting extends AbstractService {

    public static final ServiceSelector serviceSelector = new SimpleServiceSelector(Reporting.class);

    private static final Logger LOG = Logger.getLogger(Reporting.class.getName());

    private final List<String> shown = new CopyOnWriteArrayList<>();

    public void showError(String title, String message) {
        String error = title + " " + message;
        shown.add(error);
        LOG.severe(error);
    }

    /** The errors shown so far, each as title and message. */
    public List<String> getShownErrors() {
        return List.copyOf(shown);
    }
}
