/*
 * Describes which columns of one table a row covers and maps each one to an attribute name in both
 * directions. Each constructor takes the table name from the primary key schema's TABLE_NAME
 * property. It feeds columns through addColumnSchema, which appends them to a column holder and
 * records the attribute-column pair. RowData depends on this: it iterates getColumnSchemas for
 * column order, uses getPrimaryKeySchema for where clauses, and translates names through
 * getAttributeName and getColumnName, both of which throw for an unknown name instead of returning
 * null.
 */
package ml.jdbc;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.jdom.Element;

/**
 * RowSchema contains information about the structure of a database row.
 * It contains a ColumnHolderSchemaElement to
 * store a list of ColumnSchemas which form the whole row.
 * It also contains a PrimaryKeySchema which provides information about the key
 * columns of the mapped table and it contains the mapping between attribute names
 * and column names. The actual data for the rows are stored in RowData objects.
 *
 * It is not necessary that all columns of the table are mapped to the row, it is
 * possible to describe only a subset of the columns - but not less than the primary
 * key columns.
 */


public class RowSchema extends SchemaElement {

    /**
     * Supplies the key columns and the TABLE_NAME property; every constructor either sets it to a
     * non-null value or throws.
     */
    private PrimaryKeySchema primaryKeySchema = null;
    private String tableName = null;
    /**
     * attributeToColumn and columnToAttribute are mirrored maps kept by addColumnSchema. Attribute
     * names are unique, but if one column were added under two attribute names, only the later
     * name would remain in columnToAttribute.
     */
    private Properties attributeToColumn = new Properties();
    private Properties columnToAttribute = new Properties();
    /**
     * Holds the ColumnSchemas; its iteration order is the column order RowData uses in the
     * statements it builds.
     */
    private ColumnHolderSchemaElement columnHolder = null;


	/**
	 * Builds a row of the key columns only, pairing attribute names with key columns by position
	 * in the key schema's iteration order. For example, names {"id", "ver"} with key columns ID
	 * and VER give id to ID and ver to VER. The key schema needs at least one column and exactly
	 * as many as there are names.
	 */
	public RowSchema(final String[] attributeNames,
                     final PrimaryKeySchema primaryKeySchema) {
        if (attributeNames != null) {
            if (primaryKeySchema != null) {
                if (primaryKeySchema.getColumnSchemaCount() != 0) {
                    if (primaryKeySchema.getColumnSchemaCount()
                                       == attributeNames.length) {
                        tableName = primaryKeySchema.getProperty("TABLE_NAME");
                        if (tableName != null) {
                            columnHolder = new ColumnHolderSchemaElement("RowSchema");
                            this.primaryKeySchema = primaryKeySchema;
                            // add columns
                            int k = 0;
                            // k stays within attributeNames because its length was checked to
                            // equal the key column count above.
                            Iterator keys =  primaryKeySchema.getColumnSchemas();
                            while (keys.hasNext()) {
                                addColumnSchema(attributeNames[k++],
                                         (ColumnSchema)keys.next());
                            }
                        }
                        else {
                            throw new IllegalArgumentException(
                                "ERROR: RowSchema: primaryKeySchema does not contain "
                                + "TABLE_NAME property");
                        }
                    }
                    else {
                        throw new IllegalArgumentException(
                            "ERROR: RowSchema: The primary key schema contains a "
                            + "different number of columns than the attribute "
                            + "name string");
                    }
                }
                else {
                    throw new IllegalArgumentException(
                        "ERROR: RowSchema: primaryKeySchema does not contain "
                        + "any columns");
                }
            }
            else {
                throw new IllegalArgumentException(
                        "ERROR: RowSchema: primaryKeySchema may not be null");
            }
        }
        else {
            throw new IllegalArgumentException(
            "ERROR: RowSchema: attributeNames may not be null");
        }
    }

