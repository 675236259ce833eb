package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.faces.model.SelectItem;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Backs the device search form. There are five property rows. Each row holds six condition slots
 * and fourteen value slots, and each slot has a style string that shows or hides its input. Field
 * names encode row then slot: condition23 is row 2, slot 3, and value1A is row 1, slot 10, because
 * slots after 9 continue as A to E, up to E for slot 14.
 */
public class SearchBean
{
    private static final Log LOG = LogFactory.getLog("SearchBean");

    private static final String FILE_SEARCH_COLUMNS = "/conf/SearchColumnsList.xml";

    /**
     * Every setter for scope, type, a property, a condition or a value sets this to true, even
     * when the new value equals the old one. Nothing in this class sets it back to false.
     */
    private boolean submit = false;
    private boolean first = false;

    private boolean allDevicesGroup = false;
    /**
     * Default scope and match type until the form sets them.
     */
    private String scope = "currentgroup";

    private String type = "typeor";

    /**
     * All five rows start with the same property value, so an untouched row cannot be told apart
     * from another untouched row by its property.
     */
    private String property1 = "selectproperty";
    private String property2 = "selectproperty";
    private String property3 = "selectproperty";
    private String property4 = "selectproperty";
    private String property5 = "selectproperty";

    /**
     * Condition slots start empty, never null. A null only appears if a setter is given one.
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
     * Value slots start as empty strings. Fourteen exist per row, against six condition slots per
     * row.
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

    private SelectItem[] statusItems = null;

    /**
     * Both properties are set so a hidden input is invisible and also takes no space in the
     * layout. Dropping display:none would leave empty gaps where hidden inputs sit.
     */
    private String styleVisible = "visibility:visible;display:block;";
    private String styleHidden = "visibility:hidden;display:none;";

    /**
     * These initializers read styleVisible and styleHidden, so those two fields must stay declared
     * above them. Java rejects a forward reference to a field in an instance initializer.
     * Initially only slot 1 of every condition and value row is visible.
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
     * Value slot 1 starts visible and slots 2 through E start hidden, the same pattern as the
     * condition rows.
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
     * Field initializers run before the constructor body, so these lists already exist, empty,
     * when the loaders add items to them.
     */
    private ArrayList<SelectItem> searchProps = new ArrayList<>();
    private ArrayList<SelectItem> conditions = new ArrayList<>();
    private ArrayList<SelectItem> values = new ArrayList<>();
    private ArrayList<SelectItem> sleepTimers = new ArrayList<>();
    private ArrayList<SelectItem> connectionTypes = new ArrayList<>();
    private ArrayList<SelectItem> connectionModes = new ArrayList<>();

    /**
     * Stays null until something assigns it, so callers of getFilter must handle null.
     */
    private Hashtable<String, ArrayList> filter = null;

    public boolean userPermission;

    /**
     * Fills the option lists when the bean is created. The five loaders and updateSearchProps run
     * in this order every time an instance is built.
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
     * Recomputes allDevicesGroup on every call. It is cleared first, so a flag left from an
     * earlier selection cannot stick when the tree bean is missing or another node is selected.
     */
    public void initGroup()
    {
        this.allDevicesGroup = false;

        TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");

        // An exact match on the node id. Unlike the new-devices check in isCreateGroupAllowed, a
        // subgroup under this node does not set the flag.
        if (tree != null && tree.getCurNodeId().equals("KMNETADMIN.ALLDEVICES"))
        {
            System.out.println("#SearchBean# All Devices group was selected");

            this.allDevicesGroup = true;
        }
    }

    /**
     * Group creation needs the permission flag and a selected node outside the new-devices branch.
     * If the tree bean is not in the session, only the flag decides.
     */
    public boolean isCreateGroupAllowed()
    {
        if (!this.createGroupAllowed)
        {
            // not allowed
            return false;
        }

        // A substring match, so it catches the new-devices node itself and any node whose id
        // contains that id, such as its subgroups.
        TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");
        // currently selected tree node id
        if (tree != null && tree.getCurNodeId().indexOf("KMNETADMIN.ALLDEVICES.NEWDEVICES") >= 0)
        {
            // currently selected node is the new devices group or one of its subgroups
            System.out.println("should not allow create subgroup for new devices");
            // Refuses here even when the permission flag is true.
            return false;
        }

        //other node is selected
        return this.createGroupAllowed;
    }

