/*
 * Tag handler that passes the file-browser tag's attributes to its component. The JSP container
 * calls a setter for each attribute the page supplies. setProperties then copies each non-null one
 * onto the component, either as a ValueBinding when it is an expression or as a plain attribute.
 * The attribute keys match the names BrowserRenderer reads through getAttributes(), which also
 * evaluates bindings. release clears the fields so the handler can be reused.
 */
package com.galmerio.netadmin.util.ui.filebrowser;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class FileBrowserTag extends UIComponentTag{
	
	/**
	 * Each field holds the raw attribute text from the page, either a literal or an expression
	 * such as #{bean.dir}.
	 */
	private String dirName = null;
	private String fileName = null;
	//to store the file filter extensions
	private String fileTypes = null;
	//the directory at client side or server side?
	private String serverBrowse = null;
	//the input field is read-only?
	private String inputTextReadOnly = null;
	//the input field style
	private String inputTextStyle = null;
	//the button name
	private String buttonName = null;
	//the button label, default here is "Browse"
	private String buttonLabel = null;
	//the input field id
	private String inputTextId = null;
	
	/**
	 * JSF finds the renderer from this type together with the component's family. Here it is the
	 * same string as the component type.
	 */
	public String getRendererType() {
        return "com.galmerio.netadmin.util.ui.filebrowser";
    }
	
	public String getComponentType() {
        return "com.galmerio.netadmin.util.ui.filebrowser";
    }
	
	
	/**
	 * Resets all nine attribute fields, so a reused handler does not pass a previous tag's values
	 * to the next component.
	 */
	public void release() {
        super.release();
    	dirName = null;
    	fileName = null;
    	fileTypes = null;
    	serverBrowse = null;
    	inputTextReadOnly = null;
    	inputTextStyle = null;
    	buttonName = null;
    	buttonLabel = null;
    	inputTextId = null;
    }
	
	/**
	 * All nine blocks follow one pattern, and a null field leaves the component untouched. For
	 * example, fileName="#{bean.path}" becomes a ValueBinding that is evaluated each time the
	 * renderer reads "fileName", while fileName="a.txt" is stored as that literal string.
	 */
	protected void setProperties(UIComponent component) {
        // The superclass runs first to apply the standard properties, such as id and rendered,
        // before the custom attributes.
        super.setProperties(component);

        if (dirName != null) {
            if (isValueReference(dirName)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(dirName);
                component.setValueBinding("dirName", vb);
            } else {
                // The key string must match the name BrowserRenderer looks up, or the renderer
                // will see null and fall back to its defaults.
                component.getAttributes().put("dirName", dirName);
            }
        }
        
        if (buttonName != null) {
            if (isValueReference(buttonName)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(buttonName);
                component.setValueBinding("buttonName", vb);
            } else {
                component.getAttributes().put("buttonName", buttonName);
            }
        }
        
        if (fileName != null) {
            if (isValueReference(fileName)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(fileName);
                component.setValueBinding("fileName", vb);
            } else {
                component.getAttributes().put("fileName", fileName);
            }
        }
        if (fileTypes != null) {
            if (isValueReference(fileTypes)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(fileTypes);
                component.setValueBinding("fileTypes", vb);
            } else {
                component.getAttributes().put("fileTypes", fileTypes);
            }
        }
        if (serverBrowse != null) {
            if (isValueReference(serverBrowse)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(serverBrowse);
                component.setValueBinding("serverBrowse", vb);
            } else {
                component.getAttributes().put("serverBrowse", serverBrowse);
            }
        }
        // The value stays a string. BrowserRenderer treats it as read-only only when it equals
        // "true" ignoring case.
        if (inputTextReadOnly != null) {
            if (isValueReference(inputTextReadOnly)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(inputTextReadOnly);
                component.setValueBinding("inputTextReadOnly", vb);
            } else {
                component.getAttributes().put("inputTextReadOnly", inputTextReadOnly);
            }
        }
        if (inputTextStyle != null) {
            if (isValueReference(inputTextStyle)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(inputTextStyle);
                component.setValueBinding("inputTextStyle", vb);
            } else {
                component.getAttributes().put("inputTextStyle", inputTextStyle);
            }
        }
        if (buttonLabel != null) {
            if (isValueReference(buttonLabel)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(buttonLabel);
                component.setValueBinding("buttonLabel", vb);
            } else {
                component.getAttributes().put("buttonLabel", buttonLabel);
            }
        }
        if (inputTextId != null) {
            if (isValueReference(inputTextId)) {
                ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(inputTextId);
                component.setValueBinding("inputTextId", vb);
            } else {
                component.getAttributes().put("inputTextId", inputTextId);
            }
        }
    }
	 
	/**
	 * The JSP container sets each tag attribute through the matching setter before setProperties
	 * runs.
	 */
	public String getDirName() {
		return dirName;
	}
	public void setDirName(String dirName) {
		this.dirName = dirName;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileTypes() {
		return fileTypes;
	}

	public void setFileTypes(String fileTypes) {
		this.fileTypes = fileTypes;
	}


	public String getServerBrowse() {
		return serverBrowse;
	}

	public void setServerBrowse(String serverBrowse) {
		this.serverBrowse = serverBrowse;
	}


	public String getInputTextReadOnly() {
		return inputTextReadOnly;
	}

	/**
	 * Stores into inputTextReadOnly even though the parameter is named readonly.
	 */
	public void setInputTextReadOnly(String readonly) {
		this.inputTextReadOnly = readonly;
	}

	public String getInputTextStyle() {
		return inputTextStyle;
	}

	public void setInputTextStyle(String inputTextStyle) {
		this.inputTextStyle = inputTextStyle;
	}

	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public String getButtonLabel() {
		return buttonLabel;
	}

	public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}

	public String getInputTextId() {
		return inputTextId;
	}

	public void setInputTextId(String inputTextId) {
		this.inputTextId = inputTextId;
	}

}
