package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * Identifiers of device properties.
 */
public interface DeviceProperty extends MOProperty {

	// インタフェースブロックオプション
	public static final int DEV_IFBLOCKOPTIONINTERFACEFAX = 5195;
	// ウェストトナーアラームレベル
	public static final int DEV_WASTETONERALERTLEVEL = 5196;
	// ウェストトナーレベル
	public static final int DEV_WASTETONERLEVEL = 5197;
	// オリジナルサイズ未検知時に用紙サイズ
	public static final int DEV_PAPERSIZEFORUNDETECTEDORIGINAL = 5198;

	// ウェストトナーアラーム SNMP通知
	public static final int DEV_WASTETONERALERTSNMPNOTIFICATION = 60045;

	/**
	 * Unlike its neighbours, this identifier sits in the 60000-and-up range, as do other
	 * identifiers in this interface such as 60001 to 60004 and 60190. Values here are not in file
	 * order, so a constant's position in the file says nothing about its number. Changing 60057
	 * also needs every class that reads it to be recompiled. That is because a static final int
	 * set to a literal is a compile-time constant, and Java copies its value into the class that
	 * uses it.
	 */
	public static final int DEV_RESTRICTIONOPERATIONFORJOB_ERROR = 60057;

	// ハイボルトファームウェア
	public static final int DEV_HIGHVOLTFIRMWARE = 5300;
	// モータファームウェア
	public static final int DEV_MOTORFIRMWARE = 5301;
	// スリープファームウェア
	public static final int DEV_SLEEPFIRMWARE = 5302;
	// フィニッシャ1000ファームウェア
	public static final int DEV_FINISHER1000FIRMWARE = 5303;
	// フィニッシャ3000(メイン)ファームウェア
	public static final int DEV_FINISHER3000MAINFIRMWARE = 5304;
	// フィニッシャ3000(サブ)ファームウェア
	public static final int DEV_FINISHER3000SUBFIRMWARE = 5305;
	// フィニッシャ4000(サブ)ファームウェア
	public static final int DEV_FINISHER4000SUBFIRMWARE = 60190;
	// メールボックスファームウェア
	public static final int DEV_MAILBOXFIRMWARE = 5306;
	// フィーダ500ファームウェア
	public static final int DEV_FEEDER500FIRMWARE = 5307;
	// フィーダ3000ファームウェア
	public static final int DEV_FEEDER3000FIRMWARE = 5308;
	// Duplex DP1ファームウェア
	public static final int DEV_DUPLEXDP1FIRMWARE = 5309;
	// Duplex DP2ファームウェア
	public static final int DEV_DUPLEXDP2FIRMWARE = 5310;
	// FAXポート1ファームウェア
	public static final int DEV_FAXPORT1FIRMWARE = 5311;
	// FAXポート2ファームウェア
	public static final int DEV_FAXPORT2FIRMWARE = 5312;
	// オペレーションパネルオプションメッセージファームウェア
	public static final int DEV_PANELOPTIONMSGFIRMWARE = 5313;
	// パネル辞書ファームウェア
	public static final int DEV_PANELDICTFIRMWARE = 5314;
	// カラーテーブルファームウェア
	public static final int DEV_COLORTABLEFIRMWARE = 5315;
	// フィニッシャ3000ブックレットファームウェア
	public static final int DEV_FINISHER3000BOOKLETFIRMWARE = 5316;
	// パネルウェブブラウザファームウェア
	public static final int DEV_PANELWEBBROWSERFIRMWARE = 5317;
	// KSFファームウェア
	public static final int DEV_KSFFIRMWARE = 5318;
	// カラーテーブル2ファームウェア
	public static final int DEV_COLORTABLE2FIRMWARE = 5319;
	// MFPファームウェア(firmwareName)
	public static final int DEV_MFPFIRMWARES = 5320;
	// オプションカセット2ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE2FIRMWARES = 5321;
	// オプションカセット3ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE3FIRMWARES = 5322;
	// オプションカセット4ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE4FIRMWARES = 5323;
	// エンジンIOファームウェア
	public static final int DEV_ENGINEIOFIRMWARE = 5324;
	// エンジンLSUファームウェア
	public static final int DEV_ENGINELSUFIRMWARE = 5325;
	// エンジンFuserファームウェア
	public static final int DEV_ENGINEFUSERFIRMWARE = 5326;
	// ブリッジユニットファームウェア
	public static final int DEV_BRIDGEUNITFIRMWARE = 5327;
	// 500Sheet DFファームウェア
	public static final int DEV_500SHEETDFFIRMWARE = 5328;
	// カラーテーブル1 for copyファームウェア
	public static final int DEV_COLORTABLE1FORCOPYFIRMWARE = 5329;
	// カラーテーブル2 for copyファームウェア
	public static final int DEV_COLORTABLE2FORCOPYFIRMWARE = 5330;
	// A4SIDEPAPERFEEDERファームウェア
	public static final int DEV_A4SIDEPAPERFEEDERFIRMWARE = 5331;
	// MULTISIDETRAYファームウェア
	public static final int DEV_MULTISIDETRAYFIRMWARE = 5332;
	// フィニッシャ4000ブックレットファームウェア
	public static final int DEV_FINISHER4000BOOKLETFIRMWARE = 5333;
	// フィニッシャ4000パンチユニットファームウェア
	public static final int DEV_FINISHER4000PUNCHUNITFIRMWARE = 5334;
	// VideoCpuファームウェア
	public static final int DEV_VIDEOCPUFIRMWARE = 5335;
	// サブパネルファームウェア
	public static final int DEV_SUBPANELFIRMWARE = 5336;
	// OCRファームウェア
	public static final int DEV_OCRFIRMWARE = 5337;
	// オプションカセット5ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE5FIRMWARES = 5338;
	/**
	 * The five optional-language firmware identifiers are consecutive and follow
	 * DEV_OPTIONCASSETTE5FIRMWARES (5338). Optional language n therefore has the value 5338 + n,
	 * so language 1 is 5339 and language 3 is 5341.
	 */
	public static final int DEV_OPTIONALLANGUAGE1_FIRMWARE = 5339;
	public static final int DEV_OPTIONALLANGUAGE2_FIRMWARE = 5340;
	public static final int DEV_OPTIONALLANGUAGE3_FIRMWARE = 5341;
	public static final int DEV_OPTIONALLANGUAGE4_FIRMWARE = 5342;
	/**
	 * 5343 is the last value of the consecutive run. 5344 to 5362 are already taken by the
	 * platform and application firmware identifiers further down, so a sixth language cannot have
	 * 5344. The next values unused in this interface within the 53xx firmware block are 5363 to
	 * 5398; 5399 is DEV_FIRMWARETABLE.
	 */
	public static final int DEV_OPTIONALLANGUAGE5_FIRMWARE = 5343;

