package com.galmerio.netadmin.util.ui.mulitab;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.apache.myfaces.renderkit.html.HTML;

/**
 * Writes a tab label's pass-through HTML attributes as text to append inside its tag.
 */
public class TabUtil
{
    private static final String[] BOOLEAN_ATTRIBUTES = {HTML.DISABLED_ATTR, HTML.READONLY_ATTR};

    /**
     * Each set button attribute as ' name="value"'; "styleClass" is written as "class".
     */
    public static String renderPassthruAttributes(FacesContext context, UIComponent component)
    {
        StringBuffer sb = new StringBuffer();
        Map attributes = component.getAttributes();
        String[] names = HTML.BUTTON_PASSTHROUGH_ATTRIBUTES_WITHOUT_DISABLED;
        for (int i = 0; i < names.length; i++)
        {
            Object value = attributes.get(names[i]);
            if (value != null)
            {
                String name = names[i].equals("styleClass") ? "class" : names[i];
                sb.append(' ').append(name).append("=\"").append(value).append('"');
            }
        }
        return sb.toString();
    }

    /**
     * ' disabled' and ' readonly' when those attributes are true.
     */
    public static String renderBooleanPassthruAttributes(FacesContext context, UIComponent component)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < BOOLEAN_ATTRIBUTES.length; i++)
        {
            Object value = component.getAttributes().get(BOOLEAN_ATTRIBUTES[i]);
            if (value != null && Boolean.valueOf(value.toString()).booleanValue())
            {
                sb.append(' ').append(BOOLEAN_ATTRIBUTES[i]);
            }
        }
        return sb.toString();
    }
}
