package ml.jdbc;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds a UserSchema from JDBC DatabaseMetaData: one TableSchema per table of type TABLE, each
 * with its columns, non-statistic indexes and primary key. Metadata columns a driver does not
 * return are skipped, not treated as errors.
 */
public class DBSchemaImporter implements SchemaImporter {

   private static final Log LOG = LogFactory.getLog(DBSchemaImporter.class);

   private boolean debug = false;

   /**
    * Sets the debug flag to the specified value.
    * 
    * @param debug
    *            If true, generates debug output to the log.
    */
   public void setDebug(boolean debug) {
      this.debug = debug;
   }

   /**
    * Uses the same path as a whole-schema import, with the table name as the pattern. In a LIKE
    * pattern, "_" and "%" in the name match other characters too. The wrapper schema name is
    * fixed, and only the table is returned.
    */
   public TableSchema importTableSchema(String tableName, DBUser dbu)
            throws AccessorException {
      UserSchema userSchema = doIt("TestSchema", tableName, dbu);
      return userSchema.getTableSchema(tableName);
   }

   public UserSchema importUserSchema(String schemaName, DBUser dbu)
            throws AccessorException {
      // "%" matches every table name within the schema pattern.
      return doIt(schemaName, "%", dbu);
   }

   /**
    * All three arguments must be non-null. Any SQLException while walking the metadata aborts the
    * whole import as an AccessorException. Single property read failures inside the set helpers do
    * not.
    */
   private UserSchema doIt(String schemaName, String tableNamePattern, DBUser dbu)
            throws AccessorException {

      if (schemaName == null) {
         throw new IllegalArgumentException("ERROR: DBSchemaImporter: schemaName may not be null");
      }
      if (tableNamePattern == null) {
         throw new IllegalArgumentException(
                  "ERROR: DBSchemaImporter: tableNamePattern may not be null");
      }
      if (dbu == null) {
         throw new IllegalArgumentException("ERROR: DBSchemaImporter: dbu may not be null");
      }

      final String TABLE_NAME = "TABLE_NAME";
      final String TABLE_CAT = "TABLE_CAT";
      final String TABLE_SCHEM = "TABLE_SCHEM";
      final String COLUMN_NAME = "COLUMN_NAME";
      final String ORDINAL_POSITION = "ORDINAL_POSITION";

      // new user schema
      UserSchema userSchema = new UserSchema(schemaName);

      // db metadata stuff
      DatabaseMetaData metaData;

      String indexName = null;
      String schemaPattern;
      String[] types = { "TABLE" };

      try {
         metaData = dbu.getMetaData();
         schemaPattern = dbu.getSchemaPattern();
      } catch (AccessorException e) {
         throw new AccessorException("ERROR: Could not get DB MetaData or schema pattern: "
                  + e.getMessage(), e);
      }

      ResultSet res;
      try {
         // get tables of requested type, like/with name
         res = metaData.getTables(null, schemaPattern, tableNamePattern, types);
      } catch (SQLException e) {
         throw new AccessorException("ERROR: Could not retrieve list of tables: " + e.getMessage(),
                  e);
      }

      ResultSet cres = null;
      ResultSet ires = null;
      try {
         while (res.next()) {

            // This trimmed name is what the later getColumns, getIndexInfo and getPrimaryKeys
            // calls use.
            String tableName = res.getString(TABLE_NAME).trim();

            // create TableSchema object with table name
            TableSchema tableSchema = new TableSchema(tableName);

            // get column names for metadata
            HashSet resultSetColumnNames = getColumnNames(res);
            if (debug) {
               LOG.debug("Column names in result set for table " + tableName + ":");
               for (Object obj : resultSetColumnNames) {
                  LOG.debug(obj.toString());
               }
            }

            // set table schema properties from table metadata
            setString(res, resultSetColumnNames, tableSchema, TABLE_NAME);
            setString(res, resultSetColumnNames, tableSchema, TABLE_CAT);
            setString(res, resultSetColumnNames, tableSchema, TABLE_SCHEM);
            setString(res, resultSetColumnNames, tableSchema, "TABLE_TYPE");
            setString(res, resultSetColumnNames, tableSchema, "REMARKS");

            // create array lists and hash maps to store column
            // metadata
            ArrayList columnList = new ArrayList();
            HashMap columnHash = new HashMap();

            // get columns for table
            cres = metaData.getColumns(null, schemaPattern, tableName, "%");

            // get column names for metadata
            resultSetColumnNames = getColumnNames(cres);
            if (debug) {
               LOG.debug("Column names in result set for columns:");
               for (Object obj : resultSetColumnNames) {
                  LOG.debug(obj.toString());
               }
            }

            // for each column for this table
            while (cres.next()) {

               // The table name acts as a pattern, so rows of other matching tables are skipped.
               if (!tableName.equals(cres.getString(TABLE_NAME).trim())) {
                  continue;
               }

               // columnHash is keyed by this trimmed name. Index and primary key rows are matched
               // against it by their own trimmed COLUMN_NAME.
               String columnName = cres.getString(COLUMN_NAME).trim();

               // create column schema object with column name
               ColumnSchema columnSchema = new ColumnSchema(columnName);

               // set column properties
               setString(cres, resultSetColumnNames, columnSchema, TABLE_CAT);
               setString(cres, resultSetColumnNames, columnSchema, TABLE_SCHEM);
               setString(cres, resultSetColumnNames, columnSchema, TABLE_NAME);
               setString(cres, resultSetColumnNames, columnSchema, COLUMN_NAME);
               setShort(cres, resultSetColumnNames, columnSchema, "DATA_TYPE");
               setString(cres, resultSetColumnNames, columnSchema, "TYPE_NAME");
               setInt(cres, resultSetColumnNames, columnSchema, "COLUMN_SIZE");
               setInt(cres, resultSetColumnNames, columnSchema, "DECIMAL_DIGITS");
               setInt(cres, resultSetColumnNames, columnSchema, "NUM_PREC_RADIX");
               setInt(cres, resultSetColumnNames, columnSchema, "NULLABLE");
               setString(cres, resultSetColumnNames, columnSchema, "REMARKS");
               setString(cres, resultSetColumnNames, columnSchema, "COLUMN_DEF");
               setInt(cres, resultSetColumnNames, columnSchema, "CHAR_OCTET_LENGTH");
               setInt(cres, resultSetColumnNames, columnSchema, ORDINAL_POSITION);
               setString(cres, resultSetColumnNames, columnSchema, "IS_NULLABLE");

               // add column schema to array list
               columnList.add(columnSchema);

               // add column schema to hash map
               columnHash.put(columnName, columnSchema);
            }

            cres.close();

            // Set the column schema objects for the table schema
            SchemaElementComparator comp = new SchemaElementComparator(ORDINAL_POSITION);
            // Sorted by ORDINAL_POSITION, so the table keeps its declared column order whatever
            // order the rows arrived in.
            Collections.sort(columnList, comp);
            for (Object obj : columnList) {
               tableSchema.addColumnSchema((ColumnSchema) obj);
            }

            // get indexes for table
            ires = metaData.getIndexInfo(null, schemaPattern, tableName, false, true);

            // get column names for metadata
            resultSetColumnNames = getColumnNames(ires);
            if (debug) {
               LOG.debug("Column names in result set for indexes:");
               for (Object obj : resultSetColumnNames) {
                  LOG.debug(obj.toString());
               }
            }

            // use hash map to store index to column schema mappings
            HashMap indexHash = new HashMap();
            IndexSchema indexSchema = null;

            // reset temp array list
            columnList = new ArrayList();

            // for each index for this table
            while (ires.next()) {

               // Statistic rows carry a null INDEX_NAME and COLUMN_NAME. The type check below
               // keeps them away from the trim calls.
               short type = ires.getShort("TYPE");

               // get  and add index/column data to indexSchema
               // only if TYPE is not tableIndexStatistic (0)
               if (type != DatabaseMetaData.tableIndexStatistic) {

                  // get data for indexes
                  indexName = ires.getString("INDEX_NAME").trim();
                  String columnName = ires.getString("COLUMN_NAME").trim();
                  String ordinal = String.valueOf(ires.getShort(ORDINAL_POSITION));

                  // get ColumnSchema from hash for column name
                  ColumnSchema columnSchema = (ColumnSchema) columnHash.get(columnName);

                  // create new column schema for column specific to this index
                  // and set ORDINAL_POSITION to ordinal defined for index
                  ColumnSchema myColumnSchema = new ColumnSchema(columnSchema);
                  myColumnSchema.setProperty(ORDINAL_POSITION, ordinal);

                  if (debug) {
                     LOG.debug("Got index name " + indexName);
                     LOG.debug("   Found column " + columnName + " / ORDINAL = " + ordinal);
                  }

                  // set index schema
                  if (indexHash.containsKey(indexName)) {

                     // if already in indexHash, get index schema
                     indexSchema = (IndexSchema) indexHash.get(indexName);

                     // Don't bother setting other properties since this schema
                     // is already set.
                     // Mark COLUMN_NAME, ORDINAL_POSITION as multicolumn
                     indexSchema.setProperty("COLUMN_NAME", "Multicolumn index");
                     indexSchema.setProperty("ORDINAL_POSITION", "Multicolumn index");

                  } else {

                     // Else, a new index name was found, so
                     // set the column schema objects to the ix schema
                     // and reset array list.

                     // set to table schema unless array list is empty
                     if (columnList.size() > 0) {
                        // The columns collected so far belong to the previous index, which
                        // indexSchema still points to. They must be added and that index stored
                        // before indexSchema is replaced below. This relies on getIndexInfo
                        // returning each index's rows together, which JDBC ensures by ordering
                        // rows on NON_UNIQUE, TYPE, INDEX_NAME and ORDINAL_POSITION.
                        SchemaElementComparator comp2 = new SchemaElementComparator(ORDINAL_POSITION);
                        Collections.sort(columnList, comp2);
                        for (Object obj : columnList) {
                           indexSchema.addColumnSchema((ColumnSchema) obj);
                        }

                        if (debug) {
                           LOG.debug("   Adding " + indexName + " to table schema");
                        }
                        tableSchema.addIndexSchema(indexSchema);

                        // reset array list
                        columnList = new ArrayList();
                     }

                     // create new ix schema, put into index hash
                     indexSchema = new IndexSchema(indexName);
                     indexHash.put(indexName, indexSchema);

                     // set index schema properties
                     setString(ires, resultSetColumnNames, indexSchema, "TABLE_CAT");
                     setString(ires, resultSetColumnNames, indexSchema, TABLE_SCHEM);
                     setString(ires, resultSetColumnNames, indexSchema, TABLE_NAME);
                     setBoolean(ires, resultSetColumnNames, indexSchema, "NON_UNIQUE");
                     setString(ires, resultSetColumnNames, indexSchema, "INDEX_QUALIFIER");
                     setShort(ires, resultSetColumnNames, indexSchema, "TYPE");
                     // Taken from the first row of the index. Later rows of a multicolumn index
                     // overwrite ORDINAL_POSITION and COLUMN_NAME with the marker.
                     setShort(ires, resultSetColumnNames, indexSchema, ORDINAL_POSITION);
                     setString(ires, resultSetColumnNames, indexSchema, COLUMN_NAME);
                     setString(ires, resultSetColumnNames, indexSchema, "ASC_OR_DESC");
                     setInt(ires, resultSetColumnNames, indexSchema, "CARDINALITY");
                     setInt(ires, resultSetColumnNames, indexSchema, "PAGES");
                     setString(ires, resultSetColumnNames, indexSchema, "FILTER_CONDITION");
                  }

                  // add column to temp column list
                  columnList.add(myColumnSchema);

                  if (debug) {
                     LOG.debug("   Adding " + myColumnSchema.getName() + " to columnList (size = "
                              + columnList.size() + ")");
                  }
               }
            }

            // set to table schema if array list not empty
            if (columnList.size() > 0) {
               // The last index is never followed by a new name, so it is flushed here. If every
               // row was a statistic row, nothing is added and indexSchema stays null.
               SchemaElementComparator comp3 = new SchemaElementComparator(ORDINAL_POSITION);
               Collections.sort(columnList, comp3);
               for (Object obj : columnList) {
                  indexSchema.addColumnSchema((ColumnSchema) obj);
               }

               if (debug) {
                  LOG.debug("   Adding " + indexName + " to table schema");
               }
               tableSchema.addIndexSchema(indexSchema);
            }

            ires.close();

            // get primary key for table
            ires = metaData.getPrimaryKeys(null, schemaPattern, tableName);

            // get column names for metadata
            resultSetColumnNames = getColumnNames(ires);
            if (debug) {
               LOG.debug("Column names in result set for primary key:");
               for (Object obj : resultSetColumnNames) {
                  LOG.debug(obj.toString());
               }
            }

            // A PrimaryKeySchema is attached to every table, even one without a key. In that case
            // it holds only TABLE_NAME.
            PrimaryKeySchema primaryKeySchema = new PrimaryKeySchema();
            // reset temp array list
            columnList = new ArrayList();
            boolean found = false;

            while (ires.next()) {

               String columnName = ires.getString(COLUMN_NAME).trim();
               String ordinal = String.valueOf(ires.getShort("KEY_SEQ"));

               // get ColumnSchema from hash for column name
               ColumnSchema columnSchema = (ColumnSchema) columnHash.get(columnName);

               // create new column schema for column specific to the primary key
               // and set ORDINAL_POSITION to ordinal defined for the key
               ColumnSchema myColumnSchema = new ColumnSchema(columnSchema);
               // KEY_SEQ is ordinal position in primary key
               // (may be different from ordinal position in table)
               myColumnSchema.setProperty(ORDINAL_POSITION, ordinal);

               if (debug) {
                  LOG.debug("Got primary key");
                  LOG.debug("   Found column " + columnName + " / ORDINAL = " + ordinal);
               }

               // Descriptive properties, including PK_NAME, come from the first key row. On a
               // composite key the per-column ones are replaced by the marker, and the real order
               // survives only in the sorted column list.
               if (!found) {
                  // set primary key properties
                  setString(ires, resultSetColumnNames, primaryKeySchema, "TABLE_CAT");
                  setString(ires, resultSetColumnNames, primaryKeySchema, TABLE_SCHEM);
                  setString(ires, resultSetColumnNames, primaryKeySchema, TABLE_NAME);
                  setString(ires, resultSetColumnNames, primaryKeySchema, COLUMN_NAME);
                  setShort(ires, resultSetColumnNames, primaryKeySchema, "KEY_SEQ");
                  setString(ires, resultSetColumnNames, primaryKeySchema, "PK_NAME");
               } else {
                  // Mark properties as multicolumn
                  primaryKeySchema.setProperty("COLUMN_NAME", "Multicolumn Primary Key");
                  primaryKeySchema.setProperty("KEY_SEQ", "Multicolumn Primary Key");
               }
               found = true;

               // add column to temp column list
               columnList.add(myColumnSchema);

               if (debug) {
                  LOG.debug("   Adding " + myColumnSchema.getName() + " to columnList (size = "
                           + columnList.size() + ")");
               }
            }

            ires.close();

            // set to primary key if array list not empty
            if (columnList.size() > 0) {
               // Sorted by KEY_SEQ, stored as ORDINAL_POSITION, so the columns follow key order.
               // For example, key (b, a) on a table declared (a, b) lists b first.
               SchemaElementComparator comp4 = new SchemaElementComparator(ORDINAL_POSITION);
               Collections.sort(columnList, comp4);
               for (Object obj : columnList) {
                  primaryKeySchema.addColumnSchema((ColumnSchema) obj);
               }

               if (debug) {
                  LOG.debug("   Adding primary key to table schema");
               }
            }

            // set primary key schema to table schema
            primaryKeySchema.setProperty(TABLE_NAME, tableName);
            tableSchema.setPrimaryKeySchema(primaryKeySchema);

            // add table schema to user schema
            userSchema.addTableSchema(tableSchema);
         }
      } catch (SQLException e) {
         throw new AccessorException("ERROR: An SQL exception occurred: " + e.getMessage(), e);
      } finally {
         closeQuietly(cres);
         closeQuietly(ires);
         closeQuietly(res);
      }
      return userSchema;
   }