	// ファームウェア情報テーブル
	public static final int DEV_FIRMWARETABLE = 5399;
	// ECMファームウェア
	public static final int DEV_ECM_FIRMWARE = 60001;
	// フィニッシャ300(インナー)ファームウェア
	public static final int DEV_FINISHER_300_INNER_FIRMWARE = 60002;
	// フィーダ共通ファームウェア
	public static final int DEV_FEEDER_COMMON_FIRMWARE = 60003;
	// フィニッシャ1000・3000(メイン)ファームウェア
	public static final int DEV_FINISHER_1000_3000_MAIN_FIRMWARE = 60004;
	// Product line platform ファームウェアバージョン
	public static final int DEV_PRODUCT_LINE_PLATFORM_FIRMWARE = 5344;
	// 拡張サービスプラットフォーム ファームウェアバージョン
	public static final int DEV_EXTENSION_SERVICE_PLATFORM_FIRMWARE = 5345;
	// Basic application ファームウェアバージョン
	public static final int DEV_COMMONBASICAPP_FIRMWARE = 5346;
	// システム設定 ファームウェアバージョン
	public static final int DEV_SYSTEMSETTINGAPP_FIRMWARE = 5347;
	// メンテナンス ファームウェアバージョン
	public static final int DEV_MAINTENACEAPP_FIRMWARE = 5348;
	// Copy ファームウェアバージョン
	public static final int DEV_COPYAPP_FIRMWARE = 5349;
	// Print ファームウェアバージョン
	public static final int DEV_PRINTAPP_FIRMWARE = 5350;
	// Send  ファームウェアバージョン
	public static final int DEV_SENDAPP_FIRMWARE = 5351;
	// Document Box ファームウェアバージョン
	public static final int DEV_BOXAPP_FIRMWARE = 5352;
	// FAX ファームウェアバージョン
	public static final int DEV_FAXAPP_FIRMWARE = 5353;
	// WebPage  ファームウェアバージョン
	public static final int DEV_WEBPAGEAPP_FIRMWARE = 5354;
	// 認証連携 ファームウェアバージョン
	public static final int DEV_AUTHAPP_FIRMWARE = 5355;
	// Service Cooperation ファームウェアバージョン
	public static final int DEV_SERVICECOOPERATIONAPP_FIRMWARE = 5356;
	// Controller firmware package ファームウェアバージョン
	public static final int DEV_CONTROLLERFIRMWAREPKGVERSION = 5357;
	// Package version information
	public static final int DEV_PACKAGEVERSIONINFO = 5358;
	// パネルコントロールシステム ファームウェアバージョン
	public static final int DEV_PANELCONTROLSYSTEM_FIRMWARE = 5359;
	// ファームウェア詳細テーブル
	public static final int DEV_FIRMWAREDETAILSTABLE = 5360;
	// 外部プリントアプリ ファームウェアバージョン
	public static final int DEV_EXTERNAL_PRINTAPP_FIRMWARE = 5361;
	// Home  ファームウェアバージョン
	public static final int DEV_HOMEAPP_FIRMWARE = 5362;
	// カラーライフカウント
	public static final int DEV_COLOR_LIFE_COUNT = 60130;
	// Plug and Play情報
	public static final int DEV_PNP_ID = 60139;
	// フルカラーカウンタ
	public static final int DEV_FULL_COLOR_COUNTER = 60145;
	// 単色カウンタ
	public static final int DEV_SINGLE_COLOR_COUNTER = 60146;
	// GWモノクロカウンタ
	public static final int DEV_GW_MONOCHROME_COUNTER = 60147;
	// TDRSエージェント
	public static final int DEV_TDRS_AGENT_SUPPORTED = 60148;
	// 認証システムメニュー制限
	public static final int DEV_ADMINAUTHENTICATIONFORSYSTEMMENU = 60171;

