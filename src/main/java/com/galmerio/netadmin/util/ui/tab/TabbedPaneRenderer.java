/*
 * Renders a tabbed pane as an HTML table whose header row holds one clickable cell per rendered
 * tab and whose content cell shows only the selected tab, and on postback works out which tab the
 * user chose. encodeBegin writes the init script once per request, a form if the pane has none, a
 * hidden moving-header div, two spin image buttons, three hidden fields and the header row;
 * encodeChildren writes nothing and encodeEnd writes the content row and closes the table and any
 * form it opened. decode reads back what the page submits: the hidden per-tab submit button that
 * was clicked, a spin button's coordinates, or the tab-order field. The createForm flag and
 * visible tab count that encodeBegin sets on the pane are read again by encodeEnd in the same
 * render, so the two must run as a pair.
 */
package com.galmerio.netadmin.util.ui.tab;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UINamingContainer;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.component.UserRoleUtils;
import org.apache.myfaces.custom.tabbedpane.TabChangeEvent;
import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlRenderer;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

/**
 * Renderer for a UITabbedPane
 */
public class TabbedPaneRenderer extends HtmlRenderer 
{
    public static final int TAB_SPIN_PAGE = 5;

    /**
     * Request-map key that marks the init script as already written in this request, so several
     * panes on one page share a single script block.
     */
    private static final String JAVASCRIPT_ENCODED    = "com.galmerio.netadmin.util.ui.tab.JAVASCRIPT_ENCODED";

	/**
	 * Suffixes appended to the pane's client id to build element ids and request parameter names;
	 * encodeBegin writes these fields and decode reads them back, so both sides must use the same
	 * suffix. For client id f:tabs the selected-index field is f:tabs_tab_hidden.
	 */
	private static final String DIV_MOVE        	  = "_div_move";
	/**
	 * Carries the pane's startIndex attribute to the browser and back; setStartTabParams parses it
	 * into setStartIndex.
	 */
	private static final String TABSTART_HIDDEN        	  = "_start_hidden";
	/**
	 * Carries the tabOrder attribute; setReorderTabParams splits its submitted value on commas and
	 * acts only when there are exactly two parts.
	 */
	private static final String TABORDER_HIDDEN        	  = "_order_hidden";
	/**
	 * Carries the selected tab index; encodeBegin writes an empty value when the index is
	 * negative.
	 */
	private static final String TABIDX_HIDDEN        	  = "_tab_hidden";
	
	/**
	 * Header type markers for writeHeaderCellContent, which compares them by reference, so callers
	 * must pass these constants themselves rather than equal strings.
	 */
	private static final String TAB_ACTIVE = "tab_active";
	private static final String TAB_INACTIVE = "tab_inactive";
	private static final String TAB_MOVE = "tab_move";
	
	/**
	 * Puts the moving-header div at the top left, above nothing else, and keeps it both invisible
	 * and out of the layout when it is first written.
	 */
	private static final String DIV_MOVE_STYLE= "vertical-align:middle;text-align:center;" +
	"position:absolute;top:0;left:0;" +
	"display:none;visibility:hidden;z-index:0;";
	
	/**
	 * Applied by writeTableStart only when the pane has no style of its own.
	 */
	private static final String TABLE_STYLE ="border-style: none; padding: 0px; " +
	"border-spacing: 0px; empty-cells: show; ";
	/**
	 * Style for the filler cells left and right of the headers; its bottom border colour matches
	 * the inactive header cells, so the line under the header row looks continuous.
	 */
	private static final String EMPTY_HEADER_CELL_STYLE = "border-bottom: 1px solid #959595;padding-left:14px;";
    /**
     * Content cell style used by writeTabCell only when no tabContentStyleClass is set; the top
     * border is removed so the content joins the header row.
     */
    private static final String TAB_CELL_STYLE = "border-top: 0px none; border-right: 2px outset #CCCCCC; "
    								+ "border-bottom: 2px outset #CCCCCC; border-left: 2px outset #CCCCCC; "
    								+ "padding: 10px; ";

    private static final String BUTTON_STYLE_ACTIVE="border-style:none; width:100%; cursor:pointer; white-space:nowrap;";
    private static final String BUTTON_STYLE_INACTIVE="border-style:none; width:100%; cursor:pointer; "
        	+ "background-color:#CCCCCC; white-space:nowrap;";
    /**
     * Used for the label of a disabled tab; the cursor value keeps the label from looking
     * clickable.
     */
    private static final String BUTTON_STYLE_DISABLED="border-style:none; width:100%; cursor:normal; white-space:nowrap;";
    
    /**
     * Set on the pane in encodeBegin when it has no bgcolor, and later written as the content
     * cell's background colour.
     */
    private static final String DEFAULT_BG_COLOR = "#FFFFFF";
    /**
     * Appended to the pane's client id to name an auto-created form, so client id tabs gives form
     * id tabsForm.
     */
    private static final String AUTO_FORM_SUFFIX = "Form";
    
