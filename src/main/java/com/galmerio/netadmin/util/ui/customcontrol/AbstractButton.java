/*
 * Renders one arrow button of a JSF custom control as HTML. If the component has an imageLocation
 * attribute, the button is an img whose source is built from that attribute; if not, it is an
 * input of type button. Subclasses supply the id, image file name, text label and click script,
 * and createButton maps a type constant to the matching subclass. The click script calls page
 * JavaScript with the ids held in javaScriptCustomIds, and the mouse handlers swap the image by
 * element id.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public abstract class AbstractButton implements ICustomControl
{
  abstract public int getType();

  abstract public String getSrcFile(boolean disabled);

  abstract public String getButtonLabel();

  abstract public String getOnClick();

  /**
   * Each subclass puts this between the client id and the arrow name, so an UpButton with client
   * id "f:s" gets the id "f:sBArrowUp".
   */
  static final String ID_STUB_BUTTON = "B";

  /**
   * Written as the type attribute of the input fallback.
   */
  static final String type = "button";

  /*
   * button types
   */
  public static final int UP = 0;

  public static final int DOWN = 1;

  public static final int LEFT = 2;

  public static final int RIGHT = 3;

  private String javaScriptCustomIds;

  public AbstractButton(String jsIds)
  {
    this.javaScriptCustomIds = jsIds;
  }

  /**
   * Throws IllegalArgumentException for any type other than the four constants above; clientId
   * becomes the prefix of the button's id.
   */
  public static AbstractButton createButton(String clientId, String jsIds, int type)
  {
    switch (type) {
      case UP:
        return new UpButton(clientId, jsIds);
      case DOWN:
        return new DownButton(clientId, jsIds);
      case LEFT:
        return new LeftButton(clientId, jsIds);
      case RIGHT:
        return new RightButton(clientId, jsIds);
      default:
        throw new IllegalArgumentException("Incorrect button type: " + type);
    }
  }

  /**
   * Adds mouse handlers that pass the button id to page functions, so this id must match the img
   * id written in writeToHtml.
   */
  public void decorateArrowButton(ResponseWriter writer) throws IOException
  {
    String id = getId();
    writer.writeAttribute("onmouseup", "displayHighlightedButton('" + id + "');", null);
    writer.writeAttribute("onmousedown", "displayPressedButton('" + id + "');", null);
    writer.writeAttribute("onmouseover", "displayHighlightedButton('" + id + "');", null);
    writer.writeAttribute("onmouseout", "displayNormalButton('" + id + "')", null);
  }

  /**
   * Only disabled and onchange are read here; disabled is unboxed and must not be null, while
   * size, readOnly, sort and styleClass are ignored.
   */
  public void writeToHtml(FacesContext context, UIComponent component, Integer size, Boolean disabled, Boolean readOnly, Boolean sort, String onchange, String styleClass) throws IOException
  {
    ResponseWriter writer = context.getResponseWriter();

    String buttonImg = getButtonLabel();
    String imageSrc = getImageSrc(context, component, disabled);

    String onclick = getOnClick();

    if (null != imageSrc) {
      HtmlRendererUtils.writePrettyLineSeparator(context);
      writer.startElement("img", component);
      writer.writeAttribute("id", getId(), null);
      writer.writeAttribute("src", imageSrc, null);
      writer.writeAttribute("style", "border:none;padding:0px;margin:0px;", null);
      decorateArrowButton(writer);
      // The image source contains "disabled" when getSrcFile(true) chose it, e.g.
      // "/up_disabled.png", so the click script and onchange run only while the enabled image is
      // shown.
      onclick = "if(this.src.indexOf('disabled')<0){" + onclick;
      if (onchange != null) {
        onclick += onchange;
      }

      onclick += "}";

      writer.writeAttribute("onclick", onclick, null);
      writer.endElement("img");
    } else {
      HtmlRendererUtils.writePrettyLineSeparator(context);
      writer.startElement("input", component);
      writer.writeAttribute("id", getId(), null);
      writer.writeAttribute("type", type, null);
      writer.writeAttribute("value", buttonImg, null);
      if (onchange != null) {
        // In the input form the button's own click script always runs, and only onchange is
        // guarded by the page's disabled check.
        onclick += "if (!isButtonDisabled('" + getId() + "')) {" + onchange + "}";
      }
      writer.writeAttribute("onclick", onclick, null);
      if (disabled) {
        writer.writeAttribute("disabled", "true", null);
      }
      writer.endElement("input");
    }
  }

  /**
   * Returns null when no imageLocation attribute is set, which makes writeToHtml fall back to an
   * input. Example: imageLocation "images", context path "/app" and an enabled DownButton give
   * "/app/images/down.png" before URL encoding.
   */
  protected String getImageSrc(FacesContext context, UIComponent component, boolean disabled)
  {
    String imageLocation = getImageLocation(component);
    if (imageLocation == null) {
      return imageLocation;
    }
    String contextPath = context.getExternalContext().getRequestContextPath();
    StringBuffer sb = new StringBuffer();
    // getImageLocation always returns a leading slash, so the context path is added whenever a
    // location exists.
    if (imageLocation.startsWith("/")) {
      sb.append(contextPath);
    }
    sb.append(imageLocation);
    sb.append(getSrcFile(disabled));

    return context.getExternalContext().encodeResourceURL(sb.toString());
  }

  /**
   * Adds a leading slash when it is missing and writes the result back into the component
   * attributes, so later calls read the stored form.
   */
  private String getImageLocation(UIComponent component)
  {
    String result = (String) component.getAttributes().get("imageLocation");
    if ((result != null) && (!result.startsWith("/"))) {
      result = "/" + result;
      component.getAttributes().put("imageLocation", result);
    }
    return result;
  }

  public String getJavaScriptCustomIds()
  {
    return this.javaScriptCustomIds;
  }

  public void setJavaScriptCustomIds(String javaScriptCustomIds)
  {
    this.javaScriptCustomIds = javaScriptCustomIds;
  }
}
