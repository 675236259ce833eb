/*
 * Renders a UIData whose row data are ToolItem objects as a one-row HTML table that acts as a
 * toolbar. encodeBegin writes the table tag with optional pass-through attributes and works out
 * the visible window of rows from first, rows and rowCount. It then walks that window and sends
 * each item, by its type string compared without regard to case, to one of the private write
 * methods, each of which emits one td cell. Fixed left and right edge images frame the row.
 * encodeChildren writes nothing, so all row output comes from encodeBegin, and decode and
 * encodeEnd hand off to the MyFaces table renderer base.
 */
package com.galmerio.netadmin.util.ui.toolbar;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;
import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;

/**
 * Extends the MyFaces HTML table renderer base so it can reuse the base's decode,
 * beforeRow/afterRow hooks and encodeEnd while writing the opening table and its single row
 * itself.
 */
public class ToolbarRenderer extends HtmlTableRendererBase {
    private static Logger log = Logger.getLogger(ToolbarRenderer.class);
    public void decode(FacesContext context, UIComponent component) {
        super.decode(context, component);
    }
    /**
     * Writes the table start and the complete toolbar row in one pass; the per-item cells are only
     * ever produced here.
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        // Rejects a component that is not a UIData before the cast on the following lines.
        RendererUtils.checkParamValidity(context, component, UIData.class);
        ResponseWriter writer = context.getResponseWriter();
        UIData uiData = (UIData) component;
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("table", component);
        writer.writeAttribute("id", component.getClientId(context), null);
        // Each optional attribute is copied only when it is set on the component, so an absent key
        // produces no HTML attribute; styleClass is written out as the HTML class attribute.
        if (component.getAttributes().get("cellpadding") != null)
            writer.writeAttribute("cellpadding",
                    component.getAttributes().get("cellpadding"), null);
        if (component.getAttributes().get("cellspacing") != null)
            writer.writeAttribute("cellspacing",
                    component.getAttributes().get("cellspacing"), null);
        if (component.getAttributes().get("border") != null)
            writer.writeAttribute("border", component.getAttributes().get("border"), null);
        if (component.getAttributes().get("styleClass") != null)
            writer.writeAttribute("class",
                    component.getAttributes().get("styleClass").toString(), null);
        if (component.getAttributes().get("style") != null)
            writer.writeAttribute("style",
                    component.getAttributes().get("style").toString(), null);
        // Unlike the other attributes, align always appears and falls back to left when it is not
        // set.
        if (component.getAttributes().get("align") != null)
            writer.writeAttribute("align", 
                    component.getAttributes().get("align").toString(), null);
        else
            writer.writeAttribute("align", "left", null);
        if (component.getAttributes().get("width") != null)
            writer.writeAttribute("width", component.getAttributes().get("width"), null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        int first = uiData.getFirst();
        int rows = uiData.getRows();
        int rowCount = uiData.getRowCount();
        // A rows value of zero or less means show everything from first onward; for example
        // first=2, rows=0 and rowCount=10 gives rows=8 and last=10.
        if (rows <= 0) {
            rows = rowCount - first;
        }
        int last = first + rows;
        // Clamps the window to the data; for example first=2, rows=20 and rowCount=10 gives
        // last=22, cut back to 10. If rowCount is -1 (unknown), last becomes -1 or less and the
        // loop below renders no items.
        if (last > rowCount) {
            last = rowCount;
        }
        // Called once around the single tr rather than per item, because every item becomes a cell
        // of the same row.
        beforeRow(context, uiData);
        writer.startElement("tr", uiData);
        writer.writeAttribute("align", "left", null);
        writer.writeAttribute("valign", "top", null);
        writer.writeAttribute("style", "padding:0px;margin:0px;", null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Left edge cell: a 4px-wide, 40px-tall image with a page-relative path, resolved against
        // the URL of the page being rendered.
        writer.startElement("td", component);
        writer.writeAttribute("style", "padding: 0; margin: 0; width: 4px;", null);
        writer.startElement("img", component);
        writer.writeAttribute("src", "../images/iconbar/toolbar_gray_left.png", null);
        writer.writeAttribute("style", "padding: 0; margin: 0; border: none; width: 4px; height: 40px;", null);
        writer.endElement("img");
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
        for (int i = first; i < last; i++) {
            // Setting the row index first is what makes isRowAvailable and getRowData refer to
            // item i.
            uiData.setRowIndex(i);
            // Rendering stops at the first unavailable row in the window and returns before the
            // right edge cell, the end of the row and afterRow are written.
            if (!uiData.isRowAvailable()) {
                System.err.println("Row is not available. Rowindex = " + i);
                return;
            }
            // Row data must be a ToolItem with a non-null type, or the cast or the comparisons
            // below throw.
            ToolItem tool = (ToolItem)uiData.getRowData();
            // SEPARATOR and SPACE produce layout cells; the remaining types produce controls, and
            // any unrecognised type is drawn as a button, exactly like BUTTON.
            if (tool.getType().equalsIgnoreCase("SEPARATOR")) 
                writeSeparator(writer, context, component, tool);
            else if (tool.getType().equalsIgnoreCase("SPACE")) 
                writeEmptyCell(writer, context, component, tool);
            else {
                if (tool.getType().equalsIgnoreCase("EDIT")) 
                    writeEditbox(writer, context, component, tool);
                else if (tool.getType().equalsIgnoreCase("COMBO")) 
                    writeCombobox(writer, context, component, tool);
                else if (tool.getType().equalsIgnoreCase("TEXT")) 
                    writeText(writer, context, component, tool);
                else if (tool.getType().equalsIgnoreCase("MENU")) {
                    writeMenuButton(writer, context, component, tool);
                }
                else if (tool.getType().equalsIgnoreCase("BUTTON")) {
                    writeButton(writer, context, component, tool);
                }
                else if (tool.getType().equalsIgnoreCase("LINK")) 
                    writeLink(writer, context, component, tool);
                else
                    writeButton(writer, context, component, tool);
            }
        }
        // Right edge cell, mirroring the left one, written after the last item.
        writer.startElement("td", component);
        writer.writeAttribute("style", "padding: 0; margin: 0; width: 4px;", null);
        writer.startElement("img", component);
        writer.writeAttribute("src", "../images/iconbar/toolbar_gray_right.png", null);
        writer.writeAttribute("style", "padding: 0; margin: 0; border: none; width: 4px; height: 40px;", null);
        writer.endElement("img");
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.endElement("tr");
        HtmlRendererUtils.writePrettyLineSeparator(context);
        afterRow(context, uiData);
    }

    /**
     * Spacer cell with class toolSpace and width 100% as defaults, so a SPACE item without a width
     * stretches and pushes later items to the far side. The id is group and id joined by an
     * underscore, for example group main and id GAP give main_GAP, and a hidden item also gets
     * display:none so it takes no room.
     */
    private void writeEmptyCell(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "toolSpace", null);
        if (tool != null) {
            writer.writeAttribute("id", tool.getGroup() + "_" + tool.getId(), null);
            if (tool.isShow())
                writer.writeAttribute("style", "visibility:visible;", null);
            else
                writer.writeAttribute("style", "visibility:hidden; display:none;", null);
        }
        if (tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        else
            writer.writeAttribute("width", "100%", null);
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }
    
