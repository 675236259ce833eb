package com.galmerio.netadmin.device.snapshot;

import java.io.Serializable;

/**
 * Result of a counter snapshot of one group: the data file and the error file it produced.
 */
public class SnapshotResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupId;
    private String filePath;
    private String errorPath;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getErrorPath() {
        return errorPath;
    }

    public void setErrorPath(String errorPath) {
        this.errorPath = errorPath;
    }
}
