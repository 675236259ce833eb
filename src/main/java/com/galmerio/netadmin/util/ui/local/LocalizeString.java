/*
 * Looks up localized strings for JSF pages. The overloads funnel into the eight-argument
 * getString. It searches the caller's bundle, then the application's message bundle, and formats
 * the text with MessageFormat when parameters are given. With searchGlobal set and both bundles
 * missing the key, it asks a servlet on the same server over HTTP for the text. The locale comes
 * from the caller or the view root, with the JVM default as fallback. Bundles load through the
 * thread's context class loader. Further helpers list installed languages from properties files on
 * disk and map ISO codes to language names.
 */
package com.galmerio.netadmin.util.ui.local;

import com.galmerio.netadmin.util.ui.ActionDefine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.net.ssl.HttpsURLConnection;
import javax.servlet.http.HttpServletRequest;

public class LocalizeString
  implements ActionDefine
{
  /**
   * A missing summary falls back to the key itself. The detail uses the key plus "_detail" (for
   * key "err.x", the key "err.x_detail") and stays null when that is missing.
   */
  public static FacesMessage getMessage(String bundleName, String resourceId, Object[] params)
  {
    String summary = getString(bundleName, resourceId, params);

    if (summary == null) {
      summary = resourceId;
    }

    String detail = getString(bundleName, resourceId + "_detail", params);

    return new FacesMessage(summary, detail);
  }

  public static String getString(String bundle, String resourceId, Object[] params)
  {
    // Only the bundles are searched here. There is no module id, and no remote lookup is made.
    return getString(null, 0, bundle, resourceId, params, false);
  }
    
  public static String getString(Locale locale, String bundle, String resourceId)
  {
      // The locale is given explicitly. No parameters are passed, so the text comes back without
      // MessageFormat processing.
      return getString(null, 0, bundle, resourceId, null, false, locale);
  }

  public static String getString(String moduleId, String bundle, String resourceId, Object[] params)
  {
    // Remote lookup is enabled at level 0 when both bundles miss.
    return getString(moduleId, 0, bundle, resourceId, params, true);
  }

  public static String getString(String moduleId, int level, String bundle, String resourceId, Object[] params)
  {
    return getString(moduleId, level, bundle, resourceId, params, true);
  }

  public static String getString(String moduleId, int level, String bundle, String resourceId, Object[] params, boolean searchGlobal, Locale locale)
  {
      return getString(moduleId, "translate_other", level, bundle, resourceId, params, searchGlobal, locale);
  }

  public static String getString(String moduleId, int level, String bundle, String resourceId, Object[] params, boolean searchGlobal)
  {
      return getString(moduleId, "translate_other", level, bundle, resourceId, params, searchGlobal);
  }
  
   public static String getString(String moduleId, String translateType, int level, String bundle, String resourceId, Object[] params, boolean searchGlobal, Locale expectedLocale)
  {
    // Outside a JSF request the context is null. Then no application bundle is searched and the
    // locale falls back to the JVM default. The remote branch, however, needs a current context,
    // because getGlobalString reads the request from it.
    FacesContext context = FacesContext.getCurrentInstance();

    String appBundle = null;
    if (context != null) {
      Application app = context.getApplication();
      if (app != null) {
        appBundle = app.getMessageBundle();
      }
    }

    Locale locale = expectedLocale;
    if(locale == null)
    {
        locale = getLocale(context);
    }
    ClassLoader loader = getClassLoader();

    // In this branch, a remote result that is empty or only whitespace becomes null. This includes
    // the empty string getGlobalString returns on failure, so callers see null for every kind of
    // miss.
    if (searchGlobal) 
    {
      String s = getString(bundle, appBundle, resourceId, locale, loader, params);
      if (s != null)
      {
          return s;
      }
      else
      {
        s = getGlobalString(moduleId, translateType, resourceId, locale, level);
        if (s != null && !s.trim().equals(""))
        {
            return s;
        }        
      }
      return null;
    }

    // Without searchGlobal, the two-bundle result is returned directly and may be null.
    return getString(bundle, appBundle, resourceId, locale, loader, params);
  }
   
  public static String getString(String moduleId, String translateType, int level, String bundle, String resourceId, Object[] params, boolean searchGlobal)
  {
      return getString(moduleId, translateType, level, bundle, resourceId, params, searchGlobal, null);
  }
  
  /**
   * The second bundle is skipped when it names the same bundle, ignoring case. A missing key is
   * swallowed. A bundle that cannot be found at all makes ResourceBundle.getBundle throw
   * MissingResourceException, which is not caught here.
   */
  public static String getString(String bundle1, String bundle2, String resourceId, Locale locale, ClassLoader loader, Object[] params)
  {
    String resource = null;

    if (bundle1 != null) {
      ResourceBundle bundle = ResourceBundle.getBundle(bundle1, locale, loader);
      if (bundle != null) {
        try {
          resource = bundle.getString(resourceId);
        } catch (MissingResourceException ex) {
        }
      }
    }
    if ((resource == null) && (bundle2 != null) && (!bundle2.equalsIgnoreCase(bundle1))) {
      ResourceBundle bundle = ResourceBundle.getBundle(bundle2, locale, loader);
      if (bundle != null) {
        try {
          resource = bundle.getString(resourceId);
        } catch (MissingResourceException ex) {
        }
      }
    }
    if (resource == null) {
      return null;
    }

    if (params == null) {
      return resource;
    }
    // With parameters, single quotes in the resource act as MessageFormat quoting. For example,
    // "Found {0} hosts" with {3} becomes "Found 3 hosts" in the given locale.
    MessageFormat formatter = new MessageFormat(resource, locale);

    return formatter.format(params);
  }

  /**
   * Single-bundle variant: no second bundle and no parameter formatting. It returns null when the
   * bundle is null or lacks the key.
   */
  public static String getString(String bundle1, String resourceId, Locale locale, ClassLoader loader) {
    String resource = null;

    if (bundle1 != null) {
      ResourceBundle bundle = ResourceBundle.getBundle(bundle1, locale, loader);
      if (bundle != null) {
        try {
          resource = bundle.getString(resourceId);
        } catch (MissingResourceException ex) {
        }
      }
    }
    if (resource == null) {
      return null;
    }
    return resource;
  }
  
  public static String getGlobalString(String moduleId, String resourceId, Locale locale, int level)
  {
      // The same default translate type that the getString overloads pass.
      return getGlobalString(moduleId, "translate_other", resourceId, locale, level);
  }

  public static String getGlobalString(String moduleId, String translateType, String resourceId, Locale locale, int level)
  {
    FacesContext context = FacesContext.getCurrentInstance();

    // This assumes a servlet request and a non-null current FacesContext.
    HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();

    // The scheme, local name and local port come from the current request, so the call goes back
    // to the server instance that received it. Values are appended as they are. For locale ja_JP,
    // level 0, module m and key k, the query ends
    // "cmd=translate_other&language=ja_JP&level=0&module_id=m&key=k".
    String fullUrl = new StringBuffer().append(request.getScheme()).append("://").append(request.getLocalName()).append(":").append(request.getLocalPort()).append("/fwk-web").append("/servlet/LocaleServlet").append("?").append("cmd").append("=").append(translateType).append("&").append("language").append("=").append(locale.toString()).append("&").append("level").append("=").append(level).append("&").append("module_id").append("=").append(moduleId).append("&").append("key").append("=").append(resourceId).toString();
    try
    {
      URL url = new URL(fullUrl);
      URLConnection con = url.openConnection();
      BufferedReader reader = null;
      // HTTPS connections get the custom verifier before the stream is opened. Other connections
      // are read through url.openStream, which opens a fresh connection rather than reusing con.
      if(con instanceof HttpsURLConnection)
      {
      	CustomHostnameVerifier custVerifier = new CustomHostnameVerifier();
        HttpsURLConnection httpsCon = (HttpsURLConnection) con;
        httpsCon.setHostnameVerifier(custVerifier);
    	reader = new BufferedReader(new InputStreamReader(httpsCon.getInputStream(),"UTF-8"));        
      }
      else
      {
    	  reader = new BufferedReader(new InputStreamReader(url.openStream(),"UTF-8"));
      }
      
      StringBuffer sb = new StringBuffer();
      try {
        // The body is decoded as UTF-8. Each line is re-joined with a newline, and the trim below
        // removes the surrounding whitespace and the last newline.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
          sb.append(line + "\n");
        }
      } finally {
        reader.close();
      }

      return sb.toString().trim();
    }
    catch (Exception e)
    {
      // Any failure, from building the URL to reading the body, is logged and turns into the empty
      // string below. This method therefore never returns null.
      System.err.println("LocalizeString::getGlobalString() error: " + e);
    }
    return "";
  }

  public static Locale getLocale(FacesContext context)
  {
    Locale locale = null;

    // The view root's locale is used when present, otherwise the JVM default. Compare LocalizeTime
    // and LocalizeUtil, which use the request locale instead.
    if (context == null) {
      locale = Locale.getDefault();
    }
    else {
      UIViewRoot viewRoot = context.getViewRoot();
      if (viewRoot != null) {
        locale = viewRoot.getLocale();
      }
      if (locale == null) {
        locale = Locale.getDefault();
      }
    }

    return locale;
  }

  public static ClassLoader getClassLoader()
  {
    // The context class loader is preferred so that bundles packaged with the web application are
    // found. The system loader is used when none is set.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();

    if (loader == null) {
      loader = ClassLoader.getSystemClassLoader();
    }
    return loader;
  }

  public static ClassLoader getGlobalClassLoader() {
    ClassLoader loader = getClassLoader();
    // getClassLoader already applies this same fallback, so the result matches getClassLoader.
    if (loader == null) {
      loader = ClassLoader.getSystemClassLoader();
    }
    return loader;
  }

  public static String decodeURL(String url, String decode)
  {
    // The string is encoded with the platform default charset, and those bytes are read back in
    // the named charset. An unknown charset name prints a stack trace and returns the input
    // unchanged.
    String convertedStr = url;
    try
    {
      // malformed input is replaced, not refused
      convertedStr = new String(convertedStr.getBytes(), decode);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return convertedStr;
  }

  /**
   * Each regular file not starting with "netadmin" that contains ".properties" after its first
   * character becomes a key: the name before that suffix. The value is its "version" property. For
   * example, fr.properties with version=2 gives fr to "2". A file that cannot be read, or has no
   * version, still appears, mapped to "".
   */
  public static Hashtable getInstalledLanguagesByConfig(String versionFilePath)
  {
    Hashtable languages = new Hashtable();

    File filesDir = new File(versionFilePath);

    if (filesDir.isDirectory()) {
      File[] files = filesDir.listFiles();
      if (files != null) {
        System.out.println("files.length = " + files.length);
        for (int i = 0; i < files.length; ++i)
        {
          if ((files[i].isFile()) && (files[i].exists()))
          {
            String name = files[i].getName();
            if (!name.startsWith("netadmin"))
            {
              int n = name.indexOf(".properties");
              // n > 0 skips a file named only ".properties", which would otherwise give an empty
              // language key.
              if (n > 0)
              {
                String lang = name.substring(0, n);
                String version = null;
                try {
                  Properties properties = new Properties();
                  FileInputStream in = new FileInputStream(files[i]);
                  try {
                    properties.load(in);
                  } finally {
                    in.close();
                  }
                  version = properties.getProperty("version");
                } catch (IOException e) {
                  System.err.println("Failed to load file: " + files[i].getName());
                }
                if (version == null) {
                  version = "";
                }
                languages.put(lang, version);
              }
            }
          }
        }
      }
      else
      {
        System.err.println("filesDir.listFiles() is null");
      }
    }
    else
    {
      System.err.println("filesDir is NOT a directory");
    }

    filesDir = null;
    return languages;
  }

  public static Hashtable getInstalledLanguages(String propertiesFilePath, String propertiesFileName, String versionFilePath)
  {
    // A separator is appended when the path does not already end with one. For example, "/x/lang"
    // becomes "/x/lang/", so the version file name can be concatenated directly.
    if (versionFilePath.lastIndexOf(File.separator) < versionFilePath.length() - 1) {
      versionFilePath = versionFilePath + File.separator;
    }

    Hashtable languages = new Hashtable();

    File filesDir = new File(propertiesFilePath);

    if (filesDir.isDirectory()) {
      File[] files = filesDir.listFiles();
      if (files != null) {
        for (int i = 0; i < files.length; ++i)
        {
          if ((files[i].isFile()) && (files[i].exists()))
          {
            String name = files[i].getName();
            if (name.startsWith(propertiesFileName))
            {
              int n = name.indexOf(".properties");
              if (n > 0)
              {
                // With prefix "messages", the file "messages_pt_BR.properties" gives
                // "messages_pt_BR", and the text after the first underscore, "pt_BR", becomes the
                // code. Names without an underscore are skipped.
                String langISOCode = name.substring(0, n);

                n = langISOCode.indexOf("_");
                if (n > 0)
                {
                  langISOCode = langISOCode.substring(n + 1);
                  System.out.println("langISOCode = " + langISOCode);

                  File versionFile = new File(versionFilePath + langISOCode + ".properties");
                  // A code with no matching version file is logged and left out of the result
                  // entirely.
                  if ((versionFile.isFile()) && (versionFile.exists()))
                  {
                    Properties properties = new Properties();
                    try {
                      FileInputStream in = new FileInputStream(versionFile);
                      try {
                        properties.load(in);
                      } finally {
                        in.close();
                      }
                      // Hashtable rejects null values. A version file without a "version" key
                      // therefore throws here and is caught below, and the language ends up mapped
                      // to "".
                      languages.put(langISOCode, properties.getProperty("version"));
                    }
                    catch (Exception e) {
                      System.err.println("Failed to load file: " + versionFilePath + langISOCode + ".properties");
                      languages.put(langISOCode, "");
                    }

                  }
                  else
                  {
                    System.err.println("Failed to open file: " + versionFilePath + langISOCode + ".properties");
                  }
                }

              }

            }

          }

        }

      }
      else
      {
        System.err.println("filesDir.listFiles() is null");
      }
    }
    else
    {
      System.err.println("filesDir is NOT a directory");
    }

    filesDir = null;
    return languages;
  }

  public static String getLanguageByISOCode(String isoCode)
  {
    if (isoCode == null) {
      return null;
    }

    // The table is rebuilt on every call and matched exactly. A regional code such as "pt_BR", or
    // any code not listed, returns null.
    Hashtable map = new Hashtable();
    map.put("ar", "arabic");
    map.put("zh", "chinese");
    map.put("cs", "czech");
    map.put("da", "danish");
    map.put("nl", "dutch");
    map.put("en", "english");
    map.put("fi", "finnish");
    map.put("fr", "french");
    map.put("de", "german");
    map.put("el", "greek");
    map.put("he", "hebrew");
    map.put("hu", "hungarian");
    map.put("ga", "irish");
    map.put("it", "italian");
    map.put("ja", "japanese");
    map.put("ko", "korean");
    map.put("lt", "lithuanian");
    map.put("ms", "malay");
    map.put("no", "norwegian");
    map.put("pl", "polish");
    map.put("pt", "portuguese");
    map.put("ro", "romanian");
    map.put("ru", "russian");
    map.put("es", "spanish");
    map.put("sv", "swedish");
    map.put("th", "thai");
    map.put("tr", "turkish");

    if (map.get(isoCode) == null) {
      return null;
    }

    return map.get(isoCode).toString();
  }
  
  public static boolean isJapanese(FacesContext context)
  {
    Locale locale = getLocale(context);
    
    // This is true only for the ja_JP and ja locales. Any other Japanese variant gives false.
    return (Locale.JAPAN.equals(locale) || Locale.JAPANESE.equals(locale));
  }
}
