/*
 * Serves a 50x100 JPEG bar gauge built from the ChartItem that ChartComponent left in the session
 * under the chartId parameter. Each GET or POST removes that entry, so one stored item feeds one
 * image request. The value is clamped to 0..100 and scaled to a bar of 0..75 pixels rising from
 * y=88 on a light gray background. The bar gets a lighter oval cap when it has any height. An
 * image file is then drawn over it from a webapp-relative path, and the result is streamed as
 * JPEG. init must have run first, because the stored config is used to resolve that path; destroy
 * clears it.
 */
package com.galmerio.netadmin.util.ui.tonner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.ImageIcon;

public final class ChartServlet extends HttpServlet
{
    // Associated servlet config
    private ServletConfig servletConfig = null;

    public void destroy()
    {
        servletConfig = null;
    }

    /**
     * init stores the config in this field without calling super.init, so this override and
     * generateBarChart read it from here.
     */
    public ServletConfig getServletConfig()
    {
        return this.servletConfig;
    }

    public String getServletInfo()
    {
        return (this.getClass().getName());
    }

    public void init(ServletConfig servletConfig) throws ServletException
    {
        this.servletConfig = servletConfig;
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        generateBarChart( request, response );
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // POST requests are served exactly like GET.
        doGet( request, response );
    }