	// ライフカウント
	public static final int DEV_LIFE_COUNT = 60149;


	// 給紙段テーブル
	// 給紙段モデル名
	public static final int DEV_INPUTMODELNAME = 5400;
	// 給紙用紙サイズ
	public static final int DEV_INPUTPAPERSIZE = 5401;
	// 給紙段メディアタイプ
	public static final int DEV_INPUTMEDIATYPE = 5402;
	// 給紙段現在レベル
	public static final int DEV_INPUTCURRENTLEVEL = 5403;
	// 給紙段最大キャパシティ
	public static final int DEV_INPUTMAXCAPACITY = 5404;
	// 給紙段カスタム用紙幅
	public static final int DEV_INPUTCUSTOMPAPERWIDTH = 5405;
	// 給紙段カスタム用紙長
	public static final int DEV_INPUTCUSTOMPAPERLENGTH = 5406;
	// オリジナルカスタムサイズ幅
	public static final int DEV_ORIGINALCUSTOMPAPERWIDTH = 5407;
	// オリジナルカスタムサイズ長
	public static final int DEV_ORIGINALCUSTOMPAPERLENGTH = 5408;
	// トレイグループ設定
	public static final int DEV_ENABLETRAYGROUPMODE = 5409;
	// 用紙サイズモード
	public static final int DEV_ENABLEPAPERSIZEMODE = 5410;
	// カスタム用紙サイズ単位
	public static final int DEV_INPUTCUSTOMPAPERSIZEUNIT = 5411;
	// オリジナルカスタム用紙サイズ単位
	public static final int DEV_ORIGINALCUSTOMPAPERSIZEUNIT = 5412;
	// 給紙段オフセット定数テーブル
	public static final int DEV_PRINTOFFSETFEEDER = 5413;
	// テストプリントサイズテーブル
	public static final int DEV_TESTCHARTPAPERSIZE = 5414;
	// 印字Ｘオフセット
	public static final int DEV_PRINTOFFSETX = 5415;
	// 印字Ｙオフセット
	public static final int DEV_PRINTOFFSETY = 5416;
	// 印字オフセット単位
	public static final int DEV_PRINTOFFSETUNIT = 5417;
	// 使えるカスタム用紙リスト（変換前）
	public static final int DEV_CUSTOMPAPERLIST = 5418;
	// 給紙段グループ設定
	public static final int DEV_INPUTGROUPMODE = 5419;
	// 給紙段グループメンバ
	public static final int DEV_INPUTGROUPMEMBER = 5420;
	// 印字オフセット(複合テーブル)
	public static final int DEV_PRINTOFFSET = 5421;
	// 給紙トレイ名称
	public static final int DEV_INPUTTRAYNAME = 5422;
	// 給紙段メディアマトリクス
	public static final int DEV_INPUTTRAYMEDIAMATRIX = 5423;
	// MPトレイモード
	public static final int DEV_MPTRAYMODE = 5424;
	// 用紙種別確認設定
	public static final int DEV_INPUTPAPERCONFIRMATION = 5425;
	// 実際の給紙用紙サイズ
	public static final int DEV_ACTUALINPUTPAPERSIZE = 5426;

	// 排紙段テーブル
	// 排紙段モデル名
	public static final int DEV_OUTPUTMODELNAME = 5450;
	// 排紙段向き
	public static final int DEV_OUTPUTORIENTATION = 5451;
	// ステープル状態
	public static final int DEV_STAPLESTATUS = 5452;
	// ステーピングピン数
	public static final int DEV_STAPLEPIN = 5453;
	// ソート
	public static final int DEV_COLLATE = 5454;
	// オフセット
	public static final int DEV_OFFSET = 5455;
	// 排紙最大単位
	public static final int DEV_MAXIMUMOUTPUTDESTINATION = 5456;
	// 排紙名称
	public static final int DEV_OUTPUTMODELDESCRIPTION = 5457;
	// 排紙最大単位（FAX受信用）
	public static final int DEV_FAXMAXIMUMOUTPUTDESTINATION = 5458;
	// オフセット(ページ文書用)
	public static final int DEV_OFFSETONPAGEDOCUMENTS = 5459;