    public boolean isAllDevicesGroup()
    {
        return this.allDevicesGroup;
    }

    /**
     * True once any of the form setters has run on this instance.
     */
    public boolean isSubmitted()
    {
        return this.submit;
    }

    public boolean IsFirst()
    {
        return first;
    }

    /**
     * Unlike the form setters, this does not mark the bean as submitted.
     */
    public void setFirst(boolean value)
    {
        this.first = value;
    }

    /**
     * Returns the bean's own table rather than a copy, so changes made by the caller are seen by
     * this bean.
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
     * Changing the scope counts as a submission, the same as the other form setters.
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
     * Each property setter stores the value as given, with no check against the search property
     * list, and marks the bean as submitted.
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
     * Condition setters store the value unchanged, including null or an empty string, and mark the
     * bean as submitted.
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

    public void setCondition12(String condition12)
    {
        this.condition12 = condition12;
        this.submit = true;
    }

    public String getCondition13()
    {
        return this.condition13;
    }

    public void setCondition13(String condition13)
    {
        this.condition13 = condition13;
        this.submit = true;
    }

    public String getCondition14()
    {
        return this.condition14;
    }

    public void setCondition14(String condition14)
    {
        this.condition14 = condition14;
        this.submit = true;
    }

    public String getCondition15()
    {
        return this.condition15;
    }

    public void setCondition15(String condition15)
    {
        this.condition15 = condition15;
        this.submit = true;
    }

    public String getCondition16()
    {
        return this.condition16;
    }

    public void setCondition16(String condition16)
    {
        this.condition16 = condition16;
        this.submit = true;
    }

    public String getCondition25()
    {
        return this.condition25;
    }

    public void setCondition25(String condition25)
    {
        this.condition25 = condition25;
        this.submit = true;
    }

    public String getCondition26()
    {
        return this.condition26;
    }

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

    public void setCondition21(String condition21)
    {
        this.condition21 = condition21;
        this.submit = true;
    }

    public String getCondition22()
    {
        return this.condition22;
    }

    public void setCondition22(String condition22)
    {
        this.condition22 = condition22;
        this.submit = true;
    }

    public String getCondition23()
    {
        return this.condition23;
    }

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
     * Value setters store the text exactly as entered, with no trimming or validation, and mark
     * the bean as submitted.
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

    public void setValue12(String value12)
    {
        this.value12 = value12;
        this.submit = true;
    }

    public String getValue13()
    {
        return this.value13;
    }

    public void setValue13(String value13)
    {
        this.value13 = value13;
        this.submit = true;
    }

    public String getValue14()
    {
        return this.value14;
    }

    public void setValue14(String value14)
    {
        this.value14 = value14;
        this.submit = true;
    }

    public String getValue15()
    {
        return this.value15;
    }

    public void setValue15(String value15)
    {
        this.value15 = value15;
        this.submit = true;
    }

    public String getValue16()
    {
        return this.value16;
    }

    public void setValue16(String value16)
    {
        this.value16 = value16;
        this.submit = true;
    }

    public String getValue17()
    {
        return this.value17;
    }

    public void setValue17(String value17)
    {
        this.value17 = value17;
        this.submit = true;
    }

    public String getValue18()
    {
        return this.value18;
    }

    public void setValue18(String value18)
    {
        this.value18 = value18;
        this.submit = true;
    }

    public String getValue19()
    {
        return this.value19;
    }

    public void setValue19(String value19)
    {
        this.value19 = value19;
        this.submit = true;
    }

    /**
     * The A to C slots of row 1 follow slot 9 in the same numbering, so this is the tenth value
     * slot of row 1.
     */
    public String getValue1A()
    {
        return this.value1A;
    }

    public void setValue1A(String value1A)
    {
        this.value1A = value1A;
        this.submit = true;
    }

    public String getValue1B()
    {
        return this.value1B;
    }

    public void setValue1B(String value1B)
    {
        this.value1B = value1B;
        this.submit = true;
    }

    public String getValue1C()
    {
        return this.value1C;
    }

    public void setValue1C(String value1C)
    {
        this.value1C = value1C;
        this.submit = true;
    }

    /**
     * Slot C of rows 2 to 5 is the twelfth value slot of each row, placed here beside row 1's slot
     * C.
     */
    public String getValue2C()
    {
        return this.value2C;
    }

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

}
