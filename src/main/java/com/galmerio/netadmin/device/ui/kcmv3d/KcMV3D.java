package com.galmerio.netadmin.device.ui.kcmv3d;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Interface class to originally developed native C++ KcMV3D SDK (JNI)
 */
public class KcMV3D {
	
	//	Bitmap Mode および、データ指定モード
	public static int KCMV3D_BMPMODE_ID			=	0x0FFF0001;
	
    
	//	ベンダ、モデル
	public static int KCMV3D_VENDER_GALMERIO		=	1;
	public static int KCMV3D_VENDER_KYOCERAMITA	=	2;
	public static int KCMV3D_VENDER_HP			=	3;
	public static int KCMV3D_VENDER_LEXMARK		=	4;
	public static int KCMV3D_VENDER_TEKTRONIX	=	5;
	public static int KCMV3D_VENDER_IBM			=	6;
	public static int KCMV3D_VENDER_CANON		=	7;
	public static int KCMV3D_VENDER_EPSON		=	8;
	public static int KCMV3D_VENDER_BROTHER		=	9;
	public static int KCMV3D_VENDER_UNKNOWN		=	0;


	//  3D Animation オプション（idle mode）
	public static int KCMV3D_IDLE_STILL			=	0x0010;
	public static int KCMV3D_IDLE_ROTATE		=	0x0020;
	public static int KCMV3D_IDLE_RANDOM		=	0x0040;

	public static int KCMV3D_ALERT_ANIMATION	=	1;
	public static int KCMV3D_ALERT_STILL		=	2;
	public static int KCMV3D_ALERT_STEP			=	4;

	//  3D 描画色/outline色を指定（bgcolor=background / highlight＝outline/半透過色）
	public static int KCMV3D_COLOR_BGCOLOR		=	1;
	public static int KCMV3D_COLOR_HIGHLIGHT	=	2;
	public static int KCMV3D_COLOR_ALERT		=	3;
	public static int KCMV3D_COLOR_ALERT2		=	4;
	public static int KCMV3D_COLOR_ALERT3		=	5;
	public static int KCMV3D_COLOR_ALERT4		=	6;
	public static int KCMV3D_COLOR_ALERT5		=	7;

	
	public static int KCMV3D_RENDER_SOFTWARE	=	1;
	public static int KCMV3D_RENDER_HARDWARE	=	2;
	public static int KCMV3D_RENDER_DOUBLEBUFFER=	16;

	
	public static int KPMMV_MAXOBJ				=	64;
	public static int KPMMV_MAXALERT			=	32;
	//
	//  Device-optioning for 3D - KPM-4dDataMgr
	//
	//  Device Common
	public static int KCMV3D_OPTF_EF1			=	0x1000;
	
	/**
	 * Same bit as EF1, so BYPASS and EF1 cannot be told apart.
	 */
	public static int KCMV3D_OPTF_BYPASS		=	KCMV3D_OPTF_EF1;
	public static int KCMV3D_OPTF_BULKPF		=	0x0100;
	public static int KCMV3D_OPTF_MPTRAYF		=	0x0800;
	public static int KCMV3D_OPTF_FACEUPTRAY	=	0x80000;
	public static int KCMV3D_OPTF_FACEDOWNTRAY	=	0x40000;

	//  Printer
	public static int KCMV3D_OPTF_2IN1			=	0x4000;
	public static int KCMV3D_OPTF_CABINET		=	0x2000;
	public static int KCMV3D_OPTF_DUPLEXER		=	0x10000;
	/**
	 * HS, DF30 and BOOKLET all have the value 0x200000, so the bit's meaning depends on the option
	 * group it is read in.
	 */
	public static int KCMV3D_OPTF_HS			=	0x200000;
	public static int KCMV3D_OPTF_MEDIAPATH		=	0x8000;


	//  Storage
	public static int KCMV3D_OPTF_SO6			=	0x500000;
	public static int KCMV3D_OPTF_SO30			=	0x400000;
	public static int KCMV3D_OPTF_DF30			=	0x200000;
	public static int KCMV3D_OPTF_ST30			=	0x100000;

