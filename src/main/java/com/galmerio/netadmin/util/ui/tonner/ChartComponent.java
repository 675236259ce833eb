/*
 * Renders a chart as a self-drawn img tag whose src points at the chart servlet, and before
 * writing it stores a ChartItem in the session map under this component's client id. The same id
 * goes into the chartId query parameter, which is how ChartServlet finds the data when the browser
 * later requests the image. The imagePath, colorId and colorValue properties prefer locally set
 * values and fall back to value bindings. saveState and restoreState carry these three properties
 * across requests.
 */
package com.galmerio.netadmin.util.ui.tonner;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

public class ChartComponent extends UIOutput
{
    /**
     * Same string as COMPONENT_FAMILY.
     */
    public static final String COMPONENT_TYPE = "Chart";
    /** Common family name for a chart component: "Chart" */
    public static final String COMPONENT_FAMILY = "Chart";
    /** The public servlet name */
    public static final String CHART_SERVLET_NAME = "/servlet/ChartServlet";
    
    /**
     * A null field means "not set locally", so the getter consults the value binding of the same
     * name instead.
     */
    private String imagePath = null;
    private String colorId = null;
    private String colorValue = null;
    
    public ChartComponent()
    {
        // With no renderer type the component draws itself through its own encodeEnd.
        setRendererType(null);
    }

    /**
     * Local value wins over the "imagePath" binding; returns null when neither exists.
     */
    public String getImagePath()
    {
        if( null != imagePath ) return imagePath;
        ValueBinding _vb = getValueBinding("imagePath");
        if (_vb != null) {
            return (String) _vb.getValue(getFacesContext());
        } else {
            return null;
        }
    }

    public String getColorId()
    {
        if( null != colorId ) return colorId;
        ValueBinding _vb = getValueBinding("colorId");
        if (_vb != null) {
            return (String) _vb.getValue(getFacesContext());
        } else {
            return null;
        }
    }

    public String getColorValue()
    {
        if( null != colorValue ) return colorValue;
        ValueBinding _vb = getValueBinding("colorValue");
        if (_vb != null) {
            return (String) _vb.getValue(getFacesContext());
        } else {
            return null;
        }
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    public void setColorId(String colorId)
    {
        this.colorId = colorId;
    }

    public void setColorValue(String colorValue)
    {
        this.colorValue = colorValue;
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }
    
    public Object saveState(FacesContext context)
    {
        // The slot order here must match the indices read back in restoreState.
        Object[] values = new Object[4];
        values[0] = super.saveState(context);
        values[1] = imagePath;
        values[2] = colorId;
        values[3] = colorValue;
        return values;
    }

    public void restoreState( FacesContext context, Object state)
    {
        // Expects exactly the four-element array built by saveState.
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        this.imagePath = (String)values[1];
        this.colorId = (String)values[2];
        this.colorValue = (String)values[3];
    }
    
    public void encodeEnd( FacesContext context) throws IOException
    {
        // The session entry must exist before the img tag reaches the browser, since the image
        // request arrives afterwards.
        placeChartDataInScope( context );
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("img", this);
        writeIdAttributeIfNecessary(context, writer, this);
        writer.writeAttribute("src", src( context, this ), "value");
        writer.endElement("img");
    }
    
    protected void writeIdAttributeIfNecessary(FacesContext context,
        ResponseWriter writer, UIComponent component)
    {
        String id;
        if ( (id = component.getId()) != null && !id.startsWith("_id"))   // NOI18N
        {
            try
            {
                writer.writeAttribute("id", component.getClientId( context ), "id");
            }
            catch( IOException e )
            {
                // ignore silently
            }
        }
    }

    /**
     * With context path "/app", client id "f:c1", imagePath "/img/t.gif", colorId "red" and
     * colorValue "40" this yields
     * "/app/servlet/ChartServlet?chartId=f:c1&imagePath=/img/t.gif&colorId=red&colorValue=40";
     * values are appended as they are, with no URL encoding, and an unset value leaves an empty
     * parameter.
     */
    private String src( FacesContext context, UIComponent component )
    {
        String contextPath
            = context.getExternalContext().getRequestContextPath();
            
        StringBuffer result = new StringBuffer(contextPath);
        result.append( CHART_SERVLET_NAME );
        result.append("?chartId=");
        result.append(this.getClientId(context));
        result.append("&");
        result.append("imagePath=");
        if( this.getImagePath() != null ) result.append( this.getImagePath());
        result.append("&");
        result.append("colorId=");
        if( this.getColorId() != null ) result.append( this.getColorId() );
        result.append("&");
        result.append("colorValue=");
        if( this.getColorValue() != null ) result.append( this.getColorValue() );
        return result.toString();
    }

    protected void placeChartDataInScope( FacesContext context )
    {
        int i = 0;
        ChartItem chartItem = null;
        
        // The component value must be a ChartItem or null; any other type fails the cast with
        // ClassCastException.
        chartItem = (ChartItem)getValue();
        if (chartItem == null)
        {
            chartItem = new ChartItem();
            String imPath = (String)getAttributes().get("imagePath");
            String colortype = (String)getAttributes().get("colorId");
            String colorVal = (String)getAttributes().get("colorValue");
            // colorValue must parse as an int, for example "40" gives 40; a null or non-numeric
            // value throws NumberFormatException.
            int val = new Integer( colorVal ).intValue();
            ChartItem item = new ChartItem(imPath, colortype, val);
            chartItem = item;
        }
        Map sessionMap = getFacesContext().getExternalContext().getSessionMap();
        // Each render overwrites the previous entry under this client id.
        sessionMap.put(getClientId(context), chartItem);
    }
}
