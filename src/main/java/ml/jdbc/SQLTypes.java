/*
 * Converts between JDBC type codes, their names and Java values. Two static maps, filled once when
 * the class loads, translate codes to names and names back to codes. setValue binds a Java value
 * to a PreparedStatement parameter, getSQLObject reads a column into a Java object, and the two
 * representation methods turn such objects into SQL literals or XML text. For the types they
 * share, the methods expect the same Java class for each code: INTEGER, SMALLINT and TINYINT use
 * Integer, FLOAT uses Double, REAL uses Float and BIGINT uses Long.
 */
package ml.jdbc;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;

/**
 * SQLTypes:
 *
 * Utility methods for dealing with JDBC [sql] types
 */
public class SQLTypes
{
  /**
   * Maps the boxed java.sql.Types code to its name; read by getTypeName.
   */
  private static HashMap types = new HashMap();
  /**
   * Maps a type name back to its boxed code; read by getTypeCode.
   */
  private static HashMap codes = new HashMap();

  /**
   * Both maps get the same 29 types and are inverses of each other. A type added to one must also
   * be added to the other, or getTypeName and getTypeCode will disagree.
   */
  static
  {
    types.put(new Integer(Types.ARRAY),"ARRAY");
    types.put(new Integer(Types.BIGINT),"BIGINT");
    types.put(new Integer(Types.BINARY),"BINARY");
    types.put(new Integer(Types.BIT),"BIT");
    types.put(new Integer(Types.BLOB),"BLOB");
    types.put(new Integer(Types.CHAR),"CHAR");
    types.put(new Integer(Types.CLOB),"CLOB");
    types.put(new Integer(Types.DATE),"DATE");
    types.put(new Integer(Types.DECIMAL),"DECIMAL");
    types.put(new Integer(Types.DISTINCT),"DISTINCT");
    types.put(new Integer(Types.DOUBLE),"DOUBLE");
    types.put(new Integer(Types.FLOAT),"FLOAT");
    types.put(new Integer(Types.INTEGER),"INTEGER");
    types.put(new Integer(Types.JAVA_OBJECT),"JAVA_OBJECT");
    types.put(new Integer(Types.LONGVARBINARY),"LONGVARBINARY");
    types.put(new Integer(Types.LONGVARCHAR),"LONGVARCHAR");
    types.put(new Integer(Types.NULL),"NULL");
    types.put(new Integer(Types.NUMERIC),"NUMERIC");
    types.put(new Integer(Types.OTHER),"OTHER");
    types.put(new Integer(Types.REAL),"REAL");
    types.put(new Integer(Types.REF),"REF");
    types.put(new Integer(Types.SMALLINT),"SMALLINT");
    types.put(new Integer(Types.STRUCT),"STRUCT");
    types.put(new Integer(Types.TIME),"TIME");
    types.put(new Integer(Types.TIMESTAMP),"TIMESTAMP");
    types.put(new Integer(Types.TINYINT),"TINYINT");
    types.put(new Integer(Types.VARBINARY),"VARBINARY");
    types.put(new Integer(Types.VARCHAR),"VARCHAR");
    types.put(new Integer(Types.NVARCHAR),"NVARCHAR");

    codes.put("ARRAY",new Integer(Types.ARRAY));
    codes.put("BIGINT",new Integer(Types.BIGINT));
    codes.put("BINARY",new Integer(Types.BINARY));
    codes.put("BIT",new Integer(Types.BIT));
    codes.put("BLOB",new Integer(Types.BLOB));
    codes.put("CHAR",new Integer(Types.CHAR));
    codes.put("CLOB",new Integer(Types.CLOB));
    codes.put("DATE",new Integer(Types.DATE));
    codes.put("DECIMAL",new Integer(Types.DECIMAL));
    codes.put("DISTINCT",new Integer(Types.DISTINCT));
    codes.put("DOUBLE",new Integer(Types.DOUBLE));
    codes.put("FLOAT",new Integer(Types.FLOAT));
    codes.put("INTEGER",new Integer(Types.INTEGER));
    codes.put("JAVA_OBJECT",new Integer(Types.JAVA_OBJECT));
    codes.put("LONGVARBINARY",new Integer(Types.LONGVARBINARY));
    codes.put("LONGVARCHAR",new Integer(Types.LONGVARCHAR));
    codes.put("NULL",new Integer(Types.NULL));
    codes.put("NUMERIC",new Integer(Types.NUMERIC));
    codes.put("OTHER",new Integer(Types.OTHER));
    codes.put("REAL",new Integer(Types.REAL));
    codes.put("REF",new Integer(Types.REF));
    codes.put("SMALLINT",new Integer(Types.SMALLINT));
    codes.put("STRUCT",new Integer(Types.STRUCT));
    codes.put("TIME",new Integer(Types.TIME));
    codes.put("TIMESTAMP",new Integer(Types.TIMESTAMP));
    codes.put("TINYINT",new Integer(Types.TINYINT));
    codes.put("VARBINARY",new Integer(Types.VARBINARY));
    codes.put("VARCHAR",new Integer(Types.VARCHAR));
    codes.put("NVARCHAR",new Integer(Types.NVARCHAR));
  }

