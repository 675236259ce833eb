/*
 * Holds one device's identity, network details, firmware versions, hardware capabilities, usage
 * counters and panel settings in a single serializable value object that other code fills in and
 * reads. Most values are public fields, and most of those also have a getter and setter. Each
 * accessor only assigns or returns its field, so direct field access and the accessor methods
 * share the same storage. A small group of private fields (agent and network details, connection
 * type, detailed counters and last-connected time) is reachable only through accessors. No method
 * validates, converts, copies or derives anything, and every field is null until it is set. Panel
 * settings are kept as a value plus an attribute string, often with a Vector of parameters or a
 * range. These parts are stored independently, so nothing here keeps them consistent with each
 * other.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * DeviceSetting デバイスの情報と設定
 *
 */
public class DeviceSetting implements Serializable {

    /**
     * Fixed serialization version. Default Java serialization writes every non-transient field,
     * public and private alike. A stream written with this number can only be read back by a class
     * declaring the same number, and no custom read or write logic exists to bridge field changes.
     */
    private static final long serialVersionUID = -1121938109555307532L;

    /**
     * エラーメッセージ
    */
    public String errorMessage;
    /**
     * タイトルバーに表示するデバイス名
    */
    public String displayName;
    /**
     * デバイスホスト名
    */
    public String hostName;
    /**
     * デバイスホスト名の属性
    */
    public String hostNameAttrib;

    /**
     * デバイス場所
    */
    public String sysLocation;
    /**
     * デバイス場所の属性
    */
    public String sysLocationAttrib;
    /**
     * デバイス資産番号
    */
    public String assetNumber;
    /**
     * デバイス資産番号の属性
    */
    public String assetNumberAttrib;
    /**
     * データベースのデバイス資産説明
    */
    public String dbDescription;
    /**
     * EQID
    */
    public String eqid;
    /**
     * ドメイン名
    */
    public String domainName;
    /**
     * ipAddress
    */
    public String ipAddress;
    /**
     * serialNum
    */
    public String serialNum;
    /**
     * macAddress
    */
    public String macAddress;
    /**
     * ベースモデル名
    */
    public String basedModelName;
    /**
     * モデル名
    */
    public String modelName;
    /**
     * メーカ
    */
    public String brandName;
    /**
     * 接続モード
    */
    public String connectionMode;
    /**
     * 登録ステータス
    */
    public String deviceRegistrationStatus;
    /**
     * Remoteサービスが有効
    */
    public String remoteServicesEnabled;

    /** ファーム */
    /**
     * System（基幹）ファーム
    */
    public String systemFirm;
    /**
     * Engine（給紙）ファーム
    */
    public String engineFirm;
    /**
     * NIC Version（NIC）ファーム
    */
    public String nicVersion;
    /**
     * FAX Port1（オンボードPort）ファーム
    */
    public String faxPort1Firm;
    /**
     * FAX Port2（ボードPort）ファーム
    */
    public String faxPort2Firm;
    /**
     * Panel（操作パネル）ファーム
    */
    public String panelFirm;
    /**
     * Scanner（I/F）ファーム
    */
    public String scannerFirm;
    /**
     * hypasEmbApi（hypas）ファーム
    */
    public String hypasEmbApi;
    /**
     * Browser（Browser）ファーム
    */
    public String browserFirm;

    /**
     * productLinePlatformFirm (プロダクトライン プラットフォーム)
    */
    public String productLinePlatformFirm;
    /**
     * extensionServicePlatformFirm (拡張サービス プラットフォーム)
    */
    public String extensionServicePlatformFirm;

    /** srvFramewithApFirm拡張サービス フレームワーク(共通基本アプリケーション) */
    /**
     *commonBasicAppFirm(共通基本アプリケーション)
    */
    public String commonBasicAppFirm;
    /**
     *systemSetAppFirm(システム設定アプリケーション)
    */
    public String systemSetAppFirm;
    /**
     *maintenaceAppFirm(装置メンテアプリケーション)
    */
    public String maintenaceAppFirm;
    /**
     *copyAppFirm(複写アプリケーション)
    */
    public String copyAppFirm;
    /**
     *printAppFirm(プリントアプリケーション)
    */
    public String printAppFirm;
    /**
     *sendAppFirm(送信アプリケーション)
    */
    public String sendAppFirm;
    /**
     *boxAppFirm(Boxアプリケーション)
    */
    public String boxAppFirm;
    /**
     *faxAppFirm(FAXアプリケーション)
    */
    public String faxAppFirm;
    /**
     *webpageAppFirm(Web pageアプリケーション)
    */
    public String webpageAppFirm;
    /**
     *authAppFirm(認証アプリケーション)
    */
    public String authAppFirm;
    /**
     *externalPrintAppFirm(外部印刷アプリケーション)
    */
    public String externalPrintAppFirm;
    /**
     *serviceCooperationAppFirm(サービス連携アプリケーション)
    */
    public String serviceCooperationAppFirm;
    /**
     *panelControlAppFirm(パネル制御アプリケーション)
    */
    public String panelControlAppFirm;
    /**
     * homeAppFirm ホームアプリケーション
    */
    public String homeAppFirm;
    /**
     * PackageVersion ソフトウェアバージョン
    */
    public String packageVersionFirm;

    /**
     * 　　印刷機能：カラー/モノクロの機能
    */
    public String colorMono;
    /**
     * 　印刷機能：印刷速度
    */
    public Object printSpeed;
    /**
     * 　印刷機能：メモリ容量
    */
    public Object memory;
    /**
     * 　印刷機能：自動両面ユニット有無
    */
    public String duplexer;
    /**
     * 　印刷機能：ステープラー有無
    */
    public String stapler;
    /**
     * 　印刷機能：パンチ機能有無
    */
    public String punch;
    /**
     * 　印刷機能：ハードディスク有無
    */
    public String hardDisk;
    /**
     * 　ハードディスクの属性
    */
    public String hardDiskAttrib;

    /**
     * カウンター：全体計数
    */
    public Object pageCount;
    /**
     * カウンター：モノクロプリントページ数
    */
    public Object monoPageCount;
    /**
     * カウンター：単色カラープリントシート数
    */
    public Object singleColorPageCount;
    /**
     * カウンター：フルカラープリントシート数
    */
    public Object fullColorPageCount;

    /**
     * カウンター：印刷物→プリンター
    */
    public Object counterPrintedPrinterTotal;
    /**
     * カウンター：印刷物→コピー
    */
    public Object counterPrintedCopierTotal;
    /**
     * カウンター：印刷物→ファクシミリ
    */
    public Object counterPrintedFaxTotal;
    /**
     * カウンター：印刷物→両面
    */
    public Object counterPrintedDuplexTotal;
    /**
     * カウンター：印刷物→フルカラー（高頻度）
    */
    public Object counterPrintedTotalFullColorHigh;
    /**
     * カウンター：印刷物→フルカラー（中頻度）
    */
    public Object counterPrintedTotalFullColorMiddle;
    /**
     * カウンター：印刷物→フルカラー（低頻度）
    */
    public Object counterPrintedTotalFullColorLow;

