/*
 * JSP tag handler that creates a "Chart" component and passes three string attributes to it. For
 * each attribute set on the tag, setProperties either binds it as a value expression or copies it
 * as a literal onto the ChartComponent. release clears them so a reused tag instance carries
 * nothing over.
 */
package com.galmerio.netadmin.util.ui.tonner;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class ChartTag extends UIComponentTag
{
	private String imagePath = null;
	public void setImagePath(String imagePath){
	    this.imagePath = imagePath;
	}
	
	private String colorId = null;
	public void setColorId(String colorId) {
	    this.colorId = colorId;
	}
	
	private String colorValue = null;
	public void setColorValue(String colorValue) {
	    this.colorValue = colorValue;
	}

	public String getComponentType() {
		return "Chart"; //$NON-NLS-1$
	}

	public String getRendererType() {
		// A null renderer type means the Chart component renders itself.
		return null;
	}
	
	public void release() {
		super.release();	
		imagePath = null;	
		colorId = null;	
		colorValue = null;	
	}

	protected void setProperties(UIComponent component)
	{
		super.setProperties(component);
		
		// Throws ClassCastException if the component created for type "Chart" is not a
		// ChartComponent.
		ChartComponent chart = (ChartComponent)component;
		if (colorId != null) {
		    // A "#{...}" value becomes a ValueBinding evaluated at render time. Any other text is
		    // stored as a fixed value.
		    if (isValueReference(colorId)) {
		        ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(colorId);
		        chart.setValueBinding("colorId", vb); //$NON-NLS-1$
		    } else {
		        chart.setColorId(colorId);
		    }
		}
		if (colorValue != null) {
		    if (isValueReference(colorValue)) {
		        ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(colorValue);
		        chart.setValueBinding("colorValue", vb); //$NON-NLS-1$
		    } else {
		        chart.setColorValue(colorValue);
		    }
		}
		if (imagePath != null){
		    if (isValueReference(imagePath)) {
			    ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(imagePath);
			    chart.setValueBinding("imagePath", vb); //$NON-NLS-1$
		    } else {
		    	chart.setImagePath(imagePath);
		    }
		}
		
	}

}
