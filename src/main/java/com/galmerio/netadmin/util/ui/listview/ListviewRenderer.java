/*
 * Renders a UIListview as an HTML table with a header whose columns can be resized, reordered and
 * sorted. The table's scroll, column width, column order and sort state travel through hidden
 * inputs and back again. On postback, decode reads those inputs into the component. encodeBegin
 * stores row and column class lists in the request map, writes the one-time init script and the
 * table tag, then renders the header row of separator and header cells; encodeChildren writes one
 * tr per visible row, and encodeEnd closes the table and writes the drag layer, hidden inputs and
 * a setup script. Per-render state passes between these phases through request-map entries keyed
 * by client id, so encodeBegin must run before encodeChildren and encodeEnd for the same
 * component.
 */
package com.galmerio.netadmin.util.ui.listview;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.myfaces.custom.crosstable.UIColumns;
import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;
import org.apache.myfaces.util.ArrayUtils;
import org.apache.myfaces.util.StringUtils;

/**
 * 機能名 : 一覧データ
 * 概要   : ListviewのRenderer。
 */
public class ListviewRenderer extends HtmlTableRendererBase
{
	private static final Log LOG = LogFactory.getLog(ListviewRenderer.class);

	/**
	 * Width in pixels used where a column's entry in the width list is missing or empty; it is
	 * also the per-column basis of the computed table width.
	 */
	public static final int DEFAULT_COLUMN_WIDTH = 160;
	public static final int DEFAULT_HEADER_SEP_WIDTH = 1;			// Header separator's default width

	public static final String DIV_MOVE = "_div_move";				// Move column's background.
	/**
	 * Each suffix is appended to the component's client id to name a hidden input that encodeEnd
	 * writes and decode reads back on the next submit.
	 */
	public static final String SORTCOLUMN_HIDDEN = "_sort_hidden";
	public static final String COLUMNWIDTH_HIDDEN = "_resize_hidden";
	public static final String COLUMNORDER_HIDDEN = "_order_hidden";
	public static final String SCROLL_HIDDEN = "_scroll_hidden";
	/**
	 * Class of each separator header cell; the first separator gets this name with "0" appended.
	 */
	public static final String HEADER_SEP_CLASS = "lvHeaderSep";

	/**
	 * Request-map flag that limits encodeJavascript to one init script per request, written by
	 * whichever listview renders first.
	 */
	private static final String JAVASCRIPT_ENCODED = "com.galmerio.netadmin.util.ui.listview.JAVASCRIPT_ENCODED";
	// encodeBegin keeps each render's styles in the request map, keyed by client id, for
	// encodeChildren and encodeJavascript; the header row keeps its cell count there for encodeEnd.
	private static final String STYLES_KEY = "com.galmerio.netadmin.util.ui.listview.STYLES.";
	private static final String DISABLED_STYLES_KEY = "com.galmerio.netadmin.util.ui.listview.DISABLED_STYLES.";
	private static final String HEADER_CELL_TOTAL_KEY = "com.galmerio.netadmin.util.ui.listview.HEADER_CELL_TOTAL.";
	/**
	 * Default style of the layer shown while dragging a column header.
	 */
	private static final String DIV_MOVE_STYLE		 = "background:#eeeeee;filter:Alpha(opacity=50);-khtml-opacity:0.5;opacity:0.5;-moz-opacity:0.5;font-family: Verdana, Arial, Helvetica, 'MS PGothic', Tahoma;font-size:9pt;font-weight:bold;border:1px solid #555555;color:#555555;width:1px;height:15px;padding-top:3px;vertical-align:middle;text-align:center;position:absolute;top:0;left:0;display:none;visibility:hidden;z-index:0;";
	private static final String BORDER_DARK 		 = "1px solid #959595";
	private static final String BORDER_BRIGHT 		 = "1px solid #cccccc";
	private static final String HEADER_BORDER 		 = "border-left:" + BORDER_BRIGHT + ";border-top:" + BORDER_BRIGHT + ";border-right:" + BORDER_DARK + ";border-bottom:" + BORDER_DARK + ";";
	/**
	 * Appended after any user style on the table tag, so where both set the same property this one
	 * is written last.
	 */
	private static final String DEFAULT_TABLE 		 = "border:1px;text-align:left;position:absolute;left:0;top:0;table-layout:fixed;empty-cells:show;";

	/**
	 * Holds the comma-separated class lists, split into trimmed arrays. Lookups cycle through a
	 * list by taking the index modulo its length, so rows and columns repeat the pattern.
	 */
	private static class Styles
	{
		private String[] _columnStyle;
		private String[] _rowStyle;

