/*
 * Holds the state of a five-row device search form, where each row has a property, a condition and
 * a value, and turns it into a filter table keyed by property and row number. The page binds to
 * the many getters and setters, and each setter also raises the submitted flag, which doSearch
 * clears after makeSearchFilter builds the filter. makeSearchFilter also rewrites the style fields
 * so each row shows only the inputs its property uses. The option lists are filled once in the
 * constructor, and the getConditionsN and getValuesN getters pick entries by position, so the fill
 * order matters. Other methods decide from the filter, the user's role and the selected tree node
 * whether a group may be created.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.faces.model.SelectItem;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import org.apache.commons.collections.CollectionUtils;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;

public class SearchBean
{
    /**
     * Logger named by a plain string rather than by the class. It records memory values that fail
     * to parse in makeSearchFilter and exceptions raised while checkUserPermission reads role
     * permissions.
     */
    private static final Log LOG = LogFactory.getLog("SearchBean");

    /**
     * Path of the XML that lists the searchable columns. updateSearchProps intersects its entries
     * with those of /conf/AllColumnsList.xml, so a column appears in the property drop-down only
     * when both files contain it.
     */
    private static final String FILE_SEARCH_COLUMNS = "/conf/SearchColumnsList.xml";

    /**
     * Every form setter in this class sets this to true, so it turns true as soon as any bound
     * value is written back. doSearch, releaseSubmitted and resetToDefault set it to false again,
     * isSubmitted exposes it and loadProps copies it.
     */
    private boolean submit = false;
    /**
     * Written only through setFirst and loadProps, and cleared by doSearch and resetToDefault.
     * Nothing in this class reads it apart from isFirst.
     */
    private boolean first = false;

    /**
     * True when initGroup found that the current node id of the tree equals the all-devices node
     * id. resetToDefault calls initGroup and uses this flag to pick the default scope. loadProps
     * does not copy it.
     */
    private boolean allDevicesGroup = false;
    /**
     * The search scope as written by the form. The only values this class assigns itself are
     * currentgroup and alldevices, and it stores the value without interpreting it.
     */
    private String scope = "currentgroup";

    /**
     * How the rows combine. Only typeand and typeor are tested. makeSearchFilter sets
     * createGroupAllowed to true for typeand, and isCanCreateGroupByFilter applies a separate rule
     * set to each value. Any other value skips both rule sets, so that check then returns true.
     */
    private String type = "typeor";

    /**
     * Selected column key of rows one to five. The placeholder selectproperty, compared ignoring
     * case, marks a row as unused, and makeSearchFilter adds no filter entry for it. For the two
     * IP keys, makeSearchFilter may overwrite the field with the matching sorting key, and the
     * form then shows that key on the next render.
     */
    private String property1 = "selectproperty";
    private String property2 = "selectproperty";
    private String property3 = "selectproperty";
    private String property4 = "selectproperty";
    private String property5 = "selectproperty";

    /**
     * Condition inputs, named by row digit and then slot digit. For each row, makeSearchFilter
     * reads slot 1 for properties with fixed choices, slot 3 for text and IP properties, slot 5
     * for numeric ones and slot 4 for any other property. It passes slot 2 to getSelectStatus for
     * the device status. makeSearchFilter never reads slot 6.
     */
    private String condition11 = "";
    private String condition12 = "";
    private String condition13 = "";
    private String condition14 = "";
    private String condition15 = "";
    private String condition16 = "";
    private String condition21 = "";
    private String condition22 = "";
    private String condition23 = "";
    private String condition24 = "";
    private String condition25 = "";
    private String condition26 = "";
    private String condition31 = "";
    private String condition32 = "";
    private String condition33 = "";
    private String condition34 = "";
    private String condition35 = "";
    private String condition36 = "";
    private String condition41 = "";
    private String condition42 = "";
    private String condition43 = "";
    private String condition44 = "";
    private String condition45 = "";
    private String condition46 = "";
    private String condition51 = "";
    private String condition52 = "";
    private String condition53 = "";
    private String condition54 = "";
    private String condition55 = "";
    private String condition56 = "";

    /**
     * Value inputs, named by row digit and then slot digit 1 to E. makeSearchFilter reads slot 2
     * for colour or mono and slot 3 for duplexer, hard disk and punch. It reads slot 4 for eco
     * print, buzzer, KIR and auto sleep, 5 for status, 6 for stapler, 7 for duplex mode and 8 for
     * panel lock. Slot 9 serves text, numeric, memory and IP, B panel language, C default input, D
     * connection type, E KMWS_CONNECTION_MODE and A anything else. Slot 1 is never read.
     */
    private String value11 = "";
    private String value12 = "";
    private String value13 = "";
    private String value14 = "";
    private String value15 = "";
    private String value16 = "";
    private String value17 = "";
    private String value18 = "";
    private String value19 = "";
    private String value1A = "";
    private String value1B = "";
    private String value1C = "";
    private String value1D = "";
    private String value1E = "";
    private String value21 = "";
    private String value22 = "";
    private String value23 = "";
    private String value24 = "";
    private String value25 = "";
    private String value26 = "";
    private String value27 = "";
    private String value28 = "";
    private String value29 = "";
    private String value2A = "";
    private String value2B = "";
    private String value2C = "";
    private String value2D = "";
    private String value2E = "";
    private String value31 = "";
    private String value32 = "";
    private String value33 = "";
    private String value34 = "";
    private String value35 = "";
    private String value36 = "";
    private String value37 = "";
    private String value38 = "";
    private String value39 = "";
    private String value3A = "";
    private String value3B = "";
    private String value3C = "";
    private String value3D = "";
    private String value3E = "";
    private String value41 = "";
    private String value42 = "";
    private String value43 = "";
    private String value44 = "";
    private String value45 = "";
    private String value46 = "";
    private String value47 = "";
    private String value48 = "";
    private String value49 = "";
    private String value4A = "";
    private String value4B = "";
    private String value4C = "";
    private String value4D = "";
    private String value4E = "";
    private String value51 = "";
    private String value52 = "";
    private String value53 = "";
    private String value54 = "";
    private String value55 = "";
    private String value56 = "";
    private String value57 = "";
    private String value58 = "";
    private String value59 = "";
    private String value5A = "";
    private String value5B = "";
    private String value5C = "";
    private String value5D = "";
    private String value5E = "";

    /**
     * Status options taken from the deviceMgn session bean. The field is null until the first
     * getSelectStatus call, and each later call replaces it.
     */
    private SelectItem[] statusItems = null;

    /**
     * The two CSS strings that every style field below holds. They are plain fields rather than
     * constants because loadProps copies them from another bean and resetToDefault assigns them
     * again.
     */
    private String styleVisible = "visibility:visible;display:block;";
    private String styleHidden = "visibility:hidden;display:none;";

    /**
     * Visibility of the six condition inputs of row 1; rows 2 to 5 follow the same pattern. After
     * makeSearchFilter, exactly one of a row's six is visible: slot 1 for an unused row or a
     * fixed-choice property, 2 for status, 3 for text or IP, and 4 or 5 for the rest. Slot 1
     * starts visible so that an empty form shows the placeholder input.
     */
    private String condition1_style1 = styleVisible;
    private String condition1_style2 = styleHidden;
    private String condition1_style3 = styleHidden;
    private String condition1_style4 = styleHidden;
    private String condition1_style5 = styleHidden;
    private String condition1_style6 = styleHidden;

    private String condition2_style1 = styleVisible;
    private String condition2_style2 = styleHidden;
    private String condition2_style3 = styleHidden;
    private String condition2_style4 = styleHidden;
    private String condition2_style5 = styleHidden;
    private String condition2_style6 = styleHidden;

    private String condition3_style1 = styleVisible;
    private String condition3_style2 = styleHidden;
    private String condition3_style3 = styleHidden;
    private String condition3_style4 = styleHidden;
    private String condition3_style5 = styleHidden;
    private String condition3_style6 = styleHidden;

    private String condition4_style1 = styleVisible;
    private String condition4_style2 = styleHidden;
    private String condition4_style3 = styleHidden;
    private String condition4_style4 = styleHidden;
    private String condition4_style5 = styleHidden;
    private String condition4_style6 = styleHidden;

    private String condition5_style1 = styleVisible;
    private String condition5_style2 = styleHidden;
    private String condition5_style3 = styleHidden;
    private String condition5_style4 = styleHidden;
    private String condition5_style5 = styleHidden;
    private String condition5_style6 = styleHidden;

    /**
     * Visibility of the fourteen value inputs of row 1, one for each value slot. makeSearchFilter
     * leaves exactly one of them visible per row: the slot whose value it put into the filter, or
     * slot 1 when the row is unused.
     */
    private String value1_style1 = styleVisible;
    private String value1_style2 = styleHidden;
    private String value1_style3 = styleHidden;
    private String value1_style4 = styleHidden;
    private String value1_style5 = styleHidden;
    private String value1_style6 = styleHidden;
    private String value1_style7 = styleHidden;
    private String value1_style8 = styleHidden;
    private String value1_style9 = styleHidden;
    private String value1_styleA = styleHidden;
    private String value1_styleB = styleHidden;
    private String value1_styleC = styleHidden;
    private String value1_styleD = styleHidden;
    private String value1_styleE = styleHidden;

    private String value2_style1 = styleVisible;
    private String value2_style2 = styleHidden;
    private String value2_style3 = styleHidden;
    private String value2_style4 = styleHidden;
    private String value2_style5 = styleHidden;
    private String value2_style6 = styleHidden;
    private String value2_style7 = styleHidden;
    private String value2_style8 = styleHidden;
    private String value2_style9 = styleHidden;
    private String value2_styleA = styleHidden;
    private String value2_styleB = styleHidden;
    private String value2_styleC = styleHidden;
    private String value2_styleD = styleHidden;
    private String value2_styleE = styleHidden;

    private String value3_style1 = styleVisible;
    private String value3_style2 = styleHidden;
    private String value3_style3 = styleHidden;
    private String value3_style4 = styleHidden;
    private String value3_style5 = styleHidden;
    private String value3_style6 = styleHidden;
    private String value3_style7 = styleHidden;
    private String value3_style8 = styleHidden;
    private String value3_style9 = styleHidden;
    private String value3_styleA = styleHidden;
    private String value3_styleB = styleHidden;
    private String value3_styleC = styleHidden;
    private String value3_styleD = styleHidden;
    private String value3_styleE = styleHidden;

    private String value4_style1 = styleVisible;
    private String value4_style2 = styleHidden;
    private String value4_style3 = styleHidden;
    private String value4_style4 = styleHidden;
    private String value4_style5 = styleHidden;
    private String value4_style6 = styleHidden;
    private String value4_style7 = styleHidden;
    private String value4_style8 = styleHidden;
    private String value4_style9 = styleHidden;
    private String value4_styleA = styleHidden;
    private String value4_styleB = styleHidden;
    private String value4_styleC = styleHidden;
    private String value4_styleD = styleHidden;
    private String value4_styleE = styleHidden;

    private String value5_style1 = styleVisible;
    private String value5_style2 = styleHidden;
    private String value5_style3 = styleHidden;
    private String value5_style4 = styleHidden;
    private String value5_style5 = styleHidden;
    private String value5_style6 = styleHidden;
    private String value5_style7 = styleHidden;
    private String value5_style8 = styleHidden;
    private String value5_style9 = styleHidden;
    private String value5_styleA = styleHidden;
    private String value5_styleB = styleHidden;
    private String value5_styleC = styleHidden;
    private String value5_styleD = styleHidden;
    private String value5_styleE = styleHidden;

    // is user allowed to create a group
    private boolean createGroupAllowed = false;

    /**
     * Property drop-down items built by updateSearchProps: the selectproperty placeholder first,
     * then the searchable columns in label order.
     */
    private ArrayList<SelectItem> searchProps = new ArrayList<>();
    /**
     * Condition options in the fixed order of loadConditionList: 0 equal, 1 notequal, 2 startwith,
     * 3 notstartwith, 4 contain, 5 notcontain, 6 lessthan, 7 morethan. The getConditionsN getters
     * pick from this list by these indices.
     */
    private ArrayList<SelectItem> conditions = new ArrayList<>();
    /**
     * Value options in the fixed order of loadValueList: 0 empty, 1 color, 2 black & white, 3 yes,
     * 4 no, 5 on, 6 off, 7 error, 8 Long edge, 9 Short edge, 10 Lock, 11 Unlock, 12 Partial Lock,
     * 13 Network, 14 USB. The getValuesN getters pick from this list by these indices.
     */
    private ArrayList<SelectItem> values = new ArrayList<>();
    /**
     * Sleep timer choices from loadSleepTimers: the strings 1 to 240, used both as value and as
     * label.
     */
    private ArrayList<SelectItem> sleepTimers = new ArrayList<>();
    private ArrayList<SelectItem> connectionTypes = new ArrayList<>();
    private ArrayList<SelectItem> connectionModes = new ArrayList<>();

    /**
     * Result of the last doSearch. It is null before the first search and after resetToDefault.
     * Each key is a property column key followed by the row digit, and each value is a list
     * holding the condition and then the value, as makeSearchFilter builds it.
     */
    private Hashtable<String, ArrayList> filter = null;

    /**
     * Written only by setUserPermission. isUserPermission ignores this field and recomputes its
     * answer on every call.
     */
    public boolean userPermission;

    /**
     * Fills every option list before any getter can index into it, because the getConditionsN and
     * getValuesN getters assume the exact order these loaders produce. updateSearchProps reads two
     * XML column lists and the device cache mapping, so creating the bean already does that work.
     */
    public SearchBean()
    {
        loadConditionList();
        loadValueList();
        updateSearchProps();
        loadSleepTimers();
        loadConnectionTypes();
        loadConnectionModes();
    }

    /**
     * Recomputes allDevicesGroup from the tree bean in the session. The flag starts from false, so
     * a missing tree bean or any other selected node leaves it off.
     */
    public void initGroup()
    {
        this.allDevicesGroup = false;

        TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");

        // Only an exact match counts. A node id such as KMNETADMIN.ALLDEVICES.NEWDEVICES, which
        // merely contains this id, does not set the flag.
        if (tree != null && tree.getCurNodeId().equals("KMNETADMIN.ALLDEVICES"))
        {
            System.out.println("#SearchBean# All Devices group was selected");

            this.allDevicesGroup = true;
        }
    }

    /**
     * Tells whether the create-group action may be offered. It requires createGroupAllowed, which
     * both makeSearchFilter and checkUserPermission write. It also refuses while the selected node
     * id contains the new-devices id, which excludes that node and every node whose id contains
     * it.
     */
    public boolean isCreateGroupAllowed()
    {
        if (!this.createGroupAllowed)
        {
            // not allowed
            return false;
        }

        TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");
        // currently selected tree node id
        if (tree != null && tree.getCurNodeId().indexOf("KMNETADMIN.ALLDEVICES.NEWDEVICES") >= 0)
        {
            // currently selected node is the new devices group or one of its subgroups
            System.out.println("should not allow create subgroup for new devices");
            return false;
        }

        //other node is selected
        return this.createGroupAllowed;
    }

    public boolean isAllDevicesGroup()
    {
        return this.allDevicesGroup;
    }

    public boolean isSubmitted()
    {
        return this.submit;
    }

    public boolean isFirst()
    {
        return first;
    }

    public void setFirst(boolean value)
    {
        this.first = value;
    }

    /**
     * Returns the bean's own table, not a copy. A caller that changes it changes the filter that
     * isCanCreateGroupByFilter sees, and loadProps shares the table the same way.
     */
    public Hashtable<String, ArrayList> getFilter()
    {
        return this.filter;
    }

    public String getScope()
    {
        return this.scope;
    }

    /**
     * Like every setter of form state in this class, it also sets submit. Any value the page
     * writes back therefore marks the bean as submitted until doSearch or releaseSubmitted clears
     * the flag.
     */
    public void setScope(String scope)
    {
        this.scope = scope;
        this.submit = true;
    }

    public String getType()
    {
        return this.type;
    }

    public void setType(String type)
    {
        this.type = type;
        this.submit = true;
    }

    public String getProperty1()
    {
        return this.property1;
    }

    /**
     * makeSearchFilter may later replace the value written here with an IP sorting key. Reading it
     * back after a search need not return what was set.
     */
    public void setProperty1(String property1)
    {
        this.property1 = property1;
        this.submit = true;
    }

    public String getProperty2()
    {
        return this.property2;
    }

    public void setProperty2(String property2)
    {
        this.property2 = property2;
        this.submit = true;
    }

    public String getProperty3()
    {
        return this.property3;
    }

    public void setProperty3(String property3)
    {
        this.property3 = property3;
        this.submit = true;
    }

    public String getProperty4()
    {
        return this.property4;
    }

    public void setProperty4(String property4)
    {
        this.property4 = property4;
        this.submit = true;
    }

    public String getProperty5()
    {
        return this.property5;
    }

    public void setProperty5(String property5)
    {
        this.property5 = property5;
        this.submit = true;
    }

    public String getCondition11()
    {
        return this.condition11;
    }

    /**
     * Condition slot 1 of row 1. makeSearchFilter reads it for properties whose values come from
     * fixed choices, such as colour, duplexer or connection type.
     */
    public void setCondition11(String condition11)
    {
        this.condition11 = condition11;
        this.submit = true;
    }

    public String getCondition12()
    {
        return this.condition12;
    }

    /**
     * Read only as the status condition. getSelectStatus turns a notequal here into the list of
     * the other statuses, while the filter itself always records equal for that row.
     */
    public void setCondition12(String condition12)
    {
        this.condition12 = condition12;
        this.submit = true;
    }

    public String getCondition13()
    {
        return this.condition13;
    }

    /**
     * Read for text properties and for IP properties. For an IP property, an equal here may be
     * stored in the filter as startwith instead.
     */
    public void setCondition13(String condition13)
    {
        this.condition13 = condition13;
        this.submit = true;
    }

    public String getCondition14()
    {
        return this.condition14;
    }

    /**
     * Read for any selected property that is in none of makeSearchFilter's named lists and is not
     * an IP key.
     */
    public void setCondition14(String condition14)
    {
        this.condition14 = condition14;
        this.submit = true;
    }

    public String getCondition15()
    {
        return this.condition15;
    }

    /**
     * Read for the numeric properties, memory included: counters, page counts, toner levels and
     * print speed.
     */
    public void setCondition15(String condition15)
    {
        this.condition15 = condition15;
        this.submit = true;
    }

    public String getCondition16()
    {
        return this.condition16;
    }

    /**
     * makeSearchFilter does not read this field. It is only reset, copied and exposed.
     */
    public void setCondition16(String condition16)
    {
        this.condition16 = condition16;
        this.submit = true;
    }

    public String getCondition25()
    {
        return this.condition25;
    }

    /**
     * Numeric condition of row 2. These accessors are not in row order: slots 5 and 6 of rows 2 to
     * 5 come before the first four slots of those rows.
     */
    public void setCondition25(String condition25)
    {
        this.condition25 = condition25;
        this.submit = true;
    }

    public String getCondition26()
    {
        return this.condition26;
    }

    /**
     * Slot 6 of row 2; makeSearchFilter ignores it, as it does slot 6 of every row.
     */
    public void setCondition26(String condition26)
    {
        this.condition26 = condition26;
        this.submit = true;
    }

    public String getCondition35()
    {
        return this.condition35;
    }

    public void setCondition35(String condition35)
    {
        this.condition35 = condition35;
        this.submit = true;
    }

    public String getCondition36()
    {
        return this.condition36;
    }

    public void setCondition36(String condition36)
    {
        this.condition36 = condition36;
        this.submit = true;
    }

    public String getCondition45()
    {
        return this.condition45;
    }

    public void setCondition45(String condition45)
    {
        this.condition45 = condition45;
        this.submit = true;
    }

    public String getCondition46()
    {
        return this.condition46;
    }

    public void setCondition46(String condition46)
    {
        this.condition46 = condition46;
        this.submit = true;
    }

    public String getCondition55()
    {
        return this.condition55;
    }

    public void setCondition55(String condition55)
    {
        this.condition55 = condition55;
        this.submit = true;
    }

    public String getCondition56()
    {
        return this.condition56;
    }

    public void setCondition56(String condition56)
    {
        this.condition56 = condition56;
        this.submit = true;
    }

    public String getCondition21()
    {
        return this.condition21;
    }

    /**
     * Fixed-choice condition of row 2, the counterpart of condition11.
     */
    public void setCondition21(String condition21)
    {
        this.condition21 = condition21;
        this.submit = true;
    }

    public String getCondition22()
    {
        return this.condition22;
    }

    /**
     * Status condition of row 2. makeSearchFilter passes it to getSelectStatus together with
     * value25.
     */
    public void setCondition22(String condition22)
    {
        this.condition22 = condition22;
        this.submit = true;
    }

    public String getCondition23()
    {
        return this.condition23;
    }

    /**
     * Text and IP condition of row 2. For an IP property, an equal here is tested against the
     * address that value29 resolves to.
     */
    public void setCondition23(String condition23)
    {
        this.condition23 = condition23;
        this.submit = true;
    }

    public String getCondition24()
    {
        return this.condition24;
    }

    public void setCondition24(String condition24)
    {
        this.condition24 = condition24;
        this.submit = true;
    }

    public String getCondition31()
    {
        return this.condition31;
    }

    public void setCondition31(String condition31)
    {
        this.condition31 = condition31;
        this.submit = true;
    }

    public String getCondition32()
    {
        return this.condition32;
    }

    public void setCondition32(String condition32)
    {
        this.condition32 = condition32;
        this.submit = true;
    }

    public String getCondition33()
    {
        return this.condition33;
    }

    public void setCondition33(String condition33)
    {
        this.condition33 = condition33;
        this.submit = true;
    }

    public String getCondition34()
    {
        return this.condition34;
    }

    public void setCondition34(String condition34)
    {
        this.condition34 = condition34;
        this.submit = true;
    }

    public String getCondition41()
    {
        return this.condition41;
    }

    public void setCondition41(String condition41)
    {
        this.condition41 = condition41;
        this.submit = true;
    }

    public String getCondition42()
    {
        return this.condition42;
    }

    public void setCondition42(String condition42)
    {
        this.condition42 = condition42;
        this.submit = true;
    }

    public String getCondition43()
    {
        return this.condition43;
    }

    public void setCondition43(String condition43)
    {
        this.condition43 = condition43;
        this.submit = true;
    }

    public String getCondition44()
    {
        return this.condition44;
    }

    public void setCondition44(String condition44)
    {
        this.condition44 = condition44;
        this.submit = true;
    }

    public String getCondition51()
    {
        return this.condition51;
    }

    public void setCondition51(String condition51)
    {
        this.condition51 = condition51;
        this.submit = true;
    }

    public String getCondition52()
    {
        return this.condition52;
    }

    public void setCondition52(String condition52)
    {
        this.condition52 = condition52;
        this.submit = true;
    }

    public String getCondition53()
    {
        return this.condition53;
    }

    public void setCondition53(String condition53)
    {
        this.condition53 = condition53;
        this.submit = true;
    }

    public String getCondition54()
    {
        return this.condition54;
    }

    public void setCondition54(String condition54)
    {
        this.condition54 = condition54;
        this.submit = true;
    }

    public String getValue11()
    {
        return this.value11;
    }

    /**
     * Value slot 1 belongs to the placeholder input of an unused row. makeSearchFilter never puts
     * it into the filter.
     */
    public void setValue11(String value11)
    {
        this.value11 = value11;
        this.submit = true;
    }

    public String getValue12()
    {
        return this.value12;
    }

    /**
     * Read when row 1 selects the colour or mono property.
     */
    public void setValue12(String value12)
    {
        this.value12 = value12;
        this.submit = true;
    }

    public String getValue13()
    {
        return this.value13;
    }

    /**
     * Read when row 1 selects duplexer, hard disk or punch.
     */
    public void setValue13(String value13)
    {
        this.value13 = value13;
        this.submit = true;
    }

    public String getValue14()
    {
        return this.value14;
    }

    /**
     * Read when row 1 selects eco print, buzzer, KIR or auto sleep.
     */
    public void setValue14(String value14)
    {
        this.value14 = value14;
        this.submit = true;
    }

    public String getValue15()
    {
        return this.value15;
    }

    /**
     * The chosen status of row 1. It goes through getSelectStatus with condition12, so it can
     * reach the filter as a ||-joined list of other statuses.
     */
    public void setValue15(String value15)
    {
        this.value15 = value15;
        this.submit = true;
    }

    public String getValue16()
    {
        return this.value16;
    }

    /**
     * Read when row 1 selects the stapler property.
     */
    public void setValue16(String value16)
    {
        this.value16 = value16;
        this.submit = true;
    }

    public String getValue17()
    {
        return this.value17;
    }

    /**
     * Read when row 1 selects duplex mode.
     */
    public void setValue17(String value17)
    {
        this.value17 = value17;
        this.submit = true;
    }

    public String getValue18()
    {
        return this.value18;
    }

    /**
     * Read when row 1 selects panel lock.
     */
    public void setValue18(String value18)
    {
        this.value18 = value18;
        this.submit = true;
    }

    public String getValue19()
    {
        return this.value19;
    }

    /**
     * Serves text, numeric, memory and IP searches in row 1. For memory, the number is multiplied
     * by 1024 before it goes into the filter. For an IPv6 address searched with equal,
     * makeSearchFilter overwrites this field with the getHostAddress form of the address.
     */
    public void setValue19(String value19)
    {
        this.value19 = value19;
        this.submit = true;
    }

    public String getValue1A()
    {
        return this.value1A;
    }

    /**
     * Fallback value slot of row 1, used for any property that no named branch in makeSearchFilter
     * covers.
     */
    public void setValue1A(String value1A)
    {
        this.value1A = value1A;
        this.submit = true;
    }

    public String getValue1B()
    {
        return this.value1B;
    }

    /**
     * Read when row 1 selects the operation panel language.
     */
    public void setValue1B(String value1B)
    {
        this.value1B = value1B;
        this.submit = true;
    }

    public String getValue1C()
    {
        return this.value1C;
    }

    /**
     * Read when row 1 selects default input, whose condition comes from slot 3.
     */
    public void setValue1C(String value1C)
    {
        this.value1C = value1C;
        this.submit = true;
    }

    public String getValue2C()
    {
        return this.value2C;
    }

    /**
     * Default-input value of row 2. The C-slot accessors of rows 2 to 5 sit here, after row 1's,
     * rather than with their own rows.
     */
    public void setValue2C(String value2C)
    {
        this.value2C = value2C;
        this.submit = true;
    }

    public String getValue3C()
    {
        return this.value3C;
    }

    public void setValue3C(String value3C)
    {
        this.value3C = value3C;
        this.submit = true;
    }

    public String getValue4C()
    {
        return this.value4C;
    }

    public void setValue4C(String value4C)
    {
        this.value4C = value4C;
        this.submit = true;
    }

    public String getValue5C()
    {
        return this.value5C;
    }

    public void setValue5C(String value5C)
    {
        this.value5C = value5C;
        this.submit = true;
    }

    public String getValue21()
    {
        return this.value21;
    }

    public void setValue21(String value21)
    {
        // Value slot 1 of row 2, the placeholder input; like value11, it never enters the filter.
        this.value21 = value21;
        this.submit = true;
    }

    public String getValue22()
    {
        return this.value22;
    }

    public void setValue22(String value22)
    {
        this.value22 = value22;
        this.submit = true;
    }

    public String getValue23()
    {
        return this.value23;
    }

    public void setValue23(String value23)
    {
        this.value23 = value23;
        this.submit = true;
    }

    public String getValue24()
    {
        return this.value24;
    }

    public void setValue24(String value24)
    {
        this.value24 = value24;
        this.submit = true;
    }

    public String getValue25()
    {
        return this.value25;
    }

    public void setValue25(String value25)
    {
        this.value25 = value25;
        this.submit = true;
    }

    public String getValue26()
    {
        return this.value26;
    }

    public void   setValue26(String value26 ) { this.value26 = value26; submit = true; }

    public String getValue27() { return value27; }
    public void   setValue27(String value27 ) { this.value27 = value27; submit = true; }

    public String getValue28() { return value28; }
    public void   setValue28(String value28 ) { this.value28 = value28; submit = true; }

    public String getValue29() { return value29; }
    /**
     * Row 2 counterpart of value19: it holds text, numeric, memory or IP values, and
     * makeSearchFilter may overwrite it with an expanded IPv6 address.
     */
    public void   setValue29(String value29 ) { this.value29 = value29; submit = true; }

    public String getValue2A() { return value2A; }
    public void   setValue2A(String value2A ) { this.value2A = value2A; submit = true; }

    public String getValue2B() { return value2B; }
    public void   setValue2B(String value2B ) { this.value2B = value2B; submit = true; }

    public String getValue31() { return value31; }
    public void   setValue31(String value31 ) { this.value31 = value31; submit = true; }

    public String getValue32() { return value32; }
    public void   setValue32(String value32 ) { this.value32 = value32; submit = true; }

    public String getValue33() { return value33; }
    public void   setValue33(String value33 ) { this.value33 = value33; submit = true; }

    public String getValue34() { return value34; }
    public void   setValue34(String value34 ) { this.value34 = value34; submit = true; }

    public String getValue35() { return value35; }
    public void   setValue35(String value35 ) { this.value35 = value35; submit = true; }

    public String getValue36() { return value36; }
    public void   setValue36(String value36 ) { this.value36 = value36; submit = true; }

    public String getValue37() { return value37; }
    public void   setValue37(String value37 ) { this.value37 = value37; submit = true; }

    public String getValue38() { return value38; }
    public void   setValue38(String value38 ) { this.value38 = value38; submit = true; }

    public String getValue39() { return value39; }
    public void   setValue39(String value39 ) { this.value39 = value39; submit = true; }

    public String getValue3A() { return value3A; }
    public void   setValue3A(String value3A ) { this.value3A = value3A; submit = true; }

    public String getValue3B() { return value3B; }
    public void   setValue3B(String value3B ) { this.value3B = value3B; submit = true; }

    public String getValue41() { return value41; }
    public void   setValue41(String value41 ) { this.value41 = value41; submit = true; }

    public String getValue42() { return value42; }
    public void   setValue42(String value42 ) { this.value42 = value42; submit = true; }

    public String getValue43() { return value43; }
    public void   setValue43(String value43 ) { this.value43 = value43; submit = true; }

    public String getValue44() { return value44; }
    public void   setValue44(String value44 ) { this.value44 = value44; submit = true; }

    public String getValue45() { return value45; }
    public void   setValue45(String value45 ) { this.value45 = value45; submit = true; }

    public String getValue46() { return value46; }
    public void   setValue46(String value46 ) { this.value46 = value46; submit = true; }

    public String getValue47() { return value47; }
    public void   setValue47(String value47 ) { this.value47 = value47; submit = true; }

    public String getValue48() { return value48; }
    public void   setValue48(String value48 ) { this.value48 = value48; submit = true; }

    public String getValue49() { return value49; }
    public void   setValue49(String value49 ) { this.value49 = value49; submit = true; }

    public String getValue4A() { return value4A; }
    public void   setValue4A(String value4A) { this.value4A = value4A; submit = true; }

    public String getValue4B() { return value4B; }
    public void   setValue4B(String value4B ) { this.value4B = value4B; submit = true; }

    public String getValue51() { return value51; }
    public void   setValue51(String value51 ) { this.value51 = value51; submit = true; }

    public String getValue52() { return value52; }
    public void   setValue52(String value52 ) { this.value52 = value52; submit = true; }

    public String getValue53() { return value53; }
    public void   setValue53(String value53 ) { this.value53 = value53; submit = true; }

    public String getValue54() { return value54; }
    public void   setValue54(String value54 ) { this.value54 = value54; submit = true; }

    public String getValue55() { return value55; }
    public void   setValue55(String value55 ) { this.value55 = value55; submit = true; }

    public String getValue56() { return value56; }
    public void   setValue56(String value56 ) { this.value56 = value56; submit = true; }

    public String getValue57() { return value57; }
    public void   setValue57(String value57 ) { this.value57 = value57; submit = true; }

    public String getValue58() { return value58; }
    public void   setValue58(String value58 ) { this.value58 = value58; submit = true; }

    public String getValue59() { return value59; }
    public void   setValue59(String value59) { this.value59 = value59; submit = true; }

    public String getValue5A() { return value5A; }
    public void   setValue5A(String value5A) { this.value5A = value5A; submit = true; }

    public String getValue5B() { return value5B; }
    public void   setValue5B(String value5B ) { this.value5B = value5B; submit = true; }

    public String getValue1D() { return value1D; }
    /**
     * Read when row 1 selects connection type, whose condition comes from slot 1.
     */
    public void   setValue1D(String value1D) { this.value1D = value1D; submit = true; }

    public String getValue2D() { return value2D; }
    public void   setValue2D(String value2D) { this.value2D = value2D; submit = true; }

    public String getValue3D() { return value3D; }
    public void   setValue3D(String value3D) { this.value3D = value3D; submit = true; }

    public String getValue4D() { return value4D; }
    public void   setValue4D(String value4D) { this.value4D = value4D; submit = true; }

    public String getValue5D() { return value5D; }
    public void   setValue5D(String value5D) { this.value5D = value5D; submit = true; }


    public String getValue1E() { return value1E; }
    /**
     * Read when row 1 selects KMWS_CONNECTION_MODE, whose condition comes from slot 3.
     */
    public void   setValue1E(String value1E) { this.value1E = value1E; submit = true; }

    public String getValue2E() { return value2E; }
    public void   setValue2E(String value2E) { this.value2E = value2E; submit = true; }

    public String getValue3E() { return value3E; }
    public void   setValue3E(String value3E) { this.value3E = value3E; submit = true; }

    public String getValue4E() { return value4E; }
    public void   setValue4E(String value4E) { this.value4E = value4E; submit = true; }

    public String getValue5E() { return value5E; }
    public void   setValue5E(String value5E) { this.value5E = value5E; submit = true; }

    /**
     * The style getters return one of the two CSS strings for the page's style attributes. Their
     * setters also mark the bean as submitted, so a style written back by the form counts as input
     * as well.
     */
    public String getCondition1_style1() {
        return condition1_style1;
    }

    /**
     * Overwritten by the next makeSearchFilter call, which recomputes every style field of the row
     * from the selected property.
     */
    public void setCondition1_style1(String condition1_style1) {
        this.condition1_style1 = condition1_style1; submit = true;
    }

    public String getCondition1_style2() {
        return condition1_style2;
    }

    public void setCondition1_style2(String condition1_style2) {
        this.condition1_style2 = condition1_style2; submit = true;
    }

    public String getCondition1_style3() {
        return condition1_style3;
    }

    public void setCondition1_style3(String condition1_style3) {
        this.condition1_style3 = condition1_style3; submit = true;
    }

    public String getCondition1_style4() {
        return condition1_style4;
    }

    public void setCondition1_style4(String condition1_style4) {
        this.condition1_style4 = condition1_style4; submit = true;
    }

    public String getCondition1_style5() {
        return condition1_style5;
    }

    public void setCondition1_style5(String condition1_style5) {
        this.condition1_style5 = condition1_style5; submit = true;
    }

    public String getCondition1_style6() {
        return condition1_style6;
    }

    public void setCondition1_style6(String condition1_style6) {
        this.condition1_style6 = condition1_style6; submit = true;
    }

    public String getCondition2_style5() {
        return condition2_style5;
    }

    public void setCondition2_style5(String condition2_style5) {
        this.condition2_style5 = condition2_style5; submit = true;
    }

    public String getCondition2_style6() {
        return condition2_style6;
    }

    public void setCondition2_style6(String condition2_style6) {
        this.condition2_style6 = condition2_style6; submit = true;
    }

    public String getCondition3_style5() {
        return condition3_style5;
    }

    public void setCondition3_style5(String condition3_style5) {
        this.condition3_style5 = condition3_style5; submit = true;
    }

    public String getCondition3_style6() {
        return condition3_style6;
    }

    public void setCondition3_style6(String condition3_style6) {
        this.condition3_style6 = condition3_style6; submit = true;
    }

    public String getCondition4_style5() {
        return condition4_style5;
    }

    public void setCondition4_style5(String condition4_style5) {
        this.condition4_style5 = condition4_style5; submit = true;
    }

    public String getCondition4_style6() {
        return condition4_style6;
    }

    public void setCondition4_style6(String condition4_style6) {
        this.condition4_style6 = condition4_style6; submit = true;
    }

    public String getCondition5_style5() {
        return condition5_style5;
    }

    public void setCondition5_style5(String condition5_style5) {
        this.condition5_style5 = condition5_style5; submit = true;
    }

    public String getCondition5_style6() {
        return condition5_style6;
    }

    public void setCondition5_style6(String condition5_style6) {
        this.condition5_style6 = condition5_style6; submit = true;
    }

    public String getValue1_style1() {
        return value1_style1;
    }

    /**
     * The visible placeholder value input of row 1 while no property is chosen. makeSearchFilter
     * turns it off as soon as the row gets a property.
     */
    public void setValue1_style1(String value1_style1) {
        this.value1_style1 = value1_style1; submit = true;
    }

    public String getValue1_style2() {
        return value1_style2;
    }

    public void setValue1_style2(String value1_style2) {
        this.value1_style2 = value1_style2; submit = true;
    }

    public String getValue1_style3() {
        return value1_style3;
    }

    public void setValue1_style3(String value1_style3) {
        this.value1_style3 = value1_style3; submit = true;
    }

    public String getValue1_style4() {
        return value1_style4;
    }

    public void setValue1_style4(String value1_style4) {
        this.value1_style4 = value1_style4; submit = true;
    }

    public String getValue1_style5() {
        return value1_style5;
    }

    public void setValue1_style5(String value1_style5) {
        this.value1_style5 = value1_style5; submit = true;
    }

    public String getValue1_style6() {
        return value1_style6;
    }

    public void setValue1_style6(String value1_style6) {
        this.value1_style6 = value1_style6; submit = true;
    }

    public String getValue1_style7() {
        return value1_style7;
    }

    public void setValue1_style7(String value1_style7) {
        this.value1_style7 = value1_style7; submit = true;
    }

    public String getValue1_style8() {
        return value1_style8;
    }

    public void setValue1_style8(String value1_style8) {
        this.value1_style8 = value1_style8; submit = true;
    }

    public String getValue1_style9() {
        return value1_style9;
    }

    public void setValue1_style9(String value1_style9) {
        this.value1_style9 = value1_style9; submit = true;
    }

    public String getValue1_styleA() {
        return value1_styleA;
    }

    public void setValue1_styleA(String value1_styleA) {
        this.value1_styleA = value1_styleA; submit = true;
    }

    public String getValue1_styleB() {
        return value1_styleB;
    }

    public void setValue1_styleB(String value1_styleB) {
        this.value1_styleB = value1_styleB; submit = true;
    }

    public String getValue1_styleC() {
        return value1_styleC;
    }

    public void setValue1_styleC(String value1_styleC) {
        this.value1_styleC = value1_styleC; submit = true;
    }

    public String getValue2_styleC() {
        return value2_styleC;
    }

    public void setValue2_styleC(String value2_styleC) {
        this.value2_styleC = value2_styleC; submit = true;
    }

    public String getValue3_styleC() {
        return value3_styleC;
    }

    public void setValue3_styleC(String value3_styleC) {
        this.value3_styleC = value3_styleC; submit = true;
    }

    public String getValue4_styleC() {
        return value4_styleC;
    }

    public void setValue4_styleC(String value4_styleC) {
        this.value4_styleC = value4_styleC; submit = true;
    }

    public String getValue5_styleC() {
        return value5_styleC;
    }

    public void setValue5_styleC(String value5_styleC) {
        this.value5_styleC = value5_styleC; submit = true;
    }

    public String getCondition2_style1() {
        return condition2_style1;
    }

    public void setCondition2_style1(String condition2_style1) {
        this.condition2_style1 = condition2_style1; submit = true;
    }

    public String getCondition2_style2() {
        return condition2_style2;
    }

    public void setCondition2_style2(String condition2_style2) {
        this.condition2_style2 = condition2_style2; submit = true;
    }

    public String getCondition2_style3() {
        return condition2_style3;
    }

    public void setCondition2_style3(String condition2_style3) {
        this.condition2_style3 = condition2_style3; submit = true;
    }

    public String getCondition2_style4() {
        return condition2_style4;
    }

    public void setCondition2_style4(String condition2_style4) {
        this.condition2_style4 = condition2_style4; submit = true;
    }

    public String getValue2_style1() {
        return value2_style1;
    }

    public void setValue2_style1(String value2_style1) {
        this.value2_style1 = value2_style1; submit = true;
    }

    public String getValue2_style2() {
        return value2_style2;
    }

    public void setValue2_style2(String value2_style2) {
        this.value2_style2 = value2_style2; submit = true;
    }

    public String getValue2_style3() {
        return value2_style3;
    }

    public void setValue2_style3(String value2_style3) {
        this.value2_style3 = value2_style3; submit = true;
    }

    public String getValue2_style4() {
        return value2_style4;
    }

    public void setValue2_style4(String value2_style4) {
        this.value2_style4 = value2_style4; submit = true;
    }

    public String getValue2_style5() {
        return value2_style5;
    }

    public void setValue2_style5(String value2_style5) {
        this.value2_style5 = value2_style5; submit = true;
    }

    public String getValue2_style6() {
        return value2_style6;
    }

    public void setValue2_style6(String value2_style6) {
        this.value2_style6 = value2_style6; submit = true;
    }

    public String getValue2_style7() {
        return value2_style7;
    }

    public void setValue2_style7(String value2_style7) {
        this.value2_style7 = value2_style7; submit = true;
    }

    public String getValue2_style8() {
        return value2_style8;
    }

    public void setValue2_style8(String value2_style8) {
        this.value2_style8 = value2_style8; submit = true;
    }

    public String getValue2_style9() {
        return value2_style9;
    }

    public void setValue2_style9(String value2_style9) {
        this.value2_style9 = value2_style9; submit = true;
    }

    public String getValue2_styleA() {
        return value2_styleA;
    }

    public void setValue2_styleA(String value2_styleA) {
        this.value2_styleA = value2_styleA; submit = true;
    }

	public String getCondition3_style1() {
		return condition3_style1;
	}

	public void setCondition3_style1(String condition3_style1) {
		this.condition3_style1 = condition3_style1;
		this.submit = true;
	}

	public String getCondition3_style2() {
		return condition3_style2;
	}

	public void setCondition3_style2(String condition3_style2) {
		this.condition3_style2 = condition3_style2;
		this.submit = true;
	}

	public String getCondition3_style3() {
		return condition3_style3;
	}

	public void setCondition3_style3(String condition3_style3) {
		this.condition3_style3 = condition3_style3;
		this.submit = true;
	}

	public String getCondition3_style4() {
		return condition3_style4;
	}

	public void setCondition3_style4(String condition3_style4) {
		this.condition3_style4 = condition3_style4;
		this.submit = true;
	}

	public String getCondition4_style1() {
		return condition4_style1;
	}

	public void setCondition4_style1(String condition4_style1) {
		this.condition4_style1 = condition4_style1;
		this.submit = true;
	}

	public String getCondition4_style2() {
		return condition4_style2;
	}

	public void setCondition4_style2(String condition4_style2) {
		this.condition4_style2 = condition4_style2;
		this.submit = true;
	}

	public String getCondition4_style3() {
		return condition4_style3;
	}

	public void setCondition4_style3(String condition4_style3) {
		this.condition4_style3 = condition4_style3;
		this.submit = true;
	}

	public String getCondition4_style4() {
		return condition4_style4;
	}

	public void setCondition4_style4(String condition4_style4) {
		this.condition4_style4 = condition4_style4;
		this.submit = true;
	}

	public String getCondition5_style1() {
		return condition5_style1;
	}

	public void setCondition5_style1(String condition5_style1) {
		this.condition5_style1 = condition5_style1;
		this.submit = true;
	}

	public String getCondition5_style2() {
		return condition5_style2;
	}

	public void setCondition5_style2(String condition5_style2) {
		this.condition5_style2 = condition5_style2;
		this.submit = true;
	}

	public String getCondition5_style3() {
		return condition5_style3;
	}

	public void setCondition5_style3(String condition5_style3) {
		this.condition5_style3 = condition5_style3;
		this.submit = true;
	}

	public String getCondition5_style4() {
		return condition5_style4;
	}

	public void setCondition5_style4(String condition5_style4) {
		this.condition5_style4 = condition5_style4;
		this.submit = true;
	}

	public String getValue2_styleB() {
		return value2_styleB;
	}

	public void setValue2_styleB(String value2_styleB) {
		this.value2_styleB = value2_styleB;
		this.submit = true;
	}

	public String getValue3_style1() {
		return value3_style1;
	}

	public void setValue3_style1(String value3_style1) {
		this.value3_style1 = value3_style1;
		this.submit = true;
	}

	public String getValue3_style2() {
		return value3_style2;
	}

	public void setValue3_style2(String value3_style2) {
		this.value3_style2 = value3_style2;
		this.submit = true;
	}

	public String getValue3_style3() {
		return value3_style3;
	}

	public void setValue3_style3(String value3_style3) {
		this.value3_style3 = value3_style3;
		this.submit = true;
	}

	public String getValue3_style4() {
		return value3_style4;
	}

	public void setValue3_style4(String value3_style4) {
		this.value3_style4 = value3_style4;
		this.submit = true;
	}

	public String getValue3_style5() {
		return value3_style5;
	}

	public void setValue3_style5(String value3_style5) {
		this.value3_style5 = value3_style5;
		this.submit = true;
	}

	public String getValue3_style6() {
		return value3_style6;
	}

	public void setValue3_style6(String value3_style6) {
		this.value3_style6 = value3_style6;
		this.submit = true;
	}

	public String getValue3_style7() {
		return value3_style7;
	}

	public void setValue3_style7(String value3_style7) {
		this.value3_style7 = value3_style7;
		this.submit = true;
	}

	public String getValue3_style8() {
		return value3_style8;
	}

	public void setValue3_style8(String value3_style8) {
		this.value3_style8 = value3_style8;
		this.submit = true;
	}

	public String getValue3_style9() {
		return value3_style9;
	}

	public void setValue3_style9(String value3_style9) {
		this.value3_style9 = value3_style9;
		this.submit = true;
	}

	public String getValue3_styleA() {
		return value3_styleA;
	}

	public void setValue3_styleA(String value3_styleA) {
		this.value3_styleA = value3_styleA;
		this.submit = true;
	}

	public String getValue3_styleB() {
		return value3_styleB;
	}

	public void setValue3_styleB(String value3_styleB) {
		this.value3_styleB = value3_styleB;
		this.submit = true;
	}

	public String getValue4_style1() {
		return value4_style1;
	}

	public void setValue4_style1(String value4_style1) {
		this.value4_style1 = value4_style1;
		this.submit = true;
	}

	public String getValue4_style2() {
		return value4_style2;
	}

	public void setValue4_style2(String value4_style2) {
		this.value4_style2 = value4_style2;
		this.submit = true;
	}

	public String getValue4_style3() {
		return value4_style3;
	}

	public void setValue4_style3(String value4_style3) {
		this.value4_style3 = value4_style3;
		this.submit = true;
	}

	public String getValue4_style4() {
		return value4_style4;
	}

	public void setValue4_style4(String value4_style4) {
		this.value4_style4 = value4_style4;
		this.submit = true;
	}

	public String getValue4_style5() {
		return value4_style5;
	}

	public void setValue4_style5(String value4_style5) {
		this.value4_style5 = value4_style5;
		this.submit = true;
	}

	public String getValue4_style6() {
		return value4_style6;
	}

	public void setValue4_style6(String value4_style6) {
		this.value4_style6 = value4_style6;
		this.submit = true;
	}

	public String getValue4_style7() {
		return value4_style7;
	}

	public void setValue4_style7(String value4_style7) {
		this.value4_style7 = value4_style7;
		this.submit = true;
	}

	public String getValue4_style8() {
		return value4_style8;
	}

	public void setValue4_style8(String value4_style8) {
		this.value4_style8 = value4_style8;
		this.submit = true;
	}

	public String getValue4_style9() {
		return value4_style9;
	}

	public void setValue4_style9(String value4_style9) {
		this.value4_style9 = value4_style9;
		this.submit = true;
	}

	public String getValue4_styleA() {
		return value4_styleA;
	}

	public void setValue4_styleA(String value4_styleA) {
		this.value4_styleA = value4_styleA;
		this.submit = true;
	}

	public String getValue4_styleB() {
		return value4_styleB;
	}

	public void setValue4_styleB(String value4_styleB) {
		this.value4_styleB = value4_styleB;
		this.submit = true;
	}

	public String getValue5_style1() {
		return value5_style1;
	}

	public void setValue5_style1(String value5_style1) {
		this.value5_style1 = value5_style1;
		this.submit = true;
	}

	public String getValue5_style2() {
		return value5_style2;
	}

	public void setValue5_style2(String value5_style2) {
		this.value5_style2 = value5_style2;
		this.submit = true;
	}

	public String getValue5_style3() {
		return value5_style3;
	}

	public void setValue5_style3(String value5_style3) {
		this.value5_style3 = value5_style3;
		this.submit = true;
	}

	public String getValue5_style4() {
		return value5_style4;
	}

	public void setValue5_style4(String value5_style4) {
		this.value5_style4 = value5_style4;
		this.submit = true;
	}

	public String getValue5_style5() {
		return value5_style5;
	}

	public void setValue5_style5(String value5_style5) {
		this.value5_style5 = value5_style5;
		this.submit = true;
	}

	public String getValue5_style6() {
		return value5_style6;
	}

	public void setValue5_style6(String value5_style6) {
		this.value5_style6 = value5_style6;
		this.submit = true;
	}

	public String getValue5_style7() {
		return value5_style7;
	}

	public void setValue5_style7(String value5_style7) {
		this.value5_style7 = value5_style7;
		this.submit = true;
	}

	public String getValue5_style8() {
		return value5_style8;
	}

	public void setValue5_style8(String value5_style8) {
		this.value5_style8 = value5_style8;
		this.submit = true;
	}

	public String getValue5_style9() {
		return value5_style9;
	}

	public void setValue5_style9(String value5_style9) {
		this.value5_style9 = value5_style9;
		this.submit = true;
	}

	public String getValue5_styleA() {
		return value5_styleA;
	}

	public void setValue5_styleA(String value5_styleA) {
		this.value5_styleA = value5_styleA;
		this.submit = true;
	}

	public String getValue5_styleB() {
		return value5_styleB;
	}

	public void setValue5_styleB(String value5_styleB) {
		this.value5_styleB = value5_styleB;
		this.submit = true;
	}

	public String getValue1_styleD() {
		return value1_styleD;
	}

	public void setValue1_styleD(String value1StyleD) {
		value1_styleD = value1StyleD;
		this.submit = true;
	}

	public String getValue2_styleD() {
		return value2_styleD;
	}

	public void setValue2_styleD(String value2StyleD) {
		value2_styleD = value2StyleD;
		this.submit = true;
	}

	public String getValue3_styleD() {
		return value3_styleD;
	}

	public void setValue3_styleD(String value3StyleD) {
		value3_styleD = value3StyleD;
		this.submit = true;
	}

	public String getValue4_styleD() {
		return value4_styleD;
	}

	public void setValue4_styleD(String value4StyleD) {
		value4_styleD = value4StyleD;
		this.submit = true;
	}

	public String getValue5_styleD() {
		return value5_styleD;
	}

	public void setValue5_styleD(String value5StyleD) {
		value5_styleD = value5StyleD;
		this.submit = true;
	}

	public String getValue1_styleE() {
		return value1_styleE;
	}

	public void setValue1_styleE(String value1StyleE) {
		value1_styleE = value1StyleE;
		this.submit = true;
	}

	public String getValue2_styleE() {
		return value2_styleE;
	}

	public void setValue2_styleE(String value2StyleE) {
		value2_styleE = value2StyleE;
		this.submit = true;
	}

	public String getValue3_styleE() {
		return value3_styleE;
	}

	public void setValue3_styleE(String value3StyleE) {
		value3_styleE = value3StyleE;
		this.submit = true;
	}

	public String getValue4_styleE() {
		return value4_styleE;
	}

	public void setValue4_styleE(String value4StyleE) {
		value4_styleE = value4StyleE;
		this.submit = true;
	}

	public String getValue5_styleE() {
		return value5_styleE;
	}

	public void setValue5_styleE(String value5StyleE) {
		value5_styleE = value5StyleE;
		this.submit = true;
	}

	/**
	 * Copies the list into a fresh array on every call; the SelectItem objects themselves are
	 * shared with the list. The array always has at least one entry, because updateSearchProps
	 * adds the placeholder first.
	 */
	public SelectItem[] getSearchProps() {
		int nCount = searchProps.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = searchProps.get(i);

		return items;
	}

	/**
	 * Same copying as getSearchProps, giving the 240 sleep timer choices as an array.
	 */
	public SelectItem[] getSleepTimers() {
		int nCount = sleepTimers.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = sleepTimers.get(i);

		return items;
	}

	/**
	 * Copying as above; the array holds the NETWORK and USB options in the order
	 * loadConnectionTypes added them.
	 */
	public SelectItem[] getConnectionTypes() {
		int nCount = connectionTypes.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = connectionTypes.get(i);

		return items;
	}

	/**
	 * Copying as above; the array holds the MANAGE and MONITOR options in the order
	 * loadConnectionModes added them.
	 */
	public SelectItem[] getConnectionModes() {
		int nCount = connectionModes.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = connectionModes.get(i);

		return items;
	}

	/**
	 * Only index 0 of the condition list, equal.
	 */
	public SelectItem[] getConditions1() {
		SelectItem[] items = new SelectItem[1];

		items[0] = conditions.get(0);

		return items;
	}

	/**
	 * Indices 0 and 1 of the condition list: equal and notequal.
	 */
	public SelectItem[] getConditions2() {
		SelectItem[] items = new SelectItem[2];

		items[0] = conditions.get(0);
		items[1] = conditions.get(1);

		return items;
	}

	/**
	 * The first six conditions, equal through notcontain. It leaves out the two ordering
	 * comparisons.
	 */
	public SelectItem[] getConditions3() {
		SelectItem[] items = new SelectItem[6];

		for (int i = 0; i < 6; i++)
			items[i] = conditions.get(i);

		return items;
	}

	/**
	 * equal, notequal, lessthan and morethan, taken from indices 0, 1, 6 and 7. getConditions5
	 * builds the same four items.
	 */
	public SelectItem[] getConditions4() {
		SelectItem[] items = new SelectItem[4];

		items[0] = conditions.get(0);
		items[1] = conditions.get(1);
		items[2] = conditions.get(6);
		items[3] = conditions.get(7);

		return items;
	}

	/**
	 * Same four conditions as getConditions4, from the same indices.
	 */
	public SelectItem[] getConditions5() {
		SelectItem[] items = new SelectItem[4];

		items[0] = conditions.get(0);
		items[1] = conditions.get(1);
		items[2] = conditions.get(6);
		items[3] = conditions.get(7);

		return items;
	}

	/**
	 * Only lessthan and morethan, indices 6 and 7.
	 */
	public SelectItem[] getConditions6() {
		SelectItem[] items = new SelectItem[2];

		items[0] = conditions.get(6);
		items[1] = conditions.get(7);

		return items;
	}

	/**
	 * Index 0 of the value list, the empty option.
	 */
	public SelectItem[] getValues1() {
		SelectItem[] items = new SelectItem[1];

		items[0] = values.get(0);

		return items;
	}

	/**
	 * color and black & white, indices 1 and 2.
	 */
	public SelectItem[] getValues2() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(1);
		items[1] = values.get(2);

		return items;
	}

	/**
	 * yes and no, indices 3 and 4.
	 */
	public SelectItem[] getValues3() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(3);
		items[1] = values.get(4);

		return items;
	}

	/**
	 * on and off, indices 5 and 6.
	 */
	public SelectItem[] getValues4() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(5);
		items[1] = values.get(6);

		return items;
	}

	/**
	 * The same yes and no entries as getValues3, from the same indices 3 and 4.
	 */
	public SelectItem[] getValues6() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(3);
		items[1] = values.get(4);

		return items;
	}

	/**
	 * off, Long edge and Short edge: indices 6, 8 and 9. Index 7, error, is skipped.
	 */
	public SelectItem[] getValues7() {
		SelectItem[] items = new SelectItem[3];

		items[0] = values.get(6);
		items[1] = values.get(8);
		items[2] = values.get(9);

		return items;
	}

	/**
	 * Lock, Unlock and Partial Lock, indices 10 to 12.
	 */
	public SelectItem[] getValues8() {
		SelectItem[] items = new SelectItem[3];

		items[0] = values.get(10);
		items[1] = values.get(11);
		items[2] = values.get(12);

		return items;
	}

	/**
	 * Runs the search step: it clears submit and first, then rebuilds the filter and the row
	 * styles through makeSearchFilter. It returns true in every case.
	 */
	public boolean doSearch() {
		this.submit = false;
		this.first = false;

		this.filter = makeSearchFilter();

		return true;
	}

	/**
	 * Builds the stored value for a status row. For notequal, compared ignoring case, it returns
	 * every status option value except the chosen one, joined with ||. For any other condition it
	 * returns the chosen value unchanged. Example: with options ready, error and sleep, the value
	 * error gives ready||sleep. If every option equals the value, the result is empty.
	 */
	private String getSelectStatus(String condition, String value) {
		// The deviceMgn session bean supplies the status options on every call, so changes there
		// take effect on the next search.
		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");
		statusItems = deviceMgn.getStatusItems();

		// Search device without selected status
		String addStatus = value;
		// Option values are compared ignoring case. Every option that differs is followed by ||,
		// so the string built here always ends with that separator unless it stays empty.
		if (condition.equalsIgnoreCase("notequal")) {
			addStatus = "";
			for (int i = 0; i < statusItems.length; i++)
				if (!statusItems[i].getValue().toString()
						.equalsIgnoreCase(value))
					addStatus += statusItems[i].getValue().toString() + "||";

			// Cuts the final || separator. The length check stops an empty result from being cut.
			if (addStatus.length() > 0)
				addStatus = addStatus.substring(0, addStatus.length() - 2);
		}

		return addStatus;
	}

	/**
	 * Determine if device is a local (or network device).
	 */
	private String getLocalDevice(String value) {
		// Gives yes when the value contains the lowercase text usb anywhere, and no otherwise,
		// including for null. The match is case-sensitive, so USB gives no.
		if (value != null) {
			if (value.contains("usb"))
				return "yes";

			return "no";
		}

		return "no";
	}

	/**
	 * Makes the search filter from the five search rows of the form and
	 * updates the styles so that only the inputs fitting each selected property are shown.
	 *
	 * @return the filter, keyed by property column key plus row number, holding condition and value
	 */
	public Hashtable<String, ArrayList> makeSearchFilter() {		
		// Builds a new table on every call and walks rows 1 to 5 in order, each with its own
		// condition and value fields. A used row adds one entry whose list holds the condition at
		// index 0 and the value at index 1, an order isCanCreateGroupByFilter relies on. An unused
		// row adds nothing, so five empty rows give an empty table.
		Hashtable<String, ArrayList> searchFilter = new Hashtable<String, ArrayList>();
		
		// Every condition and value style of the row is hidden first, so the branches below only
		// need to switch on the one input they use.
		ArrayList<String> array1 = new ArrayList<String>();
		condition1_style1 = styleHidden;
		condition1_style2 = styleHidden;
		condition1_style3 = styleHidden;
		condition1_style4 = styleHidden;
		condition1_style5 = styleHidden;
		condition1_style6 = styleHidden;
		
		value1_style1 = styleHidden;
		value1_style2 = styleHidden;
		value1_style3 = styleHidden;
		value1_style4 = styleHidden;
		value1_style5 = styleHidden;
		value1_style6 = styleHidden;
		value1_style7 = styleHidden;
		value1_style8 = styleHidden;
		value1_style9 = styleHidden;
		value1_styleA = styleHidden;
		value1_styleB = styleHidden;
		value1_styleC = styleHidden;
		value1_styleD = styleHidden;
		value1_styleE = styleHidden;
		
		// The placeholder test ignores case, as do all property comparisons below, so column keys
		// match regardless of case.
		if (!property1.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$
			createGroupAllowed = true;

			// First step: pick the condition. Properties with a fixed set of choices read slot 1.
			// Example: row 1 set to the duplexer key, with condition11 equal and value13 yes, ends
			// as the list equal, yes, and leaves condition1_style1 and value1_style3 visible.
			if (property1.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.KIR.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property1.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {				
				array1.add(condition11);
				condition1_style1 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// A status row always records equal, because getSelectStatus folds a notequal
				// choice into the value as the list of all other statuses.
				array1.add("equal"); //$NON-NLS-1$
				condition1_style2 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property1.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				// Text-like properties read slot 3. The IP keys are not in this list; their
				// condition is added further down together with the value.
				array1.add(condition13);
				condition1_style3 = styleVisible;
			} else if (!property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property1.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property1.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// Only non-IP keys outside the lists above get here. Counters, page counts, toner
				// levels, print speed and memory read the numeric slot 5, and any other property
				// reads slot 4.
				if (property1.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property1.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property1.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array1.add(condition15);
					condition1_style5 = styleVisible;
				} else {
					array1.add(condition14);
					condition1_style4 = styleVisible;
				}

			}
			
			// Second step: append the value. The value branches group properties differently from
			// the condition branches. Print speed reads slot 9 although its condition came from
			// slot 5, and default input and KMWS_CONNECTION_MODE read slots C and E although their
			// conditions came from slot 3.
			if (property1.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array1.add(value12);
				value1_style2 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array1.add(value13);
				value1_style3 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property1.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array1.add(value14);
				value1_style4 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// For status, the stored value is whatever getSelectStatus returns for the row's
				// status condition and chosen status.
				array1.add(getSelectStatus(condition12, value15));
				value1_style5 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array1.add(value16);
				value1_style6 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array1.add(value17);
				value1_style7 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array1.add(value18);
				value1_style8 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property1.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property1.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				// Text and numeric values are copied from slot 9 as typed, without parsing or
				// checking.
				array1.add(value19);
				value1_style9 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property1.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				// Memory is not in the list above, so it lands here, and the typed number is
				// multiplied by 1024 before it is stored. Example: 512 becomes 524288. Text that
				// Long.valueOf cannot parse, including the empty string, is logged and stored as
				// 0.
				long longValue = 0;
				
				try {
					longValue = Long.valueOf(value19).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value19 + " to long.");
				}
				array1.add(String.valueOf(longValue));
				value1_style9 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array1.add(value1B);
				value1_styleB = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array1.add(value1C);
				value1_styleC = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array1.add(value1D);
				value1_styleD = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array1.add(value1E);
				value1_styleE = styleVisible;
			} else {
				// Any selected property that no branch above names reads value slot A.
				array1.add(value1A);
				value1_styleA = styleVisible;
			}
			
			// IP rows add their condition and value together here, after the value step added
			// nothing for them.
			if (property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// A value that does not pass the IPv4 pattern test switches a plain IP_ADDRESS or
				// AGENT_IP key to its sorting key; a row already on a sorting key keeps it.
				// Example: fe80::1 switches the key, while 192.168 does not. The field itself
				// changes, so the form keeps the sorting key.
				if (!isIpv4Criteria(value19)) {
					if (property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						property1 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property1 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition13)) { //$NON-NLS-1$
					// An equal condition is resolved through InetAddress.getByName, which parses
					// an address literal directly and looks up a host name.
					InetAddress addr;
					try {
						addr = InetAddress.getByName(value19);
						if (addr instanceof Inet6Address) {
							
							// The IPv6 text is replaced by the getHostAddress form and the
							// condition becomes startwith. Example: fe80::1 is stored as
							// fe80:0:0:0:0:0:0:1. The value field is overwritten as well, so the
							// form shows the expanded text afterwards.
							value19 = addr.getHostAddress();
							array1.add("startwith"); //$NON-NLS-1$
							array1.add(value19);
						} else {
							// An IPv4 result keeps the row's own condition and the text as typed,
							// not the resolved address.
							array1.add(condition13);
							array1.add(value19);
						}
					} catch (UnknownHostException e) {
						// A name or text that cannot be resolved is searched with startwith on the
						// text as typed.
						array1.add("startwith"); //$NON-NLS-1$
						array1.add(value19);
					}
				} else {
					array1.add(condition13);
					array1.add(value19);										
				}
				// IP rows always show condition slot 3 and value slot 9, whatever the condition
				// above became.
				condition1_style3 = styleVisible;
				value1_style9 = styleVisible;
			}
			// The key is the column key as it stands after any IP switch, plus the row digit. The
			// same property chosen in rows 1 and 4 therefore gives the two keys K1 and K4, and
			// neither entry overwrites the other.
			searchFilter.put(property1+"1", array1); //$NON-NLS-1$
		} else {
			createGroupAllowed = false;
			// An unused row shows only the slot 1 placeholder inputs and adds no entry to the
			// table.
			condition1_style1 = styleVisible;
			value1_style1 = styleVisible;
		}

		// Row 2 repeats the row 1 steps on its own fields, condition2x and value2x, and ends with
		// the key suffix 2.
		ArrayList<String> array2 = new ArrayList<String>();
		condition2_style1 = styleHidden;
		condition2_style2 = styleHidden;
		condition2_style3 = styleHidden;
		condition2_style4 = styleHidden;
		condition2_style5 = styleHidden;
		condition2_style6 = styleHidden;
		
		value2_style1 = styleHidden;
		value2_style2 = styleHidden;
		value2_style3 = styleHidden;
		value2_style4 = styleHidden;
		value2_style5 = styleHidden;
		value2_style6 = styleHidden;
		value2_style7 = styleHidden;
		value2_style8 = styleHidden;
		value2_style9 = styleHidden;
		value2_styleA = styleHidden;
		value2_styleB = styleHidden;
		value2_styleC = styleHidden;
		value2_styleD = styleHidden;
		value2_styleE = styleHidden;
		if (!property2.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$
			createGroupAllowed = false;

			if (property2.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.KIR.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property2.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array2.add(condition21);
				condition2_style1 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// Same rule as row 1: the status condition is recorded as equal, and condition22
				// only shapes the value.
				array2.add("equal"); //$NON-NLS-1$
				condition2_style2 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property2.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array2.add(condition23);
				condition2_style3 = styleVisible;
			} else if (!property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property2.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property2.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property2.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property2.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property2.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array2.add(condition25);
					condition2_style5 = styleVisible;
				} else {
					array2.add(condition24);
					condition2_style4 = styleVisible;
				}

			}
			
			if (property2.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array2.add(value22);
				value2_style2 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array2.add(value23);
				value2_style3 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property2.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array2.add(value24);
				value2_style4 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// Example with the status options ready, error and sleep: condition22 notequal
				// with value25 error stores ready||sleep, while equal stores error unchanged.
				array2.add(getSelectStatus(condition22, value25));
				value2_style5 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array2.add(value26);
				value2_style6 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array2.add(value27);
				value2_style7 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array2.add(value28);
				value2_style8 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property2.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property2.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array2.add(value29);
				value2_style9 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property2.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Same scaling as row 1: 2 becomes 2048, while 2.5 fails Long.valueOf and 0 is
					// stored.
					longValue = Long.valueOf(value29).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value29 + " to long.");
				}
				array2.add(String.valueOf(longValue));
				value2_style9 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array2.add(value2B);
				value2_styleB = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array2.add(value2C);
				value2_styleC = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array2.add(value2D);
				value2_styleD = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array2.add(value2E);
				value2_styleE = styleVisible;
			} else {
				array2.add(value2A);
				value2_styleA = styleVisible;
			}
			
			if (property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (!isIpv4Criteria(value29)) {
					if (property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						// Example: row 2 on AGENT_IP with 10.1.2 stays on AGENT_IP. The value
						// 10.1.2.3.4 has five parts, fails the IPv4 test and moves the row to the
						// AGENT_IP sorting key.
						property2 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property2 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}							
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition23)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						addr = InetAddress.getByName(value29);
						if (addr instanceof Inet6Address) {
							
							// As in row 1, value29 now holds the expanded address, and the filter
							// gets startwith in place of equal.
							value29 = addr.getHostAddress();
							array2.add("startwith"); //$NON-NLS-1$
							array2.add(value29);
						} else {
							array2.add(condition23);
							array2.add(value29);
						}
					} catch (UnknownHostException e) {
						array2.add("startwith"); //$NON-NLS-1$
						array2.add(value29);
					}
				} else {
					array2.add(condition23);
					array2.add(value29);										
				}
				condition2_style3 = styleVisible;
				value2_style9 = styleVisible;
			}

			// Key for row 2: the possibly switched column key followed by 2.
			searchFilter.put(property2+"2", array2); //$NON-NLS-1$
		} else {
			createGroupAllowed = true;
			// Unused row 2 shows its placeholder inputs only.
			condition2_style1 = styleVisible;
			value2_style1 = styleVisible;
		}

		// Row 3 uses condition3x and value3x and leaves createGroupAllowed as rows 1 and 2 set it;
		// rows 4 and 5 do the same.
		ArrayList<String> array3 = new ArrayList<String>();
		condition3_style1 = styleHidden;
		condition3_style2 = styleHidden;
		condition3_style3 = styleHidden;
		condition3_style4 = styleHidden;
		condition3_style5 = styleHidden;
		condition3_style6 = styleHidden;
		
		value3_style1 = styleHidden;
		value3_style2 = styleHidden;
		value3_style3 = styleHidden;
		value3_style4 = styleHidden;
		value3_style5 = styleHidden;
		value3_style6 = styleHidden;
		value3_style7 = styleHidden;
		value3_style8 = styleHidden;
		value3_style9 = styleHidden;
		value3_styleA = styleHidden;
		value3_styleB = styleHidden;
		value3_styleC = styleHidden;
		value3_styleD = styleHidden;
		value3_styleE = styleHidden;
		if (!property3.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$

			if (property3.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.KIR.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property3.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array3.add(condition31);
				condition3_style1 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// Status in row 3 is recorded as equal; condition32 is passed to getSelectStatus
				// below.
				array3.add("equal"); //$NON-NLS-1$
				condition3_style2 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property3.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array3.add(condition33);
				condition3_style3 = styleVisible;
			} else if (!property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property3.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property3.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property3.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property3.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property3.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array3.add(condition35);
					condition3_style5 = styleVisible;
				} else {
					array3.add(condition34);
					condition3_style4 = styleVisible;
				}

			}
			
			if (property3.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array3.add(value32);
				value3_style2 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array3.add(value33);
				value3_style3 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property3.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array3.add(value34);
				value3_style4 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// Status value of row 3, from condition32 and value35.
				array3.add(getSelectStatus(condition32, value35));
				value3_style5 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array3.add(value36);
				value3_style6 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array3.add(value37);
				value3_style7 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array3.add(value38);
				value3_style8 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property3.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property3.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array3.add(value39);
				value3_style9 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property3.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Memory in row 3: value39 times 1024, or 0 when it does not parse.
					longValue = Long.valueOf(value39).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value39 + " to long.");
				}
				array3.add(String.valueOf(longValue));
				value3_style9 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array3.add(value3B);
				value3_styleB = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array3.add(value3C);
				value3_styleC = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array3.add(value3D);
				value3_styleD = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array3.add(value3E);
				value3_styleE = styleVisible;
			} else {
				array3.add(value3A);
				value3_styleA = styleVisible;
			}
			
			if (property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (!isIpv4Criteria(value39)) {
					if (property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						// Row 3 moves to the IP sorting key when value39 fails the IPv4 test, and
						// property3 keeps the new key.
						property3 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property3 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}							

				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition33)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						addr = InetAddress.getByName(value39);
						if (addr instanceof Inet6Address) {
							
							// The expanded IPv6 form replaces value39 and is searched with
							// startwith.
							value39 = addr.getHostAddress();
							array3.add("startwith"); //$NON-NLS-1$
							array3.add(value39);
						} else {
							array3.add(condition33);
							array3.add(value39);
						}
					} catch (UnknownHostException e) {
						array3.add("startwith"); //$NON-NLS-1$
						array3.add(value39);
					}
				} else {
					array3.add(condition33);
					array3.add(value39);										
				}
				condition3_style3 = styleVisible;
				value3_style9 = styleVisible;
			}

			// Key for row 3: the column key followed by 3.
			searchFilter.put(property3+"3", array3); //$NON-NLS-1$
		} else {
			// Unused row 3 shows its placeholder inputs only.
			condition3_style1 = styleVisible;
			value3_style1 = styleVisible;
		}

		// Row 4 repeats the same steps on condition4x and value4x.
		ArrayList<String> array4 = new ArrayList<String>();
		condition4_style1 = styleHidden;
		condition4_style2 = styleHidden;
		condition4_style3 = styleHidden;
		condition4_style4 = styleHidden;
		condition4_style5 = styleHidden;
		condition4_style6 = styleHidden;
		
		value4_style1 = styleHidden;
		value4_style2 = styleHidden;
		value4_style3 = styleHidden;
		value4_style4 = styleHidden;
		value4_style5 = styleHidden;
		value4_style6 = styleHidden;
		value4_style7 = styleHidden;
		value4_style8 = styleHidden;
		value4_style9 = styleHidden;
		value4_styleA = styleHidden;
		value4_styleB = styleHidden;
		value4_styleC = styleHidden;
		value4_styleD = styleHidden;
		value4_styleE = styleHidden;
		if (!property4.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$

			if (property4.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.KIR.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property4.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array4.add(condition41);
				condition4_style1 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				array4.add("equal"); //$NON-NLS-1$
				condition4_style2 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property4.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array4.add(condition43);
				condition4_style3 = styleVisible;
			} else if (!property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property4.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property4.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property4.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property4.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property4.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array4.add(condition45);
					condition4_style5 = styleVisible;
				} else {
					array4.add(condition44);
					condition4_style4 = styleVisible;
				}

			}
			
			if (property4.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array4.add(value42);
				value4_style2 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array4.add(value43);
				value4_style3 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property4.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array4.add(value44);
				value4_style4 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// Status value of row 4, from condition42 and value45.
				array4.add(getSelectStatus(condition42, value45));
				value4_style5 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array4.add(value46);
				value4_style6 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array4.add(value47);
				value4_style7 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array4.add(value48);
				value4_style8 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property4.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property4.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array4.add(value49);
				value4_style9 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property4.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Memory in row 4: value49 times 1024, or 0 on a parse failure.
					longValue = Long.valueOf(value49).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value49 + " to long.");
				}
				array4.add(String.valueOf(longValue));
				value4_style9 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array4.add(value4B);
				value4_styleB = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array4.add(value4C);
				value4_styleC = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array4.add(value4D);
				value4_styleD = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array4.add(value4E);
				value4_styleE = styleVisible;
			} else {
				array4.add(value4A);
				value4_styleA = styleVisible;
			}
			
			if (property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (!isIpv4Criteria(value49)) {
					if (property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						// Switch to the IP_ADDRESS sorting key for a non-IPv4 value in row 4;
						// AGENT_IP is handled in the next branch.
						property4 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property4 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}			
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition43)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						addr = InetAddress.getByName(value49);
						if (addr instanceof Inet6Address) {
							
							// Row 4's IPv6 value is stored back expanded, for example ::1 as
							// 0:0:0:0:0:0:0:1.
							value49 = addr.getHostAddress();
							array4.add("startwith"); //$NON-NLS-1$
							array4.add(value49);
						} else {
							array4.add(condition43);
							array4.add(value49);
						}
					} catch (UnknownHostException e) {
						array4.add("startwith"); //$NON-NLS-1$
						array4.add(value49);
					}
				} else {
					array4.add(condition43);
					array4.add(value49);										
				}
				condition4_style3 = styleVisible;
				value4_style9 = styleVisible;
			}

			// Key for row 4: the column key followed by 4.
			searchFilter.put(property4+"4", array4); //$NON-NLS-1$
		} else {
			condition4_style1 = styleVisible;
			value4_style1 = styleVisible;
		}

		// Row 5, the last one, repeats the steps on condition5x and value5x.
		ArrayList<String> array5 = new ArrayList<String>();
		condition5_style1 = styleHidden;
		condition5_style2 = styleHidden;
		condition5_style3 = styleHidden;
		condition5_style4 = styleHidden;
		condition5_style5 = styleHidden;
		condition5_style6 = styleHidden;
		
		value5_style1 = styleHidden;
		value5_style2 = styleHidden;
		value5_style3 = styleHidden;
		value5_style4 = styleHidden;
		value5_style5 = styleHidden;
		value5_style6 = styleHidden;
		value5_style7 = styleHidden;
		value5_style8 = styleHidden;
		value5_style9 = styleHidden;
		value5_styleA = styleHidden;
		value5_styleB = styleHidden;
		value5_styleC = styleHidden;
		value5_styleD = styleHidden;
		value5_styleE = styleHidden;
		if (!property5.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$

			if (property5.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.KIR.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property5.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array5.add(condition51);
				condition5_style1 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				array5.add("equal"); //$NON-NLS-1$
				condition5_style2 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property5.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array5.add(condition53);
				condition5_style3 = styleVisible;
			} else if (!property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property5.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property5.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property5.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property5.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property5.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array5.add(condition55);
					condition5_style5 = styleVisible;
				} else {
					array5.add(condition54);
					condition5_style4 = styleVisible;
				}

			}
			
			if (property5.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array5.add(value52);
				value5_style2 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array5.add(value53);
				value5_style3 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property5.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array5.add(value54);
				value5_style4 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// Status value of row 5, from condition52 and value55.
				array5.add(getSelectStatus(condition52, value55));
				value5_style5 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array5.add(value56);
				value5_style6 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array5.add(value57);
				value5_style7 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array5.add(value58);
				value5_style8 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property5.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property5.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array5.add(value59);
				value5_style9 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property5.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Memory in row 5: value59 times 1024, or 0 on a parse failure.
					longValue = Long.valueOf(value59).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value59 + " to long.");
				}
				array5.add(String.valueOf(longValue));
				value5_style9 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array5.add(value5B);
				value5_styleB = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array5.add(value5C);
				value5_styleC = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array5.add(value5D);
				value5_styleD = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array5.add(value5E);
				value5_styleE = styleVisible;
			} else {
				array5.add(value5A);
				value5_styleA = styleVisible;
			}
			
			if (property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (!isIpv4Criteria(value59)) {
					if (property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						// Non-IPv4 value in row 5 moves IP_ADDRESS to its sorting key.
						property5 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property5 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}				
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition53)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						addr = InetAddress.getByName(value59);
						if (addr instanceof Inet6Address) {
							
							// Row 5's IPv6 value is stored back expanded and searched with
							// startwith.
							value59 = addr.getHostAddress();
							array5.add("startwith"); //$NON-NLS-1$
							array5.add(value59);
						} else {
							array5.add(condition53);
							array5.add(value59);
						}
					} catch (UnknownHostException e) {
						array5.add("startwith"); //$NON-NLS-1$
						array5.add(value59);
					}
				} else {
					array5.add(condition53);
					array5.add(value59);										
				}
				condition5_style3 = styleVisible;
				value5_style9 = styleVisible;
			}

			// Key for row 5: the column key followed by 5.
			searchFilter.put(property5+"5", array5); //$NON-NLS-1$
		} else {
			condition5_style1 = styleVisible;
			value5_style1 = styleVisible;
		}

		
		// typeand sets createGroupAllowed to true, whatever the rows above set.
		if (type.equals("typeand")) { //$NON-NLS-1$
			createGroupAllowed = true;
		}
				
		// doSearch stores this table in filter. The style changes made above stay in effect even
		// when a caller discards the table.
		return searchFilter;
	}

    // ================================================================
    /**
     * フィルタ設定からグループを作成可能かどうかを返す。
     * @param filter 設定された条件
     * @param type and/orの条件
     * @return true:許可 false:不許可
     */
    private boolean isCanCreateGroupByFilter(Hashtable<String, ArrayList> filter, String type) {
        
        // キー末尾の行番号を除いたプロパティ名ごとに条件をまとめる
        Map<String,Vector<List<String>>> mapFilter = new Hashtable<String,Vector<List<String>>>();
        // Groups the rows by property by cutting the last character, the row digit, from each key.
        // Example: keys K1 and K4 become K with a vector of two lists, and M2 becomes M with one
        // list. Row digits run from 1 to 5, so the row is always exactly one character.
        for (Iterator it = filter.keySet().iterator(); it.hasNext(); ) {
            String key = (String)it.next();
            List<String> listValue = filter.get(key);
            key = key.substring(0, key.length()-1);            
            Vector<List<String>> vector = mapFilter.get(key);
            if(vector == null) {
                vector = new Vector<List<String>>();
                mapFilter.put(key, vector);
            }
            vector.add(listValue);
        }

        // Match-in-all rules, checked per property. Keys that none of the branches below names
        // pass without a check.
        if(type.equals("typeand")) {    //combination of conditions is "Match In All"
            for (String key : mapFilter.keySet()) {
                Vector<List<String>> vector = mapFilter.get(key);
                // For the keys listed here, at most two rows are allowed, and two rows must
                // describe a consistent numeric range.
                if("cme".equalsIgnoreCase(key) || "cpp".equalsIgnoreCase(key) || "cpg".equalsIgnoreCase(key)
                 || "cmp".equalsIgnoreCase(key) || "csp".equalsIgnoreCase(key) || "cfr".equalsIgnoreCase(key)
                 || "cppt".equalsIgnoreCase(key) || "cpct".equalsIgnoreCase(key) || "cpft".equalsIgnoreCase(key) || "cpdt".equalsIgnoreCase(key)
                 || "cpfh".equalsIgnoreCase(key) || "cpfm".equalsIgnoreCase(key) || "cpfl".equalsIgnoreCase(key)
                 || "csct".equalsIgnoreCase(key) || "cscc".equalsIgnoreCase(key) || "cscf".equalsIgnoreCase(key)
                 || "csco".equalsIgnoreCase(key)
                 || "cd1s".equalsIgnoreCase(key) || "cd2s".equalsIgnoreCase(key) || "cdtl".equalsIgnoreCase(key)
                 || "ccno".equalsIgnoreCase(key) || "cc21".equalsIgnoreCase(key) || "cc41".equalsIgnoreCase(key) || "cctl".equalsIgnoreCase(key) ) {
                    
                    // Three or more rows on one of these keys always fail.
                    if(vector.size() > 2) {
                        return false;
                    }
                    else if(vector.size() == 2) {
                        // Counts how often each of the four comparisons occurs and keeps the last
                        // number seen for each. Other conditions are not counted.
                        long counter_equal = 0;
                        long counter_notequal = 0;
                        long counter_lessthan = 0;
                        long counter_morethan = 0;
                        long value_equal = -1;
                        long value_notequal = -1;
                        long value_lessthan = -1;
                        long value_morethan = -1;
                        for(List<String> listValue : vector) {
                            // Index 0 is the condition and index 1 the value, the order in which
                            // makeSearchFilter adds them. The value must parse as a long;
                            // Long.parseLong throws otherwise, and nothing here catches it.
                            String condition = listValue.get(0);
                            if(condition.equalsIgnoreCase("equal")) {
                                counter_equal ++;
                                value_equal = Long.parseLong(listValue.get(1));
                            }
                            else if(condition.equalsIgnoreCase("notequal")) {
                                counter_notequal ++;
                                value_notequal = Long.parseLong(listValue.get(1));
                            }
                            else if(condition.equalsIgnoreCase("lessthan")) {
                                counter_lessthan ++;
                                value_lessthan = Long.parseLong(listValue.get(1));
                            }
                            else if(condition.equalsIgnoreCase("morethan")) {
                                counter_morethan ++;
                                value_morethan = Long.parseLong(listValue.get(1));
                            }
                        }
                        // Two rows pass when equal is paired with a fitting notequal, lessthan or
                        // morethan, or when neither row uses equal or notequal and lessthan and
                        // morethan each occur at most once. Examples: equal 5 with lessthan 10
                        // passes, equal 5 with notequal 5 fails, and two lessthan rows fail.
                        if(counter_equal == 1 && counter_notequal == 1 && value_equal != value_notequal
                        || counter_equal == 1 && counter_lessthan == 1 && value_equal < value_lessthan
                        || counter_equal == 1 && counter_morethan == 1 && value_equal > value_morethan
                        || counter_notequal == 1 && counter_lessthan == 1 && value_notequal > value_lessthan
                        || counter_notequal == 1 && counter_morethan == 1 && value_notequal < value_morethan
                        || counter_equal <= 0 && counter_notequal <= 0 && counter_lessthan <= 1 && counter_morethan <= 1) {
                            // A lessthan and morethan pair must leave a gap. lessthan 100 with
                            // morethan 50 passes, while lessthan 50 with morethan 100 fails, and
                            // so do equal bounds such as lessthan 50 with morethan 50.
                            if(counter_lessthan == 1 && counter_morethan == 1 && value_lessthan <= value_morethan) {
                                return false;
                            }
                        }
                        else {
                            return false;
                        }
                            
                    }
                }
                else if("css".equalsIgnoreCase(key)) {
                    // The keys css, ccp, cdp, chp, cpu and cst each allow only one row in this
                    // mode; two rows on any of them fail.
                    if(vector.size() > 1) {
                        return false;
                    }
                }
                else if("ccp".equalsIgnoreCase(key)) {
                    if(vector.size() > 1) {
                        return false;
                    }
                }
                else if("cdp".equalsIgnoreCase(key)) {
                    if(vector.size() > 1) {
                        return false;
                    }
                }
                else if("chp".equalsIgnoreCase(key)) {
                    if(vector.size() > 1) {
                        return false;
                    }
                }
                else if("cpu".equalsIgnoreCase(key)) {
                    if(vector.size() > 1) {
                        return false;
                    }
                }
                else if("cst".equalsIgnoreCase(key)) {
                    if(vector.size() > 1) {
                        return false;
                    }
                }                              
            }
        }

        else if(type.equals("typeor")) {    //combination of conditions is "Match In Any"
            // Match-in-any needs exactly one distinct property. Rows on two properties fail, and
            // so does an empty filter.
            if(mapFilter.size() != 1) {
                return false;
            }
            for (String key : mapFilter.keySet()) {
                Vector<List<String>> vector = mapFilter.get(key);
                // For css, any row whose condition is notequal fails.
                if("css".equalsIgnoreCase(key)) {
                    for(List<String> listValue : vector) {
                        String condition = listValue.get(0);
                        if(condition.equalsIgnoreCase("notequal")) {
                            return false;
                        }
                    }
                }
                else if(!("cdn".equalsIgnoreCase(key) || "can".equalsIgnoreCase(key) || "cbn".equalsIgnoreCase(key)
                 || "cde".equalsIgnoreCase(key) || "chn".equalsIgnoreCase(key) || "cmn".equalsIgnoreCase(key)
                 || "csn".equalsIgnoreCase(key) || "csl".equalsIgnoreCase(key) || "cse".equalsIgnoreCase(key)
                 || "cis".equalsIgnoreCase(key) || "cip".equalsIgnoreCase(key) || "cgn".equalsIgnoreCase(key)
                 || "cgs".equalsIgnoreCase(key) || "cms".equalsIgnoreCase(key)
                 || "cee".equalsIgnoreCase(key) || "cei".equalsIgnoreCase(key)
                 || "cfe".equalsIgnoreCase(key) || "cfc".equalsIgnoreCase(key) || "cne".equalsIgnoreCase(key))) {
                    // Keys outside the list above must appear in a single row, while the listed
                    // keys may repeat. Example: two rows on cdn pass, but two rows on a key not in
                    // the list fail.
                    if(vector.size() != 1) {
                        return false;
                    }
                }
            }
        }

        // Reached when no rule rejected the filter. This includes an empty filter under typeand
        // and a type that is neither value.
        return true;
    }

    /**
     * 現在のフィルタ設定からグループを作成可能かどうかを返す。
     * @return true:許可 false:不許可
     */
    public boolean isCanCreateGroupByFilter() {
    	// Before the first doSearch, and after resetToDefault, there is no filter, and the answer
    	// is false.
    	if(getFilter() != null) {
            return isCanCreateGroupByFilter(getFilter(), getType());
    	}
        else {
            return false;
        }
    }

    /**
     * submit状態を解除する。
     */
    public void releaseSubmitted() {
        // Leaves the filter and all form values as they are; only the flag changes.
        submit = false;
    }
    
    // ================================================================
    /**
     * 検索関連のパラメータ群を全て初期値に戻す。
     */
    public void resetToDefault() {
        // initGroup must run first, because the default scope chosen below depends on the
        // allDevicesGroup flag it sets.
        initGroup();
        submit = false;
        first = false;
        filter = null;
        //allDevicesGroupに応じて検索範囲の初期値を変える
        if (allDevicesGroup)
            scope="alldevices";
        else
            scope="currentgroup";
        type="typeor";
        property1 = "selectproperty";
        property2 = "selectproperty";
        property3 = "selectproperty";
        property4 = "selectproperty";
        property5 = "selectproperty";

        // Every condition slot goes back to empty, including slot 6, which makeSearchFilter does
        // not read.
        condition11 = "";
        condition12 = "";
        condition13 = "";
        condition14 = "";
        condition15 = "";
        condition16 = "";
        
        condition21 = "";
        condition22 = "";
        condition23 = "";
        condition24 = "";
        condition25 = "";
        condition26 = "";
        
        condition31 = "";
        condition32 = "";
        condition33 = "";
        condition34 = "";
        condition35 = "";
        condition36 = "";

        condition41 = "";
        condition42 = "";
        condition43 = "";
        condition44 = "";
        condition45 = "";
        condition46 = "";
        
        condition51 = "";
        condition52 = "";
        condition53 = "";
        condition54 = "";
        condition55 = "";
        condition56 = "";

        //値群を全て空文字列にする。
        value11 = "";
        value12 = "";
        value13 = "";
        value14 = "";
        value15 = "";
        value16 = "";
        value17 = "";
        value18 = "";
        value19 = "";
        value1A = "";
        value1B = "";
        value1C = "";
        value1D = "";
        value1E = "";
        value21 = "";
        value22 = "";
        value23 = "";
        value24 = "";
        value25 = "";
        value26 = "";
        value27 = "";
        value28 = "";
        value29 = "";
        value2A = "";
        value2B = "";
        value2C = "";
        value2D = "";
        value2E = "";
        value31 = "";
        value32 = "";
        value33 = "";
        value34 = "";
        value35 = "";
        value36 = "";
        value37 = "";
        value38 = "";
        value39 = "";
        value3A = "";
        value3B = "";
        value3C = "";
        value3D = "";
        value3E = "";
        value41 = "";
        value42 = "";
        value43 = "";
        value44 = "";
        value45 = "";
        value46 = "";
        value47 = "";
        value48 = "";
        value49 = "";
        value4A = "";
        value4B = "";
        value4C = "";
        value4D = "";
        value4E = "";
        value51 = "";
        value52 = "";
        value53 = "";
        value54 = "";
        value55 = "";
        value56 = "";
        value57 = "";
        value58 = "";
        value59 = "";
        value5A = "";
        value5B = "";
        value5C = "";
        value5D = "";
        value5E = "";

        // The CSS strings are set again before the style fields use them, because loadProps may
        // have copied other strings from another bean.
        styleVisible = "visibility:visible;display:block;";
        styleHidden = "visibility:hidden;display:none;";

        // Back to the constructor's layout: slot 1 is visible for conditions and values in every
        // row, and everything else is hidden.
        condition1_style1 = styleVisible;
        condition1_style2 = styleHidden;
        condition1_style3 = styleHidden;
        condition1_style4 = styleHidden;
        condition1_style5 = styleHidden;
        condition1_style6 = styleHidden;
       
        condition2_style1 = styleVisible;
        condition2_style2 = styleHidden;
        condition2_style3 = styleHidden;
        condition2_style4 = styleHidden;
        condition2_style5 = styleHidden;
        condition2_style6 = styleHidden;
       
        condition3_style1 = styleVisible;
        condition3_style2 = styleHidden;
        condition3_style3 = styleHidden;
        condition3_style4 = styleHidden;
        condition3_style5 = styleHidden;
        condition3_style6 = styleHidden;
       
        condition4_style1 = styleVisible;
        condition4_style2 = styleHidden;
        condition4_style3 = styleHidden;
        condition4_style4 = styleHidden;
        condition4_style5 = styleHidden;
        condition4_style6 = styleHidden;
        
        condition5_style1 = styleVisible;
        condition5_style2 = styleHidden;
        condition5_style3 = styleHidden;
        condition5_style4 = styleHidden;
        condition5_style5 = styleHidden;
        condition5_style6 = styleHidden;

        // ---------------------------------------------------------------------------
        value1_style1 = styleVisible;
        value1_style2 = styleHidden;
        value1_style3 = styleHidden;
        value1_style4 = styleHidden;
        value1_style5 = styleHidden;
        value1_style6 = styleHidden;
        value1_style7 = styleHidden;
        value1_style8 = styleHidden;
        value1_style9 = styleHidden;
        value1_styleA = styleHidden;
        value1_styleB = styleHidden;
        value1_styleC = styleHidden;
        value1_styleD = styleHidden;
        value1_styleE = styleHidden;
       
        value2_style1 = styleVisible;
        value2_style2 = styleHidden;
        value2_style3 = styleHidden;
        value2_style4 = styleHidden;
        value2_style5 = styleHidden;
        value2_style6 = styleHidden;
        value2_style7 = styleHidden;
        value2_style8 = styleHidden;
        value2_style9 = styleHidden;
        value2_styleA = styleHidden;
        value2_styleB = styleHidden;
        value2_styleC = styleHidden;
        value2_styleD = styleHidden;
        value2_styleE = styleHidden;

        value3_style1 = styleVisible;
        value3_style2 = styleHidden;
        value3_style3 = styleHidden;
        value3_style4 = styleHidden;
        value3_style5 = styleHidden;
        value3_style6 = styleHidden;
        value3_style7 = styleHidden;
        value3_style8 = styleHidden;
        value3_style9 = styleHidden;
        value3_styleA = styleHidden;
        value3_styleB = styleHidden;
        value3_styleC = styleHidden;
        value3_styleD = styleHidden;
        value3_styleE = styleHidden;
       
        value4_style1 = styleVisible;
        value4_style2 = styleHidden;
        value4_style3 = styleHidden;
        value4_style4 = styleHidden;
        value4_style5 = styleHidden;
        value4_style6 = styleHidden;
        value4_style7 = styleHidden;
        value4_style8 = styleHidden;
        value4_style9 = styleHidden;
        value4_styleA = styleHidden;
        value4_styleB = styleHidden;
        value4_styleC = styleHidden;
        value4_styleD = styleHidden;
        value4_styleE = styleHidden;
   
        value5_style1 = styleVisible;
        value5_style2 = styleHidden;
        value5_style3 = styleHidden;
        value5_style4 = styleHidden;
        value5_style5 = styleHidden;
        value5_style6 = styleHidden;
        value5_style7 = styleHidden;
        value5_style8 = styleHidden;
        value5_style9 = styleHidden;
        value5_styleA = styleHidden;
        value5_styleB = styleHidden;
        value5_styleC = styleHidden;
        value5_styleD = styleHidden;
        value5_styleE = styleHidden;

        // Cleared, so no group can be created until makeSearchFilter or checkUserPermission sets
        // the flag again.
        createGroupAllowed = false;
    }

	/**
	 * Copies the form state of another bean into this one: the flags, filter, scope, type, every
	 * property, condition, value and style field, and createGroupAllowed. The filter table is
	 * shared rather than copied, so afterwards both beans hold the same object. The option lists,
	 * statusItems, allDevicesGroup and userPermission stay as they are.
	 */
	public void loadProps(SearchBean sb) {
		// Fields are assigned directly rather than through the setters, so submit ends up equal to
		// the source's flag instead of being forced to true.
		this.submit = sb.isSubmitted();
		this.first = sb.isFirst();
		this.filter = sb.getFilter();
		this.scope = sb.getScope();
		this.type = sb.getType();
		this.property1 = sb.getProperty1();
		this.property2 = sb.getProperty2();
		this.property3 = sb.getProperty3();
		this.property4 = sb.getProperty4();
		this.property5 = sb.getProperty5();
		this.condition11 = sb.getCondition11();
		this.condition12 = sb.getCondition12();
		this.condition13 = sb.getCondition13();
		this.condition14 = sb.getCondition14();
		this.condition15 = sb.getCondition15();
		this.condition16 = sb.getCondition16();
		this.condition21 = sb.getCondition21();
		this.condition22 = sb.getCondition22();
		this.condition23 = sb.getCondition23();
		this.condition24 = sb.getCondition24();
		this.condition25 = sb.getCondition25();
		this.condition26 = sb.getCondition26();
		this.condition31 = sb.getCondition31();
		this.condition32 = sb.getCondition32();
		this.condition33 = sb.getCondition33();
		this.condition34 = sb.getCondition34();
		this.condition35 = sb.getCondition35();
		this.condition36 = sb.getCondition36();
		this.condition41 = sb.getCondition41();
		this.condition42 = sb.getCondition42();
		this.condition43 = sb.getCondition43();
		this.condition44 = sb.getCondition44();
		this.condition45 = sb.getCondition45();
		this.condition46 = sb.getCondition46();
		this.condition51 = sb.getCondition51();
		this.condition52 = sb.getCondition52();
		this.condition53 = sb.getCondition53();
		this.condition54 = sb.getCondition54();
		this.condition55 = sb.getCondition55();
		this.condition56 = sb.getCondition56();
		this.value11 = sb.getValue11();
		this.value12 = sb.getValue12();
		this.value13 = sb.getValue13();
		this.value14 = sb.getValue14();
		this.value15 = sb.getValue15();
		this.value16 = sb.getValue16();
		this.value17 = sb.getValue17();
		this.value18 = sb.getValue18();
		this.value19 = sb.getValue19();
		this.value1A = sb.getValue1A();
		this.value1B = sb.getValue1B();
		this.value1C = sb.getValue1C();
		this.value1D = sb.getValue1D();
		this.value1E = sb.getValue1E();
		this.value21 = sb.getValue21();
		this.value22 = sb.getValue22();
		this.value23 = sb.getValue23();
		this.value24 = sb.getValue24();
		this.value25 = sb.getValue25();
		this.value26 = sb.getValue26();
		this.value27 = sb.getValue27();
		this.value28 = sb.getValue28();
		this.value29 = sb.getValue29();
		this.value2A = sb.getValue2A();
		this.value2B = sb.getValue2B();
		this.value2C = sb.getValue2C();
		this.value2D = sb.getValue2D();
		this.value2E = sb.getValue2E();
		this.value31 = sb.getValue31();
		this.value32 = sb.getValue32();
		this.value33 = sb.getValue33();
		this.value34 = sb.getValue34();
		this.value35 = sb.getValue35();
		this.value36 = sb.getValue36();
		this.value37 = sb.getValue37();
		this.value38 = sb.getValue38();
		this.value39 = sb.getValue39();
		this.value3A = sb.getValue3A();
		this.value3B = sb.getValue3B();
		this.value3C = sb.getValue3C();
		this.value3D = sb.getValue3D();
		this.value3E = sb.getValue3E();
		this.value41 = sb.getValue41();
		this.value42 = sb.getValue42();
		this.value43 = sb.getValue43();
		this.value44 = sb.getValue44();
		this.value45 = sb.getValue45();
		this.value46 = sb.getValue46();
		this.value47 = sb.getValue47();
		this.value48 = sb.getValue48();
		this.value49 = sb.getValue49();
		this.value4A = sb.getValue4A();
		this.value4B = sb.getValue4B();
		this.value4C = sb.getValue4C();
		this.value4D = sb.getValue4D();
		this.value4E = sb.getValue4E();
		this.value51 = sb.getValue51();
		this.value52 = sb.getValue52();
		this.value53 = sb.getValue53();
		this.value54 = sb.getValue54();
		this.value55 = sb.getValue55();
		this.value56 = sb.getValue56();
		this.value57 = sb.getValue57();
		this.value58 = sb.getValue58();
		this.value59 = sb.getValue59();
		this.value5A = sb.getValue5A();
		this.value5B = sb.getValue5B();
		this.value5C = sb.getValue5C();
		this.value5D = sb.getValue5D();
		this.value5E = sb.getValue5E();
		// The CSS strings have no getters, so they are read as fields of the other instance.
		this.styleVisible = sb.styleVisible;
		this.styleHidden = sb.styleHidden;
		this.condition1_style1 = sb.getCondition1_style1();
		this.condition1_style2 = sb.getCondition1_style2();
		this.condition1_style3 = sb.getCondition1_style3();
		this.condition1_style4 = sb.getCondition1_style4();
		this.condition1_style5 = sb.getCondition1_style5();
		this.condition1_style6 = sb.getCondition1_style6();
		this.condition2_style1 = sb.getCondition2_style1();
		this.condition2_style2 = sb.getCondition2_style2();
		this.condition2_style3 = sb.getCondition2_style3();
		this.condition2_style4 = sb.getCondition2_style4();
		this.condition2_style5 = sb.getCondition2_style5();
		this.condition2_style6 = sb.getCondition2_style6();
		this.condition3_style1 = sb.getCondition3_style1();
		this.condition3_style2 = sb.getCondition3_style2();
		this.condition3_style3 = sb.getCondition3_style3();
		this.condition3_style4 = sb.getCondition3_style4();
		this.condition3_style5 = sb.getCondition3_style5();
		this.condition3_style6 = sb.getCondition3_style6();
		this.condition4_style1 = sb.getCondition4_style1();
		this.condition4_style2 = sb.getCondition4_style2();
		this.condition4_style3 = sb.getCondition4_style3();
		this.condition4_style4 = sb.getCondition4_style4();
		this.condition4_style5 = sb.getCondition4_style5();
		this.condition4_style6 = sb.getCondition4_style6();
		this.condition5_style1 = sb.getCondition5_style1();
		this.condition5_style2 = sb.getCondition5_style2();
		this.condition5_style3 = sb.getCondition5_style3();
		this.condition5_style4 = sb.getCondition5_style4();
		this.condition5_style5 = sb.getCondition5_style5();
		this.condition5_style6 = sb.getCondition5_style6();
		this.value1_style1 = sb.getValue1_style1();
		this.value1_style2 = sb.getValue1_style2();
		this.value1_style3 = sb.getValue1_style3();
		this.value1_style4 = sb.getValue1_style4();
		this.value1_style5 = sb.getValue1_style5();
		this.value1_style6 = sb.getValue1_style6();
		this.value1_style7 = sb.getValue1_style7();
		this.value1_style8 = sb.getValue1_style8();
		this.value1_style9 = sb.getValue1_style9();
		this.value1_styleA = sb.getValue1_styleA();
		this.value1_styleB = sb.getValue1_styleB();
		this.value1_styleC = sb.getValue1_styleC();
		this.value1_styleD = sb.getValue1_styleD();
		this.value1_styleE = sb.getValue1_styleE();
		this.value2_style1 = sb.getValue2_style1();
		this.value2_style2 = sb.getValue2_style2();
		this.value2_style3 = sb.getValue2_style3();
		this.value2_style4 = sb.getValue2_style4();
		this.value2_style5 = sb.getValue2_style5();
		this.value2_style6 = sb.getValue2_style6();
		this.value2_style7 = sb.getValue2_style7();
		this.value2_style8 = sb.getValue2_style8();
		this.value2_style9 = sb.getValue2_style9();
		this.value2_styleA = sb.getValue2_styleA();
		this.value2_styleB = sb.getValue2_styleB();
		this.value2_styleC = sb.getValue2_styleC();
		this.value2_styleD = sb.getValue2_styleD();
		this.value2_styleE = sb.getValue2_styleE();
		this.value3_style1 = sb.getValue3_style1();
		this.value3_style2 = sb.getValue3_style2();
		this.value3_style3 = sb.getValue3_style3();
		this.value3_style4 = sb.getValue3_style4();
		this.value3_style5 = sb.getValue3_style5();
		this.value3_style6 = sb.getValue3_style6();
		this.value3_style7 = sb.getValue3_style7();
		this.value3_style8 = sb.getValue3_style8();
		this.value3_style9 = sb.getValue3_style9();
		this.value3_styleA = sb.getValue3_styleA();
		this.value3_styleB = sb.getValue3_styleB();
		this.value3_styleC = sb.getValue3_styleC();
		this.value3_styleD = sb.getValue3_styleD();
		this.value3_styleE = sb.getValue3_styleE();
		this.value4_style1 = sb.getValue4_style1();
		this.value4_style2 = sb.getValue4_style2();
		this.value4_style3 = sb.getValue4_style3();
		this.value4_style4 = sb.getValue4_style4();
		this.value4_style5 = sb.getValue4_style5();
		this.value4_style6 = sb.getValue4_style6();
		this.value4_style7 = sb.getValue4_style7();
		this.value4_style8 = sb.getValue4_style8();
		this.value4_style9 = sb.getValue4_style9();
		this.value4_styleA = sb.getValue4_styleA();
		this.value4_styleB = sb.getValue4_styleB();
		this.value4_styleC = sb.getValue4_styleC();
		this.value4_styleD = sb.getValue4_styleD();
		this.value4_styleE = sb.getValue4_styleE();
		this.value5_style1 = sb.getValue5_style1();
		this.value5_style2 = sb.getValue5_style2();
		this.value5_style3 = sb.getValue5_style3();
		this.value5_style4 = sb.getValue5_style4();
		this.value5_style5 = sb.getValue5_style5();
		this.value5_style6 = sb.getValue5_style6();
		this.value5_style7 = sb.getValue5_style7();
		this.value5_style8 = sb.getValue5_style8();
		this.value5_style9 = sb.getValue5_style9();
		this.value5_styleA = sb.getValue5_styleA();
		this.value5_styleB = sb.getValue5_styleB();
		this.value5_styleC = sb.getValue5_styleC();
		this.value5_styleD = sb.getValue5_styleD();
		this.value5_styleE = sb.getValue5_styleE();

		// createGroupAllowed has no plain getter, so it is also read as a field.
		// isCreateGroupAllowed would add the tree-node check.
		this.createGroupAllowed = sb.createGroupAllowed;
	}

	/**
	 * Rebuilds the property drop-down from scratch. The placeholder comes first, followed by the
	 * columns both XML lists contain, minus three excluded ones. The columns are inserted in label
	 * order, each valued by the device cache's mapping for its column id.
	 */
	public void updateSearchProps(){

		ArrayList<LVColumnItem> allProps = loadFromXML("/conf/AllColumnsList.xml");
		ArrayList<LVColumnItem> searchPropsSet = loadFromXML(FILE_SEARCH_COLUMNS);
		// CollectionUtils.intersection compares elements with equals, so LVColumnItem.equals
		// decides what counts as the same column.
		ArrayList<LVColumnItem> allowedSearchProperties = new ArrayList<>(CollectionUtils.intersection(allProps, searchPropsSet));

		searchProps.clear();
		// The placeholder label comes from the search bundle; a missing translation falls back to
		// the key itself.
		String tmpStr = LocalizeString.getString("com.galmerio.netadmin.device.ui.search", "selectproperty", null);
		if (tmpStr == null) {
			tmpStr = "selectproperty";
		}
		searchProps.add(new SelectItem("selectproperty", tmpStr));
		boolean bFound;

		for (int i = 0; i < allowedSearchProperties.size(); i++) {
			LVColumnItem li = allowedSearchProperties.get(i);
			// The device domain, scan system firmware and panel firmware columns are never
			// offered, even when both lists contain them.
			if(li.getId().equalsIgnoreCase(Property.DEVICE_DOMAIN.getId()+""))
				continue;
			if(li.getId().equalsIgnoreCase(Property.SCAN_SYSTEM_FIRMWARE.getId()+""))
				continue;
			if(li.getId().equalsIgnoreCase(Property.PANEL_FIRMWARE.getId()+""))
				continue;

			// keep the list sorted by label, after the leading placeholder entry
			bFound = false;
			// Insertion by label, ignoring case, starting at index 1 so that the placeholder stays
			// first. Example: with Memory and Serial Number already present, Model Name goes in
			// before Serial Number. The comparison uses the plain column name, while the stored
			// label may carry a unit suffix from getItemName.
			for (int j = 1; j < this.searchProps.size(); j++) {
				if (li.getName().compareToIgnoreCase(this.searchProps.get(j).getLabel()) < 0) {
					bFound = true;
					// A column without a mapping is skipped. When that happens at an insertion
					// point, the loop still stops with bFound set, so the column is not appended
					// at the end either.
					String sm = DeviceManagementCache.mapping.get(li.getId());
					if (sm != null) {
						this.searchProps.add(j, new SelectItem(sm, getItemName(li)));
					}
					break;
				}
			}
			// No existing label sorts after this one, so the column goes last.
			if (!bFound) {
				String sm = DeviceManagementCache.mapping.get(li.getId());
				if (sm != null) {
					this.searchProps.add(new SelectItem(sm, getItemName(li)));
				}
			}
		}
		// The temporary lists are emptied once the drop-down is built.
		allowedSearchProperties.clear();
		allProps.clear();
		searchPropsSet.clear();
	}

	/**
	 * Label for a property item: the column name, followed by a space and a localized minute unit
	 * for the sleep timer, or a megabyte unit for memory.
	 */
	private String getItemName(LVColumnItem searchableItem){
		String sItemName = searchableItem.getName();
		int id = searchableItem.getIdInt();
		if(id==Property.SLEEP_TIMER.getId())
			sItemName += " "+LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",
					"unit_minute", null);
		else if(id==Property.MEMORY.getId())
			sItemName += " "+LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",
					"unit_mbyte", null);
		return sItemName;
	}

    /**
     * The order of the eight inserts below fixes the indices 0 to 7 that getConditions1 to
     * getConditions6 use. Adding an option anywhere but at the end shifts those indices.
     */
    private void loadConditionList() {
        conditions.clear();

        String bundle = "com.galmerio.netadmin.device.ui.search";
        String key = "equal";
        // Each label falls back to its key when the bundle has no entry, so no option is left
        // without a label.
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "notequal";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "startwith";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "notstartwith";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "contain";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "notcontain";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "lessthan";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "morethan";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);
    }

    /**
     * Inserts fifteen options whose order fixes the indices that getValues1 to getValues8 use. The
     * value stored for each option is the literal passed here, which can differ from its bundle
     * key: monochrome stores black & white, and long_edge stores Long edge.
     */
    private void loadValueList() {
        values.clear();

        // none (empty) value
        insertToValuesList(values, "", "", false);

        String bundle = "com.galmerio.netadmin.device.ui.npdm";

        String key = "color";
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "color", label, false);

        key = "monochrome";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "black & white", label, false);

        key = "yes";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "yes", label, false);

        key = "no";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "no", label, false);

        key = "on";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "on", label, false);

        key = "off";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "off", label, false);

        key = "error";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "error", label, false);

        key = "long_edge";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Long edge", label, false);

        key = "short_edge";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Short edge", label, false);

        key = "lock";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Lock", label, false);

        key = "unlock";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Unlock", label, false);

        key = "partial_lock";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Partial Lock", label, false);

        key = "connection_type_network";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Network", label, false);

        key = "connection_type_usb";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "USB", label, false);
    }

    /**
     * Adds the strings 1 to 240 as both value and label, so the list holds 240 items in ascending
     * order.
     */
    private void loadSleepTimers() {
        sleepTimers.clear();
        Integer i = 1;
        while (i <= 240) {
            sleepTimers.add(new SelectItem(i.toString(), i.toString()));
            i++;
        }
    }

    /**
     * The option values are the names of the Printer.CONNECTION_TYPE constants NETWORK and USB,
     * and the labels come from the npdm bundle. These differ from the Network and USB values that
     * loadValueList puts into the general value list.
     */
    private void loadConnectionTypes() {
        connectionTypes.clear();
        String bundle = "com.galmerio.netadmin.device.ui.npdm";
        String key = "connection_type_network";
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionTypes.add(new SelectItem(Printer.CONNECTION_TYPE.NETWORK.name(),
                label));

        key = "connection_type_usb";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionTypes.add(new SelectItem(Printer.CONNECTION_TYPE.USB.name(), label));
    }

    /**
     * Options valued by the Printer.CONNECTION_MODE constants MANAGE and MONITOR, in that order,
     * labelled from the npdm bundle.
     */
    private void loadConnectionModes() {
        connectionModes.clear();
        String bundle = "com.galmerio.netadmin.device.ui.npdm";
        
        String key = "connection_mode_manage";
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionModes.add(new SelectItem(Printer.CONNECTION_MODE.MANAGE.name(), label));

        
        key = "connection_mode_monitor";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionModes.add(new SelectItem(Printer.CONNECTION_MODE.MONITOR.name(), label));
    }

    /**
     * With sorted true, the item goes before the first existing label that sorts after it,
     * ignoring case. Otherwise, or when no label does, the item is appended. Every call in this
     * class passes false, which keeps insertion order and so the fixed indices the option getters
     * rely on.
     */
    private void insertToValuesList(ArrayList<SelectItem> values, String value,
            String label, boolean sorted) {
        boolean insert = false;
        if (sorted) {
            for (int i = 0; i < values.size(); i++) {
                if (label.compareToIgnoreCase(values.get(i).getLabel()) < 0) {
                    insert = true;
                    values.add(i, new SelectItem(value, label));
                    break;
                }
            }
        }
        if (!insert) {
            values.add(new SelectItem(value, label));
        }

    }

    /**
     * Returns the list that LVXMLHandler fills while CustomPropertiesBean.parseXML reads the given
     * file.
     */
    private ArrayList<LVColumnItem> loadFromXML(String filePath) {
        ArrayList<LVColumnItem> allProps = new ArrayList<LVColumnItem>();
        CustomPropertiesBean.parseXML(filePath, new LVXMLHandler(allProps));
        return allProps;
    }

    /**
     * Decides from the user's role whether group rights are granted. It reads the first role
     * returned for the logged-in user, grants the right on any of three permission ids and then
     * refuses view-only roles. As a side effect it writes createGroupAllowed, the same field
     * makeSearchFilter and isCreateGroupAllowed use, so each call overwrites what a search set.
     */
    private boolean checkUserPermission() {
        boolean booleanReturnVal = true;

        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();

        RoleDelegate roleDelegate = DelegateManager.getRoleDelegate();
        ArrayList roles = (ArrayList) roleDelegate.getRolesByUserId(loginUser);

        // Only the first role in the returned list is considered.
        String roleId = ((Role) roles.get(0)).getId();
        
        try {
            final Role curRole = roleDelegate.getRoleWithPermissions(roleId);
            final ArrayList permissions = new ArrayList(curRole.getPermissions());
            String curPermId = "";
            // Reset before the scan, so a role without a matching permission ends with
            // createGroupAllowed false.
            createGroupAllowed = false;
            for (int i = 0; i < permissions.size(); i ++) {

                final Permission perm = (Permission) permissions.get(i);
                curPermId = perm.getId();

                // Any one of npdm_group_create_edit_convert, npdm or npdm_groups grants the right
                // and ends the scan.
                if (!"npdm_group_create_edit_convert".equals(curPermId)
                        && !"npdm".equals(curPermId)
                        && !"npdm_groups".equals(curPermId)) {
                    continue;
                } else {
                    createGroupAllowed = true;
                    break;
                }
            }

            if (!createGroupAllowed) {
                return (false);
            }
        } catch (Exception e) {
            // Any exception raised while reading the role's permissions is logged and treated as
            // no permission.
            LOG.error("com.galmerio.netadmin.device.ui.bean.SearchBean.checkUserPermission()"
                    + " Fail to check Group permissions Exception = "
                    + e.getMessage());
            return (false);
        }
        
        // A role id of view_only or viewer_only refuses even when a permission matched above.
        // createGroupAllowed stays true in that case.
        if(roleId.equals("view_only") || roleId.equals("viewer_only")){
            booleanReturnVal = false;
            System.out.println("Log in user is viwer only");
        }
        
        return booleanReturnVal;
    }

    /**
     * Recomputes the answer on every call, so each read by the page repeats the role lookup and
     * rewrites createGroupAllowed.
     */
    public boolean isUserPermission() {
        return checkUserPermission();
    }

    /**
     * Only stores the value; nothing in this class reads it.
     */
    public void setUserPermission(boolean userPermission) {
        
        this.userPermission = userPermission;
    }
    
    public static boolean isIpv4Criteria(String cr) {
        
        // A double dot is refused up front, because the loop below skips empty parts and would
        // otherwise let it through.
        if(cr.contains("..")) {
            return false;
        }
        
        // String.split drops trailing empty parts but keeps leading ones. So 10. gives one part,
        // .5 gives an empty part and then 5, and an empty string gives a single empty part and is
        // accepted.
        String[] crs = cr.split("[.]");

        if(crs.length>4) {
            return false;
        }
        
        for(int i=0; i<crs.length ; i++){
            
            // An empty part, which only a leading dot or an empty string can produce here, is
            // accepted without a check.
            if(!crs[i].isEmpty()) {
                try {
                    // Integer.parseInt accepts a leading sign, so -1 parses and the range test
                    // then refuses it. Anything that is not a decimal number, hex digits included,
                    // throws and the catch refuses it.
                    int n = Integer.parseInt(crs[i]);
                    if(n >=0 && n<=255) {
                        continue;
                    }
                    return false;
                }  catch(Exception e) {
                    return false;
                } 
            }
        }
        
        
        return true;
    }

}
