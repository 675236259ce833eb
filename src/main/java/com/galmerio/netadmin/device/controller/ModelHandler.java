package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.util.Collections;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Device model support manager.
 */
public class ModelHandler {
    /**
     * The Constant LOG.
     */
    private static final Log LOG = LogFactory.getLog(ModelHandler.class);

    /**
     * The Constant OPERATOR_PACKAGE_NAME.
     */
    private static final String OPERATOR_PACKAGE_NAME = "com.galmerio.netadmin.device.controller.operator.";

    /**
     * Model support files.
     */
    protected static final String COMMON_FOLDER_PATH = "/def/common/";

    /** Model constant. */
    protected static final String MODEL_GALMERIO = "GALMERIO";

    /** Model constant. */
    protected static final String MODEL_GENERIC = "GENERIC";

    /**
     * The instance.
     */
    private static ModelHandler instance;

    /**
     * The operator name list.
     */
    private Hashtable operatorNameList;

    /**
     * The loaded logic table list.
     */
    protected Hashtable loadedLogicTableList;

    /**
     * The model table.
     */
    protected Hashtable modelTable;

    /**
     * The paper size miliSQare map.
     */
    private SortedMap paperSizeMiliMap = null;

    /**
     * The paper size inchSQare map.
     */
    private SortedMap paperSizeInchMap = null;

    /** The paper size code table. */
    private Hashtable paperSizeCodeTable = null;

    /**
     * The loaded data table list.
     */
    private Hashtable loadedDataTableList = null;

    /**
     * The recommended monthly volumes dictionary.
     */
    private Hashtable<String, Integer> recommendedMonthlyVolumesDictionary = null;

    /**
     * Instantiates a new model handler and loads the model support data.
     */
    protected ModelHandler() {
        initialize();
    }

    /**
     * Initialize.
     */
    public void initialize() {
        // Operator names and the model table must be loaded first, because the logic tables below
        // are found through entries in modelTable.
        loadOperatorName();
        loadModelTable();

        // Sized for the two preloaded models. The logic table of any other model is parsed on
        // first use in getLogic and cached here.
        loadedLogicTableList = new Hashtable(2);
        // The GALMERIO and GENERIC logic tables are preloaded. Either one is skipped when
        // ModelGroup.xml has no entry for it.
        Model model = (Model) modelTable.get(MODEL_GALMERIO);
        if (model != null) {
            loadLogicTable(model);
        }
        model = (Model) modelTable.get(MODEL_GENERIC);
        if (model != null) {
            loadLogicTable(model);
        }
        // Data tables start empty and are added one per property ID by loadDataTable.
        loadedDataTableList = new Hashtable(0);
        // This step resets recommendedMonthlyVolumesDictionary, and MRVHandler then fills that
        // same field.
        loadRecommendedMonthlyVolumeDictionary();
    }

    /**
     * Gets the single instance of ModelHandler.
     * @return single instance of ModelHandler
     */
    public static ModelHandler getModelHandler() {
        if (instance == null) {
            instance = new ModelHandler();
        }
        return instance;
    }

    /**
     * Return a property type from its logical table.
     * @param propID the property ID.
     * @param modelName the device model name.
     * @return the logical type.
     * <dl>
     * <dt><b>Note</b>
     * <dd><ul><li><code>-1</code> for property is not defined for the model,
     * <li><code>0</code> for property is not available
     * </ul>
     * </dl>
     */
    public int getLogicType(int propID, String modelName) {
        int type;
        Logic logic = this.getLogic(propID, modelName);
        if (logic != null) {
            // A defined property whose access attribute is "na" reports 0 whatever its declared
            // type. This lets callers tell "not available" (0) from "not defined" (-1). The entry
            // must carry an "ac" attribute for this comparison.
            type = (logic.attribute.equals("na")) ? 0 : logic.type;
        } else {
            // This branch covers an ID missing from the model's logic table. A null or unknown
            // model name has already been mapped to GENERIC by getModel.
            type = -1;
            LOG.warn("Property ID: '" + propID + "' is invalid for model: " + modelName + "!");
        }
        return type;
    }

