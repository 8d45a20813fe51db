package com.pelrelix.ds.gradex.atom;

import com.pelrelix.ds.io.ModelInput;
import com.pelrelix.ds.io.ModelOutput;

import java.io.IOException;
import java.net.URL;

/**
 * Stand-in for the engine's nucleus: the persistent data of an atom (here its name and enabled
 * flag), written to and read from the model streams.
 */
public class Nucleus {

    private String name;

    private boolean enabled = true;

    public String getName() {
        return name;
    }

    /** Sets the name and answers the previous one. */
    public String setName(String newVal) {
        String oldVal = name;
        name = newVal;
        return oldVal;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Sets the flag and answers the previous one. */
    public boolean setEnabled(boolean newVal) {
        boolean oldVal = enabled;
        enabled = newVal;
        return oldVal;
    }

    public void writeObject(ModelOutput out, GrAtom atom) throws IOException {
        out.writeString(name);
        out.writeBoolean(enabled);
    }

    public void readObject(ModelInput in, GrAtom atom) throws IOException {
        name = in.readString();
        enabled = in.readBoolean();
    }

    /**
     * Writes a reference so that {@link ModelInput#readObject()} gives it back as a URL string
     * that {@link GrAtom#getRefObject} resolves: an atom is written as its URL in the session of
     * the owner, a URL or string as it is, no reference as null.
     */
    protected void writeReference(ModelOutput out, GrAtom atom, Object reference) throws IOException {
        if (reference == null || reference instanceof String) {
            out.writeString((String) reference);
        } else if (reference instanceof URL) {
            out.writeString(((URL) reference).toExternalForm());
        } else {
            URL url = atom.getSession() == null ? null : atom.getSession().getUrl(reference);
            if (url == null) {
                throw new IOException("reference not held in the session: " + reference);
            }
            out.writeString(url.toExternalForm());
        }
    }
}
