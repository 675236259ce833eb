/*
 * Holds one row of the npdm_report_counter table as a JPA entity: a composite ReportKey whose
 * moId, dataType and startDate fill the key columns identifies the row, and over a hundred
 * nullable Integer fields carry page and scan counts split by function, colour mode, paper size,
 * duplex and page combining. Because @Id sits on a field, the persistence provider loads and
 * writes the fields directly, while application code goes through the getter and setter pairs. No
 * member computes, validates or links one value to another, so every count is stored and returned
 * exactly as it was set, null included.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Each managed instance stands for exactly one row of npdm_report_counter, addressed by the key
 * below; everything else in that row is copied into or out of the Integer fields that follow.
 */
@Entity
@Table(name = "npdm_report_counter")
public class ReportCounter extends EntityBase {

	@Id
    @AttributeOverrides(value = {
            @AttributeOverride(name="moId", column = @Column(name="mo_id", nullable = false) ),
            @AttributeOverride(name="dataType", column = @Column(name="data_type", nullable = false) ),
            @AttributeOverride(name="startDate", column = @Column(name="start_date", nullable = false) )                
        } 
    )
	private ReportKey key;

	/**
	 * Overall printed-page total, followed by the same total split by function into printer,
	 * copier and fax. Each value is kept as given, so nothing keeps the first total equal to the
	 * sum of the other three: setting total 100, printer 60, copier 30 and fax 5 keeps all four
	 * numbers, and the gap of 5 stays visible to whoever reads them.
	 */
	@Column(name = "counter_printed_total_total")
	private Integer counterPrintedTotalTotal;

	@Column(name = "counter_printed_printer_total")
	private Integer counterPrintedPrinterTotal;

	@Column(name = "counter_printed_copier_total")
	private Integer counterPrintedCopierTotal;

	@Column(name = "counter_printed_fax_total")
	private Integer counterPrintedFaxTotal;

	/**
	 * Printed totals by colour mode. A null field means the column held NULL or was never set,
	 * which is not the same as a count of zero; auto-unboxing such a value, as in int n =
	 * getCounterPrintedTotalBlackwhite(), throws NullPointerException.
	 */
	@Column(name = "counter_printed_total_blackwhite")
	private Integer counterPrintedTotalBlackwhite;

	@Column(name = "counter_printed_total_singlecolor")
	private Integer counterPrintedTotalSinglecolor;

	@Column(name = "counter_printed_total_fullcolor")
	private Integer counterPrintedTotalFullcolor;

	/**
	 * The three full-colour level fields spell FullColor with a capital C, while the full-colour
	 * total field above spells Fullcolor; JPQL and criteria paths must use each field name exactly
	 * as written, whereas native SQL uses the column names, which all share the fullcolor form.
	 */
	@Column(name = "counter_printed_total_fullcolor_high")
	private Integer counterPrintedTotalFullColorHigh;

	@Column(name = "counter_printed_total_fullcolor_middle")
	private Integer counterPrintedTotalFullColorMiddle;

	@Column(name = "counter_printed_total_fullcolor_low")
	private Integer counterPrintedTotalFullColorLow;

	/**
	 * Printed duplex total; it is a separate column from counter_duplex_total further down, and
	 * the class never copies one into the other, so the two can differ for the same row.
	 */
	@Column(name = "counter_printed_duplex_total")
	private Integer counterPrintedDuplexTotal;

	/**
	 * Scan counts by origin: total, copier, fax and other. The total is its own column, so copier
	 * 40, fax 5 and other 5 do not make getCounterScannedTotal return 50 unless 50 was set.
	 */
	@Column(name = "counter_scanned_total")
	private Integer counterScannedTotal;

	@Column(name = "counter_scanned_copier")
	private Integer counterScannedCopier;

	@Column(name = "counter_scanned_fax")
	private Integer counterScannedFax;

	@Column(name = "counter_scanned_other")
	private Integer counterScannedOther;

	/**
	 * Per-paper-size page counts, one column per size. Their order differs from the per-size
	 * colour blocks further down, which run A3, A4, A5, B4, B5, Folio, Ledger, Legal, Letter,
	 * Statement, Banner1, Banner2, Other1, Other2, so sizes must be matched by name, not by
	 * position, when relating one set to the other.
	 */
	@Column(name = "counter_size_a3")
	private Integer counterSizeA3;

	@Column(name = "counter_size_a4")
	private Integer counterSizeA4;

	@Column(name = "counter_size_a5")
	private Integer counterSizeA5;

	@Column(name = "counter_size_b4")
	private Integer counterSizeB4;

	@Column(name = "counter_size_b5")
	private Integer counterSizeB5;

	@Column(name = "counter_size_letter")
	private Integer counterSizeLetter;

	@Column(name = "counter_size_legal")
	private Integer counterSizeLegal;

	@Column(name = "counter_size_ledger")
	private Integer counterSizeLedger;

	@Column(name = "counter_size_folio")
	private Integer counterSizeFolio;

	@Column(name = "counter_size_statement")
	private Integer counterSizeStatement;

	/**
	 * Other1 and Other2 are two size columns of their own besides counter_size_other below; the
	 * class keeps all three apart and adds none of them together.
	 */
	@Column(name = "counter_size_other1")
	private Integer counterSizeOther1;

	@Column(name = "counter_size_other2")
	private Integer counterSizeOther2;

	@Column(name = "counter_size_banner1")
	private Integer counterSizeBanner1;

	@Column(name = "counter_size_banner2")
	private Integer counterSizeBanner2;

	/**
	 * Catch-all size count. Unlike every named size above, it has no matching block of colour
	 * columns in the per-size matrix below.
	 */
	@Column(name = "counter_size_other")
	private Integer counterSizeOther;

	/**
	 * One-sided, two-sided and total duplex counts. The total is stored on its own: with 1sided
	 * set to 10 and 2sided to 4 and the total left untouched, getCounterDuplexTotal still returns
	 * whatever was loaded or null, not 14.
	 */
	@Column(name = "counter_duplex_1sided")
	private Integer counterDuplex1sided;

	@Column(name = "counter_duplex_2sided")
	private Integer counterDuplex2sided;

	@Column(name = "counter_duplex_total")
	private Integer counterDuplexTotal;

	/**
	 * Page-combining counts for no combining, 2-in-1 and 4-in-1, plus a total column that, like
	 * the duplex total, is neither derived from nor checked against its parts.
	 */
	@Column(name = "counter_combine_none")
	private Integer counterCombineNone;

	@Column(name = "counter_combine_2in1")
	private Integer counterCombine2in1;

	@Column(name = "counter_combine_4in1")
	private Integer counterCombine4in1;

	@Column(name = "counter_combine_total")
	private Integer counterCombineTotal;

	/**
	 * Copier counts by colour: black and white, full colour, three full-colour levels and single
	 * colour. The levels are independent of the full-colour total, so full colour 50 with levels
	 * 20, 20 and 5 is stored as is, leaving 5 pages unaccounted for by the levels.
	 */
	@Column(name = "counter_copier_black_white")
	private Integer counterCopierBlackWhite;

	@Column(name = "counter_copier_full_color")
	private Integer counterCopierFullColor;

	/**
	 * These field names end in L1 to L3 but their columns end in copier1 to copier3; JPQL must use
	 * the field names and native SQL the column names, and renaming either side must keep this
	 * pairing in step.
	 */
	@Column(name = "counter_copier_full_color_copier1")
	private Integer counterCopierFullColorL1;

	@Column(name = "counter_copier_full_color_copier2")
	private Integer counterCopierFullColorL2;

	@Column(name = "counter_copier_full_color_copier3")
	private Integer counterCopierFullColorL3;

	@Column(name = "counter_copier_single_color")
	private Integer counterCopierSingleColor;

	/**
	 * Printer counts by colour. This group has five columns, black and white, full colour and
	 * three levels, and no single-colour column, unlike the copier group above and every
	 * paper-size block below.
	 */
	@Column(name = "counter_printer_black_white")
	private Integer counterPrinterBlackWhite;

	@Column(name = "counter_printer_full_color")
	private Integer counterPrinterFullColor;

	/**
	 * Here the L1 to L3 fields map to columns ending in bare digits, full_color1 to full_color3,
	 * without the function word that the copier level columns repeat.
	 */
	@Column(name = "counter_printer_full_color1")
	private Integer counterPrinterFullColorL1;

	@Column(name = "counter_printer_full_color2")
	private Integer counterPrinterFullColorL2;

	@Column(name = "counter_printer_full_color3")
	private Integer counterPrinterFullColorL3;

	/**
	 * Fax has a single colour column, black and white; no fax full-colour, level or single-colour
	 * fields exist in this class.
	 */
	@Column(name = "counter_fax_black_white")
	private Integer counterFaxBlackWhite;

	/**
	 * Start of the per-size colour matrix: each of fourteen sizes gets six columns in the same
	 * order, black and white, full colour, levels 1 to 3 and single colour, named
	 * counter_<size>_black_white, _full_color, _full_color1 to _full_color3 and _single_color. For
	 * A3 that gives counter_a3_black_white through counter_a3_single_color. No block is summed
	 * into its counter_size_ column or checked against it.
	 */
	@Column(name = "counter_a3_black_white")
	private Integer counterA3BlackWhite;

	@Column(name = "counter_a3_full_color")
	private Integer counterA3FullColor;

	@Column(name = "counter_a3_full_color1")
	private Integer counterA3FullColorL1;

	@Column(name = "counter_a3_full_color2")
	private Integer counterA3FullColorL2;

	@Column(name = "counter_a3_full_color3")
	private Integer counterA3FullColorL3;