  /**
   * Unquoted text returned by both representation methods for a null value, whatever the column
   * type.
   */
  private static final String NULL = "NULL";

  /**
   * Sets a value in the PreparedStatement.
   */
  public static void setValue(int index,PreparedStatement preparedStatement,
                              int columnType,Object value)
  throws AccessorException
  {
    try
    {
      // A null value skips the switch and goes to setNull with the column type, so no cast is
      // attempted.
      if (value != null)
      {
        // Each case casts value to the class that getSQLObject produces for that code. A value of
        // another class throws ClassCastException, which the SQLException handler below does not
        // catch.
        switch (columnType)
        {
          case Types.ARRAY :
            preparedStatement.setArray(index,(Array)value);
            break;
          case Types.BIGINT :
            preparedStatement.setLong(index,((Long)value).longValue());
            break;
          case Types.BINARY :
            preparedStatement.setBytes(index,(byte[])value);
            break;
          case Types.BIT :
            preparedStatement.setBoolean(index,((Boolean)value).booleanValue());
            break;
          case Types.BLOB :
            preparedStatement.setBlob(index,(Blob)value);
            break;
          case Types.CHAR :
            preparedStatement.setString(index,(String)value);
            break;
          case Types.CLOB :
            preparedStatement.setClob(index,(Clob)value);
            break;
          case Types.DATE :
            preparedStatement.setDate(index,(Date)value);
            break;
          case Types.DECIMAL :
            preparedStatement.setBigDecimal(index,(BigDecimal)value);
            break;
          case Types.DOUBLE :
            preparedStatement.setDouble(index,((Double)value).doubleValue());
            break;
          case Types.FLOAT :
            // FLOAT accepts any Number and binds it as a double, while DOUBLE requires exactly a
            // Double.
            preparedStatement.setDouble(index,((Number)value).doubleValue());
            break;
          case Types.INTEGER :
            preparedStatement.setInt(index,((Integer)value).intValue());
            break;
          case Types.LONGVARBINARY :
            preparedStatement.setBytes(index,(byte[])value);
            break;
          case Types.LONGVARCHAR :
            preparedStatement.setString(index,(String)value);
            break;
          case Types.NUMERIC :
            preparedStatement.setBigDecimal(index,(BigDecimal)value);
            break;
          case Types.REAL :
            preparedStatement.setFloat(index,((Float)value).floatValue());
            break;
          case Types.REF :
            preparedStatement.setRef(index,(Ref)value);
            break;
          case Types.SMALLINT :
            // SMALLINT and TINYINT are bound through setInt from an Integer, matching how
            // getSQLObject reads them.
            preparedStatement.setInt(index,((Integer)value).intValue());
            break;
          case Types.TIME :
            preparedStatement.setTime(index,(Time)value);
            break;
          case Types.TIMESTAMP :
            preparedStatement.setTimestamp(index,(Timestamp)value);
            break;
          case Types.TINYINT :
            preparedStatement.setInt(index,((Integer)value).intValue());
            break;
          case Types.VARBINARY :
            preparedStatement.setBytes(index,(byte[])value);
            break;
          case Types.VARCHAR :
            preparedStatement.setString(index,(String)value);
            break;
          case Types.NVARCHAR :
            preparedStatement.setNString(index,(String)value);
            break;
          // Codes with no case here throw, including mapped ones such as DISTINCT, JAVA_OBJECT,
          // NULL, OTHER and STRUCT. getTypeName returns null for a code missing from the map, so
          // the message then ends in "null".
          default : throw new IllegalArgumentException("ERROR: Unsupported java.sql.Types type: " + getTypeName(columnType));
        }
      }
      else
      {
        preparedStatement.setNull(index,columnType);
      }
    }
    catch (SQLException e)
    {
      throw new AccessorException("ERROR: SQLException in setValue(): " + e.getMessage(),e);
    }
  }

