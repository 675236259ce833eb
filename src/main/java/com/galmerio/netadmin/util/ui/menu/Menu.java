/*
 * Holds one level of a menu tree: an ordered list of MenuItem entries, an id, a depth and a
 * resource id used to localize labels. loadFromXML fills the tree by handing this menu as root to
 * MenuXMLHandler. The handler appends items and creates child menus through the parent
 * constructor, so each child knows its parent and depth. Parse failures are printed rather than
 * thrown, which leaves the menu empty or partly filled.
 */
package com.galmerio.netadmin.util.ui.menu;

import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/** 
 * Menu information class.
 */
public class Menu
{
    private ArrayList<MenuItem> itemList;
    private String id;
    private int level;
    private String resourceId = "";
    private Menu   parent;

    public Menu()
    {
        itemList = new ArrayList<MenuItem>();
        level = 0;
        parent = null;
    }

    public Menu( String strResourceId )
    {
        itemList = new ArrayList<MenuItem>();
        level = 0;
        parent = null;
        
        resourceId = strResourceId;
    }

    /**
     * A child starts one level deeper than its parent (root 0, its submenus 1) and takes over the
     * parent's resource id.
     */
    public Menu( Menu parentMenu )
    {
        itemList = new ArrayList<MenuItem>();
        level = parentMenu.getLevel() + 1;
        parent = parentMenu;
        resourceId = parentMenu.getResourceId();
    }    
    //getters
    public ArrayList<MenuItem> getItemList() { return itemList; }
    public String getId() { return id;}

    //setters
    public void setID( String strID )
    {
        id = strID ;
    }    

    //Other methods
    public int getLevel() { return level; }
    public Menu getParent() { return parent; }
    public String getResourceId() { return resourceId; }
    public void loadFromXML(String menuXML)
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Validation is on, so the menu XML must declare a DTD that the parser can read.
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            SAXParser parser = null;
            parser = factory.newSAXParser();
            
            // Needs an active JSF request, and the path is resolved as a web application resource;
            // if the resource is missing, getResourceAsStream returns null and the parse fails
            // into the last catch.
            FacesContext fc = FacesContext.getCurrentInstance();

            parser.parse(
                fc.getExternalContext().getResourceAsStream(menuXML),
                new MenuXMLHandler( this ));
        }
        catch(ParserConfigurationException e)
        {
            System.out.println("The underlying parser does not support the requested features.");
        }
        catch(FactoryConfigurationError e)
        {
            System.out.println("Error occurred obtaining SAX Parser Factory.");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }        
    }
}
