package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;

/**
 * Current status of one device as DevicePropMain.getCurProps reads it: the stored device status,
 * the system up time, and an error code and message when reading failed.
 */
public class CurrentStatus implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String devStatus;
	private Object sysUptime;
	private int errorCode;
	private String errorMessage;

	public String getDevStatus()
	{
		return devStatus;
	}

	public void setDevStatus(String devStatus)
	{
		this.devStatus = devStatus;
	}

	public Object getSysUptime()
	{
		return sysUptime;
	}

	public void setSysUptime(Object sysUptime)
	{
		this.sysUptime = sysUptime;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
}