   /**
    * Helper method to return a HashSet of the column names for a result set.
    */
   private static HashSet getColumnNames(ResultSet res) throws SQLException {
      // Result set columns are numbered from 1. The set lets the helpers skip metadata columns a
      // driver leaves out. Names are kept in upper case, as JDBC names the metadata columns,
      // whatever case the driver labels them in (getString by label ignores case).
      ResultSetMetaData md = res.getMetaData();
      int columnCount = md.getColumnCount();
      HashSet columnNames = new HashSet(columnCount);
      for (int i = 1; i <= columnCount; i++) {
         columnNames.add(md.getColumnName(i).toUpperCase());
      }
      return columnNames;
   }

   /**
    * Closes the given result set if not null, ignoring any SQLException.
    */
   private static void closeQuietly(ResultSet rs) {
      if (rs != null) {
         try {
            rs.close();
         } catch (SQLException e) {
            // ignored
         }
      }
   }

   /**
    * Set the specified property using the given result set and propertyName if
    * contained in the result set.
    */
   private void setString(ResultSet res, HashSet columnNames, SchemaElement schemaElement,
            String propertyName) throws SQLException {

      // Read failures are swallowed and logged only when debug is on. A NULL value leaves the
      // property unset, so an absent column and a NULL value look the same to callers.
      if (columnNames.contains(propertyName)) {
         String value = null;
         try {
            value = res.getString(propertyName);
         } catch (SQLException e) {
            if (debug) {
               LOG.debug("SQLException when parsing for property " + propertyName + ": "
                        + e.getMessage());
            }
         }
         if (value != null) {
            schemaElement.setProperty(propertyName, value);
         }
      } else {
         if (debug) {
            LOG.debug("Property " + propertyName + " is not contained in this result set");
         }
      }
   }

