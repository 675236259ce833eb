package com.galmerio.netadmin.mw.adaptor;

import com.galmerio.netadmin.util.CreateParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class provides the ability to instantiate adaptor instances as read from
 * the configuration file.
 * This class is also a singleton.
 */
public class AdaptorFactory
{
	/// The only instance of this class.
	private final static AdaptorFactory instance = new AdaptorFactory();
	/** Provides logging capabilties to this class. */
    protected final Log		logger 			= LogFactory.getLog( getClass() );

	/**
	 * Maps each adaptor name to the attribute Hashtable read from its configuration element.
	 */
	private Hashtable		adaptorTable = null;
	/**
	 * Maps an adaptor name to its pool. Only adaptors whose allow-close is not true have an entry.
	 */
	private Hashtable		adaptorInstances = null;
	/**
	 * Pools retired by unregisterAdaptor, as name to list of pools. Created on first use and
	 * emptied by closeAdaptors.
	 */
	private Hashtable		oldAdaptorPools = null;

	/**
	 * Private constructor loads the configuration data.
	 */
	private AdaptorFactory()
	{
		adaptorTable = new Hashtable();
		adaptorInstances = new Hashtable();
   		AdaptorHandler 	adaptorHandler  = new AdaptorHandler();
		CreateParser	adaptorParser	= new CreateParser( adaptorHandler );
        // If the resource is absent, nothing is registered and getAdaptor returns null for every
        // name.
        InputStream adaptorInStream = getClass().getResourceAsStream("/conf/adaptor.xml");

        if ( adaptorInStream != null )
        {
            // The handler calls registerAdaptor during parsing, so both tables must already exist
            // at this point.
            adaptorParser.parse(adaptorInStream);
        }
	}


	/**
	 * Gets the only instance of this class.
	 * @return	the only instance.
	 */
	public static AdaptorFactory getInstance()
	{
		return instance;
	}

	/**
	 * Initialize the adaptor if it is non-closeable.
	 * @param adaptorName	the name of the adaptor.
	 */
	private void initAdaptor(String adaptorName)
	{
		Hashtable adaptorAttr = (Hashtable)adaptorTable.get(adaptorName);
		if(adaptorAttr == null) return;
		String adaptorClassName = (String)adaptorAttr.get("class");
		if(adaptorClassName == null) return;

		// Boolean.valueOf gives false for a missing value or any text other than "true" in any
		// case, so adaptors are pooled unless allow-close is explicitly true.
		boolean allowClose = (Boolean.valueOf( (String)adaptorAttr.get("allow-close"))).booleanValue();
		if(!allowClose)
		{
			int pSize = 0;
			try
			{
				// A missing or non-numeric pool-size throws here and falls back to one instance.
				// Zero or a negative size is raised to one below.
				pSize = Integer.valueOf( (String)adaptorAttr.get("pool-size"));
			}
			catch(Exception e)
			{
				pSize = 1;
			}

			if(pSize <= 0) pSize = 1;
			RoundRobinAdaptorPool pool = new RoundRobinAdaptorPool(adaptorClassName,pSize);
			adaptorInstances.put(adaptorName,pool);
		}
	}

	/**
	 * Instantiates the given adaptor. If the adaptor is pooled, the next
	 * pooled instance is returned.
	 * @param adaptorName	the name of the adaptor configuration.
	 * @return	the instantiated class, null otherwise.
	 */
	public Adaptor getAdaptor(String adaptorName)
	{
		// Pooled names are served first. A closeable adaptor gets a new instance on every call. A
		// non-closeable name with no pool, for example after closeAdaptors, yields null.
		if(adaptorTable == null) return null;

		RoundRobinAdaptorPool adaptorPool = (RoundRobinAdaptorPool)adaptorInstances.get(adaptorName);
		if(adaptorPool != null) return adaptorPool.getNextAdaptor();

		Hashtable adaptorAttr = (Hashtable)adaptorTable.get(adaptorName);
		if(adaptorAttr == null) return null;
		String adaptorClassName = (String)adaptorAttr.get("class");
		Adaptor	adaptorInstance = null;

		if(adaptorClassName != null)
		{
			boolean allowClose = (Boolean.valueOf( (String)adaptorAttr.get("allow-close"))).booleanValue();
			if(allowClose)
			{
				try
				{
					Class adaptorDefinition = Class.forName(adaptorClassName);
					// The class needs a public no-argument constructor. Failures are logged only
					// at debug level, and the method returns null.
					adaptorInstance =  (Adaptor)adaptorDefinition.newInstance();
				}
				catch (Exception e)
				{
					logger.debug("Error creating adaptor instance: " + adaptorClassName, e );
				}
			}

		}
		return adaptorInstance;
	}

