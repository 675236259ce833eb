/*
 * Standalone entry point that only constructs a FirmwareUpgrade and prints the stack trace if
 * construction fails.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

public class TestRMIStart
{
	public static FirmwareUpgrade fwService;

	public static void main(String[] args)
	{

		try
		{
			fwService = new FirmwareUpgrade();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
