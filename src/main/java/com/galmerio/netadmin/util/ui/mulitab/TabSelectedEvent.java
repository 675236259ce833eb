/*
 * A FacesEvent that names the selected pane. Only listeners that implement
 * PaneSelectedListenerInterface accept it, and processListener hands the event to their
 * processTabSelectedEvent. The id stays mutable so the listener can clear it once handled.
 */
package com.galmerio.netadmin.util.ui.mulitab;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class TabSelectedEvent extends FacesEvent
{
    private String id = null;

    //Event Constructor
    public TabSelectedEvent(UIComponent component, String id)
    {
        super(component);

        this.id = id;
    }

    public String getId(){ return id; }
    public void setId(String newValue){ id = newValue; }

    public String toString() 
    {
        // Produces, for example, "TabSelectedEvent[id=pane1]".
        StringBuffer sb = new StringBuffer("TabSelectedEvent[id=");
        sb.append(id);
        sb.append("]");
        return sb.toString();
    }

    public boolean isAppropriateListener(FacesListener listener)
    {
        if(listener == null)
        {
            System.out.println("listener = null");
        }

        boolean result;

        // instanceof is false for null, so a null listener is rejected after the message.
        result = listener instanceof PaneSelectedListenerInterface;

        System.out.println("(listener instanceof TabComponent.PaneSelectedListenerInterface) = " + result);

        return result;
    }

    public void processListener(FacesListener pmListener) 
    {
        PaneSelectedListenerInterface listener = 
            (PaneSelectedListenerInterface) pmListener;

        listener.processTabSelectedEvent(this);
    }
}
