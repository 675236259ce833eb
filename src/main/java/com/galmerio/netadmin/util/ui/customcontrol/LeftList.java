/*
 * Left select box of the paired list control, with the client id plus "manybox1" as its id and
 * entries taken from the "leftList" component attribute. Its scripts act only when the box is not
 * read-only; otherwise they clear the selection.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

public class LeftList extends AbstractList
{
  private String id;

  public LeftList(String clientId, String jsIds)
  {
    super(jsIds);
    id = clientId + "manybox1";
  }

  public int getType()
  {
    return LEFT;
  }


  public String getId()
  {
    return id;
  }

  public String getOndbclick()
  {
    return "if (!this.readOnly || this.readOnly == \"undefined\") { moveList1ToList2(" + getJavaScriptCustomIds() + "); } else { this.selectedIndex = -1; }";
  }

  public String getOnclick()
  {
    // Written as the onchange handler: clears the right box's selection through unselectListBox2,
    // then calls enableButtonsFromList1.
    return "if (!this.readOnly || this.readOnly == \"undefined\") { unselectListBox2(" + getJavaScriptCustomIds() + ");enableButtonsFromList1(" + getJavaScriptCustomIds() +"); } else { this.selectedIndex = -1; }";
  }

  public List getList(UIComponent component)
  {
    // The attribute must hold an ArrayList or null; any other List type fails the cast.
    return (ArrayList) (component.getAttributes().get("leftList"));
  }

}
