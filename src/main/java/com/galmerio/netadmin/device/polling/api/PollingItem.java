/*
 * Represents one polling assignment, keyed by a moid and a pollingid, with any number of
 * index-keyed ItemSchedule entries, and converts it to and from PollingEntry rows. Each
 * PollingEntry holds one schedule index. The PollingEntry constructor and
 * setSchedule(PollingEntry) read one row into the map. toVOArray goes the other way, flattening
 * the item into one row per index, with index 0 also carrying the item-level fields. The
 * HasBeenSet flags record which fields were assigned, so toVOArray copies only those into the
 * rows.
 */
package com.galmerio.netadmin.device.polling.api;

import com.galmerio.netadmin.device.model.PollingEntry;
import com.galmerio.netadmin.device.model.PollingEntryKey;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of a Polling Item.
 * 
 */
public class PollingItem {

    private String 						moid         			    = null;
    private String 						pollingid    				= null;
    private Timestamp 					lastPolling 				= null;
    private boolean 					lastPollingHasBeenSet 		= false;
    private boolean 					enable 						= true;
    private boolean 					enableHasBeenSet 			= false;
    /**
     * Maps an Integer schedule index to an ItemSchedule. It is created on the first add or set,
     * and scheduleMaxIndex is reset to -1 at that moment.
     */
    private HashMap 					scheduleMap 				= null;
    /**
     * Highest index stored so far. addSchedule uses it to pick the next index, and getSchedule and
     * removeSchedule reject indexes above it. Removing an entry does not lower it.
     */
    private int     					scheduleMaxIndex 			= 0;
    private boolean 					scheduleHasBeenSet 			= false;
    private boolean 					useDefaultSchedule 			= true;
    private boolean 					useDefaultScheduleHasBeenSet 	= false;

    
    /**
     * If pollingRec is null, pollingid stays null and toVOArray will return null for this item.
     */
    public PollingItem(String moid, PollingRecord pollingRec) {
        this.moid = moid;
        if (pollingRec != null) {
            pollingid = pollingRec.getPollingId();
        }
    }

    public PollingItem(String moid, String pollingid) {
        this.moid = moid;
        this.pollingid = pollingid;
    }

    /**
     * Copies the key, last polling time, enable flag and default-schedule flag from a stored row,
     * then stores that row's schedule at the row's own index. With a null row every field keeps
     * its default.
     */
    public PollingItem(PollingEntry pev) {
        if (pev == null) {
            return;
        }
        
        moid = pev.getKey().getMoId();
        pollingid = pev.getKey().getPollingId();
        
        if (pev.getLastPolling() == null) {
            // Calling the setter even for null marks lastPolling as set, so toVOArray writes the
            // null back rather than omitting it.
            setLastPolling(null);    
        } else {
            setLastPolling(new Timestamp(pev.getLastPolling().getTime()));
        }
        
        // Boolean.valueOf gives true only for the text "true" in any case; null or any other text
        // gives false.
        enable(Boolean.valueOf(pev.getEnable()).booleanValue());        
        
        setUseDefaultSchedule(Boolean.valueOf(pev.getUseDefaultSchedule()).booleanValue());
        setSchedule(pev);
    }

    public String getMoId() {
        return moid;
    }

    public String getPollingId() {
        return pollingid;
    }

    public void setLastPolling(Timestamp lastPolling) {
        this.lastPolling = lastPolling;
        lastPollingHasBeenSet = true;
    }

    public Timestamp getLastPolling() {
        return lastPolling;
    }

    public void enable(boolean b) {
        enable = b;
        enableHasBeenSet = true;
    }

    public boolean isEnable() {
        return enable;
    }
    
    public void setUseDefaultSchedule(boolean b) {
        useDefaultSchedule = b;
        useDefaultScheduleHasBeenSet = true;
    }
    
    public boolean getUseDefaultSchedule() {
        return useDefaultSchedule;
    }
    
    /**
     * Appends after the highest index. With indexes 0 and 5 stored, the new schedule gets 6. On a
     * fresh item the counter starts at -1, so the first schedule gets 0.
     */
    public boolean addSchedule(ItemSchedule sked) {
        if (sked == null) {
            return false;
        }

        if (scheduleMap == null) {
            scheduleMap = new HashMap();
            scheduleMaxIndex = -1;
        }
        scheduleMaxIndex++;
        scheduleMap.put(new Integer(scheduleMaxIndex), sked);
        scheduleHasBeenSet = true;
        return true;
    }

    public boolean setSchedule(PollingEntry pev) {
        if (pev == null) {
            return false;
        }
        // The key check calls equals on moid and pollingid, so both must be non-null here. Rows
        // for another item are refused with false.
        if (!moid.equals(pev.getKey().getMoId())
                || !pollingid.equals(pev.getKey().getPollingId())) {
            return false;
        }

        Date now = new Date();

        Timestamp start, end;
        // A missing start time becomes the current time, while a missing end stays null and the
        // schedule has no end.
        if (pev.getStartTime() != null) {
            start = new Timestamp(pev.getStartTime().getTime());
        } else {
            start = new Timestamp(now.getTime());
        }

        if (pev.getEndTime() != null) {
            end = new Timestamp(pev.getEndTime().getTime());
        } else {
            end = null;
        }

        // The row's cycle duration is unboxed with intValue, so the row must carry a non-null
        // duration.
        ItemSchedule sked = new ItemSchedule(start, end,
                                                 pev.getCycleDuration().intValue(),
                                                 pev.getCycleUnit());
        // The cron expression is copied unconditionally, so the resulting schedule reports
        // cronHasBeenSet() as true even when the row has none.
        sked.setCronExpression(pev.getCronExpression());
        if (scheduleMap == null) {
            scheduleMap = new HashMap();
            scheduleMaxIndex = -1;
        }
        if (pev.getKey().getScheduleIndex() > scheduleMaxIndex) {
            scheduleMaxIndex = pev.getKey().getScheduleIndex();
        }
        // Replaces any schedule already stored at this index.
        scheduleMap.put(pev.getKey().getScheduleIndex(), sked);
        scheduleHasBeenSet = true;
        return true;
    }
    