	@Column(name = "counter_a3_single_color")
	private Integer counterA3SingleColor;

	/**
	 * A4 block in the same six-column layout; black and white, full colour and single colour are
	 * three separate counts, and nothing adds them into counter_size_a4, so A4 black and white
	 * 300, full colour 120 and single colour 10 leave the size column at whatever value it was
	 * given.
	 */
	@Column(name = "counter_a4_black_white")
	private Integer counterA4BlackWhite;

	@Column(name = "counter_a4_full_color")
	private Integer counterA4FullColor;

	@Column(name = "counter_a4_full_color1")
	private Integer counterA4FullColorL1;

	@Column(name = "counter_a4_full_color2")
	private Integer counterA4FullColorL2;

	@Column(name = "counter_a4_full_color3")
	private Integer counterA4FullColorL3;

	@Column(name = "counter_a4_single_color")
	private Integer counterA4SingleColor;

	/**
	 * A5 block; any of its six fields may be null independently of the others, so a row can carry
	 * an A5 black and white count while its colour columns stay NULL.
	 */
	@Column(name = "counter_a5_black_white")
	private Integer counterA5BlackWhite;

	@Column(name = "counter_a5_full_color")
	private Integer counterA5FullColor;

	@Column(name = "counter_a5_full_color1")
	private Integer counterA5FullColorL1;

	@Column(name = "counter_a5_full_color2")
	private Integer counterA5FullColorL2;

	@Column(name = "counter_a5_full_color3")
	private Integer counterA5FullColorL3;

	@Column(name = "counter_a5_single_color")
	private Integer counterA5SingleColor;

	@Column(name = "counter_b4_black_white")
	private Integer counterB4BlackWhite;

	@Column(name = "counter_b4_full_color")
	private Integer counterB4FullColor;

	@Column(name = "counter_b4_full_color1")
	private Integer counterB4FullColorL1;

	@Column(name = "counter_b4_full_color2")
	private Integer counterB4FullColorL2;

	@Column(name = "counter_b4_full_color3")
	private Integer counterB4FullColorL3;

	@Column(name = "counter_b4_single_color")
	private Integer counterB4SingleColor;

	@Column(name = "counter_b5_black_white")
	private Integer counterB5BlackWhite;

	@Column(name = "counter_b5_full_color")
	private Integer counterB5FullColor;

	@Column(name = "counter_b5_full_color1")
	private Integer counterB5FullColorL1;

	@Column(name = "counter_b5_full_color2")
	private Integer counterB5FullColorL2;

	@Column(name = "counter_b5_full_color3")
	private Integer counterB5FullColorL3;

	@Column(name = "counter_b5_single_color")
	private Integer counterB5SingleColor;

	/**
	 * Folio block; in the matrix Folio follows B5, whereas among the size counters it comes after
	 * Ledger.
	 */
	@Column(name = "counter_folio_black_white")
	private Integer counterFolioBlackWhite;

	@Column(name = "counter_folio_full_color")
	private Integer counterFolioFullColor;

	@Column(name = "counter_folio_full_color1")
	private Integer counterFolioFullColorL1;

	@Column(name = "counter_folio_full_color2")
	private Integer counterFolioFullColorL2;

	@Column(name = "counter_folio_full_color3")
	private Integer counterFolioFullColorL3;

	@Column(name = "counter_folio_single_color")
	private Integer counterFolioSingleColor;

	@Column(name = "counter_ledger_black_white")
	private Integer counterLedgerBlackWhite;

	@Column(name = "counter_ledger_full_color")
	private Integer counterLedgerFullColor;

	@Column(name = "counter_ledger_full_color1")
	private Integer counterLedgerFullColorL1;

	@Column(name = "counter_ledger_full_color2")
	private Integer counterLedgerFullColorL2;

	@Column(name = "counter_ledger_full_color3")
	private Integer counterLedgerFullColorL3;

	@Column(name = "counter_ledger_single_color")
	private Integer counterLedgerSingleColor;

	@Column(name = "counter_legal_black_white")
	private Integer counterLegalBlackWhite;

	@Column(name = "counter_legal_full_color")
	private Integer counterLegalFullColor;

	@Column(name = "counter_legal_full_color1")
	private Integer counterLegalFullColorL1;

	@Column(name = "counter_legal_full_color2")
	private Integer counterLegalFullColorL2;

	@Column(name = "counter_legal_full_color3")
	private Integer counterLegalFullColorL3;

	@Column(name = "counter_legal_single_color")
	private Integer counterLegalSingleColor;

	@Column(name = "counter_letter_black_white")
	private Integer counterLetterBlackWhite;

	@Column(name = "counter_letter_full_color")
	private Integer counterLetterFullColor;

	@Column(name = "counter_letter_full_color1")
	private Integer counterLetterFullColorL1;

	@Column(name = "counter_letter_full_color2")
	private Integer counterLetterFullColorL2;

	@Column(name = "counter_letter_full_color3")
	private Integer counterLetterFullColorL3;

	@Column(name = "counter_letter_single_color")
	private Integer counterLetterSingleColor;

	@Column(name = "counter_statement_black_white")
	private Integer counterStatementBlackWhite;

	@Column(name = "counter_statement_full_color")
	private Integer counterStatementFullColor;

	@Column(name = "counter_statement_full_color1")
	private Integer counterStatementFullColorL1;

	@Column(name = "counter_statement_full_color2")
	private Integer counterStatementFullColorL2;

	@Column(name = "counter_statement_full_color3")
	private Integer counterStatementFullColorL3;

	@Column(name = "counter_statement_single_color")
	private Integer counterStatementSingleColor;

	/**
	 * Banner1 and Banner2 put the size digit straight into both field and column names, and the
	 * level columns then add a second digit, so counter_banner1_full_color2 is Banner1 at level 2,
	 * not a banner numbered 12.
	 */
	@Column(name = "counter_banner1_black_white")
	private Integer counterBanner1BlackWhite;

	@Column(name = "counter_banner1_full_color")
	private Integer counterBanner1FullColor;

	@Column(name = "counter_banner1_full_color1")
	private Integer counterBanner1FullColorL1;

	@Column(name = "counter_banner1_full_color2")
	private Integer counterBanner1FullColorL2;

	@Column(name = "counter_banner1_full_color3")
	private Integer counterBanner1FullColorL3;

	@Column(name = "counter_banner1_single_color")
	private Integer counterBanner1SingleColor;

	@Column(name = "counter_banner2_black_white")
	private Integer counterBanner2BlackWhite;

	@Column(name = "counter_banner2_full_color")
	private Integer counterBanner2FullColor;

	@Column(name = "counter_banner2_full_color1")
	private Integer counterBanner2FullColorL1;

	@Column(name = "counter_banner2_full_color2")
	private Integer counterBanner2FullColorL2;

	@Column(name = "counter_banner2_full_color3")
	private Integer counterBanner2FullColorL3;

	@Column(name = "counter_banner2_single_color")
	private Integer counterBanner2SingleColor;

	/**
	 * Other1 and Other2 blocks match counter_size_other1 and counter_size_other2 by name only; the
	 * size columns and these colour columns are independent and may disagree.
	 */
	@Column(name = "counter_other1_black_white")
	private Integer counterOther1BlackWhite;

	@Column(name = "counter_other1_full_color")
	private Integer counterOther1FullColor;

	@Column(name = "counter_other1_full_color1")
	private Integer counterOther1FullColorL1;

	@Column(name = "counter_other1_full_color2")
	private Integer counterOther1FullColorL2;

	@Column(name = "counter_other1_full_color3")
	private Integer counterOther1FullColorL3;

	@Column(name = "counter_other1_single_color")
	private Integer counterOther1SingleColor;

	@Column(name = "counter_other2_black_white")
	private Integer counterOther2BlackWhite;

	@Column(name = "counter_other2_full_color")
	private Integer counterOther2FullColor;

	@Column(name = "counter_other2_full_color1")
	private Integer counterOther2FullColorL1;

	@Column(name = "counter_other2_full_color2")
	private Integer counterOther2FullColorL2;

	@Column(name = "counter_other2_full_color3")
	private Integer counterOther2FullColorL3;

	@Column(name = "counter_other2_single_color")
	private Integer counterOther2SingleColor;

	/**
	 * @return key
	 */
	public ReportKey getKey() {
		// Returns the stored ReportKey reference itself rather than a copy, so a caller that
		// mutates the returned key changes the identity of this entity in place.
		return key;
	}

	/**
	 * @param key セットする key
	 */
	public void setKey(ReportKey key) {
		// Assigns without any check, so null is accepted and leaves the entity with no identifier
		// until a key is set again. JPA does not permit changing the primary key of a managed
		// entity, so the key belongs on the object before it is persisted and should stay fixed
		// afterwards.
		this.key = key;
	}

	/**
	 * @return counterPrintedTotalTotal
	 */
	public Integer getCounterPrintedTotalTotal() {
		// Yields null both when the column was NULL on load and when no value was ever set on a
		// new instance; no zero default is supplied, so callers must handle null before doing
		// arithmetic.
		return counterPrintedTotalTotal;
	}

	/**
	 * @param counterPrintedTotalTotal セットする counterPrintedTotalTotal
	 */
	public void setCounterPrintedTotalTotal(Integer counterPrintedTotalTotal) {
		// Stores the value untouched and recomputes nothing: the printer, copier and fax totals
		// keep their own values. Because the class uses field access, this setter runs only for
		// application code; the provider fills the field directly when loading.
		this.counterPrintedTotalTotal = counterPrintedTotalTotal;
	}

