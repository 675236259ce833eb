/*
 * Stand-in for the raw TCP (PJL) port of the printers the device layer reaches directly (its TCP
 * adaptor): listens on a simulated device's loopback address and answers the PJL requests
 * "@PJL INFO ID" (the model) and "@PJL INFO STATUS" (ready); any other data is taken as a job and
 * kept, as a printer would print it.
 */
package standin.device;

import standin.agent.SimulatedDevices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TcpResponder implements Runnable {

    private final SimulatedDevices.Device device;
    private final ServerSocket server;
    private final List<String> jobs = new ArrayList<String>();

    public TcpResponder(SimulatedDevices.Device device, int port) throws IOException {
        this.device = device;
        server = new ServerSocket(port, 10, InetAddress.getByName(device.address));
        Thread t = new Thread(this, "TCP stand-in " + device.address);
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The data received that were no PJL request, one entry a connection. */
    public synchronized List<String> getJobs() {
        return new ArrayList<String>(jobs);
    }

    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                new Thread(new Runnable() {
                    public void run() {
                        serve(socket);
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buf = new byte[4096];
            int n;
            StringBuilder line = new StringBuilder();
            while ((n = in.read(buf)) >= 0) {
                for (int i = 0; i < n; i++) {
                    char c = (char) (buf[i] & 0xff);
                    if (c != '\n') {
                        line.append(c);
                        continue;
                    }
                    String request = line.toString().trim();
                    line.setLength(0);
                    String reply = reply(request);
                    if (reply != null) {
                        out.write((request + "\r\n" + reply + "\r\n\f").getBytes("ISO-8859-1"));
                        out.flush();
                    } else {
                        job.write((request + "\n").getBytes("ISO-8859-1"));
                    }
                }
            }
            if (line.length() > 0) {
                job.write(line.toString().getBytes("ISO-8859-1"));
            }
        } catch (IOException e) {
            // the peer went away
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
        if (job.size() > 0) {
            synchronized (this) {
                jobs.add(new String(job.toByteArray()));
            }
        }
    }

    private String reply(String request) {
        String r = request.replace("\u001b%-12345X", "").toUpperCase();
        if (r.startsWith("@PJL INFO ID")) {
            return "\"" + device.model + "\"";
        }
        if (r.startsWith("@PJL INFO STATUS")) {
            return "CODE=10001\r\nDISPLAY=\"Ready\"\r\nONLINE=TRUE";
        }
        return null;
    }

    public void stop() throws IOException {
        server.close();
    }
}
