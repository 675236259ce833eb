/*
 * Stand-in for the device agent's own log of the calls it serves: a JAX-WS handler on each service of
 * AgentStandIn that writes one line per call (time, service, operation, the devices it names: their
 * addresses, or those of the operation session it names) to the standard output.
 */
package standin.agent;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBody;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.w3c.dom.Node;

class CallLog implements SOAPHandler<SOAPMessageContext> {

    private final String service;
    private final Sessions sessions;

    CallLog(String service, Sessions sessions) {
        this.service = service;
        this.sessions = sessions;
    }

    public boolean handleMessage(SOAPMessageContext context) {
        if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            return true;
        }
        String operation = "?";
        Set<String> found = new LinkedHashSet<String>();
        try {
            SOAPBody body = context.getMessage().getSOAPBody();
            for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    operation = n.getLocalName();
                    collect(n, found);
                    break;
                }
            }
        } catch (Exception e) {
            operation = "? (" + e + ")";
        }
        System.out.println(new Date() + " agent stand-in: " + service + " " + operation + " "
            + (found.isEmpty() ? "-" : String.join(",", found)));
        return true;
    }

    /** The addresses an element names, and the devices of a session it names. */
    private void collect(Node parent, Set<String> found) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String name = n.getLocalName();
            String text = n.getTextContent().trim();
            if (name.equals("IPAddress") || name.equals("Address") || name.equals("IpAddress")) {
                if (text.length() > 0) {
                    found.add(text);
                }
            } else if (name.toLowerCase().endsWith("sessionid") && text.length() > 0) {
                found.addAll(sessions.addresses(text));
            } else {
                collect(n, found);
            }
        }
    }

    public boolean handleFault(SOAPMessageContext context) {
        return true;
    }

    public void close(MessageContext context) {
    }

    public Set<QName> getHeaders() {
        return Collections.emptySet();
    }
}
