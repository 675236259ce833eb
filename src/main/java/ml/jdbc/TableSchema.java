/*
 * Holds the definition of one database table: the columns and properties kept by its parent class,
 * plus an ordered list of index schemas and an optional primary key. Index schemas are stored in a
 * list that keeps their order and in a hash from name to list position used for lookup, so the two
 * must change together. The schema can be rendered as a JDOM element or as debugging text.
 * remapColumnProperty pushes one property change to each same-named ColumnSchema held by the
 * table, its indexes and its primary key.
 */
package ml.jdbc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Element;

/**
 * TableSchema:  Database table schema definition class.
 */
public class TableSchema extends ColumnHolderSchemaElement implements Serializable
{
  /**
   * Written to only when the inherited debug flag is set.
   */
  private static final Log LOG = LogFactory.getLog(TableSchema.class);

  private ArrayList indexSchemas = null;   // IndexSchema members
  private HashMap indexSchemaHash = null;  // index name -> 1-based position in indexSchemas
  private PrimaryKeySchema primaryKeySchema = null;

  public TableSchema(String name)
  {
    super(name);

    indexSchemas = new ArrayList();
    indexSchemaHash = new HashMap();

    // The null check comes after super because Java requires the super call first.
    if (name == null)
    {
      throw new IllegalArgumentException("ERROR: TableSchema: name may not be null");
    }
  }

  public void addIndexSchema(IndexSchema indexSchema)
  {
    if (indexSchema == null)
    {
      throw new IllegalArgumentException("ERROR: TableSchema: indexSchema may not be null");
    }

    // Duplicate names are rejected, so each hash entry points at exactly one list position.
    if (indexSchemaHash.containsKey(indexSchema.getName()))
    {
      throw new IllegalArgumentException("ERROR: TableSchema: an index schema with this name is already defined");
    }

    indexSchemas.add(indexSchema);
    // The size right after the add is the new element's 1-based position: the first index is
    // stored as 1, the second as 2. The int is autoboxed to Integer.
    indexSchemaHash.put(indexSchema.getName(),indexSchemas.size());
  }

  public IndexSchema getIndexSchema(String indexName)
  {
    if (indexName ==  null)
    {
      throw new IllegalArgumentException("ERROR: TableSchema: indexName may not be null");
    }

    // An unknown name returns null instead of throwing.
    if (indexSchemaHash.containsKey(indexName))
    {
      int index = 0;

      try
      {
        index = ((Integer)indexSchemaHash.get(indexName)).intValue();
      }
      catch (NumberFormatException e)
      {
      }

      // Converts the stored 1-based position back to a list index, so a stored 2 reads get(1).
      // Nothing in this class removes from indexSchemas, so stored positions stay valid.
      return (IndexSchema)indexSchemas.get(index-1);
    }
    else
    {
      return null;
    }
  }

  /**
   * Null is rejected, so once set the primary key can be replaced but not cleared.
   */
  public void setPrimaryKeySchema(PrimaryKeySchema primaryKeySchema)
  {
    if (primaryKeySchema == null)
    {
      throw new IllegalArgumentException("ERROR: Table: primaryKeySchema may not be null");
    }

    this.primaryKeySchema = primaryKeySchema;
  }

  /**
   * Null until setPrimaryKeySchema has been called.
   */
  public PrimaryKeySchema getPrimaryKeySchema()
  {
    return primaryKeySchema;
  }

  /**
   * Iterates the internal list in insertion order. Removing through this iterator would leave
   * indexSchemaHash pointing at the wrong positions.
   */
  public Iterator getIndexSchemas()
  {
    return indexSchemas.iterator();
  }

  public int getIndexSchemaCount()
  {
    return indexSchemas.size();
  }

  /**
   * Each property becomes an attribute of the table element, next to name. Children are added in a
   * fixed order: columns, then indexes, then the primary key if one is set.
   */
  public Element getXML()
  {
    Element element = null;
    Iterator iter = null;
    String propertyName = null;
    String columnName = null;
    String indexName = null;

    element = new Element("table");
    element.setAttribute("name",name);

    iter = getProperties();

    while (iter.hasNext())
    {
      propertyName = (String)iter.next();
      element.setAttribute(propertyName,getProperty(propertyName));
    }

    iter = getColumnSchemas();

    while (iter.hasNext())
    {
      element.addContent(((ColumnSchema)iter.next()).getXML());
    }

    iter = getIndexSchemas();

    while (iter.hasNext())
    {
      element.addContent(((IndexSchema)iter.next()).getXML());
    }

    if (primaryKeySchema != null)
    {
      element.addContent(primaryKeySchema.getXML());
    }

    return element;
  }

