/*
 * Checked exception outside the SQLException hierarchy, with an optional reason message.
 */
package com.galmerio.netadmin.device.dbmanager.exception;

public class NoChangeException extends Exception{
    public NoChangeException() {
        super();
    }

    public NoChangeException(String reason){
        super(reason);
    }

}
