/*
 * Declares the service contract for multi-set: copying feature settings from a template or source
 * device onto target devices. It also declares two nested enums that carry fixed numeric codes.
 * Template checks, feature loading and saving are stateless calls. A multi-set run is a session
 * keyed by the ID that initializeMultiset returns. As MsetPolicyManager drives it, the order is
 * initializeMultiset, initMultiset, startMultiset, then polling isMultisetFinished until true, and
 * finally closeMultisetSession. Most operations have a single-feature overload and a
 * list-of-features overload, and some add flags for server-side execution or policy runs.
 */
package com.galmerio.netadmin.device.multiset.interfaces;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckFileResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResultEx;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.RebootOption;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public interface MultiSetServiceApi
{

    /**
     * Device generations, each tied to an explicit number from 0 to 8. Here that number matches
     * the declaration order.
     */
    static enum Generation
    {
        Unknown(0), 
        GDI(1), 
        SF(2), 
        WC1(3), 
        WC2(4), 
        WC3(5), 
        RICOH(6), 
        GDI2(7), 
        GDI3(8);
        /**
         * Starts at -1, but every constant passes a value to the constructor, so no Generation
         * constant reports -1.
         */
        int index = -1;

        private Generation(final int val)
        {
            index = val;
        }

        public String getIndex()
        {
            // Concatenating with an empty string yields the decimal text of the number. For
            // example, WC2 gives "4" and Unknown gives "0".
            return "" + index;
        }
    }

    /**
     * Outcome codes for saveMSetSettings. The numbers start at -1, so each code is one less than
     * the constant's ordinal: OK is ordinal 1 but index 0.
     */
    static enum SaveResult
    {
        Unknown(-1), 
        OK(0), 
        FILE_EXISTS(1), 
        CANNOT_SAVE(2), 
        NO_DIRECTORY(3), 
        ERROR_MAX_FILE_NAME_LENGTH(4);
        /**
         * Every constant overwrites this default. Unknown carries -1 because it passes -1
         * explicitly.
         */
        int index = -1;

        private SaveResult(final int val)
        {
            index = val;
        }

        public String getIndex()
        {
            // For example, CANNOT_SAVE gives "2" and Unknown gives "-1".
            return "" + index;
        }
    }

    public String getGroupNumber(final String modelName);

    public ArrayList<MultiSetFeature> getTargetSupportedFeatures(String modelName);

    public boolean isSourceSupportFeature(final MultiSetFeature msFeature, final String source);

    public boolean isFeatureSupportOverride(final MultiSetFeature msFeature);

    /**
     * The result is reported through the SaveResult codes declared above.
     */
    public SaveResult saveMSetSettings(final String templateName, final byte[] mSetFile);

    public LoadFeatureResult getMultisetFeatureFromDeviceAdvanced(final String id, final CommunicationProps commProps,
                                                                  final MultiSetFeature msFeature);

    /**
     * List counterpart of getMultisetFeatureFromDeviceAdvanced, returning LoadFeatureResultEx
     * instead of LoadFeatureResult.
     */
    public LoadFeatureResultEx getMultisetFeaturesFromDevice(String sourceMoId, CommunicationProps commProps,
                                                             List<MultiSetFeature> msFeature);

    public TemplateFile checkMultisetTemplate(final byte[] template, final MultiSetFeature msFeature,
                                              final String targetModelName);
    
    /**
     * List counterpart of checkMultisetTemplate, returning CheckFileResult instead of
     * TemplateFile.
     */
    public CheckFileResult checkMultisetTemplateEx(final byte[] template, List<MultiSetFeature> msFeatures, 
                                                   final String targetModelName);

    /**
     * MsetPolicyManager calls this with the ID from initializeMultiset, after that call and before
     * startMultiset.
     */
    public void initMultiset(final String sessionID);

    /**
     * Initializes multi-set session
     * 
     * @param props Communication Property of target devices
     * @param template file data
     * @param overwrite true to overwrite
     *@return String Session ID
     */
    public String initializeMultiset(Hashtable<String, CommunicationProps> props, final byte[] template,
                                     final boolean overwrite, final String userId, final String serial,
                                     final String sourceMoId, final String fileName, final MultiSetFeature msFeature,
                                     final ArrayList<String> moIds);

    /**
     * Same as the overload above, plus the executionFromServerSide flag. The policy path passes
     * true for it in the list-of-features variants.
     */
    public String initializeMultiset(Hashtable<String, CommunicationProps> props, final byte[] template,
                                     final boolean overwrite, final String userId, final String serial,
                                     final String sourceMoId, final String fileName, final MultiSetFeature msFeature,
                                     final ArrayList<String> moIds, boolean executionFromServerSide);

    /**
     * Takes a list of features.
     */
    public String initializeMultiset(final Hashtable<String, CommunicationProps> commPropsMap, final byte[] template, 
            final boolean overwrite, final String userid, final String serialNumber, final String sourceMoId, 
            final String fileName, final List<MultiSetFeature> multiSetFeatures, final ArrayList <String> moIds, 
            final boolean executionFromServerSide);

    /**
     * Reboot decision for an initialized session, returned as a RebootOption.
     */
    public RebootOption isRebootNeeded(final String sessionID);

    /**
     * Starts multi-set of target device
     * 
     * @param sessionID Session ID
     */
    public void startMultiset(final String sessionID, final boolean rebootRequested, boolean executionFromServerSide);

    /**
     * get multi-set status of target device
     * 
     * @param sessionID Session ID
     * @return true if finished
     */
    public boolean isMultisetFinished(final String sessionID);

    public boolean isMultisetSuccessful(final String sessionID);

    public void cancelMultisetSession(String sessionID);

    /**
     * Close multi-set session
     * 
     * @param sessionId Session ID
     */
    public void closeMultisetSession(final String sessionId);

    /**
     * Single-feature overload. java.util.Date here is the same type as the imported Date used by
     * the list overload below.
     */
    public boolean scheduleMultiset(final ArrayList<String> moIds, final byte[] template, final boolean autoRestart,
                                    final java.util.Date date, final boolean override, final String userId,
                                    final String serialNo, final String mfpNumber, final String fileName,
                                    final MultiSetFeature msFeature);

    /**
     * List-of-features counterpart of the scheduleMultiset overload above.
     */
    public boolean scheduleMultiset(final ArrayList<String> moIds, final byte[] template, final boolean autoRestart,
                                    final Date date, final boolean override, final String userId,
                                    final String serialNo, final String mfpNumber, final String fileName,
                                    final List<MultiSetFeature> msFeatures);

    /**
     * return multi-set log
     * 
     * @param sessionID
     */
    public String getMultiSetLogCSV(String sessionID);

    boolean isHddAvailable(final CommunicationProps commProps, final String moId);

    public String getLogResultFilePath();

    /**
     * write multiset finish information at the end of multi-set result file
     * @param sessionId
     * @param result
     */
    public void writeLogFooter(String sessionId, boolean result);

    /**
     * Policy variant. The policy runner passes true for both executionFromServerSide and policy,
     * and an empty source device.
     */
    String initializeMultiset(final Hashtable<String, CommunicationProps> commPropsMap, final byte[] template, 
                              final boolean overwrite, final String userid, final String serialNumber, final String sourceMoId, 
                              final String fileName, final List<MultiSetFeature> multiSetFeatures, final ArrayList<String> moIds, 
                              final boolean executionFromServerSide, boolean policy);
    
    /**
     * Policy variant of isMultisetFinished. MsetPolicyManager calls it with policy true every 10
     * seconds until it returns true.
     */
    boolean isMultisetFinished(final String sessionID, boolean policy);

}
