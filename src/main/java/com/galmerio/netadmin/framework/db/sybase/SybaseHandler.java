/*
 * Supplies the Sybase-specific parts of the database handler. It turns JDBC column, primary-key
 * and foreign-key metadata into DDL text, drops all tables of a database, creates and drops whole
 * databases from master, and adjusts SQL before it runs. The DDL generators only build strings;
 * executeUpdateSQL passes a statement straight to DBUser. createDB and dropDB switch the DBUser
 * entity to master and close its connection in a finally block, so the connection is closed when
 * they return. isDBExists always returns false, and setDBConfig and changePW have empty bodies.
 */
package com.galmerio.netadmin.framework.db.sybase;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SetDBConfig;
import com.galmerio.netadmin.framework.db.interfaces.IKdbHandler;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import ml.jdbc.AccessorException;
import ml.jdbc.ColumnSchema;
import ml.jdbc.DBUser;
import ml.jdbc.ExportedKeySchema;
import ml.jdbc.PrimaryKeySchema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class can be used for drop and create a DB.
 */
public class SybaseHandler implements IKdbHandler {

    private static final Log LOG = LogFactory.getLog(SybaseHandler.class);

    /**
     * For example, a nullable INT column gives "int", and a VARCHAR of size 50 with IS_NULLABLE
     * "NO" gives "varchar(50) NOT NULL". Only VARCHAR, CHAR and DECIMAL get a size suffix.
     */
    @Override
    public String mapColType(ColumnSchema colSchema) {
        String type = colSchema.getProperty("TYPE_NAME");
        StringBuffer result = new StringBuffer();

        result.append(type.toLowerCase());

        if (type.equalsIgnoreCase("VARCHAR") ||
                type.equalsIgnoreCase("CHAR")) {
            result.append("(").append(colSchema.getProperty("COLUMN_SIZE")).append(")");
        } else if (type.equalsIgnoreCase("DECIMAL")) {
            // The column size and the scale are written, for example "decimal(10,2)".
            result.append("(").append(colSchema.getProperty("COLUMN_SIZE")).append(",")
                    .append(colSchema.getProperty("DECIMAL_DIGITS")).append(")");
        }

        // Any value other than "NO" adds nothing, which leaves nullability to the database option
        // set in createDB.
        if (colSchema.getProperty("IS_NULLABLE").equalsIgnoreCase("NO")) {
            result.append(" NOT NULL");
        }

        return result.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dropTables(DBUser dbu) throws KdbException {
        try {
            String sql;
            ArrayList tables = dbu.getTableNames();
            // Rounds repeat until every table is dropped. A table whose drop fails stays in the
            // list and is retried next round, so tables need no ordering by dependency. The loop
            // ends once all drops have succeeded, or fails once a round drops nothing.
            while (tables.size() > 0) {
                // The loop walks a snapshot, so tables can shrink while the snapshot is traversed
                // without skipping entries.
                Vector cloned = new Vector(tables);
                for (int i = 0; i < cloned.size(); i++) {
                    sql = "DROP TABLE " + cloned.elementAt(i).toString();
                    try {
                        dbu.executeUpdate(sql);
                        // A table leaves the list only after its drop succeeded. If table A is
                        // referenced by B and A comes first, round one drops only B and round two
                        // drops A.
                        tables.remove(cloned.elementAt(i));
                    } catch (AccessorException ae) {
                        LOG.error("Exception caught in dropTables.", ae);
                    }
                }
                if (tables.size() == cloned.size()) {
                    throw new IllegalStateException("Unable to drop tables: " + tables);
                }
            }
        } catch (Exception ex) {
            // The exception from a round that drops nothing is thrown here as a KdbException,
            // together with any DBUser failure.
            throw new KdbException("SybaseHandler failed to drop DB...", ex);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public String generatePkSchema(PrimaryKeySchema pkSchema) throws KdbException {
        // A table without a primary key yields null, so the caller gets no statement for it.
        if (pkSchema.getProperty("PK_NAME") == null) {
            return null;
        }

        StringBuffer result = new StringBuffer();
        result.append("ALTER TABLE ").append(pkSchema.getProperty("TABLE_NAME"));
        result.append(" ADD CONSTRAINT ").append(pkSchema.getProperty("PK_NAME"));
        // A table t with key pk_t on columns a and b gives "ALTER TABLE t ADD CONSTRAINT pk_t",
        // then a newline and tab, "PRIMARY KEY (a, b)" and a newline.
        result.append("\n\tPRIMARY KEY (");

        int i = 0;
        Iterator ite = pkSchema.getColumnSchemas();
        while (ite.hasNext()) {
            ColumnSchema colSchema = (ColumnSchema) ite.next();
            // A comma goes before every column except the first.
            if (i != 0) {
                result.append(", ");
            }
            result.append(colSchema.getName());
            i++;
        }

        result.append(")\n");

        return result.toString();
    }

    /**
     * Writes exactly one column pair per key, taken from FKCOLUMN_NAME and PKCOLUMN_NAME.
     */
    @Override
    public String generateFkSchema(ExportedKeySchema fkSchema) throws KdbException {
        StringBuffer result = new StringBuffer();
        result.append("ALTER TABLE ").append(fkSchema.getProperty("FKTABLE_NAME"));
        result.append(" ADD CONSTRAINT ").append(fkSchema.getProperty("FK_NAME"));
        result.append("\n\tFOREIGN KEY (").append(fkSchema.getProperty("FKCOLUMN_NAME")).append(")");
        result.append(" REFERENCES ").append(fkSchema.getProperty("PKTABLE_NAME"));
        result.append(" (").append(fkSchema.getProperty("PKCOLUMN_NAME")).append(")\n");

        return result.toString();
    }

    @Override
    public void createDB(DBUser dbu, String dbName) {
        try {
            // The new database has to be created while connected to master, not to itself.
            dbu.getEntity().setDbName("master");
            dbu.executeUpdate("create database " + dbName + " on default = 10");
            // With this option, columns declared without NULL or NOT NULL accept nulls, which
            // matches mapColType writing only NOT NULL.
            dbu.executeUpdate("master..sp_dboption " + dbName + ", 'allow nulls by default', true");
        } catch (Exception ex) {
            LOG.error("Exception caught in createDB.", ex);
            // The error is logged and then rethrown, while the finally block still closes the
            // connection.
            throw new IllegalStateException("createDB error: " + ex.getMessage(), ex);
        } finally {
            try {
                dbu.closeConnection();
            } catch (AccessorException ae) {
                LOG.error("Cannot close database connection after create database.", ae);
            }
        }
    }

    @Override
    public void dropDB(DBUser dbu, String dbName) {
        try {
            dbu.getEntity().setDbName("master");
            // The first column of sp_databases holds the database name. Drop runs only on a
            // case-insensitive match, so dropping a database that does not exist does nothing.
            ResultSet set = dbu.executeQuery("master..sp_databases");
            while (set.next()) {
                String dbN = set.getString(1);
                if (dbN.equalsIgnoreCase(dbName)) {
                    dbu.executeUpdate("drop database " + dbName);
                    break;
                }
            }
        } catch (Exception ex) {
            // Unlike createDB, a failure here is only logged and never thrown to the caller.
            LOG.error("Exception caught in dropDB.", ex);
        } finally {
            try {
                dbu.closeConnection();
            } catch (AccessorException ae) {
                LOG.error("Cannot close database connection after drop database.", ae);
            }
        }
    }

    @Override
    public boolean isDBExists(DBUser dbu, String dbName) {
        return false;
    }

    @Override
    public void setDBConfig(Map<SetDBConfig.Argument, String> args, KdbManager manager)
            throws IllegalArgumentException {
    }

    @Override
    public void changePW(DBUser dbu, String newPassword) {
    }

    /**
     * For example, "c timestamp)" becomes "c datetime)". Only the all-lower and all-upper
     * spellings that follow a space are rewritten, so "Timestamp" or "(timestamp" stays as it is.
     */
    @Override
    public String preProcessSQL(String sql) {
        // Columns of type TIMESTAMP are declared as DATETIME
        return sql.replaceAll(" timestamp\\b", " datetime").replaceAll(" TIMESTAMP\\b", " DATETIME");
    }

    @Override
    public void executeUpdateSQL(DBUser dbu, String sql) throws AccessorException {
        dbu.executeUpdate(sql);
    }
}
