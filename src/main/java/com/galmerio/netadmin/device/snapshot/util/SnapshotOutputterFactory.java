/*
 * Maps a type name, matched ignoring case, to a new outputter; XML and any unrecognised name both
 * give null, so callers must check the result before use.
 */
package com.galmerio.netadmin.device.snapshot.util;

public class SnapshotOutputterFactory {
    public static final String CSV = "CSV";
    public static final String XML = "XML";
    public static final String ERROR = "ERROR";

    public static SnapshotOutputter getOutputter(String type) {
        if (type.equalsIgnoreCase(CSV))
            return new CsvSnapshotOutputter(type);
        else if (type.equalsIgnoreCase(XML))
            return null;
        else if (type.equalsIgnoreCase(ERROR))
            return new ErrorSnapshotOutputter(type);
        else
            return null;
    }
}
