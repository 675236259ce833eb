/*
 * Drops one column and its value from a single insert statement, which is parsed with
 * TransformDbSubtask.splitInsertStatement and rebuilt with makeInsertIntoStatement. Statements
 * that are not matching inserts, or that lack the column, are returned untouched.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

class ColumnSkipFilter extends TableModifyFilter {

    private String columnName;

    @Override
    public void initialize(Element node) {
        columnName = node.getAttributeValue("name");
    }

    @Override
    public String applyFilter(String statement) {

        StringBuilder table = new StringBuilder();
        List<String> fields = new LinkedList<String>();
        List<String> values = new LinkedList<String>();

        // If the list sizes differ, index i would point at unrelated entries, so such statements
        // are left alone.
        if (!TransformDbSubtask.splitInsertStatement(statement, table, fields, values, tableName) || fields.size() != values.size()) {
            return statement;
        }

        boolean found = false;
        for (int i = 0; i < fields.size(); i++) {
            String field = fields.get(i);
            if (field.equalsIgnoreCase(columnName)) {
                // delete field and break
                fields.remove(i);
                values.remove(i);
                found = true;
                break;
            }
        }

        if (found) {
            // SQL statement need to be modified
            return makeInsertIntoStatement(fields, values);
        } else {
            // SQL statement doesn't need to be modified
            return statement;
        }        
    }
}
