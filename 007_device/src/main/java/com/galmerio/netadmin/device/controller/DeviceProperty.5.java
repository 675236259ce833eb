package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

public interface DeviceProperty extends MOProperty
{
  /** ファクスのデフォルト操作画面 */
  public static final int KMWS_DEFAULTINPUTFORFAX              = 60126;

  /**
   * <p>
   * 定義済みのものに加え、ユーザーが任意でサイズ入力できる用紙サイズ設定</p>
   * <p>
   * EntryX 長さ(X軸)</p>
   */
  public static final int KMWS_INPUT_SIZE_ENRY_X              = 6782;
  /**
   * <p>
   * 定義済みのものに加え、ユーザーが任意でサイズ入力できる用紙サイズ設定</p>
   * <p>
   * EntryY 長さ(Y軸)</p>
   */
  public static final int KMWS_INPUT_SIZE_ENRY_Y              = 6783;

  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズ測定単位 */
  public static final int KMWS_UNITOFMEASUREMENT              = 60184;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズX軸最小値 */
  public static final int KMWS_SIZEENTRYXRANGE_MIN            = 60185;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズY軸最小値 */
  public static final int KMWS_SIZEENTRYYRANGE_MIN            = 60186;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズX軸最大値 */
  public static final int KMWS_SIZEENTRYXRANGE_MAX            = 60188;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズY軸最大値 */
  public static final int KMWS_SIZEENTRYYRANGE_MAX            = 60189;

  /** ジョブ毎の部単位オフセット */
  public static final int KMWS_OFFSET_DOCUMENTS_PER_JOB = 20300;
  /** 排紙設定のフィニッシャー接続有無 */
  public static final int KMWS_IS_FINISHER_ATTACHED = 20301;
  /** 設定可情報の「ジョブ終了判定」 */
  public static final int KMWS_JOB_FINISH_DETECTION = 20302;
  /** 影部分の消去(Erase shadowed areas)のON/OFF */
  public static final int KMWS_ERASE_SHADOWED_AREAS = 60053;
  /** IDカードコピーのコピーレイアウト設定値 */
  public static final int KMWS_LAYOUT_FOR_ID_CARD_COPY = 60054;

  /** ベーツスタンプ挿入可否（保存ジョブ） */
  public static final int KMWS_STOREJOBBATESSTAMP = 60174;
  /** ベーツスタンプ挿入可否（送信ジョブ） */
  public static final int KMWS_SENDJOBBATESSTAMP = 60175;
  /** テキストスタンプ挿入可否（保存ジョブ） */
  public static final int KMWS_STOREJOBTEXTSTAMP = 60176;
  /** テキストスタンプ挿入可否（送信ジョブ） */
  public static final int KMWS_SENDJOBTEXTSTAMP = 60177;

  /** 曜日 */
  public static final int KMWS_WEEKLYTIMER_DAY_OF_THE_WEEK = 30000;
  /** 電源起動時刻の使用有無 */
  public static final int KMWS_WEEKLYTIMER_ON_TIMER = 30001;
  /** 電源起動時刻の設定値 */
  public static final int KMWS_WEEKLYTIMER_ON_TIMER_TIME = 30002;
  /** 電源終了時刻の使用有無 */
  public static final int KMWS_WEEKLYTIMER_OFF_TIMER = 30003;
  /** 電源終了時刻の設定値 */
  public static final int KMWS_WEEKLYTIMER_OFF_TIMER_TIME = 30004;

  /** 再試行ON/OFF */
  public static final int KMWS_WEEKLYTIMER_CONTINUE_TO_RETRY = 30005;
  /** 再試行上限回数 */
  public static final int KMWS_WEEKLYTIMER_RETRY_TIMES = 30006;
  /** 再試行間隔時間 */
  public static final int KMWS_WEEKLYTIMER_RETRY_INTERVAL = 30007;
  /** 週間タイマ */
  public static final int KMWS_WEEKLYTIMER = 30008;

  /** 再試行間隔のステップ */
  public static final int KMWS_WEEKLYTIMER_RETRY_INTERVAL_STEP = 30009;

