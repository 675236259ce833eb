/*
 * JSP tag handler for a tab: it collects the name, image and title attributes and copies them onto
 * the created component after the superclass applies the panel-group attributes. It reports the
 * tab component type and the standard group renderer.
 */
package com.galmerio.netadmin.util.ui.tab;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.ext.HtmlPanelGroupTag;

/**
 * tag class for UITab
 */
public class TabTag extends HtmlPanelGroupTag {
    private String name = null;
    private String image = null;
    private String title = null;

    @Override
	public String getComponentType() {
        return "com.galmerio.netadmin.util.ui.tab";
    }

    @Override
	public String getRendererType() {
        return "javax.faces.Group";
    }
    
    public void setName(String newValue) {
        name = newValue;
    }

    public String getName() {
        return name;
    }

    public void setImage(String newValue) {
        image = newValue;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String newValue) {
        title = newValue;
    }
    
    public String getTitle() {
        return title;
    }

    @Override
	protected void setProperties(UIComponent component) {
    	super.setProperties(component);
    	
        // Each value is handed to setStringProperty under the same property name that UITab reads.
        setStringProperty(component, "name", name);
        setStringProperty(component, "image", image);
        setStringProperty(component, "title", title);
    }

    @Override
	public void release() {
    	super.release();
    	
    	// Cleared so a reused tag handler does not carry these values into its next use.
    	name = null;
    	image = null;
    	title = null;
    }    
}
