/*
 * Renders a one-row table with a text field and a button whose onclick calls fileDialog(),
 * followed by a script that defines fileDialog() to open fileChooser.faces in a small popup
 * window. encodeEnd does all the work. It copies the component's attributes into instance fields
 * and mirrors most of them into the HTTP session. It then calls writeHtml, which builds the markup
 * from those fields, and writeJavascript, which emits the script. The fields only carry values
 * between encodeEnd and writeHtml, so writeHtml must run after encodeEnd has filled them.
 */
package com.galmerio.netadmin.util.ui.filebrowser;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;
import javax.servlet.http.HttpSession;

public class BrowserRenderer extends Renderer {
	public static final String DQ = "\""; //quotation character
	public static final String SP = " "; //space
	/**
	 * Defaults for the button label, button id and input id, used by writeHtml when the matching
	 * component attribute is null.
	 */
	public static final String label = "Browse...";
	public static final String buttonId  = "browserButton";
	public static final String inputFieldId   = "browserInput";
	
	/**
	 * Values from the most recent encodeEnd call. A renderer instance is shared by every render
	 * that uses it, so encodeEnd is synchronized to keep one render's fields from mixing with
	 * another's while writeHtml reads them.
	 */
	private String dirName     = null;
	private String fileName    = null;
	private String fileTypes   = null;
	private String serverBrowse = null;
	private String readonly = null;
	private String style    = null;
	private String buttonName  = null;
	private String buttonLabel = null;
	private String inputTextId = null;
		
