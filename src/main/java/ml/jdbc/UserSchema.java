package ml.jdbc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jdom.Element;

/**
 * This Class represents a schema as a whole. It offers access to the
 * associated table schemas and to the properties.
 */

public class UserSchema extends SchemaElement implements Serializable
{
  /* *************************************************************************
    MEMBER VARIABLES
   ************************************************************************* */

  /** This ArrayList holds all the TableSchema Objects                **/
  private ArrayList  tableSchemas = new ArrayList();

  /** This HashMap maps table names to their 1-based position in tableSchemas **/
  private HashMap tableSchemaHash = new HashMap();

  /* *************************************************************************
    CONSTRUCTOR
   ************************************************************************* */ 

  /*** Creates an empty UserSchema **/
  public UserSchema (String name)
  {
    super (name);
    if (name==null) throw new IllegalArgumentException
      ("ERROR: UserSchema: name may not be null");
  }

  /* *************************************************************************
    MEMBER METHODS
   ************************************************************************* */
  /** 
    * Add a TableSchema to the UserSchema.
    *
    * @param tableSchema the new TableSchema 
    **/
  public void addTableSchema (TableSchema tableSchema)
  {
    if (tableSchema == null) throw new IllegalArgumentException
      ("ERROR: UserSchema: tableSchema may not be null");

    if (tableSchemaHash.containsKey (tableSchema.getName()))
      throw new IllegalArgumentException
        ("ERROR: UserSchema: a table schema with this name is already defined");
    
    tableSchemas.add (tableSchema);
    tableSchemaHash.put (tableSchema.getName(), new Integer (tableSchemas.size()));
  }


  /** 
    * Returns the TableSchema for the table which has the name given in <I>tableName</I>.
    *
    * @return a TableSchema with the name given. If the TableSchema is not found, null is returned
    **/
  public TableSchema getTableSchema (String tableName)
  {
    if (tableName==null) throw new IllegalArgumentException
      ("ERROR: UserSchema: tableName may not be null");

    if (tableSchemaHash.containsKey (tableName))
    {
      int i = 0;
      
      try   { i = ((Integer)tableSchemaHash.get (tableName)).intValue(); }
      catch (NumberFormatException e) {}

      return (TableSchema)tableSchemas.get (i-1);
    }
    else return null;
  }
  

  /***
    * This Method returns an iterator over all included tableSchemas.
    **/
  public Iterator getTableSchemas()
  {
    return tableSchemas.iterator();
  }

  /***
    * This Method returns the number of tableSchemas in this
    * UserSchema.
    **/
  public int getTableSchemaCount()
  {
    return tableSchemas.size();
  }

  /**
   * Converts the object to a XML structure
   * @return org.jdom.Element containing all the information
   **/

  public Element getXML()
  {
    Element element = null;
    String  propertyName = null;
    String  tableName    = null;

    element = new Element("schema");
    element.setAttribute("name", this.name);

    Iterator propertyIterator = getProperties();
    while (propertyIterator.hasNext())
    {
      propertyName=(String)propertyIterator.next();
      element.setAttribute (propertyName, getProperty (propertyName));
    }

    Iterator tableIterator = getTableSchemas();
    while (tableIterator.hasNext())
    {
      element.addContent (((TableSchema)tableIterator.next()).getXML());
    }

    return element;
  }

  /***
    * Method for debugging purposes which gives a possibility to see 
    * the content of the UserSchema object.
    **/
  @Override
  public String toString()
  {
    StringBuffer buffer        = new StringBuffer ("UserSchema:\n");
    String       propertyName  = null;
    SchemaElement element      = null;
    
    Iterator tableIterator = getTableSchemas();
    while (tableIterator.hasNext())
    {
      element =(SchemaElement)tableIterator.next();
      buffer.append ( "TableSchema = >"+element.getName()+"<\n" );
    }
    
    Iterator propertyIterator = getProperties();
    while (propertyIterator.hasNext())
    {
      propertyName=(String)propertyIterator.next();
      buffer.append 
        ( "Property    = >"+propertyName+"< / Value = >"+
          getProperty(propertyName)+"<\n" );
    }
    
    return buffer.toString();
  }
}
