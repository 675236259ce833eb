/*
 * Writes script elements for one component into the current response, either as an external
 * reference built from the component's javascriptLocation attribute or as inline content. Both
 * methods fetch the response writer at call time.
 */
package com.galmerio.netadmin.util.ui.jsutil;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public class JSWriter {

	FacesContext context;
	UIComponent component;

	public JSWriter(FacesContext context, UIComponent component) {
		super();
        this.context = context;
		this.component = component;
	}
	
	
	/*
	 * Write the javascript import statement
	 */
	public void writeJavascriptImport(String fileName) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        String javascriptLocation = null;

        // toString lets the attribute hold any type, not only a String.
        if (component.getAttributes().get("javascriptLocation") != null) {
            javascriptLocation = component.getAttributes().get("javascriptLocation").toString();
        }

        writer.startElement("script", null);
        writer.writeAttribute("type", "text/javascript", null);

        // With no location, the script element is written without a src attribute.
        if (javascriptLocation != null) {
            // For example, location "/js" and fileName "util.js" give src="/js/util.js".
            writer.writeAttribute("src", javascriptLocation + "/" + fileName, null);
        }

        writer.endElement("script");
        
    }
	
	
	public void writeInJavascript(String content) throws IOException {
		
        ResponseWriter writer = context.getResponseWriter();
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Unlike writeJavascriptImport, this passes the component, so the writer can link the
        // element to it.
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // The content is written raw, without escaping, so the caller must supply valid script
        // text.
        writer.write(content);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.endElement("script");
        
	}

}
