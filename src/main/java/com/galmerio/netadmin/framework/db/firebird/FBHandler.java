package com.galmerio.netadmin.framework.db.firebird;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SetDBConfig;
import com.galmerio.netadmin.framework.db.interfaces.IKdbHandler;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;

import java.io.File;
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
import org.firebirdsql.management.FBBackupManager;
import org.firebirdsql.management.FBManager;

/**
 * Firebird implementation of IKdbHandler. It builds DDL strings from schema objects and creates or
 * drops whole databases through the Jaybird management classes.
 */
public class FBHandler implements IKdbHandler {

	/**
	 * Public and not final, so createDB restores with whatever value this holds when it runs.
	 */
	public static int PAGE_SIZE = 8192;	// page size used when restoring a newly created database

	/**
	 * Logger
	 */
	private static final Log LOG = LogFactory.getLog(FBHandler.class);

	@Override
	public String mapColType(ColumnSchema colSchema) {
		String type = colSchema.getProperty("TYPE_NAME");

		StringBuffer result = new StringBuffer();
		result.append(type.toLowerCase());

		// VARCHAR and CHAR take their length from COLUMN_SIZE. DECIMAL gets COLUMN_SIZE and
		// DECIMAL_DIGITS, so a COLUMN_SIZE of 10 and scale of 2 gives "decimal(10,2)".
		if (type.equalsIgnoreCase("VARCHAR") || type.equalsIgnoreCase("CHAR")) {
			result.append("(").append(colSchema.getProperty("COLUMN_SIZE"))
					.append(")");
		} else if (type.equalsIgnoreCase("DECIMAL")) {
			result.append("(").append(colSchema.getProperty("COLUMN_SIZE"))
					.append(",").append(colSchema.getProperty("DECIMAL_DIGITS"))
					.append(")");
		}
		// Only "NO", in any case, adds NOT NULL. IS_NULLABLE must be present, since
		// equalsIgnoreCase is called on it.
		if (colSchema.getProperty("IS_NULLABLE").equalsIgnoreCase("NO"))
			result.append(" NOT NULL");
		return result.toString();
	}

	@Override
	public void dropTables(DBUser dbu) throws KdbException {
		try {
			ArrayList tables = dbu.getTableNames();

			// Drops run in passes. A table whose drop fails stays in the list and is tried again
			// on the next pass, so drops that depend on earlier ones succeed later. The loop ends
			// once every drop has succeeded, or fails when a whole pass drops nothing.
			while (tables.size() > 0) {
				// The loop walks a copy because tables shrinks as drops succeed.
				Vector cloned = new Vector(tables);
				AccessorException lastError = null;
				for (int i = 0; i < cloned.size(); i++) {
					String sql = "DROP TABLE " + cloned.elementAt(i).toString();
					try {
						dbu.executeUpdate(sql);
						tables.remove(cloned.elementAt(i));
					} catch (AccessorException ae) {
						LOG.error("Exception caught in dropTables.", ae);;
						lastError = ae;
					}
				}
				if (tables.size() == cloned.size())
					throw lastError;
			}
		} catch (Exception ex) {
			throw new KdbException("FBHandler failed to drop DB...", ex);
		}
	}

	@Override
	public String generatePkSchema(PrimaryKeySchema pkSchema)
			throws KdbException {
		// Without a constraint name no statement is built, and callers get null.
		if (pkSchema.getProperty("PK_NAME") == null)
			return null;

		StringBuffer result = new StringBuffer();

		// ALTER TABLE VRFDXG ADD CONSTRAINT PK_VRFDXG PRIMARY KEY (ID)
		result.append("ALTER TABLE ").append(
				pkSchema.getProperty("TABLE_NAME"));
		result.append(" ADD CONSTRAINT ").append(
				pkSchema.getProperty("PK_NAME"));
		result.append("\n").append("\tPRIMARY KEY (");
		int i = 0;
		for (Iterator ite = pkSchema.getColumnSchemas(); ite.hasNext();) {
			ColumnSchema colSchema = (ColumnSchema) ite.next();

			// A comma goes before every column but the first, e.g. "PRIMARY KEY (ID, NAME)".
			if (i != 0)
				result.append(", ");
			result.append(colSchema.getName());
			i++;
		}
		result.append(")").append("\n");
		return result.toString();
	}