	/**
	 * @return counterPrintedPrinterTotal
	 */
	public Integer getCounterPrintedPrinterTotal() {
		return counterPrintedPrinterTotal;
	}

	/**
	 * @param counterPrintedPrinterTotal セットする counterPrintedPrinterTotal
	 */
	public void setCounterPrintedPrinterTotal(Integer counterPrintedPrinterTotal) {
		this.counterPrintedPrinterTotal = counterPrintedPrinterTotal;
	}

	/**
	 * @return counterPrintedCopierTotal
	 */
	public Integer getCounterPrintedCopierTotal() {
		return counterPrintedCopierTotal;
	}

	/**
	 * @param counterPrintedCopierTotal セットする counterPrintedCopierTotal
	 */
	public void setCounterPrintedCopierTotal(Integer counterPrintedCopierTotal) {
		this.counterPrintedCopierTotal = counterPrintedCopierTotal;
	}

	/**
	 * @return counterPrintedFaxTotal
	 */
	public Integer getCounterPrintedFaxTotal() {
		return counterPrintedFaxTotal;
	}

	/**
	 * @param counterPrintedFaxTotal セットする counterPrintedFaxTotal
	 */
	public void setCounterPrintedFaxTotal(Integer counterPrintedFaxTotal) {
		this.counterPrintedFaxTotal = counterPrintedFaxTotal;
	}

	/**
	 * @return counterPrintedTotalBlackwhite
	 */
	public Integer getCounterPrintedTotalBlackwhite() {
		// Compare values from these getters with equals or after unboxing, not with ==: Integer
		// caches only -128 to 127, so two separately boxed counts of 1000 can be different
		// objects, and == then yields false.
		return counterPrintedTotalBlackwhite;
	}

	/**
	 * @param counterPrintedTotalBlackwhite セットする counterPrintedTotalBlackwhite
	 */
	public void setCounterPrintedTotalBlackwhite(
			Integer counterPrintedTotalBlackwhite) {
		// Integer is immutable, so keeping the caller's object here shares no changeable state;
		// reassigning the caller's own variable later does not reach this field.
		this.counterPrintedTotalBlackwhite = counterPrintedTotalBlackwhite;
	}

	/**
	 * @return counterPrintedTotalSinglecolor
	 */
	public Integer getCounterPrintedTotalSinglecolor() {
		return counterPrintedTotalSinglecolor;
	}

	/**
	 * @param counterPrintedTotalSinglecolor セットする counterPrintedTotalSinglecolor
	 */
	public void setCounterPrintedTotalSinglecolor(
			Integer counterPrintedTotalSinglecolor) {
		this.counterPrintedTotalSinglecolor = counterPrintedTotalSinglecolor;
	}

	/**
	 * @return counterPrintedTotalFullcolor
	 */
	public Integer getCounterPrintedTotalFullcolor() {
		return counterPrintedTotalFullcolor;
	}

	/**
	 * @param counterPrintedTotalFullcolor セットする counterPrintedTotalFullcolor
	 */
	public void setCounterPrintedTotalFullcolor(
			Integer counterPrintedTotalFullcolor) {
		this.counterPrintedTotalFullcolor = counterPrintedTotalFullcolor;
	}

	/**
	 * @return counterPrintedTotalFullColorHigh
	 */
	public Integer getCounterPrintedTotalFullColorHigh() {
		// Returns the high full-colour level, which is kept apart from the full-colour total; with
		// total 90 and high, middle and low set to 40, 30 and 15, this getter still returns 40,
		// and the 5-page gap to the total is left to the reader.
		return counterPrintedTotalFullColorHigh;
	}

	/**
	 * @param counterPrintedTotalFullColorHigh セットする counterPrintedTotalFullColorHigh
	 */
	public void setCounterPrintedTotalFullColorHigh(
			Integer counterPrintedTotalFullColorHigh) {
		// On a managed entity the provider detects this change when it flushes and writes it to
		// counter_printed_total_fullcolor_high; on a detached instance the change reaches the row
		// only after the entity is merged.
		this.counterPrintedTotalFullColorHigh = counterPrintedTotalFullColorHigh;
	}

	/**
	 * @return counterPrintedTotalFullColorMiddle
	 */
	public Integer getCounterPrintedTotalFullColorMiddle() {
		return counterPrintedTotalFullColorMiddle;
	}

	/**
	 * @param counterPrintedTotalFullColorMiddle セットする counterPrintedTotalFullColorMiddle
	 */
	public void setCounterPrintedTotalFullColorMiddle(
			Integer counterPrintedTotalFullColorMiddle) {
		this.counterPrintedTotalFullColorMiddle = counterPrintedTotalFullColorMiddle;
	}

	/**
	 * @return counterPrintedTotalFullColorLow
	 */
	public Integer getCounterPrintedTotalFullColorLow() {
		return counterPrintedTotalFullColorLow;
	}

	/**
	 * @param counterPrintedTotalFullColorLow セットする counterPrintedTotalFullColorLow
	 */
	public void setCounterPrintedTotalFullColorLow(
			Integer counterPrintedTotalFullColorLow) {
		this.counterPrintedTotalFullColorLow = counterPrintedTotalFullColorLow;
	}

	/**
	 * @return counterPrintedDuplexTotal
	 */
	public Integer getCounterPrintedDuplexTotal() {
		// Reads the printed-duplex column; getCounterDuplexTotal reads a different column, so the
		// two getters may return different numbers for the same row.
		return counterPrintedDuplexTotal;
	}

	/**
	 * @param counterPrintedDuplexTotal セットする counterPrintedDuplexTotal
	 */
	public void setCounterPrintedDuplexTotal(Integer counterPrintedDuplexTotal) {
		this.counterPrintedDuplexTotal = counterPrintedDuplexTotal;
	}

	/**
	 * @return counterScannedTotal
	 */
	public Integer getCounterScannedTotal() {
		return counterScannedTotal;
	}

	/**
	 * @param counterScannedTotal セットする counterScannedTotal
	 */
	public void setCounterScannedTotal(Integer counterScannedTotal) {
		// No range check: a negative count or null is stored as given, and the largest count this
		// field can carry is Integer.MAX_VALUE, 2,147,483,647.
		this.counterScannedTotal = counterScannedTotal;
	}

	/**
	 * @return counterScannedCopier
	 */
	public Integer getCounterScannedCopier() {
		return counterScannedCopier;
	}

	/**
	 * @param counterScannedCopier セットする counterScannedCopier
	 */
	public void setCounterScannedCopier(Integer counterScannedCopier) {
		this.counterScannedCopier = counterScannedCopier;
	}

	/**
	 * @return counterScannedFax
	 */
	public Integer getCounterScannedFax() {
		return counterScannedFax;
	}

	/**
	 * @param counterScannedFax セットする counterScannedFax
	 */
	public void setCounterScannedFax(Integer counterScannedFax) {
		this.counterScannedFax = counterScannedFax;
	}

	/**
	 * @return counterScannedOther
	 */
	public Integer getCounterScannedOther() {
		return counterScannedOther;
	}

	/**
	 * @param counterScannedOther セットする counterScannedOther
	 */
	public void setCounterScannedOther(Integer counterScannedOther) {
		this.counterScannedOther = counterScannedOther;
	}

	/**
	 * @return counterSizeA3
	 */
	public Integer getCounterSizeA3() {
		// Under JavaBeans naming this pair defines the property counterSizeA3; renaming the getter
		// or setter changes the property name seen by bean-based code, while the JPA mapping,
		// which works on the field, is unaffected.
		return counterSizeA3;
	}

	/**
	 * @param counterSizeA3 セットする counterSizeA3
	 */
	public void setCounterSizeA3(Integer counterSizeA3) {
		this.counterSizeA3 = counterSizeA3;
	}

	/**
	 * @return counterSizeA4
	 */
	public Integer getCounterSizeA4() {
		return counterSizeA4;
	}

	/**
	 * @param counterSizeA4 セットする counterSizeA4
	 */
	public void setCounterSizeA4(Integer counterSizeA4) {
		this.counterSizeA4 = counterSizeA4;
	}

	/**
	 * @return counterSizeA5
	 */
	public Integer getCounterSizeA5() {
		return counterSizeA5;
	}

	/**
	 * @param counterSizeA5 セットする counterSizeA5
	 */
	public void setCounterSizeA5(Integer counterSizeA5) {
		this.counterSizeA5 = counterSizeA5;
	}

	/**
	 * @return counterSizeB4
	 */
	public Integer getCounterSizeB4() {
		return counterSizeB4;
	}

	/**
	 * @param counterSizeB4 セットする counterSizeB4
	 */
	public void setCounterSizeB4(Integer counterSizeB4) {
		this.counterSizeB4 = counterSizeB4;
	}

	/**
	 * @return counterSizeB5
	 */
	public Integer getCounterSizeB5() {
		return counterSizeB5;
	}

	/**
	 * @param counterSizeB5 セットする counterSizeB5
	 */
	public void setCounterSizeB5(Integer counterSizeB5) {
		this.counterSizeB5 = counterSizeB5;
	}

	/**
	 * @return counterSizeLetter
	 */
	public Integer getCounterSizeLetter() {
		return counterSizeLetter;
	}

	/**
	 * @param counterSizeLetter セットする counterSizeLetter
	 */
	public void setCounterSizeLetter(Integer counterSizeLetter) {
		this.counterSizeLetter = counterSizeLetter;
	}

	/**
	 * @return counterSizeLegal
	 */
	public Integer getCounterSizeLegal() {
		return counterSizeLegal;
	}