		Styles(String rowStyles, String columnStyles)
		{
			// A null list gives an empty array; the has-checks then make the getters return null
			// and avoid a modulo by zero.
			_rowStyle = rowStyles == null ? ArrayUtils.EMPTY_STRING_ARRAY
								: StringUtils.trim(StringUtils.splitShortString(rowStyles, ','));
			_columnStyle = columnStyles == null ? ArrayUtils.EMPTY_STRING_ARRAY
								: StringUtils.trim(StringUtils.splitShortString(columnStyles, ','));
		}
		public int getRowStyleCount()
		{
			return _rowStyle.length;
		}
		public int getColStyleCount()
		{
			return _columnStyle.length;
		}
		public String getRowStyle(int idx)
		{
			// Example: with row classes "odd, even", row 5 gives 5 % 2 = 1, so "even".
			return !hasRowStyle() ? null
							: _rowStyle[idx % _rowStyle.length].trim();
		}
		public String getColumnStyle(int idx)
		{
			return !hasColumnStyle() ? null
							: _columnStyle[idx % _columnStyle.length].trim();
		}
		public boolean hasRowStyle()
		{
			return _rowStyle.length > 0;
		}
		public boolean hasColumnStyle()
		{
			return _columnStyle.length > 0;
		}
	}

 	/**
 	 * Counted by renderColumnHeaderRow under the renderFacet lock and kept in the request map for encodeEnd.
 	 */
 	int	colHeaderCellTotal = 0;				// Count of header cell(java var)

	/**
	 * Get the hidden value for the sort/resize/scroll from request.
	 * This value is later recorded in UIListview's var.
	 */
	@Override
	public void decode(FacesContext context, UIComponent component)
	{
		LOG.info("ListviewRenderer::decode()");
		UIListview lv = (UIListview)component;
		Map requestParams = context.getExternalContext().getRequestParameterMap();

		/* Set hidden value of the scroll into Listview's var */
		String hiddenId = component.getClientId(context) + SCROLL_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			// Missing hidden fields leave the stored scroll, width, order and sort values unchanged.
			lv.setScrollH(requestParams.get(hiddenId).toString());
		}
		else
		{
			LOG.info("requestParams.get(" + hiddenId + ") = null");
		}