  /**
   * Lists only the names of indexes and columns, followed by the properties, one entry per line.
   */
  public String toString()
  {
    final String END = "<\n";
    StringBuffer s = new StringBuffer("  TableSchema name = >").append(name).append("<\n");
    SchemaElement element = null;
    Iterator iter = null;
    String propertyName = null;
    int length;

    iter = getIndexSchemas();

    while (iter.hasNext())
    {
      element = (SchemaElement)iter.next();
      s.append("  IndexSchema name = >").append(element.getName()).append("<\n");
    }

    iter = getColumnSchemas();

    while (iter.hasNext())
    {
      element = (SchemaElement)iter.next();
      s.append("  ColumnSchema name = >").append(element.getName()).append("<\n");
    }

    iter = getProperties();

    while (iter.hasNext())
    {
      propertyName = (String)iter.next();
      s.append("  Property = >").append(propertyName).append("< / Value = >")
      .append(getProperty(propertyName)).append("<\n");
    }

    // Drops the final newline so the text does not end with a line break; the buffer always has
    // content because of the header line.
    length = s.length();
    s.delete(length-1,length);

    return s.toString();
  }

  /**
   * Like toString, but it prints each index, column and primary key through its own toString, with
   * divider lines between sections. The primary-key section appears only when one is set.
   */
  public String toFullString()
  {
    final String END = "<\n";
    StringBuffer s = new StringBuffer("  TableSchema name = >").append(name).append("<\n");
    Iterator iter = null;
    String propertyName = null;
    int length = -1;

    s.append("  --------------------------------------------------------\n");

    iter = getIndexSchemas();

    while (iter.hasNext())
    {
      SchemaElement element = (SchemaElement)iter.next();
      s.append(element.toString()).append("\n");
    }
    s.append("  --------------------------------------------------------\n");

    iter = getColumnSchemas();

    while (iter.hasNext())
    {
      SchemaElement element = (SchemaElement)iter.next();
      s.append(element.toString()).append("\n");
    }

    if (primaryKeySchema != null)
    {
      s.append("  --------------------------------------------------------\n");
      s.append(primaryKeySchema.toString()).append("\n");
    }

    s.append("  --------------------------------------------------------\n");
    iter = getProperties();

    while (iter.hasNext())
    {
      propertyName = (String)iter.next();
      s.append("  Property = >").append(propertyName).append("< / Value = >")
      .append(getProperty(propertyName)).append("<\n");
    }

    length = s.length();
    s.delete(length-1,length);

    return s.toString();
  }

  /**
   * First collects every ColumnSchema named columnName from the table itself, each of its index
   * schemas and the primary key, then sets the property on each one. If the name is found nowhere,
   * nothing changes.
   */
  public void remapColumnProperty(String columnName,String propertyName,String propertyValue)
  {
    if (debug)
    {
      LOG.debug("TableSchema: remapColumnProperty(): Setting property " + propertyName + " to " +
                propertyValue + " for column name " + columnName + " (table " + getName() + ")");
    }

    Iterator iter = null;
    ArrayList columnSchemas = new ArrayList();
    IndexSchema indexSchema = null;

    // A null result means the table has no column of that name. Index and primary-key entries are
    // still checked and updated on their own.
    if (getColumnSchema(columnName) != null)
    {
      columnSchemas.add(getColumnSchema(columnName));
    }

    iter = getIndexSchemas();

    while (iter.hasNext())
    {
      indexSchema = (IndexSchema)iter.next();

      if (indexSchema.getColumnSchema(columnName) != null)
      {
        columnSchemas.add(indexSchema.getColumnSchema(columnName));
      }
    }

    if (primaryKeySchema != null)
    {
      if (primaryKeySchema.getColumnSchema(columnName) != null)
      {
        columnSchemas.add(primaryKeySchema.getColumnSchema(columnName));
      }
    }

    if (debug)
    {
      LOG.debug("TableSchema: remapColumnProperty(): Found " + columnSchemas.size() + " column(s)");
    }

    int i = 0;
    ColumnSchema columnSchema = null;

    if (columnSchemas.size() > 0)
    {
      for (i=0; i<columnSchemas.size(); i++)
      {
        columnSchema = (ColumnSchema)columnSchemas.get(i);

        if (debug)
        {
          LOG.debug("DEBUG: TableSchema: remapColumnProperty(): Current value: " + columnSchema.getProperty(propertyName));
        }

        columnSchema.setProperty(propertyName,propertyValue);

        if (debug)
        {
          LOG.debug("DEBUG: TableSchema: remapColumnProperty(): New value: " + columnSchema.getProperty(propertyName));
        }
      }
    }
  }

}
