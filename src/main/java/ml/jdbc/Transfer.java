package ml.jdbc;

import java.io.Writer;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is the starting point to control the framework.
 * It provides static methods to export and import schema information
 * and table data.
 **/

public class Transfer
{
  /* *************************************************************************
    CLASS VARIABLES
   ************************************************************************* */

  private static final String ERROR_OUT = "ERROR: Transfer: out may not be null";
  private static final String ERROR_DBU = "ERROR: Transfer: dbu may not be null";

  /** 
    * XML used for files
    **/
  public static final int XML = 1;

  /** 
    * SQL script
    **/
  public static final int SQL = 2;

  /** 
    * DB = To or From a database
    **/
  public static final int DB  = 3;


  /* *************************************************************************
    EXPORT
   ************************************************************************* */

  /***
    * This method exports the schema of a user to a Writer,
    * using the exporter for the given mode.
    *
    * @param 
    *       out - must not be null !
    *
    * @param 
    *       userSchema - must not be null !
    *
    **/

  public static void exportUserSchema 
    (UserSchema userSchema, Writer out, int mode) throws AccessorException 
  {
    if (userSchema == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: userSchema may not be null");

    if (out == null) throw 
      new IllegalArgumentException(ERROR_OUT);

    FileSchemaExporter exporter = 
      (FileSchemaExporter)SchemaExporterFactory.create (mode);

    exporter.exportUserSchema (userSchema, out);
  }


  /***
    * This method exports data for a given table to a Writer.
    *
    * @param 
    *       out - must not be null !
    *
    * @param 
    *       dbu - must not be null !
    *
    * @param
    *       mode - should be Transfer.XML or Transfer.SQL
    *
    * @param 
    *       tableSchema - must not be null !
    *
    **/

  public static void exportTableData 
    (TableSchema tableSchema, Writer out, DBUser dbu, int mode) throws AccessorException 
  {
    if (tableSchema == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: tableSchema may not be null");

    if (out == null) throw 
      new IllegalArgumentException(ERROR_OUT);

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);

    FileDataExporter exporter = 
      (FileDataExporter)DataExporterFactory.create (mode);

    exporter.exportTableData
      (tableSchema, out, dbu);
  }


  /***
    * Exports content of a table to a Writer.
    *
    * @param 
    *       out - must not be null !
    *
    * @param 
    *       mode - should be Transfer.XML or Transfer.SQL
    *
    * @param 
    *       dbu - DB user to use for export of data
    *
    * @param 
    *       tableName - must not be null !
    *
    **/

  public static void exportTableData 
    (String tableName, Writer out, DBUser dbu, int mode) throws AccessorException 
  {
    if (tableName == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: tableName may not be null");

    if (out == null) throw 
      new IllegalArgumentException(ERROR_OUT);

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);
    
    FileDataExporter exporter = 
      (FileDataExporter)DataExporterFactory.create (mode);
    
    exporter.exportTableData
      (tableName, out, dbu);
  }


  /***
    * Exports the given list of RowData Objects to a Writer.
    *
    * @param 
    *       list - must not be null !
    *
    * @param 
    *       out - must not be null !
    *
    * @param 
    *       mode - should be Transfer.XML or Transfer.SQL
    *
    **/

  public static void exportTableData (List list, Writer out, int mode)
    throws AccessorException 
  {
    if (list == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: list may not be null");

    if (out == null) throw 
      new IllegalArgumentException(ERROR_OUT);

    FileDataExporter exporter = 
      (FileDataExporter)DataExporterFactory.create (mode);

    exporter.exportTableData
      (list, out);
  }


  /***
    * Exports the given list of RowData Objects to the database.
    *
    * @param 
    *       list - must not be null !
    *
    * @param 
    *       dbu - must not be null !
    *
    **/

  public static void exportTableData (List list, DBUser dbu)
    throws AccessorException 
  {
    if (list == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: list may not be null");

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);

    DBDataExporter exporter = 
      (DBDataExporter)DataExporterFactory.create (DB);

    exporter.exportTableData
      (list, dbu);
  }


  /* *************************************************************************
    IMPORT
   ************************************************************************* */

  /***
    * This method imports data from the database depending on the rowSchema
    * 
    * @param  
    *       rowSchema - schema for the rows to select
    * @param  
    *       dbu - must not be null !
    * @param  
    *       equalsAttributes - HashMap with properties, the key represents the 
    *                           name of the column, the value will be used to
    *                           create the "WHERE" Statement (column_name='value')
    * @param  
    *       likeAttributes - HashMap with properties, the key represents the
    *                           name of the column, the value will be used to
    *                           create the "WHERE" Statement (column_name LIKE value)
    **/
  public static List importTableData 
    (RowSchema rowSchema, DBUser dbu) throws AccessorException 
  {
    return importTableData (rowSchema, dbu, null, null, false);
  }

  public static List importTableData 
    (RowSchema rowSchema, DBUser dbu, boolean debug) throws AccessorException 
  {
    return importTableData (rowSchema, dbu, null, null, debug);
  }

  public static List importTableData 
    (RowSchema rowSchema, DBUser dbu, HashMap equalsAttributes, HashMap likeAttributes) 
    throws AccessorException 
  {
    return importTableData (rowSchema, dbu, equalsAttributes, likeAttributes, false);
  }

  public static List importTableData 
    (RowSchema rowSchema, DBUser dbu, HashMap equalsAttributes, HashMap likeAttributes, boolean debug) 
    throws AccessorException 
  {
    if (rowSchema == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: rowSchema may not be null");

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);

    DBDataImporter importer = 
      (DBDataImporter)DataImporterFactory.create (DB);

    return importer.importTableData
      (rowSchema, dbu, equalsAttributes, likeAttributes, debug);
  }


  /***
    * Imports data and populates a list of RowData Objects.
    * 
    * @param rowSchema Table Schema to retrieve rows for
    * @param dbu the user and the database to retrieve from
    * @param whereClause condition for the rows to select - must not be null !
    * 
    **/
  public static List importTableData 
    (RowSchema rowSchema, DBUser dbu, String whereClause) throws AccessorException 
  {
    return importTableData (rowSchema, dbu, whereClause, false);
  }

  public static List importTableData 
    (RowSchema rowSchema, DBUser dbu, String whereClause, boolean debug) throws AccessorException 
  {
    if (rowSchema == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: rowSchema may not be null");

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);

    if (whereClause == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: whereClause may not be null");

    DBDataImporter importer = 
      (DBDataImporter)DataImporterFactory.create (DB);
    
    return importer.importTableData 
      (rowSchema, dbu, whereClause, debug);
  }


  /***
    * Import Method to retrieve a complete Schema for a user 
    * from the database.
    *
    * @param  
    *       schemaName - Name of schema to be imported from DB
    * @param  
    *       dbu - must not be null !
    **/
  public static UserSchema importUserSchema
    (String schemaName, DBUser dbu) throws AccessorException 
  {
    return importUserSchema (schemaName, dbu, false);
  }

  public static UserSchema importUserSchema
    (String schemaName, DBUser dbu, boolean debug) throws AccessorException 
  {
    if (schemaName == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: schemaName may not be null");

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);

    DBSchemaImporter importer = 
      (DBSchemaImporter)SchemaImporterFactory.create (DB);

    importer.setDebug   (debug);
    return importer.importUserSchema (schemaName, dbu);
  }


  /***
    * This method imports schema information for a database table.
    **/
  public static TableSchema importTableSchema
    (String tableName, DBUser dbu) throws AccessorException 
  {
    return importTableSchema (tableName, dbu, false);
  }

  public static TableSchema importTableSchema
    (String tableName, DBUser dbu, boolean debug) throws AccessorException 
  {
    if (tableName == null) throw 
      new IllegalArgumentException
        ("ERROR: Transfer: tableName may not be null");

    if (dbu == null) throw 
      new IllegalArgumentException(ERROR_DBU);

    DBSchemaImporter importer = 
      (DBSchemaImporter)SchemaImporterFactory.create (DB);
 
    importer.setDebug   (debug);
    return importer.importTableSchema (tableName, dbu);
  } 


  /***
    * This method returns a List of Strings containing all
    * column names of the given table.
    * 
    * @param 
    *       dbu - must not be null !
    * @param 
    *       tableName - name of the table
    **/
  public static ArrayList getColumnNames (DBUser dbu, String tableName) 
    throws AccessorException 
  {
    ArrayList columnNames = new ArrayList ();

    try
    {
      DatabaseMetaData meta  = dbu.getMetaData(); 

      ResultSet res = meta.getColumns
        (null, dbu.getSchemaPattern(), tableName, "%");

      try
      {
        while (res.next()) 
        {
          // The table name acts as a pattern, so rows of other matching tables are skipped.
          if (tableName.equalsIgnoreCase (res.getString ("TABLE_NAME").trim()))
          {
            columnNames.add (res.getString ("COLUMN_NAME").trim());
          }
        }
      }
      finally
      {
        res.close();
      }
    }
    catch (SQLException e) 
    {
      throw new AccessorException ("ERROR: Could not retrieve list of columns: "+
                                    e.getMessage(), e);
    }

    return columnNames;
  }
}
