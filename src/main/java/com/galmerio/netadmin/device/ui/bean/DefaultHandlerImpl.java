package com.galmerio.netadmin.device.ui.bean;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads FirmwareUpgradeThreadNumber.xml: the processingThreadNumber attribute of its root element
 * (XmlThreadWriter writes it) is the number of firmware upgrade threads. It stays 10 when absent.
 */
public class DefaultHandlerImpl extends DefaultHandler
{
	private static final String THREAD_ATTRIBUTE = "processingThreadNumber";

	private int threadCount = 10;
	private boolean root = true;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
	{
		if (root && atts.getValue(THREAD_ATTRIBUTE) != null) {
			threadCount = Integer.parseInt(atts.getValue(THREAD_ATTRIBUTE).trim());
		}
		root = false;
	}

	public int getThreadCount() {return threadCount;}
}