	   /**
	    * Nothing is written before the children, so the table and script appear only once
	    * encodeEnd runs.
	    */
	   public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
	      
	        
	    }
	    
	    public void encodeChildren(FacesContext facesContext, UIComponent component) throws IOException {
	    }

	   
	    /**
	     * The submitted text of the input field is not applied to the component here.
	     */
	    public void decode(FacesContext context, UIComponent component) {
	       
	    }

	    /**
	     * All output happens here, because encodeBegin, encodeChildren and decode do nothing. Each
	     * attribute is copied into a field for writeHtml, and some are also stored in the user's
	     * session, where the file chooser of that user reads them.
	     */
	    public synchronized void encodeEnd(FacesContext context, UIComponent component) throws IOException {
	    	fileName = (String)component.getAttributes().get("fileName");
	    	dirName = (String)component.getAttributes().get("dirName");
	    	// Passing true creates a session if none exists, so the setAttribute and
	    	// removeAttribute calls below always have a session to act on.
	    	HttpSession session = (HttpSession) context.getExternalContext().getSession(true);
	    	// A null dirName goes to setAttribute unchanged, which the Servlet API treats the same
	    	// as removing the attribute.
	    	session.setAttribute("dirName", dirName);
	    	
	    	fileTypes = (String)component.getAttributes().get("fileTypes");
	    	session.setAttribute("fileTypes",fileTypes);
	    	serverBrowse = (String)component.getAttributes().get("serverBrowse");
	    	session.setAttribute("serverBrowse",serverBrowse);
	    	
	    	readonly  = (String)component.getAttributes().get("inputTextReadOnly");
	    	// Only a value equal to "true" in any case is stored, e.g. "TRUE" is kept as "TRUE".
	    	// Anything else removes the attribute, so a read-only flag from an earlier render in
	    	// the same session does not carry over.
	    	if (readonly != null && readonly.equalsIgnoreCase("true")) {
	    		session.setAttribute("inputTextReadOnly",readonly);
	    	} else {
	    		session.removeAttribute("inputTextReadOnly");
	    	}
	    	
	    	style   = (String)component.getAttributes().get("inputTextStyle");
	    	// The session always gets a style, and the fallback matches the one writeHtml uses, so
	    	// the session and the rendered field agree.
	    	if (style != null) {
	    		session.setAttribute("inputTextStyle",style);
	    	} else {
	    		session.setAttribute("inputTextStyle","padding:0;width:100%");
	    	}
	    	
	    	buttonLabel = (String)component.getAttributes().get("buttonLabel");
	    	// Removing the attribute when it is absent keeps a label from an earlier render in
	    	// this session from carrying over; the same holds for buttonName and inputTextId
	    	// below.
	    	if (buttonLabel != null) {
	    		session.setAttribute("buttonLabel",buttonLabel);
	    	} else {
	    		session.removeAttribute("buttonLabel");
	    	}
	    	
	    	buttonName = (String)component.getAttributes().get("buttonName");
	    	if (buttonName != null) {
	    		session.setAttribute("buttonName",buttonName);
	   		} else {
	    		session.removeAttribute("buttonName");
	   		}
	    	
	    	inputTextId = (String)component.getAttributes().get("inputTextId");
	    	if (inputTextId != null) {
	    		session.setAttribute("inputTextId",inputTextId);
	    	} else {
	    		session.removeAttribute("inputTextId");
	    	}
	    	
	    	// The markup is written before the script, so the button's onclick refers to a
	    	// function that is defined later in the page.
	    	ResponseWriter writer = context.getResponseWriter();
			writeHtml(writer);
	    	writeJavascript(context, component);
		}
	
	private void writeJavascript(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String javascriptLocation = null; 
		writeScriptStart(component, writer, javascriptLocation);
		writeScriptEnd(writer);
	}

	private void writeScriptStart(UIComponent component, ResponseWriter writer, String javascriptLocation) throws IOException {
		writer.write("\n");
		writer.startElement("script", null);
		writer.writeAttribute("type", "text/javascript", null);
		writeScriptFunction(component, writer);
	}
	
	private void writeScriptEnd(ResponseWriter writer) throws IOException {
		writer.endElement("script");		
		writer.write("\n\n");
	}
	
	/**
	 * Declares a page-global fileBrowserWnd and fileDialog(). Because the window name "flBrowId"
	 * is fixed, clicking again reuses the same popup instead of opening a new one. The relative
	 * URL resolves against the current page's path.
	 */
	private void writeScriptFunction(UIComponent component, ResponseWriter writer) throws IOException {
		writer.write("var fileBrowserWnd = null;\n");
		writer.write("function fileDialog()");
		writer.write("{");
		writer.write("\n");
		writer.write("fileBrowserWnd = window.open(\"");
		writer.write("fileChooser.faces");
		//the size of file browser window
		writer.write("\",\"flBrowId\",\"toolbar=no,location=no,scrollbars=no,width=500, height=270,resizable=no,copyhistory=no");
		writer.write("\");");
		writer.write("\n");
		writer.write("}");
	}
	
	/**
	 * The HTML is built as one string and passed to write, which does no escaping, so every
	 * inserted value goes through escapeAttribute. For example, with inputTextId null, both id and
	 * name become browserInput.
	 */
	private void writeHtml(ResponseWriter writer) throws IOException {
		String htmlString = "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n" +
			"	<tr align=\"left\" valign=\"top\" style=\"padding:0;\">\n" +
			"		<td align=\"left\" valign=\"top\" style=\"padding:0;height:45px;width:580px\">\n" +
			"			<input id=\"" + escapeAttribute(inputTextId != null ? inputTextId : inputFieldId) +
			DQ + SP + "type=" +	DQ + "text" + DQ +	SP + "name=" + DQ + escapeAttribute(inputTextId != null ? inputTextId : inputFieldId) + DQ;
			
			// The readonly attribute is written with the value as given, e.g. readonly="True", and
			// only when that value equals "true" ignoring case.
			if (readonly != null && readonly.equalsIgnoreCase("true")) {
				htmlString += SP + "readonly=" + DQ + escapeAttribute(readonly) + DQ;	
			}
			
			if (style != null) {
				htmlString += SP + "style=" + DQ + escapeAttribute(style) + DQ;
			} else {
				htmlString += SP + "style=" + DQ + "padding:0;width:100%" + DQ;
			}
			
			// A null fileName leaves value="" so the field starts empty.
			htmlString  += SP + "value=" + DQ;
			if (fileName != null) {
				htmlString += escapeAttribute(fileName);		
			}
			htmlString += DQ + SP + ">" + "</td>\n" +
			
			"		<td align=\"left\" valign=\"top\" style=\"padding-left:2px;padding-right:0;padding-top:0;padding-bottom:0;\">\n" +
			"			<input id=" + DQ + escapeAttribute(buttonName != null ? buttonName :buttonId) + DQ + SP + "type=" + DQ 
			+ "Button" + DQ + SP + "name=" + DQ + escapeAttribute(buttonName != null ? buttonName :buttonId) + DQ + SP + 
			"value=" + DQ + escapeAttribute(buttonLabel != null ? buttonLabel : label) + DQ + SP + "onclick" +"=fileDialog();"+ ">" +
			"</td>\n" +
			
			"	</tr>\n" +
			"</table>\n";
		writer.write(htmlString);
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a"b<c becomes a&quot;b&lt;c.
	 * Null input returns null, so callers either pass a default or check for null first.
	 */
	private static String escapeAttribute(String value) {
		// Returning null is safe here only because each call site in writeHtml passes a default or
		// checks for null first.
		if (value == null) {
			return null;
		}
		// The capacity is only a starting size; it grows when entities lengthen the output.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}


}
