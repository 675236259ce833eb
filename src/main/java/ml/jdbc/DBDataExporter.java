/*
 * Writes rows to a database by turning each RowData into its SQL insert and passing all of them to
 * DBUser.executeUpdate in one call. An empty list raises AccessorException instead.
 */
package ml.jdbc;

import java.util.List;

public class DBDataExporter 
  implements DataExporter {

  void exportTableData (List list, DBUser dbu)
    throws AccessorException {

    String[] inserts = null;

    if (list.size() > 0) {
      inserts = new String[list.size()];
      for (int i = 0; i < list.size(); i++) { 
        inserts[i] = ((RowData) list.get(i)).getSQLInsert();
      }
      dbu.executeUpdate(inserts);
    }
    else {
      throw new AccessorException("ERROR: The list to export is empty");
    }
  }


} // End class DBDataExporter