    /**
     * Return the attribute of a property.
     * @param propID the property ID.
     * @param model the device model name.
     * @return the property attribute, or null if the property is not defined.
     * <dl>
     * <dt><b>Note</b>
     * <dd><ul><li><code>rw</code> for read-write property,
     * <li><code>na</code> for property is not available.
     * </ul>
     * </dl>
     */
    public String getLogicAttribute(int propID, String model) {
        Logic logic = this.getLogic(propID, model);
        if (logic != null) {
            return logic.attribute;
        } else {
            return null;
        }
    }

    /**
     * Return the full operator name.
     * @param propId the property ID.
     * @return the operator name.
     * <dl>
     * <dt><b>Note</b>
     * <dd><ul><li>
     * If no operator is registered for the property ID and its bit
     * <code>0x00100000</code> or <code>0x00200000</code> is set, the operator
     * registered for that bit value is used.
     * </li></ul></dl>
     */

    public String getOperatorName(int propId) {
        String opname;
        String key = Integer.toString(propId);

        // An exact entry for the decimal ID string always takes priority over the bit-flag
        // fallback.
        if ((opname = (String) operatorNameList.get(key)) == null) {
            // A negative ID has its high bits set and could match the bit tests below, so it is
            // rejected first. This check only runs when no exact entry exists.
            if (propId < 0) {
                LOG.warn("Property ID: " + propId + " is negative!");
                return null;
            }
            // Bit 0x00100000 is tested before 0x00200000, so an ID with both bits set uses the
            // operator registered under 1048576. For example, 0x00100005 is 1048581; if "1048581"
            // has no entry, the entry for "1048576" is used. Bit 0x00200000 falls back to
            // "2097152".
            if ((propId & DeviceProperty.FLAG_ATTRIB) != 0) {
                opname = (String) operatorNameList.get(String.valueOf(
                        DeviceProperty.FLAG_ATTRIB));
            } else if ((propId & DeviceProperty.FLAG_PARAM) != 0) {
                opname = (String) operatorNameList.get(String.valueOf(
                        DeviceProperty.FLAG_PARAM));
            } else {
                // With no exact entry and neither flag bit set, null is returned without the
                // package prefix.
                return null;
            }
        }
        // The result is a fully qualified class name: the operator package followed by the name
        // read from Operator.xml.
        StringBuffer bf = new StringBuffer(OPERATOR_PACKAGE_NAME);
        bf.append(opname);
        return bf.toString();
    }

    /**
     * Returns the table of operator names keyed by property ID.
     * @return the operators table
     */
    public Hashtable getOperatorsTable() {
        if (operatorNameList == null) {
            loadOperatorName();
        }
        return operatorNameList;
    }

    /**
     * Gets the paper size map list.
     * @return the paper size map (0: inch square and 1: mili square)
     */
    public Vector getPaperSizeMapList() {
        // Index 0 is the inch-area map and index 1 is the millimetre-area map. Both are keyed by
        // area and sorted ascending, and they are the maps held by this handler, not copies.
        Vector mapList = new Vector(2);
        // This call parses PaperSize.xml on first use only.
        loadPaperSizeInfo();
        mapList.add(paperSizeInchMap);
        mapList.add(paperSizeMiliMap);
        return mapList;
    }

    /**
     * Returns a parper size name from its parper size code.
     * @param code the parper size code
     * @return the parper size name
     */
    public String getPaperSize(Integer code) {
        try {
            // Hashtable rejects a null key with NullPointerException, which is why a null code is
            // logged separately. Any such exception yields null.
            loadPaperSizeInfo();
            return (String) paperSizeCodeTable.get(code);
        } catch (NullPointerException ex) {
            if (code == null) {
                LOG.error("Paper size code is null!", ex);
            } else {
                LOG.error(ex.getMessage(), ex);
            }
            return null;
        }
    }

    /**
     * Return a table record for a specified key.
     * @param propId the property ID.
     * @param key the key value.
     * @return the table record.
     */
    public String getTableData(int propId, String key) {
        String s = Integer.toString(propId);
        // Tables are cached per decimal property ID. The first request parses td_<id>.xml in the
        // common folder.
        Hashtable dataTable = (Hashtable) loadedDataTableList.get(s);
        if (dataTable == null) {
            dataTable = loadDataTable(s);
        }
        if (dataTable != null) {
            return (String) dataTable.get(key);
        }
        return null;
    }