    /**
     * Decode submitted information.  This is required so we know which tab should be active.
     * 
     * @see javax.faces.render.Renderer#decode
     */
    @Override
    public void decode(FacesContext context, UIComponent component) 
    {
    	System.out.println("TabbedPaneRenderer::decode()");
        // Fails before the cast below if the component is not a UITabbedPane.
        RendererUtils.checkParamValidity(context, component, UITabbedPane.class);
        UITabbedPane tabbedPane = (UITabbedPane) component;
		System.out.println("tabbedPane.getClientId(context) = " + tabbedPane.getClientId(context));

		// A clicked image input submits its name with .x and .y appended, so the presence of
		// _SPINL.x or _SPINR.x is how a spin click is told apart from a header click or a reorder.
		Map paramMap = context.getExternalContext().getRequestParameterMap();
		System.out.println("paramMap = " + paramMap.keySet().toString());
		// either a spin button was clicked, or not (header click or tab reorder)
		if ((paramMap.get(tabbedPane.getClientId(context) + "_SPINL.x") == null) && 
			(paramMap.get(tabbedPane.getClientId(context) + "_SPINR.x") == null))
		{
			// Process for case not click spin button
			System.out.println("not click spin button");
		    // Counts only rendered UITab children, matching the visibleTabIdx that writeHeaderCell
		    // put into each hidden button's id.
		    int tabIdx=0;
	        List children=tabbedPane.getChildren();
			System.out.println("children.size() = " + children.size());
	        int len=children.size();
        	for(int i=0; i<len; i++) 
		    {
	        	// Unwraps a child form or naming container so a tab nested inside one is still
	        	// found.
	        	UIComponent child =getUIComponent((UIComponent)children.get(i));
	            if (child instanceof UITab)
	            {
		            if( ! child.isRendered() ) {
		                continue;
		            }
		            // The parameter name must match the hidden submit button id written by
		            // writeHeaderCell. Like the header loop in encodeBegin, tabIdx counts only
		            // rendered tabs.
		            String paramName = tabbedPane.getClientId(context) + "_tabH_B_" + tabIdx;
		            String paramValue = (String)paramMap.get(paramName);
		            // A submit button is sent only when it is the one clicked, so a non-empty
		            // value marks the chosen tab; every other button name is absent from the map.
		            if (paramValue != null && paramValue.length() > 0)
		            {
		    			// Restores the start index and the selected index from the hidden fields
		    			// first; the selected index is then overwritten by the clicked tab below.
		    			setStartTabParams(context, component, tabbedPane);

		            	System.out.println( paramName + ", " + paramValue );
		            // Captures the previous index before it is replaced so the event reports both,
		            // for example a move from tab 0 to tab 2.
		            int oldTabIdx = tabbedPane.getSelectedIndex();
		            tabbedPane.setSelectedIndex(tabIdx);
		            tabbedPane.queueEvent(new TabChangeEvent(tabbedPane, oldTabIdx, tabIdx));
		    		// Returning here skips the reorder handling, so a header click and a reorder
		    		// are never both applied in one request.
		    		super.decode(context, component);
		    		System.out.println("end click header TabbedPaneRenderer::decode()");
		    		return;
		            }
	            	// Advances only for rendered tabs, so a hidden tab between two visible ones
	            	// does not shift the parameter names.
	            	tabIdx += 1;
		            
	            }
		    }
		    
			// Process for case reorder tab
			setReorderTabParams(context, component, tabbedPane);
	    	
	    	System.out.println("end not click spin button");	
		}
		else
		{
			// Process for case click spin button
			System.out.println("click spin button");
			
			// Spin path: both hidden fields are read back; setSelTabParams reads the
			// selected-index field again and sets the same value.
			setStartTabParams(context, component, tabbedPane);
			setSelTabParams(context, component, tabbedPane);
			// The event carries the same old and new index, since spinning changes which headers
			// are shown but not the selected tab.
			tabbedPane.queueEvent(new TabChangeEvent(tabbedPane, tabbedPane.getSelectedIndex(), tabbedPane.getSelectedIndex()));

			System.out.println("end spin");
		}
		
    	// Reached by the spin path and by the header path when no header button was found.
    	super.decode(context, component);
		System.out.println("end TabbedPaneRenderer::decode()");
    }
    
    /**
     * We do rendersChildren to avoid rendering the child UITab tags.
     */
    public boolean getRendersChildren() 
    {
        // Returning true makes JSF call encodeChildren instead of rendering each child itself;
        // since encodeChildren writes nothing, tab content appears only through writeTabCell.
        return true;
    }
    
