/*
 * Arrow button whose click calls the page function moveList2ToList1 with the custom ids. Its id is
 * the client id plus "BArrowLeft", its images are left.png and left_disabled.png, and " < " is the
 * text fallback.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

public class LeftButton extends AbstractButton
{
  private String id;

  public LeftButton(String clientId, String jsIds)
  {
    super(jsIds);
    this.id = clientId + ID_STUB_BUTTON + "ArrowLeft";
  }

  public int getType()
  {
    return LEFT;
  }


  public String getId()
  {
    return id;
  }

  public String getSrcFile(boolean disabled)
  {
    if (disabled) {
      return "/left_disabled.png";
    } else {
      return "/left.png";
    }
  }

  public String getButtonLabel()
  {
    return " < ";
  }

  public String getOnClick()
  {
    return "moveList2ToList1(" + getJavaScriptCustomIds() + ");";
  }

}
