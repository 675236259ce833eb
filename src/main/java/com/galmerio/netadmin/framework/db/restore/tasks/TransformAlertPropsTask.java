/*
 * Rewrites two alert detail property files under the conf directory of the working home so that
 * any value matching a known display name, ignoring case, is replaced by its key constant. run
 * handles alertdetails.properties and then alertdetails_w.properties the same way through
 * transformAlertDetailProps, which loads a file, maps values through getDetailPropsKeyByName and
 * stores the file back. A missing file is skipped, and failures are logged rather than thrown, so
 * the restore goes on either way. initialize reads no configuration.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.jdom.Element;

/**
 * The task replacing alert detail display names with their keys in the alert details properties.
 */
public class TransformAlertPropsTask extends RestoreTask {

	/**
	 * Keys written back to the files; each pairs with the VAL_ constant of the same suffix below.
	 */
	final static String KEY_HOST_NAME="host_name";
	final static String KEY_SYSLOCATION="syslocation";
	final static String KEY_IP_ADDRESS="ip_address";
	final static String KEY_MODEL_NAME="model_name";
	final static String KEY_SERIAL_NUMBER="serial_number";
	final static String KEY_DISPLAY_NAME="display_name";
	final static String KEY_DESCRIPTION="description";
	final static String KEY_BRAND_NAME="brand_name";
	final static String KEY_MEMORY="memory";
	final static String KEY_ASSET_NUMBER="asset_number";
	final static String KEY_EQUIPMENT_ID="equipment_id";
	final static String KEY_MAC_ADDRESS="mac_address";
	final static String KEY_SYSTEM_FIRMWARE="system_firmware";
	final static String KEY_ENGINE_FIRMWARE="engine_firmware";
	
	final static String KEY_FAX_FIRMWARE="fax_firmware";

	
	/**
	 * Display names matched against property values; for example "ip address" matches
	 * VAL_IP_ADDRESS and becomes "ip_address".
	 */
	final static String VAL_HOST_NAME="Host Name";
	final static String VAL_SYSLOCATION="sysLocation";
	final static String VAL_IP_ADDRESS="IP Address";
	final static String VAL_MODEL_NAME="Model Name";
	final static String VAL_SERIAL_NUMBER="Serial Number";
	final static String VAL_DISPLAY_NAME="Display Name";
	final static String VAL_DESCRIPTION="Description";
	final static String VAL_BRAND_NAME="Brand Name";
	final static String VAL_MEMORY="Memory";
	final static String VAL_ASSET_NUMBER="Asset Number";
	final static String VAL_EQUIPMENT_ID="Equipment ID";
	final static String VAL_MAC_ADDRESS="MAC Address";
	final static String VAL_SYSTEM_FIRMWARE="System Firmware";
	final static String VAL_ENGINE_FIRMWARE="Engine Firmware";
	final static String VAL_FAX_FIRMWARE="FAX Firmware";

	
/**
 * Initializes task with configuration parameters.
 *
 * @param  params			task configuration parameters
 *
 * @throws RestoreException	if any error occured
 */
	@Override
	void initialize(Element params) throws RestoreException
	{
	}

/**
 * Runs task.
 *
 * @param  params			restore parameters
 *
 * @throws RestoreException	if error occured during task execution
 */	
	@Override
	public void run(RestoreParams params) throws RestoreException
	{
		// The two files are handled independently: an error in the first is logged inside
		// transformAlertDetailProps and does not stop the second.
		transformAlertDetailProps(getHomePath()+File.separator+"conf"+File.separator+"alertdetails.properties");
		transformAlertDetailProps(getHomePath()+File.separator+"conf"+File.separator+"alertdetails_w.properties");
	}

