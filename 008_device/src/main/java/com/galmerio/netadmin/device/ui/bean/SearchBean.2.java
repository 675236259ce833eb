package com.galmerio.netadmin.device.ui.bean;

/**
 * Holds the search form values and their display styles, with getters and setters
 * that mark the form as submitted when a value changes.
 */
public class SearchBean {
    /**
     * Starts false and every setter in this class sets it to true. Nothing here sets it back to
     * false, so once any setter has run it stays true for the life of the bean. A maintainer
     * adding a field should copy the same assignment into its setter to keep this rule.
     */
    private boolean submit = false;

    /**
     * All value fields start as the empty string, so their getters return "" rather than null
     * until a setter stores something else. The suffixes are kept exactly as they are because they
     * form the getter and setter names, and a bound form field reaches the bean through those
     * names.
     */
    private String value26  = "";
    private String value27  = "";
    private String value28  = "";
    private String value29  = "";
    private String value2A  = "";
    private String value2B  = "";
    private String value31  = "";
    private String value32  = "";
    private String value33  = "";
    private String value34  = "";
    private String value35  = "";
    private String value36  = "";
    private String value37  = "";
    private String value38  = "";
    private String value39  = "";
    private String value3A  = "";
    private String value3B  = "";
    private String value41  = "";
    private String value42  = "";
    private String value43  = "";
    private String value44  = "";
    private String value45  = "";
    private String value46  = "";
    private String value47  = "";
    private String value48  = "";
    private String value49  = "";
    private String value4A = "";
    private String value4B  = "";
    private String value51  = "";
    private String value52  = "";
    private String value53  = "";
    private String value54  = "";
    private String value55  = "";
    private String value56  = "";
    private String value57  = "";
    private String value58  = "";
    private String value59  = "";
    private String value5A = "";
    private String value5B  = "";

    /**
     * Each style group starts with only its first slot holding styleVisible and the rest holding
     * styleHidden. The setters do not hide the other slots of a group when one is set, so keeping
     * a single slot visible is left to whoever calls them. condition1 and condition2 have six
     * slots each, while condition3, condition4 and condition5 have only slots 5 and 6.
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
    private String condition3_style5 = styleHidden;
    private String condition3_style6 = styleHidden;
    private String condition4_style5 = styleHidden;
    private String condition4_style6 = styleHidden;
    private String condition5_style5 = styleHidden;
    private String condition5_style6 = styleHidden;

    /**
     * value1 has twelve slots, style1 to style9 followed by styleA, styleB and styleC. At
     * construction only style1 is visible.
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

    /**
     * value2 has slots style1 to styleA here, plus styleC, which is declared further down with
     * value3_styleC to value5_styleC. It has no styleB. style1 starts visible and all the others
     * start hidden, including the styleC field declared later.
     */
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

    /**
     * Every setter sets submit to true without comparing against the stored value. Passing the
     * same value that is already held still counts as a submission, and so does passing null. The
     * value is stored as given, so a null passed in comes back out of the matching getter in place
     * of the empty-string default.
     */
    public void   setValue26(String value26 ) { this.value26 = value26; submit = true; }

    public String getValue27() { return value27; }
    public void   setValue27(String value27 ) { this.value27 = value27; submit = true; }

    public String getValue28() { return value28; }
    public void   setValue28(String value28 ) { this.value28 = value28; submit = true; }

    public String getValue29() { return value29; }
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

    /**
     * These two groups of five start as "" like the other value fields. Their setters also mark
     * the bean as submitted.
     */
    private String value1D = "";
    private String value2D = "";
    private String value3D = "";
    private String value4D = "";
    private String value5D = "";

    private String value1E = "";
    private String value2E = "";
    private String value3E = "";
    private String value4E = "";
    private String value5E = "";

    public String getValue1D() { return value1D; }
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
     * Style setters set submit as well, so changing only a display style counts as a submission in
     * the same way as changing a search value.
     */
    public String getCondition1_style1() {
        return condition1_style1;
    }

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

    /**
     * Only slots 5 and 6 of condition2 are accessed here. Its slots 1 to 4 have their accessors
     * further down, after the styleC block.
     */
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

    /**
     * The fields behind these four accessors are declared below them. Java runs instance field
     * initializers before any constructor body whatever their place in the class, so they already
     * hold styleHidden when these getters are first called.
     */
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

    /**
     * These start hidden, like every other slot except the first one in each group. Moving these
     * declarations elsewhere in the class does not change their starting value.
     */
    private String value2_styleC = styleHidden;
    private String value3_styleC = styleHidden;
    private String value4_styleC = styleHidden;
    private String value5_styleC = styleHidden;

    /**
     * Slots 1 to 4 of condition2 belong with slots 5 and 6 above. style1 is the only one of them
     * that starts visible, matching condition1.
     */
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

    /**
     * These accessors cover value2 slots style1 to styleA. The accessors for value2_styleC are
     * with the other styleC accessors above.
     */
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

}
