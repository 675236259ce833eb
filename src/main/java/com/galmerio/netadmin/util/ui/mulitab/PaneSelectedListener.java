/*
 * Handles a TabSelectedEvent by choosing which pane of a tab control is shown. It finds the
 * nearest ancestor of the event source whose renderer type is "Tabbed". It renders the child pane
 * whose id matches the event id, hides the siblings, and falls back to the first child when
 * nothing matched. The event id is cleared afterwards.
 */
package com.galmerio.netadmin.util.ui.mulitab;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;

public class PaneSelectedListener
    implements PaneSelectedListenerInterface
{
    public void processTabSelectedEvent(FacesEvent event)
    {
        System.out.println("PaneSelectedListener::processTabSelectedEvent()");
        UIComponent source = event.getComponent();
        
        TabSelectedEvent pevent = (TabSelectedEvent)event;

        String id = pevent.getId();
        System.out.println("pevent.getId() = " + id);
        // get the parent tab control
        UIComponent tabControl = findParentForRendererType(source, "Tabbed");

        boolean paneSelected = false;   

        // With a null or empty id the loop is skipped, so the other panes keep their earlier
        // rendered state and only the first one is switched on.
        if(( id != null) && ( id.length() > 0 ))
        {
            int n = tabControl.getChildCount();
            System.out.println("n = " + n);

            for(int i = 0; i < n; i++)
            {
                // Each child of the tab control is cast to TabComponent, so the control may hold
                // only panes.
                TabComponent pane = (TabComponent)tabControl.getChildren().get(i);

                if(pane.getId().equals(id))
                {
                    pane.setRendered(true);
                    paneSelected = true;
                }
                else
                {
                    pane.setRendered(false);
                }
            }
        }


        if(!paneSelected)
        {
            // select the first Tab
            ((TabComponent)tabControl.getChildren().get(0)).setRendered(true);
        }

        // set active tab id to null
        pevent.setId(null);
    }

    private UIComponent findParentForRendererType(UIComponent component, String rendererType)
    {
        UIComponent currentComponent = component;
        // The search starts at the parent, so the given component itself never matches; null comes
        // back when no ancestor has the type.
        while(null != (currentComponent = currentComponent.getParent()))
        {
            if(currentComponent.getRendererType().equals(rendererType))
            {
                break;
            }
        }
        return currentComponent;
    }
}
