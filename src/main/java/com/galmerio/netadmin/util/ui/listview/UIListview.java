/*
 * Listview component: a data table extended with ten string attributes, from highlightClass to
 * scrollH, plus selectedColumn. Each of the ten keeps a local field that, when non-null, wins over
 * a value binding of the same name. A setter that finds a binding writes the value through it and
 * clears the field, so later reads come from the bound model. processUpdates repeats that push for
 * any remaining local values after the table's children are updated, and saveState and
 * restoreState carry the local fields across requests.
 */
package com.galmerio.netadmin.util.ui.listview;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.log4j.Logger;
import org.apache.myfaces.component.html.ext.HtmlDataTable;

public class UIListview extends HtmlDataTable {
    private static Logger log = Logger.getLogger(UIListview.class);
    private String highlightClass = null;
    private String disabledHighlightClass = null;
    private String disabledRowClasses = null;
    private String imageLocation = null;
    private String javascriptLocation = null;
    private String columnWidth = null;
    private String columnOrder = null;
    private String moveColHeaderStyleClass = null;
    private String contextmenuID = null;
    private String scrollH = null;
    /**
     * Unlike the other fields, selectedColumn has plain accessors with no value binding and is not
     * part of saveState.
     */
    private String selectedColumn = null;

    public UIListview() {
    	// The renderer type matches the id that ListviewTag returns, so this component is drawn by
    	// the listview renderer.
    	setRendererType("com.galmerio.netadmin.util.ui.listview");
    }
    
    public String getHighlightClass() {
        // A local value wins; the value binding is consulted only when the local value is null,
        // and with no binding the result is null. Every getter of this kind below follows the same
        // order.
        if (highlightClass != null)     return (highlightClass);

        return getValueBindingValue("highlightClass");
    }
    
    public void setHighlightClass(String newValue) {
        this.highlightClass = newValue; 

        // When a binding exists, the value is written to the model and the local copy dropped, so
        // the next get reads back through the binding; without one the value stays local. The
        // other setters below work the same way.
        if (setValueBindingValue("highlightClass",  highlightClass))
            highlightClass = null;
    }

    public String getDisabledRowClasses() {
        if (disabledRowClasses != null)     return (disabledRowClasses);

        return getValueBindingValue("disabledRowClasses");
    }
    
    public void setDisabledRowClasses(String newValue) {
        this.disabledRowClasses = newValue; 

        if (setValueBindingValue("disabledRowClasses",  disabledRowClasses))
            disabledRowClasses = null;
    }

    public String getDisabledHighlightClass() {
        if (disabledHighlightClass != null)     return (disabledHighlightClass);

        return getValueBindingValue("disabledHighlightClass");
    }

    public void setDisabledHighlightClass(String newValue) {
        this.disabledHighlightClass = newValue; 

        if (setValueBindingValue("disabledHighlightClass",  disabledHighlightClass))
            disabledHighlightClass = null;
    }

    public String getImageLocation() {
        if (imageLocation != null)     return (imageLocation);

        return getValueBindingValue("imageLocation");
    }
    
    public void setImageLocation(String newValue) {
        this.imageLocation = newValue; 

        if (setValueBindingValue("imageLocation",  imageLocation))
            imageLocation = null;
    }

    public String getJavascriptLocation() {
        if (javascriptLocation != null)     return (javascriptLocation);

        return getValueBindingValue("javascriptLocation");
    }
    
    public void setJavascriptLocation(String newValue) {
        this.javascriptLocation = newValue; 

        if (setValueBindingValue("javascriptLocation",  javascriptLocation))
            javascriptLocation = null;
    }

    public String getColumnWidth() {
        if (columnWidth != null)     return (columnWidth);

        return getValueBindingValue("columnWidth");
    }

    public void setColumnWidth(String newValue) {
        this.columnWidth = newValue; 

        if (setValueBindingValue("columnWidth",  columnWidth))
            columnWidth = null;
    }

    public String getColumnOrder() {
        if (columnOrder != null)     return (columnOrder);

        return getValueBindingValue("columnOrder");
    }

    public void setColumnOrder(String newValue) {
        this.columnOrder = newValue; 

        if (setValueBindingValue("columnOrder",  columnOrder))
            columnOrder = null;
    }

    public String getMoveColHeaderStyleClass() {
        if (moveColHeaderStyleClass != null)     return (moveColHeaderStyleClass);

        return getValueBindingValue("moveColHeaderStyleClass");
    }

    public void setMoveColHeaderStyleClass(String newValue) {
        this.moveColHeaderStyleClass = newValue; 

        if (setValueBindingValue("moveColHeaderStyleClass",  moveColHeaderStyleClass))
            moveColHeaderStyleClass = null;
    }

