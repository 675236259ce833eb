/*
 * Renders and decodes a file-upload field whose uploaded content arrives as a FileItem stored in
 * the request attributes under the component's client id. encodeEnd writes a file input, an
 * optional script-driven button and two hidden inputs carrying the server and save-immediately
 * settings; decode reads those hidden inputs back on the next request, so both methods must use
 * the same id suffixes. When saving is on, decode resolves the target into a file under the web
 * application's real root path, writes the item there and renames it to the trailing ASCII part of
 * the client file name. The helper script is emitted at most once per request, tracked by a
 * request-map flag.
 */
package com.galmerio.netadmin.util.ui.upload;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.FacesException;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public class UploadRenderer extends Renderer
{
	/**
	 * Request-map key marking that the helper script has already been written during this request.
	 */
	private static final String JAVASCRIPT_ENCODED= 
		"com.galmerio.netadmin.util.ui.upload.JAVASCRIPT_ENCODED";
	/**
	 * Suffix appended to the client id for the hidden server input; encodeEnd writes it and decode
	 * reads it.
	 */
	private static final String SERVER_HIDDEN = "_server_hidden";
	/**
	 * Unlike the other suffixes this one has no leading underscore, so the id is the client id
	 * directly followed by "save_hidden".
	 */
	private static final String SAVE_HIDDEN = "save_hidden";
	/**
	 * Suffix for the optional button's id; the emitted script builds the same id as
	 * uploadId+'_btn'.
	 */
	private static final String UPLOAD_BTN = "_btn";
	
	public void decode(FacesContext context, UIComponent component)
	{
		System.out.println("UploadRenderer::decode");
	    ExternalContext external = context.getExternalContext();
	    HttpServletRequest request = (HttpServletRequest)external.getRequest();
	    String clientId = component.getClientId(context);
	    
	    UIUpload upload = (UIUpload)component;
	    String hiddenId = component.getClientId(context) + SERVER_HIDDEN;
	    String server = request.getParameter(hiddenId);
	    System.out.println("server = " + server);
	    // setServer pushes the posted value into a bound "server" expression when both exist; a
	    // missing parameter gives null, which leaves the binding untouched.
	    upload.setServer(server);
	    
	    hiddenId = component.getClientId(context) + SAVE_HIDDEN;
	    String save = request.getParameter(hiddenId);
	    System.out.println("saveImmediately = " + save);
	    // Only a posted "false" (any case) turns saving off; a missing parameter or any other text
	    // keeps the save-immediately behaviour.
	    if(save!=null && save.equalsIgnoreCase("false"))
	    {
	    	upload.setSaveImmediately(false);
	    }
	    else
	    {
	    	upload.setSaveImmediately(true);
	    }
	    
		// Without the uploaded item the method returns early, leaving the value unset and skipping
		// super.decode.
		FileItem item = (FileItem)( request ).getAttribute( clientId );
		if ( item == null )
		{
		    System.err.println("request.getAttribute("+clientId+") is null");
		    return;
		}
		System.out.println("item.getSize() = " + item.getSize());
		
		UIInput uiInput = (UIInput)component;
		// Both the local value and the submitted value become the FileItem, which is how callers
		// read the upload from "value" when saving is off.
		uiInput.setValue(item);
		((EditableValueHolder)component).setSubmittedValue(item);
					
		// With saving off the item stays in memory and nothing is written to disk.
		if(save!=null && save.equalsIgnoreCase("false"))
		{
			super.decode(context, component);
			return;
		}
		
		// A bound target expression takes precedence over a literal "target" attribute.
		ValueBinding binding = component.getValueBinding("target");
		Object target = null;
		if ( binding != null )
		{
			target = binding.getValue(context);
		}
		else
		{
			target = component.getAttributes().get("target");
		}
		
		System.out.println("target = " + target);
		if(target!=null)
		{
			File file = null;
			if ( target instanceof File )
			{
				file = (File)target;
			}
			else
			{
	           //filename might contain directory
	           String fullname = target.toString();
	           // Example: "uploads/" ends in a slash, so the client base name is appended;
	           // "uploads/docs" has no dot after its last slash and becomes "uploads/docs/a.txt";
	           // "uploads/a.txt" is used as is. With no slash n is -1, so the whole string is
	           // checked and "docs" becomes "docs/a.txt".
	           int n = fullname.lastIndexOf( "/" );
	           if(n == fullname.length()-1)
	           {
		           fullname += baseName( item.getName() );
	           }
	           else if(fullname.substring(n + 1).indexOf(".")<0)
	           {
		           //directory name
		           fullname += "/" + baseName( item.getName() );
	           }
	           System.out.println("fullname before newing File obj = " + fullname);
	           
	           ServletContext servletContext = (ServletContext)external.getContext();
	           // The relative name is resolved against the real path of the web application root.
	           file = new File( servletContext.getRealPath( "/" ), fullname );
	           System.out.println("file name after File obj = " + file.getName());
	        }
					
			// A target that resolves to an existing directory is skipped: nothing is written, but
			// decode still reaches super.decode.
			if( !file.isDirectory() )
			{
				System.out.println("write file = " + file.getPath());
				try
				{
				   
					item.write(file);
					//after writing, rename the file to the trailing ASCII part
					//of the client file name
				   
					int n = file.getPath().lastIndexOf(File.separator);
					// Keeps the directory part including its trailing separator so the renamed
					// file stays beside the written one.
					String fDir = file.getPath().substring(0, n+1);
					System.out.println("Item Dir = " + fDir);
	  
					// Matches the longest run of ASCII characters that ends the client name; for
					// "résumé.pdf" that is ".pdf", for "report.pdf" the whole name. baseName then
					// strips any directory part.
					Pattern p = Pattern.compile("\\p{ASCII}+$");
					Matcher m = p.matcher(item.getName());
					String fName = null;
					if(m.find())
					{
					   fName = baseName(m.group());
					   System.out.println("ASCII name found = " + fName);
					}	       
					// If no usable name is found, the file keeps the name it was written under.
					if(fName != null && fName.length() > 0)
					{
					   System.out.println("Correct File Name = " + fName); 
					   File nFile = new File(fDir + fName);
					   // The result is only logged; if renaming fails, the file stays at its
					   // written path.
					   boolean success = file.renameTo(nFile); 
					   if(success)
					   {
					       System.out.println("File rename OK");
					   }
					   System.out.println("write file done, target = " + nFile.getPath());
					}
				}
				catch ( Exception ex )
				{
					// Any write or rename failure is rethrown wrapped, ending decoding without
					// reaching super.decode.
					throw new FacesException( ex );
				}
			}
		}
		else
		{
		   System.err.println("target is null");
		}
		
		super.decode(context, component);
	}
	
	public void encodeEnd(FacesContext context, UIComponent component)
      	throws IOException 
	{
		System.out.println("UploadRenderer::encodeEnd");
		if ((context == null) || (component == null)) throw new NullPointerException();
      	if ( !component.isRendered() ) return;
      	UIUpload upload = (UIUpload)component;
    	
		ResponseWriter writer = context.getResponseWriter();
		
		String clientId = component.getClientId(context);
		
		//html component
      	writer.startElement( "input", component);
      	writer.writeAttribute( "type", "file", null);
      	// The id and name both equal the client id, the key decode uses to find the uploaded item.
      	writer.writeAttribute( "id",clientId, null);
      	writer.writeAttribute( "name",clientId, null);
      	if(component.getAttributes().get( "styleClass" ) != null)
      	{
      		writer.writeAttribute( "class", component.getAttributes().get("styleClass"), null );
      	}
      	if(component.getAttributes().get( "style" ) != null)
      	{
      		writer.writeAttribute( "style", component.getAttributes().get("style"), null );
      	}
      	if(component.getAttributes().get( "align" ) != null)
      	{
      	  writer.writeAttribute( "align", component.getAttributes().get("align"), null );
      	}
      	// A readonly value of "true" (any case) renders the input disabled; the button below
      	// follows the same rule.
      	if((component.getAttributes().get( "readonly" )!=null)
      	    && (component.getAttributes().get( "readonly" ).toString().equalsIgnoreCase("true")))
       	{
      	  writer.writeAttribute( "disabled", "true", null );
      	}
      	if(component.getAttributes().get( "accept" ) != null)
      	{
      	  writer.writeAttribute( "accept", component.getAttributes().get("accept"), null );
      	}
      	writer.endElement( "input" );
      	
		Object text = component.getAttributes().get("text");
		System.out.println("text = " + text);
		// The button and the script are only produced when "text" is set.
		if(text != null)
		{
			encodeJavascript(context, component, clientId);
			HtmlRendererUtils.writePrettyLineSeparator( context );
			writer.startElement( "input", component);
			writer.writeAttribute( "type", "button", null);
			writer.writeAttribute( "value", text.toString(), null);
			writer.writeAttribute( "id", clientId+UPLOAD_BTN, null);
			writer.writeAttribute( "name", clientId+UPLOAD_BTN, null);
			if(component.getAttributes().get("buttonStyleClass")!=null)
			{
				writer.writeAttribute( "class", 
						component.getAttributes().get("buttonStyleClass").toString(), null );
    	  	}
			if((component.getAttributes().get("readonly")!=null)
					&&(component.getAttributes().get("readonly").toString().equalsIgnoreCase("true")))
			{
				writer.writeAttribute( "disabled", "true", null);
			}
	
			// The button starts hidden and absolutely positioned at the top-left; clicking it
			// forwards the click to the file input through clickBrowseBtn.
			writer.writeAttribute( "style", "vertical-align:middle;" +
					"position:absolute;top:0px;left:0px;visibility:hidden;z-index:10;", null );
			writer.writeAttribute( "onclick",
					"if(clickBrowseBtn){clickBrowseBtn('"+clientId+"');}", null);
			writer.endElement( "input" );
		}
      	
      	HtmlRendererUtils.writePrettyLineSeparator( context );
      	writer.startElement( "input", component);
      	writer.writeAttribute( "type", "hidden", null);
      	writer.writeAttribute( "id", clientId + SERVER_HIDDEN, null);
      	writer.writeAttribute( "name", clientId + SERVER_HIDDEN, null);
      	// A null server is written as an empty value, which decode reads back as an empty string
      	// rather than null.
      	if(upload.getServer()!=null)
      	{
      		System.out.println("upload.getServer() = " + upload.getServer());
      		writer.writeAttribute( "value", upload.getServer(), null );
      	}
      	else
      	{
      		writer.writeAttribute( "value", "", null );
      	}
      	writer.endElement( "input" );
      	
      	HtmlRendererUtils.writePrettyLineSeparator( context );
      	writer.startElement( "input", component );
      	writer.writeAttribute( "type", "hidden", null);
		writer.writeAttribute( "id", clientId + SAVE_HIDDEN, null);
		writer.writeAttribute( "name", clientId + SAVE_HIDDEN, null);
      	// isSaveImmediately falls back to true when neither a local value nor a binding supplies
      	// one, so the hidden field carries "true" unless set otherwise.
      	if(upload.isSaveImmediately())
      	{
      		writer.writeAttribute( "value", "true", null );
      	}
      	else
      	{
      	  	writer.writeAttribute( "value", "false", null );
      	}
      	
      	writer.endElement( "input" );
	}
	
	
	/**
	 * Returns the part after the last forward slash or backslash, so "C:\docs\a.txt" and
	 * "x/y/a.txt" both give "a.txt"; "." and ".." become empty and are never returned as a name.
	 */
	private static String baseName(String name)
	{
		int n = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		String base = name.substring(n + 1);
		if(base.equals(".") || base.equals(".."))
		{
			return "";
		}
		return base;
	}
	
	private void encodeJavascript(FacesContext context, UIComponent component,
			String clientId) throws IOException
	{
	  	// Several upload components on one page share the functions, so only the first one writes
	  	// the script.
	  	if(context.getExternalContext().getRequestMap().
	  			containsKey(JAVASCRIPT_ENCODED))
	  	{
	  		return;
	  	}
	  	
	  	ResponseWriter writer = context.getResponseWriter ();
	  	writer.write( "\n");
	  	writer.startElement( "script", null);
	  	writer.writeAttribute( "type", "text/javascript", null);
	  	writer.write( "\n");
	  	
	  	writer.write("function clickBrowseBtn(uploadId)\n");
	  	writer.write("{\n");
	  	  writer.write("var upload = document.getElementById(uploadId);\n");
	  	  writer.write("if(upload){upload.click();}\n");
		writer.write("}\n");
		
		// updateBrowseBtn measures the native browse button as offsetWidth - clientWidth - 2 and
		// lays the custom button over it, unless x or y give a position. Example: offsetWidth 230
		// and clientWidth 150 give 78; a 90-pixel button gives diff 12, so the input shrinks to
		// 218 pixels and the button moves 12 pixels left.
		writer.write("function updateBrowseBtn(uploadId,x,y)\n");
		writer.write("{\n");
		  writer.write("var btn = document.getElementById(uploadId+'_btn');\n");
		  writer.write("if(btn==null) {return;}\n");
		  writer.write("var upload = document.getElementById(uploadId);\n");
	      // The layout runs only when clientWidth is positive and smaller than offsetWidth;
	      // otherwise the button stays hidden.
	      writer.write("if(upload && upload.clientWidth && typeof upload.clientWidth!=\"undefined\" && upload.clientWidth>0 && upload.clientWidth<upload.offsetWidth)\n");
          writer.write("{// for ie\n");
            writer.write("var uploadbtnW = upload.offsetWidth - upload.clientWidth - 2;\n");
            writer.write("if(x){btn.style.left = x + \"px\";}\n");
            writer.write("else {btn.style.left = upload.offsetLeft + (upload.clientWidth+2) + \"px\";}\n");
            writer.write("if(y){btn.style.top = y + \"px\";}\n");
            writer.write("else {btn.style.top = upload.offsetTop + \"px\";}\n");
            writer.write("if(btn.offsetWidth < uploadbtnW)\n");
            writer.write("{\n");
              writer.write("btn.style.width = uploadbtnW + \"px\";\n");
			  writer.write("btn.width = uploadbtnW + \"px\";\n");
            writer.write("}\n");
            writer.write("else if(btn.offsetWidth > uploadbtnW)\n");
            writer.write("{\n");
              writer.write("var diff = btn.offsetWidth - uploadbtnW;\n");
              writer.write("upload.style.width = (upload.offsetWidth-diff) + \"px\";\n");
              writer.write("upload.width = upload.style.width;\n");
              writer.write("btn.style.left = (parseInt(btn.style.left)-diff) + \"px\";\n");
            writer.write("}\n");
            writer.write("btn.style.height = upload.offsetHeight + \"px\";\n");
            writer.write("btn.style.visibility = \"visible\";\n");
          writer.write("}\n");
		writer.write("}\n");
	  	writer.endElement ("script");
	  	writer.write( "\n");
	  	// Set after writing so that later components in the same request skip the script.
	  	context.getExternalContext().getRequestMap().
	  			put(JAVASCRIPT_ENCODED, Boolean.TRUE);
	}
}
