/*
 * Backs the subscription pages with choice lists and summary strings for the alert sets and report
 * templates of the "device_manager" module. getAlertSetTypes and getReportTemplates fetch
 * dictionaries from the delegates and keep the distinct names in the shared lists asList, rptList
 * and rdiList. Each returns one SelectItem per name, whose value is the list position as a string.
 * getCurAlertSet, getAlertSetInfo, getCurTemplate and getReportInfo read those lists, so they see
 * only what the last call to the matching list getter stored. The conv* helpers turn report
 * settings into "KEY=value;" fragments, with labels taken mostly from SubscriptionLocalizeBean.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.messaging.interfaces.AlertDictService;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportDictValue;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance keeps its own delegates and lists. The list getters clear and refill the lists on
 * every call, so the index values handed to the page refer to the latest fill.
 */
public class SubInfoBean {

    private static final Log LOG = LogFactory.getLog(SubInfoBean.class);
	
    /**
     * Source of the alert dictionaries, read by getAlertSetTypes and getAlertSetInfo.
     */
    AlertDelegate             asDelegate; 
    /**
     * Used only to look up a report dictionary by id, so that its report module can be checked
     * against "device_manager".
     */
    ReportSubscriptionManager rmDelegate;
    /**
     * asList holds distinct alert set names. rptList holds distinct report names, and rdiList
     * holds, at the same position, the id of the first dictionary seen for each name. An index
     * chosen on the page therefore maps to both.
     */
    ArrayList                 asList,rptList,rdiList;
    /**
     * Supplies the localized labels for report types, ranks, range units, errors and properties.
     */
    SubscriptionLocalizeBean  subLocBean;
    /**
     * Scratch values reused by the list and info getters; each method assigns them before reading
     * them, so nothing carries over between calls.
     */
    String                    localized = "", notLocalized = "";
    
    /**
     * Alert Dictionary Service, used for the custom alert set names.
     */
    private AlertDictService alertDictService = DelegateManager.getAlertDictServiceServer();
	
	/**
	 * The defaults equal the raw set names, which getCustomAlertSetNameFromFile treats as "no
	 * custom name". loadCustAlertSets replaces them with the stored labels.
	 */
	private String itemLabelCustom1 = "Custom 1";
	private String itemLabelCustom2 = "Custom 2";
	private String itemLabelCustom3 = "Custom 3";
	private String itemLabelCustom4 = "Custom 4";
	
    /**
     * Any exception while fetching the delegates or creating the lists is logged and not rethrown,
     * so construction completes. Fields assigned after the failing step remain null.
     */
    public SubInfoBean()
    {
        try {
            asDelegate       = DelegateManager.getAlertDelegate();
            rmDelegate       = DelegateManager.getReportSubscriptionManager();
            asList           = new ArrayList();
            rptList          = new ArrayList();
            rdiList          = new ArrayList();
            subLocBean       = new SubscriptionLocalizeBean();
        }
        catch (Exception e) {            
            LOG.error("Constructor error: "+e.getMessage(),e);
        }       
    }
    
    /**
     * Builds the alert set choice list. Example: device_manager dictionaries with sets Default,
     * Custom 1 and Default give asList [Default, Custom 1] and the items ("0", label) and ("1",
     * label).
     */
    public SelectItem[] getAlertSetTypes()
    {
        AlertDict adv;
        Collection advList;
        
        // Cleared first so repeated renders do not pile up names; the positions must match the
        // order of this fill.
        asList.clear();
        
        try {
            advList = asDelegate.getAllAlertDicts();
            for (Iterator it = advList.iterator(); it.hasNext();) {
                adv = (AlertDict) it.next();
                // Module ids compare case-insensitively, but the duplicate check below is
                // case-sensitive, so "Default" and "default" would both be kept.
                if ( "device_manager".equalsIgnoreCase(adv.getModule().getId()) == false ) continue;
                if ( asList.contains(adv.getSet()) == true ) continue;
                asList.add(adv.getSet());
            }
        }
        catch (Exception e) {
            LOG.error("Exception caught in getAlertSetTypes.",e);
        }
        
        // Sized after the fetch; if the fetch threw, the names gathered before the exception are
        // still offered.
        SelectItem[] types = new SelectItem[asList.size()];     
        
        // Refreshes the custom labels before the names are resolved, so a renamed custom set shows
        // its new label on the next render.
        loadCustAlertSets();
        for (int i=0; i<asList.size(); ++i) {
        	notLocalized = (String)asList.get(i);
        	
        	// Resolution order is the custom label from the alert dictionary service, then the
        	// localization bundle, then the raw name. A non-custom name comes back unchanged,
        	// which the equality test below detects.
        	localized = this.getCustomAlertSetNameFromFile(notLocalized);
			if (localized.equalsIgnoreCase(notLocalized)) {
            	localized = SubscriptionLocalizeBean.getLocalizedString(notLocalized);
            	if (localized == null)
            		localized = notLocalized;
			}
            
            // The value is the position in asList, not the name; getCurAlertSet returns positions
            // in the same form so the page can preselect an item.
            types[i] = new SelectItem( String.valueOf(i), localized );
        }       
        
        return types;
    }
    
