/*
 * A command link that sorts its enclosing list view: when an action event is broadcast, it finds
 * the nearest UIListview ancestor and sets that view's sort column to this header's column name.
 * Three properties are each held either in a local field or through a value binding of the same
 * name. A setter writes through the binding when one exists and then clears the field, so the
 * getters fall back to the binding. The local fields are saved next to the superclass state in a
 * four-slot array. A restored header therefore keeps any value that was set without a binding.
 */
package com.galmerio.netadmin.util.ui.listview;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;

import org.apache.myfaces.component.html.ext.HtmlCommandLink;

/**
 * ListViewìÅÉ\Å[É^
 */
public class UISortHeader extends HtmlCommandLink 
{
    public static final String COMPONENT_TYPE = "org.apache.myfaces.HtmlCommandSortHeader";
    public static final String COMPONENT_FAMILY = "javax.faces.Command";

    /*
     * PropertySet
     */
    private String columnName = null;
    private Boolean arrow = null;
    private String contextmenuID = null;

    public UISortHeader() 
    {
       super();
       // Every instance starts with this renderer type, so the sort-header renderer draws the link
       // rather than the default command-link renderer.
       setRendererType("com.galmerio.netadmin.util.ui.sortheader");
    }

    @Override
    public String getFamily() 
    {
        return "javax.faces.Command";
    }

    public String getColumnName() 
    {
        // The field wins over any binding. It is non-null only after a setter ran without a
        // binding, or after restoreState brought back such a value.
        if (columnName != null) 
        {
            return columnName;
        }
        return getValueBindingValue("columnName");
    }

    public void setColumnName(String newValue) 
    {
        columnName = newValue;
        // With a "columnName" binding, the value is pushed into the bound model and the field is
        // cleared, so later reads go through the binding rather than a stale copy.
        if (setValueBindingValue("columnName", columnName)) 
        {
            columnName = null;
        }
    }

    public boolean isArrow() 
    {
        if (arrow != null) 
        {
            return arrow;
        }

        // The resolved value is stored in arrow, so later calls return it without evaluating the
        // binding again. With no binding, or a binding that evaluates to null, the result is true.
        // A binding evaluating to "false" gives false through Boolean.valueOf.
        String arrowString = getValueBindingValue("arrow");
        if (arrowString == null)
        {
            arrow = true;
        }
        else
        {
            arrow = Boolean.valueOf(arrowString);
        }
        return arrow;
    }

    public void setArrow(boolean newValue) 
    {
        arrow = newValue;
        // The autoboxed value is written to the "arrow" binding if there is one, and the field is
        // then cleared, as with columnName.
        if (setValueBindingValue("arrow", arrow)) 
        {
            arrow = null;
        }
    }
    
    public String getContextmenuID()
    {
	  if ( contextmenuID != null )
	  {
		return contextmenuID;
	  }

	  return getValueBindingValue("contextmenuID");
    }

    public void setContextmenuID(String newValue) 
    {
	  contextmenuID = newValue;
	  if ( setValueBindingValue("contextmenuID", contextmenuID))
	  {
		contextmenuID = null;
	  } 
    }

    // -------------------------------------------------------------------------
    // Action Event

    @Override
    public void broadcast(FacesEvent event) throws AbortProcessingException 
    {
        System.out.println("UISortHeader::broadcast()");
        // The superclass dispatch runs first, so listeners on the link see the list view before
        // its sort column changes.
        super.broadcast(event);
        if (event instanceof ActionEvent) 
        {
            // Only action events touch sorting. A header with no UIListview ancestor does nothing
            // beyond the superclass dispatch.
            UIListview lv = findParentListView();
            if (lv != null) 
            {
                String colName = getColumnName();
                String currentSortColumn = lv.getSortColumn();
                
                System.out.println("lv.isSortAscending() = " + lv.isSortAscending());
                
                // equals is called on the column name, so this header needs a non-null column
                // name, either set directly or through its binding, once it sits inside a list
                // view.
                if (colName.equals(currentSortColumn))
                {
                    lv.setSortColumn(getColumnName());
                }
                else
                {
                    lv.setSortColumn(getColumnName());                
                }

            }
        }
    }

    public UIListview findParentListView() 
    {
        // The walk starts at the immediate parent and returns the closest UIListview. It returns
        // null when the root is passed without finding one.
        for (UIComponent parent = getParent(); parent != null; parent = parent.getParent()) 
        {
            if (parent instanceof UIListview) 
            {
                return (UIListview) parent; 
            }
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // StateHolder

    @Override
    public Object saveState(FacesContext context) 
    {
        // The slot order here must match the indices read in restoreState. Slot 0 carries the
        // superclass state.
        Object[] values = new Object[4];
        values[0] = super.saveState(context);
        values[1] = columnName;
        values[2] = arrow;
        values[3] = contextmenuID;
        return values;
    }

    @Override
    public void restoreState(FacesContext context, Object state) 
    {
        Object[] values = (Object[]) state;
        // The superclass state is restored from slot 0 first. The three fields then take back
        // exactly what saveState stored, including nulls.
        super.restoreState(context, values[0]);
        columnName = (String) values[1]; 
        arrow = (Boolean) values[2];
        contextmenuID = (String) values[3];
    }

    // -------------------------------------------------------------------------
    // Helper

    private boolean setValueBindingValue(String key, Object value) 
    {
        // It returns true only when a binding exists and the value was written to it. The setters
        // use that result to decide whether to clear their local field.
        ValueBinding vb = this.getValueBinding(key);
        if (vb != null) 
        {
            vb.setValue(getFacesContext(), value);
            return true;
        }
        return false;
    }

    private String getValueBindingValue(String key) 
    {
        ValueBinding vb = this.getValueBinding(key);
        // It returns the bound value's toString. It returns null when there is no binding or the
        // binding evaluates to null.
        Object value = vb != null ? vb.getValue(getFacesContext()) : null;
        return value != null ? value.toString() : null;
    }
    
    
} // UISortHeader