    /**
     * カウンター：原稿読取→合計
    */
    public Object counterScannedTotal;
    /**
     * カウンター：原稿読取→コピー
    */
    public Object counterScannedCopier;
    /**
     * カウンター：原稿読取→ファクシミリ
    */
    public Object counterScannedFax;
    /**
     * カウンター：原稿読取→その他
    */
    public Object counterScannedOther;

    /**
     * カウンター：サイズ→A3印
    */
    public Object counterSizeA3;
    /**
     * カウンター：サイズ→B4印
    */
    public Object counterSizeB4;
    /**
     * カウンター：サイズ→A4印
    */
    public Object counterSizeA4;
    /**
     * カウンター：サイズ→B5印
    */
    public Object counterSizeB5;
    /**
     * カウンター：サイズ→A5印
    */
    public Object counterSizeA5;
    /**
     * カウンター：サイズ→レジャー印
    */
    public Object counterSizeLedger;
    /**
     * カウンター：サイズ→フォリオ印
    */
    public Object counterSizeFolio;
    /**
     * カウンター：サイズ→リーガル印
    */
    public Object counterSizeLegal;
    /**
     * カウンター：サイズ→レター印
    */
    public Object counterSizeLetter;
    /**
     * カウンター：サイズ→ステートメント印
    */
    public Object counterSizeStatement;
    /**
     * カウンター：サイズ→その他_1印
    */
    public Object counterSizeOther1;
    /**
     * カウンター：サイズ→その他_2印
    */
    public Object counterSizeOther2;
    /**
     * カウンター：サイズ→バナー_1印
    */
    public Object counterSizeBanner1;
    /**
     * カウンター：サイズ→バナー_2印
    */
    public Object counterSizeBanner2;
    /**
     * カウンター：サイズ→その他印
    */
    public Object counterSizeOther;

    /**
     * カウンター：両面→片面
    */
    public Object counterDuplex1sided;
    /**
     * カウンター：両面→両面
    */
    public Object counterDuplex2sided;
    /**
     * カウンター：両面→合計
    */
    public Object counterDuplexTotal;

    /**
     * カウンター：集約→なし
    */
    public Object counterCombineNone;
    /**
     * カウンター：集約→2イン1
    */
    public Object counterCombine2in1;
    /**
     * カウンター：集約→4イン1
    */
    public Object counterCombine4in1;
    /**
     * カウンター：集約→合計
    */
    public Object counterCombineTotal;

    /** デバイスセッティング */
    /**
     * 標準の用紙ソース
    */
    public Object defaultInput;
    /**
     * 標準の用紙ソースの属性
    */
    public String defaultInAttrib;
    /**
     * 用紙ソースの種類
    */
    public Vector inputModleName;

    /**
     * 自動（両面ユニット）両面
    */
    public String duplexMode;
    /**
     * 自動（両面ユニット）両面の属性
    */
    public String duplexModeAttrib;
    /**
     * 自動（両面ユニット）両面のパラメータ
    */
    public Vector devDuplexModeParam;

    /**
     * ディスプレイの言語
    */
    public Object panelLanguage;
    /**
     * ディスプレイの言語の属性
    */
    public String panelLanguageAttrib;
    /**
     * ディスプレイの言語パラメータ
    */
    public Vector devLanguage;

    /**
     * 操作パネルロック
    */
    public String panelLock;
    /**
     * 操作パネルロックの属性
    */
    public String panelLockAttrib;
    /**
     * 操作パネルロックのパラメータ
    */
    public Vector panelLockParam;

    /**
     * 自動スリープ
    */
    public String devAutoSleep;
    /**
     * 自動スリープの属性
    */
    public String devAutoSleepAttrib;
    /**
     * 自動スリープのパラメータ
    */
    public Vector devAutoSleepParam;

    /**
     * スリープモードまでの待機時間
    */
    public Object sleepTimer;
    /**
     * スリープモードまでの待機時間の属性
    */
    public String sleepTimerAttrib;
    /**
     * スリープモードまでの待機時間の範囲
    */
    public Vector sleepTimerRange;
    /**
     * スリープモードまでの待機時間の単位
    */
    public Vector sleepTimerUnit;

    /**
     * ブザー音
    */
    public String devBuzzer;
    /**
     * ブザー音の属性
    */
    public String devBuzzerAttrib;
    /**
     * ブザー音のパラメータ
    */
    public Vector devBuzzerParam;

    /**
     * KIR
    */
    public String devKir;
    /**
     * KIRの属性
    */
    public String kirAttrib;
    /**
     * KIRのパラメータ
    */
    public Vector kirParam;

    /**
     * エコプリント
    */
    public String devEcoPrint;
    /**
     * エコプリントの属性
    */
    public String devEcoPrintAttrib;
    /**
     * エコプリントのパラメータ
    */
    public Vector devEcoPrintParam;

    /**
     * Unlike the fields above, this field and the next five are private. Outside code reaches them
     * only through their getters and setters further down, yet default serialization still writes
     * them.
     */
    private String networkName;
    /**
     * Agent name and agent address are two independent strings. Setting one never updates the
     * other, nor localAgent.
     */
    private String agentName;
    private String agentAddress;
    /**
     * Boxed Boolean rather than boolean, so it has three states: true, false, and null until
     * setLocalAgent runs. Unboxing the result of isLocalAgent before then throws a
     * NullPointerException.
     */
    private Boolean localAgent;
    /**
     * Separate from the public connectionMode field. setConnectionType and setConnectionMode write
     * different fields, and neither reads the other.
     */
    private String connectionType;
    /**
     * Default serialization writes this reference too. Whatever object is stored here must itself
     * be serializable whenever it is non-null, or writing the enclosing object throws
     * NotSerializableException.
     */
    private DetailedCounters detailedCounters;

    /**
     * setエラーメッセージ
     */
    public void seterrorMessage(String errorMessage) {
        // Plain assignment with no check, so null and empty strings are stored as given. Because
        // the field is public, writing errorMessage directly has exactly the same effect as
        // calling this method.
        this.errorMessage = errorMessage;
    }

    /**
     * getエラーメッセージ
     */
    public String geterrorMessage() {
        // Returns null until this setter or a direct field write has run.
        return this.errorMessage;
    }

    /**
     * getdisplayName タイトルバーに表示するデバイス名
     */
    public String getdisplayName() {
        // A later write through either this accessor pair or the public field replaces the earlier
        // value, since both paths share one field.
        return displayName;
    }

    /**
     * gethostName デバイスホスト名
     */
    public String gethostName() {
        // Returns the host name as stored, with no trimming, case folding or lookup.
        return hostName;
    }

