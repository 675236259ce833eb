/*
 * Listener contract for tab selection, accepted and called by TabSelectedEvent.
 */
package com.galmerio.netadmin.util.ui.mulitab;

import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public interface PaneSelectedListenerInterface
    extends FacesListener 
{
    public void processTabSelectedEvent(FacesEvent event);
}