    public String getContextmenuID() {
        if (contextmenuID != null)     return (contextmenuID);

        return getValueBindingValue("contextmenuID");
    }

    public void setContextmenuID(String newValue) {
        this.contextmenuID = newValue; 

        if (setValueBindingValue("contextmenuID",  contextmenuID))
            contextmenuID = null;
    }

    public String getScrollH() {
        if (scrollH != null)     return (scrollH);

        return getValueBindingValue("scrollH");
    }

    public void setScrollH(String newValue) {
        this.scrollH = newValue; 

        if (setValueBindingValue("scrollH",  scrollH))
            scrollH = null;
    }

    public void setSelectedColumn(String newValue) 
    {
        this.selectedColumn = newValue;
    }

    public String getSelectedColumn() 
    {
        return selectedColumn;
    }    

    public void processUpdates(FacesContext facesContext) {
    	log.info ("UIListview::processUpdates()");
    	// A listview that is not rendered skips updates for itself and its children.
    	if (!isRendered()) return;

        // Children are updated first, and only then are local attribute values pushed to their
        // bindings. Each field is checked for null first so an absent value never overwrites the
        // model, and it is cleared once written.
        super.processUpdates(facesContext);

        if (highlightClass != null)
	        if (setValueBindingValue("highlightClass",  highlightClass))
	        	highlightClass = null;

        if (disabledRowClasses != null)
	        if (setValueBindingValue("disabledRowClasses",  disabledRowClasses))
	        	disabledRowClasses = null;

        if (disabledHighlightClass != null)
	        if (setValueBindingValue("disabledHighlightClass",  disabledHighlightClass))
	        	disabledHighlightClass = null;

        if (imageLocation != null)
	        if (setValueBindingValue("imageLocation",  imageLocation))
	        	imageLocation = null;

        if (javascriptLocation != null)
	        if (setValueBindingValue("javascriptLocation",  javascriptLocation))
	        	javascriptLocation = null;

        if (columnWidth != null) 
	        if (setValueBindingValue("columnWidth",  columnWidth))
	        	columnWidth = null;

        if (columnOrder != null)
	        if (setValueBindingValue("columnOrder",  columnOrder))
	        	columnOrder = null;

        if (moveColHeaderStyleClass != null)
	        if (setValueBindingValue("moveColHeaderStyleClass",  moveColHeaderStyleClass))
	        	moveColHeaderStyleClass = null;

        if (contextmenuID != null)
	        if (setValueBindingValue("contextmenuID",  contextmenuID))
	        	contextmenuID = null;

        if (scrollH != null)
	        if (setValueBindingValue("scrollH",  scrollH))
	        	scrollH = null;
    }

    public Object saveState(FacesContext context) {
        // Slot 0 holds the superclass state and slots 1 to 10 the local fields. The slot order
        // differs from the field order and must match restoreState exactly. Only local values are
        // saved, so an attribute held by a binding is saved as null and read back through the
        // binding.
        Object values[] = new Object[11];

        values[0] = super.saveState(context);
        values[1] = highlightClass;
        values[2] = imageLocation;
        values[3] = javascriptLocation;
        values[4] = columnWidth;
        values[5] = columnOrder;
        values[6] = moveColHeaderStyleClass;
        values[7] = contextmenuID;
        values[8] = scrollH;
        values[9] = disabledRowClasses;
        values[10] = disabledHighlightClass;

        return (values);
    }

    public void restoreState(FacesContext context, Object state) {
        // Expects the array built by saveState; each slot is cast back to String at the same
        // index.
        Object values[] = (Object[]) state;

        super.restoreState(context, values[0]);
        highlightClass = (String) values[1];        
        imageLocation = (String) values[2];        
        javascriptLocation = (String) values[3];        
        columnWidth = (String) values[4];        
        columnOrder = (String) values[5];        
        moveColHeaderStyleClass = (String) values[6];        
        contextmenuID = (String) values[7];        
        scrollH = (String) values[8];        
        disabledRowClasses = (String) values[9];        
        disabledHighlightClass = (String) values[10];        
    }

    private boolean setValueBindingValue(String attributename, Object value) {
        // Returns true when a binding exists for the attribute name, which tells the setter to
        // drop its local copy.
        ValueBinding vb = getValueBinding(attributename);

        if (vb != null) {
            vb.setValue(getFacesContext(), value);
            return (true);
        }

        return (false);
    }

    private String getValueBindingValue(String attributename) {
        ValueBinding vb = getValueBinding(attributename);

        // The bound value must be a String or null, since it is cast without a check.
        return ((vb != null) ?
                (String) vb.getValue(getFacesContext()) : null);
    }
	
}
