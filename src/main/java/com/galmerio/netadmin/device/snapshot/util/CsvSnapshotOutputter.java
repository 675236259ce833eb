/*
 * Writes one delimiter-separated line per call to the writer the base class opened, and returns
 * false instead of throwing when writing fails.
 */
package com.galmerio.netadmin.device.snapshot.util;

public class CsvSnapshotOutputter extends SnapshotOutputter {
    private String delimiter;

    public CsvSnapshotOutputter(String type) {
        super(type);
    }

    /**
     * Writes the first value bare, then each later one with the delimiter in front, so ("a","b")
     * with delimiter ";" gives "a;b" and a newline; an empty array ends in a caught exception and
     * false.
     */
    public boolean output(String... data) {
        try {
            out.write(data[0]);
            for (int i=1; i<data.length; i++)
                out.write(delimiter+data[i]);

            out.newLine();
            return true;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }

    public boolean output(int... data) {
        try {
            out.write(String.valueOf(data[0]));
            for (int i=1; i<data.length; i++)
                out.write(delimiter+data[i]);

            out.newLine();
            return true;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }
}
