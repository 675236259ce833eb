/*
 * Turns menu XML into the Menu tree rooted at the menu given to the constructor. startElement
 * reads the attributes, localizes the NAME value and then acts on the element name: MENU sets the
 * root id, MENUITEM appends a leaf to the current menu, and SUBMENU appends an item, attaches a
 * new child Menu and makes that child current. endElement on SUBMENU climbs back to the parent.
 * Element names match in any letter case, while attribute names must be exactly "ID", "NAME" and
 * so on; text content is ignored.
 */
package com.galmerio.netadmin.util.ui.menu;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MenuXMLHandler extends DefaultHandler
{
    private static final String MENU = "MENU";
    private static final String MENUITEM = "MENUITEM";
    private static final String SUBMENU  = "SUBMENU";
    private static final String ID = "ID";
    private static final String NAME = "NAME";
    private static final String LEFTICON = "LEFTICON";
    private static final String SHORTCUTKEY = "SHORTCUTKEY";
    private static final String ICON = "ICON";
    private static final String ACTIONCLIENT = "ACTIONCLIENT";

    private Menu menu;
    /**
     * The menu that new items go into; it moves down on each SUBMENU start and back up on each
     * SUBMENU end.
     */
    private Menu curMenu;
    private MenuItem curItem;

    public MenuXMLHandler( Menu startMenu )
    {
        menu = startMenu;
        curMenu = startMenu;
        curItem = null;        
    }

    //=========================================================
    // SAX DocumentHandler methods
    //=========================================================
    public void startElement( String namespaceURI,
                              String sName, // simple name
                              String qName, // qualified name
                              Attributes attrs )
        throws SAXException
    {
        int xmlIndex = -1;
        //get values set in XML
        String id, name, shortcutkey, icon, actionClient, leftIcon ;
        // getIndex gives -1 for an absent attribute, so missing attributes become empty strings
        // rather than null.
        id = (xmlIndex = attrs.getIndex( ID )) >= 0 ? attrs.getValue(xmlIndex) : "";
        name = (xmlIndex = attrs.getIndex( NAME )) >= 0 ? attrs.getValue(xmlIndex) : "";
        leftIcon = (xmlIndex = attrs.getIndex( LEFTICON )) >= 0 ? attrs.getValue(xmlIndex) : "";
        shortcutkey = (xmlIndex = attrs.getIndex( SHORTCUTKEY )) >= 0 ? attrs.getValue(xmlIndex) : "";
        icon = (xmlIndex = attrs.getIndex( ICON )) >= 0 ? attrs.getValue(xmlIndex) : "";
        actionClient = (xmlIndex = attrs.getIndex( ACTIONCLIENT )) >= 0 ? attrs.getValue(xmlIndex) : "";

        if ( MENU.equalsIgnoreCase( qName ))
        {
            curMenu.setID(id);
            return;
        }

        String nameText = "";
        // An empty NAME stays empty. Any other value is used as a key and looked up under the root
        // menu's resource id, with the key itself as the fallback; for example, NAME="menu.file"
        // is shown as "menu.file" when no translation exists.
        if( name.length() < 1 )
        {
            nameText = name;
        }
        else
        {
            nameText = 
            LocalizeString.getString(menu.getResourceId(), name, null);

            // Last Chance
            if (nameText == null) nameText = name;
        }

        if ( MENUITEM.equalsIgnoreCase( qName ) )
        {
            curItem = new MenuItem(nameText, id, icon , actionClient);
            curMenu.getItemList().add(curItem);            
            return;
        }
        
        if ( SUBMENU.equalsIgnoreCase( qName ) )
        {  
            curItem = new MenuItem(nameText, id, icon, "");
            curMenu.getItemList().add(curItem);            
            // For a MENU with id m holding a SUBMENU s that holds a MENUITEM a, item s gets a
            // level-1 child menu with id s, a lands in that child, and the end of the SUBMENU
            // makes the root current again.
            Menu subMenu = new Menu( curMenu);
            subMenu.setID( id );
            curItem.setSubMenu(subMenu);
            curMenu = subMenu;
            return;
        }         
    }
    
    public void characters( char[] ch, int start, int length )
        throws SAXException
    {

    }

    public void endElement( String namespaceURI, 
                            String sName, // simple name
                            String qName  // qualified name
                          )
        throws SAXException
    {
        if ( MENU.equalsIgnoreCase( qName ) )
        {
            curMenu = null;
            return;
        }

        if ( MENUITEM.equalsIgnoreCase( qName ) )
        {
            curItem = null;
            return;
        }

        if ( SUBMENU.equalsIgnoreCase( qName ) )
        {
            // Relies on SUBMENU elements being properly nested, so that each end returns to the
            // menu that was current at the matching start.
            curMenu = curMenu.getParent();
            return;
        }        
    }
}