  /**
   * Gets the appropriate object from the ResultSet
   */
  public static Object getSQLObject(ResultSet res,String columnName,int columnType)
  throws AccessorException
  {
    Object obj = null;

    try
    {
      switch (columnType)
      {
        case Types.ARRAY : obj = res.getArray(columnName);
        break;
        // Primitive getters return 0 or false for SQL NULL, so this wrapper holds a value even
        // when the column is empty; the wasNull check below corrects that.
        case Types.BIGINT : obj = new Long(res.getLong(columnName));
        break;
        case Types.BINARY : obj = res.getBytes(columnName);
        break;
        case Types.BIT : obj = new Boolean(res.getBoolean(columnName));
        break;
        case Types.BLOB : obj = res.getBlob(columnName);
        break;
        case Types.CHAR : obj = res.getString(columnName);
        break;
        case Types.CLOB : obj = res.getClob(columnName);
        break;
        case Types.DATE : obj = res.getDate(columnName);
        break;
        case Types.DECIMAL : obj = res.getBigDecimal(columnName);
        break;
        case Types.DOUBLE : obj = new Double(res.getDouble(columnName));
        break;
        case Types.FLOAT : obj = new Double(res.getDouble(columnName));
        break;
        case Types.INTEGER : obj = new Integer(res.getInt(columnName));
        break;
        case Types.LONGVARBINARY : obj = res.getBytes(columnName);
        break;
        case Types.LONGVARCHAR : obj = res.getString(columnName);
        break;
        case Types.NUMERIC : obj = res.getBigDecimal(columnName);
        break;
        case Types.REAL : obj = new Float(res.getFloat(columnName));
        break;
        case Types.REF : obj = res.getRef(columnName);
        break;
        case Types.SMALLINT : obj = new Integer(res.getInt(columnName));
        break;
        // STRUCT is read here even though setValue and the representation methods have no STRUCT
        // case.
        case Types.STRUCT : obj = (Struct)res.getObject(columnName);
        break;
        case Types.TIME : obj = res.getTime(columnName);
        break;
        case Types.TIMESTAMP : obj = res.getTimestamp(columnName);
        break;
        case Types.TINYINT : obj = new Integer(res.getInt(columnName));
        break;
        case Types.VARBINARY : obj = res.getBytes(columnName);
        break;
        case Types.VARCHAR : obj = res.getString(columnName);
        break;
        case Types.NVARCHAR : obj = res.getNString(columnName);
        break;
        // This IllegalArgumentException is not an SQLException, so it leaves the method unwrapped.
        default : throw new IllegalArgumentException("ERROR: Unsupported java.sql.Types type: " + getTypeName(columnType));
      }

      // wasNull reports on the last column read, so it must come right after the getter. This step
      // is what turns a 0 or false from a NULL column into null.
      if (res.wasNull())
      {
        obj = null;
      }
    }
    catch (SQLException e)
    {
      throw new AccessorException("ERROR: SQLException in getSQLObject(): " + e.getMessage(),e);
    }

    return obj;
  }

  public static String getTypeName(int typeCode)
  {
    // Returns null for a code that is not in the map instead of throwing.
    return (String)types.get(new Integer(typeCode));
  }

  /**
   * Same lookup for a boxed code; a null argument is rejected instead of returning null.
   */
  public static String getTypeName(Integer typeCode)
  {
    if (typeCode == null)
    {
      throw new IllegalArgumentException("ERROR: SQLTypes: typeCode may not be null");
    }

    return (String)types.get(typeCode);
  }

  public static int getTypeCode(String typeName)
  {
    if (typeName == null)
    {
      throw new IllegalArgumentException("ERROR: SQLTypes: typeName may not be null");
    }

    // The name must match exactly, case included: "VARCHAR" gives Types.VARCHAR (12), while
    // "varchar" throws.
    if (codes.get(typeName) != null)
    {
      return ((Integer)codes.get(typeName)).intValue();
    }
    else
    {
      throw new IllegalArgumentException("ERROR: SQLTypes: " + typeName + " is not a valid java.sql.Types type");
    }
  }