	private void transformAlertDetailProps(String path)
	{
		try
		{
			File alertDetailsFile = new File(path);
			Properties alertDetailsProps;
			alertDetailsProps = new java.util.Properties();
			// Without the file nothing is written, so no new properties file is created.
			if(alertDetailsFile.exists())
			{
				FileInputStream in = new FileInputStream(alertDetailsFile);
				try
				{
					alertDetailsProps.load(in);
				}
				finally
				{
					// Closed before the same file is reopened for writing below.
					in.close();
				}
				String propValue=null;
				// Only keys that are the decimal indices 0 to size-1 are visited; with three
				// entries keyed 0, 1 and 2, each value is fetched and replaced in turn, and any
				// other key keeps its value.
				for (int i = 0; i < alertDetailsProps.size(); i++) 
				{
					propValue=alertDetailsProps.getProperty(Integer.toString(i));
					// An unmatched value is written back unchanged, and already converted keys map
					// to themselves, so a second run leaves the file's values as they are.
					alertDetailsProps.setProperty(Integer.toString(i), getDetailPropsKeyByName(propValue));
				}
				FileOutputStream out = new FileOutputStream(alertDetailsFile);
				try
				{
					// Properties.store writes a comment line and a timestamp line first; the
					// file's original comments and entry order are not kept.
					alertDetailsProps.store(out, "");
				}
				finally
				{
					out.close();
				}
			}
		}
		catch (Exception ex)
		{
			// Only the message is logged, not the stack trace, and nothing propagates to run.
			KdbManager.logError("TRANSFORM of AlertDetailProps ["+path+"] error: "+ex.getMessage());
		}
	}
	
	/**
	 * Tries each display name in turn with a case-insensitive comparison; a null or unknown name
	 * falls through to the final return and comes back as given.
	 */
	private String getDetailPropsKeyByName(String propName)
	{
		
		if(VAL_HOST_NAME.equalsIgnoreCase(propName))
			return (KEY_HOST_NAME);
		else
			if(VAL_SYSLOCATION.equalsIgnoreCase(propName))
				return(KEY_SYSLOCATION);
			else
				if(VAL_IP_ADDRESS.equalsIgnoreCase(propName))
					return(KEY_IP_ADDRESS);		
				else
					if(VAL_MODEL_NAME.equalsIgnoreCase(propName))
						return(KEY_MODEL_NAME);	
					else
						if(VAL_SERIAL_NUMBER.equalsIgnoreCase(propName))
							return(KEY_SERIAL_NUMBER);	
						else
							if(VAL_DISPLAY_NAME.equalsIgnoreCase(propName))
								return(KEY_DISPLAY_NAME);	
							else
								if(VAL_DESCRIPTION.equalsIgnoreCase(propName))
									return(KEY_DESCRIPTION);	
								else
									if(VAL_BRAND_NAME.equalsIgnoreCase(propName))
										return(KEY_BRAND_NAME);	
									else
										if(VAL_MEMORY.equalsIgnoreCase(propName))
											return(KEY_MEMORY);	
										else
											if(VAL_ASSET_NUMBER.equalsIgnoreCase(propName))
												return(KEY_ASSET_NUMBER);	
											else
												if(VAL_EQUIPMENT_ID.equalsIgnoreCase(propName))
													return(KEY_EQUIPMENT_ID);	
												else
													if(VAL_MAC_ADDRESS.equalsIgnoreCase(propName))
														return(KEY_MAC_ADDRESS);	
													else
														if(VAL_SYSTEM_FIRMWARE.equalsIgnoreCase(propName))
															return(KEY_SYSTEM_FIRMWARE);	
														else
															if(VAL_ENGINE_FIRMWARE.equalsIgnoreCase(propName))
																return(KEY_ENGINE_FIRMWARE);	
															else
																if(VAL_FAX_FIRMWARE.equalsIgnoreCase(propName))
																	return(KEY_FAX_FIRMWARE);
				
		return  propName;
		
	}

	/**
	 * Takes the absolute path of the working directory and removes every "\bin\." segment, so
	 * running from C:\app\bin gives C:\app; any other directory keeps its trailing separator and
	 * dot, which still resolves to that directory.
	 */
	private String getHomePath()
	{
		return new File(".").getAbsolutePath().replace("\\bin\\.", "");
	}
	
}
