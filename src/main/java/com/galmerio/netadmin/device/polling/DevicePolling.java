/*
 * Loads polling settings from conf/device-polling.xml under the configured home directory and
 * merges them into a table of PollingRecord objects keyed by polling ID. The constructor runs a
 * SAX parse with the inner DevicePollingHandler, which walks a three-level tree (root, one element
 * per polling entry, one element per property) and fills pollTableFromXML and pollingThreadCount
 * on the enclosing instance. After parsing, saveRecords turns each entry's attribute map into a
 * PollingRecord through makeRecord, but only when the caller's records do not already hold that
 * ID. Property tag names and accessor-id values are resolved by reflection against the
 * DeviceProperty constants.
 */
package com.galmerio.netadmin.device.polling;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.polling.api.PollingRecord;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * device-polling.xml から読み込んだポーリング設定を保持する内部構造体。
 */
public class DevicePolling {
    private static final Log LOG = LogFactory.getLog(DevicePolling.class);
    /**
     * XMLから読み取りする情報: poll ID ごとの属性と property
     */
    private Hashtable pollTableFromXML = new Hashtable();
    /**
     * 使用するスレッド数
     */
    private int pollingThreadCount = 0;
    /**
     * 収集タスクの検索用に maintain する内部連想配列。
     * HashTable< pollingId, PollingRecord >.
     */
    private Hashtable<String, PollingRecord> recordTable;

    /**
     * A missing file is not an error: no entries are read, pollingThreadCount stays 0 and the
     * result holds only the given records. Parsing must finish before saveRecords runs, because
     * the handler is what fills pollTableFromXML.
     */
    public DevicePolling(Hashtable<String, PollingRecord> records) {
        // (1) XMLから読み込む。
        DevicePollingHandler pollingHandler = new DevicePollingHandler();
        CreateParser parser = new CreateParser(pollingHandler);
        // Example: a home value of "/opt/na" on a Unix system gives
        // "/opt/na/conf/device-polling.xml".
        String configPath = NetAdmin.getString("home") + File.separator
                + "conf" + File.separator + "device-polling.xml";
        LOG.debug(configPath);
        File file = new File(configPath);
        if (file.exists()) {
            parser.parse(file);
        }
        // (2) XMLから読み込んだ設定値をrecordTable と同じ構造体に整理する。
        // recordTable: pollingId をキーとし、その収集情報(PollingRecord)を値とする連想配列。
        recordTable = saveRecords(records);
    }

    /**
     * Set only from the root element's polling-thread-count attribute, so it is 0 when the file or
     * that attribute is absent.
     */
    public int getPollingThreadCount() {
        return pollingThreadCount;
    }

    public Hashtable getRecordTable() {
        return recordTable;
    }

    /**
     * XMLファイルから読み取ったポーリング設定を解読し、PollingRecordに変換する。
     *
     * @param pollingid ポーリングID
     * @param attr      ポーリングエントリの attribute値
     * @return PollingRecord
     */
    private PollingRecord makeRecord(String pollingid, Hashtable attr) {
        // Defaults are applied per entry: name falls back to the polling ID, enable to true,
        // cycle-unit to SECOND and a missing cycle-duration to 0.
        if (pollingid == null || attr == null)
            return null;
        String tmpstr = (String) attr.get("name"), desc;
        if (tmpstr == null)
            tmpstr = pollingid;
        PollingRecord record = new PollingRecord(tmpstr, pollingid);
        // (2)recordへセット
        desc = (String) attr.get("description");
        record.setPollingDesc(desc);
        // Boolean.valueOf gives true only for "true" in any letter case, so any other value that
        // is present, such as "yes", disables the record.
        tmpstr = (String) attr.get("enable");
        if (tmpstr != null)
            record.enable(Boolean.valueOf(tmpstr).booleanValue());
        else
            record.enable(true);
        tmpstr = (String) attr.get("cycle-duration");
        String cunit = (String) attr.get("cycle-unit");
        if (cunit == null)
            cunit = "SECOND";
        // The unit is upper-cased, so cycle-unit="minute" with cycle-duration="5" gives
        // setInterval(5, "MINUTE"). A non-numeric duration makes Integer.parseInt throw
        // NumberFormatException, and nothing on the way out of the constructor catches it.
        if (tmpstr != null)
            record.setInterval(Integer.parseInt(tmpstr), cunit.toUpperCase());
        else
            record.setInterval(0, cunit.toUpperCase());

        // The handler stores this map under "properties" for every entry it closes. It is keyed by
        // the Integer constant value and iterates in document order because it is a LinkedHashMap.
        // Each value is the Hashtable from propertyAttr, or null when the property tag had no
        // accessor-id.
        HashMap properties = (HashMap) attr.get("properties");
        for (Object id : properties.keySet())
            record.addProperty(((Integer) id).intValue(), properties.get(id));
        return record;
    }

