/*
 * Scheduler exception that a KMJob throws when it fails. It also carries a refireImmediately flag.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

public class KMJobExecutionException extends KMSchedulerException {

    /**
     * False unless one of the two constructors that take the flag sets it. Callers read it through
     * getRefireImmediately to learn whether the job asked to run again at once.
     */
    protected boolean refireImmediately;

    public KMJobExecutionException(String message) {
        super (message);
        this.refireImmediately = false;
    }

    public KMJobExecutionException(Exception cause) {
        super (cause);
        this.refireImmediately = false;
    }

    public KMJobExecutionException(String message, Exception cause) {
        super (message, cause);
        this.refireImmediately = false;
    }

    public KMJobExecutionException(Exception cause, boolean refireImmediately) {
        super(cause);
        this.refireImmediately = refireImmediately;
    }

    public KMJobExecutionException(String message, Exception cause, boolean refireImmediately) {
        super(message, cause);
        this.refireImmediately = refireImmediately;
    }

    public boolean getRefireImmediately() {
        return refireImmediately;
    }
}
