/*
 * Size-bounded, access-ordered map whose entries also carry a deadline held in a parallel map.
 * Expiry is checked only in get. Inserting past capacity evicts the least recently accessed entry
 * from both maps. Time comes from one daemon clock thread shared by all instances.
 */
package com.galmerio.netadmin.device.service.cache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExpiryCache<K,V> extends LinkedHashMap<K,V> {

	private static final int DEFAULT_CAPACITY = 100;
	private static final float LOAD_FACTOR = 0.75f;
	private static final long DEFAULT_EXPIRY = 30000;   // 30 sec

	private long expiryTime;
	private Map<Object,Long> expiryMap;
	private int capacity;
	private TimeCache timeCache;
	private static TimeCache sharedClock;

	public ExpiryCache() {
		this(DEFAULT_CAPACITY);
	}

	public ExpiryCache(int capacity) {
		this(capacity,DEFAULT_EXPIRY);
	}

	public ExpiryCache(int capacity, long expiryTime) {
		// Sized so capacity entries fit under the load factor: 100 gives ceil(100/0.75)+1 = 135.
		// The true argument selects access order, making the eldest entry the least recently used.
		super((int)Math.ceil(capacity/LOAD_FACTOR) + 1, LOAD_FACTOR, true);
		this.capacity = capacity;
		this.expiryMap = Collections.synchronizedMap(new LinkedHashMap<Object,Long>((int)Math.ceil(capacity/LOAD_FACTOR) + 1, LOAD_FACTOR, true));
		this.expiryTime = expiryTime;
		this.timeCache = sharedClock();
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry eldest) {
		if (size() > capacity) {
			expiryMap.remove(eldest.getKey());
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public V put(K key, V value) {
		return put(key, value, this.expiryTime);
	}

	public V put(K key, V value, long expires) {
		// With the clock at 10,000 and expires 30,000 the deadline is 40,000. get still returns
		// the value at 40,000 and drops it from 40,001 on. The clock trails real time by about its
		// one-second tick.
		long time = timeCache.currentTime + expires;
		expiryMap.put(key, time);
		return super.put(key, value);
	}

	@Override
	public V get(Object key) {
		Long expired = expiryMap.get(key);
		if ((expired != null) && (timeCache.currentTime > expired)) {
			// remove from cache if the time is expired
			super.remove(key);
			expiryMap.remove(key);
			return null;
		}
		else {
			return super.get(key);
		}
	}

	@Override
	public void clear() {
		expiryMap.clear();
		super.clear();
	}

	protected int capacity() {
		return capacity;
	}


	private static synchronized TimeCache sharedClock() {
		if (sharedClock == null) {
			sharedClock = new TimeCache();
			sharedClock.start();
		}
		return sharedClock;
	}

	private static class TimeCache extends Thread {
		private long sleepTime;
		public volatile long currentTime;

		public TimeCache() {
			this(1000);
		}

		public TimeCache(long sleepTime) {
			this.currentTime = System.currentTimeMillis();
			this.sleepTime = sleepTime;
			this.setDaemon(true);
		}

		/**
		 * An interrupt ends this loop by rethrowing as RuntimeException.
		 */
		public void run() {
			while ( true ) {
				currentTime = System.currentTimeMillis();
				try {
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException exc) {
					throw new RuntimeException(exc);
				}
			}
		}
	}
}
