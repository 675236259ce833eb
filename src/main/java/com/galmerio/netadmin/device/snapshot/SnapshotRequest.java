/*
 * Tracks one snapshot job: its START or STOP command, group, output file path, outputters, and how
 * many of its moidSize items are done. The count starts at -1, meaning not started.
 * setCompletedMoid reports the start and the end to registered observers, and getProgress turns
 * the count into a percentage. STOP requests created by SnapshotManager.deleteRequest carry only
 * the command.
 */
package com.galmerio.netadmin.device.snapshot;

import com.galmerio.netadmin.device.snapshot.util.SnapshotOutputter;

import java.util.Observable;

public class SnapshotRequest extends Observable {

    public static final short START = 900;
    public static final short STOP = 901;
    public static final short NOT_STARTED = -1;
    public static final short JUST_STARTED = 0;
    public static final short COMPLETED = 100;
    
    
    private short                   command;
    private int                     moidSize;
    /**
     * -1 means not started; isStarted and getProgress rely on this starting value.
     */
    private int                     completedMoid   = -1;
    private String                  groupId;
    private String                  filePath;
    private SnapshotOutputter       outputter;
    private SnapshotOutputter       errorOutputter;
    
    
    public short getCommand() {
        return command;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    public int getCompletedMoid() {
        return completedMoid;
    }

    public void setCompletedMoid(int completedMoid) {
        // Observers are notified before the field changes, so one that calls getCompletedMoid
        // still sees the old count. When moidSize is 0, setting 0 sends only COMPLETED, because
        // that test comes first. Any other count sends nothing.
        if (completedMoid == this.moidSize) {
            this.setChanged();
            this.notifyObservers(new Short(COMPLETED));
        } else if (completedMoid == 0) {
            this.setChanged();
            this.notifyObservers(new Short(JUST_STARTED));
        }
        this.completedMoid = completedMoid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getMoidSize() {
        return moidSize;
    }

    public void setMoidSize(int moidSize) {
        this.moidSize = moidSize;
    }

    public SnapshotOutputter getOutputter() {
        return outputter;
    }

    public void setOutputter(SnapshotOutputter outputter) {
        this.outputter = outputter;
    }

    public SnapshotOutputter getErrorOutputter() {
        return errorOutputter;
    }

    public void setErrorOutputter(SnapshotOutputter errorOutputter) {
        this.errorOutputter = errorOutputter;
    }
    
    public boolean isStarted() {
        // True for a count of 0 or more.
        return this.completedMoid > NOT_STARTED;
    }
    
    public boolean isCompleted() {
        return this.completedMoid == this.moidSize;
    }
    
    public short getProgress() {
        // Computed in float and truncated toward zero: 1 of 3 gives 33, and 3 of 3 gives 100.
        final short p = (short)(100F * this.completedMoid / this.moidSize);
        // The not-started check comes before the range check, so -1 is returned without reaching
        // it.
        if (!this.isStarted()) {
            return NOT_STARTED;
        }
        // A count above moidSize throws here; for example, 5 of 4 gives 125.
        if (p > COMPLETED || p < NOT_STARTED) {
            throw new ArithmeticException("Progress calculation is wrong!");
        }
        
        return p;
    }
    
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        
        switch (this.command) {
            case START:
                sb.append("Command=START;");
                break;
                
            case STOP:
                sb.append("Command=STOP;");
                break;
                
            // Any other command, including the default 0 of a new request, prints ERROR;.
            default:
                sb.append("ERROR;");
                break;
        }
    
        sb.append("GroupID=" + this.groupId + ";");
        sb.append("MoidSize=" + this.moidSize + ";");
        sb.append("CompletedMoid=" + this.completedMoid + ";");
        sb.append("FilePath=" + this.filePath);
        
        return sb.toString();
    }
}
