/*
 * Turns a device record, mostly a Printer, into a flat map of string fields and renders that map
 * as a URL query string, an XML event element or a JSON object. The Printer constructor runs
 * createAttributes, which stores each printer value as display text under a key of "get" plus a
 * Property id, adds paired "_SID" text ids for enumerated settings, and adds literal keys for the
 * event type, status group and feature flags. getValidString backslash-escapes free text when it
 * is stored, and toJSONValue recognises those escapes so they are not doubled. The attributes map
 * is the only state; setField overwrites, and the renderers only read it, in undefined order.
 */
package com.galmerio.netadmin.device.ajax.core;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.util.ui.local.LocalizeUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An <code>Event</code> represents a given occurrence of a given type of event.
 * A <code>Event</code> is represented by a collection of name/value pairs.
 * <p>
 * For convenience, an <code>Event</code> may be represented in various
 * formats including:
 * <ul>
 * <li>CGI query string</li>
 * <li>XML element</li>
 * <li>JSON string</li>
 * </ul>
 */
public class Event implements Serializable{

    /**
     * Fixed serial version. Changing it makes instances serialized under the old value fail to
     * deserialize; the serialized state is the map of strings.
     */
    private static final long serialVersionUID = -1L;

    private static final Log logger = LogFactory.getLog( "Event.java" );

    /**
     * Property reserved for held the subject of the event
     */
    public static final String SUBJECT = "moid";

    /**
     * Map for holding Event attributes
     */
    private Map<String, String> attributes = new HashMap<String, String>(130);

    /**
     * Default constructor
     */
    public Event()
    {
    }

    /**
     * Fills the event through createAttributes. The printer must not be null, and neither may its
     * connection type, because createAttributes dereferences it.
     */
    public Event( final Printer printer )
    {
        createAttributes( printer );
    }

    /**
     * Copies every entry of the given map, so later changes to that map do not reach this event.
     */
    public Event( final Map<String, String> map )
    {
        attributes.putAll( map );
    }

    /**
     * Reads the "moid" key. createAttributes writes only keys beginning with "get" or with the
     * literal names it uses, never "moid", so an event built from a Printer returns null here
     * unless a caller sets SUBJECT afterwards.
     */
    public String getSubject()
    {
        return getField(SUBJECT);
    }

    /**
     * Replaces any earlier value for the field. A null value is kept as null and later renders as
     * the text "null" in the query string, the XML and the JSON alike.
     */
    public void setField( final String field, final String value )
    {
        attributes.put( field, value );
    }

    /**
     * Stores the decimal text of the number, so 42 becomes "42" and -7 becomes "-7".
     */
    public void setField( final String field, final int value )
    {
        attributes.put( field, String.valueOf( value ) );
    }

    /**
     * Works like the int overload, so 5000000000L is stored as "5000000000".
     */
    public void setField( final String field, final long value )
    {
        attributes.put( field, String.valueOf( value ) );
    }

    /**
     * Returns null both for an absent key and for a key mapped to null. The two-argument overload
     * turns either case into its default.
     */
    public String getField( final String field )
    {
        return attributes.get( field );
    }

    /**
     * Returns the value for the given field, defaulted if necessary.
     * @param field The field which to fetch the value
     * @param defaultValue The value which by default needs to display
     * @return Returns the value for the given field; otherwise <code>defaultValue</code>.
     */

    public String getField( final String field, final String defaultValue )
    {
        String result = getField(field);
        // Only null triggers the default. For example, getField("x", "-") gives "-" when "x" is
        // absent or null, but gives "" when "x" holds "".
        return (result == null) ? defaultValue : result;
    }

