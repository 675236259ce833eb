package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.cache.DeviceManagementCacheDef;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is responsible for comparing two devices (Printer objects) based on the sort fields.
 */
public class DeviceComparator implements DeviceManagementCacheDef, Comparator
{


    /**
     * The ascending order.
     */
    public static final boolean ORDER_ASC = true;
    /**
     * The descending order.
     */
    public static final boolean ORDER_DESC = false;

    /**
     * Order of the sort.
     */
    protected boolean order = ORDER_ASC;

    /**
     * Sort keys are decimal property ids held as strings and applied in list order. A later key is
     * consulted only when all earlier keys tie.
     */
    protected ArrayList<String> sortField;

    /**
     * The localized strings.
     */
    protected Hashtable localizedValues;


    /**
     * Customize the comparator.
     *
     * @param field           sort field.
     * @param isAsc           sort order.
     * @param localizedValues Localazed string table.
     */
    public DeviceComparator(final ArrayList<String> field, final boolean isAsc,
                            final Hashtable localizedValues)
    {
        this.order = isAsc;
        this.sortField = field;
        this.localizedValues = localizedValues;
    }


    /**
     * Compare two Printer objects.
     *
     * @param obj1 Printer to compare
     * @param obj2 Printer to compare
     * @return 0: obj1 == obj2, minus: obj1 < obj2, plus: obj1 > obj2
     */
    @Override
    public int compare(final Object obj1, final Object obj2)
    {
        int result = 0;

        // In ascending order a null element sorts before any non-null one. In descending order it
        // sorts after, because the result is negated at the end.
        if (obj1 == null && obj2 == null)
        {
            result = 0;
        }
        else if (obj1 != null && obj2 == null)
        {
            result = 1;
        }
        else if (obj1 == null && obj2 != null)
        {
            result = -1;
        }
        else
        {
            try
            {
                final Printer dv1 = (Printer) obj1;
                final Printer dv2 = (Printer) obj2;
                for (String s : this.sortField)
                {
                    // getColumnValue always returns a String, and String.valueOf never yields
                    // null. The comparison is therefore case-insensitive text order: "10" sorts
                    // before "9".
                    Object v1 = getColumnValue(Integer.parseInt(s), dv1);
                    Object v2 = getColumnValue(Integer.parseInt(s), dv2);

                    if (v1 == null && v2 == null)
                    {
                        result = 0;
                    }
                    else if (v1 != null && v2 == null)
                    {
                        result = 1;
                    }
                    else if (v1 == null && v2 != null)
                    {
                        result = -1;
                    }
                    else if (v1 instanceof String)
                    {
                        result = ((String) v1).compareToIgnoreCase((String) v2);
                    }
                    else if (v1 instanceof Integer)
                    {
                        result = ((Integer) v1).compareTo((Integer) v2);
                    }
                    else if (v1 instanceof Long)
                    {
                        result = ((Long) v1).compareTo((Long) v2);
                    }
                    //TODO implement comparation for other types
                    if (result != 0)
                    {
                        break;
                    }
                }
                // Descending order is produced by negating the result of the first key that does
                // not tie.
                return this.order ? result : -result;
            }
            catch (Exception e)
            {
                // Any exception ends the comparison and counts the pair as equal. Examples are a
                // non-Printer element (ClassCastException) and a non-numeric sort key
                // (NumberFormatException).
                result = 0;
            }
        }
        return this.order ? result : -result;
    }


    /**
     * Get localized string.
     *
     * @param key Name of string to localize
     * @return Localized string
     */
    private String getString(final String key)
    {
        // The lookup key is lower-cased with spaces turned into underscores, e.g. "Auto Sleep"
        // becomes "auto_sleep". A missing or empty entry falls back to the key itself.
        if (null != this.localizedValues && null != key && key.length() > 0)
        {
            final String text =
                    (String) this.localizedValues.get(key.toLowerCase().replace(' ', '_'));
            return null != text && text.length() > 0 ? text : key;
        }
        else
        {
            return key;
        }
    }


    /**
     * Get cell value by column index.
     *
     * @param column Column index
     * @param dmData device management data
     * @return (Object) Displayed text in the cell
     */
    public Object getColumnValue(final int column, final Printer dmData)
    {
        //TODO implement localization of the sortable fields
        Object s = null;

        final EnumSet<Property> propertiesWithLocalization = EnumSet
                .of(Property.MANAGED, Property.DEVICE_STATUS, Property.COLOR_MONO,
                        Property.DUPLEXER, Property.HARD_DISK, Property.DUPLEX_MODE,
                        Property.PANEL_LOCK, Property.DEFAULT_INPUT_NAME,
                        Property.OPERATION_PANEL_LANG_NAME, Property.STAPLER, Property.PUNCH,
                        Property.BUZZER, Property.KIR, Property.ECO_PRINT, Property.AUTO_SLEEP);

        // An id with no matching Property falls back to the MO_ID value, which is not passed
        // through the localized table.
        final Property property = Property.getById(column);

        if (property != null)
        {
            if (propertiesWithLocalization.contains(property))
            {
                s = getString(String.valueOf(property.getValue(dmData)));
            }
            else
            {
                s = getString(String.valueOf(property.getValue(dmData)));
            }
        }
        else
        {
            s = String.valueOf(Property.MO_ID.getValue(dmData));
        }

        return s;
    }
}
