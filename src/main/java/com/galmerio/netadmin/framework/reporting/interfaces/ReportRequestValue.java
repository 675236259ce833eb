/*
 * Holds one report request (id, name, design path, format, destination directory, locale and a
 * parameter map) and converts it to and from a jdom element. deployRequest wraps the element
 * produced by generateXML in a report-requests document and writes it under a "request" directory
 * below the birt.engine.home system property. The file is first written as a locked ".lock" file
 * and then renamed to its final ".xml" name. generateXML and parseXML form a round trip: each
 * parameter is stored with its runtime class name, so parseXML can rebuild Boolean, Integer, Long,
 * Float and Double values, while any other class comes back as its toString text.
 */
package com.galmerio.netadmin.framework.reporting.interfaces;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * <p>
 * The report request data
 * </p>
 */
public class ReportRequestValue implements Serializable {
    private static final long serialVersionUID = -650482736236778133L;

    private static Logger log = Logger.getLogger(ReportRequestValue.class);


    public static final String REPORT_REQUESTS_TAG = "report-requests";

    public static final String REPORT_REQUEST_TAG = "report-request";

    public static final String ATTR_ID = "id";

    public static final String ATTR_DESIGN = "design";

    public static final String ATTR_FORMAT = "format";

    public static final String ATTR_DEST_DIR = "dest-dir";

    public static final String ATTR_LOCALE = "locale";

    public static final String PARAM_TAG = "param";

    public static final String ATTR_NAME = "name";

    public static final String ATTR_CLASS = "class";

    public static final String ATTR_VALUE = "value";


    /**
     * Used only by getReportFileName, and gives a six-digit month, day and two-digit-year stamp.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyy");

    /**
     * Resolved on the first deploy and then kept for all later calls, so a later change to
     * birt.engine.home has no effect.
     */
    private static File requestDest;

    private static Random random = new Random();

    /**
     * Returns 0 to val-1, so with 99 the file-name suffix is 0 to 98.
     */
    private static int generateRandom(int val) {
        return Math.abs(random.nextInt(val));
    }