    /**
     * Render the start of the tabbed pane including the tab headings
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException 
    {
        // check if we need to write some javaScript first
        encodeJavascript(context, component);
        // Runs after encodeJavascript, so the script block is already written when this check
        // fails.
        RendererUtils.checkParamValidity(context, component, UITabbedPane.class);
        ResponseWriter writer = context.getResponseWriter();
        UITabbedPane tabbedPane = (UITabbedPane) component;
	    // Defaults to 0 when the attribute is unset; the value is parsed from its string form, so
	    // a non-numeric value throws NumberFormatException.
	    int selectedIndex = 0;
	    if (component.getAttributes().get("selectedIndex") != null)
	    {
	    	selectedIndex = Integer.parseInt(component.getAttributes().get("selectedIndex").toString());
	    }
	    System.out.println("selectedIndex = " + selectedIndex);

        // set a default background color
        if( tabbedPane.getBgcolor() == null ) {
            // The default stays on the component and is later read by writeTabCell for the content
            // background.
            tabbedPane.setBgcolor(DEFAULT_BG_COLOR);
        }
        // check if there is an enclosing form - we need a form for submits to work.  If not, create one.
        UIForm parentForm=RendererUtils.findParentForm(tabbedPane);
        // Stays empty only until one of the two branches below assigns it.
        String formId="";
		if( parentForm == null ) 
        {
            // create it
            formId=tabbedPane.getClientId(context)+AUTO_FORM_SUFFIX;
		    // Opens a form because headers submit through buttons that need one; the createForm
		    // flag tells encodeEnd to close it.
		    writeFormStart(writer, context, formId);
		    tabbedPane.setCreateForm(true);
		} else 
		{
		    // use the existing form
            formId=parentForm.getId();
		    // With an existing form, the form's own id is used and encodeEnd writes no closing
		    // tag.
		    tabbedPane.setCreateForm(false);
		}
		
		System.out.println("formId = " + formId);
		
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// hidden header shown while a tab is being moved
		writer.startElement("div", component);
		// The div id is the pane's client id plus _div_move, so each pane on a page has its own.
		writer.writeAttribute("id", component.getClientId(context) + DIV_MOVE, null); 
		writer.writeAttribute("style", DIV_MOVE_STYLE, null);

		// The moving header uses fixed text and icon values, and tabIndex move gives its icon the
		// id tabicon_move.
		writeHeaderCellContent(writer, context, component, TAB_MOVE, "tab", "icon", "move", null, null);

		writer.endElement("div");

        // The spin buttons are written before the table and positioned absolutely, so they do not
        // take up a table cell.
        writeSpinCtrl(writer, context, component, tabbedPane);
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Start-index field, filled from the startIndex attribute or left empty.
        String hiddenId = component.getClientId(context) + TABSTART_HIDDEN;
        writer.startElement("input", component);
        writer.writeAttribute("type", "hidden", null);
        writer.writeAttribute("id", hiddenId, null);
        writer.writeAttribute("name", hiddenId, null);
        if (component.getAttributes().get("startIndex") == null)
        {
        	writer.writeAttribute("value", "", null);
        }
        else
        {
        	writer.writeAttribute("value", component.getAttributes().get("startIndex"), null);
        }
        writer.endElement("input");

        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Tab-order field, filled from the tabOrder attribute or left empty.
        hiddenId = component.getClientId(context) + TABORDER_HIDDEN;
        writer.startElement("input", component);
        writer.writeAttribute("type", "hidden", null);
        writer.writeAttribute("id", hiddenId, null);
        writer.writeAttribute("name", hiddenId, null);
		if (component.getAttributes().get("tabOrder") == null)
	    {
        	writer.writeAttribute("value", "", null);
		}
    	else
    	{
        	writer.writeAttribute("value", component.getAttributes().get("tabOrder"), null);
	    }
        
        writer.endElement("input");

        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Selected-index field, sent back on every submit and read by setStartTabParams and
        // setSelTabParams.
        hiddenId = component.getClientId(context) + TABIDX_HIDDEN;
        writer.startElement("input", component);
        writer.writeAttribute("type", "hidden", null);
        writer.writeAttribute("id", hiddenId, null);
        writer.writeAttribute("name", hiddenId, null);
		if (selectedIndex < 0)
	    {
        	writer.writeAttribute("value", "", null);
		}
    	else
    	{
        	writer.writeAttribute("value", "" + selectedIndex, null);
	    }
        
        writer.endElement("input");

        // Opens the table that encodeEnd closes.
        writeTableStart(writer, context, component);
    
        // All three counters advance together for each rendered tab, so tabIdx and visibleTabCount
        // always hold the same value inside the loop.
        int tabIdx = 0;
        int visibleTabCount=0;
        int totalTabCount=0;

        // add a top padding for the tab headings
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // A single 10px-high cell gives room above the header row.
        writer.startElement("tr", component);
        writer.startElement("td", component);
        writer.writeAttribute("height", "10px", null);
        writer.endElement("td");
        writer.endElement("tr");

        // render the headers plus a padding empty cell to the left and right
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("tr", component);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Left filler cell, 14px wide; the br keeps it from being an empty cell.
        writer.startElement("td", component);
		writer.writeAttribute("style", EMPTY_HEADER_CELL_STYLE, null);
        writer.writeAttribute("class","tabEmpty", null);
        writer.writeAttribute("width", "14px", null);
        writer.startElement("br", component);
        writer.endElement("td");

        // Stays -1 when selectedIndex matches no rendered tab, for example 5 with three tabs, and
        // then no header is drawn as active.
        int visibleTabSelectedIdx = -1;
	    List children=tabbedPane.getChildren();
	    System.out.println("tabbedPane.getChildren().size() = " + children.size());
        int len=children.size();
	    for(int i=0; i<len; i++) 
	    {
        	UIComponent child =getUIComponent((UIComponent)children.get(i));
			if (child instanceof UITab)
			{
				// render the heading for this tab

    	        // check if the tab is rendered
                if( ! child.isRendered() ) {
                    // don't render, don't count the tab
			    	continue;
                }
	            
		        // The header is active when its rendered-tab index equals selectedIndex, and
		        // disabled when the user's role does not enable the tab.
		        writeHeaderCell(writer, context, tabbedPane, (UITab) child, 
		                        formId, tabIdx, visibleTabCount, tabIdx==selectedIndex, isDisabled(context, child));

		        if (tabIdx == selectedIndex)
		        {
		        	visibleTabSelectedIdx = visibleTabCount;
		        }
		        visibleTabCount++;
		        totalTabCount++;
	            tabIdx ++;
			}
	    }
	    // Stored on the pane because encodeEnd uses the visible count for the content cell's
	    // colspan.
	    tabbedPane.setVisibleTabCount(visibleTabCount);
		tabbedPane.setTotalTabs(totalTabCount);

		System.out.println("tabbedPane.selectedIndex = " + selectedIndex);
		System.out.println("totalTabCount = " + totalTabCount);
		System.out.println("visibleTabSelectedIdx = " + visibleTabSelectedIdx);
		
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Right filler cell at 100% width takes up the rest of the row, pushing the headers to the
        // left.
        writer.startElement("td", component);
		writer.writeAttribute("style", EMPTY_HEADER_CELL_STYLE, null);
		writer.writeAttribute("class","tabEmpty", null);
        writer.writeAttribute("width", "100%", null);
        writer.startElement("br", component);
        writer.endElement("td");
        writer.endElement("tr");
	}
    
    /**
     * Children are not rendered here.
     */
    public void encodeChildren( FacesContext context , UIComponent component ) throws IOException {
        // we do not render the children here but rather in writeTabCell in order to render the content
        // only for the selected tab
    }
    