  /** パスワードポリシー */
  public static final int KMWS_PASSWORD_POLICY = 30100;
  /** パスワードポリシー・有効期間 */
  public static final int KMWS_PASSWORD_POLICY_VALIDITY_PERIOD = 30101;
  /** パスワードポリシー・文字数 */
  public static final int KMWS_PASSWORD_POLICY_PASSWORD_LENGTH = 30102;
  /** パスワードポリシー・文字列の組み合わせ 3文字以上連続する同じ文字を拒否 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_REJECT_CONTINUOUS_STRING_OF_3_CHARACTERS_OR_MORE = 30103;
  /** パスワードポリシー・文字列の組み合わせ 大文字を使用 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_UPPER_CASE = 30104;
  /** パスワードポリシー・文字列の組み合わせ 小文字を使用   */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_LOWER_CASE = 30105;
  /** パスワードポリシー・文字列の組み合わせ 数字を使用 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_NUMERIC = 30106;
  /** パスワードポリシー・文字列の組み合わせ 記号を使用 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_SYMBORIC = 30107;

  /** アクセスロック */
  public static final int KMWS_ACCESS_LOCK = 30200;
  /** アクセスロック・Lockするまでの回数 */
  public static final int KMWS_ACCESS_LOCK_TIMES = 30201;
  /** アクセスロック・Lock時間 */
  public static final int KMWS_ACCESS_LOCK_LOCKTIME = 30202;
  /** アクセスロック・Lock対象 */
  public static final int KMWS_ACCESS_LOCK_LOCK_TARGET = 30203;

  /** 機能名 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME = 30300;
  /** 表示設定 */
  public static final int KMWS_PANEL_CUSTOMIZE_DISPLAY_SETTING = 30301;
  /** 順番 */
  public static final int KMWS_PANEL_CUSTOMIZE_ORDER = 30302;
  /** ユーティリティ領域のボタンの表示/非表示設定 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_STATUS = 30303;
  /** ユーティリティ領域 Helpボタン  */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_HELP = 30304;
  /** ユーティリティ領域 言語ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_LANGUAGE = 30305;
  /** ユーティリティ領域 ユニバーサルモードボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_UNIVERSAL_MODE = 30306;
  /** ユーティリティ領域 プログラムボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PROGRAM = 30307;
  /** ユーティリティ領域 電子付箋ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DIGITAL_NOTE = 30308;
  /** ユーティリティ領域 システムメニューボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_SYSTEM_MENU = 30309;
  /** ユーティリティ領域 装置情報ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DEVICE_INFORMATION = 30310;
  /** 背景 */
  public static final int KMWS_PANEL_CUSTOMIZE_BACKGROUND = 30311;
  /** コピーファンクションボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_COPY = 30312;
  /** 文書送信ファンクションボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_SEND = 30313;
  /** ファクスファンクションボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_FAX = 30314;
  /** ユーティリティ領域 お気に入りボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAVORITES = 30316;
  /** ユーティリティ領域 用紙登録／給紙設定 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PAPER_SETTING = 30317;
  /** ユーティリティ領域 Wi-Fi Direct接続ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_WIFI_DIRECT = 30318;
  /** ファンクションキーカスタマイズ Key 1 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_1 = 30319;
  /** ファンクションキーカスタマイズ Key 2 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_2 = 30320;
  /** ファンクションキーカスタマイズ Key 3 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_3 = 30321;
  /** パネル設定：ファンクションキーカスタマイズ・利用可能キー */
  public static final int KMWS_AVAILABLE_FUNCTION_KEYS = 30322;
  /** パネル設定：ユーティリティ領域・Fax Send キー */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_SEND = 30323;
  /** パネル設定：ユーティリティ領域・Fax Receive キー */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_RECEIVE = 30324;
  /** 左下ボタン設定 */
  public static final int KMWS_HOME_SCREEN_LOWER_LEFT_BUTTON = 30326;
  /** ユーティリティ領域 タスクバーボタン1 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_1 = 30327;
  /** ユーティリティ領域 タスクバーボタン2 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_2 = 30328;
  /** ユーティリティ領域 タスクバーボタン3 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_3 = 30329;
  /** ユーティリティ領域 タスクバーボタン4 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_4 = 30330;
  /** 操作パネルのネットワーク設定 */
  public static final int KMWS_CUSTOMIZE_OPERATION_PANEL_NETWORK_SETTINGS = 60187;