    /**
     * Raw iterator over the live key set. Removing through it deletes the field from the event,
     * and setting a new field while iterating normally makes the next iterator call throw
     * ConcurrentModificationException.
     */
    public Iterator getFieldNames(){ return attributes.keySet().iterator(); }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Uses HashMap's own format, such as {a=1, b=2}. Unlike the three renderers, it escapes no
        // values.
        return attributes.toString();
    }

    /**
     * Keys are joined as stored and values URL-encoded as UTF-8, so a key must not contain '&' or
     * '='. Fields come in HashMap iteration order, which is not defined, so callers must not
     * depend on field order. An empty event gives "".
     */
    public String toQueryString()
    {
        StringBuilder queryString = new StringBuilder();
        // The separator starts empty, so no '&' precedes the first pair. For example, fields a=1
        // and b="x y" give a=1&b=x+y, since URLEncoder turns a space into '+'.
        String amp = "";

        for( String key : attributes.keySet() ){
            queryString.append( amp ).append( key ).append( "=" ).append( toQueryValue( attributes.get( key ) ) );
            amp = "&";
        }
        return queryString.toString();
    }

    public String toXML()
    {
        // Each field is written as key="value" followed by a space, and "/>" closes the element.
        // So {a=1} gives <event a="1" /> and an empty event gives <event />. Keys are written as
        // stored, so each must be a valid XML attribute name.
        StringBuilder xmlString = new StringBuilder("<event ");

        for( String key : attributes.keySet() ){
            xmlString.append( key ).append( "=\"" ).append( toXMLValue( attributes.get( key ) ) ).append( "\" " );
        }

        xmlString.append( "/>" );

        return xmlString.toString();
    }

    public String toJSON()
    {
        // Pairs are written as "key" : "value" and separated by ", ", so {a=1, b=2} gives {"a" :
        // "1", "b" : "2"} and an empty event gives {}. Every value comes out as a quoted string,
        // even counts and "true"/"false" flags. Keys are not escaped, so they must not contain
        // quotes or backslashes.
        StringBuilder jsonString = new StringBuilder( "{" );
        boolean addComma = false;

        for( String key : attributes.keySet() )
        {
            // addComma is false only before the first pair, which keeps a comma out of the front.
            if( addComma )
                jsonString.append( ", " );

            jsonString.append( "\"" ).append( key ).append( "\" : \"" ).append( toJSONValue( attributes.get( key ) ) ).append( "\"" );
            addComma = true;
        }

        jsonString.append( "}" );
        return jsonString.toString();
    }

    /**
     * Clears all map entries
     */
    public void clear()
    {
        // Removes every field, including those set by the Printer constructor; the same map object
        // is reused afterwards.
        attributes.clear();
    }

    /**
     * Builds a new Event from a copy of this map, so setField or clear on either event leaves the
     * other unchanged. It does not go through Object.clone, so the result is always a plain Event.
     */
    @Override
    public Object clone()
    {
        return new Event( attributes );
    }

    /**
     * Runs every setField call without a condition, so only the values differ from one printer to
     * the next. Absent values are mostly stored as "", but the agent fields use a single space
     * instead.
     */
    private void createAttributes( final Printer data )
    {
        String hostName;
        // The sysName is used only when a brand name is present and the resolved model is not a
        // GALMERIO one. In every other case, including a null brand, the host name is used. A null
        // result becomes "" further down.
        if( data.getBrandName() != null
                && !FeatureSupport.isManufacturerGALMERIO( FeatureSupport.getCorrectModelName( data.getBasedModelName(),
                        data.getModelName() ) ) )
        {
            hostName = getValidString( data.getSysName() );
        }
        else
        {
            hostName = getValidString( data.getHostName() );
        }

        String browserfw = null;
        String panelfw = null;

        // A non-null product-line platform firmware blanks both the browser and panel firmware
        // fields; otherwise their own values are used. The null checks that follow turn any
        // missing value, and a null host name, into "", so none of the three is stored as null.
        if( data.getProdLinePlatFormFirmware() != null )
        {
            browserfw = "";
            panelfw = "";
        }
        else
        {
            browserfw = data.getBrowserFirmware();
            panelfw = data.getPanelFirmware();
        }
        if( browserfw == null ) browserfw = "";
        if( panelfw == null ) panelfw = "";
        if (hostName == null ) hostName = "";


        setField( "eventType", "listview" );

        // Device derives a group, a display text and a text id from the same raw status, and each
        // is stored under its own key.
        String statusgroup = Device.getStatusGroup(data.getDeviceStatus());

        setField( "statusgroup", statusgroup);
        setField( "get" + Property.MO_ID.getId(), data.getMoId() );
        setField( "get" + Property.IP_ADDRESS.getId(), data.getIpAddress() );
        // The sorting key receives the same raw IP text as the plain IP key.
        setField( "get" + Property.IP_ADDRESS_FOR_SORTING.getId(), data.getIpAddress() );
        setField( "get" + Property.MANAGED.getId(), data.getManaged() );
        setField( "get" + Property.IS_NEW_DEVICE.getId(), data.getNewDevice() );
        setField( "get" + Property.DEVICE_STATUS.getId(), Device.getDeviceStatus( data.getDeviceStatus() ) );
        // Enumerated settings are stored twice: the localized text from Device goes under the
        // plain key, and Device's text id goes under that key plus "_SID". The same pairing
        // repeats for colour mode, duplexer, hard disk and the other settings below.
        setField( "get" + Property.DEVICE_STATUS.getId() + "_SID", Device.getTextId( data.getDeviceStatus() ) );
        // Display name, description, location, asset number, equipment id and host name pass
        // through getValidString, so quotes and backslashes in them are stored backslash-escaped.
        // Model name, serial number and firmware strings are stored as given.
        setField( "get" + Property.DEVICE_DISPLAY_NAME.getId(), (
                (data.getDisplayName() == null) ? "" : getValidString( data.getDisplayName() ) ) );
        setField( "get" + Property.DESCRIPTION.getId(), (data.getDescription() == null) ? "" : getValidString( data.getDescription() ) );

        String brandName = data.getBrandName();

        // if the brand name is null or empty then check the model name
        if( brandName == null || brandName.length() == 0 )
        {
            // Only the start of the model name is compared, with case as written. A model starting
            // with "Galmerio" or "GALMERIO" gives the brand "GALMERIO", while "galmerio..." or any
            // other model leaves the brand null or empty, which is stored as "".
            String modelName = data.getModelName();

            if( modelName != null && (modelName.startsWith( "Galmerio" ) || modelName.startsWith( "GALMERIO" )) )
            {
                brandName = "GALMERIO";
            }
        }
        setField( "get" + Property.BRAND_NAME.getId(), (brandName == null) ? "" : brandName );
        setField( "get" + Property.SYS_LOCATION.getId(), (data.getSysLocation() == null) ? "" : getValidString( data.getSysLocation() ) );
        setField( "get" + Property.MODEL_NAME.getId(), (data.getModelName() == null) ? "" : data.getModelName() );
        // Numeric values are stored with toString, and only a missing value becomes "". So a page
        // count of 0 stays "0" and is not shown as blank.
        setField( "get" + Property.PRINT_SPEED.getId(), (data.getPrintSpeed() == null) ? "" : data.getPrintSpeed().toString() );
        setField( "get" + Property.COLOR_MONO.getId(), Device.getText(data.getColorMono()) );
        setField( "get" + Property.COLOR_MONO.getId() + "_SID", Device.getTextId(data.getColorMono()) );
        setField( "get" + Property.DUPLEXER.getId(), Device.getText(data.getDuplexer()) );
        setField( "get" + Property.DUPLEXER.getId() + "_SID", Device.getTextId(data.getDuplexer()) );
        Long memoryNum = data.getMemory();
        String memoryResult = "";
        // Zero, negative and missing memory all give "". Otherwise the value is divided by 1024
        // with integer division, so 524288 gives "512" and 1000 gives "0".
        if( memoryNum != null && memoryNum > 0 )
        {
            memoryResult = String.valueOf( memoryNum / 1024 );
        }
        setField( "get" + Property.MEMORY.getId(), memoryResult );
        setField( "get" + Property.HARD_DISK.getId(), Device.getText(data.getHardDisk()) );
        setField( "get" + Property.HARD_DISK.getId() + "_SID", Device.getTextId(data.getHardDisk()) );
        setField( "get" + Property.SERIAL_NUMBER.getId(), (data.getSerialNumber() == null) ? "" : data.getSerialNumber() );

        // getConnectionType() must not be null, because it is dereferenced here and again for the
        // connection type field below.
        // The MAC address is kept only for the NETWORK connection type.
        if( !data.getConnectionType().equals( Printer.CONNECTION_TYPE.NETWORK.name() ) )
        {
            // The key is written in both branches, with "" for any connection type other than
            // NETWORK, so the field exists in every event.
            setField( "get" + Property.MAC_ADDRESS.getId(), "" );
        }
        else
        {
            setField( "get" + Property.MAC_ADDRESS.getId(), (data.getMacAddress() == null) ? "" : data.getMacAddress() );
        }
        setField( "get" + Property.HOST_NAME.getId(), hostName );
        // When there is no network, the agent fields fall back to a single space rather than "".
        // When a network is present, its agent must not be null, because getAgent() is
        // dereferenced.
        setField( "get" + Property.AGENT_NAME.getId(), (data.getNetwork() != null) ? data.getNetwork().getAgent().getName() : " " );
        setField( "get" + Property.AGENT_IP.getId(), (data.getNetwork()
                != null) ? data.getNetwork().getAgent().getAddress() : " " );

        // The display text is looked up under "connection_type_" plus the lower-cased type, so
        // NETWORK uses connection_type_network. The "_SID" field keeps the raw type.
        setField( "get" + Property.CONNECTION_TYPE.getId(), Device.getText(
                "connection_type_" + data.getConnectionType().toLowerCase() ) );
        setField( "get" + Property.CONNECTION_TYPE.getId() + "_SID", data.getConnectionType() );

        setField( "get" + Property.NIC_VERSION.getId(), (data.getNicVersion() == null) ? "" : data.getNicVersion() );
        // A missing uptime is passed to Device as 0 rather than stored as "", so it is formatted
        // the same way as a real zero uptime.
        setField( "get" + Property.SYS_UP_TIME.getId(), Device.getSysUpTime(
                (data.getSysUpTime() == null) ? 0L : data.getSysUpTime().longValue() ) );
        setField( "get" + Property.PAGE_COUNT.getId(), (data.getPageCount() == null) ? "" : data.getPageCount().toString() );
        setField( "get" + Property.DUPLEX_MODE.getId(), Device.getText(data.getDuplexMode()) );
        setField( "get" + Property.DUPLEX_MODE.getId() + "_SID", Device.getTextId(data.getDuplexMode()) );
        setField( "get" + Property.PANEL_LOCK.getId(), Device.getText(data.getPanelLock()) );
        setField( "get" + Property.PANEL_LOCK.getId() + "_SID", Device.getTextId(data.getPanelLock()) );

        // The default input text is computed once and stored under both DEFAULT_INPUT and
        // DEFAULT_INPUT_NAME. The panel language below follows the same pattern, reusing s.
        String s = Device.getDefaultInput(data.getDefaultInputName());
        setField( "get" + Property.DEFAULT_INPUT.getId(), s );
        setField( "get" + Property.DEFAULT_INPUT_NAME.getId(), s );
        setField( "get" + Property.DEFAULT_INPUT.getId() + "_SID", Device.getTextId(data.getDefaultInputName()) );
        s = Device.getOperationPanelLang(data.getOperationPanelLangName());
        setField( "get" + Property.OPERATION_PANEL_LANG.getId(), s );
        setField( "get" + Property.OPERATION_PANEL_LANG_NAME.getId(), s );
        setField( "get" + Property.OPERATION_PANEL_LANG.getId() + "_SID", Device.getTextId(data.getOperationPanelLangName()) );

        setField( "get" + Property.STAPLER.getId(), Device.getText(data.getStapler()) );
        setField( "get" + Property.STAPLER.getId() + "_SID", Device.getTextId(data.getStapler()) );
        setField( "get" + Property.PUNCH.getId(), Device.getText(data.getPunch()) );
        setField( "get" + Property.PUNCH.getId() + "_SID", Device.getTextId(data.getPunch()) );
        setField( "get" + Property.ASSET_NUMBER.getId(), (data.getAssetNumber() == null) ? "" : getValidString( data.getAssetNumber() ) );
        setField( "get" + Property.MONOCHROME_PAGE_COUNT.getId(), (data.getMonochromePageCount() == null) ? "" : data.getMonochromePageCount().toString() );
        setField( "get" + Property.SINGLE_COLOR_PAGE_COUNT.getId(), (data.getSingleColorPageCount() == null) ? "" : data.getSingleColorPageCount().toString() );
        setField( "get" + Property.FULL_COLOR_PAGE_COUNT.getId(), (data.getFullColorPageCount() == null) ? "" : data.getFullColorPageCount().toString() );
        setField( "get" + Property.COPIES.getId(), (data.getCopies() == null) ? "" : data.getCopies().toString() );
        setField( "get" + Property.MAX_COPY_COUNT.getId(), (data.getMaxCopyCount() == null) ? "" : data.getMaxCopyCount().toString() );
        setField( "get" + Property.SYSTEM_FIRMWARE.getId(), (data.getSystemFirmware() == null) ? "" : data.getSystemFirmware() );
        setField( "get" + Property.ENGINE_VERSION.getId(), (data.getEngineVersion() == null) ? "" : data.getEngineVersion() );
        setField( "get" + Property.FAX_PORT1_FIRMWARE.getId(), (data.getFaxPort1Firmware() == null) ? "" : data.getFaxPort1Firmware() );
        setField( "get" + Property.FAX_PORT2_FIRMWARE.getId(), (data.getFaxPort2Firmware() == null) ? "" : data.getFaxPort2Firmware() );

        setField( "get" + Property.ECO_PRINT.getId(), Device.getText(data.getEcoPrint()) );
        setField( "get" + Property.ECO_PRINT.getId() + "_SID", Device.getTextId(data.getEcoPrint()) );
        setField( "get" + Property.EQUIPMENT_ID.getId(), (data.getEquipmentId() == null) ? "" : getValidString( data.getEquipmentId() ) );
        setField( "get" + Property.BUZZER.getId(), Device.getText(data.getBuzzer()) );
        setField( "get" + Property.BUZZER.getId() + "_SID", Device.getTextId(data.getBuzzer()) );
        setField( "get" + Property.KIR.getId(), Device.getText(data.getKir()) );
        setField( "get" + Property.KIR.getId() + "_SID", Device.getTextId(data.getKir()) );
        setField( "get" + Property.SLEEP_TIMER.getId(), (data.getSleepTimer() == null) ? "" : data.getSleepTimer().toString() );
        setField( "get" + Property.AUTO_SLEEP.getId(), Device.getText(data.getAutoSleep()) );
        setField( "get" + Property.AUTO_SLEEP.getId() + "_SID", Device.getTextId(data.getAutoSleep()) );
        setField( "get" + Property.SCAN_SYSTEM_FIRMWARE.getId(), (data.getScanSystemFirmware() == null) ? "" : data.getScanSystemFirmware() );
        // panelfw and browserfw were prepared near the top, and both are already blank when a
        // product-line platform firmware is present.
        setField( "get" + Property.PANEL_FIRMWARE.getId(), panelfw );
        setField( "get" + Property.HYPAS_EMB_API.getId(), (data.getHypasEmbApi() == null) ? "" : data.getHypasEmbApi() );
        setField( "get" + Property.BROWSER_FIRMWARE.getId(), browserfw );
        setField( "get" + Property.KMWS_CONNECTION_MODE.getId(), (data.getConnectionMode() == null) ? "" : data.getConnectionMode() );
        setField( "get" + Property.DOCUMENT_PROCESSOR.getId(), (data.getDocumentProcessor() == null) ? "" : data.getDocumentProcessor() );
        setField( "get" + Property.DEVICE_DOMAIN.getId(), (data.getDeviceDomain() == null) ? "" : data.getDeviceDomain() );

        setField( "get" + Property.COUNTER_PRINTED_PRINTER_TOTAL.getId(), (data.getCounterPrintedPrinterTotal() == null) ? "" : data.getCounterPrintedPrinterTotal().toString() );
        setField( "get" + Property.COUNTER_PRINTED_COPIER_TOTAL.getId(), (data.getCounterPrintedCopierTotal() == null) ? "" : data.getCounterPrintedCopierTotal().toString() );
        setField( "get" + Property.COUNTER_PRINTED_FAX_TOTAL.getId(), (data.getCounterPrintedFaxTotal() == null) ? "" : data.getCounterPrintedFaxTotal().toString() );
        setField( "get" + Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getId(), (data.getCounterPrintedTotalFullColorHigh() == null) ? "" : data.getCounterPrintedTotalFullColorHigh().toString() );
        setField( "get" + Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getId(), (data.getCounterPrintedTotalFullColorMiddle() == null) ? "" : data.getCounterPrintedTotalFullColorMiddle().toString() );
        setField( "get" + Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getId(), (data.getCounterPrintedTotalFullColorLow() == null) ? "" : data.getCounterPrintedTotalFullColorLow().toString() );
        setField( "get" + Property.COUNTER_SCANNED_TOTAL.getId(), (data.getCounterScannedTotal() == null) ? "" : data.getCounterScannedTotal().toString() );
        setField( "get" + Property.COUNTER_SCANNED_COPIER.getId(), (data.getCounterScannedCopier() == null) ? "" : data.getCounterScannedCopier().toString() );
        setField( "get" + Property.COUNTER_SCANNED_FAX.getId(), (data.getCounterScannedFax() == null) ? "" : data.getCounterScannedFax().toString() );
        setField( "get" + Property.COUNTER_SCANNED_OTHER.getId(), (data.getCounterScannedOther() == null) ? "" : data.getCounterScannedOther().toString() );
        setField( "get" + Property.COUNTER_SIZE_A3.getId(), (data.getCounterSizeA3() == null) ? "" : data.getCounterSizeA3().toString() );
        setField( "get" + Property.COUNTER_SIZE_A4.getId(), (data.getCounterSizeA4() == null) ? "" : data.getCounterSizeA4().toString() );
        setField( "get" + Property.COUNTER_SIZE_A5.getId(), (data.getCounterSizeA5() == null) ? "" : data.getCounterSizeA5().toString() );
        setField( "get" + Property.COUNTER_SIZE_B4.getId(), (data.getCounterSizeB4() == null) ? "" : data.getCounterSizeB4().toString() );
        setField( "get" + Property.COUNTER_SIZE_B5.getId(), (data.getCounterSizeB5() == null) ? "" : data.getCounterSizeB5().toString() );
        setField( "get" + Property.COUNTER_SIZE_LETTER.getId(), (data.getCounterSizeLetter() == null) ? "" : data.getCounterSizeLetter().toString() );
        setField( "get" + Property.COUNTER_SIZE_LEGAL.getId(), (data.getCounterSizeLegal() == null) ? "" : data.getCounterSizeLegal().toString() );
        setField( "get" + Property.COUNTER_SIZE_LEDGER.getId(), (data.getCounterSizeLedger() == null) ? "" : data.getCounterSizeLedger().toString() );
        setField( "get" + Property.COUNTER_SIZE_FOLIO.getId(), (data.getCounterSizeFolio() == null) ? "" : data.getCounterSizeFolio().toString() );
        setField( "get" + Property.COUNTER_SIZE_STATEMENT.getId(), (data.getCounterSizeStatement() == null) ? "" : data.getCounterSizeStatement().toString() );
        setField( "get" + Property.COUNTER_SIZE_OTHER1.getId(), (data.getCounterSizeOther1() == null) ? "" : data.getCounterSizeOther1().toString() );
        setField( "get" + Property.COUNTER_SIZE_OTHER2.getId(), (data.getCounterSizeOther2() == null) ? "" : data.getCounterSizeOther2().toString() );
        setField( "get" + Property.COUNTER_SIZE_BANNER1.getId(), (data.getCounterSizeBanner1() == null) ? "" : data.getCounterSizeBanner1().toString() );
        setField( "get" + Property.COUNTER_SIZE_BANNER2.getId(), (data.getCounterSizeBanner2() == null) ? "" : data.getCounterSizeBanner2().toString() );
        setField( "get" + Property.COUNTER_SIZE_OTHER.getId(), (data.getCounterSizeOther() == null) ? "" : data.getCounterSizeOther().toString() );
        setField( "get" + Property.COUNTER_DUPLEX_1SIDED.getId(), (data.getCounterDuplex1sided() == null) ? "" : data.getCounterDuplex1sided().toString() );
        setField( "get" + Property.COUNTER_DUPLEX_2SIDED.getId(), (data.getCounterDuplex2sided() == null) ? "" : data.getCounterDuplex2sided().toString() );
        setField( "get" + Property.COUNTER_DUPLEX_TOTAL.getId(), (data.getCounterDuplexTotal() == null) ? "" : data.getCounterDuplexTotal().toString() );
        setField( "get" + Property.COUNTER_COMBINE_NONE.getId(), (data.getCounterCombineNone() == null) ? "" : data.getCounterCombineNone().toString() );
        setField( "get" + Property.COUNTER_COMBINE_2IN1.getId(), (data.getCounterCombine2in1() == null) ? "" : data.getCounterCombine2in1().toString() );
        setField( "get" + Property.COUNTER_COMBINE_4IN1.getId(), (data.getCounterCombine4in1() == null) ? "" : data.getCounterCombine4in1().toString() );
        setField( "get" + Property.COUNTER_COMBINE_TOTAL.getId(), (data.getCounterCombineTotal() == null) ? "" : data.getCounterCombineTotal().toString() );
        // getDate formats the last-connection date, giving "" when there is none.
        setField( "get" + Property.LAST_CONNECTION.getId(), getDate( data.getLastConnectedStatusDependant() ) );

        // Stored as the text "false" or "true", like every other value in the map.
        setField( "isHasNetwork", data.getNetwork() == null ? "false" : "true" );

        String modelName = null;
        if( data.getBasedModelName() != null && !data.getBasedModelName().isEmpty() ){
            modelName = data.getBasedModelName();
        } else {
            modelName = data.getModelName();
        }

        // A Device built from the same printer supplies the toner levels and feature flags below.
        // Each flag is stored as "true" or "false" through Boolean.toString.
        Device deviceData = new Device(data);

        setField( "get" + Property.BLACK_TONNER_LEVEL.getId(), deviceData.getTonerLevelBlack() );
        setField( "get" + Property.CYAN_TONER_LEVEL.getId(), deviceData.getTonerLevelCyan() );
        setField( "get" + Property.MAGENTA_TONER_LEVEL.getId(), deviceData.getTonerLevelMagenta() );
        setField( "get" + Property.YELLOW_TONER_LEVEL.getId(), deviceData.getTonerLevelYellow() );

        setField( "isDevicePanelSupported", Boolean.toString( deviceData.isDevicePanelSupported() ) );
        setField( "isDigitalNoteSupported", Boolean.toString( deviceData.isDigitalNoteSupported() ) );
        setField( "isCommandCenterSupported", Boolean.toString( deviceData.isCommandCenterSupported() ) );
        setField( "isMultiSetSupported", Boolean.toString( deviceData.isMultiSetSupported() ) );
        setField( "isManageAppSupported", Boolean.toString( deviceData.isManageAppSupported() ) );
        setField( "isOptionalFunctionSupported", Boolean.toString( deviceData.isOptionalFunctionSupported() ) );
        setField( "isFirmwareUpgradeSupported", Boolean.toString( deviceData.isFirmwareUpgradeSupported() ) );
        setField( "isSendDataSupported", Boolean.toString( deviceData.isSendDataSupported() ) );
        setField( "isRegisterDeviceSupported", Boolean.toString( deviceData.isRegisterDeviceSupported() ) );
        setField( "isManufacturerGALMERIO", Boolean.toString( deviceData.isManufacturerGALMERIO() ) );
        // Two keys differ from the Device methods behind them: isCertificateSupported holds
        // isCertificateSetupSupported, and isCCPasswordSupported holds isCenterPasswordSupported.
        setField( "isCertificateSupported", Boolean.toString( deviceData.isCertificateSetupSupported() ) );
        setField( "isCCPasswordSupported", Boolean.toString( deviceData.isCenterPasswordSupported() ) );

        setField( "isRestartSupported", Boolean.toString( deviceData.isRestartSupported() ) );
    }

    /**
     * Encodes a value for use in a query string. A null value becomes the text "null".
     */
    private static String toQueryValue( final String value )
    {
        try
        {
            // UTF-8 turns each non-ASCII character into percent-encoded bytes, so é becomes
            // %C3%A9. A backslash becomes %5C, so a stored O\'Neil is sent as O%5C%27Neil.
            return URLEncoder.encode( String.valueOf( value ), "UTF-8" );
        }
        catch( UnsupportedEncodingException e )
        {
            // Every Java platform supports UTF-8.
            throw new IllegalStateException( e );
        }
    }

    /**
     * Encodes a value for use inside a double-quoted XML attribute.
     */
    private static String toXMLValue( final String value )
    {
        // A null value is returned unchanged, and StringBuilder.append then writes the text "null"
        // into the attribute.
        if( value == null )
        {
            return value;
        }
        // All five XML special characters are encoded, so the value is safe inside a double- or
        // single-quoted attribute. For example, a&b becomes a&amp;b.
        StringBuilder sb = new StringBuilder( value.length() );
        // Backslashes are not special in XML, so any added by getValidString stay in the output:
        // O\'Neil becomes O\&#39;Neil.
        for( int i = 0; i < value.length(); i++ )
        {
            char c = value.charAt( i );
            switch( c )
            {
                case '&': sb.append( "&amp;" ); break;
                case '<': sb.append( "&lt;" ); break;
                case '>': sb.append( "&gt;" ); break;
                case '"': sb.append( "&quot;" ); break;
                case '\'': sb.append( "&#39;" ); break;
                default: sb.append( c );
            }
        }
        return sb.toString();
    }

    /**
     * Encodes a value for use inside a JSON string literal. Sequences already
     * escaped by {@link #getValidString(String)} are not escaped twice.
     */
    private static String toJSONValue( final String value )
    {
        if( value == null )
        {
            // A null value is returned unchanged, so it appears as the quoted string "null" rather
            // than a JSON null.
            return value;
        }
        StringBuilder sb = new StringBuilder( value.length() );
        for( int i = 0; i < value.length(); i++ )
        {
            char c = value.charAt( i );
            // A backslash followed by a double quote or backslash is copied as a pair, so values
            // already escaped by getValidString are not escaped twice. A backslash before an
            // apostrophe is dropped, since JSON has no such escape. For example, O'Neil becomes
            // O\'Neil in getValidString and O'Neil here. Any raw value holding such a pair is
            // treated the same way.
            if( c == '\\' && i + 1 < value.length()
                    && (value.charAt( i + 1 ) == '"' || value.charAt( i + 1 ) == '\\' || value.charAt( i + 1 ) == '\'') )
            {
                if( value.charAt( i + 1 ) != '\'' )
                {
                    sb.append( c );
                }
                // Pre-incrementing i consumes the second character of the pair, so the loop
                // resumes after it and never reads that character as the start of a new escape.
                // For example, a\"b is copied unchanged.
                sb.append( value.charAt( ++i ) );
            }
            else if( c == '\\' || c == '"' )
            {
                // A lone backslash or quote is escaped, so a"b becomes a\"b and a trailing
                // backslash becomes a double backslash.
                sb.append( '\\' ).append( c );
            }
            else if( c < 0x20 || c == '<' || c == '>' || c == '&' )
            {
                sb.append( String.format( "\\u%04x", (int) c ) );
            }
            else
            {
                sb.append( c );
            }
        }
        return sb.toString();
    }

    private String getDate( Date lastConnectedStatusDependant )
    {
        // LocalizeUtil formats the date. A missing date gives "" rather than null, so the field
        // always holds a string.
        return (lastConnectedStatusDependant != null ) ? LocalizeUtil.convertTimeToString( lastConnectedStatusDependant ) : "";
    }


    /**
     * Escapes single quotes, double quotes and backslashes with a backslash.
     */
    private String getValidString(String text) {
        // Null passes through unchanged. Every caller above checks for null first, except for the
        // host name, whose null is replaced with "" afterwards.
        if (text == null) {
            return text;
        }
        String textNew = "";
        for(int i = 0; i < text.length(); i++) {
            // Each apostrophe, double quote or backslash gets a backslash before it, so a"b
            // becomes a\"b and a\b becomes a\\b. Other characters are copied unchanged, and ""
            // returns "".
            if(text.charAt(i) == '\'' || text.charAt(i) == '\"' || text.charAt(i) == '\\'){
                textNew += '\\';
            }
            textNew += text.charAt(i);
        }
        return textNew;
    }
}
