/*
 * Renames one column inside a single SQL statement. The statement is first parsed as an insert and
 * then as an update, using the static split helpers of TransformDbSubtask restricted to tableName.
 * Only a statement whose column lists contain the source column is rebuilt, with
 * makeInsertIntoStatement or makeUpdateStatement. Every other statement is returned as it came in.
 * initialize must run first to set both names.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

class ColumnNameModifyFilter extends TableModifyFilter {

    /**
     * The column to look for, matched case-insensitively. destination is written in its place
     * exactly as read from the element.
     */
    private String source;
    private String destination;

    @Override
	public void initialize(Element node) {
        source = node.getAttributeValue("source");
        destination = node.getAttributeValue("destination");
    }
    
    @Override
    public String applyFilter(String statement) {

        // Output buffers filled by the split helpers. The whr lists receive the parts of the WHERE
        // clause and are only used for update statements.
        StringBuilder table = new StringBuilder();
        List<String> fields = new LinkedList<String>();
        List<String> values = new LinkedList<String>();
        List<String> whrFields = new LinkedList<String>();
        List<String> whrValues = new LinkedList<String>();
        List<String> whrOps = new LinkedList<String>();
        List<String> whrConds = new LinkedList<String>();

        // The size check guarantees that each field index has a value, so the rebuilt statement
        // keeps fields and values paired.
        if (TransformDbSubtask.splitInsertStatement(statement, table, fields, values, tableName) && fields.size() == values.size()) {
            boolean found = false;
            for (int i = 0; i < fields.size(); i++) {
                String field = fields.get(i);
                // Only the first match is renamed, because the break stops the loop there.
                // Example: fields [id, Name, name] with source "name" become [id, destination,
                // name].
                if (field.equalsIgnoreCase(source)) {
                    // replace field name
                    fields.set(i, destination);
                    found = true;
                    break;
                }
            }

            if (found) {
                // insert statement need to be modified
                return makeInsertIntoStatement(fields, values);
            } else {
                // insert statement doesn't need to be modified
                return statement;
            }            
        } else if (TransformDbSubtask.splitUpdateStatement(statement, table, fields, values, whrFields, whrValues, whrOps, whrConds, tableName)
                && fields.size() == values.size()
                && whrFields.size() == whrValues.size()) {
            
            // insert statement was not found, try to find update statement
            boolean found = false;
            
            // The SET-list match is recorded in found, but the WHERE list is still searched
            // afterwards.
            for (int i = 0; i < fields.size(); i++) {
                String field = fields.get(i);
                if (field.equalsIgnoreCase(source)) {
                    // replace field name and break
                    fields.set(i, destination);
                    found = true;
                    break;
                }        
            }

            // replace field name in the WHERE statement also, whether or not the SET list held it
            if (whrFields.size() > 0) {
                for (int i = 0; i < whrFields.size(); i++) {
                    String field = whrFields.get(i);
                    if (field.equalsIgnoreCase(source)) {
                        // replace field name and break
                        whrFields.set(i, destination);
                        found = true;
                        break;
                    }        
                }
            }

            // found is true if either the SET list or the WHERE list had the column.
            if (found) {
                return makeUpdateStatement(fields, values, whrFields, whrValues, whrOps, whrConds);
            } else {
                // update statement doesn't need to be modified
                return statement;
            }
            
        } else {
            // Statements that neither split helper accepts for this table pass through unchanged.
            return statement;
        }
    }
}
