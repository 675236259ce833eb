/*
 * Describes one tab of a list view: its id, display name, visibility and the columns read from an
 * XML file by a SAX parser with LVXMLHandler filling the column list. The constructors either load
 * columns from a file under the NetAdmin home, reload them from a web-app resource, or deep-copy
 * them from another tab. Column order and width changes come in as comma-separated strings, update
 * the list in place, and are then saved through the "deviceMgn" bean found in the session. The
 * display name is derived in setNameSId, which reads id, so id has to be assigned first.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

public class TabItem {
	private static final Log LOG = LogFactory.getLog(TabItem.class);
	private String id;
	private String name;
	private String nameSId;
	private boolean visible = true; 
	private String xmlFileName = "DEFListview.xml";
	
	private ArrayList<LVColumnItem> columns = new ArrayList<LVColumnItem>(); 
	
	/**
	 * This is the last entry of the comma-separated width string, after one width per column.
	 */
	private String tableWidth = "";
	
	/**
	 * Constructor
	 */
	public TabItem(String id,
				   String nameSId,
				   boolean visible,
				   String xmlFileName) {
		// The id must be set before setNameSId, because that method uses id to decide whether to
		// localize the name.
		this.id = id;
		setNameSId(nameSId);
		
		
		this.visible = visible;
		this.xmlFileName = xmlFileName;
		
		// The path resolves to <home>/tomcat/webapps/npdm-web/conf/tabs/<xmlFileName>. A missing
		// file only prints a stack trace and leaves the tab with no columns.
		String home_netAdmin = NetAdmin.getNetAdminHome();
		String fileName = home_netAdmin
	                      +File.separator
	                      +"tomcat"
                          +File.separator
	                      +"webapps"
	                      +File.separator
	                      +"npdm-web"
	                      +File.separator
	                      +"conf"
	                      +File.separator
	                      +"tabs"
	                      +File.separator
	                      +xmlFileName;
	
		try {
			FileInputStream fi = new FileInputStream(fileName);
			if (fi != null) {
				loadFromXML(fi);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * With reloadColumns true, columns are reread from the web-app resource path and the table
     * width is reset; this needs a current FacesContext. Otherwise each column is copied through
     * the LVColumnItem copy constructor and the table width is kept.
     */
    public TabItem(TabItem newBean, boolean reloadColumns) {
    	System.out.println("TabItem::TabItem()");
        id = newBean.getId();
        setNameSId(newBean.getNameSId());
        
        visible = newBean.isVisible();
        xmlFileName = newBean.getXmlFileName();
        columns.clear();
        if(reloadColumns) {
        	FacesContext context = FacesContext.getCurrentInstance();
      	    loadFromXML( context.getExternalContext().getResourceAsStream(DeviceMgnBean.TAB_XML_PATH+xmlFileName) );
      	    tableWidth = "";
        }
        else {
        	ArrayList<LVColumnItem> newcols = newBean.getColumns();
        	for (int i=0;i < newcols.size(); i++) {
        		columns.add(new LVColumnItem(newcols.get(i)));
        	}
        	tableWidth= newBean.getTableWidth();
        }
    }
	
    /**
     * This constructor copies name directly instead of going through setNameSId, so the source's
     * display name is kept without a new lookup.
     */
    public TabItem(TabItem newTabItem) {
    	id = newTabItem.getId();
    	name = newTabItem.getName();
    	nameSId = newTabItem.getNameSId();
    	visible = newTabItem.isVisible();
    	xmlFileName = newTabItem.getXmlFileName();
    	tableWidth = newTabItem.getTableWidth();
    	columns.clear();
    	for(int i=0; i<newTabItem.getColumns().size();i++) {
    		columns.add(new LVColumnItem(newTabItem.getColumns().get(i)));
    	}
    }
	public String getId() {
		return id;
	}
	public void setId(String newValue) {
		id = newValue;
	}
	public String getName() {
		return name;
	}
	public void setName(String newValue) {
		name = newValue;
	}
	
	public String getNameSId() {
		return nameSId;
	}
	/**
	 * For a predefined tab whose name id equals its id, the name is looked up in the common
	 * resource bundle under the id and falls back to the raw value if the lookup returns null. All
	 * other tabs use the raw value as the name.
	 */
	public void setNameSId(String newValue) {
		nameSId = newValue;
		if(DeviceMgnBean.isPreDefinedTab(id) && id.equals(nameSId)) {
			name = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", id, null);
			if(name == null) {
				name = newValue;
			}	
		}
		else {
			name = newValue;
		}
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean newValue) {
		visible = newValue;
	}
	public String getXmlFileName() {
		return xmlFileName;
	}
	public void setXmlFileName(String newValue) {
		xmlFileName = newValue;
	}
	public ArrayList<LVColumnItem> getColumns() {
		return columns;
	}
	public void setColumns(ArrayList<LVColumnItem> newValue) {
		columns = newValue;
	}
	public void setColumnsString(String newValue) {
	}
	/**
	 * Joins column ids with ";", so ids a, b, c give "a;b;c". Returns an empty string when there
	 * are no columns.
	 */
	public String getColumnsString() {
		String cols = "";
		if (columns.isEmpty()) return cols;
		// Every id but the last gets a trailing ";", and the last is appended on its own, so one
		// column gives just its id.
		for(int i=0;i< columns.size()-1;i++) {
			cols = cols + columns.get(i).getId();
			cols = cols+";";
		}
		cols = cols + columns.get(columns.size()-1).getId();
		return cols;
	}
	/**
	 * Expects "from,to" list indexes, and any other number of parts is ignored. For example,
	 * columns a, b, c with "0,2": removing a leaves b, c, and inserting it at 2 gives b, c, a. An
	 * index out of range throws IndexOutOfBoundsException before anything is saved.
	 */
	public void setColumnOrder(String newValue) {
		System.out.println("newColumnOrder = " + newValue);
		String[] newOrders = newValue.split(",");
		if (newOrders.length != 2) {
			return;
		}
		int from = Integer.parseInt(newOrders[0]);
		int to = Integer.parseInt(newOrders[1]);
		
		LVColumnItem column = columns.remove(from);
		columns.add(to,column);
		DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		devMgn.saveToUserPreferences();
	}
	public String getColumnOrder() {
		return "";
	}
	public void setColumnWidth(String newValue) {
		System.out.println("newColumnWidth = " + newValue);
		String[] columnWs = newValue.split(",");
		// For example, with two columns, "100,120,220" sets the widths to 100 and 120 and the
		// table width to 220. A count mismatch is logged and nothing changes.
		if (columnWs.length != columns.size()+1) { //the last is tablewidth
			System.err.println("column number doesn't match");
			System.err.println("columnWs.length = " + columnWs.length + ", columns.size() = " + columns.size());
			return;
		}
		for(int i=0; i<columns.size();i++) {
			System.out.println("columnWs["+i+"] = " + columnWs[i]);
			columns.get(i).setWidth(columnWs[i]);
		}
		tableWidth =  ""+columnWs[columns.size()];
		
		DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		devMgn.saveToUserPreferences();
	}
	/**
	 * Produces the same format setColumnWidth reads, for example "100,120,220". It is empty when
	 * there are no columns, even if a table width is set.
	 */
	public String getColumnWidth() {
		
		if (columns.size() <=0 ) return "";
		
		String s = "";
		for(int i=0; i<columns.size();i++) {
			s = s +columns.get(i).getWidth();
			s = s + ",";
		}
		s = s + tableWidth;
		return s;
	}
	public String getTableWidth() {
		return tableWidth;
	}
	public void setTableWidth(String newValue) {
		tableWidth = newValue;
	}
	
	/**
	 * Adopts the given list itself as the new columns. Copies of the old columns are taken first
	 * so their settings can still be read afterwards.
	 */
	public void updateColumnsOlder(ArrayList<LVColumnItem> newValue) {
		ArrayList<LVColumnItem> columnsOld = new ArrayList<LVColumnItem>();
		
		for(int i=0; i< columns.size(); i++) {
			columnsOld.add(new LVColumnItem(columns.get(i)));
		}
		columns = newValue;
		
		LVColumnItem colOld = null;
		LVColumnItem colNew = null;
		// carry over action, sort state and width of columns that already existed
		for(int i=0; i< columns.size(); i++) {
			colNew = columns.get(i);
			// A new column gets width "160" unless an old column with the same id is found. In
			// that case its action, sort state and width are carried over.
			colNew.setWidth("160");
			for(int j=0; j<columnsOld.size();j++) {
				colOld = columnsOld.get(j);
				if(colOld.getId().equals(colNew.getId())) {
					colNew.setAction(colOld.getAction());
					colNew.setSorted(colOld.getSorted());
					colNew.setWidth(colOld.getWidth());
					break;	
				}
			}
		}
		
		columnsOld.clear();
		columnsOld = null;
	}
	
	/**
	 * The XML path is resolved through the servlet context's real path. Returns false when the
	 * file does not exist or cannot be deleted.
	 */
	public boolean deleteXML() {
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext)context.getExternalContext().getContext();
		File f = new File(servletContext.getRealPath(DeviceMgnBean.TAB_XML_PATH+xmlFileName));
		if(f.exists()) {
			return f.delete();
		}
		return false;
	}
	
    public void loadFromXML(InputStream xmlFile) {
		
		
		// The list is cleared first because the handler appends to the same list object this tab
		// holds.
		columns.clear();
		try {
			SAXParserFactory factory 	= SAXParserFactory.newInstance();
			factory.setValidating(true);
			factory.setNamespaceAware(false);
			SAXParser parser 			= factory.newSAXParser();
			LVXMLHandler lvXMLHandler  	= new LVXMLHandler(columns);
			
			// Parse errors are only printed, so columns may be left partly filled. The stream is
			// closed whether or not parsing succeeds.
			parser.parse(xmlFile, lvXMLHandler);
		} catch ( SAXException e) {
			System.err.println("SAXException e= "+ e );
		} catch ( IllegalArgumentException e ) {
			System.err.println("IllegalArgumentException  e= "+ e );
		}catch ( IOException e) {
			System.err.println("IOException e= "+ e );
		}catch ( Exception e) {
			System.err.println("Exception e= "+ e );
			e.printStackTrace();
		} finally {
			if (xmlFile != null) {
				try {
					xmlFile.close();
				} catch (IOException e) {
					System.err.println("IOException e= "+ e );
				}
			}
		}

	}
    
}
