/*
 * Checked exception that carries only a message string.
 */
package com.galmerio.netadmin.mw.mo;

public class DiscoveryException extends Exception 
{
    public DiscoveryException (String s)
    {
        super (s);
    }
}
