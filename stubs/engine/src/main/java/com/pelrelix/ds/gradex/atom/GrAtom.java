package com.pelrelix.ds.gradex.atom;

import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.base.TargetNotFoundException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an engine model atom: a node of the model tree with parent, children, enabled
 * flag, the base atom it is derived from, references resolved in its session and bound
 * properties. Its persistent data is held by its {@link Nucleus}.
 */
public class GrAtom {

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    private final List<GrAtom> contents = new ArrayList<>();

    private GrAtom parent;

    private GrAtom base;

    private Session session;

    private Nucleus nucleus;

    /** The nucleus of this atom, created on first use. */
    public Nucleus getNucleus() {
        if (nucleus == null) {
            nucleus = createNucleus();
        }
        return nucleus;
    }

    protected Nucleus createNucleus() {
        return new Nucleus();
    }

    public String getName() {
        return getNucleus().getName();
    }

    public void setName(String name) {
        String old = getNucleus().setName(name);
        firePropertyChange("name", old, name);
    }

    public boolean isEnabled() {
        return getNucleus().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        boolean old = getNucleus().setEnabled(enabled);
        firePropertyChange("enabled", old, enabled);
    }

    /** Adds a child at the end of the contents and makes this atom its parent. */
    public void add(GrAtom child) {
        child.parent = this;
        contents.add(child);
    }

    public List<GrAtom> getContents() {
        return new ArrayList<>(contents);
    }

    /**
     * The highest-level enabled atoms of the type below this one, in tree order: disabled atoms
     * and everything under them are left out, and an atom of the type is not searched further.
     */
    public <T> List<T> getEnabledContents(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (GrAtom child : contents) {
            if (!child.isEnabled()) {
                continue;
            }
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else {
                found.addAll(child.getEnabledContents(type));
            }
        }
        return found;
    }

    /** The nearest atom above this one that is of the type, or null. */
    public <T> T getAncestor(Class<T> type) {
        for (GrAtom a = parent; a != null; a = a.parent) {
            if (type.isInstance(a)) {
                return type.cast(a);
            }
        }
        return null;
    }

    /** The atom this one is derived from, or null for an atom of its own. */
    public GrAtom getBase() {
        return base;
    }

    public void setBase(GrAtom base) {
        this.base = base;
    }

    /** The session set on this atom or, where none is, the one of its parent. */
    public Session getSession() {
        if (session == null && parent != null) {
            return parent.getSession();
        }
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * Resolves a reference: an object of the type stands for itself, a URL or a URL string (as
     * read from a model stream) is looked up in the session relative to its root. Answers null
     * when the reference is empty, not found or of another type.
     */
    public Object getRefObject(Object reference, Class<?> type) {
        if (reference == null || type.isInstance(reference)) {
            return reference;
        }
        if (!(reference instanceof String || reference instanceof URL)) {
            return null;
        }
        Session s = getSession();
        try {
            Object target = Base.getContent(s, new URL(s.getRoot(), reference.toString()));
            return type.isInstance(target) ? target : null;
        } catch (MalformedURLException | TargetNotFoundException e) {
            return null;
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(String property, Object oldValue, Object newValue) {
        changes.firePropertyChange(property, oldValue, newValue);
    }
}