	/**
	 * @param counterSizeLegal セットする counterSizeLegal
	 */
	public void setCounterSizeLegal(Integer counterSizeLegal) {
		this.counterSizeLegal = counterSizeLegal;
	}

	/**
	 * @return counterSizeLedger
	 */
	public Integer getCounterSizeLedger() {
		return counterSizeLedger;
	}

	/**
	 * @param counterSizeLedger セットする counterSizeLedger
	 */
	public void setCounterSizeLedger(Integer counterSizeLedger) {
		this.counterSizeLedger = counterSizeLedger;
	}

	/**
	 * @return counterSizeFolio
	 */
	public Integer getCounterSizeFolio() {
		return counterSizeFolio;
	}

	/**
	 * @param counterSizeFolio セットする counterSizeFolio
	 */
	public void setCounterSizeFolio(Integer counterSizeFolio) {
		this.counterSizeFolio = counterSizeFolio;
	}

	/**
	 * @return counterSizeStatement
	 */
	public Integer getCounterSizeStatement() {
		return counterSizeStatement;
	}

	/**
	 * @param counterSizeStatement セットする counterSizeStatement
	 */
	public void setCounterSizeStatement(Integer counterSizeStatement) {
		this.counterSizeStatement = counterSizeStatement;
	}

	/**
	 * @return counterSizeOther1
	 */
	public Integer getCounterSizeOther1() {
		return counterSizeOther1;
	}

	/**
	 * @param counterSizeOther1 セットする counterSizeOther1
	 */
	public void setCounterSizeOther1(Integer counterSizeOther1) {
		this.counterSizeOther1 = counterSizeOther1;
	}

	/**
	 * @return counterSizeOther2
	 */
	public Integer getCounterSizeOther2() {
		return counterSizeOther2;
	}

	/**
	 * @param counterSizeOther2 セットする counterSizeOther2
	 */
	public void setCounterSizeOther2(Integer counterSizeOther2) {
		this.counterSizeOther2 = counterSizeOther2;
	}

	/**
	 * @return counterSizeBanner1
	 */
	public Integer getCounterSizeBanner1() {
		return counterSizeBanner1;
	}

	/**
	 * @param counterSizeBanner1 セットする counterSizeBanner1
	 */
	public void setCounterSizeBanner1(Integer counterSizeBanner1) {
		this.counterSizeBanner1 = counterSizeBanner1;
	}

	/**
	 * @return counterSizeBanner2
	 */
	public Integer getCounterSizeBanner2() {
		return counterSizeBanner2;
	}

	/**
	 * @param counterSizeBanner2 セットする counterSizeBanner2
	 */
	public void setCounterSizeBanner2(Integer counterSizeBanner2) {
		this.counterSizeBanner2 = counterSizeBanner2;
	}

	/**
	 * @return counterSizeOther
	 */
	public Integer getCounterSizeOther() {
		return counterSizeOther;
	}

	/**
	 * @param counterSizeOther セットする counterSizeOther
	 */
	public void setCounterSizeOther(Integer counterSizeOther) {
		this.counterSizeOther = counterSizeOther;
	}

	/**
	 * @return counterDuplex1sided
	 */
	public Integer getCounterDuplex1sided() {
		// Returns the one-sided count from counter_duplex_1sided; nothing ties it to
		// getCounterDuplex2sided or getCounterDuplexTotal.
		return counterDuplex1sided;
	}

	/**
	 * @param counterDuplex1sided セットする counterDuplex1sided
	 */
	public void setCounterDuplex1sided(Integer counterDuplex1sided) {
		this.counterDuplex1sided = counterDuplex1sided;
	}

	/**
	 * @return counterDuplex2sided
	 */
	public Integer getCounterDuplex2sided() {
		return counterDuplex2sided;
	}

	/**
	 * @param counterDuplex2sided セットする counterDuplex2sided
	 */
	public void setCounterDuplex2sided(Integer counterDuplex2sided) {
		this.counterDuplex2sided = counterDuplex2sided;
	}

	/**
	 * @return counterDuplexTotal
	 */
	public Integer getCounterDuplexTotal() {
		return counterDuplexTotal;
	}

	/**
	 * @param counterDuplexTotal セットする counterDuplexTotal
	 */
	public void setCounterDuplexTotal(Integer counterDuplexTotal) {
		// Overwrites the duplex total alone; setting the one- and two-sided counts before or after
		// this total gives the same stored result, since no setter reads another field.
		this.counterDuplexTotal = counterDuplexTotal;
	}

	/**
	 * @return counterCombineNone
	 */
	public Integer getCounterCombineNone() {
		return counterCombineNone;
	}

	/**
	 * @param counterCombineNone セットする counterCombineNone
	 */
	public void setCounterCombineNone(Integer counterCombineNone) {
		// Stores the uncombined page count; with None 100, 2in1 20 and 4in1 5 set, the combine
		// total still holds only what setCounterCombineTotal was given.
		this.counterCombineNone = counterCombineNone;
	}

	/**
	 * @return counterCombine2in1
	 */
	public Integer getCounterCombine2in1() {
		return counterCombine2in1;
	}

	/**
	 * @param counterCombine2in1 セットする counterCombine2in1
	 */
	public void setCounterCombine2in1(Integer counterCombine2in1) {
		this.counterCombine2in1 = counterCombine2in1;
	}

	/**
	 * @return counterCombine4in1
	 */
	public Integer getCounterCombine4in1() {
		return counterCombine4in1;
	}

	/**
	 * @param counterCombine4in1 セットする counterCombine4in1
	 */
	public void setCounterCombine4in1(Integer counterCombine4in1) {
		this.counterCombine4in1 = counterCombine4in1;
	}

	/**
	 * @return counterCombineTotal
	 */
	public Integer getCounterCombineTotal() {
		return counterCombineTotal;
	}

	/**
	 * @param counterCombineTotal セットする counterCombineTotal
	 */
	public void setCounterCombineTotal(Integer counterCombineTotal) {
		// No synchronization guards these fields; when one instance is shared between threads,
		// setter calls made on one thread need outside locking to be reliably seen by another.
		this.counterCombineTotal = counterCombineTotal;
	}

	/**
	 * @return counterCopierBlackWhite
	 */
	public Integer getCounterCopierBlackWhite() {
		return counterCopierBlackWhite;
	}

	/**
	 * @param counterCopierBlackWhite セットする counterCopierBlackWhite
	 */
	public void setCounterCopierBlackWhite(Integer counterCopierBlackWhite) {
		this.counterCopierBlackWhite = counterCopierBlackWhite;
	}

	/**
	 * @return counterCopierFullColor
	 */
	public Integer getCounterCopierFullColor() {
		// Returns the copier full-colour total, kept separate both from the three copier level
		// fields and from the printed-total colour columns near the top.
		return counterCopierFullColor;
	}

	/**
	 * @param counterCopierFullColor セットする counterCopierFullColor
	 */
	public void setCounterCopierFullColor(Integer counterCopierFullColor) {
		this.counterCopierFullColor = counterCopierFullColor;
	}

	/**
	 * @return counterCopierFullColorL1
	 */
	public Integer getCounterCopierFullColorL1() {
		// Returns the value mapped to counter_copier_full_color_copier1; native SQL must name that
		// column, not one formed from the field name.
		return counterCopierFullColorL1;
	}

	/**
	 * @param counterCopierFullColorL1 セットする counterCopierFullColorL1
	 */
	public void setCounterCopierFullColorL1(Integer counterCopierFullColorL1) {
		// A null argument clears the level; after that, int n = getCounterCopierFullColorL1()
		// throws NullPointerException during auto-unboxing.
		this.counterCopierFullColorL1 = counterCopierFullColorL1;
	}

	/**
	 * @return counterCopierFullColorL2
	 */
	public Integer getCounterCopierFullColorL2() {
		return counterCopierFullColorL2;
	}

	/**
	 * @param counterCopierFullColorL2 セットする counterCopierFullColorL2
	 */
	public void setCounterCopierFullColorL2(Integer counterCopierFullColorL2) {
		this.counterCopierFullColorL2 = counterCopierFullColorL2;
	}

	/**
	 * @return counterCopierFullColorL3
	 */
	public Integer getCounterCopierFullColorL3() {
		return counterCopierFullColorL3;
	}

	/**
	 * @param counterCopierFullColorL3 セットする counterCopierFullColorL3
	 */
	public void setCounterCopierFullColorL3(Integer counterCopierFullColorL3) {
		this.counterCopierFullColorL3 = counterCopierFullColorL3;
	}

	/**
	 * @return counterCopierSingleColor
	 */
	public Integer getCounterCopierSingleColor() {
		return counterCopierSingleColor;
	}

	/**
	 * @param counterCopierSingleColor セットする counterCopierSingleColor
	 */
	public void setCounterCopierSingleColor(Integer counterCopierSingleColor) {
		this.counterCopierSingleColor = counterCopierSingleColor;
	}

	/**
	 * @return counterPrinterBlackWhite
	 */
	public Integer getCounterPrinterBlackWhite() {
		return counterPrinterBlackWhite;
	}

	/**
	 * @param counterPrinterBlackWhite セットする counterPrinterBlackWhite
	 */
	public void setCounterPrinterBlackWhite(Integer counterPrinterBlackWhite) {
		this.counterPrinterBlackWhite = counterPrinterBlackWhite;
	}

	/**
	 * @return counterPrinterFullColor
	 */
	public Integer getCounterPrinterFullColor() {
		// Returns the printer full-colour total. There is no getCounterPrinterSingleColor, so the
		// printer group offers one getter fewer than the copier group.
		return counterPrinterFullColor;
	}

