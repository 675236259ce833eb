/*
 * Holds a tab's ordered list of top-level groups and renders them either as an HTML table, one row
 * per group at level 1, or as a TAB XML element wrapping each group's XML in list order.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class MasterTmplTabBean {

	private ArrayList masterTmplGroupBeans;
	/**
	 * Created with the bean; getDictionary returns this same map, so changes made through it
	 * persist.
	 */
	private HashMap dictionary = new HashMap();
	private String tabName;
	private String qn = "";
	
	public MasterTmplTabBean()
	{
		masterTmplGroupBeans = new ArrayList();
	}
	
	public ArrayList getMasterTmplGroupBeans() {
		return masterTmplGroupBeans;
	}
	
	public void addGroupBean(MasterTmplGroupBean groupBean)
	{
		masterTmplGroupBeans.add(groupBean);
	}

	
	public void setMasterTmplGroupBeans(ArrayList masterTmplGroupBean) {
		this.masterTmplGroupBeans = masterTmplGroupBean;
	}
	
	public String getTabName() {
		return tabName;
	}
	
	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	/**
	 * xmlType passes unchanged to each group: 1 for the master view, 2 for the user view; any
	 * other value makes the group return null, which StringBuffer appends as the text "null".
	 */
	public StringBuffer toHtml(int xmlType)
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<table  style='visibility:visible'>");
		for(int i = 0; i < masterTmplGroupBeans.size(); i++)
		{
			MasterTmplGroupBean masterTmplGroupBean = (MasterTmplGroupBean)masterTmplGroupBeans.get(i);
			int level = 1;
			strBuf.append("	<tr>");
			strBuf.append("		<td>");
			strBuf.append(masterTmplGroupBean.toHtml(level, i+1, xmlType));
			strBuf.append("	</tr>");
		}
		strBuf.append("</table>");
		return strBuf;

	}
	
	public StringBuffer toXML()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("	<TAB NAME=\"" + getTabName() + "\">");
		for(int i = 0; i < masterTmplGroupBeans.size(); i++)
		{
			MasterTmplGroupBean masterTmplGroupBean = (MasterTmplGroupBean)masterTmplGroupBeans.get(i);
			strBuf.append(masterTmplGroupBean.toXML());
		}
		strBuf.append("	</TAB>");
		return strBuf;

	}
	
	public String getQn() {
		return qn;
	}

	public void setQn(String qn) {
		this.qn = qn;
	}

	public HashMap getDictionary() {
		return dictionary;
	}

}