    /**
     * gethostNameAttrib デバイスホスト名の属性
     */
    public String gethostNameAttrib() {
        // The attribute is independent of hostName. Setting the host name leaves this attribute
        // unchanged, and the other way round.
        return hostNameAttrib;
    }

    /**
     * getsysLocation デバイス場所
     */
    public String getsysLocation() {
        // Returns the location text as stored. Its attribute lives in sysLocationAttrib and is
        // read by a separate method.
        return sysLocation;
    }

    /**
     * getsysLocatonAtrtib デバイス場所の属性
     */
    public String getsysLocatonAtrtib() {
        // Reads sysLocationAttrib, the same field that setsysLocatonAttrib writes. The two method
        // names as written differ in their last part, so code pairing them by name must use each
        // spelling exactly.
        return sysLocationAttrib;
    }

    /**
     * getassetNumberAttrib デバイス資産番号の属性
     */
    public String getassetNumberAttrib() {
        // The asset number attribute is stored apart from assetNumber and is read independently of
        // it.
        return assetNumberAttrib;
    }

    /**
     * getdbDescription データベースのデバイス資産説明
     */
    public String getdbDescription() {
        // dbDescription has no companion attribute field, unlike hostName, sysLocation and
        // assetNumber.
        return dbDescription;
    }

    /**
     * getassetNumber デバイス資産番号
     */
    public String getassetNumber() {
        // Returns the stored asset number text. No format is enforced on it anywhere in this
        // class.
        return assetNumber;
    }

    /**
     * getDomainName ドメイン 名
     */
    public String getDomainName() {
        // Returns the stored domain name. It is not combined with hostName to build any qualified
        // name here.
        return this.domainName;
    }

    /**
     * setdisplayName タイトルバーに表示するデバイス名
     */
    public void setdisplayName(String displayName) {
        // Stores the title-bar name as given; it is not derived from hostName or modelName.
        this.displayName = displayName;
    }

    /**
     * sethostName デバイスホスト名
     */
    public void sethostName(String hostName) {
        // Replaces only hostName; hostNameAttrib keeps whatever it held before.
        this.hostName = hostName;
    }

    /**
     * sethostNameAttrib デバイスホスト名の属性
     */
    public void sethostNameAttrib(String hostNameAttrib) {
        // Assignment only, so null is accepted and clears the attribute.
        this.hostNameAttrib = hostNameAttrib;
    }

    /**
     * setsysLocation デバイス場所
     */
    public void setsysLocation(String sysLocation) {
        // Replaces only sysLocation; the attribute must be set through setsysLocatonAttrib.
        this.sysLocation = sysLocation;
    }

    /**
     * setsysLocatonAttrib デバイス場所の属性
     */
    public void setsysLocatonAttrib(String sysLocationAttrib) {
        // Writes sysLocationAttrib; getsysLocatonAtrtib is the matching read.
        this.sysLocationAttrib = sysLocationAttrib;
    }

    /**
     * setassetNumber デバイス資産番号
     */
    public void setassetNumber(String assetNumber) {
        // A caller updating both asset number and its attribute must make two calls,
        // setassetNumber and setassetNumberAttrib.
        this.assetNumber = assetNumber;
    }

    /**
     * setassetNumberAttrib デバイス資産番号の属性
     */
    public void setassetNumberAttrib(String assetNumberAttrib) {
        this.assetNumberAttrib = assetNumberAttrib;
    }

    /**
     * setdbDescription データベースのデバイス資産説明
     */
    public void setdbDescription(String dbDescription) {
        // Stored as given; nothing here ties this description to assetNumber.
        this.dbDescription = dbDescription;
    }

    /**
     * setDomainName ドメイン 名
     */
    public void setDomainName(String name) {
        // The parameter is called name but is written into domainName, the field getDomainName
        // returns.
        this.domainName = name;
    }

    /**
     * 自動（両面ユニット）両面のパラメータ
     */
    public void setdevDuplexModeParam(Vector v) {
        // Stores the caller's Vector reference itself, not a copy. Later adds or removes on that
        // Vector show up here, and passing null clears the parameters.
        devDuplexModeParam = v;
    }

    /**
     * 自動（両面ユニット）両面のパラメータ
     */
    public Vector getdevDuplexModeParam() {
        // Returns the stored Vector itself, so changes the caller makes to it alter this object's
        // state. Vector methods are synchronized one call at a time, but iterating while another
        // thread modifies it can still throw ConcurrentModificationException.
        return devDuplexModeParam;
    }

    /**
     * getEQID EQID
     */
    public String getEqID() {
        // getEqID and setEqID read and write the field eqid; the method names capitalize it
        // differently from the field.
        return eqid;
    }

    /**
     * setEQID EQID
     */
    public void setEqID(String eqid) {
        this.eqid = eqid;
    }

    /**
     * setipAddress IPアドレス
     */
    public void setipAddress(String ipAddress) {
        // Stored as a plain string. Nothing parses or validates the address format.
        this.ipAddress = ipAddress;
    }

    /**
     * getipAddress IPアドレス
     */
    public String getipAddress() {
        return this.ipAddress;
    }

    /**
     * setserialNum シリアル番号
     */
    public void setserialNum(String serialNum) {
        // The serial number is kept as text exactly as supplied.
        this.serialNum = serialNum;
    }

    /**
     * getserialNum シリアル番号
     */
    public String getserialNum() {
        return this.serialNum;
    }

    /**
     * setmacAddress MACアドレス
     */
    public void setmacAddress(String macAddress) {
        // The MAC address is kept as text. No separator style or letter case is enforced.
        this.macAddress = macAddress;
    }

    /**
     * getmacAddress MACアドレス
     */
    public String getmacAddress() {
        return this.macAddress;
    }

    /**
     * setBasedModelName ベースモデル名
     */
    public void setBasedModelName(String basedModelName) {
        // basedModelName and modelName are separate fields; setting one never fills in the other.
        this.basedModelName = basedModelName;
    }

    /**
     * getBasedModelName ベースモデル名
     */
    public String getBasedModelName() {
        return this.basedModelName;
    }

    /**
     * setmodelName モデル名
     */
    public void setmodelName(String modelName) {
        // Replaces only modelName; basedModelName and brandName are untouched.
        this.modelName = modelName;
    }

    /**
     * getmodelName モデル名
     */
    public String getmodelName() {
        return this.modelName;
    }

    /**
     * setbrandName メーカ
     */
    public void setbrandName(String brandName) {
        // Stored as given. No list of accepted makers is checked here.
        this.brandName = brandName;
    }

    /**
     * getbrandName メーカ
     */
    public String getbrandName() {
        return this.brandName;
    }

    /**
     * Get systemFirm System（基幹）ファーム
     */
    public String getsystemFirm() {
        // Each firmware value, starting with this one, is an opaque String. No version parsing or
        // comparison takes place in this class.
        return systemFirm;
    }

