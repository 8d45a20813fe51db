package com.pelrelix.ds.io;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the engine's model input stream: reads the schema number the stream was written
 * with, then the values in the order {@link ModelOutput} wrote them.
 */
public class ModelInput implements Closeable {

    private final DataInputStream in;

    private final int schema;

    public ModelInput(InputStream in) throws IOException {
        this.in = new DataInputStream(in);
        this.schema = this.in.readInt();
    }

    /** The schema number of the model the stream holds. */
    public int getSchema() {
        return schema;
    }

    public String readString() throws IOException {
        return (String) readObject();
    }

    public boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public Object readObject() throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case ModelOutput.NULL:
                return null;
            case ModelOutput.STRING:
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            default:
                throw new IOException("unknown value tag " + tag);
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