  /** ジョブ情報表示設定・ジョブ名表示設定 */
  public static final int KMWS_JOB_DISPLAY_JOB_NAME = 30400;
  /** ジョブ情報表示設定・ユーザー名表示設定 */
  public static final int KMWS_JOB_DISPLAY_USER_NAME = 30401;
  /** ジョブ状況表示設定・印刷ジョブ表示設定第1項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_1 = 30402;
  /** ジョブ状況表示設定・印刷ジョブ表示設定第2項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_2 = 30403;
  /** ジョブ状況表示設定・送信ジョブ表示設定第1項目  */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_1 = 30404;
  /** ジョブ状況表示設定・送信ジョブ表示設定第2項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_2 = 30405;
  /** ジョブ状況表示設定・保存ジョブ表示設定第1項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_1 = 30406;
  /** ジョブ状況表示設定・保存ジョブ表示設定第2項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_2 = 30407;
  /** ジョブ詳細状態表示設定・権限レベルの使用有無 */
  public static final int KMWS_JOB_DISPLAY_JOB_DETAILED_STATUS_ACCESS_LEVEL = 30408;
  /* ******************************************
   * 5164:システム設定 - ジョブのログ表示
   * ******************************************</br>
   * <p>
    * 概要：ONに設定した場合、全ジョブ状況でのジョブログ表示が可能<br>
    * 　　　全タブ<br>
    *
    * <p>
    * ON,OFF</br>
    * 規定値：OFF</br>
    * 使用形態：R/W</br>
   */
  public static final int KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG = 5164;

  /** ジョブログ履歴・レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_RECIPIENT_E_MAIL_ADDRESS = 30500;
  /** ジョブログ履歴・レポート送信先・件名 */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_SUBJECT = 30501;
  /** ジョブログ履歴・レポート自動送信 */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_AUTO_SENDING = 30502;
  /** ジョブログ履歴・ログの種類・データの種類ジョブ */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_JOBS = 30503;
  /** ジョブログ履歴・ログの種類・データの種類コンテンツ */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_CONTENTS = 30504;
  /** アクセスログ・ アクセスログ */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG = 30505;
  /** アクセスログ・ レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_RECIPIENT_E_MAIL_ADDRESS = 30506;
  /** アクセスログ・ レポート送信先・件名 */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_SUBJECT = 30507;
  /** アクセスログ・ レポート自動送信 */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_AUTO_SENDING = 30508;
  /** アクセスログ・ ログの種類 */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_LOGS = 30509;
  /** デバイス操作ログ－属性 機器操作ログ */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG = 30510;
  /** デバイス操作ログ－レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_RECIPIENT_E_MAIL_ADDRESS = 30511;
  /** デバイス操作ログ－レポート件名 */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_SUBJECT = 30512;
  /** デバイス操作ログ－自動送信 */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_AUTO_SENDING = 30513;
  /** デバイス操作ログ－ログ詳細 */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_LOGS = 30514;
  /** セキュリティ通信ログ－セキュリティ通信ログ */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG = 30515;
  /** セキュリティ通信ログ－レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_RECIPIENT_E_MAIL_ADDRESS = 30516;
  /** セキュリティ通信ログ－レポート送信先・件名 */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_SUBJECT = 30517;
  /** セキュリティ通信ログ－自動送信 */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_AUTO_SENDING = 30518;
  /** セキュリティ通信ログ－ログの種類 */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_LOGS = 30519;

  /** 電子付箋 */
  public static final int KMWS_DIGITAL_NOTE = 30600;
  /** 電子付箋タイトル */
  public static final int KMWS_DIGITAL_NOTE_TITLE = 30601;
  /** 電子付箋の表示順 */
  public static final int KMWS_DIGITAL_NOTE_DISPLAY_ORDER = 30602;
  /** 電子付箋の表示設定 */
  public static final int KMWS_DIGITAL_NOTE_DISPLAY_SETTING = 30603;
  /** 電子付箋の対象画面 */
  public static final int KMWS_DIGITAL_NOTE_TARGET_SCREEN = 30604;
  /** 電子付箋の種類 */
  public static final int KMWS_DIGITAL_NOTE_TYPE = 30605;
  /** 電子付箋のお知らせボード表示 */
  public static final int KMWS_DIGITAL_NOTE_DISPLAY_ON_INFORMATION_BORAD = 30606;
  /** 電子付箋の本文 */
  public static final int KMWS_DIGITAL_NOTE_BODY = 30607;
  /** 電子付箋の更新日時 */
  public static final int KMWS_DIGITAL_NOTE_DATE_MODIFIED = 30608;

  /**
   * 宛先の直接入力 カテゴリ範囲：送信共通設定<br>
   * 値：TRUE,FALSE<br>
   * 設定値　0:ＯＦＦ / 1:　ＯＮ
   */
  public static final int KMWS_SEND_DIRECT_DESTINATION_ENTRY = 30700;
  /** 送信宛先の呼び出し */
  public static final int KMWS_SEND_DESTINATION_RECALL = 30701;
  /** 送信宛先の履歴 */
  public static final int KMWS_SEND_DESTINATION_HISTORY = 60124;

