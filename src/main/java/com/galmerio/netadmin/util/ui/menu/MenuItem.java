/*
 * Describes one entry of a Menu: label, id, icon, client action and CSS styling, plus an optional
 * child Menu that makes the entry a submenu. setSubMenu keeps the subMenuExist flag in step with
 * that child, and MenuXMLHandler calls it after creating each submenu.
 */
package com.galmerio.netadmin.util.ui.menu;

import java.util.ArrayList;

/**
 * Menu item information class.
 */
public class MenuItem
{
    private String description;  //Menu Description
    private String id;  //Menu item id
    private Menu   subMenu;
    private boolean subMenuExist;  
    private String actionClient;
    private String iconFile;
    private String styleClass = "";
    private String style = "";
    
    //Constructor
    public MenuItem( String strDescription, String strId, String strIconFile,
                       String strActionClient)
    {
        description = strDescription;
        id = strId;
        // Items start as leaves; only setSubMenu turns one into a submenu.
        subMenuExist = false;        
        actionClient = strActionClient;
        iconFile = strIconFile;
    }
    
    public MenuItem( String strDescription, String strId, String strIconFile,
            String strActionClient, String strStyleClass)
    {
        description = strDescription;
        id = strId;
        subMenuExist = false;        
        actionClient = strActionClient;
        iconFile = strIconFile;
        styleClass = strStyleClass;
    }

    //Getters
    public String getId() { return id;}
    public void setId(String strId) { id = strId;}
    
    public String getDescription() { return description;}
    public void setDescription(String strDescription) { description = strDescription;}
    
    public Menu getSubMenu() { return subMenu;}
    public void setSubMenu(Menu subM) 
    { 
        subMenu = subM;
        // Passing null turns the item back into a leaf.
        subMenuExist = (subM == null)? false : true;
    } //used by XML processing

    public boolean getSubMenuExist() { return subMenuExist;}
    
    /**
     * Call only when getSubMenuExist() is true; with no child this dereferences null.
     */
    public String getSubMenuID() { return subMenu.getId();}
        
    public ArrayList getSubMenuItemList() 
    { 
        // Without a child a new empty list is returned, so callers can iterate over it, but
        // anything added to that list is lost.
        return (subMenu != null)? subMenu.getItemList() : new ArrayList();
    }
    
    public String getActionClient() { return actionClient;}
    public String getIconFile() { return iconFile;} 

    public String getStyleClass() { return styleClass; }
    public void setStyleClass(String strStyleClass) {styleClass = strStyleClass; }

    public String getStyle() { return style; }
    public void setStyle(String strStyle) { style = strStyle; }    
    
}
