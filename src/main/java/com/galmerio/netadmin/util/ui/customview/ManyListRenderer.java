/*
 * Renders a two-list picker as one HTML table in a single pass. encodeBegin builds the list and
 * button helpers from the component's "id" and writes a script import plus a script variable
 * holding their ids. It then writes a title row through createTitleRow and a row of four cells:
 * left list, move buttons, right list, up/down buttons. The helpers and ids live in instance
 * fields that encodeBegin overwrites on each call, so they are only meaningful during that call.
 * encodeChildren and encodeEnd write nothing, since the table is already closed when encodeBegin
 * returns.
 */
package com.galmerio.netadmin.util.ui.customview;

import com.galmerio.netadmin.util.ui.customcontrol.AbstractButton;
import com.galmerio.netadmin.util.ui.customcontrol.AbstractList;
import com.galmerio.netadmin.util.ui.customcontrol.ButtonPair;
import com.galmerio.netadmin.util.ui.jsutil.JSWriter;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public class ManyListRenderer extends Renderer {

	/**
	 * Taken from the "id" attribute, not from getClientId, and used as the prefix for every
	 * generated list and button id.
	 */
	private String clientId;
	private AbstractList leftList;
	private AbstractList rightList;
	private AbstractButton upButton;
	private AbstractButton downButton;
	private AbstractButton leftButton;
	private AbstractButton rightButton;
	/**
	 * Name of the script variable, clientId followed by JS_CUSTOM_IDS; for id "roles" it is
	 * "rolesCustomViewIds". Every list and button is created with it.
	 */
	private String jsCustomIds;
	private static final String JS_CUSTOM_IDS = "CustomViewIds";
	
	public void decode(FacesContext context, UIComponent component) {
		
		super.decode(context, component);
	}
	
	/**
	 * Synchronized because it fills the shared instance fields and reads them back further down;
	 * two concurrent calls on one renderer instance therefore cannot mix each other's ids.
	 */
	public synchronized void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		
		clientId = (String)component.getAttributes().get("id");
		jsCustomIds = clientId + JS_CUSTOM_IDS;
		
		// Must follow the two assignments above, since both helpers build their ids from clientId
		// and jsCustomIds.
		initializeLists();
		initializeButtons();
		
		JSWriter jsWriter = new JSWriter(context, component);
		jsWriter.writeJavascriptImport("custview.js");
		// The six ids are passed positionally in the order left list, right list, up, down, left,
		// right, so reordering them changes which element the script treats as which.
		jsWriter.writeInJavascript("var " + jsCustomIds + "=  new initializeCustViewId(" +
				"'" + leftList.getId() + "', " +
				"'" + rightList.getId() + "', " + 
				"'" + upButton.getId() + "', " + 
				"'" + downButton.getId() + "', " + 
				"'" + leftButton.getId() + "', " + 
				"'" + rightButton.getId() + "');");
		
		//Write complete view
		ResponseWriter writer = context.getResponseWriter();
		
		//Write complete table
		HtmlRendererUtils.writePrettyLineSeparator(context);
	    writer.startElement("table", component);
	    writer.writeAttribute("cellpadding", "0", null);
	    writer.writeAttribute("cellspacing", "0", null);
	    if(component.getAttributes().get("styleTable") != null)
	    	writer.writeAttribute("class", component.getAttributes().get("styleTable"), null);
	    
	    // The title row is written first and has four cells, so its columns line up with the four
	    // cells of the list row below.
	    createTitleRow(context, component);
	    
	    // Throws ClassCastException unless the component is a UIManyList.
	    UIManyList listComp = (UIManyList) component;
	    
		// disabled greys out both lists and every button; the buttons are also greyed when
		// getSelectedValues is null or empty, which is what notSelected records.
		boolean disabled = listComp.isDisabled();
		System.out.println("In ManyListRenderer: Disabled: " + disabled);
		//Left list sort
		boolean leftSort = listComp.isLeftSort();
		//Right list sort
		boolean rightSort = listComp.isRightSort();
		//Buttons are disabled when no values are selected
		boolean notSelected = !((listComp.getSelectedValues() != null && listComp.getSelectedValues().length > 0));
		
		//Write complete row			
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("tr", component);
		writer.writeAttribute("width", "100%", null);
		
		//Calculate table width
	    int listBoxWidth = 40;
		// The defaults give 40 + 10 + 40 + 10 = 100 percent. With buttonsContainerSize b, each
		// list gets (100 - 2b) / 2 in integer division: b = 15 gives 35, b = 11 gives 39. The
		// attribute must be an Integer or the cast throws ClassCastException.
		int buttonsContainerWidth = 10;
		if(component.getAttributes().get("buttonsContainerSize") != null)
		{
			buttonsContainerWidth = ((Integer)component.getAttributes().get("buttonsContainerSize")).intValue();
			listBoxWidth = (100 - (buttonsContainerWidth * 2)) / 2;
		}
		
		//Write left list (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(listBoxWidth)).toString() + "%", null);
		
		String onchange = getOnchangeAttribute(component);
		String styleSelectBox = (String)component.getAttributes().get("styleSelectBox");
		String styleClass = (String)component.getAttributes().get("styleClass");
		// Visible rows per list: 14 unless the "size" attribute is an Integer above zero; zero or
		// a negative value keeps 14.
		int size = 14;
		if(component.getAttributes().get("size") != null && ((Integer)component.getAttributes().get("size")).intValue() > 0)
			size = ((Integer)component.getAttributes().get("size")).intValue();
		
		leftList.writeToHtml(context, component, size, disabled, listComp.isReadonly(), leftSort, onchange, styleSelectBox);		
		//End table cell
		writer.endElement("td");
		
		//Write buttons (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(buttonsContainerWidth)).toString() + "%", null);
		writer.writeAttribute("align", "center", null);
		
		// The pair takes rightButton first, then leftButton. The single | evaluates both booleans
		// and gives the same result as || here.
		ButtonPair leftButtons = new ButtonPair(rightButton, leftButton);
		leftButtons.writeToHtml(context, component, null, (disabled | notSelected), null, null, onchange, styleClass);
		//End table cell
		writer.endElement("td");
		
		//Write right list (table cell)
  		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(listBoxWidth)).toString() + "%", null);
		
		rightList.writeToHtml(context, component, size, disabled, listComp.isReadonly(), rightSort, onchange, styleSelectBox);		
		//End table cell
		writer.endElement("td");
		
		//Write buttons (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(buttonsContainerWidth)).toString() + "%", null);
		writer.writeAttribute("align", "center", null);
		
		//If the right list is sorted, hide the up/down buttons
		if(rightSort)
		{
			// When the right list is sorted, the up/down buttons are still written, only wrapped
			// in a div that hides them.
			writer.startElement("div", component);
			writer.writeAttribute("style", "display:none; visibility:hidden", null);
		}
			
		ButtonPair rightButtons = new ButtonPair(upButton, downButton);
		rightButtons.writeToHtml(context, component, null, (disabled | notSelected), null, null, onchange, styleClass);
		
		// Tests the same flag as the opening block, so the hidden div is closed before the cell
		// ends.
		if(rightSort)
			writer.endElement("div");
		
		//End table cell
		writer.endElement("td");
		
		//End table row
		writer.endElement("tr");
		
		//End table
		writer.endElement("table");
	}
	
	private void initializeLists() {
		
		// Index 0 yields the left list and 1 the right list; both receive clientId and
		// jsCustomIds.
		leftList = AbstractList.createList(clientId, jsCustomIds, 0);
		rightList = AbstractList.createList(clientId, jsCustomIds, 1);
	}
	
	private void initializeButtons() {
		
		// Indexes 0 to 3 give up, down, left and right; these fields feed both the script call and
		// the two ButtonPairs in encodeBegin.
		upButton = AbstractButton.createButton(clientId, jsCustomIds, 0);
		downButton = AbstractButton.createButton(clientId, jsCustomIds, 1);
		leftButton = AbstractButton.createButton(clientId, jsCustomIds, 2);
		rightButton = AbstractButton.createButton(clientId, jsCustomIds, 3);
	}
	
	/**
	 * Returns null when no "onchange" attribute is set, otherwise its toString form; encodeBegin
	 * passes the same value to both lists and both button pairs.
	 */
	private String getOnchangeAttribute(UIComponent component) {
		
		String onchange = null;
		Object obj = component.getAttributes().get("onchange");
		
		if(obj != null)
			onchange = obj.toString();
		
		return onchange;
	}
	
	/**
	 * Writes nothing; encodeBegin has already closed the table.
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {

	}
	
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {

	}
	
	/**
	 * Writes the header row with four cells matching the list row: left title, empty spacer, right
	 * title, empty spacer.
	 */
	private void createTitleRow(FacesContext context, UIComponent component) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		
		//Write title row (table row)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("tr", component);
		writer.writeAttribute("width", "100%", null);
		
		//Calculate table width
	    int listBoxWidth = 40;
		int buttonsContainerWidth = 10;
		// Same width formula as encodeBegin; the two must stay in step or the header and list
		// columns get different widths.
		if(component.getAttributes().get("buttonsContainerSize") != null)
		{
			buttonsContainerWidth = ((Integer)component.getAttributes().get("buttonsContainerSize")).intValue();
			listBoxWidth = (100 - (buttonsContainerWidth * 2)) / 2;
		}
		
		//Write title left list (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(listBoxWidth)).toString() + "%", null);
		
		// borderStyle, when set, becomes the class of both title cells but not of the spacers.
		if(component.getAttributes().get("borderStyle") != null)
			writer.writeAttribute("class", component.getAttributes().get("borderStyle"), null);
		
		// A title cell stays empty when its name attribute is absent. With titleTextStyle the text
		// is wrapped in a span of that class. write sends the text as given.
		if(component.getAttributes().get("leftListName") != null )
		{
			if(component.getAttributes().get("titleTextStyle") != null)
			{
				writer.startElement("span", component);
				writer.writeAttribute("class", component.getAttributes().get("titleTextStyle"), null);
				writer.write(component.getAttributes().get("leftListName").toString());
				writer.endElement("span");
			}
			else
				writer.write(component.getAttributes().get("leftListName").toString());
		}
		
		//End table cell
		writer.endElement("td");
		
		//Write space between titles (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(buttonsContainerWidth)).toString() + "%", null);
		//End table cell
		writer.endElement("td");
		
		//Write title right list (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(listBoxWidth)).toString() + "%", null);
		
		if(component.getAttributes().get("borderStyle") != null)
			writer.writeAttribute("class", component.getAttributes().get("borderStyle"), null);
		
		if(component.getAttributes().get("rightListName") != null)
		{
			if(component.getAttributes().get("titleTextStyle") != null)
			{
				writer.startElement("span", component);
				writer.writeAttribute("class", component.getAttributes().get("titleTextStyle"), null);
				writer.write(component.getAttributes().get("rightListName").toString());
				writer.endElement("span");
			}
			else
				writer.write(component.getAttributes().get("rightListName").toString());
		}
		
		//End table cell
		writer.endElement("td");
		
		//Write space between titles (table cell)
		HtmlRendererUtils.writePrettyLineSeparator(context);
		// This trailing spacer sits above the up/down button column.
		writer.startElement("td", component);
		writer.writeAttribute("width", (new Integer(buttonsContainerWidth)).toString() + "%", null);
		//End table cell
		writer.endElement("td");
				
		//End table row
		writer.endElement("tr");
	}
	
}
