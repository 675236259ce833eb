/*
 * Finds, checks and installs printer firmware. A master file is read from local disk or a URL and
 * parsed into a FirmwareUpgradeValue, the value's device list is cut down to connected network
 * devices of a matching model, and each device's installed versions are compared with the file's
 * to set the higher, same and lower flags. An upgrade either runs at once, downloading the listed
 * files under the firmwares folder and starting a ThreadController in a new thread group, or is
 * scheduled by writing the value to a job file and registering a FirmwareUpgradeJob. Signature
 * checks find per-category certificate and signature files, ask the device agent to verify the
 * certificate, then check a SHA256withRSA signature locally. The instance fields pkg, files, tg
 * and firmwarePath carry state from one call to the next, so getValidationFile must run before
 * verifyFuSignature reads pkg.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.firmwareupgrade.api.IFirmwareUpgrade;
import com.galmerio.netadmin.device.firmwareupgrade.util.Base64Encoder;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.util.FileBrowserService;
import com.galmerio.netadmin.device.firmwareupgrade.util.Firmware;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareIdentifier;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareUpgradeTrustManager;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareUpgradeVerifier;
import com.galmerio.netadmin.device.firmwareupgrade.util.Firmwares;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwaresDigester;
import com.galmerio.netadmin.device.firmwareupgrade.util.FmUtil;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMSchedulerException;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOProperty;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.log4j.Logger;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/** The FirmwareUpgrade class is the business layer for firmware upgrade feature.
 */

public class FirmwareUpgrade implements IFirmwareUpgrade, ApplicationContextAware {
	
	// Properties
	public static final Logger LOG = Logger.getLogger(FirmwareUpgrade.class.getSimpleName());	
	
	/**
	 * Set by getFWInfo(byte[]) on its first pass for a WC4 file: the parsed file name with DL_NWDL
	 * replaced by DL_PKG_CTRL.
	 */
	public String 			wc4location;
	/**
	 * Set by getListOfFilesFromMasterFile whenever a listed entry contains PKG_CTRL;
	 * verifyFuSignature takes its last three characters as the extension of the package control
	 * master file.
	 */
	public String 			pkg;
	/**
	 * The companion package control file path: wc4location with its last three characters swapped
	 * for vo.getExtensionforwc4(). It is then parsed into the same value object.
	 */
	public String 			DLpkgfilename;

	
	/**
	 * Both ports are read once, when the class loads, from the NetAdmin settings fe_port and
	 * fe_https_port.
	 */
	public static final String HTTP_PORT = NetAdmin.getString("fe_port");
	public static final String HTTPS_PORT = NetAdmin.getString("fe_https_port");
	public static final String SERVLET_PATH = "/npdm-web/firmwareservlet";
	/**
	 * Root for downloaded firmware. Files with retainFile "YES" go straight under the model
	 * folder; all others go under a Temp subfolder of this root.
	 */
	public static final String FIRMWAREPATH = NetAdmin.getNetAdminHome() + File.separator + "firmwares" + File.separator;
	public static final String CONF_DIR = NetAdmin.getNetAdminHome() + File.separator + "conf" + File.separator;
	/**
	 * scheduleUpgrade writes one text job file here for each scheduled upgrade. mkdir creates only
	 * this last directory level, so the conf directory must already exist.
	 */
	private static final String FU_JOB_CONF_DIR = NetAdmin.getNetAdminHome() + File.separator + "conf" + File.separator + "fujobs" + File.separator;
	/**
	 * Code searched for in the device's DEV_MFPFIRMWARES string; getFirmwaresOnDevice counts each
	 * match as one installed optional cassette.
	 */
	private static final String FIRMWARE_CODE_OPTIONAL_CASSETTE = "3M9_90";
	// Properties
	private static final Collection< TrustAnchor > Collection = null;
	/**
	 * Static, so every instance shares it. It is set only from a Spring context whose contextName
	 * bean equals "DeviceManager"; getInstance returns null until then.
	 */
	private static ApplicationContext context = null;
	/**
	 * Stands in a ValidationFile for a certificate or signature that was not found;
	 * verifyFuSignature maps it to -14 or -15.
	 */
	private static final String NOT_FOUND = "not_found";
	/**
	 * Fallback certificate name, used by getCertandSignature when no category certificate exists
	 * but this file is present in the firmware path.
	 */
	private static final String DEVELOPER_CERTIFICATE = "devel_cert.pem";
	/**
	 * Parsed only on the first getFirmwareInfo call, through loadFirmwaresXml.
	 */
	private File       firmwaresFile = new File( CONF_DIR + "Firmwares.xml" );
	private FileBrowserService fbs = null;
	/**
	 * Starts as FIRMWAREPATH. verifyFuSignature replaces it with its path argument, and the
	 * signature helpers add file names straight onto it, so it must end with a separator.
	 */
	private String firmwarePath = FIRMWAREPATH;
  	/**
  	 * A new group is made by each upgrade call. isUpgrading, getUpgradeStatus and Cancel look in
  	 * it for the FWUpgController thread, so they see only the latest upgrade.
  	 */
  	ThreadGroup tg = null ;
  	InitialContext defaultContext;
  	FirmwaresDigester fuDigester = null;  	
  	/**
  	 * Injected through setScheduler. scheduleUpgrade and deleteJob call it without a null check,
  	 * so it must be set first.
  	 */
  	KMScheduler scheduler = null;
  	
  	// Internal class for File names of an upgrade file set
  	class WiseCoreFiles {
  		public String initRD = ""; // INITRD
  		public String boot   = ""; // BOOT
  		public String kernel = ""; // Kernel
  		public String file1  = ""; // FILE_PART1
  		public String file2  = ""; // FILE_PART2
  		public String faxFile= ""; // FAX_FILE
  		public String engn= ""; // ENGN
  		public String scan= ""; // SCAN
  		public String ubmp= ""; // UBMP
  		public String logo= ""; // LOGO
  		public String model= "";// MODEL
	}
  	
  	// Internal class for File names of an upgrade master file
  	class WiseCoreMasterFiles {
  		public String ctrl   = ""; // CTRL
  		public String engn = ""; // ENGN
  		public String scan= ""; // SCAN
  		public String panel= ""; // PANL
  		public String fax= ""; // FAX
	}

    /**
     * Keeps ctx only when its "contextName" bean is the string "DeviceManager". A missing bean, or
     * any other name, returns early and leaves the static context unchanged, so contexts for other
     * modules can't replace it.
     */
    public void setApplicationContext( ApplicationContext ctx ) throws BeansException {
        try {
            String contextName = ( String ) ctx.getBean( "contextName" );
            if ( ! contextName.equals( "DeviceManager" ) )
                return;
        }
        catch ( BeanCreationException ex ) // "contextName" not found
        {
            return;
        }
        catch ( NoSuchBeanDefinitionException ex )
        {
            return;
        }
        context = ctx;
    }

    /**
     * Returns the Spring bean named firmwareUpgrade, so callers that use this share its instance
     * fields (tg, pkg, files). It returns null before a matching context has been set.
     */
    public static FirmwareUpgrade getInstance() {
        if ( context == null ) {
            // Called before the Spring context has been set
            return null;
        }
        return ( FirmwareUpgrade ) context.getBean( "firmwareUpgrade" );
    }
    
    public void setScheduler( KMScheduler scheduler ) {
    	this.scheduler = scheduler;
    }

	/**
	 * Parses the given file only once: after the first call, later calls do nothing, even with a
	 * different file.
	 */
	private void loadFirmwaresXml( File firmwares )
    {
	    if ( fuDigester == null )
	    {
	        fuDigester = new FirmwaresDigester();
	        fuDigester.parseFirmwaresXml( firmwares );
	    }
    }
	
	// Checks if the device is connected
	@Override
	public boolean isDeviceConnected( String moid ) {
		
		boolean result = true;
		MOClassFactory mofactory = null;
		mofactory = MOClassFactory.getInstance();
		DeviceController dc = null;
		
		try {
			dc = (DeviceController)mofactory.getController( moid );
		}
		catch ( ConnectException ex ) {		
			result = false;
		}
		catch ( UnknownHostException ex ) {
			result = false;
		} catch ( InvalidHostException ex ) {
			result = false;
		} finally {
			mofactory.freeController( dc );
		}
		
		return result;
	}
	
	// Waits for download to finish if a file is being downloaded by the client
	@Override
	public boolean waitForDownload( String sourceFile, String targetFile ) {
		
		if (sourceFile.length() == 0) {
			return true;
		}
		
		File target = new File( targetFile );
		boolean exist = target.exists();
		
		while ( !exist ) {
			target = new File( targetFile );
			exist = target.exists();
		}
		
		return true;
		
	}
	
	// First entry point of a firmware upgrade operation. Reads the firmware info
	// and compares it with the versions on the devices
	@Override
	public FirmwareUpgradeValue getFirmwareInfo( FirmwareUpgradeValue vo ) {
	    // A file name takes priority over a URL. If neither is set, vo keeps whatever firmware
	    // type it already had. The XML catalogue must be loaded before parsing, because the type
	    // and model lookups below depend on it.
	    loadFirmwaresXml( firmwaresFile );
	    byte[] data = null;
	    
	    String fname = vo.getFilename();
	    String furl = vo.getUrl();
	    
		if ( !FmUtil.isNullOrEmpty( fname ) ) {
			vo = getFWInfo( vo.getFilename(), vo );
		} else if ( !FmUtil.isNullOrEmpty( furl ) ) {
			try {				
				// This first connection only proves the URL can be opened and read. Its stream is
				// closed at once, and getBytesFromURL opens a second connection to fetch the
				// header bytes.
				URLConnection c = OpenURLConnection( vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );
				InputStream in = c.getInputStream();
				in.close();
				data = getBytesFromURL( vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );				
				vo = getFWInfo( data, vo );
			} catch ( IOException eio ) {
				eio.printStackTrace();
				String msg = eio.getMessage();
				// An IOException whose message contains the HTTP 401 text gives -3; any other I/O
				// failure gives -8, and any other exception gives -4. Each of these returns before
				// model matching.
				vo.setResult( msg.indexOf( "HTTP response code: 401" ) >= 0 ? -3 : -8 );
				return vo;
			} catch ( Exception e ) {
				vo.setResult( -4 );
				return vo;
			}					
		}
		
	    // An empty type means parsing gave nothing usable. An error result that is already set
	    // (nonzero) is kept; otherwise -6 is reported.
	    String type = vo.getFirmwareType();

		if ( FmUtil.isNullOrEmpty( type ) ) {
			if ( vo.getResult() == 0 ) {
				vo.setResult(-6);
			}
			return vo;
		}
		
	    // Replaces the device list and model string in vo. Both checks below, and the version
	    // comparison, see only the filtered list.
	    vo = extractMatchingModels( vo );
	    
	    // No matching model in device list from table
	    if ( !isMatchingModelsExist( vo ) ) {
	    	LOG.warn( "getFirmwareInfo: Matching model was not found !!!" );
	    	vo.setUpgradableDevicePresent( false );
	    	vo.setResult( -7 );
	    	return vo;
	    }
	    
	    // No matching model connected
	    if ( !isMatchingModelsConnected( vo ) ) {
	    	LOG.warn( "getFirmwareInfo: Matching model is Not Connected !!!" );
	    	vo.setUpgradableDevicePresent( false );
	    	vo.setResult( -12 );
	    	return vo;
	    }
	    
	    // Set here but can be cleared again inside getFirmwareVersionDiffResult, which also
	    // overwrites the result code.
	    vo.setUpgradableDevicePresent( true );
	    vo = getFirmwareVersionDiffResult( vo );
	    
		return vo;
	}

