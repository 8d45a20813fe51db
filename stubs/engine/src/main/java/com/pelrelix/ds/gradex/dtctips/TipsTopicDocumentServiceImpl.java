package com.pelrelix.ds.gradex.dtctips;

import com.pelrelix.ds.gradex.base.Session;

import java.util.logging.Logger;

/** Stand-in for the engine's topic document service: logs the user's actions on topics. */
public final class TipsTopicDocumentServiceImpl {

    private static final Logger LOG = Logger.getLogger(TipsTopicDocumentServiceImpl.class.getName());

    private TipsTopicDocumentServiceImpl() {
    }

    /** Logs the item with its value, for the session's model. */
    public static void logManually(String item, String value, Session session) {
        LOG.info(item + " " + value + (session == null ? "" : " " + session.getRoot()));
    }
}
