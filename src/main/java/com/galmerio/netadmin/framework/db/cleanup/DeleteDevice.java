package com.galmerio.netadmin.framework.db.cleanup;

import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.KdbManager.NpdmField;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;
import com.galmerio.netadmin.util.BaseInetAddressUtil;
import com.galmerio.netadmin.util.Inet4AddressUtil;
import com.galmerio.netadmin.util.Inet6AddressUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeleteDevice
{
  private static final String IPV4_REGEX = "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$";
  private static Pattern IPV4_PATTERN = Pattern.compile(IPV4_REGEX);
  
  public static void main(String[] args) {
    if (args.length < 2) {
      printUsage();
      return;
    }
    Map<String,String> keyValue = new Hashtable<String,String>();
    for (int i = 0; i < args.length; i++){
      if (!args[i].startsWith("-")){        
        printUsage();
        return;
      }else if (i+1 >= args.length) {
        keyValue.put(args[i], "");
      }else {
        keyValue.put(args[i++], args[i]);
      }
    }        
    String argValue = null;
    if ((argValue = keyValue.get("-f")) != null) {
      File file = new File(argValue);
      if (!file.exists()){
        printUsageCSV();
        return;
      }
      deleteUsageCSV(file);
    }else if ((argValue = keyValue.get("-i")) != null){
      String netmask = keyValue.get("-n");      
      BaseInetAddressUtil addressUtil = null;
      if (validateIPv4(argValue)){  
        if (netmask==null)
          netmask = "255.255.255.255";
        else if (!validateIPv4(netmask)){
            System.out.println("ERROR: Parameter [subnet_mask] for IPv4 is incorrect. Enter a valid parameter.");
            return;
          }        
        try{
          addressUtil = new Inet4AddressUtil(argValue, netmask);
          deleteByIP(argValue, netmask, addressUtil);
        }catch(Exception ex){
          System.out.println("ERROR: Parameter [subnet_mask] for IPv4 is incorrect. Enter a valid parameter.");
          return;
        }
      }else if (validateIPv6(argValue)){
        
        if (netmask==null)
          netmask = "/128";
        int mask = checkIPv6mask(netmask);
        if (mask==-1){
          System.out.println("ERROR: Parameter [subnet_mask] for IPv6 is incorrect. Enter a valid parameter between /112 and /128.");
          return;
        }
        Inet6AddressUtil util = null;
        try{
          util = new Inet6AddressUtil(argValue, mask);            
        }catch(Exception ex){
          System.out.println("ERROR: Parameter [subnet_mask] for IPv6 is incorrect. Enter a valid parameter between /112 and /128.");
          return;
        }
        deleteByIP(argValue, netmask, util);
      }else{
        System.out.println("ERROR: Parameter [ip-address] is incorrect. Enter a valid parameter.");
        return;
      }        
    }else{        
      printUsage();
      return;
    } 
  }

  
  public static boolean validateIPv6(String value){
    return ImportUtil.validateIPv6(value);
  }
       
  public static int checkIPv6mask(String value){
    int result = -1;
    try{
      String temp = value.replaceAll("[/]", "");
      result = Integer.parseInt(temp);
    }catch(Exception ex){
      return -1;
    }
    if (result < 112 || result > 128)
      return -1;
    return result;
  }
        
  public static boolean validateIPv4(String value){
    if (value == null || value.length() == 0) {
      return false;
    }
    Matcher matcher = IPV4_PATTERN.matcher(value);     
    if (matcher.matches()){
      int count = matcher.groupCount();
      String[] arr = new String[count];
      for ( int j = 0; j < count; ++j){
        arr[j] = matcher.group(j+1);
      }

      if (arr == null || arr.length != 4) {
        return false;
      }
      for (int i = 0; i <= 3; i++) {
        if (arr[i] == null || arr[i].length() < 1) {
          return false;
        }
        try
        {
          int octet = Integer.parseInt(arr[i]);
          if (octet < 0 || octet > 255) {
            return false;
          }
        } catch (NumberFormatException e) {
          return false;
        }
      }
    }else{
      return false;
    }
    return true;
  }
          
  private static void deleteUsageCSV(File file){
    String importResult = ImportUtil.importCSV(file);
    if (importResult!=null && importResult.indexOf("ERR")!=0){
      NpdmField field = ImportUtil.checkColumn(file);
      if (field.equals(NpdmField.NO_FIELD)){
        System.out.println("ERROR occured during import from CSV file. No headers found.");
      }else{
        String[] arrValues = importResult.split("[|]");
        List<String> values = new ArrayList<String>();
        for (String value: arrValues)
          values.add(value);        
        KMLogFile logKM = KMLogFile.getInstance(KMLogFile.Operation.DatabaseCleanup);
        System.out.println("Deletion of the devices using CSV file: "+file.getPath());
        logKM.info("Deletion of the devices using CSV file: "+file.getPath());        
        deleteFromDB(field, values, logKM);        
      }        
    }else{
      System.out.println("ERROR occured during import from CSV file. Error: "+importResult);
    }
  }
  

  private static void deleteByIP(String netaddr, String netmask, BaseInetAddressUtil addressUtil){
    KMLogFile logKM = KMLogFile.getInstance(KMLogFile.Operation.DatabaseCleanup);
    String firstip = addressUtil.getFirstIP();
    if (addressUtil.addressInNetwork(netaddr))
      firstip = netaddr;
    String lastip = null;
    if (addressUtil instanceof Inet4AddressUtil){
      lastip = ((Inet4AddressUtil)addressUtil).getLastIPFix();
      if ("255.255.255.255".equalsIgnoreCase(netmask)){
        firstip = netaddr;
        lastip = netaddr;
      }else if (((Inet4AddressUtil)addressUtil).getNetworkAddress().equalsIgnoreCase(netaddr) || 
                ((Inet4AddressUtil)addressUtil).getBroadcastAddress().equalsIgnoreCase(netaddr))
        firstip = netaddr;        
    }else{
      lastip = addressUtil.getLastIP();
    }      
    List<String> listIP = new ArrayList<String>();
    String curip = firstip;
    System.out.println("First IP: "+firstip);
    System.out.println("Last IP: "+lastip);
    System.out.println("");
    logKM.info("First IP: "+firstip);
    logKM.info("Last IP: "+lastip);
    logKM.info("");
    while (curip != null){
      listIP.add(curip);
      curip = BaseInetAddressUtil.getNextIP(curip, lastip);      
    }
    System.out.println("Deletion of the devices starting from IP: "+netaddr+
                       " and using subnet mask: "+netmask);
    logKM.info("Deletion of the devices starting from IP: "+netaddr+
               " and using subnet mask: "+netmask);
    deleteFromDB(NpdmField.IP_ADDRESS, listIP, logKM);
  }
  
  private static void askAttention(){
    System.out.println("\nAttention! The specified devices will be deleted from the database.");
    System.out.println("To avoid unstable behavior, the GALMERIO Net Admin service should be stopped.");
    System.out.println("\nPress ENTER to continue, or Ctrl+C to abort...");
    try {
        System.in.read();
    } catch (Exception e) {
    }    
  }
  
  private static void askBackup(KdbManager dbManager, KMLogFile logKM) throws KdbException {
    System.out.println("Do you want to perform database backup before cleaning database?");
    Scanner scanner = new Scanner(System.in);  
    char answer = '\u0000';
    do{
      String input = scanner.nextLine().toUpperCase();
      if (input.length() == 0)
        answer = '\u0000';
      else
        answer = input.charAt(0);
      if (answer != 'N' && answer != 'Y'){
        System.out.print("Please enter Y for yes or N for no and ENTER: ");
        answer = '\u0000';
      }        
    }while(answer=='\u0000');
    
    if (answer == 'Y'){      
      String backupDir = NetAdmin.getBackupDirectory();
      File dir = new File(backupDir);
      if (!dir.exists())
        dir.mkdir();
      String backupFilePath = backupDir+"/kna_cleanup-"+Long.toHexString(System.currentTimeMillis())+".zip";
      System.out.println("\nCreating a backup file...");
      logKM.info("");
      logKM.info("Creating a backup file...");
      dbManager.backup(KdbManager.BACKUP_ALL, backupFilePath, logKM);
      System.out.println("\nCreated backup file: "+backupFilePath);
      logKM.info("Created backup file: "+backupFilePath);
      logKM.info("");
    }       
  }
  
  private static void deleteFromDB(NpdmField field, List<String> values, KMLogFile logKM){
    askAttention();    
    try{
      KdbManager dbManager = KdbManager.getInstance();
      KdbManager.setKmLogFile(logKM);
      askBackup(dbManager, logKM);
      System.out.println("\nStarted deleting "+values.size()+" devices...\n");
      logKM.info("Started deleting "+values.size()+" devices...");
      logKM.info("");
      dbManager.deleteDevices(field, values);
    }catch(Exception ex){
      logKM.error("Error occurred during access to the database: "+ex.getMessage()+"\n"+ex);
    }
    System.out.println("\nLog file: "+logKM.getFilePath());
  }
  
  
  private static void printUsage(){
    System.out.println("Wrong command arguments. Valid arguments:\n"+
                       "     1. cleanup -f [csv_file_path]\n"+
                       "     2. cleanup -i [ip-address] -n [subnet_mask]");
  }
  
  private static void printUsageCSV(){
    System.out.println("ERROR: Cannot find CSV file.");
  }             
}
