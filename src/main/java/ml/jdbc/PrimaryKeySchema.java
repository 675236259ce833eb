package ml.jdbc;

import java.io.Serializable;
import java.util.Iterator;

import org.jdom.Element;

/**
 * This class holds the information about the primary key in a
 * database table.
 *
 */
public class PrimaryKeySchema extends ColumnHolderSchemaElement implements Serializable {
	/**
	 * Constructor - creates a PrimaryKeySchema object
	 */
	public PrimaryKeySchema() {
		// Every instance gets the same fixed name.
		super("PrimaryKeySchema");
	}

	/**
	 * Return XMLized version of schema to be used with other tools
	 *
	 * @return an XML element representing the primary key schema
	 */
	public Element getXML() {
		Element element    = null;
		String 	propName   = null;

		// Unlike the index element, this element carries no name attribute. It holds only the
		// properties as attributes and the columns as children.
		element = new Element("primaryKey");
		Iterator propertyIt = getProperties();
		while(propertyIt.hasNext()) {
			propName = (String)propertyIt.next();
			element.setAttribute(propName, getProperty(propName));
		}

		Iterator columnIt = getColumnSchemas();
		while(columnIt.hasNext()) {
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
		StringBuffer buf = new StringBuffer ("  Primary Key:\n");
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

		// Drops the final "\n". The header "  Primary Key:\n" guarantees at least one character.
		int len = buf.length();
		buf.delete(len - 1, len);

		return buf.toString();
	}
}