    /**
     * Writes the content row holding the selected tab, then closes the table and, if encodeBegin
     * opened one, the form.
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException 
    {
        UITabbedPane tabbedPane = (UITabbedPane) component;
        ResponseWriter writer = context.getResponseWriter();
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("tr", component);

        
	    // Parsed the same way as in encodeBegin so the content shown matches the header drawn as
	    // active.
	    int selectedIndex = 0;
	    if (component.getAttributes().get("selectedIndex") != null)
	    {
	    	selectedIndex = Integer.parseInt(component.getAttributes().get("selectedIndex").toString());
	    }
	    System.out.println("selectedIndex = " + selectedIndex);
        writeTabCell(writer, context, tabbedPane, tabbedPane.getVisibleTabCount(), selectedIndex);

        writer.endElement("tr");

        // Closes the table opened by writeTableStart during encodeBegin.
        writer.endElement("table");
        
        // createForm was set by encodeBegin in the same render, so a form is closed only when this
        // renderer opened it.
        if( tabbedPane.isCreateForm() ) {
            writeFormEnd(writer, context);
        }
    }
  

    // =================================================================
    // --------------------------- WRITING -----------------------------
    // =================================================================

    
    /**
     * Write the start of a form with the given id
     * 
     * @param writer
     * @throws IOException
     */
    protected void writeFormStart( ResponseWriter writer , FacesContext context, String formId)
    	throws IOException {
        // The action URL points back to the current view and is passed through encodeActionURL
        // before being written.
        ViewHandler viewHandler=context.getApplication().getViewHandler();
        String viewId=context.getViewRoot().getViewId();
        String actionURL=viewHandler.getActionURL(context, viewId);

        writer.startElement(HTML.FORM_ELEM, null);

        writer.writeAttribute(HTML.ID_ATTR, formId, null );
        writer.writeAttribute(HTML.NAME_ATTR, formId, null );
        // Inline display keeps the added form from starting a new block around the pane.
        writer.writeAttribute("style", "display:inline", null);
        writer.writeAttribute(HTML.METHOD_ATTR, "post", null);
        writer.writeURIAttribute(HTML.ACTION_ATTR, context.getExternalContext().encodeActionURL(actionURL), null);
         
        // Flushes so the form start is written before the table content that follows.
        writer.flush();
    }

    /**
     * Start the table and write its attributes
     * 
     * @param writer
     * @param context
     * @param component
     * @throws IOException
     */
    protected void writeTableStart(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
        UITabbedPane tabbedPane = (UITabbedPane)component;
        
        // we must override the style and bgcolor before we call renderHTMLAttributes so the
        // styles and bgcolor are not rendered there
        String oldStyle=tabbedPane.getStyle();
        // The default style is set through the pane's setter and is not reset afterwards, so
        // writeTabCell later sees it as the pane's style too.
        if( oldStyle == null ) {
            tabbedPane.setStyle(TABLE_STYLE);
        }

        // bgcolor is cleared so renderHTMLAttributes does not emit it as a table attribute, and it
        // is put back at the end of this method.
        String oldBgColor=tabbedPane.getBgcolor();
        tabbedPane.setBgcolor(null);

        HtmlRendererUtils.writePrettyLineSeparator(context);
        
        writer.startElement(HTML.TABLE_ELEM, component);
        writer.writeAttribute(HTML.ID_ATTR, component.getClientId(context), null);
        writer.writeAttribute(HTML.NAME_ATTR, component.getClientId(context), null);
		// A height attribute is written only when the pane defines one.
		if( tabbedPane.getHeight() != null ) {
			writer.writeAttribute(HTML.HEIGHT_ATTR, tabbedPane.getHeight(), null);
		}
        writer.writeAttribute(HTML.CELLSPACING_ATTR, "0", null);
        writer.writeAttribute(HTML.CELLPADDING_ATTR, "0", null);
        writer.writeAttribute(HTML.BORDER_ATTR, "0", null);
        if (tabbedPane.getStyle() != null)
        {
        	// The pane's style comes first and the fixed suffix is appended, so with the default
        	// style the result is TABLE_STYLE followed by empty-cells:show;padding:0;margin:0;.
        	writer.writeAttribute("style", tabbedPane.getStyle() + "empty-cells:show;padding:0;margin:0;", null);
        }
        else
        {
	        writer.writeAttribute("style", "empty-cells:show;padding:0;margin:0;", null);
        }

        // Writes the pane's remaining table pass-through attributes.
        HtmlRendererUtils.renderHTMLAttributes(writer, tabbedPane, HTML.TABLE_PASSTHROUGH_ATTRIBUTES);
        writer.flush();

        tabbedPane.setBgcolor(oldBgColor);
    }
    
