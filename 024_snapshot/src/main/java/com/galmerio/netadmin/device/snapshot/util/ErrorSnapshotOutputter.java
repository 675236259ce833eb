package com.galmerio.netadmin.device.snapshot.util;

public class ErrorSnapshotOutputter extends SnapshotOutputter {
    public ErrorSnapshotOutputter(String type) {
        super(type);
    }

    /**
     * Each entry is followed by a blank line, which separates entries in the file.
     */
    public boolean output(String... data) {
        try {
            out.write(format(data));
            out.newLine();
            out.newLine();
            return true;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }

    public boolean output(int... data) {
        return true;
    }

    /**
     * Uses the first three values, so ("a","b","c") gives "## a (b) :: c"; fewer than three makes
     * output return false.
     */
    private String format(String... msg) {
        return String.format("## %s (%s) :: %s", (Object[]) msg);
    }
}
