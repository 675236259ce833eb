/*
 * Writes two arrow buttons stacked in a two-row, one-column HTML table, with the first button
 * above the second. Each button renders itself through its own writeToHtml with the pair's
 * disabled flag and onchange, so both share the same enable state and change handling. The pair
 * has no id or script ids of its own, and both getters return null.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public class ButtonPair implements ICustomControl
{
  private AbstractButton button1;

  private AbstractButton button2;

  public ButtonPair(AbstractButton button1, AbstractButton button2)
  {
    this.button1 = button1;
    this.button2 = button2;
  }

  public void writeToHtml(FacesContext context, UIComponent component, Integer size, Boolean disabled, Boolean readOnly, Boolean sort, String onchange, String styleClass) throws IOException
  {
    ResponseWriter writer = context.getResponseWriter();
    // table start
    HtmlRendererUtils.writePrettyLineSeparator(context);
    // The style class goes on the table; it is also passed to each button, which does not read it.
    writer.startElement("table", component);
    if (styleClass != null) {
      writer.writeAttribute("class", styleClass, null);
    }

    // tr1 start
    HtmlRendererUtils.writePrettyLineSeparator(context);
    writer.startElement("tr", component);

    //td1
    HtmlRendererUtils.writePrettyLineSeparator(context);
    writer.startElement("td", component);

    // size, readOnly and sort are passed as null because AbstractButton does not read them;
    // disabled is unboxed by the button and must not be null.
    button1.writeToHtml(context, component, null, disabled, null, null, onchange, styleClass );

    writer.endElement("td");
    // tr1 end
    writer.endElement("tr");

    // tr2 start
    HtmlRendererUtils.writePrettyLineSeparator(context);
    writer.startElement("tr", component);

    // td2
    HtmlRendererUtils.writePrettyLineSeparator(context);
    writer.startElement("td", component);

    button2.writeToHtml(context, component, null, disabled, null, null, onchange, styleClass );

    writer.endElement("td");
    // tr2 end
    writer.endElement("tr");

    // table end
    writer.endElement("table");
  }

  /**
   * @see com.galmerio.netadmin.util.ui.customcontrol.ICustomControl#getJavaScriptCustomIds()
   */
  public String getJavaScriptCustomIds()
  {
    return null;
  }

  /**
   * @see com.galmerio.netadmin.util.ui.customcontrol.ICustomControl#getId()
   */
  public String getId()
  {
    return null;
  }
}