	/**
	 * @param counterPrinterFullColor セットする counterPrinterFullColor
	 */
	public void setCounterPrinterFullColor(Integer counterPrinterFullColor) {
		this.counterPrinterFullColor = counterPrinterFullColor;
	}

	/**
	 * @return counterPrinterFullColorL1
	 */
	public Integer getCounterPrinterFullColorL1() {
		return counterPrinterFullColorL1;
	}

	/**
	 * @param counterPrinterFullColorL1 セットする counterPrinterFullColorL1
	 */
	public void setCounterPrinterFullColorL1(Integer counterPrinterFullColorL1) {
		this.counterPrinterFullColorL1 = counterPrinterFullColorL1;
	}

	/**
	 * @return counterPrinterFullColorL2
	 */
	public Integer getCounterPrinterFullColorL2() {
		return counterPrinterFullColorL2;
	}

	/**
	 * @param counterPrinterFullColorL2 セットする counterPrinterFullColorL2
	 */
	public void setCounterPrinterFullColorL2(Integer counterPrinterFullColorL2) {
		this.counterPrinterFullColorL2 = counterPrinterFullColorL2;
	}

	/**
	 * @return counterPrinterFullColorL3
	 */
	public Integer getCounterPrinterFullColorL3() {
		return counterPrinterFullColorL3;
	}

	/**
	 * @param counterPrinterFullColorL3 セットする counterPrinterFullColorL3
	 */
	public void setCounterPrinterFullColorL3(Integer counterPrinterFullColorL3) {
		this.counterPrinterFullColorL3 = counterPrinterFullColorL3;
	}

	/**
	 * @return counterFaxBlackWhite
	 */
	public Integer getCounterFaxBlackWhite() {
		// Only fax count with a colour split; the printed fax total near the top is a different
		// column, counter_printed_fax_total.
		return counterFaxBlackWhite;
	}

	/**
	 * @param counterFaxBlackWhite セットする counterFaxBlackWhite
	 */
	public void setCounterFaxBlackWhite(Integer counterFaxBlackWhite) {
		this.counterFaxBlackWhite = counterFaxBlackWhite;
	}

	/**
	 * @return counterA3BlackWhite
	 */
	public Integer getCounterA3BlackWhite() {
		// First getter of the per-size matrix; every size block offers the same six getter and
		// setter pairs named counter<Size><Mode>, so A3 black and white is read here and A4 black
		// and white through getCounterA4BlackWhite.
		return counterA3BlackWhite;
	}

	/**
	 * @param counterA3BlackWhite セットする counterA3BlackWhite
	 */
	public void setCounterA3BlackWhite(Integer counterA3BlackWhite) {
		this.counterA3BlackWhite = counterA3BlackWhite;
	}

	/**
	 * @return counterA3FullColor
	 */
	public Integer getCounterA3FullColor() {
		return counterA3FullColor;
	}

	/**
	 * @param counterA3FullColor セットする counterA3FullColor
	 */
	public void setCounterA3FullColor(Integer counterA3FullColor) {
		this.counterA3FullColor = counterA3FullColor;
	}

	/**
	 * @return counterA3FullColorL1
	 */
	public Integer getCounterA3FullColorL1() {
		return counterA3FullColorL1;
	}

	/**
	 * @param counterA3FullColorL1 セットする counterA3FullColorL1
	 */
	public void setCounterA3FullColorL1(Integer counterA3FullColorL1) {
		this.counterA3FullColorL1 = counterA3FullColorL1;
	}

	/**
	 * @return counterA3FullColorL2
	 */
	public Integer getCounterA3FullColorL2() {
		return counterA3FullColorL2;
	}

	/**
	 * @param counterA3FullColorL2 セットする counterA3FullColorL2
	 */
	public void setCounterA3FullColorL2(Integer counterA3FullColorL2) {
		this.counterA3FullColorL2 = counterA3FullColorL2;
	}

	/**
	 * @return counterA3FullColorL3
	 */
	public Integer getCounterA3FullColorL3() {
		return counterA3FullColorL3;
	}

	/**
	 * @param counterA3FullColorL3 セットする counterA3FullColorL3
	 */
	public void setCounterA3FullColorL3(Integer counterA3FullColorL3) {
		this.counterA3FullColorL3 = counterA3FullColorL3;
	}

	/**
	 * @return counterA3SingleColor
	 */
	public Integer getCounterA3SingleColor() {
		return counterA3SingleColor;
	}

	/**
	 * @param counterA3SingleColor セットする counterA3SingleColor
	 */
	public void setCounterA3SingleColor(Integer counterA3SingleColor) {
		this.counterA3SingleColor = counterA3SingleColor;
	}

	/**
	 * @return counterA4BlackWhite
	 */
	public Integer getCounterA4BlackWhite() {
		// A4 black and white can be read next to getCounterSizeA4, but the two come from different
		// columns, and nothing keeps the size count at least as large as this one.
		return counterA4BlackWhite;
	}

	/**
	 * @param counterA4BlackWhite セットする counterA4BlackWhite
	 */
	public void setCounterA4BlackWhite(Integer counterA4BlackWhite) {
		this.counterA4BlackWhite = counterA4BlackWhite;
	}

	/**
	 * @return counterA4FullColor
	 */
	public Integer getCounterA4FullColor() {
		return counterA4FullColor;
	}

	/**
	 * @param counterA4FullColor セットする counterA4FullColor
	 */
	public void setCounterA4FullColor(Integer counterA4FullColor) {
		this.counterA4FullColor = counterA4FullColor;
	}

	/**
	 * @return counterA4FullColorL1
	 */
	public Integer getCounterA4FullColorL1() {
		return counterA4FullColorL1;
	}

	/**
	 * @param counterA4FullColorL1 セットする counterA4FullColorL1
	 */
	public void setCounterA4FullColorL1(Integer counterA4FullColorL1) {
		this.counterA4FullColorL1 = counterA4FullColorL1;
	}

	/**
	 * @return counterA4FullColorL2
	 */
	public Integer getCounterA4FullColorL2() {
		return counterA4FullColorL2;
	}

	/**
	 * @param counterA4FullColorL2 セットする counterA4FullColorL2
	 */
	public void setCounterA4FullColorL2(Integer counterA4FullColorL2) {
		this.counterA4FullColorL2 = counterA4FullColorL2;
	}

	/**
	 * @return counterA4FullColorL3
	 */
	public Integer getCounterA4FullColorL3() {
		return counterA4FullColorL3;
	}

	/**
	 * @param counterA4FullColorL3 セットする counterA4FullColorL3
	 */
	public void setCounterA4FullColorL3(Integer counterA4FullColorL3) {
		this.counterA4FullColorL3 = counterA4FullColorL3;
	}

	/**
	 * @return counterA4SingleColor
	 */
	public Integer getCounterA4SingleColor() {
		return counterA4SingleColor;
	}

	/**
	 * @param counterA4SingleColor セットする counterA4SingleColor
	 */
	public void setCounterA4SingleColor(Integer counterA4SingleColor) {
		// Stores the A4 single-colour count; single colour, black and white and full colour within
		// one block are separate columns with no derived relation.
		this.counterA4SingleColor = counterA4SingleColor;
	}

	/**
	 * @return counterA5BlackWhite
	 */
	public Integer getCounterA5BlackWhite() {
		return counterA5BlackWhite;
	}

	/**
	 * @param counterA5BlackWhite セットする counterA5BlackWhite
	 */
	public void setCounterA5BlackWhite(Integer counterA5BlackWhite) {
		this.counterA5BlackWhite = counterA5BlackWhite;
	}

	/**
	 * @return counterA5FullColor
	 */
	public Integer getCounterA5FullColor() {
		return counterA5FullColor;
	}

	/**
	 * @param counterA5FullColor セットする counterA5FullColor
	 */
	public void setCounterA5FullColor(Integer counterA5FullColor) {
		this.counterA5FullColor = counterA5FullColor;
	}

	/**
	 * @return counterA5FullColorL1
	 */
	public Integer getCounterA5FullColorL1() {
		return counterA5FullColorL1;
	}

	/**
	 * @param counterA5FullColorL1 セットする counterA5FullColorL1
	 */
	public void setCounterA5FullColorL1(Integer counterA5FullColorL1) {
		this.counterA5FullColorL1 = counterA5FullColorL1;
	}

	/**
	 * @return counterA5FullColorL2
	 */
	public Integer getCounterA5FullColorL2() {
		return counterA5FullColorL2;
	}

	/**
	 * @param counterA5FullColorL2 セットする counterA5FullColorL2
	 */
	public void setCounterA5FullColorL2(Integer counterA5FullColorL2) {
		this.counterA5FullColorL2 = counterA5FullColorL2;
	}

	/**
	 * @return counterA5FullColorL3
	 */
	public Integer getCounterA5FullColorL3() {
		return counterA5FullColorL3;
	}

	/**
	 * @param counterA5FullColorL3 セットする counterA5FullColorL3
	 */
	public void setCounterA5FullColorL3(Integer counterA5FullColorL3) {
		this.counterA5FullColorL3 = counterA5FullColorL3;
	}

	/**
	 * @return counterA5SingleColor
	 */
	public Integer getCounterA5SingleColor() {
		return counterA5SingleColor;
	}

	/**
	 * @param counterA5SingleColor セットする counterA5SingleColor
	 */
	public void setCounterA5SingleColor(Integer counterA5SingleColor) {
		// Any Integer value is stored; summing several such getters in int arithmetic wraps past
		// 2,147,483,647, for example Integer.MAX_VALUE + 1 evaluates to -2,147,483,648, so sums
		// that may exceed that range need long.
		this.counterA5SingleColor = counterA5SingleColor;
	}