    /**
     * <pre>
     *      内部の連想配列(設定値)を実際に使用するテーブル、にある情報とマージする。
     *      つまり、シーケンシャルアクセス用のテーブルを構造化する。
     * </pre>
     */
    private Hashtable saveRecords(Hashtable<String, PollingRecord> records) {
        if (pollTableFromXML == null) // 設定値自体がないのでエラー扱い
            return null;
        // recordTable is still null during construction, so a new table is made here. The given
        // records are copied in first so that they take precedence over XML entries with the same
        // ID.
        if (recordTable == null)
            recordTable = new Hashtable<String, PollingRecord>();
        if (records != null && !records.isEmpty())
            recordTable.putAll(records);

        // 通常形式に変換しつつ保存
        Enumeration e = pollTableFromXML.keys();
        // Example: with given records {A} and XML entries A and B, A keeps the caller's record and
        // only B is built from the XML.
        while (e.hasMoreElements()) {
            String pollingid = (String) e.nextElement();
            // 既に登録済みのIDはXMLの設定で上書きしない。
            if (recordTable.containsKey(pollingid))
                continue;
            Hashtable attr = (Hashtable) pollTableFromXML.get(pollingid);
            PollingRecord record = makeRecord(pollingid, attr);
            recordTable.put(pollingid, record);
        }
        return recordTable;
    }

    /**
     * DevicePropertyインタフェースの定数をリフレクションで参照するための実装クラス。
     */
    class DevicePropertyDummy implements DeviceProperty {
    }

    /**
     * device-polling.xml を読み取るハンドラ。状態ごとに処理を分ける。
     * <pre>
     * [STATE_NONE]            device-polling タグ(root)を待つ。
     * [STATE_DEVICE_POLLING]  ポーリングエントリのタグを読む。タグ名がポーリングIDになる。
     * [STATE_POLLING_DATA]    エントリ内のプロパティタグを読む。タグ名がプロパティ名になる。
     * [STATE_POLLING_PROPERTY] プロパティタグの終了を待つ。
     * </pre>
     */
    public class DevicePollingHandler extends DefaultHandler {
        // Stateの定義
        private static final int STATE_NONE = 0;
        /**
         * Each start tag advances readState by one level and each end tag steps it back, so for
         * the expected tree the state tracks the nesting depth.
         */
        private static final int STATE_DEVICE_POLLING = 1;
        private static final int STATE_POLLING_DATA = 2;
        private static final int STATE_POLLING_PROPERTY = 3;
        private static final int STATE_POLLING_PROPERTY_PARAM = 4;
        //----------------
        private int readState = STATE_NONE;
        /**
         * このタグ内(tag内/外)のattribute stack。<pre>
         *      startElementが呼ばれたら、相対attributeセットを親のattribute辞書にマージして押し込む。
         *      endElementが呼ばれたら、このattribute情報をpopして消す。
         * </pre>
         */
        private Stack attrStack = new Stack();
        /**
         * Holds the tag names of the open root, entry and property elements. The entry name popped
         * at its end tag becomes the polling ID key, and the property name popped selects the
         * DeviceProperty constant.
         */
        private Stack nameStack = new Stack();
        /**
         * Attribute set of the entry being read, copied from the merged attribute stack; null
         * between entries.
         */
        private Hashtable pollData = null;
        /**
         * Property map of the entry being read. It is set back to null when the entry ends, so the
         * next entry starts with a fresh map.
         */
        private HashMap pollProperties = null;
        /**
         * Result of propertyAttr for the current property tag, stored into pollProperties when
         * that tag ends.
         */
        private Hashtable propertyParam = null;
        /**
         * DevicePropertyインタフェースの定数を参照するためのインスタンス。
         */
        DevicePropertyDummy dpInstance = new DevicePropertyDummy();