	// Checks if there is at least one matching model
	private boolean isMatchingModelsExist( FirmwareUpgradeValue vo ) {

		boolean result = true;
		
	    if ( vo.getDeviceList().size() == 0 ) {
	    	result = false;
	    }
	    
		return result;
		
	}

	/**
	 * Stops at the first reachable device. Each device tried before it costs one controller lookup
	 * through isDeviceConnected.
	 */
	private boolean isMatchingModelsConnected( FirmwareUpgradeValue vo ) {
		
		boolean result = false;
		String moid = null;
		
		for (Iterator it = vo.getDeviceList().iterator(); it.hasNext(); ) {					
    		moid = ((GalmerioPrinterVO)it.next()).getMoId();
    		if ( isDeviceConnected( moid ) ) {
    			result = true;
    			break;
    		}
		}
		
		return result;
		
	}

	/**
	 * Keeps only NETWORK devices with a non-empty based model name that occurs anywhere in
	 * vo.getModel(). Example: model "M-100,M-200" keeps a device based on "M-100". Because this is
	 * a substring test, a based name such as "M-1" would match too. The model string then becomes
	 * the distinct matched display names joined with commas, in HashSet order.
	 */
	private FirmwareUpgradeValue extractMatchingModels( FirmwareUpgradeValue vo ) {
	    Vector<GalmerioPrinterVO> matchlist = new Vector< GalmerioPrinterVO >();
	    Set< String > matchingNameSet = new HashSet< String >();
	    
	    // Compares every device in collection with the vo.model
	    for ( Iterator<?> it = vo.getDeviceList().iterator(); it.hasNext(); ) {
	    	GalmerioPrinterVO kpv = ( GalmerioPrinterVO )it.next();
	    	
	    	if ( !kpv.getConnectionType().equals( "NETWORK" ) ) {
	    		continue;
	    	}
	    	
	    	String basedModelName = kpv.getBasedModelName();
	    	String modelName      = kpv.getModelName();
	    		    	
		    if ( basedModelName != null && basedModelName.length() > 0 ) {
		    	
		    	// For an IB2X upgrade on an IB2X device, vo's model is set to this device's based
		    	// name, so the test below always keeps this device. Devices later in the loop are
		    	// then compared against that name, not against the original model list.
		    	if ( isIB2XDeviceAndIB2XUpgrade( vo.getFirmwareType(), kpv ) ) {
		    		basedModelName = getIB2XModelName( kpv, vo );
		    	    vo.setModel( basedModelName );
		    	}
		    	
		    	if ( vo.getModel().indexOf( basedModelName ) >= 0 ) {
		            matchlist.add( kpv );
		            matchingNameSet.add( modelName );
		        }
		    }
		}
	    
	    vo.setDeviceList( matchlist );
	    vo.setModel( FmUtil.mkStringWith( matchingNameSet.toArray(), "," ) );
	    
	    LOG.info( "extractMatchingModels: matchingModelList: " + vo.getModel() );
	    
	    return vo;
	}

	/**
	 * The device is queried only when the firmware type is IB2X; for any other type this is false
	 * without contacting it.
	 */
	private boolean isIB2XDeviceAndIB2XUpgrade( String firmwareType, GalmerioPrinterVO kpv ) {
	
		return firmwareType.equals( FirmwareIdentifier.FIRMWARE_TYPE_IB2X ) ? isIB2XModel( kpv ) : false;
		
	}

	/**
	 * The device counts as IB2X when DEV_NICVERSION can be read without error. Any exception is
	 * logged and leaves false.
	 */
	private boolean isIB2XModel( GalmerioPrinterVO kpv ) {

		boolean isIB2X = false;
    	RequestResult reqresult = null;
    	MOClassFactory mofactory = MOClassFactory.getInstance();
    	DeviceController dc = null;
		
		try {
			dc = (DeviceController)mofactory.getController( kpv.getMoId() );	
			reqresult = ( RequestResult ) dc
			.getProperty( DeviceProperty.DEV_NICVERSION, null );
			if ( !reqresult.isError() ) {
				isIB2X = true;
			}
		} catch ( Exception ex ) {
			LOG.error( "isIB2XModel: " + ex.getMessage(), ex );
		} finally {
			mofactory.freeController( dc );
		}
		
		return isIB2X;
		
	}

	// Compares the firmware version with the version on the device
	private FirmwareUpgradeValue getFirmwareVersionDiffResult( FirmwareUpgradeValue vo ) {
		
		int compResult = 0;
		String curVer = "";
		String oldCategories = vo.getCategory();
		String oldVersions = vo.getVersion();
		
		Vector< ? > deviceList = ( Vector< ? > )vo.getDeviceList();
		
		for ( int i = 0; i < vo.getDeviceList().size(); i++ ) {
		
			GalmerioPrinterVO kpv = ( GalmerioPrinterVO )deviceList.elementAt( i );

			vo.setCategory( oldCategories );
			vo.setVersion( oldVersions );
			curVer = getFirmwaresOnDevice( vo, kpv );
			// Blanks the entries for optional units that this device does not have, so a missing
			// finisher or feeder is not compared.
			curVer = removeNotInstalledFirmware( vo, curVer );
			
			if ( curVer != null && curVer.length() > 0 ) {
				
				kpv.setInstalledFirmwares( curVer );
				String furVer = vo.getVersion();
				boolean isOptionalLang = false;
				
				// Optional Language entries are compared with logic D in a mode where placeholder
				// X fields in the file version do not force the result negative.
				if(vo.getCategory().contains("Optional Language")){
					if(vo.getCompLogic().equalsIgnoreCase("D")){
						isOptionalLang = true;
					} else {
	    					isOptionalLang = false;
	    				}
				}

				int result = compareFWVersion( vo.getCompLogic(), curVer, furVer, isOptionalLang );

				LOG.info( "compareFWVersion: Logic: " + vo.getCompLogic() + ", FW: " + curVer +
						" -> " + vo.getVersion() + ", Result: " + result );

				if ( result > 0 ) {
					compResult |= 1;
				}
				
				if ( result == 0 ) {
					compResult |= 2;
				}
				
				if ( result < 0 ) {
					compResult |= 4;
				}
				
			} 
		}// End of for loop	
		
		vo.setResult( 0 ); // Upgrade file successfully loaded
		vo.setHigherPresent( false );
		vo.setSamePresent( false );
		vo.setLowerPresent( false );
		
		// curVer holds only the last device's string, so the not-installed codes depend on that
		// device. With a Fax category this gives -10. Without one, it gives -11 if any category is
		// an optional subunit; otherwise compResult stays as it was.
		if ( curVer.length() == 0 ) // No firmware version retrieved
		{
			if ( ! ( oldCategories.indexOf( "Fax" ) > -1 ) ) // Not fax
			{
				String[] ss = oldCategories.split( ":" );
				for ( String category : ss )
				{
					if ( isOptionalSubunitFirmware( category ) )
					{
						compResult = -11;
						break;
					}
				}
				
			}
			else
				compResult = -10;
			
		}
		
		// Set the overall Result status
		switch ( compResult ) {
    	case -11: // Optional subunit firmware not installed
    		vo.setResult( -11 );
    		break;
    	case -10: // Fax firmware not installed
    		vo.setResult( -10 );
    		break;
    	case -7:
    		vo.setUpgradableDevicePresent( false );
    		vo.setResult( -7 );
    		break;
    	case -6:
    		vo.setUpgradableDevicePresent( false );
    		vo.setResult( -6 );
    		break;
    	case 0: // No version compared
    		vo.setResult( -6 );
    		break;
    	case 1: // Higher Present
    		vo.setHigherPresent( true );
    		break;
    	case 2: // Same Present   		
    		vo.setSamePresent( true );
    		break;
    	case 3:	// Same Present and Higher Present
    		vo.setSamePresent( true );
    		vo.setHigherPresent( true );
    		break;
    	case 4: // Lower Present
    		vo.setLowerPresent( true );
    		break;
    	case 5: // Lower Present and Higher Present
    		vo.setLowerPresent( true );
    		vo.setHigherPresent( true );
    		break;
    	case 6: // Lower Present and Same Present
    		vo.setLowerPresent( true );
    		vo.setSamePresent( true );
    		break;
    	case 7: // Lower Present and Same Present and Higher Present
    		vo.setLowerPresent( true );
    		vo.setSamePresent( true );
    		vo.setHigherPresent( true );
    		break;
    	default:
    		break;
		}
		
		return vo;
	}
	
	/**
	 * Uses the based model name, or the display name when the based name is null.
	 */
	private String getIB2XModelName( GalmerioPrinterVO kpv, FirmwareUpgradeValue vo ) {
		
		String bname = kpv.getBasedModelName();
		String dname = kpv.getDeviceDisplayName();
		return bname != null ? bname : dname;
		
	}

	/**
	 * Exact, case-sensitive match against a fixed list of optional hardware categories. Categories
	 * here are treated as skippable when the device reports them missing.
	 */
	private boolean isOptionalSubunitFirmware( String category ) {

		if ( category.equals( "Document Processor" ) ||
				category.equals( "Paper Feeder" ) ||
				category.equals( "Side paper feeder" ) ||
				category.equals( "Multi side tray" ) )
		{
			return true;
		}
			
		if ( category.equals( "Optional Cassette" ) ||
				category.equals( "Optional Cassette 2" ) ||
				category.equals( "Optional Cassette 3" ) ||
				category.equals( "Optional Cassette 4" ) ||
				category.equals( "Feeder 500" ) ||
				category.equals( "Feeder 3000" ) ||
				category.equals( "500-Sheet DF" ) ||
				category.equals( "Finisher 1000" ) ||
				category.equals( "Finisher 3000 Main" ) ||
				category.equals( "Finisher 3000 Middle" ) ||
				category.equals( "Finisher 3000/4000 Main" ) ||
				category.equals( "Finisher 4000 Main" ) ||
				category.equals( "Finisher sub" ) ||
				category.equals( "Bridge Unit" ) ||
				category.equals( "Mailbox" ) ||
				category.equals( "Booklet" ) ||
				category.equals( "Punch unit" ) )
		{
			return true;
		}
		else
			return false;
	
	}

	/**
	 * curVer, version and category are parallel ':' lists indexed by position. Where the category
	 * is an optional subunit and the device reported the not-found value, all three entries are
	 * blanked. vo's version and category are rewritten, and the trimmed device string is returned.
	 * The version and category lists must have at least as many entries as curVer.
	 */
	private String removeNotInstalledFirmware( FirmwareUpgradeValue vo, String curVer ) {
		
		String[] curVerArr = curVer.split( ":" );
        String[] verArr = vo.getVersion().split( ":" );
        String[] catArr = vo.getCategory().split( ":" );
        
        for ( int i = 0; i < curVerArr.length; i++ ) {
        	// One option is not installed. Proceed
        	if ( isOptionalSubunitFirmware( catArr[i] ) && isSelectedFirmwareNotInstalled( curVerArr[i] ) ) {
        		catArr[i] = "";
        		verArr[i] = "";
        		curVerArr[i] = "";        		
        	}
        }
        
        String curVersion = FmUtil.mkStringWith( curVerArr, ":" );
        String version    = FmUtil.mkStringWith( verArr, ":" );
        String category   = FmUtil.mkStringWith( catArr, ":" );
        
	    vo.setVersion( version );
	    vo.setCategory( category );

		return curVersion;
		
	}

