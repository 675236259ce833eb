/*
 * Tag handler that carries the listview attributes from a page tag onto the component it creates.
 * The container calls the setters for each attribute on the tag. setProperties then copies all
 * eleven values onto the component by name, after the superclass has applied the data table
 * attributes. release clears the fields so the handler can be reused for another tag. The renderer
 * and component type are the same identifier that UIListview sets as its renderer type in its
 * constructor.
 */
package com.galmerio.netadmin.util.ui.listview;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.ext.HtmlDataTableTag;

public class ListviewTag extends HtmlDataTableTag {
    private String highlightClass = null;
    private String disabledRowClasses = null;
    private String disabledHighlightClass = null;
    private String imageLocation = null;
    private String javascriptLocation = null;
    /**
     * Unlike the null defaults above, columnWidth, columnOrder and scrollH start non-null. A fresh
     * handler therefore passes empty strings and "0" to the component even when the page leaves
     * these attributes out.
     */
    private String columnWidth = "";
    private String columnOrder = "";
    private String moveColHeaderStyleClass = null;
    private String contextmenuID = null;
    private String scrollH = "0";
    private String width = null;

    public ListviewTag() {}

    /**
     * The same identifier is returned for the component type and is set as renderer type by the
     * UIListview constructor, so the tag, component and renderer stay tied together.
     */
    public String getRendererType() {
        return "com.galmerio.netadmin.util.ui.listview";
    }

    public String getComponentType() {
        return "com.galmerio.netadmin.util.ui.listview";
    }

    /**
     * The superclass call comes first so the data table attributes are applied before these.
     * setStringProperty skips null values, so an attribute left at null keeps whatever the
     * component already holds.
     */
    protected void setProperties(UIComponent uiComponent) {
        System.out.println("ListviewTag::setProperties()");
        super.setProperties(uiComponent);

        setStringProperty(uiComponent, "highlightClass", highlightClass);
        setStringProperty(uiComponent, "disabledRowClasses", disabledRowClasses);
        setStringProperty(uiComponent, "disabledHighlightClass", disabledHighlightClass);
        setStringProperty(uiComponent, "imageLocation", imageLocation);
        setStringProperty(uiComponent, "javascriptLocation", javascriptLocation);
        setStringProperty(uiComponent, "columnWidth", columnWidth);
        setStringProperty(uiComponent, "columnOrder", columnOrder);
        setStringProperty(uiComponent, "moveColHeaderStyleClass", moveColHeaderStyleClass);
        setStringProperty(uiComponent, "contextmenuID", contextmenuID);
        setStringProperty(uiComponent, "scrollH", scrollH);
        setStringProperty(uiComponent, "width", width);
    }

    /**
     * After release, columnWidth, columnOrder and scrollH are null rather than their initial empty
     * string and "0". A reused handler therefore no longer pushes them when the page omits them.
     */
    public void release() {
        super.release();

        highlightClass = null;
        disabledRowClasses = null;
        disabledHighlightClass = null;
        imageLocation = null;
        javascriptLocation = null;
        columnWidth = null;
        columnOrder = null;
        moveColHeaderStyleClass = null;
        contextmenuID = null;
        scrollH = null;
        width = null;
    }

    public String getHighlightClass() {
        return (this.highlightClass);
    }

    public void setHighlightClass(String newValue) {
        this.highlightClass = newValue;
    }

    public String getDisabledRowClasses() {
        return (this.disabledRowClasses);
    }

    public void setDisabledRowClasses(String newValue) {
        this.disabledRowClasses = newValue;
    }

    public String getDisabledHighlightClass() {
        return (this.disabledHighlightClass);
    }

    public void setDisabledHighlightClass(String newValue) {
        this.disabledHighlightClass = newValue;
    }

    public String getImageLocation() {
        return (this.imageLocation);
    }

    public void setImageLocation(String newValue) {
        this.imageLocation = newValue;
    }

    public String getJavascriptLocation() {
        return (this.javascriptLocation);
    }

    public void setJavascriptLocation(String newValue) {
        this.javascriptLocation = newValue;
    }

    public void setColumnWidth(String newValue) {
        this.columnWidth = newValue;
    }

    public String getColumnWidth() {
        return this.columnWidth;
    }

    public void setColumnOrder(String newValue) {
        this.columnOrder = newValue;
    }

    public String getColumnOrder() {
        return this.columnOrder;
    }

    public String getMoveColHeaderStyleClass() {
        return this.moveColHeaderStyleClass;
    }

    public void setMoveColHeaderStyleClass(String newValue) {
        this.moveColHeaderStyleClass = newValue;
    }

    public String getContextmenuID() {
        return this.contextmenuID;
    }

    public void setContextmenuID(String newValue) {
        this.contextmenuID = newValue;
    }

    public String getScrollH() {
        return this.scrollH;
    }

    public void setScrollH(String newValue) {
        this.scrollH = newValue;
    }
    
    public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