        /**
         * Argument attr には、プロパティタグから読み取ったattribute情報が入る。
         */
        private Hashtable propertyAttr(Attributes attr) {
            // Returns null when the tag has no attributes or no accessor-id. Otherwise it returns
            // a table holding only accessor-id as an Integer array; any other attributes of a
            // property tag are not kept.
            Hashtable propAttr = null;
            int nr = attr.getLength();
            if (nr <= 0)
                return propAttr;
            // accessor-id: 定数名のリストを、リフレクションで Integer リストに変換してセット。
            String accessorid = attr.getValue("accessor-id");
            if (accessorid != null) {
                // Example: accessor-id="X, Y" splits into "X" and " Y". Each is trimmed and looked
                // up with getField, which also finds constants inherited from the DeviceProperty
                // interface, giving a two-element Integer array.
                String[] idstr = accessorid.split(",");
                if (idstr != null) {
                    Integer[] idint = new Integer[idstr.length];
                    int idcount = 0;
                    Class dpClass = dpInstance.getClass();
                    Field f = null;
                    for (int i = 0; i < idstr.length; ++i) {
                        try {
                            f = dpClass.getField(idstr[i].trim());
                            idint[idcount] = (Integer) f.get(dpInstance);
                        } catch (Exception e) {
                            // 定数として見つからない名前はエラー処理になる。
                            idint[idcount] = null;
                            // An unknown name leaves a null at its position instead of shortening
                            // the array, so each position still matches the name listed at the
                            // same place.
                            LOG.error(
                                    "propertyAttr(): Error reading property id "
                                            + idstr[i].trim());
                        }
                        ++idcount;
                    }
                    if (idcount > 0) {
                        if (propAttr == null)
                            propAttr = new Hashtable();
                        propAttr.put("accessor-id", idint);
                    }
                }
            }
            // 収集結果を返す
            return propAttr;
        } // End of method: propertyAttr

        /**
         * Each pushed map is a copy of the parent's map with this element's attributes laid over
         * it, so a child value replaces an inherited one of the same name. Example: root
         * cycle-unit="MINUTE" with entry cycle-duration="5" gives the entry map both keys. An
         * entry cycle-unit="SECOND" would replace MINUTE for that entry only.
         */
        private void updateAttr(Attributes attr) {
            // parent hierarchy の継承
            Hashtable pollingAttr = null;
            if (attrStack.empty())
                pollingAttr = new Hashtable();
            else {
                // - 親の要素を先に収集
                Hashtable parent = (Hashtable) attrStack.peek();
                // - 自分の要素を収集
                pollingAttr = new Hashtable(parent);
            }

            int attrcnt = attr.getLength();
            String attrname = null;
            String attrvalue = null;
            for (int i = 0; i < attrcnt; i++) {
                attrname = attr.getQName(i);
                attrvalue = attr.getValue(i);
                if (attrname == null || attrvalue == null)
                    continue;
                pollingAttr.put(attrname, attrvalue);
            }
            // 上書きした自分の要素をstackに積む
            attrStack.push(pollingAttr);
        }

