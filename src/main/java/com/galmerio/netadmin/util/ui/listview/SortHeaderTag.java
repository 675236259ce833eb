/*
 * Tag handler for a sort header. It copies columnName, arrow and contextmenuID onto the component
 * after the superclass applies the command link attributes, and release clears them for reuse.
 * arrow arrives as a string and goes through setBooleanProperty, which converts it to a boolean.
 */
package com.galmerio.netadmin.util.ui.listview;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.ext.HtmlCommandLinkTag;

public class SortHeaderTag extends HtmlCommandLinkTag {
    private String columnName;
    private String arrow;
    private String contextmenuID = null;

    public SortHeaderTag() {}

    public String getRendererType() {
        // The sort header uses its own renderer and component id, distinct from the listview's.
        return "com.galmerio.netadmin.util.ui.sortheader";
    }

    public String getComponentType() {
        return "com.galmerio.netadmin.util.ui.sortheader";
    }

    public void setProperties(UIComponent uiComponent) {
        super.setProperties(uiComponent);

        setStringProperty(uiComponent, "columnName", columnName);
        setBooleanProperty(uiComponent, "arrow", arrow);
        setStringProperty(uiComponent, "contextmenuID", contextmenuID);
    }

    public void release() {
        super.release();

        columnName = null;
        arrow = null;
        contextmenuID = null;
    }

    public void setColumnName(String newValue) {
        this.columnName = newValue;
    }

    public void setArrow(String newValue) {
        this.arrow = newValue;
    }

    public String getContextmenuID() {
        return this.contextmenuID;
    }

    public void setContextmenuID(String newValue) {
        this.contextmenuID = newValue;
    }
}