	/**
	 * Gets a target object based on the adaptor configuration and the target information.
	 * @param adaptorName	the name of the adaptor configuration.
	 * @param targetInfo	the 'address' is required to create the adaptor instance. 
	 * @return	the instance of the adaptors target, null otherwise.
	 * @throws	UnknownHostException if there is a problem with the IP address.
	 */
	public Target getTarget(String adaptorName, Hashtable targetInfo)
		throws UnknownHostException
	{
		Target adaptorTarget = null;
		Hashtable adaptorAttr = (Hashtable)adaptorTable.get(adaptorName);
		if(adaptorAttr == null) return null;

		// target-class must have a public constructor taking a single Hashtable, as
		// Target(Hashtable) does.
		String targetClassName = (String)adaptorAttr.get("target-class");
		if(targetClassName != null)
		{
			try
			{
				Class targetDefinition = Class.forName(targetClassName);
				Class[] classArgs = {Hashtable.class};
				Object[] objectArgs = {targetInfo};
				Constructor targetConstructor = targetDefinition.getConstructor(classArgs);
				adaptorTarget = (Target)targetConstructor.newInstance(objectArgs);
			}
			catch (InvocationTargetException ite)
			{
				// An UnknownHostException from the target constructor is unwrapped and passed to
				// the caller. Any other constructor failure is logged and gives null.
				Exception e = (Exception)ite.getTargetException();
				if(e instanceof UnknownHostException)
					throw (UnknownHostException)e;
				else
				{
					logger.error("Error instantiating target class: " + targetClassName, ite);
					adaptorTarget = null;
				}
			}
			catch (Exception e)
			{
				logger.error("Error instantiating target class: " + targetClassName, e );
				adaptorTarget = null;
			}
		}
		return adaptorTarget;
	}

	/**
	 * Currently performs no action.
	 * @param adaptor	the adaptor instance.
	 */
	public synchronized void freeAdaptor(Adaptor adaptor)
	{
	}

	/**
	 * Closes every active pool and every pool retired by unregisterAdaptor, leaving both tables
	 * empty.
	 */
	public synchronized void closeAdaptors()
	{
		String key;
		Enumeration e = adaptorInstances.keys();
		while(e.hasMoreElements())
		{
			key = (String)e.nextElement();
			RoundRobinAdaptorPool pool = (RoundRobinAdaptorPool)adaptorInstances.remove(key);
			if(pool == null) continue;
			pool.close();
			key = null;
		}
		adaptorInstances.clear();

		if(oldAdaptorPools != null)
		{
			List poolList = null;
			e = oldAdaptorPools.keys();
			while(e.hasMoreElements())
			{
				key = (String)e.nextElement();
				poolList = (List)oldAdaptorPools.remove(key);
				if(poolList == null) continue;
				// The count is taken before the loop because each remove(0) shrinks the list.
				int listCount = poolList.size();
				for(int x = 0; x < listCount; x++)
				{
					RoundRobinAdaptorPool pool = (RoundRobinAdaptorPool)poolList.remove(0);
					if(pool != null) pool.close();
				}
			}
		}
	}

	/**
	 * This is the callback method used to populate configuration information on start up.
	 * This method will not destroy any already instantiated adaptor types found within the
	 * configuration file.
	 * @param adaptorName	the name of the adaptor.
	 * @param adaptorAttr	the adaptor's attributes.
	 * @return true if the adaptor was registered, false otherwise.
	 */
	public boolean registerAdaptor(String adaptorName, Hashtable adaptorAttr)
	{
			if(adaptorTable == null ||
				adaptorName == null ||
				adaptorAttr == null)
				return false;
			// An existing name is rejected, so a later entry never replaces the first one or its
			// pool.
			if(adaptorTable.containsKey(adaptorName)) return false;
			adaptorTable.put(adaptorName,adaptorAttr);
			// Builds the pool immediately for non-closeable adaptors, so their instances are
			// created while the configuration is parsed.
			initAdaptor(adaptorName);
			return true;
	}

	/**
	 * Remove the named adaptor from the collection based on the name.
	 * Any pool of non-closeable instances is kept until closeAdaptors is called.
	 * @param adaptorName	the name of the adaptor.
	 * @return true if the adaptor was removed, false otherwise.
	 */
	public synchronized boolean unregisterAdaptor(String adaptorName)
	{
		if(adaptorTable == null || adaptorName == null) return false;
		if(adaptorTable.remove(adaptorName) == null) return false;

		if(adaptorInstances != null)
		{
			// Removes the RoundRobinAdaptorPool from the adaptorInstances table
			RoundRobinAdaptorPool pool = (RoundRobinAdaptorPool)adaptorInstances.remove(adaptorName);

			// If a pool exists it is added to the oldAdaptorPools table
			if(pool != null)
			{
				// Create table if it is null
				if(oldAdaptorPools == null)
					oldAdaptorPools = new Hashtable();

				// Get the poolList for the adaptor
				List poolList = null;
				// A name can be unregistered and registered again several times, so each name
				// keeps a list of retired pools.
				poolList = (List)oldAdaptorPools.get(adaptorName);

				// If there isn't a pool list then create one
				if(poolList == null)
					poolList = Collections.synchronizedList(new ArrayList());

				// Add the pool to the list
				poolList.add(pool);

				// Add the list to the table
				oldAdaptorPools.put(adaptorName, poolList);
			}
		}
		return true;
	}

