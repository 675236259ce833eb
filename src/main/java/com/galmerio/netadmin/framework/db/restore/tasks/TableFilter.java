/*
 * Chooses a concrete table filter from the action attribute: an element "Table" with action "Skip"
 * yields TableSkipFilter, which receives the table name and then initializes.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import org.jdom.Element;

public class TableFilter extends SqlFilter {
	protected String tableName;
	
	@Override
	public void initialize(Element node) {
		tableName = node.getAttributeValue("table");
		String action = node.getAttributeValue("action");

		String filterName = node.getName() + action + "Filter";
		try {
			@SuppressWarnings("unchecked")
			Class<?> taskClass = Class.forName(TableFilter.class.getPackage().getName() + "." + filterName);
 			// On a wrong superclass or any exception, no subfilter is added, so statements pass
 			// through only trimmed.
 			if(taskClass.getSuperclass().equals(TableFilter.class)) {
 				TableFilter filter = (TableFilter)taskClass.newInstance();
 				filter.setTableName(tableName);
 				filter.initialize(node);
 				subFilters.add(filter);
 			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}
}
