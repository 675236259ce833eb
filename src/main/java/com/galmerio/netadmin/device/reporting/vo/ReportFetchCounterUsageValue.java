/*
 * Bundles one printer's usage counts over a period into a mutable bean: a Printer reference, an
 * identifier string, start and end Date bounds, and many long counters split by function, colour
 * mode, quality level, paper size, duplex and page combining. Each method after the constructor
 * reads or overwrites exactly one private field, so the class derives nothing and validates
 * nothing. A caller creates an instance with the no-argument constructor, calls the setters for
 * whatever values it has, and then reads them back through the getters. Totals and their parts
 * live in separate fields and agree only when the caller sets them consistently. Any counter that
 * is never set reads as 0.
 */
package com.galmerio.netadmin.device.reporting.vo;

import com.galmerio.netadmin.device.model.Printer;

import java.util.Date;

/**
 * Declares no superclass, equals, hashCode or toString, so Object's versions apply. Two instances
 * that hold identical counters are therefore not equal, and printing one shows the class name and
 * identity hash instead of its values. No method is synchronized and no field is volatile. A value
 * written by one thread is only guaranteed visible to another thread after some outside
 * happens-before edge.
 */
public class ReportFetchCounterUsageValue {

    /**
     * プリンタ
     */
    private Printer printer;

    /**
     * 監査ログにあるMOID
     */
    private String moId;

    /**
     * 起点日時
     */
    private Date startDate;

    /**
     * 終点日時
     */
    private Date endDate;

    /**
     *  印刷枚数 全体
     *  Column: counter_printed_total_total
     */
    private long counterPrintedTotalTotal;

    /**
     * 印刷枚数 プリンタ機能
     * Column: counter_printed_printer_total
     */
    private long counterPrintedPrinterTotal;

    /**
     * 印刷枚数 コピー機能
     * Column: counter_printed_copier_total
     */
    private long counterPrintedCopierTotal;

    /**
     * 印刷枚数 FAX機能
     * Column: counter_printed_fax_total
     */
    private long counterPrintedFaxTotal;

    /**
     * 印刷枚数 モノクロ
     * Column: counter_printed_total_blackwhite
     */
    private long counterPrintedTotalBlackwhite;

    /**
     * 印刷枚数 単色
     * Column: counter_printed_total_singlecolor
     */
    private long counterPrintedTotalSinglecolor;

    /**
     * 印刷枚数 フルカラー
     * Column: counter_printed_total_fullcolor
     */
    private long counterPrintedTotalFullcolor;

    /**
     * 印刷枚数 フルカラー高画質モード
     * Column: counter_printed_total_fullcolor_high
     */

    private long counterPrintedTotalFullColorHigh;

    /**
     * 印刷枚数 フルカラー中画質モード
     * Column: counter_printed_total_fullcolor_middle
     */
    private long counterPrintedTotalFullColorMiddle;

    /**
     * 印刷枚数 フルカラー低画質モード
     * Column: counter_printed_total_fullcolor_low
     */
    private long counterPrintedTotalFullColorLow;

    /**
     * 印刷枚数 両面印刷枚数(片面/両面)
     * Column: counter_printed_duplex_total
     */
    private long counterPrintedDuplexTotal;



    /**
     * 原稿枚数 全体
     * Column: counter_scanned_total
     */
    private long counterScannedTotal;

    /**
     * 原稿枚数 コピー機能
     * Column: counter_scanned_copier
     */
    private long counterScannedCopier;

    /**
     * 原稿枚数 FAX機能
     * Column: counter_scanned_fax
     */
    private long counterScannedFax;

    /**
     * 原稿枚数 その他の機能
     * Column: counter_scanned_other
     */
    private long counterScannedOther;


    /* 用紙サイズ */
    /**
     * 用紙サイズ A3
     * Column: counter_size_a3
     */
    private long counterSizeA3;

    /**
     * 用紙サイズ A4
     * Column: counter_size_a4
     */
    private long counterSizeA4;

    /**
     * 用紙サイズ A5
     * Column: counter_size_a5
     */
    private long counterSizeA5;

    /**
     * 用紙サイズ B4
     * Column: counter_size_b4
     */
    private long counterSizeB4;

    /**
     * 用紙サイズ B5
     * Column: counter_size_b5
     */
    private long counterSizeB5;

    /**
     * 用紙サイズ LETTER
     * Column: counter_size_letter
     */
    private long counterSizeLetter;


    /**
     * 用紙サイズ LEGAL
     * Column: counter_size_legal
     */
    private long counterSizeLegal;


    /**
     * 用紙サイズ LEDGER
     * Column: counter_size_ledger
     */
    private long counterSizeLedger;


    /**
     * 用紙サイズ FOLIO
     * Column: counter_size_folio
     */
    private long counterSizeFolio;


    /**
     * 用紙サイズ STATEMENT
     * Column: counter_size_statement
     */
    private long counterSizeStatement;


    /**
     * 用紙サイズ その他1
     * Column: counter_size_other1
     */
    private long counterSizeOther1;

    /**
     * 用紙サイズ その他2
     * Column: counter_size_other2
     */
    private long counterSizeOther2;

    /**
     * 用紙サイズ BANNER1
     * Column: counter_size_banner1
     */
    private long counterSizeBanner1;

    /**
     * 用紙サイズ BANNER2
     * Column: counter_size_banner2
     */
    private long counterSizeBanner2;


    /**
     * 用紙サイズ その他
     * Column: counter_size_other
     */
    private long counterSizeOther;


    /**
     * 片面印刷枚数
     * Column: counter_duplex_1sided
     */
    private long counterDuplex1sided;


    /**
     * 両面印刷枚数
     * Column: counter_duplex_2sided
     */
    private long counterDuplex2sided;


    /**
     * 合計印刷枚数
     * Column: counter_duplex_total
     */
    private long counterDuplexTotal;

    /**
     * 集約なし印刷枚数
     * Column: counter_combine_none
     */
    private long counterCombineNone;


    /**
     * 2in1印刷枚数
     * Column: counter_combine_2in1
     */
    private long counterCombine2in1;

    /**
     * 4in1印刷枚数
     * Column: counter_combine_4in1
     */
    private long counterCombine4in1;


    /**
     * 合計印刷枚数
     * Column: counter_combine_total
     */
    private long counterCombineTotal;


    /* コピー機能における詳細情報 */
    /**
     * コピー機能 モノクロ印刷枚数
     * Column: counter_copier_blackwhite
     */
    private long counterCopierBlackWhite;

    /**
     * コピー機能 フルカラー印刷枚数
     * Column: counter_copier_fullcolor
     */
    private long counterCopierFullColor;

    /**
     * コピー機能 フルカラー高画質モード印刷枚数
     * Column: counter_copier_fullcolor_l1
     */
    private long counterCopierFullColorL1;

    /**
     * コピー機能 フルカラー中質モード印刷枚数
     * Column: counter_copier_fullcolor_l2
     */
    private long counterCopierFullColorL2;

    /**
     * コピー機能 フルカラー低画質モード印刷枚数
     * Column: counter_copier_fullcolor_l3
     */
    private long counterCopierFullColorL3;

    /**
     * コピー機能 単色印刷枚数
     * Column: counter_copier_singlecolor
     */
    private long counterCopierSingleColor;


    /* プリンター機能における詳細情報 */
    /**
     * プリンタ機能 モノクロ印刷枚数
     * Column: counter_printer_blackwhite
     */
    private long counterPrinterBlackWhite;

    /**
     * プリンタ機能 フルカラー印刷枚数
     * Column: counter_printer_fullcolor
     */
    private long counterPrinterFullColor;

    /**
     * プリンタ機能 フルカラー高画質モード印刷枚数
     * Column: counter_printer_fullcolor_l1
     */
    private long counterPrinterFullColorL1;

    /**
     * プリンタ機能 フルカラー中質モード印刷枚数
     * Column: counter_printer_fullcolor_l2
     */
    private long counterPrinterFullColorL2;

