/*
 * Contract for controls that write their own HTML through a JSF response writer and expose an
 * element id along with the ids passed to page scripts.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public interface ICustomControl
{
  public void writeToHtml(FacesContext context, UIComponent component, Integer size, Boolean disabled, Boolean readOnly, Boolean sort, String onchange, String style) throws  IOException;

  public String getId();

  public String getJavaScriptCustomIds();

}
