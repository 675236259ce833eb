package com.galmerio.netadmin.framework.db.cleanup;

import com.galmerio.netadmin.framework.db.KdbManager.NpdmField;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device list of a cleanup CSV file: a header line naming one of the NpdmField columns
 * (MO_ID, IP_ADDRESS, HOST_NAME, SERIAL_NUMBER), then one device a line.
 */
public class ImportUtil
{
  public static boolean validateIPv6(String value){
    if (value == null || value.indexOf(':') == -1)
      return false;
    try{
      return InetAddress.getByName(value) instanceof Inet6Address;
    }catch(Exception ex){
      return false;
    }
  }

  /**
   * Returns the field named by the header line, NO_FIELD if the header names none.
   */
  public static NpdmField checkColumn(File file){
    try{
      List<String[]> rows = readRows(file);
      if (!rows.isEmpty() && columnIndex(rows.get(0)) >= 0)
        return NpdmField.valueOf(fieldName(rows.get(0)[columnIndex(rows.get(0))]));
    }catch(IOException ex){
    }
    return NpdmField.NO_FIELD;
  }

  /**
   * Returns the values of the header's field column joined by '|', or a text starting with ERR.
   */
  public static String importCSV(File file){
    List<String[]> rows;
    try{
      rows = readRows(file);
    }catch(IOException ex){
      return "ERR: " + ex.getMessage();
    }
    if (rows.isEmpty())
      return "ERR: The file is empty.";
    int column = columnIndex(rows.get(0));
    if (column < 0)
      return "";
    StringBuilder values = new StringBuilder();
    for (String[] row : rows.subList(1, rows.size())){
      if (column < row.length && row[column].length() > 0)
        values.append(values.length() > 0 ? "|" : "").append(row[column]);
    }
    if (values.length() == 0)
      return "ERR: No values found under the header " + rows.get(0)[column] + ".";
    return values.toString();
  }

  private static List<String[]> readRows(File file) throws IOException{
    List<String[]> rows = new ArrayList<String[]>();
    BufferedReader reader = new BufferedReader(new FileReader(file));
    try{
      String line;
      while ((line = reader.readLine()) != null){
        if (line.trim().length() == 0)
          continue;
        String[] cells = line.split(",");
        for (int i = 0; i < cells.length; i++)
          cells[i] = cells[i].trim().replaceAll("^\"|\"$", "");
        rows.add(cells);
      }
    }finally{
      reader.close();
    }
    return rows;
  }

  private static int columnIndex(String[] header){
    for (int i = 0; i < header.length; i++){
      String name = fieldName(header[i]);
      for (NpdmField field : NpdmField.values()){
        if (field != NpdmField.NO_FIELD && field.name().equals(name))
          return i;
      }
    }
    return -1;
  }

  private static String fieldName(String header){
    return header.trim().toUpperCase().replace(' ', '_');
  }
}
