/*
 * Arrow button whose click calls the page function moveSelectedUp with the custom ids. Its id is
 * the client id plus "BArrowUp", its images are up.png and up_disabled.png, and " ^ " is the text
 * fallback.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

public class UpButton extends AbstractButton
{
  private String id;

  public UpButton(String clientId, String jsIds)
  {
    super(jsIds);
    this.id = clientId + ID_STUB_BUTTON + "ArrowUp";
  }

  public int getType()
  {
    return UP;
  }

  public String getId()
  {
    return this.id;
  }

  public String getSrcFile(boolean disabled)
  {
    if (disabled) {
      return "/up_disabled.png";
    } else {
      return "/up.png";
    }
  }

  public String getButtonLabel()
  {
    return " ^ ";
  }

  public String getOnClick()
  {
    return "moveSelectedUp("
      + getJavaScriptCustomIds()
      + ");";
  }

}