    /**
     * Returns the asList position of the set named in the tree bean's current alert info. Example:
     * info "...als={Office,x}..." with asList [Default, Office] yields "Office" and then "1". A
     * name not in asList gives "-1"; a missing tree bean or a missing "als={" marker gives "0".
     */
    public String getCurAlertSet()
    {
        String           cur;
        GroupAlertTreeBean atBean;
        int              index;
        
        atBean = (GroupAlertTreeBean) TreeBackingBean.getBeanInstance("groupAlertTreeBean");
        
        if (atBean != null) {
            cur = atBean.getCurAlertInfo();
            index = cur.indexOf("als={");
            if (index >= 0) {
               cur = cur.substring(index+"als={".length());
               index = cur.indexOf(",");
               // The set name ends at the first comma or, when it is the last entry, at the
               // closing brace. Both cuts are applied so either form works.
               if (index >= 0) { cur = cur.substring(0,index); }
               index = cur.indexOf("}");
               if (index >= 0) { cur = cur.substring(0,index); }
               // Positions match the SelectItem values from getAlertSetTypes only while asList
               // still holds that fill.
               return String.valueOf(asList.indexOf(cur));
            }
        }
        
        return "0";
    }
    
    /**
     * Joins the localized alert names of each set in asList. Names within a set are separated by
     * commas, and sets are separated by semicolons, in asList order. Example: sets Default (a, b)
     * and Office (c) give "a,b;c". It relies on getAlertSetTypes having filled asList.
     */
    public String getAlertSetInfo()
    {
        AlertDict adv;
        Collection advList;
        String   alertSet;
        
        StringBuffer sb = new StringBuffer();
        
        try {
            // Fetched once and rescanned for every set, so the work grows with sets times
            // dictionaries.
            advList = asDelegate.getAllAlertDicts();
            for (int i=0; i<asList.size(); ++i) {
                alertSet = (String)asList.get(i); 
                // The separator is added only after something has been written, so the result
                // never starts with a semicolon.
                if (sb.length() > 0) { sb.append(";"); }           
                for (Iterator it = advList.iterator(); it.hasNext();) {
                    adv = (AlertDict) it.next();
                    if ( "device_manager".equalsIgnoreCase(adv.getModule().getId()) == false ) continue;
                    if ( adv.getSet().equalsIgnoreCase(alertSet) == false ) continue;
                    notLocalized = adv.getName();
                    localized = SubscriptionLocalizeBean.getLocalizedString(notLocalized);
                    if (localized == null) { localized = notLocalized; }
                    // A comma is added only when the buffer is non-empty and does not end with the
                    // set separator, so the first name of each set directly follows the semicolon.
                    sb.append( sb.length() > 0 && sb.toString().endsWith(";") == false ? ","+localized : localized );
                }
            }
        } catch (Exception e) {
            LOG.error("getAlertSetInfo: "+e.getMessage(),e);
        }
        
        return sb.toString();
    }
    
    /**
     * Builds the report template choice list from the reporting manager's dictionaries. It keeps
     * only those whose report module, looked up by id through rmDelegate, is device_manager.
     * Values are positions in rptList, and labels are localized names that fall back to the raw
     * name.
     */
    public SelectItem[] getReportTemplates()
    {
        NpdmReportDictValue rdv;
        KMReportDictValue krv;
        Collection      rdvList;
        
        // Both lists are cleared together so that each name and its id stay at matching positions.
        rptList.clear();
        rdiList.clear();
        localized = ""; notLocalized = "";
        
        try {
            rdvList = DelegateManager.getNpdmReportingManager().getAllReportDicts();
            for (Iterator it = rdvList.iterator(); it.hasNext();) {
                rdv = (NpdmReportDictValue) it.next();
                // One lookup per dictionary. An exception here ends the scan, and the lists keep
                // the entries added so far.
                krv = rmDelegate.getReportDictById(rdv.getId());
                if ( "device_manager".equalsIgnoreCase(krv.getReportModule()) == false ) continue;
                // Names are deduplicated case-sensitively. When two dictionaries share a name,
                // only the first id is stored, so getCurTemplate returns "-1" for the later id.
                if ( rptList.contains(rdv.getName()) == true ) continue;
                rptList.add(rdv.getName());
                rdiList.add(rdv.getId());
            }
        }
        catch (Exception e) {
            LOG.error("getReportTemplates: getAllReportDicts: "+e.getMessage(),e);
        }
        
        // The array length equals the number of distinct names, and positions 0 to n-1 double as
        // the item values.
        SelectItem[] templates = new SelectItem[rptList.size()];
        
        for (int i=0; i<rptList.size(); ++i) {
            notLocalized = (String)rptList.get(i);
            localized = SubscriptionLocalizeBean.getLocalizedString(notLocalized); 
            if (localized == null) { localized = notLocalized; }
            templates[i] = new SelectItem(String.valueOf(i), localized);
        }       
        
        return templates;
    }
    
