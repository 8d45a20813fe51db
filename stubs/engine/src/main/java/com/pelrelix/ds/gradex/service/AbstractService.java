package com.pelrelix.ds.gradex.service;

import com.pelrelix.ds.gradex.base.Session;

/** Stand-in for the engine's service base: knows the session it is registered in. */
public abstract class AbstractService implements Service {

    private Session session;

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
