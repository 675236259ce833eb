/*
 * Base for outputters that share one buffered file writer: setOutputPath opens it, the subclass
 * output methods write to it, and close flushes and releases it, so calls must come in that order.
 */
package com.galmerio.netadmin.device.snapshot.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class SnapshotOutputter {
    protected String type;
    protected BufferedWriter out;

    public SnapshotOutputter(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * FileWriter truncates any existing file at the path; a failure to open is rethrown unchecked,
     * with the path in its message.
     */
    public void setOutputPath(String path) {
        try {
            out = new BufferedWriter(new FileWriter(path));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot open output path: " + path, e);
        }
    }

    public abstract boolean output(String... message);
    public abstract boolean output(int... message);

    public boolean close() {
        try {
            out.flush();
            out.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