    /**
     * Set systemFirm System（基幹）ファーム
     */
    public void setsystemFirm(String systemFirm) {
        // Overwrites systemFirm alone; the other firmware fields keep their values.
        this.systemFirm = systemFirm;
    }

    /**
     * Get engineFirm Engine（給紙）ファーム
     */
    public String getengineFirm() {
        return engineFirm;
    }

    /**
     * Set engineFirm Engine（給紙）ファーム
     */
    public void setengineFirm(String engineFirm) {
        // Assignment only, so a null argument clears the engine firmware value.
        this.engineFirm = engineFirm;
    }

    /**
     * Get nicVersion NICファーム
     */
    public String getnicVersion() {
        // nicVersion and hypasEmbApi are the only firmware fields whose names do not end in Firm.
        // Their accessors work the same way as the others.
        return nicVersion;
    }

    /**
     * Set nicVersion NICファーム
     */
    public void setnicVersion(String nicVersion) {
        this.nicVersion = nicVersion;
    }

    /**
     * Get faxPort1Firm FAX Port1ファーム
     */
    public String getfaxPort1Firm() {
        // The two fax port values are separate fields and are read independently.
        return faxPort1Firm;
    }

    /**
     * Set faxPort1Firm FAX Port1ファーム
     */
    public void setfaxPort1Firm(String faxPort1Firm) {
        this.faxPort1Firm = faxPort1Firm;
    }

    /**
     * Get faxPort2Firm FAX Port2ファーム
     */
    public String getfaxPort2Firm() {
        return faxPort2Firm;
    }

    /**
     * Set faxPort2Firm FAX Port2ファーム
     */
    public void setfaxPort2Firm(String faxPort2Firm) {
        // Setting port 2 never affects faxPort1Firm.
        this.faxPort2Firm = faxPort2Firm;
    }

    /**
     * Get colorMono カラー/モノクロの機能
     */
    public String getcolorMono() {
        // The color capability is held as text, not as an enum or boolean.
        return colorMono;
    }

    /**
     * Set colorMono カラー/モノクロの機能
     */
    public void setcolorMono(String colorMono) {
        this.colorMono = colorMono;
    }

    /**
     * Get printSpeed 印刷速度
     */
    public Object getprintSpeed() {
        // Typed Object, so any value type can be stored. A caller must check the runtime type
        // before casting, and a wrong cast fails with ClassCastException at the caller, not here.
        return printSpeed;
    }

    /**
     * Set printSpeed 印刷速度
     */
    public void setprintSpeed(Object printSpeed) {
        this.printSpeed = printSpeed;
    }

    /**
     * Get memory メモリ容量
     */
    public Object getmemory() {
        // Same Object typing as printSpeed, so this class fixes no unit or numeric type for
        // memory.
        return memory;
    }

    /**
     * Set memory メモリ容量
     */
    public void setmemory(Object memory) {
        this.memory = memory;
    }

    /**
     * Get duplexer 自動両面ユニット有無
     */
    public String getduplexer() {
        // The presence values duplexer, stapler, punch and hardDisk are Strings, not booleans, so
        // null stays distinct from any stored text.
        return duplexer;
    }

    /**
     * Set duplexer 自動両面ユニット有無
     */
    public void setduplexer(String duplexer) {
        this.duplexer = duplexer;
    }

    /**
     * Get stapler ステープラー有無
     */
    public String getstapler() {
        // Returns the stored stapler text, or null if it was never set.
        return stapler;
    }

    /**
     * Set stapler ステープラー有無
     */
    public void setstapler(String stapler) {
        this.stapler = stapler;
    }

    /**
     * Get punch パンチ機能有無
     */
    public String getpunch() {
        // Returns the stored punch text, or null if it was never set.
        return punch;
    }

    /**
     * Set punch パンチ機能有無
     */
    public void setpunch(String punch) {
        this.punch = punch;
    }

    /**
     * gethardDisk ハードディスク搭載の有無
     */
    public String gethardDisk() {
        return hardDisk;
    }

    /**
     * sethardDisk ハードディスク搭載の有無
     */
    public void sethardDisk(String hardDisk) {
        this.hardDisk = hardDisk;
    }

    /**
     * gethardDiskAttrib ハードディスクの属性
     */
    public String gethardDiskAttrib() {
        // hardDisk is the only hardware presence value with an attribute companion.
        return hardDiskAttrib;
    }

    /**
     * sethardDiskAttrib ハードディスクの属性
     */
    public void sethardDiskAttrib(String hardDiskAttrib) {
        this.hardDiskAttrib = hardDiskAttrib;
    }

    /**
     * getdefaultInput 標準の用紙ソース
     */
    public Object getdefaultInput() {
        // defaultInput is an Object, its attribute is a String, and the list of sources is a
        // Vector. Nothing checks that the stored default appears in inputModleName.
        return defaultInput;
    }

    /**
     * getdefaultInAttrib 標準の用紙ソースの属性
     */
    public String getdefaultInAttrib() {
        return defaultInAttrib;
    }

    /**
     * getinputModleName 用紙ソースの種類
     */
    public Vector getinputModleName() {
        // Returns the paper-source Vector by reference. Being a raw Vector, its element type is
        // unchecked at compile time.
        return inputModleName;
    }

    /**
     * getduplexMode 自動（両面ユニット）両面
     */
    public String getduplexMode() {
        // duplexMode is a setting kept apart from the duplexer presence field; the two are not
        // linked here.
        return duplexMode;
    }

    /**
     * getduplexModeAttrib 自動（両面ユニット）両面の属性
     */
    public String getduplexModeAttrib() {
        return duplexModeAttrib;
    }

    /**
     * getpanelLanguage ディスプレイの言語
     */
    public Object getpanelLanguage() {
        // panelLanguage is an Object, unlike the String values of most other settings, while
        // devLanguage holds its parameter Vector.
        return panelLanguage;
    }

    /**
     * getpanelLanguageAttrib ディスプレイの言語の属性
     */
    public String getpanelLanguageAttrib() {
        return panelLanguageAttrib;
    }

    /**
     * getdevLanguage ディスプレイの言語パラメータ
     */
    public Vector getdevLanguage() {
        // Returns the same Vector that setdevLanguage stored.
        return devLanguage;
    }

    /**
     * getpanelLock 操作パネルロック
     */
    public String getpanelLock() {
        return panelLock;
    }

    /**
     * getpanelLockAttrib 操作パネルロックの属性
     */
    public String getpanelLockAttrib() {
        return panelLockAttrib;
    }

    /**
     * getpanelLockParam 操作パネルロックのパラメータ
     */
    public Vector getpanelLockParam() {
        // Returns the panel lock parameter Vector by reference, or null if it was never set.
        return panelLockParam;
    }

    /**
     * getdevAutoSleep 自動スリープ
     */
    public String getdevAutoSleep() {
        return devAutoSleep;
    }

