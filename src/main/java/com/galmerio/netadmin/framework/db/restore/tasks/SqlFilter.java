/*
 * Builds a tree of SQL statement filters from XML and passes statements through it. parse maps an
 * element name to a class in this package named name plus "Filter", requires a given direct
 * superclass (SqlFilter by default), and then creates and initializes it. The base initialize
 * turns each child element into a subfilter and drops those that fail. applyFilter trims the
 * statement and passes it through the subfilters in document order, each one receiving the
 * previous result.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

/**
 * This class represents a root element for all filters
 *
 */
public class SqlFilter {
	public static final String SQL_INSERT_INTO = "insert into ";
	public static final String SQL_VALUES = "values";
	public static final String SQL_UPDATE = "update";
	public static final String SQL_SET = "set";
	public static final String SQL_WHERE = "where";

	protected List<SqlFilter> subFilters = new LinkedList<SqlFilter>();
	
	public static SqlFilter parse(Element node) {
		return parse(node, null);
	}
	
	@SuppressWarnings("unchecked")
	public static SqlFilter parse(Element node, Class superClass) {
		if(node == null) {
			return null;
		}
		
		if(superClass == null) {
			superClass = SqlFilter.class;
		}
		
		String filterName = node.getName() + "Filter";
		
		try {
			Class<?> taskClass = Class.forName(SqlFilter.class.getPackage().getName() + "." + filterName);
			if(!taskClass.getSuperclass().equals(superClass)) {
				return null;
			}
			SqlFilter filter = (SqlFilter)taskClass.newInstance();
			filter.initialize(node);
			return filter;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public void initialize(Element node) {
		List<Element> children = node.getChildren();
		for(Element child : children) {
			// Children are parsed with the default superclass, so only direct SqlFilter subclasses
			// such as TableFilter are kept.
			SqlFilter subFilter = SqlFilter.parse(child);
			if(subFilter != null) {
				subFilters.add(subFilter);
			}
		}
	}
	
	public String applyFilter(String statement) {
		statement = statement.trim();		
		// A statement that is empty after trimming is returned without running the subfilters.
		if (statement == null || statement.isEmpty()) {
			return statement;
		}
		
		for(SqlFilter filter: subFilters) {
			statement = filter.applyFilter(statement);
		}
		
		return statement;
	}
}