        @Override
        public void startElement(String uri, String name, String qName,
                                 Attributes attr)
                throws SAXException {

            switch (readState) {
                /**
                 * rootタグ
                 * device-polling タグを最初に見つけることから始まる
                 */
                case STATE_NONE:
                    // Any other root element is rejected with a SAXException. A non-numeric
                    // polling-thread-count throws NumberFormatException from this callback.
                    if ("device-polling".equals(name)) {
                        // - device-polling に付随するattributeを取得
                        String tmpstr = attr.getValue("polling-thread-count");
                        if (tmpstr != null)
                            pollingThreadCount = Integer.parseInt(tmpstr);
                        // 自分の要素を収集し、stackに積む
                        updateAttr(attr);
                        nameStack.push(name);
                        readState = STATE_DEVICE_POLLING;
                    } else {
                        // device-polling タグ以外のタグがあるときはエラーとする。
                        throw new SAXException("Invalid entry in XML file: "
                                + name);
                    }
                    return;
                /**
                 * ポーリングエントリのタグ
                 * ポーリング設定を一つ読み取る
                 */
                case STATE_DEVICE_POLLING:
                    // attribute情報 stackに積む
                    updateAttr(attr);
                    // The entry's tag name, not one of its attributes, becomes its polling ID once
                    // the entry closes.
                    nameStack.push(name);
                    // エントリごとの属性セットを用意
                    pollData = new Hashtable((Hashtable) attrStack.peek());
                    // プロパティIDをキーとしてプロパティ情報を収集するハッシュマップを用意
                    pollProperties = new LinkedHashMap();
                    readState = STATE_POLLING_DATA;
                    return;
                case STATE_POLLING_DATA:
                    // Property tags push a name but no attribute map, so attrStack never grows
                    // past the root and entry levels.
                    if (pollData == null || pollProperties == null) {
                        throw new SAXException("Invalid XML read state.");
                    }
                    // プロパティタグのリーフ属性セット。
                    propertyParam = propertyAttr(attr);
                    nameStack.push(name);
                    readState = STATE_POLLING_PROPERTY;
                    return;
                default:
                    break;
            }

        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            switch (readState) {
                case STATE_POLLING_PROPERTY:
                    break;
            }
        }

        @Override
        public void endElement(String uri, String name, String qName)
                throws SAXException {
            switch (readState) {
                case STATE_NONE: // すでに閉じているはず
                    throw new SAXException("Invalid XML read state.");
                // Closing the root pops the last name and attribute map, leaving both stacks empty
                // and the handler back in its starting state.
                case STATE_DEVICE_POLLING: // ノーマル、読み取り完了
                    // スタックは空にするはず。
                    nameStack.pop();
                    attrStack.pop();
                    readState = STATE_NONE;
                    return;
                case STATE_POLLING_DATA:
                    if (pollData == null || pollProperties == null) {
                        throw new SAXException("Invalid XML read state.");
                    }
                    //pollTableFromXML以下がこの階層。
                    pollData.put("properties", pollProperties);
                    // A repeated entry tag name replaces the earlier entry for that ID in
                    // pollTableFromXML.
                    pollTableFromXML.put(nameStack.pop(), pollData);
                    pollProperties = null;// 新しいpropertyを受け入れるように。
                    pollData = null;
                    attrStack.pop();
                    readState = STATE_DEVICE_POLLING;
                    return;
                case STATE_POLLING_PROPERTY:
                    if (pollProperties == null) {
                        throw new SAXException("Invalid XML read state.");
                    }
                    // pollProperties に個別のproperty情報をセット
                    String propertyName = (String) nameStack.pop();
                    try {
                        Class dpClass = dpInstance.getClass();
                        // The property tag name must match a public DeviceProperty constant
                        // holding an Integer. Otherwise the property is logged at info level and
                        // dropped, while the entry itself is kept. A repeated property name
                        // replaces the earlier value.
                        Field f = dpClass.getField(propertyName);
                        pollProperties.put((Integer) f.get(dpInstance),
                                propertyParam);
                        f = null;
                    } catch (Exception e) {
                        // 無効のentry
                        LOG.info(
                                "Invalid property entry in device-polling.xml: "
                                        + propertyName);
                    }
                    propertyParam = null;
                    readState = STATE_POLLING_DATA;
                    return;
                default:
                    break;
            }
        }
    } // End of class DevicePollingHandler

} // End of Class DevicePolling