	// メディアテーブル
	// メディア名称
	public static final int DEV_MEDIANAME = 5500;
	// メディア重量
	public static final int DEV_MEDIAWEIGHT = 5501;
	// メディア定着モード
	public static final int DEV_MEDIAFUSERMODE = 5502;
	// メディアパスタイプ
	public static final int DEV_MEDIAPATHTYPE = 5503;
	// メディア濃度
	public static final int DEV_MEDIADENSITY = 5504;
	// メディアキャパシティ
	public static final int DEV_MEDIAMANAGELEVEL = 5505;
	// メディア名(Embedding Form用)
	public static final int DEV_MEDIANAME_EF = 5506;
	// メディア名(Cassette用)
	public static final int DEV_MEDIANAME_CAS = 5507;
	// メディア名(Bypass用)
	public static final int DEV_MEDIANAME_BF = 5508;
	// メディアタイプ値
	public static final int DEV_MEDIATYPEVALUE = 5509;

	// トナーテーブル
	// トナーカレントレベル
	public static final int DEV_TONERCURRENTLEVEL = 5550;
	// トナータイプ
	public static final int DEV_TONERTYPE = 5551;
	// トナーコンテナ名
	public static final int DEV_TONERCONTAINERNAME = 5552;

	// 【一覧】インタプリタテーブル（インデックスまたはkeyには言語種類が入る）
	// インタプリタ説明
	public static final int DEV_INTERPRITERDESCRIPTION = 5600;
	// デフォルトユニット情報シリアル番号
	public static final int DEV_DEFAULT_UNIT_INFORMATION_SERIAL_NUMBER = 60163;
	// ｴﾐｭﾚｰｼｮﾝ選択肢番号
	public static final int DEV_EMULATION_NUMBER = 60164;
	// ｴﾐｭﾚｰｼｮﾝ名称
	public static final int DEV_EMULATION_NAME = 60170;

	// IIO
	// チャンネルタイプ
	public static final int DEV_CHANNELTYPE = 5650;
	// デフォルトエミュレーション
	public static final int DEV_DEFAULTEMULATION = 5651;

	// 言語テーブル
	public static final int DEV_LANGUAGE = 5700;

	// パネルメッセージテーブル
	public static final int DEV_PANELMESSAGE = 5750;

	// 【▲】アラートテーブル
	// 【▲】アラートテーブル（互換用）
	public static final int DEV_ALERTTABLE = 5800;
	// マーカプロセスカラーアンツ
	public static final int DEV_MARKERPROCESSCOLORANTS = 5801;
	// 【▲】アラートステートコード
	public static final int DEV_ALERTSTATECODE = 5802;
	// 【▲】アラートテーブル（新規用）
	public static final int DEV_ALERTTABLENEW = 5803;

	// イベントログオブジェクト
	public static final int DEV_EVENTLOG = 5850;

	// FRPO拡張テーブル
	public static final int DEV_FRPOPRAM = 5900;
	/**
	 * This pairs with DEV_FRPOPRAM (5900) in the FRPO extension table block, which runs from 5900
	 * up to the FTP and TCP block starting at 5950. 5901 is the only other value this interface
	 * assigns in that block.
	 */
	public static final int DEV_FRPOVALUE = 5901;

	// FTPファイル出力
	public static final int DEV_FTPPUTFILE = 5950;
	// TCPデータ受領
	public static final int DEV_TCPREADDATA = 5951;
	// TCPデータ送信
	public static final int DEV_TCPWRITEDATA = 5952;
	// TCPデータ送受
	public static final int DEV_TCPREADWRITEDATA = 5953;

	// サブユニット
	// サブユニットアブソリュートネーム
	public static final int DEV_SUBUNITABSOLUTENAME = 6000;
	// サブユニットネーム
	public static final int DEV_SUBUNITNAME = 6001;
	// サブユニットテーブルインデックス
	public static final int DEV_SUBUNITTABLEINDEX = 6002;
	// サブユニットオブジェクトインデックス
	public static final int DEV_SUBUNITOBJECTINDEX = 6003;

	// 自動認識用メディアタイプ選択肢
	public static final int DEV_AUTOMEDIATYPE = 6050;
	// 自動認識用ｶﾗｰﾒﾃﾞｨｱﾀｲﾌﾟ
	public static final int DEV_AUTOMEDIATYPECOLOR = 6051;