  /** 既定のアドレス帳種別 */
  public static final int KMWS_DEFAULT_OPERATION_DEFAULT_ADDRESS_BOOK_TYPE = 30800;
  /** Fieryの使用可否 */
  public static final int KMWS_DEFAULT_OPERATION_IS_FIERY_AVAILABLE = 30801;

  /**
   * 同報送信の禁止 カテゴリ範囲：送信共通設定<br>
   * 値：TRUE,FALSE<br>
   * CT詳細：<br>
   * 　　　同報送信できないようにする。<br>
   * 設定値　0:ＯＦＦ / 1:　ＯＮ
   * */
  public static final int KMWS_SEND_PROHIBITING_BROADCAST = 30802;

  /**
   * Sleepレベルの復帰モード
   * カテゴリ範囲：通機操作設定属性<br>
   * 使用形態：R/W*/
  public static final int KMWS_SLEEP_LEVEL_RECOVERY_MODE = 30900;

  /**
   * Sleepレベルの機能有無
   * カテゴリ範囲：通機操作設定属性
   * 使用形態：R/O*/
  public static final int KMWS_SLEEP_LEVEL_CAPABILITY = 30901;

  /** Sleepレベルのパラメーター */
  public static final int KMWS_SLEEP_LEVEL_PARAMETERS = 30902;
  /** 自動倍率優先設定 */
  public static final int KMWS_COMMON_AUTO_SCALE_PRIORITY = 31000;
  /** 予約優先 */
  public static final int KMWS_COMMON_RESERVE_NEXT_PRIORITY = 31001;
  /** DPエラーモード */
  public static final int KMWS_COMMON_DP_ERROR_MODE = 31002;
  /** リモートプリント */
  public static final int KMWS_COMMON_REMOTE_PRINTING = 31003;
  /** プリセット上限登録数 */
  public static final int KMWS_COMMON_PRESET_LIMIT = 31004;
  /** キーボード設定のレイアウト */
  public static final int KMWS_COMMON_KEYBOARD_LAYOUT = 31005;
  /** ジョブ保存期間設定-ジョブ保存の削除 */
  public static final int KMWS_COMMON_DELETION_OF_JOB_RETENTION = 31006;
  /** 高地高度調整 */
  public static final int KMWS_COMMON_ALTITUDE_ADJUSTMENT = 31007;

  /**
  原稿台ガラスの規定原稿サイズ
  カテゴリ範囲:スキャン設定
  使用形態：R/W
*/
  public static final int KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN = 31008;

  /**
  原稿台ガラスの規定原稿サイズの用紙サイズ
  使用形態：R/W
*/
  public static final int KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PAPER_SIZE = 31009;

  /** RAMディスクモード機能有無 */
  public static final int KMWS_COMMON_RAM_DISK_MODE_CAPABILITY = 31010;
  /** RAMディスク利用最大容量  */
  public static final int KMWS_COMMON_RAM_DISK_SIZE_MAXIMUM_VALUE = 31011;

  /** 読み込み方向有無  */
  public static final int KMWS_ORIGINAL_ORIENTATION_CAPABILITY = 31012;
  /** 反射防止 */
  public static final int KMWS_COMMON_PREVENT_REFLECTION = 31013;
  /** DPの斜行補正 */
  public static final int KMWS_COMMON_DP_SKEW_CORRECTION = 31014;
  /** Bluetooth設定 */
  public static final int KMWS_COMMON_BLUETOOTH = 31015;
  /** コピーの初期表示 */
  public static final int KMWS_COMMON_DEFAULT_DISPLAY_COPY = 31016;
  /** HyPASの初期表示 */
  public static final int KMWS_COMMON_DEFAULT_DISPLAY_HYPAS = 31017;
  /** HyPASのテンキーレイアウト */
  public static final int KMWS_COMMON_TEN_KEY_LAYOUT_HYPAS = 31018;

  /**
  情報: DP自動原稿サイズ検知
  値 : 最大原稿サイズ、サイズ自動検知
  説明: ADFでスキャン時の原稿サイズ設定の基準となる項目。

*/
  public static final int KMWS_COMMON_DP_AUTO_DETECT_ORIGINAL_SIZE = 31019;
  /** 規定原稿サイズの用紙サイズ */
  public static final int KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PAPER_SIZE = 31021;
  /** 原稿読み取りサイズ自動検知設定 */
  public static final int KMWS_COMMON_MEASUREMENT_AUTO_DETECTION = 31022;
  /** 原稿自動サイズ検知 */
  public static final int KMWS_COMMON_AUTOMATIC_DETECTION_SIZE = 31023;
  /** NFCのON / OFF状態 */
  public static final int KMWS_COMMON_NFC = 31024;
  /** 原稿台ガラスの原稿設定における操作パネルに表示される原稿の種類 */
  public static final int KMWS_AVAILABLE_ORIGINAL_PAPER_SIZES = 31025;

