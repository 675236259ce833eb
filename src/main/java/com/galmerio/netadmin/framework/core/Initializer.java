/*
 * Startup sequence: gathers system info into SystemInfoLog, appends each JVM launch option
 * starting with -Xm or -XX, then logs what optimizing the thread XML files returns.
 */
package com.galmerio.netadmin.framework.core;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.List;

public class Initializer {


	public void init() {

		try {
			
			//Gather system info
			SystemInfoLog.getInstance().gather();
			
			RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
			List<String> arguments = runtimeMxBean.getInputArguments();
			for (String jvmArg : arguments) {
				if (jvmArg.startsWith("-Xm") || jvmArg.startsWith("-XX")) {
					SystemInfoLog.getInstance().writeToLog(" " + jvmArg);
				}
			}
			
			
		} catch (Exception ex) {
			// Failures above are only logged, so the thread file step below still runs.
			SystemInfoLog.getInstance().writeToLog("ERROR: Initializer: " + ex);
		}
		

		//Optimize thread XML files
		SystemInfoLog.getInstance().writeToLog(new XmlThreadWriter().optimizeThreadFiles());

	}	
	
	
	
	
	
}
