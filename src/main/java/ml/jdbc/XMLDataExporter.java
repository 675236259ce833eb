package ml.jdbc;

import java.io.IOException;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * A class for reading data from a database and exporting it into
 * XML using the JDOM library which is available from http://jdom.org/.
 * <p>
 * The root element is a <code>table</code> element with the table name
 * as its <code>name</code> attribute, followed by the row schema and
 * one element per row.
 */

public class XMLDataExporter extends FileDataExporter
{
  /***
   * Reads data from the given table and writes it as XML.
   *
   * @param tableName name of the table
   * @param out Writer to write XML to
   * @param dbu the user and the database to read from
   * @param columnNames columns to export
   */
  @Override
  void exportTableData (String tableName, Writer out, DBUser dbu, ArrayList columnNames) 
    throws AccessorException 
  {
    if (tableName == null) throw
      new IllegalArgumentException
        ("ERROR: XMLDataExporter: tableName may not be null");

    if (out == null) throw
      new IllegalArgumentException
        ("ERROR: XMLDataExporter: out may not be null");

    if (dbu == null) throw 
      new IllegalArgumentException
        ("ERROR: XMLDataExporter: dbu may not be null");

    if (columnNames == null) throw
      new IllegalArgumentException
        ("ERROR: XMLDataExporter: columnNames may not be null");


    TableSchema tableSchema = Transfer.importTableSchema (tableName, dbu);

    RowSchema rowSchema    = new RowSchema (tableSchema, columnNames);
    RowData   rowData      = new RowData (rowSchema);

    StringBuffer clause = new StringBuffer();

    for (int i=0; i<columnNames.size()-1; i++)
    {
      clause.append (columnNames.get (i)).append (", ");
    }

    clause.append (columnNames.get (columnNames.size()-1));
    
    Element root = new Element ("table");
    root.addContent (rowSchema.getXML());
    root.setAttribute ("name", tableName);

    ResultSet res = null;

    try
    {
      String    sql          = "SELECT "+clause+" FROM "+tableName;
      String columnName      = null;

      res = dbu.executeQuery (sql);

      while (res.next()) 
      {
        for (int i=0; i<columnNames.size(); i++)
        {
          columnName = (String)columnNames.get (i); 
          rowData.setAttribute 
            (columnName, SQLTypes.getSQLObject (res, columnName, rowData.getColumnType(columnName)));
        }

        root.addContent
          (rowData.getXML());
      }
    
      res.close ();
      dbu.closeConnection ();
    }
    catch (SQLException e) 
    {
      try
      {
        if (res != null) res.close ();
        dbu.closeConnection ();
      }
      catch (SQLException e2)
      {
      }
      throw new AccessorException
        ("ERROR: SQLException while reading from the database: "+e.getMessage(), e);
    }
        
    Document doc = new Document (root);

    XMLOutputter ser = new XMLOutputter ("  ", true, "ISO-8859-1");
    
    try
    {
      ser.output (doc, out);
      out.flush ();
    }
    catch (IOException e)
    {
      throw new AccessorException ("ERROR: IO error while writing to Writer:"+e.getMessage(), e);
    }
  }


  /***
   * Exports the given list of RowData Objects to a Writer in XML format.
   *
   * @param list RowData Objects to export, must not be empty
   * @param out Writer to write XML to
   */
  @Override
  void exportTableData (List list, Writer out) throws AccessorException
  {
    if (list.size() > 0)
    {
      RowSchema rowSchema = ((RowData)list.get(0)).getRowSchema();

      String tableName = rowSchema.getTableName();

      RowData   rowData  = null;

      Element root = new Element ("table");
      root.addContent (rowSchema.getXML());
      root.setAttribute ("name", tableName);

      for (int i=0; i<list.size(); i++)
      {
        rowData = (RowData)list.get(i);
        root.addContent (rowData.getXML());
      }

      Document doc = new Document (root);

      XMLOutputter ser = new XMLOutputter ("  ", true, "ISO-8859-1");
    
      try
      {
        ser.output (doc, out);
        out.flush ();
      }
      catch (IOException e)
      {
        throw new AccessorException ("IO error while writing to Writer:"+e.getMessage(), e);
      }
    }
    else throw new AccessorException ("ERROR: The list to export is empty");
  }
}