  /**
   * <p>
   * Dev_BLACK_LINE_REDUCTION_SETTING 黒線軽減のON / OFF状態
   * </p>
   */
  public final static int DEV_BLACK_LINE_REDUCTION_SETTING = 31026;

  /** 自動消去機能設定 */
  public static final int DEV_AUTO_CLEAR_JOB_SETTING = 60059;

  /** FAXドライバからLocalPrintとしてFAXを送信するかの設定 */
  public static final int KMWS_DIRECTPRINTFROMCCRX              = 60125;

  /** スリープタイマーの範囲最小値 */
  public static final int KMWS_TIMER_SLEEP_TIMER_RANGE_MINIMUM_VALUE = 31100;
  /** スリープタイマーの範囲最大値 */
  public static final int KMWS_TIMER_SLEEP_TIMER_RANGE_MAXIMUM_VALUE = 31101;
  /** スリープタイマーの単位  */
  public static final int KMWS_TIMER_SLEEP_TIMER_UNIT = 31102;

  /** ローパワータイマーの範囲最小値 */
  public static final int KMWS_TIMER_LOW_POWER_TIMER_RANGE_MINIMUM_VALUE = 31103;
  /** ローパワータイマーの範囲最大値 */
  public static final int KMWS_TIMER_LOW_POWER_TIMER_RANGE_MAXIMUM_VALUE = 31104;
  /** ローパワータイマーの単位   */
  public static final int KMWS_TIMER_LOW_POWER_TIMER_UNIT = 31105;

  /** 日付形式     */
  public static final int KMWS_TIME_DATE_FORMAT = 31200;
  /** 時間帯     */
  public static final int KMWS_TIME_TIME_ZONE = 31201;
  /** Summer時間のON/OFF状態 */
  public static final int KMWS_TIME_SUMMER_TIME_DAYLIGHT_SAVING = 31203;

  /** タイムサーバーの設定 */
  public static final int KMWS_TIME_TIME_SERVER = 31204;

  /** E-mailアドレス */
  public static final int KMWS_REPORT_E_MAIL_ADDRESS = 31300;
  /** 件名 */
  public static final int KMWS_REPORT_E_MAIL_SUBJECT = 31301;
  /** イベントレポート項目 */
  public static final int KMWS_REPORT_E_MAIL_EVENT_REPORT_ITEMS = 31302;
  /** イベントレポート送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_EVENT_REPORT_INTERVAL = 31303;
  /** スケジュールレポート項目 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_ITEMS = 31304;

  /** スケジュールレポート送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL = 31305;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_MONTH = 31306;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_MONTH = 31307;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_WEEK = 31308;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_TIME = 31309;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_EVERY_HOUR = 31310;

  /** 宛先リスト設定 */
  public static final int KMWS_EDIT_DESTINATION_ADDRESSBOOK = 31311;
  /** ワンタッチキーの編集 */
  public static final int KMWS_EDIT_DESTINATION_ONE_TOUCH_KEY = 31312;

  /** FileSettings.IfBlockFileSystems.Current.FileSettings.Separation.EachSpecifiedPage */
  public static final int KMWS_FILE_SETTINGS_FILE_SEPARATION_EACH_SPECIFIED_PAGE = 31400;

  /** IfBlock.Systems.Current.SystemConfig.IfBlock.NetworkInterfaces.Wired.ConnectionStatus */
  public static final int KMWS_IFBLOCKNETWORKINTERFACEWIRED          = 31410;

  /** IfBlock.Systems.Current.SystemConfig.IfBlock.NetworkInterfaces.Wireless.ConnectionStatus */
  public static final int KMWS_IFBLOCKNETWORKINTERFACEWIRELESS          = 31411;

  /**
   * 従来のHUMAN_SENSORと互換を取るため、HumanSensorの設定値を用意する。<br>
   * 下記の通り。<br>
   * M552iv以降:<br>
   *   ON:1<br>
   *   OFF:2<br>
   *   Lock:3<br>
   * それ以外:<br>
   *   ON:0<br>
   *   OFF:1<br>
   * ＦＷが判断して、M552ivで値を書き込む時、もしくは
   * M552ivからＦＷが値を読み込む時は、上記の値で管理する。
   * ＦＷがそれ以外の機種で用いる場合は、ON=0, OFF=1という前提でＦＷにて読み替えがあることを想定し、
   * kmnsはこれを意識しない。
   */
  public static final int KMWS_HUMAN_SENSOR = 60060;
  /**
   * Level setting whose id, 60061, follows KMWS_HUMAN_SENSOR, 60060, directly. The model-dependent
   * value mapping in the comment above (ON 1, OFF 2, Lock 3 on one model family, ON 0, OFF 1 on
   * others) is stated for KMWS_HUMAN_SENSOR alone. Values written to or read from this id should
   * not be assumed to follow that mapping.
   */
  public static final int KMWS_HUMAN_SENSOR_LEVEL = 60061;

