/*
 * Holds a scheduler's settings as plain fields (an id, a name, a thread count and a thread
 * priority), with no checks in any setter.
 */
package com.galmerio.netadmin.framework.scheduler;

public class SchedulerConfiguration {

	private int id;
	private String name;
	private int threadCount;
	private int threadPriority;
	
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setThreadCount(int tc) {
		this.threadCount = tc;
	}

	public int getThreadPriority() {
		return threadPriority;
	}

	public void setThreadPriority(int tp) {
		this.threadPriority = tp;
	}

}
