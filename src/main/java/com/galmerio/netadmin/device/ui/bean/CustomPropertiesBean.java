/*
 * Manages which custom device properties appear as extra list view columns by splitting the
 * candidate names into selected and available lists. The constructor loads the localized labels
 * and reads the custom column file to get every candidate. It then reads the list column file and
 * moves into the selection each entry whose name matches a label. The view posts comma-separated
 * selected and available names and then an action. For "column", the names moved back to available
 * are purged from group criteria, report templates, device tabs and the session search, and the
 * selection is written back to the list column and map tooltip files.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.TabUtils;
import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CustomPropertiesBean {

    private static final Log LOG = LogFactory.getLog("CustomPropertiesBean");

    /**
     * The paths are relative to the web application root and become file system paths through
     * ServletContext.getRealPath before reading or writing. The list column file holds the
     * standard columns plus the chosen custom ones, as propertiesToSave writes it, and the custom
     * column file holds every candidate.
     */
    public static final String FILE_ALL_COLUMNS = "/conf/AllColumnsList.xml";
    public static final String FILE_CUST_COLUMNS = "/conf/CustColumnsList.xml";
    public static final String FILE_MAP_TOOLTIPS = "/conf/MapTooltipsList.xml";
    /**
     * The keys of this bundle give the localized labels that names are matched against.
     */
    private static final String BUNDLE_NPDM = "com.galmerio.netadmin.device.ui.npdm";

    /**
     * Every entry of the custom column file. getLVColumnItembyName searches only this list, so
     * populateAvailableColumns must fill it before names can be resolved.
     */
    ArrayList<LVColumnItem> allCustList = new ArrayList<LVColumnItem>();
    /**
     * Entries of the list column file as populateSelectedColumns last read them.
     */
    ArrayList<LVColumnItem> tempList = new ArrayList<LVColumnItem>();
    /**
     * Names of the selected custom columns. After populateSelectedColumns this list runs in step
     * with selectedColumnVals, but addColumns skips a value when a name has no entry in
     * allCustList, so the two lists can differ in length.
     */
    ArrayList<String> selectedColumns = new ArrayList<String>();
    ArrayList<String> selectedColumnVals = new ArrayList<String>();
    ArrayList<String> selectedFormattedColumns = new ArrayList<String>();
    /**
     * Names offered for selection. populateAvailableColumns replaces this with a new list instead
     * of clearing it.
     */
    ArrayList<String> availableColumns = new ArrayList<String>();
    /**
     * Comma-separated names posted by the view. addColumns splits them on commas and does no
     * trimming.
     */
    String selectedString;
    String availableString;
    boolean sysDefault;
    /**
     * Command posted through setAction. Once a command has run, the field is left empty.
     */
    String action;
    
    private String value = "";

    /**
     * Localized labels of the nine properties. Only getLocalizedStrings assigns them, and
     * isAlreadyAdded, cleanGroupCriteria and getPropertyInt compare names against them ignoring
     * case.
     */
    private String defaultInput;
    private String duplexMode;
    private String panelLang;
    private String panelLock;
    private String autoSleep;
    private String sleepTimer;
    private String buzzer;
    private String kir;
    private String ecoPrint;
    
    /**
     * Choices for the sleep timer, filled by the constructor.
     */
    private ArrayList<SelectItem> sleepTimerSequence    = new ArrayList<SelectItem>();
    
    /**
     * Order matters here. The labels must exist before populateSelectedColumns matches against
     * them, and populateAvailableColumns must run first because populateSelectedColumns removes
     * the already selected names from the list it builds.
     */
    public CustomPropertiesBean() {
        getLocalizedStrings();
        populateAvailableColumns();
        populateSelectedColumns();
        loadSleepTimerSequence();
    }
    
    /**
     * Fetches each label by its key with a null argument list.
     */
    public void getLocalizedStrings(){
        defaultInput = LocalizeString
                .getString(BUNDLE_NPDM, "def_input", null);
        duplexMode = LocalizeString
                .getString(BUNDLE_NPDM, "duplex_mode", null);
        panelLang = LocalizeString
                .getString(BUNDLE_NPDM, "panel_lang", null);
        panelLock = LocalizeString
                .getString(BUNDLE_NPDM, "panel_lock", null);
        autoSleep = LocalizeString
                .getString(BUNDLE_NPDM, "auto_sleep", null);
        sleepTimer = LocalizeString
                .getString(BUNDLE_NPDM, "sleep_timer", null);
        buzzer = LocalizeString
                .getString(BUNDLE_NPDM, "buzzer", null);
        kir = LocalizeString
                .getString(BUNDLE_NPDM, "kir", null);
        ecoPrint = LocalizeString
                .getString(BUNDLE_NPDM, "eco_print", null);
       
    }
    
    /**
     * Method populateAvailableColumns
     */
    public void populateAvailableColumns() {
        // A fresh list is assigned, so any list obtained earlier from getAvailableColumns keeps
        // its old contents.
        availableColumns = new ArrayList<String>();

        // Cleared first so that a repeated call starts from an empty list before the file is
        // parsed into it.
        allCustList.clear();
        loadFromXML(FILE_CUST_COLUMNS, allCustList);
        LVColumnItem lvColItem;

        // Every candidate name is offered, including those already selected.
        // populateSelectedColumns or removeSelectedFromAvailable take the selected ones out
        // afterwards.
        for (int i = 0; i < allCustList.size(); i++) {
            lvColItem = allCustList.get(i);
            availableColumns.add(lvColItem.getName());
        }
    }

    /**
     * Method populateSelectedColumns
     */
    public void populateSelectedColumns() {
        // All three lists are cleared in place rather than replaced, so references held elsewhere
        // see the reload.
        tempList.clear();
        selectedColumns.clear();
        selectedColumnVals.clear();

        loadFromXML(FILE_ALL_COLUMNS, tempList);
        LVColumnItem lvColItem;

        for (int i = 0; i < tempList.size(); i++) {
            lvColItem = tempList.get(i);
            // A list column counts as a selected custom one only when its name equals one of the
            // nine localized labels, ignoring case; standard columns fall through. A column named
            // like the buzzer label in any case is taken: its name goes to selectedColumns, its
            // value to selectedColumnVals, and the name leaves availableColumns.
            if (isAlreadyAdded(lvColItem.getName())) {
                selectedColumns.add(lvColItem.getName());
                selectedColumnVals.add(lvColItem.getValue());
                // remove drops only the first exactly equal name, unlike the case-insensitive
                // match above.
                availableColumns.remove(lvColItem.getName());
            }
        }
    }

    /**
     * Method isAlreadyAdded
     * 
     * @param prop
     * @return boolean
     */
    public boolean isAlreadyAdded(String prop) {
        // Each label is compared ignoring case. A null label never matches, and a null prop
        // throws.
        if (prop.equalsIgnoreCase(defaultInput)
                || prop.equalsIgnoreCase(duplexMode) 
                || prop.equalsIgnoreCase(panelLang)
                || prop.equalsIgnoreCase(panelLock) 
                || prop.equalsIgnoreCase(autoSleep)
                || prop.equalsIgnoreCase(sleepTimer)
                || prop.equalsIgnoreCase(buzzer)
                || prop.equalsIgnoreCase(kir)
                || prop.equalsIgnoreCase(ecoPrint)
                        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method loadFromXML Parse XML file and populated the passed ArrayList.
     * 
     * @param filePath
     * @param resultList
     */
    private void loadFromXML(String filePath, ArrayList resultList) {
        // The handler receives resultList, and callers read LVColumnItem entries from that list
        // once the parse returns. After a parse error the list may be empty or partial.
        parseXML(filePath, new LVXMLHandler(resultList));
    }

    /**
     * Method loadFromMapXML Parse XML file and populated the passed ArrayList.
     * 
     * @param filePath
     * @param resultList
     */
    private void loadFromMapXML(String filePath, ArrayList resultList) {
        // Works like loadFromXML but uses MapXMLHandler. propertiesToSave reads the resulting
        // entries as SelectItem objects.
        parseXML(filePath, new MapXMLHandler(resultList, true));
    }    

    /**
     * Method parseXML Parse XML file.
     * 
     * @param filePath The path and name of the xml file.
     * @param handler A handler for the xml.
     */
    public static void parseXML(String filePath, DefaultHandler handler) {

        // file read from the web application directory
        InputStream inputStream = null;

        try {
            // Needs an active FacesContext. Outside a JSF request getCurrentInstance gives null,
            // and the resulting exception is caught and logged below like any other failure.
            ServletContext servletContext = (ServletContext) FacesContext
                    .getCurrentInstance().getExternalContext().getContext();

            // getRealPath can return null when the application is not unpacked to disk.
            // FileInputStream then throws, and the catch below logs it.
            inputStream = new FileInputStream(servletContext.getRealPath(filePath));

            // get a factory
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Validation is switched on while external general entities are switched off, so no
            // text from outside entity files is pulled into the parse.
            spf.setValidating(true);
            spf.setNamespaceAware(false);
            // external general entities are not resolved
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);

            // parse the file with the given handler for call backs
            SAXParser sp = spf.newSAXParser();
            sp.parse(inputStream, handler);
        } catch (SAXException se) {
            // Every failure is logged and never rethrown, so callers cannot tell a missing or
            // broken file from one with no entries.
            CustomPropertiesBean.LOG.error("parseXML: " + filePath + " - " + se.getMessage(), se);
        } catch (IllegalArgumentException ie) {
            CustomPropertiesBean.LOG.error("parseXML: " + filePath + " - " + ie.getMessage(), ie);
        } catch (IOException ioe) {
            CustomPropertiesBean.LOG.error("parseXML: " + filePath + " - " + ioe.getMessage(), ioe);
        } catch (Exception e) {
            CustomPropertiesBean.LOG.error("parseXML: " + filePath + " - " + e.getMessage(), e);
        } finally {
            // The stream is closed in every case, and a failure to close is logged without its
            // stack trace.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    CustomPropertiesBean.LOG.error("parseXML: InputStream Close: " + filePath + " - " + e.getMessage());
                }
            }
        }
    }

    /**
     * Method getAvailableColumns
     * 
     * @return ArrayList
     */
    public ArrayList getAvailableColumns() {

        return availableColumns;
    }

    /**
     * Method setAvailableColumns
     * 
     * @param newValue
     */
    public void setAvailableColumns(ArrayList newValue) {

        availableColumns = newValue;
    }

    /**
     *  Method removeSelectedFromAvailable
     */
    public void removeSelectedFromAvailable() {

        // removeAll drops every occurrence of each selected name and uses exact equals.
        availableColumns.removeAll(selectedColumns);
    }

    /**
     * Method addColumns
     */
    public void addColumns() {
        // Names in availableString that are not yet in availableColumns are appended and also
        // collected in listAvailable, which therefore holds only the names newly moved back from
        // the selection. For example, with availableColumns ['A'] and availableString 'A,B', only
        // 'B' is appended and collected.
        LOG.info("addColumns: " + selectedString);
        String[] availToks = availableString.split(",");
        ArrayList list = new ArrayList();
        List<String> listAvailable = new ArrayList<String>();
        for (int j = 0; j < availToks.length; j++) {
            if (availableColumns.contains(availToks[j]) == false) {
                availableColumns.add(availToks[j]);
                listAvailable.add(availToks[j]);
            }
        }

        // The selection is rebuilt from scratch from selectedString. Each name also goes into
        // list, which is what addToXML writes.
        String[] toks = selectedString.split(",");
        LVColumnItem col;
        selectedColumns.clear();
        selectedColumnVals.clear();
        for (int i = 0; i < toks.length; i++) {
            if (tempList.contains(toks[i]) == false) {
                list.add(toks[i]);
                selectedColumns.add(toks[i]);
                // The value is looked up in allCustList by exact name. Unknown names stay in
                // selectedColumns but get no value.
                col = getLVColumnItembyName(toks[i]);
                if (col != null) {
                    selectedColumnVals.add(col.getValue());
                }
            }
        }
        // Cleanup of the names just moved back runs before the files are rewritten: group criteria
        // first, then report templates that list them, then device tabs.
        cleanGroupCriteria(listAvailable);
        cleanDevicePropertyTemplates(listAvailable);
        cleanDevicesTabs(listAvailable);
                        
        // Writes the list column and map tooltip files, then removes the new selection from
        // availableColumns.
        addToXML(list);

        // Search criteria are cleared for every available column, not just the newly moved ones.
        // This runs only after addToXML has taken the selected names out of that list.
        cleanSearch(availableColumns);
        
        action = "";
    }
    
    /**
     * Method cleanSearch removes the criteria of the given properties from the search.
     * @param listAvailable 
     */
    private void cleanSearch(Collection<String> listAvailable) {
        // Does nothing if the session holds no deviceMgn bean or the bean has no cache.
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        if (devMgn != null) {
            DeviceManagementCache dmCache = devMgn.getDmCache();
            if (dmCache != null) {
                for (String property : listAvailable) {
                    // A name resolves through allCustList to a column id and then to a Property;
                    // names or ids with no match are skipped.
                    LVColumnItem column = getLVColumnItembyName(property);
                    if (column != null) {
                        Property p = Property.getById(column.getIdInt());
                        if (p != null) {
                            dmCache.removeCriteriasFromSearch(p.getColumnKey());
                        }
                    }
                }
            }
        }
    }


    /**
     * Method cleanDevicesTabs removes the device tabs that use the given properties.
     * @param listAvailable properties to remove, or null for all available columns
     */
    public void cleanDevicesTabs(Collection<String> listAvailable) {
        // A null argument stands for the whole current available list.
        if (listAvailable == null) {
            listAvailable = availableColumns;
        }
        LOG.info("cleanDevicesTabs: " + listAvailable);
        // An empty list returns before any TabUtils is created.
        if (listAvailable.isEmpty() == true) {
            return;
        }
        TabUtils tabUtils = new TabUtils();
        tabUtils.removeAllDeletedTabs(listAvailable);
    }

    /**
     * Method cleanGroupCriteria clean Group Criteria
     * @param listCriteria list of criteria names property to remove
     */
    private void cleanGroupCriteria(List<String> listCriteria) {
        // Maps each localized label to a fixed field key and removes the group criteria on that
        // key in upper case; for example, the panel language label gives
        // 'OPERATION_PANEL_LANG_NAME'. Names matching no label are skipped.
        DeviceGroupCriteriaDelegate deviceGroupCriteriaDelegate = DelegateManager.getDeviceGroupCriteriaDelegate();
        String propertyNameField = null;
        for (String propertyNameFull : listCriteria) {
            if (duplexMode.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "duplex_mode";
            } else if (panelLock.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "panel_lock";
            } else if (defaultInput.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "default_input_name";
            } else if (panelLang.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "operation_panel_lang_name";
            } else if (ecoPrint.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "eco_print";
            } else if (kir.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "kir";
            } else if (autoSleep.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "auto_sleep";
            } else if (buzzer.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "buzzer";
            } else if (sleepTimer.equalsIgnoreCase(propertyNameFull)) {
                propertyNameField = "sleep_timer";
            }

            //remove from group
            if (propertyNameField != null) {
                deviceGroupCriteriaDelegate.removeDeviceGroupCriteriaByProperty(propertyNameField.toUpperCase());
            }
            // Reset after each name so that an unmatched name does not reuse the previous name's
            // key.
            propertyNameField = null;
        }
    }    

    /**
     *  Method cleanDevicePropertyTemplates
     */
    private void cleanDevicePropertyTemplates(List<String> listAvailable) {
        // With nothing to remove, the report lookups are skipped.
        if (listAvailable == null || listAvailable.size() < 1) {
            return;
        }
        ReportParam foundReportParam = null;
        // Visits each report parameter of report type '5'. For each, it fetches the selected
        // properties parameter of the same report dictionary entry, edits it and writes it back,
        // even when no id was removed.
        List<ReportParam> listReportParam = DelegateManager.getFWKReportDelegate().getNPDMReportParamsByReportType(
                "5");
        String selProps = null;
        String availableNum = null;
        for (ReportParam reportParamType : listReportParam) {
            foundReportParam = DelegateManager.getFWKReportDelegate().getReportParamByKey(
                    reportParamType.getKey().getReportDictId(), "NPDM_REPORT_SELECTED_PROPERTIES_STR");
            selProps = foundReportParam.getValue();
            for (String available : listAvailable) {
                // Labels become Property ids. A label matching none gives -1, which is then
                // searched for like any other id.
                availableNum = String.valueOf(getPropertyInt(available.trim()));
                // The value is a ';'-separated id list. An id at the start or in the middle is
                // removed together with its trailing ';', so '3;12;25' minus 12 gives '3;25'. The
                // lookbehind (?<![^;]) requires the id to follow ';' or the start, so 12 never
                // matches inside 112.
                if((";" + selProps).indexOf(";" + availableNum + ';') >= 0){
                    selProps = selProps.replaceAll("(?<![^;])" + availableNum + ';', "");
                }else if((";" + selProps).endsWith(";" + availableNum)){
                    selProps = selProps.replaceAll("(?<![^;])" + availableNum + "$", "");
                }
            }
            foundReportParam.setValue(selProps);
            DelegateManager.getFWKReportDelegate().updateReportParam(foundReportParam);
        }
    }

    /**
     * Method propertiesToSave
     * 
     * Persists the selected property of the view to xml.
     * 
     * @param filename
     * @param list , item list that need add to config file
     */
    public void propertiesToSave(ArrayList list, String filename) {

        // Both files are read afresh from disk. The bean's own lists are used only to resolve the
        // selected names through allCustList.
        ArrayList allCusList = new ArrayList();
        loadFromXML(CustomPropertiesBean.FILE_CUST_COLUMNS, allCusList);

        // remove custom property which has aleady added to standard property
        // list, then copy the remain standard property into xml.
        ArrayList standardPropList = new ArrayList();
        loadFromXML(CustomPropertiesBean.FILE_ALL_COLUMNS, standardPropList);
        LVColumnItem standard;
        LVColumnItem custom;
        // Walks backwards so that removing index i never shifts an entry not yet visited. A
        // standard entry is dropped when its numeric id equals that of any custom column, so
        // previously saved custom columns are discarded and only the new selection is written
        // back.
        for (int i = (standardPropList.size() - 1); i >= 0; i--) {
            standard = (LVColumnItem) standardPropList.get(i);
            for (int j = 0; j < allCusList.size(); j++) {
                custom = (LVColumnItem) allCusList.get(j);
                if (standard.getIdInt() == custom.getIdInt()) {
                    standardPropList.remove(i);

                    // stop checking
                    break;
                }
            }
        }

        // Create the document.
        Document doc = DocumentHelper.createDocument();
        Element root = doc.addElement("LISTVIEW");

        // new and remain standard properties saved into the xml.
        for (int i = 0; i < standardPropList.size(); i++) {
            standard = (LVColumnItem) standardPropList.get(i);
            // Standard columns keep their name id in both NAME and VALUE.
            root.addElement("COLUMN").addAttribute("ID", standard.getId()).addAttribute("NAME", standard.getNameSId())
                    .addAttribute("VALUE", standard.getNameSId());
        }

        LVColumnItem colBean;
        StringBuilder sb = new StringBuilder();

        // selected custom properties saved into the xml.
        if (list.size() == 0) {
            LOG.info("No custom properties selected.");
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Custom columns are written with their value as both NAME and VALUE. Names not
                // found in allCustList are left out of the file and out of the log line.
                colBean = getLVColumnItembyName((String) list.get(i));
                if(colBean != null){
                    root.addElement("COLUMN").addAttribute("ID", colBean.getId()).addAttribute("NAME",
                        colBean.getValue()).addAttribute("VALUE", colBean.getValue());
                    if (sb.length() == 0) {
                        sb.append("ADD Custom properties to XML: ").append(colBean.getName());
                    } else {
                        sb.append(", ").append(colBean.getName());
                    }
                }
            }
            LOG.info(sb.toString());
        }

        // Write the document to file
        saveToXML(doc, filename);

        
        
        // 'MapTooltipsList.xml' update
        standardPropList.clear();
        // The map tooltip file gets the same treatment: entries whose value equals a custom
        // column's id are dropped, the rest are written first, and the selected custom columns are
        // appended after them.
        loadFromMapXML(FILE_MAP_TOOLTIPS, standardPropList);

        SelectItem standardProp;
        for(int i= standardPropList.size()-1; i>=0; i--) {
            standardProp = (SelectItem)standardPropList.get(i);
            for(int j = 0; j<allCusList.size(); j++) {
                custom=(LVColumnItem)allCusList.get(j);
                // Ids are compared here as objects through equals, unlike the integer comparison
                // used for the list column file.
                if(standardProp.getValue().equals(custom.getId())){
                    standardPropList.remove(i);
                    break;
                }
            }
        }        
        
        
        // rebuild (delete all and save again)
        doc = DocumentHelper.createDocument();
        root = doc.addElement("MAPVIEW");
        
        // first add remaining default properties 
        for(int i=0; i<standardPropList.size(); i++){
            standardProp = (SelectItem)standardPropList.get(i);
            root.addElement("PROPERTY")
                .addAttribute("ID", standardProp.getValue().toString())
                .addAttribute("NAME", standardProp.getLabel());
        }
        
        // and now add custom properties user selected
        for(int m=0; m<list.size(); m++) {
            colBean = getLVColumnItembyName((String)list.get(m));
            if(colBean != null) {   
                root.addElement("PROPERTY")
                .addAttribute("ID", colBean.getId())
                .addAttribute("NAME", colBean.getValue());
            }
        }

        // save the map tooltips file
        FacesContext context = FacesContext.getCurrentInstance();
        ServletContext servletcontext = (ServletContext) context
                .getExternalContext().getContext();

        // The filename argument is reused for the tooltip file's real path; the list column file
        // was already written to the caller's path above.
        filename = servletcontext.getRealPath(FILE_MAP_TOOLTIPS);
        saveToXML(doc, filename);
        
        standardPropList.clear();
        allCusList.clear();
        
    }

    /**
     * Pretty-prints the document to the path and overwrites any existing file. FileWriter uses the
     * platform default encoding, and failures are logged rather than rethrown.
     */
    private void saveToXML(Document doc, String filename){
        XMLWriter writer = null;
        try {
            OutputFormat format = OutputFormat.createPrettyPrint();
            writer = new XMLWriter(new FileWriter(filename), format);
            writer.write(doc);
            LOG.info("File " + filename + " is saved.");
        } catch (Exception e) {
            CustomPropertiesBean.LOG.error("saveToXML: " + filename + " - " + e.getMessage(), e);
        } finally{
          if (writer != null) {
              try {
                  writer.close();
              } catch (IOException e) {
                  CustomPropertiesBean.LOG.error("saveToXML: Writer close: " + filename + " - " + e.getMessage());
              }
          }
        } 
    }
    
    /**
     * Method addToXML
     * 
     * 
     * @param list
     */
    private void addToXML(ArrayList list) {

        // Resolves the list column file's real path and hands it to propertiesToSave. Any
        // exception is logged, so the available list is still updated below.
        FacesContext context = FacesContext.getCurrentInstance();
        ServletContext servletcontext = (ServletContext) context
                .getExternalContext().getContext();

        String filePath = servletcontext.getRealPath(FILE_ALL_COLUMNS);

        try {
            // write property to xml file
            propertiesToSave(list, filePath);
        } catch (Exception e) {
            CustomPropertiesBean.LOG.error("addToXML: propertiesToSave: " + filePath + " - " + e.getMessage(), e);
        }

      // update customized property list
      ArrayList colList = new ArrayList();
      LVColumnItem colBean = null;
      for (int i = 0; i < list.size(); i++) {
          colBean = getLVColumnItembyName((String) list.get(i));
          if(colBean != null){
              colList.add(colBean);
          }
      }

      // Takes the newly selected names out of availableColumns.
      removeSelectedFromAvailable();
    }

    /**
     * Discards unsaved edits. The available list is reread so it again holds every candidate,
     * including selected ones, and the selection lists become new empty lists instead of being
     * reloaded.
     */
    private void doCancelAdd() {
        populateAvailableColumns();
        selectedColumns = new ArrayList();
        selectedColumnVals = new ArrayList();
    }

    /**
     * Method systemRestore
     */
    public void systemRestore() {
        // Only the available list is reread; the selection is left as it is.
        populateAvailableColumns();
    }

    /**
     * Method getLVColumnItembyName
     * 
     * @param name
     * @return LVColumnItem
     */
    public LVColumnItem getLVColumnItembyName(String name) {
        // Linear search by exact, case-sensitive name over allCustList. The first match wins, null
        // means no match, and a null name throws.
        LVColumnItem colBean;

        for (int i = 0; i < allCustList.size(); i++) {
            colBean = allCustList.get(i);
            if (name.equals(colBean.getName())) {
                return colBean;
            }
        }

        return null;
    }

    /**
     * Method isPropSelected
     * 
     * @param val
     * @return boolean
     */
    public boolean isPropSelected(String val) {
        // Case-insensitive search of the selected values, so the show flags below reflect the last
        // load or edit of selectedColumnVals.
        boolean found = false;

        for (int i = 0; i < selectedColumnVals.size(); i++) {
            if (val.equalsIgnoreCase(selectedColumnVals.get(i))) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Method getSelectedColumns
     * 
     * @return ArrayList
     */
    public ArrayList getSelectedColumns() {
        return selectedColumns;
    }

    /**
     * Method setSelectedColumns
     * 
     * @param newValue
     */
    public void setSelectedColumns(ArrayList newValue) {
        selectedColumns = newValue;
    }

    /**
     * Method getValue
     * 
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * Method setValue
     * 
     * @param newValue
     */
    public void setValue(String newValue) {
        value = newValue;
    }

    /**
     * Method getSelectedString
     * 
     * @return String
     */
    public String getSelectedString() {
        return selectedString;
    }

    /**
     * Method setSelectedString
     * 
     * @param newValue
     */
    public void setSelectedString(String newValue) {
        selectedString = newValue;
    }

    /**
     * Method getAvailableString
     * 
     * @return String
     */
    public String getAvailableString() {
        return availableString;
    }

    /**
     * Method setAvailableString
     * 
     * @param newValue
     */
    public void setAvailableString(String newValue) {
        availableString = newValue;
    }

    /**
     * @return ArrayList the selectedFormattedColumns
     */
    public ArrayList getSelectedFormattedColumns() {
    
        return selectedFormattedColumns;
    }

    /**
     * @param selectedFormattedColumns the selectedFormattedColumns to set
     */
    public void setSelectedFormattedColumns(ArrayList selectedFormattedColumns) {
    
        this.selectedFormattedColumns = selectedFormattedColumns;
    }

    /**
     * @return boolean the sysDefault
     */
    public boolean isSysDefault() {
    
        return sysDefault;
    }

    /**
     * @param sysDefault the sysDefault to set
     */
    public void setSysDefault(boolean sysDefault) {
    
        this.sysDefault = sysDefault;
    }

    /**
     * @return String the action
     */
    public String getAction() {
    
        return action;
    }

    /**
     * @param action the action to run
     */
    public void setAction(String action) {
        // 'column' saves the posted selection, 'cancelAdd' discards it, and anything else only
        // clears the field. A null action throws on equals.
        LOG.info("setAction: " + action);
        if (action.equals("column")) {
            addColumns();
        } else if (action.equals("cancelAdd")) {
            doCancelAdd();
        }
        // Cleared so that a later request does not see the command again.
        this.action = "";
    }

    /**
     * Method reloads the columns and tells whether any custom property is selected.
     * @return boolean
     */
    public boolean isShowCustomProp() {
        // Every call rereads both files and rebuilds the lists, discarding unsaved changes, before
        // counting the selected values.
        populateAvailableColumns();
        populateSelectedColumns();
        return (this.selectedColumnVals.size() > 0);
    }
    
    /**
     * Ignores its argument, since the flag is always derived.
     */
    public void setShowCustomProp(boolean show) {}
    
    /**
     * Method tells if Duplex Mode property is visible or not.
     * @return boolean
     */
    public boolean isShowDuplex() {
        // The key is compared with the values read from the list column file, not with the
        // localized labels.
        return isPropSelected("duplex_mode");
    }
    
    public void setShowDuplex(boolean show) {}

    /**
     *  Method tells if Panel Lock property is visible or not.
     * @return boolean
     */
    public boolean isShowPanelLock() {
        return isPropSelected("panel_lock");
    }
    public void setShowPanelLock(boolean show) {}
    
    /**
     *  Method tells if Default Input property is visible or not.
     * @return boolean
     */
    public boolean isShowDefInput() {
        return isPropSelected("def_input");
    }
    public void setShowDefInput(boolean show) {}
    
    /**
     *  Method tells if Panel Language property is visible or not.
     * @return boolean
     */
    public boolean isShowPanelLang() {
        return isPropSelected("panel_lang");
    }
    public void setShowPanelLang(boolean show) {}
    
    /**
     * @return Eco true when visible, false if is not visible
     */
    public boolean isShowEco() {
        return isPropSelected("eco_print");
    }
    public void setShowEco(boolean show) {}
    
    /**
     * @return Buzzer true when visible, false if is not visible
     */
    public boolean isShowBuzzer() {
        return isPropSelected("buzzer");
    }
    public void setShowBuzzer(boolean show) {}
    
    /**
     * @return KIR true when visible, false if is not visible
     */
    public boolean isShowKir() {
        return isPropSelected("kir");
    }
    public void setShowKir(boolean show) {}

    /**
     * @return SleepTimer: true when visible, false if is not visible 
     */
    public boolean isShowSleepTimer() {
        return isPropSelected("sleep_timer");
    }
    public void setShowSleepTimer(boolean show) {}
    
    /**
     * @return AutoSleep: true when visible, false if is not visible 
     */
    public boolean isShowAutoSleep() {
        return isPropSelected("auto_sleep");
    }
    public void setShowAutoSleep(boolean show) {}
    
    /**
     * @return true if view only, false else
     */
    public boolean isCusPropMgnViewOnly(){
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        // True only when the user holds none of the three permissions; holding any one of them
        // allows changes.
        if (!devMgn.hasPermission("npdm") 
                && !devMgn.hasPermission("npdm_admin")
                && !devMgn.hasPermission("npdm_admin_full_ctrl_cus_prop")) {
            return true;
        }
        return false;
    }
    
    /**
     * Sleep Timer Sequence
     * @return SelectItemin sequence
     */
    public SelectItem[] getSleepTimerSequence() {
        
      // Copies the prepared items into a new array on each call. That gives 240 entries whose
      // value and label are both the number as text, '1' through '240'.
      int nCount = sleepTimerSequence.size();

      SelectItem items[] = new SelectItem[nCount];

      for(int i = 0; i < nCount; i++) {
         items[i] = sleepTimerSequence.get(i);
      }

      return items;
    }    
    
    private void loadSleepTimerSequence(){
        // Cleared first so that a second call does not append another 240 items.
        sleepTimerSequence.clear();
        for(Integer i = 1; i <= 240; i++) { 
            sleepTimerSequence.add(new SelectItem(i.toString(), i.toString()));
        }
    }
    
    private int getPropertyInt(String value){
        // Maps a localized label, ignoring case, to its Property id, checking in a fixed order so
        // the first equal label wins. Returns -1 when nothing matches.
        if(duplexMode.equalsIgnoreCase(value)){
            return Property.DUPLEX_MODE.getId();
        }else if(panelLock.equalsIgnoreCase(value)){
            return Property.PANEL_LOCK.getId();
        }else if(defaultInput.equalsIgnoreCase(value)){
            return Property.DEFAULT_INPUT_NAME.getId();
        }else if(panelLang.equalsIgnoreCase(value)){
            return Property.OPERATION_PANEL_LANG_NAME.getId();
        }else if(ecoPrint.equalsIgnoreCase(value)){
            return Property.ECO_PRINT.getId();
        }else if(kir.equalsIgnoreCase(value)){
            return Property.KIR.getId();
        }else if(autoSleep.equalsIgnoreCase(value)){
            return Property.AUTO_SLEEP.getId();
        }else if(buzzer.equalsIgnoreCase(value)){
            return Property.BUZZER.getId();
        }else if(sleepTimer.equalsIgnoreCase(value)){
            return Property.SLEEP_TIMER.getId();
        }
        return -1;
    }
}
