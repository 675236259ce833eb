package com.galmerio.netadmin.util.ui.upload;

import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.myfaces.component.UserRoleAware;

/**
 * File upload component.
 * 
 * Attributes:
 * 
 * target:  required. The full path name for uploaded file, value is File object
 *          or String. Full path can be a file name or a folder that 
 *          ended with slash "/", When a folder is given as target path, 
 *          file name will be originally uploaded file name. Full is only used 
 *          when component attribute "saveImmediately" is true.
 * 
 * value:   optional. After the file uploaded to server, a FileItem object will
 *          set to "value". User can get FileItem from the "value".  
 * 
 * server:  optional, default value is "frontend", that means uploaded file 
 *          is saved in frontend server, this attribute has a hidden field 
 *          in client side, so if user need to differ this value on server side, 
 *          user can use component facet UIHidden and set attribute id="***_server_hidden"
 *          to replace the default value.
 * 
 * saveImmediately: boolean. Default value is true, means after file is selected 
 *                  by user, the uploaded file will be saved on server according 
 *                  to "target". If it's false, the file just upload to server and
 *                  saved in memory, what user need to do is to get uploaded FileItem 
 *                  from "value". This attribute also has a hiden field like "server", 
 *                  set this attribute to false means uncheck the hidden field in client side,
 *                  but user still can replace the value by using UIHidden component.
 * 
 * align:   optional, default value is "left", can be "left" or "right"
 */
public class UIUpload extends HtmlInputText implements UserRoleAware
{
	private String target = null;
	private String align = null;
	private String enabledOnUserRole = null;
    private String visibleOnUserRole = null;
	private String server = null;
	private String accept = null;
	private Boolean saveImmediately = null;
	private String text = null;
	private String buttonStyleClass = null;
	
	public UIUpload() 
	{
		setRendererType("com.galmerio.netadmin.util.ui.upload");
	}

	public String getTarget()
	{
		if(target!=null) return target;
		return getValueBindingValue("target");
	}
	public void setTarget(String newValue)
	{
		target = newValue;
		if(setValueBindingValue("target", target))
			target = null;
	}
	
	public String getAlign()
	{
		if(align!=null) return align;
		return getValueBindingValue("align");
	}
	public void setAlign(String newValue)
	{
		align = newValue;
		if(setValueBindingValue("align", align))
			align = null;
	}
	
	public void setEnabledOnUserRole(String newValue)
    {
        enabledOnUserRole = newValue;
    }
    
    public String getEnabledOnUserRole()
    {
        if(enabledOnUserRole!=null) return enabledOnUserRole;
        ValueBinding vb = getValueBinding("enabledOnUserRole");
        return vb!=null?(String)vb.getValue(getFacesContext()):null;
    }
    
	public void setVisibleOnUserRole(String newValue)
	{
		visibleOnUserRole = newValue;
	}
	public String getVisibleOnUserRole()
	{
		if(visibleOnUserRole!=null) return visibleOnUserRole;
		ValueBinding vb = getValueBinding("visibleOnUserRole");
		return vb!=null?(String)vb.getValue(getFacesContext()):null;
	}

	public void setServer(String newValue)
	{
		server = newValue;
		if(setValueBindingValue("server", server))
			server = null;
	}
	public String getServer()
	{
		if(server!=null) return server;
		ValueBinding vb = getValueBinding("server");
		return vb!=null?(String)vb.getValue(getFacesContext()):null;
	}

	public void setAccept(String newValue)
	{
		accept = newValue;
		if(setValueBindingValue("accept", accept))
			accept = null;
	}
	public String getAccept()
	{
		if(accept!=null) return accept;
		ValueBinding vb = getValueBinding("accept");
		return vb!=null?(String)vb.getValue(getFacesContext()):null;
	}
	
	public boolean isSaveImmediately()
	{
		if(saveImmediately!=null) return saveImmediately.booleanValue();
		ValueBinding vb = getValueBinding("saveImmediately");
		Boolean v =  vb!=null?(Boolean)vb.getValue(getFacesContext()):null;
		return v!=null?v.booleanValue():true;
	}
	public void setSaveImmediately(boolean newValue)
	{
		saveImmediately = newValue;
		if(setValueBindingValue("saveImmediately", saveImmediately))
			saveImmediately = null;
	}
	
	public void setText(String newValue)
	{
		text = newValue;
		if(setValueBindingValue("text", text))
		   text = null;
	}
	public String getText()
	{
		if(text!=null) return text;
		ValueBinding vb = getValueBinding("text");
		return vb!=null?(String)vb.getValue(getFacesContext()):null;
	}
	
	public void setButtonStyleClass(String newValue)
	{
		buttonStyleClass = newValue;
		if(setValueBindingValue("buttonStyleClass", buttonStyleClass))
		   buttonStyleClass = null;
	}
	public String getButtonStyleClass()
	{
		if(buttonStyleClass!=null) return buttonStyleClass;
		ValueBinding vb = getValueBinding("buttonStyleClass");
		return vb!=null?(String)vb.getValue(getFacesContext()):null;
	}
	
	public void processUpdates(FacesContext context)
    {
		System.out.println("UIUpload::processUpdates()");
		if (!isRendered())
        {
            return;
        }
        super.processUpdates(context);
        
        if(target != null)
            if(setValueBindingValue("target", target))
                target = null;
        if(align!=null)
			if(setValueBindingValue("align", align))
				align = null;
        if(server!=null)
			if(setValueBindingValue("server", server))
				server = null;
        if(accept!=null)
			if(setValueBindingValue("accept", accept))
				accept = null;

        if(saveImmediately!=null)
			if(setValueBindingValue("saveImmediately", saveImmediately))
				saveImmediately = null;
        if(text!=null)
			if(setValueBindingValue("text", text))
				text = null;
        if(buttonStyleClass!=null)
			if(setValueBindingValue("buttonStyleClass", buttonStyleClass))
				buttonStyleClass = null;
    }

    public Object saveState(FacesContext context)
    {
        Object[] values = new Object[10];
        values[0] = super.saveState(context);
        values[1] = target;
        values[2] = align;
        values[3] = enabledOnUserRole;
        values[4] = visibleOnUserRole;
        values[5] = server;
        values[6] = accept;
        values[7] = saveImmediately;
        values[8] = text;
        values[9] = buttonStyleClass;
        return values;
    }

    public void restoreState(FacesContext context, Object state)
    {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        target = (String)values[1];
        align = (String)values[2];
        enabledOnUserRole = (String)values[3];
        visibleOnUserRole = (String)values[4];
        server = (String)values[5];
        accept = (String)values[6];
        saveImmediately = (Boolean)values[7];
        text = (String)values[8];
        buttonStyleClass = (String)values[9];
    }
    
    private boolean setValueBindingValue(String key, Object value)
    {
        ValueBinding vb = getValueBinding(key);
        if(vb!=null && value!=null)
        {
            vb.setValue(getFacesContext(), value);
            return true;
        }
        return false;
    }
    
    private String getValueBindingValue(String key)
	{
		ValueBinding vb = getValueBinding(key);
		Object v = vb!=null?vb.getValue(getFacesContext()):null;
		return v!=null?v.toString():null;
	}

}
