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
     * Uses the first three values, so ("a","b","c") gives "## a (b) :: c"; ("a","b") gives
     * "## a (b)", a single message gives "## a" and no value gives "##".
     */
    private String format(String... msg) {
        if (msg.length < 3)
            return "##" + (msg.length > 0 ? " " + msg[0] : "") + (msg.length > 1 ? " (" + msg[1] + ")" : "");
        return String.format("## %s (%s) :: %s", (Object[]) msg);
    }
}
