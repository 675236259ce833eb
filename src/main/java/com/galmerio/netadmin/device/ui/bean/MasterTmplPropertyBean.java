/*
 * Describes one configurable template property and renders it three ways: a master-view drop-down,
 * a user-view drop-down with a single option, or a PROPERTY XML element. Choices come from
 * paramname when it is non-empty. Otherwise they are generated from the integer range
 * minRange..maxRange, stepped by paramUnit, and all three values must then parse as integers.
 * selectedValue carries the current choice between calls: toHtml turns an empty value into No
 * Change and trims any other, toHtml4User trims and shows it, and the owning group resets it to
 * empty after each master render.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class MasterTmplPropertyBean {

	/**
	 * Label and option value for leaving the property unchanged; toHtml places it first only when
	 * selectedValue holds this very constant.
	 */
	public static final String NO_CHANGE = "No Change";
	
	private String propertyName;
	private String description;
	private String depend;
	private String getset;
	private String attrib;
	private String param;
	private String range;
	private String unit;
	/**
	 * Enumerated option values; when this list is empty, the numeric range fields are used
	 * instead.
	 */
	private ArrayList paramname;
	/**
	 * Written to XML next to paramname; its size is not checked against paramname's.
	 */
	private ArrayList paramitem;
	/**
	 * Range bounds and step are kept as strings and parsed with Integer.parseInt only when
	 * paramname is empty, so a null or non-numeric value throws NumberFormatException at that
	 * point.
	 */
	private String minRange;
	private String maxRange;
	private String paramUnit;
	private String propertyFrpoParam;
	private ArrayList interfaceValues;
	private HashMap hashedParams;
	private String qn = ""; 
	/**
	 * Starts empty, meaning no choice yet; toHtml and toHtml4User each treat the empty value
	 * differently.
	 */
	private String selectedValue = "";
	/**
	 * Package-visible link to a user-template property; this class only stores and returns it.
	 */
	UserTmplPropertyBean relatedUserProps;

	public MasterTmplPropertyBean()
	{
		interfaceValues = new ArrayList();
		paramname = new ArrayList();
		paramitem= new ArrayList();
		hashedParams = new HashMap();
	}

	/**
	 * Null paramname or paramitem lists are replaced with empty ones, so toHtml and toXML fall
	 * back to the numeric range fields; propertyName, the range fields and paramUnit are not set
	 * here.
	 */
	public MasterTmplPropertyBean(String description, String depend,
			String getset, String attrib, String param, String range,
			String unit, ArrayList paramname, ArrayList paramitem, ArrayList paramrange, ArrayList paramunit) {
		super();
		this.description = description;
		this.depend = depend;
		this.getset = getset;
		this.attrib = attrib;
		this.param = param;
		this.range = range;
		this.unit = unit;
		this.paramname = (paramname != null) ? paramname : new ArrayList();
		this.paramitem = (paramitem != null) ? paramitem : new ArrayList();
	}

	public String getAttrib() {
		return attrib;
	}

	public void setAttrib(String attrib) {
		this.attrib = attrib;
	}

	public String getDepend() {
		return depend;
	}

	public void setDepend(String depend) {
		this.depend = depend;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGetset() {
		return getset;
	}

	public void setGetset(String getset) {
		this.getset = getset;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public ArrayList getParamitem() {
		return paramitem;
	}

	public void setParamitem(ArrayList paramitem) {
		this.paramitem = paramitem;
	}

	public ArrayList getParamname() {
		return paramname;
	}

	public void setParamname(ArrayList paramname) {
		this.paramname = paramname;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getMaxRange() {
		return maxRange;
	}

	public void setMaxRange(String maxRange) {
		this.maxRange = maxRange;
	}

	public String getMinRange() {
		return minRange;
	}

	public void setMinRange(String minRange) {
		this.minRange = minRange;
	}

	public String getPropertyFrpoParam() {
		return propertyFrpoParam;
	}

	public void setPropertyFrpoParam(String propertyFrpoParam) {
		this.propertyFrpoParam = propertyFrpoParam;
	}

	public ArrayList getInterfaceValues() {
		return interfaceValues;
	}

	public void setInterfaceValues(ArrayList interfaceValues) {
		this.interfaceValues = interfaceValues;
	}

	public HashMap getHashedParams() {
		return hashedParams;
	}

	public void setHashedParams(HashMap hashedParams) {
		this.hashedParams = hashedParams;
	}

	public String getParamUnit() {
		return paramUnit;
	}

	public void setParamUnit(String paramUnit) {
		this.paramUnit = paramUnit;
	}

	/**
	 * Master-view drop-down; the option equal to selectedValue, ignoring case, is marked selected.
	 */
	public StringBuffer toHtml(int level, int nodeNumber)
	{
		// An empty selection becomes NO_CHANGE; any other value is trimmed, so " 5 " matches the
		// generated option "5".
		selectedValue = (selectedValue == "")?MasterTmplPropertyBean.NO_CHANGE:selectedValue.trim();
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<TABLE>");
		strBuf.append("	<TR>");
		strBuf.append("	   <TD colspan='2'>");
		strBuf.append("	<a href=\"#\" onclick=\"showDescription();return false;\" >");
		strBuf.append("			<span style='font-family:Verdana;font-size: 11px;text-indent:10px;width:200px'>" + escapeHtml(getPropertyName()) +"</span></a>");
		strBuf.append("	   </TD>");
		strBuf.append("	   <TD colspan='1'>");
		// The select name is nodeNumber + 1, so properties at the same index in different groups
		// share a name.
		strBuf.append("		<SELECT name='propselect_" + (nodeNumber+1) + "' id='propselect_" + (nodeNumber+1) +"' size='1'  style='width:160px'>");
		// No Change leads the list when it is the current choice, and trails it otherwise.
		if(MasterTmplPropertyBean.NO_CHANGE == selectedValue)
		{
			strBuf.append("<OPTION value='" + MasterTmplPropertyBean.NO_CHANGE + "'" + ((MasterTmplPropertyBean.NO_CHANGE.equalsIgnoreCase(selectedValue))?"selected":"") + ">" + MasterTmplPropertyBean.NO_CHANGE + "</option>");
		}
		
		if(paramname.size() > 0)
		{
			for (int i = 0; i < paramname.size(); i++) {
				String strValue = (String)paramname.get(i);
				strBuf.append("<OPTION value='" + escapeHtml(strValue) + "'" + ((strValue.equalsIgnoreCase(selectedValue))?"selected":"") + ">" + escapeHtml(strValue) + "</option>");
				}
		}
		else
		{
			int minRange = Integer.parseInt(getMinRange());
			int maxRange = Integer.parseInt(getMaxRange());
			int unit = Integer.parseInt(getParamUnit());
			// Worked example: min 0, max 10, step 5 gives options 0, 5 and 10, while a min above
			// max gives none; the long counter lets a step past Integer.MAX_VALUE end the loop
			// instead of wrapping.
			for(long i = minRange; i <= maxRange; i += unit)
			{
				String value = "" + i;
				strBuf.append("<OPTION value='" + value + "'" + ((value.equalsIgnoreCase(selectedValue))?"selected":"") + ">" + value + "</option>");
				// A zero or negative step could never pass maxRange, so only the minimum is
				// listed.
				if (unit <= 0) break;
			}
		}
		
		if(MasterTmplPropertyBean.NO_CHANGE != selectedValue)
		{
			strBuf.append("<OPTION value='" + MasterTmplPropertyBean.NO_CHANGE + "'" + ((MasterTmplPropertyBean.NO_CHANGE.equalsIgnoreCase(selectedValue))?"selected":"") + ">" + MasterTmplPropertyBean.NO_CHANGE + "</option>");
		}
		
		
		strBuf.append("		</SELECT>");
		strBuf.append("   </TD>");
		strBuf.append(" </TR>");
		strBuf.append("</TABLE>");
		return strBuf;
	}
	
	/**
	 * Writes escaped text for name, description and ids; enumerated properties list their names
	 * and items, range properties their bounds and step.
	 */
	public StringBuffer toXML()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("	<PROPERTY NAME=\"" + escapeHtml(getPropertyName()) + "\">");
		strBuf.append("<FUNCDESC>" + escapeHtml(getDescription()) + "</FUNCDESC>");
		strBuf.append("<PROPIDGETSET>" + escapeHtml(getGetset()) + "</PROPIDGETSET>");
		strBuf.append("<PROPIDATTRIB>" + escapeHtml(getAttrib()) + "</PROPIDATTRIB>");
		strBuf.append("<PROPIDPARAM>" + escapeHtml(getParam()) + "</PROPIDPARAM>");

		if(paramname.size() > 0)
		{
			strBuf.append("<PARAMNAME>");
			for (int i = 0; i < paramname.size(); i++) {
				String strValue = (String)paramname.get(i);
				strBuf.append("<PNAME>" + escapeHtml(strValue) + "</PNAME>");
			}			
			strBuf.append("</PARAMNAME>");

			strBuf.append("<PARAMITEM>");
			for (int j = 0; j < paramitem.size(); j++) {
				String strValue = (String)paramitem.get(j);
				strBuf.append("<ITEM>" + escapeHtml(strValue) + "</ITEM>");
			}			
			strBuf.append("</PARAMITEM>");
		}
		else
		{
			// Bounds are parsed and written back as integers, e.g. "007" becomes 7; the step is
			// parsed only as a check and written as its original text.
			int minRange = Integer.parseInt(getMinRange());
			int maxRange = Integer.parseInt(getMaxRange());
			int unit = Integer.parseInt(getParamUnit());
			strBuf.append("<PARAMRANGE>");
			strBuf.append("<MINRANGE>" + minRange + "</MINRANGE>");
			strBuf.append("<MAXRANGE>" + maxRange + "</MAXRANGE>");
			strBuf.append("</PARAMRANGE>");
			strBuf.append("<PARAMUNIT>" + getParamUnit() + "</PARAMUNIT>");
		}
		
		
		strBuf.append("	</PROPERTY>");
		return strBuf;
	}

	/**
	 * Read-only view: emits nothing unless a selection is stored, otherwise a drop-down holding
	 * only that value, marked selected.
	 */
	public StringBuffer toHtml4User(int level, int nodeNumber)
	{
		StringBuffer strBuf = new StringBuffer();
		if(selectedValue != null && selectedValue != "")
		{
			// Trims the selection and stores it back, so this call changes the bean's state.
			selectedValue = (selectedValue == null)?"":selectedValue.trim();
			strBuf.append("<TABLE>");
			strBuf.append("	<TR>");
			strBuf.append("	   <TD colspan='2'>");
			strBuf.append("	<a href=\"#\" onclick=\"showDescription();return false;\" >");
			strBuf.append("	<span style='font-family:Verdana;font-size: 11px;text-indent:10px;width:200px'>" + escapeHtml(getPropertyName()) +"</span></a>");
			strBuf.append("	   </TD>");
			strBuf.append("	   <TD colspan='1'>");
			strBuf.append("		<SELECT name='propselect_" + (nodeNumber+1) + "' id='propselect_" + (nodeNumber+1) +"' size='1'  style='width:160px'>");
	
			
			// Runs once; the option's value and text are both the stored selection.
			for (int i = 0; i < 1; i++) {
				String strValue = selectedValue;
				strBuf.append("<OPTION value='" + escapeHtml(strValue) + "'" + ((strValue.equalsIgnoreCase(selectedValue))?"selected":"") + ">" + escapeHtml(strValue) + "</option>");
				}
			
			strBuf.append("		</SELECT>");
			strBuf.append("   </TD>");
			strBuf.append(" </TR>");
			strBuf.append("</TABLE>");
		}
		return strBuf;
	}
	
		
	public String getQn() {
		return qn;
	}

	public void setQn(String qn) {
		this.qn = qn;
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public UserTmplPropertyBean getRelatedUserProps() {
		return relatedUserProps;
	}

	/**
	 * Same entity replacement as in MasterTmplGroupBean; the five entities are also valid XML, so
	 * toXML uses it too.
	 */
	static String escapeHtml(Object value) {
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

	public void setRelatedUserProps(UserTmplPropertyBean relatedUserProps) {
		this.relatedUserProps = relatedUserProps;
	}

}
