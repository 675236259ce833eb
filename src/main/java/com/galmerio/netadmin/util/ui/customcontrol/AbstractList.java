/*
 * Renders the select boxes of a JSF list control: either a left and right box that trade entries
 * through page JavaScript, or a single box. createList picks the subclass from a type constant,
 * and each subclass supplies its id, its click and double-click scripts, and the component
 * attribute that holds its entries. writeToHtml writes the select element with its options,
 * sorting them by label without regard to case through SortList when asked.
 */
package com.galmerio.netadmin.util.ui.customcontrol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public abstract class AbstractList
{
  abstract public int getType();

  abstract public String getId();

  abstract public String getOndbclick();

  abstract public String getOnclick();

  /**
   * Returns the raw entries, each either a SelectItem or a String; null yields an empty select.
   */
  abstract public List getList(UIComponent component);

  /*
   * list types
   */
  public static final int LEFT = 0;

  public static final int RIGHT = 1;

  public static final int SINGLE = 2;

  private String javaScriptCustomIds;

  public AbstractList(String jsIds)
  {
    this.javaScriptCustomIds = jsIds;
  }

  /**
   * Throws IllegalArgumentException for any type other than LEFT, RIGHT or SINGLE.
   */
  public static AbstractList createList(String clientId, String jsIds, int type)
  {
    switch (type) {
      case LEFT:
        return new LeftList(clientId, jsIds);
      case RIGHT:
        return new RightList(clientId, jsIds);
      case SINGLE:
        return new SingleList(clientId, jsIds);
      default:
        throw new IllegalArgumentException("Incorrect list type: " + type);
    }
  }

  /**
   * size, disabled, readOnly and sort are unboxed or written directly and must not be null; the
   * select is always written as multiple.
   */
  public void writeToHtml(FacesContext context, UIComponent component, Integer size, Boolean disabled, Boolean readOnly, Boolean sort, String onchange, String styleClass) throws IOException
  {
    ResponseWriter writer = context.getResponseWriter();
    HtmlRendererUtils.writePrettyLineSeparator(context);
    writer.startElement("select", component);
    writer.writeAttribute("id", this.getId(), null);
    writer.writeAttribute("name", this.getId(), null);
    if (styleClass != null) {
      writer.writeAttribute("class", styleClass, null);
    }
    writer.writeAttribute("size", size, null);
    writer.writeAttribute("multiple", "true", null);
    if (disabled) {
      writer.writeAttribute("disabled", "true", null);
    }
    if (readOnly) {
      writer.writeAttribute("readonly", "true", null);
    }

    // Only the paired boxes get a double-click handler; onchange is appended after the move
    // script, so it runs once the entries have moved.
    if ((getType() == LEFT) || (getType() == RIGHT)) {
      String ondbclick = getOndbclick();
      if (onchange != null) {
        ondbclick = ondbclick + onchange;
      }
      writer.writeAttribute("ondblclick", ondbclick, null);
    }

    // A non-blank subclass click script takes the onchange slot entirely, so the caller's onchange
    // then appears only in ondblclick; LeftList, RightList and SingleList all return non-blank
    // scripts here.
    if (getOnclick() != null && getOnclick().trim().length() > 0) {
      writer.writeAttribute("onchange", getOnclick(), null);
    } else {
      writer.writeAttribute("onchange", onchange, null);
    }

    String optionValue = null;
    String optionText = null;

    List list = getList(component);
    if (list != null) {
      List sortedList = null;
      if (sort) {
        sortedList = this.SortList(list);
      } else {
        sortedList = list;
      }
      for (int i = 0; i < sortedList.size(); i++) {
        // option value and text
        if (sortedList.get(i).getClass().getName().indexOf("SelectItem") >= 0) {
          optionValue = (String) ((SelectItem) sortedList.get(i)).getValue();
          optionText = ((SelectItem) sortedList.get(i)).getLabel();
        } else {
          optionValue = (String) sortedList.get(i);
          optionText = optionValue;
        }

        // ignore null parameters
        if (optionValue != null && optionText != null) {
          // write option
          HtmlRendererUtils.writePrettyLineSeparator(context);
          writer.startElement("option", component);
          writer.writeAttribute("value", optionValue, null);
          writer.writeText(optionText, null);
          writer.endElement("option");
        }
      }
    }
    writer.endElement("select");
  }

  public String getJavaScriptCustomIds()
  {
    return this.javaScriptCustomIds;
  }

  public void setJavaScriptCustomIds(String javaScriptCustomIds)
  {
    this.javaScriptCustomIds = javaScriptCustomIds;
  }


  /**
   * Copies the entries into KeyVal pairs, sorts them by label without regard to case, and returns
   * new SelectItems. Nulls become empty strings, so sorted entries are never dropped by the null
   * check in writeToHtml. Example: labels "beta" and "Alpha" come back as "Alpha", "beta".
   */
  private ArrayList SortList(List list)
  {
    Comparator myComparator = new Comparator() {
      public int compare(Object o1, Object o2)

      {
        // KeyVal.toString returns the label, so entries are ordered by their shown text, not by
        // their value.
        String kv1 = o1.toString();
        String kv2 = o2.toString();

        return kv1.compareToIgnoreCase(kv2);
      }
    };

    String key, val;

    // make object array
    KeyVal[] keys = new KeyVal[list.size()];
    int count = list.size();
    for (int i = 0; i < count; i++) {
      // option value and text
      if (list.get(i).getClass().getName().indexOf("SelectItem") >= 0) {
        key = (String) ((SelectItem) list.get(i)).getValue();
        val = ((SelectItem) list.get(i)).getLabel();
      } else {
        key = (String) list.get(i);
        val = (String) list.get(i);
      }
      keys[i] = new KeyVal(key, val);
    }

    // Arrays.sort on objects is stable, so entries with equal labels keep their input order.
    Arrays.sort(keys, myComparator);
    ArrayList sortedList = new ArrayList();
    for (int i = 0; i < keys.length; i++) {
      sortedList.add(new SelectItem(keys[i].key, keys[i].val));
    }
    return sortedList;
  }

  /**
   * Holds one value and label pair while sorting; the constructor replaces null with an empty
   * string.
   */
  class KeyVal
  {
    public String key = "";

    public String val = "";

    public KeyVal(String key, String val)
    {
      this.key = key != null ? key : "";
      this.val = val != null ? val : "";
    }

    public String toString()
    {
      return val;
    }
  }
}
