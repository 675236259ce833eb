/*
 * Property ids shared by accessors and controllers, each offset from moStartid 0, from MO_ID at 1
 * to MO_STATUS at 5.
 */
package com.galmerio.netadmin.mw.mo;

public interface MOProperty
{
    public static final int moStartid   = 0;
    public static final int MO_ID       = moStartid + 1;
    public static final int MO_TYPE     = moStartid + 2;
    public static final int MO_DISPLAYNAME = moStartid + 3;
    public static final int MO_MANAGED  = moStartid + 4;
    public static final int MO_STATUS   = moStartid + 5;
}
