/*
 * Builds downloadable report exports in one of two formats: an XML spreadsheet that Excel can
 * open, or comma-separated text. getData picks the format, and getXMLData or getCSVData then picks
 * a localized file name and the generator matching the report design name. Every generator
 * assembles the same shape of data, a list of String arrays made of a few header rows, one blank
 * row and the data rows fetched from the reporting data sets. The XML path turns that list into a
 * DOM table with createTableNode, and the CSV path joins each array with escaped commas. Both
 * paths write a temp file and leave fileName, contentType, tmpFile and inputStream on the bean for
 * the caller to read after the call.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.Localize;
import com.galmerio.netadmin.device.reporting.dataset.DeviceCounterUsage;
import com.galmerio.netadmin.device.reporting.dataset.NpdmReportDataSet;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportDictValue;
import com.galmerio.netadmin.device.reporting.util.ReportUtil;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

/**
 * Each export overwrites fileName and contentType early, but replaces tmpFile and inputStream only
 * once its temp file is written, so after a failed export those two still hold whatever an earlier
 * call left, or null.
 */
public class ExportXMLCSV {
	protected final Log logger = LogFactory.getLog(getClass());
	/** Key to access the ResourceBundle. */
	public static final String BUNDLE_REPORT = "com.galmerio.netadmin.device.ui.report";
	/** Key to access the ResourceBundle. */
	public static final String BUNDLE_NPDM = "com.galmerio.netadmin.device.ui.npdm";
	/**
	 * Design file names that route an export; getXMLData and getCSVData compare them with
	 * equalsIgnoreCase when choosing the file name but with equals when choosing the generator, so
	 * only the exact spelling produces a document.
	 */
	public static final String RPT_TOTAL_USAGE = "NPDM_TotalUsage.rptdesign";
	public static final String RPT_TOTAL_ERROR = "NPDM_TotalError.rptdesign";
	public static final String RPT_ERROR_RATE = "NPDM_ErrorRate.rptdesign";
	public static final String RPT_DEV_PROP = "NPDM_DeviceProperties.rptdesign";
	public static final String RPT_DEV_COUNTER = "DeviceCounterUsage.rptdesign";
	/**
	 * Set only after an export has written its temp file and reopened it for reading.
	 */
	private File tmpFile = null;
	/**
	 * Defaults that stay in place until an export sets a name with the right extension and the
	 * matching MIME type.
	 */
	private String fileName = "export.xml";
	private String contentType = "application/xml";
	/**
	 * UTF-8 reader over the latest temp file, opened by getXMLData or getCSVData right after
	 * writing.
	 */
	private InputStreamReader inputStream;

	/**
	 * Same file that getInputStream reads from; null until the first successful write.
	 */
	public File getTmpFile() {
		return tmpFile;
	}

	/**
	 * Null until an export has written its file; read it only after getData returns.
	 */
	public InputStreamReader getInputStream() {
		return inputStream;
	}

	/**
	 * After an export this is the localized report name with spaces turned into underscores plus
	 * ".xml" or ".csv", e.g. "Error Totals" gives "Error_Totals.csv".
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets the file name.
	 * 
	 * @param fileName
	 *            The file name to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * "application/vnd.ms-excel" after an XML export, "TEXT/CSV" after a CSV export.
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Sets the content type to return.
	 * 
	 * @param contentType
	 *            The content type to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Creates an element and adds an attribute only when AttrName is non-empty, so AttrName must
	 * not be null, while "" means no attribute. A null Txt adds no text, whereas "" still appends
	 * an empty text node. The element is attached to prnt only when prnt is non-null;
	 * createRootElement passes null and attaches the returned element to the document itself.
	 */
	public Element AddTxtNode(Document doc, Element prnt, String TagName, String Txt, String AttrName, String AttrVal) {
		Element tmp = doc.createElement(TagName);
		if (AttrName.length() > 0)
			tmp.setAttribute(AttrName, AttrVal);
		if (Txt != null)
			tmp.appendChild(doc.createTextNode(Txt));
		if (prnt != null)
			prnt.appendChild(tmp);
		return tmp;
	}

	/**
	 * Turns rows of String arrays into a Table element: one Column per position of the longest
	 * row, then one Row per array with a Cell and String Data per value. Rows may differ in
	 * length. A value "ss:StyleID" or "ss:MergeAcross" is a marker: the next entry is that
	 * attribute's value and the entry after it is the cell text, so a marker needs two more
	 * entries behind it. Null values are replaced by "" inside the caller's arrays.
	 */
	public Element createTableNode(Document doc, ArrayList table) {
		Element table_node = doc.createElement("Table");
		int k = table.size();
		String[][] line = new String[k][];
		int max = 0;
		int l;
		// The column count comes from raw array lengths, marker slots included, so
		// {"ss:StyleID","bold","Name"} counts as three columns even though it fills one cell.
		for (int i = 0; i < k; i++) {
			line[i] = (String[]) table.get(i);
			l = line[i].length;
			if (l > max)
				max = l;
		}
		// Columns are appended before any Row, so they come first in the Table's child order.
		Element[] cols = new Element[max];
		int[] maxColLength = new int[max];
		for (int i = 0; i < max; i++) {
			cols[i] = AddTxtNode(doc, table_node, "Column", null, "", "");
			maxColLength[i] = 0;
		}

		for (int i = 0; i < k; i++) {
			Element row = AddTxtNode(doc, table_node, "Row", "", "", "");
			l = line[i].length;
			// dif counts marker slots already skipped in this row, so j - dif is the cell's visual
			// column.
			int dif = 0;
			for (int j = 0; j < l; j++) {
				Element cell;
				// Replacing null in place keeps the length and equals checks below from failing.
				if (line[i][j] == null)
					line[i][j] = "";
				// Example: {"ss:StyleID","bold","Name"} at j = 0 makes a Cell with
				// ss:StyleID="bold", moves j to 2 and dif to 2, and "Name" becomes the Data text
				// for column 2 - 2 = 0.
				if (line[i][j].equals("ss:StyleID")) {
					cell = AddTxtNode(doc, row, "Cell", "", "ss:StyleID",
							line[i][j + 1]);
					j += 2;
					dif += 2;
				} else if (line[i][j].equals("ss:MergeAcross")) {
					cell = AddTxtNode(doc, row, "Cell", "", "ss:MergeAcross",
							line[i][j + 1]);
					j += 2;
					dif += 2;
				} else {
					cell = AddTxtNode(doc, row, "Cell", "", "", "");
				}

				// Past index 1 the width rule depends on whether the entry two back was a marker;
				// at j of 0 or 1 no marker can precede, because a marker always pushes j to at
				// least 2, so the raw length is used.
				if (j > 1) {
					int currLength = 0;
					if (line[i][j - 2].equals("ss:StyleID")
							|| line[i][j - 2].equals("ss:MergeAcross")) {
						// Marked cells are widened by length: under 13 characters times 1.8, under
						// 25 times 1.3, otherwise times 1.2. "Name" has 4 characters, round(7.2) =
						// 7, so its column ends up 35 wide.
						if (line[i][j].length() < 13)
							currLength = (int) Math.round(line[i][j].length()
									* 1.8);
						else if (line[i][j].length() < 25)
							currLength = (int) Math.round(line[i][j].length()
									* 1.3);
						else
							currLength = (int) Math.round(line[i][j].length()
									* 1.2);
					} else {
						// Plain values shorter than 3 characters count as 10, so "ab" at index 2
						// still yields width 50; longer values count their own length.
						if (line[i][j].length() < 3)
							currLength = 10;
						else
							currLength = line[i][j].length();
					}
					// Keeps the widest value per visual column, so a column is as wide as its
					// longest cell across all rows.
					if (currLength > maxColLength[j - dif])
						maxColLength[j - dif] = currLength;
				} else {
					if (line[i][j].length() > maxColLength[j])
						maxColLength[j] = line[i][j].length();
				}

				// Every value is typed String, so numbers land in the sheet as text.
				AddTxtNode(doc, cell, "Data", line[i][j], "ss:Type", "String");
			}
		}
		// Width is five times the measured length, e.g. 20 gives 100. Columns that never got a
		// value, such as extra slots counted from marker rows, get autoFitWidth instead.
		for (int i = 0; i < max; i++) {
			Integer width = new Integer(Math.round(maxColLength[i] * 5));
			if (maxColLength[i] > 0)
				cols[i].setAttribute("ss:Width", width.toString());
			else
				cols[i].setAttribute("ss:autoFitWidth", "1");
		}
		return table_node;
	}

