/*
 * Holds process-wide NetAdmin settings in a lazily created singleton. Its constructor resolves the
 * home folder from the 'netadmin' resource bundle or, failing that, from the environment and
 * working directory, then loads conf/netadmin.properties below it and picks the Old Gen memory
 * pool. The static getters read that state, deriving the model support, backup, Test and
 * KmHostInst installer paths, and ports with built-in fallbacks. waitFreeingOldGen and
 * getMemoryState use the Old Gen pool and JVM memory figures to pause a caller while memory is
 * short and to report usage.
 */
package com.galmerio.netadmin.framework.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * NetAdmin
 * 
 * Provides the NetAdmin home, properties and other miscellaneous values.
 *
 */
public class NetAdmin 
{
	private static final Log LOG = LogFactory.getLog("FWK-" + NetAdmin.class.getSimpleName());
	
	public static final String CRLF = System.getProperty("line.separator");

	public static final String JAVA_HOME = "JAVA_HOME";
	public static final String NETADMIN_HOME = "NETADMIN_HOME";
	public static final String TOMCAT_HOME = "TOMCAT_HOME";

	private static final String KMHOST_EXE_X86 = "KmHostInst32.exe";
	private static final String KMHOST_EXE_X64 = "KmHostInst64.exe";

	/**
	 * Starts with a separator so it can be appended straight to the home path.
	 */
	private static final String PATH_NETADMIN_PROPERTIES = File.separatorChar + "conf" + File.separatorChar + "netadmin.properties";

	
	private Properties properties = null;
	private String netadminHome = null;
	private String localizeUrl = null;
	private String KMHOST_EXE_PATH = null;
	
	/**
	 * Stays Unknown until setServerOSArchitecture is called; the installer lookup treats Unknown
	 * like X86.
	 */
	private ServerOSArchitecture serverOSArchitecture = ServerOSArchitecture.Unknown;
	private MemoryPoolMXBean poolOldGen = null;


	/**
	 * Returns the singleton instance.
	 */
	public static NetAdmin getInstance()
	{
		return SingletonHolder.instance;
	}


	/**
	 * The JVM initializes this class on the first getInstance call, so the constructor runs once,
	 * lazily, without explicit locking.
	 */
	private static class SingletonHolder {
		static NetAdmin instance = new NetAdmin();
	}


	private NetAdmin()
	{
		ResourceBundle rb = null;

		try {
			// A 'netadmin' bundle on the classpath wins; its home key is used as is and the
			// environment is not consulted.
			rb = ResourceBundle.getBundle("netadmin");
		} catch (Exception ex) {
			LOG.error("ResourceBundle: " + ex);
		}
		
		if ( null != rb ) {
			System.out.println("Loading Net Admin HOME using 'netadmin' resource bundle...");
			netadminHome = rb.getString("home");
		} else {
			netadminHome = determineHome();
		}
		
		// If this file can't be read, properties is null and property lookups throw
		// NullPointerException; getPortHTTP and getPortHTTPS catch that and fall back to their
		// defaults.
		properties = loadProperties(netadminHome + PATH_NETADMIN_PROPERTIES);

		try {

			List<MemoryPoolMXBean> pools = ManagementFactory.getMemoryPoolMXBeans();
			
			for (MemoryPoolMXBean pool : pools) {
				
				// Matches pool names such as "PS Old Gen" or "G1 Old Gen"; the first match is
				// kept.
				if (pool.getName().contains("Old")) {
					poolOldGen = pool;
					break;
				}
			}
			
			if (poolOldGen == null) {
				LOG.error("Old Gen was not found");
			}
		
		} catch (Exception ex) {
			LOG.error("Old Gen: " + ex.getMessage());
		}
	}


