package com.galmerio.netadmin.util.ui.tree;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A tree node. Its full id is its parent's full id, ".", and its own identifier
 * ("KMNETADMIN.ALLDEVICES.NETWORK"). A node type of KNODETYPE_HIDDEN marks a root that is not
 * shown. Nodes loaded from the default tree XML are default nodes, which clearChildren(false)
 * keeps. The modified flag tells the beans to rebuild the tree; the root keeps the flat list of
 * expanded full ids for the page.
 */
public class KTreeNodeBase implements KTreeNode
{
    private static final Log LOG = LogFactory.getLog(KTreeNodeBase.class);

    public static final int KNODETYPE_HIDDEN = -1;

    /** The web application folder of the default tree files. */
    private static final String CONF_PATH = "/conf/";
    private static final String BUNDLE_COMMON = "com.galmerio.netadmin.device.ui.common";

    private String identifier;
    private String description;
    private String iconFile;
    private String rmenuID;
    private int nodeType;
    private String uiAttrib;
    private boolean expanded = false;
    private boolean defaultNode = false;
    private boolean modified = false;
    private KTreeNodeBase parent = null;
    private List<KTreeNodeBase> children = new ArrayList<KTreeNodeBase>();
    private List<String> expandedNodes = new ArrayList<String>();

    public KTreeNodeBase(String identifier, String description, String iconFile, String rmenuID, int nodeType)
    {
        this.identifier = identifier;
        this.description = description;
        this.iconFile = iconFile;
        this.rmenuID = rmenuID;
        this.nodeType = nodeType;
    }

    public KTreeNodeBase(String identifier, String description, String iconFile, String rmenuID)
    {
        this(identifier, description, iconFile, rmenuID, 0);
    }

    public String getIdentifier() { return identifier; }

    public String getFullID()
    {
        return parent == null ? identifier : parent.getFullID() + "." + identifier;
    }

    public String getDescription() { return description; }
    public void setDescription(String newValue) { description = newValue; }
    public String getIconFile() { return iconFile; }
    public String getRmenuID() { return rmenuID; }
    public void setRmenuID(String newValue) { rmenuID = newValue; }
    public int getNodeType() { return nodeType; }
    public String getUiAttrib() { return uiAttrib; }
    public void setUiAttrib(String newValue) { uiAttrib = newValue; }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean newValue) { expanded = newValue; }
    public KTreeNodeBase getParent() { return parent; }
    public List getChildren() { return children; }
    public int getChildCount() { return children.size(); }

    /**
     * The child at index, or null past the end.
     */
    public KTreeNodeBase getChild(int index)
    {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    public void deleteChild(int index)
    {
        children.remove(index);
    }

    /**
     * Adds a child; an identifier that a child already has is refused with an
     * IllegalArgumentException.
     */
    public KTreeNodeBase addNode(String id, String text, String icon, String menu, int type)
    {
        for (KTreeNodeBase child : children)
        {
            if (child.identifier.equals(id))
            {
                throw new IllegalArgumentException("Duplicate node id: " + child.getFullID());
            }
        }
        KTreeNodeBase node = new KTreeNodeBase(id, text, icon, menu, type);
        node.parent = this;
        children.add(node);
        return node;
    }

    public KTreeNodeBase addNode(String id, String text, String icon, String menu)
    {
        return addNode(id, text, icon, menu, 0);
    }

    /**
     * The node of this subtree with the given full id, or null.
     */
    public KTreeNodeBase findNode(String fullId)
    {
        if (fullId == null) return null;
        String myId = getFullID();
        if (fullId.equals(myId)) return this;
        if (!fullId.startsWith(myId + ".")) return null;
        for (KTreeNodeBase child : children)
        {
            KTreeNodeBase found = child.findNode(fullId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The direct child whose text is name, or null.
     */
    public KTreeNodeBase findNamedChildNode(String name)
    {
        for (KTreeNodeBase child : children)
        {
            if (child.description != null && child.description.equals(name)) return child;
        }
        return null;
    }

    /**
     * Removes the children below this node, all of them or only those that are not default
     * nodes (whose own children are cleared the same way).
     */
    public void clearChildren(boolean includeDefault)
    {
        List<KTreeNodeBase> kept = new ArrayList<KTreeNodeBase>();
        for (KTreeNodeBase child : children)
        {
            if (!includeDefault && child.defaultNode)
            {
                child.clearChildren(includeDefault);
                kept.add(child);
            }
        }
        children = kept;
    }

    /**
     * Whether the tree was marked modified; with reset the mark is taken off.
     */
    public boolean getModified(boolean reset)
    {
        boolean result = modified;
        if (reset) modified = false;
        return result;
    }

    public void setModified(boolean newValue) { modified = newValue; }

    /**
     * Recomputes the full ids of the expanded nodes of this subtree.
     */
    public void updateExpandedNodesList()
    {
        expandedNodes = new ArrayList<String>();
        collectExpanded(this, expandedNodes);
    }

    private static void collectExpanded(KTreeNodeBase node, List<String> list)
    {
        if (node.expanded) list.add(node.getFullID());
        for (KTreeNodeBase child : node.children) collectExpanded(child, list);
    }

    /**
     * The expanded full ids joined by ";", as updateExpandedNodesList last found them.
     */
    public String getExpandedNodes()
    {
        StringBuffer sb = new StringBuffer();
        for (String id : expandedNodes)
        {
            sb.append(sb.length() > 0 ? ";" : "").append(id);
        }
        return sb.toString();
    }

    /**
     * Adds the default nodes of the web application's /conf/ file: nested NODE elements with
     * the attributes ID, NAME (a key of the common bundle, or the text itself), ICON, MENU, TYPE
     * and EXPANDED.
     */
    public void loadDefaultFromXML(String fileName)
    {
        InputStream in = null;
        try
        {
            in = FacesContext.getCurrentInstance().getExternalContext().getResourceAsStream(CONF_PATH + fileName);
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler()
            {
                private KTreeNodeBase current = KTreeNodeBase.this;

                public void startElement(String uri, String localName, String qName, Attributes atts)
                {
                    if (!"NODE".equalsIgnoreCase(qName)) return;
                    String name = atts.getValue("NAME");
                    String text = LocalizeString.getString(BUNDLE_COMMON, name, null);
                    String type = atts.getValue("TYPE");
                    current = current.addNode(atts.getValue("ID"), text != null ? text : name, atts.getValue("ICON"),
                                              atts.getValue("MENU"), type != null ? Integer.parseInt(type) : 0);
                    current.defaultNode = true;
                    current.expanded = "true".equalsIgnoreCase(atts.getValue("EXPANDED"));
                }

                public void endElement(String uri, String localName, String qName)
                {
                    if ("NODE".equalsIgnoreCase(qName)) current = current.parent;
                }
            });
        }
        catch (Exception e)
        {
            LOG.error("loadDefaultFromXML: " + fileName + ": " + e.getMessage(), e);
        }
        finally
        {
            try { if (in != null) in.close(); } catch (Exception e) { }
        }
    }
}
