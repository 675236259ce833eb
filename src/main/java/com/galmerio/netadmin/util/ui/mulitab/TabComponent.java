/*
 * A tab pane component whose constructor registers a PaneSelectedListener on itself, so each pane
 * carries the listener that switches panes when a TabSelectedEvent reaches it. Events queued on a
 * pane are passed straight to its parent. Decoding runs over all facets and children before the
 * pane decodes itself. The getFacesListeners wrappers turn failures into null or a count of zero.
 */
package com.galmerio.netadmin.util.ui.mulitab;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class TabComponent
    extends UIComponentBase 
{
    // default Constructor
    public TabComponent()
    {
        PaneSelectedListener listener = new PaneSelectedListener();

        // Runs once per instance, so one listener is added for each pane created.
        addTabChangeListener( listener );
    }        

    public String getFamily()
    {
        return "Pane";
    }

    /**
     * Returning true tells JSF that the renderer, not the default child loop, encodes this pane's
     * children.
     */
    public boolean getRendersChildren()
    {
        return true;
    }

    public void addTabChangeListener(PaneSelectedListenerInterface listener)
    {
        super.addFacesListener(listener);
    }     

    public FacesListener[] getFacesListeners(Class c)
    {
        System.out.println("TabComponent::getFacesListeners()");
        System.out.println("Class c = " + c.getName());

        try
        {
            return super.getFacesListeners(c);
        }
        catch(Exception ex)
        {
            System.out.println("TabComponent::getFacesListeners() ex = " + ex);            
            return null;
        }
    }

    /**
     * Returns 0 both when no listener of that class is registered and when the lookup throws.
     */
    public int getFacesListenersSize(Class c)
    {
        try
        {
            FacesListener[] arr = super.getFacesListeners(c);

            if(arr == null)
            {
                return 0;
            }
            else
            {
                return arr.length;
            }
        }
        catch(Exception ex)
        {
            System.out.println("TabComponent::getFacesListenersSize() ex = " + ex);
            return 0;
        }
    }

    public void queueEvent(FacesEvent parentEvent)
    {
        if(parentEvent == null)
        {
            throw new NullPointerException();
        }

        UIComponent parent = this.getParent();

        if(parent == null)
        {
            throw new IllegalStateException();
        }

        parent.queueEvent(parentEvent);
    }

    public void processDecodes(FacesContext context)
    {
        // Process all the facets and children of this component
        Iterator kids = getFacetsAndChildren();

        // No rendered check is made here, so children of hidden panes are decoded as well.
        while(kids.hasNext())
        {
            UIComponent kid = (UIComponent) kids.next();
            kid.processDecodes(context);
        }

        try
        {
            // Process this component itself
            decode(context);
        }
        catch (RuntimeException e)
        {
            // Skips the remaining lifecycle phases and goes straight to rendering before the
            // exception propagates.
            context.renderResponse();
            throw e;
        }
    }

    public void updateModel(FacesContext context)
    {
    }
}