	/**
	 * Determines the NetAdmin home from the environment or relative to the current path.
	 *
	 * @return String
	 */
	private String determineHome() 
	{
		// Order tried: NETADMIN_HOME if non-empty; else the current folder's parent if the folder
		// is bin, the folder itself if named build, the parent if it is named build, a build
		// folder beside it, then one inside it, all compared ignoring case. Example: started in
		// /opt/na/bin, the home is /opt/na.
		try {
			System.out.println("Checking Net Admin HOME in the environment...");
			
			String homeNetAdmin = System.getenv(NetAdmin.NETADMIN_HOME);
			
			if (null != homeNetAdmin  && !homeNetAdmin.isEmpty()) {
				System.out.println("Determined Net Admin HOME in the environment: " + homeNetAdmin);
				
				return homeNetAdmin;
			}
			
			System.out.println("Checking Net Admin HOME relative to the current path...");
			
			File fileDot = new File(".");		//get current folder
			String pathCurrent = fileDot.getCanonicalPath();	//get current path
			System.out.println("Current path: " + pathCurrent);
			
			File fileCurrentFolder = new File(pathCurrent);
			
			System.out.println("Current folder name: " + fileCurrentFolder.getName());
			
			if (fileCurrentFolder.exists() && fileCurrentFolder.isDirectory()) {
				System.out.println("Checking Net Admin HOME, case: current folder is 'bin'...");
				
				if ("bin".equalsIgnoreCase(fileCurrentFolder.getName()))	{	//current folder is 'bin'
					// At a filesystem root getParentFile is null; the resulting exception is
					// caught below and null is returned.
					return fileCurrentFolder.getParentFile().getCanonicalPath();
				}
				
				System.out.println("Checking Net Admin HOME, case: current folder is 'Build'...");

				if ("build".equalsIgnoreCase(fileCurrentFolder.getName())) {	//current folder is 'Build'
					return fileCurrentFolder.getCanonicalPath();
				}
				
				System.out.println("Checking Net Admin HOME, case: parent folder is 'Build'...");
				
				if ("build".equalsIgnoreCase(fileCurrentFolder.getParentFile().getName())) {	//Parent folder is 'Build'
					return fileCurrentFolder.getParentFile().getCanonicalPath();
				}
				
				System.out.println("Checking Net Admin HOME, case: is exist 'Build' in the parent folder...");
				
				// listFiles returns null for an unreadable folder; that exception also ends in the
				// catch below.
				for (File fileChild : fileCurrentFolder.getParentFile().listFiles()) {			//check all children
					if (fileChild.isDirectory() && "build".equalsIgnoreCase(fileChild.getName())) {
						return fileChild.getCanonicalPath();
					}
				}
				
				System.out.println("Checking Net Admin HOME, case: is exist 'Build' in the current folder...");
				
				for (File fileChild : fileCurrentFolder.listFiles()) {							//check all children
					if (fileChild.isDirectory() && "build".equalsIgnoreCase(fileChild.getName())) {
						return fileChild.getCanonicalPath();
					}
				}
				
				return null;
			}
			else {
				return null;
			}
		} catch (Exception ex) {
			System.out.println("determineHome: " + ex);
			ex.printStackTrace();
			
			return null;
		}
	}

	
	private static Properties loadProperties(String filePath) {
		// The stream is closed by try-with-resources; any IOException, including a missing file,
		// yields null.
		try (FileInputStream in = new FileInputStream(filePath)) {
			Properties properties = new Properties();
			properties.load(in);
			
			return properties;
		} catch (IOException ex) {
			System.out.println("loadProperties: " + ex);
			return null;
		}
	}

	
	/**
	 * Returns value by key from NetAdmin properties.
	 * 
	 * @param key
	 */
	public static String getString( String key ) {
		// Returns null for a missing key.
		return getInstance().properties.getProperty(key);
	}


	/**
	 * Reloads NetAdmin properties.
	 * 
	 */
	public static void reloadProperties() {
		// Replaces the whole Properties object, so a failed reload leaves properties null.
		getInstance().properties = loadProperties(getInstance().netadminHome + PATH_NETADMIN_PROPERTIES);
	}
	
	
	/**
	 * Returns NETADMIN_HOME path.
	 * 
	 * @return String
	 */
	public static String getNetAdminHome() {
		return getInstance().netadminHome;
	}
	
	
	/**
	 * Returns path to "Test" folder.
	 */
	public static String getTestFolderPath() {
		try {
			// The Test folder is a sibling of the home: a home of /opt/na/Build gives
			// /opt/na/Test.
			return new File( new File(getInstance().netadminHome).getParentFile().getCanonicalPath() + File.separatorChar + "Test" ).getCanonicalPath();
		}
		catch ( IOException e ) {
			System.out.println("ERROR: getTestFolderPath: " + e );
			return null;
		}
	}
	
	
	/**
	 * Returns path to directory of the Model Support's files.
	 * 
	 * @return String
	 */
	public static String getModelSupportDirectory() {
		return getNetAdminHome() + File.separatorChar + "model-support";
	}
	
	
	/**
	 * Returns path to directory of the backup files.
	 * 
	 * @return String
	 */
	public static String getBackupDirectory() {
		// Read from the properties on each call, so reloadProperties takes effect at once.
		return getString("backup_dir");
	}
	

