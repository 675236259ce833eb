/*
 * Checked exception with only a message; ControllerValidator.validate may throw it.
 */
package com.galmerio.netadmin.mw.mo;

public class InvalidHostException extends Exception 
{
    public InvalidHostException (String s)
    {
        super (s);
    }
}