	//  Finisher
	public static int KCMV3D_OPTF_BOOKLET		=	0x200000;
	
	//  Flexible-Getter
	public static int KCMV3D_OPTF_OUTUNIT		=	0x0FF00000;
	/**
	 * 0x0F7F covers bits 0x001 to 0x800 except 0x080. BULKPF (0x100) and MPTRAYF (0x800) fall
	 * inside it, while EF1 (0x1000) does not.
	 */
	public static int KCMV3D_OPTF_INUNIT		=	0x0F7F;

	public static int KCMV3D_MODE_NORMAL		=	0;
	public static int KCMV3D_MODE_EDIT			=	1;
	public static int KCMV3D_MODE_CAMERA		=	2;
	public static int KCMV3D_MODE_LEFTFACE		=	3;
	
	/**
	 * The logger is named by the simple class name, without the package.
	 */
	private static final Log LOG = LogFactory.getLog(KcMV3D.class.getSimpleName());
	
	private native int      MV3DCreate(int hWnd, int dwFlags, int dwBit, int main_mode, int sub_mode, int idle_mode);
	private native void     MV3DCreateBmp(int mode);
	private native int 		MV3DSetPicture(int nVendorID, int nModelID, int bRevertOutUnit, int wModelColorOption);
	
	private native void		MV3DSetOption(int nOption);
	public	native void 	MV3DSetColor(int nColor, int R, int G, int B);
	public	native int 		MV3DSetAlertTable(int[] nAlertID, int nSize);
	private	native void 	MV3DSetHighlight(int nAlert, int bHighlight);

	private native void 	MV3DSetObjectColor(int nObjectID, int nColor, int nAlphaOp);
	
	private native void 	MV3DSetCamera(float cameraX, float cameraY, float cameraZ);
	private native void 	MV3DSetDistance(float nDistance);
    private native void		MV3DShowLeftSide();
	
    public native int 		MV3DGoNextError();
	private native int 		MV3DGoPrevError();
	public native int 		MV3DGetTroubleTipID();
	
	private native int 		MV3DGetBitmapStream(int width, int height, byte[] buffer, int[] bufferLength);
	private native void 	MV3DCheckDisplayDriver();
	
	private native int		MV3DSetDataPath(String path);
	private native int 		MV3DSaveBitmap(int imgW, int imgH, String imagePathName);
	private native int 		MV3DSetAlert(int nAlert);
	private native int 		MV3DSetAlertTableDirectIdx(int[] nAlertID, int nSize);
	private native int 		MV3DSetAlertTableExtDic(int[] nAlertID, int nSize);
	private native int 		MV3DSetPictureDirect(String szTargetDataName, int bRevertOutUnit, int wModelColorOption);
	
	private native int 		MV3DCreateBmp2(int mode, long[] h3dI);
	private native int 		MV3DGetBitmapStream2(long h3dI, int width, int height, byte[] buffer, int[] bufferLength);
	private native int 		MV3DSetMotionID(int nID);
	private native int 		MV3DSetMotionIDS(int[] pnIDs, int nCnt);
	private native int 		MV3DSetCameraID(int nID);
	private native int 		MV3DGetMotionID();
	private native int 		MV3DGetCameraID();
	
	
    /**
     * Creates a new KcMV3D object.
     */
    public KcMV3D()
    {
    	LOG.info("Detecting KcMV3D module ...");
    	StringBuilder pathDLL = new StringBuilder().append(NetAdmin.getModelSupportDirectory()).append(File.separator);
    	
    	// The property starts with "64" on a 64-bit JVM. If it is missing or holds anything else,
    	// the 32-bit DLL name is used.
    	if ( System.getProperty("sun.arch.data.model") != null &&
    			System.getProperty("sun.arch.data.model").indexOf("64") == 0) {
    		pathDLL.append("KcMV3Da64.dll");
    		LOG.info("JVM 64-Bit");
    	}
    	else {
    		pathDLL.append("KcMV3Da.dll");
    		LOG.info("JVM 32-Bit");
    	}
    	
    	loadDLL(pathDLL.toString());
    }