  /**
   * FAXサーバーモードです。<br>
   * ON No:1, OFF No:2で出力されます。
   */
  public static final int KMWS_FAXSERVER_MODE = 31420;
  /**
   * FAXサーバーのアドレスフィルタリング設定の詳細設定 接頭辞
   */
  public static final int KMWS_FAXSERVER_ADDRESS_PREFIX = 31421;
  /**
   * FAXサーバーのアドレスフィルタリング設定の詳細設定 接尾辞
   */
  public static final int KMWS_FAXSERVER_ADDRESS_SUFFIX = 31422;
  /**
   * FAXサーバーのアドレスフィルタリング設定の詳細設定 ドメイン名
   */
  public static final int KMWS_FAXSERVER_ADDRESS_DOMAINNAME = 31423;

  /**
   * FAXサーバーのホスト名
   */
  public static final int KMWS_FAXSERVER_SETTINGS_HOSTNAME = 31424;
  /**
   * FAXサーバーのポート番号
   */
  public static final int KMWS_FAXSERVER_SETTINGS_PORT = 31425;

  /**
   * FAXサーバーの送信ファイル形式
   * ・FAXサーバーへの文書送信ファイル形式を選択できます。
   */
  public static final int KMWS_FAXSERVER_FILEFORMAT = 31426;

  /**
   * FAXサーバーのアドレス帳登録不可設定
   * ・FAXサーバーのファクス宛先をアドレス帳に登録できる／できないを選択できます。
   * ON No:1, OFF No:2で出力されます。
   */
  public static final int KMWS_FAXSERVER_ADDRESSBOOK_DEFAULTS = 31427;

  /**
  * 送信ジョブ結果通知の保存フォルダ
  * カテゴリ範囲：ステータス
  * 値 :Fax,StarterMyFolder
  使用形態：R/W
  */
  public static final int KMWS_SEND_RESULT_REPORT_EMAIL_FOLDER = 31500;

  /**
  * 送信前キャンセルログを通知する ／ しない
  * カテゴリ範囲：ステータス
  * 値 :　FALSE,TRUE
  使用形態：R/W
  */
  public static final int KMWS_SEND_RESULT_REPORT_CANCELED_BEFORE_SENDING = 31501;

  /**
  * 読み取りデータをE-mail に添付する ／ しない
  * カテゴリ範囲：ステータス
  * 値 :　FALSE,TRUE
  使用形態：R/W
  */
  public static final int KMWS_JOB_FINISH_REPORT_ATTACH_IMAGE = 31502;

  /**
  * 保守報告設定 機器ID
  * カテゴリ範囲：メンテナンス
  使用形態：R/W
*/
  public static final int KMWS_MAINTENANCE_REPORT_EQUIPMENT_ID = 31550;

  /**
  * 保守報告設定 送信先E-mailアドレス
  * 使用形態：R/W
*/
  public static final int KMWS_MAINTENANCE_REPORT_RECIPIENT_EMAIL_ADDRESS = 31551;

  /**
   * 保守報告設定 件名
   * 使用形態：R/W
 */
  public static final int KMWS_MAINTENANCE_REPORT_SUBJECT = 31552;

  /**
  * 保守報告設定 送信間隔
  * 使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL = 31553;

  /**
  * 保守報告設定 送信間隔（月）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_MONTH = 31554;

  /**
  * 保守報告設定 送信間隔（日）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_MONTH = 31555;

  /**
  * 保守報告設定 送信間隔（曜日）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_WEEK = 31556;

  /**
  * 保守報告設定 送信間隔（時刻）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_TIME = 31557;

  /**
  * 保守報告設定 送信間隔（毎時）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_EVERY_HOUR = 31558;

  /** ［ユーザー認証-ユーザー情報取得-認証サーバー種別］ */
  public static final int KMWS_NETWORK_AUTHENTICATION_SERVER_TYPE = 40003;

  /** ［ユーザー認証-PINログイン］ */
  public static final int KMWS_PIN_LOGIN = 40004;

