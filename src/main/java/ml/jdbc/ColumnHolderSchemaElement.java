/*
 * Keeps an ordered list of column schemas plus a name index into it, so columns can be walked in
 * the order they were added or fetched by name. Names must be non-null and unique.
 */
package ml.jdbc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ColumnHolderSchemaElement
  extends SchemaElement
  implements Serializable {


  /**
   * Column schemas in the order they were added; the positions stored in columnSchemaHash point
   * into this list.
   */
  protected ArrayList columnSchemas;
  /**
   * Maps each column name to its position in columnSchemas, stored as an Integer.
   */
  protected HashMap columnSchemaHash;


  public ColumnHolderSchemaElement (String name) {
    super(name);
    if (name == null) {
      throw new IllegalArgumentException("ERROR: ColumnHolderSchemaElement: name may not be null");
    }
    columnSchemas = new ArrayList();
    columnSchemaHash = new HashMap();
  }


  public void addColumnSchema (ColumnSchema columnSchema) {
    if (columnSchema == null) {
      throw new IllegalArgumentException("ERROR: ColumnHolderSchemaElement: columnSchema may not be null");
    }
    // A duplicate name is rejected before anything is stored, so the list and the map stay in
    // step.
    if (columnSchemaHash.containsKey(columnSchema.getName())) {
      throw new IllegalArgumentException("ERROR: ColumnHolderSchemaElement: a column schema with this name is already defined");
    }
    columnSchemas.add(columnSchema);
    // Stores the 1-based position of the column in columnSchemas
    columnSchemaHash.put(columnSchema.getName(),new Integer(columnSchemas.size()));
  }

  public ColumnSchema getColumnSchema(String columnName) {
    if (columnName == null) {
      throw new IllegalArgumentException("ERROR: ColumnHolderSchemaElement: columnName may not be null");
    }
    if (columnSchemaHash.containsKey(columnName)) {
      int i = 0;
      try {
        i = ((Integer) columnSchemaHash.get(columnName)).intValue();
      }
      catch (NumberFormatException e) {}
      // The stored position is one more than the list index. Example: the first column added is
      // stored as 1 and read from index 0.
      return (ColumnSchema) columnSchemas.get(i-1);
    }
    else {
      return null;
    }
  }


  /**
   * Returns an iterator over the internal list itself, in insertion order.
   */
  public Iterator getColumnSchemas () {
    return columnSchemas.iterator();
  }


  public int getColumnSchemaCount () {
    return columnSchemas.size();
  }

} // End class ColumnHolderSchemaElement
