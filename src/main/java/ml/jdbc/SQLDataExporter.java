/*
 * Writes database rows to a Writer as SQL INSERT statements, one per line and each ending in a
 * semicolon. One path queries the named table for the given columns through a DBUser, reads each
 * value with SQLTypes using the column types from the table schema, and renders the row through
 * RowData. The other path writes RowData objects that are already in a list. Both flush after
 * every statement and wrap write and database failures in AccessorException.
 */
package ml.jdbc;

import java.io.IOException;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/***************************************************************************
 * SQLDataExporter: writes table rows as SQL INSERT statements.
 */
public class SQLDataExporter extends FileDataExporter
{
  /**
   * Runs one SELECT over the requested columns and writes an INSERT for each row. A single RowData
   * is reused for every row, so each column is set again before each write.
   */
  void exportTableData(String tableName,Writer out,DBUser dbu,
                       ArrayList columnNames)
  throws AccessorException
  {
    if (tableName == null)
    {
      throw new IllegalArgumentException("ERROR: XMLDataExporter: tableName may not be null");
    }

    if (out == null)
    {
      throw new IllegalArgumentException("ERROR: XMLDataExporter: out may not be null");
    }

    if (dbu == null)
    {
      throw new IllegalArgumentException("ERROR: XMLDataExporter: dbu may not be null");
    }

    if (columnNames == null)
    {
      throw new IllegalArgumentException("ERROR: XMLDataExporter: columnNames may not be null");
    }

    TableSchema tableSchema = Transfer.importTableSchema(tableName,dbu);
    RowSchema rowSchema = new RowSchema(tableSchema,columnNames);
    RowData rowData = new RowData(rowSchema);
    StringBuffer clause = new StringBuffer();
    String columnName = null;

    // Joins the names with commas and no separator after the last one, so [id, name] gives "id,
    // name". An empty list makes get(-1) throw IndexOutOfBoundsException before any query runs.
    for (int i=0; i<columnNames.size()-1; i++)
    {
      clause.append(columnNames.get(i)).append(", ");
    }
    clause.append(columnNames.get(columnNames.size()-1));

    try
    {
      String sql = "SELECT " + clause + " FROM " + tableName;
      // Set to 50 for the duration of the query and switched back to 0 when the export ends,
      // whether or not every row has been written.
      dbu.useCursorToFetchData(50);
      try
      {
      ResultSet res = dbu.executeQuery(sql);

      while (res.next())
      {
        for (int i=0; i<columnNames.size(); i++)
        {
          columnName = (String)columnNames.get(i);
          // The type from the table schema picks which ResultSet getter SQLTypes uses and which
          // Java class the value gets.
          rowData.setAttribute(columnName,SQLTypes.getSQLObject(res,columnName,
                               rowData.getColumnType(columnName)));
        }

        out.write(rowData.getSQLInsert()+";\n");
        out.flush();
      }

      }
      finally
      {
        // switch cursor-based fetching off again
        dbu.useCursorToFetchData(0);
      }
    }
    catch (IOException e)
    {
      throw new AccessorException("ERROR: IOException while writing to Writer: " + e.getMessage(),e);
    }
    catch (SQLException e)
    {
      throw new AccessorException("ERROR: SQLException while reading from the database: " + e.getMessage(),e);
    }
  }

  /**
   * Writes statements for rows already in memory. Each element must be a RowData, and an empty
   * list is reported as an AccessorException instead of producing empty output.
   */
  void exportTableData(List list,Writer out)
  throws AccessorException
  {
    if (list == null)
    {
      throw new IllegalArgumentException("ERROR: SQLDataExporter: list may not be null");
    }

    if (out == null)
    {
      throw new IllegalArgumentException("ERROR: SQLDataExporter: out  may not be null");
    }

    RowData rowData = null;

    if (list.size() > 0)
    {
      try
      {
        for (int i=0; i<list.size(); i++)
        {
          rowData = (RowData)list.get(i);
          out.write(rowData.getSQLInsert()+";\n");
          out.flush();
        }
      }
      catch (IOException e)
      {
        throw new AccessorException("ERROR: IOException while writing to Writer: " + e.getMessage(),e);
      }
    }
    else
    {
      throw new AccessorException("ERROR: The list to export is empty");
    }
  }

}