	// スキャナテーブル
	// オリジナルサイズ
	public static final int DEV_ORIGINALSIZE = 6100; // out
	// ズーム
	public static final int DEV_ZOOM = 6101; // out
	// 手動濃度調整
	public static final int DEV_EXPOSURE = 6102; // out
	// カラーモード
	public static final int DEV_SCANCOLOR = 6103; // out
	// 原稿画質
	public static final int DEV_ORIGINALQUALITY = 6104; // out
	// スキャン解像度
	public static final int DEV_SCANRESOLUTION = 6105; // out
	// ファイル形式
	public static final int DEV_FILEFORMAT = 6106; // out
	// 自動濃度調整(コピー)
	public static final int DEV_COPYEXPOSUREAUTO = 6107; // out
	// 手動濃度調整(コピー)
	public static final int DEV_COPYEXPOSUREMANUAL = 6108; // out
	// 文字／写真濃度調整(コピー)
	public static final int DEV_COPYEXPOSURETEXTPHOTO = 6109; // out
	// 文字濃度調整(コピー)
	public static final int DEV_COPYEXPOSURETEXT = 6110; // out
	// 写真濃度調整(コピー)
	public static final int DEV_COPYEXPOSUREPHOTO = 6111; // out
	// 原稿セット方向
	public static final int DEV_ORIGINALPLACEMENT = 6112; // out
	// カラーセレクション(コピー)
	public static final int DEV_COLORSELECTIONCOPY = 6113; // out
	// カラーセレクション(外部送信/蓄積)
	public static final int DEV_COLORSELECTIONSENDSTORE = 6114; // out
	// ＦＡＸ送信解像度
	public static final int DEV_FAXTXRESOLUTION = 6115; // out
	// PDF/TIFF/JPEG画質設定
	public static final int DEV_PDFTIFFJPEGIMAGEQUALITY = 6116; // out
	// 高圧縮PDF画像(コピー)
	public static final int DEV_HIGHCOMPPDFIMAGE = 6117; // out
	// ﾌｧｲﾙ名設定
	public static final int DEV_FILENAME = 6118; // out
	// 付加情報設定
	public static final int DEV_ADDITIONALINFORMATION = 6119; // out
	// スキャンオフセットソース
	public static final int DEV_SCANOFFSETSOURCE = 6120;
	// スキャンオフセットタイミング
	public static final int DEV_SCANOFFSETTIMING = 6121;
	// スキャンオフセットセンター
	public static final int DEV_SCANOFFSETCENTER = 6122;
	// スキャンオフセット単位 mmかinchか
	public static final int DEV_SCANOFFSETUNIT = 6123;
	// スキャン原稿名リスト
	public static final int DEV_SCANORIGINALLIST = 6124;
	// スキャン原稿名説明リスト
	public static final int DEV_SCANORIGINALDESCRIPTIONLIST = 6125;
	// スキャンオフセット
	public static final int DEV_SCANOFFSET = 6126;
	// 高圧縮PDF対応[boolean]
	public static final int DEV_HIGHCOMPPDFSUPPORT = 6127; // out
	// ファイル分割設定
	public static final int DEV_FILESEPARATION = 6128; // out
	// 裏写り防止設定
	public static final int DEV_PREVENTBLEEDTHROUGH = 6129;
	// 地色除去調整
	public static final int DEV_BACKGROUNDDENSITYADJUSTMENT = 6130;
	// オリジナル画質設定(コピー)
	public static final int DEV_ORIGINALIMAGECOPY = 6131;
	// オリジナル画質設定(送信蓄積)
	public static final int DEV_ORIGINALIMAGESENDSTORE = 6132;
	// 地色除去調整(コピー)
	public static final int DEV_BACKGROUNDDENSITYADJUSTMENTCOPY = 6133;
	// 地色除去調整(送信/蓄積)
	public static final int DEV_BACKGROUNDDENSITYADJUSTMENTSENDSTORE = 6134;
	// 裏写り防止(コピー)
	public static final int DEV_PREVENTBLEEDTHROUGHCOPY = 6135;
	// 裏写り防止(送信/蓄積)
	public static final int DEV_PREVENTBLEEDTHROUGHSENDSTORE = 6136;
	// 原稿画質設定(コピー)カスタム名
	public static final int DEV_ORIGINALIMAGESCUSTOMNAMECOPY = 6137;
	// PDF/A設定
	public static final int DEV_PDFASETTING = 6138;
	// 高圧縮PDFで使用可能なスキャン解像度
	public static final int DEV_AVAILABLESCANRESOLUTIONWITHHIGHCOMPPDF = 6139;

	// KMWSの機能情報で添付ファイル形式を受け付けるメール本文に送信するか
	public static final int KMWS_METHOD_OF_ATTACHMENT_TO_EMAIL = 60063;

	// ドキュメントモデル
	// ドキュメントモデル名
	public static final int DEV_DOCUMENT_MODEL_NAME = 60140;

