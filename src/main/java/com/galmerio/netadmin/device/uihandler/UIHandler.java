/*
 * Applies incoming objects to the shared ManagedObjectCache and, when asked, queues a
 * "moId.typeCode" key for each change so a consumer can take the keys in arrival order. The queue
 * is a static LinkedQueue shared by all instances and created by the first start(); stop() only
 * sets a flag that makes accept ignore objects until start() clears it. A null operation defaults
 * to "update"; "add" and "update" both store the object in the cache, and "delete" removes it.
 */
package com.galmerio.netadmin.device.uihandler;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.ds.ri.ValueObjectImpl;
import com.galmerio.netadmin.framework.model.ManagedObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UIHandler {
    private static final Log LOG = LogFactory.getLog("NPDM-UIHandler");
    /**
     * Static and created lazily by start(), so start must run before accept with sendEvent true or
     * before getKey.
     */
    private static Channel channel;
    protected ManagedObjectCache mocache;
    /**
     * Per instance, unlike the static channel.
     */
    private boolean stopping;
    static int tries = 0;

    public UIHandler() {
        this.mocache = ManagedObjectCache.getInstance();
        this.stopping = false;
    }

    public void start() {
        LOG.info("Starting...");
        this.stopping = false;        
        if (channel == null) {
            channel = new LinkedQueue();
        }
    }

    public void stop() {
        LOG.info("Stopping...");
        this.stopping = true;
    }

    /**
     * Printer is tested before ManagedObject, so a Printer takes its own branch even if it is also
     * a ManagedObject. Objects of any other type are ignored.
     */
    public void accept(Object obj, boolean sendEvent) {
        try {
            if (!(this.stopping)) {
                // A ValueObjectImpl only gets its default operation; it causes no cache change and
                // queues no key.
                if (obj instanceof ValueObjectImpl) {
                    String operation = ((ValueObjectImpl) obj).getOper();
                    if (operation == null) {
                        ((ValueObjectImpl) obj).setOper("update");
                        operation = ((ValueObjectImpl) obj).getOper();
                    }
                }else if (obj instanceof Printer) {
                    String operation = ((Printer) obj).getOper();
                    if (operation == null) {
                        ((Printer) obj).setOper("update");
                        operation = ((Printer) obj).getOper();
                    }
                    
                    // Always non-null here because of the default above. An operation other than
                    // add, update or delete is ignored.
                    if(operation != null) {
                        if(operation.equals("add")) {
                            this.mocache.add((Printer) obj);
                            if (sendEvent) {
                                // The key is put only after the cache call returns. Example: moId
                                // 42 with typeCode "P" queues "42.P".
                                channel.put(((Printer) obj).getMoId() + "." + ((Printer) obj).getTypeCode());
                            }                   
                        } else if(operation.equals("update")) {
                            this.mocache.add((Printer) obj);
                            if (sendEvent) {
                                channel.put(((Printer) obj).getMoId() + "." + ((Printer) obj).getTypeCode());
                            }
                        } else if(operation.equals("delete")) {
                            this.mocache.delete((Printer) obj);
                            if (sendEvent) {
                                channel.put(((Printer) obj).getMoId() + "." + ((Printer) obj).getTypeCode());
                            }
                       }                        
                    }
                } else if (obj instanceof ManagedObject) {
                    String operation = ((ManagedObject) obj).getOper();
                    if (operation == null) {
                        ((ManagedObject) obj).setOper("update");
                        operation = ((ManagedObject) obj).getOper();
                    }
                    
                    if(operation != null) {
                        if(operation.equals("add")) {
                            this.mocache.add((ManagedObject) obj);
                            if (sendEvent) {
                                channel.put(((ManagedObject) obj).getMoId() + "." + ((ManagedObject) obj).getTypeCode());
                            }                                                 
                        } else if(operation.equals("update")) {
                            this.mocache.add((ManagedObject) obj);
                            if (sendEvent) {
                                channel.put(((ManagedObject) obj).getMoId() + "." + ((ManagedObject) obj).getTypeCode());
                            }
                        } else if(operation.equals("delete")) {
                            this.mocache.delete((ManagedObject) obj);
                            if (sendEvent) {
                                channel.put(((ManagedObject) obj).getMoId() + "." + ((ManagedObject) obj).getTypeCode());
                            }                                           
                       }                        
                    }
                }
            } else {
                LOG.info("UIHandler is currently inactive!");
            }
        } catch (Exception e) {            
            LOG.error("Error in UIHandler.", e);
        }
    }

    /**
     * Takes the next queued key (moId.typeCode) of an added, updated or deleted object,
     * waiting until one is available
     */
    public String getKey() {
        String key = null;
        
        try {
            // Blocks until a key is queued. On interrupt it returns null and restores the thread's
            // interrupt flag.
            key = (String) channel.take();
        } catch (InterruptedException ie) {
            LOG.error("Failed to get key from channel: " + ie);
            Thread.currentThread().interrupt();
        }

        return key;
    }

    /**
     * Non-blocking check; returns false before start() has created the channel.
     */
    public boolean newKeysAvailable() {
        if (channel != null && channel.peek() != null) {
            return true;
        }

        return false;
    }
    
}