	/**
	 * @return counterB4BlackWhite
	 */
	public Integer getCounterB4BlackWhite() {
		return counterB4BlackWhite;
	}

	/**
	 * @param counterB4BlackWhite セットする counterB4BlackWhite
	 */
	public void setCounterB4BlackWhite(Integer counterB4BlackWhite) {
		this.counterB4BlackWhite = counterB4BlackWhite;
	}

	/**
	 * @return counterB4FullColor
	 */
	public Integer getCounterB4FullColor() {
		return counterB4FullColor;
	}

	/**
	 * @param counterB4FullColor セットする counterB4FullColor
	 */
	public void setCounterB4FullColor(Integer counterB4FullColor) {
		this.counterB4FullColor = counterB4FullColor;
	}

	/**
	 * @return counterB4FullColorL1
	 */
	public Integer getCounterB4FullColorL1() {
		return counterB4FullColorL1;
	}

	/**
	 * @param counterB4FullColorL1 セットする counterB4FullColorL1
	 */
	public void setCounterB4FullColorL1(Integer counterB4FullColorL1) {
		this.counterB4FullColorL1 = counterB4FullColorL1;
	}

	/**
	 * @return counterB4FullColorL2
	 */
	public Integer getCounterB4FullColorL2() {
		return counterB4FullColorL2;
	}

	/**
	 * @param counterB4FullColorL2 セットする counterB4FullColorL2
	 */
	public void setCounterB4FullColorL2(Integer counterB4FullColorL2) {
		this.counterB4FullColorL2 = counterB4FullColorL2;
	}

	/**
	 * @return counterB4FullColorL3
	 */
	public Integer getCounterB4FullColorL3() {
		return counterB4FullColorL3;
	}

	/**
	 * @param counterB4FullColorL3 セットする counterB4FullColorL3
	 */
	public void setCounterB4FullColorL3(Integer counterB4FullColorL3) {
		this.counterB4FullColorL3 = counterB4FullColorL3;
	}

	/**
	 * @return counterB4SingleColor
	 */
	public Integer getCounterB4SingleColor() {
		return counterB4SingleColor;
	}

	/**
	 * @param counterB4SingleColor セットする counterB4SingleColor
	 */
	public void setCounterB4SingleColor(Integer counterB4SingleColor) {
		// Last of the six B4 columns; each setter in a block may be called in any order and leaves
		// its five neighbours unchanged.
		this.counterB4SingleColor = counterB4SingleColor;
	}

	/**
	 * @return counterB5BlackWhite
	 */
	public Integer getCounterB5BlackWhite() {
		return counterB5BlackWhite;
	}

	/**
	 * @param counterB5BlackWhite セットする counterB5BlackWhite
	 */
	public void setCounterB5BlackWhite(Integer counterB5BlackWhite) {
		this.counterB5BlackWhite = counterB5BlackWhite;
	}

	/**
	 * @return counterB5FullColor
	 */
	public Integer getCounterB5FullColor() {
		return counterB5FullColor;
	}

	/**
	 * @param counterB5FullColor セットする counterB5FullColor
	 */
	public void setCounterB5FullColor(Integer counterB5FullColor) {
		this.counterB5FullColor = counterB5FullColor;
	}

	/**
	 * @return counterB5FullColorL1
	 */
	public Integer getCounterB5FullColorL1() {
		return counterB5FullColorL1;
	}

	/**
	 * @param counterB5FullColorL1 セットする counterB5FullColorL1
	 */
	public void setCounterB5FullColorL1(Integer counterB5FullColorL1) {
		this.counterB5FullColorL1 = counterB5FullColorL1;
	}

	/**
	 * @return counterB5FullColorL2
	 */
	public Integer getCounterB5FullColorL2() {
		return counterB5FullColorL2;
	}

	/**
	 * @param counterB5FullColorL2 セットする counterB5FullColorL2
	 */
	public void setCounterB5FullColorL2(Integer counterB5FullColorL2) {
		this.counterB5FullColorL2 = counterB5FullColorL2;
	}

	/**
	 * @return counterB5FullColorL3
	 */
	public Integer getCounterB5FullColorL3() {
		return counterB5FullColorL3;
	}

	/**
	 * @param counterB5FullColorL3 セットする counterB5FullColorL3
	 */
	public void setCounterB5FullColorL3(Integer counterB5FullColorL3) {
		this.counterB5FullColorL3 = counterB5FullColorL3;
	}

	/**
	 * @return counterB5SingleColor
	 */
	public Integer getCounterB5SingleColor() {
		return counterB5SingleColor;
	}

	/**
	 * @param counterB5SingleColor セットする counterB5SingleColor
	 */
	public void setCounterB5SingleColor(Integer counterB5SingleColor) {
		// Null is accepted here and becomes NULL in counter_b5_single_color when the entity is
		// written.
		this.counterB5SingleColor = counterB5SingleColor;
	}

	/**
	 * @return counterFolioBlackWhite
	 */
	public Integer getCounterFolioBlackWhite() {
		return counterFolioBlackWhite;
	}

	/**
	 * @param counterFolioBlackWhite セットする counterFolioBlackWhite
	 */
	public void setCounterFolioBlackWhite(Integer counterFolioBlackWhite) {
		this.counterFolioBlackWhite = counterFolioBlackWhite;
	}

	/**
	 * @return counterFolioFullColor
	 */
	public Integer getCounterFolioFullColor() {
		return counterFolioFullColor;
	}

	/**
	 * @param counterFolioFullColor セットする counterFolioFullColor
	 */
	public void setCounterFolioFullColor(Integer counterFolioFullColor) {
		this.counterFolioFullColor = counterFolioFullColor;
	}

	/**
	 * @return counterFolioFullColorL1
	 */
	public Integer getCounterFolioFullColorL1() {
		return counterFolioFullColorL1;
	}

	/**
	 * @param counterFolioFullColorL1 セットする counterFolioFullColorL1
	 */
	public void setCounterFolioFullColorL1(Integer counterFolioFullColorL1) {
		this.counterFolioFullColorL1 = counterFolioFullColorL1;
	}

	/**
	 * @return counterFolioFullColorL2
	 */
	public Integer getCounterFolioFullColorL2() {
		return counterFolioFullColorL2;
	}

	/**
	 * @param counterFolioFullColorL2 セットする counterFolioFullColorL2
	 */
	public void setCounterFolioFullColorL2(Integer counterFolioFullColorL2) {
		this.counterFolioFullColorL2 = counterFolioFullColorL2;
	}

	/**
	 * @return counterFolioFullColorL3
	 */
	public Integer getCounterFolioFullColorL3() {
		return counterFolioFullColorL3;
	}

	/**
	 * @param counterFolioFullColorL3 セットする counterFolioFullColorL3
	 */
	public void setCounterFolioFullColorL3(Integer counterFolioFullColorL3) {
		this.counterFolioFullColorL3 = counterFolioFullColorL3;
	}

	/**
	 * @return counterFolioSingleColor
	 */
	public Integer getCounterFolioSingleColor() {
		return counterFolioSingleColor;
	}

	/**
	 * @param counterFolioSingleColor セットする counterFolioSingleColor
	 */
	public void setCounterFolioSingleColor(Integer counterFolioSingleColor) {
		// Folio single colour ends the Folio block; the Folio size total is counterSizeFolio,
		// which sits among the size counters near the top rather than beside this block.
		this.counterFolioSingleColor = counterFolioSingleColor;
	}

	/**
	 * @return counterLedgerBlackWhite
	 */
	public Integer getCounterLedgerBlackWhite() {
		return counterLedgerBlackWhite;
	}

	/**
	 * @param counterLedgerBlackWhite セットする counterLedgerBlackWhite
	 */
	public void setCounterLedgerBlackWhite(Integer counterLedgerBlackWhite) {
		this.counterLedgerBlackWhite = counterLedgerBlackWhite;
	}

	/**
	 * @return counterLedgerFullColor
	 */
	public Integer getCounterLedgerFullColor() {
		return counterLedgerFullColor;
	}

	/**
	 * @param counterLedgerFullColor セットする counterLedgerFullColor
	 */
	public void setCounterLedgerFullColor(Integer counterLedgerFullColor) {
		this.counterLedgerFullColor = counterLedgerFullColor;
	}

	/**
	 * @return counterLedgerFullColorL1
	 */
	public Integer getCounterLedgerFullColorL1() {
		return counterLedgerFullColorL1;
	}

	/**
	 * @param counterLedgerFullColorL1 セットする counterLedgerFullColorL1
	 */
	public void setCounterLedgerFullColorL1(Integer counterLedgerFullColorL1) {
		this.counterLedgerFullColorL1 = counterLedgerFullColorL1;
	}

	/**
	 * @return counterLedgerFullColorL2
	 */
	public Integer getCounterLedgerFullColorL2() {
		return counterLedgerFullColorL2;
	}

	/**
	 * @param counterLedgerFullColorL2 セットする counterLedgerFullColorL2
	 */
	public void setCounterLedgerFullColorL2(Integer counterLedgerFullColorL2) {
		this.counterLedgerFullColorL2 = counterLedgerFullColorL2;
	}

	/**
	 * @return counterLedgerFullColorL3
	 */
	public Integer getCounterLedgerFullColorL3() {
		return counterLedgerFullColorL3;
	}

	/**
	 * @param counterLedgerFullColorL3 セットする counterLedgerFullColorL3
	 */
	public void setCounterLedgerFullColorL3(Integer counterLedgerFullColorL3) {
		this.counterLedgerFullColorL3 = counterLedgerFullColorL3;
	}

