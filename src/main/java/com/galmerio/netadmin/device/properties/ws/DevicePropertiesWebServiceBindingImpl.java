package com.galmerio.netadmin.device.properties.ws;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.ws.types.Device;
import com.galmerio.netadmin.device.ui.util.DelegateManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The binding implementation that the tie calls: it reads the printers through the device
 * delegate and returns them as web service devices. A device that can't be read is returned
 * empty, every property an empty string, as the security service does with a user.
 */
public class DevicePropertiesWebServiceBindingImpl implements IDevicePropertiesWebService {

    public Device getDeviceByMoId(String moId) throws java.rmi.RemoteException {
        try {
            return createDevice(DelegateManager.getPDeviceDelegate().getPrinter(moId));
        } catch (Exception e) {
            System.out.println("pDeviceDelegate.getPrinter(" + moId + ") exception " + e);
            return createDevice(new Printer());
        }
    }

    public Device[] getDevicesByIPAddress(String ipAddress) throws java.rmi.RemoteException {
        return createDevices(DelegateManager.getPDeviceDelegate().getPrinters(ipAddress));
    }

    public Device[] getDevices() throws java.rmi.RemoteException {
        return createDevices(DelegateManager.getPDeviceDelegate().getAllPrinters());
    }

    private Device[] createDevices(Collection printers) {
        ArrayList devices = new ArrayList();
        for (Iterator it = printers.iterator(); it.hasNext();) {
            devices.add(createDevice((Printer) it.next()));
        }
        return (Device[]) devices.toArray(new Device[devices.size()]);
    }

    private Device createDevice(Printer printer) {
        return new Device(text(printer.getMoId()), text(printer.getIpAddress()), text(printer.getDisplayName()),
                text(printer.getBrandName()), text(printer.getModelName()), text(printer.getDeviceStatus()),
                text(printer.getSysLocation()), text(printer.getDescription()), text(printer.getAssetNumber()),
                text(printer.getSerialNumber()), text(printer.getMacAddress()), text(printer.getNicVersion()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
