package ml.jdbc;

import java.io.Serializable;

import org.jdom.Element;

/**
 * This class stores the data of a supported DB driver.
 *
 */
public class DriverData implements Serializable {

    /**
     * The setters reject null for every string except handlerClass. The default constructor still
     * leaves all strings null, the port 0 and netDriver false, so fields must be set before
     * toString or getXML output is meaningful.
     */
    private String driverClass;

    private String shortName;

    private String description;

    private String URLString1;

    /**
     * URLString2 and URLString3, like defaultPort, appear in toString and getXML only when
     * netDriver is true.
     */
    private String URLString2;

    private String URLString3;

    private int defaultPort;

    private boolean netDriver;

    private String handlerClass;

    /**
     * Default constructor.
     */
    public DriverData() {

    }

    /**
     * Copy constructor.
     * @param driver DriverData
     */
    public DriverData(DriverData driver) {
        // All nine fields are copied, and strings are shared because they are immutable. A null
        // argument throws NullPointerException.
        this.driverClass = driver.getDriverClass();
        this.shortName = driver.getShortName();
        this.description = driver.getDescription();
        this.URLString1 = driver.getURLString1();
        this.URLString2 = driver.getURLString2();
        this.URLString3 = driver.getURLString3();
        this.defaultPort = driver.getDefaultPort();
        this.netDriver = driver.getNetDriver();
        this.handlerClass = driver.getHandlerClass();
    }

    /**
     * Sets the database driver class.
     * @param driverClass String
     */
    public void setDriverClass(String driverClass) {
        if (driverClass == null) {
            throw new IllegalArgumentException("ERROR: driverClass may not be null");
        }
        this.driverClass = driverClass;
    }

    /**
     * Returns the database driver Class.
     * @return String
     */
    public String getDriverClass() {
        return this.driverClass;
    }

    /**
     * Sets the driver's (short) name.
     * @param shortName String
     */
    public void setShortName(String shortName) {
        if (shortName == null) {
            throw new IllegalArgumentException("ERROR: shortName may not be null");
        }
        this.shortName = shortName;
    }

    /**
     * Returns the driver's (short) name.
     * @return String
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * Sets the database description.
     * @param description String
     */
    public void setDescription(String description) {
        if (description == null) {
            throw new IllegalArgumentException("ERROR: description may not be null");
        }
        this.description = description;
    }

    /**
     * Returns the database description.
     * @return String
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the first connection string that should open a database connection.
     * @param URLString1 String
     */
    public void setURLString1(String URLString1) {
        if (URLString1 == null) {
            throw new IllegalArgumentException("ERROR: URLString1 may not be null");
        }
        this.URLString1 = URLString1;
    }

    /**
     * Returns the first connection string that should open a database connection.
     * @return String
     */
    public String getURLString1() {
        return this.URLString1;
    }

    /**
     * Sets the second connection string that should open a database connection.
     * @param URLString2 String
     */
    public void setURLString2(String URLString2) {
        if (URLString2 == null) {
            throw new IllegalArgumentException("ERROR: URLString2 may not be null");
        }
        this.URLString2 = URLString2;
    }

    /**
     * Returns the second connection string that should open a database connection.
     * @return String
     */
    public String getURLString2() {
        return this.URLString2;
    }

    /**
     * Sets the third connection string that should open a database connection.
     * @param URLString3 String
     */
    public void setURLString3(String URLString3) {
        if (URLString3 == null) {
            throw new IllegalArgumentException("ERROR: URLString3 may not be null");
        }
        this.URLString3 = URLString3;
    }

    /**
     * Returns the third connection string that should open a database connection.
     * @return String
     */
    public String getURLString3() {
        return this.URLString3;
    }

    /**
     * Sets the default port for the database access.
     * @param defaultPort int
     */
    public void setDefaultPort(int defaultPort) {
        this.defaultPort = defaultPort;
    }

    /**
     * Get the default port for the database access.
     * @return int
     */
    public int getDefaultPort() {
        return this.defaultPort;
    }

    /**
     * Sets whether this database runs on a local or a remote host.
     * @param netDriver boolean
     */
    public void setNetDriver(boolean netDriver) {
        // This flag decides whether the port and the second and third URL strings are part of this
        // driver's output.
        this.netDriver = netDriver;
    }

    /**
     * Returns whether this database runs on a local or a remote host.
     * @return boolean
     */
    public boolean getNetDriver() {
        return this.netDriver;
    }

    /**
     * Returns the class name of the handler.
     * @return java.lang.String
     */
    public String getHandlerClass() {
        return this.handlerClass;
    }

    /**
     * Sets the class name of the handler.
     * @param handlerClass java.lang.String
     */
    public void setHandlerClass(String handlerClass) {
        this.handlerClass = handlerClass;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        if (this.netDriver) {
            return "driverClass = " + this.driverClass + "\n"
                    + "shortName   = " + this.shortName + "\n"
                    + "description = " + this.description + "\n"
                    + "URLString1  = " + this.URLString1 + "\n"
                    + "URLString2  = " + this.URLString2 + "\n"
                    + "URLString3  = " + this.URLString3 + "\n"
                    + "defaultPort = " + this.defaultPort + "\n"
                    + "handlerClass= " + this.handlerClass + "\n"
                    + "netDriver   = " + this.netDriver;
        } else {
            // Port and URLs 2 and 3 are left out here, matching getXML for non-network drivers.
            return "driverClass = " + this.driverClass + "\n"
                    + "shortName   = " + this.shortName + "\n"
                    + "description = " + this.description + "\n"
                    + "URLString1  = " + this.URLString1 + "\n"
                    + "handlerClass= " + this.handlerClass + "\n"
                    + "netDriver   = " + this.netDriver;
        }
    }

    /**
     * Returns the DriverData data in XML format.
     * @return Element
     */
    public Element getXML() {
        Element e = new Element("driver");
        e.setAttribute("class", this.driverClass);
        e.setAttribute("shortName", this.shortName);
        e.setAttribute("description", this.description);
        e.setAttribute("URLString1", this.URLString1);
        e.setAttribute("netDriver", String
                .valueOf(this.netDriver));
        if (this.handlerClass != null) {
            e.setAttribute("handlerClass", this.handlerClass);
        }
        // A reader of this element must not expect defaultPort, URLString2 or URLString3 unless
        // netDriver is "true". The port is written in decimal, so 1521 becomes "1521".
        if (this.netDriver) {
            e.setAttribute("defaultPort", String
                    .valueOf(this.defaultPort));
            e.setAttribute("URLString2", this.URLString2);
            e.setAttribute("URLString3", this.URLString3);
        }
        return e;
    }

}