    /**
     * Return a table of key-value pairs for a specified property ID.
     * @param propId the property ID.
     * @return the key-value pairs.
     */
    public Hashtable getTable(int propId) {
        String s = Integer.toString(propId);
        Hashtable dataTable = (Hashtable) loadedDataTableList.get(s);
        if (dataTable == null) {
            dataTable = loadDataTable(s);
        }
        if (dataTable != null) {
            // A copy is returned so the caller can change it without touching the cached table.
            // getTableData reads the cache directly.
            return new Hashtable(dataTable);
        }
        return null;
    }

    /**
     * Load a table.
     * @param propId the property ID.
     * @return the table.
     */
    protected Hashtable loadDataTable(String propId) {
        DataTableHandler dth = new DataTableHandler(propId);
        CreateParser parser = null;
        Hashtable dataTable = null;
        try {
            parser = new CreateParser(dth);

            String url = dth.getFilename();
            if (url != null) {
                parser.parse(url);
            }
            dataTable = dth.getDataTable();
            // Cached after a successful parse, including when the file held no data elements.
            loadedDataTableList.put(propId, dataTable);

        } catch (NullPointerException ex) {
            // Only NullPointerException is handled. The file check separates a missing file from
            // other causes. Nothing is cached in that case, so the next request tries the file
            // again.
            File f = new File(dth.getFilename());
            if (!f.exists()) {
                LOG.error(dth.getFilename() + " is NOT available!", ex);
            } else {
                LOG.error(ex.getMessage(), ex);
            }
        }

        return dataTable;
    }

    /**
     * Load the operator names from an operator file.
     */
    protected void loadOperatorName() {
        // The table is replaced before parsing. OperatorHandler fills it through this outer field.
        operatorNameList = new Hashtable();
        CreateParser parser = null;
        OperatorHandler oh = new OperatorHandler();
        parser = new CreateParser(oh);
        String url = oh.getFileName();
        if (url != null) {
            parser.parse(url);
        }
    }

    /**
     * Load the model table.
     */
    protected void loadModelTable() {
        // The table is replaced before parsing. ModelGroupHandler fills it through this outer
        // field, keyed by model name.
        modelTable = new Hashtable();
        CreateParser parser = null;
        ModelGroupHandler mgh = new ModelGroupHandler();
        parser = new CreateParser(mgh);
        String url = mgh.getFileName();
        if (url != null) {
            parser.parse(url);
        }
    }
    
       
    /**
     * Load the Recommended Monthly Volumes Dictionary
     */
    protected void loadRecommendedMonthlyVolumeDictionary(){
        
        LOG.info("Loading Recommended Monthly Volumes...");
        
        recommendedMonthlyVolumesDictionary = new Hashtable();
        
        MRVHandler handler = new MRVHandler();        
        handler.readXML();
        
        // The count is the number of distinct model names stored.
        LOG.info(recommendedMonthlyVolumesDictionary.size() + " volumes loaded.");               
    }

    /**
     * Returns the recommended monthly volume (if found) of a specific model.
     * Returns null if not found.
     * @param modelName the device model name
     * @return the recommended monthly volume, or null
     */
    public Integer getMonthlyRecommendedVolume(String modelName) {
        // Exact, case-sensitive match on the name with no GENERIC fallback, unlike getModel.
        return recommendedMonthlyVolumesDictionary.get(modelName);
    }

    /**
     * Return the property logic for a specified model.
     * @param propID the property ID.
     * @param modelName the device model name.
     * @return the property logic.
     */
    protected Logic getLogic(int propID, String modelName) {
        Hashtable logicTable;
        // Null or unknown names resolve to the GENERIC model, so their lookups go through
        // GENERIC's logic table.
        Model model = this.getModel(modelName);

        // Logic tables are cached by dev file name, not by model name, so models that share one
        // dev file share one parsed table.
        logicTable = (Hashtable) loadedLogicTableList.get(model.devFile);
        if (logicTable == null) {
            logicTable = loadLogicTable(model);
        }

        // Keys are the decimal ID strings taken from the id attribute in the dev file.
        return (Logic) logicTable.get(Integer.toString(propID));
    }

