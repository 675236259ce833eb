/*
 * Serves device properties by sending each numeric property id to one of several property
 * handlers, and passes add, update, delete and get on to those handlers. The constructor parses
 * property-handler.xml under the configured home directory with a SAX handler. That handler builds
 * a tree of HandlerNode objects, where nesting in the XML becomes parent and child, plus a
 * handlers list of the nodes that declare properties. A static table shared by all instances maps
 * each property id to an index in that list; only the first instance fills it. Handler instances
 * are created lazily on first lookup, and the lifecycle methods touch only nodes that already have
 * one. After getObject, each lookup reloads its handler, until the next setProperty cleans every
 * handler and ends that mode.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * MOAccessor for devices. The property handlers are read from
 * conf/property-handler.xml; each property id is mapped to the handler
 * that serves it, and add, update, delete and get are passed on to all
 * handlers.
 */
public class DeviceAccessor extends MOAccessor {

    private static final Log LOG = LogFactory.getLog(DeviceAccessor.class.getSimpleName());
    /**
     * Built once when the class loads, from the "home" setting; the constructor skips parsing when
     * this file does not exist.
     */
    private static final String configPath = NetAdmin.getString("home") + File.separator + "conf" + File.separator
    		+ "property-handler.xml";
    
    // For property handler caching mechanism.
    private static volatile boolean isPropertyTableLoaded = false;
    /**
     * Shared by every instance, mapping property id to an index in an instance's handlers list.
     * Only the first instance writes entries, so an index is only meaningful if each instance
     * builds its list from the same file in the same order. The 240 is just the initial capacity.
     */
    private static ConcurrentMap<Integer, Integer> propertyTable = new ConcurrentHashMap<Integer, Integer>(240);
    
    // The handlers.
    private ArrayList<HandlerNode> handlers = null;
    
    /**
     * Set by getObject and cleared by the first setProperty after it; while it is set, getHandler
     * reruns the get sequence for each handler it returns.
     */
    private boolean getObjectWasCalled = false;
    
    /**
     * Captured from Accessor's static context at construction and passed to every handler
     * constructor; a later change to Accessor's context does not reach this instance.
     */
    private ApplicationContext appctx = null;

    public DeviceAccessor() {
        handlers = new ArrayList<HandlerNode>(10);
        // Try to create the parser 
        AccessorHandler sdHandler = new AccessorHandler();
        CreateParser parser = new CreateParser(sdHandler);
        // Get the application context
        appctx = Accessor.getApplicationContext();
        // Find the configuration file
        File file = new File(configPath);
        // If the file is missing nothing is parsed, yet the flag below is still set. If this is
        // the first instance, the shared table stays empty and no later instance fills it.
        if (file.exists()) {
        	parser.parse(file);
        }
        // Set only after parsing, so only the first construction fills the table; later instances
        // still build their own tree and handlers list.
        isPropertyTableLoaded = true;
    }
    
    /**
     * Returns null when the id is not in the table, or when its index is past this instance's
     * list, e.g. when this instance parsed fewer handler entries than the one that filled the
     * table. The handler instance is created here on first use.
     */
    public PropertyHandler getHandler(int id) {
        final Integer handlerIndex = propertyTable.get(id);
        if (handlerIndex == null || handlerIndex.intValue() >= handlers.size()) {
            LOG.debug("Handler index was not found, returning null.");
            return null;
        }
        final HandlerNode handlerNode = handlers.get(handlerIndex.intValue());
        if (handlerNode == null) {
            LOG.debug("Handler node was not found for handler index of: " + handlerIndex);
            return null;
        }
        final PropertyHandler instance = handlerNode.getHandlerInstance();
        // getObject skips nodes whose handler was not yet created, so a handler first created by
        // this lookup would hold no data; rerunning the get sequence loads it. This reruns on
        // every lookup while the flag is set, not only the first.
        if (getObjectWasCalled) {
            handlerNode.beforeGet();
            handlerNode.getObject();
            handlerNode.afterGet();
        }
        return instance;        
    }
    
    @Override
    public Object getProperty(int id, Object idparam) {
        final PropertyHandler handler = getHandler(id);
        if (handler == null) {
            LOG.debug("Handler was null, returning null.");
            return null;
        }
        return handler.getProperty(id, idparam);
    }
    
