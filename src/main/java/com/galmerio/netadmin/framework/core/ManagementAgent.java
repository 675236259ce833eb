/*
 * Agent contract: invoke it, or start or stop a service by driver name, start class and arguments.
 */
package com.galmerio.netadmin.framework.core;

public interface ManagementAgent  {


	public void invoke() throws Exception;
	public void stopService(String driverName, String startClass, String[] args);
	public void startService(String driverName, String startClass, String[] args);

}
