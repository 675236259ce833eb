package ml.jdbc;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Base of the schema elements: a name and string properties kept in the order they were set.
 */
public class SchemaElement implements Serializable {

  protected String name;
  protected boolean debug = false;
  private LinkedHashMap properties = new LinkedHashMap();


  public SchemaElement () {
  }


  public SchemaElement (String name) {
    this.name = name;
  }


  public String getName () {
    return name;
  }


  /**
   * Returns null for a property that was never set.
   */
  public String getProperty (String propertyName) {
    return (String) properties.get(propertyName);
  }


  public void setProperty (String propertyName, String value) {
    properties.put(propertyName,value);
  }


  /**
   * Iterates over the property names.
   */
  public Iterator getProperties () {
    return properties.keySet().iterator();
  }

} // End class SchemaElement
