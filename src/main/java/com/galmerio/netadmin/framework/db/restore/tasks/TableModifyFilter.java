/*
 * Implements a table filter whose child elements each become a direct TableModifyFilter subclass
 * that shares the table name. It also provides helpers that build INSERT and UPDATE statements for
 * that table.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import java.util.List;

import org.jdom.Element;

class TableModifyFilter extends TableFilter {
	@Override
	public void initialize(Element node) {
		List<Element> children = node.getChildren();
		for(Element child : children) {
			// tableName is already set here, because the parent TableFilter sets it before calling
			// initialize.
			TableModifyFilter filter = (TableModifyFilter)SqlFilter.parse(child, TableModifyFilter.class);
			filter.setTableName(tableName);
			subFilters.add(filter);
		}
	}
	
	protected String makeInsertIntoStatement(List<String> fields, List<String> values) {
		StringBuilder newStat = new StringBuilder();
		// SQL_INSERT_INTO already ends in a space, so fields [a, b] and values [1, 2] on table t
		// give "insert into  t (a, b) values (1, 2);" with two spaces before the table name.
		newStat.append(SQL_INSERT_INTO).append(" ").append(tableName).append(" (");
		boolean first = true;
		for (String field : fields) {
			if (!first) {
				newStat.append(", ");
			} else {
				first = false;
			}
			newStat.append(field);
		}

		newStat.append(") ").append(SQL_VALUES).append(" (");
		
		first = true;
		for (String value : values) {
			if (!first) {
				newStat.append(", ");
			} else {
				first = false;
			}
			// Values are appended verbatim, so any quoting must already be present.
			newStat.append(value);
		}
		
		newStat.append(");");
		
		return newStat.toString();
	}
	
	protected String makeUpdateStatement(List<String> setFields, List<String> setValues
			, List<String> whrFields, List<String> whrValues, List<String> whrOps, List<String> whrConds) {
		// Returns an empty string when there are no set pairs or when the field and value counts
		// differ.
		if (setFields == null || setValues == null
				|| setFields.size() == 0 || setFields.size() != setValues.size()) {
			return "";
		}
		
		StringBuilder newStat = new StringBuilder();

		newStat.append(SQL_UPDATE).append(" ").append(tableName).append(" ").append(SQL_SET).append(" ");
		
		for (int i = 0; i < setFields.size(); i++) {
			if (i != 0) {
				newStat.append(", ");
			}
			newStat.append(setFields.get(i)).append("=").append(setValues.get(i));
		}
		// A WHERE clause is added only when both whrFields and whrValues are non-null. Then whrOps
		// must have the same size and whrConds one fewer, or the result is empty.
		if (whrFields != null && whrValues != null) {
			if (whrFields.size() == 0 || whrFields.size() != whrValues.size() 
					|| whrFields.size() != whrOps.size() || whrFields.size()-1 != whrConds.size()) {
				System.out.println("ERROR: Cannot create UPDATE statement, sizes of \"WHERE\" arrays are inconsistent");
				return "";
			}
			newStat.append(" ").append(SQL_WHERE).append(" ");
			for (int i = 0; i < whrFields.size(); i++) {
				if (i != 0) {
					newStat.append(whrConds.get(i-1));
				}
				// No spaces are added, so ops and conds must carry their own: fields [id, name],
				// ops ["=", "="], values ["1", "'x'"] and conds [" and "] give "where id=1 and
				// name='x'".
				newStat.append(whrFields.get(i)).append(whrOps.get(i)).append(whrValues.get(i));
			}
		}
		newStat.append(";");
		
		return newStat.toString();
	}	
}
