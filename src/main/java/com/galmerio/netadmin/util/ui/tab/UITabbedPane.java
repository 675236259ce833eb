/*
 * Backs a tabbed panel with fifteen configurable attributes, each held either as a local field or
 * in a value binding of the same name, and adds three plain render-time fields that bypass
 * bindings. Getters read the local field first and then the binding through getValueBindingValue,
 * and the numeric and boolean getters parse the returned string. Setters and processUpdates push
 * local values into existing bindings through setValueBindingValue and then null the field, so a
 * null field means the binding is the source. processDecodes lets facets and children decode
 * before the pane, whose decode goes to the registered renderer. saveState and restoreState carry
 * the fifteen attribute fields plus the superclass state in a fixed 16-slot array.
 */
package com.galmerio.netadmin.util.ui.tab;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;

import org.apache.myfaces.custom.tabbedpane.HtmlPanelTabbedPane;
import org.apache.myfaces.custom.tabbedpane.TabChangeListener;

/**
 * JSF panel component that keeps each attribute either as a local value or in a value binding of
 * the same name. A local value wins on read. Setters push into an existing binding and then drop
 * the local copy.
 */
public class UITabbedPane extends HtmlPanelTabbedPane
{
    /**
     * Default for maxVisibleTabs when its binding yields no value, and the starting value of
     * totalTabs.
     */
    public final static int DEF_MAX_VISIBLE_TABS = 32;

    /**
     * For every attribute field below, null means no local value, so the getter falls back to the
     * value binding of the same name.
     */
    private String height = null;
    private String style = null;
    private String styleClass = null;
    private String imageLocation = null;
    private String javascriptLocation = null;
    private Integer selectedIndex = null;
    private Integer startIndex = null;
    private Integer maxVisibleTabs = null;
    private String tabOrder = "";
    private String moveTabStyleClass = null;
    private Boolean allowReorderTab = null;
    private String tabChanged = null;
    private String spinLTT = null;
    private String spinRTT = null;
    private String invisibleColor = null;
    
    /**
     * Not part of the saved state, unlike the attribute fields.
     */
    private int totalTabs = DEF_MAX_VISIBLE_TABS;
    /**
     * Plain counter with no binding lookup; it starts at 0 and only setVisibleTabCount changes it.
     */
    private int visibleTabCount = 0;
    /**
     * Plain flag with no binding lookup, false until setCreateForm is called.
     */
    private boolean createForm = false;

    public UITabbedPane()
    {
        // Writes a trace line to standard output for each instance created.
        System.out.println("TabbedPaneRenderer::UITabbedPane()");
        // With the family from getFamily, this type selects the renderer that decode later fetches
        // through getRenderer.
        setRendererType("com.galmerio.netadmin.util.ui.tabbedPane");
    }

    public String getFamily()
    {
        // Renderer lookup uses this family together with the renderer type set in the constructor.
        return "javax.faces.Panel";
    }
    
    public void addTabChangeListener( TabChangeListener listener )
    {
        // The listener joins the component's generic faces listener list, so it receives events
        // broadcast by this pane.
        addFacesListener(listener);
    }
    
    public String getHeight()
    {
        if( height != null )
        {
            return height;
        }
        // Gives null when no binding exists or the binding value is null, otherwise the value's
        // toString().
        return this.getValueBindingValue( "height" );
    }
    
    public void setHeight(String newValue)
    {
        // The field is set first so that it keeps the value when no binding exists. For example,
        // setHeight("20px") with a height binding stores "20px" in the model and clears the field,
        // so getHeight then reads the model. Without a binding the field keeps "20px".
        height = newValue;
        if( setValueBindingValue( "height", height ) )
        {
            height = null;
        }
    }
    
    public String getStyle()
    {
        if( style != null )
        {
            return style;
        }
        return this.getValueBindingValue( "style" );
    }
    public void setStyle(String newValue)
    {
        style = newValue;
        if( setValueBindingValue( "style", style ) )
        {
            style = null;
        }
    }

