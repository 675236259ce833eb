/*
 * Arrow button whose click calls the page function moveSelectedDown with the custom ids. Its id is
 * the client id plus "BArrowDown", its images are down.png and down_disabled.png, and " V " is the
 * text fallback.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

public class DownButton extends AbstractButton
{
  private String id;

  public DownButton(String clientId, String jsIds)
  {
    super(jsIds);
    this.id = clientId + ID_STUB_BUTTON + "ArrowDown";
  }

  public int getType()
  {
    return DOWN;
  }

  public String getSrcFile(boolean disabled)
  {
    if (disabled) {
      return "/down_disabled.png";
    } else {
      return "/down.png";
    }

  }

  public String getButtonLabel()
  {
    return " V ";
  }

  public String getOnClick()
  {
     return  "moveSelectedDown("
       + getJavaScriptCustomIds()
     + "); ";
  }


  public String getId()
  {
    return id;
  }
}