	/**
	 * @return counterLedgerSingleColor
	 */
	public Integer getCounterLedgerSingleColor() {
		return counterLedgerSingleColor;
	}

	/**
	 * @param counterLedgerSingleColor セットする counterLedgerSingleColor
	 */
	public void setCounterLedgerSingleColor(Integer counterLedgerSingleColor) {
		// Calling this setter twice with the same value has no effect beyond the first call, since
		// it only assigns the field.
		this.counterLedgerSingleColor = counterLedgerSingleColor;
	}

	/**
	 * @return counterLegalBlackWhite
	 */
	public Integer getCounterLegalBlackWhite() {
		return counterLegalBlackWhite;
	}

	/**
	 * @param counterLegalBlackWhite セットする counterLegalBlackWhite
	 */
	public void setCounterLegalBlackWhite(Integer counterLegalBlackWhite) {
		this.counterLegalBlackWhite = counterLegalBlackWhite;
	}

	/**
	 * @return counterLegalFullColor
	 */
	public Integer getCounterLegalFullColor() {
		return counterLegalFullColor;
	}

	/**
	 * @param counterLegalFullColor セットする counterLegalFullColor
	 */
	public void setCounterLegalFullColor(Integer counterLegalFullColor) {
		this.counterLegalFullColor = counterLegalFullColor;
	}

	/**
	 * @return counterLegalFullColorL1
	 */
	public Integer getCounterLegalFullColorL1() {
		return counterLegalFullColorL1;
	}

	/**
	 * @param counterLegalFullColorL1 セットする counterLegalFullColorL1
	 */
	public void setCounterLegalFullColorL1(Integer counterLegalFullColorL1) {
		this.counterLegalFullColorL1 = counterLegalFullColorL1;
	}

	/**
	 * @return counterLegalFullColorL2
	 */
	public Integer getCounterLegalFullColorL2() {
		return counterLegalFullColorL2;
	}

	/**
	 * @param counterLegalFullColorL2 セットする counterLegalFullColorL2
	 */
	public void setCounterLegalFullColorL2(Integer counterLegalFullColorL2) {
		this.counterLegalFullColorL2 = counterLegalFullColorL2;
	}

	/**
	 * @return counterLegalFullColorL3
	 */
	public Integer getCounterLegalFullColorL3() {
		return counterLegalFullColorL3;
	}

	/**
	 * @param counterLegalFullColorL3 セットする counterLegalFullColorL3
	 */
	public void setCounterLegalFullColorL3(Integer counterLegalFullColorL3) {
		this.counterLegalFullColorL3 = counterLegalFullColorL3;
	}

	/**
	 * @return counterLegalSingleColor
	 */
	public Integer getCounterLegalSingleColor() {
		return counterLegalSingleColor;
	}

	/**
	 * @param counterLegalSingleColor セットする counterLegalSingleColor
	 */
	public void setCounterLegalSingleColor(Integer counterLegalSingleColor) {
		// Because the JPA mapping sits on the fields, this setter could be renamed without
		// touching the database column, while renaming the field changes the attribute name used
		// in JPQL.
		this.counterLegalSingleColor = counterLegalSingleColor;
	}

	/**
	 * @return counterLetterBlackWhite
	 */
	public Integer getCounterLetterBlackWhite() {
		return counterLetterBlackWhite;
	}

	/**
	 * @param counterLetterBlackWhite セットする counterLetterBlackWhite
	 */
	public void setCounterLetterBlackWhite(Integer counterLetterBlackWhite) {
		this.counterLetterBlackWhite = counterLetterBlackWhite;
	}

	/**
	 * @return counterLetterFullColor
	 */
	public Integer getCounterLetterFullColor() {
		return counterLetterFullColor;
	}

	/**
	 * @param counterLetterFullColor セットする counterLetterFullColor
	 */
	public void setCounterLetterFullColor(Integer counterLetterFullColor) {
		this.counterLetterFullColor = counterLetterFullColor;
	}

	/**
	 * @return counterLetterFullColorL1
	 */
	public Integer getCounterLetterFullColorL1() {
		return counterLetterFullColorL1;
	}

	/**
	 * @param counterLetterFullColorL1 セットする counterLetterFullColorL1
	 */
	public void setCounterLetterFullColorL1(Integer counterLetterFullColorL1) {
		this.counterLetterFullColorL1 = counterLetterFullColorL1;
	}

	/**
	 * @return counterLetterFullColorL2
	 */
	public Integer getCounterLetterFullColorL2() {
		return counterLetterFullColorL2;
	}

	/**
	 * @param counterLetterFullColorL2 セットする counterLetterFullColorL2
	 */
	public void setCounterLetterFullColorL2(Integer counterLetterFullColorL2) {
		this.counterLetterFullColorL2 = counterLetterFullColorL2;
	}

	/**
	 * @return counterLetterFullColorL3
	 */
	public Integer getCounterLetterFullColorL3() {
		return counterLetterFullColorL3;
	}

	/**
	 * @param counterLetterFullColorL3 セットする counterLetterFullColorL3
	 */
	public void setCounterLetterFullColorL3(Integer counterLetterFullColorL3) {
		this.counterLetterFullColorL3 = counterLetterFullColorL3;
	}

	/**
	 * @return counterLetterSingleColor
	 */
	public Integer getCounterLetterSingleColor() {
		return counterLetterSingleColor;
	}

	/**
	 * @param counterLetterSingleColor セットする counterLetterSingleColor
	 */
	public void setCounterLetterSingleColor(Integer counterLetterSingleColor) {
		// Letter comes after Legal in the matrix but before it among the size counters, so the two
		// groups cannot be walked in parallel by position.
		this.counterLetterSingleColor = counterLetterSingleColor;
	}

	/**
	 * @return counterStatementBlackWhite
	 */
	public Integer getCounterStatementBlackWhite() {
		return counterStatementBlackWhite;
	}

	/**
	 * @param counterStatementBlackWhite セットする counterStatementBlackWhite
	 */
	public void setCounterStatementBlackWhite(Integer counterStatementBlackWhite) {
		this.counterStatementBlackWhite = counterStatementBlackWhite;
	}

	/**
	 * @return counterStatementFullColor
	 */
	public Integer getCounterStatementFullColor() {
		return counterStatementFullColor;
	}

	/**
	 * @param counterStatementFullColor セットする counterStatementFullColor
	 */
	public void setCounterStatementFullColor(Integer counterStatementFullColor) {
		this.counterStatementFullColor = counterStatementFullColor;
	}

	/**
	 * @return counterStatementFullColorL1
	 */
	public Integer getCounterStatementFullColorL1() {
		return counterStatementFullColorL1;
	}

	/**
	 * @param counterStatementFullColorL1 セットする counterStatementFullColorL1
	 */
	public void setCounterStatementFullColorL1(
			Integer counterStatementFullColorL1) {
		// With Statement full colour 30 and levels 10, 10 and 10 the parts match the total, but
		// that match is the caller's doing: this setter stores 10 without looking at any other
		// field.
		this.counterStatementFullColorL1 = counterStatementFullColorL1;
	}

	/**
	 * @return counterStatementFullColorL2
	 */
	public Integer getCounterStatementFullColorL2() {
		return counterStatementFullColorL2;
	}

	/**
	 * @param counterStatementFullColorL2 セットする counterStatementFullColorL2
	 */
	public void setCounterStatementFullColorL2(
			Integer counterStatementFullColorL2) {
		this.counterStatementFullColorL2 = counterStatementFullColorL2;
	}

	/**
	 * @return counterStatementFullColorL3
	 */
	public Integer getCounterStatementFullColorL3() {
		return counterStatementFullColorL3;
	}

	/**
	 * @param counterStatementFullColorL3 セットする counterStatementFullColorL3
	 */
	public void setCounterStatementFullColorL3(
			Integer counterStatementFullColorL3) {
		this.counterStatementFullColorL3 = counterStatementFullColorL3;
	}

	/**
	 * @return counterStatementSingleColor
	 */
	public Integer getCounterStatementSingleColor() {
		return counterStatementSingleColor;
	}

	/**
	 * @param counterStatementSingleColor セットする counterStatementSingleColor
	 */
	public void setCounterStatementSingleColor(
			Integer counterStatementSingleColor) {
		this.counterStatementSingleColor = counterStatementSingleColor;
	}

	/**
	 * @return counterBanner1BlackWhite
	 */
	public Integer getCounterBanner1BlackWhite() {
		return counterBanner1BlackWhite;
	}

	/**
	 * @param counterBanner1BlackWhite セットする counterBanner1BlackWhite
	 */
	public void setCounterBanner1BlackWhite(Integer counterBanner1BlackWhite) {
		this.counterBanner1BlackWhite = counterBanner1BlackWhite;
	}

	/**
	 * @return counterBanner1FullColor
	 */
	public Integer getCounterBanner1FullColor() {
		return counterBanner1FullColor;
	}

	/**
	 * @param counterBanner1FullColor セットする counterBanner1FullColor
	 */
	public void setCounterBanner1FullColor(Integer counterBanner1FullColor) {
		this.counterBanner1FullColor = counterBanner1FullColor;
	}

	/**
	 * @return counterBanner1FullColorL1
	 */
	public Integer getCounterBanner1FullColorL1() {
		return counterBanner1FullColorL1;
	}

	/**
	 * @param counterBanner1FullColorL1 セットする counterBanner1FullColorL1
	 */
	public void setCounterBanner1FullColorL1(Integer counterBanner1FullColorL1) {
		// Banner1 level 1 has no link to counterSizeBanner1; a row can carry level counts for a
		// banner size whose size total is null.
		this.counterBanner1FullColorL1 = counterBanner1FullColorL1;
	}