	private boolean isSelectedFirmwareNotInstalled( String firmwareOnDevice ) {
	
		return firmwareOnDevice.equals( FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE );
		
	}

	
	// Reads the installed firmware versions of the given categories from the device
	public static String getFirmwaresOnDevice( FirmwareUpgradeValue vo, GalmerioPrinterVO kpv ) {
		
		String[] cat    = vo.getCategory().split( ":" );
		String[] verArr = vo.getVersion().split( ":" );
		StringBuilder curVer = new StringBuilder();
		DeviceController dc = null;
		String ver = null;
        StringBuilder excludedCategories = new StringBuilder(); // Optional cassettes found on the device

        final MOClassFactory mofactory = MOClassFactory.getInstance();
		try {
			dc = (DeviceController)mofactory.getController( kpv.getMoId() );
			
			try
			{
				// Stays 0 when DEV_MFPFIRMWARES fails or throws. In that case every category
				// containing "Optional Cassette" is reported as not found below.
				int countOptionalCassetteFirmware = 0;
				RequestResult reqresult = (RequestResult) dc.getProperty( DeviceProperty.DEV_MFPFIRMWARES, null );
				
				if ( !reqresult.isError() )
				{
					String mfpFirmwares = reqresult.getStringValue();
					
					// Count the optional cassette firmware codes
					int fromIndex = 0;
					int foundIndex = -1;
					do
					{
						// The search restarts just past each match, so matches never overlap. Each
						// match counts one installed cassette.
						foundIndex = mfpFirmwares.indexOf( FIRMWARE_CODE_OPTIONAL_CASSETTE, fromIndex );
						if ( foundIndex == -1 ) break;
						fromIndex = foundIndex + FIRMWARE_CODE_OPTIONAL_CASSETTE.length();

						countOptionalCassetteFirmware++;
						
					} while ( true );
					
				}

				// Example: two matches give "Optional Cassette 2:Optional Cassette 3:". "Optional
				// Cassette 4" is then absent from that list and reported not found, while plain
				// "Optional Cassette" is found inside it and queried.
				for ( int i = 0; i < countOptionalCassetteFirmware; i++ )
				{
					excludedCategories.append( "Optional Cassette" ).append( ' ' ).append( i + 2 ).append( ':' );
					
				} // Optional cassettes
				
			}
			catch ( DeviceControllerException devex )
			{
				LOG.error( "getFirmwaresOnDevice: DEV_MFPFIRMWARES " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() );
			}
			
			for ( int j = 0; j < cat.length; j++ ) {
				if ( ( cat[j].indexOf( "Optional Cassette" ) > -1 ) &&
						excludedCategories.indexOf( cat[j] ) == -1 )
				{
					ver = FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
				}
				else
					ver = getFirmwareOnDevice( kpv, cat[j], verArr[j] );
				
				LOG.info( "getFirmwaresOnDevice: [" + kpv.getIpAddress() + ", " + kpv.getMoId() + ", " + kpv.getBasedModelName() + "] " + cat[j] + ": " + ver );
				if ( curVer.length() != 0 ) {
					curVer.append( ":" ).append( ver );
					
				} else {
					curVer.append( ver );
				} // if ( curVer.length() != 0 )
				
			}
			
		} catch ( ConnectException ex ) {
			LOG.error( "getFirmwaresOnDevice: ConnectException: " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
		} catch ( UnknownHostException ex ) {
			LOG.error( "getFirmwaresOnDevice: UnknownHostException: " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
		} catch ( InvalidHostException ex ) {
			LOG.error( "getFirmwaresOnDevice: InvalidHostException: " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
		}			
		finally {
			mofactory.freeController( dc );
		}
		
		return curVer.toString();
		
	}

	/**
	 * Maps the category (case-insensitive) to one device property and copies the value onto the
	 * matching kpv setter. It opens its own controller for each call. A blank or null value, or
	 * any connection or controller exception, gives the not-found value instead.
	 */
	public static String getFirmwareOnDevice( GalmerioPrinterVO kpv, String cat, String fmVersionFromMasterFile ) {
		
	 	RequestResult reqresult = null;
		String ver = "";
	 	      
	 	final MOClassFactory mofactory = MOClassFactory.getInstance();
	 	DeviceController dc = null;
	 	
		try {	
			dc = (DeviceController)mofactory.getController( kpv.getMoId() );
			if ( cat.equalsIgnoreCase( "System" ) ) {
                reqresult = ( RequestResult )dc.getProperty( DeviceProperty.DEV_SYSTEMFIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setSystemFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Fax" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_FAXSYSTEMFIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setFaxSystemFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Network Interface" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_NICVERSION, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setNicVersion( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Scanner" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_SCANNERFIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setScanSystemFirmware( ver );
                }
            }else if ( cat.equalsIgnoreCase( "Panel" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_PANELFIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setPanelFirmware( ver );
                }
            }  else if ( cat.equalsIgnoreCase( "Engine" ) ) {
            	reqresult = ( RequestResult )dc.getProperty( DeviceProperty.DEV_ENGINEFIRMWARE, null );
				if (!reqresult.isError()) {
					ver=reqresult.getStringValue();
					kpv.setEngineVersion( ver );
				}
			} else if ( cat.equalsIgnoreCase( "Optional Language" ) ) {
				// The device returns all its firmware codes in one string. The entry that matches
				// this master version's 8-character prefix is picked out.
				reqresult = (RequestResult) dc.getProperty( DeviceProperty.DEV_MFPFIRMWARES, null );
				if (!reqresult.isError()) {
					String versions = reqresult.getStringValue(); // There may be multiple
					ver = getOptionalFMversion( fmVersionFromMasterFile, versions );
					kpv.setOptionalLangFirmare(ver);
				} 
			} else if ( cat.equalsIgnoreCase( "Product Line Platform" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_PRODUCT_LINE_PLATFORM_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setProductLinePlatformFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Extension Service Platform" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_EXTENSION_SERVICE_PLATFORM_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setExtensionServicePlatformFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Common Basic App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_COMMONBASICAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setCommonBasicAppFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "System Setting App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_SYSTEMSETTINGAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setSystemSetAppFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Copy App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_COPYAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setCopyAppFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Print App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_PRINTAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setPrintAppFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Maintenance App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_MAINTENACEAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setMaintenaceAppFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "Auth App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_AUTHAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setAuthAppFirmware( ver );
                }
			} else if ( cat.equalsIgnoreCase( "External Print App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_EXTERNAL_PRINTAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setExternalPrintAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Send App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_SENDAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setSendAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Box App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_BOXAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setBoxAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Fax App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_FAXAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setFaxAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Web Page App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_WEBPAGEAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setWebpageAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Service Cooperation App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_SERVICECOOPERATIONAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setServiceCooperationAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Panel Control App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_PANELCONTROLSYSTEM_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setPanelControlAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Home App" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_HOMEAPP_FIRMWARE, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setHomeAppFirmware( ver );
                }
            } else if ( cat.equalsIgnoreCase( "System" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_CONTROLLERFIRMWAREPKGVERSION, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setControllerpackage( ver );
                }
            } else if ( cat.equalsIgnoreCase( "Package version information" ) ) {
                reqresult = ( RequestResult ) dc.getProperty( DeviceProperty.DEV_PACKAGEVERSIONINFO, null );
                if ( !reqresult.isError() ) {
                    ver = reqresult.getStringValue();
                    kpv.setPackageinfofirmware( ver );
                }
			} else { // Others

			 	// Any category not named above is looked up in the combined firmware string by the
			 	// master version's code prefix (see getFMversion).
			 	reqresult = (RequestResult) dc.getProperty(DeviceProperty.DEV_MFPFIRMWARES,null);
				if (!reqresult.isError()) {
					String versions = reqresult.getStringValue(); // There may be multiple
					ver = getFMversion( fmVersionFromMasterFile, versions );
				}
			} // For unknown categories
			
			if ( ver == null || ver.length() == 0 ) // No firmware retrieved from
			// device, set to none
			{
				ver  = FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
			}
		} 
		catch ( DeviceControllerException de ) {
			LOG.error( "getFirmwareOnDevice() DeviceControllerException " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() + " Category: " + cat );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
		} 
		catch ( UnknownHostException ex ) {
			LOG.error( "getFirmwareOnDevice() UnknownHostException " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() + " Category: " + cat );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
			
		} 
		catch ( ConnectException ex ) {
			LOG.error( "getFirmwareOnDevice() ConnectException " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() + " Category: " + cat );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
			
		} 
		catch ( InvalidHostException ihe ) {
			LOG.error( "getFirmwareOnDevice() InvalidHostException " + kpv.getBasedModelName() + ":" + kpv.getMoId() + ":" + kpv.getIpAddress() + " Category: " + cat );
			return FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE;
			
		} 
		finally {
			mofactory.freeController( dc );
		}
		
		return ver;
	}

	/**
	 * Finds the first 8 characters of the master-file version in the device string and returns the
	 * 16 characters starting there, or null if not found. Example: a prefix found at index 10
	 * returns characters 10 to 25. The master version must have 8 or more characters, and the
	 * device string must have 16 from the match onward, or substring throws.
	 */
	private static String getOptionalFMversion( String fmVersionFromMasterFile, String versions ) {
		
		String result = null;
		String eightDigitCode = fmVersionFromMasterFile.substring( 0, 8 );
		int eightDigitIndex = versions.indexOf( eightDigitCode );

		if ( eightDigitIndex != -1 ) {
			result = versions.substring( eightDigitIndex, eightDigitIndex + 16 );
		}
		
		return result;
		
	}

	// Custom method to parse six or five digit firmware code, to compare if exists inside the Device MFPFirmwares string
	private static String getFMversion( String fmVersionFromMasterFile, String versions ) {
		
		String result = null;
		String sixDigitCode = fmVersionFromMasterFile.substring( 0, 6 );
		String fiveDigitCode = fmVersionFromMasterFile.substring( 0, 5 );
		int sixDigitIndex = versions.indexOf( sixDigitCode );
		int fiveDigitIndex = versions.indexOf( fiveDigitCode );
		
		if ( sixDigitIndex != -1 ) {
			result = versions.substring( sixDigitIndex, sixDigitIndex + 16 );
		}

		if ( result == null && fiveDigitIndex != -1 ) {
			result = versions.substring( fiveDigitIndex, fiveDigitIndex + 16 );
		}
		
		return result;
		
	}
		  
    /**
     * Group name used for every scheduled upgrade job; FIRMWARE_UPGRADE_JOB is the prefix of each
     * job and file name.
     */
    static String FIRMWARE_UPGRADE = "FirmwareUpgrade";
	static String FIRMWARE_UPGRADE_JOB = "UpgradeJob";		

	@Override
	public void scheduleUpgrade( FirmwareUpgradeValue vo, Date schedule ) {	    

		// Create job file name
		String jobName = FIRMWARE_UPGRADE_JOB + FmUtil.mkStringFromDate( schedule );
	    File dirJobConf = new File( FU_JOB_CONF_DIR );
	    if ( !dirJobConf.exists() ) {
	    	dirJobConf.mkdir();
	    }
	    String jobFileName = FU_JOB_CONF_DIR + jobName + ".txt";

	    // The job file holds the whole value, devices and communication properties. The scheduled
	    // job rebuilds the upgrade from this file alone.
	    String voStrings = getVoStringsFrom( vo );
		FmUtil.writeStringToFile( voStrings, jobFileName );

		HashMap<String, String> jobMap = new HashMap<String, String>();
		jobMap.put( "jobFileName", jobFileName );
	
		try {
			// Only the job file path is passed to FirmwareUpgradeJob. A scheduling failure is only
			// logged, and the job file stays on disk.
			scheduler.scheduleJob( jobName, FIRMWARE_UPGRADE, FirmwareUpgradeJob.class, jobMap, schedule, true );
			LOG.info( "FirmwareUpgrade is scheduled to run at " + schedule.toString() );	
		}
		catch( KMSchedulerException e ) {
			LOG.error( e.getMessage() );
		}
		
	}
	
	public void deleteJob( String jobId ) {
		LOG.info("Deleted scheduled job from db ...");
		try {
			// Failures are logged with their stack trace and not rethrown, so callers can't tell
			// whether the delete succeeded.
			scheduler.deleteJob( jobId );
		} catch ( KMSchedulerException e ) {
			LOG.error( "deleteJob() ID: " + jobId + ", Error: " + e.getMessage(), e );
		}
	}
	
	/**
	 * Joins three serialisations with "---": the value fields, then the device list, then the
	 * communication properties. A reader must split them in that order.
	 */
	private String getVoStringsFrom( FirmwareUpgradeValue vo ) {
		
	    String fuvString = vo.toString();
	    String kpvString = vo.mkStringWithDeviceList();
	    String cpvString = vo.mkStringWithCommProps();
	    
		return FmUtil.concatStringsWith( FmUtil.concatStringsWith( fuvString, kpvString, "---" ), cpvString, "---" );
		
	}

	/* This method is the main entry point for starting Firmware Upgrade.*/
	@Override
	public FirmwareUpgradeValue upgrade( FirmwareUpgradeValue vo, FULogFile fuLogFile ) {
	   
	    // For a URL, the master file lists the files that need to be downloaded to the server
	    LOG.info( "Starting Firmware Upgrade..." );
	    fuLogFile.info( "Starting Firmware Upgrade..." );    
	    markDevices( vo.getDeviceList(), "old" );
		byte[] data = null;	    

		if ( vo.getUrl() != null && vo.getUrl().length() > 0) {
			data = getBytesFromURL( vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );				
			// A URL is parsed again here because a scheduled job may call this without
			// getFirmwareInfo having run in this instance.
			vo = getFWInfo( data, vo );

			if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X) ) {		    

				vo.setFilename( vo.getUrl().substring( vo.getUrl().lastIndexOf( "/" ) + 1 ) );
				vo.setUrl( vo.getUrl().substring( 0, vo.getUrl().indexOf( vo.getFilename() ) - 1 ) );
				String serverFilePath = downloadFileFromURL( vo );
				// The local path replaces the file name, so the controller thread reads the
				// downloaded copy. Backslashes are turned into forward slashes next.
				vo.setFilename( serverFilePath );

				vo.setFilename( vo.getFilename().replace('\\', '/' ) );
			} else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)) {
				
				vo.setFilename( vo.getUrl().substring( vo.getUrl().lastIndexOf( "/" ) + 1 ) );
				vo.setUrl( vo.getUrl().substring(0, vo.getUrl().indexOf( vo.getFilename() ) - 1 ) );
				String serverFilePath = downloadFileFromURL( vo );
				vo.setFilename( serverFilePath );
				
				vo.setFilename( vo.getFilename().replace('\\', '/' ) );
				
			} else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)) {
				
				// Get the file names listed in the master file
				WiseCoreFiles wcFiles = getWCFileNames( vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );
				
				// Save the master file
				vo.setFilename( vo.getUrl().substring( vo.getUrl().lastIndexOf("/") + 1 ) );
				vo.setUrl( vo.getUrl().substring( 0, vo.getUrl().indexOf(vo.getFilename()) - 1 ) );
				String serverFilePath = downloadFileFromURL( vo );
				
				// Save five files				
				downloadFileFromURL( wcFiles.initRD, vo );
				downloadFileFromURL( wcFiles.boot, vo );
				downloadFileFromURL( wcFiles.kernel, vo );
				downloadFileFromURL( wcFiles.file1, vo );
				downloadFileFromURL( wcFiles.file2, vo );
				vo.setFilename( serverFilePath );

				vo.setFilename( vo.getFilename().replace('\\', '/' ) );
				
			} else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) {
				
				// Get the file names listed in the master file
				WiseCoreFiles wcFiles = getWCFileNames(vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );
				
				// Save the master file
				vo.setFilename( vo.getUrl().substring( vo.getUrl().lastIndexOf( "/" ) + 1 ) );
				vo.setUrl( vo.getUrl().substring( 0, vo.getUrl().indexOf( vo.getFilename() ) - 1 ) );
				String serverFilePath = downloadFileFromURL( vo );
				
				// Save the main hex file				
				downloadFileFromURL( wcFiles.faxFile, vo );
				vo.setFilename( serverFilePath );

				vo.setFilename( vo.getFilename().replace('\\', '/' ) );
				
			} else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE2)) {
				
				// Get master file name to download
				WiseCoreMasterFiles wcFiles = getWC2MasterFileNames( vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );
				
				// Save the master file
				vo.setFilename( vo.getUrl().substring( vo.getUrl().lastIndexOf("/") + 1 ) );
				vo.setUrl( vo.getUrl().substring( 0, vo.getUrl().indexOf( vo.getFilename() ) - 1 ) );
				String serverFilePath = downloadFileFromURL( vo );
				
				// Save the sub master files and the files they list
				if (wcFiles.ctrl != "") {
					// Download CTRL master file
					downloadFileFromURL( wcFiles.ctrl, vo );
					// Get Sub master file names
					WiseCoreFiles wcSubFiles = getWC2SubFileNames( wcFiles.ctrl, vo );
					// Download CTRL files
					if ( wcSubFiles.boot != "" ) {
						downloadFileFromURL( wcSubFiles.boot, vo );
					}
					if ( wcSubFiles.kernel != "" ) {
						downloadFileFromURL( wcSubFiles.kernel, vo );
					}
					if ( wcSubFiles.initRD != "" ) {
						downloadFileFromURL( wcSubFiles.initRD, vo );
					}
					if ( wcSubFiles.file1 != "" ) {
						downloadFileFromURL( wcSubFiles.file1, vo );
					}
					if ( wcSubFiles.file2 != "" ) {
						downloadFileFromURL( wcSubFiles.file2, vo );
					}
				}
				
				if ( wcFiles.engn != "" ) {
					// Download ENGN master file
					downloadFileFromURL( wcFiles.engn, vo );
					// Get Sub master file names
					WiseCoreFiles wcSubFiles = getWC2SubFileNames( wcFiles.engn, vo );
					// Download ENGN file
					if ( wcSubFiles.engn != "" ) {
						downloadFileFromURL( wcSubFiles.engn, vo );
					}
				}
				
				if ( wcFiles.scan != "" ) {
					// Download SCAN master file
					downloadFileFromURL( wcFiles.scan, vo );
					// Get Sub master file names
					WiseCoreFiles wcSubFiles = getWC2SubFileNames( wcFiles.scan, vo );
					// Download SCAN file
					if ( wcSubFiles.scan != "" ) {
						downloadFileFromURL( wcSubFiles.scan, vo );
					}
				}
				
				if ( wcFiles.panel != "" ) {
					// Download PANEL master file
					downloadFileFromURL( wcFiles.panel, vo );
					// Get Sub master file names
					WiseCoreFiles wcSubFiles = getWC2SubFileNames( wcFiles.panel, vo );
					// Download PANEL files
					if ( wcSubFiles.initRD != "" ) {
						downloadFileFromURL( wcSubFiles.initRD, vo );
					}
					if ( wcSubFiles.boot != "" ) {
						downloadFileFromURL( wcSubFiles.boot, vo );
					}
					if ( wcSubFiles.kernel != "" ) {
						downloadFileFromURL( wcSubFiles.kernel, vo );
					}
					if ( wcSubFiles.file1 != "" ) {
						downloadFileFromURL( wcSubFiles.file1, vo );
					}
					if ( wcSubFiles.file2 != "" ) {
						downloadFileFromURL( wcSubFiles.file2, vo );
					}
					if ( wcSubFiles.ubmp != "" ) {
						downloadFileFromURL( wcSubFiles.ubmp, vo );
					}
					if ( wcSubFiles.logo != "" ) {
						downloadFileFromURL( wcSubFiles.logo, vo );
					}
				}
				
				if ( wcFiles.fax != "" ) {
					// Download FAX master file
					downloadFileFromURL( wcFiles.fax, vo );
					// Get Sub master file names
					WiseCoreFiles wcSubFiles = getWC2SubFileNames( wcFiles.fax, vo );
					// Download FAX file
					if ( wcSubFiles.model != "" ) {
						downloadFileFromURL( wcSubFiles.model, vo );
					}
				}
				
				LOG.info( "." + serverFilePath.substring( 1, serverFilePath.lastIndexOf("/") + 1 ) + vo.getFilename() );
				vo.setFilename( serverFilePath );
				vo.setFilename( vo.getFilename().replace('\\', '/' ) );
				
			}
		}
				
		// Any earlier group is replaced, so isUpgrading and the related methods track only this
		// upgrade's controller.
		tg = new ThreadGroup( "FWUpg" );

	    ThreadController t = new ThreadController( tg, "FWUpgController", vo, fuLogFile );
	    t.start();
	    vo.setResult( 0 );
    	    
		return vo;
		
	}
	
	@Override
	public boolean isUpgrading() {
		Thread [] ctl = new Thread[4];
		int        ctnum = 0;
		boolean retVal = false;
		
		if ( tg != null && tg.activeCount() > 0 ) {
			ctnum = tg.enumerate(ctl);
			for ( int i=0; i < ctnum; i++) {
		    	String ct = ctl[i].getName();
		    	if ( ct.indexOf( "FWUpgController" ) != -1 ) {
		    		retVal = !(( ( ThreadController ) ctl[i] ).getUpgradeStatus().equals( "NotRunning" ));
		    		break;
		    	}
			}
		}

		return retVal;
	}
	
	@Override
	public String getUpgradeStatus() {
		Thread [] ctl = new Thread[4];
		int        ctnum = 0;
		
		if ( tg != null && tg.activeCount() >0 ) {
			ctnum = tg.enumerate(ctl);
			for ( int i=0; i < ctnum; i++) {
		    	String ct = ctl[i].getName();
		    	if ( ct.indexOf( "FWUpgController") != -1 ) {
		    		return ( ( ThreadController )ctl[i] ).getUpgradeStatus();
		    	}
			}
		}
		
		return "NotRunning";
		
	}
	
	@Override
	public void Cancel() {
		Thread [] ctl = new Thread[4];
		int        ctnum = 0;
		
		if ( tg == null ) return;
		
		ctnum = tg.enumerate( ctl );

		for ( int i=0; i < ctnum; i++) {
	    	String ct = ctl[i].getName();
	    	if ( ct.indexOf( "FWUpgController" ) != -1 ) {
				( ( ThreadController )ctl[i] ).cancelUpgrade();
				( ( ThreadController )ctl[i] ).getUpgradeStatus();
	    		break;
	    	}
		}

		return;
	}
	
	
	@Override
	public ArrayList<String> getRequiredFileNames( FirmwareUpgradeValue vo ) {
		
		WiseCoreFiles wcFiles = getWCFileNames( vo.getUrl(), vo.getAuthUserName(), vo.getAuthUserPassword() );
		ArrayList<String> reqFiles = new ArrayList<String>();
		if ( wcFiles.boot != null && wcFiles.boot.length() > 0 ) {
			reqFiles.add( wcFiles.boot );
		}
		if ( wcFiles.file1!= null && wcFiles.file1.length() > 0 ) {
			reqFiles.add( wcFiles.file1 );
		}
		if ( wcFiles.file2!= null && wcFiles.file2.length() > 0 ) {
			reqFiles.add( wcFiles.file2 );
		}
		if ( wcFiles.initRD!= null && wcFiles.initRD.length() > 0 ) {
			reqFiles.add( wcFiles.initRD );
		}
		if ( wcFiles.kernel!= null && wcFiles.kernel.length() > 0 ) {
			reqFiles.add( wcFiles.kernel );
		}
		if ( wcFiles.faxFile!= null && wcFiles.faxFile.length() > 0 ) {
			reqFiles.add( wcFiles.faxFile );
		}
		
		return reqFiles;
		
	}

	
	
	// Server downloading related utility methods
     public static URLConnection OpenURLConnection(String url, String sun, String spw) {
    	URLConnection conn=null;
    	 try {    		
 			String lurl=url.trim();
 			lurl = lurl.toLowerCase();
			URL u = new URL( url );
			conn = u.openConnection();
 			if ( lurl.startsWith( "https:" ) && conn instanceof HttpsURLConnection ) {
 				// Init with null arguments uses the JSSE default key managers, trust managers and
 				// random source.
 				SSLContext sslCont = SSLContext.getInstance("TLS");
 				sslCont.init( null, null, null );

 				SSLSocketFactory ssf = sslCont.getSocketFactory();
 				( ( HttpsURLConnection ) conn ).setSSLSocketFactory( ssf );
 			}
			// Pass the user name and password as basic authentication
	        if ( ( sun != null && sun.length() > 0) || (spw != null && spw.length() > 0 ) ) {
	        	String authString = sun +":"+ spw;
		        String encoded = base64Encode( authString );
		        String authMsg = "Basic " + encoded;
		        conn.setRequestProperty("Authorization", authMsg);

		        conn.setUseCaches(false);
		        conn.setDefaultUseCaches( false );
	        }

		} catch (NoSuchAlgorithmException nsae) {
			nsae.printStackTrace();
		} catch (KeyManagementException kme) {
			kme.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

    	return conn;
    }


    /**
     * Same as the three-argument form, with no credentials.
     */
    public static byte[] getBytesFromURL(String url) {
    	return getBytesFromURL(url, "", "");
    }


	/**
	 * Reads until at least 1024 bytes have been collected or the stream ends. The result can reach
	 * 2047 bytes: for example, reads of 600 and then 1024 return 1624. Any read failure returns
	 * the initial 1024 zero bytes.
	 */
	public static byte[] getBytesFromURL(String url, String suser, String spassword) {
		byte[] data = new byte[1024]; // default blank bytes
		InputStream in = null;
		try {
			// Opens the URL connection
			URLConnection c = OpenURLConnection(url, suser, spassword);
			// Retrieves the stream for the <url>.
			in = c.getInputStream();

			// read the beginning of the file
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] b = new byte[1024];
			int length = 0;
			while (length >= 0 && length < 1024) {
				int count = in.read(b, 0, 1024);
				if (count < 0) {
					break;
				} else {
					length += count;
					bos.write(b, 0, count);
				}
			}
			in.close();
			data = bos.toByteArray();

		} catch (FileNotFoundException fnf) {
			fnf.printStackTrace();
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException ignore) {
			}
		}

		return data;
	}

    /**
     * Returns the sign of device version minus file version. Any null argument, or an unknown
     * logic letter, gives -1. Logics A and C return the difference of the first field that
     * differs, and B and D return a compareToIgnoreCase value, so only the sign has meaning.
     */
    public static int compareFWVersion( String compLogic, String curVer, String fwVer, boolean isOptionalLang )
    {
        if ( compLogic == null || curVer == null || fwVer == null )
            return -1;

        // Negative: newer available, 0: same, positive: lower available
        int diff = -1;

        // Determine the versioning logic
        if ( compLogic.equalsIgnoreCase( "A" ) )
        {
            // Logic A needs "IB-2" in the device string and drops everything before it, then
            // everything up to "Ver ". " Beta" becomes a ".-2." field, so a beta version ranks
            // below a release field.
            if ( curVer.indexOf( "IB-2" ) < 0 ) return -1;

            int pos1 = 0;
            int pos2 = 0;

            
            // Set beta to simulated .-2. minor version
            curVer = curVer.substring( curVer.indexOf( "IB-2" ) );
            if ( curVer.indexOf( "Ver " ) >= 0 )
            {
            	curVer = curVer.substring( curVer.indexOf( "Ver " ) + "Ver ".length() );
            }
            curVer = curVer.replaceAll( " Beta", ".-2." );
            fwVer = fwVer.replaceAll( " Beta", ".-2." );
            
    		// Compare the dot-separated numeric parts from left to right
            while ( curVer != null && curVer.length() > 0 && fwVer != null && fwVer.length() > 0 )
            {
                pos1 = curVer.indexOf( '.' );
                pos2 = fwVer.indexOf( '.' );

                String num = "-0123456789";
                String cv = curVer.substring(0, pos1 >= 0 ? pos1 : curVer.length() );
                String fv = fwVer.substring( 0, pos2 >= 0 ? pos2 : fwVer.length() );

                for ( int i = 0; i < cv.length(); i++ )
                {
                    if ( num.indexOf( cv.charAt(i) ) < 0 )
                    {
                        cv = cv.substring( 0, i );
                        break;
                    }
                }
                for ( int i = 0; i < fv.length(); i++ )
                {
                    if ( num.indexOf( fv.charAt(i) ) < 0 )
                    {
                        fv = fv.substring( 0, i );
                        break;
                    }
                }

                int n1 = cv.length() > 0 ? Integer.parseInt( cv ) : -1;
                int n2 = fv.length() > 0 ? Integer.parseInt( fv ) : -1;

                diff = n1 - n2;
                if ( diff != 0 ) return diff;

                curVer = pos1 >= 0 ? curVer.substring( pos1 + 1 ) : "";
                fwVer  = pos2 >= 0 ? fwVer.substring( pos2 + 1 ) : "";
            }
        }
        else if ( compLogic.equalsIgnoreCase( "B" ) )
        {
            // Logic B needs at least 16 characters in both versions and compares fixed slices:
            // characters 9 to 11, then 13 to 15, then 4 to 7. Example: "AAA_1000.001.002" against
            // "AAA_1000.001.005" returns '2'-'5' = -3.
            if ( curVer.length() >= 16 && fwVer.length() >= 16 )
            {
                // Format: "XXX_XXXX.XXX.XXX"
                String curV1 = curVer.substring( 4, 8 );
                String curV2 = curVer.substring( 9, 12 );
                String curV3 = curVer.substring( 13, 16 );

                String fwV1 = fwVer.substring( 4, 8 );
                String fwV2 = fwVer.substring( 9, 12 );
                String fwV3 = fwVer.substring( 13, 16 );

                diff = curV2.compareToIgnoreCase( fwV2 );
                if ( diff != 0 ) return diff;
                diff = curV3.compareToIgnoreCase( fwV3 );
                if ( diff != 0 ) return diff;

                // 0st Major version is more like product code
                return curV1.compareToIgnoreCase( fwV1 );
            }
            else
                return -1;
        }
        else if ( compLogic.equalsIgnoreCase( "C" ) )
        {
            // Example: "PRESCRIBE 2.09.05" or "Prescribe ver2.09.04"
            curVer = curVer.trim();
            fwVer = fwVer.trim();

            if ( curVer.indexOf( "." ) >= 0 && curVer.indexOf( "." ) < curVer.length() - 1 )
            ;
            else
                return -1;

            if ( fwVer.indexOf( "." ) >= 0 && fwVer.indexOf( "." ) < fwVer.length() - 1 )
            ;
            else
                return -1;

            String cv = curVer.substring( curVer.indexOf( "." ) + 1 );
            String fv = fwVer.substring( fwVer.indexOf( "." ) + 1 );

            String num = "0123456789";

            int len = ( cv.length() > fv.length() ) ? cv.length() : fv.length();
            for ( int i = 0; i < len; i++ )
            {
                // Adjust num value
                // 2.3 vs 2.03
                // 2.0 vs 2
                int c = ( i >= cv.length() ) ? -2 : num.indexOf( cv.charAt(i) ) < 0 ? -1 : cv.charAt(i) - '0';
                int f = ( i >= fv.length() ) ? -2 : num.indexOf( fv.charAt(i) ) < 0 ? -1 : fv.charAt(i) - '0';
                diff = c - f;
                if ( diff != 0 )
                    break;
            }
        }
        else if ( compLogic.equalsIgnoreCase( "D" ) )
        {
			// Split the versions by ":" and compare each entry
			String[] cvArr = curVer.split(":");
			String[] fvArr = fwVer.split(":");
			String curV1, curV2, curV3;
			String fwV1, fwV2, fwV3;

			if (cvArr.length != fvArr.length) {
				return -1;
			}
			;

			diff = 0;
			int d = 0;
			for (int i = 0; i < cvArr.length; i++) {

				curV1 = cvArr[i].substring(4, 8); // category
				curV2 = cvArr[i].substring(9, 12);
				curV3 = cvArr[i].substring(13, 16);

				fwV1 = fvArr[i].substring(4, 8);
				fwV2 = fvArr[i].substring(9, 12);
				fwV3 = fvArr[i].substring(13, 16);

				// An X placeholder in the file entry sets the result to -1 before this entry is
				// compared, unless this is Optional Language. A later positive entry can still
				// replace it.
				if ((fwV1.contains("X") || fwV2.contains("X") || fwV3
						.contains("X")) && !isOptionalLang) {
					diff = -1;
				}

				curV2 = "0" + curV2.substring(1, curV2.length());
				fwV2 = "0" + fwV2.substring(1, fwV2.length());

				d = curV2.compareToIgnoreCase(fwV2);
				if (d == 0) {
					d = curV3.compareToIgnoreCase(fwV3);
				}
				if (d == 0) {
					d = curV1.compareToIgnoreCase(fwV1);
				}

				// The first nonzero entry sets the result. After that, only positive entries
				// replace it and negative ones are skipped. Example: entries giving -2 and then 3
				// return 3.
				if (d != 0) {
					if (diff != 0) {
						if (d <= 0)
							continue;
					}
					;
					diff = d;
				}
				;

			}

		}
        else
            return -1;

        return diff;
    }

	/** Get the firmware device information using the firmware file at the given path. */
	public FirmwareUpgradeValue getFWInfo( String fileName, FirmwareUpgradeValue vo ) {
		if ( vo == null ) vo = new FirmwareUpgradeValue();
	    byte[] data = null;

	    try {
	    	data = fileToByteArray( fileName );
	    } catch (FileNotFoundException e) {
	    	vo.setResult( -4 ); // file not found
	    	return vo;
	    } catch (SecurityException e) {
	    	vo.setResult( -5 ); // permission denied
	    	return vo;
	    } catch (IOException e) {
	    	vo.setResult( -8 ); // IO exception
	    	return vo;
	    }

	    return getFWInfo( data, vo );
	}

    // Reads the whole file as text if larger than 1024 bytes, otherwise into a 1024-byte buffer
    public byte[] fileToByteArray( String fileName ) throws IOException, FileNotFoundException, SecurityException 
    {
    	byte[] data = null;
        File file = new File( fileName );
        
        LOG.info( "fileToByteArray: Load Master file: " + fileName + " :: Length: " + file.length() );
        
        if ( file.length() > 1024 )
        {
			
        	char[] buffer = new char[1024];
        	FileInputStream fis;
			InputStreamReader isr;
			int n;
			Reader reader;
			Writer writer;
			fis = new FileInputStream( fileName );
			isr = new InputStreamReader( fis );
			writer = new StringWriter();
			
			try 
			{
			    reader = new BufferedReader( isr );
			    while ( ( n = reader.read( buffer )) != -1) {
			        writer.write( buffer, 0, n );
			    }
			} 
			finally 
			{
			    isr.close();
			    fis.close();
			}
			return writer.toString().getBytes();
			
        }
		else
        {
            data = new byte[1024];
            FileInputStream fis = new FileInputStream( fileName );
            fis.read( data );
            fis.close();
        }
        
        return data;
        
    }

	/**
	 * Parses the bytes into vo. For a WC4 network download file on its first pass, the companion
	 * package control file is parsed into the same vo. Example: file "/fw/DL_NWDL_A.txt" with
	 * extension "bin" gives "/fw/DL_PKG_CTRL_A.bin".
	 */
	public FirmwareUpgradeValue getFWInfo( byte[] data, FirmwareUpgradeValue vo ) {
		
		String hold = "";

		if ( vo == null ) {
			vo = new FirmwareUpgradeValue();
		}
		
		int count = data.length;

		if ( count >= 0 ) {
			vo = FirmwareFileParser.parseFirmwareFile( data, vo );
			
			// For WC4, also read the package control master file belonging to the network download file
			if ( vo.isWc4() && vo.getCount() == 0 ) {

				wc4location = vo.getFilename().replace("DL_NWDL", "DL_PKG_CTRL");
				String last_three_char_nwdl = wc4location.substring(wc4location.length() - 3);
				DLpkgfilename = wc4location.replace(last_three_char_nwdl, vo.getExtensionforwc4());
				
				// Set before the recursive call, so the nested getFWInfo sees a count of 1 and
				// does not recurse again.
				vo.setCount(1);				
				
				getFWInfo( DLpkgfilename, vo );
			}
			
		} else {
			
			vo.setResult( -4 );
			
		}
		
		return vo;
		
	}
    	
	// Download a single file  
    public String downloadFileFromURL( FirmwareUpgradeValue vo ) {
    	return downloadFileFromURL( vo.getFilename(), vo );
    }
    // Download a single file, by specifying a file name
    public String downloadFileFromURL( String fileName, FirmwareUpgradeValue vo ) {
		InputStream stream = null;
		String url = vo.getUrl();
		String subFolder = "";
		String modelFolder = vo.getModel().replaceAll( ", ", "_" );
		modelFolder = modelFolder.replace( ',', '_' );
		modelFolder = modelFolder.replace( '/', '_' );
		
		if ( vo.getVersion().length() > 0 ) {
			subFolder = vo.getVersion();
		}
		
    	url = url + "/" + fileName;
			
		try {
				
			// Opens the URL connection
			URLConnection connection = OpenURLConnection( url, vo.getAuthUserName(), vo.getAuthUserPassword() );
				
			// Get the input stream
			stream = connection.getInputStream();
			BufferedInputStream in = new BufferedInputStream( stream );
				
			String folderName = "";
			if ( vo.getFirmwareType().equals( FirmwareIdentifier.FIRMWARE_TYPE_IB2X ) ) {
				folderName = modelFolder;
			}
			else if ( vo.getFirmwareType().equals( FirmwareIdentifier.FIRMWARE_TYPE_ONECPU ) ) {
				folderName = modelFolder;
			}
			else if ( vo.getFirmwareType().equals( FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN ) ) {
				folderName = modelFolder + "/" + subFolder;
			}
			else if ( vo.getFirmwareType().equals( FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX ) ) {
				folderName = modelFolder + "/" + subFolder;
			}
			else if ( vo.getFirmwareType().equals( FirmwareIdentifier.FIRMWARE_TYPE_WISECORE2 ) ) {
				// Specifically use only the shortest matching model folder name
				String shortmodel = vo.getModel();
				if ( shortmodel.indexOf( ", " ) != -1 ) {
					shortmodel = shortmodel.substring( 0, shortmodel.indexOf( ", " ) );
				}
				modelFolder = shortmodel;
				// Specifically cut the sub folder name to 16 characters only
				subFolder = subFolder.substring( 0, 16 );
				folderName = modelFolder + "/" + subFolder;
			}
			
	        if ( vo.getRetainFile().equals( "YES" ) ) {
	        	folderName = FIRMWAREPATH + folderName;
	        }
	        else {
	        	folderName = FIRMWAREPATH + "Temp/" + folderName;
	        }
	        
			boolean exists=( new File( folderName ) ).exists();
			
			if ( exists ) {
				fileName = folderName + "/" + fileName;
			}
			else {
				// If the folder doesn't exist, create the required directory.
				File newDir = new File( folderName );
				newDir.mkdirs();
				fileName = newDir + "/" + fileName;
			}

			File file_loc = new File( fileName );
			FileOutputStream file = new FileOutputStream( file_loc );
				
			BufferedOutputStream out = new BufferedOutputStream( file );
			try {
				int i;
				// Copies byte by byte through the buffered streams. The output stream is closed
				// even when the copy fails.
				while ( ( i = in.read() ) != -1 )
					out.write( i );
				out.flush();
			} finally {
				out.close();
			}
			    out=null;
				
		} catch ( MalformedURLException mue ) {
			mue.printStackTrace();
		} catch ( IOException ioe ) {
			ioe.printStackTrace();
		} finally {
			try {
				// stream is null when the connection failed; the resulting exception is swallowed
				// here.
				stream.close();
			} catch ( Exception e ) {
			}

			stream = null;
		} // try-catch

		return fileName;
	}

    // Get the WiseCore upgrade file set from Master file
    public WiseCoreFiles getWCFileNames( String url, String suser, String spassword ) {
    	WiseCoreFiles wcFiles = new WiseCoreFiles();
    	    	
        InputStream is = null;
        DataInputStream dis;
        String s;

		try
		{
            // Opens the URL connection
            URLConnection conn = OpenURLConnection( url, suser, spassword );
            // Retrieves the stream for the <url>.
            is = conn.getInputStream();
            
            dis = new DataInputStream( new BufferedInputStream( is) );

            // DataInputStream.readLine turns each byte straight into a char, so names are treated
            // as single-byte text.
            while ( ( s = dis.readLine()) != null )
            {
            	if ( s.startsWith("INITRD") )
            	{
            		int i_begin = s.indexOf( "./" );
            		int i_end   = s.indexOf( ".bin" );
            		wcFiles.initRD = s.substring( i_begin + 2, i_end + 4 );
            	}
            	if ( s.startsWith("BOOT") )
            	{
            		int i_begin = s.indexOf( "./" );
            		int i_end   = s.indexOf( ".bin" );
            		wcFiles.boot = s.substring( i_begin + 2, i_end + 4 );
            	}
            	if ( s.startsWith("KERNEL") )
            	{
            		int i_begin = s.indexOf( "./" );
            		int i_end   = s.indexOf( ".kmmfp" );
            		wcFiles.kernel = s.substring( i_begin + 2, i_end + 6 );
            	}
            	if ( s.startsWith("FILE_PART1") )
            	{
            		int i_begin = s.indexOf( "./" );
            		int i_end   = s.indexOf( ".cramfs" );
            		wcFiles.file1 = s.substring( i_begin + 2, i_end + 7 );
            	}
            	if ( s.startsWith("FILE_PART2") )
            	{
            		int i_begin = s.indexOf( "./" );
            		int i_end   = s.indexOf( ".cramfs" );
            		wcFiles.file2 = s.substring( i_begin + 2, i_end + 7 );
            	}
                if ( s.startsWith("FAX_FILE") )
                {
                    int i_begin = s.indexOf( "./" );
                    int i_end   = s.indexOf( ".hex" );
                    wcFiles.faxFile = s.substring( i_begin + 2, i_end + 4 );
                }
            }

		}
		catch ( MalformedURLException mue )
        {
			mue.printStackTrace();
		}
		catch ( IOException ioe )
        {
			ioe.printStackTrace();
		}
		finally
		{
			try
            {
				if ( is != null ) is.close();
			}
			catch ( IOException ignore )
            {
			}
		} // finally
		
		return wcFiles;

    }

    // Get the WiseCore upgrade master file set from Master file
    public WiseCoreMasterFiles getWC2MasterFileNames( String url, String suser, String spassword ) {
    	WiseCoreMasterFiles wcFiles = new WiseCoreMasterFiles();
    	    	
        InputStream is = null;
        DataInputStream dis;
        String s;

		try
		{
            // Opens the URL connection
            URLConnection conn = OpenURLConnection( url, suser, spassword );
            // Retrieves the stream for the <url>.
            is = conn.getInputStream();
            
            dis = new DataInputStream( new BufferedInputStream( is) );

            while ( ( s = dis.readLine()) != null )
            {
            	if ( s.startsWith("CTRL") )
            	{
            		int i_begin = s.indexOf( "DL" );
            		int i_end   = s.indexOf( "." );
            		wcFiles.ctrl = s.substring( i_begin, i_end + 4 );
            	}
                if ( s.startsWith("ENGN") )
                {
                    int i_begin = s.indexOf( "DL" );
                    int i_end   = s.indexOf( "." );
                    wcFiles.engn = s.substring( i_begin, i_end + 4 );
                }
                if ( s.startsWith("SCAN") )
                {
                    int i_begin = s.indexOf( "DL" );
                    int i_end   = s.indexOf( "." );
                    wcFiles.scan = s.substring( i_begin, i_end + 4 );
                }
                if ( s.startsWith("PANL") )
                {
                    int i_begin = s.indexOf( "DL" );
                    int i_end   = s.indexOf( "." );
                    wcFiles.panel = s.substring( i_begin, i_end + 4 );
                }
                if ( s.startsWith("FAX") )
                {
                    int i_begin = s.indexOf( "DL" );
                    int i_end   = s.indexOf( "." );
                    wcFiles.fax = s.substring( i_begin, i_end + 4 );
                }
            }

		}
		catch ( MalformedURLException mue )
        {
			mue.printStackTrace();
		}
		catch ( IOException ioe )
        {
			ioe.printStackTrace();
		}
		finally
		{
			try
            {
				if ( is != null ) is.close();
			}
			catch ( IOException ignore )
            {
			}
		} // finally
		
		return wcFiles;
    }
    
    // Get the WiseCore2 sub master file set from Master file
    public WiseCoreFiles getWC2SubFileNames( String fileName, FirmwareUpgradeValue vo ) {
    	WiseCoreFiles wcFiles = new WiseCoreFiles();
    	String modelFolder = vo.getModel();
		String s;
		BufferedReader reader = null;

		try
    	{
    		// Get the shortest matching model folder name
			if ( modelFolder.indexOf( ", " ) != -1 )
				modelFolder = modelFolder.substring( 0, modelFolder.indexOf( ", " ) );
    		
    		String subFolder = "";
    		String folderName = "";

    		if ( !vo.getVersion().equals( "" ) ) {
    			subFolder = vo.getVersion();
    			// Cut the sub folder name to 16 characters only
    			subFolder = subFolder.substring(0, 16);
    			folderName = modelFolder + "/" + subFolder;
    		}
    		else
    			folderName = modelFolder;
    		
    		// Get it only from local downloaded master folder
    		if ( vo.getRetainFile().equals( "YES" ) )
    			folderName = FIRMWAREPATH + folderName;
    		else
    			folderName = FIRMWAREPATH + "Temp/" + folderName;
    		
			fileName = folderName + "/" + fileName;
			LOG.info("getWC2SubFileNames fileName = " + fileName);
    		reader = new BufferedReader( new FileReader( fileName ) );
    		
            while ( ( s = reader.readLine() ) != null )
            {
            	if ( s.startsWith("INITRD") )
            	{
            		char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
            			i_begin = s.indexOf( tab = ' ' );
            			// A key line with neither a tab nor a space ends the parse: the names
            			// found so far are returned and the rest of the file is skipped.
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
            		for ( i = 0, i_begin = i_begin + 0;
            			  s.charAt( i_begin + i ) == tab; i++ );
            		i_end   = s.indexOf( "." );
            		int j;
            		// The name must be followed by the delimiter; if it runs to the end of the
            		// line, charAt throws.
            		for ( j = 0, i_end = i_end + 0;
              			  s.charAt( i_end + j ) != tab; j++ );
            		wcFiles.initRD = s.substring( i_begin + i, i_end + j );
            		LOG.info("getWC2SubFileNames wcFiles.initRD = " + wcFiles.initRD);
            	}
            	if ( s.startsWith("BOOT") )
            	{
            		char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
            			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
            		for ( i = 0, i_begin = i_begin + 0;
          					s.charAt( i_begin + i ) == tab; i++ );
            		i_end = s.indexOf( "." );
            		int j;
            		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
            		wcFiles.boot = s.substring( i_begin + i, i_end + j );
            		LOG.info("getWC2SubFileNames wcFiles.boot = " + wcFiles.boot);
            	}
            	if ( s.startsWith("KERNEL") )
            	{
            		char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
            			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.kernel = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.kernel = " + wcFiles.kernel);
            	}
            	if ( s.startsWith("FILE_PART1") )
            	{
            		char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
            			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.file1 = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.file1 = " + wcFiles.file1);
            	}
            	if ( s.startsWith("FILE_PART2") )
            	{
            		char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
             			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.file2 = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.file2 = " + wcFiles.file2);
            	}
                if ( s.startsWith("ENGN") )
                {
                    char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
             			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.engn = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.engn = " + wcFiles.engn);
                }
                if ( s.startsWith("SCAN") )
                {
                    char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
             			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.scan = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.scan = " + wcFiles.scan);
                }
                if ( s.startsWith("UBMP") )
                {
                    char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
             			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.ubmp = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.ubmp = " + wcFiles.ubmp);
                }
                if ( s.startsWith("LOGO") )
                {
                    char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
            			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.logo = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.logo = " + wcFiles.logo);
                }
                if ( s.startsWith("MODEL") )
                {
                    char tab;
            		int i_begin = s.indexOf( tab = '\t' );
            		if ( i_begin == -1 ) // try space delimiter
            		{
            			i_begin = s.indexOf( tab = ' ' );
            			if ( i_begin == -1 ) // ignore line
            				return wcFiles;
            		}
            		
            		int i, i_end;
               		for ( i = 0, i_begin = i_begin + 0;
              					s.charAt( i_begin + i ) == tab; i++ );
               		i_end = s.indexOf( "." );
               		int j;
               		for ( j = 0, i_end = i_end + 0;
               			  s.charAt( i_end + j ) != tab; j++ );
               		wcFiles.model = s.substring( i_begin + i, i_end + j );
               		LOG.info("getWC2SubFileNames wcFiles.model = " + wcFiles.model);
                }
            }
            reader.close();
            reader = null;
    	}
    	catch ( FileNotFoundException e )
    	{
    		LOG.error( "getWC2SubFileNames: " + e.getMessage(), e );
    	}
    	catch ( IOException ioe )
        {
    		LOG.error( "getWC2SubFileNames: " + ioe.getMessage(), ioe );
    	}
    	finally
    	{
    		try
    		{
    			if ( reader != null ) reader.close();
    		}
    		catch ( IOException ignore )
    		{
    		}
    	}
    	
    	return wcFiles;
    }

    @Override
    public ArrayList getFileList( String filePath, String ext )
	{
		// The file browser helper is created on first use and shared by the three browsing
		// methods.
		if (fbs == null)
			fbs = new FileBrowserService();
		
		return fbs.getFileList( filePath, ext );
	}
    
    @Override
    public ArrayList getDirList( String filePath )
	{
		if (fbs == null)
			fbs = new FileBrowserService();

		return fbs.getDirList( filePath );
	}
    
    @Override
    public String getParentDir( String filePath )
	{
		if (fbs == null)
			fbs = new FileBrowserService();

		return fbs.getParentDir( filePath );
	}
    
	/**
	 * For each device with a managed-object id, a fresh DEVICE accessor writes markValue into
	 * DB_ISNEWDEVICE and saves it. upgrade passes "old".
	 */
	private void markDevices( Collection deviceList, String markValue ) {
		
		final MOClassFactory mofactory = MOClassFactory.getInstance();
        DeviceAccessor accessorSet = null;		
        String moid = null;
		GalmerioPrinterVO kpvo = null;
		
		for ( Iterator< ? > it = deviceList.iterator(); it.hasNext(); ) {   
			kpvo = ( GalmerioPrinterVO )it.next();
			moid = kpvo.getMoId();

			if ( mofactory != null && moid != null ) {
				accessorSet = ( DeviceAccessor )mofactory.getAccessor( "DEVICE", null );
				accessorSet.setProperty( MOProperty.MO_ID, null, moid );
				accessorSet.setProperty( DeviceProperty.DB_ISNEWDEVICE, null, markValue );
				accessorSet.updateObject();
				mofactory.freeAccessor( accessorSet ); 
			}			
		} // for ( Iterator< ? > it = deviceList.iterator(); it.hasNext(); )
		
	}

	/**
	 * Encodes the string's bytes in the platform charset and reads the encoder output back as
	 * text. Write errors are logged, and whatever was written is returned.
	 */
	public static String base64Encode( String s ) {

		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		Base64Encoder out = new Base64Encoder( bOut );
		String result = "";
		
		try {
			out.write( s.getBytes() );
			out.flush();
		} catch ( IOException e ) {
			LOG.error( "base64Encode: " + e.getMessage() );
		} catch ( Exception ex ) {
			LOG.error( "base64Encode: " + ex.getMessage(), ex );
		} finally {
			try {
				out.close();
			} catch ( IOException ignore ) {
			}
		} // try-catch

		result = bOut.toString();
		
		try {
			bOut.close();
		} catch ( IOException ignore ) {
		}

		bOut = null;
		return result;
	}

	/**
	 * Throws on null; callers that may pass null should check isNull first.
	 */
	public static boolean isEmpty( String s ) {
		
		return s.length() == 0;

	}

	public static boolean isNull( String s ) {
		
		return s == null;

	}

	/**
	 * Each of these lookups reads one attribute of the Firmware entry stored under the code in
	 * Firmwares.FIRMWARES_MAP. An unknown code gives "".
	 */
	public static String getFuModelListByFirmwareCode( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return firmware.getModelNames();
	    }
	    
	    return "";

	}
	
	public static String getFuFirmwareType( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return firmware.getType();
	    }
	    
	    return "";

	}

	public static String getFuFirmwareCategory( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return firmware.getCategory();
	    }
	    
	    return "";

	}
	
	public static String getFuFirmwareVersionType( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return firmware.getCompLogic();
	    }
	    
	    return "";

	}
	
	public static String getFuResetVersion( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return firmware.getResetVersion();
	    }
	    
	    return "";

	}

	/**
	 * Returns "true" or "false" depending on whether the entry's optional field is non-empty, or
	 * "" for an unknown code.
	 */
	public static String getFuFirmwareIsOptional( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return !FmUtil.isNullOrEmpty( firmware.getOptional() ) ? "true" : "false";
	    }

	    return "";
	    
	}

	public static String getFuFirmwareCertificate( String key ) {

	    Firmware firmware = Firmwares.FIRMWARES_MAP.get( key );

	    if ( firmware != null ) {
	    	return firmware.getCertificates();
	    }

	    return "";
	    
	}

	/**
	 * Other methods add file names straight onto this path, so it must end with a separator.
	 */
	public void setFirmwarePath(String firmwarePath) {
		this.firmwarePath = firmwarePath;
	}

	public String getFirmwarePath() {
		LOG.info("getFirmwarePath " + firmwarePath);
		return firmwarePath;
	}
		
	/**
	 * One master, certificate and signature name triple, each relative to firmwarePath. The
	 * certificate or signature name may be NOT_FOUND.
	 */
	public static class ValidationFile {

		private String masterFile;
		private String certificateFile;
		private String signatureFile;
		/**
		 * @return the masterFile
		 */
		public String getMasterFile() {
			return masterFile;
		}
		/**
		 * @param masterFile the masterFile to set
		 */
		public void setMasterFile(String masterFile) {
			this.masterFile = masterFile;
		}
		/**
		 * @return the certificateFile
		 */
		public String getCertificateFile() {
			return certificateFile;
		}
		/**
		 * @param certificateFile the certificateFile to set
		 */
		public void setCertificateFile(String certificateFile) {
			this.certificateFile = certificateFile;
		}
		/**
		 * @return the signatureFile
		 */
		public String getSignatureFile() {
			return signatureFile;
		}
		/**
		 * @param signatureFile the signatureFile to set
		 */
		public void setSignatureFile(String signatureFile) {
			this.signatureFile = signatureFile;
		}
		
		
	}
	/**
	 * Cleared by each verifyFuSignature call and filled by ValidationCheck, one entry per master
	 * file listed.
	 */
	List < ValidationFile> files;

	@Override
	public int verifyFuSignature( String moid, String filename, FirmwareUpgradeValue vo, String path )
	{
		try
		{
			int result = 0;
			files = new ArrayList < ValidationFile>();
			String verificationInfo = "";
			setFirmwarePath(path);
			getValidationFile(filename, vo); 

			if (vo.isWc4()) {

				String extension = "";

				// pkg must have been set by the getValidationFile call above; if it is null, the
				// NullPointerException is caught below and -15 is returned.
				if(pkg.length() != 0 && pkg.length() >= 3){
					extension = pkg.substring(pkg.length() - 3);
				}

				// Swaps the file's last three characters for the package control extension, then
				// renames DL_NWDL to DL_PKG_CTRL. This adds the package control master's entries
				// to files.
				filename = filename.substring(0, filename.length() - 3) + extension;

				getValidationFile(filename.replace("DL_NWDL", "DL_PKG_CTRL"), vo);
			}
			for (ValidationFile file : files) {

				if (file.getCertificateFile().equals(NOT_FOUND)) {
					return -14;
				} else if (file.getSignatureFile().equals(NOT_FOUND)) {
					return -15;
				} else {

					LOG.info("verifyFuSignature before verifySignature");

					String certificateVerificationInfo = "";
					try
					{
						// The agent checks the certificate under firmwarePath first. On any
						// failure, the certificate files are sent to the agent and the check is
						// retried at the agent's repository path. A failure on the retry goes to
						// the outer catch and gives -15.
						certificateVerificationInfo = AgentClientFactory
							.getCachedClient( moid )
							.getFirmwareUpgradeDispatcher()
							.verifySignature( getFirmwarePath() + file.getCertificateFile() );
					}
					catch (Exception e)
					{
						transferCertFilesToAgent(vo);
						certificateVerificationInfo = AgentClientFactory
						.getCachedClient( moid )
						.getFirmwareUpgradeDispatcher()
						.verifySignature( "C:\\ProgramData\\KNV\\firmwares\\repository\\" + file.getCertificateFile() );
					}

					verificationInfo += certificateVerificationInfo + ":";
					
					if ( certificateVerificationInfo.equals( "not_verified" ) ) {
						return -13;
					} else {
						// The local check verifies the signature over every file the master lists,
						// using the certificate's public key.
						if (!checkSignatureForFirmwareFiles( getFirmwarePath() + file.getCertificateFile(),
								getFirmwarePath() + file.getSignatureFile(),
								getFirmwarePath() + file.getMasterFile() )) {
							return -15;
						}
						LOG.info("verifyFuSignature: Result " + result);
					}

				}

			}
			verificationInfo = verificationInfo.substring( 0, verificationInfo.length() - 1 );
			vo.setVerificationInfo( verificationInfo );
			return result;
		}
		catch(NullPointerException ex)
		{
			LOG.info("verifyFuSignature NullPointerException: " + ex.getMessage(), ex);
			return -15;
		}
		catch(Exception e)
		{
			LOG.info("verifyFuSignature Exception: " + e.getMessage(), e);
			return -15;
		}
	}

	/**
	 * Uses the first device's managed-object id, so the device list must not be empty. The
	 * download URL is the firmware servlet address plus the firmwares subpath of the file's parent
	 * folder. Failures come back as a message string and are not thrown.
	 */
	private String transferCertFilesToAgent( FirmwareUpgradeValue vo ) {

		String fmFileFQN = vo.getFilename();
		LOG.info( "transferFmFilesToAgent: Started transfer FW files to agent. FQN: " + fmFileFQN );

		Vector dlist = ( Vector ) vo.getDeviceList();
		String moid = ( ( GalmerioPrinterVO )dlist.get( 0 ) ).getMoId();
		FileBrowserService fbs = new FileBrowserService();
		String fmFileParentDir = fbs.getParentDir( fmFileFQN );
		String url = FmUtil.getKMNAfmServletAddr()
				+ FmUtil.getFirmwaresSubPath( fmFileParentDir );
		LOG.info( "transferCertFilesToAgent: URL: " + url );
		String certFiles = fbs.getCertFiles( fmFileParentDir );
		LOG.info( "transferCertFilesToAgent: Files: " + certFiles );

		try
		{
		    AgentClientFactory
		    	.getCachedClient( moid )
		    	.getFirmwareUpgradeDispatcher()
		    	.downloadCertFiles( certFiles, url );
		    
		    LOG.info( "transferCertFilesToAgent: Finished transfer FW files to agent" );
		    return "OK";
		}
		catch ( ConnectException ex ) {
			LOG.error( "transferCertFilesToAgent: Load FirmwareUpgradeDispatcher error: Agent Connection error" );
			return "Agent Connection error";
		}
		catch ( Exception ex )
		{
		    LOG.error( "transferCertFilesToAgent: " + ex.getMessage(), ex);
		    return "Error " + ex.getMessage() + '\n' + ex;
			
		}
		
	}

	private void getValidationFile(String filename, FirmwareUpgradeValue vo) {
		ValidationCheck(filename, vo);
	}
	
	/**
	 * For each network download entry, the category is the text before its first dot. An entry is
	 * skipped when it is a PKG_CTRL file listed by a DL_NWDL master, or when a certificate mapping
	 * exists for its category and covers none of the models. Other entries are added with master
	 * name "DL_" plus the entry.
	 */
	private void ValidationCheck(String filename, FirmwareUpgradeValue vo) {
		LOG.info("getValidationFile: filename = " + filename);
		List<String> list = null;
		try {
			list = getListOfFilesFromMasterFile( filename, true );
			for (String file : list) {
				String[] firmcat = file.split("\\.");
				// Skip the package control file of a network download file and files whose certificate does not apply to the models
				if ((file.contains("PKG_CTRL") && filename.contains("DL_NWDL"))
						|| (vo.getCertificate() != null
						&& vo.getCertificate().containsKey(firmcat[0])
						&& checkModelMatch(vo.getModel(),
								vo.getCertificate().get(firmcat[0]).toString()))){
					continue;
				} 
				String master = "DL_" + file;
				ValidationFile validationFile = getCertandSignature(getFirmwarePath(), firmcat[0], master);
				files.add(validationFile);
				
			} 
		} catch(Exception e) {
			LOG.info( "getValidationFile Error: " + e.getCause().toString() );
			LOG.info( "getValidationFile Error: " + e.getMessage() );
		}

	}
	
	/**
	 * Returns false once any comma-separated model, trimmed, occurs in the certificate's model
	 * text. Returns true only when none of them does, which makes ValidationCheck skip the entry.
	 */
	private boolean checkModelMatch(String modeltoUpgrade, String modelCertificates) {
		String[] models = modeltoUpgrade.split(",");
		for (String modelName : models) {
			if (modelCertificates.contains(modelName.trim())) {
				return false;
			}
	
		}
		return true;
	}

	/**
	 * Scans the plain files in path. The certificate is a *_cert.pem whose name contains the
	 * category, and the signature is a *_sign.bin that does. When several match, the last in
	 * listFiles order wins, and that order is not specified. devel_cert.pem is used only when no
	 * category certificate was found. listFiles returns null for a path that isn't a directory.
	 */
	private ValidationFile getCertandSignature(String path, 
			String firmcat, String master) {
		LOG.info("getCertandSignature: path = "+ path + ", firmcat = " + firmcat);
		ValidationFile response = new ValidationFile();
		 String certificate =  NOT_FOUND;
		 String signature = NOT_FOUND;
		 int flag=0;
		 
		 File folder = new File(path);
		 File[] listOfFiles = folder.listFiles();
		 
		 for (int i = 0; i < listOfFiles.length; i++) {
			 if (listOfFiles[i].isFile()) {
				 if ((listOfFiles[i].getName().endsWith("_cert.pem")) 
						 && (listOfFiles[i].getName().contains(firmcat))) {
					 certificate = listOfFiles[i].getName();
				 } else if (listOfFiles[i].getName().endsWith("_cert.pem")
						 && (listOfFiles[i].getName().equals(DEVELOPER_CERTIFICATE))) {
					 flag++;
				 }
				 if (listOfFiles[i].getName().endsWith("_sign.bin")
						 && listOfFiles[i].getName().contains(firmcat)) {
					 signature = listOfFiles[i].getName();
					 
				 	 }
			 	 }
			 }
			 if (flag != 0 && certificate.equalsIgnoreCase(NOT_FOUND)) {
			 certificate = DEVELOPER_CERTIFICATE;
			 }
		 LOG.info("getCertandSignature: certificate = " + certificate + ", signature = " + signature + ", master = " + master);
			 response.setCertificateFile( certificate );
			 response.setSignatureFile( signature );
			 response.setMasterFile( master );
			 return response;
		 }

	/**
	 * Uses the first certificate in the file. Any exception leaves the result false, and the
	 * return in finally also swallows exceptions that nothing catches.
	 */
	private boolean checkSignatureForFirmwareFiles (String cert, 
			String sign, String master) {
		byte[] sigBytes = new byte[1024];
		boolean res = false;
		try{

			Collection<X509Certificate> certificatesCollectionFromFile = getCertificatesFromFile( cert );
			X509Certificate certificate = certificatesCollectionFromFile.iterator().next();
			
			sigBytes = getSignatureFromFile(sign);
			res = verifySignature(master, certificate, sigBytes);
			
		} catch (FileNotFoundException e) {
			LOG.info("checkSignatureForFirmwareFiles FileNotFoundException: " + e.getMessage());
		} catch (Exception ex) {
			LOG.info("checkSignatureForFirmwareFiles Exception: " + ex.getMessage());
		} finally{
			return res;
		}
	}

	/**
	 * Reads the whole file with a single read into an array of the file's length. A missing file
	 * has length 0, so an empty array comes back; the literal "" itself gives null.
	 */
	private byte[] getSignatureFromFile(String sign) throws FileNotFoundException {
		byte[] sigBytes = null;
		if (sign == ""){
			return sigBytes;
		}
		File file = new File(sign);
		sigBytes = new byte[(int) file.length()];
		try {
			FileInputStream fis = new FileInputStream(file);
			fis.read(sigBytes);
			fis.close();
		} catch (FileNotFoundException e) {
			LOG.info(e.getStackTrace());
			LOG.info( "getSignatureFromFile Error: " + e.getMessage() );
		}finally{
			return sigBytes;
		}
	}
	
	/**
	 * Adding BouncyCastle again has no effect once it is installed. The digest covers the contents
	 * of every file the master lists, in listed order, each read from firmwarePath plus its name.
	 * The certificate key must be RSA, or the cast throws before the try.
	 */
	private boolean verifySignature (String masterFileName, X509Certificate certificate, 
			byte[] signature){
		  Security.addProvider(new BouncyCastleProvider());
		  boolean isValid = false;
		  RSAPublicKey pub = (RSAPublicKey) certificate.getPublicKey();
		  try{
			  Signature verifier = Signature.getInstance("SHA256withRSA");
			  verifier.initVerify(pub);
			  for (String filename : getListOfFilesFromMasterFile(masterFileName, false)) {
				  verifier.update(Files.readAllBytes(new File(getFirmwarePath() + filename).toPath()));
			  }
			  isValid = verifier.verify(signature);
		  } catch (Exception e) {
			  LOG.info("verifySignature Error1: " + e.getCause().toString());
			  LOG.info("verifySignature Error2: " + e.getMessage());
			  LOG.info("verifySignature Error3: " + e.getStackTrace().toString());
		  }
		return isValid;
		
	}

    /**
     * Lines are non-empty runs split on CR or LF, and fields are split on whitespace. Only lines
     * after the first line whose first field is "this" (in any case) add their second field; the
     * marker line itself is skipped because the flag is checked before it is set. A later line
     * with fewer than two fields throws, and the list gathered so far is returned.
     */
    private List<String> getListOfFilesFromMasterFile(String masterFileName, boolean isNWDL) {
    	
        List<String> list = null;
        
        LOG.info( "masterFileName: " + masterFileName + ", isNWDL: " + isNWDL);
        
        if ( masterFileName == "" ) return list;
        
        File file = new File( masterFileName );
        byte[] masterBytes = new byte[(int) file.length()];
        list = new ArrayList<String>();

        LOG.info("getListOfFilesFromMasterFile");
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(masterBytes);
            fis.close();
            
            String str = new String (masterBytes, "UTF-8");
            String verrLines[] = str.split("[\\r\\n]+");
            boolean flag = false;
            for (String line : verrLines) {
				String[] fields = line.split("\\s+");
				if (flag) {
					LOG.info("filename: " + fields[1]);
					// For network downloads, only names containing "DL" are kept, and the "DL_"
					// prefix is cut off. Example: "DL_CTRL_A.txt" gives "CTRL_A.txt", and
					// "DL_X_STDAPP_B.txt" keeps its fourth part too, giving "X_STDAPP_B.txt".
					if (isNWDL) {
						if (fields[1].indexOf("DL") == -1) {
							continue;
						}
						String[] parts = fields[1].split("_");
						String masterFile = parts[1];
						if (parts.length > 2) {
							masterFile += "_" + parts[2];
							
							if (parts[2].contains("STDAPP")) {
								masterFile += "_" + parts[3];
							}
						}
						LOG.info("getListOfFilesFromMasterFile: " + masterFile);
						if (masterFile.contains("PKG_CTRL")) {
							pkg = masterFile;
						}
						list.add(masterFile);
					} else {
						list.add(fields[1]);
					}
	        		
	        	} 
				if (fields[0].toLowerCase().equals("this")) {
					flag = true;
				}
        	
        	}
        } catch (FileNotFoundException e) {
        	LOG.info("getListOfFilesFromMasterFile FileNotFoundException: " + e.getMessage());
        	LOG.info("getListOfFilesFromMasterFile Master file : " + masterFileName + " does not exist");
        } catch (Exception ex) {
			LOG.info("getListOfFilesFromMasterFile Exception: " + ex.getMessage());
		}
		
		return list;
    }

	/**
	 * Returns every X.509 certificate in the file. Any failure is rethrown as a plain Exception
	 * that names the file.
	 */
	private Collection<X509Certificate> getCertificatesFromFile(String filename) throws Exception{
		
		try {
	        FileInputStream fis = new FileInputStream(filename);
	        CertificateFactory cf = CertificateFactory.getInstance("X.509");
	        Collection<X509Certificate> certificates = (Collection<X509Certificate>) cf.generateCertificates(fis);
	        fis.close();
	        
	        return certificates;
		} catch (Exception e) {
			throw new Exception( "The " + filename + " file format is not correct!" );
		}
		
	}
	
   }