    public boolean setSchedule(int index, ItemSchedule sked) {
        if (sked == null) {
            return false;
        }

        if (scheduleMap == null) {
            scheduleMap = new HashMap();
            scheduleMaxIndex = -1;
        }
        // Setting beyond the current maximum raises it. Setting index 3 on an item that holds only
        // index 0 makes the next addSchedule use 4.
        if (index > scheduleMaxIndex) {
            scheduleMaxIndex = index;
        }
        scheduleMap.put(new Integer(index), sked);
        scheduleHasBeenSet = true;
        return true;
    }

    /**
     * Counts stored entries, which can be fewer than scheduleMaxIndex + 1 when indexes have gaps
     * or were removed.
     */
    public int scheduleCount() {
        if (scheduleMap == null) {
            return 0;
        }
        return scheduleMap.size();
    }

    public ItemSchedule getSchedule(int index) {
        // Indexes above the maximum return null without a lookup. Other indexes that are absent
        // return null from the map.
        if ((scheduleMap == null) || (index > scheduleMaxIndex)) {
            return null;
        }
        return (ItemSchedule) scheduleMap.get(new Integer(index));
    }

    public ItemSchedule removeSchedule(int index) {
        if ((scheduleMap == null) || (index > scheduleMaxIndex)) {
            return null;
        }
        // The flag is set even when no schedule existed at that index.
        scheduleHasBeenSet = true;
        return (ItemSchedule) scheduleMap.remove(new Integer(index));
    }
    
    public void deleteAllSchedules() {
        if (scheduleMap == null) {
            return;
        }
        scheduleMap.clear();
        // The map object is kept, but the counter is reset so the next addSchedule starts again at
        // index 0.
        scheduleMaxIndex = -1;
        scheduleHasBeenSet = true;
    }

    /**
     * Returns null if either id is missing. Otherwise the list always starts with the index-0 row,
     * even when there are no schedules, followed by one row per other index in HashMap iteration
     * order.
     */
    public ArrayList<PollingEntry> toVOArray() {
        if ((moid == null) || (pollingid == null)) {
            return null;
        }
        ArrayList<PollingEntry> pevArray = new ArrayList<PollingEntry>();
        PollingEntry pev0 = new PollingEntry();
        
        PollingEntryKey key = new PollingEntryKey();
        key.setMoId(moid);
        key.setPollingId(pollingid);
        
        // Fields never set are left at PollingEntry's defaults instead of being written.
        if (lastPollingHasBeenSet) {
            pev0.setLastPolling(lastPolling);
        }
        if (enableHasBeenSet) {
            if (enable) {
                pev0.setEnable("true");
            } else {
                pev0.setEnable("false");
            }
        }
        if (useDefaultScheduleHasBeenSet) {
            if (useDefaultSchedule) {
                pev0.setUseDefaultSchedule("true");
            } else {
                pev0.setUseDefaultSchedule("false");
            }
        }
        
        ItemSchedule sked;
        if (!scheduleHasBeenSet || (scheduleMap == null) || scheduleMap.isEmpty()) {
            //fall through
        } else {
            // The schedule at index 0 is merged into the same row as the item-level fields instead
            // of getting a row of its own.
            sked = (ItemSchedule) scheduleMap.get(new Integer(0));
            if (sked != null) {
                pev0.setStartTime(sked.getStartTime());
                pev0.setEndTime(sked.getEndTime());
                pev0.setCycleDuration(new Integer(sked.getCycleDuration()));
                pev0.setCycleUnit(sked.getCycleUnit());
                pev0.setCronExpression(sked.getCronExpression());
            }
            
            for (Iterator i = scheduleMap.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry) i.next();
                int k = ((Integer) e.getKey()).intValue();
                // Index 0 was already written into pev0 above.
                if (k == 0) {
                    continue;
                }
                sked = (ItemSchedule) e.getValue();
                PollingEntry pev = new PollingEntry();
                PollingEntryKey skedKey = new PollingEntryKey();
                skedKey.setScheduleIndex(k);
                skedKey.setMoId(moid);
                skedKey.setPollingId(pollingid);
                pev.setKey(skedKey);
                
                pev.setStartTime(sked.getStartTime());
                pev.setEndTime(sked.getEndTime());
                pev.setCycleDuration(new Integer(sked.getCycleDuration()));
                pev.setCycleUnit(sked.getCycleUnit());
                pev.setCronExpression(sked.getCronExpression());
                pevArray.add(pev);
            }
        }
        
        key.setScheduleIndex(0);
        pev0.setKey(key);
        // pev0 is inserted at position 0, so it leads the list even though the other rows were
        // added before it.
        pevArray.add(0, pev0);
        
        return pevArray;
    }
}