	/**
	 * @return counterBanner1FullColorL2
	 */
	public Integer getCounterBanner1FullColorL2() {
		return counterBanner1FullColorL2;
	}

	/**
	 * @param counterBanner1FullColorL2 セットする counterBanner1FullColorL2
	 */
	public void setCounterBanner1FullColorL2(Integer counterBanner1FullColorL2) {
		this.counterBanner1FullColorL2 = counterBanner1FullColorL2;
	}

	/**
	 * @return counterBanner1FullColorL3
	 */
	public Integer getCounterBanner1FullColorL3() {
		return counterBanner1FullColorL3;
	}

	/**
	 * @param counterBanner1FullColorL3 セットする counterBanner1FullColorL3
	 */
	public void setCounterBanner1FullColorL3(Integer counterBanner1FullColorL3) {
		this.counterBanner1FullColorL3 = counterBanner1FullColorL3;
	}

	/**
	 * @return counterBanner1SingleColor
	 */
	public Integer getCounterBanner1SingleColor() {
		return counterBanner1SingleColor;
	}

	/**
	 * @param counterBanner1SingleColor セットする counterBanner1SingleColor
	 */
	public void setCounterBanner1SingleColor(Integer counterBanner1SingleColor) {
		this.counterBanner1SingleColor = counterBanner1SingleColor;
	}

	/**
	 * @return counterBanner2BlackWhite
	 */
	public Integer getCounterBanner2BlackWhite() {
		return counterBanner2BlackWhite;
	}

	/**
	 * @param counterBanner2BlackWhite セットする counterBanner2BlackWhite
	 */
	public void setCounterBanner2BlackWhite(Integer counterBanner2BlackWhite) {
		this.counterBanner2BlackWhite = counterBanner2BlackWhite;
	}

	/**
	 * @return counterBanner2FullColor
	 */
	public Integer getCounterBanner2FullColor() {
		return counterBanner2FullColor;
	}

	/**
	 * @param counterBanner2FullColor セットする counterBanner2FullColor
	 */
	public void setCounterBanner2FullColor(Integer counterBanner2FullColor) {
		this.counterBanner2FullColor = counterBanner2FullColor;
	}

	/**
	 * @return counterBanner2FullColorL1
	 */
	public Integer getCounterBanner2FullColorL1() {
		return counterBanner2FullColorL1;
	}

	/**
	 * @param counterBanner2FullColorL1 セットする counterBanner2FullColorL1
	 */
	public void setCounterBanner2FullColorL1(Integer counterBanner2FullColorL1) {
		// Maps to counter_banner2_full_color1, which reads as banner size 2 at level 1.
		this.counterBanner2FullColorL1 = counterBanner2FullColorL1;
	}

	/**
	 * @return counterBanner2FullColorL2
	 */
	public Integer getCounterBanner2FullColorL2() {
		return counterBanner2FullColorL2;
	}

	/**
	 * @param counterBanner2FullColorL2 セットする counterBanner2FullColorL2
	 */
	public void setCounterBanner2FullColorL2(Integer counterBanner2FullColorL2) {
		this.counterBanner2FullColorL2 = counterBanner2FullColorL2;
	}

	/**
	 * @return counterBanner2FullColorL3
	 */
	public Integer getCounterBanner2FullColorL3() {
		return counterBanner2FullColorL3;
	}

	/**
	 * @param counterBanner2FullColorL3 セットする counterBanner2FullColorL3
	 */
	public void setCounterBanner2FullColorL3(Integer counterBanner2FullColorL3) {
		this.counterBanner2FullColorL3 = counterBanner2FullColorL3;
	}

	/**
	 * @return counterBanner2SingleColor
	 */
	public Integer getCounterBanner2SingleColor() {
		return counterBanner2SingleColor;
	}

	/**
	 * @param counterBanner2SingleColor セットする counterBanner2SingleColor
	 */
	public void setCounterBanner2SingleColor(Integer counterBanner2SingleColor) {
		// Banner2 single colour closes the banner blocks. Like every setter here it does not
		// reject negative values, so -1 is stored and read back as -1.
		this.counterBanner2SingleColor = counterBanner2SingleColor;
	}

	/**
	 * @return counterOther1BlackWhite
	 */
	public Integer getCounterOther1BlackWhite() {
		return counterOther1BlackWhite;
	}

	/**
	 * @param counterOther1BlackWhite セットする counterOther1BlackWhite
	 */
	public void setCounterOther1BlackWhite(Integer counterOther1BlackWhite) {
		this.counterOther1BlackWhite = counterOther1BlackWhite;
	}

	/**
	 * @return counterOther1FullColor
	 */
	public Integer getCounterOther1FullColor() {
		return counterOther1FullColor;
	}

	/**
	 * @param counterOther1FullColor セットする counterOther1FullColor
	 */
	public void setCounterOther1FullColor(Integer counterOther1FullColor) {
		this.counterOther1FullColor = counterOther1FullColor;
	}

	/**
	 * @return counterOther1FullColorL1
	 */
	public Integer getCounterOther1FullColorL1() {
		return counterOther1FullColorL1;
	}

	/**
	 * @param counterOther1FullColorL1 セットする counterOther1FullColorL1
	 */
	public void setCounterOther1FullColorL1(Integer counterOther1FullColorL1) {
		// Other1 level 1; field, getter and setter names carry the digit 1 twice, first for the
		// size and then for the level.
		this.counterOther1FullColorL1 = counterOther1FullColorL1;
	}

	/**
	 * @return counterOther1FullColorL2
	 */
	public Integer getCounterOther1FullColorL2() {
		return counterOther1FullColorL2;
	}

	/**
	 * @param counterOther1FullColorL2 セットする counterOther1FullColorL2
	 */
	public void setCounterOther1FullColorL2(Integer counterOther1FullColorL2) {
		this.counterOther1FullColorL2 = counterOther1FullColorL2;
	}

	/**
	 * @return counterOther1FullColorL3
	 */
	public Integer getCounterOther1FullColorL3() {
		return counterOther1FullColorL3;
	}

	/**
	 * @param counterOther1FullColorL3 セットする counterOther1FullColorL3
	 */
	public void setCounterOther1FullColorL3(Integer counterOther1FullColorL3) {
		this.counterOther1FullColorL3 = counterOther1FullColorL3;
	}

	/**
	 * @return counterOther1SingleColor
	 */
	public Integer getCounterOther1SingleColor() {
		return counterOther1SingleColor;
	}

	/**
	 * @param counterOther1SingleColor セットする counterOther1SingleColor
	 */
	public void setCounterOther1SingleColor(Integer counterOther1SingleColor) {
		// This count is stored apart from counterSizeOther1, and no method here compares or
		// reconciles the two.
		this.counterOther1SingleColor = counterOther1SingleColor;
	}

	/**
	 * @return counterOther2BlackWhite
	 */
	public Integer getCounterOther2BlackWhite() {
		return counterOther2BlackWhite;
	}

	/**
	 * @param counterOther2BlackWhite セットする counterOther2BlackWhite
	 */
	public void setCounterOther2BlackWhite(Integer counterOther2BlackWhite) {
		this.counterOther2BlackWhite = counterOther2BlackWhite;
	}

	/**
	 * @return counterOther2FullColor
	 */
	public Integer getCounterOther2FullColor() {
		return counterOther2FullColor;
	}

	/**
	 * @param counterOther2FullColor セットする counterOther2FullColor
	 */
	public void setCounterOther2FullColor(Integer counterOther2FullColor) {
		this.counterOther2FullColor = counterOther2FullColor;
	}

	/**
	 * @return counterOther2FullColorL1
	 */
	public Integer getCounterOther2FullColorL1() {
		return counterOther2FullColorL1;
	}

	/**
	 * @param counterOther2FullColorL1 セットする counterOther2FullColorL1
	 */
	public void setCounterOther2FullColorL1(Integer counterOther2FullColorL1) {
		// Returns the stored boxed value, or null when the column was NULL on load.
		this.counterOther2FullColorL1 = counterOther2FullColorL1;
	}

	/**
	 * @return counterOther2FullColorL2
	 */
	public Integer getCounterOther2FullColorL2() {
		return counterOther2FullColorL2;
	}

	/**
	 * @param counterOther2FullColorL2 セットする counterOther2FullColorL2
	 */
	public void setCounterOther2FullColorL2(Integer counterOther2FullColorL2) {
		this.counterOther2FullColorL2 = counterOther2FullColorL2;
	}

	/**
	 * @return counterOther2FullColorL3
	 */
	public Integer getCounterOther2FullColorL3() {
		return counterOther2FullColorL3;
	}

	/**
	 * @param counterOther2FullColorL3 セットする counterOther2FullColorL3
	 */
	public void setCounterOther2FullColorL3(Integer counterOther2FullColorL3) {
		this.counterOther2FullColorL3 = counterOther2FullColorL3;
	}

	/**
	 * @return counterOther2SingleColor
	 */
	public Integer getCounterOther2SingleColor() {
		// Last getter of the class. It defines no equals, hashCode or toString of its own, so
		// those come from EntityBase or from further up the hierarchy.
		return counterOther2SingleColor;
	}

	/**
	 * @param counterOther2SingleColor セットする counterOther2SingleColor
	 */
	public void setCounterOther2SingleColor(Integer counterOther2SingleColor) {
		// Last setter; like all the others it assigns one field and touches neither the key nor
		// any total, so a full update of a row means calling each relevant setter in turn.
		this.counterOther2SingleColor = counterOther2SingleColor;
	}
}