  /** リモートビューアの利用可否 */
  public static final int KMWS_REMOTE_PANEL = 60013;
  /** リモートビューアの許可 */
  public static final int KMWS_REMOTE_PANEL_AUTHORIZATION = 60014;
  /** リモートビューアの認証種別 */
  public static final int KMWS_REMOTE_PANEL_AUTHENTICATION_TYPE = 60015;
  /** リモートビューアの認証時パスワード認証 */
  public static final int KMWS_REMOTE_PANEL_PASSWORD_AUTHENTICATION = 60016;

  /** カテゴリ範囲：アプリケーション 値 mxml\IfBlock\Systems\Current\SystemConfig\IfBlock\Applications\**\FunctionName
   * 使用形態：R/W */
  public static final int KMWS_OPTION_FUNCTION_NAME = 50000;

  /**  HyPAS 組込みAPI */
  public static final int KMWS_HYPAS_EMB_API = 60000;

  /** HyPAS情報 */
  public static final int KMWS_HYPAS_INFORMATION                = 60055;

  /**
   * <p>
   * サブユニットのシリアル番号
   * </p>
   * <p>
   * 取得方法
   * DevMgmtService\KyoceraDevice\SystemConfig\HyPasFeatures\DeviceMgmtGW\SerialNumberSubunits
   * </p>
   */
  public static final int KMWS_SERIAL_NUMBER_SUBUNITS        = 60005;

  /** デバイスの登録状態
   * 使用：R/O */
  public static final int KMWS_DEVICE_REGISTRATION_STATUS      = 60032;

  /** 予約済みのサニタイズ実行時刻
   * 使用：R/O */
  public static final int KMWS_RESERVE_A_SANITIZATION_TIME      = 60040;

  /** サニタイズ実行後の機器使用可否
   * 値：TRUE, FALSE
   * 使用：R/O */
  public static final int KMWS_DEVICE_USE_AFTER_SANITIZATION = 60041;

  /** サニタイズ完了通知
   * 値：0：通知しない, 1：通知する
   * 使用：R/W */
  public static final int KMWS_EVENT_MAIL_NOTIFICATION = 60042;

  /** 機器の現在日付
   * 使用：R/O */
  public static final int KMWS_DEVICE_CURRENT_DATE = 60043;

  /** 原稿台ガラスでの常時連続読み込み
   * カテゴリ範囲：セキュリティ
   * 使用形態：R/W */
  public static final int KMWS_ALWAYS_CONTINUOUS_SCAN_WITH_PLATEN = 60044;

  /**
   * The sanitization time is split into one id per field, with year, month, day and hour on the
   * consecutive ids 60046 through 60049 in that order. Hour is the finest field given one here.
   * These sit next to KMWS_RESERVE_A_SANITIZATION_TIME (60040) and KMWS_DEVICE_CURRENT_DATE
   * (60043), which are both documented as read-only, and separate from them. Keeping the four ids
   * contiguous and in this order makes the set easy to find, and a new field added to it should
   * not take a number already used in the 600xx range.
   */
  public static final int KMWS_SANITIZATION_TIME_YEAR = 60046;
  /**
   * Month part of the sanitization time, id 60047, one above the year id. Whether months count
   * from 0 or from 1 is not fixed by this declaration.
   */
  public static final int KMWS_SANITIZATION_TIME_MONTH = 60047;
  /**
   * Day part of the sanitization time, id 60048, read together with the year and month ids to give
   * a calendar date.
   */
  public static final int KMWS_SANITIZATION_TIME_DAY = 60048;
  /**
   * Hour part of the sanitization time, id 60049, the last of the four consecutive ids and the
   * finest field in the set.
   */
  public static final int KMWS_SANITIZATION_TIME_HOUR = 60049;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP CA サーバーアドレス
   * 使用形態：R/W */
  public static final int KMWS_SCEP_CA_SERVER_ADDRESS = 60079;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP CAサーバー　チャレンジパスワード
   * 使用形態：R/W */
  public static final int KMWS_SCEP_CA_CHALLENGE_PASSWORD = 60080;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP サーバー 証明書有効性確認
   * 使用形態：R/W */
  public static final int KMWS_SCEP_SERVER_CERTIFICATE_VERIFICATION = 60081;

  /** CT: System->Security->Device Certificate Verification
   * CT詳細：SCEP デバイス証明書の検証
   * 使用形態：R/W */
  public static final int KMWS_SCEP_DEVICE_CERTIFICATION_VERIFICATION = 60082;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP 応答待ちタイムアウト(秒)
   * 使用形態：R/W */
  public static final int KMWS_SCEP_TIMEOUT = 60083;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の有効期限切れ前の自動更新機能
   * 使用形態：R/W */
  public static final int KMWS_SCEP_AUTO_RENEWAL_MODE = 60084;

