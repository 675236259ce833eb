/*
 * Wraps a PollingData row describing one polling definition, with its enable flag, interval and
 * cron expression, together with a table of properties. Each property is a two-element list: an
 * Integer property id and a parameter Hashtable. Loading from storage decodes each property's
 * idparam text from Base64 and reads a serialized Hashtable from it. getPropertiesVO reverses
 * this, serializing and Base64-encoding each table into PollingProperty rows keyed by the polling
 * id. Definition getters and setters pass straight through to the PollingData, and the HasBeenSet
 * flags record which groups of fields a caller changed.
 */
package com.galmerio.netadmin.device.polling.api;

import com.galmerio.netadmin.device.model.PollingData;
import com.galmerio.netadmin.device.model.PollingProperty;
import com.galmerio.netadmin.device.model.PollingPropertyKey;
import com.galmerio.netadmin.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of a PollingRecord.
 *
 *
 */
public class PollingRecord {

	private static final Log LOG = LogFactory.getLog(PollingRecord.class);
    /**
     * getDataVO returns this same object, so changes made through the setters show up there with
     * no copy step.
     */
    private PollingData  			pdv               =  null; 
    private boolean      			intervalHasBeenSet = false;
    private boolean      			cronHasBeenSet = false;
    /**
     * Each row is a List holding an Integer id followed by a parameter object. Rows read from
     * storage hold a Hashtable or null as the second element.
     */
    private List          		   	ppvTable           =  null; 
    private boolean     	   		propertyHasBeenSet = false;
    
    
    public PollingRecord(String name, String pollingid) {
        pdv = new PollingData();
        
        pdv.setName(name);
        pdv.setId(pollingid);
        
        ppvTable = new ArrayList();
    }
    
    public PollingRecord(String name) {
        pdv = new PollingData();
        
        pdv.setName(name);
        
        ppvTable = new ArrayList();
    }
    
    public PollingRecord(PollingData pdv, Collection<PollingProperty> ppvArray) {
        // With either argument null the constructor returns at once, leaving pdv and ppvTable
        // null.
        if (pdv == null || ppvArray == null) {
            return;
        }
        
        this.pdv = pdv;
        
        ppvTable = new ArrayList();
        
        PollingProperty ppv = null;
        List propertyRow = null;
        int   k;
        Hashtable v;
        ObjectInputStream objIn;
        Iterator i      = ppvArray.iterator();
        String pollingid = pdv.getId();
        String idparam  = null;

        while (i.hasNext()) {
            
        	ppv = (PollingProperty) i.next();
            
            k = 0;
            idparam = null;
            propertyRow = null;
            
            // Properties belonging to other polling ids are skipped, so the collection may mix
            // several definitions. The id taken from pdv must be non-null, since equals is called
            // on it.
            if (!pollingid.equals(ppv.getPollingPropertyKey().getPollingId())){
                continue;
            }
            k = ppv.getPollingPropertyKey().getPropertyId();
            // A property id of 0 never enters the table.
            if (k == 0){
                continue;
            }
            
            idparam = ppv.getIdParam();
            v = null;

            // A null idparam gives a row with a null parameter table. A decode or deserialization
            // failure is logged and also gives null, so the row is kept in either case.
            if (idparam != null) {
                try {
                    ByteArrayInputStream inStream = new ByteArrayInputStream(Base64.decode(idparam));
                    objIn = new ObjectInputStream(inStream);
                    v = (Hashtable) objIn.readObject();
                    objIn.close();
                } catch (Exception e) {
                    LOG.error("Error deserializing idparam in PollingRecord(): " + pollingid
                             + ", id = " + k, e);
                    v = null;
                }
            }
            
            propertyRow = new ArrayList();
            propertyRow.add(new Integer(k));
            propertyRow.add(v);
            
            ppvTable.add(propertyRow);
        }
    }

    public String getPollingId() {
        return pdv.getId();
    }
    
    public void setPollingId(String pollingid) {
        pdv.setId(pollingid);
    }
    
    public void setPollingDesc(String desc) {
        pdv.setDesc(desc);
    }
    
    public String getPollingDesc() {
        return pdv.getDesc();
    }

    public void enable(boolean b) {
        if (b) {
            pdv.setEnable("true");
        } else {
            pdv.setEnable("false");
        }
    }

    public boolean isEnable() {
        // Only the text "true", in any case, counts as enabled; a null value reads as false.
        return Boolean.valueOf(pdv.getEnable()).booleanValue();
    }

    public void setInterval(int duration, String unit) {
        // Like ItemSchedule.setInterval: the start is now and the end is cleared.
        pdv.setStartTime(new Timestamp(System.currentTimeMillis()));
        pdv.setEndTime(null);
        pdv.setCycleDuration(duration);
        pdv.setCycleUnit(unit);
        intervalHasBeenSet = true;
    }

    public boolean intervalHasBeenSet() {
        return intervalHasBeenSet;
    }