	/**
	 * ServerOSArchitecture
	 * 
	 *
	 */
	public enum ServerOSArchitecture {
		Unknown(0),
		X86(1),
		X64(2);
		
		ServerOSArchitecture(int index) {
			this.index = index;
		}
		
		/**
		 * The initializer runs before the constructor body, so each constant ends with its given
		 * index, e.g. X64 has 2 and getIndex returns "2".
		 */
		int index = -1;
		
		public String getIndex() {
			return "" + index;
		}
	}

	
	/**
	 * Returns the server OS architecture type.
	 * 
	 * @return ServerOSArchitecture enum
	 */
	public static ServerOSArchitecture getServerOSArchitecture() {
		return getInstance().serverOSArchitecture;
	} 
	
	
	/**
	 * Sets the server OS architecture type.
	 * 
	 * @param serverOSArchitecture
	 */
	static void setServerOSArchitecture(ServerOSArchitecture serverOSArchitecture) {
		getInstance().serverOSArchitecture = serverOSArchitecture; 
	}

	
	/**
	 * Returns the KmHostInst executable file.
	 * 
	 * @return String
	 */
	public static String getKmHostInstModule() {
		// Only X64 selects the 64-bit installer; X86 and Unknown give the 32-bit one.
		String result = KMHOST_EXE_X86;

		if (getInstance().serverOSArchitecture == ServerOSArchitecture.X86) { 
			result = KMHOST_EXE_X86; 
		} 
		else if ( getInstance().serverOSArchitecture == ServerOSArchitecture.X64) {
			result = KMHOST_EXE_X64;
		}
		else {
			result = KMHOST_EXE_X86;
		}
		
		return result;
	}

	
	/**
	 * Returns the path of the KmHostInst executable file. 
	 * 
	 * @return String
	 */
	public static String getKmHostInstModulePath()	{
		// Built once from the home and ends with a separator so the installer name can be appended
		// directly.
		if (getInstance().KMHOST_EXE_PATH == null) {
			
			getInstance().KMHOST_EXE_PATH = getNetAdminHome() + File.separator 
						+ "install" + File.separator
						+ "agent" + File.separator 
						+ "remote-install" + File.separator;
		}
			
		return getInstance().KMHOST_EXE_PATH;
	}

	
	/**
	 * Returns the full path of KmHostInst(32/64) application.
	 * 
	 * @return String
	 */
	public static String getKmHostInstModuleFullPath() {
		return getKmHostInstModulePath()
				+ getKmHostInstModule();
	}
	
	
	/**
	 * returns the http port number from the netadmin.properties file.
	 */
	public static int getPortHTTP() {
		try {
			// A missing key makes parseInt(null) throw NumberFormatException and a null properties
			// throws NullPointerException; both fall through to 7478. Example: "8080" gives 8080,
			// " 8080" gives 7478.
			return Integer.parseInt(getString("fe_port"));
		} catch (NumberFormatException ex) {
			System.out.println("getPortHTTP: NumberFormatException: " + getString("fe_port"));
		} catch (Exception ex) {
			System.out.println("getPortHTTP: " + ex);
		}
		return 7478;
	}

	
	/**
	 * returns the https port number from the netadmin.properties file.
	 */
	public static int getPortHTTPS() {
		try {
			// Same fallback rules as getPortHTTP, with 7443 as the default.
			return Integer.parseInt(getString("fe_https_port"));
		} catch (NumberFormatException ex) {
			System.out.println("getPortHTTPS: NumberFormatException: " + getString("fe_https_port"));
		} catch (Exception ex) {
			System.out.println("getPortHTTPS: " + ex);
		}
		return 7443;
	}


