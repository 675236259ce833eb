package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.local.LocalizeUtil;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

// Builds the counter rows grouped by function and by paper size, holds the column-width settings,
// and provides the detailed-counter and connection status accessors.
public class SingleDevicePropBean extends DevicePropBean
{
    private static final Log logger = LogFactory.getLog("SingleDevicePropBean");

    private DeviceSetting deviceSettings = null;
    private String counters = "0";

    private ArrayList<CounterRowEntry> functionCounters;
    private ArrayList<CounterRowEntry> paperSizeCounters;
    private String fnCountersColWidth = "";
    private String psCountersColWidth = "";

    /**
     * Rebuilds both row lists from the given settings. It reads the argument, not the field of the
     * same name. Callers must treat a null list as "nothing to show": both lists stay null when
     * the settings or their detailed counters are missing, and the paper-size list also stays null
     * when paper-size counters are unsupported.
     */
    private void fillCountersArrays(DeviceSetting deviceSettings)
    {
        // Both lists are cleared before any check, so an early return never leaves rows from an
        // earlier device or call behind.
        functionCounters = null;
        paperSizeCounters = null;
        if (deviceSettings == null
                || deviceSettings.getDetailedCounters() == null)
        {
            logger.error("fillCountersArrays(): setting or detailedCounters is null");
            return;
        }
        final DetailedCounters tempCounters = deviceSettings
                .getDetailedCounters();
        logger.info("fillCountersArrays() FunctionCountersSupported: "
                + tempCounters.isFunctionCountersSupported()
                + " PaperSizeCountersSupported: "
                + tempCounters.isPaperSizeCountersSupported()
                + " DetailedFullColorSupported: "
                + tempCounters.isDetailedFullColorSupported());

        // All rows are created up front, but a paper-size row reaches the list only when its own
        // support flag is set. Unsupported ones are just dropped.
        final CounterRowEntry tempCopier = new CounterRowEntry();
        final CounterRowEntry tempPrinter = new CounterRowEntry();
        final CounterRowEntry tempFax = new CounterRowEntry();
        final CounterRowEntry tempTotal = new CounterRowEntry();

        final CounterRowEntry tempA3 = new CounterRowEntry();
        final CounterRowEntry tempA4 = new CounterRowEntry();
        final CounterRowEntry tempA5 = new CounterRowEntry();
        final CounterRowEntry tempB4 = new CounterRowEntry();
        final CounterRowEntry tempB5 = new CounterRowEntry();
        final CounterRowEntry tempFolio = new CounterRowEntry();
        final CounterRowEntry tempLedger = new CounterRowEntry();
        final CounterRowEntry tempLegal = new CounterRowEntry();
        final CounterRowEntry tempLetter = new CounterRowEntry();
        final CounterRowEntry tempStatement = new CounterRowEntry();
        final CounterRowEntry tempBanner1 = new CounterRowEntry();
        final CounterRowEntry tempBanner2 = new CounterRowEntry();
        final CounterRowEntry tempOther1 = new CounterRowEntry();
        final CounterRowEntry tempOther2 = new CounterRowEntry();

        tempCopier.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm",
                "counters_function_copier", null));
        tempCopier.setBlackWhite(tempCounters.getCopierBlackWhite());
        tempCopier.setFullColor(tempCounters.getCopierFullColor());
        tempCopier.setFullColorL1(tempCounters.getCopierFullColorL1());
        tempCopier.setFullColorL2(tempCounters.getCopierFullColorL2());
        tempCopier.setFullColorL3(tempCounters.getCopierFullColorL3());
        tempCopier.setSingleColor(tempCounters.getCopierSingleColor());
        // A device value of the literal text "null" is turned into a real null. The setter ignores
        // a null, so the cell keeps its empty default and is shown as "-".
        tempCopier.setTotal("null".equals(deviceSettings
                .getCounterPrintedCopierTotal()) ? null : deviceSettings
                .getCounterPrintedCopierTotal());

        tempPrinter.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm", "printer", null));
        tempPrinter.setBlackWhite(tempCounters.getPrinterBlackWhite());
        tempPrinter.setFullColor(tempCounters.getPrinterFullColor());
        tempPrinter.setFullColorL1(tempCounters.getPrinterFullColorL1());
        tempPrinter.setFullColorL2(tempCounters.getPrinterFullColorL2());
        tempPrinter.setFullColorL3(tempCounters.getPrinterFullColorL3());
        tempPrinter.setSingleColor(tempCounters.getPrinterSingleColor());
        tempPrinter.setTotal("null".equals(deviceSettings
                .getCounterPrintedPrinterTotal()) ? null : deviceSettings
                .getCounterPrintedPrinterTotal());

        tempFax.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm", "fax", null));
        tempFax.setBlackWhite(tempCounters.getFaxBlackWhite());
        tempFax.setFullColor(tempCounters.getFaxFullColor());
        tempFax.setFullColorL1(tempCounters.getFaxFullColorL1());
        tempFax.setFullColorL2(tempCounters.getFaxFullColorL2());
        tempFax.setFullColorL3(tempCounters.getFaxFullColorL3());
        tempFax.setSingleColor(tempCounters.getFaxSingleColor());
        tempFax.setTotal("null".equals(deviceSettings.getCounterPrintedFaxTotal()) ? null
                : deviceSettings.getCounterPrintedFaxTotal());

        tempTotal.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm", "total", null));
        // The total row takes its values from the overall page counters in the settings rather
        // than from the detailed counters. Each one gets the same "null"-text mapping, so a
        // missing value shows as "-".
        tempTotal.setBlackWhite("null".equals(deviceSettings.getmonoPageCount()) ? null
                : deviceSettings.getmonoPageCount());
        tempTotal.setFullColor("null".equals(deviceSettings
                .getfullColorPageCount()) ? null : deviceSettings
                .getfullColorPageCount());
        tempTotal.setFullColorL1("null".equals(deviceSettings
                .getCounterPrintedTotalFullColorLow()) ? null : deviceSettings
                .getCounterPrintedTotalFullColorLow());
        tempTotal.setFullColorL2("null".equals(deviceSettings
                .getCounterPrintedTotalFullColorMiddle()) ? null
                : deviceSettings.getCounterPrintedTotalFullColorMiddle());
        tempTotal.setFullColorL3("null".equals(deviceSettings
                .getCounterPrintedTotalFullColorHigh()) ? null : deviceSettings
                .getCounterPrintedTotalFullColorHigh());
        tempTotal.setSingleColor("null".equals(deviceSettings
                .getsingleColorPageCount()) ? null : deviceSettings
                .getsingleColorPageCount());
        tempTotal.setTotal(deviceSettings.getpageCount());

        // Function rows always come in this order: copier, printer, fax, total. The total row is
        // always last.
        functionCounters = new ArrayList<CounterRowEntry>();
        functionCounters.add(tempCopier);
        functionCounters.add(tempPrinter);
        functionCounters.add(tempFax);
        functionCounters.add(tempTotal);

        // Paper-size rows keep this fixed order and skip unsupported sizes. For example, a device
        // supporting only A4 and Letter yields exactly two rows, A4 then Letter.
        if (tempCounters.isPaperSizeCountersSupported())
        {
            paperSizeCounters = new ArrayList<CounterRowEntry>();
            if (tempCounters.isA3CountersSupported())
            {
                tempA3.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "a3", null));
                tempA3.setBlackWhite(tempCounters.getA3BlackWhite());
                tempA3.setFullColor(tempCounters.getA3FullColor());
                tempA3.setFullColorL1(tempCounters.getA3FullColorL1());
                tempA3.setFullColorL2(tempCounters.getA3FullColorL2());
                tempA3.setFullColorL3(tempCounters.getA3FullColorL3());
                tempA3.setSingleColor(tempCounters.getA3SingleColor());
                tempA3.setTotal(deviceSettings.getCounterSizeA3());
                paperSizeCounters.add(tempA3);
            }
            if (tempCounters.isA4CountersSupported())
            {
                tempA4.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "a4", null));
                tempA4.setBlackWhite(tempCounters.getA4BlackWhite());
                tempA4.setFullColor(tempCounters.getA4FullColor());
                tempA4.setFullColorL1(tempCounters.getA4FullColorL1());
                tempA4.setFullColorL2(tempCounters.getA4FullColorL2());
                tempA4.setFullColorL3(tempCounters.getA4FullColorL3());
                tempA4.setSingleColor(tempCounters.getA4SingleColor());
                tempA4.setTotal(deviceSettings.getCounterSizeA4());
                paperSizeCounters.add(tempA4);
            }
            if (tempCounters.isA5CountersSupported())
            {
                tempA5.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "a5", null));
                tempA5.setBlackWhite(tempCounters.getA5BlackWhite());
                tempA5.setFullColor(tempCounters.getA5FullColor());
                tempA5.setFullColorL1(tempCounters.getA5FullColorL1());
                tempA5.setFullColorL2(tempCounters.getA5FullColorL2());
                tempA5.setFullColorL3(tempCounters.getA5FullColorL3());
                tempA5.setSingleColor(tempCounters.getA5SingleColor());
                tempA5.setTotal(deviceSettings.getCounterSizeA5());
                paperSizeCounters.add(tempA5);
            }
            if (tempCounters.isB4CountersSupported())
            {
                tempB4.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "b4", null));
                tempB4.setBlackWhite(tempCounters.getB4BlackWhite());
                tempB4.setFullColor(tempCounters.getB4FullColor());
                tempB4.setFullColorL1(tempCounters.getB4FullColorL1());
                tempB4.setFullColorL2(tempCounters.getB4FullColorL2());
                tempB4.setFullColorL3(tempCounters.getB4FullColorL3());
                tempB4.setSingleColor(tempCounters.getB4SingleColor());
                tempB4.setTotal(deviceSettings.getCounterSizeB4());
                paperSizeCounters.add(tempB4);
            }
            if (tempCounters.isB5CountersSupported())
            {
                tempB5.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "b5", null));
                tempB5.setBlackWhite(tempCounters.getB5BlackWhite());
                tempB5.setFullColor(tempCounters.getB5FullColor());
                tempB5.setFullColorL1(tempCounters.getB5FullColorL1());
                tempB5.setFullColorL2(tempCounters.getB5FullColorL2());
                tempB5.setFullColorL3(tempCounters.getB5FullColorL3());
                tempB5.setSingleColor(tempCounters.getB5SingleColor());
                tempB5.setTotal(deviceSettings.getCounterSizeB5());
                paperSizeCounters.add(tempB5);
            }
            if (tempCounters.isFolioCountersSupported())
            {
                tempFolio.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "folio", null));
                tempFolio.setBlackWhite(tempCounters.getFolioBlackWhite());
                tempFolio.setFullColor(tempCounters.getFolioFullColor());
                tempFolio.setFullColorL1(tempCounters.getFolioFullColorL1());
                tempFolio.setFullColorL2(tempCounters.getFolioFullColorL2());
                tempFolio.setFullColorL3(tempCounters.getFolioFullColorL3());
                tempFolio.setSingleColor(tempCounters.getFolioSingleColor());
                tempFolio.setTotal(deviceSettings.getCounterSizeFolio());
                paperSizeCounters.add(tempFolio);
            }
            if (tempCounters.isLedgerCountersSupported())
            {
                tempLedger.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "ledger", null));
                tempLedger.setBlackWhite(tempCounters.getLedgerBlackWhite());
                tempLedger.setFullColor(tempCounters.getLedgerFullColor());
                tempLedger.setFullColorL1(tempCounters.getLedgerFullColorL1());
                tempLedger.setFullColorL2(tempCounters.getLedgerFullColorL2());
                tempLedger.setFullColorL3(tempCounters.getLedgerFullColorL3());
                tempLedger.setSingleColor(tempCounters.getLedgerSingleColor());
                tempLedger.setTotal(deviceSettings.getCounterSizeLedger());
                paperSizeCounters.add(tempLedger);
            }
            if (tempCounters.isLegalCountersSupported())
            {
                tempLegal.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "legal", null));
                tempLegal.setBlackWhite(tempCounters.getLegalBlackWhite());
                tempLegal.setFullColor(tempCounters.getLegalFullColor());
                tempLegal.setFullColorL1(tempCounters.getLegalFullColorL1());
                tempLegal.setFullColorL2(tempCounters.getLegalFullColorL2());
                tempLegal.setFullColorL3(tempCounters.getLegalFullColorL3());
                tempLegal.setSingleColor(tempCounters.getLegalSingleColor());
                tempLegal.setTotal(deviceSettings.getCounterSizeLegal());
                paperSizeCounters.add(tempLegal);
            }
            if (tempCounters.isLetterCountersSupported())
            {
                tempLetter.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "letter", null));
                tempLetter.setBlackWhite(tempCounters.getLetterBlackWhite());
                tempLetter.setFullColor(tempCounters.getLetterFullColor());
                tempLetter.setFullColorL1(tempCounters.getLetterFullColorL1());
                tempLetter.setFullColorL2(tempCounters.getLetterFullColorL2());
                tempLetter.setFullColorL3(tempCounters.getLetterFullColorL3());
                tempLetter.setSingleColor(tempCounters.getLetterSingleColor());
                tempLetter.setTotal(deviceSettings.getCounterSizeLetter());
                paperSizeCounters.add(tempLetter);
            }
            if (tempCounters.isStatementCountersSupported())
            {
                tempStatement.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "statement",
                        null));
                tempStatement.setBlackWhite(tempCounters
                        .getStatementBlackWhite());
                tempStatement.setFullColor(tempCounters.getStatementFullColor());
                tempStatement
                        .setFullColorL1(tempCounters.getStatementFullColorL1());
                tempStatement
                        .setFullColorL2(tempCounters.getStatementFullColorL2());
                tempStatement
                        .setFullColorL3(tempCounters.getStatementFullColorL3());
                tempStatement
                        .setSingleColor(tempCounters.getStatementSingleColor());
                tempStatement.setTotal(deviceSettings.getCounterSizeStatement());
                paperSizeCounters.add(tempStatement);
            }
            if (tempCounters.isBanner1CountersSupported())
            {
                tempBanner1.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "banner1", null));
                tempBanner1.setBlackWhite(tempCounters.getBanner1BlackWhite());
                tempBanner1.setFullColor(tempCounters.getBanner1FullColor());
                tempBanner1.setFullColorL1(tempCounters.getBanner1FullColorL1());
                tempBanner1.setFullColorL2(tempCounters.getBanner1FullColorL2());
                tempBanner1.setFullColorL3(tempCounters.getBanner1FullColorL3());
                tempBanner1.setSingleColor(tempCounters.getBanner1SingleColor());
                tempBanner1.setTotal(deviceSettings.getCounterSizeBanner1());
                paperSizeCounters.add(tempBanner1);
            }
            if (tempCounters.isBanner2CountersSupported())
            {
                tempBanner2.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "banner2", null));
                tempBanner2.setBlackWhite(tempCounters.getBanner2BlackWhite());
                tempBanner2.setFullColor(tempCounters.getBanner2FullColor());
                tempBanner2.setFullColorL1(tempCounters.getBanner2FullColorL1());
                tempBanner2.setFullColorL2(tempCounters.getBanner2FullColorL2());
                tempBanner2.setFullColorL3(tempCounters.getBanner2FullColorL3());
                tempBanner2.setSingleColor(tempCounters.getBanner2SingleColor());
                tempBanner2.setTotal(deviceSettings.getCounterSizeBanner2());
                paperSizeCounters.add(tempBanner2);
            }

            if (tempCounters.isOther1CountersSupported())
            {
                // The localization keys for the two "other" rows are "other_double" and
                // "other_single". They are used here exactly as named in the resource bundle.
                tempOther1.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "other_double",
                        null));
                tempOther1.setBlackWhite(tempCounters.getOther1BlackWhite());
                tempOther1.setFullColor(tempCounters.getOther1FullColor());
                tempOther1.setFullColorL1(tempCounters.getOther1FullColorL1());
                tempOther1.setFullColorL2(tempCounters.getOther1FullColorL2());
                tempOther1.setFullColorL3(tempCounters.getOther1FullColorL3());
                tempOther1.setSingleColor(tempCounters.getOther1SingleColor());
                tempOther1.setTotal(deviceSettings.getCounterSizeOther1());
                paperSizeCounters.add(tempOther1);
            }
            if (tempCounters.isOther2CountersSupported())
            {
                tempOther2.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "other_single",
                        null));
                tempOther2.setBlackWhite(tempCounters.getOther2BlackWhite());
                tempOther2.setFullColor(tempCounters.getOther2FullColor());
                tempOther2.setFullColorL1(tempCounters.getOther2FullColorL1());
                tempOther2.setFullColorL2(tempCounters.getOther2FullColorL2());
                tempOther2.setFullColorL3(tempCounters.getOther2FullColorL3());
                tempOther2.setSingleColor(tempCounters.getOther2SingleColor());
                tempOther2.setTotal(deviceSettings.getCounterSizeOther2());
                paperSizeCounters.add(tempOther2);
            }
        }
    }

    /**
     * Returns the list itself, not a copy, and may return null; see fillCountersArrays.
     */
    public ArrayList<CounterRowEntry> getDetailedCountersByFunction()
    {
        return functionCounters;
    }

    /**
     * Returns null, not an empty list, when paper-size counters are unsupported or the settings
     * were missing.
     */
    public ArrayList<CounterRowEntry> getDetailedCountersByPaperSize()
    {
        return paperSizeCounters;
    }

    /**
     * Sort state is not kept. The value is discarded, and the getters below always report false
     * and "".
     */
    public void setCountersAscending(boolean countersAscending)
    {

    }

    public boolean isCountersAscending()
    {
        return false;
    }

    public void setCountersSortColumn(String countersSortColumn)
    {

    }

    public String getCountersSortColumn()
    {
        return "";
    }

    /**
     * A null or empty value is replaced lazily by eight comma-separated widths of 120, one per
     * CounterRowEntry field: "120,120,120,120,120,120,120,120". Setting "" therefore restores this
     * default on the next read.
     */
    public String getFnCountersColWidth()
    {
        if (fnCountersColWidth == null || fnCountersColWidth.isEmpty())
        {
            fnCountersColWidth = "";
            // The separator is added before every entry except the first, so the string has no
            // leading or trailing comma.
            for (int i = 0; i < 8; i++)
            {
                if (!fnCountersColWidth.isEmpty())
                {
                    fnCountersColWidth += ",";
                }
                fnCountersColWidth += "120";
            }
        }
        return fnCountersColWidth;
    }

    /**
     * Any string is stored as given. Null or empty falls back to the default on the next get.
     */
    public void setFnCountersColWidth(String fnCountersColWidth)
    {
        this.fnCountersColWidth = fnCountersColWidth;
    }

    /**
     * Same lazy default as the function widths: eight entries of 120 joined by commas.
     */
    public String getPsCountersColWidth()
    {
        if (psCountersColWidth == null || psCountersColWidth.isEmpty())
        {
            psCountersColWidth = "";
            for (int i = 0; i < 8; i++)
            {
                if (!psCountersColWidth.isEmpty())
                {
                    psCountersColWidth += ",";
                }
                psCountersColWidth += "120";
            }
        }
        return psCountersColWidth;
    }

    public void setPsCountersColWidth(String psCountersColWidth)
    {
        this.psCountersColWidth = psCountersColWidth;
    }

    /**
     * Unlike the two methods below, this one does not load the settings. It returns false until
     * they are present.
     */
    public boolean isDetailedFullColorSupported()
    {
        if (deviceSettings == null
                || deviceSettings.getDetailedCounters() == null)
        {
            return false;
        }
        return deviceSettings.getDetailedCounters()
                .isDetailedFullColorSupported();
    }

    /**
     * Loads the settings on first use. All four conditions must hold for the device's own flag to
     * be consulted: the settings are loaded, the device is a network device, colorMono equals
     * "Color" ignoring case, and detailed counters exist. Otherwise the result is false.
     */
    public boolean isDetailedCountersSupported()
    {
        if (deviceSettings == null)
        {
            loadDeviceSettings();
        }
        boolean isDetailedCountersSupported = false;
        // deviceSettings is checked again because loadDeviceSettings may still leave it null.
        if (deviceSettings != null
                && isNetworkDevice()
                && "Color".equalsIgnoreCase(deviceSettings.colorMono) && deviceSettings
                .getDetailedCounters() != null)
        {
            isDetailedCountersSupported = deviceSettings.getDetailedCounters()
                    .isDetailedCountersSupported();
        }
        logger.info("isDetailedCountersSupported: "
                + isDetailedCountersSupported);
        return isDetailedCountersSupported;
    }

    /**
     * Loads the settings on first use. If they are still unavailable, the result is an empty
     * string rather than null.
     */
    public String getLastConnected()
    {
        if (deviceSettings == null)
        {
            loadDeviceSettings();
        }
        return deviceSettings != null ? LocalizeUtil
                .converTimeToString(deviceSettings.getLastConnected()) : "";
    }

    /**
     * One display row: a localized label plus seven counter cells. Each cell is stored as text and
     * starts empty. A null passed to a setter leaves the current value unchanged, and a getter
     * returns "-" for an empty or null cell, so the table never shows blank or "null" cells.
     */
    public class CounterRowEntry
    {
        private String DEFAULT_VALUE = "";

        private String key;
        private String blackWhite = DEFAULT_VALUE;
        private String fullColor = DEFAULT_VALUE;
        private String fullColorL1 = DEFAULT_VALUE;
        private String fullColorL2 = DEFAULT_VALUE;
        private String fullColorL3 = DEFAULT_VALUE;
        private String singleColor = DEFAULT_VALUE;
        private String total = DEFAULT_VALUE;

        public String getKey()
        {
            return key;
        }

        public void setKey(String key)
        {
            this.key = key;
        }

        /**
         * Any getter returns "-" when the stored value is null or empty. For example, a row whose
         * fax full-color value was never set shows "-".
         */
        public String getBlackWhite()
        {
            return (blackWhite == null || blackWhite.isEmpty()) ? "-"
                    : blackWhite;
        }

        /**
         * Accepts any object and stores its toString() text, so numbers and strings alike become
         * display text. A null argument is ignored rather than clearing the cell.
         */
        public void setBlackWhite(Object blackWhite)
        {
            if (blackWhite != null)
                this.blackWhite = blackWhite.toString();
        }

        public String getFullColor()
        {
            return (fullColor == null || fullColor.isEmpty()) ? "-" : fullColor;
        }

        public void setFullColor(Object fullcolor)
        {
            if (fullcolor != null)
                this.fullColor = fullcolor.toString();
        }

        public String getFullColorL1()
        {
            return (fullColorL1 == null || fullColorL1.isEmpty()) ? "-"
                    : fullColorL1;
        }

        public void setFullColorL1(Object fullcolorL1)
        {
            if (fullcolorL1 != null)
                this.fullColorL1 = fullcolorL1.toString();
        }

        public String getFullColorL2()
        {
            return (fullColorL2 == null || fullColorL2.isEmpty()) ? "-"
                    : fullColorL2;
        }

        public void setFullColorL2(Object fullcolorL2)
        {
            if (fullcolorL2 != null)
                this.fullColorL2 = fullcolorL2.toString();
        }

        public String getFullColorL3()
        {
            return (fullColorL3 == null || fullColorL3.isEmpty()) ? "-"
                    : fullColorL3;
        }

        public void setFullColorL3(Object fullcolorL3)
        {
            if (fullcolorL3 != null)
                this.fullColorL3 = fullcolorL3.toString();
        }

        public String getSingleColor()
        {
            return (singleColor == null || singleColor.isEmpty()) ? "-"
                    : singleColor;
        }

        public void setSingleColor(Object singleColor)
        {
            if (singleColor != null)
                this.singleColor = singleColor.toString();
        }

        public String getTotal()
        {
            return (total == null || total.isEmpty()) ? "-" : total;
        }

        /**
         * The total follows the same rules as the other cells: a null is ignored, and anything
         * else is stored as its toString() text.
         */
        public void setTotal(Object total)
        {
            if (total != null)
                this.total = total.toString();
        }
    }
}