	/**
	 * Adds a Style element with ss:ID=id under prnt and one child per array in table: entry 0 is
	 * the tag name, entries 1 and 2 the first attribute, and further pairs from index 3 more
	 * attributes. An array with more than one entry therefore needs an odd length of at least 3,
	 * or indexing runs past its end. A one-entry array yields a bare child with no attributes.
	 */
	public Element setStyleNode(Document doc, Element prnt, String id,
			ArrayList table) {
		Element tmp = AddTxtNode(doc, prnt, "Style", null, "ss:ID", id);
		int k = table.size();
		for (int i = 0; i < k; i++) {
			String[] line = (String[]) table.get(i);
			int l = line.length;
			if (l > 1) {
				Element currStyle = AddTxtNode(doc, tmp, line[0], null,
						line[1], line[2]);
				for (int j = 3; j < l; j += 2) {
					currStyle.setAttribute(line[j], line[j + 1]);
				}
			} else {
				AddTxtNode(doc, tmp, line[0], null, "", "");
			}
		}
		return tmp;
	}

	/**
	 * Defines a style with ID "bold" as a Font child with x:Family="Swiss" and ss:Bold="1"; a cell
	 * uses it through the "ss:StyleID","bold" marker in createTableNode.
	 */
	public void setBold(Document doc, Element prnt) {
		ArrayList tmp = new ArrayList();
		String[] tmp0 = { "Font", "x:Family", "Swiss", "ss:Bold", "1" };
		tmp.add(tmp0);
		setStyleNode(doc, prnt, "bold", tmp);
	}

	/**
	 * The namespace declarations are plain attributes on a non-namespace-aware DOM, so prefixed
	 * names such as "ss:Name" are written out literally. The id attribute is the given id plus
	 * "Report", e.g. "NPDM_TotalUsage.rptdesignReport". A DOM document holds only one root
	 * element, so this may run once per document.
	 */
	public Element createRootElement(Document doc, String id) {
		Element root_element;
		root_element = AddTxtNode(doc, null, "Workbook", null, "id", id
				+ "Report");
		root_element.setAttribute("xmlns",
				"urn:schemas-microsoft-com:office:spreadsheet");
		root_element.setAttribute("xmlns:o",
				"urn:schemas-microsoft-com:office:office");
		root_element.setAttribute("xmlns:x",
				"urn:schemas-microsoft-com:office:excel");
		root_element.setAttribute("xmlns:ss",
				"urn:schemas-microsoft-com:office:spreadsheet");
		root_element.setAttribute("xmlns:html", "http://www.w3.org/TR/REC-html40");
		doc.appendChild(root_element);
		return root_element;
	}

