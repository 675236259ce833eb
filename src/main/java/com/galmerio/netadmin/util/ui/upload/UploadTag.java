/*
 * JSP tag handler that holds the upload tag's attributes as strings and copies them onto the
 * component. Defaults give align "left", server "frontend" and saveImmediately "true";
 * setProperties passes every field through the base class helpers, with saveImmediately handed
 * over as a boolean property.
 */
package com.galmerio.netadmin.util.ui.upload;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlInputTagBase;

public class UploadTag extends HtmlInputTagBase
{
	private String value = null;
	private String target = null;
	private String align = "left";
	private String server = "frontend";//for hidden value in client side
	private String accept = null;
	private String saveImmediately = "true";
	private String text = null;
	private String buttonStyleClass = null;
	
	/**
	 * Matches the renderer type that UIUpload's constructor sets.
	 */
	public String getRendererType()
	{
		return "com.galmerio.netadmin.util.ui.upload";
	}
	
	public String getComponentType()
	{
		return "com.galmerio.netadmin.util.ui.upload";
	}
	
	public void setProperties( UIComponent component )
	{
		System.out.println("UploadTag::setProperties");
		// Base input attributes are applied before the upload-specific ones.
		super.setProperties( component );
		setStringProperty( component, "value", value );
		setStringProperty( component, "target", target );
		setStringProperty( component, "align", align );
		setStringProperty( component, "server", server );
		setStringProperty( component, "accept", accept );
		// The string "true" or "false" is handed to setBooleanProperty, which sets the component's
		// boolean property.
		setBooleanProperty( component, "saveImmediately", saveImmediately );
		setStringProperty( component, "text", text );
		setStringProperty( component, "buttonStyleClass", buttonStyleClass );
	}
	
	public void release() 
	{
		super.release();
		
		// Clears every attribute field to null, so no value from the previous use of the handler
		// carries over.
		value = null;
		target = null;
		align = null;
		server = null;
		accept = null;
		saveImmediately = null;
		text = null;
		buttonStyleClass = null;
	}
	
	public void setValue(String newValue) 
	{
		value = newValue;
	}
	public String getValue() 
	{
		return value;
	}
	
	public void setTarget(String newValue) 
	{
		target = newValue;
	}
	public String getTarget() 
	{
		return target;
	}
	
	public void setAlign(String newValue) 
	{
		align = newValue;
	}
	public String getAlign() 
	{
		return align;
	}
	
	public void setServer(String newValue) 
	{
		server = newValue;
	}
	public String getServer() 
	{
		return server;
	}
	
	public void setAccept(String newValue) 
	{
		accept = newValue;
	}
	public String getAccept() 
	{
		return accept;
	}
	
	public void setSaveImmediately(String newValue)
	{
		saveImmediately = newValue;
	}
	public String getSaveImmediately()
	{
		return saveImmediately;
	}
	
	public void setText(String newValue)
	{
		text = newValue;
	}
	public String getText()
	{
		return text;
	}
	
	
	public void setButtonStyleClass(String newValue)
	{
		buttonStyleClass = newValue;
	}
	public String getButtonStyleClass()
	{
		return buttonStyleClass;
	}
}