		/* Set hidden value of the resize into Listview's var */
		hiddenId = component.getClientId(context) + COLUMNWIDTH_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			lv.setColumnWidth(requestParams.get(hiddenId).toString());
		}
		else
		{
			LOG.info("requestParams.get(" + hiddenId + ") = null");
		}

		/* Set hidden value of the order into Listview's var */
		hiddenId = component.getClientId(context) + COLUMNORDER_HIDDEN;
		if (requestParams.get(hiddenId) != null)
		{
			lv.setColumnOrder(requestParams.get(hiddenId).toString());
		}
		else
		{
			LOG.info("requestParams.get(" + hiddenId + ") = null");
		}

		/* Set hidden value of the sort into Listview's var */
		hiddenId = lv.getClientId(context) + SORTCOLUMN_HIDDEN;
		// The sort field holds either the clicked column alone or "previous,clicked".
		Object hiddenValue = requestParams.get(hiddenId);
		String hidden = hiddenValue != null ? hiddenValue.toString() : null;
		if (hidden == null)
		{
			LOG.info("requestParams.get(" + hiddenId + ") = null");
		}
		else if (hidden.length() <= 0)
		{
			// An empty field clears the sort column, while a missing field leaves it unchanged.
			lv.setSortColumn("");
		}
		else
		{
			String sortColumnNew="";
			String sortColumnOld="";
			// Examples: "3" only sets the column and keeps the direction; "3,3" flips the
			// direction; "2,3" sets column 3 and starts ascending.
			int commaIndex=hidden.indexOf(',');
			if (commaIndex<0)
			{
				// No comma, use it as the column number.
				sortColumnNew=hidden;
			}
			else
			{
				// Comma. We have old sorting column
				sortColumnOld=hidden.substring(0, commaIndex);
				sortColumnNew=hidden.substring(commaIndex+1);
			}
			// Only a non-blank previous column can toggle or reset the direction; a value without
			// a comma never does.
			if (sortColumnOld !=null && sortColumnOld.trim().length()>0)
			{
				if (sortColumnOld.equalsIgnoreCase(sortColumnNew))
				{
					// Current sorting column was clicked.
					if (lv.isSortAscending())
					{
						// It is ascending. Switch to descending.
						lv.setSortAscending(false);
					}
					else
					{
						// It is descending. Switch to Ascending.
						lv.setSortAscending(true);
					}
				}
				else
				{
					// Different column is clicked. Start with ascending.
					lv.setSortAscending(true);
				}
			}
			lv.setSortColumn(sortColumnNew);
		}
		super.decode(context, component);

		// Cleared after super.decode so the base class still sees the columns; encodeEnd leaves
		// the children empty in the same way.
		component.getChildren().clear();
	}

	/**
	* Renders the opening "table" tag and the header.
	*/
	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException
	{
		RendererUtils.checkParamValidity(context, component, UIData.class);

		ResponseWriter writer = context.getResponseWriter();

		UIData uiData = (UIData) component;
		String rowClasses = ((UIListview)component).getRowClasses();
		String disabledRowClasses = ((UIListview)component).getDisabledRowClasses();
		String columnClasses = ((UIListview)component).getColumnClasses();
		Map requestMap = context.getExternalContext().getRequestMap();
		// Both Styles share the column classes and differ only in row classes. encodeChildren and
		// encodeJavascript read them back by this client id, so these puts must come first.
		requestMap.put(STYLES_KEY + component.getClientId(context), new Styles(rowClasses, columnClasses));
		requestMap.put(DISABLED_STYLES_KEY + component.getClientId(context), new Styles(disabledRowClasses, columnClasses));

		// Listview's init script (written once per request)
		encodeJavascript(context, component, uiData.getRowCount());

		int colNum = component.getChildCount();
		// Default width is 160 px per child, plus 3 px for each gap counting both edges, plus 2;
		// for example, 4 children give 640 + 15 + 2 = 657.
		int tableWidth = colNum*DEFAULT_COLUMN_WIDTH+(colNum+1)*3+2;
		String widthAttributeValue = (component.getAttributes().get("width") != null) ? component.getAttributes().get("width").toString() : null ;
		if (widthAttributeValue != null) {
			if (widthAttributeValue.indexOf("%") < 0) {
				// A width without "%" must be a bare integer for parseInt; it only takes effect
				// through the last branch below.
				tableWidth = Integer.parseInt(widthAttributeValue);
			}
		}

		beforeTable(context, (UIData) component);

		// Render "table" element
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("table", component);

		writer.writeAttribute("id", component.getClientId(context), null);
		if (component.getAttributes().get("cellpadding") != null) {
			writer.writeAttribute("cellpadding", component.getAttributes().get("cellpadding"), null);
		}
		if (component.getAttributes().get("cellspacing") != null) {
			writer.writeAttribute("cellspacing", component.getAttributes().get("cellspacing"), null);
		}
		if (component.getAttributes().get("border") != null) {
			writer.writeAttribute("border", component.getAttributes().get("border"), null);
		}
		if (component.getAttributes().get("style") != null) {
			String style = component.getAttributes().get("style").toString();
			writer.writeAttribute("style", style + DEFAULT_TABLE, null);
		} else {
			writer.writeAttribute("style", DEFAULT_TABLE, null);
		}
		if (component.getAttributes().get("styleClass") != null) {
			String styleClass = component.getAttributes().get("styleClass").toString();
			writer.writeAttribute("class", styleClass, null);
		}
		// The stored width list sets the table width unless the width attribute is a percentage.
		String[] columnWs = ((UIListview)component).getColumnWidth().split(",");
		if (widthAttributeValue != null && widthAttributeValue.contains("%")) {
			writer.writeAttribute("width", component.getAttributes().get("width"), null);
		} else if (columnWs.length > 0 && !columnWs[0].equals("")) {
			int count = columnWs.length -1;
			if (Integer.parseInt(columnWs[count]) > 0) {
				writer.writeAttribute("width", "" + columnWs[count], null);
			}
		} else {
			// Reached when the width list is empty, because splitting "" yields a single empty
			// entry; a numeric width attribute ends up here as tableWidth.
			writer.writeAttribute("width", "" + tableWidth +"px", null);
		}
		if (component.getAttributes().get("onmousedown") != null) {
			writer.writeAttribute("onmousedown", component.getAttributes().get("onmousedown").toString(), null);
		}

		// Render header
		renderFacet(context, writer, component, true);
	}

	/**
	* Renders the table body ("tbody" element).
	*/
	@Override
	public void encodeChildren(FacesContext facesContext, UIComponent component) throws IOException
	{
		RendererUtils.checkParamValidity(facesContext, component, UIData.class);
		UIListview uiData = (UIListview) component;
		ResponseWriter writer = facesContext.getResponseWriter();

		HtmlRendererUtils.writePrettyLineSeparator(facesContext);
		writer.startElement("tbody", component);

		// Reads the class lists stored by encodeBegin under this client id.
		Styles styles = getStyles(facesContext, component, false);
		Styles disabledStyles = getStyles(facesContext, component, true);

		String[] columnWs = ((UIListview)component).getColumnWidth().split(",");

		// Iterate over all columns to render.
		int first = uiData.getFirst();
		int rows = uiData.getRows();
		int actualRows = uiData.getRowCount();
		// A rows value of zero or less means all rows from first onward. Example: first 10, rows 0
		// and 25 rows give last 25; first 20 and rows 10 give 30, clamped to 25.
		if (rows <= 0)
		{
			rows = actualRows - first;
		}
		int last = first + rows;
		if (last > actualRows) {
			last = actualRows;
		}
		String onDblClickAttribute = null;
		if (component.getAttributes().get("ondblclick") != null) {
			onDblClickAttribute = component.getAttributes().get("ondblclick").toString();
		}

		// Render the body for each row.
		for (int i = first; i < last; i++)
		{
			// Set row index to let the UIData-component calculate all "var" variables for this row
			uiData.setRowIndex(i);

			if (!uiData.isRowAvailable())
			{
				System.err.println("Row is not available. Rowindex = " + i);
				return;
			}

			beforeRow(facesContext, uiData);

			HtmlRendererUtils.writePrettyLineSeparator(facesContext);

			boolean disabled = false;

			// check if the record is disabled.
			List children = component.getChildren();
			int size = component.getChildCount();
			// Only the first UIInput child whose id is "disabled" counts. Its value string,
			// compared to "true" ignoring case, picks the disabled row and column classes for the
			// whole row.
			for (int j = 0; j < size; j++)
			{
				UIComponent uiComponent = (UIComponent) children.get(j);
				// the input with id "disabled" holds the row's disabled flag.
				if (uiComponent instanceof UIInput) {
					UIInput uiInput = (UIInput)uiComponent;
					if (uiInput.getId().equals("disabled")) {
						disabled = uiInput.getValue().toString().equalsIgnoreCase("true");
						break;
					}
				}
			}
			if (disabled)
			{
				LOG.info("row " + i + " is disabled");
				// The row id is "r_" plus the absolute row index, and cell ids extend it as
				// "r_i_c_n". The row class also uses the absolute index, so paging keeps the
				// alternation.
				renderRowStart(facesContext, writer, uiData, disabledStyles.getRowStyle(i), "r_" + i);
			}
			else
			{
				renderRowStart(facesContext, writer, uiData, styles.getRowStyle(i), "r_" + i);
			}
			int nColNum = 0;
			size = component.getChildCount();
			for (int j = 0; j < size; j++)
			{
				UIComponent uiComponent = (UIComponent) children.get(j);

				// render only rendered columns
				if (!uiComponent.isRendered())
				{
					continue;
				}

				// Until a cell has been counted, the open tr gets a value attribute taken from the
				// value of the column's last child, or "" if there is none. It must be written
				// while the tr start tag is still open, before any td starts.
				if (nColNum == 0) {
					int childCount = uiComponent.getChildCount();
					String value = "";
					if (childCount == 0) {
						value = "";
					} else {
						UIComponent mostInnerComponent = (UIComponent)uiComponent.getChildren().get(childCount-1);
						if (mostInnerComponent == null) {
							mostInnerComponent = (UIComponent)uiComponent.getChildren().get(0);
						}
						if (mostInnerComponent.getAttributes().get("value") != null) {
							value = mostInnerComponent.getAttributes().get("value").toString();
						} else {
							value = "";
						}
					}
					writer.writeAttribute("value", value, null);
				}

				String columnStyle;

				if (disabled)
				{
					// Column classes are indexed by the child position j, which also counts
					// unrendered and non-column children; ids and widths use nColNum, the count of
					// rendered cells.
					columnStyle = disabledStyles.getColumnStyle(j);
				}
				else
				{
					columnStyle = styles.getColumnStyle(j);
				}

				if (uiComponent instanceof UIColumn)
				{
					// Widths come from the list by cell position; a missing, empty or non-positive
					// entry gives 160. For example, "120,,0" yields 120, 160, 160, and 160 for
					// every later cell. A non-numeric entry makes parseInt throw.
					int w = DEFAULT_COLUMN_WIDTH;
					if (nColNum < columnWs.length && columnWs[nColNum].length() > 0) {
						w = Integer.parseInt(columnWs[nColNum]);
						if (w <= 0) {
							w = DEFAULT_COLUMN_WIDTH;
						}
					}

					renderColumnBody(
						facesContext,
						writer,
						uiData,
						uiComponent,
						columnStyle,
						"r_" + i + "_c_" + nColNum,
						w,	// width
						null,	// value
						uiData.getContextmenuID(),
						onDblClickAttribute,
						nColNum
					);

					nColNum ++;
				}
				else
				if (uiComponent instanceof UIColumns)
				{
					// A UIColumns child yields one cell per row of its own model, each taking the
					// next cell index, while the whole child shares one column class.
					UIColumns cs = (UIColumns) uiComponent;
					int size2 = cs.getRowCount();
					for (int k = 0; k < size2; k++)
					{
						cs.setRowIndex(k);
						int w = DEFAULT_COLUMN_WIDTH;
						if (nColNum < columnWs.length && columnWs[nColNum].length() > 0)
						{
							w = Integer.parseInt(columnWs[nColNum]);
							if (w <= 0) {
								w = DEFAULT_COLUMN_WIDTH;
							}
						}

						renderColumnBody(
							facesContext,
							writer,
							uiData,
							uiComponent,
							columnStyle,
							"r_" + i + "_c_" + nColNum,
							w,	// width
							null,	// value
							uiData.getContextmenuID(),
							onDblClickAttribute,
							nColNum
						);
						nColNum++ ;
					}
					// Resetting to -1 after the loop leaves the dynamic columns with no current
					// row for later processing.
					cs.setRowIndex(-1);
				}
			}
			renderRowEnd(facesContext, writer, uiData);

			afterRow(facesContext, uiData);
		}

		writer.endElement("tbody");
	}

	/**
	* Replaces the method of the base class. Renders either the header
	* or the footer facet, depending on the header parameter.
	*/
	protected void renderFacet(FacesContext context, ResponseWriter writer, UIComponent component, boolean header) throws IOException
	{
		// The lock covers the shared colHeaderCellTotal field, which renderColumnHeaderRow resets
		// and counts while this runs.
		synchronized(this)
		{
			// count number of columns
			int colspan = 0;
			// check if any column has a special header and for each UIColumns component count columns
			boolean hasColumnFacet = false;
			Iterator it = component.getChildren().iterator();
			// The preserveSort attribute must be present. Its string compared to "true" decides
			// whether header cells get sort ids and onclick attributes.
			boolean hasSortHeader=component.getAttributes().get("preserveSort").toString().equalsIgnoreCase("true");

			while (it.hasNext())
			{
				UIComponent child = (UIComponent) it.next();
				if (child.isRendered())
				{
					if (child instanceof UIColumn)
					{
						// colspan counts rendered columns, with each UIColumns adding its row
						// count; only the table-wide facet row uses it.
						colspan++;
						if (!hasColumnFacet)
						{
							hasColumnFacet = header ? ((UIColumn) child).getHeader() != null :
													  ((UIColumn) child).getFooter() != null;
						}
					}
					else
					{
						if (child instanceof UIColumns)
						{
							UIColumns columns = (UIColumns) child;
							colspan += columns.getRowCount();
							if (!hasColumnFacet)
							{
								hasColumnFacet = header ? columns.getHeader() != null :
														columns.getFooter() != null;
							}
						}
					}
				}
			}
 			// render the header/footer facet if given
			UIComponent facet = header ?
								(UIComponent) component.getFacets().get("header") :
								(UIComponent) component.getFacets().get("footer");

			// A thead or tfoot is written only when there is a table facet or at least one column
			// facet.
			if (facet != null || hasColumnFacet)
			{
				String elemName = header ? "thead" : "tfoot";
	 			HtmlRendererUtils.writePrettyLineSeparator(context);
				writer.startElement(elemName, component);

				// render header row
				if (header)
				{
					// The header writes the table facet row before the column row; the footer
					// below uses the reverse order.
					String styleClass = getHeaderClass(component);
					if (facet != null)
					{
						renderTableHeaderRow(context, writer, component, facet, styleClass, colspan);
					}
					if (hasColumnFacet)
					{
						renderColumnHeaderRow(context, writer, component, styleClass, hasSortHeader);
					}
				}
				else
				{
					String styleClass = getFooterClass(component);

					// render footer row
					if (hasColumnFacet)
					{
						renderColumnFooterRow(context, writer, component, styleClass);
					}
					if (facet != null)
					{
						renderTableFooterRow(context, writer, component, facet, styleClass, colspan);
					}
				}
				HtmlRendererUtils.writePrettyLineSeparator(context);
				writer.endElement(elemName);
			}
		}
	}

	/**
	* If a header facet is present, a new row is created for the
	* facet(which spans over all columns.) This method renders this additional
	* row together with the facet.
	*/
	protected void renderTableHeaderRow(FacesContext context, ResponseWriter writer,
										UIComponent component, UIComponent facet,
										String styleClass, int colspan) throws IOException
	{
 		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("tr", component);
 		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("th", component);
		writer.writeAttribute("scope", "colgroup", null);
		// colspan is the number of rendered columns counted by renderFacet.
		writer.writeAttribute("colspan", colspan, null);
		if (styleClass!=null) writer.writeAttribute("class", (Object)styleClass,null);

		if (facet != null)
		{
			RendererUtils.renderChild(context, facet);
		}
		writer.endElement("th");
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.endElement("tr");
		HtmlRendererUtils.writePrettyLineSeparator(context);
	}

	/**
	* If any of the children of the table component are column components,
	* this method renders a new row and calls renderColumnHeaderCell for each
	* header facet of these children.
	*/
	protected void renderColumnHeaderRow(FacesContext context, ResponseWriter writer,
										 UIComponent component, String styleClass, boolean hasSortHeader)
										throws IOException
	{
		HtmlRendererUtils.writePrettyLineSeparator(context);
		UIListview lv = (UIListview)component;
		String[] columnWs = null;
		// The width list stays null when the component has no width string.
		if (lv.getColumnWidth() != null) {
			columnWs = lv.getColumnWidth().split(",");
		}

		writer.startElement("tr", component);
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// Reset for every header row. It counts header cells, with each UIColumns row adding one,
		// and the count doubles as the index of the next cell.
		colHeaderCellTotal = 0;
		for (int i = 0; i < component.getChildCount(); i++)
		{
			UIComponent uiComponent = (UIComponent) component.getChildren().get(i);
			if ( uiComponent.isRendered())
			{
				if (uiComponent instanceof UIColumn)
				{
					int width = DEFAULT_COLUMN_WIDTH;
					// For plain columns an empty or unparseable entry falls back to 160.
					// Subtracting 2 gives, for example, 118 px for an entry of 120.
					if (colHeaderCellTotal < columnWs.length && columnWs[colHeaderCellTotal].length() > 0) {
						try {
							width = Integer.parseInt(columnWs[colHeaderCellTotal]);
						} catch (Exception e) {
							width = DEFAULT_COLUMN_WIDTH;
						}
					}
					renderColumnHeaderCell(context, writer, component, uiComponent,
										   ((UIColumn) uiComponent).getHeader(), styleClass, 0,
										   colHeaderCellTotal, width - 2, hasSortHeader);
					colHeaderCellTotal++;
				}
				else
				if (uiComponent instanceof UIColumns)
				{
					UIColumns columns = (UIColumns) uiComponent;
					int size = columns.getRowCount();
					for (int j = 0; j < size; j++)
					{
						columns.setRowIndex(j);
						// A UIColumns cell beyond the width list, or with an empty entry in it, starts
						// at 0, so it gets -2. The width attribute is then skipped further down, but
						// the style is still written.
						int width = 0;
						if (colHeaderCellTotal < columnWs.length && columnWs[colHeaderCellTotal].length() > 0)
						{
							width = Integer.parseInt(columnWs[colHeaderCellTotal]);
						}
						renderColumnHeaderCell(context, writer, component, columns,
											   columns.getHeader(), styleClass, 0,
											   colHeaderCellTotal, width - 2, hasSortHeader);
						colHeaderCellTotal++;
					}
					columns.setRowIndex(-1);
				}
			}
		}

		// Stored per client id so encodeEnd reads this table's count from the request rather than
		// from the shared field.
		context.getExternalContext().getRequestMap().put(HEADER_CELL_TOTAL_KEY + component.getClientId(context), new Integer(colHeaderCellTotal));

		// space for last separator
		writer.startElement("th", component);
		// The closing separator follows the last header and takes the cell count as its index, for
		// example _sepH_3 after cells 0 to 2. The row therefore has 2n + 1 cells.
		writer.writeAttribute("id", component.getClientId(context) + "_sepH_" + colHeaderCellTotal, null);
		writer.writeAttribute("width", "" + DEFAULT_HEADER_SEP_WIDTH + "px", null);
		writer.writeAttribute("style", "cursor:w-resize;background:#626368;", null);
		writer.endElement("th");
		HtmlRendererUtils.writePrettyLineSeparator(context);

		writer.endElement("tr");
		HtmlRendererUtils.writePrettyLineSeparator(context);
	}

	/**
	 * Renders a single column header, preceded by its separator cell.
	 */
	protected void renderColumnHeaderCell(FacesContext context, ResponseWriter writer, UIComponent table,
										  UIComponent column, UIComponent facet,
										  String headerStyleClass, int colspan, int colIdx , int width, boolean hasSortHeader)
											throws IOException
	{
		String id = table.getClientId(context) + "_colH_" + colIdx;

		writer.startElement("th", column);
		// The separator th comes before its header and shares its index. Only separators after the
		// first get the resize cursor; the first takes class lvHeaderSep0.
		writer.writeAttribute("id",  table.getClientId(context) + "_sepH_" + colIdx, null);
		writer.writeAttribute("width", "" + DEFAULT_HEADER_SEP_WIDTH + "px", null);
		if (colIdx > 0) writer.writeAttribute("style", "cursor :w-resize;", null);
		writer.writeAttribute("class", HEADER_SEP_CLASS + (colIdx > 0 ? "" : "0"), null);
		writer.endElement("th");
		HtmlRendererUtils.writePrettyLineSeparator(context);


		writer.startElement("th", column);

		// With sorting on, the header gets the _colH_ id and an empty onclick attribute.
		if (hasSortHeader) {
			writer.writeAttribute("id", id, null);
			writer.writeAttribute("onclick", "", null);
		}
		if (colspan > 1)
		{
			writer.writeAttribute("colspan", colspan, null);
		}

		// The first header's class also gets "0" appended, matching its separator.
		if (headerStyleClass!=null) writer.writeAttribute("class", (Object)(headerStyleClass + (colIdx > 0 ? "" : "0")),null);

		String style = "";
		style = "width:" + width + "px;"
				 + "min-width:" + width + "px;"
				 + "max-width:" + width + "px;";
		writer.writeAttribute("style", style, null);

		// The style always carries the width, even a negative one; the width attribute is written
		// only when the width is positive.
		if (width > 0)
			writer.writeAttribute("width", "" + width + "px", null);

		if (facet != null)
		{
			RendererUtils.renderChild(context, facet);
		}
		writer.endElement("th");
		HtmlRendererUtils.writePrettyLineSeparator(context);
	}

	protected void renderColumnBody(FacesContext context,
						ResponseWriter writer,
			                         UIData uiData, UIComponent component, String columnStyleClass,
						String id, int width, String value, String contextMenuId, String onDblClickAttribute,
						int idx)
			                                throws IOException
	{
		HtmlRendererUtils.writePrettyLineSeparator(context);

		writer.startElement("td", uiData);
		// The first cell spans 3 and the others span 2, so the body lines up with the header's
		// separator-plus-header pairs and closing separator. For 3 columns that is 3 + 2 + 2 = 7,
		// as in the header.
		if (idx == 0) {
			writer.writeAttribute("colspan", "3", null);
		} else {
			writer.writeAttribute("colspan", "2", null);
		}
		if (columnStyleClass!=null) writer.writeAttribute("class", (Object)columnStyleClass,null);
		if (id != null) writer.writeAttribute("id", id, null);
		if (value != null) writer.writeAttribute("value", value, null);
		String style = "";
		// The context menu id is carried inside the style attribute as an "RMenu:" entry.
		if (contextMenuId != null) {
			style += "RMenu:" + contextMenuId + ";";
		}
		writer.writeAttribute("style", style, null);
		// Every cell calls the page's onMouseDownCell with null and the cell itself.
		writer.writeAttribute("onmousedown", "onMouseDownCell(null, this)", null);
		if (onDblClickAttribute != null) {
			// Appending "; return false;" cancels the browser's default double-click action after
			// the given handler runs.
			writer.writeAttribute("ondblclick", onDblClickAttribute + "; return false;", null);
		}

		RendererUtils.renderChild(context, component);

		writer.endElement("td");
	}

	protected void renderRowStart(FacesContext context,
						ResponseWriter writer,
			                         UIData uiData,
			                         String rowStyleClass, String id)
			                                throws IOException
	{

		// The tr start tag is left open, which lets encodeChildren add the value attribute before
		// the first cell.
		writer.startElement("tr", uiData);

		if (rowStyleClass != null) writer.writeAttribute("class", (Object)rowStyleClass, null);
		if (id != null) writer.writeAttribute("id", id, null);
	}

	protected void renderRowEnd(FacesContext context,
						ResponseWriter writer,
			                         UIData uiData)
			                                throws IOException
	{

		writer.endElement("tr");
	}

	/**
	 * Finishes the table, then renders the drag layer, the hidden fields
	 * and the initialization script.
	 */
	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{
		// The base class finishes the table first, so everything written below follows it.
		super.encodeEnd(context, component);
		// Set hidden values after the table tag.
		ResponseWriter writer = context.getResponseWriter();
		UIListview lv = (UIListview)component;

		// Render the invisible layer which is displayed when dragging the column.
		writer.startElement("div", component);
		writer.writeAttribute("id", component.getClientId(context) + DIV_MOVE, null);

		// A configured class replaces the inline DIV_MOVE_STYLE entirely.
		if (lv.getMoveColHeaderStyleClass() != null) {
			writer.writeAttribute("class", (Object)lv.getMoveColHeaderStyleClass(),null);
		} else {
			writer.writeAttribute("style", DIV_MOVE_STYLE, null);
		}
		writer.write("column");
		writer.endElement("div");
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// Set hidden value of scroll.
		String hiddenId = component.getClientId(context) + SCROLL_HIDDEN;
			writer.startElement("input", component);
			writer.writeAttribute("type", "hidden", null);
			writer.writeAttribute("id", hiddenId, null);
			writer.writeAttribute("name", hiddenId, null);
		if (lv.getScrollH() != null) {
			writer.writeAttribute("value", lv.getScrollH(), null);
		} else {
			// Scroll defaults to "0", while sort, order and width default to empty strings.
			writer.writeAttribute("value", "0", null);
		}
			writer.endElement("input");
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// Set hidden value of sort.
		hiddenId = component.getClientId(context) + SORTCOLUMN_HIDDEN;
			writer.startElement("input", component);
			writer.writeAttribute("type", "hidden", null);
			writer.writeAttribute("id", hiddenId, null);
			writer.writeAttribute("name", hiddenId, null);
		if (lv.getSortColumn() != null) {
			writer.writeAttribute("value", lv.getSortColumn(), null);
		} else {
			writer.writeAttribute("value", "", null);
		}
			writer.endElement("input");
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// Set hidden value of Order.
		hiddenId = component.getClientId(context) + COLUMNORDER_HIDDEN;
			writer.startElement("input", component);
			writer.writeAttribute("type", "hidden", null);
			writer.writeAttribute("id", hiddenId, null);
			writer.writeAttribute("name", hiddenId, null);
		if (lv.getColumnOrder() != null) {
			writer.writeAttribute("value", lv.getColumnOrder(), null);
		} else {
			writer.writeAttribute("value", "", null);
		}
			writer.endElement("input");
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// Set hidden value of Resize.
		hiddenId = component.getClientId(context) + COLUMNWIDTH_HIDDEN;
			writer.startElement("input", component);
			writer.writeAttribute("type", "hidden", null);
			writer.writeAttribute("id", hiddenId, null);
			writer.writeAttribute("name", hiddenId, null);
		if (lv.getColumnWidth() != null) {
			writer.writeAttribute("value", lv.getColumnWidth(), null);
		} else {
			writer.writeAttribute("value", "", null);
		}
			writer.endElement("input");

		// hiddenId again names the order input; the script overwrites its value on load.
		hiddenId = component.getClientId(context) + COLUMNORDER_HIDDEN;
		writeScriptStart(writer, null);
		writer.write("var h=document.getElementById(\"" + hiddenId + "\");\n");
		StringBuffer buf = new StringBuffer();
		Object cellTotal = context.getExternalContext().getRequestMap().get(HEADER_CELL_TOTAL_KEY + component.getClientId(context));
		int headerCellTotal = cellTotal != null ? ((Integer) cellTotal).intValue() : 0;
		// Builds "0,1,...,n-1," with a trailing comma from the stored header count; for example, 3
		// gives "0,1,2,". With no stored count the value is empty.
		for(int i = 0; i < headerCellTotal; i ++) {
			buf.append(i);
			buf.append(",");
		}
		String value = buf.toString();
		writer.write("if(h) {h.value=\"" + value + "\"};\n");

		// Attaches onMouseDownCell in the capture phase to every tr in the whole document, but
		// only when the first tr has addEventListener.
		writer.write("var tds = document.getElementsByTagName(\"tr\");\n");
		writer.write("if(tds[0].addEventListener)\n{\n");

		writer.write("for(var i=0; i<tds.length; i++)\n{");
		writer.write("tds[i].addEventListener(\"mousedown\", onMouseDownCell, true);}\n");
		writer.write("}\n");
		writeScriptEnd(writer);

		// Children are cleared after rendering, matching decode.
		component.getChildren().clear();
	}

	private void encodeJavascript(FacesContext context, UIComponent component, int rowCount) throws IOException
	{
		// write out the javascript only once per request
		if (context.getExternalContext().getRequestMap().containsKey(JAVASCRIPT_ENCODED))
		{
			return;
		}

		ResponseWriter writer = context.getResponseWriter();

		Styles styles = getStyles(context, component, false);
		Styles disabledStyles = getStyles(context, component, true);

		String highlightClass = ((UIListview)component).getHighlightClass();
		String disabledHighlightClass = ((UIListview)component).getDisabledHighlightClass();

		writeScriptStart(writer, null);

		// Init for Listview, call javascript here
		writer.write("onInitListview();\n");

		StringBuffer rowStyleBuffer = new StringBuffer();
		// Joins the trimmed row classes with commas; for example, "odd, even" becomes "odd,even".
		for (int i = 0; i < styles.getRowStyleCount(); i++)
		{
			rowStyleBuffer.append(styles.getRowStyle(i));
			if (i < styles.getRowStyleCount() - 1)
			{
				rowStyleBuffer.append(",");
			}
		}
		String styleClass = rowStyleBuffer.toString();

		StringBuffer disabledRowStyleBuffer = new StringBuffer();
		for (int i = 0; i < disabledStyles.getRowStyleCount(); i++)
		{
			disabledRowStyleBuffer.append(disabledStyles.getRowStyle(i));
			if (i < disabledStyles.getRowStyleCount() - 1)
			{
				disabledRowStyleBuffer.append(",");
			}
		}
		String disabledStyleClass = disabledRowStyleBuffer.toString();
		// Argument order is highlight class, row classes, disabled highlight class, then disabled
		// row classes.
		writer.write("setStyleClass(\"" + highlightClass + "\",\"" + styleClass +
			"\",\"" + disabledHighlightClass + "\",\"" + disabledStyleClass + "\");");

		writeScriptEnd(writer);

		// Set only after the script is written, so an exception above leaves the flag unset.
		context.getExternalContext().getRequestMap().put(JAVASCRIPT_ENCODED, Boolean.TRUE);
	}

	private void writeScriptStart(ResponseWriter writer, String javascriptLocation) throws IOException
	{
		writer.write("\n");
		writer.startElement("script", null);
		writer.writeAttribute("type", "text/javascript", null);
		// Callers here pass null, so the script is always inline.
		if (javascriptLocation != null)
		{
			writer.writeAttribute("src", javascriptLocation + "/listview.js", null);
		}
		writer.write("\n");
	}

	private Styles getStyles(FacesContext context, UIComponent component, boolean disabled)
	{
		// Returns null when encodeBegin has not stored this component's styles in the current
		// request.
		return (Styles) context.getExternalContext().getRequestMap().get(
			(disabled ? DISABLED_STYLES_KEY : STYLES_KEY) + component.getClientId(context));
	}

	private void writeScriptEnd(ResponseWriter writer) throws IOException
	{
		writer.write("\n");
		writer.endElement("script");
		writer.write("\n");
	}
}