    /**
     * Creates a new KcMV3D object
     * @param pathDLL
     */
    public KcMV3D(String pathDLL)
    {
    	LOG.info("Creating KcMV3D module ...");
    	loadDLL(pathDLL);
    }
    
    
    /**
     * Loads 3D DLL 
     * @param pathDLL
     */
    private void loadDLL(String pathDLL) {
    	try {
    		LOG.info("Load 3D DLL: " + pathDLL);
    		System.load(pathDLL);
    	}
    	catch (UnsatisfiedLinkError ex) {
    		// Loading failure is only logged and the object is still built. Its native methods
    		// then throw UnsatisfiedLinkError, an Error that the catch (Exception) blocks in this
    		// class do not catch.
    		LOG.error("#KcMV3D# loadDLL() UnsatisfiedLinkError: [" + pathDLL + "] could not be loaded: " + ex.getMessage(), ex);
    	}
    }
    
    /**
     * Manual test entry point that loads the 3D DLL and calls a few native functions.
     * @param args
     */
    public static void main (String[] args) {
    	String pathDLL = "D:/workspace/jdoe/depot/Projects/JAVA/NetAdmin_3/i30/main/Build/model-support/KcMV3Da.dll";
    	
    	File file = new File(pathDLL);
    	
    	if (file.exists()) {
    		System.out.println("File exist");
    	}
    	else {
    		System.out.println("File NOT exist: " + pathDLL);
    	}
    	
    	// The DLL is loaded from the fixed path here, and the constructor below loads the
    	// model-support DLL again.
    	System.load(pathDLL);
    	
		KcMV3D km3d = new KcMV3D();
		
		km3d.MV3DSetMotionID(0);
		km3d.MV3DSetCameraID(0);
		
		km3d.MV3DCreateBmp(KCMV3D_RENDER_SOFTWARE);
		
		km3d.MV3DGetTroubleTipID();
		
		System.out.println("OK");
	}
	
    /**
     * Prepares the 3D picture of a device.
     * @param dataPath directory of the 3D data files
     * @param nVid vendor id
     * @param nMid model (group) id
     * @param optionflag installed device options
     * @param nLastDrawingObject highlight
     * @param triggerScale distance
     * @param bgR
     * @param bgG
     * @param bgB
     * @param hlR
     * @param hlG
     * @param hlB
     * @param wModelColorOption
     * @return result of loading the 3D picture
     */
    public int setup3D (String dataPath, 
    					int nVid, int nMid, int optionflag, int nLastDrawingObject, float triggerScale, 
    					int bgR, int bgG, int bgB, 
    					int hlR, int hlG, int hlB,
    					int wModelColorOption) {
    	
    	LOG.info("setup3D: vid: " + nVid + ", mid: " + nMid + ", flag: " + optionflag 
    			+ ", highlight: " + nLastDrawingObject + ", distance: " + triggerScale);
    	
    	int ret = 0;
        try {
        	// Both ids go back to 0 on every setup. Call setDeviceInformation after setup3D to
        	// apply other values.
        	MV3DSetMotionID(0);
        	MV3DSetCameraID(0);

			// 1st - create the bitmap renderer
			MV3DCreateBmp(KCMV3D_RENDER_SOFTWARE);
			// 2nd - set the data directory
			MV3DSetDataPath(dataPath);
			// 3rd - Load specified 3D data

			String strName = generate3DDataFileName(dataPath, nVid, nMid);	// dat file

			ret = MV3DSetPictureDirect(strName, optionflag, wModelColorOption);

			// A result of zero or below counts as failure, and the picture is then loaded by
			// vendor and model ids instead.
			if (ret <= 0) {
				LOG.warn("setup3D: MV3DSetPictureDirect: " + ret + " -> MV3DSetPicture");
				
				// fall back to loading by Vendor, Modell, Flag, wModelColorOption
				ret = MV3DSetPicture(nVid, nMid, optionflag, wModelColorOption);
			}
			
			// 4th - set colors and view
			MV3DSetColor(KCMV3D_COLOR_BGCOLOR, bgR, bgG, bgB);
			MV3DSetColor(KCMV3D_COLOR_HIGHLIGHT, hlR, hlG, hlB);
			// The highlight is applied to alert index 0 only.
			MV3DSetHighlight(0, nLastDrawingObject);
			MV3DSetDistance(triggerScale);
			MV3DSetOption(KCMV3D_IDLE_STILL);
		}
		catch (Exception ex) {
			LOG.error("setup3D: " + ex, ex);
		}
        
        // Returns 0 if an exception occurs before any picture load. Otherwise it returns the
        // direct load's result, or the fallback's result if the direct load failed.
        return ret;
    }

