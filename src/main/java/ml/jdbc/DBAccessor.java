/*
 * Gives access to JDBC drivers that are described in an XML file. load fills a static registry of
 * DriverData keyed by short name, and either load or addDriver must run before an accessor is
 * built, because the constructor rejects unknown names. Each accessor looks up its DriverData and
 * reuses one Driver instance per driver class through a second static map. Connection URLs are
 * built by joining the configured URL parts with host, port and database name, and the registry
 * can be written back out as XML.
 */
package ml.jdbc;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.Writer;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;

public class DBAccessor
  implements Serializable {

	private static final Log LOG = LogFactory.getLog(DBAccessor.class);

	/**
	 * Maps each driver class name to the Driver instance created for it; all accessors share these
	 * instances.
	 */
	static private HashMap instantiatedDrivers = new HashMap();
	/**
	 * Maps each short name to its DriverData. It is filled by load and addDriver and read by the
	 * constructor and the static lookups.
	 */
	static private HashMap knownDrivers = new HashMap();

	private DriverData driverData;
	/**
	 * readObject restores this field after deserialization from the shared driver map.
	 */
	private transient Driver driver;

	private String shortName;

	private boolean debug;


	public static void load(String configFile) {
		DOMBuilder builder = new DOMBuilder();
		builder.getClass().getClassLoader();
		try {
			Element driver;
			DriverData driverData = null;
			Document doc = null;

            doc = builder.build(new File(configFile));
			Element root = doc.getRootElement();

			// Each child of the root is read as one driver. An entry whose short name is already
			// present replaces the earlier one.
			List rootList = root.getChildren();

			for(int i=0; i<rootList.size(); i++) {

				driver = (Element)rootList.get(i);

				driverData = new DriverData();

				driverData.setDriverClass(driver.getAttribute("class").getValue().trim());

				driverData.setShortName(driver.getAttribute("shortName").getValue().trim());

				driverData.setDescription(driver.getAttribute("description").getValue().trim());

				driverData.setURLString1(driver.getAttribute("URLString1").getValue().trim());

				driverData.setHandlerClass(driver.getAttribute("handlerClass").getValue().trim());

				// Only the type NET reads the second and third URL parts and the default port. Any
				// other type marks a driver whose URL is URLString1 followed by the database name.
				if (driver.getAttribute("type").getValue().equals("NET")) {
					driverData.setNetDriver(true);

					driverData.setURLString2(driver.getAttribute("URLString2").getValue().trim());

					driverData.setURLString3(driver.getAttribute("URLString3").getValue().trim());

					// A defaultPort that is not an integer raises DataConversionException, which
					// ends the load; drivers put into the registry before it stay registered.
					driverData.setDefaultPort(driver.getAttribute("defaultPort").getIntValue());
				}
				else {
					driverData.setNetDriver(false);
				}

				knownDrivers.put(driverData.getShortName(),driverData);

			}

		}
		catch (DataConversionException e) {
			LOG.error("ERROR: (3) In static initializer.", e);
		}
		catch (JDOMException e) {
			LOG.error("ERROR: (2) In static initializer.", e);
		}
	}


  public DBAccessor (String shortName)
    throws AccessorException {

    String driverClass = null;

    if (shortName == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: shortName may not be null");
    }

    this.shortName = shortName;

    // The name must already be registered by load or addDriver before an accessor can be created.
    if (knownDrivers.containsKey(shortName)) {
      driverData = (DriverData)knownDrivers.get(shortName);
    }
    else {
      throw new AccessorException("ERROR: Unknown accessor type: "+shortName);
    }

    driverClass = driverData.getDriverClass();

    // Drivers are created once per class name and then reused, so two short names with the same
    // driver class share one Driver object.
    if (instantiatedDrivers.containsKey(driverClass)) {
      driver = (Driver)instantiatedDrivers.get(driverClass);
    }
    else {

      try {
        // Uses reflection with the no-argument constructor. All three failure kinds are wrapped in
        // an AccessorException with the cause attached.
        driver = (Driver)Class.forName(driverClass).newInstance();
        instantiatedDrivers.put(driverClass,driver);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
        throw new AccessorException("ERROR: Could not instantiate driver "+driverClass+": "+e.getMessage(),e);
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        throw new AccessorException("ERROR: Could not instantiate driver "+driverClass+": "+e.getMessage(),e);
      } catch   (java.lang.InstantiationException e) {
        e.printStackTrace();
        throw new AccessorException("ERROR: Could not instantiate driver "+driverClass+": "+e.getMessage(),e);
      }
    }
  }


  /**
   * The JDBC driver is not serializable, so a deserialized accessor takes the shared one again.
   */
  private void readObject (ObjectInputStream in)
    throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    try {
      // Builds a temporary accessor only to reach the shared driver. If the short name is not
      // registered at this point, deserialization fails.
      driver = new DBAccessor(shortName).driver;
    } catch (AccessorException e) {
      throw new InvalidObjectException(e.getMessage());
    }
  }


  public String getURL (String dbName)
    throws AccessorException {
    if (dbName == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: dbName may not be null");
    }
    if (driverData.getNetDriver()) {
      throw new AccessorException("ERROR: Method must not be invoked for NET type drivers");
    }
    // Example: URLString1 "jdbc:sub:" and dbName "sales" give "jdbc:sub:sales".
    return driverData.getURLString1()+dbName;
  }


  public String getURL (String host, int port, String dbName)
    throws AccessorException {
    if (host == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: host may not be null");
    }
    if (dbName == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: dbName may not be null");
    }
    if (driverData.getNetDriver()) {
      return driverData.getURLString1()+
             host+
             driverData.getURLString2()+
             port+
             driverData.getURLString3()+
             dbName;
    }
    else {
      throw new AccessorException("ERROR: Method must not be invoked for APP type drivers");
    }
  }


  public int getDefaultPort () {
    // load sets this value only for NET drivers.
    return driverData.getDefaultPort();
  }


  public String getDescription () {
    return driverData.getDescription();
  }


  public boolean isNetworkDriver () {
    return driverData.getNetDriver();
  }


  /**
   * Returns a String describing the current driver.
   */
  public String toString () {

    String s = "Major version = "+driver.getMajorVersion()+"\n"+
               "Minor version = "+driver.getMinorVersion()+"\n"+
               "JdbcCompliant = "+driver.jdbcCompliant();

    return driverData.toString()+"\n"+s;
  }


  /**
   * Returns a new list holding the registry's own DriverData objects, in HashMap order.
   */
  public static ArrayList getAllDrivers () {
    ArrayList drivers = new ArrayList();
    Iterator i = knownDrivers.values().iterator();
    while (i.hasNext()) {
      drivers.add(i.next());
    }
    return drivers;
  }


  /**
   * Scans every entry and matches on each DriverData's own short name rather than on the map key.
   * -1 means no match, and if several entries match, the last one scanned wins.
   */
  public static int getDefaultPort (String shortName) {
    if (shortName == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: shortName may not be null");
    }
    DriverData d = null;
    Iterator i;
    int port = -1;
    i = knownDrivers.values().iterator();
    while (i.hasNext()) {
      d = (DriverData) i.next();
      if (d.getShortName().equals(shortName)) {
        port = d.getDefaultPort();
      }
    }
    return port;
  }


  /**
   * Registers a new DriverData built from newDriver under the given key. The key can differ from
   * that object's own short name, which is what getDefaultPort(String) matches on.
   */
  public synchronized static void addDriver (String shortName, DriverData newDriver) {
    if (shortName == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: shortName may not be null");
    }
    if (newDriver == null) {
      throw new IllegalArgumentException("ERROR: DBAccessor: newDriver may not be null");
    }
    DriverData driver = new DriverData(newDriver);
    knownDrivers.put(shortName,driver);
  }


  public static void exportDrivers (Writer out)
    throws AccessorException {

    // The root carries the name DBAccessor and one child per registered driver, taken from each
    // DriverData's getXML.
    Element root = new Element("root");
    Document doc;
    XMLOutputter ser;

    root.setAttribute("name","DBAccessor");

    Iterator iter = knownDrivers.keySet().iterator();
    while (iter.hasNext()) {
      root.addContent(((DriverData)knownDrivers.get((String)iter.next())).getXML());
    }

    doc = new Document(root);

    // Indents by two spaces, puts elements on new lines and declares ISO-8859-1; the Writer's own
    // encoding decides the bytes actually written.
    ser = new XMLOutputter("  ",true,"ISO-8859-1");
    try {
      ser.output(doc,out);
      out.flush();
    } catch (IOException e) {
      throw new AccessorException("ERROR: IO error while writing to Writer:"+e.getMessage(),e);
    }
  }

  public String getDbType()
  {
	  // The short name given to the constructor also serves as the database type.
	  return shortName;
  }

  public String getHandlerClass()
  {
	  return driverData.getHandlerClass();
  }

} // End class DBAccessor
