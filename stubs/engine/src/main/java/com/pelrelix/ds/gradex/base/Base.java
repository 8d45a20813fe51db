package com.pelrelix.ds.gradex.base;

import java.net.URL;

/** Stand-in for the engine's base access: the development session and content by URL. */
public final class Base {

    private static Session developmentEnvironment;

    private Base() {
    }

    public static Session getDevelopmentEnvironment() {
        return developmentEnvironment;
    }

    /** Set by the host when it opens its session. */
    public static void setDevelopmentEnvironment(Session session) {
        developmentEnvironment = session;
    }

    public static Object getContent(Session session, URL url) throws TargetNotFoundException {
        Object content = session.getContent(url);
        if (content == null) {
            throw new TargetNotFoundException(url.toExternalForm());
        }
        return content;
    }

    /** The object itself where it is of the type, else null. */
    public static <T> T getInstanceOf(Object object, Class<T> type) {
        return type.isInstance(object) ? type.cast(object) : null;
    }
}