    /**
     * Writes one header cell; ids use visibleTabIdx so they line up with the names decode looks
     * for, while tabIndex only feeds the icon id.
     */
    protected void writeHeaderCell( ResponseWriter writer, FacesContext context, UITabbedPane tabbedPane, 
                                    UITab tab, String formId, int tabIndex, int visibleTabIdx, boolean active, boolean disabled) 
    	throws IOException 
	{
        String tabbedPaneId = tabbedPane.getClientId(context);
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement(HTML.TD_ELEM, tabbedPane);
        writer.writeAttribute(HTML.ID_ATTR, tabbedPaneId + "_tabH_" + visibleTabIdx, null);
        writer.writeAttribute(HTML.NAME_ATTR, tabbedPaneId + "_tabH_" + visibleTabIdx, null);
        
        // The active header's bottom border is lighter so it blends into the content; inactive
        // headers use the darker colour of the filler cells.
        if (active)
        {
        	writer.writeAttribute(HTML.STYLE_ATTR, "vertical-align:bottom;border-bottom:1px solid #e2e4e8;padding:0px;margin:0px;" , null);
        }
        else
        {
    		writer.writeAttribute(HTML.STYLE_ATTR, "vertical-align:bottom;border-bottom:1px solid #959595;padding:0px;margin:0px;" , null);
        }
        
        // clicking the cell clicks the hidden submit button of this tab
        String click = "document.getElementById('" + tabbedPaneId + "_tabH_B_" + visibleTabIdx + "').click();";
        
        // The pane's tabChanged script, when set, runs before the hidden button is clicked.
        if( tabbedPane.getTabChanged() != null) {
            writer.writeAttribute(HTML.ONCLICK_ATTR, tabbedPane.getTabChanged() + click, null);
        }
        else { 
            writer.writeAttribute(HTML.ONCLICK_ATTR, click, null);
        }
 
        // use name as label, empty if not provided
        String name=tab.getName();
        // A null name becomes empty so the label text and button value are never null.
        if( name == null || name.length() == 0 ) {
            name="";
        }

        // render icon if provided
        String icon=tab.getImage();
        // tooltip text
         String title=tab.getTitle();
            
		// A disabled tab gets a plain label and no hidden submit button, so no parameter for it
		// can be submitted.
		if( disabled ) {
			// use the tab name and disabled styles
		    writer.startElement(HTML.LABEL_ELEM, tabbedPane);
            writer.writeAttribute(HTML.ID_ATTR, tabbedPaneId + "_tabH_T_" + visibleTabIdx, null);
		    // This name carries no client-id prefix, unlike the other ids written here.
		    writer.writeAttribute(HTML.NAME_ATTR, "tabH_"+visibleTabIdx, null);
		    writer.writeAttribute(HTML.STYLE_ATTR, BUTTON_STYLE_DISABLED, null);
            writer.writeText(name, null);
		    writer.endElement(HTML.LABEL_ELEM);
		} else {
			// use the tab name
            if (active)
			{
	    		// Only the type marker differs between the active and inactive calls; the other
	    		// arguments are the same.
	    		writeHeaderCellContent(writer, context, tabbedPane, TAB_ACTIVE, name, icon, tabIndex+"", title,  
        				tabbedPane.getInvisibleColor());
			}
			else
			{
        		writeHeaderCellContent(writer, context, tabbedPane, TAB_INACTIVE, name, icon, tabIndex+"", title,  
            				tabbedPane.getInvisibleColor());
			}
            
            HtmlRendererUtils.writePrettyLineSeparator(context);
	        // Hidden submit button whose name decode searches for; its value is the tab name.
	        writer.startElement(HTML.INPUT_ELEM, tabbedPane);
            writer.writeAttribute(HTML.ID_ATTR, tabbedPaneId + "_tabH_B_" + visibleTabIdx, null);
	        writer.writeAttribute(HTML.TYPE_ATTR,"submit",null);
	        writer.writeAttribute(HTML.NAME_ATTR,tabbedPaneId + "_tabH_B_" + visibleTabIdx,null);
	        writer.writeAttribute(HTML.VALUE_ATTR,name,null);
            writer.writeAttribute(HTML.STYLE_ATTR,"visibility:hidden;display:none;white-space:nowrap;", null);
	        
	        // The tabChanged script is also attached to the button itself.
	        if( tabbedPane.getTabChanged() != null) {
	            writer.writeAttribute(HTML.ONCLICK_ATTR, tabbedPane.getTabChanged(), null);
	        }
	        
	        writer.endElement("input");
		}
        
        writer.endElement(HTML.TD_ELEM);
    }
    
