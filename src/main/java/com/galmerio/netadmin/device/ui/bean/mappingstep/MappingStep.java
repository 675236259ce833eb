package com.galmerio.netadmin.device.ui.bean.mappingstep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MappingStep {
	
	/**
	 * Lines from file to proccess
	 */
	List<String> linesForMapping = null;
	
	/**
	 * contain of file
	 */
	private HashMap<Integer, MappedBoundItem> mappedItemList;
	
	/**
	 * if bulk import do have any headers
	 */
	boolean fileHasHeaders = true;
	
	/**
	 * do import file have headers
	 */
	public boolean isFileHasHeaders() {
		return fileHasHeaders;
	}
	
	/**
	 * set headers flags
	 * @param hasHeaders
	 */
	public void setFileHasHeaders(boolean hasHeaders) {
		fileHasHeaders = hasHeaders;
	}

	public List<String> getLinesForMapping() {
		return linesForMapping;
	}


	public void setLinesForMapping(List<String> linesForMapping) {
		this.linesForMapping = linesForMapping;
	}

	
	public HashMap<Integer, MappedBoundItem> getMappedItemList() {
		return mappedItemList;
	}

	
	public void setMappedItemList(HashMap<Integer, MappedBoundItem> mappedItemList) {
		this.mappedItemList = mappedItemList;
	}

	/**
	 * create mapping object
	 * @param lines lines from file for proccess
	 */
	public MappingStep(List<String> lines, boolean _fileHasHeaders) {
		linesForMapping = lines;
		fileHasHeaders = _fileHasHeaders;
		mappedItemList = GetMappedColumnsContent(lines, _fileHasHeaders);
	}
	
	
	/**
	 * get proccessed mapped items
	 * @param _fileHasHeaders
	 */
	public HashMap<Integer, MappedBoundItem> GetMappedColumnsContent(boolean _fileHasHeaders) {
		fileHasHeaders = _fileHasHeaders;
		return GetMappedColumnsContent(linesForMapping, fileHasHeaders);
	}


	
	/**
	 * Proccess file content
	 * @param lines
	 * @param _fileHasHeaders
	 */
	public HashMap<Integer, MappedBoundItem> GetMappedColumnsContent(List<String> lines, boolean _fileHasHeaders) {
		fileHasHeaders = _fileHasHeaders;
		String delimiter = ",";
		String[] headers = null;
		linesForMapping = lines;
		// Each call replaces the stored lines, header flag and result map.
		mappedItemList = new HashMap<Integer, MappedBoundItem>();
		int fileLineSize = 0;
		// A plain comma split never gives fewer fields than the quote-aware split, so the costlier
		// split runs only on lines that could raise the maximum.
		for(String CurrentLine : lines) {
			int curColSize = CurrentLine.split(delimiter).length;
			if(curColSize>fileLineSize) { // correct line size
				String[] split = TryToSplitString(CurrentLine).toArray(new String[]{});
				if(split.length>fileLineSize) {
				fileLineSize = split.length;
				}
			}
		}
		
		List<HashMap<Integer, String>> mappedContent = new ArrayList<HashMap<Integer,String>>(fileLineSize);
		headers = new String[fileLineSize]; 
		
		// Builds one map per column, keyed by zero-based line number. Lines with fewer fields
		// leave gaps in that column.
		for(int cnt = 0; cnt < fileLineSize; cnt++) {
			HashMap<Integer, String> mappedList = new HashMap<Integer, String>();
			int lnNumber = 0;
			for(String CurrentLine : lines) {
				
					
					List<String> split_strings = TryToSplitString(CurrentLine);
					if(split_strings.size()>cnt) {
					mappedList.put(lnNumber, split_strings.get(cnt));
				}
				lnNumber++;
			}
			// The header line is key 0, so removing it leaves data rows keyed from 1.
			if(fileHasHeaders)  {
				headers[cnt] = mappedList.get(0);
				mappedList.remove(0); // remove header from list
			}	
			
			mappedContent.add(mappedList);
		}
				
		MappedBoundItem mbi;
		int ind = 0, displayed_ind = 0;;
		
		// Columns whose values are all null or empty are skipped. displayed_ind counts only kept
		// columns, while ind keeps the file position for naming. Example: columns A, empty, C
		// become keys 1 and 2, named from positions 0 and 2.
		for(HashMap<Integer, String> list : mappedContent) { 
			mbi = new MappedBoundItem();
			
			StringBuilder strDisplayed = new StringBuilder();
			
			// collect all values of file column
			for(int index : list.keySet()) {
				String str = list.get(index);
				if((str != null) && (!str.isEmpty())) {  
					strDisplayed.append(str + delimiter);
				}
			}
			
			// column from list not empty?
			if((strDisplayed.toString() != null) && (!strDisplayed.toString().isEmpty())) {
				displayed_ind++;	// increment displayed column index
				
				String tmp = strDisplayed.toString();
				tmp.substring(0, tmp.lastIndexOf(delimiter)); 
				
				// The name is the trimmed header in double quotes, or the zero-based column
				// position when the column has no header.
				String columnName = (fileHasHeaders && headers[ind] != null)?String.format("\"%s\"", headers[ind].trim()):String.valueOf(ind);
				mbi.setDisplayedValue(columnName);
				
				mbi.setMappedValue(list);
				mbi.setmValue(displayed_ind);
				
				mappedItemList.put(mbi.getmValue(), mbi);
			}
			ind++;
		}
		
		// Key 0 is free, because kept columns are numbered from 1.
		mappedItemList.put(0, new MappedBoundItem());	// add emty column to res
		return mappedItemList;
	}

	/**
	 * Splits a line by comma, joining quoted parts that contain commas.
	 * @param r
	 * @description this will not work for strings that use quotes and end with comma ", .....,, "
	 */
	private List<String> TryToSplitString(String r) {
		List<String> resp = new ArrayList<String>();
		boolean cont = false; String cs = "";
		// String.split drops trailing empty fields, so "a,b,," yields two parts.
		String[] c = r.split(",");
		for (String x : c) {
			 
			if (cont) {			// continue if ended with comma previously
				if (x.endsWith("\"")) {		//// if we are continuing and string endes with quote, else check next string or add to the next index by comma
					cs = cs + "," + x.substring(0, x.length() - 1);
					resp.add(cs);				/// the string is finished, add to response list		
					cs = ""; cont = false;
				} else {
					cs = cs + "," + x;		/// add another string with delimiter
				}
			} else { 			// normal
				if (x.length() > 1 && x.startsWith("\"") && x.endsWith("\"")) // the string starts and ends with quote, can be " " or ""
				{
					if (x.endsWith("\"\"") && !x.endsWith("\"\"\"") && !x.equals("\"\"")) {	/// if the string ends with two quotes we don't know if it is finished or not
						cont = true;	
						cs = x;
					} else {						//// the string is finished, add to response list
						resp.add(x.substring(1, x.length() - 1));
					}
				} else if (x.startsWith("\"") && (x.length() == 1 || !x.endsWith("\""))) { 
					cont = true; 		//// we know that if a string starts with quote and doesn't end with one, it will be continued
					cs = cs + x.substring(1);
				} else {
					resp.add(x);		//// add the string if does not start with quote
				}
			}
		}
		return resp;
	}
}