    public String getStyleClass()
    {
        if( styleClass != null )
        {
            return styleClass;
        }
        return this.getValueBindingValue( "styleClass" );
    }
    
    public void setStyleClass(String newValue)
    {
        styleClass = newValue;
        if( setValueBindingValue( "styleClass", styleClass ) )
        {
            styleClass = null;
        }
    }
    
    public String getImageLocation()
    {
        if( imageLocation != null )
        {
            return imageLocation;
        }
        return this.getValueBindingValue( "imageLocation" );
    }
    
    public void setImageLocation(String newValue)
    {
        imageLocation = newValue;
        if( setValueBindingValue( "imageLocation", imageLocation ) )
        {
            imageLocation = null;
        }
        
    }

    public String getJavascriptLocation()
    {
        if( javascriptLocation != null )
        {
            return javascriptLocation;
        }
        return this.getValueBindingValue( "javascriptLocation" );
    }
        
    public void setJavascriptLocation(String newValue)
    {
        javascriptLocation = newValue;
        if( setValueBindingValue( "javascriptLocation", javascriptLocation ) )
        {
            javascriptLocation = null;
        }
    }
    
    /**
     * Returns the local value if set, otherwise reads the binding on every call. A missing binding,
     * null or empty value gives 0. A non-numeric value throws NumberFormatException.
     */
    public int getStartIndex()
    {
        if( startIndex != null )
        {
            return startIndex;
        }
        // The binding value arrives as a string, so a bound Integer 3 becomes "3" and parses back
        // to 3.
        String index = this.getValueBindingValue( "startIndex" );
        if( index != null && index.length() > 0 )
        {
            // Integer.valueOf does not trim, so " 3" throws NumberFormatException, just as "abc"
            // does.
            return Integer.valueOf( index );
        }
        return 0;
    }
        
    public void setStartIndex(int newValue)
    {
        // Autoboxing passes an Integer, so a bound model property receives an Integer rather than
        // a string.
        startIndex = newValue;
        if( setValueBindingValue( "startIndex", startIndex ) )
        {
            startIndex = null;
        }
    }
    
    /**
     * Same rule as getStartIndex: a local value wins, otherwise the binding is read on every call,
     * and a missing or empty value gives 0.
     */
    public int getSelectedIndex()
    {
        if( selectedIndex != null )
        {
            return selectedIndex;
        }
        String index = this.getValueBindingValue( "selectedIndex" );
        if( index != null && index.length() > 0 )
        {
            // Parsed the same way as startIndex, so "2" gives tab 2 and a non-numeric string
            // throws NumberFormatException.
            return Integer.valueOf( index );
        }
        return 0;
    }
        
    public void setSelectedIndex(int newValue)
    {
        selectedIndex = newValue;
        if( setValueBindingValue( "selectedIndex", selectedIndex ) )
        {
            selectedIndex = null;
        }
    }

    /**
     * The first result is cached. With no binding value it defaults to DEF_MAX_VISIBLE_TABS (32).
     * A non-numeric value throws NumberFormatException.
     */
    public int getMaxVisibleTabs()
    {
        if( maxVisibleTabs != null )
        {
            return maxVisibleTabs;
        }
        String max = this.getValueBindingValue( "maxVisibleTabs" );
        // Only null selects the default. An empty string reaches Integer.valueOf and throws
        // NumberFormatException, unlike getStartIndex, which returns 0 for an empty value.
        if( max == null )
        {
            // The value read here is cached in the field, so later changes to the binding are not
            // seen until a setter, processUpdates or restoreState clears or replaces the field.
            maxVisibleTabs = DEF_MAX_VISIBLE_TABS;
        }
        else
        {
            // For example, a binding value of "10" caches 10, and every later call returns 10
            // without reading the binding.
            maxVisibleTabs = Integer.valueOf( max );
        }
        return maxVisibleTabs;
    }
        
    public void setMaxVisibleTabs(int newValue)
    {
        maxVisibleTabs = newValue;
        if( setValueBindingValue( "maxVisibleTabs", maxVisibleTabs ) )
        {
            maxVisibleTabs = null;
        }
    }

