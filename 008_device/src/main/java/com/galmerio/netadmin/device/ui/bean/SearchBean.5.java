package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds the state of the device search form: the scope, the and/or type, five property rows with
 * six condition and twelve value slots each, and the CSS strings that show or hide those slots. It
 * also decides whether the current filter may be turned into a group.
 */
public class SearchBean {

    // ================================================================
    // Parameters for searching
    private boolean submit;             // 表示用。
    private boolean first;              // 表示用。
    /**
     * Read only when resetToDefault chooses the default scope. The field initializer of scope does
     * not look at it.
     */
    private boolean allDevicesGroup;    // trueなら検索範囲の初期値を"alldevices"にする。
    /**
     * Keys are a property code followed by a one-character row number. Each value is a list of
     * condition name, then value. Null until a search is built, and cleared again by
     * resetToDefault.
     */
    private Hashtable<String, ArrayList> filter;// 条件

    // --------------------------------------------------------------
    private String scope = "currentgroup";      // 検索対象。{"alldevices" or "currentgroup"}
    private String type = "typeor";             // 条件式。{"typeand" or "typeor"}
    private String property1 = "selectproperty";
    private String property2 = "selectproperty";
    private String property3 = "selectproperty";
    private String property4 = "selectproperty";
    private String property5 = "selectproperty";
	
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

    // --------------------------------------------------------------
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

    // --------------------------------------------------------------
    // 表示・非表示に使うCSSプロパティの組み合わせ
    private String styleVisible = "visibility:visible;display:block;";
    private String styleHidden = "visibility:hidden;display:none;";

    //条件行の初期状態 初期状態では1行目のみ表示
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
	
    private String value2_style1 = styleVisible;
    private String value2_style2 = styleHidden;
    private String value2_style3 = styleHidden;
    private String value2_style4 = styleHidden;
    private String value2_style5 = styleHidden;
    private String value2_style6 = styleHidden;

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
        // Each filter value list holds the condition name at index 0 and the entered value at
        // index 1.
        for (Iterator it = filter.keySet().iterator(); it.hasNext(); ) {
            String key = (String)it.next();
            List<String> listValue = filter.get(key);
            // Drops the last character of the key, the row digit, so that rows on the same
            // property fall into one group. For example "cme1" and "cme3" both group under "cme".
            // An empty key throws StringIndexOutOfBoundsException. With a two-digit suffix,
            // "cme10" would group under "cme1".
            key = key.substring(0, key.length()-1);            
            Vector<List<String>> vector = mapFilter.get(key);
            if(vector == null) {
                vector = new Vector<List<String>>();
                mapFilter.put(key, vector);
            }
            vector.add(listValue);
        }