    /**
     * Writes a one-row nested table with a left edge image, an icon cell, a text cell and a right
     * edge image; type selects the moving or normal images and compares by reference.
     */
    protected void writeHeaderCellContent( ResponseWriter writer, FacesContext context, 
                                           UIComponent component, String type, String text, String icon, String tabIndex, 
                                           String title, String invisibleColor) throws IOException 
    {
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement(HTML.TABLE_ELEM, component);
        writer.writeAttribute("cellpadding", "0", null);
        writer.writeAttribute("cellspacing", "0", null);
        writer.writeAttribute(HTML.BORDER_ATTR, "0", null);
        // The title, used as a tooltip, is written only when it is non-empty.
        if (title != null && title.length() > 0)
        {
			writer.writeAttribute(HTML.TITLE_ATTR, title, null);
        }
        
        HtmlRendererUtils.writePrettyLineSeparator(context);
       
        writer.startElement(HTML.TR_ELEM, component);

        //LEFT SIDE
        writer.startElement(HTML.TD_ELEM, component);
		writer.writeAttribute(HTML.STYLE_ATTR, "cursor:default;padding:0px;", null);
        writer.startElement(HTML.IMG_ELEM, component);
        // Left edge image: the moving marker gets its own image and every other type gets the same
        // one.
        if (type == TAB_MOVE)
        {
     		writer.writeAttribute(HTML.SRC_ATTR, "../images/tab/tab_left_side_moving.png", null);
        }
        else if (type == TAB_ACTIVE)
        {
     		writer.writeAttribute(HTML.SRC_ATTR, "../images/tab/tab_left_side_invisible.png", null);
        }
        else
        {
     		writer.writeAttribute(HTML.SRC_ATTR, "../images/tab/tab_left_side_invisible.png", null);
        }
        writer.endElement(HTML.IMG_ELEM);
        writer.endElement(HTML.TD_ELEM);
        
        // Shared by the icon and text cells so both get the same repeating middle background.
        String style = "cursor:default;white-space:nowrap;";
        if (type == TAB_MOVE)
        {
        	style += "background-image:url('../images/tab/tab_middle_repeatx_moving.png');";
        }
        else if (type == TAB_ACTIVE)
        {
        	style += "background-image:url('../images/tab/tab_middle_repeatx_invisible.png');";
        }
        else
        {
        	style += "background-image:url('../images/tab/tab_middle_repeatx_invisible.png');";
        }
		style += "background-repeat:repeat-x;vertical-align:middle;";
        
        //Icon side
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement(HTML.TD_ELEM, component);
		writer.writeAttribute(HTML.STYLE_ATTR, style + "padding:0px;", null);

        // The icon is written only when given, with id tabicon_ plus tabIndex; visibility:hidden
        // keeps its space in the layout while not showing it. Its alt text is the tab text, or the
        // title when text is null.
        if( icon != null ) {
            writer.startElement(HTML.IMG_ELEM, component);
            writer.writeAttribute(HTML.ID_ATTR, "tabicon_" + tabIndex, null);
            writer.writeAttribute(HTML.STYLE_ATTR,"border:none;padding:0px;margin:0px;visibility:hidden;", null);
            writer.writeAttribute(HTML.SRC_ATTR, icon, null);
            if (text != null)
            {
                writer.writeAttribute(HTML.ALT_ATTR, text, null);
            }
            else
            {
                if (title != null)
                {
                    writer.writeAttribute(HTML.ALT_ATTR, title, null);
                }
            }
            writer.endElement(HTML.IMG_ELEM);
        }
        writer.endElement(HTML.TD_ELEM);
        
        //Text side
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement(HTML.TD_ELEM, component);
		writer.writeAttribute(HTML.STYLE_ATTR, style + "padding-top:2px;", null);

        // Text colour is grey for the moving header, otherwise the pane's invisibleColor, falling
        // back to white when that is null.
        if( text != null ) {
            style = "font-family: Verdana, Arial, Helvetica, 'MS PGothic', Tahoma; " + 
                "font-size:11px;font-weight:bold;";
            if (type == TAB_MOVE)
            {
                style += "color:#555555;";
            }
            else
            {
            	if (invisibleColor != null)
            	{
	                style += "color:" + invisibleColor + ";";
            	}
            	else
            	{
	                style += "color:#ffffff;";
            	}
            }
            writer.startElement(HTML.SPAN_ELEM, component);
		    writer.writeAttribute(HTML.STYLE_ATTR, style, null);
            // writeText escapes the text before it is written into the page.
            writer.writeText(text, "value");
            writer.endElement(HTML.SPAN_ELEM);
        }
        writer.endElement(HTML.TD_ELEM);
        
        //RIGHT SIDE
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Right edge image, chosen by the same rule as the left edge.
        writer.startElement(HTML.TD_ELEM, component);
		writer.writeAttribute(HTML.STYLE_ATTR, "cursor:default;padding:0px;", null);
        writer.startElement(HTML.IMG_ELEM, component);

        if (type == TAB_MOVE)
        {
     		writer.writeAttribute(HTML.SRC_ATTR, "../images/tab/tab_right_side_moving.png", null);
        }
        else if (type == TAB_ACTIVE)
        {
     		writer.writeAttribute(HTML.SRC_ATTR, "../images/tab/tab_right_side_invisible.png", null);
        }
        else
        {
     		writer.writeAttribute(HTML.SRC_ATTR, "../images/tab/tab_right_side_invisible.png", null);
        }
        writer.endElement(HTML.IMG_ELEM);
        writer.endElement(HTML.TD_ELEM);
        
        writer.endElement(HTML.TR_ELEM);
        writer.endElement(HTML.TABLE_ELEM);
    }
    
    /**
     * Writes the content cell spanning the header row; with three visible tabs the colspan is 7.
     */
    protected void writeTabCell( ResponseWriter writer, FacesContext context, UITabbedPane tabbedPane, 
                                 int tabCount, int selectedIndex ) throws IOException {
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement(HTML.TD_ELEM, tabbedPane);
        writer.writeAttribute(HTML.COLSPAN_ATTR, Integer.toString(tabCount+4), null);
        writer.writeAttribute(HTML.HEIGHT_ATTR, "100%", null);
        
        // write the tabContentStyle, styleClass or the default style
        String styleClass=tabbedPane.getTabContentStyleClass();
        // With a style class, the pane style plus fixed height and border is used; otherwise
        // TAB_CELL_STYLE plus the pane's background colour, its style and height:100%.
        if( styleClass != null ) {
            writer.writeAttribute(HTML.CLASS_ATTR, styleClass, null);
            String style=tabbedPane.getStyle();
            if( style != null ) {
                writer.writeAttribute("style", style + "height:100%;border:none;", null);
            }
            else
            {
            	writer.writeAttribute("style", "height:100%;border:none;", null);
            }
        } else {
            String style=TAB_CELL_STYLE + "background-color:"+tabbedPane.getBgcolor()+";";
            if( tabbedPane.getStyle() != null ) {
                style += tabbedPane.getStyle();
            }
            style += "height:100%";
            writer.writeAttribute(HTML.STYLE_ATTR, style, null);
        }

        HtmlRendererUtils.writePrettyLineSeparator(context);

        // render the selected tab and all children that are not UITab components
        int tabIdx = 0;
        List children=tabbedPane.getChildren();
        int len = children.size();
        for(int i=0; i<len; i++) 
        {
        	// Unwrapped the same way as in decode and encodeBegin so nested tabs are counted
        	// alike.
        	UIComponent child =getUIComponent((UIComponent)children.get(i));
			// Only rendered UITab children advance tabIdx, as in the header loop. Non-tab children
			// are rendered on every request, whichever tab is selected.
			if (child instanceof UITab)
			{
	            if( child.isRendered() )
	            {
	            // Only the tab whose rendered-tab index equals selectedIndex has its content
	            // written; an index matching no tab shows no tab content.
	            if( tabIdx == selectedIndex ) 
	            {
	                // render the selected tab contents
	                RendererUtils.renderChild(context, child);
	            }
	            tabIdx ++;
	            }
			} 
			else
	        {
             	// Non-tab children are written on every render, whichever tab is selected.
             	RendererUtils.renderChild(context, child);
	        }
	    }


        writer.endElement(HTML.TD_ELEM);
    }

