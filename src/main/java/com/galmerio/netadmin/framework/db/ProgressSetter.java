package com.galmerio.netadmin.framework.db;

/**
 * Interface to set the progress percentage
 */
public interface ProgressSetter {
    /**
     * Stages a restore can report through setRestoreStep.
     */
    public enum RestoreStatus {
        WEB_STOP,
        WEB_START,
        RESTORE_BEGIN,
        RESTORE_END,
        RESTORE_INIT,
        DB_DROP,
        DB_CREATE,
        COMPONENT,
        TASK,
        COPY_DIRECTORY,
        FINISH,
        OFF,
        ERROR
    }

    /**
     * Set the progress percentage
     */
    void setProgressPercent(int percent);

    /**
     * Get the progress percentage
     */
    int getProgressPercent();

    /**
     * Increase the progress percentage
     */
    int increaseProgressPercent(int percent);

    void setRestoreStep(RestoreStatus restoreStatus, String objName);

    void logInfo(String msg);

    void logError(String msg);

    StringBuilder getLogBuilder();
}