    /**
     * tabOrder starts as "" rather than null, so the binding is only consulted once a setter,
     * processUpdates or restoreState has left the field null.
     */
    public String getTabOrder()
    {
        if( tabOrder != null )
        {
            return tabOrder;
        }
        return this.getValueBindingValue( "tabOrder" );
    }
        
    public void setTabOrder(String newValue)
    {
        tabOrder = newValue;
        // The field is overwritten even when newValue is null, so setTabOrder(null) with no
        // binding makes getTabOrder read a binding that does not exist and return null.
        if( setValueBindingValue( "tabOrder", tabOrder ) )
        {
            tabOrder = null;
        }
    }

    public String getMoveTabStyleClass()
    {
        if( moveTabStyleClass != null )
        {
            return moveTabStyleClass;
        }
        return this.getValueBindingValue( "moveTabStyleClass" );
    }
    public void setMoveTabStyleClass(String newValue)
    {
        moveTabStyleClass = newValue;
        if( setValueBindingValue( "moveTabStyleClass", moveTabStyleClass ) )
        {
            moveTabStyleClass = null;
        }
    }

    /**
     * Defaults to true when there is no binding value. Otherwise Boolean.valueOf applies, so only
     * "true" in any case gives true.
     */
    public boolean isReorderTabAllowed()
    {
        if( allowReorderTab != null )
        {
            return allowReorderTab;
        }
        
        String allowReorder = this.getValueBindingValue( "allowReorderTab" );
        if( allowReorder == null )
        {
            // Like maxVisibleTabs, the result is cached in the field, and the default true is
            // cached as well.
            allowReorderTab = Boolean.TRUE;
        }
        else
        {
            // For example, "TRUE" gives true, while "yes" or "1" give false.
            allowReorderTab = Boolean.valueOf( allowReorder );
        }
        return allowReorderTab.booleanValue();
    }
    
    public void setReorderTabAllowed(boolean newValue)
    {
        // The boxed Boolean is what a bound model property receives.
        allowReorderTab = Boolean.valueOf( newValue );
        if( setValueBindingValue( "allowReorderTab", allowReorderTab ) )
        {
            allowReorderTab = null;
        }
    }

    public String getTabChanged()
    {
        if( tabChanged != null )
        {
            return tabChanged;
        }
        return this.getValueBindingValue( "tabChanged" );
    }
    
    public void setTabChanged(String newValue)
    {
        tabChanged = newValue;
        if( setValueBindingValue( "tabChanged", tabChanged ) )
        {
            tabChanged = null;
        }
    }

    public String getSpinLTT()
    {
        if( spinLTT != null )
        {
            return spinLTT;
        }
        return this.getValueBindingValue( "spinLTT" );
    }
        
    public void setSpinLTT(String newValue)
    {
        spinLTT = newValue;
        if( setValueBindingValue( "spinLTT", spinLTT ) )
        {
            spinLTT = null;
        }
    }

    public String getSpinRTT()
    {
        if( spinRTT != null )
        {
            return spinRTT;
        }
        return this.getValueBindingValue( "spinRTT" );
    }
        
    public void setSpinRTT(String newValue)
    {
        spinRTT = newValue;
        if( setValueBindingValue( "spinRTT", spinRTT ) )
        {
            spinRTT = null;
        }
    }

    public String getInvisibleColor()
    {
        if( invisibleColor != null )
        {
            return invisibleColor;
        }
        return this.getValueBindingValue( "invisibleColor" );
    }
        
    public void setInvisibleColor(String newValue)
    {
        invisibleColor = newValue;
        if( setValueBindingValue( "invisibleColor", invisibleColor ) )
        {
            invisibleColor = null;
        }
    }

    /**
     * totalTabs, visibleTabCount and createForm are plain fields: their accessors never look at
     * bindings, and no update writes them back.
     */
    public int getTotalTabs()
    {
        return totalTabs;
    }
    