    /**
     * Maps every column of the table under an attribute name equal to its column name. A table
     * schema with no primary key schema gives AccessorException rather than
     * IllegalArgumentException.
     */
    public RowSchema(TableSchema tableSchema) throws AccessorException {
        if (tableSchema != null) {
            primaryKeySchema = tableSchema.getPrimaryKeySchema();
            if (primaryKeySchema != null) {
                tableName = primaryKeySchema.getProperty("TABLE_NAME");
                if (tableName != null) {
                    columnHolder = new ColumnHolderSchemaElement("RowSchema");
                    ColumnSchema columnSchema = null;
                    Iterator columns = tableSchema.getColumnSchemas();
                    while (columns.hasNext()) {
                        columnSchema = (ColumnSchema)columns.next();
                        this.addColumnSchema(columnSchema.getName(), columnSchema);
                    }
                }
                else {
                    throw new IllegalArgumentException(
                        "ERROR: RowSchema: primaryKeySchema does not contain "
                        + "TABLE_NAME property");
                }
            }
            else {
                throw new AccessorException(
                  "ERROR: RowSchema: The table schema does not contain a "
                  + "primary key schema");
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: tableSchema may not be null");
        }
    }

    /**
     * Maps only the listed columns, in list order, again with attribute names equal to column
     * names. Each name must exist in the table schema, and a name repeated in the list is refused
     * by addColumnSchema.
     */
    public RowSchema(TableSchema tableSchema, List columnNames) {
        if (tableSchema != null) {
            if (columnNames != null) {
                primaryKeySchema = tableSchema.getPrimaryKeySchema();
                if (primaryKeySchema != null) {
                    tableName = primaryKeySchema.getProperty("TABLE_NAME");
                    if (tableName != null) {
                        columnHolder = new ColumnHolderSchemaElement("RowSchema");
                        ColumnSchema columnSchema = null;
                        String columnName = null;
                        for (int index = 0; index < columnNames.size(); index++) {
                            columnName = (String)columnNames.get(index);
                            columnSchema = tableSchema.getColumnSchema(columnName);
                            if (columnSchema != null) {
                                this.addColumnSchema(columnName, columnSchema);
                            }
                            else {
                                throw new IllegalArgumentException(
                                        "ERROR: RowSchema: Column " + columnName
                                        + " was not found in the table schema");
                            }
                        }
                        // make sure that the primary key columns are all in the list
                        Iterator keys = primaryKeySchema.getColumnSchemas();
                        // Checked after the columns are added: every key column must be in the
                        // list, because RowData builds its where clauses from the key columns
                        // through the attribute mapping.
                        while (keys.hasNext()) {
                            columnName = ((ColumnSchema)keys.next()).getName();
                            if (columnNames.contains(columnName) == false) {
                                throw new IllegalArgumentException(
                                    "ERROR: RowSchema: Column list does not contain "
                                    + "primary key column " + columnName);
                            }
                        }
                    }
                    else {
                        throw new IllegalArgumentException(
                            "ERROR: RowSchema: primaryKeySchema does not contain "
                            + "TABLE_NAME property");
                    }
                }
                else {
                    throw new IllegalArgumentException(
                        "ERROR: RowSchema: The table schema does not contain a "
                        + "primary key schema");
                }
            }
            else {
                throw new IllegalArgumentException(
                        "ERROR: RowSchema: columnNames may not be null");
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: tableSchema may not be null");
        }
    }

	/**
	 * Taken from the TABLE_NAME property of the primary key schema at construction.
	 */
	public String getTableName() {
      return tableName;
    }

    public PrimaryKeySchema getPrimaryKeySchema() {
        return this.primaryKeySchema;
    }

    /**
     * Public, so columns can be added after construction. Each call needs a non-null attribute
     * name that has not been used before.
     */
    public void addColumnSchema(final String attributeName,
                          final ColumnSchema columnSchema) {
        this.columnHolder.addColumnSchema(columnSchema);
        if (attributeName != null) {
            if (attributeToColumn.containsKey(attributeName) == false) {
                attributeToColumn.setProperty(attributeName, columnSchema.getName());
                columnToAttribute.setProperty(columnSchema.getName(), attributeName);
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowSchema: The attribute name " + attributeName
                    + " has already been used");
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: attributeName may not be null");
        }
    }


    public ColumnSchema getColumnSchema(String columnName) {
      return columnHolder.getColumnSchema(columnName);
    }


    /**
     * Gets the attribute name of the mapping
     * @param columnName String
     * @return String
     */
    public String getAttributeName(String columnName) {
        // Throws for an unmapped column instead of returning null, so RowData fails at once on a
        // column that has no mapping.
        if (columnName != null) {
            if (columnToAttribute.containsKey(columnName) == true) {
                return columnToAttribute.getProperty(columnName);
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowSchema: No mapping found for column name: "
                    + columnName);
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: columnName may not be null");
        }
    }


    /**
     * Gets the column name of the mapping
     * @param attributeName String
     * @return String
     */
    public String getColumnName(String attributeName) {
        // RowData.update uses this to turn changed attribute names into column names; an unmapped
        // name throws.
        if (attributeName != null) {
            if (attributeToColumn.containsKey(attributeName) == true) {
                return attributeToColumn.getProperty(attributeName);
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowSchema: No mapping found for attribute name: "
                    + attributeName);
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: attributeName may not be null");
        }
    }

    /**
     * Checks if an attribute mapping has been specified for the attribute name
     * @param attributeName String
     * @return boolean
     */
    public boolean isAttributeMappingDefined(String attributeName) {
        // Backs RowData's check mode; unlike getColumnName it returns false instead of throwing.
        if (attributeName != null) {
            if (attributeToColumn.containsKey(attributeName) == true) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: attributeName may not be null");
        }
    }

    /**
     * Checks if a column mapping has been specified for the column name
     * @param columnName String
     * @return boolean
     */
    public boolean isColumnMappingDefined(String columnName) {
        if (columnName != null) {
            if (columnToAttribute.containsKey(columnName) == true) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowSchema: columnName may not be null");
        }
    }


    /**
     * Gets an iterator over all column mappings
     * @return Iterator
     */
    public Iterator getColumnMappings() {
        // Iterates the key set of a Properties map, whose order is not defined, so it need not
        // match getColumnSchemas.
        return this.columnToAttribute.keySet().iterator();
    }


    /**
     * Gets an iterator over all attribute mappings
     * @return Iterator
     */
    public Iterator getAttributeMappings() {
        // Same undefined Properties ordering as getColumnMappings, here over attribute names.
        return this.attributeToColumn.keySet().iterator();
    }


    /**
     * Gets an iterator over all columnSchema objects of this row.
     *
     * @return Iterator
     */
    public Iterator getColumnSchemas() {
        return this.columnHolder.getColumnSchemas();
    }


    /**
    * Gets number of columns of this row.
    *
    * @return int
    */
    public int getColumnSchemaCount() {
        return this.columnHolder.getColumnSchemaCount();
    }


	/**
	 * Lists the columns, the inherited properties, the attribute mappings and the key schema. The
	 * mappings loop calls getColumnName, which cannot throw here because it walks the keys of the
	 * same map.
	 */
	@Override
	public String toString() {
		StringBuffer s = new StringBuffer("  RowSchema, table name = >"
                                            + tableName + "<\n");
		String attributeName = null;
		String propertyName = null;
		SchemaElement element = null;
        // columns
        Iterator columns = getColumnSchemas();
        while (columns.hasNext()) {
            element = (SchemaElement)columns.next();
            s.append(element.toString()).append("<\n");
        }
        // properties
		Iterator properties = getProperties();
		while (properties.hasNext()) {
			propertyName = (String)properties.next();
			s.append("  Property = >").append(propertyName)
             .append("< / Value = >").append(getProperty(propertyName))
			 .append("<\n");
		}
        // attribute mappings
		Iterator attributes = this.attributeToColumn.keySet().iterator();
		while (attributes.hasNext()) {
			attributeName = (String) attributes.next();
			s.append("  Attribute ").append(attributeName).append(" => Column ")
             .append(getColumnName(attributeName)).append("\n");
		}
        s.append("  PrimaryKey schema: ").append(primaryKeySchema.toString());
		return s.toString();
	}


    /**
     * getXML() returns the XML representation of the schema element
     * @return Element
     */
    public Element getXML() {
        // Emits tableName, the column elements, the key schema and one mapping element per
        // attribute, so the output carries every piece the constructors set.
        Element element = new Element("rowSchema");
        Iterator columns = null;
        Element mapping = null;
        String attributeName = null;
        // set table name
        element.setAttribute("tableName", getTableName());
        // columns
        columns = getColumnSchemas();
        while (columns.hasNext()) {
            element.addContent(((ColumnSchema)columns.next()).getXML());
        }
        // primary key
        element.addContent(this.primaryKeySchema.getXML());
        // attribute mapping
        Iterator attributes = this.attributeToColumn.keySet().iterator();
        while (attributes.hasNext()) {
            mapping = new Element("mapping");
            attributeName = (String)attributes.next();
            mapping.setAttribute("attributeName", attributeName);
            mapping.setAttribute("columnName",
                                 (String)attributeToColumn.get(attributeName));
            element.addContent(mapping);
        }
        return element;
    }

}