    /**
     * Return the model information of a model name, falling back to the
     * GENERIC model if the name is null or unknown.
     * @param modelName the model name.
     * @return the model.
     */
    public Model getModel(String modelName) {
        Model m;
        if (modelName == null) {
            m = ((Model) modelTable.get(MODEL_GENERIC));
            LOG.warn("Model name is null! Assume it's GENERIC model.");
        } else if ((m = (Model) modelTable.get(modelName)) == null) {
            m = (Model) modelTable.get(MODEL_GENERIC);
        }
        return m;
    }

    /**
     * Load a property logic table for a specified model.
     * @param model the device model.
     * @return the logic table.
     */
    protected Hashtable loadLogicTable(Model model) {
        // Parses <support dir>/def/dev/dev_<devFile>.xml.
        LogicHandler lh = new LogicHandler(model.getDevFile());
        CreateParser parser = new CreateParser(lh);
        String url = lh.getFilename();
        if (url != null)
            parser.parse(url);
        Hashtable logicTable = lh.getLogicTable();
        // Stored under the dev file name. Calling this again for the same dev file replaces the
        // cached table with a fresh parse.
        loadedLogicTableList.put(model.getDevFile(), logicTable);
        return logicTable;
    }

    /**
     * Loads the paper size information.
     */
    private void loadPaperSizeInfo() {
        // Only the inch map is tested. The handler's constructor creates all three tables at once,
        // so once it has run the file is not parsed again.
        if (paperSizeInchMap == null) {
            PaperSizeHandler psh = new PaperSizeHandler();
            CreateParser parser = new CreateParser(psh);
            String url = psh.getFilename();
            if (url != null)
                parser.parse(url);
        }
    }

    /**
     * The operator handler.
     */
    private class OperatorHandler extends org.xml.sax.helpers.DefaultHandler {
        // /////////////////////////////Constants/////////////////////////////

        /** The path of Operator.xml. */
        private final String OPERATOR_FILENAME = com.galmerio.netadmin.framework.core.NetAdmin
                .getModelSupportDirectory()
                + COMMON_FOLDER_PATH
                + "Operator.xml";

        // ////////////////////////////Variables//////////////////////////////
        /** The read nodes. */
        private boolean readNodes;

        // /////////////////////////////Methods///////////////////////////////
        /** 
         * Instantiates a new operator handler.
         */
        public OperatorHandler() {
            readNodes = false;
        }

        /* (non-Javadoc)
         * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
         */
        public void endElement(String uri, String localName, String qName)
                throws org.xml.sax.SAXException {
            // Leaving op-list stops entry collection, so elements after it are ignored.
            if (localName.equals("op-list")) {
                readNodes = false;
            }
        }

        /**
         * Returns the path name of the model support file.
         * @return the path name
         */
        public String getFileName() {
            return OPERATOR_FILENAME;
        }

        /* (non-Javadoc)
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        public void startElement(String uri, String localName, String qName,
                org.xml.sax.Attributes attributes) throws org.xml.sax.SAXException {
            String name, id;
            // Every element inside op-list counts as an entry, whatever its name. The id is the
            // key and the name is the value, and a repeated id replaces the earlier entry.
            // Hashtable rejects null, so both attributes must be present.
            if (localName.equals("op-list")) {
                readNodes = true;
            } else if (readNodes) {
                name = attributes.getValue("name");
                id = attributes.getValue("id");
                operatorNameList.put(id, name);
            }
        }
    }

    /**
     * The device model handler.
     */
    protected class ModelGroupHandler extends org.xml.sax.helpers.DefaultHandler {
        // /////////////////////////////Constants/////////////////////////////
        private static final String ELEMENT_MODEL = "model";
        private static final String ELEMENT_DEVFILE = "dev";
        private static final String ELEMENT_UIFILE = "prs";
        private static final String ELEMENT_FLAGFILE = "thrd";
        private static final String ATTRIB_MODELNAME = "name";
        private static final String ATTRIB_MODELID = "mid";
        private static final String ATTRIB_VENDERID = "vid";

