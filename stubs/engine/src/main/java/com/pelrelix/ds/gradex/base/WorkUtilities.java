package com.pelrelix.ds.gradex.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the engine's work utilities: runs work later, in order, on one worker thread. */
public final class WorkUtilities {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gradex-worker");
        t.setDaemon(true);
        return t;
    });

    private WorkUtilities() {
    }

    public static void runLater(Runnable work) {
        WORKER.execute(work);
    }
}