	// FAXテーブル
	// FAXファームウェア
	public static final int DEV_FAXFIRMWARE = 6150;
	// FAX回線数
	public static final int DEV_FAXLINE = 6151;
	// ローカルFAX ID
	public static final int DEV_LOCALFAXID = 6152;
	// ローカルFAX番号
	public static final int DEV_LOCALFAXNUMBER = 6153;
	// ローカルFAX名称
	public static final int DEV_LOCALFAXNAME = 6154;
	// TTI FAX
	public static final int DEV_TTIFAX = 6155;
	// TTI I-FAX
	public static final int DEV_TTIIFAX = 6156;
	// TTI位置 FAX
	public static final int DEV_TTIPOSITIONFAX = 6157;
	// TTI位置 I-FAX
	public static final int DEV_TTIPOSITIONIFAX = 6158;
	// リダイヤル
	public static final int DEV_REDIALTIMES = 6159;
	// 受信モード
	public static final int DEV_FAXRECEIVE = 6160;
	// ＤＤＲパターン
	public static final int DEV_DDRPATTERN = 6161;
	// 日付時間
	public static final int DEV_RECEIVEDATETIME = 6162;
	// ２ｉｎ１受信
	public static final int DEV_2IN1PRINT = 6163;
	// 着信転送電話番号
	public static final int DEV_REMOTESWITCHINGDIALNUMBER = 6164;
	// 着信鳴動回数（ファクス／電話）
	public static final int DEV_NUMBEROFRINGSAUTONORMAL = 6165;
	// 着信鳴動回数（留守番電話）
	public static final int DEV_NUMBEROFRINGSAUTOTAD = 6166;
	// 着信鳴動回数（ファクス専用／電話）
	public static final int DEV_NUMBEROFRINGSAUTOFAXTEL = 6167;
	// 暗号化伝送
	public static final int DEV_ENCRYPTION = 6168;
	// 暗号鍵番号
	public static final int DEV_ENCRYPTIONKEYID = 6169;
	// ﾒﾃﾞｨｱﾀｲﾌﾟ
	public static final int DEV_FAXMEDIATYPE = 6170;
	// 手差し給紙ﾄﾚｲの使用
	public static final int DEV_USEMPTRAY = 6171;
	// 排紙段
	public static final int DEV_FAXOUTPUTSTACK = 6172;
	// 両面印刷
	public static final int DEV_DUPLEXPRINTING = 6173;
	// 受信原稿縮小
	public static final int DEV_REDUCEDRECEPTIONSIZE = 6174;

