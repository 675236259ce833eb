/*
 * Backs a JSF page for managing list-view tabs: it holds the form state for adding, editing,
 * resetting, deleting and importing tabs, and it applies the requested change when the action
 * property is set. setAction branches on the action string and refreshes curLVTabs from the
 * session's deviceMgn bean. For add and edit it checks the tab limit and name clashes, then calls
 * addTab or editTab. Each of those builds new column items from avaiColumns for the ids in
 * selColumnIds, writes them to an XML file under the tab folder, and updates the view tab list
 * before preferences are saved. Outcomes are reported through actionErr codes.
 * loadAvailableColumns has to fill avaiColumns before column lookups find anything. Import tabs
 * and their columns load lazily into defTabs and importTabColumns.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import com.galmerio.netadmin.device.ui.core.TabItem;
import com.galmerio.netadmin.device.ui.core.ViewTabList;
import com.galmerio.netadmin.util.ui.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.util.StringUtils;
import org.xml.sax.SAXException;

public class ViewTabMgn {

	/**
	 * Logger uses a fixed category name rather than the class name.
	 */
	private static final Log LOG = LogFactory.getLog("NPDM-ViewTabMgn");

	/**
	 * USED TO SPECIFY THAT ACTION HAS BEEN APPLIED and OK BUTTON CLICKED
	 */
	private static final String ACTION_EDIT_OK = "editok";
	/**
	 * Checked in setAction before an add. When curLVTabs already holds 32 tabs, actionErr becomes
	 * 43 and no tab is created.
	 */
	public static final int MAX_TABS_ALLOWED = 32;
	/**
	 * Column catalogue read by loadAvailableColumns, resolved under DeviceMgnBean.CONF_PATH.
	 */
	private final String xmlFileName = "AllColumnsList.xml";
	/**
	 * AN ARRAYLIST TO STORE THE CURRENT AVAILABLE TABS
	 */
	private ArrayList<TabItem> curLVTabs = new ArrayList<TabItem>();
	/**
	 * AN ARRAYLIST TO STORE THE DEF AVAI TABS
	 */
	private ArrayList<TabItem> defTabs = new ArrayList<TabItem>();

	/**
	 * Avaiable columns, loaded from xml file.
	 */
	private ArrayList<LVColumnItem> avaiColumns = new ArrayList<LVColumnItem>();
	/**
	 * Selected columns.
	 */
	private ArrayList<String> selColumnIds = new ArrayList<String>();
	/**
	 * Id of the tab being edited. editTab uses it as the XML file's base name, and the edit name
	 * check skips the tab with this id.
	 */
	private String editingTabId = "";
	/**
	 * Name resource id of the edited tab, filled by loadEditingTab and passed on unchanged to
	 * ViewTabList.editTab.
	 */
	private String editingTabNameSId = "";
	private String newTabName = "";
	/**
	 * Position of the new tab as text. addTab parses it with Integer.parseInt, so it must hold
	 * digits when an add runs.
	 */
	private String newTabIndex = "";
	/**
	 * Passed through to ViewTabList.editTab without being parsed here.
	 */
	private String newTabsOrder = "";
	// addapply, addok, editapply, editok, resetapply, resetok
	private String action = "";
	// -1: initial value, nothing happen
	// 1: ok
	// 4: tab name exist
	// 43: maximum number of tabs reached

	private int actionErr = -1;
	/**
	 * Set to true by setImportTabId whenever the import selection changes; only the page resets it
	 * through the setter.
	 */
	private boolean importTabChanged = false;
	private String importTabId = "";
	private ArrayList<SelectItem> importTabColumns = new ArrayList<SelectItem>();

	/**
	 * Main window width in pixels, as text. addTab derives new column widths from it. Null or
	 * empty values are ignored by the setter, so the last value stays.
	 */
	private String mainWindowW = "";

	/**
	 * Returns the NPDM tabs
	 * 
	 * @return
	 */
	public List<TabItem> getCurLVTabs() {
		// Returns the field itself, not a copy, so callers see a newly loaded list only after
		// curLVTabs is reassigned.
		return this.curLVTabs;
	}

	/**
	 * Returns the add names.
	 * 
	 * @return
	 */
	public ArrayList<SelectItem> getAddTabNames() {

		// Options for the add dialog's position selector: every existing tab, followed by a
		// placeholder for the tab being created.
		ArrayList<SelectItem> names = new ArrayList<SelectItem>();

		for (int i = 0; i < curLVTabs.size(); i++) {
			TabItem vtab = curLVTabs.get(i);
			// Spaces become non-breaking spaces so multi-word names are not wrapped or collapsed
			// when rendered.
			names.add(new SelectItem(vtab.getId(), vtab.getName().replaceAll(
					" ", "\u00a0")));
		}

		// The placeholder's value is "idx_" plus the pending index, e.g. "idx_3", which keeps it
		// apart from real tab ids. Its label is the pending name.
		names.add(new SelectItem("idx_" + newTabIndex, newTabName));

		return names;
	}

	/**
	 * Returns the size of add tab names.
	 * 
	 * @return
	 */
	public int getAddTabNamesCount() {
		// One more than the tab count, to include the placeholder added by getAddTabNames.
		return curLVTabs.size() + 1;
	}

	/**
	 * Returns the edit names.
	 * 
	 * @return
	 */
	public ArrayList<SelectItem> getEditTabNames() {
		ArrayList<SelectItem> names = new ArrayList<SelectItem>();

		for (int i = 0; i < curLVTabs.size(); i++) {
			TabItem vtab = curLVTabs.get(i);
			names.add(new SelectItem(vtab.getId(), vtab.getName().replaceAll(
					" ", "\u00a0")));
		}

		return names;
	}

	/**
	 * Returns the size of edit names.
	 * 
	 * @return
	 */
	public int getEditTabNamesCount() {
		return curLVTabs.size();
	}

	/**
	 * Returns the available columns.
	 * 
	 * @return
	 */
	public ArrayList<SelectItem> getAvaiColumns() {
		// Passing false selects the columns not in selColumnIds.
		return getColumnArr(false);
	}

	/**
	 * Returns the selected columns.
	 * 
	 * @return
	 */
	public ArrayList<SelectItem> getSelColumns() {
		return getColumnArr(true);
	}

	public List<String> getSelColumnIds() {
		return selColumnIds;
	}

	public String getSelColumnIdStrings() {
		// E.g. ids ["ip","name"] give "ip,name".
		return StringUtils.collectionToCommaDelimitedString(selColumnIds);
	}

	public void setSelColumnIds(ArrayList<String> newValue) {
		this.selColumnIds = newValue;
	}

	/**
	 * getColumns and setColumns let the page exchange the selection as one comma-delimited string.
	 */
	public String getColumns() {
		 return getSelColumnIdStrings();
	}

	public void setColumns(String newValue) {

		 LOG.info("newValue = " + newValue);

		// Wrapped in a new ArrayList because Arrays.asList has a fixed size, and clear() is later
		// called on selColumnIds by setAction, clean and loadEditingTab.
		this.selColumnIds = new ArrayList<String>(Arrays
				.asList(StringUtils.commaDelimitedListToStringArray(newValue)));
	}

	/**
	 * Returns the new tab name.
	 * 
	 * @return
	 */
	public String getNewTabName() {
		return this.newTabName;
	}

	public void setNewTabName(String newValue) {
		// Trimmed so that name comparisons in isTabNameExist and the id derived in addTab ignore
		// surrounding whitespace.
		this.newTabName = newValue.trim();
	}

	public String getNewTabIndex() {
		return newTabIndex;
	}

	public void setNewTabIndex(String newValue) {
		newTabIndex = newValue;
	}

	public String getAllTabNames() {
		// Builds a quoted, comma-separated list: tabs A and B give "A","B" with the trailing comma
		// cut off. With no tabs the result is an empty string.
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < curLVTabs.size(); i++) {
			TabItem vtab = curLVTabs.get(i);
			result.append("\"").append(vtab.getName()).append("\",");
		}

		String endResult;
		if (result.length() > 0) {
			endResult = result.substring(0, result.length() - 1);
		} else {
			endResult = result.toString();
		}

		return endResult;
	}

    public Map<String, String> getTabIdToName() {
        // If two tabs share an id, the later one's name wins, because put overwrites.
        Map<String, String> result = new HashMap<String, String>();

        for (final TabItem tabItem : curLVTabs) {
            result.put(tabItem.getId(), tabItem.getName());
        }

        return result;
    }

	public String getAction() {
		return action;
	}

	/**
	 * The setter also runs the command, so the name, index, order and column fields it reads must
	 * already hold this request's values when it is called.
	 */
	public void setAction(String newValue) {
		LOG.info("newValue = " + newValue);

		// A null value leaves the previous action and actionErr unchanged.
		if (null == newValue) {
			return;
		}
		// A value matching none of the branches below is stored but changes nothing, and actionErr
		// keeps its old value.
		action = newValue;

		if (action.equalsIgnoreCase("addapply")
				|| action.equalsIgnoreCase("addok")) {
			LOG.info("newTabName = " + newTabName);
			LOG.info("newTabIndex = " + newTabIndex);
			LOG.info("selColumnIds = " + selColumnIds);
			// Reloads tabs first so the limit and duplicate checks see the session's current list.
			loadTabs();

			if (curLVTabs.size() >= MAX_TABS_ALLOWED) {
				actionErr = 43;
				return;
			}

			// The match is exact and case-sensitive, so "Main" and "main" count as different
			// names.
			if (isTabNameExist(newTabName)) {
				actionErr = 4;
				return;
			}

			addTab();

			// addapply keeps the dialog open for another tab, so the selection is emptied; addok
			// leaves it as it is.
			if (action.equalsIgnoreCase("addapply")) {
				// reset
				selColumnIds.clear();
			}

			// Each successful add, edit or reset ends by saving the deviceMgn bean's user
			// preferences.
			DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
					.findBeanInSession("deviceMgn");
			devMgn.saveToUserPreferences();

			actionErr = 1;
		} else if (action.equalsIgnoreCase("editapply")
				|| action.equalsIgnoreCase("editok")) {
			LOG.info("newTabName = " + newTabName);
			LOG.info("newTabsOrder = " + newTabsOrder);
			LOG.info("selColumnIds = " + selColumnIds);
			loadTabs();

			// Skips the edited tab itself, so keeping its current name is not a clash.
			if (isTabNameExist(editingTabId, newTabName)) {
				actionErr = 4;
				return;
			}

			editTab();

			DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
					.findBeanInSession("deviceMgn");
			devMgn.saveToUserPreferences();

			actionErr = 1;
		} else if (action.equalsIgnoreCase("resetapply")
				|| action.equalsIgnoreCase("resetok")) {
			DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
					.findBeanInSession("deviceMgn");
			// Reset replaces the current group's tabs through ViewTabList with no name or limit
			// checks, then takes the resulting list into curLVTabs.
			devMgn.getViewTabs().resetTabs(devMgn.getCurGroupId());
			curLVTabs = devMgn.getViewTabs().getTabs();
			devMgn.saveToUserPreferences();
			actionErr = 1;
		}
	}

	public int getActionErr() {
		return actionErr;
	}

	public void setActionErr(int newValue) {
		actionErr = newValue;
	}

	public String getImportTabId() {
		LOG.info("importTabId = " + importTabId);
		return importTabId;
	}

	public void setImportTabId(String newValue) {
		LOG.info("newValue = " + newValue);

		// Empty or unchanged ids are ignored, so the import columns are rebuilt only when the
		// choice really changes.
		if (newValue == null || newValue.length() <= 0)
			return;

		if (importTabId.equals(newValue))
			return;

		importTabId = newValue;
		importTabChanged = true;
		// Looks the id up in defTabs; if it is not there, importTabColumns ends up empty.
		loadImportTabColumns();

	}

	/**
	 * GET THE AVAILABLE TABS TO BE IMPORTED
	 * 
	 * @return
	 */
	public SelectItem[] getAvaiImportTabs() {

		// Lazy load: the first call, and the first after clean empties defTabs, loads the default
		// tabs, selects the first one and fills its columns.
		if (defTabs.isEmpty()) {
			loadAvaiImportTabs();
			resetImportTabId();
			loadImportTabColumns();
		}

		ArrayList<SelectItem> avaiImportTabs = new ArrayList<SelectItem>();
		for (int i = 0; i < defTabs.size(); i++) {
			TabItem tab = defTabs.get(i);
			avaiImportTabs.add(new SelectItem(tab.getId(), tab.getName()));
		}
		return Common.ArrayListToSelectItems(avaiImportTabs);
	}

	public SelectItem[] getImportTabColumns() {
		LOG.info("importTabColumns.size() = " + importTabColumns.size());
		for (int i = 0; i < importTabColumns.size(); i++)
			LOG.info("importTabColumns[" + i + "] = "
					+ importTabColumns.get(i).getLabel());

		return Common.ArrayListToSelectItems(importTabColumns);
	}

	public boolean isImportTabChanged() {
		return importTabChanged;
	}

	public void setImportTabChanged(boolean newValue) {
		importTabChanged = newValue;
	}

	public String getNewTabsOrder() {
		return newTabsOrder;
	}

	public void setNewTabsOrder(String newValue) {
		LOG.info("newValue = " + newValue);
		newTabsOrder = newValue;
	}

	public String getMainWindowW() {
		return mainWindowW;
	}

	public void setMainWindowW(String newValue) {
		LOG.info("newValue = " + newValue);
		if (newValue == null || newValue.length() <= 0)
			return;

		mainWindowW = newValue;
	}

	public String getMaxTabsAllowed() {
		return String.valueOf(MAX_TABS_ALLOWED);
	}

	/**
	 * Clean all the selections.
	 */
	public void clean(boolean cleanSelColumns) {
		// Resets per-dialog state only. newTabName, importTabId, mainWindowW and editingTabNameSId
		// keep their values. Clearing defTabs makes the next getAvaiImportTabs reload them.
		action = "";
		actionErr = -1;
		if (cleanSelColumns)
			selColumnIds.clear();
		defTabs.clear();
		editingTabId = "";
		newTabIndex = "";
		newTabsOrder = "";
	}

	/**
	 * Load current tabs.
	 */
	public void loadTabs() {
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");
		// Replaces curLVTabs with the list ViewTabList returns.
		curLVTabs = devMgn.getViewTabs().getTabs();
	}

	/**
	 * Load from the xml file, the available columns
	 */
	public synchronized void loadAvailableColumns() {
		FacesContext context = FacesContext.getCurrentInstance();
		// The stream comes from the web application's resources. loadFromXML empties avaiColumns
		// first, so repeated calls do not duplicate entries.
		loadFromXML(context.getExternalContext().getResourceAsStream(DeviceMgnBean.CONF_PATH + this.xmlFileName));
		
	    StringBuilder sb=new StringBuilder("Manage tabs, loadAvailableColumns...");
	    LOG.error(MessageFormat.format("loadAvailableColumns() avaiColumns.size() = {0}",avaiColumns.size()));
	    for (LVColumnItem column : avaiColumns)
	    {
	      if (sb.length() == 0)
	        sb.append("Available Columns: ").append(column.getName());
	      else {
	        sb.append(", ").append(column.getName());
	      }
	    }
	    LOG.info(sb.toString());

	}

	/**
	 * Read in the columns data from the xml file.
	 */
	private void loadFromXML(InputStream xmlFile) {
		try {
			// Parser errors are logged and swallowed here, so callers carry on with whatever
			// avaiColumns holds afterwards.
			avaiColumns.clear();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Validation is requested, so the parser reads the DTD the file declares.
			factory.setValidating(true);
			factory.setNamespaceAware(false);
			SAXParser parser = factory.newSAXParser();
			// LVXMLHandler receives avaiColumns and is what adds the parsed columns to it.
			parser.parse(xmlFile, new LVXMLHandler(avaiColumns));
		} catch (SAXException e) {
			LOG.error("SAXException e= " , e );
		} catch (IllegalArgumentException e) {
			LOG.error("IllegalArgumentException  e= " , e );
		} catch (IOException e) {
			LOG.error("IOException e= " , e );
		} catch (Exception e) {
            LOG.error("Exception e= " , e );
        }
			
	}

	/**
	 * Loads the current view tab for editing.
	 */
	public void loadEditingTab()
	{
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        // The tab currently shown in the view is the one prepared for editing.
        TabItem lvViewTab = devMgn.getViewTabs().getCurView();
        editingTabId = lvViewTab.getId();
        newTabName = lvViewTab.getName();
        editingTabNameSId = lvViewTab.getNameSId();

        // The selection is rebuilt in the tab's own column order, which getSelColumns then keeps.
        selColumnIds.clear();
        ArrayList<LVColumnItem> cols = lvViewTab.getColumns();
        for (int i = 0; i < cols.size(); i++)
            selColumnIds.add(cols.get(i).getId());
	}

  	/**
	 * Get the array contains the used selected or not used.
	 * 
	 * @param selected
	 *            boolean flag used to judge which array will be returned.
	 * @return the array which contains the used selected or not used.
	 */
	private ArrayList<SelectItem> getColumnArr(final boolean selected) {
	  // Splits avaiColumns by membership in selColumnIds. A selected id with no entry in
	  // avaiColumns appears in neither list.
	  Predicate predicate;
    if (selected)
    {
      predicate = new Predicate()
      {
        @Override
        public boolean evaluate(final Object o)
        {
          final LVColumnItem column = (LVColumnItem) o;
          return selColumnIds.contains(column.getId());
        }
      };
    } else
    {
      predicate = new Predicate()
      {
        @Override
        public boolean evaluate(final Object o)
        {
          final LVColumnItem column = (LVColumnItem) o;
          return !selColumnIds.contains(column.getId());
        }
      };
    }
    Collection<LVColumnItem> columnItems = CollectionUtils.select(avaiColumns, predicate);
    LOG.error(MessageFormat.format("getColumnArr({0}) avaiColumns.size() =  {1}",selected,avaiColumns.size()));
    final ArrayList<SelectItem> result = new ArrayList<SelectItem>(CollectionUtils.collect(columnItems,
        new Transformer()
        {
          @Override
          public Object transform(final Object o)
          {
            final LVColumnItem column = (LVColumnItem) o;
            
            return new SelectItem(column.getId(), column.getName());
          }
        }));

    // Unselected columns are sorted by label, ignoring case. Selected ones are sorted by their
    // position in selColumnIds, e.g. ids ["c","a"] list c before a.
    if (!selected)
    {
      Collections.sort(result, new Comparator<SelectItem>()
      {
        @Override
        public int compare(final SelectItem selItem1, final SelectItem selItem2)
        {
          return selItem1.getLabel().toLowerCase().compareTo(selItem2.getLabel().toLowerCase());
        }
      });
    } else
    {
      // keep the order in which the columns were selected
      Collections.sort(result, new Comparator<SelectItem>()
      {
        @Override
        public int compare(final SelectItem selItem1, final SelectItem selItem2)
        {
          // getValue holds the column id set in the transformer above, so indexOf finds its
          // position in the selection.
          final Integer index1 = selColumnIds.indexOf(selItem1.getValue());
          final Integer index2 = selColumnIds.indexOf(selItem2.getValue());
          return index1.compareTo(index2);
        }
      });
    }

    return result;

	}

	/**
	 * Creates a new tab with the selected columns, writes its column file and
	 * adds it to the view tab list.
	 */
	private void addTab() {
	    int tabIdx = Integer.parseInt(newTabIndex);
	    
		LOG.info(newTabName + ", " + tabIdx);
		
		// Id from the name: characters other than letters, digits and underscore are stripped, the
		// rest is lowercased, and "tab" is appended, e.g. "My Tab 2!" gives "mytab2tab".
		String baseid = newTabName.trim().replaceAll("[^\\w]","").toLowerCase() + "tab";
		LOG.info("baseid = " + baseid);
		String id = baseid;
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext) context
				.getExternalContext().getContext();
		String fileName = id + ".xml";
		File f = new File(servletContext.getRealPath(DeviceMgnBean.TAB_XML_PATH), fileName);
		int i = 1;
		// find a file name that is not used yet
		while (i < 9999 && f.exists()) {
			id = baseid + i;
			fileName = id + ".xml";
			f = new File(servletContext.getRealPath(DeviceMgnBean.TAB_XML_PATH), fileName);
			++i;
		}

		String filePath = DeviceMgnBean.TAB_XML_PATH + fileName;
		LOG.info("Creating xml file " + fileName);
		filePath = servletContext.getRealPath(filePath);
		System.out.print("using the file path " + filePath);
		ArrayList<LVColumnItem> newColumns = new ArrayList<LVColumnItem>();
		// Selected ids missing from avaiColumns are skipped. Each kept column becomes a new
		// LVColumnItem built from the catalogue entry.
		for (int i1 = 0; i1 < selColumnIds.size(); i1++)
		{
			LVColumnItem found = getLVColumnItembyId(selColumnIds.get(i1));
			if (found == null)
				continue;
			LVColumnItem col = new LVColumnItem(found);
			newColumns.add(col);
		}
		// A failed write is only logged; the tab is still added to the list below.
		try {
			LOG.info("File path to create xml file " + filePath);
			populateColumnsForFile(newColumns, filePath);
		} catch (Exception e) {
			LOG.info("Exception in creating file ", e);
		}
		LOG.info("add into the ViewTabList");
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");

		// The TabItem returned by ViewTabList.addTab is the one whose column widths are set at the
		// end.
		TabItem tabBean = devMgn.getViewTabs().addTab(id, newTabName, tabIdx, fileName);
		curLVTabs = devMgn.getViewTabs().getTabs();
		LOG.info("curLVTabs = " + curLVTabs);
		// Calculate the column widths for the new tab
		LOG.info("mainWindowW = " + mainWindowW);
		// Widths are only computed when the window width is known and positive after the 50 px
		// margin.
		if (mainWindowW == null || mainWindowW.length() <= 0)
			return;
		int w = Integer.parseInt(mainWindowW) - 50;
		if (w <= 0)
			return;
		int colCount = tabBean.getColumns().size();
		// E.g. mainWindowW "1050" gives w 1000. With 4 columns, colW is 250 and max is 500, so the
		// result is "250,250,250,250,1017", where 1017 = 4*250 + 5*3 + 2.
		int colW = w / colCount;
		// Both the width and the cap have a 160 px floor, so the cap never pushes a column below
		// 160. With 10 columns and w 1000, colW rises from 100 to 160.
		if (colW < 160) colW = 160;
		int max = w / 2;
		if (max < 160) max = 160;
		LOG.info(colCount + ", " + colW + ", " + max);
		if (colW > max) colW = max;
		StringBuffer sb = new StringBuffer();
		for (int i1 = 0; i1 < colCount; i1++)
			sb = sb.append(colW).append(",");
		// The last entry is the table width: all columns, 3 px for each of the colCount+1 borders,
		// plus 2.
		int tableWidth = colCount * colW + (colCount + 1) * 3 + 2;
		sb = sb.append(tableWidth);

		tabBean.setColumnWidth(sb.toString());
	}

	/**
	 * Writes the column file of the edited tab and updates the view tab list.
	 */
	private void editTab() {
		LOG.info(editingTabId + ", " + newTabName + ", " + newTabsOrder);
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext) context
				.getExternalContext().getContext();
		String fileName = editingTabId + ".xml";
		String filePath = DeviceMgnBean.TAB_XML_PATH + fileName;
		filePath = servletContext.getRealPath(filePath);
		String tabFolder = servletContext.getRealPath(DeviceMgnBean.TAB_XML_PATH);
		// The write goes ahead only if the resolved file lies under the tab folder. An id such as
		// "../x" that resolves elsewhere is logged, and the edit stops with nothing written or
		// updated. The check is skipped if either real path is null.
		if (filePath != null && tabFolder != null
				&& !isInFolder(new File(tabFolder), new File(filePath))) {
			LOG.error("Invalid tab id " + editingTabId);
			return;
		}
		System.out.print("using the file path " + filePath);
		ArrayList<LVColumnItem> newColumns = new ArrayList<LVColumnItem>();
		for (int i = 0; i < selColumnIds.size(); i++)
		{
			LVColumnItem found = getLVColumnItembyId(selColumnIds.get(i));
			if (found == null)
				continue;
			LVColumnItem col = new LVColumnItem(found);
			newColumns.add(col);
		}
		try {
			LOG.info("File path to create xml file " + filePath);
			populateColumnsForFile(newColumns, filePath);
		} catch (Exception e) {
			LOG.info("Exception in creating file ", e);
		}

		LOG.info("writing into the ViewTabList");
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");
		devMgn.getViewTabs().editTab(editingTabId, newTabName,	editingTabNameSId, newTabsOrder, newColumns);
		curLVTabs = devMgn.getViewTabs().getTabs();
		LOG.info("curLVTabs = " + curLVTabs);
	}

	/**
	 * @param columns
	 * @param filename
	 */
	private void populateColumnsForFile(ArrayList<LVColumnItem> columns,
			String filename) {
		Document doc = DocumentHelper.createDocument();
		doc.setXMLEncoding(DeviceMgnBean.ENCODING);

		Element root = doc.addElement("LISTVIEW");
		// When selColumnIds is empty nothing is written, so any existing file is left as it was.
		if (selColumnIds != null && selColumnIds.size() > 0) {
			for (int i = 0; i < columns.size(); i++) {
				LVColumnItem col = columns.get(i);
				// NAME stores the column's name resource id, not its display name.
				root.addElement("COLUMN")
						.addAttribute("ID", col.getId())
						.addAttribute("NAME", col.getNameSId())
						.addAttribute("VALUE", col.getValue())
						.addAttribute("ACTION", col.getAction())
						.addAttribute("SORTED", col.getSorted());
			}
			try {
				// write document to file
                File file = new File(filename);
                // Any existing file is deleted first and then written again from scratch.
                if (file.exists())
                    file.delete();
                
                OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), DeviceMgnBean.ENCODING);
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setEncoding(DeviceMgnBean.ENCODING); // encoding of xml file

                XMLWriter writer = new XMLWriter(osw, format);
				writer.write(doc);
				// The writer is closed before the underlying stream it wraps.
				writer.close();
                osw.close();
			} catch (Exception e) {
				LOG.error("Exception in creating file ", e);
			}

		}
	}

	/**
	 * Canonical paths resolve ".." segments. The appended separator keeps "/tabs2/x" from matching
	 * base "/tabs". An IOException counts as outside the folder.
	 */
	private static boolean isInFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath();
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Linear search over the catalogue: the first matching id wins, and null means the id is
	 * unknown.
	 */
	private LVColumnItem getLVColumnItembyId(String id) {
		LVColumnItem item = null;
		for (int i = 0; i < avaiColumns.size(); i++) {
			item = this.avaiColumns.get(i);
			if (id.equals(item.getId()))
				return item;
		}

		return null;
	}

	/**
	 * Sets the new tab name to the first unused name of baseName followed by a number.
	 * 
	 * @param baseName
	 */
	public void generateNewTabName(String baseName) {
		// E.g. base "Tab" with Tab1 and Tab2 present gives Tab3. Checks curLVTabs as it stands,
		// without reloading it.
		int n = 1;
		this.newTabName = baseName + n;
		while (isTabNameExist(this.newTabName)) {
			n = n + 1;
			this.newTabName = baseName + n;
		}
	}

	/**
	 * 
	 * @param name
	 * @return
	 */
	private boolean isTabNameExist(String name) {
		for (int i = 0; i < curLVTabs.size(); i++) {
			TabItem vtab = curLVTabs.get(i);
			if (vtab.getName().equals(name)) {
				return true;
			}
		}

		return false;
	}
	/**
	 * Checks whether a tab other than the one with the given id has the name.
	 * 
	 * @param id
	 * @param name
	 * @return
	 */
	private boolean isTabNameExist(String id, String name) {
		// A tab with the given id is ignored even when its name matches.
		for (int i = 0; i < curLVTabs.size(); i++) {
			TabItem vtab = curLVTabs.get(i);
			if (!vtab.getId().equals(id) &&
			    vtab.getName().equals(name)) {
				return true;
			}
		}

		return false;
	}

	public void changeColumnView(ValueChangeEvent evt) {
		// The event's new value is the selected import tab id.
		setImportTabId((String) evt.getNewValue());
		FacesContext context = FacesContext.getCurrentInstance();
		// renderResponse skips the rest of the JSF lifecycle (validation, model update, actions),
		// so the page just redraws with the new import columns.
		context.renderResponse();
	}

	public void resetImportTabId() {
		// Loads defTabs when empty and selects the first default tab's id.
		if (defTabs.isEmpty() || defTabs.size() <= 0 || defTabs.get(0) == null)
			loadAvaiImportTabs();
		importTabId = defTabs.get(0).getId();

		LOG.info("importTabId = " + importTabId);
	}

	public void loadAvaiImportTabs() {
		defTabs.clear();
		// Default tabs come from each TABS child of the LISTVIEW_TABS config element. If that
		// element is absent, the predefined tabs are loaded instead.
		Element tabsGroup = DeviceMgnBean.getDefLVConfigElem("LISTVIEW_TABS");
		
		if (tabsGroup != null) {
			LOG.info("tabsGroup = " + tabsGroup.getName());
			Iterator tabsGroupProps = tabsGroup.elementIterator();
			while (tabsGroupProps.hasNext()) {
				Element tabsGroupProp = (Element) tabsGroupProps.next();
				if (tabsGroupProp.getName().equalsIgnoreCase("TABS")) {
					Iterator tabsElem = tabsGroupProp.elementIterator();
					ViewTabList.loadTabData(tabsElem, defTabs);
				}
			}
		} else {
			LOG.info("tabsGroup is null");
			DeviceMgnBean.loadPreDefinedTabs(defTabs);
		}

	}

	public void loadImportTabColumns() {
		importTabColumns.clear();
		TabItem importTab = null;
		// Takes the first default tab whose id equals importTabId.
		for (int i = 0; i < defTabs.size(); i++) {
			TabItem tab = defTabs.get(i);
			if (tab.getId().equals(importTabId)) {
				importTab = tab;
				break;
			}
		}
		if (importTab != null) {
			LOG.info("importTab = " + importTab.getId());
			int count = importTab.getColumns().size();
			for (int i = 0; i < count; i++) {
				LVColumnItem col = importTab.getColumns().get(i);
				importTabColumns.add(new SelectItem(col.getId(), col
						.getName()));
			}
		}
	}

  public void setEditingTabId(String editingTabId) {
    this.editingTabId = editingTabId;
  }
  
  /**
   * Tab data setting for editing
   */
  public void editTab(String tabOrder, String columnsStr, int index)
  {
    // Drives an edit in code: clears state, copies name and id from the tab at index in curLVTabs
    // as it is held before this call, then setAction runs the reload, name check, file write and
    // save. editingTabNameSId is not set here, so the value left by an earlier loadEditingTab is
    // passed on.
    clean(true);

    TabItem ti = curLVTabs.get(index);
    setNewTabName(ti.getName());
    setEditingTabId(ti.getId());
    setNewTabsOrder(tabOrder);
    setColumns(columnsStr);
    setAction(ACTION_EDIT_OK);
  }
  
  public void deleteTab(int index)
  {
    // Only sets ViewTabList flags: the tab index, a delete request given as the string "true", and
    // tabsUpdated reset to false. The tab is not removed here.
    clean(true);
    
    DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
    ViewTabList viewTabs = devMgn.getViewTabs();
    viewTabs.setTabsUpdated(false);
    viewTabs.setCurViewIdx(index);
    viewTabs.setDeleteTab(String.valueOf(true));
  }

 public String getEditingTabId()
 {
  return editingTabId;
 }
}