    public void setTotalTabs(int newValue)
    {
        totalTabs = newValue;
    }

    public int getVisibleTabCount()
    {
        return visibleTabCount;
    }
    
    public void setVisibleTabCount(int newValue)
    {
        visibleTabCount = newValue;
    }

    public boolean isCreateForm()
    {
        return createForm;
    }
    
    public void setCreateForm(boolean newValue)
    {
        createForm = newValue;
    }

    /**
     * After the normal update, every value still held locally is written through its binding if
     * one exists. The local copy is then cleared so later reads go to the bound model. Skipped
     * entirely when the pane is not rendered.
     */
    public void processUpdates(FacesContext context)
    {
        System.out.println("UIPabbedPane::processUpdates");
        // Returning before super.processUpdates also means that facets and children of a hidden
        // pane get no model update.
        if (!isRendered()) return;

        // The superclass update runs first, so facets and children have applied their values
        // before this pane flushes its own fields.
        super.processUpdates( context );

        // The null check keeps a field that already defers to its binding from writing null into
        // the model. A field with no binding stays local and is carried on by saveState.
        if( height != null && setValueBindingValue( "height", height ) )
        {
            height = null;
        }
        if( style != null && setValueBindingValue( "style", style ) )
        {
            style = null;
        }
        if( styleClass != null && setValueBindingValue( "styleClass", styleClass ) )
        {
            styleClass = null;
        }
        if( imageLocation != null && setValueBindingValue( "imageLocation", imageLocation ) )
        {
            imageLocation = null;
        }
        if( javascriptLocation != null && setValueBindingValue( "javascriptLocation", javascriptLocation ) )
        {
            javascriptLocation = null;
        }
        if( startIndex != null && setValueBindingValue( "startIndex", startIndex ) )
        {
            startIndex = null;
        }
        if( selectedIndex != null && setValueBindingValue( "selectedIndex", selectedIndex ) )
        {
            selectedIndex = null;
        }
        // maxVisibleTabs and allowReorderTab may hold values cached by their getters, including
        // the defaults 32 and true, so a bound pane writes those values back to the model here.
        if( maxVisibleTabs != null && setValueBindingValue( "maxVisibleTabs", maxVisibleTabs ) )
        {
            maxVisibleTabs = null;
        }
        // Because tabOrder starts as "", a pane with a tabOrder binding writes "" into the model
        // on its first update unless a setter or restoreState changed the field first.
        if( tabOrder != null && setValueBindingValue( "tabOrder", tabOrder ) )
        {
            tabOrder = null;
        }
        if( moveTabStyleClass != null && setValueBindingValue( "moveTabStyleClass", moveTabStyleClass ) )
        {
            moveTabStyleClass = null;
        }
        if( allowReorderTab != null && setValueBindingValue( "allowReorderTab", allowReorderTab ) )
        {
            allowReorderTab = null;
        }
        if( tabChanged != null && setValueBindingValue( "tabChanged", tabChanged ) )
        {
            tabChanged = null;
        }
        if( spinLTT != null && setValueBindingValue( "spinLTT", spinLTT ) )
        {
            spinLTT = null;
        }
        if( spinRTT != null && setValueBindingValue( "spinRTT", spinRTT ) )
        {
            spinRTT = null;
        }
        if( invisibleColor != null && setValueBindingValue( "invisibleColor", invisibleColor ) )
        {
            invisibleColor = null;
        }
    }
    
    /**
     * Facets and children are decoded before the pane's own decode. A RuntimeException from decode
     * makes the lifecycle jump to render response, and the exception is then rethrown.
     */
    public void processDecodes(FacesContext context)
    {
        // An explicit NullPointerException names the parameter before any child is touched.
        if (context == null)
        {
            throw new NullPointerException("context");
        }
        // A pane that is not rendered skips decoding for itself and for all of its facets and
        // children.
        if (!isRendered())
        {
            return;
        }

        // Facets and children decode first, so their submitted values are already taken when the
        // renderer decodes the pane.
        for (Iterator it = getFacetsAndChildren(); it.hasNext(); )
        {
            UIComponent childOrFacet = (UIComponent)it.next();
            childOrFacet.processDecodes(context);
        }

        try
        {
            decode(context);
        }
        catch (RuntimeException e)
        {
            // renderResponse makes the lifecycle skip the remaining phases and go to rendering.
            // The exception still propagates to the caller.
            context.renderResponse();
            throw e;
        }
    }
    