    private void generateBarChart(HttpServletRequest request,
        HttpServletResponse response) throws IOException, ServletException
    {
        // Set the content type for this servlet
        response.setContentType("image/jpeg");
        String id = request.getParameter("chartId");
        
        // Default image size
        int width = 50;
        int height = 100;
        
        // Get data items
        HttpSession session = request.getSession( true );
        // Fails the request when nothing is stored under the id, for example when the image URL is
        // requested a second time or from another session.
        ChartItem chartItem = (ChartItem)session.getAttribute( id );
        if (chartItem == null)
        {
            System.out.println("No data items specified...");
            throw new ServletException("No data items specified...");
        }
        // Removing the entry makes each item single-use; refetching the image needs a new page
        // render to store the data again.
        session.removeAttribute( id );
        
        String path = null;
        int value = 0;
        String colorStr = null;
        BufferedImage bi = new BufferedImage(width, height,
            BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = bi.createGraphics();

        // totalWidth and totalHeight are used for drawing
        int totalWidth  = 50;
        int totalHeight = 100;

        bi = new BufferedImage( totalWidth, totalHeight,
            BufferedImage.TYPE_INT_RGB);
        g2d = bi.createGraphics();

        // Paints the whole 50x100 area with the background gray before anything else is drawn.
        Dimension graphDim = new Dimension( totalWidth, totalHeight );
        Rectangle graphRect = new Rectangle( graphDim );
        g2d.setColor( new Color( 230, 230, 230 ) );
        g2d.fill( graphRect );

        // retrieve path, color and value from ChartItem
        path = chartItem.getPath();
        value = chartItem.getValue();
        colorStr = chartItem.getColor();

        //we do not support negative numbers
        if( value < 0 )
        {
            value = 0;
        }
        else if( value > 100)
        {
            value = 100;
        }

        //based on the range of the container maximum we would want to
        //scale any value based on the range of container height
        double scale = 75.0;
        // Maps 0..100 onto 0..75 pixels, truncating: 40 gives 30, 100 gives 75, 33 gives 24.75 and
        // so 24.
        double tempVal = value/100.0;
        tempVal = tempVal * scale;
        value = (int)tempVal;

        // getColor returns a Color for every input, including null and unknown names, so the later
        // cast to Color succeeds.
        Object color = getColor( colorStr );

        //do file stuff to find and display file
        File file = null;
        String filePath = null;
        ServletContext sc = servletConfig.getServletContext();
        // The item's path is treated as relative to the web application root.
        filePath = sc.getRealPath( path );
        System.out.println( "Loading the image file." + filePath );
        file = new File( filePath );
        // A missing file is only logged; rendering continues with whatever ImageIcon loads.
        if( !file.exists() )
        {
            System.out.println( "WARNING! the file " + file + " doesn't exist!!!!" );
        }
        Image image = new ImageIcon( file.toString() ).getImage();
        double w = image.getWidth( null );
        double h = image.getHeight( null );

        // y coordinate of the bar's bottom edge: with value 30 the bar covers x 6..25 and y
        // 58..87.
        int baseHeight = 88;
        //make bar 6 pixels from edge of x axis with
        //space for edge of rounded rectangle as well x axis is 50 wide.
        g2d.setColor( (Color)color);

        int cx = 6;
        int cy = 0;
        int ovalWidth = 16;
        int ovalHeight = 4;
        int barWidth = 20;
        g2d.fillRect( cx, ( baseHeight-value ), barWidth, value );
        //this is the logic to see if we want the ovals to show.
        if( value > 0 && value < 80 )
        {
            Color topColor = getBrightColor( colorStr );
            g2d.setColor( topColor );
            // Starting 2 pixels above the bar top with height 4, the oval straddles the top edge.
            g2d.fillOval( cx, ( baseHeight-value ) - 2, ovalWidth, ovalHeight );
            g2d.drawOval( cx, ( baseHeight-value ) - 2, ovalWidth, ovalHeight );
        }
        //draw the image
        g2d.drawImage( image, cx - 6, cy, null );


        // Creating final JPG image
        OutputStream output = response.getOutputStream();
        // Writes the RGB image as JPEG straight to the response, which is then closed.
        javax.imageio.ImageIO.write(bi, "jpeg", output);
        output.close();

    } // end generateBarChart

    /**
     * Maps a color name case-insensitively to a java.awt.Color for the bar body; null and
     * unrecognized names give gray.
     */
    private Color getColor( String colorStr )
    {
        Color color = null;
        if( colorStr == null )
        {
            color = Color.gray;
        }
        else if( colorStr.equalsIgnoreCase( "red" ) )
        {
            color = Color.red;
        }
        else if( colorStr.equalsIgnoreCase( "green" ) )
        {
            color = Color.green;
        }
        else if( colorStr.equalsIgnoreCase( "blue" ) )
        {
            color = Color.blue;
        }
        else if( colorStr.equalsIgnoreCase( "pink" ) )
        {
            color = Color.pink;
        }
        else if( colorStr.equalsIgnoreCase( "orange" ) )
        {
            color = Color.orange;
        }
        else if( colorStr.equalsIgnoreCase( "magenta" ) )
        {
            color = Color.magenta;
        }
        else if( colorStr.equalsIgnoreCase( "cyan" ) )
        {
            color = Color.cyan;
        }
        else if( colorStr.equalsIgnoreCase( "white" ) )
        {
            color = Color.white;
        }
        else if( colorStr.equalsIgnoreCase( "yellow" ) )
        {
            color = Color.yellow;
        }
        else if( colorStr.equalsIgnoreCase( "gray" ) )
        {
            color = Color.gray;
        }
        else if( colorStr.equalsIgnoreCase( "darkGray" ) )
        {
            color = Color.darkGray;
        }
        else
        {
            color = Color.gray;
        }
        return color;
    }

    /**
     * Gives the lighter tint used for the bar's top oval; null gives gray, unknown names give
     * (204,204,204), white stays white and darkGray lightens to gray.
     */
    private Color getBrightColor( String colorStr )
    {
        Color color = null;
        if( colorStr == null )
        {
            color = Color.gray;
        }
        else if( colorStr.equalsIgnoreCase( "red" ) )
        {
            color = new Color( 255, 157, 157 );
        }
        else if( colorStr.equalsIgnoreCase( "green" ) )
        {
            color = new Color( 164, 255, 164 );
        }
        else if( colorStr.equalsIgnoreCase( "blue" ) )
        {
            color = new Color( 159, 159, 255 );
        }
        else if( colorStr.equalsIgnoreCase( "pink" ) )
        {
            color = new Color( 255, 198, 226 );
        }
        else if( colorStr.equalsIgnoreCase( "orange" ) )
        {
            color = new Color( 255, 190, 159 );
        }
        else if( colorStr.equalsIgnoreCase( "magenta" ) )
        {
            color = new Color( 255, 159, 255 );
        }
        else if( colorStr.equalsIgnoreCase( "cyan" ) )
        {
            color = new Color( 164, 255, 255 );
        }
        else if( colorStr.equalsIgnoreCase( "white" ) )
        {
            color = Color.white;
        }
        else if( colorStr.equalsIgnoreCase( "yellow" ) )
        {
            color = new Color( 255, 255, 157 );
        }
        else if( colorStr.equalsIgnoreCase( "gray" ) )
        {
            color = new Color( 204, 204, 204 );
        }
        else if( colorStr.equalsIgnoreCase( "darkGray" ) )
        {
            color = Color.gray;
        }
        else
        {
            color = new Color( 204, 204, 204 );
        }
        return color;
    }
}
