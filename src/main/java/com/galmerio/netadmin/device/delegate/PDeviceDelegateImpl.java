/*
 * Implements PDeviceDelegate as a facade over eight DAOs. PrinterDao handles printer records, moId
 * queries, network deletion and status, while a separate DAO serves each per-printer list:
 * channel, input tray, media type, toner, panel language, unit and serial subunit. Each DAO is
 * wired through its own setter, and any method whose DAO was not set throws NullPointerException
 * on first use. All methods except deletePrinter forward their arguments unchanged and return the
 * DAO's result. deletePrinter loads the printer first, so an unknown moId is ignored.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.ChannelListDao;
import com.galmerio.netadmin.device.dao.InputTrayListDao;
import com.galmerio.netadmin.device.dao.MediaTypeListDao;
import com.galmerio.netadmin.device.dao.PanelLanguageListDao;
import com.galmerio.netadmin.device.dao.PrinterDao;
import com.galmerio.netadmin.device.dao.SerialSubunitListDao;
import com.galmerio.netadmin.device.dao.TonerListDao;
import com.galmerio.netadmin.device.dao.UnitListDao;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
public class PDeviceDelegateImpl implements PDeviceDelegate {

    /**
     * This DAO serves printer CRUD, moId queries by IP or network, network deletion, status, and
     * communication info.
     */
    private PrinterDao printerDao;
    /**
     * Each list DAO below is used only by its matching get method; tonerListDao is also used by
     * saveTonerList.
     */
    private ChannelListDao channelListDao;
    private InputTrayListDao inputTrayListDao;
    private MediaTypeListDao mediaTypeListDao;
    private TonerListDao tonerListDao;
    private PanelLanguageListDao panelLanguageListDao;
    private UnitListDao unitListDao;
    private SerialSubunitListDao serialSubunitListDao;


    public void setPrinterDao(PrinterDao printerDao) {
        this.printerDao = printerDao;
    }

    public void setChannelListDao(ChannelListDao channelListDao) {
        this.channelListDao = channelListDao;
    }

    public void setInputTrayListDao(InputTrayListDao inputTrayListDao) {
        this.inputTrayListDao = inputTrayListDao;
    }

    public void setMediaTypeListDao(MediaTypeListDao mediaTypeListDao) {
        this.mediaTypeListDao = mediaTypeListDao;
    }

    public void setTonerListDao(TonerListDao tonerListDao) {
        this.tonerListDao = tonerListDao;
    }

    public void setPanelLanguageListDao(PanelLanguageListDao panelLanguageListDao) {
        this.panelLanguageListDao = panelLanguageListDao;
    }

    public void setUnitListDao(UnitListDao unitListDao) {
        this.unitListDao = unitListDao;
    }

    public void setSerialSubunitListDao(SerialSubunitListDao serialSubunitListDao) {
        this.serialSubunitListDao = serialSubunitListDao;
    }

    /**
     * Save the printer
     *
     * @param printer
     */
    public void savePrinter(Printer printer) {
        printerDao.savePrinter(printer);
    }

    /**
     * Update the printer
     *
     * @param printer
     */
    public void updatePrinter(Printer printer) {
        printerDao.updatePrinter(printer);
    }

    /**
     * Delete the printer
     *
     * @param moId
     */
    public void deletePrinter(String moId) {
        // Loading first turns a missing moId into a no-op instead of passing a null entity to the
        // DAO. For example, deletePrinter on an id with no stored printer simply returns.
        Printer printer = printerDao.getPrinter(moId);
        if (printer != null) {
            printerDao.deletePrinter(printer);
        }
    }

    /**
     * Get the printer by MoId
     *
     * @param printerMoId
     * @return
     */
    public Printer getPrinter(String printerMoId) {
        return printerDao.getPrinter(printerMoId);
    }

    /**
     * Get the printer by ipAddress and networkId
     *
     * @param ipAddress
     * @param networkId
     * @return
     */
    public Printer getPrinter(String ipAddress, String networkId) {
        return printerDao.getPrinter(ipAddress, networkId);
    }

    /**
     * Get printers by IPAddress
     */
    public List<Printer> getPrinters(String ipAddress) {
        // Unlike the two-argument getPrinter, this one takes no network id and returns a List of
        // printers.
        return printerDao.getPrinters(ipAddress);
    }

    /**
     * Get all the printers
     *
     * @return
     */
    public Collection getAllPrinters() {
        return printerDao.getAllPrinters();
    }

    /**
     * Get all the Printer's MoId
     *
     * @return
     */
    public Collection getAllPrinterMoIds() {
        return printerDao.getAllPrinterMoIds();
    }

    public Collection getPrinterMoIdsByIPRange(String sIP, String eIP) {
        return printerDao.getPrinterMoIdsByIPRange(sIP, eIP);
    }

    public Collection getPrinterMoIdsByNetworkId(String networkId) {
        return printerDao.getPrinterMoIdsByNetworkId(networkId);
    }

    /**
     * Returns whatever int PrinterDao.deleteNetwork yields, and touches none of the list DAOs.
     */
    public int deleteNetwork(String networkId) {
        return printerDao.deleteNetwork(networkId);
    }

    public Collection getChannelList(String moId) {
        // Maps the singular interface name onto the DAO's plural getChannelLists, passing the moId
        // through unchanged.
        return channelListDao.getChannelLists(moId);
    }

    public Collection getInputTrayList(String moId) {
        return inputTrayListDao.getInputTrayLists(moId);
    }

    public Collection getMediaTypeList(String moId) {
        return mediaTypeListDao.getMediaTypeLists(moId);
    }
    public Collection getTonerList(String moId){
        return tonerListDao.getTonerLists(moId);
    }
     /**
      * This is the only write here that goes to a list DAO; the interface offers no update or
      * delete for toner lists.
      */
     public void saveTonerList(TonerList tonerList){
        tonerListDao.saveTonerList(tonerList);
    }
    public Collection getPanelLanguageList(String moId) {
        return panelLanguageListDao.getPanelLanguageLists(moId);
    }

    public Collection getUnitList(String moId) {
        return unitListDao.getUnitLists(moId);
    }

    /**
     * Sends the whole moId list to PrinterDao in one call and returns its map as is.
     */
    public Map<String, String> getStatus(List<String> moIds) {
        return printerDao.getStatus(moIds);
    }

    /**
     * The status comes first, then the moIds it applies to. The int result is PrinterDao's,
     * returned unchanged.
     */
    public int setStatus(String status, List<String> moids) {   
        return printerDao.setStatus(status, moids);
    }

    /**
     * Returns PrinterDao's raw Object array; its element layout is set by that DAO, not here.
     */
    public Object[] getPrinterCommunicationInfo(String moID) {
        return printerDao.getPrinterCommunicationInfo(moID);
    }

    public Collection getSerialSubunitList(String moId) {
        return serialSubunitListDao.getSerialSubunitLists(moId);
    }
}
