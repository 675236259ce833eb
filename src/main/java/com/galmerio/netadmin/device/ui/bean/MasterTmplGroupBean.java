/*
 * Models one node of a nested template tree: a named group holding child groups and property
 * beans, which it renders recursively as HTML or as a GROUP XML element. toHtml picks one of two
 * views by type: a master view with a Clear All button per group, or a read-only user view. Both
 * views emit an optional header table, then a table whose id is qn that lists child groups before
 * properties. Each nesting step adds 2 to the level, so only top-level groups (level 1) get the
 * panel_group_body style. The master view resets each property's selectedValue after rendering it,
 * so a selection appears in only one render.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

public class MasterTmplGroupBean {

	/**
	 * Joins the prefix, level and node number, e.g. level 3, node 2 gives "group_3_2".
	 */
	public static final String LEVEL_DELIMITER = "_";
	/**
	 * Client-side function names; the toggle button passes the group's qn and its own button id to
	 * this function.
	 */
	public static final String JS_FUNCTION_4_TOGGLE = "toggletable4Edit";
	public static final String JS_FUNCTION_4_CLEARALL = "clearAll";
	
	/**
	 * Property beans and child groups, kept as raw lists and cast on read, so any other element
	 * type fails with ClassCastException during rendering.
	 */
	private ArrayList masterTmplPropertyBeans;
	private ArrayList masterTmplGroupBeans;
	private String groupName = "";
	/**
	 * Used as the id of the group's child table and, prefixed with "button", as the toggle
	 * button's id; the script calls rely on these ids matching.
	 */
	private String qn = "";
	
	public MasterTmplGroupBean()
	{
		masterTmplPropertyBeans = new ArrayList();
		masterTmplGroupBeans = new ArrayList();
	}

	/**
	 * Type 1 selects the master view and type 2 the user view; any other value returns null.
	 */
	public StringBuffer toHtml(int level, int nodeNumber, int xmlType)
	{
		StringBuffer strBuf = null;
		if(xmlType == 1)
			strBuf = toHtml4MasterXml(level,nodeNumber);
		if(xmlType == 2)
			strBuf = toHtml4UserXml(level,nodeNumber);
		return strBuf;
	}
	
	/**
	 * Read-only rendering: same layout as the master view, but with a fixed 378px width, an empty
	 * third header cell instead of Clear All, and properties rendered through toHtml4User, which
	 * emits nothing for a property without a selection.
	 */
	public StringBuffer toHtml4UserXml(int level, int nodeNumber)
	{
		String myLevel = "group" + MasterTmplGroupBean.LEVEL_DELIMITER +level  + MasterTmplGroupBean.LEVEL_DELIMITER+nodeNumber;
		String buttonId = "button" + getQn();
		StringBuffer strBuf = new StringBuffer();
		// The header is left out when the name is null, empty or "properties" in any case, but the
		// child table below is still emitted, so the content appears without a toggle button.
		if(getGroupName() != null && getGroupName().length() > 0 && !(getGroupName().equalsIgnoreCase("properties")))
		{
			myLevel += getGroupName();
			
			// Only top-level groups get panel_group_body; deeper levels (3, 5, ...) use the blank
			// style.
			if(level == 1)
				strBuf.append("	<table class='panel_group_body' style='width: 378px'>");
			else
				strBuf.append("	<table class='panel_group_body_blank' style='width: 378px'>");
			strBuf.append("	<TR>");
			strBuf.append("		<TD>");
			strBuf.append("			<INPUT type='button'  value='^' id='" + buttonId + "' onclick=\"" + MasterTmplGroupBean.JS_FUNCTION_4_TOGGLE + "('" + getQn() + "','" + buttonId +"')\" style='color:#ffffff;background:#46a1ce;padding-left:3px;padding-right:3px;height:20px;width:20px'/>");
			strBuf.append("		</TD>");
			strBuf.append("		<TD>");
			strBuf.append("			<span style='font-weight:bold;font-size:12px;width:250px'>" + escapeHtml(getGroupName()) + "</span>");
			strBuf.append("		</TD>");
			strBuf.append("		<TD>");
			strBuf.append("		</TD>");
			strBuf.append("	</TR>");
			strBuf.append("</table>");
		}

		strBuf.append("<table id='" + getQn() + "'>");
		// Child groups come before properties; each child gets level + 2 and a 1-based node
		// number, e.g. the second child of a level-1 group renders at level 3, node 2.
		for(int i = 0; i < masterTmplGroupBeans.size(); i++)
		{
			strBuf.append("<TR>");
			strBuf.append("	<TD colspan=3>");
			MasterTmplGroupBean masterTmplGroupBean = (MasterTmplGroupBean)masterTmplGroupBeans.get(i);
			strBuf.append(masterTmplGroupBean.toHtml4UserXml(level + 2, i+1));
			strBuf.append("	</TD>");
			strBuf.append("</TR>");
		}
		
		for(int i = 0; i < masterTmplPropertyBeans.size(); i++)
		{
			strBuf.append("	<TR>");
			strBuf.append("  <TD colspan=3>");
			MasterTmplPropertyBean masterTmplPropertyBean = (MasterTmplPropertyBean) masterTmplPropertyBeans.get(i);
			strBuf.append(masterTmplPropertyBean.toHtml4User(level + 2, i+1));
			strBuf.append("	 </TD>");
			strBuf.append(" </TR>");
		}
		strBuf.append("</table>");
		return strBuf;

	}

	/**
	 * Editable rendering: the header carries the toggle button, the group name and a Clear All
	 * button bound to this group's table.
	 */
	public StringBuffer toHtml4MasterXml(int level, int nodeNumber)
	{
		String myLevel = "group" + MasterTmplGroupBean.LEVEL_DELIMITER +level  + MasterTmplGroupBean.LEVEL_DELIMITER+nodeNumber;
		String buttonId = "button" + getQn();
		StringBuffer strBuf = new StringBuffer();
		if(getGroupName() != null && getGroupName().length() > 0 && !(getGroupName().equalsIgnoreCase("properties")))
		{
			myLevel += getGroupName();
			
			if(level == 1)
				strBuf.append("	<table class='panel_group_body'>");
			else
				strBuf.append("	<table class='panel_group_body_blank'>");
			strBuf.append("	<TR>");
			strBuf.append("		<TD>");
			strBuf.append("			<INPUT type='button'  value='^' id='" + buttonId + "' onclick=\"" + MasterTmplGroupBean.JS_FUNCTION_4_TOGGLE + "('" + getQn() + "','" + buttonId +"')\" style='color:#ffffff;background:#46a1ce;padding-left:3px;padding-right:3px;height:20px;width:20px'/>");
			strBuf.append("		</TD>");
			strBuf.append("		<TD>");
			strBuf.append("			<span style='font-weight:bold;font-size:12px;width:250px'>" + escapeHtml(getGroupName()) + "</span>");
			strBuf.append("		</TD>");
			strBuf.append("		<TD>");
			// The literal clearAll matches JS_FUNCTION_4_CLEARALL and receives qn, the id of the
			// table below.
			strBuf.append("			<INPUT onclick=\"clearAll('" + getQn() + "')\" type='button' value ='Clear All' style='font-family: Verdana;font-size: 11px;font-weight: bold;text-decoration: none;color: #ffffff;background: #46a1ce;padding-left: 3px;padding-right: 3px;margin-left: 2px;margin-right: 2px;vertical-align: middle;text-align: center;height:22px;width:100px'/>");
			strBuf.append("		</TD>");
			strBuf.append("	</TR>");
			strBuf.append("</table>");
		}
		strBuf.append("<table id='" + getQn() + "'>");
		for(int i = 0; i < masterTmplGroupBeans.size(); i++)
		{
			strBuf.append("<TR>");
			strBuf.append("	<TD colspan=3>");
			MasterTmplGroupBean masterTmplGroupBean = (MasterTmplGroupBean)masterTmplGroupBeans.get(i);
			strBuf.append(masterTmplGroupBean.toHtml4MasterXml(level + 2, i+1));
			strBuf.append("	</TD>");
			strBuf.append("</TR>");
		}
		
		for(int i = 0; i < masterTmplPropertyBeans.size(); i++)
		{
			strBuf.append("	<TR>");
			strBuf.append("  <TD colspan=3>");
			MasterTmplPropertyBean masterTmplPropertyBean = (MasterTmplPropertyBean) masterTmplPropertyBeans.get(i);
			// A property at index 0 gets nodeNumber 1, which toHtml turns into the select name
			// propselect_2.
			strBuf.append(masterTmplPropertyBean.toHtml(level + 2, i+1));
			strBuf.append("	 </TD>");
			strBuf.append(" </TR>");
			// Reset after rendering so the next master render of this property starts from No
			// Change again.
			masterTmplPropertyBean.setSelectedValue("");
		}
		strBuf.append("</table>");
		return strBuf;

	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. it's <b> becomes it&#39;s
	 * &lt;b&gt;; a null value renders as the text "null" because of String.valueOf.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '&': out.append("&amp;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Adopts the given property list itself, so later addProperty calls also add to the caller's
	 * list.
	 */
	public MasterTmplGroupBean(String groupName, ArrayList masterTmplPropertyBeans) {
		super();
		this.groupName = groupName;
		this.masterTmplPropertyBeans = masterTmplPropertyBeans;
		this.masterTmplGroupBeans = new ArrayList();
	}

	
	public ArrayList getMasterTmplPropertyBean() {
		return masterTmplPropertyBeans;
	}
	public void setMasterTmplPropertyBean(ArrayList masterTmplPropertyBean) {
		this.masterTmplPropertyBeans = masterTmplPropertyBean;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public ArrayList getMasterTmplGroupBeans() {
		return masterTmplGroupBeans;
	}

	public void setMasterTmplGroupBeans(ArrayList masterTmplGroupBeans) {
		this.masterTmplGroupBeans = masterTmplGroupBeans;
	}
	
	public String getQn() {
		return qn;
	}

	public void setQn(String qn) {
		this.qn = qn;
	}

	/**
	 * Insertion order is the order in which children are rendered and written to XML.
	 */
	public void addChildGroup(MasterTmplGroupBean groupBean)
	{
		masterTmplGroupBeans.add(groupBean);
	}
	
	public void addProperty(MasterTmplPropertyBean propertyBean)
	{
		masterTmplPropertyBeans.add(propertyBean);
	}
	
	/**
	 * Builds the GROUP element in the same order as the HTML views: nested groups' XML first, then
	 * each property's PROPERTY element.
	 */
	public StringBuffer toXML()
	{
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("	<GROUP NAME=\"" + getGroupName() + "\">");
		for(int i = 0; i < masterTmplGroupBeans.size(); i++)
		{
			MasterTmplGroupBean masterTmplGroupBean = (MasterTmplGroupBean)masterTmplGroupBeans.get(i);
			strBuf.append(masterTmplGroupBean.toXML());
		}
		
		for(int i = 0; i < masterTmplPropertyBeans.size(); i++)
		{
			MasterTmplPropertyBean masterTmplPropertyBean = (MasterTmplPropertyBean) masterTmplPropertyBeans.get(i);
			strBuf.append(masterTmplPropertyBean.toXML());
		}

		strBuf.append("	</GROUP>");
		return strBuf;

	}
	
}
