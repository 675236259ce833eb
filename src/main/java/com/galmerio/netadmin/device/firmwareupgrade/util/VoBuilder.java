/*
 * Rebuilds a FirmwareUpgradeValue and its device and communication-property lists from flat text:
 * records are separated by "::" and each record is "name=value" pairs separated by ";". Each pair
 * is applied by finding a field of that name on the object's class and calling the matching public
 * setter with the text converted to the field's type.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Vector;

public class VoBuilder {
    private FirmwareUpgradeValue fuv;
    private Collection kpvs;
    private Collection cpvs;

    public VoBuilder(){}

    public VoBuilder(String fuvString, String kpvString, String cpvString) {
        fuv = new FirmwareUpgradeValue();
        // Both Vectors must exist before buildKpvs and buildCpvs run, because those methods add
        // into these fields rather than into local lists.
        kpvs = new Vector();
        cpvs = new Vector();

        fuv = (FirmwareUpgradeValue) buildVO(fuvString, fuv);
        kpvs = buildKpvs(kpvString);
        cpvs = buildCpvs(cpvString);
        fuv.setDeviceList(kpvs);
        fuv.setCommProps(cpvs);
    }

    public FirmwareUpgradeValue getFuv() {
        return fuv;
    }

    private Collection buildKpvs(String kpval) {
        // An empty string still splits into one element, so it yields one GalmerioPrinterVO
        // holding only its default values.
        String[] kpvals = kpval.split("::");

        GalmerioPrinterVO kpv = null;
        for (String s: kpvals) {
            kpv = new GalmerioPrinterVO();
            kpv = (GalmerioPrinterVO) buildVO(s, kpv);
            kpvs.add(kpv);
        }
        return kpvs;
    }

    private Collection buildCpvs(String cpval) {
        String[] cpvals = cpval.split("::");

        CommunicationProps cpv = null;
        for (String s: cpvals) {
            cpv = new CommunicationProps();
            cpv = (CommunicationProps) buildVO(s, cpv);
            cpvs.add(cpv);
        }
        return cpvs;
    }

    private Object buildVO(String value, Object vo) {
        if (value == null) return null;
        String[] varrays = value.split(";");
        String[] sarrays = null;

        for (String s: varrays) {
            sarrays = s.split("=");
            // A pair is skipped, leaving the field at its default, when its value is the text
            // "null" or it does not split into exactly two parts; for example "url=a=b" gives
            // three parts and is ignored.
            if (sarrays.length == 2 && !sarrays[1].equals("null"))
                vo = setFieldValue(s, vo);
        }
        return vo;
    }

    private Object setFieldValue(String vas, Object obj) {
        String[] va = vas.split("=");
        if (va.length != 2) return obj;

        String name = va[0];
        String val = va[1];

        return setFieldWithReflection(name, val, obj);
    }

    private Object setFieldWithReflection(String name, String value, Object obj) {
        try {
            // For "portNo" this looks up setPortNo; getDeclaredField finds only fields declared on
            // the object's own class.
            String prop = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            String mname = "set" + prop;

            Class cls = obj.getClass();
            Field field = cls.getDeclaredField(name);

            Class types[] = { field.getType() };

            Method method = cls.getMethod(mname, types);
            method.invoke(obj, new Object[] {parseString(value, field.getType())});
        } 
        catch (Throwable e) {
            System.err.println(e);
        }
        return obj;
    }

    private Object parseString(String value, Class cls) {
        String clsName = cls.getName();
        // Matches by substring of the class name, so "portNo=3400" on an Integer field gives
        // Integer 3400; Boolean becomes true only for "true" in any case; other types get the raw
        // String.
        if (clsName.indexOf("Long") != -1)
            return new Long(Long.parseLong(value));
        if (clsName.indexOf("Integer") != -1)
            return new Integer(Integer.parseInt(value));
        if (clsName.indexOf("Boolean") != -1)
            return new Boolean(Boolean.parseBoolean(value));
        return value;
    }

    public static void main(String args[]) {
        String fus = "model=KM-2020MFP;allowDowngrade=true;portNo=3400";
        String kpvs =
            "assetNumber=123;copies=1000;sleepTimer=5" +
            "::" +
            "assetNumber=324;copies=2000;sleepTimer=10";
        String cpv = "commandCenterAdminLogin=admin::commandCenterAdminLogin=quest";

        VoBuilder vob = new VoBuilder(fus, kpvs, cpv);
        FirmwareUpgradeValue fuv = vob.getFuv();

        System.out.println(fuv.getModel());
        System.out.println(fuv.getDeviceList());
    }
}
