/*
 * Checks ExpiryCache's per-entry lifetimes, its eviction of the least recently read entry beyond
 * capacity, and that all instances share one clock thread.
 */
package com.galmerio.netadmin.device.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExpiryCacheTest {

    @Test
    public void entriesExpireAfterTheirTimeAndTheEldestGoesPastCapacity() throws Exception {
        // Capacity 2; "a", put without a time, takes the 500 ms default and is gone after 2200 ms,
        // past 500 ms plus one tick.
        ExpiryCache<String, String> cache = new ExpiryCache<String, String>(2, 500);
        cache.put("a", "1");
        cache.put("b", "2", 60000);
        assertEquals("1", cache.get("a"));
        // the clock ticks once a second, so an entry lives its time plus up to one tick
        Thread.sleep(2200);
        assertNull(cache.get("a"));
        assertEquals("2", cache.get("b"));

        cache.put("c", "3", 60000);
        // Reading b leaves c as the eldest, so putting d evicts c.
        cache.get("b");
        cache.put("d", "4", 60000);
        assertNull(cache.get("c"));
        assertEquals("2", cache.get("b"));
    }

    @Test
    public void manyCachesShareOneClockThread() {
        for (int i = 0; i < 20; i++) {
            new ExpiryCache<String, String>();
        }
        int clocks = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Counts threads of the nested TimeCache class; twenty caches must still yield one.
            if (thread.getClass().getName().equals(ExpiryCache.class.getName() + "$TimeCache")) {
                clocks++;
            }
        }
        assertEquals(1, clocks);
    }
}
