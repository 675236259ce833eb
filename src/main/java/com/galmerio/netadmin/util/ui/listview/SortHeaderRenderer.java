/*
 * Renders a sortable column header of the listview as a command link whose body is a one-row table
 * holding the header text and a sort arrow image. encodeBegin opens the anchor and writes an
 * onclick that runs any f:param assignments, then calls the client-side onClickHeader with the
 * column name. encodeEnd writes the table inside that anchor and lets the superclass close it. The
 * arrow's visibility and its up or down image come from the enclosing UIListview, found by walking
 * up the component tree, so a header must sit inside a listview. Image paths fall back to a
 * resource URL built from the context path and this class's package.
 */
package com.galmerio.netadmin.util.ui.listview;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIOutput;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.component.UserRoleUtils;
import org.apache.myfaces.config.MyfacesConfig;
import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlFormRendererBase;
import org.apache.myfaces.renderkit.html.HtmlLinkRendererBase;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.util.DummyFormResponseWriter;
import org.apache.myfaces.renderkit.html.util.DummyFormUtils;
import org.apache.myfaces.renderkit.html.util.JavascriptUtils;

public class SortHeaderRenderer extends HtmlLinkRendererBase {
    /**
     * Prefix stripped from a class name to form the resource folder. For example,
     * com.galmerio.netadmin.util.ui.listview.SortHeaderRenderer becomes
     * listview.SortHeaderRenderer.
     */
    private static final String COMPONENTS_PACKAGE = "com.galmerio.netadmin.util.ui.";
    /**
     * Fixed path segment placed after the context path and before the component folder in default
     * resource URLs.
     */
    private static final String RESOURCE_VIRTUAL_PATH = "/faces/myFacesExtensionResource";

    public SortHeaderRenderer() {
    }

	/**
	 * Decoding is left to the link renderer base; only a trace line is printed first.
	 */
	public void decode(FacesContext facesContext, UIComponent uiComponent) 
	{
		System.out.println("SortHeaderRenderer::decode()");
		super.decode(facesContext, uiComponent);
	}

    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		if (context == null)
		{
		    throw new NullPointerException("context");
		}
		if (component == null)
		{
		    throw new NullPointerException("component");
		}