	@Override
	public String generateFkSchema(ExportedKeySchema fkSchema)
			throws KdbException {
		StringBuffer result = new StringBuffer();

		//ALTER TABLE VrfdFileEntryEXG ADD CONSTRAINT FK_VRFDFE_VRFDXG 
		//FOREIGN KEY (VRFDXGID) REFERENCES VRFDXG (ID)
		result.append("ALTER TABLE ").append(
				fkSchema.getProperty("FKTABLE_NAME"));
		result.append(" ADD CONSTRAINT ").append(
				fkSchema.getProperty("FK_NAME"));
		// Only one column is written on each side of the foreign key.
		result.append("\n").append("\tFOREIGN KEY (").append(fkSchema.getProperty("FKCOLUMN_NAME")).append(")");
		result.append(" REFERENCES ").append(fkSchema.getProperty("PKTABLE_NAME"));
		result.append(" (").append(fkSchema.getProperty("PKCOLUMN_NAME")).append(")").append("\n");

		return result.toString();
	}

	@Override
	public void createDB(DBUser dbu, String dbName) {
		try {
			FBManager mgr = new FBManager();
			mgr.setServer(dbu.getBean().getHost());
			mgr.setPort(dbu.getBean().getPort());
			mgr.start();
			try {
				mgr.createDatabase(dbName, dbu.getBean().getUser(), dbu.getBean()
						.getPassword());
			
				// set charset to UTF8
				// set the character set of the database to UTF8 from none (NULL) 
				dbu.executeUpdate("UPDATE rdb$database SET rdb$character_set_name='UTF8'");
			} finally {
				try {
					dbu.closeConnection();
				} finally {
					mgr.stop();
				}
			}

			// back up and restore the database to apply the page size
			FBBackupManager backupMgr = new FBBackupManager();
			backupMgr.setHost(dbu.getBean().getHost());
			backupMgr.setPort(dbu.getBean().getPort());
			backupMgr.setDatabase(dbName);
			backupMgr.setUser(dbu.getBean().getUser());
			backupMgr.setPassword(dbu.getBean().getPassword());
			// The file has a fixed name in the temp directory, and it is deleted after the
			// restore.
			String backupPath = System.getProperty("java.io.tmpdir") + File.separator +"kmnetadmin_backup_db.fbk";
			backupMgr.setBackupPath(backupPath);
			backupMgr.backupDatabase();
			backupMgr.setRestorePageSize(FBHandler.PAGE_SIZE);
			// Replace lets the restore overwrite dbName itself, so the database ends up with
			// PAGE_SIZE pages.
			backupMgr.setRestoreReplace(true);
			backupMgr.restoreDatabase();
			(new File(backupPath)).delete();
		} catch (Exception ex) {
			LOG.error("Exception caught in createDB.", ex);
			throw new IllegalStateException("createDB error: " + ex.getMessage(), ex);
		}
	}

	@Override
	public void dropDB(DBUser dbu, String dbName) {
		try {
			FBManager mgr = new FBManager();
			mgr.setServer(dbu.getBean().getHost());
			mgr.setPort(dbu.getBean().getPort());
			mgr.start();
			try {
				mgr.dropDatabase(dbName, dbu.getBean().getUser(), dbu.getBean()
						.getPassword());
			} finally {
				mgr.stop();
			}
		} catch (Exception ex) {
			// Failures are only logged and are not rethrown, even though the interface allows
			// KdbException.
			LOG.error("Exception caught in dropDB.", ex);
		}
	}

	@Override
	public void changePW(DBUser dbu, String newPassword) {
	}

	@Override
	public String preProcessSQL(String sql) {
		return sql;
	}

	@Override
	public void executeUpdateSQL(DBUser dbu, String sql) throws AccessorException {
		dbu.executeUpdate(sql);		
	}

	@Override
	public void setDBConfig(Map<SetDBConfig.Argument, String> args, KdbManager manager) throws IllegalArgumentException {}

	/**
	 * Always false here.
	 */
	@Override
	public boolean isDBExists(DBUser dbu, String dbName) {
		//TODO check if DB already existed
		return false;
	}
}
