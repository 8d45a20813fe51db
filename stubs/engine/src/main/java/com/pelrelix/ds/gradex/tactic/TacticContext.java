package com.pelrelix.ds.gradex.tactic;

import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.presentation.Presentation;

/** Stand-in for the context the engine runs a tactic in: its session and its presentation. */
public class TacticContext {

    private final Session session;

    private final Presentation presentation;

    public TacticContext(Session session, Presentation presentation) {
        this.session = session;
        this.presentation = presentation;
    }

    public Session getSession() {
        return session;
    }

    public Presentation getPresentation() {
        return presentation;
    }
}