	// 受信ポート
	public static final int DEV_RECEPTIONPORT = 6175;
	// FNET受信
	public static final int DEV_FNETSILENTRECEPTION = 6176;
	// 入力モード
	public static final int DEV_DIALINNUMBERMODE = 6177;
	// ダイヤルイン番号
	public static final int DEV_DIALINNUMBER = 6178;
	// 暗号鍵設定
	public static final int DEV_ENCRYPTIONKEYSETTING = 6179;
	// ファクス転送
	public static final int DEV_FORWARD = 6180;
	// 転送ファイル形式
	public static final int DEV_FORWARDFILEFORMAT = 6181;
	// 転送時間
	public static final int DEV_FORWARDTIME = 6182;
	// 転送開始時刻
	public static final int DEV_FORWARDSTARTTIME = 6183;
	// 転送終了時刻
	public static final int DEV_FORWARDENDTIME = 6184;
	// 転送と同時受信印刷
	public static final int DEV_FORWARDANDPRINT = 6185;
	// 転送先保存／転送
	public static final int DEV_FAXFORWARDDESTINATION = 6186;
	// 転送ファクス番号
	public static final int DEV_FAXFORWARDFAXNUMBER = 6187;
	// 転送サブアドレス
	public static final int DEV_FAXFORWARDSUBADDRESS = 6188;
	// 転送パスワード
	public static final int DEV_FAXFORWARDPASSWORD = 6189;
	// 転送暗号鍵選択
	public static final int DEV_FAXFORWARDENCRYPTIONKEYMODE = 6190;
	// 転送暗号鍵
	public static final int DEV_FAXFORWARDENCRYPTIONKEYNUMBER = 6191;
	// 転送暗号鍵ボックス
	public static final int DEV_FAXFORWARDENCRYPTIONBOX = 6192;
	// 転送暗号鍵ボックス番号
	public static final int DEV_FAXFORWARDENCRYPTIONBOXNUMBER = 6193;
	// 転送伝送スピード
	public static final int DEV_FAXFORWARDTRANSMITSTARTSPEED = 6194;
	// 転送誤伝送防止
	public static final int DEV_FAXFORWARDECM = 6195;
	// 転送SMBユーザ名
	public static final int DEV_FAXFORWARDLOGINUSERNAMESMB = 6196;
	// 転送SMBホスト名
	public static final int DEV_FAXFORWARDHOSTNAMESMB = 6197;
	// 転送SMBパスワード
	public static final int DEV_FAXFORWARDLOGINPASSWORDSMB = 6198;
	// 転送SMBパス
	public static final int DEV_FAXFORWARDPATHSMB = 6199;
	// 転送FTPユーザ名
	public static final int DEV_FAXFORWARDLOGINUSERNAMEFTP = 6200;
	// 転送FTPホスト名
	public static final int DEV_FAXFORWARDHOSTNAMEFTP = 6201;
	// 転送FTPパスワード
	public static final int DEV_FAXFORWARDLOGINPASSWORDFTP = 6202;
	// 転送FTPパス
	public static final int DEV_FAXFORWARDPATHFTP = 6203;
	// 転送Eメールアドレス
	public static final int DEV_FAXFORWARDEMAILADDRESS = 6204;
	// 利用制限(送信)
	public static final int DEV_FAXTRANSMITRESTRICTION = 6205;
	// 利用制限(受信)
	public static final int DEV_FAXRECEIVERESTRICTION = 6206;
	// 許可登録（ダイヤルインファクス番号）
	public static final int DEV_FAXPERMITNUMBER = 6207;
	// 登録（セキュリティーＩＤ）
	public static final int DEV_FAXPERMITID = 6208;
	// 拒否登録（ダイヤルインファクス番号）
	public static final int DEV_FAXREJECTNUMBER = 6209;
	// 送信レポート
	public static final int DEV_FAXOUTGOINGREPORT = 6210;
	// 受信レポート
	public static final int DEV_FAXINCOMINGREPORT = 6211;
	// 通信結果レポート（送信）
	public static final int DEV_FAXSENDRESULTREPORT = 6212;
	// 原稿画像送信
	public static final int DEV_FAXATTACHSENDIMAGE = 6213;
	// 通信結果レポート（受信）
	public static final int DEV_FAXRECEPTIONRESULTREPORT = 6214;
	// 受信
	public static final int DEV_FAXRECEPTIONRESULTREPORTTYPE = 6215;
	// 送信先
	public static final int DEV_FAXREPORTDESTINATION = 6216;
	// 送信宛先確認画面
	public static final int DEV_TRANSMISSIONADDRESSCONFIRMATIONSCREEN = 6217;
	// ２段階入力
	public static final int DEV_TRANSMISSIONADDRESSTWODEGREEINPUT = 6218;
	// ローカルFAXサブ名称
	public static final int DEV_LOCALFAXSUBNAME = 6219;
	// ローカルFAX名称タイプ
	public static final int DEV_LOCALFAXNAMETYPE = 6220;
	// ＦＡＸ回線設定（複合テーブルなので、回線リスト目現在はデフォルトの０(root)からは取得不可）
	public static final int DEV_FAXLINELIST = 6221;
	// 受信設定（複合/インデックスなし構造体リスト目現在はデフォルトの０(root)からは取得不可）
	public static final int DEV_FAXRECEIVELIST = 6222;
	// ＦＡＸ転送連携レポート出力　出力先の定数を取得
	public static final int DEV_FAXREPORTDESTINATIONID = 6223;
	// ＦＡＸ転送連携レポート出力　出力先毎の最大長の定数を取得
	public static final int DEV_FAXREPORTDESTINATIONMAXIMUMLENGTH = 6224;
	// ＦＡＸ機能Capability
	public static final int DEV_FAXCAPABILITY = 6225;
	// ＩＦＡＸ機能Capability
	public static final int DEV_IFAXCAPABILITY = 6226;
	// 予約（int） 常に0
	public static final int DEV_RESERVED1 = 6227;
	// 最大許可登録可能数（ダイヤルインファクス番号）
	public static final int DEV_FAXMAXPERMIT = 6228;
	// 最大拒否登録可能数（ダイヤルインファクス番号）
	public static final int DEV_FAXMAXREJECT = 6229;
	// 受信バルク印刷機能サポート判定
	public static final int DEV_RECEIVEBULKPRINT = 6230;
	// 不明発信番号受信
	public static final int DEV_UNKNOWNNUMBERRECEPTION = 6231;
	// FAXアカウント名称
	public static final int DEV_FAXUSERACCOUNTNAME = 6232;
	// ダイヤルインファクス番号
	public static final int DEV_DIALINFAXNUMBER = 6233;
	// 発信番号表示
	public static final int DEV_NUMBERDISPLAY = 6234;
	// TX伝送開始スピード
	public static final int DEV_TXSTARTSPEED = 6235;
	// RX伝送開始スピード
	public static final int DEV_RXSTARTSPEED = 6236;
	// TX(誤伝送防止時)
	public static final int DEV_ECMTX = 6237;
	// RX(誤伝送防止時)
	public static final int DEV_ECMRX = 6238;
	// 受信済みFAX出力
	public static final int DEV_RECEIVEDFAXOUTPUT = 6239;