    /**
     * getdevAutoSleepAttrib 自動スリープの属性
     */
    public String getdevAutoSleepAttrib() {
        return devAutoSleepAttrib;
    }

    /**
     * getdevAutoSleepParam 自動スリープのパラメータ
     */
    public Vector getdevAutoSleepParam() {
        // Returns the stored auto-sleep parameters. They are not consulted when devAutoSleep is
        // set.
        return devAutoSleepParam;
    }

    /**
     * getsleepTimer スリープモードまでの待機時間
     */
    public Object getsleepTimer() {
        // sleepTimer is an Object stored beside a range Vector and a unit Vector. This class never
        // checks the timer against the range or applies the unit.
        return sleepTimer;
    }

    /**
     * getsleepTimerAttrib スリープモードまでの待機時間の属性
     */
    public String getsleepTimerAttrib() {
        return sleepTimerAttrib;
    }

    /**
     * getsleepTimerRange スリープモードまでの待機時間の範囲
     */
    public Vector getsleepTimerRange() {
        // The range Vector is returned as stored; nothing here defines how many elements it holds
        // or in which order.
        return sleepTimerRange;
    }

    /**
     * getsleepTimerUnit スリープモードまでの待機時間の単位
     */
    public Vector getsleepTimerUnit() {
        // The unit Vector is returned as stored, separate from the range.
        return sleepTimerUnit;
    }

    /**
     * getdevBuzzer ブザー音
     */
    public String getdevBuzzer() {
        return devBuzzer;
    }

    /**
     * getdevBuzzerAttrib ブザー音の属性
     */
    public String getdevBuzzerAttrib() {
        return devBuzzerAttrib;
    }

    /**
     * getdevBuzzerParam ブザー音のパラメータ
     */
    public Vector getdevBuzzerParam() {
        // Returns the buzzer parameter Vector by reference.
        return devBuzzerParam;
    }

    /**
     * getdevKir KIR
     */
    public String getdevKir() {
        return devKir;
    }

    /**
     * getkirAttrib KIRの属性
     */
    public String getkirAttrib() {
        // The KIR value is devKir, while its attribute and parameters are kirAttrib and kirParam.
        // All three are set by separate methods.
        return kirAttrib;
    }

    /**
     * getkirParam KIRのパラメータ
     */
    public Vector getkirParam() {
        return kirParam;
    }

    /**
     * getdevEcoPrint エコプリント
     */
    public String getdevEcoPrint() {
        return devEcoPrint;
    }

    /**
     * getdevEcoPrintAttrib エコプリントの属性
     */
    public String getdevEcoPrintAttrib() {
        return devEcoPrintAttrib;
    }

    /**
     * getdevEcoPrintParam エコプリントのパラメータ
     */
    public Vector getdevEcoPrintParam() {
        // Returns the eco print parameter Vector by reference.
        return devEcoPrintParam;
    }

    /**
     * setdefaultInput 標準の用紙ソース
     */
    public void setdefaultInput(Object defaultInput) {
        // Assignment only. A value missing from inputModleName, or of an unexpected type, is
        // accepted without complaint.
        this.defaultInput = defaultInput;
    }

    /**
     * setdefaultInAttrib 標準の用紙ソースの属性
     */
    public void setdefaultInAttrib(String defaultInAttrib) {
        this.defaultInAttrib = defaultInAttrib;
    }

    /**
     * setinputModleName 用紙ソースの種類
     */
    public void setinputModleName(Vector inputModleName) {
        // Keeps the caller's Vector reference rather than a copy.
        this.inputModleName = inputModleName;
    }

    /**
     * setduplexMode 自動（両面ユニット）両面
     */
    public void setduplexMode(String duplexMode) {
        // Replaces only duplexMode; its attribute and devDuplexModeParam stay as they were.
        this.duplexMode = duplexMode;
    }

    /**
     * setduplexModeAttrib 自動（両面ユニット）両面の属性
     */
    public void setduplexModeAttrib(String duplexModeAttrib) {
        this.duplexModeAttrib = duplexModeAttrib;
    }

    /**
     * setpanelLanguage ディスプレイの言語
     */
    public void setpanelLanguage(Object panelLanguage) {
        // Any object can be stored; no language list is consulted.
        this.panelLanguage = panelLanguage;
    }

    /**
     * setpanelLanguageAttrib ディスプレイの言語の属性
     */
    public void setpanelLanguageAttrib(String panelLanguageAttrib) {
        this.panelLanguageAttrib = panelLanguageAttrib;
    }

    /**
     * setdevLanguage ディスプレイの言語パラメータ
     */
    public void setdevLanguage(Vector devLanguage) {
        this.devLanguage = devLanguage;
    }

    /**
     * setpanelLock 操作パネルロック
     */
    public void setpanelLock(String panelLock) {
        this.panelLock = panelLock;
    }

    /**
     * setpanelLockAttrib 操作パネルロックの属性
     */
    public void setpanelLockAttrib(String panelLockAttrib) {
        this.panelLockAttrib = panelLockAttrib;
    }

    /**
     * setpanelLockParam 操作パネルロックのパラメータ
     */
    public void setpanelLockParam(Vector panelLockParam) {
        // Stores the reference as given, so null clears the panel lock parameters.
        this.panelLockParam = panelLockParam;
    }

    /**
     * setdevAutoSleep 自動スリープ
     */
    public void setdevAutoSleep(String devAutoSleep) {
        this.devAutoSleep = devAutoSleep;
    }

    /**
     * setdevAutoSleepAttrib 自動スリープの属性
     */
    public void setdevAutoSleepAttrib(String devAutoSleepAttrib) {
        this.devAutoSleepAttrib = devAutoSleepAttrib;
    }

    /**
     * setdevAutoSleepParam 自動スリープのパラメータ
     */
    public void setdevAutoSleepParam(Vector devAutoSleepParam) {
        this.devAutoSleepParam = devAutoSleepParam;
    }

    /**
     * setsleepTimer スリープモードまでの待機時間
     */
    public void setsleepTimer(Object sleepTimer) {
        // Stores the timer value without reading sleepTimerRange or sleepTimerUnit, so the order
        // in which the three setters run does not matter to this class.
        this.sleepTimer = sleepTimer;
    }

    /**
     * setsleepTimerAttrib スリープモードまでの待機時間の属性
     */
    public void setsleepTimerAttrib(String sleepTimerAttrib) {
        this.sleepTimerAttrib = sleepTimerAttrib;
    }

    /**
     * setsleepTimerRange スリープモードまでの待機時間の範囲
     */
    public void setsleepTimerRange(Vector sleepTimerRange) {
        // Keeps the caller's range Vector by reference. Later edits to it by the caller are
        // visible here.
        this.sleepTimerRange = sleepTimerRange;
    }

