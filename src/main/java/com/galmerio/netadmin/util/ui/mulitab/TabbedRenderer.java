package com.galmerio.netadmin.util.ui.mulitab;

import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.apache.log4j.Logger;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

/**
 * Renders a set of TabComponent children as stacked rows of tabs above one content pane. The
 * selected tab is always moved into row 0, which is drawn last, directly above the pane.
 */
public class TabbedRenderer extends Renderer
{	
	private static Logger log = Logger.getLogger(TabbedRenderer.class);
	
	@Override
	public void decode( FacesContext context, UIComponent component )
	{
	}

    public void encodeBegin( FacesContext context, UIComponent component ) throws IOException
    {
    }
    
    public void encodeChildren( FacesContext context, UIComponent component ) throws IOException
    {
    }
	
    /**
     * All markup is written here. The rendered flag of each TabComponent serves as the selection
     * mark. Exactly one tab holds true after the first pass, and it keeps it after this call, so
     * that a submit validates and updates the inputs of the shown tab. At least one TabComponent
     * child is required, because the chosen tab is dereferenced without a null check.
     */
    public void encodeEnd( FacesContext context, UIComponent component ) throws IOException
    {
    	log.info( "TabbedRenderer::encodeEnd()" );

    	int defSelectedTabIdx = 0;
       	TabComponent defSelectedTab = null;
       	
    	int selectedTabIdx = 0;
       	TabComponent selectedTab = null;
       	
    	// Get selected tab
    	String selectedTabId = ( String )component.getAttributes().get( "selectedTab" );
    	log.info( "selectedTabId = " + selectedTabId );

    	Iterator kids = component.getChildren().iterator();
    	int n = 0;
	    while( kids.hasNext() )
	    {
	        UIComponent kid = ( UIComponent )kids.next();

	        if( !( kid instanceof TabComponent ) )
	        {
	            continue;
	        }

	        TabComponent tab = ( TabComponent )kid;
	        n++;
        
	        // n counts only TabComponent children and is 1-based. The first tab is the fallback,
	        // and a later tab whose id equals the selectedTab attribute replaces it.
	        if( n == 1 )
	        {
	        	// Default selected tab
	        	defSelectedTabIdx = n;
	        	defSelectedTab = tab;
	        }
	        else if( selectedTabId != null && selectedTabId.length() > 0 && tab.getId().equals( selectedTabId ) )
	        {
	            	// Default selected tab
		        	defSelectedTabIdx = n;
		        	defSelectedTab = tab;
	        }
	        
	        // The first tab already marked rendered wins over the selectedTab attribute. That
	        // attribute only matters when no tab is rendered. Any further rendered tabs are
	        // cleared so that only one stays marked.
	        if( tab.isRendered() )
	        {
		        if( null == selectedTab )
		        {
		        	// Overwrite default selection
		        	selectedTabIdx = n;
			        selectedTab = tab;
		        }
		        else
		        {
		        	// set isRendered to false since we reuse the state
		        	// to build the tab rows
		        	tab.setRendered( false );
		        }
	        }
	    }
    	
	    if( null == selectedTab &&
	    	null != defSelectedTab )
	    {
	    	 // Select the default tab
	    	selectedTab = defSelectedTab;
	     	selectedTabIdx = defSelectedTabIdx;
	    }

	    // Mark the tab as selected
	    selectedTab.setRendered( true );
	    
	    // Get other tab attributes from the tab set
    	String tabLevels = ( String )component.getAttributes().get( "tabLevels" );
	    // tabLevels must parse as an int, and tabsPerLevel must list at most that many
	    // comma-separated counts. Counts left out stay 0. For example, tabLevels "2" and
	    // tabsPerLevel "3,2" give columns {3, 2}.
	    String tabsPerLevel = ( String )component.getAttributes().get( "tabsPerLevel" );
	    String paneClass = ( String )component.getAttributes().get( "paneClass" );
	    
	    int rows = Integer.parseInt( tabLevels );
	    
	    // Neither rows nor any single count may exceed 10, the size of each dimension of
	    // tabsArray.
	    int[] columns = new int[rows];
	    
	    StringTokenizer token = new StringTokenizer( tabsPerLevel, "," );  
	    int k = 0;
	    while( token.hasMoreTokens() )
	    {
	        String temp = token.nextToken();
		    columns[k] = Integer.parseInt( temp );
		    k++;
	    }
	    
	    // Build tabs table with a max limit of 10 rows and 10 columns per row
	    Object[][] tabsArray = new Object[10][10]; 
	    
	    // Get max colspan col size
	    int maxColspan = 0;
	    for( int j = 0; j < rows; j++ )
	    {
	    	if( columns[j] > maxColspan )
	    	{
	    		maxColspan = columns[j];
	    	}
	    }
	    
	    int selRow = 0;
	    int selCol = 0;
	    
	    // Walks the children in the same slot order as the layout, where every child, tab or not,
	    // takes a slot, to find the row and column of the one rendered tab. A hit in row 0 leaves
	    // selRow and selCol at 0.
	    kids = component.getChildren().iterator();
	    
	    int i = 0;
	    while( i < rows )
	    {
	        boolean breakloop = false;
	        for( int j = 0; j < columns[i]; j++ )
	        {  
	    	    if( kids.hasNext() == false )
	    	    {
	    	    	continue ;
	    	    }

	    	    UIComponent kid = ( UIComponent )kids.next();
	    	    
	    	    if( !( kid instanceof TabComponent ) )
	    	    {
		            continue;
		        }

		        TabComponent tab = ( TabComponent )kid;
	    	    if( !tab.isRendered() )
	    	    {
	    	    	continue;
	    	    }
	    	    
	    	    if( i > 0 )
	    	    {
		    	    selRow = i;
		    	    selCol = j;
	    	    }

	    	    breakloop = true;
		    	break;
	        }
	        if( breakloop )
	        {
	        	break;
	        }
	        i++;
	    }
	    
	    // Now when we got the selected tab row and column
	    // build the tabs array by swapping the positions 
	    // for the selected tab moved to row 0
	    kids = component.getChildren().iterator();
 
	    // The selected tab always goes to row 0.
	    int selectedTabRow = 0;
	    int selTopCol = Math.max( 0, Math.min( selCol, columns[0] - 1 ) );
	    
	    int[] leveltabCount = new int[rows];
	    
	    for( int j = 0; j < rows; j++ )
	    {
	    	leveltabCount[j] = 0;
	        for( int m = 0; m < columns[j]; m++ )
	        {  
	    	    if( kids.hasNext() == false )
	    	    {
	    	    	continue ;
	    	    }

	    	    UIComponent kid = ( UIComponent )kids.next();
	    	    
	    	    if( !( kid instanceof TabComponent ) )
	    	    {
		            continue;
		        }

	    	    // Swaps the row 0 tab at selCol, or at the last row 0 column when selCol lies past
	    	    // it, with the selected tab. With columns {3, 2} and the
	    	    // selected tab at row 1, column 1, the second tab of row 0 goes to [1][1] and the
	    	    // selected tab goes to [0][1]. A non-tab child still uses up its slot, but it is
	    	    // not stored or counted in leveltabCount, so that slot stays null.
	    	    if( j == 0  &&
	    	    	m == selTopCol )
	    	    {
	    	    	// Move the top row tab down to the selected tab's row
	    	    	tabsArray[selRow][selCol] = kid;
	    	    	leveltabCount[selRow]++;
	    	    }
	    	    else if( j == selRow &&
	    	    		 m == selCol )
	    	    {
	    	    	// This is the selected tab, we need to put it in the top row
	    	    	tabsArray[selectedTabRow][selTopCol] = kid;
	    	    	leveltabCount[selectedTabRow]++;
	    	    }
	    	    else	
	    	    {
	    	    	// Write the tab to its correct tab array
	    	    	tabsArray[j][m] = kid;
	    	    	leveltabCount[j]++;
	    	    }
	        }
	    }
   
	    ResponseWriter writer = context.getResponseWriter();

	    // Check if the tab row holds the tabs completely
	    boolean onlyOneRow = true;
	    
	    // getChildCount also counts non-tab children, so any such child makes this false even when
	    // all tabs fit in row 0.
	    if( component.getChildCount() > leveltabCount[0] )
	    {
	    	onlyOneRow = false;
	    }

	    log.info( "component.getChildCount(), leveltabCount[0], onlyOneRow = " + 
	    		  component.getChildCount() + ", " + leveltabCount[0] + ", " + onlyOneRow );
	    
	    // Draw all tabs
	    boolean lowestRow = false;
	    
	    // Rows are drawn from the highest index down. Row 0 is skipped when first reached. At i ==
	    // -1 it is drawn last with lowestRow set, and the next decrement ends the loop.
	    rows--;
	    i = rows;
	    
	    while( false == lowestRow )
	    {
	    	if( i == selectedTabRow )
	    	{
	    		// Don't draw the selected tab level
	    		// it will be drawn later in the base
	    		lowestRow = false;
	    	}
	    	else
	    	{
	    		if( i == -1 )
	    		{
		    		i = selectedTabRow;
		    		lowestRow = true;
	    		}	    		
		    	
			    HtmlRendererUtils.writePrettyLineSeparator( context );
			    writer.startElement( "table", component );
			    
		    	// Start base of tabs table
			    writer.writeAttribute( "cellpadding", "0", null );
				writer.writeAttribute( "cellspacing", "0", null );
				writer.writeAttribute( "border", "0", null );
				if( paneClass != null )
				{
					writer.writeAttribute( "class", paneClass, null );
				}
				HtmlRendererUtils.writePrettyLineSeparator( context );
				writer.startElement( "tr", component );
			    
			    int colspan = columns[i];
			    
			    // Percentages use integer division. The lowest row splits 100, while upper rows
			    // split 90 and their last spacer gets the remaining 10. With 3 columns, upper
			    // cells get 30% and the last spacer 40%, and lowest-row cells get 33% each.
			    int percent = 0;
			    if( lowestRow )
			    {    	
			        if( colspan > 1 )
			        {
			            percent = 100 / colspan;
			        }
			        else
			        {
			        	percent = 100;
			        }			        
			    }
			    else
			    {
			        if( colspan > 1 )
			        {
			            percent = 90 / colspan;
			        }
			        else
			        {
			        	percent = 90;
			        }
			    }

				// Draw tab table
		    	for( int j = 0; j < columns[i]; j++)
			    {
		    		// Lookup next tab
				    UIComponent kid = ( UIComponent )tabsArray[i][j];

				    // Check if spacer and render empty TD
				    if( !( kid instanceof TabComponent ) )
			        {
				    	// Empty or non-tab slots get a filler cell only on upper rows. In the
				    	// lowest row they produce no cell.
				    	if( !lowestRow )
				    	{
							writer.startElement( "td", component );
							if( j == ( columns[i] - 1 ) )
				    		{
								// Make span bigger
					            writer.writeAttribute( "width", ( percent + 10 ) + "%", null );
				    		}
				    		else
				    		{
					            writer.writeAttribute( "width", percent + "%", null );
				    		}
							
							if( onlyOneRow )
							{
								writer.writeAttribute( "style", "border:none;background-color:#e5e5e5;", null );
							}
							else
							{
								writer.writeAttribute( "style", "border-bottom:1px solid #666666;background-color:#e5e5e5;", null );
							}
							// The dashes use the cell's own background color, so the text is
							// invisible.
							writer.startElement( "span", component );
							writer.writeAttribute( "style", "color:#e5e5e5;", null );
							writer.write( "----" );
							writer.endElement( "span" );
					    	HtmlRendererUtils.writePrettyLineSeparator( context );
							writer.endElement( "td" );
				    	}
			        }
				    else    	
				    {
				        TabComponent tab = ( TabComponent )kid;

					    HtmlRendererUtils.writePrettyLineSeparator( context );
						writer.startElement( "td", component );
			            writer.writeAttribute( "width", percent + "%", null );
			            
			            String borderStyle = "";
			            if( lowestRow )
			            {    	
			            	if( !onlyOneRow )
			            	{
						        if( j == 0 )
			                    {
			                    	borderStyle = "border-left:1px solid #666666;";
			                    }
			                    
						        if( j == ( leveltabCount[i] - 1 ) )
			                    {
			                    	borderStyle += "border-right:1px solid #666666;";
			                    }
			            	}
			            	
			                // The selected tab's bottom border matches the pane background, so it
			                // appears joined to the content below. Other tabs get the dark line.
			                if( tab.isRendered() )
			                {
			                	borderStyle += "border-bottom:1px solid #e5e5e5;";
			                }
			                else
			                {
			                	borderStyle += "border-bottom:1px solid #666666;";
			                }
			            }
			            else
			            {
			            	borderStyle = "border:none;";
			            }

			            writer.writeAttribute( "style", borderStyle, null );

						// Tabs on the lowest row get a darker background when other rows exist.
						writer.startElement( "table", component );
						
				    	// Start tab table
						writer.writeAttribute( "cellpadding", "0", null );
						writer.writeAttribute( "cellspacing", "0", null );
						writer.writeAttribute( "border", "0", null );
						
				            // If there are other tabs then set background to gray
							if( lowestRow &&
				                !onlyOneRow )
				            {
				                writer.writeAttribute( "style", "background-color:#cccccc;", null );
				            }
				            else
				            {
				                writer.writeAttribute( "style", "background-color:#e5e5e5;", null );
				            }
				        	HtmlRendererUtils.writePrettyLineSeparator( context );
							writer.startElement( "tr", component );
					    
							writer.startElement( "td", component );
				            writer.writeAttribute( "style", "cursor:default;padding:0px;margin:0px;", null );
				            writer.startElement( "img", component );
		                    if( tab.isRendered() )
		                    {
					            writer.writeAttribute( "src", "../images/tab/tab_left_side_active.png", null );
		                    }
		                    else
		                    {
					            writer.writeAttribute( "src", "../images/tab/tab_left_side_inactive.png", null );
		                    }
		                    writer.endElement( "img" );
				            writer.endElement( "td" );
				            
					        String style = "cursor:default;white-space:nowrap;";
					        
				            if( tab.isRendered() )
				            {
					            style += "background-image:url('../images/tab/tab_middle_repeatx_active.png');";
				        	}
				        	else
				        	{
					            style += "background-image:url('../images/tab/tab_middle_repeatx_inactive.png');";
				        	}
				        	
					        style += "background-repeat:repeat-x;vertical-align:middle;";
					        
					        HtmlRendererUtils.writePrettyLineSeparator( context );
							writer.startElement( "td", component );
				            writer.writeAttribute( "width", "100%", null );
				            writer.writeAttribute( "style", style + "padding-top:2px;padding-bottom:0;margin:0px;width:100%;", null );
					    
					        // Get tab label facet
					        UIComponent facet = tab.getFacet( "label" );
                            String textstyle = "font-family: Verdana, Arial, Helvetica, 'MS PGothic', Tahoma; font-size:11px;font-weight:bold;border:none;margin:0;background:transparent;width:100%;height:13px;";
	           
	                        // The label facet gets its style through the paneTabLabelStyle
	                        // attribute: black for the selected tab, grey for the others. A tab
	                        // without a label facet leaves the middle cell empty.
	                        if( null != facet )
	                        {
	                            if( tab.isRendered() )
	                            {
	                                facet.getAttributes().put( "paneTabLabelStyle", textstyle + "color:#000000;" );
	                            }
	                            else
	                            {
	                                facet.getAttributes().put( "paneTabLabelStyle", textstyle + "color:#888888;" );
	                            }
	                            facet.encodeBegin( context );
	                        }

					        writer.endElement( "td" );
				            	
				            HtmlRendererUtils.writePrettyLineSeparator( context );
							writer.startElement( "td", component );
				            writer.writeAttribute( "style", "cursor:default;padding:0px;margin:0px;", null );
				            writer.startElement( "img", component );
		                    if( tab.isRendered() )
		                    {
					            writer.writeAttribute( "src", "../images/tab/tab_right_side_active.png", null );
		                    }
		                    else
		                    {
					            writer.writeAttribute( "src", "../images/tab/tab_right_side_inactive.png", null );
		                    }
		                    writer.endElement( "img" );
				            writer.endElement( "td" );

				            HtmlRendererUtils.writePrettyLineSeparator( context );
					        writer.endElement( "tr" );
						    
				            HtmlRendererUtils.writePrettyLineSeparator( context );
							writer.endElement( "table" );
				            
				            HtmlRendererUtils.writePrettyLineSeparator( context );
				            writer.endElement( "td" );
				    }
			    }
		    	
			    HtmlRendererUtils.writePrettyLineSeparator( context );
				writer.endElement( "tr" );
		    	
			    HtmlRendererUtils.writePrettyLineSeparator( context );
			    writer.endElement( "table" );
			}
		
			i--;
		}
		
		String contentClass = ( String )component.getAttributes().get( "contentClass" );
		
		HtmlRendererUtils.writePrettyLineSeparator( context );
	    
    	// Draw the selected tab
		HtmlRendererUtils.writePrettyLineSeparator( context );
	    writer.startElement( "table", component );
	    
    	// Start base of tabs table
	    writer.writeAttribute( "cellpadding", "0", null );
		writer.writeAttribute( "cellspacing", "0", null );
		writer.writeAttribute( "border", "0", null );
		if( paneClass != null )
		{
			writer.writeAttribute( "class", paneClass, null );
		}
		HtmlRendererUtils.writePrettyLineSeparator( context );
		writer.startElement( "tr", component );

			writer.startElement( "td", component );
	            writer.writeAttribute( "width", "100%", null );
	            if( contentClass != null )
		        {
		            writer.writeAttribute( "class", contentClass, null );
		        }
	            // There is no top border here, so the pane continues from the selected tab, whose
	            // bottom border matches the background.
	            writer.writeAttribute( "style", "border: 1px solid #666666; border-top: none;", null );
                // render the selected tab content
	            selectedTab.encodeBegin( context );
	            if( true == selectedTab.getRendersChildren() )
	            {
	                selectedTab.encodeChildren( context );
	            }
                selectedTab.encodeEnd( context );
            HtmlRendererUtils.writePrettyLineSeparator( context );
	        writer.endElement( "td" );

        
		HtmlRendererUtils.writePrettyLineSeparator( context );
	    writer.endElement( "tr" );
    	
	    HtmlRendererUtils.writePrettyLineSeparator( context );
	    writer.endElement( "table" );
	    
	    // Only the shown tab stays rendered, since this attribute holds the selection state. The
	    // next request processes its inputs, and the next encode shows it again unless a tab
	    // selection marks another one in between.
	    kids = component.getChildren().iterator();
	    while( kids.hasNext() )
	    {
	        UIComponent kid = ( UIComponent )kids.next();

	        if( !( kid instanceof TabComponent ) )
	        {
	            continue;
	        }

	        TabComponent tab = ( TabComponent )kid;
		    tab.setRendered( tab == selectedTab );
	    }

    }

 }