    /**
     * プリンタ機能 フルカラー低画質モード印刷枚数
     * Column: counter_printer_fullcolor_l3
     */
    private long counterPrinterFullColorL3;

    /**
     * FAX機能 モノクロ印刷枚数
     * Column: counter_fax_blackwhite
     */
    private long counterFaxBlackWhite;


    /* 用紙サイズ */
    /**
     * A3 サイズ
     * Column: counter_a3_blackwhite
     */
    private long counterA3BlackWhite;

    /**
     * A3 サイズ
     * Column: counter_a3_fullcolor
     */
    private long counterA3FullColor;

    /**
     * A3 サイズ
     * Column: counter_a3_fullcolor_l1
     */
    private long counterA3FullColorL1;

    /**
     * A3 サイズ
     * Column: counter_a3_fullcolor_l2
     */
    private long counterA3FullColorL2;

    /**
     * A3 サイズ
     * Column: counter_a3_fullcolor_l3
     */
    private long counterA3FullColorL3;


    /**
     * A3 サイズ
     * Column: counter_a3_singlecolor
     */
    private long counterA3SingleColor;


    /**
     * B4 サイズ
     * Column: counter_b4_blackwhite
     */
    private long counterB4BlackWhite;

    /**
     * B4 サイズ
     * Column: counter_b4_fullcolor
     */
    private long counterB4FullColor;

    /**
     * B4 サイズ
     * Column: counter_b4_fullcolor_l1
     */
    private long counterB4FullColorL1;

    /**
     * B4 サイズ
     * Column: counter_b4_fullcolor_l2
     */
    private long counterB4FullColorL2;

    /**
     * B4 サイズ
     * Column: counter_b4_fullcolor_l3
     */
    private long counterB4FullColorL3;

    /**
     * B4 サイズ
     * Column: counter_b4_singlecolor
     */
    private long counterB4SingleColor;

    /**
     * A4 サイズ
     * Column: counter_a4_blackwhite
     */
    private long counterA4BlackWhite;

    /**
     * A4 サイズ
     * Column: counter_a4_fullcolor
     */
    private long counterA4FullColor;

    /**
     * A4 サイズ
     * Column: counter_a4_fullcolor_l1
     */
    private long counterA4FullColorL1;

    /**
     * A4 サイズ
     * Column: counter_a4_fullcolor_l2
     */
    private long counterA4FullColorL2;

    /**
     * A4 サイズ
     * Column: counter_a4_fullcolor_l3
     */
    private long counterA4FullColorL3;


    /**
     * A4 サイズ
     * Column: counter_a4_singlecolor
     */
    private long counterA4SingleColor;

    /**
     * B5 サイズ
     * Column: counter_b5_blackwhite
     */
    private long counterB5BlackWhite;

    /**
     * B5 サイズ
     * Column: counter_b5_fullcolor
     */
    private long counterB5FullColor;

    /**
     * B5 サイズ
     * Column: counter_b5_fullcolor_l1
     */
    private long counterB5FullColorL1;

    /**
     * B5 サイズ
     * Column: counter_b5_fullcolor_l2
     */
    private long counterB5FullColorL2;

    /**
     * B5 サイズ
     * Column: counter_b5_fullcolor_l3
     */
    private long counterB5FullColorL3;

    /**
     * B5 サイズ
     * Column: counter_b5_singlecolor
     */
    private long counterB5SingleColor;

    /**
     * A5 サイズ
     * Column: counter_a5_blackwhite
     */
    private long counterA5BlackWhite;

    /**
     * A5 サイズ
     * Column: counter_a5_fullcolor
     */
    private long counterA5FullColor;

    /**
     * A5 サイズ
     * Column: counter_a5_fullcolor_l1
     */
    private long counterA5FullColorL1;

    /**
     * A5 サイズ
     * Column: counter_a5_fullcolor_l2
     */
    private long counterA5FullColorL2;

    /**
     * A5 サイズ
     * Column: counter_a5_fullcolor_l3
     */
    private long counterA5FullColorL3;

    /**
     * A5 サイズ
     * Column: counter_a5_singlecolor
     */
    private long counterA5SingleColor;

    /**
     * FOLIOサイズ
     * Column: counter_folio_blackwhite
     */
    private long counterFolioBlackWhite;

    /**
     * FOLIOサイズ
     * Column: counter_folio_fullcolor
     */
    private long counterFolioFullColor;

    /**
     * FOLIOサイズ
     * Column: counter_folio_fullcolor_l1
     */
    private long counterFolioFullColorL1;

    /**
     * FOLIOサイズ
     * Column: counter_folio_fullcolor_l2
     */
    private long counterFolioFullColorL2;

    /**
     * FOLIOサイズ
     * Column: counter_folio_fullcolor_l3
     */
    private long counterFolioFullColorL3;


    /**
     * FOLIOサイズ
     * Column: counter_folio_singlecolor
     */
    private long counterFolioSingleColor;

    /**
     * LEDGERサイズ
     * Column: counter_ledger_blackwhite
     */
    private long counterLedgerBlackWhite;

    /**
     * LEDGERサイズ
     * Column: counter_ledger_fullcolor
     */
    private long counterLedgerFullColor;

    /**
     * LEDGERサイズ
     * Column: counter_ledger_fullcolor_l1
     */
    private long counterLedgerFullColorL1;

    /**
     * LEDGERサイズ
     * Column: counter_ledger_fullcolor_l2
     */
    private long counterLedgerFullColorL2;

    /**
     * LEDGERサイズ
     * Column: counter_ledger_fullcolor_l3
     */
    private long counterLedgerFullColorL3;


    /**
     * LEDGERサイズ
     * Column: counter_ledger_singlecolor
     */
    private long counterLedgerSingleColor;

    /**
     * LEGALサイズ
     * Column: counter_legal_blackwhite
     */
    private long counterLegalBlackWhite;

    /**
     * LEGALサイズ
     * Column: counter_legal_fullcolor
     */
    private long counterLegalFullColor;

    /**
     * LEGALサイズ
     * Column: counter_legal_fullcolor_l1
     */
    private long counterLegalFullColorL1;

    /**
     * LEGALサイズ
     * Column: counter_legal_fullcolor_l2
     */
    private long counterLegalFullColorL2;

    /**
     * LEGALサイズ
     * Column: counter_legal_fullcolor_l3
     */
    private long counterLegalFullColorL3;


    /**
     * LEGALサイズ
     * Column: counter_legal_singlecolor
     */
    private long counterLegalSingleColor;

    /**
     * LETTERサイズ
     * Column: counter_letter_blackwhite
     */
    private long counterLetterBlackWhite;

    /**
     * LETTERサイズ
     * Column: counter_letter_fullcolor
     */
    private long counterLetterFullColor;

    /**
     * LETTERサイズ
     * Column: counter_letter_fullcolor_l1
     */
    private long counterLetterFullColorL1;

    /**
     * LETTERサイズ
     * Column: counter_letter_fullcolor_l2
     */
    private long counterLetterFullColorL2;

    /**
     * LETTERサイズ
     * Column: counter_letter_fullcolor_l3
     */
    private long counterLetterFullColorL3;

    /**
     * LETTERサイズ
     * Column: counter_letter_singlecolor
     */
    private long counterLetterSingleColor;

    /**
     * STATEMENTサイズ
     * Column: counter_statement_blackwhite
     */
    private long counterStatementBlackWhite;

    /**
     * STATEMENTサイズ
     * Column: counter_statement_fullcolor
     */
    private long counterStatementFullColor;

    /**
     * STATEMENTサイズ
     * Column: counter_statement_fullcolor_l1
     */
    private long counterStatementFullColorL1;

    /**
     * STATEMENTサイズ
     * Column: counter_statement_fullcolor_l2
     */
    private long counterStatementFullColorL2;

    /**
     * STATEMENTサイズ
     * Column: counter_statement_fullcolor_l3
     */
    private long counterStatementFullColorL3;


