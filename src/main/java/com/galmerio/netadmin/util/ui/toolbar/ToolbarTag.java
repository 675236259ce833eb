/*
 * A JSP tag handler that creates the toolbar component. It reports the same string as both
 * renderer type and component type, and JSF uses those strings to look up the registered component
 * and renderer. Besides the data-table attributes it inherits, it carries three string attributes
 * that setProperties copies onto the component and release clears.
 */
package com.galmerio.netadmin.util.ui.toolbar;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.ext.HtmlDataTableTag;

public class ToolbarTag extends HtmlDataTableTag {
    private String imageLocation = null;
    private String javascriptLocation = null;
    private String resourceBoundle = null;
        
    public String getRendererType() {
        return "com.galmerio.netadmin.util.ui.toolbar";
    }

    public String getComponentType() {
        return "com.galmerio.netadmin.util.ui.toolbar";
    }

    /**
     * The base class sets its table attributes first, and then the three extra strings are stored
     * on the component under their own attribute names.
     */
    protected void setProperties(UIComponent component) {
        System.out.println("ToolbarTag::setProperties()");
        super.setProperties(component);
        setStringProperty(component, "imageLocation", imageLocation);
        setStringProperty(component, "javascriptLocation", javascriptLocation);
        setStringProperty(component, "resourceBoundle", resourceBoundle);
    }
    
    /**
     * Clears the extra fields after the base release so a reused handler starts without values
     * from its previous use.
     */
    public void release() {
        super.release();
        imageLocation = null;
        javascriptLocation = null;
        resourceBoundle = null;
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

    public String getResourceBoundle() {
        return resourceBoundle;
    }

    public void setResourceBoundle(String newValue) {
        resourceBoundle = newValue;
    }
}
