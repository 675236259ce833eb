/*
 * Stand-in for the printers that the device agent commands: a table of simulated devices read from
 * a data file (Java properties), shared by the agent stand-in's SOAP services and by the SNMP and
 * raw-TCP responders that answer for the same devices on loopback addresses.
 *
 * Data file keys:
 *   agent.version, agent.modelsupport.revision     what the agent-status service reports
 *   device.N.address                                the device's IP address (one N per device)
 *   device.N.model, .basemodel, .brand, .serial, .mac, .hostname, .motype, .moid, .firmware, .password
 *   device.N.snmp                                   the SNMP versions it answers, e.g. 3 (default: all)
 *   device.N.property.ID=value                      property values by id; the up-time (5017, in
 *                                                   hundredths of a second) counts from the device's
 *                                                   start when the file gives none
 *   device.N.type.ID=type                           result type of that property (1 int, 2 string,
 *                                                   16 list); guessed from the value when absent
 *   traps=ADDRESS,...                               traps the agent holds when its trap server starts
 */
package standin.agent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimulatedDevices {

    public static final int SYS_UP_TIME = 5017;
    /** The counters a print job raises: total, black and white, printer. */
    private static final int[] PRINT_COUNTERS = { 5036, 5037, 5102 };

    public static class Device {
        public String address;
        public String model;
        public String baseModel;
        public String brand;
        public String serial;
        public String mac;
        public String hostName;
        public String moType;
        public String moId;
        public String firmware;
        public String password;
        public String snmp;
        public final Map<Integer, String> values = new TreeMap<Integer, String>();
        public final Map<Integer, Integer> types = new TreeMap<Integer, Integer>();
        public final long started = System.currentTimeMillis();

        /** A property's value: the data file's (or as written since), the up-time from the device's start. */
        public String value(int id) {
            if (id == SYS_UP_TIME && !values.containsKey(id)) {
                return String.valueOf((System.currentTimeMillis() - started) / 10);
            }
            return values.get(id);
        }

        /** Whether the device answers a discovery of this SNMP version. */
        public boolean answers(int version) {
            return snmp == null || snmp.contains(String.valueOf(version));
        }

        /** Result type of a property: the data file's, else 1 for a number, 16 for a "~" list, else 2. */
        public int typeOf(int id) {
            Integer type = types.get(id);
            if (type != null) {
                return type;
            }
            String value = value(id);
            if (value != null && value.matches("-?\\d{1,9}")) {
                return 1;
            }
            return value != null && value.contains("~") ? 16 : 2;
        }
    }

    private static final Pattern DEVICE_KEY = Pattern.compile("device\\.(\\w+)\\.(\\w+)(?:\\.(\\d+))?");

    private final Properties settings;
    private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    private final List<String> traps = new ArrayList<String>();

    public SimulatedDevices(Properties settings) {
        this.settings = settings;
        Map<String, Device> byKey = new TreeMap<String, Device>();
        for (String key : settings.stringPropertyNames()) {
            Matcher m = DEVICE_KEY.matcher(key);
            if (!m.matches()) {
                continue;
            }
            Device d = byKey.get(m.group(1));
            if (d == null) {
                d = new Device();
                byKey.put(m.group(1), d);
            }
            set(d, m.group(2), m.group(3), settings.getProperty(key).trim());
        }
        for (Device d : byKey.values()) {
            if (d.address != null) {
                devices.put(d.address, d);
            }
        }
        for (String trap : settings.getProperty("traps", "").split(",")) {
            if (trap.trim().length() > 0) {
                traps.add(trap.trim());
            }
        }
    }

    public static SimulatedDevices load(File file) throws IOException {
        Properties p = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return new SimulatedDevices(p);
    }

    private static void set(Device d, String field, String id, String value) {
        if ("property".equals(field) && id != null) {
            d.values.put(Integer.valueOf(id), value);
        } else if ("type".equals(field) && id != null) {
            d.types.put(Integer.valueOf(id), Integer.valueOf(value));
        } else if ("address".equals(field)) {
            d.address = value;
        } else if ("model".equals(field)) {
            d.model = value;
        } else if ("basemodel".equals(field)) {
            d.baseModel = value;
        } else if ("brand".equals(field)) {
            d.brand = value;
        } else if ("serial".equals(field)) {
            d.serial = value;
        } else if ("mac".equals(field)) {
            d.mac = value;
        } else if ("hostname".equals(field)) {
            d.hostName = value;
        } else if ("motype".equals(field)) {
            d.moType = value;
        } else if ("moid".equals(field)) {
            d.moId = value;
        } else if ("firmware".equals(field)) {
            d.firmware = value;
        } else if ("password".equals(field)) {
            d.password = value;
        } else if ("snmp".equals(field)) {
            d.snmp = value;
        }
    }

    public String getSetting(String key, String defaultValue) {
        return settings.getProperty(key, defaultValue);
    }

    public synchronized Device get(String address) {
        return address == null ? null : devices.get(address.trim());
    }

    /** The address of the device that has this host name, else the name itself. */
    public synchronized String resolve(String name) {
        for (Device d : devices.values()) {
            if (name != null && name.equalsIgnoreCase(d.hostName)) {
                return d.address;
            }
        }
        return name;
    }

    public synchronized List<Device> all() {
        return new ArrayList<Device>(devices.values());
    }

    /** The devices whose IPv4 address lies from start to end, both included. */
    public synchronized List<Device> inRange(String start, String end) {
        List<Device> result = new ArrayList<Device>();
        long from = toLong(start);
        long to = toLong(end);
        for (Device d : devices.values()) {
            long a = toLong(d.address);
            if (a >= 0 && from >= 0 && a >= from && a <= to) {
                result.add(d);
            }
        }
        return result;
    }

    /** An IPv4 address as a number, or -1 when it is no IPv4 address. */
    public static long toLong(String address) {
        if (address == null) {
            return -1;
        }
        String[] parts = address.trim().split("\\.");
        if (parts.length != 4) {
            return -1;
        }
        long result = 0;
        try {
            for (String part : parts) {
                int n = Integer.parseInt(part);
                if (n < 0 || n > 255) {
                    return -1;
                }
                result = result * 256 + n;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return result;
    }

    public synchronized String getValue(String address, int id) {
        Device d = get(address);
        return d == null ? null : d.value(id);
    }

    /** A print job of the given pages: raises each counter the device has of total, black and white, printer. */
    public synchronized void print(String address, int pages) {
        Device d = get(address);
        for (int id : PRINT_COUNTERS) {
            String value = d == null ? null : d.values.get(id);
            if (value != null && value.matches("\\d+")) {
                d.values.put(id, String.valueOf(Long.parseLong(value) + pages));
            }
        }
    }

    /** Writes a property value; false when the device is unknown. */
    public synchronized boolean setValue(String address, int id, String value) {
        Device d = get(address);
        if (d == null) {
            return false;
        }
        d.values.put(id, value);
        return true;
    }

    /** Takes a device out of the table: it answers no more until it is put back with add. */
    public synchronized Device remove(String address) {
        return devices.remove(address);
    }

    public synchronized void add(Device d) {
        devices.put(d.address, d);
    }

    public synchronized void addTrap(String address) {
        traps.add(address);
    }

    /** The traps held so far, which are then dropped. */
    public synchronized List<String> takeTraps() {
        List<String> result = new ArrayList<String>(traps);
        traps.clear();
        return result;
    }
}
