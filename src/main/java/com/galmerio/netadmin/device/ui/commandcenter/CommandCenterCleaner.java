/*
 * Background sweeper that, about once a minute, unregisters and terminates each server whose last
 * accepted connection is older than thirty minutes, working on the map the factory shares with it.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import java.util.Map;

class CommandCenterCleaner extends Thread {

	/**
	 * 30 * 60 * 1000 = 1,800,000 ms without an accept before a server is reclaimed.
	 */
	private static final long SESSION_TIME_OUT = 1000 * 60 * 30; // millisecond

	Map<String, Thread> mapServer = null;

	public CommandCenterCleaner(Map<String, Thread> mapServer) {
		super("CommandCenterServerCleaner");
		this.mapServer = mapServer;
	}

	@Override
	public void run() {
		while (true) {
			for (String key : mapServer.keySet()) {
				try {
					CommandCenterServer thread = (CommandCenterServer) mapServer.get(key);
					if (System.currentTimeMillis() - thread.getLastAcceptTime() > SESSION_TIME_OUT) {
						mapServer.remove(key);
						thread.terminate();
					}
				} catch (Exception e1) {
				}
			}
			try {
				Thread.sleep(1000 * 60);
			} catch (InterruptedException e2) {
			}
		}
	}
}
