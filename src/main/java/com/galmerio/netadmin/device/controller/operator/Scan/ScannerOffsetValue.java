package com.galmerio.netadmin.device.controller.operator.Scan;

import java.util.Locale;

/**
 * Helper class for converting scanner timing and center offset value to string
 * with corresponding format, which needs to be present as values in commands to
 * device.
 */
public class ScannerOffsetValue {
	/**
	 * Values for original: 0 is the platen, 1 is the document processor.
	 */
	int Original_Platen = 0;
	int Original_DocumentProcessor = 1;
	String UNIT_MM = "mm";
	String UNIT_INCH = "inch";

	private final int original;
	private final String unit;
	private final double timing;
	private final double center;

	/**
	 * Constructor
	 * 
	 * @param original
	 *            offset belongs to, i.e. Document Processor or platen.
	 * @param timing
	 *            start offset value.
	 * @param center
	 *            center offset value.
	 * @param unit
	 *            i.e. mm or inch.
	 */
	public ScannerOffsetValue(int original, double timing, double center, String unit) {
		this.original = original;
		this.timing = timing;
		this.center = center;
		this.unit = unit;
	}

	/**
	 * Creates string that can be used as a value in commands sent to the
	 * device.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// "mm" selects UNIT C. Any other unit, including null, is sent as inches.
		sb.append("!R! UNIT " + (UNIT_MM.equals(unit) ? "C" : "I") + "; ");
		// Millimetres are divided by 10, and Locale.US forces a dot as the decimal mark. Original
		// 1 with timing 2.5 mm gives KCFG "SRSV", 100.250. The digit after original picks timing
		// (0) or center (1).
		sb.append("KCFG \"SRSV\", ").append(original).append(0).append(String.format(Locale.US, "%.3f", UNIT_MM.equals(unit) ? timing / 10 : timing)).append("; ");
		sb.append("KCFG \"SRSV\", ").append(original).append(1).append(String.format(Locale.US, "%.3f", UNIT_MM.equals(unit) ? center / 10 : center)).append("; ");
		sb.append("EXIT;");
		return sb.toString();
	}

}
