/*
 * Holds the values of one table row, keyed by attribute name, and turns them into parameterised
 * SQL against a RowSchema. The schema must be set once, through a constructor or setRowSchema,
 * before any database call; that step also caches each column's SQL type by attribute name.
 * select, insert, update and delete each first call exists, which needs every primary-key
 * attribute to be non-null. Where there is work to do, they then build a statement and bind values
 * through SQLTypes in the same column order used to build it. They run it through the DBUser and
 * call closeConnection. setAttribute records names in a changed set; update uses that set for its
 * set clause, and a successful select, insert or update empties it again.
 */
package ml.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Element;

/**
 * RowData  stores the data for one row of
 * a database table. Data can be stored and retrieved based on the attribute names
 * <ul>
 * <li> data are stored in a HashMap, the getAttribute() and setAttribute() methods
 * operate on this HashMap
 * <li> a HashSet called changed is automatically updated whenever setAttribute() is called
 * <li> SQL commands (select, insert, update, delete) are constructed based on the RowSchema and the PrimaryKeySchema objects
 * <li> insert() generates a new row in the table containing all columns of the RowSchema.
 *      The ordering is determined by the iteration sequence of the ColumnSchemas
 * <li> update() does not update all columns of a row but only the changed columns.
 *      The "where clause" is constructed from the primary key columns.
 * </ul>
 */
public class RowData {

    private static final Log LOG = LogFactory.getLog(RowData.class);

    private RowSchema rowSchema = null;
    /**
     * Maps attribute name to value. It holds only names passed to setAttribute, including those
     * that select stores, so it can be a subset of the schema's columns and may hold null values.
     */
    private HashMap data = new HashMap();
    /**
     * Maps attribute name to the Integer SQL type. setRowSchema is the only writer and fills it
     * once from each column's DATA_TYPE property; getColumnType and select read it.
     */
    private HashMap columnTypes = new HashMap();
    /**
     * Attribute names set since the last clearChangedList, select, insert or update. update writes
     * only these columns, so after setting two values on a loaded row only those two columns
     * appear in the update statement.
     */
    private HashSet changed = new HashSet();
    /**
     * Guards setRowSchema against a second call and gates setCheck and the four database methods.
     */
    private boolean isRowSchemaDefined = false;
    /**
     * When true, each database method logs its generated SQL at debug level.
     */
    private boolean debug = false;
    /**
     * When true, setAttribute and getAttribute reject names the schema does not map. It can only
     * be switched through setCheck once a schema exists, so rowSchema is non-null whenever it is
     * on.
     */
    private boolean check = false;

    /**
     * Copied from the schema in setRowSchema and used as the table in every generated statement.
     */
    private String tableName = null;
    /**
     * Only stored and returned; none of the statements built here read it.
     */
    private int id = 0;

    /**
     * Constructor without a given rowSchema
     */
    public RowData() {
    }

    /**
     * Constructor with debug flag
     * @param debug boolean
     */
    public RowData(boolean debug) {
        this.debug = debug;
    }

    /**
     * Constructor with rowSchema
     * @param rowSchema RowSchema
     */
    public RowData(RowSchema rowSchema) {
        setRowSchema(rowSchema);
    }

    /**
     * Constructor, sets the rowSchema and debug flag
     * @param rowSchema RowSchema
     * @param debug boolean
     */
    public RowData(RowSchema rowSchema, boolean debug) {
        this.debug = debug;
        setRowSchema(rowSchema);
    }

    /**
     * Sets the debug flag
     * @param debug boolean
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Sets the check flag
     * @param check boolean
     */
    public void setCheck(boolean check) {
        // Check mode calls rowSchema.isAttributeMappingDefined, so any call made before a schema
        // exists is refused with UnsupportedOperationException, even setCheck(false).
        if (this.isRowSchemaDefined == true) {
            this.check = check;
        }
        else {
            throw new UnsupportedOperationException(
                "ERROR: RowData: this method can not be invoked before the RowSchema is "
                + "set!");
        }
    }



    /**
     * Empties the changed list
     */
    public void clearChangedList() {
        // A new set replaces the old one instead of clearing it. After this call, update finds
        // nothing to write until setAttribute is called again.
        this.changed = new HashSet();
    }

    // /////////////////////////////////////////////////
    // public methods to access the data of the class
    // /////////////////////////////////////////////////

    /**
     * Sets the id value
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gets the current id
     * @return int
     */
    public int getId() {
        return this.id;
    }

