/*
 * Lazily created single instance that answers UI questions about device models: access level,
 * supported types and parameters, and option flags. Model records come from ModelHandler. The XML
 * files they name are parsed with SAX handlers on first use and cached by file name. Paths are
 * built under the model support directory set in initialize, which the private constructor runs
 * before any lookup. Option lookups pass token lists through sortOption, so file entries and
 * queries compare equal as Vectors.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.CreateParser;

import java.util.Collections;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UiModelHandler extends ModelHandler {
    private static final Log LOG = LogFactory.getLog(UiModelHandler.class);
    private final static String RW = "ReadWrite";
    private final static String RO = "ReadOnly";
    private final static String NA = "NotSupported";

    private static final String PF_730 = "PF-730";
    private static final String PF_740 = "PF-740";

    /**
     * Created on the first getUiModelHandler call.
     */
    private static UiModelHandler instance;

    private String presentationFolderPath;
    private String optionflagFolderPath;
    /**
     * Filled by SupportedParamHandler, whose constructor replaces it with a new empty table.
     */
    private Hashtable supportedParameterTable = null;
    /**
     * Maps each UI file name to its table of property id string to supported type.
     */
    private Hashtable loadedUiSupportedTableList;
    /**
     * Maps each flag file name to its table of sorted option Vector to flag value.
     */
    private Hashtable loadedOptionFlagTableList;

    /**
     * private constructor to restrict the instance to only one
     *
     */
    private UiModelHandler() {
        super();
        initialize();
    }

    /**
     * Calling this again clears both file caches, so later lookups parse their files again.
     */
    public void initialize() {
        presentationFolderPath = NetAdmin.getModelSupportDirectory()
                + "/def/prs/";
        optionflagFolderPath = NetAdmin.getModelSupportDirectory()
                + "/def/3d/";
        loadedUiSupportedTableList = new Hashtable(1);
        loadedOptionFlagTableList = new Hashtable(1);
    }

    public static UiModelHandler getUiModelHandler() {
        if (instance == null) {
            instance = new UiModelHandler();
        }
        return instance;
    }

    public String getUiAttribute(int propID, String modelName) {
        String attributeName = null;
        Logic logic = ModelHandler.getModelHandler().getLogic(propID, modelName);
        if (logic != null) {
            // Both accesses must be "na" for NotSupported. Otherwise "rw" on either side wins over
            // "ro", so access "ro" with WSDL "rw" gives ReadWrite. Any other combination, or no
            // Logic, gives null.
            if (logic.getAccess().equals("na") && logic.getWsdlAccess().equals("na")) {
                attributeName = NA;
            } else if (logic.getAccess().equals("rw") || logic.getWsdlAccess().equals("rw")) {
                attributeName = RW;
            } else if (logic.getAccess().equals("ro") || logic.getWsdlAccess().equals("ro")) {
                attributeName = RO;
            }
        }
        return attributeName;
    }

    public String getSupportedType(int propID, String modelName) {
        Model model = ModelHandler.getModelHandler().getModel(modelName);
        String fileName = model.getUiFile();

        Hashtable uiSupportedTable = (Hashtable) loadedUiSupportedTableList.get(fileName);
        if (uiSupportedTable == null) {
            uiSupportedTable = loadUiSupportedTable(fileName);
        }

        return (String) uiSupportedTable.get(Integer.toString(propID));
    }

    public Vector getSupportedParameter(int propID, String supportedType) {
        // Id and type are joined with no separator: 12 and "list" give "12list". Each type
        // attribute in SupportedParameter.xml must hold such a combined key to match.
        String paramID = propID + supportedType;

        // Creating the handler sets the table to an empty Hashtable, so the file is not read again
        // even if it yielded nothing.
        if (supportedParameterTable == null) {
            SupportedParamHandler supportedParamHandler = new SupportedParamHandler();
            CreateParser parser = new CreateParser(supportedParamHandler);

            String url = supportedParamHandler.getFilename();
            if (url != null) {
                parser.parse(url);
            }
        }
        return (Vector) supportedParameterTable.get(paramID);
    }

    private Hashtable loadUiSupportedTable(String fileName) {
        UiSupportedHandler uiSupportedHandler = new UiSupportedHandler(fileName);
        CreateParser parser = new CreateParser(uiSupportedHandler);

        String url = uiSupportedHandler.getFilename();
        if (url != null) {
            parser.parse(url);
        }

        Hashtable uiSupportedTable = uiSupportedHandler.getUiSupportedTable();
        loadedUiSupportedTableList.put(fileName, uiSupportedTable);

        return uiSupportedTable;
    }

    /**
     * Collects id-to-type pairs from every element nested inside supported-list and ignores
     * elements outside it. Hashtable rejects nulls, so each such element needs both attributes.
     */
    private class UiSupportedHandler extends DefaultHandler {
        private String filename;
        private boolean readUISupported = false;
        private Hashtable uiSupportedTable = null;

        public UiSupportedHandler(String filename) {
            super();
            StringBuffer buffer = new StringBuffer(
                    presentationFolderPath);
            buffer.append("ui_");
            buffer.append(filename);
            buffer.append(".xml");
            this.filename = buffer.toString();
            uiSupportedTable = new Hashtable();
        }

        /**
         * Leaves filename and table null, so getFilename returns null and no file is parsed.
         */
        public UiSupportedHandler() {
        }

        public String getFilename() {
            return filename;
        }

        public Hashtable getUiSupportedTable() {
            return uiSupportedTable;
        }

        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            if (localName.equals("supported-list")) {
                readUISupported = false;
            }
        }

        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            if (localName.equals("supported-list")) {
                readUISupported = true;
            } else if (readUISupported) {
                uiSupportedTable.put(attributes.getValue("id"), attributes.getValue("type"));
            }
        }
    }

    /**
     * Builds one list per property element from the text of its value children, stored under the
     * property's type attribute.
     */
    private class SupportedParamHandler extends DefaultHandler {
        private final String SUPPORTED_PARAM_FILENAME = presentationFolderPath
                + "SupportedParameter.xml";

        private boolean readValue = false;
        private String type = null;
        private Vector paramList = null;

        public SupportedParamHandler() {
            super();

            supportedParameterTable = new Hashtable();
        }

        public String getFilename() {
            return SUPPORTED_PARAM_FILENAME;
        }

        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            if (localName.equals("property")) {
                // A property with no value children stores an empty list.
                supportedParameterTable.put(type, paramList);
                readValue = false;
            }
        }

        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            if (localName.equals("property")) {
                type = attributes.getValue("type");
                paramList = new Vector();
            } else if (localName.equals("value")) {
                readValue = true;
            }
        }

        public void characters(char[] ch, int start, int length)
                throws SAXException {

            // Only the first characters callback after each value start tag is kept, because the
            // flag is cleared here.
            if (readValue) {
                paramList.add(new String(ch, start, length));
                readValue = false;
            }
        }
    }

    public Integer getVenderID(String modelName) {
        Model model = ModelHandler.getModelHandler().getModel(modelName);
        return model.getVid();
    }

    public Integer getModelID(String modelName) {
        Model model = ModelHandler.getModelHandler().getModel(modelName);
        return model.getMid();
    }

    /**
     * Returns null when ModelHandler has no model of that name.
     */
    public String getDevFileName(String modelName) {
        Model model = ModelHandler.getModelHandler().getModel(modelName);
        if (model != null) {
            return model.getDevFile();
        }
        return null;
    }

    public String getUiFileName(String modelName) {
        Model model = ModelHandler.getModelHandler().getModel(modelName);
        if (model != null) {
            return model.getUiFile();
        }
        return null;
    }

    public Integer getOptionFlag(Vector optionList, String modelName) {
        Model model = ModelHandler.getModelHandler().getModel(modelName);
        String fileName = model.getFlagFile();
        if (fileName == null) {
            LOG.error("UI flag file name for model: " + model.getName() + " is undefined!");
            return null;
        }
        Hashtable optionFlagTable = (Hashtable) loadedOptionFlagTableList.get(fileName);
        if (optionFlagTable == null) {
            optionFlagTable = loadOptionFlagTable(fileName);
        }
        // sortOption builds a new Vector, so the caller's list is left as it was. Vector equality
        // compares elements in order, so a query matches only if it sorts to exactly the tokens of
        // a file entry.
        optionList = sortOption(optionList, true);
        return (Integer) optionFlagTable.get(optionList);
    }

    private Hashtable loadOptionFlagTable(String fileName) {
        OptionFlagHandler optionFlagHandler = new OptionFlagHandler(fileName);
        CreateParser parser = new CreateParser(optionFlagHandler);

        String url = optionFlagHandler.getFilename();
        if (url != null) {
            parser.parse(url);
        }

        Hashtable optionFlagTable = optionFlagHandler.getOptionFlagTable();
        loadedOptionFlagTableList.put(fileName, optionFlagTable);

        return optionFlagTable;
    }

    private class OptionFlagHandler extends DefaultHandler {
        private String filename;
        private Hashtable optionFlagTable = null;

        public OptionFlagHandler(String filename) {
            super();
            StringBuffer buffer = new StringBuffer(
                    optionflagFolderPath);
            buffer.append("fg_");
            buffer.append(filename);
            buffer.append(".xml");
            this.filename = buffer.toString();
            optionFlagTable = new Hashtable();
        }

        public String getFilename() {
            return filename;
        }

        public Hashtable getOptionFlagTable() {
            return optionFlagTable;
        }

        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            if (localName.equals("pattern-list")) {
            }
        }

        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            // Every element except pattern-list is taken as one entry and needs id and option
            // attributes.
            if (!localName.equals("pattern-list")) {

                // Splits on underscores and skips empty tokens: "B__PF-730" gives [B, PF-730].
                StringTokenizer st = new StringTokenizer(attributes.getValue("id"), "_");
                Vector idList = new Vector(st.countTokens());
                while (st.hasMoreTokens()) {
                    String token = st.nextToken();
                    idList.add(token);
                }
                idList = sortOption(idList, false);
                // The flag is read as hexadecimal: "1A" is stored as 26.
                optionFlagTable.put(idList, Integer.parseInt(attributes.getValue("option"), 16));
            }
        }
    }

    /**
     * Puts non-PF options in natural String order, then appends the PF-730/PF-740 options, matched
     * case-insensitively anywhere in the token. File entries keep PF tokens in the order met and
     * queries reverse them, so file id B_PF-730_A_PF-740 and query [PF-740, B, PF-730, A] both
     * give [A, B, PF-730, PF-740]. A null list is logged and returns null.
     */
    private Vector<String> sortOption(Vector<String> idList, boolean isOppositePFOrder) {
        if (idList == null) {
            LOG.error("#UiModelHandler# sortOption(): the option' list is NULL");
            return null;
        }
        Vector<String> pfStack = new Vector<String>();
        Vector<String> resultOptions = new Vector<String>();

        for (String option : idList) {
            if (option.toUpperCase().indexOf(PF_730) > -1 || option.toUpperCase().indexOf(PF_740) > -1) {
                if (isOppositePFOrder) {
                    pfStack.add(0, option);
                } else {
                    pfStack.add(option);
                }
            } else {
                resultOptions.add(option);
            }
        }

        Collections.sort(resultOptions);
        resultOptions.addAll(pfStack);
        return resultOptions;
    }
}
