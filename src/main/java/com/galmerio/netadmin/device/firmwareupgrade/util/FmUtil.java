/*
 * Static helpers for firmware upgrade: joining strings, reading and writing whole text files,
 * building the firmware servlet URL from this host's address and the configured protocol,
 * URL-encoding folder paths, null/empty checks and loading fmupgrade.properties. The I/O helpers
 * catch their own exceptions and return what they have, which is an empty string or empty
 * Properties when nothing could be read.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgradeContext;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

public class FmUtil
{

    /**
     * Each element's toString is called, so elements must be non-null; blank entries are skipped
     * without leaving a gap, so {"a", " ", "b"} with ":" gives "a:b".
     */
    public static String mkStringWith(Object[] stringArray, String delimiter) {
          StringBuilder sb = new StringBuilder();
          String str = null;
          for (Object s : stringArray) {
                str = s.toString() ;
                if (str.trim().length() == 0) continue;
                if (sb.length() == 0) {
                      sb.append(str);
                } else {
                      sb.append(delimiter).append(str);    
                }
          }
          return sb.toString();
    }

    public static void writeStringToFile(String string, String file) {
          File f = new File(file);
          try{
                // FileWriter replaces any existing content and uses the platform default charset;
                // close runs in finally even when write fails.
                FileWriter fwriter = new FileWriter(f);
                  try {
                        fwriter.write(string);
                  } finally {
                        fwriter.close();
                  }
            }catch(IOException e){
                  e.printStackTrace();
            }
    }

    public static String readStringFromFile(String file) {
          File f = new File(file);
          StringBuilder sb = new StringBuilder();
          try{
                FileReader freader = new FileReader(f);
                  try {
                        int c;
                        // Reads one character at a time in the platform default charset; on an
                        // error the text read so far is returned, or "" if the file could not be
                        // opened.
                        while((c=freader.read())!=-1){
                              sb.append((char)c);
                        }
                  } finally {
                        freader.close();
                  }
            }catch(FileNotFoundException e){
                  e.printStackTrace();
            }catch(IOException e){
                  e.printStackTrace();
            }
            return sb.toString();
    }
    
    public static String mkStringFromDate(Date d) {
          StringBuilder sb = new StringBuilder();
          Calendar cal = Calendar.getInstance();
          cal.setTime(d);
          // getTimeInMillis after setTime gives the same epoch milliseconds as d.getTime(),
          // written as decimal digits.
          sb = sb.append(cal.getTimeInMillis());
          return sb.toString();
    }
    
    public static String concatStringsWith(String s1, String s2, String delim) {
          StringBuilder sb = new StringBuilder();
          sb = sb.append(s1).append(delim).append(s2);
          return sb.toString();
    }
    
    private static boolean isHTTPS() {
          try {
                AdminManagerDelegate adminDelegate = FirmwareUpgradeContext.getAdminManagerDelegate();
                SecuritySettingsValue securityValue = adminDelegate.getSecuritySettings();
          
                // protocol 2 is HTTPS
                if (securityValue.getProtocol() != 2) {
                      return false;
                }            
          } catch (AdminDelegateException ex) {
                return false;
          }      
          return true;
    }
    
    public static String getKMNAfmServletAddr() {
          String ip = getKMNAIp();
          boolean isHTTPS = isHTTPS();
          String protocol = isHTTPS ? "https" : "http";
          String port =  isHTTPS ?  FirmwareUpgrade.HTTPS_PORT :FirmwareUpgrade.HTTP_PORT ;
          return new StringBuilder()
                .append(protocol)
                .append("://")
                .append(ip)
            .append(":")
                .append(port)
            .append("/npdm-web/firmwareservlet")
            .append("/").toString();  
    }

    public static String getFirmwaresSubPath(String fmFileParentDir) {
          // Only the text between the first and second "firmwares" is used: for
          // "base\firmwares\new set" the piece "\new set" becomes "/new set", then "/new%20set",
          // then "/new%20set/". A path without "firmwares", or one ending in it, yields "" because
          // split drops trailing empty strings.
          String []sa = fmFileParentDir.split("firmwares");
          if (sa == null || sa.length == 1 ) return "";
          return urlify(sa[1].replaceAll("\\\\", "/")) + "/";
    }
    
    private static String getKMNAIp() {
          String ip = "";
            try {
                  ip = InetAddress.getLocalHost().getHostAddress();
                  return ip;
            }
            catch (Exception e) {
                  // On failure the empty string is returned, which leaves the host part of the
                  // servlet address empty.
                  return ip;
            }
    }
    
    public static String urlify(String s){
            try {
                  // URLEncoder uses form encoding, so slashes are restored and "+" for spaces
                  // becomes "%20"; a literal "+" is already "%2B" and stays. Example: "a b/c"
                  // becomes "a+b%2Fc", then "a%20b/c".
                  s = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                  return s;
            }
          s = s.replaceAll("%2F", "/");
            s = s.replaceAll("\\+", "%20");
            return s;
      }
    
      public static boolean isNull(String s){
            return (s == null) ? true : false;        
      }
      
      public static boolean isEmpty(String s){
            // Throws NullPointerException on null; isNullOrEmpty calls isNull first and
            // short-circuits.
            return (s.length() == 0) ? true : false ;
      }
      
      public static boolean isNullOrEmpty(String s){
            return (isNull(s) || isEmpty(s)) ? true : false;
      }

    public static void cleanUpFileInputStream(FileInputStream fi) {
            try {
                  if (fi != null) fi.close();
            }
            catch (IOException e) {
                  e.printStackTrace();
            }  
    }

    public static Properties loadFMProperties() {
          // CONF_DIR is joined directly to the file name, so it must end with a separator; a
          // missing file leaves the Properties empty.
          String fqFileName = FirmwareUpgrade.CONF_DIR + "fmupgrade.properties";
          Properties p = new Properties();
          FileInputStream fi = null;  
          try {
                fi = new FileInputStream(fqFileName);
            }
            catch (FileNotFoundException e1) {
                  e1.printStackTrace();
            }  
          try {
                if (fi != null) p.load(fi);
            }
            catch (IOException e) {
                  e.printStackTrace();
            } finally {
                  cleanUpFileInputStream(fi);
            }                
          return p;
    }
    
    public static void main(String []args){
          String file = "C:\\KMnetAdmin\\log\\FirmwareUpgrade\\UpgradeJob1281759780000.txt";
          String readString = readStringFromFile(file);
          System.out.println("Read String = " + readString);
          // The file must contain at least one "---"; otherwise reading sa[1] throws
          // ArrayIndexOutOfBoundsException.
          String []sa = readString.split("---");
          System.out.println("fuvString = " + sa[0]);
          System.out.print("kpvString = " + sa[1]);      
    }  
    
}