   /**
    * Set the specified property using the given result set and propertyName if
    * contained in the result set and convert the short value to a string.
    */
   private void setShort(ResultSet res, HashSet columnNames, SchemaElement schemaElement,
            String propertyName) throws SQLException {

      if (columnNames.contains(propertyName)) {
         try {
            // getShort returns 0 for SQL NULL, so a NULL here is stored as "0" instead of being
            // left unset as in setString.
            schemaElement.setProperty(propertyName, String.valueOf(res.getShort(propertyName)));
         } catch (SQLException e) {
            if (debug) {
               LOG.debug("SQLException when parsing for property " + propertyName + ": "
                        + e.getMessage());
            }
         }
      } else {
         if (debug) {
            LOG.debug("Property " + propertyName + " is not contained in this result set");
         }
      }
   }

   /**
    * Set the specified property using the given result set and propertyName if
    * contained in the result set and convert the int value to a string.
    */
   private void setInt(ResultSet res, HashSet columnNames, SchemaElement schemaElement,
            String propertyName) throws SQLException {

      if (columnNames.contains(propertyName)) {
         try {
            // getInt returns 0 for SQL NULL, so a NULL here is stored as "0".
            schemaElement.setProperty(propertyName, String.valueOf(res.getInt(propertyName)));
         } catch (SQLException e) {
            if (debug) {
               LOG.debug("SQLException when parsing for property " + propertyName + ": "
                        + e.getMessage());
            }
         }
      } else {
         if (debug) {
            LOG.debug("Property " + propertyName + " is not contained in this result set");
         }
      }
   }

   /**
    * Set the specified property using the given result set and propertyName if
    * contained in the result set and convert the boolean value to a string.
    */
   private void setBoolean(ResultSet res, HashSet columnNames, SchemaElement schemaElement,
            String propertyName) throws SQLException {

      if (columnNames.contains(propertyName)) {
         try {
            // getBoolean returns false for SQL NULL, so a NULL here is stored as "false".
            schemaElement.setProperty(propertyName, String.valueOf(res.getBoolean(propertyName)));
         } catch (SQLException e) {
            if (debug) {
               LOG.debug("SQLException when parsing for property " + propertyName + ": "
                        + e.getMessage());
            }
         }
      } else {
         if (debug) {
            LOG.debug("Property " + propertyName + " is not contained in this result set");
         }
      }
   }

}
