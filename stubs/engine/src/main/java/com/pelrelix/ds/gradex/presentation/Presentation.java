package com.pelrelix.ds.gradex.presentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the engine's presentation: holds the models shown to the user, in the order they
 * were added, until the host finishes one of them.
 */
public class Presentation {

    private final Map<Object, SimplePresenterListener> shown = new LinkedHashMap<>();

    public synchronized void addPresenterModel(Object model, SimplePresenterListener listener) {
        shown.put(model, listener);
    }

    /** The models shown now. */
    public synchronized List<Object> getPresenterModels() {
        return new ArrayList<>(shown.keySet());
    }

    /** The user is done with the model: it is no longer shown and its listener is told. */
    public void finish(Object model) {
        SimplePresenterListener listener;
        synchronized (this) {
            listener = shown.remove(model);
        }
        if (listener != null) {
            listener.presenterFinished();
        }
    }
}