        private final String MODEL_GROUP_FILENAME = com.galmerio.netadmin.framework.core.NetAdmin
                .getModelSupportDirectory()
                + COMMON_FOLDER_PATH + "ModelGroup.xml";
        // ////////////////////////////Variables//////////////////////////////
        private String modelName;

        private Model model;

        private boolean readDev;

        private boolean readUi;

        private boolean readFlag;

        private StringBuffer buffer;

        // /////////////////////////////Methods///////////////////////////////
        public ModelGroupHandler() {
            modelName = null;
            model = null;
            readDev = false;
            readUi = false;
            readFlag = false;
            buffer = new StringBuffer();
        }

        public void endElement(String uri, String localName, String qName)
                throws org.xml.sax.SAXException {
            // This is the text gathered since the previous end tag. An empty body is stored as
            // null.
            String text = buffer.toString();
            if (text.equals("")) {
                text = null;
            }
            // On the end of a model element, the model is stored under its name attribute. A
            // repeated name replaces the earlier model.
            if (localName.equals(ELEMENT_MODEL)) {
                modelTable.put(modelName, model);
                model = null;
                modelName = null;
            } else if (localName.equals(ELEMENT_DEVFILE)) {
                // dev, prs and thrd write to the current model, so they must appear inside a model
                // element.
                model.setDevFile(text);
                readDev = false;
            } else if (localName.equals(ELEMENT_UIFILE)) {
                model.setUiFile(text);
                readUi = false;
            } else if (localName.equals(ELEMENT_FLAGFILE)) {
                model.setFlagFile(text);
                readFlag = false;
            }
            // Cleared after every end tag so text never carries over into the next element.
            buffer.delete(0, buffer.length());
        }

        public void startElement(String uri, String localName, String qName,
                org.xml.sax.Attributes attributes) throws org.xml.sax.SAXException {
            String vid, mid;

            if (localName.equals(ELEMENT_MODEL)) {
                modelName = attributes.getValue(ATTRIB_MODELNAME);
                vid = attributes.getValue(ATTRIB_VENDERID);
                mid = attributes.getValue(ATTRIB_MODELID);
                model = new Model(modelName, vid, mid);
            } else if (localName.equals(ELEMENT_DEVFILE)) {
                readDev = true;
            } else if (localName.equals(ELEMENT_UIFILE)) {
                readUi = true;
            } else if (localName.equals(ELEMENT_FLAGFILE)) {
                readFlag = true;
            }

        }

        public void characters(char ch[], int start, int length)
                throws org.xml.sax.SAXException {
            // Text is collected only inside dev, prs or thrd. SAX may deliver one element's text
            // in several chunks, so the chunks are appended.
            if ((readDev) || (readUi) || (readFlag)) {
                buffer.append(ch, start, length);
            }
        }

        public String getFileName() {
            return MODEL_GROUP_FILENAME;
        }
    }

    /**
     * Model's information.
     */
    public class Model {
        /** The name. */
        private String name;

        /** The vid. */
        private int vid;

        /** The mid. */
        private int mid;

        /** The dev file. */
        private String devFile;

        /** The ui file. */
        private String uiFile;

        /** The flag file. */
        private String flagFile;

        /**
         * Instantiates a new model.
         * @param name the name
         * @param vid the vid
         * @param mid the mid
         */
        public Model(String name, String vid, String mid) {
            this.name = name;
            // An empty vid or mid leaves the field at 0. Both attributes must be present, and a
            // non-empty value must be a decimal int, or parseInt throws NumberFormatException.
            if (vid.length() != 0) {
                this.vid = Integer.parseInt(vid);
            }
            if (mid.length() != 0) {
                this.mid = Integer.parseInt(mid);
            }
        }

        /**
         * Gets the dev file.
         * @return the dev file
         */
        public String getDevFile() {
            return devFile;
        }

        /**
         * Sets the dev file.
         * @param devFile the new dev file
         */
        public void setDevFile(String devFile) {
            this.devFile = devFile;
        }

        /**
         * Gets the flag file.
         * @return the flag file
         */
        public String getFlagFile() {
            return flagFile;
        }

        /**
         * Sets the flag file.
         * @param flagFile the new flag file
         */
        public void setFlagFile(String flagFile) {
            this.flagFile = flagFile;
        }