		// UICommand is tested first, so a component that is both a command and an output gets the
		// command link. A plain UIOutput gets an output link, and anything else is rejected.
		if (component instanceof UICommand)
		{
		    renderCommandLinkStart(context, component, component.getClientId(context), ((UICommand)component).getValue(), getStyle(context, component), getStyleClass(context, component));
		}
		else if (component instanceof UIOutput)
		{
		    renderOutputLinkStart(context, (UIOutput)component);
		}
		else
		{
		    //Sanity check
		    throw new IllegalArgumentException("Unsupported component class " + component.getClass().getName());
		}
    }

    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        // Throws unless the component is a UISortHeader, which guards the casts below. The table
        // is written while the anchor opened in encodeBegin is still open, so the text and the
        // arrow both sit inside the link. super.encodeEnd at the end closes the anchor.
        RendererUtils.checkParamValidity(context, component, UISortHeader.class);
        String style = null;

        ResponseWriter writer = context.getResponseWriter();
        
        Object value = ((UICommand)component).getValue();
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("table", component);
        writer.writeAttribute("border", "0", null);
        writer.writeAttribute("cellspacing", "0", null);
        writer.writeAttribute("cellpadding", "0", null);
        writer.writeAttribute("width", "100%", null);
        writer.writeAttribute("style", "table-layout:fixed;text-align:center;overflow:hidden;empty-cells:show;", null);
    	HtmlRendererUtils.writePrettyLineSeparator(context);
    	writer.startElement("tr", component);
    	writer.writeAttribute("style", "overflow:hidden;white-space:nowrap;", null);
	    HtmlRendererUtils.writePrettyLineSeparator(context);            	     
	    // With a null value the text cell is left out, and the row holds only the arrow cell, if
	    // any.
	    if (value != null) {
	    	writer.startElement("td", component);
	    	writer.writeAttribute("align", "center", null);
	    	HtmlRendererUtils.writePrettyLineSeparator(context);
	    	writeHeaderText(writer, component, value, getStyle(context, component), getStyleClass(context, component));
		    HtmlRendererUtils.writePrettyLineSeparator(context);
	    	writer.endElement("td");
	    }

	    // The arrow cell is written only when the user's role enables the component. The cell is
	    // hidden unless this column is the listview's sort column. getColumnName must be non-null
	    // and a UIListview must enclose the header, or the equals call throws a
	    // NullPointerException.
	    if (UserRoleUtils.isEnabledOnUserRole(component)) {
		    writer.startElement("td", component);
		    writer.writeAttribute("width", "10px", null);
	    	writer.writeAttribute("align", "right", null);
	        style = null;
	        UISortHeader sortHeader = (UISortHeader)component;
	    	// TODO add more logic here for displaying ↑ or ↓
	        UIListview parent = findParentListview(component);
	        // check if current column is the column by which the list is sorted
	        if (sortHeader.getColumnName().equals(parent.getSortColumn())) {
	            style = "visibility: visible;";
	        } else {
	        	style = "visibility: hidden;";
	        }
		    writer.writeAttribute("style", style, null);
		    HtmlRendererUtils.writePrettyLineSeparator(context);
		    writeSortArrow(writer, context, component);
		    HtmlRendererUtils.writePrettyLineSeparator(context);
		    writer.endElement("td");
        }
	    HtmlRendererUtils.writePrettyLineSeparator(context);
	    writer.endElement("tr");        
	    HtmlRendererUtils.writePrettyLineSeparator(context);
	    writer.endElement("table");   
	    HtmlRendererUtils.writePrettyLineSeparator(context);
        super.encodeEnd(context, component);
    }

    /**
     * Starts the anchor of the sort header and writes its id, passthrough attributes, style and styleClass.
     */
    protected void renderCommandLinkStart(FacesContext facesContext, UIComponent uiComponent,
            String clientId, Object value, String style, String styleClass) throws IOException 
    {
        // Start <a> tag
        ResponseWriter writer = facesContext.getResponseWriter();
        // Without JavaScript the inherited non-script anchor start is used. Either way the anchor
        // is opened there, and the attributes below are added to it.
        if (JavascriptUtils.isJavascriptAllowed(facesContext.getExternalContext())) 
        {
            renderJavaScriptAnchorStart(facesContext, writer, uiComponent, clientId);
        } 
        else 
        {
            renderNonJavaScriptAnchorStart(facesContext, writer, uiComponent, clientId);
        }
        writer.writeAttribute("id", clientId, null);
        // write column name as value attribute
        writer.writeAttribute("value", ((UISortHeader)uiComponent).getColumnName(), null);
        // Style and styleClass are excluded here because they are written just below with the
        // values that encodeBegin passes in.
        HtmlRendererUtils.renderHTMLAttributes(writer, uiComponent, HTML.ANCHOR_PASSTHROUGH_ATTRIBUTES_WITHOUT_STYLE);
        
        // write style and styleClass separately
        HtmlRendererUtils.renderHTMLAttribute(writer, "style", "style", style);
        HtmlRendererUtils.renderHTMLAttribute(writer, "styleClass", "styleClass", styleClass);
    }

    /* Starts the anchor with an onclick handler that calls onClickHeader for this column
     */
    protected void renderJavaScriptAnchorStart(FacesContext facesContext, ResponseWriter writer,
            UIComponent uiComponent, String clientId) throws IOException 
    {
		// Finds the nearest enclosing form, which the script and the hidden parameter fields must
		// target. Without one, the shared dummy form named linkDummyForm is used and flagged so
		// that it gets written into the page.
		UIComponent parent = uiComponent.getParent();
		while ((parent != null) && !(parent instanceof UIForm)) {
		    parent = parent.getParent();
		}

        String formName;
        DummyFormResponseWriter dummyFormResponseWriter;
        UIForm nestingForm = null;

        if (parent != null) 
        {
			nestingForm = (UIForm)parent;
			formName = nestingForm.getClientId(facesContext);
			dummyFormResponseWriter = null;
		} 
        else 
		{
			formName = "linkDummyForm";
			dummyFormResponseWriter = DummyFormUtils.getDummyFormResponseWriter(facesContext);
			dummyFormResponseWriter.setWriteDummyForm(true);
		}

        StringBuffer onClick = new StringBuffer();
        String commandOnclick;

        // The page's own onclick runs first, followed by a semicolon so the generated statements
        // can come after it.
        if (uiComponent instanceof HtmlCommandLink) {
            commandOnclick = ((HtmlCommandLink)uiComponent).getOnclick();
        } else {
            commandOnclick = (String)uiComponent.getAttributes().get("onclick");
        }
        if (commandOnclick != null) 
        {
            onClick.append(commandOnclick);
            onClick.append(';');
        }

        String jsForm = "document.forms['" + formName + "']";
        // The casts to HtmlCommandLink here and below mean this method needs a component that is
        // both an HtmlCommandLink and a UISortHeader; anything else throws ClassCastException.
        String target = ((HtmlCommandLink)uiComponent).getTarget();

		MyfacesConfig myFacesConfig = MyfacesConfig.getCurrentInstance(facesContext.getExternalContext());
		// When auto-scroll is on, the scroll position assignment is added before the parameter
		// assignments and the header call.
		if (myFacesConfig.isAutoScroll()) {
		    JavascriptUtils.appendAutoScrollAssignment(onClick, formName);
		}
		
		// Render any f:param child tags of this h:commandLink.
        for (Iterator it = uiComponent.getChildren().iterator(); it.hasNext();) {
            UIComponent child = (UIComponent) it.next();
            if (child instanceof UIParameter) {
                String name = ((UIParameter)child).getName();
                Object value = ((UIParameter)child).getValue();
                // Each f:param child adds one assignment to the onclick script; other children are
                // ignored.
                renderLinkParameter(dummyFormResponseWriter, name, value, onClick, jsForm, nestingForm);
            }
        }
		UISortHeader sortHeader = (UISortHeader) uiComponent;
        writer.startElement("a", uiComponent);
        // For column "name" and target "_blank" this gives onClickHeader(this,"_blank","name"),
        // after the script built above. A null target is passed as null.
        String jsTarget = (target != null) ? "\""+target+"\"" : "null";
        String onClickText = onClick.toString()+"onClickHeader(this,"+jsTarget+",\""+sortHeader.getColumnName()+"\")";
        writer.writeAttribute("onclick", onClickText, null);
        // keep action as attribute of the anchor
		if (((HtmlCommandLink)uiComponent).getAction() != null) {
			writer.writeAttribute("action", ((HtmlCommandLink)uiComponent).getAction(), null);
		}
    }

    /**
     * Render a f:param child tag for this h:commandLink.
     */
    private void renderLinkParameter(DummyFormResponseWriter dummyFormResponseWriter,    	
    								 String name,
    								 Object value,
                                     StringBuffer onClick,
                                     String jsForm,
                                     UIForm nestingForm)
    {
        // A name is required because it becomes both the form element name and the hidden
        // parameter. For name "p", value 3 and jsForm document.forms['f'], this appends
        // document.forms['f'].elements['p'].value='3'; and a null value leaves the quotes empty.
        if (name == null) {
            throw new IllegalArgumentException("Unnamed parameter value not allowed within command link.");
        }

        onClick.append(jsForm);
        onClick.append(".elements['").append(name).append("']");

        String strParamValue = (value != null) ? value.toString() : "";

        onClick.append(".value='").append(strParamValue).append("';");
        
        // Registering the name makes the form render a hidden field with it, so the element the
        // script sets exists on submit. Without a nesting form the dummy writer from the caller is
        // used, and that writer is non-null only in this case.
        if (nestingForm != null) {
            HtmlFormRendererBase.addHiddenCommandParameter(nestingForm, name);
        } else {
            dummyFormResponseWriter.addDummyFormParameter(name);
        }
    }

    /* Renders the header text in a span with a default cursor so that it does not get displayed as link
     */
    protected void writeHeaderText(ResponseWriter writer, UIComponent uiComponent,
            Object value, String style, String styleClass) throws IOException {
        // Start <span> tag
        writer.startElement("span", uiComponent);
        // cursor:default is appended to any given style, so "color:red;" becomes
        // "color:red;cursor:default;". The given style needs its own trailing semicolon for the
        // two declarations to stay separate.
        if (style != null)
        	style = style + "cursor:default;";
        else 
        	style = "cursor:default;";
        writer.writeAttribute("style", style, null);
        if (styleClass != null) {
	        writer.writeAttribute("class", styleClass, null);
        }
        // The value must be non-null; encodeEnd calls this only when it is.
        writer.writeText(value.toString(), "value");
        writer.endElement("span");
    }

    /**
     * write sort arrow
     * @param writer
     * @param context
     * @param component the SortHeader component
     * @throws IOException
     */
    protected void writeSortArrow(ResponseWriter writer, FacesContext context, UIComponent component)
    throws IOException 
    {
        // Like the arrow cell in encodeEnd, the image needs an enclosing UIListview and a non-null
        // column name. sortup.png is chosen when the listview sorts ascending, and sortdown.png
        // otherwise.
        UISortHeader sortHeader = (UISortHeader)component;
        writer.startElement("img", component);

        UIListview parent = findParentListview(component);
        // TODO add more logic here for displaying ↑ or ↓
        if (parent.isSortAscending()) 
        {
        	writer.writeAttribute("src", getImageSrc(context, parent.getImageLocation(), "sortup.png"), null);
        } 
        else 
        {
        	writer.writeAttribute("src", getImageSrc(context, parent.getImageLocation(), "sortdown.png"), null);        	
        }
        String style = "";
        // check if current column is the column by which the list is sorted
        if (sortHeader.getColumnName().equals(parent.getSortColumn())) 
        {
            // Besides visibility, display none takes a hidden arrow out of the layout entirely.
            style = "visibility:'visible';display:block;";
        } 
        else 
        {
        	style = "visibility:'hidden';display:none;";
        }
        writer.writeAttribute("style", style, null);
        writer.writeAttribute("class", "lvHeaderSortArrow", null);
        
        writer.endElement("img");
    }
    
    private String getImageSrc(FacesContext context, String path, String imageName) {
    	String source = "";
    	  	
    	// A null or empty location falls back to the default image under the resource path;
    	// otherwise the image name is appended after a slash. For location "/img" and sortup.png
    	// the result is /img/sortup.png.
    	if (path == null || path.length() == 0) { // no path found
    		// get path of the default image file
    		source = getResourceMappedPath(SortHeaderRenderer.class, "image/" + imageName, context);
    		return source;
    	}
    	source = path + "/" + imageName;
    	return source;
    }

	public static String getResourceMappedPath(Class componentClass,
                                                String resourceFileName, FacesContext context) {
        // With no context there is no request, and the context path falls back to empty.
        HttpServletRequest request = null;
        if (context != null) {
            request = (HttpServletRequest) context.getExternalContext().getRequest();
        }
        System.out.println("resourceFileName = " + resourceFileName);
        String componentName = getComponentName(componentClass);
        return getResourceMappedPath(componentName, resourceFileName, request);
    }

    private static String getResourceMappedPath(String componentName,
                                                String resourceFileName,
                                                HttpServletRequest request) {
        String contextPath = "";
        if (request != null) {
            contextPath = request.getContextPath();
        }

        System.out.println("contextPath = " + contextPath);
        // For context path /app and image/sortup.png requested for this class, the URL is
        // /app/faces/myFacesExtensionResource/listview.SortHeaderRenderer/image/sortup.png.
        return contextPath + RESOURCE_VIRTUAL_PATH + "/"
                        + componentName + '/' + resourceFileName;
    }

    private static String getComponentName(Class componentClass) {
        String fullQualifiedClassName = componentClass.getName();
        String componentName;
        // A class outside the prefix yields null, which the caller's string concatenation writes
        // into the URL as the text null.
        if (!fullQualifiedClassName.startsWith(COMPONENTS_PACKAGE)) {
            // Should never happen
            return null;
        } else {
            componentName = fullQualifiedClassName.substring(COMPONENTS_PACKAGE.length());
        }
        System.out.println("componentName = " + componentName);
        return componentName;
    }
    
    public UIListview findParentListview(UIComponent component)
	{
		// The search starts at the component itself, so a UIListview passed in is returned as is.
		// The result is null when no ancestor is a listview.
		UIComponent parent = component;
		while(parent != null)
		{
			if (parent instanceof UIListview) return (UIListview) parent;
			parent = parent.getParent();
		}
		return null;
	}
}