  /** CTシステム->証明書機能->SCEP
   * 値：日数
   * CT詳細：SCEP証明書の有効期限切れ前の自動更新機能 タイミング
   * 使用形態：R/W */
  public static final int KMWS_SCEP_AUTO_RENEWAL_PERIOD = 60085;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の失効確認機能
   * 使用形態：R/W */
  public static final int KMWS_SCEP_REVOCATION_CHECK_MODE = 60086;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の失効確認機能 タイミング
   * 使用形態：R/W */
  public static final int KMWS_SCEP_REVOCATION_CHECK_PERIOD = 60087;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の失効確認機能 結果キャッシュ時間
   * 使用形態：R/W */
  public static final int KMWS_SCEP_REVOCATION_CACHE_TIME = 60088;

  /** CTシステム->証明書機能->SCEP
   * 値：0:nocheck 1:onlyleaf 2:entirechain
   * CT詳細：SCEP証明書検証レベル
   * 使用形態：R/W */
  public static final int KMWS_SCEP_CERTIFICATE_VERIFICATION_LEVEL = 60089;

  /** CTシステム->セキュリティ->OCSP
   * CT詳細：AIAの使用ポリシー
   * 使用形態：R/W */
  public static final int KMWS_POLICY_USE_AIA = 60090;

  /** CTシステム->セキュリティ->OCSP
   * CT詳細：対応しているOCSPURL数（変更不可）
   * 使用形態：R/O*/
  public static final int KMWS_AVAILABLE_OCSP_URL_NUMBER = 60091;

  /** CTシステム->セキュリティ->OCSP
   * 値：string
   * CT詳細：OCSPURL
   * 使用形態：R/W */
  public static final int KMWS_OCSP_SERVER_ADDRESS = 60092;

  /**
   * CTシステム->セキュリティ->OCSP
   * CT詳細：OCSP 応答待ちタイムアウト(秒)
   * 使用形態：R/W
   */
  public static final int KMWS_OCSP_TIMEOUT = 60093;

  /** This Feature indicate the RetryMax value for obtain update OCSP response after Check validity. <br>
   * Retry function will be performed when First acquisition failed due to communication problem.
   * 使用形態：R/W */
  public static final int KMWS_OCSP_RETRY_MAX = 60094;

  /** This item configure time cycle for Retry. Time is count in seconds
   * 使用形態：R/W */
  public static final int KMWS_OCSP_RETRY_PERIOD = 60095;

  /** OCSP Nonce拡張 有効/無効
   * 値：false:OFF, true:ON
   * 使用形態：R/W */
  public static final int KMWS_NONCE_EXTENSION = 60096;

  /** CRL配布ポイント(CDP)の使用ポリシー
   * 使用形態：R/W */
  public static final int KMWS_POLICY_USE_CDP = 60097;

  /** CTシステム->証明書機能->CRL
   * CT詳細：対応しているCRL URL数
   * 使用形態：R/O* */
  public static final int KMWS_AVAILABLE_CRL_URL_NUMBER = 60098;

  /** CTシステム->証明書機能->CRL
   * 値：string
   * CT詳細：CRLサーバーURL
   * 使用形態：R/W */
  public static final int KMWS_CRL_SERVER_ADDRESS = 60099;

  /** CTシステム->証明書機能->CRL
   * CT詳細：CRL 応答待ちタイムアウト
   * 使用形態：R/W */
  public static final int KMWS_CRL_TIMEOUT = 60100;

  /** CTシステム->証明書機能->CRL
   * CT詳細：CRLRetry時のMax試行回数
   * 使用形態：R/W */
  public static final int KMWS_CRL_RETRY_MAX = 60101;

  /** CTシステム->証明書機能->CRL
   * CT詳細：CRL Retry試行Period
   * 使用形態：R/W */
  public static final int KMWS_CRL_RETRY_PERIOD = 60102;

  /** CTシステム->証明書機能->CRL
   * 値：string
   * CT詳細：CRL LDAPサーバーユーザー名
   * 使用形態：R/W */
  public static final int KMWS_CRL_LDAP_USERNAME = 60103;

  /** CTシステム->証明書機能->CRL
   * 値：string
   * CT詳細：CRLLDAPサーバーパスワード
   * 使用形態：R/W */
  public static final int KMWS_CRL_LDAP_PASSWORD = 60104;
}