        // The type must not be null, since equals is called on it.
        if(type.equals("typeand")) {    //combination of conditions is "Match In All"
            for (String key : mapFilter.keySet()) {
                Vector<List<String>> vector = mapFilter.get(key);
                if("cme".equalsIgnoreCase(key) || "cpp".equalsIgnoreCase(key) || "cpg".equalsIgnoreCase(key)
                 || "cmp".equalsIgnoreCase(key) || "csp".equalsIgnoreCase(key) || "cfr".equalsIgnoreCase(key)
                 || "cppt".equalsIgnoreCase(key) || "cpct".equalsIgnoreCase(key) || "cpft".equalsIgnoreCase(key) || "cpdt".equalsIgnoreCase(key)
                 || "cpfh".equalsIgnoreCase(key) || "cpfm".equalsIgnoreCase(key) || "cpfl".equalsIgnoreCase(key)
                 || "csct".equalsIgnoreCase(key) || "cscc".equalsIgnoreCase(key) || "cscf".equalsIgnoreCase(key)
                 || "csco".equalsIgnoreCase(key)
                 || "cd1s".equalsIgnoreCase(key) || "cd2s".equalsIgnoreCase(key) || "cdtl".equalsIgnoreCase(key)
                 || "ccno".equalsIgnoreCase(key) || "cc21".equalsIgnoreCase(key) || "cc41".equalsIgnoreCase(key) || "cctl".equalsIgnoreCase(key) ) {
                    
                    // Under "typeand", these properties allow at most two rows. Three or more rows
                    // on one property always reject, and a single row always passes.
                    if(vector.size() > 2) {
                        return false;
                    }
                    else if(vector.size() == 2) {
                        long counter_equal = 0;
                        long counter_notequal = 0;
                        long counter_lessthan = 0;
                        long counter_morethan = 0;
                        // The -1 start values are only compared when the matching counter is 1. By
                        // then the value has been overwritten by the parsed row value.
                        long value_equal = -1;
                        long value_notequal = -1;
                        long value_lessthan = -1;
                        long value_morethan = -1;
                        for(List<String> listValue : vector) {
                            // Index 0 is the condition name, compared without regard to case.
                            String condition = listValue.get(0);
                            if(condition.equalsIgnoreCase("equal")) {
                                counter_equal ++;
                                // The value must parse as a long, or NumberFormatException is
                                // thrown. This is only reached when exactly two rows share the
                                // property.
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
                        // Only these pairs pass. Equal 5 with notequal 7 passes, but equal 5 with
                        // notequal 5 fails. Equal 5 passes with lessthan 10 or with morethan 3.
                        // Notequal 10 with lessthan 5 passes, but notequal 3 with lessthan 5
                        // fails. Notequal 3 with morethan 5 passes. Two equal rows, or two
                        // lessthan rows, fall to the else branch and reject. Rows whose condition
                        // is none of the four names are not counted, so they pass the last clause.
                        if(counter_equal == 1 && counter_notequal == 1 && value_equal != value_notequal
                        || counter_equal == 1 && counter_lessthan == 1 && value_equal < value_lessthan
                        || counter_equal == 1 && counter_morethan == 1 && value_equal > value_morethan
                        || counter_notequal == 1 && counter_lessthan == 1 && value_notequal > value_lessthan
                        || counter_notequal == 1 && counter_morethan == 1 && value_notequal < value_morethan
                        || counter_equal <= 0 && counter_notequal <= 0 && counter_lessthan <= 1 && counter_morethan <= 1) {
                            // When both bounds are present, lessthan must be above morethan.
                            // Morethan 3 with lessthan 10 passes, while morethan 10 with lessthan
                            // 10 rejects.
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
                    // Under "typeand", each of these properties allows only one row. Properties
                    // named in neither branch have no row limit.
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
            // Under "typeor", every row must name the same property. Rows on "cdn" and "cip"
            // together reject. An empty filter also rejects here, while under "typeand" it returns
            // true.
            if(mapFilter.size() != 1) {
                return false;
            }
            for (String key : mapFilter.keySet()) {
                Vector<List<String>> vector = mapFilter.get(key);
                // For "css", any number of rows is allowed under "typeor", but a single notequal
                // row rejects the whole filter.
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
                    if(vector.size() != 1) {
                        return false;
                    }
                }
            }
        }

        // Reached when no rule rejected the filter. It is also reached when the type is neither
        // "typeand" nor "typeor".
        return true;
    }

    /**
     * 現在のフィルタ設定からグループを作成可能かどうかを返す。
     * @return true:許可 false:不許可
     */
    public boolean isCanCreateGroupByFilter() {
    	// With no filter set, group creation is refused without evaluating the rules.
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
        // Clears only the submit flag. The filter and all field values are kept.
        submit = false;
    }
    
    // ================================================================
    /**
     * 検索関連のパラメータ群を全て初期値に戻す。
     */
    public void resetToDefault() {
        initGroup();
        submit = false;
        first = false;
        // Clearing the filter makes isCanCreateGroupByFilter() return false until a new filter is
        // set.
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

        // Both strings are restored before the slot styles below copy them. Moving these lines
        // after the copies would leave the slots with whatever strings were set before.
        styleVisible = "visibility:visible;display:block;";
        styleHidden = "visibility:hidden;display:none;";

        // As at construction, only the first slot of each row is left visible.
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

        // Cleared together with the rest of the search state.
        createGroupAllowed = false;
    }
    
}
