/*
 * Reads table rows into RowData objects using the column list of a RowSchema. One importTableData
 * form builds a parameterized select from maps of exact and like matches, binds each value as a
 * string and closes the connection afterwards. The other appends a caller-given where clause and
 * runs it as plain SQL. Both number rows from 0 in result order, fill each attribute through
 * SQLTypes by column type, and then clear the row's changed list.
 */
package ml.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBDataImporter 
  implements DataImporter {

	private static final Log LOG = LogFactory.getLog(DBDataImporter.class);

  public List importTableData (RowSchema rowSchema, 
                               DBUser dbu, 
                               HashMap equalsAttributes, 
                               HashMap likeAttributes, 
                               boolean debug)
    throws AccessorException {

    StringBuffer sql;
    boolean flag;
    ColumnSchema columnSchema;
    String s;
    Iterator i;
    PreparedStatement preparedStatement;
    ArrayList values = null;
    ArrayList list;
    ResultSet res;
    RowData rowData;
    int cnt;
    int columnType;
    Iterator columnIterator;
    Object obj;
    String columnName;
    String attributeName;
    int l = 0;

    sql = new StringBuffer("select ");

    flag = false;
    // Every schema column is selected by its column name, in schema order.
    i = rowSchema.getColumnSchemas();
    while (i.hasNext()) {
      columnSchema = (ColumnSchema) i.next();
      columnName = columnSchema.getName();
      sql.append(columnName).append(", ");
    }
    l = sql.length();
    // Removes only the trailing comma and keeps its space. Example: with columns a and b, "select
    // a, b, " becomes "select a, b ".
    sql.delete(l-2,l-1);
    sql.append(" from ");
    sql.append(rowSchema.getTableName());

    // Collects bind values in the order their ? markers are appended, so entry j of this list
    // fills parameter j+1.
    values = new ArrayList();

    if (equalsAttributes != null) {
      flag = true;
      sql.append(" where ");
      sql.append(createClause(equalsAttributes,values,rowSchema,"=",true));
    }
    // When both maps are given, the like terms follow the equals terms with first set to false, so
    // the first like term keeps its own and/or connector.
    if (likeAttributes != null) {
      if (! flag) {
        sql.append(" where ");
        sql.append(createClause(likeAttributes,values,rowSchema," like ",true));
      }
      else {
        sql.append(createClause(likeAttributes,values,rowSchema," like ", false));
      }
    }

    s = sql.toString();

    if (debug) {
      LOG.debug("DBDataImporter: SQL statement = "+s);
    }

    preparedStatement = dbu.definePreparedStatement(s);

    try {
      for (int j = 0; j < values.size(); j++) {
        // Every value is bound as a string, whatever the column type.
        preparedStatement.setString(j+1,(String)values.get(j));
          LOG.debug("DBDataImporter: "+values.get(j));
      }
    }
    catch (SQLException e) {
      throw new AccessorException("ERROR: SQLException while defining EQUALS and LIKE attributes: "+e.getMessage(),e);
    }

    list = new ArrayList();

    try {

      cnt = 0;
      columnType = 0;
      obj = null;
      attributeName = null;

      try {
      // executePreparedQuery takes no arguments, so it relies on the definePreparedStatement call
      // above having been made on the same dbu.
      res = dbu.executePreparedQuery();

      while (res.next()) {
        rowData = new RowData(rowSchema);

        // Ids run 0, 1, 2 in result order and restart at 0 on each call.
        rowData.setId(cnt++);
        list.add(rowData);
        columnIterator = rowSchema.getColumnSchemas();

        while (columnIterator.hasNext()) {
          columnSchema = (ColumnSchema) columnIterator.next();
          columnName = columnSchema.getName();
          // Each column name is mapped to its attribute name, and that attribute's type decides
          // how SQLTypes reads the value from the result set.
          attributeName = rowSchema.getAttributeName(columnName);
          columnType = rowData.getColumnType(attributeName);
          rowData.setAttribute(attributeName,SQLTypes.getSQLObject(res,columnName,columnType));
        }
        // Clears whatever the attribute loading recorded, so a freshly read row starts with an
        // empty changed list.
        rowData.clearChangedList();
      }
      }
      finally {
        // Runs after all rows are read, and also when an SQLException is thrown.
        dbu.closeConnection();
      }
    }
    catch (SQLException e) {
      throw new AccessorException("ERROR: SQLException while running the statement: "+e.getMessage(),e);
    }

    return list;

  }


  /**
   * The where clause is inserted as given, and a null whereClause appends the text null. Unlike
   * the map form, this form does not call closeConnection.
   */
  public List importTableData (RowSchema rowSchema, DBUser dbu, String whereClause, boolean debug)
    throws AccessorException {

    ColumnSchema columnSchema;
    RowData rowData;
    Iterator i;
    StringBuffer sql;
    List list;
    ResultSet res;
    int cnt;
    int l;
    int columnType;
    Iterator columnIterator;
    Object obj;
    String columnName = null;
    String attributeName = null;

    columnSchema = null;
    sql = new StringBuffer("select ");

    i = rowSchema.getColumnSchemas();
    while (i.hasNext()) {
      columnSchema = (ColumnSchema) i.next();
      columnName = columnSchema.getName();
      sql.append(columnName).append(", ");
    }

    l = sql.length();
    sql.delete(l-2,l-1);

    sql.append(" from ");
    sql.append(rowSchema.getTableName());
    // " where " is always added, so whereClause must be a non-empty condition.
    sql.append(" where ");
    sql.append(whereClause);

    if (debug) {
      LOG.debug("DBDataImporter: SQL statement = "+sql.toString());
    }

    list = new ArrayList();

    obj = null;
    attributeName = null;
    try {
      res = dbu.executeQuery(sql.toString());

      cnt = 0;
      columnType = 0;
      while (res.next()) {
        rowData = new RowData(rowSchema);

        rowData.setId(cnt++);
        list.add(rowData);
        columnIterator = rowSchema.getColumnSchemas();

        while (columnIterator.hasNext()) {
          columnSchema = (ColumnSchema) columnIterator.next();
          columnName = columnSchema.getName();
          attributeName = rowSchema.getAttributeName(columnName);
          columnType = rowData.getColumnType(attributeName);
          rowData.setAttribute(attributeName,SQLTypes.getSQLObject(res,columnName,columnType));
        }
        rowData.clearChangedList();
      }
    }
    catch (SQLException e) {
      throw new AccessorException("ERROR: SQLException: "+e.getMessage(),e);
    }

    return list;
  }


  /**
   * Builds a parameterized condition for the given attributes; a leading "-" joins the
   * value with "or", a leading "+" (or none) with "and".
   */
  private String createClause (HashMap map, ArrayList values, RowSchema rowSchema, String matchType, boolean first) 
    throws AccessorException {

    StringBuffer s;
    String attributeName;
    String[] attributeValues = null;
    String connect = null;
    int minIndex = 0;
    Iterator i;

    attributeName = null;
    s = new StringBuffer();

    // Keys come in HashMap order, so the order of terms is not fixed, but the bound values always
    // follow the same order as their markers.
    i = map.keySet().iterator();
    while (i.hasNext()) {
      attributeName = (String) i.next();
      if (map.get(attributeName) instanceof String) {
        attributeValues = new String[1];
        attributeValues[0] = (String)map.get(attributeName);
      }
      else if (map.get(attributeName) instanceof String[]) {
        // Each entry of a String[] becomes its own term with its own connector.
        attributeValues = (String[])map.get(attributeName);
      }
      else {
        throw new AccessorException("ERROR: Attributes must be either of type String or String[]");
      }
      for (int j = 0; j < attributeValues.length; j++) {
        // The prefix only chooses the connector before this term and is cut from the bound value.
        // Example: the values "+a" and "-b" under = when not first give " and col = ? " and " or
        // col = ? ", bound to a and b.
        if (attributeValues[j].startsWith("-")) {
          connect = " or  ";
          minIndex = 1;
        }
        else if (attributeValues[j].startsWith("+")) {
          connect = " and ";
          minIndex = 1;
        }
        else {
          connect = " and ";
          minIndex=0;
        }
        // The first term of the whole clause gets no connector, even when it has a - prefix. first
        // is a local copy, so the caller's flag is unchanged.
        if (first) {
          connect = "";
          first = false;
        }
        s.append(connect);
        s.append(rowSchema.getColumnName(attributeName));
        s.append(matchType);
        s.append(" ? ");
        values.add(attributeValues[j].substring(minIndex));
      }
    }
    return s.toString();
  }


} // End class DBDataImporter