    protected void writeSpinCtrl(ResponseWriter writer, FacesContext context, 
        UIComponent component, UITabbedPane tabbedPane) throws IOException 
   	{
    	// The tooltip comes from spinLTT and is cast to String, so a non-String attribute throws
    	// ClassCastException.
    	String tt = null;
        String id = tabbedPane.getClientId(context) + "_SPINL";
        if (component.getAttributes().get("spinLTT") == null)
	    {
	    	tt = null;
	    }
    	else
    	{
    		tt = (String)component.getAttributes().get("spinLTT");
	    }
    	// The left button uses the pre images from the pane's image location and calls the page's
    	// onClickSpinL function.
    	writeSpinButton(writer, context, component, id, getImageSrc(context, tabbedPane.getImageLocation(), "pre.png"), 
    		getImageSrc(context, tabbedPane.getImageLocation(), "pre_highlight.png"), 
    		getImageSrc(context, tabbedPane.getImageLocation(), "pre_press.png"), tt,
    		"position:absolute;top:15px;left:1px;visibility:hidden;display:none;padding:0px;margin:0px;", "onClickSpinL();");
        
        // Right button, built the same way from spinRTT and the next images.
        id = tabbedPane.getClientId(context) + "_SPINR";
        if (component.getAttributes().get("spinRTT") == null)
	    {
	    	tt = null;
	    }
    	else
    	{
    		tt = (String)component.getAttributes().get("spinRTT");
	    }
    	writeSpinButton(writer, context, component, id, getImageSrc(context, tabbedPane.getImageLocation(), "next.png"), 
    		getImageSrc(context, tabbedPane.getImageLocation(), "next_highlight.png"), 
    		getImageSrc(context, tabbedPane.getImageLocation(), "next_press.png"), tt,
    		"position:absolute;top:15px;right:1px;visibility:hidden;display:none;padding:0px;margin:0px;", "onClickSpinR();");
    	    }
    
    /**
     * Constructs the URL to the image
     */
    private String getImageSrc(FacesContext context, String path, String imageName) 
    {
    	// Joins the folder and file name with a slash, so img and pre.png give img/pre.png; a null
    	// or empty folder gives just the file name.
    	if (path == null || path.length() == 0)
    	{
        	return imageName;
    	}
    	else
    	{
        	return path + "/" + imageName;
    	}

    }
    
    private void writeSpinButton(ResponseWriter writer, FacesContext context, 
        UIComponent component, String id, String imageSrc, String imageSrcH, String imageSrcP, String tt, String style, String onclick) 
        	throws IOException
    {
    	
        HtmlRendererUtils.writePrettyLineSeparator(context);

        writer.startElement(HTML.INPUT_ELEM, component);
        
        // An image input submits its name with .x and .y appended, which is what decode checks
        // for.
        writer.writeAttribute(HTML.TYPE_ATTR, "image", null);
        writer.writeAttribute(HTML.ID_ATTR, id, null);
        writer.writeAttribute(HTML.NAME_ATTR, id, null);
        writer.writeAttribute(HTML.VALUE_ATTR, id, null);

        writer.writeAttribute(HTML.STYLE_ATTR, style, null);
        
        writer.writeAttribute(HTML.SRC_ATTR, imageSrc, null);
        // Clicking does nothing and returns false while the current src contains disabled at a
        // position after the first character; otherwise it runs the given handler.
        writer.writeAttribute(HTML.ONCLICK_ATTR, "if(src.indexOf('disabled')>0){return false;}else{" + onclick + "}", null);
        // The mouse handlers swap between the normal, highlight and pressed images, but leave a
        // disabled image in place.
        writer.writeAttribute(HTML.ONMOUSEOVER_ATTR, "if(src.indexOf('disabled')<=0){src='" + imageSrcH + "';}", null);
        writer.writeAttribute(HTML.ONMOUSEOUT_ATTR, "if(src.indexOf('disabled')<=0){src='" + imageSrc + "';}", null);
        writer.writeAttribute(HTML.ONMOUSEDOWN_ATTR, "if(src.indexOf('disabled')<=0){src='" + imageSrcP + "';}", null);
        writer.writeAttribute(HTML.ONMOUSEUP_ATTR, "if(src.indexOf('disabled')<=0){src='" + imageSrc + "';}", null);
        
        if (tt != null)
        {
            // The tooltip is written only when one was given.
            writer.writeAttribute("title", tt, null);
        }
        writer.endElement("input"); 
    }    
    
	// for forms and naming containers, descends and returns the last nested child
	private UIComponent getUIComponent(UIComponent component)
	{
	    // Descends into a form or naming container; each child overwrites the result, so the
	    // returned component is the last child's own unwrapped result. A form holding tabs A and B
	    // returns B, and an empty container returns itself.
	    if (component instanceof UIForm || component instanceof UINamingContainer) 
	    {
			List children=component.getChildren();
	        int len=children.size();
	        for(int i=0; i<len; i++) 
		    {
	        	component =getUIComponent((UIComponent)children.get(i));
	        }
	    }
	    return component;
	}

    /**
     * Write the end of our form 
     * 
     * @param writer
     * @throws IOException
     */
    protected void writeFormEnd( ResponseWriter writer, FacesContext context ) 
    	throws IOException {
        // writeState is called before the form is closed so the view state it writes falls inside
        // the form.
        ViewHandler viewHandler = context.getApplication().getViewHandler();
        viewHandler.writeState(context);

        writer.endElement(HTML.FORM_ELEM);
    }
    
