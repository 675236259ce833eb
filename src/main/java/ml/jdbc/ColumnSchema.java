/*
 * Describes one named column as a schema element whose properties can be copied into a new
 * instance, written out as a JDOM column element, or printed one per line.
 */
package ml.jdbc;

import java.io.Serializable;
import java.util.Iterator;

import org.jdom.Element;

public class ColumnSchema
  extends SchemaElement
  implements Serializable {


  public ColumnSchema (String name) {
    super(name);
    if (name == null) {
      throw new IllegalArgumentException("ERROR: ColumnSchema: name may not be null");
    }
  }


  public ColumnSchema (ColumnSchema original) {
    // The copy constructor reuses the null-name check, then copies each property name and value
    // through setProperty.
    this(original.getName());
    Iterator i;
    String propertyName = null;
    i = original.getProperties();
    while (i.hasNext()) {
      propertyName = (String) i.next();
      setProperty(propertyName,original.getProperty(propertyName));
    }
  }


  public Element getXML () {
    Element element = null;
    Iterator i;
    String propertyName = null;

    element = new Element("column");
    // Each property becomes an attribute next to name, so a property that is also called name
    // would replace that attribute.
    element.setAttribute("name",name);
    i = getProperties();
    while (i.hasNext()) {
      propertyName = (String) i.next();
      element.setAttribute(propertyName,getProperty(propertyName));
    }
    return element;
  }


  public String toString () {
    StringBuffer s;
    String propertyName = null;
    Iterator i;
    int l;

    s = new StringBuffer("  ColumnSchema name = >"+name+"<\n");
    i = getProperties();
    while (i.hasNext()) {
      propertyName = (String) i.next();
      s.append("  Property = >"+propertyName+"< / Value = >"+getProperty(propertyName)+"<\n");
    }
    // Drops the final newline. The header line is always present, so the buffer is never empty
    // here.
    l = s.length();
    s.delete(l-1,l);
    return s.toString();
  }

} // End class ColumnSchema