        /**
         * Gets the ui file.
         * @return the ui file
         */
        public String getUiFile() {
            return uiFile;
        }

        /**
         * Sets the ui file.
         * @param uiFile the new ui file
         */
        public void setUiFile(String uiFile) {
            this.uiFile = uiFile;
        }

        /**
         * Gets the mid.
         * @return the mid
         */
        public int getMid() {
            return mid;
        }

        /**
         * Gets the vid.
         * @return the vid
         */
        public int getVid() {
            return vid;
        }

        /**
         * Gets the name.
         * @return the name
         */
        public String getName() {
            return name;
        }
    }

    // //////////////////////////////////////////////////////////////////////
    /**
     * The logic handler.
     */
    private class LogicHandler extends org.xml.sax.helpers.DefaultHandler {
        // /////////////////////////////Variables/////////////////////////////
        /** The filename. */
        private String filename;

        /** The read nodes. */
        private boolean readNodes;

        /** The logic. */
        private Logic logic;

        /** The lgtable. */
        private Hashtable lgtable;

        // /////////////////////////////Methods///////////////////////////////
        /**
         * Instantiates a new logic handler.
         * @param filename the filename
         */
        public LogicHandler(String filename) {
            readNodes = false;
            this.filename = com.galmerio.netadmin.framework.core.NetAdmin
                    .getModelSupportDirectory()
                    + "/def/dev/dev_" + filename + ".xml";
            lgtable = new Hashtable();
        }

        /**
         * Gets the logic table.
         * @return the logic table
         */
        public Hashtable getLogicTable() {
            return lgtable;
        }

        /* (non-Javadoc)
         * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
         */
        public void endElement(String uri, String localName, String qName)
                throws org.xml.sax.SAXException {
            // Leaving lg-list ends collection and drops the last entry reference.
            if (localName.equals("lg-list")) {
                readNodes = false;
                logic = null;
            }
        }

        /* (non-Javadoc)
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        public void startElement(String uri, String localName, String qName,
                org.xml.sax.Attributes attributes) throws org.xml.sax.SAXException {
            if (localName.equals("lg-list")) {
                readNodes = true;
            } else if (readNodes) {
                // Each element inside lg-list becomes a Logic keyed by its id. The type must parse
                // as a decimal int. The ac value becomes the access attribute and wsdl is stored
                // as given.
                logic = new Logic(attributes.getValue("type"), attributes
                        .getValue("ac"), attributes.getValue("wsdl"));
                lgtable.put(attributes.getValue("id"), logic);
            }
        }

        /**
         * Gets the filename.
         * @return the filename
         */
        public String getFilename() {
            return filename;
        }
    }

    /**
     * The logic.
     */
    protected class Logic {
        // /////////////////////////////Variables/////////////////////////////
        /** The type. */
        private int type;

        /** The attribute. */
        private String attribute;

        /** The wsdl access. */
        private String wsdlAccess;

        // /////////////////////////////Methods///////////////////////////////
        /**
         * Instantiates a new logic.
         * @param stype the stype
         * @param attribute the attribute
         */
        public Logic(String stype, String attribute) {
            // A non-decimal type throws NumberFormatException.
            this.type = Integer.parseInt(stype);
            this.attribute = attribute;
        }

        /**
         * Instantiates a new logic.
         * @param type the type
         * @param attribute the attribute
         * @param wsdlAccess the wsdl access
         */
        public Logic(String type, String attribute, String wsdlAccess) {
            this.type = Integer.parseInt(type);
            this.attribute = attribute;
            this.wsdlAccess = wsdlAccess;
        }

        /**
         * Gets the attribute.
         * @return the attribute
         */
        public String getAccess() {
            return attribute;
        }

        /**
         * Gets the type.
         * @return the type
         */
        public int getType() {
            return type;
        }

        /**
         * Gets the wsdl access.
         * @return the wsdl access
         */
        public String getWsdlAccess() {
            return wsdlAccess;
        }
    }