	/**
	 * Every element nested inside an adaptor element registers one adaptor, named by its local
	 * name, with its attributes as the attribute table.
	 */
	public class AdaptorHandler extends DefaultHandler
	{
		/// This flag is used to indicate the node element contains data of interest.
		private	boolean	    readAdaptor   = false;

		/**
		 * This is the event method called from the SAX Parser when the beginning
		 * of element is encountered.
		 * Per SAX2 uri and localname are blank string if namespace processing is not being performed.
		 * @param uri the Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
		 *                processing is not being performed.
		 * @param localName the local name (without prefix), or the empty string if Namespace processing is not being performed.
		 * @param qName the qualified name (with prefix), or the empty string if qualified names are not available.
		 * @param attr the attributes attached to the element, if any.
		 * @exception SAXException if there is a parsing exception.
		 */
		public void startElement( String uri, String localName, String qName, Attributes attr )
			throws SAXException
		{
			if ( "adaptor".equals(localName))
				readAdaptor = true;
			else if(readAdaptor)
			{
				int attrcnt = attr.getLength();
				Hashtable adaptorAttr = new Hashtable(attrcnt);

				String attrname = null;
				String attrvalue = null;
				for(int i = 0; i < attrcnt; i++)
				{
					// Keys are the qualified attribute names, such as class, allow-close,
					// pool-size and target-class.
					attrname = attr.getQName(i);
					attrvalue = attr.getValue(i);
					if( (attrname != null) && (attrvalue != null))
						adaptorAttr.put(attrname,attrvalue);
				}
				attrname = null;
				attrvalue = null;
				// The return value is ignored, so a duplicate name in the file is silently skipped
				// and the first entry wins.
				registerAdaptor(localName, adaptorAttr);
				adaptorAttr = null;
			}
		}

		/**
		 * This is the event method called from the SAX Parser when the end
		 * of element is encountered.
		 * @param uri the Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
		 *                processing is not being performed.
		 * @param localName the local name (without prefix), or the empty string if Namespace processing is not being performed.
		 * @param qName the qualified name (with prefix), or the empty string if qualified names are not available.
		 * @exception SAXException if there is a parsing exception.
		 */
		public void endElement( String uri, String localName, String qName )
			throws SAXException
		{
			if ( "adaptor".equals(localName))
				readAdaptor = false;
		}
	}

	/**
	 * Fixed set of non-closeable instances handed out in turn. For example, with size 3,
	 * successive calls get slots 0, 1, 2, 0, 1 and so on.
	 */
	private class RoundRobinAdaptorPool
	{
		private Adaptor[]	adaptorArray;
		private String		name;
		private int			maxindex;
		private int			curindex;

		public RoundRobinAdaptorPool(String adaptorClassName, int poolSize)
		{
			// With no class name or a non-positive size, the array stays null and getNextAdaptor
			// returns null.
			if(adaptorClassName == null || poolSize <= 0) return;
			adaptorArray = new Adaptor[poolSize];
			maxindex = poolSize;
			curindex = 0;
			name = adaptorClassName;

			try
			{
				Class adaptorDefinition = Class.forName(adaptorClassName);
				for(int i = 0; i < poolSize; i++)
				{
					adaptorArray[i] =  (Adaptor)adaptorDefinition.newInstance();
					// Marks each instance non-closeable, so a caller's close() keeps it valid for
					// the next caller.
					adaptorArray[i].setAllowClose(false);
				}
			}
			catch(Exception e)
			{
				// If instantiation fails part way, the remaining slots stay null and
				// getNextAdaptor returns null when it reaches them.
				logger.error( "Error instantiating adaptor class: " + adaptorClassName, e );
			}
		}

		public synchronized Adaptor getNextAdaptor()
		{
			if(adaptorArray == null) return null;

			// Wraps back to the first slot once every slot has been handed out.
			if(curindex >= maxindex)
				curindex = 0;

			return adaptorArray[curindex++];
		}

		public synchronized void close()
		{
			if(adaptorArray == null) return;
			// Entries stay null when instantiation failed
			for(int i = 0; i < adaptorArray.length; i++)
				if(adaptorArray[i] != null)
					adaptorArray[i].close();
		}
	}
}
