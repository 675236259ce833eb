/*
 * Writes the device list to a file under the web application's root, either as CSV or as an Excel
 * XML spreadsheet, and returns a UTF-8 Reader over the written file. Callers first get a unique
 * name from generateReportFileName. They then pass it to generateCSVReport, generateXMLReport (one
 * worksheet) or getXMLReportInputStream (one worksheet per tab). getRealPath resolves that name
 * through the current JSF FacesContext, so these calls must run inside a Faces request. Both XML
 * paths build a dom4j document with a Workbook root carrying the spreadsheet namespaces, fill
 * tables through addTable and createCell, and write it with saveToXMLFile. Cell values come from
 * wrapping each Printer in a Device and asking it for the column's integer id.
 */
package com.galmerio.netadmin.device.ui.core;

import com.Ostermiller.util.CSVPrinter;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Namespace;
import org.dom4j.io.DOMReader;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DeviceListReport
{
	public static final String REPORT_ENCODING = "UTF-8";
	
	/**
	 * Namespace URIs declared on the Workbook and ExcelWorkbook elements; the spreadsheet one is
	 * bound both as the default namespace and to the ss prefix used by the ss:Name, ss:Type and
	 * ss:Width attributes.
	 */
	private static final String EXCEL_NS = "urn:schemas-microsoft-com:office:excel";
	private static final String SPREADSHEET_NS = "urn:schemas-microsoft-com:office:spreadsheet";
	private static final String OFFICE_NS = "urn:schemas-microsoft-com:office:office";
	
	
	private final Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Last millisecond handed out as a report name; it is static and only touched under the class
	 * lock, so all instances share one increasing sequence.
	 */
	private static long lastReportTime = 0;
	
	/**
	 * The name is "lvreport-", a 17-digit millisecond timestamp, then the extension. For ".csv"
	 * that is 8 + 17 + 4 = 29 characters. A call in the same millisecond as the previous one takes
	 * the next free millisecond, so each call gets its own name.
	 */
	public String generateReportFileName(String extension)
	{
		String format = "yyyyMMddHHmmssSSS";
    	Date now;
    	synchronized (DeviceListReport.class)
    	{
    		// Example: two calls at clock time 1000 store 1000 and then max(1000, 1001) = 1001, so
    		// the second is named after the next millisecond; if the clock steps back, names keep
    		// rising from the stored value.
    		lastReportTime = Math.max(System.currentTimeMillis(), lastReportTime + 1);
    		now = new Date(lastReportTime);
    	}
    	String datenewformat;
    	// SimpleDateFormat is not thread-safe, so a fresh one is made per call outside the lock;
    	// it formats in the default time zone.
    	SimpleDateFormat formatter = new SimpleDateFormat(format);
    	datenewformat = formatter.format(now);
    	datenewformat = datenewformat.replaceAll(":", "");
		
    	return "lvreport-" + datenewformat + extension;
	}
	
	/**
	 * Writes one header line, then one line per device with cells in the order of columns, then
	 * reopens the finished file and returns a UTF-8 Reader at its start. devicesCache must hold
	 * Printer objects, since each entry is cast. An empty device list gives a file with only the
	 * header line.
	 */
	public Reader generateCSVReport(ArrayList<LVColumnItem> columns, ArrayList devicesCache, String fileName)
	{
		String realPath = getRealPath(fileName);
		logger.info("Generating CSV report file: " + realPath);
		File file = new File(realPath);
		try
		{
			// The file is overwritten if it exists; the writer encodes in UTF-8 to match the
			// Reader returned at the end.
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), REPORT_ENCODING);
			CSVPrinter csvp = new CSVPrinter(osw);
			int nColCount = columns.size();
			String[] header = new String[nColCount];
			final String encodingUTF_8 = "UTF-8";
	    		// When the bean's encoding is this UTF-8 constant, names are used as they are;
	    		// otherwise each name is encoded in that encoding and the bytes are decoded again
	    		// as UTF-8.
	    		if (encodingUTF_8 == DeviceMgnBean.ENCODING)
			{
				for (int i = 0; i < nColCount; i++)
				{
					String colName = columns.get(i).getName();
					// add unit (MB, minute) to the column name
					String unit = getColumnUnit(columns.get(i).getId());
					// Only the memory and sleep-timer columns have a unit; getColumnUnit returns
					// an empty string for the rest, so their names stay unchanged.
					if (unit != null && !unit.isEmpty())
						colName += " " + unit;
					header[i] = new String(colName);
				}
			}
			else
			{
				for (int i = 0; i < nColCount; i++)
				{
					String colName = columns.get(i).getName();
					// add unit (MB, minute) to the column name
					String unit = getColumnUnit(columns.get(i).getId());
					if (unit != null && !unit.isEmpty())
						colName += " " + unit;
					header[i] = new String(colName.getBytes(DeviceMgnBean.ENCODING), REPORT_ENCODING);
				}
			}
			
			csvp.writeln(header);
			
			int nCount = devicesCache.size();
			logger.info("Device count: " + nCount);
			for (int i = 0; i < nCount; i++)
			{
				// Each row wraps the cached Printer in a Device and asks it for each column's
				// value by the column's integer id.
				Device d = new Device((Printer)devicesCache.get(i));
				
				String[] oneLine = new String[nColCount];
				for (int j = 0; j < nColCount; j++)
				{
					int colId = columns.get(j).getIdInt();
					oneLine[j] = d.getData(colId);
				}
				
				csvp.writeln(oneLine);
			}
			
			// Closing the printer flushes the buffered rows to the file before the file is
			// reopened for reading below.
			csvp.close();
			osw.close(); osw = null;
			logger.info("Report file was generated: " + file.getPath());
			
			for (int i = 0; i < header.length; i++) header[i] = null;
			header = null;

			// The caller owns this Reader and must close it.
			return new InputStreamReader(new FileInputStream(realPath), REPORT_ENCODING);
		}
		catch (Exception ex)
		{
			// Any failure, such as an I/O error or a failed cast, is logged and reported to the
			// caller as null.
			logger.error("#NPDM-Web::DeviceListReport# generateCSVReport(): " + ex.getMessage(), ex);
			return null;
		}
		
	}
	
	/**
	 * Sets one plain attribute per map entry; names such as xmlns are set as ordinary attributes,
	 * not through the namespace-aware DOM calls.
	 */
	private Element createElement(Document doc, String name, Map<String, String> attr)
	{
		Element element = doc.createElement(name);
		
		for (Map.Entry<String, String> e : attr.entrySet())
			element.setAttribute(e.getKey(), e.getValue());
		
		return element;
	}
	
	/**
	 * Takes attributes as alternating name, value pairs, e.g. ("xmlns", EXCEL_NS) gives one
	 * attribute. They go through a HashMap, so a repeated name keeps only its last value and the
	 * order is not kept.
	 */
	private Element createElement(Document doc, String name, String... attr)
	{
		int length = attr.length;
		
		Map<String, String> attrMap = new HashMap<String, String>(length);
		for (int i=0; i<length; i+=2)
			attrMap.put(attr[i], attr[i+1]);
		
		return createElement(doc, name, attrMap);
	}
	
	
	/**
	 * Builds a workbook with one Worksheet per tab, named after the tab and holding that tab's
	 * columns for the same device list, with ActiveSheet set to the current view index. It writes
	 * the workbook to the resolved path and returns a Reader on it, or null after logging a
	 * failure.
	 */
	public Reader getXMLReportInputStream(ViewTabList viewTabs, ArrayList<?> devicesList, String fileName)
	{
		String realPath = getRealPath(fileName);
		logger.info("Generating XML report file: " + realPath);
		
		try
		{	
			org.dom4j.Document doc = DocumentHelper.createDocument();
			doc.setXMLEncoding(REPORT_ENCODING);
			// The mso-application instruction marks the XML as an Excel spreadsheet document.
			doc.addProcessingInstruction("mso-application", "progid=\"Excel.Sheet\"");
			
			org.dom4j.Element root = createXMLHeader(viewTabs, doc);
			
			for (TabItem ti : viewTabs.getTabs())
			{
				org.dom4j.Element workSheet = root.addElement("Worksheet");
				workSheet.addAttribute("ss:Name", ti.getName());
				addTable(workSheet, ti.getColumns(), devicesList);
			}

			// The root is added only after the sheets are attached, because createXMLHeader
			// returns a detached copy rather than an element already in doc.
			doc.add(root);
			saveToXMLFile(realPath, doc);

			return openReader(realPath);
			
		}
		catch (Exception ex)
		{
			logger.error("#NPDM-Web::DeviceListReport# getXMLReportInputStream(): " + ex.getMessage(), ex);
		}
		
		return null;
	}
	
	/**
	 * Builds Workbook > ExcelWorkbook > ActiveSheet in a W3C DOM made from doc, with namespaces
	 * written as xmlns attributes. It reads the tree back into dom4j and returns a detached copy
	 * of its root, which the caller must add to its own document. The ActiveSheet text is the view
	 * index as digits, e.g. index 2 becomes "2".
	 */
	private org.dom4j.Element createXMLHeader(ViewTabList viewTabs, org.dom4j.Document doc)
			throws DocumentException
	{
		Document w3cDoc = new DOMWriter().write(doc);
		
	    Element activeSheet = createElement(w3cDoc, "ActiveSheet", "xmlns",EXCEL_NS);
	    activeSheet.appendChild(w3cDoc.createTextNode(String.valueOf(viewTabs.getCurViewIdx())));
	    
	    Element workBook = createElement(w3cDoc, "ExcelWorkbook", "xmlns",EXCEL_NS);
	    workBook.appendChild(activeSheet);
	    
	    Element rootElement = createElement(w3cDoc, "Workbook", 	"xmlns", SPREADSHEET_NS, 
	    															"xmlns:o", OFFICE_NS,
	    															"xmlns:x", EXCEL_NS,
	    															"xmlns:ss", SPREADSHEET_NS);
	    	    
	    rootElement.appendChild(workBook);
	    
	    w3cDoc.appendChild(rootElement);

	    DOMReader reader = new DOMReader();
	    org.dom4j.Document resDoc = reader.read(w3cDoc);

	    // createCopy detaches the tree from resDoc so it can be added to the caller's document.
	    return resDoc.getRootElement().createCopy();
	}
	
	/**
	 * Writes a single-sheet workbook named curViewName with ActiveSheet fixed at 1, then returns a
	 * Reader on the file, or null after logging a failure.
	 */
	public Reader generateXMLReport(String curViewName, ArrayList<LVColumnItem> columns, ArrayList devicesCache, String fileName)
	{
		String realPath = getRealPath(fileName);
		logger.info("Generating XML report file: " + realPath);
		try
		{
			org.dom4j.Document doc = DocumentHelper.createDocument();
			doc.setXMLEncoding(REPORT_ENCODING);
			doc.addProcessingInstruction("mso-application", "progid=\"Excel.Sheet\"");
			// createRootWorkbook normally returns a detached copy, which is added here. Its
			// fallback path has already added the root to doc; the null check detects that, so the
			// root is not added twice.
			org.dom4j.Element root = createRootWorkbook(doc, null);
			if (doc.getRootElement() == null)
				doc.add(root);
			
			createExcelWorkbook(root, "1");
			org.dom4j.Element workSheet = root.addElement("Worksheet");
			
			// Whatever namespace the new Worksheet element reports is removed from it and
			// detached; whether the removal succeeded goes to the debug log.
			Namespace ns = workSheet.getNamespace();
			if (ns != null) 
			{
				boolean removed = workSheet.remove(ns);
				logger.debug("workSheet.remove(" + ns + ") = " + removed);
				ns.detach();
			}
			
			workSheet.addAttribute("ss:Name", curViewName);
			
			addTable(workSheet, columns, devicesCache);
			
			saveToXMLFile(realPath, doc);
			
			return openReader(realPath);
		}
		catch (Exception ex)
		{
			logger.error("#NPDM-Web::DeviceListReport# generateXMLReport(): " + ex.getMessage(), ex);
		}
		
		return null;
	}
		
	/**
	 * Maps a web-app relative name to a file-system path through the servlet context of the
	 * current Faces request. FacesContext.getCurrentInstance is null outside a request thread, so
	 * callers must run within one.
	 */
	private String getRealPath(String fileName)
	{
		FacesContext context = FacesContext.getCurrentInstance();
		
		ExternalContext external = context.getExternalContext();
        ServletContext servletContext = (ServletContext)external.getContext();
		
        return servletContext.getRealPath(fileName);
	}
	
	/**
	 * Builds the Workbook root with its four namespace declarations through a DOM round trip and
	 * returns a detached copy for the caller to add. If the round trip throws, it logs the error
	 * and instead adds a Workbook root straight to doc, declaring the same namespaces through
	 * dom4j, and returns that attached element.
	 */
	public org.dom4j.Element createRootWorkbook(org.dom4j.Document doc, String id)
	{
		try
		{
			Document w3cDoc = new DOMWriter().write(doc);
			Element w3cElement = w3cDoc.createElement("Workbook");
			w3cElement.setAttribute("xmlns", SPREADSHEET_NS);
			w3cElement.setAttribute("xmlns:o", OFFICE_NS);
			w3cElement.setAttribute("xmlns:x", EXCEL_NS);
			w3cElement.setAttribute("xmlns:ss", SPREADSHEET_NS);
			w3cDoc.appendChild(w3cElement);


		    DOMReader reader = new DOMReader();
		    org.dom4j.Document doc2 = reader.read(w3cDoc);

		    return doc2.getRootElement().createCopy();
		}
		catch (Exception ex)
		{
			logger.error("#NPDM-Web::DeviceListReport# createRootWorkbook(): " + ex.getMessage(), ex);
			
			org.dom4j.Element root = doc.addElement("Workbook");
			root.addNamespace("", SPREADSHEET_NS);
			root.addNamespace("o", OFFICE_NS);
			root.addNamespace("ss", SPREADSHEET_NS);
			root.addNamespace("x", EXCEL_NS);
			
			return root;
		}
	}
	
	/**
	 * Adds ExcelWorkbook with an ActiveSheet child whose text is activeSheetNum, and returns the
	 * ExcelWorkbook element.
	 */
	public org.dom4j.Element createExcelWorkbook(org.dom4j.Element parent, String activeSheetNum)
	{
		org.dom4j.Element excelWorkbook = parent.addElement("ExcelWorkbook");
		org.dom4j.Element activeSheet = excelWorkbook.addElement("ActiveSheet");
		activeSheet.setText(activeSheetNum);
		return excelWorkbook;
	}
	
	/**
	 * Every value is written as a String-typed Data cell, so numbers are stored as text in the
	 * sheet.
	 */
	public org.dom4j.Element createCell(org.dom4j.Element row, String text)
	{
		org.dom4j.Element cell = row.addElement("Cell");
		org.dom4j.Element cellText = cell.addElement("Data");
		cellText.addAttribute("ss:Type", "String");
		cellText.setText(text);
		return cell;
	}
	
	/**
	 * Adds a Table with one Column per column item, a header Row, then one Row per device, and
	 * returns the Table. Each header cell is the name, a space and the unit text.
	 */
	public org.dom4j.Element addTable(org.dom4j.Element parent, ArrayList<LVColumnItem> columns, ArrayList devicesCache)
	{
		org.dom4j.Element table = parent.addElement("Table");
		int nColCount = columns.size();
		for (int i = 0; i < nColCount; i++)
		{
			org.dom4j.Element col = table.addElement("Column");
			col.addAttribute("ss:autoFitWidth", "1");
			// Every column gets the same width of 160, with autofit set.
			col.addAttribute("ss:Width", "160");
		}
		org.dom4j.Element headerRow = table.addElement("Row");
		
		if ("UTF-8".equals(DeviceMgnBean.ENCODING))
		{
			for (int i = 0; i < nColCount; i++)
			{
				// column name with its unit
				String name = columns.get(i).getName() + " " + getColumnUnit(columns.get(i).getId());
				createCell(headerRow, name);
			}
		}
		else
		{
			for (int i = 0; i < nColCount; i++)
			{
				// column name with its unit
				String name = columns.get(i).getName() + " " + getColumnUnit(columns.get(i).getId());
				// If the name cannot be encoded that way, it is written unconverted.
				try
				{
					createCell(headerRow, new String(name.getBytes(DeviceMgnBean.ENCODING), REPORT_ENCODING));
				} 
				catch (Exception ex)
				{
					createCell(headerRow, new String(name));
				}
			}
		}
		
		int nCount = devicesCache.size();
		logger.info("devicesCache.size() = " + nCount);
		for (int i = 0; i < nCount; i++)
		{
			org.dom4j.Element row = table.addElement("Row");
			
			Device d = new Device((Printer)devicesCache.get(i));
			for (int j = 0; j < nColCount; j++)
			{
				int nColId = columns.get(j).getIdInt();
				
				// Each row has exactly one cell per column item, in the same order as the header.
				createCell(row, new String(d.getData(nColId)));
			}
			d = null;
		}
		
		return table;
	}
		
	/**
	 * Adds a Style with ss:ID set to id. In each String array of style, index 0 is the child
	 * element name and the rest are attribute name, value pairs. For example,
	 * {"Font","x:Family","Swiss","ss:Bold","1"} gives a Font child with two attributes, and a
	 * one-item array adds the element without attributes.
	 */
	private org.dom4j.Element setStyleNode(org.dom4j.Element parent, String id, ArrayList style)
	{
		org.dom4j.Element styleNode = parent.addElement("Style");
		styleNode.addAttribute("ss:ID", id);
		int k = style.size();
		for (int i = 0; i < k; i++)
		{
			String[] line = (String[])style.get(i);
			int l = line.length;
			if (l > 1)
			{
				org.dom4j.Element currStyle = styleNode.addElement(line[0]);
				currStyle.addAttribute(line[1], line[2]);
				for (int j = 3; j < l; j += 2)
					currStyle.addAttribute(line[j], line[j+1]);
			}
			else
				styleNode.addElement(line[0]);
		}
		
		return styleNode;
	}
	
	
	/**
	 * Adds a Style with id "bold" under elem, holding a Font of family Swiss with ss:Bold set to
	 * 1.
	 */
	public void setBold(org.dom4j.Element elem)
	{
		ArrayList<String[]> styleData = new ArrayList<String[]>();
		String[] styleDataRow = {"Font", "x:Family", "Swiss", "ss:Bold", "1"};
		styleData.add(styleDataRow);
		setStyleNode(elem, "bold", styleData);
	}
	
	
	/**
	 * Errors go to the caller, which logs them and does not open the file. The stream is
	 * closed in finally even when the transform fails.
	 */
	private void saveToXMLFile(String realPath, org.dom4j.Document doc) throws Exception
	{
		OutputStream outStream = null;
		
		try
		{
			Transformer aTransformer = getXSLTTransformation();
			outStream = new FileOutputStream(realPath);
			aTransformer.transform(new DOMSource(new DOMWriter().write(doc)), new StreamResult(outStream));	
		}
		finally
		{
			if (outStream != null)
				outStream.close();
		}
	}
	
	/**
	 * Returns a buffered UTF-8 Reader over the file for the caller to close, or null after logging
	 * if the file cannot be opened.
	 */
	private Reader openReader(String file)
	{
		try
		{
			InputStream inStream = new BufferedInputStream(new FileInputStream(file));
			return new InputStreamReader(inStream, REPORT_ENCODING);
		}
		catch(IOException e)
		{
			logger.error("#NPDM-Web::DeviceListReport# openReader(): " + e.getMessage(), e);
		}
		
		return null;
	}
	
	/**
	 * A new identity transformer per call: it copies the DOM unchanged to the stream, with a UTF-8
	 * XML 1.0 declaration marked standalone and indented output.
	 */
	private Transformer getXSLTTransformation() throws TransformerFactoryConfigurationError, TransformerConfigurationException
	{
		TransformerFactory tranFactory = TransformerFactory.newInstance(); 
		Transformer aTransformer = tranFactory.newTransformer();
						
		aTransformer.setOutputProperty(OutputKeys.METHOD, "xml");
		aTransformer.setOutputProperty(OutputKeys.ENCODING, REPORT_ENCODING);
		aTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
		aTransformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
     	aTransformer.setOutputProperty(OutputKeys.VERSION, "1.0");
		
		return aTransformer;
	}
	
	/**
	 * Maps a column id to its unit label: the memory property gives the localized unit_mbyte text,
	 * the sleep-timer property the localized unit_minute text, and any other id an empty string. A
	 * non-numeric id makes parseInt throw; the stack trace is printed and the empty string is
	 * returned. If the lookup itself throws, the untranslated key is returned.
	 */
	public static String getColumnUnit(String colId) {
		String unit = "";
		try {
			int nColId = Integer.parseInt(colId);
        	if (nColId == Property.MEMORY.getId()) unit = "unit_mbyte";
        	else if (nColId == Property.SLEEP_TIMER.getId()) unit = "unit_minute";
        	else unit = null;
        	if (unit == null) return "";
        	unit = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", unit, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return unit;
	}
	
}