    /**
     * The paper size handler.
     */
    private class PaperSizeHandler extends DefaultHandler {
        // /////////////////////////////Constants/////////////////////////////
        private final String PAPER_SIZE_FILENAME = com.galmerio.netadmin.framework.core.NetAdmin
                .getModelSupportDirectory()
                + COMMON_FOLDER_PATH + "PaperSize.xml";

        // ////////////////////////////Variables//////////////////////////////
        private boolean readPaperSize;

        // /////////////////////////////Methods///////////////////////////////
        public PaperSizeHandler() {
            readPaperSize = false;
            // The constructor replaces all three paper size tables, so creating a handler resets
            // that data before any parsing.
            paperSizeInchMap = Collections
                    .synchronizedSortedMap(new TreeMap());
            paperSizeMiliMap = Collections
                    .synchronizedSortedMap(new TreeMap());
            paperSizeCodeTable = new Hashtable();
        }

        public String getFilename() {
            return PAPER_SIZE_FILENAME;
        }

        public void endElement(String uri, String localName, String qName)
                throws org.xml.sax.SAXException {
            if (localName.equals("papersize-list")) {
                readPaperSize = false;
            }
        }

        public void startElement(String uri, String localName, String qName,
                org.xml.sax.Attributes attributes) throws org.xml.sax.SAXException {
            if (localName.equals("papersize-list")) {
                readPaperSize = true;
            } else if (readPaperSize) {
                String name = null;
                Integer inchArea = null;
                name = attributes.getValue("name");
                // Integer.decode accepts a 0x or # prefix for hex and treats a leading 0 as octal.
                // For example, "0x10" gives 16 and "010" gives 8.
                inchArea = Integer.decode(attributes.getValue("incharea"));
                // The first size seen for an inch area wins. A later size with the same inch area
                // is left out of both area maps, but its code is still registered below. Both maps
                // are written together, so they hold the same names.
                if (!paperSizeInchMap.containsKey(inchArea)) {
                    paperSizeInchMap.put(inchArea, name);
                    paperSizeMiliMap.put(Integer.decode(attributes
                            .getValue("miliarea")), name);
                }
                // The code is read as plain decimal, unlike the areas. A repeated code replaces
                // the earlier name.
                paperSizeCodeTable.put(new Integer(attributes.getValue("code")),
                        name);
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////
    /**
     * The data table handler.
     */
    protected class DataTableHandler extends DefaultHandler {
        // /////////////////////////////Variables/////////////////////////////
        private String filename = null;

        private Hashtable dataTable = null;

        // /////////////////////////////Methods///////////////////////////////
        /**
         * Instantiates a new data table handler.
         * @param tableId the table id
         */
        public DataTableHandler(String tableId) {
            StringBuffer bf = new StringBuffer(com.galmerio.netadmin.framework.core.NetAdmin
                    .getModelSupportDirectory());
            bf.append(COMMON_FOLDER_PATH).append("td_").append(tableId).append(
                    ".xml");
            filename = bf.toString();
            dataTable = new Hashtable(1);
        }

        /* (non-Javadoc)
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) throws SAXException {
            // Data elements are read anywhere in the file. A repeated key replaces the earlier
            // value, and both key and val must be present because Hashtable rejects null.
            if (localName.equals("data")) {
                dataTable.put(attributes.getValue("key"), attributes
                        .getValue("val"));
            }
        }

        /**
         * Returns the data table.
         * @return the data table
         */
        public Hashtable getDataTable() {
            return dataTable;
        }

        /**
         * Returns the filename of the data table.
         * @return the filename of the data table
         */
        public String getFilename() {
            return filename;
        }
    }

    
    /**
     * The XML Handler class for the Monthly Recommended Volumes XML file.
     *
     */
    protected class MRVHandler {

        /** The filename of the XML file that the Recommended Monthly Volumes Dictionary is read from */
        private final String MRV_FILENAME = com.galmerio.netadmin.framework.core.NetAdmin.getModelSupportDirectory() + 
                File.separator + "MonthlyVolumes.xml";

        private final String TAG_GROUP         = "Group";
        private final String TAG_MODEL         = "Model";
        private final String ATTRIBUTE_MRV     = "mrv";
        private final String ATTRIBUTE_NAME    = "name";
        
        private final boolean LOGGING_INFO_ON = false;

        /** 
         * Reads the Monthly Recommended Volumes XML file and stores the information in the specified data structure. 
         */
        public void readXML()
        {
            // Unlike the other files, this one is read from the support directory root, not from
            // def/common.
            File fXmlFile = new File(MRV_FILENAME);

            if(fXmlFile.exists()){
                
                try
                {
                    LOG.info("The Recommended Monthly Volume Dictionary file is found.");

                    if(recommendedMonthlyVolumesDictionary == null)
                    {
                        LOG.info("Create dictionary.");
                        recommendedMonthlyVolumesDictionary = new Hashtable<String, Integer>();
                    }

                    LOG.info("Read and parse Recommended Monthly Volume XML file.");
                    DocumentBuilderFactory dbFactory        = DocumentBuilderFactory.newInstance();
                    // external entities and DTDs are not needed for this file
                    dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    dbFactory.setExpandEntityReferences(false);
                    DocumentBuilder        dBuilder         = dbFactory.newDocumentBuilder();
                    Document               doc              = dBuilder.parse(fXmlFile);
                    doc.getDocumentElement().normalize();                                        
                    // Finds Group elements at any depth, in document order.
                    NodeList groupList = doc.getElementsByTagName(TAG_GROUP);


                    for(int i=0;i<groupList.getLength();i++)
                    {    
                        Node groupNode = groupList.item(i);


                        if(groupNode.getNodeType() == Node.ELEMENT_NODE)
                        {                
                            Element group = (Element)groupNode;                                        

                            // DOM getAttribute returns an empty string for a missing attribute, so
                            // the isEmpty test is what skips such groups.
                            String mrv = group.getAttribute(ATTRIBUTE_MRV);   

                            if(mrv != null && mrv.isEmpty() == false)
                            {                                    
                                int volumeValue = -1;

                                try
                                {
                                    // Only a plain decimal int is accepted. A value such as "12.5"
                                    // or "1,000" skips the whole group.
                                    volumeValue = Integer.parseInt(mrv);  // convert string to int, if a float/double found, will cause the exception. 
                                }
                                catch(NumberFormatException ex)
                                {
                                    LOG.warn("Cannot parse Recommended Monthly Volume value for one group, value=[" + mrv + "], group skipped.");
                                    continue;
                                }

                                //Now we go to all model names and insert them into the Hashtable                                

                                NodeList modelsList = group.getElementsByTagName(TAG_MODEL);    

                                // This search covers all descendants, so Model elements in a
                                // nested Group are also listed under the enclosing group.
                                for(int j=0;j<modelsList.getLength();j++)
                                {                                        

                                    Node modelNode = modelsList.item(j);

                                    if(modelNode.getNodeType() == Node.ELEMENT_NODE)
                                    {                
                                        Element model = (Element)modelNode;                                                    

                                        String modelName = model.getAttribute(ATTRIBUTE_NAME);

                                        if(modelName != null && modelName.isEmpty() == false)
                                        {
                                            // The first group that lists a model decides its
                                            // volume. Later occurrences are only logged.
                                            if(recommendedMonthlyVolumesDictionary.containsKey(modelName) == false)
                                            {
                                                recommendedMonthlyVolumesDictionary.put(modelName, volumeValue);
                                            }
                                            else
                                            {    
                                                LOG.info("Model Name [" + modelName + "] is already exists in the dictionary. Probably this model entered twice in the XML file.");
                                            }
                                        }
                                        else
                                        {
                                            LOG.warn("One model has null or empty Model Name value, skipped.");
                                        }
                                    }
                                }                        
                            }
                            else
                            {
                                LOG.warn("One group has null or empty Recommended Monthly Volume value, skipped.");
                            }
                        }
                    }            
                } 
                catch (Exception e) 
                {
                    // Any failure ends the read. Entries already added stay in the dictionary.
                    LOG.error("Cannot read the Recommended Monthly Volume Dictionary file. Path [" + MRV_FILENAME + "]", e);
                }
            }
            else
            {
                LOG.warn("The Recommended Monthly Volume Dictionary is not found. Path [" + MRV_FILENAME +"]");
                LOG.warn("The Dictionary is not loaded.");
            }        
        }   
    }
}
