/*
 * Plain checked exception that can be raised with or without a reason message.
 */
package com.galmerio.netadmin.device.dbmanager.exception;

public class DataNotFoundException extends Exception{
    public DataNotFoundException() {
        super();
    }

    public DataNotFoundException(String reason){
        super(reason);
    }

}
