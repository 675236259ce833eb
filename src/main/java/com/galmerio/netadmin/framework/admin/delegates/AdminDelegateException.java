/*
 * Checked exception thrown by the admin delegate methods, carrying a message, a wrapped cause, or
 * both.
 */
package com.galmerio.netadmin.framework.admin.delegates;

public class AdminDelegateException extends Exception{
    public AdminDelegateException(String message){
        super(message);
    }

    public AdminDelegateException(Exception e){
        super(e);
    }

    public AdminDelegateException(String message, Exception e){
        super(message, e);
    }
}
