/*
 * Loads a table from element names to SNMP OIDs once, when the singleton is constructed, by
 * SAX-parsing snmp-oid.xml under the model-support directory. MibHandler writes into the enclosing
 * instance's table and reading flag while parsing, and getOid then answers lookups from that
 * table.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the SNMP OIDs from snmp-oid.xml and caches them by node name.
 */
public class Mib
{

	private static final Mib instance = new Mib();

	/**
	 * True only between the start and end of the snmp-oid element, so only elements nested inside
	 * it are recorded.
	 */
	private boolean readnodes = false;

	private Hashtable snmpnode;

	private Mib()
	{
		initialize();
	}

	public void initialize()
	{
		// Calling initialize again replaces the table and drops every earlier entry.
		snmpnode = new Hashtable();

		MibHandler mibHandler = new MibHandler();
		CreateParser parser = new CreateParser(mibHandler);
		String snmpOidFileName =
		    NetAdmin.getModelSupportDirectory() + File.separator + "def" + File.separator + "dev" + File.separator
		        + "snmp-oid.xml";

		InputStream in = null;
		try
		{
			in = new FileInputStream(snmpOidFileName);
		}
		catch (FileNotFoundException fnfe)
		{
			// file missing: no OIDs are loaded
			System.err.println("Cannot read SNMP OID file " + snmpOidFileName + ": " + fnfe.getMessage());
		}
		if (in != null)
			parser.parse(in);
	}

	public static Mib getInstance()
	{
		return instance;
	}

	/**
	 * Appends the index as a final arc: a node mapped to "1.3.6.1.2" with index 5 gives
	 * "1.3.6.1.2.5". An unknown node gives null.
	 */
	public String getOid(String node, int index)
	{
		String oid = (String) snmpnode.get(node);
		if (oid != null)
		{
			return oid + "." + String.valueOf(index);
		}
		return null;
	}

    public String getOid(String node)
    {
        String oid = (String) snmpnode.get(node);
        if (oid != null)
        {
            return oid;
        }
        return null;
    }
    public class MibHandler extends DefaultHandler
	{

		public MibHandler()
		{
			super();
		}

		public void startElement(String uri, String name, String qName, Attributes attr) throws SAXException
		{
			if ("snmp-oid".equals(name))
			{
				readnodes = true;
			}
			else if (readnodes)
			{
				// Keys each entry by element name, so a repeated name keeps the OID read last.
				snmpnode.put(name, attr.getValue("oid"));
			}
		}

		public void endElement(String uri, String name, String qName) throws SAXException
		{
			if ("snmp-oid".equals(name))
			{
				readnodes = false;
			}
		}
	}

}
