/*
 * Keeps one process-wide Hibernate configuration and rebuilds its session factory whenever new
 * mapping resources arrive. addMapping adds only resources it has not seen before, builds a new
 * factory, and parks the replaced one in oldSessionFactories rather than closing it. A cleanup
 * thread closes the parked factories once about two minutes pass with no further rebuild. The
 * static helpers all go through the lazily created singleton, and getSessionFactory returns null
 * until an addMapping call has built a factory.
 */
package com.galmerio.netadmin.framework.ds.factories;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateSessionFactory {
	private static final Log LOG = LogFactory.getLog(HibernateSessionFactory.class);
    private static HibernateSessionFactory instance = null;

	private Configuration config;
	
	/**
	 * Names of resources already added to config. A name that repeats in a later call is skipped
	 * and does not trigger a rebuild.
	 */
	private Vector<String> submittedResources;
	
	private boolean buildPending = false;
	
	private SessionFactory latestSessionFactory;
	private Vector<SessionFactory> oldSessionFactories;
	
	private CleanupHibernateSessionFactoryThread cleanupThread;
		
	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public static synchronized HibernateSessionFactory getInstance() {
		if (instance == null) {
			instance = new HibernateSessionFactory();
		}
		return instance;
	}
	
	public static SessionFactory getSessionFactory() {
		return getInstance().getLatestSessionFactory();
	}
	
	public static void addCfg(String[] resources, ClassLoader classLoader) {
		getInstance().addMapping(resources, classLoader);
	}
	
	public static Session openSession() {
		return getSessionFactory().openSession();
	}
	
	private HibernateSessionFactory() {
		init();
	}
	
	/**
	 * If configure() throws, the error is only logged and config stays null. A later addMapping
	 * with a new resource then ends in a logged exception.
	 */
	private void init() {
		try {
			submittedResources = new Vector<String>();
			oldSessionFactories = new Vector<SessionFactory>();
			config = new Configuration().configure();
			LOG.info("HibernateSessionFactory loaded default config...");
		}catch (Exception ex) {
			LOG.error("Exception caught in init.", ex);
		}
	}
	
	/**
	 * Synchronized on the singleton, the same lock the cleanup thread takes, so a rebuild and a
	 * cleanup pass never overlap. Example: calls with {a,b} and then {b,c} add a, b and c once
	 * each and build two factories, while a further call with {a} builds none.
	 */
	public synchronized void addMapping(String[] resources, ClassLoader classLoader) {
		try {
			LOG.info("HibernateSessionFactory receive new resource for cfg...");
			for (String resource : resources) {
				if (!submittedResources.contains(resource)) {
					config.addResource(resource, classLoader);
					submittedResources.addElement(resource);
					buildPending = true;
				}
			}
			if (!buildPending)
				return;
			// The replaced factory is held here so it can be queued for the cleanup thread instead
			// of being closed at once.
			SessionFactory temp = latestSessionFactory;
			latestSessionFactory = config.buildSessionFactory();
			buildPending = false;
			LOG.info("HibernateSessionFactory created a new session factory...");
			if (temp != null) {
				oldSessionFactories.addElement(temp);
				LOG.info("HibernateSessionFactory recycled an old session factory...");
			}
			// a finished cleanup thread cannot be restarted, so start a fresh one
			if (cleanupThread == null || !cleanupThread.isAlive()) {
				cleanupThread = new CleanupHibernateSessionFactoryThread();
				cleanupThread.start();
				LOG.info("CleanupHibernateSessionFactoryThread started...");
			}else {
				// Setting the count back to zero makes the two-minute wait start again from this
				// rebuild.
				cleanupThread.resetTimer();
				LOG.info("CleanupHibernateSessionFactoryThread reset timer...");
			}
		}catch (Exception ex) {
			LOG.error("Exception caught in addMapping.", ex);
		}
	}
		
	
	public SessionFactory getLatestSessionFactory() {
		return this.latestSessionFactory;
	}
	
	/**
	 * Waits until no new mapping arrived for about two minutes, then closes
	 * the replaced session factories.
	 */
	class CleanupHibernateSessionFactoryThread extends Thread {
		/**
		 * Counts 10-second sleeps. Cleanup runs when the count reaches 12, so at least 120 seconds
		 * after the latest reset.
		 */
		private int timer = 0;
		public void resetTimer() {
			synchronized (HibernateSessionFactory.this) {
				timer = 0;
			}
		}
		public void run() {
			while (true) {
				try {
					Thread.sleep(10000);
					LOG.info("CleanupHibernateSessionFactoryThread sleeped 10 seconds...");
				}catch (Exception ex) {
					// ignored
				}
				synchronized (HibernateSessionFactory.this) {
					// continue releases the lock before the next sleep, so each tick holds it only
					// briefly.
					if (++timer < 12)
						continue;
					LOG.info("CleanupHibernateSessionFactoryThread start to clean up old session factories...");
					for (int i = 0; i < oldSessionFactories.size(); i++) {
						try {
							SessionFactory temp = oldSessionFactories.elementAt(i);
							temp.close();
							oldSessionFactories.remove(i);
							LOG.info("CleanupHibernateSessionFactoryThread cleaned up 1 old session factory...");
							// After a close and remove, this keeps the index on the element that
							// shifted into slot i. A factory whose close fails stays in the list,
							// and the loop moves past it.
							i--;
						}catch (Exception ex) {
							LOG.error("CleanupHibernateSessionFactoryThread failed to recycle the old session factory ...", ex);
						}
					}
					// Clearing the reference makes the next addMapping start a fresh thread, since
					// this one ends after a single cleanup pass.
					cleanupThread = null;
					return;
				}
			}
		}
	}
}