    /**
     * setsleepTimerUnit スリープモードまでの待機時間の単位
     */
    public void setsleepTimerUnit(Vector sleepTimerUnit) {
        // Keeps the caller's unit Vector by reference, independent of the range Vector.
        this.sleepTimerUnit = sleepTimerUnit;
    }

    /**
     * setdevBuzzer ブザー音
     */
    public void setdevBuzzer(String devBuzzer) {
        this.devBuzzer = devBuzzer;
    }

    /**
     * setdevBuzzerAttrib ブザー音の属性
     */
    public void setdevBuzzerAttrib(String devBuzzerAttrib) {
        this.devBuzzerAttrib = devBuzzerAttrib;
    }

    /**
     * setdevBuzzerParam ブザー音のパラメータ
     */
    public void setdevBuzzerParam(Vector devBuzzerParam) {
        // Stores the reference; a null argument clears the buzzer parameters.
        this.devBuzzerParam = devBuzzerParam;
    }

    /**
     * setdevKir KIR
     */
    public void setdevKir(String devKir) {
        this.devKir = devKir;
    }

    /**
     * setkirAttrib KIRの属性
     */
    public void setkirAttrib(String kirAttrib) {
        this.kirAttrib = kirAttrib;
    }

    /**
     * setkirParam KIRのパラメータ
     */
    public void setkirParam(Vector kirParam) {
        // Keeps the caller's KIR parameter Vector by reference.
        this.kirParam = kirParam;
    }

    /**
     * setdevEcoPrint エコプリント
     */
    public void setdevEcoPrint(String devEcoPrint) {
        this.devEcoPrint = devEcoPrint;
    }

    /**
     * setdevEcoPrintAttrib エコプリントの属性
     */
    public void setdevEcoPrintAttrib(String devEcoPrintAttrib) {
        this.devEcoPrintAttrib = devEcoPrintAttrib;
    }

    /**
     * setdevEcoPrintParam エコプリントのパラメータ
     */
    public void setdevEcoPrintParam(Vector devEcoPrintParam) {
        // Like the other settings setters, this keeps the Vector reference rather than a copy.
        this.devEcoPrintParam = devEcoPrintParam;
    }

    public void setPanelFirm(String panelFirm) {
        // panelFirm is public, so this method and a direct field write have the same effect.
        this.panelFirm = panelFirm;
    }

    public void setScannerFirm(String scannerFirm) {
        // Stores the scanner firmware text as given.
        this.scannerFirm = scannerFirm;
    }

    public String getPanelFirm() {
        // Returns null until setPanelFirm or a direct field write has run.
        return this.panelFirm;
    }

    public String getScannerFirm() {
        return this.scannerFirm;
    }

    /**
     * Set hypas-emb-api Firm ファーム対応
     */
    public void setHypasEmbApi(String hypasEmbApi) {
        // Despite its name, hypasEmbApi holds a firmware version string; this setter and
        // getHypasEmbApi are its accessors.
        this.hypasEmbApi = hypasEmbApi;
    }

    /**
     * Get hypas-emb-api Firm ファーム対応
     */
    public String getHypasEmbApi() {
        return hypasEmbApi;
    }

    /**
     * Set Browser Firm ファーム対応
     */
    public void setBrowserFirm(String browserFirm) {
        // Stores the browser firmware text as given.
        this.browserFirm = browserFirm;
    }

    /**
     * Get Browser Firm ファーム対応
     */
    public String getBrowserFirm() {
        return browserFirm;
    }

    /**
     * setConnectionMode 接続モード
     */
    public void setConnectionMode(String connectionMode) {
        // Writes connectionMode only. connectionType, set by setConnectionType, is a different
        // field.
        this.connectionMode = connectionMode;
    }

    /**
     * getConnectionMode 接続モード
     */
    public String getConnectionMode() {
        return connectionMode;
    }

    /**
     * setDeviceRegistrationStatus 登録ステータス
     */
    public void setDeviceRegistrationStatus(String deviceRegistrationStatus) {
        // The registration status is free text; no allowed values are enforced here.
        this.deviceRegistrationStatus = deviceRegistrationStatus;
    }

    /**
     * getDeviceRegistrationStatus 登録ステータス
     */
    public String getDeviceRegistrationStatus() {
        return deviceRegistrationStatus;
    }

    /**
     * setRemoteServicesEnabled remoteサービスの対応
     */
    public void setRemoteServicesEnabled(String remoteServicesEnabled) {
        // A String, not a Boolean, so the enabled state is whatever text the caller stores.
        this.remoteServicesEnabled = remoteServicesEnabled;
    }

    /**
     * getRemoteServicesEnabled remoteサービスの対応
     */
    public String getRemoteServicesEnabled() {
        return remoteServicesEnabled;
    }

    /**
     * Set productLine Platform Firm ファーム対応
     */
    public void setProductLinePlatformFirm(String productLinePlatformFirm) {
        // Platform firmware values are stored apart from systemFirm; no firmware field is derived
        // from another.
        this.productLinePlatformFirm = productLinePlatformFirm;
    }

    /**
     * Get productLine Platform Firm ファーム対応
     */
    public String getProductLinePlatformFirm() {
        return this.productLinePlatformFirm;
    }

    /**
     * Set ExtensionService Platform Firm ファーム対応
     */
    public void setExtensionServicePlatformFirm(String extensionServicePlatformFirm) {
        this.extensionServicePlatformFirm = extensionServicePlatformFirm;
    }

    /**
     * Get ExtensionService Platform Firm ファーム対応
     */
    public String getExtensionServicePlatformFirm() {
        return this.extensionServicePlatformFirm;
    }

    /**
     * Set CommonBasicApp Firm ファーム対応
     */
    public void setCommonBasicAppFirm(String commonBasicAppFirm) {
        // Opens the group of application firmware values. Each has a setter and getter that only
        // assign or return.
        this.commonBasicAppFirm = commonBasicAppFirm;
    }

    /**
     * Get CommonBasicApp Firm ファーム対応
     */
    public String getCommonBasicAppFirm() {
        return this.commonBasicAppFirm;
    }

    /**
     * Set SystemSetApp Firm ファーム対応
     */
    public void setSystemSetAppFirm(String systemSetAppFirm) {
        this.systemSetAppFirm = systemSetAppFirm;
    }

    /**
     * Get SystemSetApp Firm ファーム対応
     */
    public String getSystemSetAppFirm() {
        return this.systemSetAppFirm;
    }

    /**
     * Set MaintenaceApp Firm ファーム対応
     */
    public void setMaintenaceAppFirm(String maintenaceAppFirm) {
        this.maintenaceAppFirm = maintenaceAppFirm;
    }

    /**
     * Get MaintenaceApp Firm ファーム対応
     */
    public String getMaintenaceAppFirm() {
        return this.maintenaceAppFirm;
    }

