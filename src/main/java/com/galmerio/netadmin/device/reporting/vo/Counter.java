/*
 * Maps numeric counter ids to accessors for one counter property across three holders: a Printer,
 * a ReportFetchCounterUsageValue and a ReportCounter. Each constant stores an int id and overrides
 * six abstract methods, a getter and a setter per holder. Calling code can therefore pick a
 * constant, directly or through getById, and read, write or copy that one counter between holders
 * without naming the property. The Printer and ReportCounter accessors are typed Integer and the
 * usage-value accessors are typed Long, so moving a value between those kinds is the caller's job.
 * The only state is each constant's id, and the methods need no particular call order.
 */
package com.galmerio.netadmin.device.reporting.vo;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.ReportCounter;

/**
 * Counters identified by id, each reading and writing its matching field
 * on printers, counter usage values and report counters.
 */
public enum Counter {
	/**
	 * Id 219 is the lowest id and stands apart from the rest, which start at 304. As the first
	 * declared constant, getById(219) matches on the first loop iteration. The Printer accessors
	 * use the pageCount property, while both report holders use counterPrintedTotalTotal, so the
	 * same counter goes by different property names on different holders.
	 */
	PAGE_COUNT(219) {
		@Override public Integer getValue(Printer printer) { return printer.getPageCount(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setPageCount(value); }
		// This usage-value pair is typed Long, while the Printer pair above is Integer. Copying
		// from here into setValue(Printer, Integer) needs narrowing by the caller; for example,
		// 3000000000L passed through intValue() becomes -1294967296.
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalTotal(value); }
		// ReportCounter shares the Integer type with Printer, so a value read from one can go
		// straight into the other's setter on the same constant without conversion.
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalTotal(value); }
	},
	/**
	 * Id 304 opens the consecutive run 304 to 306. Ids 220 through 303 have no constant, so
	 * getById returns null for them. Printer reads monochromePageCount here, while both report
	 * holders read counterPrintedTotalBlackwhite.
	 */
	MONOCHROME_PAGE_COUNT(304) {
		@Override public Integer getValue(Printer printer) { return printer.getMonochromePageCount(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setMonochromePageCount(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalBlackwhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalBlackwhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalBlackwhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalBlackwhite(value); }
	},
	/**
	 * Id 305 is the middle of the 304 to 306 run. getById(305) matches on the third iteration,
	 * after skipping 219 and 304. Printer uses singleColorPageCount, and the report holders use
	 * counterPrintedTotalSinglecolor.
	 */
	SINGLE_COLOR_PAGE_COUNT(305) {
		@Override public Integer getValue(Printer printer) { return printer.getSingleColorPageCount(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setSingleColorPageCount(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalSinglecolor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalSinglecolor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalSinglecolor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalSinglecolor(value); }
	},
	/**
	 * Id 306 closes the first run, and the next id, 321, leaves 307 to 320 without a constant.
	 * Printer's fullColorPageCount pairs with counterPrintedTotalFullcolor on both report holders.
	 * This is the last constant whose Printer property name differs from the report property
	 * names.
	 */
	FULL_COLOR_PAGE_COUNT(306) {
		@Override public Integer getValue(Printer printer) { return printer.getFullColorPageCount(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setFullColorPageCount(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalFullcolor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalFullcolor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalFullcolor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalFullcolor(value); }
	},
	/**
	 * Id 321 starts an unbroken run up to 350. From here on, every constant uses one property name
	 * on all three holders, counterPrintedPrinterTotal in this case. Its six overrides differ only
	 * in holder and boxed type.
	 */
	COUNTER_PRINTED_PRINTER_TOTAL(321) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedPrinterTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedPrinterTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedPrinterTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedPrinterTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedPrinterTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedPrinterTotal(value); }
	},
	/**
	 * Id 322 reads and writes counterPrintedCopierTotal on each holder. The Printer and
	 * ReportCounter versions box to Integer and the usage-value version boxes to Long, so a value
	 * above 2147483647 fits only in the usage value.
	 */
	COUNTER_PRINTED_COPIER_TOTAL(322) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedCopierTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedCopierTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedCopierTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedCopierTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedCopierTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedCopierTotal(value); }
	},
	/**
	 * Id 323 maps counterPrintedFaxTotal. Like every setter in this enum, these forward the given
	 * reference unchanged, with no null or range check here, so any validation must live in the
	 * holder or the caller.
	 */
	COUNTER_PRINTED_FAX_TOTAL(323) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedFaxTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedFaxTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedFaxTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedFaxTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedFaxTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedFaxTotal(value); }
	},
	/**
	 * Id 324 maps counterPrintedDuplexTotal. It is distinct from COUNTER_DUPLEX_TOTAL (id 349),
	 * which maps counterDuplexTotal, so using one in place of the other reads a different property
	 * on every holder.
	 */
	COUNTER_PRINTED_DUPLEX_TOTAL(324) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedDuplexTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedDuplexTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedDuplexTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedDuplexTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedDuplexTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedDuplexTotal(value); }
	},
	/**
	 * Id 325 starts the three-id run 325 to 327, which maps the counterPrintedTotalFullColor High,
	 * Middle and Low properties. This constant maps the High property on all three holders.
	 */
	COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH(325) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedTotalFullColorHigh(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedTotalFullColorHigh(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalFullColorHigh(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalFullColorHigh(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalFullColorHigh(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalFullColorHigh(value); }
	},
	/**
	 * Id 326 is the middle of that run and maps counterPrintedTotalFullColorMiddle. getById(326)
	 * finds it on the tenth iteration, because nine constants precede it in declaration order.
	 */
	COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE(326) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedTotalFullColorMiddle(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedTotalFullColorMiddle(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalFullColorMiddle(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalFullColorMiddle(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalFullColorMiddle(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalFullColorMiddle(value); }
	},
	/**
	 * Id 327 ends the run with counterPrintedTotalFullColorLow. Declaration order equals ascending
	 * id order throughout this enum, so values() also lists the constants from lowest to highest
	 * id.
	 */
	COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW(327) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrintedTotalFullColorLow(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrintedTotalFullColorLow(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrintedTotalFullColorLow(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrintedTotalFullColorLow(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrintedTotalFullColorLow(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrintedTotalFullColorLow(value); }
	},
	/**
	 * Id 328 begins the scanned group, 328 to 331, and maps counterScannedTotal on each holder. As
	 * with every getter here, it returns whatever boxed value the holder gives, null included,
	 * with no default substituted.
	 */
	COUNTER_SCANNED_TOTAL(328) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterScannedTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterScannedTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterScannedTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterScannedTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterScannedTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterScannedTotal(value); }
	},
	/**
	 * Id 329 maps counterScannedCopier. Reading from one holder and writing to another with this
	 * constant copies only this property and leaves every other field alone.
	 */
	COUNTER_SCANNED_COPIER(329) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterScannedCopier(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterScannedCopier(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterScannedCopier(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterScannedCopier(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterScannedCopier(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterScannedCopier(value); }
	},
	/**
	 * Id 330 maps counterScannedFax, the scanned-side fax property. The printed-side fax property
	 * is COUNTER_PRINTED_FAX_TOTAL (323), and the fax colour property is COUNTER_FAX_BLACK_WHITE
	 * (366).
	 */
	COUNTER_SCANNED_FAX(330) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterScannedFax(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterScannedFax(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterScannedFax(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterScannedFax(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterScannedFax(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterScannedFax(value); }
	},
	/**
	 * Id 331 closes the scanned group with counterScannedOther. The next id, 332, starts the
	 * per-size counters with no gap.
	 */
	COUNTER_SCANNED_OTHER(331) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterScannedOther(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterScannedOther(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterScannedOther(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterScannedOther(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterScannedOther(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterScannedOther(value); }
	},
	/**
	 * Id 332 opens the fifteen size counters, 332 to 346, each mapped to a counterSize property.
	 * This one uses counterSizeA3, and the A3 colour breakdown is the COUNTER_A3 family at 367 to
	 * 372.
	 */
	COUNTER_SIZE_A3(332) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeA3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeA3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeA3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeA3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeA3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeA3(value); }
	},
	/**
	 * Id 333 maps counterSizeA4. The size run is ordered A3, A4, A5, B4, B5, but the colour
	 * families later are ordered A3, B4, A4, B5, A5. An id in one group therefore cannot be found
	 * from the other by a fixed offset.
	 */
	COUNTER_SIZE_A4(333) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeA4(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeA4(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeA4(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeA4(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeA4(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeA4(value); }
	},
	/**
	 * Id 334 maps counterSizeA5. Its colour breakdown is the COUNTER_A5 family at 391 to 396. This
	 * constant reads only the stored size property and does not add those six together.
	 */
	COUNTER_SIZE_A5(334) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeA5(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeA5(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeA5(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeA5(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeA5(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeA5(value); }
	},
	/**
	 * Id 335 maps counterSizeB4, and the matching colour split is the COUNTER_B4 family at 373 to
	 * 378. It is fourth in the size run even though B4 comes second among the colour families.
	 */
	COUNTER_SIZE_B4(335) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeB4(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeB4(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeB4(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeB4(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeB4(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeB4(value); }
	},
	/**
	 * Id 336 maps counterSizeB5. getById(336) finds it on the twentieth iteration, because it is
	 * the twentieth constant declared. Its colour family sits at 385 to 390.
	 */
	COUNTER_SIZE_B5(336) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeB5(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeB5(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeB5(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeB5(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeB5(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeB5(value); }
	},
	/**
	 * Id 337 maps counterSizeLetter, which pairs with the COUNTER_LETTER colour family at 415 to
	 * 420. All three holders use the same counterSizeLetter name.
	 */
	COUNTER_SIZE_LETTER(337) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeLetter(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeLetter(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeLetter(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeLetter(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeLetter(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeLetter(value); }
	},
	/**
	 * Id 338 maps counterSizeLegal. Its colour family sits at 409 to 414, which comes before the
	 * Letter family, whereas in this size run Legal comes after Letter.
	 */
	COUNTER_SIZE_LEGAL(338) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeLegal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeLegal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeLegal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeLegal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeLegal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeLegal(value); }
	},
	/**
	 * Id 339 maps counterSizeLedger, whose colour counters sit at 403 to 408. Like its neighbours,
	 * it simply forwards to the like-named accessor on whichever holder is passed.
	 */
	COUNTER_SIZE_LEDGER(339) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeLedger(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeLedger(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeLedger(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeLedger(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeLedger(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeLedger(value); }
	},
	/**
	 * Id 340 maps counterSizeFolio, whose colour counters sit at 397 to 402. getById(340) needs
	 * twenty-four iterations to reach it.
	 */
	COUNTER_SIZE_FOLIO(340) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeFolio(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeFolio(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeFolio(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeFolio(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeFolio(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeFolio(value); }
	},
	/**
	 * Id 341 maps counterSizeStatement, whose colour counters sit at 421 to 426. Together with
	 * Letter, Legal and Ledger, it completes the named sizes before the numbered ones.
	 */
	COUNTER_SIZE_STATEMENT(341) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeStatement(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeStatement(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeStatement(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeStatement(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeStatement(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeStatement(value); }
	},
	/**
	 * Id 342 maps counterSizeOther1, the first of two numbered sizes, with colour counters at 439
	 * to 444. It is a separate property from the unnumbered counterSizeOther behind
	 * COUNTER_SIZE_OTHER (346).
	 */
	COUNTER_SIZE_OTHER1(342) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeOther1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeOther1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeOther1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeOther1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeOther1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeOther1(value); }
	},
	/**
	 * Id 343 maps counterSizeOther2, whose colour counters occupy the highest ids, 445 to 450. Its
	 * accessors differ from those at 342 only in the trailing digit.
	 */
	COUNTER_SIZE_OTHER2(343) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeOther2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeOther2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeOther2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeOther2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeOther2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeOther2(value); }
	},
	/**
	 * Id 344 maps counterSizeBanner1, whose colour counters sit at 427 to 432. The digit in the
	 * constant name and in the property name match here.
	 */
	COUNTER_SIZE_BANNER1(344) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeBanner1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeBanner1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeBanner1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeBanner1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeBanner1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeBanner1(value); }
	},
	/**
	 * Id 345 maps counterSizeBanner2, whose colour counters sit at 433 to 438. It is the last
	 * numbered size before the catch-all at 346.
	 */
	COUNTER_SIZE_BANNER2(345) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeBanner2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeBanner2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeBanner2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeBanner2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeBanner2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeBanner2(value); }
	},
	/**
	 * Id 346 ends the size run and maps counterSizeOther. Of the fifteen size counters, it is the
	 * only one with no matching six-constant colour family.
	 */
	COUNTER_SIZE_OTHER(346) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterSizeOther(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterSizeOther(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterSizeOther(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterSizeOther(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterSizeOther(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterSizeOther(value); }
	},
	/**
	 * Id 347 starts the duplex trio, 347 to 349, and maps counterDuplex1sided. The accessor names
	 * write "sided" in lowercase after the digit, and all three holders follow that spelling.
	 */
	COUNTER_DUPLEX_1SIDED(347) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterDuplex1sided(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterDuplex1sided(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterDuplex1sided(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterDuplex1sided(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterDuplex1sided(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterDuplex1sided(value); }
	},
	/**
	 * Id 348 maps counterDuplex2sided. It reads and writes this one stored property and does not
	 * derive it from the one-sided or total values.
	 */
	COUNTER_DUPLEX_2SIDED(348) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterDuplex2sided(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterDuplex2sided(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterDuplex2sided(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterDuplex2sided(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterDuplex2sided(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterDuplex2sided(value); }
	},
	/**
	 * Id 349 maps counterDuplexTotal, which is separate from counterPrintedDuplexTotal used by id
	 * 324. The enum does not compute it from 347 and 348; it only reads and writes the stored
	 * property.
	 */
	COUNTER_DUPLEX_TOTAL(349) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterDuplexTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterDuplexTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterDuplexTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterDuplexTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterDuplexTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterDuplexTotal(value); }
	},
	/**
	 * Id 350 maps counterCombineNone. No constant has id 351, so the combine group continues at
	 * 352, and getById(351) scans all 133 constants before returning null.
	 */
	COUNTER_COMBINE_NONE(350) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCombineNone(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCombineNone(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCombineNone(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCombineNone(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCombineNone(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCombineNone(value); }
	},
	/**
	 * Id 352 maps counterCombine2in1, with a lowercase "in" in every accessor name. It sits right
	 * after the unused id 351.
	 */
	COUNTER_COMBINE_2IN1(352) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCombine2in1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCombine2in1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCombine2in1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCombine2in1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCombine2in1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCombine2in1(value); }
	},
	/**
	 * Id 353 maps counterCombine4in1. Its overrides mirror the 2in1 constant exactly except for
	 * the digit.
	 */
	COUNTER_COMBINE_4IN1(353) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCombine4in1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCombine4in1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCombine4in1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCombine4in1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCombine4in1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCombine4in1(value); }
	},
	/**
	 * Id 354 closes the combine group. Like the duplex total, it is a stored property read as it
	 * is, not a sum of 350, 352 and 353 computed here.
	 */
	COUNTER_COMBINE_TOTAL(354) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCombineTotal(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCombineTotal(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCombineTotal(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCombineTotal(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCombineTotal(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCombineTotal(value); }
	},
	/**
	 * Id 355 opens the copier colour family, 355 to 360, in this order: black-white, full colour,
	 * full colour levels 1 to 3, then single colour. Every paper-size colour family below repeats
	 * the same six-slot order.
	 */
	COUNTER_COPIER_BLACK_WHITE(355) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCopierBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCopierBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCopierBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCopierBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCopierBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCopierBlackWhite(value); }
	},
	/**
	 * Id 356 maps counterCopierFullColor, the unleveled full-colour property. This enum does not
	 * relate it to the three leveled properties that follow.
	 */
	COUNTER_COPIER_FULL_COLOR(356) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCopierFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCopierFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCopierFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCopierFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCopierFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCopierFullColor(value); }
	},
	/**
	 * Id 357: the constant name ends in a plain 1, but every override calls the
	 * counterCopierFullColorL1 accessors. The same pattern, a name digit mapping to an L-prefixed
	 * property, holds for every FULL_COLOR1 to FULL_COLOR3 constant.
	 */
	COUNTER_COPIER_FULL_COLOR1(357) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCopierFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCopierFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCopierFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCopierFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCopierFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCopierFullColorL1(value); }
	},
	/**
	 * Id 358 maps counterCopierFullColorL2, the second of the three leveled copier properties. Its
	 * position is the eighth in the copier-through-statement ordering of level constants only by
	 * convention, so look it up by id, not ordinal.
	 */
	COUNTER_COPIER_FULL_COLOR2(358) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCopierFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCopierFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCopierFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCopierFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCopierFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCopierFullColorL2(value); }
	},
	/**
	 * Id 359 maps counterCopierFullColorL3, the last leveled copier property. getById(359) finds
	 * it on the forty-second iteration.
	 */
	COUNTER_COPIER_FULL_COLOR3(359) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCopierFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCopierFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCopierFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCopierFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCopierFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCopierFullColorL3(value); }
	},
	/**
	 * Id 360 closes the copier family with counterCopierSingleColor. Unlike the printer family
	 * that follows, the copier family has a single-colour slot.
	 */
	COUNTER_COPIER_SINGLE_COLOR(360) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterCopierSingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterCopierSingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterCopierSingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterCopierSingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterCopierSingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterCopierSingleColor(value); }
	},
	/**
	 * Id 361 opens the printer colour family, 361 to 365, mapping counterPrinterBlackWhite. This
	 * family has five members and no single-colour constant, so it breaks the six-slot pattern
	 * used elsewhere.
	 */
	COUNTER_PRINTER_BLACK_WHITE(361) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrinterBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrinterBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrinterBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrinterBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrinterBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrinterBlackWhite(value); }
	},
	/**
	 * Id 362 maps counterPrinterFullColor on all three holders. As with the copier family, it is
	 * an independent stored property rather than a derived value.
	 */
	COUNTER_PRINTER_FULL_COLOR(362) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrinterFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrinterFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrinterFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrinterFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrinterFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrinterFullColor(value); }
	},
	/**
	 * Id 363 maps the counterPrinterFullColorL1 accessors despite the constant name ending in 1.
	 * It is the first of the three leveled printer properties.
	 */
	COUNTER_PRINTER_FULL_COLOR1(363) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrinterFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrinterFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrinterFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrinterFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrinterFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrinterFullColorL1(value); }
	},
	/**
	 * Id 364 maps counterPrinterFullColorL2. It sits between levels 1 and 3 in both id and
	 * declaration order.
	 */
	COUNTER_PRINTER_FULL_COLOR2(364) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrinterFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrinterFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrinterFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrinterFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrinterFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrinterFullColorL2(value); }
	},
	/**
	 * Id 365 maps counterPrinterFullColorL3 and is the last printer constant. The id then moves
	 * straight to the single fax colour constant at 366.
	 */
	COUNTER_PRINTER_FULL_COLOR3(365) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterPrinterFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterPrinterFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterPrinterFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterPrinterFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterPrinterFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterPrinterFullColorL3(value); }
	},
	/**
	 * Id 366 is the only fax colour constant and maps counterFaxBlackWhite. There is no
	 * full-colour or single-colour fax constant, so the paper-size families begin at the next id.
	 */
	COUNTER_FAX_BLACK_WHITE(366) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFaxBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFaxBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFaxBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFaxBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFaxBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFaxBlackWhite(value); }
	},
	/**
	 * Id 367 opens the A3 colour family, 367 to 372, mapping counterA3BlackWhite. It is the
	 * fiftieth constant, so getById(367) runs fifty comparisons.
	 */
	COUNTER_A3_BLACK_WHITE(367) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA3BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA3BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA3BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA3BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA3BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA3BlackWhite(value); }
	},
	/**
	 * Id 368 maps counterA3FullColor. The A3 size total lives separately under COUNTER_SIZE_A3
	 * (332), and nothing here keeps the two in step.
	 */
	COUNTER_A3_FULL_COLOR(368) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA3FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA3FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA3FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA3FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA3FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA3FullColor(value); }
	},
	/**
	 * Id 369 maps the counterA3FullColorL1 accessors, the first leveled A3 property. The constant
	 * name drops the L that the accessor names carry.
	 */
	COUNTER_A3_FULL_COLOR1(369) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA3FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA3FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA3FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA3FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA3FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA3FullColorL1(value); }
	},
	/**
	 * Id 370 maps counterA3FullColorL2, the second leveled A3 property, with the same getter and
	 * setter name on each holder.
	 */
	COUNTER_A3_FULL_COLOR2(370) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA3FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA3FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA3FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA3FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA3FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA3FullColorL2(value); }
	},
	/**
	 * Id 371 maps counterA3FullColorL3, the last leveled A3 property before the family's
	 * single-colour slot.
	 */
	COUNTER_A3_FULL_COLOR3(371) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA3FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA3FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA3FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA3FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA3FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA3FullColorL3(value); }
	},
	/**
	 * Id 372 closes the A3 family with counterA3SingleColor. The B4 family follows immediately at
	 * 373, with no gap.
	 */
	COUNTER_A3_SINGLE_COLOR(372) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA3SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA3SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA3SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA3SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA3SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA3SingleColor(value); }
	},
	/**
	 * Id 373 opens the B4 colour family, 373 to 378, mapping counterB4BlackWhite. B4 comes second
	 * among the colour families but fourth in the size run.
	 */
	COUNTER_B4_BLACK_WHITE(373) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB4BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB4BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB4BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB4BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB4BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB4BlackWhite(value); }
	},
	/**
	 * Id 374 maps counterB4FullColor. Its Printer and ReportCounter values are Integer and its
	 * usage value is Long, like every other constant.
	 */
	COUNTER_B4_FULL_COLOR(374) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB4FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB4FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB4FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB4FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB4FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB4FullColor(value); }
	},
	/**
	 * Id 375 maps the counterB4FullColorL1 accessors, the first B4 level property, again with the
	 * L that the constant name omits.
	 */
	COUNTER_B4_FULL_COLOR1(375) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB4FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB4FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB4FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB4FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB4FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB4FullColorL1(value); }
	},
	/**
	 * Id 376 maps counterB4FullColorL2. getById(376) finds it on the fifty-ninth iteration.
	 */
	COUNTER_B4_FULL_COLOR2(376) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB4FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB4FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB4FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB4FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB4FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB4FullColorL2(value); }
	},
	/**
	 * Id 377 maps counterB4FullColorL3, the last leveled B4 property.
	 */
	COUNTER_B4_FULL_COLOR3(377) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB4FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB4FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB4FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB4FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB4FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB4FullColorL3(value); }
	},
	/**
	 * Id 378 closes the B4 family with counterB4SingleColor. The next id, 379, starts the A4
	 * family.
	 */
	COUNTER_B4_SINGLE_COLOR(378) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB4SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB4SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB4SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB4SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB4SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB4SingleColor(value); }
	},
	/**
	 * Id 379 opens the A4 colour family, 379 to 384, mapping counterA4BlackWhite. Its size total
	 * counterpart is COUNTER_SIZE_A4 (333).
	 */
	COUNTER_A4_BLACK_WHITE(379) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA4BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA4BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA4BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA4BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA4BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA4BlackWhite(value); }
	},
	/**
	 * Id 380 maps counterA4FullColor. Like its siblings, it passes the holder's value through with
	 * no conversion or default.
	 */
	COUNTER_A4_FULL_COLOR(380) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA4FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA4FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA4FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA4FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA4FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA4FullColor(value); }
	},
	/**
	 * Id 381 maps the counterA4FullColorL1 accessors, the first of three A4 level properties.
	 */
	COUNTER_A4_FULL_COLOR1(381) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA4FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA4FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA4FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA4FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA4FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA4FullColorL1(value); }
	},
	/**
	 * Id 382 maps counterA4FullColorL2, the middle of the three leveled A4 properties.
	 */
	COUNTER_A4_FULL_COLOR2(382) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA4FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA4FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA4FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA4FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA4FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA4FullColorL2(value); }
	},
	/**
	 * Id 383 maps counterA4FullColorL3. It is the sixty-fourth constant, so getById(383) needs
	 * sixty-four comparisons.
	 */
	COUNTER_A4_FULL_COLOR3(383) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA4FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA4FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA4FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA4FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA4FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA4FullColorL3(value); }
	},
	/**
	 * Id 384 closes the A4 family with counterA4SingleColor. The B5 family follows at 385.
	 */
	COUNTER_A4_SINGLE_COLOR(384) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA4SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA4SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA4SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA4SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA4SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA4SingleColor(value); }
	},
	/**
	 * Id 385 opens the B5 colour family, 385 to 390, mapping counterB5BlackWhite. It pairs with
	 * COUNTER_SIZE_B5 (336) for the size total.
	 */
	COUNTER_B5_BLACK_WHITE(385) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB5BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB5BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB5BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB5BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB5BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB5BlackWhite(value); }
	},
	/**
	 * Id 386 maps counterB5FullColor, the unleveled full-colour property of the B5 family.
	 */
	COUNTER_B5_FULL_COLOR(386) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB5FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB5FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB5FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB5FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB5FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB5FullColor(value); }
	},
	/**
	 * Id 387 maps the counterB5FullColorL1 accessors, starting the three B5 level properties.
	 */
	COUNTER_B5_FULL_COLOR1(387) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB5FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB5FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB5FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB5FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB5FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB5FullColorL1(value); }
	},
	/**
	 * Id 388 maps counterB5FullColorL2, with the same accessor name on all three holders.
	 */
	COUNTER_B5_FULL_COLOR2(388) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB5FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB5FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB5FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB5FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB5FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB5FullColorL2(value); }
	},
	/**
	 * Id 389 maps counterB5FullColorL3, the last B5 level property.
	 */
	COUNTER_B5_FULL_COLOR3(389) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB5FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB5FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB5FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB5FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB5FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB5FullColorL3(value); }
	},
	/**
	 * Id 390 closes the B5 family with counterB5SingleColor. The A5 family then runs from 391.
	 */
	COUNTER_B5_SINGLE_COLOR(390) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterB5SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterB5SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterB5SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterB5SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterB5SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterB5SingleColor(value); }
	},
	/**
	 * Id 391 opens the A5 colour family, 391 to 396, mapping counterA5BlackWhite. A5 is the fifth
	 * paper family, while it is third in the size run.
	 */
	COUNTER_A5_BLACK_WHITE(391) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA5BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA5BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA5BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA5BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA5BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA5BlackWhite(value); }
	},
	/**
	 * Id 392 maps counterA5FullColor, a stored property that is independent of the three level
	 * properties after it.
	 */
	COUNTER_A5_FULL_COLOR(392) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA5FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA5FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA5FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA5FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA5FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA5FullColor(value); }
	},
	/**
	 * Id 393 maps the counterA5FullColorL1 accessors, the first A5 level.
	 */
	COUNTER_A5_FULL_COLOR1(393) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA5FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA5FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA5FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA5FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA5FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA5FullColorL1(value); }
	},
	/**
	 * Id 394 maps counterA5FullColorL2. It is the seventy-sixth constant declared.
	 */
	COUNTER_A5_FULL_COLOR2(394) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA5FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA5FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA5FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA5FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA5FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA5FullColorL2(value); }
	},
	/**
	 * Id 395 maps counterA5FullColorL3, the final A5 level property.
	 */
	COUNTER_A5_FULL_COLOR3(395) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA5FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA5FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA5FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA5FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA5FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA5FullColorL3(value); }
	},
	/**
	 * Id 396 closes the A5 family with counterA5SingleColor, and the paper families move on to
	 * folio at 397.
	 */
	COUNTER_A5_SINGLE_COLOR(396) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterA5SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterA5SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterA5SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterA5SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterA5SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterA5SingleColor(value); }
	},
	/**
	 * Id 397 opens the folio colour family, 397 to 402, mapping counterFolioBlackWhite. The folio
	 * size total is COUNTER_SIZE_FOLIO (340).
	 */
	COUNTER_FOLIO_BLACK_WHITE(397) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFolioBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFolioBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFolioBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFolioBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFolioBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFolioBlackWhite(value); }
	},
	/**
	 * Id 398 maps counterFolioFullColor on each holder.
	 */
	COUNTER_FOLIO_FULL_COLOR(398) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFolioFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFolioFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFolioFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFolioFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFolioFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFolioFullColor(value); }
	},
	/**
	 * Id 399 maps the counterFolioFullColorL1 accessors, the first folio level property.
	 */
	COUNTER_FOLIO_FULL_COLOR1(399) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFolioFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFolioFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFolioFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFolioFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFolioFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFolioFullColorL1(value); }
	},
	/**
	 * Id 400 maps counterFolioFullColorL2. As with all ids here, this number is matched exactly by
	 * getById and is never computed from other ids.
	 */
	COUNTER_FOLIO_FULL_COLOR2(400) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFolioFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFolioFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFolioFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFolioFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFolioFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFolioFullColorL2(value); }
	},
	/**
	 * Id 401 maps counterFolioFullColorL3, the last folio level.
	 */
	COUNTER_FOLIO_FULL_COLOR3(401) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFolioFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFolioFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFolioFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFolioFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFolioFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFolioFullColorL3(value); }
	},
	/**
	 * Id 402 closes the folio family with counterFolioSingleColor. The ledger family starts at
	 * 403.
	 */
	COUNTER_FOLIO_SINGLE_COLOR(402) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterFolioSingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterFolioSingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterFolioSingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterFolioSingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterFolioSingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterFolioSingleColor(value); }
	},
	/**
	 * Id 403 opens the ledger colour family, 403 to 408, mapping counterLedgerBlackWhite. Its size
	 * total is COUNTER_SIZE_LEDGER (339).
	 */
	COUNTER_LEDGER_BLACK_WHITE(403) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLedgerBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLedgerBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLedgerBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLedgerBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLedgerBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLedgerBlackWhite(value); }
	},
	/**
	 * Id 404 maps counterLedgerFullColor, the unleveled ledger full-colour property.
	 */
	COUNTER_LEDGER_FULL_COLOR(404) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLedgerFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLedgerFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLedgerFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLedgerFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLedgerFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLedgerFullColor(value); }
	},
	/**
	 * Id 405 maps the counterLedgerFullColorL1 accessors, starting the ledger level properties.
	 */
	COUNTER_LEDGER_FULL_COLOR1(405) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLedgerFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLedgerFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLedgerFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLedgerFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLedgerFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLedgerFullColorL1(value); }
	},
	/**
	 * Id 406 maps counterLedgerFullColorL2. getById(406) reaches it after eighty-seven
	 * comparisons.
	 */
	COUNTER_LEDGER_FULL_COLOR2(406) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLedgerFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLedgerFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLedgerFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLedgerFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLedgerFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLedgerFullColorL2(value); }
	},
	/**
	 * Id 407 maps counterLedgerFullColorL3, the last ledger level.
	 */
	COUNTER_LEDGER_FULL_COLOR3(407) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLedgerFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLedgerFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLedgerFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLedgerFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLedgerFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLedgerFullColorL3(value); }
	},
	/**
	 * Id 408 closes the ledger family with counterLedgerSingleColor, and legal follows at 409.
	 */
	COUNTER_LEDGER_SINGLE_COLOR(408) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLedgerSingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLedgerSingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLedgerSingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLedgerSingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLedgerSingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLedgerSingleColor(value); }
	},
	/**
	 * Id 409 opens the legal colour family, 409 to 414, mapping counterLegalBlackWhite. Its size
	 * total is COUNTER_SIZE_LEGAL (338).
	 */
	COUNTER_LEGAL_BLACK_WHITE(409) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLegalBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLegalBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLegalBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLegalBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLegalBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLegalBlackWhite(value); }
	},
	/**
	 * Id 410 maps counterLegalFullColor on each holder.
	 */
	COUNTER_LEGAL_FULL_COLOR(410) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLegalFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLegalFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLegalFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLegalFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLegalFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLegalFullColor(value); }
	},
	/**
	 * Id 411 maps the counterLegalFullColorL1 accessors, the first legal level property.
	 */
	COUNTER_LEGAL_FULL_COLOR1(411) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLegalFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLegalFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLegalFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLegalFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLegalFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLegalFullColorL1(value); }
	},
	/**
	 * Id 412 maps counterLegalFullColorL2, the middle legal level.
	 */
	COUNTER_LEGAL_FULL_COLOR2(412) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLegalFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLegalFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLegalFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLegalFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLegalFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLegalFullColorL2(value); }
	},
	/**
	 * Id 413 maps counterLegalFullColorL3, the final legal level property.
	 */
	COUNTER_LEGAL_FULL_COLOR3(413) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLegalFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLegalFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLegalFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLegalFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLegalFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLegalFullColorL3(value); }
	},
	/**
	 * Id 414 closes the legal family with counterLegalSingleColor. Letter follows at 415.
	 */
	COUNTER_LEGAL_SINGLE_COLOR(414) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLegalSingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLegalSingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLegalSingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLegalSingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLegalSingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLegalSingleColor(value); }
	},
	/**
	 * Id 415 opens the letter colour family, 415 to 420, mapping counterLetterBlackWhite. Its size
	 * total is COUNTER_SIZE_LETTER (337).
	 */
	COUNTER_LETTER_BLACK_WHITE(415) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLetterBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLetterBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLetterBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLetterBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLetterBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLetterBlackWhite(value); }
	},
	/**
	 * Id 416 maps counterLetterFullColor, the unleveled letter full-colour property.
	 */
	COUNTER_LETTER_FULL_COLOR(416) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLetterFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLetterFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLetterFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLetterFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLetterFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLetterFullColor(value); }
	},
	/**
	 * Id 417 maps the counterLetterFullColorL1 accessors, starting the letter levels.
	 */
	COUNTER_LETTER_FULL_COLOR1(417) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLetterFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLetterFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLetterFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLetterFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLetterFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLetterFullColorL1(value); }
	},
	/**
	 * Id 418 maps counterLetterFullColorL2. It is the hundredth constant declared, so getById(418)
	 * needs one hundred comparisons.
	 */
	COUNTER_LETTER_FULL_COLOR2(418) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLetterFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLetterFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLetterFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLetterFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLetterFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLetterFullColorL2(value); }
	},
	/**
	 * Id 419 maps counterLetterFullColorL3, the last letter level.
	 */
	COUNTER_LETTER_FULL_COLOR3(419) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLetterFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLetterFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLetterFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLetterFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLetterFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLetterFullColorL3(value); }
	},
	/**
	 * Id 420 closes the letter family with counterLetterSingleColor. The statement family starts
	 * at 421.
	 */
	COUNTER_LETTER_SINGLE_COLOR(420) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterLetterSingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterLetterSingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterLetterSingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterLetterSingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterLetterSingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterLetterSingleColor(value); }
	},
	/**
	 * Id 421 opens the statement colour family, 421 to 426, mapping counterStatementBlackWhite.
	 * Its size total is COUNTER_SIZE_STATEMENT (341).
	 */
	COUNTER_STATEMENT_BLACK_WHITE(421) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterStatementBlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterStatementBlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterStatementBlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterStatementBlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterStatementBlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterStatementBlackWhite(value); }
	},
	/**
	 * Id 422 maps counterStatementFullColor on each holder.
	 */
	COUNTER_STATEMENT_FULL_COLOR(422) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterStatementFullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterStatementFullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterStatementFullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterStatementFullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterStatementFullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterStatementFullColor(value); }
	},
	/**
	 * Id 423 maps the counterStatementFullColorL1 accessors, the first statement level property.
	 */
	COUNTER_STATEMENT_FULL_COLOR1(423) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterStatementFullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterStatementFullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterStatementFullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterStatementFullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterStatementFullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterStatementFullColorL1(value); }
	},
	/**
	 * Id 424 maps counterStatementFullColorL2, the middle statement level.
	 */
	COUNTER_STATEMENT_FULL_COLOR2(424) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterStatementFullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterStatementFullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterStatementFullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterStatementFullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterStatementFullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterStatementFullColorL2(value); }
	},
	/**
	 * Id 425 maps counterStatementFullColorL3, the final statement level.
	 */
	COUNTER_STATEMENT_FULL_COLOR3(425) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterStatementFullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterStatementFullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterStatementFullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterStatementFullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterStatementFullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterStatementFullColorL3(value); }
	},
	/**
	 * Id 426 closes the statement family with counterStatementSingleColor, and the banner families
	 * follow.
	 */
	COUNTER_STATEMENT_SINGLE_COLOR(426) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterStatementSingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterStatementSingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterStatementSingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterStatementSingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterStatementSingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterStatementSingleColor(value); }
	},
	/**
	 * Id 427 opens the first banner colour family, 427 to 432, mapping counterBanner1BlackWhite.
	 * Its size total is COUNTER_SIZE_BANNER1 (344).
	 */
	COUNTER_BANNER1_BLACK_WHITE(427) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner1BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner1BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner1BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner1BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner1BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner1BlackWhite(value); }
	},
	/**
	 * Id 428 maps counterBanner1FullColor. The digit in Banner1 is part of the property name,
	 * while the trailing digits on the next constants map to L-levels.
	 */
	COUNTER_BANNER1_FULL_COLOR(428) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner1FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner1FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner1FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner1FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner1FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner1FullColor(value); }
	},
	/**
	 * Id 429 maps the counterBanner1FullColorL1 accessors. The constant name ends in FULL_COLOR1,
	 * so the 1 after BANNER and the 1 after COLOR mean different parts of the accessor name.
	 */
	COUNTER_BANNER1_FULL_COLOR1(429) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner1FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner1FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner1FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner1FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner1FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner1FullColorL1(value); }
	},
	/**
	 * Id 430 maps counterBanner1FullColorL2, the second banner-1 level.
	 */
	COUNTER_BANNER1_FULL_COLOR2(430) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner1FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner1FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner1FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner1FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner1FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner1FullColorL2(value); }
	},
	/**
	 * Id 431 maps counterBanner1FullColorL3, the last banner-1 level.
	 */
	COUNTER_BANNER1_FULL_COLOR3(431) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner1FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner1FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner1FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner1FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner1FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner1FullColorL3(value); }
	},
	/**
	 * Id 432 closes the first banner family with counterBanner1SingleColor. The second banner
	 * family follows at 433.
	 */
	COUNTER_BANNER1_SINGLE_COLOR(432) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner1SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner1SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner1SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner1SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner1SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner1SingleColor(value); }
	},
	/**
	 * Id 433 opens the second banner colour family, 433 to 438, mapping counterBanner2BlackWhite.
	 * Its size total is COUNTER_SIZE_BANNER2 (345).
	 */
	COUNTER_BANNER2_BLACK_WHITE(433) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner2BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner2BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner2BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner2BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner2BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner2BlackWhite(value); }
	},
	/**
	 * Id 434 maps counterBanner2FullColor on each holder.
	 */
	COUNTER_BANNER2_FULL_COLOR(434) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner2FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner2FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner2FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner2FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner2FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner2FullColor(value); }
	},
	/**
	 * Id 435 maps the counterBanner2FullColorL1 accessors, the first banner-2 level.
	 */
	COUNTER_BANNER2_FULL_COLOR1(435) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner2FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner2FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner2FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner2FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner2FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner2FullColorL1(value); }
	},
	/**
	 * Id 436 maps counterBanner2FullColorL2. getById(436) reaches it on the one hundred and
	 * eighteenth iteration.
	 */
	COUNTER_BANNER2_FULL_COLOR2(436) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner2FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner2FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner2FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner2FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner2FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner2FullColorL2(value); }
	},
	/**
	 * Id 437 maps counterBanner2FullColorL3, the final banner-2 level.
	 */
	COUNTER_BANNER2_FULL_COLOR3(437) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner2FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner2FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner2FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner2FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner2FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner2FullColorL3(value); }
	},
	/**
	 * Id 438 closes the second banner family with counterBanner2SingleColor. The numbered other
	 * families take the last twelve ids.
	 */
	COUNTER_BANNER2_SINGLE_COLOR(438) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterBanner2SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterBanner2SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterBanner2SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterBanner2SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterBanner2SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterBanner2SingleColor(value); }
	},
	/**
	 * Id 439 opens the first numbered other colour family, 439 to 444, mapping
	 * counterOther1BlackWhite. Its size total is COUNTER_SIZE_OTHER1 (342), not the unnumbered
	 * COUNTER_SIZE_OTHER.
	 */
	COUNTER_OTHER1_BLACK_WHITE(439) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther1BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther1BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther1BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther1BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther1BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther1BlackWhite(value); }
	},
	/**
	 * Id 440 maps counterOther1FullColor on each holder.
	 */
	COUNTER_OTHER1_FULL_COLOR(440) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther1FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther1FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther1FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther1FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther1FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther1FullColor(value); }
	},
	/**
	 * Id 441 maps the counterOther1FullColorL1 accessors, the first level of this family.
	 */
	COUNTER_OTHER1_FULL_COLOR1(441) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther1FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther1FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther1FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther1FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther1FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther1FullColorL1(value); }
	},
	/**
	 * Id 442 maps counterOther1FullColorL2, the middle level property.
	 */
	COUNTER_OTHER1_FULL_COLOR2(442) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther1FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther1FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther1FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther1FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther1FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther1FullColorL2(value); }
	},
	/**
	 * Id 443 maps counterOther1FullColorL3, the final level of the Other1 family.
	 */
	COUNTER_OTHER1_FULL_COLOR3(443) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther1FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther1FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther1FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther1FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther1FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther1FullColorL3(value); }
	},
	/**
	 * Id 444 closes the Other1 family with counterOther1SingleColor. Only the Other2 family
	 * remains after it.
	 */
	COUNTER_OTHER1_SINGLE_COLOR(444) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther1SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther1SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther1SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther1SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther1SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther1SingleColor(value); }
	},
	/**
	 * Id 445 opens the last colour family, 445 to 450, mapping counterOther2BlackWhite. Its size
	 * total is COUNTER_SIZE_OTHER2 (343).
	 */
	COUNTER_OTHER2_BLACK_WHITE(445) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther2BlackWhite(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther2BlackWhite(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther2BlackWhite(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther2BlackWhite(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther2BlackWhite(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther2BlackWhite(value); }
	},
	/**
	 * Id 446 maps counterOther2FullColor on each holder.
	 */
	COUNTER_OTHER2_FULL_COLOR(446) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther2FullColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther2FullColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther2FullColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther2FullColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther2FullColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther2FullColor(value); }
	},
	/**
	 * Id 447 maps the counterOther2FullColorL1 accessors, the first Other2 level.
	 */
	COUNTER_OTHER2_FULL_COLOR1(447) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther2FullColorL1(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther2FullColorL1(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther2FullColorL1(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther2FullColorL1(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther2FullColorL1(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther2FullColorL1(value); }
	},
	/**
	 * Id 448 maps counterOther2FullColorL2, the middle Other2 level.
	 */
	COUNTER_OTHER2_FULL_COLOR2(448) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther2FullColorL2(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther2FullColorL2(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther2FullColorL2(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther2FullColorL2(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther2FullColorL2(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther2FullColorL2(value); }
	},
	/**
	 * Id 449 maps counterOther2FullColorL3, the final Other2 level property.
	 */
	COUNTER_OTHER2_FULL_COLOR3(449) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther2FullColorL3(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther2FullColorL3(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther2FullColorL3(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther2FullColorL3(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther2FullColorL3(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther2FullColorL3(value); }
	},
	/**
	 * Id 450 is the highest id and the last of the 133 constants. getById(450) matches only on the
	 * final iteration, and any larger id returns null. A new constant added after this one needs
	 * the semicolon moved to follow it.
	 */
	COUNTER_OTHER2_SINGLE_COLOR(450) {
		@Override public Integer getValue(Printer printer) { return printer.getCounterOther2SingleColor(); }
		@Override public void setValue(Printer printer, Integer value) { printer.setCounterOther2SingleColor(value); }
		@Override public Long getValue(ReportFetchCounterUsageValue instance) { return instance.getCounterOther2SingleColor(); }
		@Override public void setValue(ReportFetchCounterUsageValue instance, Long value) { instance.setCounterOther2SingleColor(value); }
		@Override public Integer getValue(ReportCounter reportCounter) { return reportCounter.getCounterOther2SingleColor(); }
		@Override public void setValue(ReportCounter reportCounter, Integer value) { reportCounter.setCounterOther2SingleColor(value); }
	};

	/**
	 * Set once per constant from the number in parentheses after its name, and never changed
	 * afterward by anything in this enum. No two constants share an id, so getById finds at most
	 * one match. A duplicate added later would make the later-declared constant unreachable
	 * through getById.
	 */
	private int id;

	/**
	 * Enum constructors are implicitly private, so only the constant declarations above can supply
	 * an id. Each constant's body then provides its six accessor overrides.
	 */
	private Counter(int id) {
		this.id = id;
	}

	/**
	 * Acts as the inverse of getById. Because ids are unique, getById(c.getId()) returns c for
	 * every constant c; for example, COUNTER_SCANNED_FAX.getId() is 330, and getById(330) returns
	 * COUNTER_SCANNED_FAX.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Performs a linear search over values(), which returns a fresh copy of the constants array on
	 * each call. A lookup costs up to 133 comparisons plus that copy; getById(219) stops after one
	 * comparison, and getById(450) stops after all 133.
	 */
	public static Counter getById(int id) {
		for (Counter counter : values()) {
			// Returns on the first match. Since ids are unique, the order only changes how many
			// comparisons run, not which constant comes back.
			if (counter.getId() == id)
				return counter;
		}
		// Reached for any id that has no constant, such as anything below 219, 220 to 303, 307 to
		// 320, 351, or anything above 450. A caller that calls an accessor on this null result
		// gets a NullPointerException, so the result must be checked first.
		return null;
	}

	/*** Printer DO methods **/

	public abstract Integer getValue(Printer printer);
	/**
	 * These are the Printer pair, typed Integer. Because they are abstract with no default, a new
	 * constant does not compile until it overrides these and the four methods below.
	 */
	public abstract void setValue(Printer printer, Integer value);

	/*** Report Counter Usage VO methods **/

	public abstract Long getValue(ReportFetchCounterUsageValue instance);
	/**
	 * These are the usage-value pair, the only accessors typed Long. A value copied from them into
	 * a Printer or ReportCounter setter must be narrowed by the caller, while copying the other
	 * way widens without loss; for example, Integer 5 becomes 5L.
	 */
	public abstract void setValue(ReportFetchCounterUsageValue instance, Long value);

	/*** Report Counter DO Methods **/

	public abstract Integer getValue(ReportCounter reportCounter);
	/**
	 * These are the ReportCounter pair, typed Integer like the Printer pair. Values therefore move
	 * between those two holders through the same constant without any conversion.
	 */
	public abstract void setValue(ReportCounter reportCounter, Integer value);
}
