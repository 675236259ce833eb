/*
 * Operations on printers keyed by moId: single-entity save, update and delete, lookups by IP,
 * network or IP range returning entities or moIds, bulk status read and write, and one raw joined
 * row of connection settings.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.Printer;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface PrinterDao {

    public void savePrinter(Printer printer);

    public void updatePrinter(Printer printer);

    public void deletePrinter(Printer printer);

    public Printer getPrinter(String moId);

    public Printer getPrinter(String ipAddress, String networkId);

    public List<Printer> getPrinters(String ipAddress);

    public Collection getAllPrinters();

    public Collection getAllPrinterMoIds();

    public Collection getPrinterMoIdsByIPRange(String firstAddr, String lastAddr);

    public Collection getPrinterMoIdsByNetworkId(String networkId);

    /**
     * Returns how many printers were affected.
     */
    public int deleteNetwork(String networkId);

    public Map<String,String>getStatus(List<String> moids);

    public int setStatus(String status, List<String> moids);

    public Object[] getPrinterCommunicationInfo(String moID);

}