    /**
     * Set CopyApp Firm ファーム対応
     */
    public void setCopyAppFirm(String copyAppFirm) {
        this.copyAppFirm = copyAppFirm;
    }

    /**
     * Get CopyApp Firm ファーム対応
     */
    public String getCopyAppFirm() {
        return this.copyAppFirm;
    }

    /**
     * Set PrintApp Firm ファーム対応
     */
    public void setPrintAppFirm(String printAppFirm) {
        // Stores the print application firmware text as given.
        this.printAppFirm = printAppFirm;
    }

    /**
     * Get PrintApp Firm ファーム対応
     */
    public String getPrintAppFirm() {
        return this.printAppFirm;
    }

    /**
     * Set SendApp Firm ファーム対応
     */
    public void setSendAppFirm(String sendAppFirm) {
        this.sendAppFirm = sendAppFirm;
    }

    /**
     * Get SendApp Firm ファーム対応
     */
    public String getSendAppFirm() {
        return this.sendAppFirm;
    }

    /**
     * Set BoxApp Firm ファーム対応
     */
    public void setBoxAppFirm(String boxAppFirm) {
        this.boxAppFirm = boxAppFirm;
    }

    /**
     * Get BoxApp Firm ファーム対応
     */
    public String getBoxAppFirm() {
        return this.boxAppFirm;
    }

    /**
     * Set FaxApp Firm ファーム対応
     */
    public void setFaxAppFirm(String faxAppFirm) {
        this.faxAppFirm = faxAppFirm;
    }

    /**
     * Get FaxApp Firm ファーム対応
     */
    public String getFaxAppFirm() {
        return this.faxAppFirm;
    }

    /**
     * Set WebpageApp Firm ファーム対応
     */
    public void setWebpageAppFirm(String webpageAppFirm) {
        this.webpageAppFirm = webpageAppFirm;
    }

    /**
     * Get WebpageApp Firm ファーム対応
     */
    public String getWebpageAppFirm() {
        return this.webpageAppFirm;
    }

    /**
     * Set AuthApp Firm ファーム対応
     */
    public void setAuthAppFirm(String authAppFirm) {
        // Stores the authentication application firmware text as given.
        this.authAppFirm = authAppFirm;
    }

    /**
     * Get AuthApp Firm ファーム対応
     */
    public String getAuthAppFirm() {
        return this.authAppFirm;
    }

    /**
     * Set ExternalPrintApp Firm ファーム対応
     */
    public void setExternalPrintAppFirm(String externalPrintAppFirm) {
        this.externalPrintAppFirm = externalPrintAppFirm;
    }

    /**
     * Get ExternalPrintApp Firm ファーム対応
     */
    public String getExternalPrintAppFirm() {
        return this.externalPrintAppFirm;
    }

    /**
     * Set ServiceCooperationApp Firm ファーム対応
     */
    public void setServiceCooperationAppFirm(String serviceCooperationAppFirm) {
        this.serviceCooperationAppFirm = serviceCooperationAppFirm;
    }

    /**
     * Get ServiceCooperationApp Firm ファーム対応
     */
    public String getServiceCooperationAppFirm() {
        return this.serviceCooperationAppFirm;
    }

    /**
     * Set PanelControlApp Firm ファーム対応
     */
    public void setPanelControlAppFirm(String panelControlAppFirm) {
        this.panelControlAppFirm = panelControlAppFirm;
    }

    /**
     * Get PanelControlApp Firm ファーム対応
     */
    public String getPanelControlAppFirm() {
        return this.panelControlAppFirm;
    }

    /**
     * Set HomeApp Firm ファーム対応
     */
    public void setHomeAppFirm(String homeAppFirm) {
        this.homeAppFirm = homeAppFirm;
    }

    /**
     * Get HomeApp Firm ファーム対応
     */
    public String getHomeAppFirm() {
        return this.homeAppFirm;
    }

    /**
     * Set PackageVersion Firm ファーム対応
     */
    public void setPackageVersionFirm(String packageVersionFirm) {
        // packageVersionFirm sits alongside the individual firmware values. Nothing here derives
        // it from them, or them from it.
        this.packageVersionFirm = packageVersionFirm;
    }

    /**
     * Get PackageVersion Firm ファーム対応
     */
    public String getPackageVersionFirm() {
        return this.packageVersionFirm;
    }

    public String getNetworkName() {
        // networkName is private, so this getter is the only read access from outside the class.
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        // Replaces only agentName; agentAddress and localAgent are untouched.
        this.agentName = agentName;
    }

    public String getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(String agentAddress) {
        // Stored as a plain string with no address parsing.
        this.agentAddress = agentAddress;
    }

    public Boolean isLocalAgent() {
        // Returns the boxed value, which is null until setLocalAgent has run. Check for null
        // before using it in a condition.
        return localAgent;
    }

    public void setLocalAgent(Boolean addressLocalhost) {
        // The parameter is named addressLocalhost but is stored into localAgent. null is accepted
        // and returns the value to unset.
        this.localAgent = addressLocalhost;
    }

    public String getConnectionType() {
        return this.connectionType;
    }

    public void setConnectionType(String connectionType) {
        // Stores the connection type; connectionMode is not touched.
        this.connectionType = connectionType;
    }

    public void setpageCount(Object pageCount) {
        // pageCount and the page counters below are Objects, so no numeric type is fixed. The
        // total is stored on its own and never checked against the mono, single-color and
        // full-color counts.
        this.pageCount = pageCount;
    }

    public Object getpageCount() {
        return pageCount;
    }

    public void setmonoPageCount(Object monoPageCount) {
        this.monoPageCount = monoPageCount;
    }

    public Object getmonoPageCount() {
        return monoPageCount;
    }

    public void setsingleColorPageCount(Object singleColorPageCount) {
        // Single-color and full-color counts are separate fields with no derived sum.
        this.singleColorPageCount = singleColorPageCount;
    }

    public Object getsingleColorPageCount() {
        return singleColorPageCount;
    }

    public void setfullColorPageCount(Object fullColorPageCount) {
        this.fullColorPageCount = fullColorPageCount;
    }

    public Object getfullColorPageCount() {
        return fullColorPageCount;
    }

    /**
     * From here on the counter accessors use a capitalized Counter prefix, unlike getpageCount
     * above. Both styles are plain field reads.
     */
    public Object getCounterPrintedPrinterTotal() {
        return counterPrintedPrinterTotal;
    }

    public void setCounterPrintedPrinterTotal(Object counterPrintedPrinterTotal) {
        this.counterPrintedPrinterTotal = counterPrintedPrinterTotal;
    }

    public Object getCounterPrintedCopierTotal() {
        return counterPrintedCopierTotal;
    }

    public void setCounterPrintedCopierTotal(Object counterPrintedCopierTotal) {
        this.counterPrintedCopierTotal = counterPrintedCopierTotal;
    }

    public Object getCounterPrintedFaxTotal() {
        return counterPrintedFaxTotal;
    }

