/*
 * Panel-group component for a tab that carries a name, image and title, each held either as a
 * local value or through a value binding. Getters prefer the local value and otherwise evaluate
 * the binding; setters push into a bound model and drop the local copy. Local values still pending
 * are pushed during the update-model phase, and all three persist across requests in the saved
 * state.
 */
package com.galmerio.netadmin.util.ui.tab;

import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * UITab implementation class.
 */
public class UITab extends HtmlPanelGroup {
    private String name = null;
    private String image = null;
    private String title = null;

    public UITab() {
        super();
        setRendererType("javax.faces.Group");
    }

    @Override
	public String getFamily() {
        return "javax.faces.Panel";
    }
    
    public String getName() {
        // The local value wins; the result is null when there is neither a local value nor a
        // binding.
        if (name != null) return name;
        return getValueBindingValue("name");
    }

    public void setName(String newValue) {
        name = newValue;
        // When a binding exists the value goes to the model and the local copy is cleared, so
        // later reads evaluate the binding.
        if (setValueBindingValue("name", name)) name = null;
    }

    public String getImage() {
        if (image != null) return image;
        return getValueBindingValue("image");
    }

    public void setImage(String newValue) {
        image = newValue;
        if (setValueBindingValue("image", image)) image = null;
    }

    public String getTitle() {
        if (title != null) return title;
        return getValueBindingValue("title");
    }
    
    public void setTitle(String newValue) {
        title = newValue;
        if (setValueBindingValue("title", title)) title = null;
    }
    
    @Override
	public void processUpdates(FacesContext context) {
        // An unrendered tab skips both its children's updates and the push of its own values.
        if (!isRendered()) return;
        
        super.processUpdates(context);
        
        if (name != null) {
            if (setValueBindingValue("name", name)) name = null;
        }

        if (image != null) {
            if (setValueBindingValue("image", image)) image = null;
        }

        if (title != null) {
            if (setValueBindingValue("title", title)) title = null;
        }
    }    
    
    @Override
	public void restoreState(FacesContext context, Object state) {
        // Index order must match saveState: 0 superclass state, 1 name, 2 image, 3 title.
        Object values[] = (Object[])state;
        super.restoreState(context, values[0]);
        name = (String) values[1];
        image = (String) values[2];
        title = (String) values[3];
    }

    @Override
	public Object saveState(FacesContext context) {
    	Object values[] = new Object[4];
        values[0] = super.saveState(context);
        values[1] = name;
        values[2] = image;
        values[3] = title;
        return values;
    }

    private boolean setValueBindingValue(String key, Object value) {
        ValueBinding vb = getValueBinding(key);
        if (vb != null) {
            vb.setValue(getFacesContext(), value);
            return true;
        } else {
            return false;
        }
    }

    private String getValueBindingValue(String key) {
        ValueBinding vb = getValueBinding(key);

        // The binding's value is cast to String, so a binding that yields another type fails here
        // with ClassCastException.
        return vb != null ? (String) vb.getValue(getFacesContext()) : null;
    }
}
