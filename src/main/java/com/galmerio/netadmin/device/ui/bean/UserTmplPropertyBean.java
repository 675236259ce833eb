package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

public class UserTmplPropertyBean {

    private String propertyName;
    private String defaultname;
    private String defaultvalue;

    private String description;
    private String getset;
    private String frpoparam;
    private String qn;

    /**
     * The only field that starts non-null: an empty list until setInterfaceValues replaces it. The
     * rest start as null.
     */
    private ArrayList interfaceValues = new ArrayList();


	private String depend;
    /**
     * @return Returns the defaultname.
     */
    public String getDefaultname() {
        return defaultname;
    }

    /**
     * @param defaultname The defaultname to set.
     */
    public void setDefaultname(String defaultname) {
        this.defaultname = defaultname;
    }

    /**
     * @return Returns the defaultvalue.
     */
    public String getDefaultvalue() {
        return defaultvalue;
    }

    /**
     * @param defaultvalue The defaultvalue to set.
     */
    public void setDefaultvalue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    /**
     * @return Returns the depend.
     */
    public String getDepend() {
        return depend;
    }

    /**
     * @param depend The depend to set.
     */
    public void setDepend(String depend) {
        this.depend = depend;
    }

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return Returns the getset.
     */
    public String getGetset() {
        return getset;
    }

    /**
     * @param getset
     *            The getset to set.
     */
    public void setGetset(String getset) {
        this.getset = getset;
    }


    /**
     * @return Returns the propertyName.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * @param propertyName
     *            The propertyName to set.
     */
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * @return Returns the frpoparam.
     */
    public String getFrpoparam() {
        return frpoparam;
    }

    /**
     * @param id
     *            The frpoparam to set.
     */
    public void setFrpoparam(String id) {
        this.frpoparam = id;
    }

    /**
     * @return Returns the interfaceValues.
     */
    public ArrayList getInterfaceValues() {
        return interfaceValues;
    }

    /**
     * @param interfaceValues
     *            The interfaceValues to set.
     */
    public void setInterfaceValues(ArrayList interfaceValues) {
        this.interfaceValues = interfaceValues;
    }

    /**
     * @return Returns the qn.
     */
    public String getQn() {
        return qn;
    }

    /**
     * @param qn
     *            The qn to set.
     */
    public void setQn(String qn) {
        this.qn = qn;
    }

    /**
     * Builds a one-row HTML table: the property name as a link label, then a drop-down holding a
     * single option. The property name and default name are HTML-escaped before insertion, so any
     * markup in them is shown as text.
     */
    public StringBuffer toHtml(int countParent, int i) {

        StringBuffer strBuf = new StringBuffer();

        strBuf.append("<TABLE>");
        strBuf.append("\t<TR>");
        strBuf.append("\t   <TD colspan='2'>");
        strBuf.append("\t\t\t<a href=\"#\" >");
        strBuf
                .append("\t\t\t<span style='font-family:Verdana;font-size: 11px;text-indent:10px;width:200px'>" + MasterTmplPropertyBean.escapeHtml(getPropertyName()) + "</span></a>");
        strBuf.append("\t   </TD>");
        strBuf.append("\t   <TD colspan='1'>");
        // The index i is zero-based but the control name is one-based. i = 0 gives name and id
        // "propselect_1", so callers numbering rows from 0 get names from 1 upward.
        strBuf.append("\t\t<SELECT name='propselect_" + (i + 1) + "' id='propselect_" + (i + 1)
                + "' size='1'  style='width:160px'>");
        String strValue = getDefaultname();
        // The default name is both the option value and its label. A null default name appears as
        // the text "null", since string concatenation turns null into that word.
        strBuf.append("<OPTION value='" + MasterTmplPropertyBean.escapeHtml(strValue) + "'>" + MasterTmplPropertyBean.escapeHtml(strValue) + "</option>");
        strBuf.append("\t\t</SELECT>");
        strBuf.append("   </TD>");
        strBuf.append(" </TR>");
        strBuf.append("</TABLE>");

        return strBuf;

    }

}
