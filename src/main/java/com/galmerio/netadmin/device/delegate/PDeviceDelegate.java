/*
 * Declares the printer-device operations: saving, updating and deleting printers, and looking them
 * up by moId, by IP address with a network id, or by IP address alone. It also covers moId queries
 * by IP range or by network, network deletion, and per-printer reads of channel, input-tray,
 * media-type, toner, panel-language, unit and serial-subunit lists. Toner-list saving and bulk
 * status reads and writes keyed by moId complete the set.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface PDeviceDelegate {

    public void savePrinter(Printer printer);

    public void updatePrinter(Printer printer);

    /**
     * This takes an id rather than a Printer, so callers need not load the entity before deleting
     * it.
     */
    public void deletePrinter(String printerMoId);

    public Printer getPrinter(String printerMoId);

    public Printer getPrinter(String ipAddress, String networkId);

    public List<Printer> getPrinters(String ipAddress);

    public Collection getAllPrinters();

    public Collection getAllPrinterMoIds();

    public Collection getPrinterMoIdsByIPRange(String sIP, String eIP);

    public Collection getPrinterMoIdsByNetworkId(String networkId);

    public int deleteNetwork(String networkId);

    public Collection getChannelList(String moId);

    public Collection getInputTrayList(String moId);

    public Collection getMediaTypeList(String moId);

    public Collection getTonerList(String moId);

    public void saveTonerList(TonerList tonerList);

    public Collection getPanelLanguageList(String moId);

    public Collection getUnitList(String moId);

    public Map<String, String> getStatus(List<String> moIds);
    
    public int setStatus(String status, List<String> moids);

    public Object[] getPrinterCommunicationInfo(String moID);

    public Collection getSerialSubunitList(String moId);
}
