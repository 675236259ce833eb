/*
 * Decides whether a taken controller may serve a managed object id; rejected ones return to the
 * pool.
 */
package com.galmerio.netadmin.mw.mo;

import java.net.ConnectException;
import java.net.UnknownHostException;

public interface ControllerValidator
{
    public boolean validate(String moid, MOController controller)throws  UnknownHostException,InvalidHostException,ConnectException;
}
