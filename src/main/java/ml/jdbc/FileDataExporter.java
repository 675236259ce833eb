/*
 * Base for exporters that write table data to a Writer. Each public overload rejects null
 * arguments, works out the table name and an ordered list of column names, and then hands them to
 * the abstract four-argument method, so subclasses only do the writing. The names come from the
 * given TableSchema or, when only a table name is given, from the database via Transfer.
 */
package ml.jdbc;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FileDataExporter implements DataExporter {

	/* dbt: valid table schema   
     * out: valid Writer object
     * dbu: valid connection to DB    
     */
    public void exportTableData(TableSchema dbt, Writer out, DBUser dbu) 
    	throws AccessorException {
        // These checks run before any schema or database access, so a null argument fails at once
        // with an unchecked exception.
        if (dbt == null) {
            throw new IllegalArgumentException("ERROR: FileDataExporter: dbt may not be null");
        }
        if (out == null) {
        	throw new IllegalArgumentException("ERROR: FileDataExporter: out may not be null");
        }
        if (dbu == null) {
            throw new IllegalArgumentException("ERROR: FileDataExporter: dbu may not be null");
        }

        Iterator columnSchemaIt = null;
        ArrayList columnNamesList = new ArrayList();

        columnSchemaIt = dbt.getColumnSchemas();

        // The names keep the schema's iteration order, and a schema with no columns gives an empty
        // list.
        while(columnSchemaIt.hasNext()) {
        	columnNamesList.add(((ColumnSchema)columnSchemaIt.next()).getName());
        }

        exportTableData(dbt.getName(), out, dbu, columnNamesList);
    }
    
    /* tableName: valid table name   
     * out: valid Writer object
     * dbu: valid connection to DB 
     */
    public void exportTableData(String tableName, Writer out, DBUser dbu) 
    	throws AccessorException {
        if (tableName == null) {
            throw new IllegalArgumentException("ERROR: FileDataExporter: tableName may not be null");
        }
        if (out == null) {
        	throw new IllegalArgumentException("ERROR: FileDataExporter: out may not be null");
        }
        if (dbu == null) {
            throw new IllegalArgumentException("ERROR: FileDataExporter: dbu may not be null");
        }
        
        ArrayList columnNamesList = Transfer.getColumnNames(dbu, tableName);
        exportTableData(tableName, out, dbu, columnNamesList);
    }
    
    /**
     * Because these abstract methods are package-private, only subclasses inside ml.jdbc can
     * implement them.
     */
    abstract void exportTableData(String tableName, Writer out, DBUser dbu, 
    		ArrayList columnNames) throws AccessorException;
    
    abstract void exportTableData(List rows, Writer out) throws AccessorException;
}