    public void setStartTime(Timestamp startTime) {
        pdv.setStartTime(startTime);
        intervalHasBeenSet = true;
    }
    
    public Timestamp getStartTime() {
        // Returns a copy, so changing the returned Timestamp does not change the stored one. The
        // same holds for getEndTime.
        if (pdv.getStartTime() == null) {
            return null;
        }
        return new Timestamp(pdv.getStartTime().getTime());
    }
    
    public void setEndTime(Timestamp endTime) {
        pdv.setEndTime(endTime);
        intervalHasBeenSet = true;
    }
    
    public Timestamp getEndTime() {
        if (pdv.getEndTime() == null) {
            return null;
        }
        return new Timestamp(pdv.getEndTime().getTime());
    }
    
    public void setCycleDuration(int duration) {
        pdv.setCycleDuration (duration);
        intervalHasBeenSet = true;
    }
    
    public int getCycleDuration() {
        return pdv.getCycleDuration();
    }
    
    public void setCycleUnit(String unit) {
        pdv.setCycleUnit(unit);
        intervalHasBeenSet = true;
    }
    
    public String getCycleUnit() {
        return pdv.getCycleUnit();
    }
    
    public void setCronExpression(String cron) {
        pdv.setCronExpression(cron);
        cronHasBeenSet = true;
    }
    
    public String getCronExpression() {
        return pdv.getCronExpression();
    }
    
    public boolean cronHasBeenSet() {
        return cronHasBeenSet;
    }
    
    public boolean propertyHasBeenSet() {
        return propertyHasBeenSet;
    }
    
    /**
     * The parameter is stored as given. getPropertiesVO later casts it to Hashtable, so only a
     * Hashtable or null can be converted there.
     */
    public void addProperty(int id, Object idparam) {
        List propertyRow = new ArrayList();
        propertyRow.add(new Integer(id));
        propertyRow.add(idparam);
        ppvTable.add(propertyRow);
        propertyHasBeenSet = true;
    }
    
    /**
     * Replaces every row with the elements of properties. Each element must be an [Integer,
     * parameter] list for getPropertiesIDs and getPropertiesVO to read it.
     */
    public void setProperties(List properties) {
        ppvTable.clear();
        ppvTable.addAll(properties);
        propertyHasBeenSet = true;
    }

    public void deleteProperty(int id) {
        // rows are [id, idparam] lists; drop the rows with this id
        for (Iterator i = ppvTable.iterator(); i.hasNext();) {
            List propRow = (List) i.next();
            // Integer.equals compares by value, so every row with this id is removed, not just the
            // first. The flag is set even when nothing matched.
            if (Integer.valueOf(id).equals(propRow.get(0))) {
                i.remove();
            }
        }
        propertyHasBeenSet = true;
    }

    public List getProperties() {
        // Returns the internal list itself, so changes a caller makes to it alter this record.
        return ppvTable;
    }

    public Integer[] getPropertiesIDs() {
        // The array follows table order and can hold the same id twice, because addProperty does
        // not check for existing ids.
        Integer[] array = new Integer[ppvTable.size()];

        List propRow;
        for (int i = 0; i < ppvTable.size(); ++i) {
            propRow = (List) ppvTable.get(i);
            array[i] = (Integer) propRow.get(0);
        }
        return array;
    }

    public ArrayList<PollingProperty> getPropertiesVO() {
        if (ppvTable == null) {
            return null;
        }
        // An empty table gives null rather than an empty list, just as a table never created does.
        if (ppvTable.isEmpty()) {
            return null;
        }
        
        Iterator i;
        int k;
        String pollingid = pdv.getId();
        Hashtable v;
        ObjectOutputStream objOut;
        PollingProperty ppv;
        PollingPropertyKey key; 
        ArrayList<PollingProperty> ppvArray = new ArrayList();
        for (i = ppvTable.iterator(); i.hasNext();) {
            List property = (List) i.next();
            k = ((Integer) property.get(0)).intValue();
            v = (Hashtable) property.get(1);
            
            ppv = new PollingProperty();
            key = new PollingPropertyKey();
            
            key.setPollingId(pollingid);
            key.setPropertyId(k);
            ppv.setPollingPropertyKey(key);
            
            if (v == null) {
                ppv.setIdParam(null);
            } else {
                // The Hashtable is written with Java serialization and the bytes are
                // Base64-encoded, the reverse of the loading constructor. On an IOException the
                // failure is logged and idparam is stored as null, so the property row is still
                // returned.
                try {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    objOut = new ObjectOutputStream(outStream);
                    objOut.writeObject(v);
                    objOut.close();
                    ppv.setIdParam(Base64.encodeBytes(outStream.toByteArray()));
                } catch (IOException ioe) {
                    LOG.error("Error serializing idparam in getPropertiesVO(): " + pollingid
                             + ", id = " + k, ioe);
                    ppv.setIdParam(null);
                }
            }
            
            ppvArray.add(ppv);
        }
        return ppvArray;
    }
    
    public PollingData getDataVO() {
        return pdv;
    }
}