    /**
     * Sets the alert table of the 3D picture.
     * @param nAlert
     * @param nSize
     */
    public void set3DAlert(int[] nAlert, int nSize) {
    	LOG.info("#KcMV3D# set3DAlert() ...");
        try {
        	// nSize is passed on as given and is not checked against nAlert.length.
        	MV3DSetAlertTable(nAlert, nSize);
        }
        catch (Exception ex) {
        	LOG.error("#KcMV3D# set3DAlert() Error: " + ex, ex);
        }
    }
    
    /**
     * Builds the path of the 3D data file: Kc3DVVMM.dat if it exists,
     * else KM3VMM10.dat if it exists, else km3VMM10.dat.
     * @param dataPath
     * @param nVid
     * @param nMid
     * @return full path of the data file
     */
    private String generate3DDataFileName(String dataPath, int nVid, int nMid) {
    	LOG.info("generate3DDataFileName: vendorId: " + nVid + ", modelId: " + nMid);
    	
    	// dataPath is joined without a separator, so it must end with one. For vid 1 and mid 9
    	// this gives Kc3D0109.dat.
    	String strName = "Kc3D" + String.format("%02d", nVid) + String.format("%02d", nMid) + ".dat";
    	String fullPathName = dataPath + strName;
    	File file = new File(fullPathName);
    	
    	if (file.exists()) {
    		LOG.info("generate3DDataFileName: " + strName);
    		return fullPathName;
    	}
    	
		// KM31910.dat
    	strName = "KM3" + String.valueOf(nVid) + String.format("%02d", nMid) + "10.dat";
    	fullPathName = dataPath + strName;
    	file = new File(fullPathName);
    	
    	if (file.exists()) {
    		LOG.info("generate3DDataFileName: " + strName);
    		return fullPathName;
    	}
    	
		// km31910.dat
    	strName = "km3" + String.valueOf(nVid) + String.format("%02d", nMid) + "10.dat";
    	// This last name is returned without an existence check, so the caller may get a path to a
    	// file that does not exist.
    	fullPathName = dataPath + strName;
    	
   		LOG.info("generate3DDataFileName: " + strName);
    	
    	return fullPathName;
    }
  
    public void generate3D(String imagePathName, int imgW, int imgH) {
    	LOG.info("#KcMV3D# generate3D() ...");
        try {
        	// The native result is discarded and exceptions are only logged, so callers cannot
        	// tell whether the bitmap was written.
        	MV3DSaveBitmap (imgW, imgH, imagePathName);
        }
        catch (Exception ex) {
        	LOG.error("#KcMV3D# generate3D() Error: " + ex, ex);
        }
    }

    /**
     * A method for setting id's for motion and camera. Both must be non-null for anything to be set.
     * @param motionID
     * @param cameraID
     */
    public void setDeviceInformation(Integer motionID, Integer cameraID) {
    	LOG.info("#KcMV3D# setDeviceInformation() ... motionId: " + motionID + ", cameraId: " + cameraID);
    	// If either id is null, nothing is set and the method returns silently. Otherwise both
    	// values are auto-unboxed.
    	if (motionID != null && cameraID != null) {
	        try {
	    		MV3DSetMotionID(motionID);
	    		MV3DSetCameraID(cameraID);
	        }
	        catch (Exception ex) {
	            LOG.error("#KcMV3D# setDeviceInformation() Error: " + ex, ex);
	        }
    	}
    }
}
