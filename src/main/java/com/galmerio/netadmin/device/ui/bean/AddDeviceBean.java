package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.adddevice.AddDeviceManager;
import com.galmerio.netadmin.device.adddevice.vo.AddDeviceData;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManagerContext;
import com.galmerio.netadmin.device.polling.delegate.PollingDelegateException;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The add-device dialog (addDevice.faces, the Add device tool): an address, a host name or an
 * address range ("from-to"), the network to add it in and the SNMP read community; the
 * AddDeviceManager discovers and adds the devices, one result entry per address. The Delete
 * device tool deletes the devices selected in the console's list through their accessors.
 */
public class AddDeviceBean implements AddDevicesResultListener
{
	private static final Log LOG = LogFactory.getLog("NPDM-AddDeviceBean");

	public static class ResultDataEntry
	{
		private String address;
		private String result;
		private String moId;

		public ResultDataEntry(String address, String result, String moId)
		{
			this.address = address;
			this.result = result;
			this.moId = moId;
		}

		public String getAddress()
		{
			return address;
		}

		public String getResult()
		{
			return result;
		}

		public String getMoId()
		{
			return moId;
		}
	}

	/** ip, host or range */
	private String addressType = "ip";
	private String address = "";
	private String networkId;
	private String readCommunity = "";
	private List<ResultDataEntry> results = new ArrayList<ResultDataEntry>();
	private List<String> deleted = new ArrayList<String>();

	/**
	 * Adds the entered address, host name or range and lists each address's result; the console's
	 * list is loaded again from the cache.
	 */
	public String addDevices()
	{
		results.clear();
		for (ResultDataEntry entry : addDevicebyAddress(address.trim()))
			addResult(entry);
		reloadList();
		return null;
	}

	public Collection<ResultDataEntry> addDevicebyAddress(String address)
	{
		LOG.info("addDevicebyAddress: " + addressType + " " + address + " network " + networkId);
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("snmp-discovery:snmp-readcomm", readCommunity);
		AddDeviceManager manager = DelegateManager.getAddDeviceManager();
		Collection<AddDeviceData> added;
		if ("host".equals(addressType))
			added = manager.addDeviceByHostName(address, getNetworkId(), params);
		else if ("range".equals(addressType))
			added = manager.addDevicesByAddressRange(address, getNetworkId(), params);
		else
			added = manager.addDeviceByIPAddress(address, getNetworkId(), params);
		Collection<ResultDataEntry> entries = new ArrayList<ResultDataEntry>();
		if (added != null) {
			for (AddDeviceData data : added)
				entries.add(new ResultDataEntry(data.getAddress(), data.getResult().toString(), data.getMOID()));
		}
		return entries;
	}

	public void addResult(ResultDataEntry entry)
	{
		results.add(entry);
	}

	/** The devices selected in the console (lv_sel_dev), which deleteDevices deletes. */
	public List getSelectedDevices()
	{
		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		return deviceMgn == null ? new ArrayList() : deviceMgn.getSelectDeviceDmDataList();
	}

	/**
	 * Deletes the selected managed printers through their accessors (the printer, its network
	 * interface, SNMP target and lists), after their polls are stopped and their polling entries deleted.
	 */
	public String deleteDevices()
	{
		deleted.clear();
		MOClassFactory factory = MOClassFactory.getInstance();
		for (Iterator it = getSelectedDevices().iterator(); it.hasNext();) {
			Printer printer = (Printer) it.next();
			String moId = printer.getMoId();
			MOAccessor accessor = factory.getAccessor(moId, true);
			if (accessor == null) {
				LOG.error("deleteDevices: no accessor for " + moId);
				continue;
			}
			DelegateManager.getPollingManager().stop(moId, null);
			// and its polling entries, which a restart would schedule again for no printer
			try {
				PollingManagerContext.getPollingEntryDelegate().deletePollingEntry(moId, null);
			} catch (PollingDelegateException e) {
				LOG.error("deleteDevices: polling entries of " + moId, e);
			}
			accessor.deleteObject();
			factory.clearMOCache(moId);
			deleted.add(printer.getIpAddress());
		}
		reloadList();
		return null;
	}

	private void reloadList()
	{
		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if (deviceMgn != null) {
			deviceMgn.getDevices().loadDevicesFromCache(true);
			deviceMgn.getDevices().clearSelectList();
		}
	}

	/** The managed networks, by address and mask. */
	public List<SelectItem> getNetworks()
	{
		List<SelectItem> items = new ArrayList<SelectItem>();
		for (Iterator it = DelegateManager.getNetworkDelegate().getAllNetworks().iterator(); it.hasNext();) {
			Network network = (Network) it.next();
			items.add(new SelectItem(network.getMoId(), network.getAddress() + "/" + network.getNetmask()));
		}
		return items;
	}

	/** The network chosen, else the first one. */
	public String getNetworkId()
	{
		if (networkId == null || networkId.length() == 0) {
			List<SelectItem> networks = getNetworks();
			if (!networks.isEmpty())
				networkId = (String) networks.get(0).getValue();
		}
		return networkId;
	}

	public void setNetworkId(String networkId)
	{
		this.networkId = networkId;
	}

	public String getAddressType()
	{
		return addressType;
	}

	public void setAddressType(String addressType)
	{
		this.addressType = addressType;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getReadCommunity()
	{
		return readCommunity;
	}

	public void setReadCommunity(String readCommunity)
	{
		this.readCommunity = readCommunity;
	}

	public List<ResultDataEntry> getResults()
	{
		return results;
	}

	/** The addresses of the devices the last deleteDevices deleted. */
	public List<String> getDeleted()
	{
		return deleted;
	}
}