    /**
     * Returns the rdiList position of the report id named in the tree bean's current report info.
     * Example: "rdi={NPDM.report.inventory:..." is cut at the colon to "NPDM.report.inventory"; if
     * that id is at index 4, the result is "4". An unknown id gives "-1"; a missing bean or a
     * missing marker gives "0".
     */
    public String getCurTemplate()
    {
        String          cur;
        GroupReportTreeBean rtBean;
        int             index;
        
        rtBean = (GroupReportTreeBean) TreeBackingBean.getBeanInstance("groupReportTreeBean");
        
        if (rtBean != null) {
            cur = rtBean.getCurReportInfo();
            index = cur.indexOf("rdi={");
            if (index >= 0) {
                cur = cur.substring(index+"rdi={".length());
                // Only a colon ends the id here. If no colon follows, the rest of the string,
                // including any closing brace, is used as the id.
                index = cur.indexOf(":");
                if (index >= 0) { cur = cur.substring(0,index); }
                return String.valueOf(rdiList.indexOf(cur));
            }
         }
        
        return "0";
    }
    
    /**
     * Describes each report in rptList, in order, as a run of "KEY=value;" fields. NT carries the
     * numeric type and RT the localized type label, followed by fields that depend on the type. It
     * relies on getReportTemplates having filled rptList.
     */
    public String getReportInfo()
    {
        NpdmReportDictValue rdv;
        KMReportDictValue krv;
        Collection      rdvList;
        String          rptName;
        
        StringBuffer sb = new StringBuffer();
        
        try {
            rdvList = DelegateManager.getNpdmReportingManager().getAllReportDicts();
            for (int i=0; i<rptList.size(); ++i) {
                rptName = (String)rptList.get(i); 
                // Each report's fields already end in a semicolon, so this separator makes
                // consecutive reports meet as ";;", an empty field that marks the boundary.
                if (sb.length() > 0) { sb.append(";"); }           
                for (Iterator it = rdvList.iterator(); it.hasNext();) {
                    rdv = (NpdmReportDictValue) it.next();
                    krv = rmDelegate.getReportDictById(rdv.getId());
                    if ( "device_manager".equalsIgnoreCase(krv.getReportModule()) == false ) continue;
                    if ( rdv.getName().equalsIgnoreCase(rptName) == false ) continue;
                    // Every dictionary whose name matches case-insensitively is appended, so names
                    // that differ only in case produce more than one block for the same position.
                    sb.append("NT="+rdv.getType()+";");
                    switch (rdv.getType()) {
                        case NpdmReportDictValue.TYPE_USAGE_TOTALS : sb.append("RT="+subLocBean.getUsageTotals()+";"); break;
                        case NpdmReportDictValue.TYPE_DEVICE_COUNTER : sb.append("RT="+subLocBean.getDeviceCounters()+";"); break;
                        case NpdmReportDictValue.TYPE_ERROR_TOTALS : sb.append("RT="+subLocBean.getErrorTotals()+";"); break;
                        case NpdmReportDictValue.TYPE_ERROR_RATES : sb.append("RT="+subLocBean.getErrorRates()+";"); break;
                        case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES : sb.append("RT="+subLocBean.getDeviceProperties()+";"); break;
                    }
                    // Usage totals add rank and range; device counters add selected devices after
                    // "DID" and counters after "CID", then range. Error totals and rates share the
                    // error list and range, and device properties add the property list and a sort
                    // field. Any other type adds only NT.
                    switch (rdv.getType()) {
                        case NpdmReportDictValue.TYPE_USAGE_TOTALS : sb.append( convRankToString(rdv.getRank()) );
                                 sb.append( convRangeToString(rdv.getRange(),rdv.getIncrement()) ); break;
                        // DID and CID are prefixes to an SP= fragment, giving for example
                        // "DIDSP=a,b;CIDSP=c;".
                        case NpdmReportDictValue.TYPE_DEVICE_COUNTER : sb.append("DID"+convPropStrToString(rdv.getSelectedDeviceIdStr()));
                                 sb.append("CID"+convPropStrToString(rdv.getSelectedDeviceCounterIdStr()));
                                 sb.append( convRangeToString(rdv.getRange(),rdv.getIncrement()) ); break;
                        case NpdmReportDictValue.TYPE_ERROR_TOTALS :
                        case NpdmReportDictValue.TYPE_ERROR_RATES : sb.append( convErrorToString(rdv.getSelectedErrors()) );
                                 sb.append( convRangeToString(rdv.getRange(),rdv.getIncrement()) ); break;
                        case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES : sb.append(convPropStrToString(rdv.getSelectedPropertiesStr()));
                                 // For the built-in template ids, convSortToString decodes the
                                 // sort by testing bit masks. For any other id,
                                 // convSortPropToString resolves it through
                                 // Property.getByReportId.
                                 if ( isDefReportTemplate(rdv.getId()) == true ) {
                                     sb.append( convSortToString(rdv.getSort()) );
                                 }
                                 else {
                                	 sb.append( convSortPropToString(rdv.getSort()) );
                                 }break;
                     }
                }
            }
        } catch (Exception e) {
            LOG.error("getReportInfo: "+e.getMessage(),e);
        }
        
        return sb.toString();
    }
    
