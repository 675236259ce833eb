/*
 * Holds one row of foreign key metadata as named string properties, stored in the SchemaElement
 * base through setProperty and read back through getProperty. setData must be given a ResultSet
 * already positioned on a row, and it copies fourteen columns by position. toString lists each
 * property name followed by its value, one per line.
 */
package ml.jdbc;

import java.sql.ResultSet;

public class ExportedKeySchema extends SchemaElement {

  public static final String PKTABLE_CAT  = "PKTABLE_CAT";
  public static final String PKTABLE_SCHEM  = "PKTABLE_SCHEM";
  public static final String PKTABLE_NAME = "PKTABLE_NAME";
  public static final String PKCOLUMN_NAME = "PKCOLUMN_NAME";
  public static final String FKTABLE_CAT = "FKTABLE_CAT";
  public static final String FKTABLE_SCHEM = "FKTABLE_SCHEM";
  public static final String FKTABLE_NAME = "FKTABLE_NAME";
  public static final String FKCOLUMN_NAME = "FKCOLUMN_NAME";
  public static final String KEY_SEQ = "KEY_SEQ";
  public static final String UPDATE_RULE = "UPDATE_RULE";
  public static final String DELETE_RULE = "DELETE_RULE";
  public static final String FK_NAME = "FK_NAME";
  public static final String PK_NAME = "PK_NAME";
  public static final String DEFERRABILITY = "DEFERRABILITY";


  public ExportedKeySchema(String name) {
    super(name);
  }

  /**
   * Columns are read by position, 1 to 14, in the column order JDBC defines for
   * DatabaseMetaData.getExportedKeys and getImportedKeys, so a ResultSet with another layout
   * stores values under the wrong names. Null becomes an empty string, so every property is set
   * after a call. Numeric columns such as KEY_SEQ and UPDATE_RULE are kept in their string form.
   */
  public void setData(ResultSet rs) throws Exception {
    setProperty(PKTABLE_CAT, rs.getString(1)==null?"":rs.getString(1));
    setProperty(PKTABLE_SCHEM, rs.getString(2)==null?"":rs.getString(2));
    setProperty(PKTABLE_NAME, rs.getString(3)==null?"":rs.getString(3));
    setProperty(PKCOLUMN_NAME, rs.getString(4)==null?"":rs.getString(4));
    setProperty(FKTABLE_CAT, rs.getString(5)==null?"":rs.getString(5));
    setProperty(FKTABLE_SCHEM, rs.getString(6)==null?"":rs.getString(6));
    setProperty(FKTABLE_NAME, rs.getString(7)==null?"":rs.getString(7));
    setProperty(FKCOLUMN_NAME, rs.getString(8)==null?"":rs.getString(8));
    setProperty(KEY_SEQ, rs.getString(9)==null?"":rs.getString(9));
    setProperty(UPDATE_RULE, rs.getString(10)==null?"":rs.getString(10));
    setProperty(DELETE_RULE, rs.getString(11)==null?"":rs.getString(11));
    setProperty(FK_NAME, rs.getString(12)==null?"":rs.getString(12));
    setProperty(PK_NAME, rs.getString(13)==null?"":rs.getString(13));
    setProperty(DEFERRABILITY, rs.getString(14)==null?"":rs.getString(14));
  }

  public String toString() {
    // Each name and value are appended with no separator, so a KEY_SEQ of 1 prints as KEY_SEQ1,
    // and the last line has no trailing newline.
    return new StringBuilder().append(PKTABLE_CAT).append(getProperty(PKTABLE_CAT)).append("\n")
    	.append(PKTABLE_SCHEM).append(getProperty(PKTABLE_SCHEM)).append("\n")
    	.append(PKTABLE_NAME).append(getProperty(PKTABLE_NAME)).append("\n")
    	.append(PKCOLUMN_NAME).append(getProperty(PKCOLUMN_NAME)).append("\n")
    	.append(FKTABLE_CAT).append(getProperty(FKTABLE_CAT)).append("\n")
    	.append(FKTABLE_SCHEM).append(getProperty(FKTABLE_SCHEM)).append("\n")
    	.append(FKTABLE_NAME).append(getProperty(FKTABLE_NAME)).append("\n")
    	.append(FKCOLUMN_NAME).append(getProperty(FKCOLUMN_NAME)).append("\n")
    	.append(KEY_SEQ).append(getProperty(KEY_SEQ)).append("\n")
    	.append(UPDATE_RULE).append(getProperty(UPDATE_RULE)).append("\n")
    	.append(DELETE_RULE).append(getProperty(DELETE_RULE)).append("\n")
    	.append(FK_NAME).append(getProperty(FK_NAME)).append("\n")
    	.append(PK_NAME).append(getProperty(PK_NAME)).append("\n")
    	.append(DEFERRABILITY).append(getProperty(DEFERRABILITY)).toString();
  }

}
