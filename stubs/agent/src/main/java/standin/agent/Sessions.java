/*
 * Stand-in for the agent's operation sessions (application, certificate, registration, multi-set,
 * optional function and restart operations): a session is opened for a list of devices, started
 * with an action, and then finished with one result per device, worked out from the simulated
 * device table (an unknown address does not answer, a wrong password fails authentication).
 * Activation of optional functions or applications, which a device grants against a bought code,
 * is always refused, as a licence server's stand-in must.
 */
package standin.agent;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Sessions {

    public static final String OK = "OK";
    public static final String NO_RESPONSE = "NO_RESPONSE";
    public static final String AUTHENTICATION = "AUTHENTICATION";
    public static final String CANCELED = "CANCELED";
    public static final String ACTIVATION_REFUSED = "ACTIVATION_REFUSED";
    public static final String NO_ACTIVATION_CODE = "NO_ACTIVATION_CODE";

    public static class Session {
        /** Address to the password the caller gave for it. */
        final Map<String, String> devices = new LinkedHashMap<String, String>();
        /** Address to its result, filled when the session is started. */
        public final Map<String, String> results = new LinkedHashMap<String, String>();
        public boolean started;
        public boolean finished;
        final StringBuilder log = new StringBuilder();
        /** The answer of every device that would have been OK, when the session activates. */
        String activation;
    }

    private final SimulatedDevices devices;
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

    public Sessions(SimulatedDevices devices) {
        this.devices = devices;
    }

    public Session open() {
        return new Session();
    }

    /** Adds a device, with the password the caller sent for it, to a session being opened. */
    public void add(Session session, String address, String password) {
        session.devices.put(address, password);
    }

    public String register(Session session) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, session);
        return id;
    }

    public Session get(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            throw new IllegalArgumentException("Unknown session: " + id);
        }
        return s;
    }

    /** The addresses of the session's devices, none when the session is unknown. */
    public java.util.Collection<String> addresses(String id) {
        Session s = sessions.get(id);
        return s == null ? java.util.Collections.<String>emptySet() : s.devices.keySet();
    }

    /** Runs the action on every device of the session and finishes it. */
    public synchronized Session start(String id, String action) {
        Session s = get(id);
        s.started = true;
        for (Map.Entry<String, String> e : s.devices.entrySet()) {
            String result = resultFor(e.getKey(), e.getValue());
            if (OK.equals(result) && s.activation != null) {
                result = s.activation;
            }
            s.results.put(e.getKey(), result);
            SimulatedDevices.Device d = devices.get(e.getKey());
            // the agent's CSV row, as the program's logs count it: "name","address","host name","action","Success" or "Failed","reason"
            s.log.append('"').append(d == null ? "" : d.model).append("\",\"").append(e.getKey()).append("\",\"").append(d == null ? "" : d.hostName)
                .append("\",\"").append(action).append("\",\"").append(OK.equals(result) ? "Success\",\"" : "Failed\",\"" + result).append("\"\r\n");
        }
        s.finished = true;
        return s;
    }

    /** OK when the device answers and the password matches, else the reason it failed. */
    public String resultFor(String address, String password) {
        SimulatedDevices.Device d = devices.get(address);
        if (d == null) {
            return NO_RESPONSE;
        }
        if (d.password != null && !d.password.equals(password)) {
            return AUTHENTICATION;
        }
        return OK;
    }

    public boolean isSuccessful(String id) {
        Session s = get(id);
        return s.finished && !s.results.isEmpty() && java.util.Collections.frequency(s.results.values(), OK) == s.results.size();
    }

    public String message(String id) {
        return get(id).results.toString();
    }

    public byte[] log(String id) {
        return get(id).log.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void cancel(String id) {
        Session s = get(id);
        if (!s.started) {
            for (String address : s.devices.keySet()) {
                s.results.put(address, CANCELED);
            }
            s.started = true;
        }
        s.finished = true;
    }

    public void close(String id) {
        sessions.remove(id);
    }
}
