package ml.jdbc;

import java.io.Serializable;
import java.util.Iterator;

import org.jdom.Element;

/**
 * This class holds the information about one index in a database
 * table, i.e. the name of the index, the used columns, the properties,
 * etc.
 *
 */
public class IndexSchema extends ColumnHolderSchemaElement implements Serializable {
	/**
	 * Constructor - creates an IndexSchema object with a specific name.
	 *
	 * @param name the name of the index
	 */
	public IndexSchema(String name) {
		// The super call has to come first, so the null check runs after the name has already been
		// passed up. A null name still ends in an exception.
		super(name);
		if (name == null) {
			throw new IllegalArgumentException("ERROR: IndexSchema: name may not be null");
		}
	}

	/**
	 * Return XMLized version of schema to be used with other tools
	 *
	 * @return an XML element representing the index schema
	 */
	public Element getXML() {
		Element element    = null;
		String 	propName   = null;
		String 	colName    = null;

		element = new Element("index");
		// Properties are set after "name". JDOM's setAttribute replaces an attribute of the same
		// name, so a property called "name" would override the index name.
		element.setAttribute("name", name);

		Iterator propertyIt = getProperties();
		while(propertyIt.hasNext()) {
			propName = (String)propertyIt.next();
			element.setAttribute(propName, getProperty(propName));
		}

		Iterator columnIt = getColumnSchemas();
		while(columnIt.hasNext()) {
			// Each column becomes a child element, in iterator order.
			element.addContent(((ColumnSchema)columnIt.next()).getXML());
		}

		return element;
	}

	/**
	 * toString method for schema display.
	 *
	 * @return string representation of the schema information
	 */
	@Override
	public String toString () {
		StringBuffer buf = new StringBuffer ("  Index name = >" + name + "<\n");
		String propName = null;
		SchemaElement element = null;
		Iterator elementIt = null;

		elementIt = getColumnSchemas();
		while(elementIt.hasNext()) {
			element = (SchemaElement)elementIt.next();
			buf.append("  ColumnSchema name = >" + element.getName() + "<\n");
		}

		elementIt = getProperties();
		while(elementIt.hasNext()) {
			propName = (String)elementIt.next();
			buf.append("  Property = >" + propName + "< / Value = >" + getProperty(propName) + "<\n");
		}

		// Removes the trailing "\n". The header line guarantees the buffer is never empty.
		int len = buf.length();
		buf.delete(len - 1, len);

		return buf.toString();
	}
}