    public void setCounterPrintedFaxTotal(Object counterPrintedFaxTotal) {
        this.counterPrintedFaxTotal = counterPrintedFaxTotal;
    }

    public Object getCounterPrintedDuplexTotal() {
        return counterPrintedDuplexTotal;
    }

    public void setCounterPrintedDuplexTotal(Object counterPrintedDuplexTotal) {
        this.counterPrintedDuplexTotal = counterPrintedDuplexTotal;
    }

    public Object getCounterPrintedTotalFullColorHigh() {
        // High, middle and low full-color counters are three separate fields. No sum of them is
        // computed or compared with a total.
        return counterPrintedTotalFullColorHigh;
    }

    public void setCounterPrintedTotalFullColorHigh(Object counterPrintedTotalFullColorHigh) {
        this.counterPrintedTotalFullColorHigh = counterPrintedTotalFullColorHigh;
    }

    public Object getCounterPrintedTotalFullColorMiddle() {
        return counterPrintedTotalFullColorMiddle;
    }

    public void setCounterPrintedTotalFullColorMiddle(Object counterPrintedTotalFullColorMiddle) {
        this.counterPrintedTotalFullColorMiddle = counterPrintedTotalFullColorMiddle;
    }

    public Object getCounterPrintedTotalFullColorLow() {
        return counterPrintedTotalFullColorLow;
    }

    public void setCounterPrintedTotalFullColorLow(Object counterPrintedTotalFullColorLow) {
        this.counterPrintedTotalFullColorLow = counterPrintedTotalFullColorLow;
    }

    public Object getCounterScannedTotal() {
        // counterScannedTotal is stored as given; it is not computed from the copier, fax and
        // other scan counters.
        return counterScannedTotal;
    }

    public void setCounterScannedTotal(Object counterScannedTotal) {
        this.counterScannedTotal = counterScannedTotal;
    }

    public Object getCounterScannedCopier() {
        return counterScannedCopier;
    }

    public void setCounterScannedCopier(Object counterScannedCopier) {
        this.counterScannedCopier = counterScannedCopier;
    }

    public Object getCounterScannedFax() {
        return counterScannedFax;
    }

    public void setCounterScannedFax(Object counterScannedFax) {
        this.counterScannedFax = counterScannedFax;
    }

    public Object getCounterScannedOther() {
        return counterScannedOther;
    }

    public void setCounterScannedOther(Object counterScannedOther) {
        this.counterScannedOther = counterScannedOther;
    }

    public Object getCounterSizeA3() {
        // Each paper-size counter maps to its own field rather than a shared array or map. Adding
        // a size means adding a field and its two accessors.
        return counterSizeA3;
    }

    public void setCounterSizeA3(Object counterSizeA3) {
        this.counterSizeA3 = counterSizeA3;
    }

    public Object getCounterSizeB4() {
        return counterSizeB4;
    }

    public void setCounterSizeB4(Object counterSizeB4) {
        this.counterSizeB4 = counterSizeB4;
    }

    public Object getCounterSizeA4() {
        return counterSizeA4;
    }

    public void setCounterSizeA4(Object counterSizeA4) {
        this.counterSizeA4 = counterSizeA4;
    }

    public Object getCounterSizeB5() {
        return counterSizeB5;
    }

    public void setCounterSizeB5(Object counterSizeB5) {
        this.counterSizeB5 = counterSizeB5;
    }

    public Object getCounterSizeA5() {
        return counterSizeA5;
    }

    public void setCounterSizeA5(Object counterSizeA5) {
        this.counterSizeA5 = counterSizeA5;
    }

    public Object getCounterSizeLedger() {
        return counterSizeLedger;
    }

    public void setCounterSizeLedger(Object counterSizeLedger) {
        this.counterSizeLedger = counterSizeLedger;
    }

    public Object getCounterSizeFolio() {
        return counterSizeFolio;
    }

    public void setCounterSizeFolio(Object counterSizeFolio) {
        this.counterSizeFolio = counterSizeFolio;
    }

    public Object getCounterSizeLegal() {
        return counterSizeLegal;
    }

    public void setCounterSizeLegal(Object counterSizeLegal) {
        this.counterSizeLegal = counterSizeLegal;
    }

    public Object getCounterSizeLetter() {
        return counterSizeLetter;
    }

    public void setCounterSizeLetter(Object counterSizeLetter) {
        this.counterSizeLetter = counterSizeLetter;
    }

    public Object getCounterSizeStatement() {
        return counterSizeStatement;
    }

    public void setCounterSizeStatement(Object counterSizeStatement) {
        this.counterSizeStatement = counterSizeStatement;
    }

    public Object getCounterSizeOther1() {
        // counterSizeOther1, counterSizeOther2 and counterSizeOther are three distinct fields,
        // each with its own accessors.
        return counterSizeOther1;
    }

    public void setCounterSizeOther1(Object counterSizeOther1) {
        this.counterSizeOther1 = counterSizeOther1;
    }

    public Object getCounterSizeOther2() {
        return counterSizeOther2;
    }

    public void setCounterSizeOther2(Object counterSizeOther2) {
        this.counterSizeOther2 = counterSizeOther2;
    }

    public Object getCounterSizeBanner1() {
        return counterSizeBanner1;
    }

    public void setCounterSizeBanner1(Object counterSizeBanner1) {
        this.counterSizeBanner1 = counterSizeBanner1;
    }

    public Object getCounterSizeBanner2() {
        return counterSizeBanner2;
    }

    public void setCounterSizeBanner2(Object counterSizeBanner2) {
        this.counterSizeBanner2 = counterSizeBanner2;
    }

    public Object getCounterSizeOther() {
        return counterSizeOther;
    }

    public void setCounterSizeOther(Object counterSizeOther) {
        // The duplex and combine counters declared above have no accessors in this class, so they
        // are read and written only as public fields.
        this.counterSizeOther = counterSizeOther;
    }

    public DetailedCounters getDetailedCounters() {
        // Returns the stored DetailedCounters reference itself, not a copy.
        return detailedCounters;
    }

    public void setDetailedCounters(DetailedCounters detailedCounters) {
        // Default serialization will write whatever object is stored here, so it must be
        // serializable when non-null.
        this.detailedCounters = detailedCounters;
    }
    /**
     * Declared after the methods but serialized like every other non-transient field.
     * java.util.Date is mutable and is kept as the caller's object.
     */
    private java.util.Date lastConnected;
    
    public java.util.Date getLastConnected(){
        // Returns the same Date instance that was stored, so calling setTime on the result changes
        // this object's value. Returns null until setLastConnected runs.
        return this.lastConnected;
    }
    
    public void setLastConnected(java.util.Date lastConnectedNew){
        // Keeps the caller's Date reference, so if the caller later mutates that Date,
        // lastConnected changes too.
        this.lastConnected = lastConnectedNew;
    }

}