    /**
     * STATEMENTサイズ
     * Column: counter_statement_singlecolor
     */
    private long counterStatementSingleColor;

    /**
     * BANNER1サイズ
     * Column: counter_banner1_blackwhite
     */
    private long counterBanner1BlackWhite;

    /**
     * BANNER1サイズ
     * Column: counter_banner1_fullcolor
     */
    private long counterBanner1FullColor;

    /**
     * BANNER1サイズ
     * Column: counter_banner1_fullcolor_l1
     */
    private long counterBanner1FullColorL1;

    /**
     * BANNER1サイズ
     * Column: counter_banner1_fullcolor_l2
     */
    private long counterBanner1FullColorL2;

    /**
     * BANNER1サイズ
     * Column: counter_banner1_fullcolor_l3
     */
    private long counterBanner1FullColorL3;

    /**
     * BANNER1サイズ
     * Column: counter_banner1_singlecolor
     */
    private long counterBanner1SingleColor;

    /**
     * BANNER2サイズ
     * Column: counter_banner2_blackwhite
     */
    private long counterBanner2BlackWhite;

    /**
     * BANNER2サイズ
     * Column: counter_banner2_fullcolor
     */
    private long counterBanner2FullColor;

    /**
     * BANNER2サイズ
     * Column: counter_banner2_fullcolor_l1
     */
    private long counterBanner2FullColorL1;

    /**
     * BANNER2サイズ
     * Column: counter_banner2_fullcolor_l2
     */
    private long counterBanner2FullColorL2;

    /**
     * BANNER2サイズ
     * Column: counter_banner2_fullcolor_l3
     */
    private long counterBanner2FullColorL3;

    /**
     * BANNER2サイズ
     * Column: counter_banner2_singlecolor
     */
    private long counterBanner2SingleColor;

    /**
     * OTHER1サイズ
     * Column: counter_other1_blackwhite
     */
    private long counterOther1BlackWhite;

    /**
     * OTHER1サイズ
     * Column: counter_other1_fullcolor
     */
    private long counterOther1FullColor;

    /**
     * OTHER1サイズ
     * Column: counter_other1_fullcolor_l1
     */
    private long counterOther1FullColorL1;

    /**
     * OTHER1サイズ
     * Column: counter_other1_fullcolor_l2
     */
    private long counterOther1FullColorL2;

    /**
     * OTHER1サイズ
     * Column: counter_other1_fullcolor_l3
     */
    private long counterOther1FullColorL3;


    /**
     * OTHER1サイズ
     * Column: counter_other1_singlecolor
     */
    private long counterOther1SingleColor;

    /**
     * OTHER2サイズ
     * Column: counter_other2_blackwhite
     */
    private long counterOther2BlackWhite;

    /**
     * OTHER2サイズ
     * Column: counter_other2_fullcolor
     */
    private long counterOther2FullColor;

    /**
     * OTHER2サイズ
     * Column: counter_other2_fullcolor_l1
     */
    private long counterOther2FullColorL1;

    /**
     * OTHER2サイズ
     * Column: counter_other2_fullcolor_l2
     */
    private long counterOther2FullColorL2;

    /**
     * OTHER2サイズ
     * Column: counter_other2_fullcolor_l3
     */
    private long counterOther2FullColorL3;

    /**
     * OTHER2サイズ
     * Column: counter_other2_singlecolor
     */
    private long counterOther2SingleColor;

    /**
     * No field has an initializer, so construction leaves every long counter at 0 and the printer,
     * moId, startDate and endDate references at null. A new instance therefore cannot be told
     * apart from one whose counters were all explicitly set to 0.
     */
    public ReportFetchCounterUsageValue() {
        // Calls Object's no-argument constructor, which Java would call implicitly anyway, so the
        // line has no further effect.
        super();
    }


    /**
     * Returns the stored reference unchanged. It stays null until setPrinter is called with a
     * non-null value, so callers that read it must handle the null case.
     */
    public Printer getPrinter() {
        return printer;
    }


