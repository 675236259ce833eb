/*
 * Checked exception carrying the printer value object of a device that could not be reached, so a
 * handler can tell which device failed.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;

class NotConnectedException extends Exception
{    
	private static final long serialVersionUID = -5254600178057614416L;
	private GalmerioPrinterVO dmData;
	
    public NotConnectedException(GalmerioPrinterVO data)
    {
    	setDmData(data);
    }

	public GalmerioPrinterVO getDmData() {
		return dmData;
	}

	public void setDmData(GalmerioPrinterVO data) {
		this.dmData = data;
	}

}