  /**
   * Numbers and BIT are written unquoted through toString. Character and date/time values are
   * wrapped in single quotes, so the result can be placed directly into an INSERT.
   */
  public static String getSQLRepresentation(Object value,int type)
  {
    String sql = null;

    if (value != null)
    {
      switch (type)
      {
        case Types.BIGINT : sql = ((Long)value).toString();
        break;
        case Types.BIT : sql = ((Boolean)value).toString();
        break;
        case Types.CHAR :
        {
          // Doubles each single quote before quoting, so O'Brien becomes 'O''Brien'. The
          // apostrophe has no special meaning in a regular expression, so replaceAll matches it
          // literally.
          String s = value.toString();
          if (s.indexOf("\'") > -1)
          {
            s = s.replaceAll("\'","\'\'");
          }
          sql = "\'" + s + "\'";
          break;
        }
        // Date.toString gives yyyy-mm-dd, so a date becomes a quoted literal such as '2000-01-31'.
        case Types.DATE : sql = "\'" + ((Date)value).toString() + "\'";
        break;
        case Types.DECIMAL : sql = ((BigDecimal)value).toString();
        break;
        case Types.DOUBLE : sql = ((Double)value).toString();
        break;
        case Types.FLOAT : sql = ((Double)value).toString();
        break;
        case Types.INTEGER : sql = ((Integer)value).toString();
        break;
        case Types.LONGVARCHAR :
        {
          String s = value.toString();
          if (s.indexOf("\'") > -1)
          {
            s = s.replaceAll("\'","\'\'");
          }
          sql = "\'" + s + "\'";
          break;
        }
        case Types.NUMERIC : sql = ((BigDecimal)value).toString();
        break;
        case Types.REAL : sql = ((Float)value).toString();
        break;
        case Types.SMALLINT : sql = ((Integer)value).toString();
        break;
        case Types.TIME : sql = "\'" + ((Time)value).toString() + "\'";
        break;
        // Timestamp.toString includes fractional seconds, as in '2000-01-31 12:00:00.0'.
        case Types.TIMESTAMP : sql = "\'" + ((Timestamp)value).toString() + "\'";
        break;
        case Types.TINYINT : sql = ((Integer)value).toString();
        break;
        case Types.VARCHAR :
        {
          String s = value.toString();
          if (s.indexOf("\'") > -1)
          {
            s = s.replaceAll("\'","\'\'");
          }
          sql = "\'" + s + "\'";
          break;
        }
        case Types.NVARCHAR :
        {
          String s = value.toString();
          if (s.indexOf("\'") > -1)
          {
            s = s.replaceAll("\'","\'\'");
          }
          sql = "\'" + s + "\'";
          break;
        }
        // Binary, LOB, ARRAY, REF and other types without a case throw here. Unlike setValue, the
        // message gives the numeric code, not the name.
        default : throw new IllegalArgumentException("ERROR: getSQLRepresentation(): Unsupported java.sql.Types type: " + type);
      }
    }
    else
    {
      sql = NULL;
    }

    return sql;
  }

  /**
   * Uses the same type cases as getSQLRepresentation but adds no quotes and no escaping of its
   * own.
   */
  public static String getXMLRepresentation(Object value,int type)
  {
    String xml = null;

    if (value != null)
    {
      switch (type)
      {
        case Types.BIGINT : xml = ((Long)value).toString();
        break;
        case Types.BIT : xml = ((Boolean)value).toString();
        break;
        // Character types are cast to String instead of converted with toString, so a value of any
        // other class throws ClassCastException.
        case Types.CHAR : xml = (String)value;
        break;
        case Types.DATE : xml = ((Date)value).toString();
        break;
        case Types.DECIMAL : xml = ((BigDecimal)value).toString();
        break;
        case Types.DOUBLE : xml = ((Double)value).toString();
        break;
        case Types.FLOAT : xml = ((Double)value).toString();
        break;
        case Types.INTEGER : xml = ((Integer)value).toString();
        break;
        case Types.LONGVARCHAR : xml = (String)value;
        break;
        case Types.NUMERIC : xml = ((BigDecimal)value).toString();
        break;
        case Types.REAL : xml = ((Float)value).toString();
        break;
        case Types.SMALLINT : xml = ((Integer)value).toString();
        break;
        case Types.TIME : xml = ((Time)value).toString();
        break;
        case Types.TIMESTAMP : xml = ((Timestamp)value).toString();
        break;
        case Types.TINYINT : xml = ((Integer)value).toString();
        break;
        case Types.VARCHAR : xml = (String)value;
        break;
        case Types.NVARCHAR : xml = (String)value;
        break;
        default : throw new IllegalArgumentException("ERROR: getXMLRepresentation(): Unsupported java.sql.Types type: " + type);
      }
    }
    else
    {
      // A null value becomes the four-character text NULL, not an empty string or a missing value.
      xml = NULL;
    }

    return xml;
  }

}