    /**
     * Keeps the caller's Printer object itself, without copying or checking it. Null is accepted,
     * and later changes made through that same reference are seen by getPrinter.
     */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }


    /**
     * Returns exactly the string last passed to setMoId, or null before any call. No trimming,
     * case folding or format check happens on the way in or out.
     */
    public String getMoId() {
        return moId;
    }


    /**
     * Overwrites the previous identifier with any string, including null or an empty one.
     */
    public void setMoId(String moId) {
        this.moId = moId;
    }


    /**
     * Returns the stored Date instance itself rather than a copy. Calling setTime on the result
     * therefore also moves this object's end bound.
     */
    public Date getEndDate() {
        return endDate;
    }


    /**
     * Stores the caller's Date object as is, and nothing compares it with startDate. A null end,
     * or an end earlier than the start, is kept exactly as given.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }


    /**
     * Like getEndDate, returns the same mutable Date instance that was stored, or null if none was
     * set.
     */
    public Date getStartDate() {
        return startDate;
    }


    /**
     * The start and end bounds are set by separate calls that can come in either order. The class
     * never checks that both are present or that the start comes first, so those rules belong to
     * whoever fills the object.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }


    /**
     * Returns the overall printed count only as stored; nothing adds up the printer, copier and
     * fax totals. After setting those three to 10, 5 and 2, this still returns 0 until
     * setCounterPrintedTotalTotal is called, for example with 17.
     */
    public long getCounterPrintedTotalTotal() {
        return counterPrintedTotalTotal;
    }


    /**
     * Accepts any long, including negative values, and leaves the per-function and per-colour
     * totals untouched.
     */
    public void setCounterPrintedTotalTotal(long counterPrintedTotalTotal) {
        this.counterPrintedTotalTotal = counterPrintedTotalTotal;
    }


    /**
     * Printer-function total, held in its own field. It is separate from the overall total and
     * from the per-colour printer counters further down.
     */
    public long getCounterPrintedPrinterTotal() {
        return counterPrintedPrinterTotal;
    }


    /**
     * Changing this value does not update counterPrintedTotalTotal. A caller that adjusts one
     * function total must set the overall total again if the two are meant to match.
     */
    public void setCounterPrintedPrinterTotal(long counterPrintedPrinterTotal) {
        this.counterPrintedPrinterTotal = counterPrintedPrinterTotal;
    }


    /**
     * Copier-function total, separate from counterScannedCopier and from the copier colour
     * breakdown, each of which has its own setter.
     */
    public long getCounterPrintedCopierTotal() {
        return counterPrintedCopierTotal;
    }


    /**
     * Overwrites only the copier total; the copier colour counters keep their values.
     */
    public void setCounterPrintedCopierTotal(long counterPrintedCopierTotal) {
        this.counterPrintedCopierTotal = counterPrintedCopierTotal;
    }


    /**
     * Fax-function printed total. It is separate from counterFaxBlackWhite, the fax counter in the
     * colour breakdown, which is set through its own method.
     */
    public long getCounterPrintedFaxTotal() {
        return counterPrintedFaxTotal;
    }


    /**
     * Stores the value as given; setting it changes neither counterFaxBlackWhite nor
     * counterScannedFax.
     */
    public void setCounterPrintedFaxTotal(long counterPrintedFaxTotal) {
        this.counterPrintedFaxTotal = counterPrintedFaxTotal;
    }


    /**
     * Monochrome share of the printed pages. Together with the single-colour and full-colour
     * getters it forms a colour breakdown that the class never checks against
     * getCounterPrintedTotalTotal.
     */
    public long getCounterPrintedTotalBlackwhite() {
        return counterPrintedTotalBlackwhite;
    }


    /**
     * Writes only the monochrome field. With monochrome 50, single colour 5 and full colour 20,
     * the overall total reads 75 only if the caller also stored 75.
     */
    public void setCounterPrintedTotalBlackwhite(long counterPrintedTotalBlackwhite) {
        this.counterPrintedTotalBlackwhite = counterPrintedTotalBlackwhite;
    }


    /**
     * Single-colour count, spelled Singlecolor here, whereas the copier and per-size single-colour
     * counters use SingleColor with a capital C.
     */
    public long getCounterPrintedTotalSinglecolor() {
        return counterPrintedTotalSinglecolor;
    }


    /**
     * Sets only the single-colour printed total; the single-colour counters of the copier and of
     * each paper size keep their own values.
     */
    public void setCounterPrintedTotalSinglecolor(long counterPrintedTotalSinglecolor) {
        this.counterPrintedTotalSinglecolor = counterPrintedTotalSinglecolor;
    }


    /**
     * Full-colour total. The High, Middle and Low counters after it are separate fields, so they
     * add up to this value only when the caller makes them do so, for example 4, 3 and 1 giving 8.
     */
    public long getCounterPrintedTotalFullcolor() {
        return counterPrintedTotalFullcolor;
    }


    /**
     * Sets the full-colour total alone; the three quality-level counters keep whatever values they
     * had.
     */
    public void setCounterPrintedTotalFullcolor(long counterPrintedTotalFullcolor) {
        this.counterPrintedTotalFullcolor = counterPrintedTotalFullcolor;
    }


    /**
     * Spelled FullColorHigh, unlike the Fullcolor of the total just above. Anything that maps
     * columns to properties by name has to follow each spelling exactly.
     */
    public long getCounterPrintedTotalFullColorHigh() {
        return counterPrintedTotalFullColorHigh;
    }


    public void setCounterPrintedTotalFullColorHigh(long counterPrintedTotalFullColorHigh) {
        this.counterPrintedTotalFullColorHigh = counterPrintedTotalFullColorHigh;
    }


    /**
     * Middle-quality full-colour count. The printed totals name their levels High, Middle and Low,
     * whereas the copier, printer and per-size groups use L1, L2 and L3.
     */
    public long getCounterPrintedTotalFullColorMiddle() {
        return counterPrintedTotalFullColorMiddle;
    }


    public void setCounterPrintedTotalFullColorMiddle(long counterPrintedTotalFullColorMiddle) {
        this.counterPrintedTotalFullColorMiddle = counterPrintedTotalFullColorMiddle;
    }


    /**
     * Low-quality full-colour count, stored and returned with no relation to the other two levels
     * enforced.
     */
    public long getCounterPrintedTotalFullColorLow() {
        return counterPrintedTotalFullColorLow;
    }


    public void setCounterPrintedTotalFullColorLow(long counterPrintedTotalFullColorLow) {
        this.counterPrintedTotalFullColorLow = counterPrintedTotalFullColorLow;
    }


    /**
     * Returns its own duplex field, which is distinct from counterDuplexTotal and from the
     * one-sided and two-sided counters below. No setter in the class writes into another setter's
     * field.
     */
    public long getCounterPrintedDuplexTotal() {
        return counterPrintedDuplexTotal;
    }


    /**
     * Overwrites only this field, so getCounterDuplexTotal keeps returning its own stored value
     * after this call.
     */
    public void setCounterPrintedDuplexTotal(long counterPrintedDuplexTotal) {
        this.counterPrintedDuplexTotal = counterPrintedDuplexTotal;
    }


    /**
     * Overall scanned-original count; the copier, fax and other scanned counters are not added
     * into it. Scanned values of 6, 2 and 1 leave this at 0 unless it is set separately.
     */
    public long getCounterScannedTotal() {
        return counterScannedTotal;
    }


    /**
     * Stores any long as given, and a scanned total smaller than its parts is not rejected.
     */
    public void setCounterScannedTotal(long counterScannedTotal) {
        this.counterScannedTotal = counterScannedTotal;
    }


    /**
     * Copier share of the scanned originals. It is kept apart from counterPrintedCopierTotal,
     * which counts printed pages rather than scanned ones.
     */
    public long getCounterScannedCopier() {
        return counterScannedCopier;
    }


    public void setCounterScannedCopier(long counterScannedCopier) {
        this.counterScannedCopier = counterScannedCopier;
    }


    /**
     * Fax share of the scanned originals; its printed counterpart is counterPrintedFaxTotal, a
     * separate field.
     */
    public long getCounterScannedFax() {
        return counterScannedFax;
    }


    public void setCounterScannedFax(long counterScannedFax) {
        this.counterScannedFax = counterScannedFax;
    }


    /**
     * Scanned originals outside the copier and fax functions, the third part of the scanned
     * breakdown.
     */
    public long getCounterScannedOther() {
        return counterScannedOther;
    }


    public void setCounterScannedOther(long counterScannedOther) {
        this.counterScannedOther = counterScannedOther;
    }


    /**
     * Begins the per-size totals: one getter and setter pair for each size, with no colour split.
     * These fields are separate from the size-by-colour counters further down, so
     * setCounterA3BlackWhite leaves getCounterSizeA3 unchanged.
     */
    public long getCounterSizeA3() {
        return counterSizeA3;
    }


    /**
     * Sets only the A3 total. With A3 monochrome 12 and A3 full colour 3 stored, this still
     * returns 0 until the caller stores 15, or another value, here.
     */
    public void setCounterSizeA3(long counterSizeA3) {
        this.counterSizeA3 = counterSizeA3;
    }


    /**
     * A4 total. The size totals are declared A3, A4, A5, B4, B5, while the size-by-colour groups
     * run A3, B4, A4, B5, A5, so code that walks both groups must not rely on matching positions.
     */
    public long getCounterSizeA4() {
        return counterSizeA4;
    }


    /**
     * Overwrites the A4 total only; the six A4 colour counters stay as they were.
     */
    public void setCounterSizeA4(long counterSizeA4) {
        this.counterSizeA4 = counterSizeA4;
    }


    /**
     * A5 total, separate from the A5 colour group, which comes last among the A and B sizes.
     */
    public long getCounterSizeA5() {
        return counterSizeA5;
    }


    public void setCounterSizeA5(long counterSizeA5) {
        this.counterSizeA5 = counterSizeA5;
    }


    /**
     * B4 total, stored independently of the B4 colour counters that follow the A3 group.
     */
    public long getCounterSizeB4() {
        return counterSizeB4;
    }


    public void setCounterSizeB4(long counterSizeB4) {
        this.counterSizeB4 = counterSizeB4;
    }


    /**
     * B5 total, the last of the A and B sizes in this block.
     */
    public long getCounterSizeB5() {
        return counterSizeB5;
    }


    public void setCounterSizeB5(long counterSizeB5) {
        this.counterSizeB5 = counterSizeB5;
    }


    /**
     * Letter total. Letter, Legal, Ledger, Folio and Statement each have one total here and a
     * group of six colour counters later in the class.
     */
    public long getCounterSizeLetter() {
        return counterSizeLetter;
    }


    public void setCounterSizeLetter(long counterSizeLetter) {
        this.counterSizeLetter = counterSizeLetter;
    }


    /**
     * Legal total, stored independently of the six Legal colour counters.
     */
    public long getCounterSizeLegal() {
        return counterSizeLegal;
    }


    public void setCounterSizeLegal(long counterSizeLegal) {
        this.counterSizeLegal = counterSizeLegal;
    }


    /**
     * Ledger total; setting a Ledger colour counter leaves this value unchanged.
     */
    public long getCounterSizeLedger() {
        return counterSizeLedger;
    }


    public void setCounterSizeLedger(long counterSizeLedger) {
        this.counterSizeLedger = counterSizeLedger;
    }


    /**
     * Folio total, read back exactly as stored.
     */
    public long getCounterSizeFolio() {
        return counterSizeFolio;
    }


    public void setCounterSizeFolio(long counterSizeFolio) {
        this.counterSizeFolio = counterSizeFolio;
    }


    /**
     * Statement total, the last of the named sizes before the Other and Banner totals.
     */
    public long getCounterSizeStatement() {
        return counterSizeStatement;
    }


    public void setCounterSizeStatement(long counterSizeStatement) {
        this.counterSizeStatement = counterSizeStatement;
    }


    /**
     * Total for the size named Other1. It is not part of counterSizeOther, which is a separate
     * field with its own pair of methods.
     */
    public long getCounterSizeOther1() {
        return counterSizeOther1;
    }


    public void setCounterSizeOther1(long counterSizeOther1) {
        this.counterSizeOther1 = counterSizeOther1;
    }


    /**
     * Other2 total, likewise kept apart from counterSizeOther.
     */
    public long getCounterSizeOther2() {
        return counterSizeOther2;
    }


    public void setCounterSizeOther2(long counterSizeOther2) {
        this.counterSizeOther2 = counterSizeOther2;
    }


    /**
     * Banner1 total, matched by the six Banner1 colour counters near the end of the class.
     */
    public long getCounterSizeBanner1() {
        return counterSizeBanner1;
    }


    public void setCounterSizeBanner1(long counterSizeBanner1) {
        this.counterSizeBanner1 = counterSizeBanner1;
    }


    /**
     * Banner2 total, independent of Banner1 and of the Banner2 colour counters.
     */
    public long getCounterSizeBanner2() {
        return counterSizeBanner2;
    }


    public void setCounterSizeBanner2(long counterSizeBanner2) {
        this.counterSizeBanner2 = counterSizeBanner2;
    }


    /**
     * Returns counterSizeOther, which has no size-by-colour group of its own; the colour counters
     * cover only Other1 and Other2.
     */
    public long getCounterSizeOther() {
        return counterSizeOther;
    }


    /**
     * Sets only counterSizeOther; the Other1 and Other2 totals are unaffected.
     */
    public void setCounterSizeOther(long counterSizeOther) {
        this.counterSizeOther = counterSizeOther;
    }


    /**
     * One-sided count. With one-sided 30 and two-sided 10 stored, getCounterDuplexTotal still
     * returns only what setCounterDuplexTotal stored, not 40.
     */
    public long getCounterDuplex1sided() {
        return counterDuplex1sided;
    }


    public void setCounterDuplex1sided(long counterDuplex1sided) {
        this.counterDuplex1sided = counterDuplex1sided;
    }


    /**
     * Two-sided count. No conversion between sheets and sides is applied, so the value comes back
     * as set.
     */
    public long getCounterDuplex2sided() {
        return counterDuplex2sided;
    }


    public void setCounterDuplex2sided(long counterDuplex2sided) {
        this.counterDuplex2sided = counterDuplex2sided;
    }


    /**
     * Total of the duplex group, held in its own field. It can differ both from the sum of its
     * parts and from counterPrintedDuplexTotal.
     */
    public long getCounterDuplexTotal() {
        return counterDuplexTotal;
    }


    /**
     * Overwrites only this total; neither the one-sided nor the two-sided counter changes.
     */
    public void setCounterDuplexTotal(long counterDuplexTotal) {
        this.counterDuplexTotal = counterDuplexTotal;
    }


    /**
     * Pages printed without combining. The combine group mirrors the duplex group, with parts and
     * a total that are stored separately.
     */
    public long getCounterCombineNone() {
        return counterCombineNone;
    }


    public void setCounterCombineNone(long counterCombineNone) {
        this.counterCombineNone = counterCombineNone;
    }


    /**
     * 2in1 count, returned as stored with no multiplication by pages per sheet.
     */
    public long getCounterCombine2in1() {
        return counterCombine2in1;
    }


    public void setCounterCombine2in1(long counterCombine2in1) {
        this.counterCombine2in1 = counterCombine2in1;
    }


    /**
     * 4in1 count; like the 2in1 counter, it is a plain stored number.
     */
    public long getCounterCombine4in1() {
        return counterCombine4in1;
    }


    public void setCounterCombine4in1(long counterCombine4in1) {
        this.counterCombine4in1 = counterCombine4in1;
    }


    /**
     * Total of the combine group. With none 20, 2in1 6 and 4in1 2, it returns 28 only when 28 was
     * passed to setCounterCombineTotal.
     */
    public long getCounterCombineTotal() {
        return counterCombineTotal;
    }


    /**
     * Sets the combine total alone; none of the three combine parts is touched.
     */
    public void setCounterCombineTotal(long counterCombineTotal) {
        this.counterCombineTotal = counterCombineTotal;
    }


    /**
     * Begins the copier colour breakdown of six fields: monochrome, full colour, levels L1 to L3
     * and single colour. None is derived from another or from counterPrintedCopierTotal.
     */
    public long getCounterCopierBlackWhite() {
        return counterCopierBlackWhite;
    }


    public void setCounterCopierBlackWhite(long counterCopierBlackWhite) {
        this.counterCopierBlackWhite = counterCopierBlackWhite;
    }


    /**
     * Copier full-colour count. The L1, L2 and L3 counters after it subdivide it only by
     * convention, since no code here sums them.
     */
    public long getCounterCopierFullColor() {
        return counterCopierFullColor;
    }


    public void setCounterCopierFullColor(long counterCopierFullColor) {
        this.counterCopierFullColor = counterCopierFullColor;
    }


    /**
     * First of the three copier full-colour levels. L1, L2 and L3 keep their own values through
     * every setter call.
     */
    public long getCounterCopierFullColorL1() {
        return counterCopierFullColorL1;
    }


    public void setCounterCopierFullColorL1(long counterCopierFullColorL1) {
        this.counterCopierFullColorL1 = counterCopierFullColorL1;
    }


    /**
     * Second copier level, set and read on its own.
     */
    public long getCounterCopierFullColorL2() {
        return counterCopierFullColorL2;
    }


    public void setCounterCopierFullColorL2(long counterCopierFullColorL2) {
        this.counterCopierFullColorL2 = counterCopierFullColorL2;
    }


    /**
     * Third copier level. Like L1 and L2, it is not checked against the copier full-colour count.
     */
    public long getCounterCopierFullColorL3() {
        return counterCopierFullColorL3;
    }


    public void setCounterCopierFullColorL3(long counterCopierFullColorL3) {
        this.counterCopierFullColorL3 = counterCopierFullColorL3;
    }


    /**
     * Copier single-colour count, the sixth copier field, written with the SingleColor spelling.
     */
    public long getCounterCopierSingleColor() {
        return counterCopierSingleColor;
    }


    public void setCounterCopierSingleColor(long counterCopierSingleColor) {
        this.counterCopierSingleColor = counterCopierSingleColor;
    }


    /**
     * Begins the printer-function colour breakdown of five fields: monochrome, full colour and
     * levels L1 to L3.
     */
    public long getCounterPrinterBlackWhite() {
        return counterPrinterBlackWhite;
    }


    public void setCounterPrinterBlackWhite(long counterPrinterBlackWhite) {
        this.counterPrinterBlackWhite = counterPrinterBlackWhite;
    }


    /**
     * Printer full-colour count, stored apart from counterPrintedTotalFullcolor, which spans all
     * functions.
     */
    public long getCounterPrinterFullColor() {
        return counterPrinterFullColor;
    }


    public void setCounterPrinterFullColor(long counterPrinterFullColor) {
        this.counterPrinterFullColor = counterPrinterFullColor;
    }


    /**
     * First printer level, using the same L1 to L3 naming as the copier group.
     */
    public long getCounterPrinterFullColorL1() {
        return counterPrinterFullColorL1;
    }


    public void setCounterPrinterFullColorL1(long counterPrinterFullColorL1) {
        this.counterPrinterFullColorL1 = counterPrinterFullColorL1;
    }


    public long getCounterPrinterFullColorL2() {
        return counterPrinterFullColorL2;
    }


    public void setCounterPrinterFullColorL2(long counterPrinterFullColorL2) {
        this.counterPrinterFullColorL2 = counterPrinterFullColorL2;
    }


    /**
     * Last of the printer group; like the others, it reads back exactly what its setter stored.
     */
    public long getCounterPrinterFullColorL3() {
        return counterPrinterFullColorL3;
    }


    public void setCounterPrinterFullColorL3(long counterPrinterFullColorL3) {
        this.counterPrinterFullColorL3 = counterPrinterFullColorL3;
    }


    /**
     * Only colour counter for the fax function. It is independent of counterPrintedFaxTotal,
     * although both describe fax output.
     */
    public long getCounterFaxBlackWhite() {
        return counterFaxBlackWhite;
    }


    /**
     * Stores fax monochrome only; counterScannedFax is a different field with its own setter.
     */
    public void setCounterFaxBlackWhite(long counterFaxBlackWhite) {
        this.counterFaxBlackWhite = counterFaxBlackWhite;
    }


    /**
     * Begins the size-by-colour counters. Every size from here to the end has six fields in the
     * order monochrome, full colour, L1, L2, L3, single colour, each with its own getter and
     * setter.
     */
    public long getCounterA3BlackWhite() {
        return counterA3BlackWhite;
    }


    /**
     * Writes only A3 monochrome; neither counterSizeA3 nor counterPrintedTotalBlackwhite is
     * updated.
     */
    public void setCounterA3BlackWhite(long counterA3BlackWhite) {
        this.counterA3BlackWhite = counterA3BlackWhite;
    }


    /**
     * A3 full colour, which the three A3 levels after it do not feed. With L1 2, L2 1 and L3 0, it
     * still reads whatever was set here.
     */
    public long getCounterA3FullColor() {
        return counterA3FullColor;
    }


    public void setCounterA3FullColor(long counterA3FullColor) {
        this.counterA3FullColor = counterA3FullColor;
    }


    /**
     * First A3 quality level, independent of the copier and printer L1 counters.
     */
    public long getCounterA3FullColorL1() {
        return counterA3FullColorL1;
    }


    public void setCounterA3FullColorL1(long counterA3FullColorL1) {
        this.counterA3FullColorL1 = counterA3FullColorL1;
    }


    public long getCounterA3FullColorL2() {
        return counterA3FullColorL2;
    }


    public void setCounterA3FullColorL2(long counterA3FullColorL2) {
        this.counterA3FullColorL2 = counterA3FullColorL2;
    }


    public long getCounterA3FullColorL3() {
        return counterA3FullColorL3;
    }


    public void setCounterA3FullColorL3(long counterA3FullColorL3) {
        this.counterA3FullColorL3 = counterA3FullColorL3;
    }


    /**
     * Closes the A3 group; the next size group is B4, not A4.
     */
    public long getCounterA3SingleColor() {
        return counterA3SingleColor;
    }


    public void setCounterA3SingleColor(long counterA3SingleColor) {
        this.counterA3SingleColor = counterA3SingleColor;
    }


    /**
     * B4 group of six, in the same order as the A3 group.
     */
    public long getCounterB4BlackWhite() {
        return counterB4BlackWhite;
    }


    public void setCounterB4BlackWhite(long counterB4BlackWhite) {
        this.counterB4BlackWhite = counterB4BlackWhite;
    }


    /**
     * B4 full colour, separate from its three levels and from counterSizeB4.
     */
    public long getCounterB4FullColor() {
        return counterB4FullColor;
    }


    public void setCounterB4FullColor(long counterB4FullColor) {
        this.counterB4FullColor = counterB4FullColor;
    }


    public long getCounterB4FullColorL1() {
        return counterB4FullColorL1;
    }


    public void setCounterB4FullColorL1(long counterB4FullColorL1) {
        this.counterB4FullColorL1 = counterB4FullColorL1;
    }


    public long getCounterB4FullColorL2() {
        return counterB4FullColorL2;
    }


    public void setCounterB4FullColorL2(long counterB4FullColorL2) {
        this.counterB4FullColorL2 = counterB4FullColorL2;
    }


    public long getCounterB4FullColorL3() {
        return counterB4FullColorL3;
    }


    public void setCounterB4FullColorL3(long counterB4FullColorL3) {
        this.counterB4FullColorL3 = counterB4FullColorL3;
    }


    /**
     * Closes the B4 group with its single-colour counter.
     */
    public long getCounterB4SingleColor() {
        return counterB4SingleColor;
    }


    public void setCounterB4SingleColor(long counterB4SingleColor) {
        this.counterB4SingleColor = counterB4SingleColor;
    }


    /**
     * A4 group, placed after B4 among the colour counters even though A4 comes before B4 among the
     * size totals.
     */
    public long getCounterA4BlackWhite() {
        return counterA4BlackWhite;
    }


    public void setCounterA4BlackWhite(long counterA4BlackWhite) {
        this.counterA4BlackWhite = counterA4BlackWhite;
    }


    /**
     * A4 full colour; its L1 to L3 levels follow immediately and are stored separately.
     */
    public long getCounterA4FullColor() {
        return counterA4FullColor;
    }


    public void setCounterA4FullColor(long counterA4FullColor) {
        this.counterA4FullColor = counterA4FullColor;
    }


    public long getCounterA4FullColorL1() {
        return counterA4FullColorL1;
    }


    public void setCounterA4FullColorL1(long counterA4FullColorL1) {
        this.counterA4FullColorL1 = counterA4FullColorL1;
    }


    public long getCounterA4FullColorL2() {
        return counterA4FullColorL2;
    }


    public void setCounterA4FullColorL2(long counterA4FullColorL2) {
        this.counterA4FullColorL2 = counterA4FullColorL2;
    }


    public long getCounterA4FullColorL3() {
        return counterA4FullColorL3;
    }


    public void setCounterA4FullColorL3(long counterA4FullColorL3) {
        this.counterA4FullColorL3 = counterA4FullColorL3;
    }


    /**
     * A4 single colour, the sixth A4 field.
     */
    public long getCounterA4SingleColor() {
        return counterA4SingleColor;
    }


    public void setCounterA4SingleColor(long counterA4SingleColor) {
        this.counterA4SingleColor = counterA4SingleColor;
    }


    /**
     * B5 group of six, placed between A4 and A5.
     */
    public long getCounterB5BlackWhite() {
        return counterB5BlackWhite;
    }


    public void setCounterB5BlackWhite(long counterB5BlackWhite) {
        this.counterB5BlackWhite = counterB5BlackWhite;
    }


    /**
     * B5 full colour, read back as stored, with no tie to counterSizeB5.
     */
    public long getCounterB5FullColor() {
        return counterB5FullColor;
    }


    public void setCounterB5FullColor(long counterB5FullColor) {
        this.counterB5FullColor = counterB5FullColor;
    }


    public long getCounterB5FullColorL1() {
        return counterB5FullColorL1;
    }


    public void setCounterB5FullColorL1(long counterB5FullColorL1) {
        this.counterB5FullColorL1 = counterB5FullColorL1;
    }


    public long getCounterB5FullColorL2() {
        return counterB5FullColorL2;
    }


    public void setCounterB5FullColorL2(long counterB5FullColorL2) {
        this.counterB5FullColorL2 = counterB5FullColorL2;
    }


    public long getCounterB5FullColorL3() {
        return counterB5FullColorL3;
    }


    public void setCounterB5FullColorL3(long counterB5FullColorL3) {
        this.counterB5FullColorL3 = counterB5FullColorL3;
    }


    public long getCounterB5SingleColor() {
        return counterB5SingleColor;
    }


    public void setCounterB5SingleColor(long counterB5SingleColor) {
        this.counterB5SingleColor = counterB5SingleColor;
    }


    /**
     * A5 group, the last of the A and B sizes among the colour counters.
     */
    public long getCounterA5BlackWhite() {
        return counterA5BlackWhite;
    }


    public void setCounterA5BlackWhite(long counterA5BlackWhite) {
        this.counterA5BlackWhite = counterA5BlackWhite;
    }


    /**
     * A5 full colour; setting it leaves counterSizeA5 and the A5 levels unchanged.
     */
    public long getCounterA5FullColor() {
        return counterA5FullColor;
    }


    public void setCounterA5FullColor(long counterA5FullColor) {
        this.counterA5FullColor = counterA5FullColor;
    }


    public long getCounterA5FullColorL1() {
        return counterA5FullColorL1;
    }


    public void setCounterA5FullColorL1(long counterA5FullColorL1) {
        this.counterA5FullColorL1 = counterA5FullColorL1;
    }


    public long getCounterA5FullColorL2() {
        return counterA5FullColorL2;
    }


    public void setCounterA5FullColorL2(long counterA5FullColorL2) {
        this.counterA5FullColorL2 = counterA5FullColorL2;
    }


    public long getCounterA5FullColorL3() {
        return counterA5FullColorL3;
    }


    public void setCounterA5FullColorL3(long counterA5FullColorL3) {
        this.counterA5FullColorL3 = counterA5FullColorL3;
    }


    public long getCounterA5SingleColor() {
        return counterA5SingleColor;
    }


    public void setCounterA5SingleColor(long counterA5SingleColor) {
        this.counterA5SingleColor = counterA5SingleColor;
    }


    /**
     * Folio group. From here, Folio, Ledger, Legal, Letter and Statement run alphabetically,
     * unlike the size totals, which run Letter, Legal, Ledger, Folio, Statement.
     */
    public long getCounterFolioBlackWhite() {
        return counterFolioBlackWhite;
    }


    public void setCounterFolioBlackWhite(long counterFolioBlackWhite) {
        this.counterFolioBlackWhite = counterFolioBlackWhite;
    }


    /**
     * Folio full colour, stored independently of counterSizeFolio.
     */
    public long getCounterFolioFullColor() {
        return counterFolioFullColor;
    }


    public void setCounterFolioFullColor(long counterFolioFullColor) {
        this.counterFolioFullColor = counterFolioFullColor;
    }


    public long getCounterFolioFullColorL1() {
        return counterFolioFullColorL1;
    }


    public void setCounterFolioFullColorL1(long counterFolioFullColorL1) {
        this.counterFolioFullColorL1 = counterFolioFullColorL1;
    }


    public long getCounterFolioFullColorL2() {
        return counterFolioFullColorL2;
    }


    public void setCounterFolioFullColorL2(long counterFolioFullColorL2) {
        this.counterFolioFullColorL2 = counterFolioFullColorL2;
    }


    public long getCounterFolioFullColorL3() {
        return counterFolioFullColorL3;
    }


    public void setCounterFolioFullColorL3(long counterFolioFullColorL3) {
        this.counterFolioFullColorL3 = counterFolioFullColorL3;
    }


    public long getCounterFolioSingleColor() {
        return counterFolioSingleColor;
    }


    public void setCounterFolioSingleColor(long counterFolioSingleColor) {
        this.counterFolioSingleColor = counterFolioSingleColor;
    }


    /**
     * Ledger group of six, in the usual monochrome-to-single-colour order.
     */
    public long getCounterLedgerBlackWhite() {
        return counterLedgerBlackWhite;
    }


    public void setCounterLedgerBlackWhite(long counterLedgerBlackWhite) {
        this.counterLedgerBlackWhite = counterLedgerBlackWhite;
    }


    /**
     * Ledger full colour, with no sum taken over the Ledger levels.
     */
    public long getCounterLedgerFullColor() {
        return counterLedgerFullColor;
    }


    public void setCounterLedgerFullColor(long counterLedgerFullColor) {
        this.counterLedgerFullColor = counterLedgerFullColor;
    }


    public long getCounterLedgerFullColorL1() {
        return counterLedgerFullColorL1;
    }


    public void setCounterLedgerFullColorL1(long counterLedgerFullColorL1) {
        this.counterLedgerFullColorL1 = counterLedgerFullColorL1;
    }


    public long getCounterLedgerFullColorL2() {
        return counterLedgerFullColorL2;
    }


    public void setCounterLedgerFullColorL2(long counterLedgerFullColorL2) {
        this.counterLedgerFullColorL2 = counterLedgerFullColorL2;
    }


    public long getCounterLedgerFullColorL3() {
        return counterLedgerFullColorL3;
    }


    public void setCounterLedgerFullColorL3(long counterLedgerFullColorL3) {
        this.counterLedgerFullColorL3 = counterLedgerFullColorL3;
    }


    public long getCounterLedgerSingleColor() {
        return counterLedgerSingleColor;
    }


    public void setCounterLedgerSingleColor(long counterLedgerSingleColor) {
        this.counterLedgerSingleColor = counterLedgerSingleColor;
    }


    /**
     * Legal group of six, following Ledger.
     */
    public long getCounterLegalBlackWhite() {
        return counterLegalBlackWhite;
    }


    public void setCounterLegalBlackWhite(long counterLegalBlackWhite) {
        this.counterLegalBlackWhite = counterLegalBlackWhite;
    }


    /**
     * Legal full colour, read back as stored.
     */
    public long getCounterLegalFullColor() {
        return counterLegalFullColor;
    }


    public void setCounterLegalFullColor(long counterLegalFullColor) {
        this.counterLegalFullColor = counterLegalFullColor;
    }


    public long getCounterLegalFullColorL1() {
        return counterLegalFullColorL1;
    }


    public void setCounterLegalFullColorL1(long counterLegalFullColorL1) {
        this.counterLegalFullColorL1 = counterLegalFullColorL1;
    }


    public long getCounterLegalFullColorL2() {
        return counterLegalFullColorL2;
    }


    public void setCounterLegalFullColorL2(long counterLegalFullColorL2) {
        this.counterLegalFullColorL2 = counterLegalFullColorL2;
    }


    public long getCounterLegalFullColorL3() {
        return counterLegalFullColorL3;
    }


    public void setCounterLegalFullColorL3(long counterLegalFullColorL3) {
        this.counterLegalFullColorL3 = counterLegalFullColorL3;
    }


    public long getCounterLegalSingleColor() {
        return counterLegalSingleColor;
    }


    public void setCounterLegalSingleColor(long counterLegalSingleColor) {
        this.counterLegalSingleColor = counterLegalSingleColor;
    }


    /**
     * Letter group of six, which comes after Legal here although Letter is first among the size
     * totals.
     */
    public long getCounterLetterBlackWhite() {
        return counterLetterBlackWhite;
    }


    public void setCounterLetterBlackWhite(long counterLetterBlackWhite) {
        this.counterLetterBlackWhite = counterLetterBlackWhite;
    }


    /**
     * Letter full colour; its levels L1 to L3 follow as separate fields.
     */
    public long getCounterLetterFullColor() {
        return counterLetterFullColor;
    }


    public void setCounterLetterFullColor(long counterLetterFullColor) {
        this.counterLetterFullColor = counterLetterFullColor;
    }


    public long getCounterLetterFullColorL1() {
        return counterLetterFullColorL1;
    }


    public void setCounterLetterFullColorL1(long counterLetterFullColorL1) {
        this.counterLetterFullColorL1 = counterLetterFullColorL1;
    }


    public long getCounterLetterFullColorL2() {
        return counterLetterFullColorL2;
    }


    public void setCounterLetterFullColorL2(long counterLetterFullColorL2) {
        this.counterLetterFullColorL2 = counterLetterFullColorL2;
    }


    public long getCounterLetterFullColorL3() {
        return counterLetterFullColorL3;
    }


    public void setCounterLetterFullColorL3(long counterLetterFullColorL3) {
        this.counterLetterFullColorL3 = counterLetterFullColorL3;
    }


    public long getCounterLetterSingleColor() {
        return counterLetterSingleColor;
    }


    public void setCounterLetterSingleColor(long counterLetterSingleColor) {
        this.counterLetterSingleColor = counterLetterSingleColor;
    }


    /**
     * Statement group, the last named size before the Banner and Other groups.
     */
    public long getCounterStatementBlackWhite() {
        return counterStatementBlackWhite;
    }


    public void setCounterStatementBlackWhite(long counterStatementBlackWhite) {
        this.counterStatementBlackWhite = counterStatementBlackWhite;
    }


    /**
     * Statement full colour, stored apart from counterSizeStatement.
     */
    public long getCounterStatementFullColor() {
        return counterStatementFullColor;
    }


    public void setCounterStatementFullColor(long counterStatementFullColor) {
        this.counterStatementFullColor = counterStatementFullColor;
    }


    public long getCounterStatementFullColorL1() {
        return counterStatementFullColorL1;
    }


    public void setCounterStatementFullColorL1(long counterStatementFullColorL1) {
        this.counterStatementFullColorL1 = counterStatementFullColorL1;
    }


    public long getCounterStatementFullColorL2() {
        return counterStatementFullColorL2;
    }


    public void setCounterStatementFullColorL2(long counterStatementFullColorL2) {
        this.counterStatementFullColorL2 = counterStatementFullColorL2;
    }


    public long getCounterStatementFullColorL3() {
        return counterStatementFullColorL3;
    }


    public void setCounterStatementFullColorL3(long counterStatementFullColorL3) {
        this.counterStatementFullColorL3 = counterStatementFullColorL3;
    }


    public long getCounterStatementSingleColor() {
        return counterStatementSingleColor;
    }


    public void setCounterStatementSingleColor(long counterStatementSingleColor) {
        this.counterStatementSingleColor = counterStatementSingleColor;
    }


    /**
     * Banner1 group of six; its per-size total is counterSizeBanner1.
     */
    public long getCounterBanner1BlackWhite() {
        return counterBanner1BlackWhite;
    }


    public void setCounterBanner1BlackWhite(long counterBanner1BlackWhite) {
        this.counterBanner1BlackWhite = counterBanner1BlackWhite;
    }


    /**
     * Banner1 full colour, independent of the Banner1 levels.
     */
    public long getCounterBanner1FullColor() {
        return counterBanner1FullColor;
    }


    public void setCounterBanner1FullColor(long counterBanner1FullColor) {
        this.counterBanner1FullColor = counterBanner1FullColor;
    }


    public long getCounterBanner1FullColorL1() {
        return counterBanner1FullColorL1;
    }


    public void setCounterBanner1FullColorL1(long counterBanner1FullColorL1) {
        this.counterBanner1FullColorL1 = counterBanner1FullColorL1;
    }


    public long getCounterBanner1FullColorL2() {
        return counterBanner1FullColorL2;
    }


    public void setCounterBanner1FullColorL2(long counterBanner1FullColorL2) {
        this.counterBanner1FullColorL2 = counterBanner1FullColorL2;
    }


    public long getCounterBanner1FullColorL3() {
        return counterBanner1FullColorL3;
    }


    public void setCounterBanner1FullColorL3(long counterBanner1FullColorL3) {
        this.counterBanner1FullColorL3 = counterBanner1FullColorL3;
    }


    public long getCounterBanner1SingleColor() {
        return counterBanner1SingleColor;
    }


    public void setCounterBanner1SingleColor(long counterBanner1SingleColor) {
        this.counterBanner1SingleColor = counterBanner1SingleColor;
    }


    /**
     * Banner2 group of six, matched by counterSizeBanner2.
     */
    public long getCounterBanner2BlackWhite() {
        return counterBanner2BlackWhite;
    }


    public void setCounterBanner2BlackWhite(long counterBanner2BlackWhite) {
        this.counterBanner2BlackWhite = counterBanner2BlackWhite;
    }


    /**
     * Banner2 full colour, read back exactly as stored.
     */
    public long getCounterBanner2FullColor() {
        return counterBanner2FullColor;
    }


    public void setCounterBanner2FullColor(long counterBanner2FullColor) {
        this.counterBanner2FullColor = counterBanner2FullColor;
    }


    public long getCounterBanner2FullColorL1() {
        return counterBanner2FullColorL1;
    }


    public void setCounterBanner2FullColorL1(long counterBanner2FullColorL1) {
        this.counterBanner2FullColorL1 = counterBanner2FullColorL1;
    }


    public long getCounterBanner2FullColorL2() {
        return counterBanner2FullColorL2;
    }


    public void setCounterBanner2FullColorL2(long counterBanner2FullColorL2) {
        this.counterBanner2FullColorL2 = counterBanner2FullColorL2;
    }


    public long getCounterBanner2FullColorL3() {
        return counterBanner2FullColorL3;
    }


    public void setCounterBanner2FullColorL3(long counterBanner2FullColorL3) {
        this.counterBanner2FullColorL3 = counterBanner2FullColorL3;
    }


    public long getCounterBanner2SingleColor() {
        return counterBanner2SingleColor;
    }


    public void setCounterBanner2SingleColor(long counterBanner2SingleColor) {
        this.counterBanner2SingleColor = counterBanner2SingleColor;
    }


    /**
     * Other1 group of six. No colour group matches counterSizeOther.
     */
    public long getCounterOther1BlackWhite() {
        return counterOther1BlackWhite;
    }


    public void setCounterOther1BlackWhite(long counterOther1BlackWhite) {
        this.counterOther1BlackWhite = counterOther1BlackWhite;
    }


    /**
     * Other1 full colour, with no relation to counterSizeOther or counterSizeOther1 enforced.
     */
    public long getCounterOther1FullColor() {
        return counterOther1FullColor;
    }


    public void setCounterOther1FullColor(long counterOther1FullColor) {
        this.counterOther1FullColor = counterOther1FullColor;
    }


    public long getCounterOther1FullColorL1() {
        return counterOther1FullColorL1;
    }


    public void setCounterOther1FullColorL1(long counterOther1FullColorL1) {
        this.counterOther1FullColorL1 = counterOther1FullColorL1;
    }


    public long getCounterOther1FullColorL2() {
        return counterOther1FullColorL2;
    }


    public void setCounterOther1FullColorL2(long counterOther1FullColorL2) {
        this.counterOther1FullColorL2 = counterOther1FullColorL2;
    }


    public long getCounterOther1FullColorL3() {
        return counterOther1FullColorL3;
    }


    public void setCounterOther1FullColorL3(long counterOther1FullColorL3) {
        this.counterOther1FullColorL3 = counterOther1FullColorL3;
    }


    public long getCounterOther1SingleColor() {
        return counterOther1SingleColor;
    }


    public void setCounterOther1SingleColor(long counterOther1SingleColor) {
        this.counterOther1SingleColor = counterOther1SingleColor;
    }


    /**
     * Other2 group, the last group of counters in the class.
     */
    public long getCounterOther2BlackWhite() {
        return counterOther2BlackWhite;
    }


    public void setCounterOther2BlackWhite(long counterOther2BlackWhite) {
        this.counterOther2BlackWhite = counterOther2BlackWhite;
    }


    /**
     * Other2 full colour, followed by its three levels and its single-colour counter.
     */
    public long getCounterOther2FullColor() {
        return counterOther2FullColor;
    }


    public void setCounterOther2FullColor(long counterOther2FullColor) {
        this.counterOther2FullColor = counterOther2FullColor;
    }


    public long getCounterOther2FullColorL1() {
        return counterOther2FullColorL1;
    }


    public void setCounterOther2FullColorL1(long counterOther2FullColorL1) {
        this.counterOther2FullColorL1 = counterOther2FullColorL1;
    }


    public long getCounterOther2FullColorL2() {
        return counterOther2FullColorL2;
    }


    public void setCounterOther2FullColorL2(long counterOther2FullColorL2) {
        this.counterOther2FullColorL2 = counterOther2FullColorL2;
    }


    public long getCounterOther2FullColorL3() {
        return counterOther2FullColorL3;
    }


    public void setCounterOther2FullColorL3(long counterOther2FullColorL3) {
        this.counterOther2FullColorL3 = counterOther2FullColorL3;
    }


    public long getCounterOther2SingleColor() {
        return counterOther2SingleColor;
    }


    /**
     * Last setter. Like every setter here, it stores its argument directly, accepts any long and
     * returns void, so calls cannot be chained.
     */
    public void setCounterOther2SingleColor(long counterOther2SingleColor) {
        this.counterOther2SingleColor = counterOther2SingleColor;
    }
}