    /**
     * Sets the value for a given attribute
     * @param attributeName String
     * @param value Object
     */
    public void setAttribute(String attributeName, Object value) {
        // Null names are rejected in both modes. In check mode a name the schema does not map is
        // also rejected, and nothing is stored or marked changed.
        if (attributeName != null) {
          if (this.check == false ||
              this.rowSchema.isAttributeMappingDefined(attributeName) == true) {
              // The new value is not compared with the current one, so putting an equal value
              // still marks the attribute changed and update will rewrite it.
              this.data.put(attributeName, value);
              changed.add(attributeName);
          }
          else {
              throw new IllegalArgumentException(
                  "ERROR: RowData: unknown attribute name in setAttribute: " +
                  attributeName);
          }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowData: attributeName may not be null");
        }
    }


    /**
     * get the value of an attribute
     * @param attributeName String
     * @return Object
     */
    public Object getAttribute(String attributeName) {
        // Follows the same rules as setAttribute. In unchecked mode an unmapped name simply
        // returns null, just as a mapped name that was never set does.
        if (attributeName != null) {
            if (this.check == false ||
               this.rowSchema.isAttributeMappingDefined(attributeName) == true) {
                return this.data.get(attributeName);
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: unknown attribute name in getAttribute: " +
                    attributeName);
            }
        }
        else {
          throw new IllegalArgumentException(
              "ERROR: RowData: attributeName may not be null");
        }
    }


    /**
     * Sets the rowSchema
     * @param rowSchema RowSchema
     */
    public void setRowSchema(RowSchema rowSchema) {
        // Runs once per object: a second call throws, so a RowData cannot be moved to another
        // schema.
        if (rowSchema != null) {
            if (this.isRowSchemaDefined == false) {
                this.rowSchema = rowSchema;
                isRowSchemaDefined = true;
                tableName = rowSchema.getTableName();
                ColumnSchema columnSchema = null;
                String columnName = null;
                Integer type = null;
                // Each column's DATA_TYPE property is parsed as an integer and stored under the
                // column's attribute name, which getColumnType later reads.
                Iterator columns = rowSchema.getColumnSchemas();
                while (columns.hasNext()) {
                    columnSchema = (ColumnSchema)columns.next();
                    columnName = columnSchema.getName();
                    try {
                        // If getProperty returns null, Integer.valueOf also throws
                        // NumberFormatException, so a missing DATA_TYPE is reported with the same
                        // message. The schema and the defined flag are already set when this
                        // throws, so a later setRowSchema call is refused.
                        type = Integer.valueOf(columnSchema.getProperty("DATA_TYPE"));
                    }
                    catch (NumberFormatException e) {
                        throw new IllegalArgumentException(
                            "ERROR: RowData: DATA_TYPE does not contain a valid "
                            + "integer value (column " + columnName + ")");
                    }
                    columnTypes.put(rowSchema.getAttributeName(columnName), type);
                }
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: Row schema has already been set");
            }
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowData: rowSchema may not be null");
        }
    }

    /**
     * Gets the rowSchema
     * @return RowSchema
     */
    public RowSchema getRowSchema() {
        return this.rowSchema;
    }


    /**
     * Checks whether object is already in the database
     *
     * @param dbu DBUser
     * @return boolean
     * @throws AccessorException
     *
     */
    public boolean exists(final DBUser dbu) throws AccessorException {
        if (dbu != null) {
            if(this.isRowSchemaDefined == true) {
                // checkPrimaryKeyColumns needs every key attribute to be non-null. Otherwise no
                // query runs and an AccessorException is thrown.
                if (checkPrimaryKeyColumns() == true) {

                    // define prepared statement
                    StringBuffer sql = new StringBuffer("select count(*) N from " + tableName + " where ");
                    // Appends one " = ? and " per key column; with keys ID and VER this gives
                    // "select count(*) N from T where ID = ? and VER = ? and ".
                    Iterator keys = rowSchema.getPrimaryKeySchema().getColumnSchemas();
                    while (keys.hasNext()) {
                        sql.append(((ColumnSchema) keys.next()).getName())
                            .append(" = ? and ");
                    }
                    int l = sql.length();
                    // Removes the trailing " and" but keeps the space after it, so the example
                    // becomes "... where ID = ? and VER = ? ".
                    sql.delete(l - 5, l - 1);
                    final String s = sql.toString();

                    // debug
                    if (debug)
                        LOG.debug("exists(): SQL statement = " + s);

                    final PreparedStatement preparedStatement =
                        dbu.definePreparedStatement(s);

                    // set the key values in the preparedStatement
                    int cnt = 1;
                    String attributeName = null;
                    // The key iterator is fetched again so placeholders are bound in the same
                    // key-column order that built the where clause. cnt starts at 1 because JDBC
                    // parameters are 1-based.
                    keys = this.rowSchema.getPrimaryKeySchema().getColumnSchemas();
                    while (keys.hasNext()) {
                        attributeName = this.rowSchema.getAttributeName(
                                         ((ColumnSchema) keys.next()).getName());
                        SQLTypes.setValue(cnt++, preparedStatement,
                                          getColumnType(attributeName),
                                          getAttribute(attributeName));
                    }

                    // load data from the database
                    int n;
                    try {
                        // count(*) yields one row, so next() positions on it. The count is read as
                        // a string through the alias N and then parsed.
                        final ResultSet res = dbu.executePreparedQuery();
                        res.next();
                        n = Integer.parseInt(res.getString("N"));
                        // closeConnection is called before the count is judged, and also in the
                        // SQLException branch, so callers such as select go on to define their own
                        // statement after it.
                        dbu.closeConnection();
                        // One row means present and zero means absent. A larger count means the
                        // key columns do not pick out a single row, and that is reported as an
                        // AccessorException.
                        if (n == 1) {
                            return true;
                        }
                        else if (n == 0) {
                            return false;
                        }
                        else {
                            throw new AccessorException(
                                "ERROR: Found more than 1 row for this item! "
                                + "This must be wrong!");
                        }
                    }
                    catch (final SQLException e) {
                        dbu.closeConnection();
                        throw new AccessorException("ERROR: SQLException: "
                                                         + e.getMessage(), e);
                    }
                }
                else {
                    throw new AccessorException(
                        "ERROR: The primary key properties are not completely set!");
                }
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: No connectivity information has been set");
            }
        }
        else {
            throw new IllegalArgumentException(
                "ERROR: RowData: dbu may not be null");
        }
    }


    /**
     * Selects the row data from the database
     *
     * @param dbu DBUser
     * @throws AccessorException
     *
     */
    public void select(final DBUser dbu) throws AccessorException {
        if (dbu != null) {
            if(this.isRowSchemaDefined == true) {
                // exists runs first and so enforces the non-null key rule. A missing row raises
                // AccessorException and no attribute is changed.
                if (exists(dbu)) {

                    // define prepared statement
                    StringBuffer sql = new StringBuffer("select ");
                    // Lists every schema column in schema order. For example, "select ID, NAME, "
                    // is trimmed to "select ID, NAME " before " from T where " is appended.
                    Iterator columns = this.rowSchema.getColumnSchemas();
                    while (columns.hasNext()) {
                        sql.append(((ColumnSchema) columns.next()).getName())
                            .append(", ");
                    }
                    int l = sql.length();
                    sql.delete(l - 2, l - 1);
                    sql.append(" from ").append(this.tableName)
                       .append(" where ");
                    Iterator keys = this.rowSchema.getPrimaryKeySchema()
                                                  .getColumnSchemas();
                    while (keys.hasNext()) {
                        sql.append(((ColumnSchema) keys.next()).getName())
                             .append(" = ? and ");
                    }
                    l = sql.length();
                    // Trims the final " and" exactly as in exists.
                    sql.delete(l - 5, l - 1);
                    final String s = sql.toString();

                    // debug
                    if (debug)
                        LOG.debug("select(): SQL statement = " + s);

                    final PreparedStatement preparedStatement =
                        dbu.definePreparedStatement(s);

                    // set the key values in the preparedStatement
                    int cnt = 1;
                    String attributeName = null;
                    // Key values come from this object's own attributes, so the row that is read
                    // is the one they identify.
                    keys = this.rowSchema.getPrimaryKeySchema().getColumnSchemas();
                    while (keys.hasNext()) {
                        attributeName = this.rowSchema.getAttributeName(
                                       ((ColumnSchema) keys.next()).getName());
                        SQLTypes.setValue(cnt++, preparedStatement,
                                          getColumnType(attributeName),
                                          getAttribute(attributeName));
                    }

                    // run prepared statement
                    final ResultSet res;
                    try {
                        res = dbu.executePreparedQuery();
                        // exists has just counted exactly one matching row, so the first row is
                        // read directly.
                        res.next();
                        String columnName = null;
                        int columnType = 0;
                        Object obj = null;
                        // Each column is read by name with the type cached in columnTypes and
                        // stored under its attribute name. This overwrites any local value,
                        // including unsaved changes.
                        columns = this.rowSchema.getColumnSchemas();
                        while (columns.hasNext()) {
                            columnName = ((ColumnSchema) columns.next())
                                         .getName();
                            attributeName = this.rowSchema.getAttributeName(
                                                              columnName);
                            columnType = (Integer) this.columnTypes.get(
                                            attributeName);
                            this.setAttribute(attributeName,
                                              SQLTypes.getSQLObject(res,
                                columnName, columnType));
                        }
                        // Loading goes through setAttribute, which marks every column changed, so
                        // the set is reset here to make the freshly read row count as unchanged.
                        changed = new HashSet();
                        dbu.closeConnection();
                    }
                    catch (final SQLException e) {
                        dbu.closeConnection();
                        throw new AccessorException("ERROR: SQLException: "
                                                         + e.getMessage(), e);
                    }
                }
                else {
                    throw new AccessorException("ERROR: The dataItem does not "
                            + "exist in the database");
                }
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: No connectivity information has been set");
            }
        }
        else {
            throw new IllegalArgumentException(
                "ERROR: RowData: dbu may not be null");
        }
    }


    /**
     * Insert item into database
     *
     * @param dbu DBUser
     * @throws AccessorException
     */
    public void insert(final DBUser dbu) throws AccessorException {
        if (dbu != null) {
            if (this.isRowSchemaDefined == true) {
                // exists is used to refuse duplicates, so every key attribute must be set even for
                // an insert.
                if (exists(dbu) == false) {

                    // define prepared statement
                    StringBuffer cols = new StringBuffer(100);
                    StringBuffer vals = new StringBuffer(100);
                    // Every schema column is inserted, not only the changed ones, and an attribute
                    // that was never set reaches SQLTypes.setValue as null. With columns ID and
                    // NAME, the two pieces become "ID, NAME " and " ? ,  ? " after the final comma
                    // is removed.
                    Iterator columns = rowSchema.getColumnSchemas();
                    while (columns.hasNext()) {
                        cols.append(((ColumnSchema) columns.next()).getName())
                            .append(", ");
                        vals.append(" ? , ");
                    }
                    int l = cols.length();
                    cols.delete(l - 2, l - 1);
                    l = vals.length();
                    vals.delete(l - 2, l - 1);
                    final String sql = "insert into " + this.tableName + " ("
                            + cols.toString() + ") values ("
                            + vals.toString() + ")";

                    // debug
                    if (debug)
                        LOG.debug("insert(): SQL statement = " + sql);

                    final PreparedStatement preparedStatement =
                        dbu.definePreparedStatement(sql);

                    // set the column values in the preparedStatement
                    int cnt = 1;
                    String attributeName = null;
                    // Values are bound in the same column order as the column list, and that order
                    // is what ties each ? to its column.
                    columns = this.rowSchema.getColumnSchemas();
                    while (columns.hasNext()) {
                        attributeName = this.rowSchema.getAttributeName(
                                       ((ColumnSchema) columns.next()).getName());
                        SQLTypes.setValue(cnt++, preparedStatement,
                                          getColumnType(attributeName),
                                          getAttribute(attributeName));
                    }

                    // insert data in database
                    dbu.executePreparedUpdate();
                    dbu.closeConnection();
                    // After a successful insert the stored row matches memory, so pending changes
                    // are dropped.
                    this.changed = new HashSet();
                }
                else {
                    throw new AccessorException("ERROR: The dataItem already "
                            + "exists in the database");
                }
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: No connectivity information has been set");
            }
        }
        else {
            throw new IllegalArgumentException(
                "ERROR: RowData: dbu may not be null");
        }
    }


    /**
     * Updates the data in the database
     *
     * @param dbu DBUser
     * @throws AccessorException
     */
    public void update(final DBUser dbu) throws AccessorException {
        if (dbu != null) {
            if (this.isRowSchemaDefined == true) {
                // The row must already exist; exists also checks that every key attribute is set.
                if (exists(dbu) == true) {

                    // update only if changed data are present
                    if (this.changed.size() > 0) {

                        // define prepared statement
                        // first: set clause
                        StringBuffer setClause = new StringBuffer(100);
                        String attributeName = null;
                        // Column names come from the changed attribute names through
                        // getColumnName, which throws for a name the schema does not map. With
                        // changed {name, city} mapped to NAME and CITY, the clause is "NAME= ? ,
                        // CITY= ? " plus a trailing space once the last comma is removed, and
                        // HashSet order decides which comes first.
                        Iterator changedAttributes = this.changed.iterator();
                        while (changedAttributes.hasNext()) {
                            attributeName = (String)changedAttributes.next();
                            setClause.append(
                                rowSchema.getColumnName(attributeName)).append(
                                "= ? , ");
                        }
                        int l = setClause.length();
                        setClause.delete(l - 2, l - 1);

                        // second: where clause
                        StringBuffer whereClause = new StringBuffer(100);
                        Iterator keys = this.rowSchema.getPrimaryKeySchema()
                                                      .getColumnSchemas();
                        while (keys.hasNext()) {
                            whereClause.append(((ColumnSchema) keys.next())
                                               .getName()).append(" = ? and ");
                        }
                        l = whereClause.length();
                        whereClause.delete(l - 5, l - 1);

                        final String sql = "update " + this.tableName
                                           + " set " + setClause.toString()
                                           + " where "
                                           + whereClause.toString();

                        // debug
                        if (debug)
                            LOG.debug("update(): SQL statement = " + sql);

                        final PreparedStatement preparedStatement =
                            dbu.definePreparedStatement(sql);

                        // set the values in the preparedStatement
                        int cnt = 1;
                        attributeName = null;
                        // The changed set is iterated a second time without being modified in
                        // between, so values bind in the same order the set clause was written.
                        // The key values then fill the where placeholders that follow.
                        changedAttributes = this.changed.iterator();
                        while (changedAttributes.hasNext()) {
                            attributeName =
                                (String) changedAttributes.next();
                            SQLTypes.setValue(cnt++, preparedStatement,
                                              getColumnType(attributeName),
                                              getAttribute(attributeName));
                        }
                        keys = rowSchema.getPrimaryKeySchema().getColumnSchemas();
                        while (keys.hasNext()) {
                            attributeName = rowSchema.getAttributeName(
                                             ((ColumnSchema) keys.next())
                                              .getName());
                            SQLTypes.setValue(cnt++, preparedStatement,
                                              getColumnType(attributeName),
                                              getAttribute(attributeName));
                        }

                        // update data in database
                        dbu.executePreparedUpdate();
                        dbu.closeConnection();
                        // Pending changes are cleared only after the update statement has run.
                        this.changed = new HashSet();
                    }
                    else {
                        if (debug)
                            LOG.debug("update(): No update in DB required");
                    }

                }
                else {
                    throw new AccessorException("ERROR: The dataItem does not "
                            + "exist in the database");
                }
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: No connectivity information has been set");
            }
        }
        else {
            throw new IllegalArgumentException(
                "ERROR: RowData: dbu may not be null");
        }
    }


    /**
     * Delete the data from the database
     *
     * @param dbu DBUser
     * @throws AccessorException
     */
    public void delete(final DBUser dbu) throws AccessorException {
        if (dbu != null) {
            if (this.isRowSchemaDefined == true) {
                // exists must find the row first, so deleting a missing row raises
                // AccessorException.
                if (exists(dbu) == true) {

                    // define prepared statement
                    StringBuffer sql = new StringBuffer(
                        "delete from " + tableName + " where ");
                    Iterator keys = rowSchema.getPrimaryKeySchema().getColumnSchemas();
                    while (keys.hasNext()) {
                        sql.append(((ColumnSchema) keys.next()).getName())
                             .append(" = ? and ");
                    }
                    int l = sql.length();
                    sql.delete(l - 5, l - 1);
                    final String s = sql.toString();

                    // debug
                    if (debug) {
                        LOG.debug("delete(): SQL statement = " + s);
                    }

                    final PreparedStatement preparedStatement =
                        dbu.definePreparedStatement(s);

                    // set the key values in the preparedStatement
                    int cnt = 1;
                    String attributeName = null;
                    keys = this.rowSchema.getPrimaryKeySchema().getColumnSchemas();
                    while (keys.hasNext()) {
                        attributeName = this.rowSchema.getAttributeName(((ColumnSchema) keys.next()).getName());
                        SQLTypes.setValue(cnt++, preparedStatement,
                                          getColumnType(attributeName),
                                          getAttribute(attributeName));
                    }

                    // delete data in database
                    dbu.executePreparedUpdate();
                    // Unlike insert and update, this leaves both the changed set and the stored
                    // values as they are after deleting.
                    dbu.closeConnection();
                }
                else {
                    throw new AccessorException("ERROR: The dataItem does not "
                            + "exist in the database");
                }
            }
            else {
                throw new IllegalArgumentException(
                    "ERROR: RowData: No connectivity information has been set");
            }
        }
        else {
            throw new IllegalArgumentException(
                "ERROR: RowData: dbu may not be null");
        }
    }


    /**
     * Checks whether all primary key columns are set
     *
     * @return boolean
     */
    private boolean checkPrimaryKeyColumns() {
        // Returns false at the first key column whose attribute is null or was never set, since
        // getAttribute returns null for both cases.
        Iterator keyColumns = rowSchema.getPrimaryKeySchema().getColumnSchemas();
        String columnName = null;
        while (keyColumns.hasNext()) {
            columnName = ((ColumnSchema) keyColumns.next()).getName();
            if (this.getAttribute(rowSchema.getAttributeName(columnName)) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks the type up by attribute name in the map filled by setRowSchema, so only attributes of
     * the schema's columns have an entry.
     */
    public int getColumnType(String attributeName) {
        if (attributeName != null) {
            return ((Integer)this.columnTypes.get(attributeName)).intValue();
        }
        else {
            throw new IllegalArgumentException(
                    "ERROR: RowData: attributeName may not be null");
        }
    }

    /**
     * toString()
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer s = new StringBuffer(100);
        String attributeName = null;
        // Lists only the attributes held in data, which can differ from the schema's columns, one
        // per line in HashMap order.
        Iterator attributeNames = this.data.keySet().iterator();
        while (attributeNames.hasNext()) {
            attributeName = (String) attributeNames.next();
            if (getAttribute(attributeName) != null) {
                s.append("  Attribute ").append(attributeName).append(" : ")
                 .append(getAttribute(attributeName).toString()).append("\n");
            }
            else {
                s.append("  Attribute ").append(attributeName).append(" : null\n");
            }
        }
        int l = s.length();
        // An object with no attributes yields an empty string; otherwise the final newline is
        // dropped.
        if (l > 0) {
            // remove the trailing newline
            s.delete(l - 1, l);
        }
        return s.toString();
    }

    /**
     * Builds the same column list as insert, but with literal values from
     * SQLTypes.getSQLRepresentation in place of placeholders. It neither checks existence nor
     * touches the database or the changed set. With ID and NAME the result reads "insert into T
     * (ID, NAME ) values (x, y )", where x and y are the literal forms.
     */
    public String getSQLInsert() {
        // build the insert statement with literal values
        StringBuffer cols = new StringBuffer(100);
        StringBuffer vals = new StringBuffer(100);
        Iterator columns = rowSchema.getColumnSchemas();
        ColumnSchema columnSchema = null;
        String columnName = null;
        String attributeName = null;
        while (columns.hasNext()) {
            columnSchema = (ColumnSchema) columns.next();
            columnName = columnSchema.getName();
            attributeName = rowSchema.getAttributeName(columnName);
            cols.append(columnName).append(", ");
            vals.append(
                SQLTypes.getSQLRepresentation(getAttribute(attributeName),
                                              this.getColumnType(attributeName))).append(", ");
        }
        int l = cols.length();
        cols.delete(l - 2, l - 1);
        l = vals.length();
        vals.delete(l - 2, l - 1);
        return "insert into " + this.tableName + " ("
               + cols.toString() + ") values ("
               + vals.toString() + ")";
    }

    /**
     * Builds a row element with one cell per schema column in schema order. Each cell carries the
     * column name in col and the value from SQLTypes.getXMLRepresentation in val, including
     * columns whose attribute was never set.
     */
    public Element getXML() {
        Element row = new Element("row");
        Iterator columns = rowSchema.getColumnSchemas();
        ColumnSchema columnSchema = null;
        String columnName = null;
        String attributeName = null;
        Element cell = null;
        while (columns.hasNext()) {
            columnSchema = (ColumnSchema) columns.next();
            columnName = columnSchema.getName();
            attributeName = rowSchema.getAttributeName(columnName);
            cell = new Element("cell");
            cell.setAttribute("col", columnName);
            cell.setAttribute("val",
                SQLTypes.getXMLRepresentation(getAttribute(attributeName),
                this.getColumnType(attributeName)));
            row.addContent(cell);
        }
        return row;
    }

}