    /**
     * Produces the same RT fragment that the first switch in getReportInfo writes inline. A type
     * outside the five known ones returns "".
     */
    String convTypeToString(int type)
    {
        switch (type) {
            case NpdmReportDictValue.TYPE_USAGE_TOTALS : return "RT="+subLocBean.getUsageTotals()+";";             
            case NpdmReportDictValue.TYPE_DEVICE_COUNTER : return "RT="+subLocBean.getDeviceCounters()+";";
            case NpdmReportDictValue.TYPE_ERROR_TOTALS : return "RT="+subLocBean.getErrorTotals()+";";
            case NpdmReportDictValue.TYPE_ERROR_RATES : return "RT="+subLocBean.getErrorRates()+";";
            case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES : return "RT="+subLocBean.getDeviceProperties()+";";
        }
        
        return "";
    }
    
    /**
     * Maps the usage rank to "RK=<label>;". An unknown rank yields "", so nothing is appended.
     */
    String convRankToString(int rank)
    {
        switch (rank) {
            case NpdmReportDictValue.RANK_MONO_USAGE : return "RK="+subLocBean.getMonochrome()+";";                
            case NpdmReportDictValue.RANK_COLOR_USAGE : return "RK="+subLocBean.getColor()+";";
            case NpdmReportDictValue.RANK_TOTAL_USAGE : return "RK="+subLocBean.getTotalPages()+";";
        }
        
        return "";
    }

    /**
     * Pairs the count with the increment's unit label. Example: range 12 with a monthly increment
     * gives "RG=12 " plus the months label and ";". An unknown increment yields "" and drops the
     * range entirely.
     */
    String convRangeToString(int range,int increment)
    {
        switch (increment) {
            case NpdmReportDictValue.INCREMENT_DAILY : return "RG="+range+" "+subLocBean.getDays()+";";            
            case NpdmReportDictValue.INCREMENT_WEEKLY : return "RG="+range+" "+subLocBean.getWeeks()+";";
            case NpdmReportDictValue.INCREMENT_MONTHLY : return "RG="+range+" "+subLocBean.getMonths()+";";
            case NpdmReportDictValue.INCREMENT_YEARLY : return "RG="+range+" "+subLocBean.getYears()+";";
            case NpdmReportDictValue.INCREMENT_QUARTERLY : return "RG="+range+" "+subLocBean.getQuarters()+";";
        }
        
        return "";
    }
    
