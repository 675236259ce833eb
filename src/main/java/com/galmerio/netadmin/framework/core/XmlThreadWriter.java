/*
 * Sizes the polling and firmware-upgrade thread pools for the running JVM and writes them into two
 * XML configuration files under the conf directory. optimizeThreadFiles reads threadingconf.xml
 * and picks the category entry that matches the JVM bitness and fits the maximum heap. It scales
 * that entry's three per-processor counts by the processor count, then rewrites
 * FirmwareUpgradeThreadNumber.xml and device-polling.xml with the results. It returns a text
 * summary of the memory figures and chosen pool sizes, which stays empty when the thread
 * configuration file is missing or an error occurs. getJVMbitness and getTotalVisibleMemorySize
 * are static probes, and main prints both.
 */
package com.galmerio.netadmin.framework.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class XmlThreadWriter 
{

    /**
     * Named by the simple class name rather than the fully qualified one, so log configuration
     * must refer to 'XmlThreadWriter'.
     */
    private static final Logger LOG = Logger.getLogger(XmlThreadWriter.class.getSimpleName());

    private static final String FWUPG_FILE_NAME = "FirmwareUpgradeThreadNumber.xml";
    private static final String DEV_POLLING_FILE_NAME = "device-polling.xml";
    private static final String THREAD_CONF_FILE_NAME= "threadingconf.xml";
    /**
     * Name of the child of the document root that holds the category elements, not the root
     * element itself.
     */
    private static final String ROOT_NODE = "thread-categories";
    private static final String NAME_ATTRIBUTE = "name";
    /**
     * Attributes on each category element: the JVM bitness it applies to and the heap ceiling it
     * covers, in megabytes.
     */
    private static final String JVM_BITNESS = "bitnessJVM";
    private static final String XMX_MB = "xmxMB";

    /**
     * Child elements of a category; their text holds per-processor thread counts.
     */
    private static final String COMMON_CHILD_NODE = "CommonPollingThreads";
    private static final String STATUS_CHILD_NODE = "StatusPollingThreads";
    private static final String FW_UPG_CHILD_NODE = "FirmwareUpgradeThreads";

    /**
     * Attributes on the root element of the target files; their values are overwritten.
     */
    private static final String POLLING_STATUS_ATTRIBUTE = "polling_core_pool_size_status";
    private static final String POLLING_COMMON_ATTRIBUTE = "polling_core_pool_size_common";
    private static final String FW_UPG_ATTRIBUTE = "processingThreadNumber";

    public String optimizeThreadFiles() 
    {
        StringBuilder sbResult = new StringBuilder();
        File firmUpgThreadFile = new File(NetAdmin.getNetAdminHome() + File.separator + "conf" + File.separator + FWUPG_FILE_NAME);
        File devicePollingFile = new File(NetAdmin.getNetAdminHome() + File.separator + "conf" + File.separator + DEV_POLLING_FILE_NAME);
        File threadConfigFile = new File(NetAdmin.getNetAdminHome() + File.separator + "conf" + File.separator + THREAD_CONF_FILE_NAME);
        SAXBuilder builder = new SAXBuilder();
        try
        {
            int bitnessJVM = getJVMbitness();
            
            // Integer division by 1048576 truncates: a max heap of 1908408320 bytes counts as 1820
            // MB, and memoryMax is the figure matched against xmxMB.
            long memoryTotal = Runtime.getRuntime().totalMemory() / 1048576L;//from byte to megabyte
            long memoryFree = Runtime.getRuntime().freeMemory() / 1048576L;
            long memoryMax = Runtime.getRuntime().maxMemory() / 1048576L;
            int availableProcessorsNumber = Runtime.getRuntime().availableProcessors();

            int numberCommonPollingThreads = 4; // Default value
            int numberStatusPollingThreads = 7; // Default value
            int numberFirmwareUpgradeThreads = 3; // Default value

            if (threadConfigFile.exists()) 
            {
                    // The same builder and doc variable are reused for each file parsed below.
                    Document doc = builder.build(threadConfigFile);
                    Element rootNode = doc.getRootElement();
                    Element parent = rootNode.getChild(ROOT_NODE);
                    
                    // A missing thread-categories element, or a category without bitnessJVM or
                    // xmxMB, throws a NullPointerException that the general catch handles before
                    // any file is written.
                    List<Element> children = parent.getChildren();
                    
                    Element targetThreadCategory = null;      
                    String threadCategoryName = null;
                    
                    // pick the category for this JVM bitness with the smallest xmxMB that still covers the max heap
                    long foundXmxMB = Long.MAX_VALUE;
                    // Example: a 64-bit JVM with 1820 MB max heap and 64-bit categories of 1024,
                    // 2048 and 4096 MB skips 1024 as too small, takes 2048, then skips 4096 as not
                    // smaller. Categories for the other bitness are ignored, and on equal xmxMB
                    // the first one found is kept.
                    for (Element child : children)
                    {
                        if ((child.getAttribute(JVM_BITNESS).getIntValue() == bitnessJVM) 
                                && (memoryMax <= child.getAttribute(XMX_MB).getLongValue())
                                && (child.getAttribute(XMX_MB).getLongValue() < foundXmxMB))
                        {
                            foundXmxMB = child.getAttribute(XMX_MB).getLongValue();
                            targetThreadCategory = child;
                        }
                    }
                    
                    if (targetThreadCategory != null)
                    {
                        threadCategoryName = "Target Thread category: " + targetThreadCategory.getAttribute(NAME_ATTRIBUTE).getValue();
                        // Counts are parsed from untrimmed element text, so whitespace around a
                        // number raises NumberFormatException and stops the update before any file
                        // is written.
                        numberCommonPollingThreads = Integer.parseInt(targetThreadCategory.getChild(COMMON_CHILD_NODE).getText());
                        numberStatusPollingThreads = Integer.parseInt(targetThreadCategory.getChild(STATUS_CHILD_NODE).getText());
                        numberFirmwareUpgradeThreads = Integer.parseInt(targetThreadCategory.getChild(FW_UPG_CHILD_NODE).getText());
                    }
                    else
                    {
                        threadCategoryName = "ERROR: Thread category was not found";
                    }
                    
                    // Scales by available processors: a category value of 5 on a machine reporting
                    // 4 processors gives 20, and the defaults 4, 7 and 3 would give 16, 28 and 12.
                    numberCommonPollingThreads = numberCommonPollingThreads * availableProcessorsNumber;
                    numberStatusPollingThreads = numberStatusPollingThreads * availableProcessorsNumber;
                    numberFirmwareUpgradeThreads = numberFirmwareUpgradeThreads * availableProcessorsNumber;

                    XMLOutputter xmlOutput = new XMLOutputter();

                    //Update Firmware upgrade file
                    if (firmUpgThreadFile.exists())
                    {
                        // Only the processingThreadNumber attribute on the root changes; the rest
                        // of the document is written back as parsed, with XMLOutputter's default
                        // formatting.
                        doc = builder.build(firmUpgThreadFile);
                        rootNode = doc.getRootElement();
                        rootNode.getAttribute(FW_UPG_ATTRIBUTE).setValue(String.valueOf(numberFirmwareUpgradeThreads));
                        // Opening the writer truncates the file before output, and the finally
                        // block closes it even when output fails.
                        FileWriter firmUpgWriter = new FileWriter(firmUpgThreadFile);
                        try
                        {
                            xmlOutput.output(doc, firmUpgWriter);
                        }
                        finally
                        {
                            firmUpgWriter.close();
                        }
                    }
                    else
                    {
                        LOG.error("Firmware upgrade configuration file does not exist: " + firmUpgThreadFile.getPath());
                    }
                    
                    //Device polling file
                    if (devicePollingFile.exists()) 
                    {
                            doc = builder.build(devicePollingFile);
                            rootNode = doc.getRootElement();
                            rootNode.getAttribute(POLLING_COMMON_ATTRIBUTE).setValue(String.valueOf(numberCommonPollingThreads));
                            rootNode.getAttribute(POLLING_STATUS_ATTRIBUTE).setValue(String.valueOf(numberStatusPollingThreads));
                            FileWriter devicePollingWriter = new FileWriter(devicePollingFile);
                            try
                            {
                                xmlOutput.output(doc, devicePollingWriter);
                            }
                            finally
                            {
                                devicePollingWriter.close();
                            }
                    }
                    else
                    {
                        LOG.error("Device polling configuration file does not exist: " + devicePollingFile.getPath());
                    }
                    
                // The summary is built only after both updates finish, so any earlier exception
                // leaves the returned string empty.
                sbResult.append("\n JVM bittness: ").append(bitnessJVM)
                        .append("\n JVM Memory Total: ").append(memoryTotal).append(" MB")
                        .append("\n JVM Memory Free: ").append(memoryFree).append(" MB")
                        .append("\n JVM Memory Max: : ").append(memoryMax).append(" MB")
                        .append("\n Available Processors Number: ").append(availableProcessorsNumber)
                        .append("\n ").append(threadCategoryName)
                        .append("\n Common polling pool size: ").append(numberCommonPollingThreads)
                        .append("\n Status polling pool size: ").append(numberStatusPollingThreads)
                        .append("\n Firmware Upgrade threads number: ").append(numberFirmwareUpgradeThreads);

                LOG.info(sbResult.toString());
            }
            else
            {
                LOG.error("Thread configuration file does not exist: " + threadConfigFile.getPath());
            }
        } 
        catch (IOException ex) 
        {
            LOG.error("optimizeThreadFiles: " + ex.getMessage(), ex);
        }
        catch (JDOMException ex) 
        {
            LOG.error("optimizeThreadFiles: " + ex.getMessage(), ex);
        }
        catch (Exception ex)
        {
            LOG.error("optimizeThreadFiles: " + ex.getMessage(), ex);
        }
        return sbResult.toString();
    }
    
    /**
     * Returns the JVM's pointer width in bits. It uses the sun.arch.data.model property first;
     * when that is absent, blank or not a number, it reads Unsafe.addressSize by reflection. If
     * both fail, the result is 64.
     */
    private static int getJVMbitness()
    {
        int bitness = 64;
        String sunArchDataModel = System.getProperty("sun.arch.data.model");
        if (sunArchDataModel != null && !sunArchDataModel.trim().isEmpty())
        {
            try
            {
                // A parseable value is returned as is, without checking that it is 32 or 64.
                return Integer.parseInt(sunArchDataModel);
            }
            catch (Exception ex)
            {
                LOG.error("getJVMbitness: parseInt: " + sunArchDataModel);
            }
        }

        // Reached only when the property could not be used.
        LOG.error("getJVMbitness: Wrong sun.arch.data.model: " + sunArchDataModel + ", OS: " + System.getProperty("os.name"));
        //use Unsafe
        try
        {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            // theUnsafe is a private static field, so it must be made accessible and is read with
            // a null target.
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            if (unsafe != null)
            {
                int addressSize = (Integer) unsafeClass.getMethod("addressSize").invoke(unsafe);
                LOG.info("getJVMbitness: Unsafe: addressSize: " + addressSize);
                // An address size of 4 bytes means 32-bit; any other size, including 8, counts as
                // 64.
                if (addressSize == 4)
                    bitness = 32;
                else
                    bitness = 64;
            }
            else
            {
                LOG.error("getJVMbitness: Unsafe is NULL");
            }
        }
        catch (Exception ex)
        {
            LOG.error("getJVMbitness: Unsafe: " + ex.getMessage());
        }

        return bitness;
    }
    
    /**
     * Runs the WMIC query and returns the number it prints, or -1 when the command fails or prints
     * no number.
     */
    private static int getTotalVisibleMemorySize()
    {
        int totalVisibleMemorySize = -1;
        String[] cmdArray = {"WMIC", "OS", "GET", "TotalVisibleMemorySize"};
        BufferedReader stdInput = null;
        try
        {
            Process p = Runtime.getRuntime().exec(cmdArray);
            stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = stdInput.readLine()) != null)
            {
                // Skips blank lines and the column header. If several numeric lines appear, the
                // last one parsed wins, and a value beyond int range fails to parse and is logged.
                if (!line.trim().isEmpty() && !line.trim().equalsIgnoreCase("TotalVisibleMemorySize"))
                {
                    try
                    {
                        totalVisibleMemorySize = Integer.parseInt(line.trim());
                    }
                    catch (Exception ex)
                    {
                        LOG.error("getTotalVisibleMemorySize: parseInt: " + line);
                    }
                }
            }
        } 
        catch (Exception ex) 
        {
            LOG.error("getTotalVisibleMemorySize: " + ex.getMessage(), ex);
        }
        finally
        {
            // Close errors are ignored because the value has already been read.
            if (stdInput != null)
            {
                try 
                {
                    stdInput.close();
                } 
                catch (IOException e)
                {
                }
            }
        }
        return totalVisibleMemorySize;
    }
    
    /**
     * Prints the two probe results, one per line, for checking them by hand on a host.
     */
    public static void main(String[] args) 
    {
        System.out.println("" + getJVMbitness());
        System.out.println("" + getTotalVisibleMemorySize());
    }
}