    /**
     * Divider cell with class toolDivider that holds an image taken from the item's icon and
     * styled by its separator style. Here the group_id id goes on the image, not on the cell.
     */
    private void writeSeparator(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool != null && tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        if (tool != null) {
            String style = "";
            if (tool.isShow())
                writer.writeAttribute("style", style + "visibility:visible;display:;", null);
            else
                writer.writeAttribute("style", style + "visibility:hidden;display:none;", null);
        }
        writer.writeAttribute("class", "toolDivider", null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("img", component);
        writer.writeAttribute("id", tool.getGroup() + "_" + tool.getId(), null);
        writer.writeAttribute("src", tool.getIcon(), null);
        writer.writeAttribute("style", tool.getSepStyle(), null);
        writer.endElement("img");
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }

    /**
     * Combo cell holding a select whose id and name are the item's enabled id, so a submitted
     * choice is posted under that name. Visibility is set on both the cell and the select, and a
     * disabled item gets the disabled attribute, which under HTML keeps the field out of the form
     * submission.
     */
    private void writeCombobox(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "toolCombo", null);
        String w = "";
        if (tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        String style = "";
        if (tool.isShow()) {
            style = style +"visibility:visible;";
        } else {
            style = style +"visibility:hidden;display:none;";
        }
        if (style.length() > 0) 
            writer.writeAttribute("style", style, null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("select", component);
        writer.writeAttribute("id", tool.getEnabledId(), null);
        writer.writeAttribute("name", tool.getEnabledId(), null);
        writer.writeAttribute("class", tool.getStyleClass(), null);
        if (tool.isShow())
            writer.writeAttribute("style", "visibility:visible;", null);
        else
            writer.writeAttribute("style", "visibility:hidden;display:none;", null);
        if (!tool.isEnabled())
            writer.writeAttribute("disabled", "DISABLED", null);
        // onComboChange is a page script function that receives the select element itself.
        writer.writeAttribute("onchange", "onComboChange(this)", null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        // Each entry of getOptionsArr must be a SelectItem. An option is marked selected when the
        // item's value equals the toString of the option's value, for example value "2" matches a
        // SelectItem whose value is Integer 2. A null or empty value marks none, which leaves the
        // browser showing the first option.
        String v =  tool.getValue();
        for (int i = 0; i < tool.getOptionsArr().size(); i++) {
            SelectItem selItem = (SelectItem)tool.getOptionsArr().get(i);
            writer.startElement("option", component);
            writer.writeAttribute("value", selItem.getValue(), null);
            if (v!= null && v.length() > 0 && v.equals(selItem.getValue().toString())) {
                writer.writeAttribute("selected", "true", null);
            }
            writer.startElement("span", component);
            writer.writeAttribute("class",  tool.getStyleClass(), null);
            // writeText escapes the label, so markup in a label is shown as text.
            writer.writeText(selItem.getLabel(), "value");
            writer.endElement("span");
            HtmlRendererUtils.writePrettyLineSeparator(context);
        }
        writer.endElement("select");
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }
    
    /**
     * Edit cell holding a text input named and identified by the enabled id, limited by the item's
     * maxLength. Its value is always written empty, so each render starts with a blank box.
     */
    private void writeEditbox(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "toolEdit", null);
        String w = "";
        if (tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        String style = "";
        if (tool.isShow()) {
            style = style +"visibility:visible;";
        } else {
            style = style +"visibility:hidden;display:none;";
        }
        if (style.length() > 0) 
            writer.writeAttribute("style", style, null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("input", component);
        writer.writeAttribute("type", "text", null);
        writer.writeAttribute("id", tool.getEnabledId(), null);
        writer.writeAttribute("name", tool.getEnabledId(), null);
        writer.writeAttribute("maxlength", tool.getMaxLength(), null);
        writer.writeAttribute("value", "", null);
        writer.writeAttribute("class",  tool.getStyleClass(), null);
        if (tool.isShow())
            writer.writeAttribute("style", "visibility:visible;", null);
        else
            writer.writeAttribute("style", "visibility:hidden;display:none;", null);
        if (!tool.isEnabled())
            writer.writeAttribute("disabled", "DISABLED", null);
        // The handler returns onInput's result, and a false return stops the browser from
        // accepting that key press.
        writer.writeAttribute("onkeypress", "return onInput(this, event)", null);
        writer.endElement("input");

        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }

    /**
     * Text cell showing the item's name in a span identified by the enabled id.
     */
    private void writeText(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "toolText", null);
        String w = "";
        if (tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        String style = "";
        if (tool.isShow()) {
            style = style +"visibility:visible;";
        } else {
            style = style +"visibility:hidden;display:none;";
        }
        if (style.length() > 0) 
            writer.writeAttribute("style", style, null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("span", component);
        writer.writeAttribute("id", tool.getEnabledId(), null);
        writer.writeAttribute("name", tool.getEnabledId(), null);
        // An enabled item uses its enable style. A disabled one gets grey text followed by its
        // disable style, and because the later CSS declaration wins, the disable style can
        // override that grey.
        if (tool.isEnabled())
            writer.writeAttribute("style", tool.getEnableStyle(), null);
        else {
            writer.writeAttribute("class", "toolDisabled", null);
            writer.writeAttribute("style", "color:#777777;" + tool.getDisableStyle(), null);
        }
        writer.writeAttribute("class", tool.getStyleClass(), null);
        writer.writeText(tool.getName(), "value");
        writer.endElement("span");
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }

    /**
     * Link cell built like a button: an enabled image plus a disabled image with separate ids and
     * styles, so page script can show one or the other. Its mouse-up handler first resets the
     * hover state and then runs the item's link script.
     */
    private void writeLink(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "tool", null);
        String style = "";
        if (tool.isShow()) 
            style = style +"visibility:visible;";
        else
            style = style +"visibility:hidden;display:none;";
        writer.writeAttribute("style", style, null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        String iconH = tool.getIcon();
        String iconP = tool.getIcon();
        // Derives icon variants by inserting a suffix before the last dot, for example save.png
        // becomes save_highlight.png and save_press.png. If there is no dot, or the only dot is at
        // index 0, the icon is used unchanged.
        int n = iconH.lastIndexOf(".");
        if (n > 0) {
            iconH = iconH.substring(0, n) + "_highlight" + iconH.substring(n);
            iconP = iconP.substring(0, n) + "_press" + iconP.substring(n);
        }
        writer.startElement("img", component);
        writer.writeAttribute("id", tool.getEnabledId(), null);
        writer.writeAttribute("style", tool.getEnableStyle(), null);
        writer.writeAttribute("src", tool.getIcon(),  null);
        writer.writeAttribute("alt", tool.getName(), null);
        writer.writeAttribute("title", tool.getName(), null);
        // Items whose id contains DROP_DOWN get no toolImage class on the enabled image.
        if (tool.getId().indexOf("DROP_DOWN") < 0)
            writer.writeAttribute("class", "toolImage", null);
        // Builds the handler as onMouseOutTool('<enabledId>'); with the item's link script
        // appended after it.
        writer.writeAttribute("onmouseup", "onMouseOutTool('" + 
                tool.getEnabledId() + "');" +
                tool.getLink(), null);
        writer.writeAttribute("onclick", tool.getOnclick(), null);
        writer.writeAttribute("onmouseover", "onMouseOverTool('" + 
                tool.getEnabledId() + "');", null);
        writer.writeAttribute("onmouseout", "onMouseOutTool('" + 
                tool.getEnabledId() + "');", null);
        writer.writeAttribute("onmousemove", "return false;", null);
        writer.endElement("img");
        writer.startElement("img", component);
        // The disabled image uses the same suffix rule, for example save.png becomes
        // save_disabled.png.
        String iconD = tool.getIcon();
        n = iconD.lastIndexOf(".");
        if (n > 0) 
            iconD = iconD.substring(0, n) + "_disabled" + iconD.substring(n);
        writer.writeAttribute("src", iconD, null);
        writer.writeAttribute("id", tool.getDisabledId(), null);
        writer.writeAttribute("alt", tool.getName(), null);
        writer.writeAttribute("title", tool.getName(), null);
        writer.writeAttribute("class", "toolImage", null);
        writer.writeAttribute("style", tool.getDisableStyle(), null);
        writer.writeAttribute("onmousemove", "return false;", null);
        writer.endElement("img");
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }

    /**
     * Default control cell, used for BUTTON and for any unrecognised type: an enabled image with
     * hover handlers and a disabled twin image, each carrying its own id and style.
     */
    private void writeButton(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "tool", null);
        String w = "";
        if (tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        String style = "";
        if (tool.getId().indexOf("DROP_DOWN") >= 0)
            style = "";
        else if (tool.getId().indexOf("PAGER") >= 0)
            style = "";
        else
            style = "";
        // Visibility is the only part of the cell style; a hidden item also gets display:none so
        // it leaves no gap.
        if (tool.isShow()) 
            style = style +"visibility:visible;";
        else
            style = style +"visibility:hidden;display:none;";
        if (style.length() > 0) 
            writer.writeAttribute("style", style, null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        String iconH = tool.getIcon();
        String iconP = tool.getIcon();
        int n = iconH.lastIndexOf(".");
        if (n > 0) {
            iconH = iconH.substring(0, n) + "_highlight" + iconH.substring(n);
            iconP = iconP.substring(0, n) + "_press" + iconP.substring(n);
        }
        writer.startElement("img", component);
        writer.writeAttribute("id", tool.getEnabledId(), null);
        writer.writeAttribute("style", tool.getEnableStyle(), null);
        writer.writeAttribute("src", tool.getIcon(),  null);
        writer.writeAttribute("alt", tool.getName(), null);
        writer.writeAttribute("title", tool.getName(), null);
        if (tool.getId().indexOf("DROP_DOWN") < 0)
            writer.writeAttribute("class", "toolImage", null);
        writer.writeAttribute("onclick", tool.getOnclick(), null);
        writer.writeAttribute("onmouseover", "onMouseOverTool('" + 
                tool.getEnabledId() + "');", null);
        writer.writeAttribute("onmouseout", "onMouseOutTool('" + 
                tool.getEnabledId() + "');", null);
        // For ids containing PAGER, pressing swaps the image to the _press variant and releasing
        // restores the plain icon, for example next.png becomes next_press.png while the button is
        // held.
        if (tool.getId().indexOf("PAGER") >= 0) {
            writer.writeAttribute("onmousedown", "this.src='" + 
                iconP + "';", null);
            writer.writeAttribute("onmouseup", "this.src='" + 
                tool.getIcon() + "';", null);
        }
        // Returning false from mousemove cancels the browser's default action for that event on
        // the image.
        writer.writeAttribute("onmousemove", "return false;", null);
        writer.endElement("img");
        writer.startElement("img", component);
        String iconD = tool.getIcon();
        n = iconD.lastIndexOf(".");
        if (n > 0) 
            iconD = iconD.substring(0, n) + "_disabled" + iconD.substring(n);
        writer.writeAttribute("src", iconD, null);
        writer.writeAttribute("id", tool.getDisabledId(), null);
        writer.writeAttribute("alt", tool.getName(), null);
        writer.writeAttribute("title", tool.getName(), null);
        writer.writeAttribute("class", "toolImage", null);
        writer.writeAttribute("style", tool.getDisableStyle(), null);
        writer.writeAttribute("onmousemove", "return false;", null);
        writer.endElement("img");
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }

    /**
     * Menu button cell. An id containing DROP_DOWN forces the class toolDropDown whatever the
     * item's styleClass. Both images take the item's styleClass instead of toolImage, and mouse-up
     * only resets the hover state and runs no link script.
     */
    private void writeMenuButton(ResponseWriter writer, FacesContext context, 
            UIComponent component, ToolItem tool) throws IOException {
        writer.startElement("td", component);
        if (tool.getId().indexOf("DROP_DOWN") >= 0)
            writer.writeAttribute("class", "toolDropDown", null);
        else if (tool.getStyleClass().length() > 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        else 
            writer.writeAttribute("class", "tool", null);
        String w = "";
        if (tool.getWidth().length() > 0)
            writer.writeAttribute("width", tool.getWidth(), null);
        String style = "";
        if (tool.isShow()) 
            style = style +"visibility:visible;";
        else
            style = style +"visibility:hidden;display:none;";
        if (style.length() > 0) 
            writer.writeAttribute("style", style, null);
        HtmlRendererUtils.writePrettyLineSeparator(context);
        String iconH = tool.getIcon();
        String iconP = tool.getIcon();
        int n = iconH.lastIndexOf(".");
        if (n > 0) {
            iconH = iconH.substring(0, n) + "_highlight" + iconH.substring(n);
            iconP = iconP.substring(0, n) + "_press" + iconP.substring(n);
        }
        writer.startElement("img", component);
        writer.writeAttribute("id", tool.getEnabledId(), null);
        writer.writeAttribute("style", tool.getEnableStyle(), null);
        writer.writeAttribute("src", tool.getIcon(),  null);
        writer.writeAttribute("alt", tool.getName(), null);
        writer.writeAttribute("title", tool.getName(), null);
        if (tool.getId().indexOf("DROP_DOWN") < 0)
            writer.writeAttribute("class", tool.getStyleClass(), null);
        writer.writeAttribute("onmouseup", "onMouseOutTool('" + 
                tool.getEnabledId() + "');", null);
        writer.writeAttribute("onclick", tool.getOnclick(), null);
        writer.writeAttribute("onmouseover", "onMouseOverTool('" + 
                tool.getEnabledId() + "');", null);
        writer.writeAttribute("onmouseout", "onMouseOutTool('" + 
                tool.getEnabledId() + "');", null);
        writer.writeAttribute("onmousemove", "return false;", null);
        writer.endElement("img");
        writer.startElement("img", component);
        String iconD = tool.getIcon();
        n = iconD.lastIndexOf(".");
        if (n > 0) 
            iconD = iconD.substring(0, n) + "_disabled" + iconD.substring(n);
        writer.writeAttribute("src", iconD, null);
        writer.writeAttribute("id", tool.getDisabledId(), null);
        writer.writeAttribute("alt", tool.getName(), null);
        writer.writeAttribute("title", tool.getName(), null);
        writer.writeAttribute("class", tool.getStyleClass(), null);
        writer.writeAttribute("style", tool.getDisableStyle(), null);
        writer.writeAttribute("onmousemove", "return false;", null);
        writer.endElement("img");
        writer.endElement("td");
        HtmlRendererUtils.writePrettyLineSeparator(context);
    }

	/**
	 * Left empty because encodeBegin already writes every item; child components of the table are
	 * not rendered by this renderer.
	 */
	public void encodeChildren(FacesContext facesContext, UIComponent component)
			throws IOException {
	}
    
    /**
     * Closing markup after the row is left to the MyFaces table renderer base.
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
      super.encodeEnd(context, component);
    }
}
