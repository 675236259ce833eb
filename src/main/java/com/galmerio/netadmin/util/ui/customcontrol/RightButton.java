/*
 * Arrow button whose click calls the page function moveList1ToList2 with the custom ids. Its id is
 * the client id plus "BArrowRight", its images are right.png and right_disabled.png, and " > " is
 * the text fallback.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

public class RightButton extends AbstractButton
{
  private String id;

  public RightButton(String clientId, String jsIds)
  {
    super(jsIds);
    this.id = clientId + ID_STUB_BUTTON + "ArrowRight";
  }

  public int getType()
  {
    return RIGHT;
  }

  public String getId()
  {
    return id;
  }

  public String getSrcFile(boolean disabled)
  {
    if (disabled) {
      return "/right_disabled.png";
    } else {
      return "/right.png";
    }
  }

  public String getButtonLabel()
  {
    return " > ";
  }

  public String getOnClick()
  {
     return  "moveList1ToList2("
       + getJavaScriptCustomIds()
      + ");";
  }
}