    @Override
    public void setProperty(int id, Object idparam, Object value) {
        final PropertyHandler handler = getHandler(id);
        if (handler == null) {
            LOG.debug("Handler was null, returning.");
            return;            
        }
        
        // Clear cached data if get object was called
        if (getObjectWasCalled) {
            // Loaded data is dropped before the first write after a get, so writes start from
            // empty caches; the lookup above has already reloaded this handler just before this
            // clean.
            clean();
            getObjectWasCalled = false;
        }
        
        // Set mediaTypeListHandler from inputTrayListHandler.
        if (id == DeviceProperty.DEV_INPUTMEDIATYPE && handler instanceof InputTrayListHandler) {
            // The flag was reset above, so this lookup does not reload the media type handler. The
            // input tray handler is linked to it before the value is passed on.
            PropertyHandler mediaTypeHandler = getHandler(DeviceProperty.DEV_MEDIANAME);
            if (mediaTypeHandler != null && mediaTypeHandler instanceof MediaTypeListHandler) {
                InputTrayListHandler i = (InputTrayListHandler) handler;
                i.setMediaTypeListHandler((MediaTypeListHandler) mediaTypeHandler);
            }
        }
        
        // Always call! 
        handler.setProperty(id, idparam, value);
    }

    public String addObject() {
        // Three passes in list order: every before hook, then every add, then every after hook, so
        // each hook sees all handlers at the same stage. The handlers' results are dropped and
        // null is always returned.
        final int count = handlers.size();
        // Call before
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.beforeAdd();
            }
        }
        // Call add
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.addObject();
            }
        }        
        // Call after
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.afterAdd();
            }
        }
        return null;
    }
    
    @Override
    public String updateObject() {
        // Same three-pass order as addObject; handler results are likewise ignored and null is
        // returned.
        final int count = handlers.size();
        // Call before
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.beforeUpdate();
            }
        }
        // Call update
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.updateObject();
            }
        }        
        // Call after
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.afterUpdate();
            }
        }
        return null;
    }

    public String deleteObject() {
        final int count = handlers.size();
        // Call before
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.beforeDelete();
            }
        }
        // Call delete in reverse order
        for (int i = count - 1; i >= 0; i--) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.deleteObject();
            }
        }        
        // Call after
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.afterDelete();
            }
        }
        return null;
    }

    public String getObject() {
        // Same three passes as addObject, skipping nodes without a created handler; the flag set
        // at the end makes later lookups reload their handler.
        final int count = handlers.size();
        // Call before
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.beforeGet();
            }
        }
        // Call get
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.getObject();
            }
        }        
        // Call after
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.afterGet();
            }
        }
        getObjectWasCalled = true;
        return null;
    }

    /**
     * Asks each node to clear its handler's cached data; nodes whose handler was never created are
     * skipped.
     */
    public void clean() {
        final int count = handlers.size();
        // Clean each handler
        for (int i = 0; i < count; i++) {
            final HandlerNode node = handlers.get(i);
            if (node != null) {
                node.clean();
            }
        }
    }

    /**
     * Uses the same per-node clean as clean, not HandlerNode.cleanMemory, so the tree links stay
     * in place.
     */
    public void cleanMemory() {
        if (handlers != null) {
            for (HandlerNode handler : handlers) {
                handler.clean();
            }
        }
    }
    
    /*
     * SAX handler that builds the handler tree and the property table
     * from property-handler.xml.
     */
    public class AccessorHandler extends DefaultHandler {
    	/**
    	 * True only between the start and end of the property-handler element; handler elements
    	 * outside it are ignored.
    	 */
    	private boolean readPropertyHandlerXML = false;
    	/**
    	 * Holds the chain of open handler elements; its top becomes the parent of the next handler
    	 * element.
    	 */
    	private Stack<HandlerNode> stack = null;
    	/**
    	 * Used only to read DeviceProperty constants by name through reflection.
    	 */
    	DevicePropertyDummy dpInstance = new DevicePropertyDummy();
    	
    	public AccessorHandler() {
    		super();
    	}

    	/**
    	 * Drops the stack and stops reading, so handler elements after the closing
    	 * property-handler tag are ignored.
    	 */
    	public void cleanUp() {
    		if (stack != null) {
    			while (!stack.empty()) {
    				stack.pop();
    			}
    			stack = null;
    		}
    		readPropertyHandlerXML = false;
    	}
    	
		@Override
		public void startElement(String uri, String name, String qName, Attributes attr) 
				throws SAXException {
			// Matches on the name argument, the local name, not on qName.
			if ("property-handler".equals(name)) {
				readPropertyHandlerXML = true;
				stack = new Stack<HandlerNode>();
			} else if (readPropertyHandlerXML && "handler".equals(name) && stack != null) {    	
				// A handler element without a class attribute creates no node.
				final String handlerClass = attr.getValue("class");
				if (handlerClass != null) {
					HandlerNode parentNode = null;
					if (!stack.empty()) {
						parentNode = stack.peek();
					}
					final HandlerNode handlerNode = new HandlerNode(handlerClass);
					if (parentNode != null) {
						parentNode.addChild(handlerNode);
						handlerNode.setParent(parentNode);
					}
					// Every node with a class is pushed, with or without properties, so it can act
					// as a parent; only nodes with properties enter the handlers list and take
					// part in the lifecycle calls.
					stack.push(handlerNode);
					String properties = attr.getValue("properties");
					if (properties != null) {
						handlers.add(handlerNode);
						// check if already loaded
						if (!isPropertyTableLoaded) {
							Class dpClass = dpInstance.getClass();
							// Example: properties=" A, B " becomes "A,B" and splits into two
							// names, both mapped to this node's index, e.g. 0 for the first listed
							// node.
							properties = properties.replaceAll("\\s", "");
							final String[] propertyArray = properties.split(",");
							int arraylen = propertyArray.length;
	        				for (int i = 0; i < arraylen; i++) {
	                            try {
	                                // getField also finds public fields declared in implemented
	                                // interfaces, which is why the dummy implements
	                                // DeviceProperty, and a static field is read whatever instance
	                                // is passed. A name that is no such field, or whose value is
	                                // not an Integer, throws and is logged and skipped.
	                                final Field f = dpClass.getField(propertyArray[i]);
	                                final Integer k = (Integer) f.get(dpInstance);
	                                // First mapping wins: an id listed under two handlers stays
	                                // with the earlier one.
	                                if (!propertyTable.containsKey(k)) {
	                                    // The node was just appended, so its index is the list
	                                    // size minus one.
	                                    propertyTable.put(k, handlers.size() - 1);
	                                }
	                            } catch (Exception e) {
	                                LOG.info("Invalid property entry in property-handler.xml: " + propertyArray[i]);
	                            }
	        				}
	        				LOG.info("Property table size: " + propertyTable.size());
						}
					}
				}
			}
				
		}
			
		@Override
		public void endElement(String uri, String name, String qName) 
				throws SAXException {
			if ("property-handler".equals(name)) {
				cleanUp();
			} else if (readPropertyHandlerXML && "handler".equals(name) && handlers != null && stack != null) {
				// Pops the node pushed by the matching start tag, making its parent the top again.
				stack.pop();
			}
		}
    }

    /*
     * This class is required for the handler properties to get the static final integer key value.
     */
    class DevicePropertyDummy implements DeviceProperty {
    	// Empty class
    }
    
    /*
     * This class is a node in the "tree" of handlers
     */
    class HandlerNode {
        /**
         * Fully qualified class name of the handler, loaded by reflection.
         */
        private String name = null;
        /**
         * Enclosing handler node, or null at the top level; its handler is passed to this node's
         * before and after hooks.
         */
        private HandlerNode parent = null;
        private ArrayList<HandlerNode> children = null;
        private PropertyHandler handlerInstance = null;
        
        public HandlerNode(String name) {
            this.name = name;
        }
        
        /**
         * Cuts the tree links of this node and, recursively, of its parent and children. The
         * fields are nulled before recursing, so when the parent walks back into this node it
         * finds no links and the recursion ends.
         */
        public void cleanMemory() {
            final HandlerNode oldParent = parent;
            final ArrayList<HandlerNode> oldChildren = children;
            parent = null;
            children = null;
            if (oldParent != null) {
               oldParent.cleanMemory();
            }
            if (oldChildren != null) {
                for (HandlerNode child : oldChildren) {
                    child.cleanMemory();
                }
            }
        }

        public void setParent(HandlerNode parent) {
            this.parent = parent;
        }        

        public void addChild(HandlerNode child) {
            if (children == null) {
                children = new ArrayList<HandlerNode>(10);
            }
            children.add(child);
        }
        
        public HandlerNode getParent() {
            return parent;
        }
        
        public String getName() {
            return name;
        }

        /**
         * Returns the children as a new array, or null when there are none.
         */
        public HandlerNode[] getChildren() {
            if (children == null) {
                return null;
            }
            return children.toArray(new HandlerNode[0]);
        }

        /**
         * Precondition: at least one child was added; with none, children is null and this throws.
         */
        public HandlerNode getChild(int index) {
            return children.get(index);
        }

        /**
         * Same precondition as getChild.
         */
        public int getChildrenCount() {
            return children.size();
        }
      
        /**
         * Created once, on the first call, through the public constructor taking an
         * ApplicationContext, with the context captured by the accessor. On any failure the error
         * is logged and null is returned, and the next call tries again.
         */
        public PropertyHandler getHandlerInstance() {
            if (handlerInstance == null) {
                try {
                    // Create instance of the handler with a constructor that takes
                    // ApplicationContext as a parameter. The propertyhandler uses
                    // this for to create a data store delegate.
                	Class handlerDefinition = Class.forName(name);
                    Class[] classArgs = new Class[1];
                    classArgs[0] = ApplicationContext.class;
                    Object[] objectArgs = new Object[1];
                    objectArgs[0] = appctx; 
                    Constructor handlerConstructor = handlerDefinition.getConstructor(classArgs);
                    handlerInstance = (PropertyHandler) handlerConstructor.newInstance(objectArgs);
                 } catch (Exception e) {
                    LOG.error("Exception caught while getting the handler instance.", e);
                }
            }
            return handlerInstance;
        }
        
        /**
         * Returns a message instead of calling anything when the handler was never created;
         * otherwise returns the handler's own result. The next three methods follow the same rule.
         */
        public String addObject() {
            if (handlerInstance == null) {
                return "Instance is null";
            }
            return handlerInstance.addObject();
        }

        public String updateObject() {
            if (handlerInstance == null) {
                return "Instance is null";
            }
            return handlerInstance.updateObject();
        }

        public String deleteObject() {
            if (handlerInstance == null) {
                return "Instance is null";
            }
            return handlerInstance.deleteObject();
        }
        
        public String getObject() {
            if (handlerInstance == null) {
                return "Instance is null";
            }
            return handlerInstance.getObject();
        }
        
        /**
         * The hook runs only when this node's handler exists and the node has a parent; the
         * parent's handler is created here if needed, and top-level nodes get no hook call. The
         * other before and after methods follow the same rule.
         */
        public void beforeAdd() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.beforeAdd(parentHandler);
                }
            }
        }

        public void afterAdd() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.afterAdd(parentHandler);
                }
            }
        }

        public void beforeUpdate() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.beforeUpdate(parentHandler);
                }
            }
        }

        public void afterUpdate() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.afterUpdate(parentHandler);
                }
            }
        }        

        public void beforeDelete() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.beforeDelete(parentHandler);
                }
            }
        }
        
        public void afterDelete() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.afterDelete(parentHandler);
                }
            }
        }
        
        public void beforeGet() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.beforeGet(parentHandler);
                }
            }
        }
        
        public void afterGet() {
            if (handlerInstance == null) {
                return;
            }
            if (parent != null) {
                PropertyHandler parentHandler = parent.getHandlerInstance();
                if (parentHandler != null) {
                    handlerInstance.afterGet(parentHandler);
                }
            }
        }
        
        /**
         * Skips nodes with no handler; the node and its tree links are kept.
         */
        public void clean() {
            if (handlerInstance == null) {
                return;
            }
            handlerInstance.clean();
        }

        @Override
        public String toString() {
            return name;
        }
    }    
}
