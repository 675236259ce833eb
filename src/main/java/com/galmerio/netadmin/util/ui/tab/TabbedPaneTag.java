/*
 * Carries the attributes of a tabbed-pane page tag to the component it creates. The page container
 * calls the setters with the raw attribute text, which is stored in string fields. Then
 * setProperties copies every field onto the component built for getComponentType, converting some
 * of them to integers or booleans. Finally release clears the fields, so one instance can serve
 * another tag occurrence. Setters must therefore run before setProperties, and release after it.
 */
package com.galmerio.netadmin.util.ui.tab;

import javax.faces.component.UIComponent;

import org.apache.myfaces.custom.tabbedpane.HtmlPanelTabbedPaneTag;

/**
 * tag class for the tabbed pane component
 */
public class TabbedPaneTag extends HtmlPanelTabbedPaneTag {
    /**
     * Null here stands for an attribute the page has not given, until a setter stores its text.
     */
    private String height = null;
    private String style = null;
    private String styleClass = null;
    private String imageLocation = null;
    private String javascriptLocation = null;
    /**
     * All attributes are kept as strings. These initial values are used only when the page omits
     * the attribute.
     */
    private String maxVisibleTabs = "32";
    /**
     * This starts as an empty string, not null, so a fresh instance passes "" for tabOrder when
     * the page omits it.
     */
    private String tabOrder = "";
    private String moveTabStyleClass = null;
    /**
     * This is passed as the text "true" to setBooleanProperty unless the page supplies another
     * value.
     */
    private String allowReorderTab = "true";
    /**
     * Both index fields are held as text and become integers only when setProperties hands them to
     * setIntegerProperty.
     */
    private String startIndex = null;
    private String selectedIndex = null;
    private String tabChanged = null;
    private String spinLTT = null;
    private String spinRTT = null;
    private String invisibleColor = null;

    /**
     * The component and renderer types must match their faces configuration registrations.
     */
    @Override
	public String getComponentType() {
        return "com.galmerio.netadmin.util.ui.tabbedPane";
    }

    @Override
	public String getRendererType() {
        return "com.galmerio.netadmin.util.ui.tabbedPane";
    }

    /**
     * Field initializers run only at construction, so the "32", "" and "true" defaults exist only
     * before the first release.
     */
    public TabbedPaneTag() {
        System.out.println("TabbedPaneTag:TabbedPaneTag");
    }
    
    @Override
	protected void setProperties(UIComponent component) {
        System.out.println("TabbedPaneTag:setProperties");
        
        // The parent's properties are applied first, so same-named attributes such as style and
        // styleClass set here take precedence.
        super.setProperties(component);
        
        // Each key is the component attribute name the value is stored under, and it pairs with
        // the field of the same name.
        setStringProperty(component, "height", height);
        setStringProperty(component, "style", style);
        setStringProperty(component, "styleClass", styleClass);
        setStringProperty(component, "imageLocation", imageLocation);
        setStringProperty(component, "javascriptLocation", javascriptLocation);
        // Integer and boolean attributes are converted from the stored strings by the typed
        // setters.
        setIntegerProperty(component, "maxVisibleTabs", maxVisibleTabs);
        // tabOrder is copied as plain text, so no format is checked here.
        setStringProperty(component, "tabOrder", tabOrder);
        setStringProperty(component, "moveTabStyleClass", moveTabStyleClass);
        setBooleanProperty(component, "allowReorderTab", allowReorderTab);
        // selectedIndex and startIndex each go through the integer setter, so a non-numeric value
        // fails only at this point, not when the setter stores it.
        setIntegerProperty(component, "selectedIndex", selectedIndex);
        setIntegerProperty(component, "startIndex", startIndex);
        // The remaining attributes, from tabChanged to invisibleColor, are copied to the component
        // as plain strings.
        setStringProperty(component, "tabChanged", tabChanged);
        setStringProperty(component, "spinLTT", spinLTT);
        setStringProperty(component, "spinRTT", spinRTT);
        setStringProperty(component, "invisibleColor", invisibleColor);
    }

    @Override
	public void release() {
        // After release, every field is null, including those that start with defaults such as
        // "32" and "true". A reused instance therefore passes null for any attribute the page does
        // not set.
        super.release();

        height = null;
        style = null;
        styleClass = null;
        imageLocation = null;
        javascriptLocation = null;
        maxVisibleTabs = null;
        tabOrder = null;
        moveTabStyleClass = null;
        allowReorderTab = null;
        startIndex = null;
        selectedIndex = null;
        tabChanged = null;
        spinLTT = null;
        spinRTT = null;
        invisibleColor = null;
    }
    
    public String getHeight() {
        return height;
    }

    public void setHeight(String newValue) {
        height = newValue;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String newValue) {
        style = newValue;
    }
    
    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String newValue) {
        styleClass = newValue;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String newValue) {
        imageLocation = newValue;
    }

    public String getJavascriptLocation() {
        return javascriptLocation;
    }

    public void setJavascriptLocation(String newValue) {
        javascriptLocation = newValue;
    }

    public String getMaxVisibleTabs() {
        return maxVisibleTabs;
    }

    /**
     * No check happens on store, so text such as "abc" is kept as given until setProperties
     * converts it.
     */
    public void setMaxVisibleTabs(String newValue) {
        maxVisibleTabs = newValue;
    }

    public String getTabOrder() {
        return tabOrder;
    }

    public void setTabOrder(String newValue) {
        tabOrder = newValue;
    }

    public String getMoveTabStyleClass() {
        return moveTabStyleClass;
    }

    public void setMoveTabStyleClass(String newValue) {
        moveTabStyleClass = newValue;
    }

    public String getAllowReorderTab() {
        return allowReorderTab;
    }

    /**
     * Any text is accepted here, and it is interpreted only by setBooleanProperty in
     * setProperties.
     */
    public void setAllowReorderTab(String newValue) {
        allowReorderTab = newValue;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String newValue) {
        startIndex = newValue;
    }

    public String getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The index is stored as text, so "2" stays the string "2" until setProperties converts it.
     */
    public void setSelectedIndex(String newValue) {
        selectedIndex = newValue;
    }

    public String getTabChanged() {
        return tabChanged;
    }

    public void setTabChanged(String newValue) {
        tabChanged = newValue;
    }

    public String getSpinLTT() {
        return spinLTT;
    }

    public void setSpinLTT(String newValue) {
        spinLTT = newValue;
    }

    public String getSpinRTT() {
        return spinRTT;
    }

    public void setSpinRTT(String newValue) {
        spinRTT = newValue;
    }
    
    public String getInvisibleColor() {
        return invisibleColor;
    }

    public void setInvisibleColor(String newValue) {
        invisibleColor = newValue;
    }    
}