    public static void deployRequest(ReportRequestValue request) throws KMReportException {
        FileOutputStream fos = null;
        FileLock fl = null;
        String fileName = null;
        boolean written = false;
        try {

            if (requestDest == null) {
                requestDest = new File(System.getProperty("birt.engine.home") + File.separator + "request");
            }

            if (!requestDest.exists()) {
                requestDest.mkdirs();
            }

            // For id "42" this gives "request42.<nanoTime>.<0-98>.xml"; the nanoTime and random
            // parts keep two deploys of the same id from producing the same name.
            fileName = requestDest.getAbsolutePath() + File.separator + "request" + request.getId() + "." + System.nanoTime() + "." + generateRandom(99) + ".xml";

            Element rootEle = new Element(REPORT_REQUESTS_TAG);

            // The root always holds exactly one report-request element.
            List children = new LinkedList();
            children.add(generateXML(request));

            rootEle.setChildren(children);
            Document doc = new Document(rootEle);
            XMLOutputter outputter = new XMLOutputter();

            // Write the request to a locked ".lock" file; it is renamed to its final name once closed
            fos = new FileOutputStream(fileName + ".lock");
            // The lock is held for the whole time the document is written.
            fl = fos.getChannel().lock();
            outputter.output(doc, fos);
            // Set only after output completes, so the finally block renames only a fully written
            // file; if writing fails, the file keeps its ".lock" name.
            written = true;

            log.info("BIRT Request lock file created: " + fileName + ".lock");

        } catch (Exception e) {
            throw new KMReportException("ReportRequestValue failed to deploy the report request... " + e, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // The rename runs only after the stream is closed, so the ".xml" name appears
                    // only once the content is complete. Errors here are swallowed so they do not
                    // replace an exception already thrown from the try block.
                    if (written && fileName != null && fileName.length() > 0) {
                        File fileRequest = new File(fileName + ".lock");
                        File dest = new File(fileName);

                        fileRequest.renameTo(dest);
                        log.info("Renamed BIRT Request file to: " + dest.getName());

                    }
                } catch (Exception e) {
                }
            }
            if (fl != null) {
                try {
                    fl.release();
                } catch (Exception e) {
                }
            }
        }

    }


    /**
     * Fields that are null are skipped, so their attributes are simply absent. The params map must
     * be non-null and its values non-null, because getClass and toString are called on each one.
     * For example, key "count" with Integer 5 becomes param name="count" class="java.lang.Integer"
     * value="5".
     */
    public static Element generateXML(ReportRequestValue request) {
        Element reportReqEle = new Element(REPORT_REQUEST_TAG);

        if (request.getId() != null) reportReqEle.setAttribute(ATTR_ID, request.getId());
        if (request.getName() != null) reportReqEle.setAttribute(ATTR_NAME, request.getName());
        if (request.getDesignPath() != null) reportReqEle.setAttribute(ATTR_DESIGN, request.getDesignPath());
        if (request.getFormat() != null) reportReqEle.setAttribute(ATTR_FORMAT, request.getFormat());
        if (request.getDestDir() != null) reportReqEle.setAttribute(ATTR_DEST_DIR, request.getDestDir());
        if (request.getLocale() != null) reportReqEle.setAttribute(ATTR_LOCALE, request.getLocale());

        List paramEles = new LinkedList();

        Set keys = request.getParams().keySet();
        Iterator ite = keys.iterator();
        while (ite.hasNext()) {
            Object key = ite.next();
            Object vl = request.getParams().get(key);

            Element paramEle = new Element(PARAM_TAG);
            paramEle.setAttribute(ATTR_NAME, key.toString());
            paramEle.setAttribute(ATTR_CLASS, vl.getClass().getName());
            paramEle.setAttribute(ATTR_VALUE, vl.toString());

            paramEles.add(paramEle);
        }

        reportReqEle.setChildren(paramEles);

        return reportReqEle;
    }


    /**
     * Absent attributes become null fields. params is always a new map, which is empty when there
     * are no param children.
     */
    public static ReportRequestValue parseXML(Element requestEle) {
        ReportRequestValue request = new ReportRequestValue();

        request.setId(requestEle.getAttributeValue(ATTR_ID));
        request.setName(requestEle.getAttributeValue(ATTR_NAME));
        request.setDesignPath(requestEle.getAttributeValue(ATTR_DESIGN));
        request.setFormat(requestEle.getAttributeValue(ATTR_FORMAT));
        request.setDestDir(requestEle.getAttributeValue(ATTR_DEST_DIR));
        request.setLocale(requestEle.getAttributeValue(ATTR_LOCALE));
        request.setParams(getParams(requestEle.getChildren(PARAM_TAG)));

        return request;
    }


    private static HashMap getParams(List paramEles) {
        HashMap params = new HashMap();

        Iterator ite = paramEles.iterator();
        while (ite.hasNext()) {
            Element paramEle = (Element) ite.next();
            // If two params share a name, the later one overwrites the earlier.
            params.put(paramEle.getAttributeValue(ATTR_NAME), generateParamValue(paramEle.getAttributeValue(ATTR_VALUE), paramEle.getAttributeValue(ATTR_CLASS)));
        }

        return params;
    }


    /**
     * className must be non-null, since equals is called on it. ("5", "java.lang.Integer") gives
     * Integer 5, and ("x", "java.util.Date") gives the String "x". Number text that does not parse
     * throws NumberFormatException. For Boolean, any text other than "true" (ignoring case) gives
     * false.
     */
    private static Object generateParamValue(String value, String className) {
        if (className.equals(Boolean.class.getName())) {
            return new Boolean(value);
        } else if (className.equals(Integer.class.getName())) {
            return new Integer(value);
        } else if (className.equals(Long.class.getName())) {
            return new Long(value);
        } else if (className.equals(Float.class.getName())) {
            return new Float(value);
        } else if (className.equals(Double.class.getName())) {
            return new Double(value);
        } else {
            return value;
        }
    }


    private String id = null;

    private String name = null;

    private String designPath = null;

    private String format = null;

    private String destDir = null;

    private String locale = null;

    private HashMap params = null;


    public String getDesignPath() {
        return designPath;
    }

    public void setDesignPath(String designPath) {
        this.designPath = designPath;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public HashMap getParams() {
        return params;
    }

    public void setParams(HashMap params) {
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * A name of "Monthly Traffic" gives "Monthly_Traffic_" followed by the six-digit stamp; a null
     * name gives "unknown" with no stamp.
     */
    public String getReportFileName() {
        if (name != null) {
            return name.replaceAll(" ", "_") + "_" + dateFormat.format(new Date());
        } else {
            return "unknown";
        }
    }

}
