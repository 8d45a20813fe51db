package com.pelrelix.ds.io;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the engine's model output stream: starts with the schema number of the model,
 * then the values in the order they are written (strings tagged, so that null survives).
 */
public class ModelOutput implements Closeable {

    static final int NULL = 0;

    static final int STRING = 1;

    private final DataOutputStream out;

    public ModelOutput(OutputStream out, int schema) throws IOException {
        this.out = new DataOutputStream(out);
        this.out.writeInt(schema);
    }

    public void writeString(String value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else {
            out.writeByte(STRING);
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    public void writeBoolean(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
