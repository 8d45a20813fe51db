package com.beltefen.indiaes.common.util;

import com.pelrelix.ds.util.ApplicationLogger;

/**
 * Time measuring points: each point records when it was reached, and the time since the point
 * before is logged at debug level.
 */
public final class Measurement {

    private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(Measurement.class);

    /** The point reached last, -1 before the first one. */
    private static int lastPoint = -1;

    /** When the last point was reached, in nanoseconds of System.nanoTime. */
    private static long lastTime;

    private Measurement() {
    }

    /**
     * Records that the measuring point <code>point</code> has been reached now.
     * 
     * @param point number of the measuring point.
     */
    public static synchronized void definePoint(int point) {
        long now = System.nanoTime();
        if (LOGGER.isDebugEnabled()) {
            StringBuffer sb = new StringBuffer("Measuring point ").append(point);
            if (lastPoint >= 0) {
                sb.append(": ").append((now - lastTime) / 1000000L).append(" ms after point ").append(lastPoint);
            }
            LOGGER.debug(sb.toString());
        }
        lastPoint = point;
        lastTime = now;
    }
}