    /**
     * Put Javascript into the page, once per page (per request)
     *
     * @param context
     * @param component
     * @throws IOException
     */
    private void encodeJavascript(FacesContext context, UIComponent component) throws IOException {
        // is the javascript for this component already written?
        if( context.getExternalContext().getRequestMap().containsKey(JAVASCRIPT_ENCODED) ) {
            // yes - no need to write javascript
            return;
        }
        // Written once per request, so the allowReorderTab value of the first pane rendered
        // decides the call for all panes on the page.
        ResponseWriter writer = context.getResponseWriter();
		writeScriptStart(writer, null);

        Object allowReorderTab = component.getAttributes().get("allowReorderTab");
        // Only the value false, in any letter case, turns reordering off; a missing or any other
        // value calls onInitTab with no argument.
        if (allowReorderTab != null && allowReorderTab.toString().equalsIgnoreCase("false"))
        {
        	writer.write("onInitTab(false);\n");        	
        }
        else
        {
        	writer.write("onInitTab();\n");        	
        }
        
        writeScriptEnd(writer);
        
        // mark the fact the javascript has been written		
        context.getExternalContext().getRequestMap().put(JAVASCRIPT_ENCODED, Boolean.TRUE);
    }

     /**
     * Writes the beginning of a javascript link
     * @param writer
     * @throws IOException
     */
    private void writeScriptStart( ResponseWriter writer, String javascriptLocation) throws IOException {
        writer.write("\n");
        // The callers pass no location, so the script is inline and gets no src attribute.
        writer.startElement("script", null);
        writer.writeAttribute("type", "text/javascript", null);
        if( javascriptLocation != null ) {
            writer.writeAttribute("src", javascriptLocation+"/listview.js", null);
        }
        writer.write("\n");
    }

    /**
     * Writes the end of a javascript link
     * @param writer
     * @throws IOException
     */
    private void writeScriptEnd( ResponseWriter writer ) throws IOException {
        writer.endElement("script");
        writer.write("\n");

    }
    
    protected boolean isDisabled(FacesContext context, UIComponent component) 
    {
        // A tab counts as disabled exactly when UserRoleUtils does not enable it for the current
        // user's role.
        return ! UserRoleUtils.isEnabledOnUserRole(component);
    }

	/**
	 * Reads the start-index and selected-index fields into the pane; a missing field leaves that
	 * value unchanged, while an empty one, as encodeBegin writes for an unset start index, makes
	 * parseInt throw NumberFormatException.
	 */
	private void setStartTabParams(FacesContext context, UIComponent component, UITabbedPane tabbedPane)
	{
		Map requestParams = context.getExternalContext().getRequestParameterMap();
		String hiddenId = component.getClientId(context) + TABSTART_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			int startTabIdx = Integer.parseInt(requestParams.get(hiddenId).toString());
			tabbedPane.setStartIndex(startTabIdx);
		}
		else
	    {
			System.out.println("requestParams.get(" + hiddenId + ") = null");
	    }

		hiddenId = component.getClientId(context) + TABIDX_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			int curTabIdx = Integer.parseInt(requestParams.get(hiddenId).toString());
			tabbedPane.setSelectedIndex(curTabIdx);
		}
		else
	    {
			System.out.println("requestParams.get(" + hiddenId + ") = null");
	    }

	}

	/**
	 * Reads only the selected-index field into the pane; a missing field leaves the index
	 * unchanged.
	 */
	private void setSelTabParams(FacesContext context, UIComponent component, UITabbedPane tabbedPane)
	{
		Map requestParams = context.getExternalContext().getRequestParameterMap();
		String hiddenId = component.getClientId(context) + TABIDX_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			int curTabIdx = Integer.parseInt(requestParams.get(hiddenId).toString());
			tabbedPane.setSelectedIndex(curTabIdx);
		}
		else
	    {
			System.out.println("requestParams.get(" + hiddenId + ") = null");
	    }

	}

	/**
	 * Handles a submitted tab order of two comma-separated indexes; for 1,3 it stores 1,3 as the
	 * tab order, selects tab 3 and queues an event from 3 to 3. Any other number of parts leaves
	 * the pane untouched.
	 */
	private void setReorderTabParams(FacesContext context, UIComponent component, UITabbedPane tabbedPane)
	{
		// For reorder tab
		Map requestParams = context.getExternalContext().getRequestParameterMap();
		String hiddenId = component.getClientId(context) + TABORDER_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			String[] newOrders = requestParams.get(hiddenId).toString().split(",");
			if (newOrders.length == 2)
			{
				tabbedPane.setTabOrder(new StringBuffer().append(newOrders[0]).append(",").append(newOrders[1]).toString());
				tabbedPane.setSelectedIndex(Integer.parseInt(newOrders[1]));
				
				setSelTabParams(context, component, tabbedPane, Integer.parseInt(newOrders[1]));
				
				tabbedPane.queueEvent(new TabChangeEvent(tabbedPane, Integer.parseInt(newOrders[1]), Integer.parseInt(newOrders[1])));
			}
			else
			{
		    	System.out.println("end not reorder tab");					
			}
		}
		else
	    {
			System.out.println("requestParams.get(" + hiddenId + ") = null");
	    }
    }

	/**
	 * Sets the given index, not the field's value, and only when the selected-index field was
	 * submitted at all.
	 */
	private void setSelTabParams(FacesContext context, UIComponent component, UITabbedPane tabbedPane, int index)
	{
		Map requestParams = context.getExternalContext().getRequestParameterMap();
		String hiddenId = component.getClientId(context) + TABIDX_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			int curTabIdx = index;
			tabbedPane.setSelectedIndex(curTabIdx);
		}
		else
	    {
			System.out.println("requestParams.get(" + hiddenId + ") = null");
	    }

	}
}