    public void decode(FacesContext context)
    {
        System.out.println("UIPabbedPane::decode");
        if (context == null)
        {
            throw new NullPointerException("context");
        }
    
        // Renderer lookup uses getFamily and the renderer type set in the constructor. If no
        // renderer is registered, the pane decodes nothing and only logs a line.
        Renderer renderer = this.getRenderer(context);
        if( renderer != null )
        {
            renderer.decode(context, this);
        }
        else
        {
            System.out.println("renderer is null");
        }
    }
        
    /**
     * Slot order must match restoreState exactly: 16 slots, with slot 0 holding the superclass
     * state.
     */
    public Object saveState(FacesContext context)
    {
        System.out.println("UIPabbedPane::saveState");
        // The array has one slot for the superclass plus one slot for each of the fifteen
        // attribute fields. Adding a field means growing this array and adding the matching read
        // in restoreState.
        Object[] values = new Object[16];
        // The superclass state goes in slot 0 and restoreState hands it back first, so the
        // inherited state is rebuilt before the local fields.
        values[0] = super.saveState(context);
        values[1] = height;
        values[2] = style;
        values[3] = styleClass;
        values[4] = imageLocation;
        values[5] = javascriptLocation;
        values[6] = maxVisibleTabs;
        values[7] = moveTabStyleClass;
        values[8] = allowReorderTab;
        values[9] = tabChanged;
        values[10] = startIndex;
        values[11] = selectedIndex;
        values[12] = tabOrder;
        values[13] = spinLTT;
        values[14] = spinRTT;
        values[15] = invisibleColor;
        return values;
    }

    public void restoreState( FacesContext context, Object state)
    {
        System.out.println("UIPabbedPane::restoreState");
        // Casts assume the array layout produced by saveState.
        Object values[] = (Object[]) state;
        // Slot 0 goes back to the superclass unchanged, matching saveState.
        super.restoreState(context, values[0]);
        this.height = (String)values[1];
        this.style = (String)values[2];
        this.styleClass = (String)values[3];
        this.imageLocation = (String)values[4];
        this.javascriptLocation = (String)values[5];
        // A null slot restores a null field, so that attribute reads its binding again, as it did
        // before the save.
        this.maxVisibleTabs = (Integer)values[6];
        this.moveTabStyleClass = (String)values[7];
        this.allowReorderTab = (Boolean)values[8];
        this.tabChanged = (String)values[9];
        this.startIndex = (Integer)values[10];
        this.selectedIndex = (Integer)values[11];
        // If tabOrder was saved as null, it comes back as null rather than as its initial "", so
        // getTabOrder then consults the binding.
        this.tabOrder = (String)values[12];
        this.spinLTT = (String)values[13];
        this.spinRTT = (String)values[14];
        this.invisibleColor = (String)values[15];
    }
    
    
    /**
     * Returns true only when a binding exists for key. The value is then stored through the
     * binding.
     */
    private boolean setValueBindingValue(String key, Object value)
    {
        ValueBinding vb = getValueBinding( key );
        if( vb != null )
        {
            // The value is written through the current FacesContext, so this works only while a
            // faces request is active.
            vb.setValue(getFacesContext(), value );
            return true;
        }
        return false;
    }
    
    /**
     * Yields null when there is no binding or the binding gives null. Any other value comes back
     * as its toString().
     */
    private String getValueBindingValue(String key)
    {
        ValueBinding vb = getValueBinding( key );
        // getFacesContext is only called when a binding exists.
        Object value = vb != null ? vb.getValue(getFacesContext()) : null;
        return value != null ? value.toString() : null;
    }
}