    /**
     * Lists the label of each error bit set in val, in the fixed order below. "SE=" is three
     * characters, so a length above 3 means a label is already present and a comma is needed.
     * Example: the paper-jam and add-paper bits give "SE=<add paper>,<paper jam>;", and no bits
     * give "SE=;".
     */
    String convErrorToString(long val)
    {
        StringBuffer sb = new StringBuffer("SE=");
        
        if ( (val & NpdmReportDictValue.ERROR_ADD_PAPER) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getAddPaper() : subLocBean.getAddPaper()); }
        if ( (val & NpdmReportDictValue.ERROR_ADD_TONER) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getAddToner() : subLocBean.getAddToner()); }
        if ( (val & NpdmReportDictValue.ERROR_COVER_OPEN) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getCoverOpen() : subLocBean.getCoverOpen()); }
        if ( (val & NpdmReportDictValue.ERROR_LOW_PAPER) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getLowPaper() : subLocBean.getLowPaper()); }
        if ( (val & NpdmReportDictValue.ERROR_LOW_TONER) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getLowToner() : subLocBean.getLowToner()); }
        if ( (val & NpdmReportDictValue.ERROR_NEEDS_ATTENTION) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getNeedsAttention() : subLocBean.getNeedsAttention()); }
        if ( (val & NpdmReportDictValue.ERROR_NOT_CONNECTED) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getNotConnected() : subLocBean.getNotConnected()); }
        if ( (val & NpdmReportDictValue.ERROR_OFF_LINE) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getOffline() : subLocBean.getOffline()); }
        if ( (val & NpdmReportDictValue.ERROR_PAPER_JAM) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getPaperJam() : subLocBean.getPaperJam()); }
        sb.append(";");
        
        return sb.toString();
    }
    
    
    /**
     * Turns a semicolon-separated list of numeric property ids into "SP=" followed by their labels
     * from getNumPropValue. Example: "3;7" gives "SP=<label 3>,<label 7>;". props must be
     * non-null.
     */
    private String convPropStrToString(String props) {
    	StringBuilder result = new StringBuilder("SP=");
    	String[] propArray = props.split(";");
    	int numProp = -1;
    	
    	for (String prop : propArray) {
    		try {
    			numProp = Integer.parseInt(prop);
    			result.append(result.length() > 3 ? "," + subLocBean.getNumPropValue(numProp) : subLocBean.getNumPropValue(numProp));
    		} catch (NumberFormatException ex) {
    			LOG.error("convPropStrToString: NumberFormatException: " + prop);
    		}
		}
    	return result.append(";").toString();
    }
    
    
    /**
     * Resolves the sort value to a Property through its report id and returns "ST=<label>;" using
     * the label for that property's id. No match, or an id of zero or below, returns "", so no
     * sort field is written.
     */
    String convSortPropToString(long val)
    {
    	String result = "ST=";
    	int ID = 0;
    	if (!"".equals(val)) {
    		Property property = Property.getByReportId(val);
    		if (property != null) {
    			ID = property.getId();
    		}
    	}
    	if (ID <= 0) {
    		return "";
    	} else {
    		// convert property id to number string
    		result += subLocBean.getNumPropValue(ID) + ";";
    	}
    	return result;
    }
    
    
    /**
     * Case-insensitive match against five built-in template ids; it decides which sort decoder
     * getReportInfo uses.
     */
    private boolean isDefReportTemplate(String id) {
    	if (id.equalsIgnoreCase("NPDM.report.usage_totals_last_1_month") ||
    		id.equalsIgnoreCase("NPDM.report.device_counters_last_1_month") ||
    		id.equalsIgnoreCase("NPDM.report.error_totals_last_1_month") ||
    		id.equalsIgnoreCase("NPDM.report.error_rates_last_12_months") ||
    		id.equalsIgnoreCase("NPDM.report.inventory"))
    	{
    		return true;
    	}
    	return false;
    }
    
    
    /**
     * Works like convErrorToString but over property report-id masks. Each property whose mask is
     * set in val contributes its label, in the order below, separated by commas after "SP=".
     */
    String convPropToString(long val)
    {
        StringBuffer sb = new StringBuffer("SP=");
        
        if ( (val & Property.IP_ADDRESS.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getIPAddress() : subLocBean.getIPAddress()); }
        if ( (val & Property.HOST_NAME.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getHostName() : subLocBean.getHostName()); }
        if ( (val & Property.DEVICE_DISPLAY_NAME.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getDisplayName() : subLocBean.getDisplayName()); }
        if ( (val & Property.SERIAL_NUMBER.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getSerialNumber() : subLocBean.getSerialNumber()); }
        if ( (val & Property.ASSET_NUMBER.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getAssetNumber() : subLocBean.getAssetNumber()); }
        if ( (val & Property.MODEL_NAME.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getModelName() : subLocBean.getModelName()); }
        if ( (val & Property.BRAND_NAME.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getBrandName() : subLocBean.getBrandName()); }
        if ( (val & Property.STATUS.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getStatus() : subLocBean.getStatus()); }
        if ( (val & Property.DESCRIPTION.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getDescription() : subLocBean.getDescription()); }
        if ( (val & Property.SYS_LOCATION.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getSysLoc() : subLocBean.getSysLoc()); }
        if ( (val & Property.PRINT_SPEED.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getPrintSpeed() : subLocBean.getPrintSpeed()); }
        if ( (val & Property.COLOR_MONO.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getColorMono() : subLocBean.getColorMono()); }
        if ( (val & Property.DUPLEXER.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getDuplexer() : subLocBean.getDuplexer()); }
        if ( (val & Property.MEMORY.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getMemory() : subLocBean.getMemory()); }
        if ( (val & Property.HARD_DISK.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getHardDisk() : subLocBean.getHardDisk()); }
        if ( (val & Property.MAC_ADDRESS.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getMacAddress() : subLocBean.getMacAddress()); }
        if ( (val & Property.SYS_UP_TIME.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getSysUptime() : subLocBean.getSysUptime()); }
        if ( (val & Property.PAGE_COUNT.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getPageCount() : subLocBean.getPageCount()); }
        if ( (val & Property.STAPLER.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getStapler() : subLocBean.getStapler()); }
        if ( (val & Property.PUNCH.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getPunch() : subLocBean.getPunch()); }
        if ( (val & Property.MONOCHROME_PAGE_COUNT.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getMonoPC() : subLocBean.getMonoPC()); }
        if ( (val & Property.SINGLE_COLOR_PAGE_COUNT.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getSingleColorPageCount() : subLocBean.getSingleColorPageCount()); }
        if ( (val & Property.FULL_COLOR_PAGE_COUNT.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getFullColorPC() : subLocBean.getFullColorPC()); }
        if ( (val & Property.SYSTEM_FIRMWARE.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getSysFW() : subLocBean.getSysFW()); }
        if ( (val & Property.ENGINE_VERSION.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getEngineFirmware() : subLocBean.getEngineFirmware()); }
        if ( (val & Property.FAX_PORT1_FIRMWARE.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getFaxPort1Firmware() : subLocBean.getFaxPort1Firmware()); }
        if ( (val & Property.FAX_PORT2_FIRMWARE.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getFaxPort2Firmware() : subLocBean.getFaxPort2Firmware()); }
        if ( (val & Property.EQUIPMENT_ID.getReportId()) != 0 ) {  sb.append(sb.length() > 3 ? ","+subLocBean.getEqID() : subLocBean.getEqID()); }
        sb.append(";");
        
        return sb.toString();
    }
    
    /**
     * Returns a sort field for the first property whose report-id mask intersects val, checked in
     * the order below, so when several bits are set the earliest check wins. No match returns "".
     */
    String convSortToString(long val)
    {
        if ( (val & Property.ASSET_NUMBER.getReportId()) != 0 ) { return "ST="+subLocBean.getAssetNumber() +";"; }
        if ( (val & Property.BRAND_NAME.getReportId()) != 0 ) { return "ST="+subLocBean.getBrandName() +";"; }
        if ( (val & Property.COLOR_MONO.getReportId()) != 0 ) { return "ST="+subLocBean.getColorMono() +";"; }
        if ( (val & Property.DESCRIPTION.getReportId()) != 0 ) { return "ST="+subLocBean.getDescription() +";"; }
        if ( (val & Property.DEVICE_DISPLAY_NAME.getReportId()) != 0 ) { return "ST="+subLocBean.getDisplayName() +";"; }
        if ( (val & Property.DUPLEXER.getReportId()) != 0 ) { return "ST="+subLocBean.getDuplexer() +";"; }
        if ( (val & Property.ENGINE_VERSION.getReportId()) != 0 ) { return "ST="+subLocBean.getEngineFirmware() +";"; }
        if ( (val & Property.EQUIPMENT_ID.getReportId()) != 0 ) { return "ST="+subLocBean.getEqID() +";"; }
        if ( (val & Property.FAX_PORT1_FIRMWARE.getReportId()) != 0 ) { return "ST="+subLocBean.getFaxPort1Firmware() +";"; }
        if ( (val & Property.FAX_PORT2_FIRMWARE.getReportId()) != 0 ) { return "ST="+subLocBean.getFaxPort2Firmware() +";"; }
        if ( (val & Property.FULL_COLOR_PAGE_COUNT.getReportId()) != 0 ) { return "ST="+subLocBean.getFullColorPC() +";"; }
        if ( (val & Property.HARD_DISK.getReportId()) != 0 ) { return "ST="+subLocBean.getHardDisk() +";"; }
        
        // Properties without a dedicated getter on the localize bean are labelled through
        // getDevPropertyById, which localizes the key from getAvailableDeviceProps.
        if ( (val & Property.HOST_NAME.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.HOST_NAME.getId()) +";"; }
        
        if ( (val & Property.IP_ADDRESS.getReportId()) != 0 ) { return "ST="+subLocBean.getIPAddress() +";"; }
        if ( (val & Property.MAC_ADDRESS.getReportId()) != 0 ) { return "ST="+subLocBean.getMacAddress() +";"; }
        if ( (val & Property.MEMORY.getReportId()) != 0 ) { return "ST="+subLocBean.getMemory() +";"; }
        if ( (val & Property.MODEL_NAME.getReportId()) != 0 ) { return "ST="+subLocBean.getModelName() +";"; }
        if ( (val & Property.MONOCHROME_PAGE_COUNT.getReportId()) != 0 ) { return "ST="+subLocBean.getMonoPC() +";"; }
        if ( (val & Property.PAGE_COUNT.getReportId()) != 0 ) { return "ST="+subLocBean.getPageCount() +";"; }
        if ( (val & Property.PRINT_SPEED.getReportId()) != 0 ) { return "ST="+subLocBean.getPrintSpeed() +";"; }
        if ( (val & Property.PUNCH.getReportId()) != 0 ) { return "ST="+subLocBean.getPunch() +";"; }
        if ( (val & Property.SERIAL_NUMBER.getReportId()) != 0 ) { return "ST="+subLocBean.getSerialNumber() +";"; }
        if ( (val & Property.SINGLE_COLOR_PAGE_COUNT.getReportId()) != 0 ) { return "ST="+subLocBean.getSingleColorPageCount() +";"; }
        if ( (val & Property.STAPLER.getReportId()) != 0 ) { return "ST="+subLocBean.getStapler() +";"; }
        if ( (val & Property.STATUS.getReportId()) != 0 ) { return "ST="+subLocBean.getStatus() +";"; }
        if ( (val & Property.SYS_LOCATION.getReportId()) != 0 ) { return "ST="+subLocBean.getSysLoc() +";"; }
        if ( (val & Property.SYSTEM_FIRMWARE.getReportId()) != 0 ) { return "ST="+subLocBean.getSysFW() +";"; }
        if ( (val & Property.SYS_UP_TIME.getReportId()) != 0 ) { return "ST="+subLocBean.getSysUptime() +";"; }
        
        
        // The remaining properties are all labelled through getDevPropertyById. Because they come
        // after the earlier checks, they are chosen only when none of those bits is set.
        if ( (val & Property.NIC_VERSION.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.NIC_VERSION.getId()) +";"; }
        if ( (val & Property.DEVICE_DOMAIN.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.DEVICE_DOMAIN.getId()) +";"; }
        if ( (val & Property.SCAN_SYSTEM_FIRMWARE.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.SCAN_SYSTEM_FIRMWARE.getId()) +";"; }
        if ( (val & Property.PANEL_FIRMWARE.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.PANEL_FIRMWARE.getId()) +";"; }
        if ( (val & Property.DUPLEX_MODE.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.DUPLEX_MODE.getId()) +";"; }
        if ( (val & Property.PANEL_LOCK.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.PANEL_LOCK.getId()) +";"; }
        if ( (val & Property.DEFAULT_INPUT_NAME.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.DEFAULT_INPUT_NAME.getId()) +";"; }
        if ( (val & Property.OPERATION_PANEL_LANG_NAME.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.OPERATION_PANEL_LANG_NAME.getId()) +";"; }
        if ( (val & Property.ECO_PRINT.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.ECO_PRINT.getId()) +";"; }
        if ( (val & Property.BUZZER.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.BUZZER.getId()) +";"; }
        if ( (val & Property.KIR.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.KIR.getId()) +";"; }
        if ( (val & Property.SLEEP_TIMER.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.SLEEP_TIMER.getId()) +";"; }
        if ( (val & Property.AUTO_SLEEP.getReportId()) != 0 ) { return "ST="+getDevPropertyById(Property.AUTO_SLEEP.getId()) +";"; }
            
        return "";
    }
    
    /**
     * Finds the property's item by id and localizes its label key from the npdm bundle. An id
     * missing from getAvailableDeviceProps gives null.
     */
    private String getDevPropertyById(int id) {
    	SelectItem item = getDevicePropItem(id+"");
    	if (item != null) {
    		return LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", item.getLabel(), null);
    	} else
    		return null;
    }
    
    /**
     * Builds a fresh list on every call, mapping each property id, as a string, to a label key.
     * getDevicePropItem searches this list, and getDevPropertyById localizes the key.
     */
    private ArrayList getAvailableDeviceProps() {
    	
		ArrayList availDeviceProps = new ArrayList();
		// device properties:
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DEVICE_DISPLAY_NAME.getId()), "display_name"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.IP_ADDRESS.getId()),           "ip_address"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.SERIAL_NUMBER.getId()),       "serial_number"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.HOST_NAME.getId()),           "host_name"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.ASSET_NUMBER.getId()),        "asset_number"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.BRAND_NAME.getId()),          "brand_name"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.EQUIPMENT_ID.getId()),        "equipment_id"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.MAC_ADDRESS.getId()),         "mac_address"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.MODEL_NAME.getId()),          "model_name"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.SYS_LOCATION.getId()),        "syslocation"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DEVICE_STATUS.getId()),       "status"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DESCRIPTION.getId()),         "description"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.PRINT_SPEED.getId()),          "print_speed"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.COLOR_MONO.getId()),          "color_mono"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DUPLEXER.getId()),            "duplexer"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.MEMORY.getId()),              "memory"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.HARD_DISK.getId()),           "hard_disk"));
		// device counters:
		availDeviceProps.add(new SelectItem(String.valueOf(Property.PAGE_COUNT.getId()),           "page_count"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.STAPLER.getId()),              "stapler"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.PUNCH.getId()),                "punch"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.MONOCHROME_PAGE_COUNT.getId()),"mono_pages"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.SINGLE_COLOR_PAGE_COUNT.getId()),"single_color_pages"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.FULL_COLOR_PAGE_COUNT.getId()),"full_color_pages"));
		// fw information:
		availDeviceProps.add(new SelectItem(String.valueOf(Property.SYSTEM_FIRMWARE.getId()),      "system_firmware"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.ENGINE_VERSION.getId()),       "engine_firmware"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.FAX_PORT1_FIRMWARE.getId()),   "fax_port1_firmware"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.FAX_PORT2_FIRMWARE.getId()),   "fax_port2_firmware"));
		
		availDeviceProps.add(new SelectItem(String.valueOf(Property.NIC_VERSION.getId()), "nic_firmware"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DEVICE_DOMAIN.getId()), "domain"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.SCAN_SYSTEM_FIRMWARE.getId()), "scanner_firmware"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.PANEL_FIRMWARE.getId()), "panel_firmware"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DUPLEX_MODE.getId()), "duplex_mode"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.PANEL_LOCK.getId()), "panel_lock"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.DEFAULT_INPUT_NAME.getId()), "def_input"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.OPERATION_PANEL_LANG_NAME.getId()), "panel_lang"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.ECO_PRINT.getId()), "eco_print"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.BUZZER.getId()), "buzzer"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.KIR.getId()), "kir"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.SLEEP_TIMER.getId()), "sleep_timer"));
		availDeviceProps.add(new SelectItem(String.valueOf(Property.AUTO_SLEEP.getId()), "auto_sleep"));
		
		return availDeviceProps;
	}
    
    
    /**
     * Linear search comparing each item's value string with idValue. The first match wins, and no
     * match gives null.
     */
    private SelectItem getDevicePropItem(String idValue) {
    	ArrayList availDeviceProps = this.getAvailableDeviceProps();
    	for (int i = 0; i < availDeviceProps.size(); i++) {
    		SelectItem item = (SelectItem)availDeviceProps.get(i);
    		if (item.getValue().equals(idValue))
    			return item;
    	}
    	return null;
    }
    
    
	/**
	 * Method to load the custom names of the Custom Alert Sets.
	 */
	public void loadCustAlertSets() {
		// Must run before getCustomAlertSetNameFromFile is relied on. Until then the labels keep
		// their defaults and every name comes back unchanged.
		alertDictService.loadCustAlertSets();
		itemLabelCustom1 = alertDictService.getCust1();
		itemLabelCustom2 = alertDictService.getCust2();
		itemLabelCustom3 = alertDictService.getCust3();
		itemLabelCustom4 = alertDictService.getCust4();
	}
    
	/**
	 * Gets the custom name for the correct Custom Alert Set (if it is a custom set)<br>
	 * otherwise it simply returns the parameter.
	 */
	public String getCustomAlertSetNameFromFile(String nameAlertSet) {
		// A custom label is used only when the set is one of the four custom sets, ignoring case,
		// and its stored label differs from the default. A label equal to the default, ignoring
		// case, counts as no custom name, so the caller falls back to the bundle.
		if (nameAlertSet.equalsIgnoreCase("Custom 1") && !itemLabelCustom1.equalsIgnoreCase("Custom 1")) {
			return itemLabelCustom1;
		} else if (nameAlertSet.equalsIgnoreCase("Custom 2") && !itemLabelCustom2.equalsIgnoreCase("Custom 2")) {
			return itemLabelCustom2;
		} else if (nameAlertSet.equalsIgnoreCase("Custom 3") && !itemLabelCustom3.equalsIgnoreCase("Custom 3")) {
			return itemLabelCustom3;
		} else if (nameAlertSet.equalsIgnoreCase("Custom 4") && !itemLabelCustom4.equalsIgnoreCase("Custom 4")) {
			return itemLabelCustom4;
		} else {
			return nameAlertSet;
		}
	}
}
