/*
 * Single select box whose id is the client id plus "listbox" and whose entries come from the
 * "list" component attribute. Its change script calls enableButtonsFromList2 unless the box is
 * read-only.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

public class SingleList extends AbstractList
{
  private String id;

  public SingleList(String clientId, String jsIds)
  {
    super(jsIds);
    this.id = clientId + "listbox";
  }

  public int getType()
  {
    return SINGLE;
  }

  public String getId()
  {
    return this.id;
  }

  public String getOndbclick()
  {
    // writeToHtml writes ondblclick only for LEFT and RIGHT, so this empty script is never read
    // for a SingleList.
    return "";
  }

  public String getOnclick()
  {
    return "if (!this.readOnly || this.readOnly == \"undefined\") { enableButtonsFromList2(" + getJavaScriptCustomIds() +"); } else { this.selectedIndex = -1; }";
  }

  public List getList(UIComponent component)
  {
    return (ArrayList) (component.getAttributes().get("list"));
  }

}
