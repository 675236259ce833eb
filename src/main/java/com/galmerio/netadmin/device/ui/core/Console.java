package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.Date;

/**
 * Console view of a Module.
 */
public class Console{
	private String id;
	private String name;
	private String managed = "true";
	private String status = "";
	private String version = "";
	private String mainPage = "";
	private String prefix = "";
	private Date dateInstalled = null;

	/**
	 * A null or empty managed value keeps the default "true", which shows as enabled.
	 */
	public Console( Module value ){

		if( value.getManaged() != null && value.getManaged().length() > 0 )
			managed = value.getManaged();
		updateStatus();
		version = value.getVersion();
		dateInstalled = value.getInstalledTime();
		mainPage = value.getMainPage();
		prefix = value.getPermissionPrefix();
		id = value.getId();
		name = value.getName();
	}

	public String getId(){
		return id;
	}

	public void setId( String newValue ){
		id = newValue;
	}

	public String getName(){
		return name;
	}

	public void setName( String newValue ){
		name = newValue;
	}

	public String getManaged(){
		return managed;
	}

	public void setManaged( String newValue ){
		System.out.println("Console::setManaged()");
		System.out.println("newValue = " + newValue);

		if( managed.equalsIgnoreCase( newValue ) )
			return;
		managed = newValue;
		updateStatus();
	}

	public String getStatus(){
		return status;
	}

	public String getVersion(){
		return version;
	}

	public String getDateInstalledS(){
		return dateInstalled.toString();
	}
	public long getDateInstalledT(){
		return dateInstalled.getTime();
	}
	public String getMainPage(){
		return mainPage;
	}

	/**
	 * If no prefix is set, it is derived from the main page without its first character and then
	 * cached, e.g. "/abc-x/y" or "/abc/y" both give "abc". A page with neither "-" nor "/", and no
	 * page, give "".
	 */
	public String getPrefix(){
		if( prefix != null && prefix.length() > 0 )
			return prefix;
		if( mainPage == null || mainPage.length() == 0 )
			return "";
		prefix = mainPage.substring(1);
		int n = prefix.indexOf("-");
		if( n > 0 )
			prefix = prefix.substring(0, n);
		else{
			n = prefix.indexOf("/");
			if( n > 0 )
				prefix = prefix.substring(0, n);
			else
				prefix = "";
		}

		// The framework pages use the "fwk" prefix.
		if (prefix.equals("netadmin"))
			prefix = "fwk";
		return prefix;
	}

	/**
	 * Set value to status.
	 *
	 */
	private void updateStatus(){
		// Any value other than "false" (ignoring case) counts as enabled.
		if( managed.equalsIgnoreCase( "false" ) )
			status = LocalizeString.getString( "com.galmerio.netadmin.device.ui.common", "disabled", null );
		else{
			status = LocalizeString.getString( "com.galmerio.netadmin.device.ui.common", "enabled", null );
		}
	}
}