	// ドキュメントボックス
	// ボックス番号
	public static final int DEV_DOCUMENTBOXNUMBER = 6300;
	// ボックス名称
	public static final int DEV_DOCUMENTBOXNAME = 6301;
	// ボックスタイプ
	public static final int DEV_DOCUMENTBOXTYPE = 6302;
	// ボックスオーナ（ユーザVID）
	public static final int DEV_DOCUMENTBOXOWNER = 6303;
	// ボックスパーミッション
	public static final int DEV_DOCUMENTBOXPERMISSION = 6304;
	// ボックスパスワード
	public static final int DEV_DOCUMENTBOXPASSWORD = 6305;
	// ボックス使用制限モード
	public static final int DEV_DOCUMENTBOXUSAGERESTRICTIONMODE = 6306;
	// ボックス使用制限サイズ
	public static final int DEV_DOCUMENTBOXUSAGERESTRICTIONSIZE = 6307;
	// ボックス文書自動削除モード
	public static final int DEV_DOCUMENTBOXAUTOFILEDELETIONMODE = 6308;
	// ボックス文書自動削除時間
	public static final int DEV_DOCUMENTBOXAUTOFILEDELETIONDURATION = 6309;
	// ボックス文書上書き許可
	public static final int DEV_DOCUMENTBOXOVERWRITEPERMISSION = 6310;
	// ボックス使用FLAG
	public static final int DEV_DOCUMENTBOXUSAGE = 6311;
	// ボックス転送済エントリ削除判定処理
	public static final int DEV_DOCUMENTBOXDELETETRANSMITTEDFILE = 6312;
	// ボックス文書自動削除タイマー
	public static final int DEV_DOCUMENTBOXAUTODELETEDOCUMENTTIMER = 6313;
	// 保管文書
	// ボックス文書名称
	public static final int DEV_DOCUMENTNAME = 6314;
	// ボックス文書日付時刻
	public static final int DEV_DOCUMENTDATEANDTIME = 6315;
	// ボックス文書ファイルサイズ
	public static final int DEV_DOCUMENTSIZE = 6316;
	// ボックス文書ページ数
	public static final int DEV_DOCUMENTNUMBEROFPAGES = 6317;
	// ボックス文書解像度
	public static final int DEV_DOCUMENTRESOLUTION = 6318;
	// ボックス文書カラー, モノクロのflag {0=monochro,1=color}
	public static final int DEV_DOCUMENTCOLOR = 6319;
	// ボックス文書保管サイズ
	public static final int DEV_DOCUMENTSTORINGSIZE = 6320;
	// FAXボックスサブアドレス
	public static final int DEV_FAXBOXSUBADDRESS = 6321;
	// カスタムボックスの最大数
	public static final int DEV_MAXIMUMNUMBEROFCUSTOMBOX = 6322;
	// FAXボックスの最大数
	public static final int DEV_MAXIMUMNUMBEROFFAXBOX = 6323;
	// FAX親展ボックスの最大数
	public static final int DEV_MAXIMUMNUMBEROFFAXPOLLINGBOX = 6324;
	// ﾄﾞｷｭﾒﾝﾄｻﾑﾈｲﾙ
	public static final int DEV_DOCUMENTTHUMBNAIL = 6325;
	// ﾄﾞｷｭﾒﾝﾄﾌﾟﾚﾋﾞｭｰ
	public static final int DEV_DOCUMENTPREVIEW = 6326;
	// FAXﾎﾞｯｸｽ文書ｻｲｽﾞﾁｪｯｸ有効設定
	public static final int DEV_FAXBOXDOCUMENTSIZEENABLE = 6327;
	// FAXﾎﾞｯｸｽｶﾗｰ文書のｶﾗｰ文書ﾀﾞｳﾝﾛｰﾄﾞ
	public static final int DEV_COLORMODEFORDOWNLOADINGDOCUMENTFROMFAXBOX = 6328;
	// ボックスオーナードメイン名
	public static final int DEV_DOCUMENTBOXOWNERDOMAIN = 6329;
	// ドキュメント形式
	public static final int DEV_DOCUMENTTYPE = 6330;
	// 利用可能ボックス種別タイプ
	public static final int KMWS_AVAILABLE_BOX_TYPE = 6331;

	// リムーバルフラッシュメモリ
	// ERASE DISK
	public static final int DEV_ERASEDISK = 6400;
	// ERASE CARD
	public static final int DEV_ERASECARD = 6401;
	// CHECK DISK
	public static final int DEV_CHECKDISK = 6402;

	// カスタム用紙名
	public static final int DEV_PAPERSIZENAME = 6500;

	// Namecard
	// アドレス個人連番
	public static final int DEV_ADDRESSPERSONALNUMBER = 6550;
	// アドレス名称
	public static final int DEV_ADDRESSNAME = 6551;
	// アドレスサブ名称（ふりがな）
	public static final int DEV_ADDRESSSUBNAME = 6552;
	// 宛名
	public static final int DEV_ADDRESSRECIPIENT = 6553;
	// 会社名
	public static final int DEV_ADDRESSCOMPANY = 6554;
	// 部門名
	public static final int DEV_ADDRESSDEPARTMENT = 6555;
	// 敬称
	public static final int DEV_ADDRESSKEISYOU = 6556;
	// E-Mailアドレス
	public static final int DEV_ADDRESSEMAILADDRESS = 6557;

}