	public static String getLocalizeUrl() {
		try {
			// Built once; a port changed by a later reloadProperties isn't picked up.
			if (getInstance().localizeUrl == null || getInstance().localizeUrl.length() == 0) {
				getInstance().localizeUrl = "http://localhost:" + getPortHTTP() + "/fwk-web/servlet/LocaleServlet";
			}
			return getInstance().localizeUrl;
		} catch (Exception ex) {
			System.out.println("getLocalizeUrl: " + ex);
			return "http://localhost:7478/fwk-web/servlet/LocaleServlet";
		}
	}
	
	
	public static MemoryPoolMXBean getOldGenPool() {
		return getInstance().poolOldGen;
	}
	
	
	public static void waitFreeingOldGen(int freePercent, int cycles, long timeout) {
		
		// Bad arguments are only logged and the method returns without waiting.
		if (freePercent < 1 || freePercent > 100 || cycles < 1) {
			LOG.error("waitFreeingOldGen: Illegal Arguments: " + freePercent + ", " + cycles + ", " + timeout);
		} else {
			MemoryPoolMXBean oldGenPool = getOldGenPool();
			
			if (oldGenPool != null && oldGenPool.getUsage() != null && oldGenPool.getUsage().getMax() >= 1) {
				
				long minFreeMemory = 30L*1024L*1024L;
				long maxFreeMemory = 120L*1024L*1024L;
				// The target free space is the given percent of the pool maximum, clamped to
				// 30..120 MB. Example: a 1024 MB max at 5% gives about 51 MB; at 20% about 205 MB,
				// cut to 120 MB; at 1% about 10 MB, raised to 30 MB.
				long freeMemory = oldGenPool.getUsage().getMax()*freePercent/100L;
				
				if (freeMemory < minFreeMemory) {
					freeMemory = minFreeMemory;
				} else if (freeMemory > maxFreeMemory) {
					freeMemory = maxFreeMemory;
				}
				
				// Checks at most cycles times and sleeps timeout ms after each failed check, so
				// cycles=3 means up to 3 sleeps. It stops early once free space exceeds the target,
				// usage becomes undefined or the thread is interrupted.
				do {
					MemoryUsage memory = oldGenPool.getUsage();
					// Free space is max minus used and must exceed the target strictly; an
					// undefined max (-1) stops the wait.
					if (memory == null || memory.getMax() < 1 || (memory.getMax() - memory.getUsed()) > freeMemory) {
						break;
					} else {
						LOG.error("### MEMORY FULL ### " + (freeMemory/(1024L*1024L)) + CRLF + getMemoryState());
						try {
							// A negative timeout makes sleep throw IllegalArgumentException; the
							// empty catch swallows it, so the loop checks again without pausing.
							Thread.sleep(timeout);
						} catch (InterruptedException ex) {
							// Restores the interrupt flag so the caller can still see the
							// interruption.
							Thread.currentThread().interrupt();
							break;
						} catch (Exception ex) {}
					}
				} while (--cycles >= 1);
			
			} else {
				LOG.error("waitFreeingOldGen: Illegal Old Gen");
			}
		}
	}
	
	
	/**
	 * Reports heap free/total/max in MB, then one line per pool with used/max and any supported
	 * thresholds. Integer division truncates, so 1.5 MB shows as 1 and an undefined max of -1
	 * shows as 0. If a pool's usage is null, the exception text is appended after the lines
	 * already built.
	 */
	public static String getMemoryState() {
		StringBuilder sb = new StringBuilder();
		
		try {
			
			long memoryFree = Runtime.getRuntime().freeMemory()/(1024L*1024L);
			long memoryTotal = Runtime.getRuntime().totalMemory()/(1024L*1024L);
			long memoryMax = Runtime.getRuntime().maxMemory()/(1024L*1024L);
			sb.append(memoryFree).append("/").append(memoryTotal).append("/").append(memoryMax);
			
			List<MemoryPoolMXBean> pools = ManagementFactory.getMemoryPoolMXBeans();
			
			for (MemoryPoolMXBean p : pools) {
				sb.append(CRLF)
				.append("# ").append(p.getName())
				.append(" ").append((p.getUsage().getUsed()/(1024*1024)))
	    		.append("/").append(p.getUsage().getMax()/(1024*1024))
	    	    .append(p.isUsageThresholdSupported() ? " Thr: " + (p.getUsageThreshold()/(1024*1024)) : "")
		        .append(p.isCollectionUsageThresholdSupported() ? " ColThr: " + (p.getCollectionUsageThreshold()/(1024*1024)) : ""); 
			}
		} catch (Exception ex) {
			sb.append("ERROR: getMemoryState: ").append(ex.getMessage());
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Fills a list with one million boxed nanoTime values, then prints the memory state to show
	 * the effect of that allocation.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println("START");
		
		List<Long> nanoTimes = new ArrayList<Long>();
		
		for (int i = 0; i < (1000*1000); i++) {
			nanoTimes.add(new Long(System.nanoTime()));
		}
		
		System.out.println(CRLF);
		System.out.println(getMemoryState());
		System.out.println(CRLF);
		
		System.out.println("FINISH");
	}
}