	/**
	 * Builds the Total Usage workbook. On any exception the error is logged and null is returned.
	 */
	public Document generateTU_XMLReport(ReportParams rp) {
		Document myDocument = null;
		Element root_element = null;
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			// Create Document
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			myDocument = builder.newDocument();
			ArrayList table_data = new ArrayList();
            String reportName = null;
            // A non-empty dictionary id takes the name from the report dictionary, localized for
            // built-in reports; if that lookup throws, the whole generator returns null.
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
			
			// Styles is appended before Worksheet, so that is their order under Workbook.
			root_element = createRootElement(myDocument, rp.getReportDesigne());
			Element root_element1 = AddTxtNode(myDocument, root_element,
					"Styles", "", "", "");
			Element work_sheet = AddTxtNode(myDocument, root_element,
					"Worksheet", "", "ss:Name", reportName);

			// The bold style is registered on every export.
			setBold(myDocument, root_element1);
			Vector result = reportDataSet.getTotalUsageProp(
					rp.getMoGroupId(),
					rp.getRankBy(),
					rp.getDeviceIdIds(),
					rp.getRange(),
					rp.getRangeType(),
					rp.getSubTotal(),
					rp.getSubTotalType(),
					rp.getEndDate(),
					rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(
					rp.getMoGroupId(), rp.getRptLocale());
			// getBeginEndDate must return at least two entries, begin then end; fewer throw an
			// index error, which the catch turns into a null result.
			List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(),
					rp.getRangeType());
            String sortBy = ReportUtil.getLocaleStr(rp.getRankByNameKey(),rp.getRptLocale());

			// Header rows are pairs of label and value. The group and ranking rows hold five
			// entries with an empty third one, which puts the period begin and end labels in
			// columns 4 and 5 beside them.
			table_data.add(new String[] { localize("csv_column_report_name") + ':',
					reportName });
			table_data.add(new String[] { localize("csv_column_report_type") + ':',
					localize("usg_ttl_rep") });
			table_data.add(new String[] { localize("csv_column_group_name") + ':', localizeGroup,"", localize("csv_column_period_begin") + ':',
					listDate.get(0) });
			table_data.add(new String[] { localize("csv_column_ranked_by") + ':', sortBy,"", localize("csv_column_period_end") + ':',
					listDate.get(1) });
	        // A one-entry blank row separates the header block from the data table.
	        table_data.add(new String[] {""});

			// The first result row is the column header and the others are data. Data rows get one
			// extra slot in front for a 1-based running number; the header has no extra slot, and
			// its last entry moves to the front.
			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				// Example: header {"A","B","C"} becomes {"C","A","B"}, and data row {"x","y"} at i
				// = 1 becomes {"1","x","y"}. A zero-length header makes tmpLine.length - 1 equal
				// -1 and throws.
				int collSize = tmpLine.length + (i == 0 ? 0 : 1);
				String[] row = new String[collSize];
				for (int j = 0; j < row.length - 1; j++) {
					row[j + 1] = tmpLine[j] != null ? tmpLine[j] : ""; 
				}
				if (i == 0)
					row[0] = tmpLine[tmpLine.length - 1];
				else
					row[0] = "" + i;
				table_data.add(row);
			}
			work_sheet.appendChild(createTableNode(myDocument, table_data));

		} catch (Exception e) {
			// Any exception, a null result from the data set included, ends up here. The null
			// return makes getXMLData fail at getDocumentElement, so no file is written for that
			// export.
			logger.error("#NPDM-Web::ExportXMLCSV# generateTU_XMLReport(): " + e.getMessage(), e);
			myDocument = null;
		}
		return myDocument;

	}

    /**
     * Device counter workbook: same header layout as the usage workbook, but the rows from
     * getCounterUsageTable are copied as they are, with nulls turned into "" and no numbering
     * column. Returns null after logging on any exception.
     */
    public Document generateDeviceCounterReportXML(ReportParams rp) {
        Document myDocument = null;
        Element root_element = null;
        try {
        	DeviceCounterUsage deviceCounterUsage = new DeviceCounterUsage();
            // Create Document
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            myDocument = builder.newDocument();
            ArrayList table_data = new ArrayList();
            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId != null && dictId.length() >= 1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
            root_element = createRootElement(myDocument, rp.getReportDesigne());
            Element root_element1 = AddTxtNode(myDocument, root_element, "Styles", "", "", "");
            Element work_sheet = AddTxtNode(myDocument, root_element, "Worksheet", "", "ss:Name", reportName);
            setBold(myDocument, root_element1);
            Vector result = deviceCounterUsage.getCounterUsageTable(
                    rp.getMoGroupId(), rp.getDeviceIdIds(), 
                    rp.getDeviceCounterIds(), rp.getRange(), 
                    rp.getRangeType(), rp.getRptLocale());
            String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp.getMoGroupId(), rp
                    .getRptLocale());
            List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp.getRangeType());
            // The ranking label comes from ReportUtil.localizeProperty here, while the usage
            // exports use ReportUtil.getLocaleStr.
            String sortBy = ReportUtil.localizeProperty(rp.getRankByNameKey(), rp.getRptLocale());

            table_data.add(new String[]{localize("csv_column_report_name") + ':',
                    reportName});
            table_data.add(new String[]{localize("csv_column_report_type") + ':',
                    localize("report_device_counter_report")});
            table_data.add(new String[]{localize("csv_column_group_name") + ':',
                    localizeGroup,
                    "", localize("csv_column_period_begin") + ':', listDate.get(0)});
            table_data.add(new String[]{localize("csv_column_ranked_by") + ':', sortBy, "",
                    localize("csv_column_period_end") + ':', listDate.get(1)});
            table_data.add(new String[]{""});
            int k = result.size();
            for (int i = 0; i < k; i++) {
                String[] tmpLine = (String[]) result.get(i);
                // Copying keeps each row's length, so the column count follows the data set
                // output.
                int collSize = tmpLine.length;
                String[] row = new String[collSize];
                for (int j = 0; j < row.length; j++) {
                    row[j] = tmpLine[j] != null ? tmpLine[j] : "";
                }
                table_data.add(row);
            }
            work_sheet.appendChild(createTableNode(myDocument, table_data));
        } catch (Exception e) {
            logger.error("generateDeviceCounterReportXML(): " + e.getMessage(), e);
            myDocument = null;
        }
        return myDocument;
    }

	/**
	 * Builds the CSV row list for Total Usage. Header labels go in one row and their values in the
	 * next, which differs from the label:value layout of the XML variant. On error null is
	 * returned.
	 */
	public ArrayList generateTU_CSVReport(ReportParams rp) {
		ArrayList table_data = new ArrayList();
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			// Data is fetched before the report name is resolved; a failure in either step returns
			// null, and getCSVData then throws at size() and writes nothing.
			Vector result = reportDataSet.getTotalUsageProp(
					rp.getMoGroupId(),
					rp.getRankBy(),
					rp.getDeviceIdIds(),
					rp.getRange(),
					rp.getRangeType(),
					rp.getSubTotal(),
					rp.getSubTotalType(),
					rp.getEndDate(),
					rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp
					.getRangeType());
	        String sortBy = ReportUtil.getLocaleStr(rp.getRankByNameKey(), rp.getRptLocale());

            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
			
			// All six header labels sit in one row, and the next row holds their values in the
			// same order, so each value lands under its label in a spreadsheet.
			table_data.add(new String[] { localize("csv_column_report_name"),
					localize("csv_column_report_type"),
					localize("csv_column_group_name"),
					localize("csv_column_period_begin"), localize("csv_column_period_end"),
					localize("csv_column_ranked_by") });
			table_data.add(new String[] { 
					reportName,
					localize("usg_ttl_rep"), localizeGroup,
					listDate.get(0), listDate.get(1), sortBy });
	        // Blank separator row; getCSVData writes it as an empty line.
	        table_data.add(new String[] {""});
			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				// Same reshaping as the XML variant: the header's last entry goes to the front and
				// data rows get a leading 1-based number.
				int collSize = tmpLine.length + (i == 0 ? 0 : 1);
				String[] row = new String[collSize];
				for (int j = 0; j < row.length - 1; j++)
					row[j + 1] = tmpLine[j] != null ? tmpLine[j] : "";
				if (i == 0)
					row[0] = tmpLine[tmpLine.length - 1];
				else
					row[0] = "" + i;
				table_data.add(row);
			}
		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateTU_CSVReport(): " + e.getMessage(), e);
			// Null signals failure to getCSVData, which then throws on size() and is logged there.
			table_data = null;
		}
		return table_data;

	}

    /**
     * CSV rows for the device counter report: a label row, a value row, a blank row, then the
     * counter table copied row by row with nulls as "". Returns null after logging on any
     * exception.
     */
    public ArrayList generateDeviceCounterReportCSV(ReportParams rp) {
        ArrayList table_data = new ArrayList();
        try {
 			DeviceCounterUsage deviceCounterUsage = new DeviceCounterUsage();

            Vector result = deviceCounterUsage.getCounterUsageTable(
                                rp.getMoGroupId(), rp.getDeviceIdIds(), 
                                rp.getDeviceCounterIds(), rp.getRange(), 
                                rp.getRangeType(), rp.getRptLocale());
            String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp.getMoGroupId(), rp
                    .getRptLocale());
            List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp.getRangeType());
            String sortBy = ReportUtil.localizeProperty(rp.getRankByNameKey(), rp.getRptLocale());

            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
			
			table_data.add(new String[] { localize("csv_column_report_name"),
					localize("csv_column_report_type"),
					localize("csv_column_group_name"),
					localize("csv_column_period_begin"), localize("csv_column_period_end"),
					localize("csv_column_ranked_by") });
			table_data.add(new String[] { 
			        reportName,
			        localize("report_device_counter_report"), localizeGroup,
					listDate.get(0), listDate.get(1), sortBy });
	        table_data.add(new String[] {""});
			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				// Rows keep their own length, with no numbering column added.
				int collSize = tmpLine.length;
				String[] row = new String[collSize];
				for (int j = 0; j < row.length; j++)
					row[j] = tmpLine[j] != null ? tmpLine[j] : "";
				table_data.add(row);
			}
		} catch (Exception e) {
			logger.error("generateDeviceCounerReportCSV(): " + e.getMessage(), e);
			table_data = null;
		}
		return table_data;
	}

	/**
	 * Prefers the based model name when it is non-null and non-empty, otherwise falls back to the
	 * model name, which itself may be null. The logging helpers below use it.
	 */
	private String getCorrectModelName(Printer device)
	{
		String result = "";
		if(device.getBasedModelName()!= null && device.getBasedModelName().isEmpty() == false)
			result = device.getBasedModelName();
		else
			result =  device.getModelName();
		return result;		
	}	
	
	/**
	 * Error totals workbook: built like the usage one, but with getTotalErrorProp, an extra row
	 * listing the selected error names, and no ranking row. Returns null after logging on any
	 * exception.
	 */
	public Document generateET_XMLReport(ReportParams rp) {
		Document myDocument = null;
		Element root_element = null;
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			// Create Document
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			myDocument = builder.newDocument();
			ArrayList table_data = new ArrayList();
            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
			
			root_element = createRootElement(myDocument, rp.getReportDesigne());
			Element root_element1 = AddTxtNode(myDocument, root_element,
					"Styles", "", "", "");
			Element work_sheet = AddTxtNode(myDocument, root_element,
					"Worksheet", "", "ss:Name", reportName);

			setBold(myDocument, root_element1);

			Vector result = reportDataSet.getTotalErrorProp(
					rp.getMoGroupId(),
					rp.getErrors(),
					rp.getDeviceIdIds(),
					rp.getRange(),
					rp.getRangeType(),
					rp.getSubTotal(),
					rp.getSubTotalType(),
					rp.getEndDate(),
					rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp
					.getRangeType());
			String errorsName = reportDataSet.getLocalizedErrorNames(rp.
					getErrorsNamesKeys(), rp.getRptLocale());

			table_data.add(new String[] { localize("csv_column_report_name") + ':',
					reportName });
			table_data.add(new String[] { localize("csv_column_report_type") + ':',
					localize("err_ttl_rep") });
			table_data.add(new String[] { localize("csv_column_group_name") + ':', localizeGroup,"", localize("csv_column_period_begin") + ':',
					listDate.get(0)});
			// Three empty entries pad the period-end row so its label lines up in column 4 under
			// the period-begin label of the row above.
			table_data.add(new String[] {"","","", localize("csv_column_period_end") + ':',
					listDate.get(1) });
			// The selected error names form their own two-entry row below the period rows.
			table_data.add(new String[] {localize("csv_column_selected_errors") + ':',
					errorsName });
	        table_data.add(new String[] {""});

			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				int collSize = tmpLine.length + (i == 0 ? 0 : 1);
				String[] row = new String[collSize];
				for (int j = 0; j < row.length - 1; j++) {
					row[j + 1] = tmpLine[j] != null ? tmpLine[j] : ""; 
				}
				if (i == 0)
					row[0] = tmpLine[tmpLine.length - 1];
				else
					row[0] = "" + i;
				table_data.add(row);
			}
			work_sheet.appendChild(createTableNode(myDocument, table_data));

		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateET_XMLReport(): " + e.getMessage(), e);
			myDocument = null;
		}
		return myDocument;

	}

	/**
	 * CSV rows for the error totals report, with the selected error names as the sixth header
	 * column. Returns null after logging on any exception.
	 */
	public ArrayList generateET_CSVReport(ReportParams rp) {
		ArrayList table_data = new ArrayList();
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			Vector result = reportDataSet.getTotalErrorProp(
					rp.getMoGroupId(),
					rp.getErrors(),
					rp.getDeviceIdIds(),
					rp.getRange(),
					rp.getRangeType(),
					rp.getSubTotal(),
					rp.getSubTotalType(),
					rp.getEndDate(),
					rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp
					.getRangeType());

			String errorsName = reportDataSet.getLocalizedErrorNames(rp.getErrorsNamesKeys(), 
					rp.getRptLocale());

            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }

            table_data.add(new String[] { localize("csv_column_report_name"),
            		localize("csv_column_report_type"),
            		localize("csv_column_group_name"),
            		localize("csv_column_period_begin"), localize("csv_column_period_end"),
            		localize("csv_column_selected_errors") });
            // The error names are wrapped in square brackets, so a value X is written as [X]; if
            // it contains a comma, getCSVCellValue also quotes it.
            table_data.add(new String[] { reportName,
            		localize("err_ttl_rep"), localizeGroup,
            		listDate.get(0), listDate.get(1), '[' + errorsName + ']' });
            table_data.add(new String[] {""});
			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				int collSize = tmpLine.length + (i == 0 ? 0 : 1);
				String[] row = new String[collSize];
				for (int j = 0; j < row.length - 1; j++)
					row[j + 1] = tmpLine[j] != null ? tmpLine[j] : "";
				if (i == 0)
					row[0] = tmpLine[tmpLine.length - 1];
				else
					row[0] = "" + i;
				table_data.add(row);
			}
		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateET_CSVReport(): " + e.getMessage(), e);
			table_data = null;
		}
		return table_data;

	}

	/**
	 * Error rate workbook: identical in layout to the error totals workbook but filled from
	 * getErrorRateProp and typed as err_rate_rpt. Returns null after logging on any exception.
	 */
	public Document generateER_XMLReport(ReportParams rp) {
		Document myDocument = null;
		Element root_element = null;
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			// Create Document
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			myDocument = builder.newDocument();
			ArrayList table_data = new ArrayList();
            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
			
			root_element = createRootElement(myDocument, rp.getReportDesigne());
			Element root_element1 = AddTxtNode(myDocument, root_element,
					"Styles", "", "", "");
			Element work_sheet = AddTxtNode(myDocument, root_element,
					"Worksheet", "", "ss:Name", reportName);

			setBold(myDocument, root_element1);

			// Takes the same argument list as getTotalErrorProp, so both error exports filter by
			// the same parameters.
			Vector result = reportDataSet.getErrorRateProp(rp
					.getMoGroupId(),
					rp.getErrors(),
					rp.getDeviceIdIds(),
					rp.getRange(),
					rp.getRangeType(),
					rp.getSubTotal(),
					rp.getSubTotalType(),
					rp.getEndDate(), 
					rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp
					.getRangeType());
			String errorsName = reportDataSet.getLocalizedErrorNames(rp.
					getErrorsNamesKeys(), rp.getRptLocale());

			table_data.add(new String[] { localize("csv_column_report_name") + ':',
					reportName });
			table_data.add(new String[] { localize("csv_column_report_type") + ':',
					localize("err_rate_rpt") });
			table_data.add(new String[] { localize("csv_column_group_name") + ':', localizeGroup,"", localize("csv_column_period_begin") + ':',
					listDate.get(0)});
			table_data.add(new String[] { "","","", localize("csv_column_period_end") + ':',
					listDate.get(1) });
			table_data.add(new String[] { localize("csv_column_selected_errors") + ':',
					errorsName });
	        table_data.add(new String[] {""});

			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				int collSize = tmpLine.length + (i == 0 ? 0 : 1);
				String[] row = new String[collSize];
				for (int j = 0; j < row.length - 1; j++) {
					row[j + 1] = tmpLine[j] != null ? tmpLine[j] : ""; 
				}
				if (i == 0)
					row[0] = tmpLine[tmpLine.length - 1];
				else
					row[0] = "" + i;
				table_data.add(row);
			}
			work_sheet.appendChild(createTableNode(myDocument, table_data));

		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateER_XMLReport(): " + e.getMessage(), e);
			myDocument = null;
		}
		return myDocument;

	}

	/**
	 * CSV rows for the error rate report; the layout matches generateET_CSVReport, and only the
	 * data source and the type label differ. Returns null after logging on any exception.
	 */
	public ArrayList generateER_CSVReport(ReportParams rp) {
		ArrayList table_data = new ArrayList();
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			Vector result = reportDataSet.getErrorRateProp(
					rp.getMoGroupId(),
					rp.getErrors(),
					rp.getDeviceIdIds(),
					rp.getRange(),
					rp.getRangeType(),
					rp.getSubTotal(),
					rp.getSubTotalType(),
					rp.getEndDate(), 
					rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			List<String> listDate = ReportUtil.getBeginEndDate(rp.getRange(), rp
					.getRangeType());
			String errorsName = reportDataSet.getLocalizedErrorNames( rp.
					getErrorsNamesKeys(), rp.getRptLocale());
            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }

            table_data.add(new String[] { localize("csv_column_report_name"),
            		localize("csv_column_report_type"),
            		localize("csv_column_group_name"),
            		localize("csv_column_period_begin"), localize("csv_column_period_end"),
            		localize("csv_column_selected_errors") });
            table_data.add(new String[] { 
            		reportName,
            		localize("err_rate_rpt"), localizeGroup,
            		listDate.get(0), listDate.get(1), '[' + errorsName + ']' });
            table_data.add(new String[] {""});
			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				int collSize = tmpLine.length + (i == 0 ? 0 : 1);
				String[] row = new String[collSize];
				for (int j = 0; j < row.length - 1; j++)
					row[j + 1] = tmpLine[j] != null ? tmpLine[j] : "";
				if (i == 0)
					row[0] = tmpLine[tmpLine.length - 1];
				else
					row[0] = "" + i;
				table_data.add(row);
			}
		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateER_CSVReport(): " + e.getMessage(), e);
			table_data = null;
		}
		return table_data;

	}

	/**
	 * Device properties workbook: no period rows, the group row has just two entries, and data
	 * rows from getDeviceProp are copied without numbering. Returns null after logging on any
	 * exception.
	 */
	public Document generateDP_XMLReport(ReportParams rp) {
		Document myDocument = null;
		Element root_element = null;
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			// Create Document
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			myDocument = builder.newDocument();
			ArrayList table_data = new ArrayList();
            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }
			
			root_element = createRootElement(myDocument, rp.getReportDesigne());
			Element root_element1 = AddTxtNode(myDocument, root_element,
					"Styles", "", "", "");
			Element work_sheet = AddTxtNode(myDocument, root_element,
					"Worksheet", "", "ss:Name", reportName);

			setBold(myDocument, root_element1);
			Vector result = reportDataSet.getDeviceProp(rp.getMoGroupId(), 
			rp.getSortBy(),rp.getDevicePropIds(), rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			// The sort column is shown by its localized property name, looked up from the same
			// sort id that orders the data.
			String localizeSortBy = reportDataSet.getDevPropLocaleNameById(
					rp.getSortBy(), rp.getRptLocale());

			table_data.add(new String[] { localize("csv_column_report_name") + ':',
					reportName });
			table_data.add(new String[] { localize("csv_column_report_type") + ':',
					localize("dev_prop_rpt") });
			table_data.add(new String[] { localize("csv_column_group_name") + ':', localizeGroup });
			// sorted_lbl gets no ':' appended, unlike the other labels, so any separator must
			// already be in the bundle text.
			table_data.add(new String[] { localize("sorted_lbl"),
					localizeSortBy });
	        table_data.add(new String[] {""});

			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				// Each row keeps the length the data set gives it; nulls become "".
				String[] row = new String[tmpLine.length];
				for (int j = 0; j < row.length; j++) {
					row[j] = tmpLine[j] != null ? tmpLine[j] : ""; 
				}
				table_data.add(row);
			}
			work_sheet.appendChild(createTableNode(myDocument, table_data));

		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateDP_XMLReport(): XML Device Properties Report: " + e.getMessage(), e);
			myDocument = null;
		}
		return myDocument;

	}

	/**
	 * CSV rows for the device properties report with four header columns ending in the sort label.
	 * Returns null after logging on any exception.
	 */
	public ArrayList generateDP_CSVReport(ReportParams rp) {
		ArrayList table_data = new ArrayList();
		try {
			NpdmReportDataSet reportDataSet = NpdmReportDataSet.getInstance();
			Vector result = reportDataSet.getDeviceProp(rp.getMoGroupId(), 
			rp.getSortBy(),rp.getDevicePropIds(), rp.getRptLocale());

			String localizeGroup = ReportUtil.getLocalizeGroupNameById(rp
					.getMoGroupId(), rp.getRptLocale());
			String localizeSortBy = reportDataSet.getDevPropLocaleNameById(
					rp.getSortBy(), rp.getRptLocale());
            String reportName = null;
            String dictId = rp.getReportDictId();
            if (dictId!=null && dictId.length()>=1) {
                reportName = getLocalizedReportNameById(dictId);
            } else {
                // Use "un-dictionaried" report
                reportName = rp.reportName;
            }

            table_data.add(new String[] { localize("csv_column_report_name"),
            		localize("csv_column_report_type"),
            		localize("csv_column_group_name"), localize("sorted_lbl") });
            table_data.add(new String[] { 
            		reportName,
            		localize("dev_prop_rpt"), localizeGroup,
            		localizeSortBy });
            table_data.add(new String[] {""});
			int k = result.size();
			for (int i = 0; i < k; i++) {
				String[] tmpLine = (String[]) result.get(i);
				String[] row = new String[tmpLine.length];
				for (int j = 0; j < row.length; j++)
					row[j] = tmpLine[j] != null ? tmpLine[j] : "";
				table_data.add(row);
			}
		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# generateDP_CSVReport(): CSV Device Properties Report: " + e.getMessage(), e);
			table_data = null;
		}
		return table_data;

	}

	/**
	 * Produces the XML export. It sets the content type, resolves a file name, builds the document
	 * with the generator for the design, adds the Excel processing instruction, serializes to a
	 * temp file and opens it for reading. Every failure is logged and swallowed, so callers learn
	 * of it only through the bean's state.
	 */
	public void getXMLData(ReportParams reportParams) {
		Document myDocument = null;
		try {
			setContentType("application/vnd.ms-excel");
			// Stays "report" when the dictionary lookup fails and the design matches none of the
			// known names.
			String fileName = "report";
			// used for real localized name report
	        String dictId = reportParams.getReportDictId();
	        // A failing dictionary lookup falls back to the built-in type label for the design,
	        // e.g. NPDM_ErrorRate.rptdesign gives localize("err_rate_rpt").
	        if (dictId!=null && dictId.length()>=1) {
	            try {
	                fileName = getLocalizedReportNameById(dictId);
	            } catch (Exception ex) {
	                if (RPT_TOTAL_USAGE.equalsIgnoreCase(reportParams.getReportDesigne())){
	                    fileName = localize("usg_ttl_rep");
	                } else if (RPT_TOTAL_ERROR.equalsIgnoreCase(reportParams.getReportDesigne())) {
	                    fileName = localize("err_ttl_rep");
	                } else if (RPT_ERROR_RATE.equalsIgnoreCase(reportParams.getReportDesigne())) {
	                    fileName = localize("err_rate_rpt");
	                } else if (RPT_DEV_PROP.equalsIgnoreCase(reportParams.getReportDesigne())) {
	                    fileName = localize("dev_prop_rpt");
	                } else if (RPT_DEV_COUNTER.equalsIgnoreCase(reportParams.getReportDesigne())) {
	                    fileName = localize("report_device_counter_report");
	                }
	            }
	        } else {
                // This is "un-dictionaried" report
	            if(RPT_TOTAL_USAGE.equalsIgnoreCase(reportParams.getReportDesigne())){
                    // Without a dictionary id the file is always named after the report type, not
                    // after rp.reportName as in the sheet title.
                    fileName = localize("usg_ttl_rep");
				} else if(RPT_TOTAL_ERROR.equalsIgnoreCase(reportParams.getReportDesigne())){
	                fileName = localize("err_ttl_rep");
				} else if(RPT_ERROR_RATE.equalsIgnoreCase(reportParams.getReportDesigne())){
	                fileName = localize("err_rate_rpt");
				} else if(RPT_DEV_PROP.equalsIgnoreCase(reportParams.getReportDesigne())){
	                fileName = localize("dev_prop_rpt");
                } else if (RPT_DEV_COUNTER.equalsIgnoreCase(reportParams.getReportDesigne())) {
                    fileName = localize("report_device_counter_report");
				}
	        }
			// The local fileName shadows the field; only this setter call updates the bean.
			setFileName(fileName.replace(' ', '_') + ".xml");
			// A design that matches none of these leaves myDocument null, and the next line throws
			// into the outer catch after the content type and file name have already changed.
			if (reportParams.getReportDesigne().equals(RPT_TOTAL_USAGE))
				myDocument = generateTU_XMLReport(reportParams);
			else if (reportParams.getReportDesigne().equals(RPT_TOTAL_ERROR))
				myDocument = generateET_XMLReport(reportParams);
			else if (reportParams.getReportDesigne().equals(RPT_ERROR_RATE))
				myDocument = generateER_XMLReport(reportParams);
			else if (reportParams.getReportDesigne().equals(RPT_DEV_PROP))
				myDocument = generateDP_XMLReport(reportParams);
            else if (reportParams.getReportDesigne().equals(RPT_DEV_COUNTER))
                myDocument = generateDeviceCounterReportXML(reportParams);
			// The mso-application processing instruction placed before the root marks the file for
			// opening as an Excel sheet.
			Element element = myDocument.getDocumentElement();
			ProcessingInstruction pi = myDocument.createProcessingInstruction(
					"mso-application", "progid=\"Excel.Sheet\"");
			element.getParentNode().insertBefore(pi, element);

			File tempFile = null;
			TransformerFactory tranFactory = TransformerFactory.newInstance();
			Transformer aTransformer = tranFactory.newTransformer();
			// The output encoding must match the UTF-8 reader opened on the file below, or
			// non-ASCII text would be misread.
			aTransformer.setOutputProperty(OutputKeys.METHOD, "xml");
			aTransformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			aTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
			aTransformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			aTransformer.setOutputProperty(OutputKeys.VERSION, "1.0");

			Source src = new DOMSource(myDocument);
			try {
				// createTempFile uses the suffix as given, so the name ends in "2xml" with no dot;
				// the download name comes from fileName instead.
				tempFile = File.createTempFile("export", "2xml");
				Result dest = new StreamResult(tempFile);
				aTransformer.transform(src, dest);
				// The reader is opened only after transform has finished writing the file.
				inputStream = new InputStreamReader(new FileInputStream(
						tempFile), "UTF-8");
		        logger.info("#NPDM-Web::ExportXMLCSV# getXMLData() Report temp file was generated: " + tempFile.getPath()); 
                // Assigned last, so tmpFile and getInputStream change only when the write and
                // reopen have both succeeded.
                tmpFile = tempFile;
			} catch (IOException e) {
				// Temp file and stream errors are only logged, so tmpFile and inputStream keep
				// their earlier values.
				logger.error("#NPDM-Web::ExportXMLCSV# getXMLData() IO: " + e.getMessage(), e);
			}

		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# getXMLData(): " + e.getMessage(), e);
		}
	}

	/**
	 * Produces the CSV export. The file name is chosen as in getXMLData, the generator's rows are
	 * joined into lines, and the lines are written as UTF-8 with a byte order mark to a temp file,
	 * which is then opened for reading. Failures are logged and swallowed.
	 */
	@SuppressWarnings("unchecked")
	public void getCSVData(ReportParams reportParams) {
		ArrayList myDocument = null;
		try {
			setContentType("TEXT/CSV");
			String fileName = "report";
	        // used for real localized name report
	        String dictId = reportParams.getReportDictId();
	        if (dictId!=null && dictId.length()>=1) {
	            try {
	                fileName = getLocalizedReportNameById(dictId);
	            } catch (Exception ex) {
	                if (RPT_TOTAL_USAGE.equalsIgnoreCase(reportParams
	                        .getReportDesigne())) {
	                    fileName = localize("usg_ttl_rep");
	                } else if (RPT_TOTAL_ERROR.equalsIgnoreCase(reportParams
	                        .getReportDesigne())) {
	                    fileName = localize("err_ttl_rep");
	                } else if (RPT_ERROR_RATE.equalsIgnoreCase(reportParams
	                        .getReportDesigne())) {
	                    fileName = localize("err_rate_rpt");
	                } else if (RPT_DEV_PROP.equalsIgnoreCase(reportParams
	                        .getReportDesigne())) {
	                    fileName = localize("dev_prop_rpt");
	                } else if (RPT_DEV_COUNTER.equalsIgnoreCase(reportParams
	                        .getReportDesigne())) {
	                    fileName = localize("report_device_counter_report");
	                }
	            }
	        } else {
	            if (RPT_TOTAL_USAGE.equalsIgnoreCase(reportParams.getReportDesigne())) {
	                fileName = localize("usg_ttl_rep");
				} else if(RPT_TOTAL_ERROR.equalsIgnoreCase(reportParams.getReportDesigne())){
	                fileName = localize("err_ttl_rep");
				} else if(RPT_ERROR_RATE.equalsIgnoreCase(reportParams.getReportDesigne())){
	                fileName = localize("err_rate_rpt");
				} else if(RPT_DEV_PROP.equalsIgnoreCase(reportParams.getReportDesigne())){
	                fileName = localize("dev_prop_rpt");
	            } else if (RPT_DEV_COUNTER.equalsIgnoreCase(reportParams.getReportDesigne())) {
	                fileName = localize("report_device_counter_report");
				}
	        }

			// The name is resolved exactly as in getXMLData; only the extension differs.
			setFileName(fileName.replace(' ', '_') + ".csv");
			if (reportParams.getReportDesigne().equals(RPT_TOTAL_USAGE)) {
				myDocument = generateTU_CSVReport(reportParams);
            } else if (reportParams.getReportDesigne().equals(RPT_TOTAL_ERROR)) {
				myDocument = generateET_CSVReport(reportParams);
            } else if (reportParams.getReportDesigne().equals(RPT_ERROR_RATE)) {
				myDocument = generateER_CSVReport(reportParams);
            } else if (reportParams.getReportDesigne().equals(RPT_DEV_PROP)) {
				myDocument = generateDP_CSVReport(reportParams);
            } else if (reportParams.getReportDesigne().equals(RPT_DEV_COUNTER)) {
				myDocument = generateDeviceCounterReportCSV(reportParams);
            }
    		// A null row list from the generator or an unmatched design makes size() throw, and
    		// the outer catch logs it.
    		ArrayList rows = new ArrayList();
    		int k = myDocument.size();
    		logger.info("#NPDM-Web::ExportXMLCSV# getCSVData() Document size = " + k);
    		for (int i = 0; i < k; i++) {
    			String row = new String();
    			String[] line = (String[]) myDocument.get(i);
    			int l = line.length;
    			// Null cells before the last are skipped together with their comma, so later cells
    			// shift left: {"a",null,"b"} gives "a,b". A null last cell leaves a trailing
    			// comma: {"a",null} gives "a,".
    			for (int j = 0; j < l-1; j++){
    				if(line[j]!=null)
    					row = row.concat(getCSVCellValue(line[j]).concat(","));
    			}
    			// A zero-length array makes l - 1 equal -1 and throws; the blank separator {""}
    			// yields an empty line.
    			if(line[l-1] != null)
    				row = row.concat(getCSVCellValue(line[l-1]));
    			rows.add(row);
    		}
    		
    		File tempFile = null;
            try {
                // Suffix "2csv" is used as given; the download name comes from fileName.
                tempFile = File.createTempFile("export", "2csv");
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream (tempFile);
                    // The byte order mark goes out through the raw stream because Java's UTF-8
                    // writer never emits one; it lets spreadsheet programs detect the encoding.
                    fos.write(new byte[]{(byte)0xef,(byte)0xbb,(byte)0xbf});//UTF-8 byte order mark for the csv file
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
					for(Iterator it = rows.iterator(); it.hasNext();){
						String row = (String)it.next();
						// Each row ends with CRLF, the usual CSV line break.
						osw.write(row + "\r\n");
					}
					// Closing the writer flushes its buffered text and closes fos too; this must
					// happen before the file is reopened for reading, or the tail of the data
					// could still be buffered.
					osw.close();
					fos.close();
					inputStream = new InputStreamReader(new FileInputStream(
							tempFile), "UTF-8");
                    logger.info("#NPDM-Web::ExportXMLCSV# getCSVData() Report temp file was generated: " + tempFile.getPath());
                    tmpFile = tempFile;
                } catch (IOException e) {
                    // Write and reopen errors are only logged; tmpFile and inputStream keep their
                    // earlier values.
                    logger.error("#NPDM-Web::ExportXMLCSV# getCSVData() IO Stream: " + e.getMessage(), e);
                }
            } catch (IOException e) {
                // Reached only when createTempFile itself fails.
                logger.error("#NPDM-Web::ExportXMLCSV# getCSVData() IO: " + e.getMessage(), e);
            }
		} catch (Exception e) {
			logger.error("#NPDM-Web::ExportXMLCSV# getCSVData(): " + e.getMessage(), e);
		}		
	}

	/**
	 * Formats are matched case-sensitively, so "xml" or any other value does nothing and leaves
	 * the bean unchanged. A null format throws out of this method, since nothing here catches it.
	 */
	public void getData(ReportParams reportParams) {
		if (reportParams.getFormat().equals("XML"))
			getXMLData(reportParams);
		else if (reportParams.getFormat().equals("CSV"))
			getCSVData(reportParams);
	}

	/**
	 * Quotes a cell only when it contains a comma or a double quote; embedded quotes are doubled
	 * first. Example: He said "hi", ok becomes "He said ""hi"", ok". A null val throws.
	 */
	public String getCSVCellValue(String val){
		//if there are commas or doublequotes, escape the field.
		if((val.indexOf(',') >= 0) || (val.indexOf('\"') >= 0)){
			// The character class matches a single double quote, and the replacement has no $ or
			// backslash, so each quote becomes two literally.
			val = val.replaceAll("[\\\"]", "\"\""); //escape any double quotes
			val = '\"' + val + '\"';
		}	
		return val;
	}	
    
    /**
     * Looks the key up in the report bundle first and then in the NPDM bundle; an empty string
     * counts as missing.
     */
    private String localize(String key) {
        String value = LocalizeString.getString(BUNDLE_REPORT, key, null);
        if (value == null || value.length() < 1) {
            value = LocalizeString.getString(BUNDLE_NPDM, key, null);
        }
        // When both bundles lack the key, the key itself is returned, so a missing "usg_ttl_rep"
        // gives the file name "usg_ttl_rep.csv" and an error line in the log.
        if (value == null || value.length() < 1) {
            value = key;
            logger.error("#NPDM-Web::ExportXMLCSV# localize(): NOT localized: " + key);
        }
        return value;
    }
    
    private String getLocalizedReportNameById(String reportDictId) {
        final String RDV_ID_PREPEND = "npdm.report.";
        // An id that already starts with the prefix, ignoring case, is kept with its original
        // casing; any other id is lowercased and prefixed, e.g. "TotalUsage" becomes
        // "npdm.report.totalusage".
        reportDictId = reportDictId.toLowerCase().startsWith(RDV_ID_PREPEND) ? reportDictId :
            RDV_ID_PREPEND + reportDictId.toLowerCase();
        // A failed lookup or a null dictionary value throws from here. getXMLData and getCSVData
        // catch this to fall back to type labels, while the generators return null.
        NpdmReportDictValue rdv = DelegateManager.getNpdmReportingManager().getReportDict(reportDictId);
        String reportName = rdv.getName();
        // built-in report names are localized through a key derived from the name
        if ("Usage Totals Last 1 Month".equalsIgnoreCase(reportName)
                || "Device Properties".equalsIgnoreCase(reportName)
                || "Error Rates Last 12 Months".equalsIgnoreCase(reportName)
                || "Error Totals Last 1 Month".equalsIgnoreCase(reportName)
                || "Device Counters Last 1 Month".equalsIgnoreCase(reportName)
                ) {
                // Example: "Device Properties" becomes the key "device_properties"; names outside
                // the five listed are returned as stored.
                reportName = localize(reportName.toLowerCase().replace(' ', '_'));
        }
        return reportName;
    }

	/**
	 * Maps a numeric property id to its localized label. An empty or null id, or one that does not
	 * parse as an int, returns null, and so does any id missing from the switch.
	 */
	public String localizePropertyByID(String id, String localeStr) {
		if (id == null || id.length() < 1)
			return null;
		String result = null;
		String localeKey = null;
		int idNum = -1;
		Locale locale;
		// The string is passed to the Locale constructor as a language, e.g. "de"; an empty or
		// null value falls back to the JVM default locale.
		if (localeStr != null && localeStr.length() >= 1)
			locale = new Locale(localeStr);
		else
			locale = Locale.getDefault();
		try {
			idNum = Integer.parseInt(id);
		} catch (Exception ex) {
			logger.error("localizeProperty(): Can't pars to Int: " + id);
			return null;
		}
		// Ten fixed ids map to bundle keys; the inline comments name the field each stands for.
		switch (idNum) {
		case 200:
			localeKey = "display_name";// Device Name
			break;
		case 202:
			localeKey = "brand_name";// Brand Name
			break;
		case 204:
			localeKey = "syslocation";// System Location
			break;
		case 205:
			localeKey = "model_name";// Model Name
			break;
		case 211:
			localeKey = "serial_number";// Serial Number
			break;
		case 212:
			localeKey = "ip_address";// IP Address
			break;
		case 214:
			localeKey = "mac_address";// MAC Address
			break;
		case 215:
			localeKey = "host_name";// Host Name
			break;
		case 303:
			localeKey = "asset_number";// Asset Number
			break;
		case 313:
			localeKey = "equipment_id";// Equipment ID
			break;
		}
		// Only a matched id reaches the Localize lookup.
		if (localeKey != null)
			result = Localize.getString(locale, localeKey);
		return result;
	}

	// GET PROPERTIES
	private String getPropertyByID(String id, Printer device) {
		// Reads the Printer field for a property id using the same ids as localizePropertyByID. An
		// unparsable id returns null, an unknown id "", and a null field value also "", so only
		// the parse failure gives null.
		String result = "";
		int idNum = 0;
		try {
			idNum = Integer.parseInt(id);
		} catch (Exception ex) {
			logger.error("localizeProperty(): Can't pars to Int: " + id);
			return null;
		}
		switch (idNum) {
		case 200:
			result = device.getDisplayName(); // Device Name
			break;
		case 202:
			result = device.getBrandName(); // Brand Name
			break;
		case 204:
			result = device.getSysLocation(); // System Location
			break;
		case 205:
			result = device.getModelName(); // Model Name
			break;
		case 211:
			result = device.getSerialNumber(); // Serial Number
			break;
		case 212:
			result = device.getIpAddress(); // IP Address
			break;
		case 214:
			result = device.getMacAddress(); // MAC Address
			break;
		case 215:
			result = device.getHostName(); // Host Name
			break;
		case 303:
			result = device.getAssetNumber(); // Asset Number
			break;
		case 313:
			result = device.getEquipmentId(); // Equipment ID
			break;
		}
		// Normalizes null to "" so callers can concatenate the result directly.
		return result == null ? "" : result;
	}

	/**
	 * Info-level log line with the "LUR --> " prefix.
	 */
	private void traceLUR(String str) {
		logger.info("LUR --> " + str);
	}

	/**
	 * Adds the device's MoId, IP address and model name to the log line, each null shown as empty
	 * brackets; a null device logs the message alone.
	 */
	private void traceLUR(String str, Printer device) {
		if (device != null) {
			String moid = (device.getMoId() == null) ? "" : device.getMoId();
			String ip = (device.getIpAddress() == null) ? "" : device
					.getIpAddress();
			String moName =getCorrectModelName(device);
			logger.info("LUR --> " + str + " - moid=[" + moid + "], ip=[" + ip
					+ "], moName=[" + moName + "]");
		} else
			logger.info("LUR --> " + str);
	}

	/**
	 * Warn-level twin of traceLUR with the same device fields and null handling.
	 */
	private void warnLUR(String str, Printer device) {
		if (device != null) {
			String moid = (device.getMoId() == null) ? "" : device.getMoId();
			String ip = (device.getIpAddress() == null) ? "" : device
					.getIpAddress();
			String moName = getCorrectModelName(device);
			logger.warn("LUR --> " + str + " - moid=[" + moid + "], ip=[" + ip
					+ "], moName=[" + moName + "]");
		} else
			logger.warn("LUR --> " + str);
	}

}
