/*
 * Right select box of the paired list control, with the client id plus "manybox2" as its id and
 * entries taken from the "rightList" component attribute. Its scripts act only when the box is not
 * read-only; otherwise they clear the selection.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

public class RightList extends AbstractList
{
  private String id;

  public RightList(String clientId, String jsIds)
  {
    super(jsIds);
    id = clientId + "manybox2";
  }

  public int getType()
  {
    return RIGHT;
  }

  public String getId()
  {
    return id;
  }

  public String getOndbclick()
  {
    return "if (!this.readOnly || this.readOnly == \"undefined\") { moveList2ToList1(" + getJavaScriptCustomIds() + "); } else { this.selectedIndex = -1; }";
  }

  public String getOnclick()
  {
    // Written as the onchange handler: clears the left box's selection through unselectListBox1,
    // then calls enableButtonsFromList2.
    return "if (!this.readOnly || this.readOnly == \"undefined\") { unselectListBox1(" + getJavaScriptCustomIds() + ");enableButtonsFromList2(" + getJavaScriptCustomIds() +"); } else { this.selectedIndex = -1; }";
  }

  public List getList(UIComponent component)
  {
    // The attribute must hold an ArrayList or null; any other List type fails the cast.
    return (ArrayList) (component.getAttributes().get("rightList"));
  }

}
