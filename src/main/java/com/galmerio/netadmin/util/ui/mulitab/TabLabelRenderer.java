/*
 * Renders a tab label as an HTML input button and turns a click on it back into a tab selection.
 * encodeBegin writes a submit button when the component has a "label" attribute, or an image
 * button when it has only an "image" attribute. The tag then gets pass-through, class, style and
 * onclick attributes. On the next request decode checks the request parameters for that button. If
 * it was clicked, decode queues a TabSelectedEvent with the id of the enclosing pane, found by
 * renderer type "Tab", and the pane passes the event up to its parent.
 */
package com.galmerio.netadmin.util.ui.mulitab;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.log4j.Logger;
import org.apache.myfaces.renderkit.html.HtmlRenderer;

public class TabLabelRenderer
    extends HtmlRenderer 
{
    private static Logger log = Logger.getLogger(TabLabelRenderer.class);

    /**
     * Widens short labels: a 3-character label gets two &nbsp; on each side, and a 2-character
     * label gets three. Other lengths are unchanged.
     */
    protected String padLabel(String label) 
    {
        // Pad short labels with non-breaking spaces
        if(label.length() == 3) 
        {
            label = "&nbsp;&nbsp;" + label + "&nbsp;&nbsp;";
        } 
        else if(label.length() == 2) 
        {
            label = "&nbsp;&nbsp;&nbsp;" + label + "&nbsp;&nbsp;&nbsp;";
        }
        return label;
    }

    protected String getImageSrc(FacesContext context, UIComponent component) 
    {
        String result = null;

        if(component.getAttributes().get("image") != null) 
        {
            result = component.getAttributes().get("image").toString();

            // A relative path gets a leading slash and is written back into the component's
            // attributes, so later calls see the normalized value; for example, "img/tab.gif"
            // becomes "/img/tab.gif".
            if(!result.startsWith("/")) 
            {
                result = "/" + result;
                component.getAttributes().put("image", result);
            }
        }

        if(result == null) 
        {
            return result;
        }

        // With request context path "/app", the example becomes "/app/img/tab.gif" before URL
        // encoding.
        String contextPath =
            context.getExternalContext().getRequestContextPath();

        StringBuffer sb = new StringBuffer();

        if(result.startsWith("/")) 
        {
            sb.append(contextPath);
        }

        sb.append(result);

        // encodeResourceURL lets the external context add session data, such as a rewritten
        // session id, when the container needs it.
        return context.getExternalContext().encodeResourceURL(sb.toString());
    }

    protected String getLabel(FacesContext context, UIComponent component)
        throws IOException 
    {
        // Any attribute object is turned into text with toString; only an absent attribute gives
        // null.
        if(component.getAttributes().get("label") == null) 
        {
           return null;
        }
        return component.getAttributes().get("label").toString();
    }

    public void decode(FacesContext context, UIComponent component) 
    {
        log.info("TabLabelRenderer::decode()");

        if(context == null || component == null) 
        {
            log.info("context == null || component == null");
            throw new NullPointerException("Null Faces context or component parameter");
        }

        // Check whether the button for this tab label was submitted
        String clientId = component.getClientId( context );
        Map requestParameterMap = context.getExternalContext().getRequestParameterMap();
        // A submit button sends its name with its value, while an image button sends only name.x
        // and name.y coordinates, which is why all three keys are checked.
        String value = (String) requestParameterMap.get( clientId );

        log.info("clientId, value = " + clientId + ", " + value);

        if(( value != null ) ||
            ( requestParameterMap.get( clientId + ".x" ) != null) || 
            ( requestParameterMap.get( clientId + ".y") != null ))
        {
            // The label must sit inside a component with renderer type "Tab" that is a
            // TabComponent; otherwise the cast or the null result fails here.
            TabComponent tabComponent =
                (TabComponent) this.findParentForRendererType(component, "Tab");

            String tabId = tabComponent.getId();
            log.info("tabComponent.getId() = " + tabId);

            // The event source is the label component, while the id is the pane's;
            // PaneSelectedListener matches that id against the children of the tab control.
            tabComponent.queueEvent(
                new TabSelectedEvent(component, tabId));
        }
    }

    public void encodeBegin(FacesContext context, UIComponent component)
        throws IOException 
    {
        if(context == null || component == null) 
        {
            throw new NullPointerException("Null Faces context or component parameter");
        }

        // A label that is not rendered produces no markup at all, so it cannot be clicked.
        if(!component.isRendered()) {
            return;
        }

        ResponseWriter writer = context.getResponseWriter();

        String label = getLabel(context, component);

        String type = "submit";
        String imageSrc = null;

        // A label takes precedence over an image; with neither, a plain submit button with no
        // value is written.
        if(label == null)
        {
            imageSrc = getImageSrc(context, component);
            if(imageSrc != null)
            {
                type = "image";
            }
        }

        // The name is the client id, which decode looks up on the next request.
        writer.write("<input type=\"" + type + "\" name=\"");
        writer.write(component.getClientId(context));
        writer.write("\"");

        if(imageSrc != null)
        {
            writer.write(" src=\"" + imageSrc + "\"");
        }

        if(label != null)
        {
            writer.write(" value=\"");
            // The padded label goes in as is, so the &nbsp; entities reach the page unescaped.
            writer.write(padLabel(label));
            writer.write("\"");
        }

        writer.write(TabUtil.renderPassthruAttributes(context, component));
        writer.write(TabUtil.renderBooleanPassthruAttributes(context, component));

        if(component.getAttributes().get("paneTabLabelClass") != null) 
        {
            writer.write(" class=\"" + component.getAttributes().get("paneTabLabelClass").toString() + "\" ");
        }

        if (component.getAttributes().get("paneTabLabelStyle") != null) 
        {
            writer.write(" style=\"" + component.getAttributes().get("paneTabLabelStyle").toString() + "\" ");
        }

        // JS script on tab pane
        if (component.getAttributes().get("onclick") != null) 
        {
            writer.write(" onclick=\"" + component.getAttributes().get("onclick").toString() + "\" ");
        }


        // An input element has no content or end tag, so encodeChildren and encodeEnd only check
        // their arguments.
        writer.write(">");
    }

    public void encodeChildren(FacesContext context, UIComponent component)
        throws IOException 
    {
        if(context == null || component == null) 
        {
            throw new NullPointerException("Null Faces context or component parameter.");
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component)
            throws IOException 
    {
        if(context == null || component == null) 
        {
            throw new NullPointerException("Null Faces context or component parameter.");
        }
    }

    /**
    * Walk up the parents of the component until one with the specified
    * renderer type is found. If none is found, null is returned.
    *
    * @param component the component instance from which to start the search
    *                      for the parent
    * @param rendererType the renderer type to search for
    *
    * @return the parent component of the specified component with the given
    *         renderer type
    */
    private UIComponent findParentForRendererType(
        UIComponent component, String rendererType)
    {
        UIComponent currentComponent = component;

        while(null != (currentComponent = currentComponent.getParent())) 
        {
            if(currentComponent.getRendererType().equals(rendererType)) 
            {
                break;
            }
        }
        return currentComponent;
    }
}
