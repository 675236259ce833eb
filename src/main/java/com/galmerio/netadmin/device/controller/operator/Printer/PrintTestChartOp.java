/*
 * Prints an offset test chart by writing a printer command job over a raw TCP connection instead
 * of SNMP. A TestChartValue holds the feeder and paper size, and its toString builds the whole
 * job. The job starts with "!R! SEM 0; PSRC n;", where n is the feeder number. It continues with
 * one of two fixed drawing sequences and ends with "EXIT;". setProperty takes the adaptor from
 * AdaptorFactory, points it at a TCPTarget built from idparam, connects, writes the job and
 * disconnects. Any failure becomes OP_UNEXPECTED_RESPONSE, while a successful write returns an
 * empty RequestResult without reading anything back from the printer.
 */
package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.AdaptorFactory;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPAdaptor;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPTarget;

import java.util.Hashtable;

public class PrintTestChartOp extends OperatorImpl {

	public PrintTestChartOp() {
	}

	public String[] getAdaptorType() {
		String[] types = null;
		types = new String[] { "Tcp" };
		return types;
	}

	/**
	 * Only the model name is stored and 0 is returned; propID is ignored, so no property id is set
	 * by this operator.
	 */
	public int init(String modelName, int propID) {
		this.modelName = modelName;
		return 0;
	}

	/**
	 * The number is what toString writes after PSRC, so MPTray gives "PSRC 0; " and Cassette2
	 * gives "PSRC 2; ".
	 */
	public enum Feeder {
		MPTray(0),
		Cassette1(1),
		Cassette2(2);

		public int getNumber() {
			return number;
		}

		private final int number;

		private Feeder(int number) {
			this.number = number;
		}
	}

	/**
	 * toString tests only for A4; every other value, including null, takes the letter-size branch.
	 */
	public enum PageSize {
		A4,
		Letter
	}

	/**
	 * This is an inner, non-static class, so callers need an enclosing PrintTestChartOp instance
	 * to construct a value, as in op.new TestChartValue(Feeder.Cassette1, PageSize.A4).
	 */
	public class TestChartValue {
		private final Feeder feeder;
		private final PageSize pageSize;

		public TestChartValue(Feeder feeder, PageSize pageSize) {
			this.feeder = feeder;
			this.pageSize = pageSize;
		}

		public String toString() {
			// feeder must be non-null, because getNumber is called on it while the prefix is
			// built.
			String retVal = "!R! SEM 0; " +
			"PSRC " + feeder.getNumber()+ "; ";
			if (pageSize == PageSize.A4) {
				retVal += "UNIT C;" +
				"MZP 0,0;" +
				"BOX 20,28.7;" +
				"BOX 10,28.7;" +
				"BOX 20,5;" +

				"PMZP 5,1.5;" + // A
				"PDRP -1,1,2,0,-1,-1;" +
				"FILL 1;" +
				"MZP 4.5,2.5; BLK 1,1;" +
				"FILL 1;" +

				"PMZP 15,1.5;" + // A'
				"PDRP -1,1,2,0,-1,-1;" +
				"FILL 1;" +
				"MZP 14.5,2.5;" +
				"BLK 1,1;" +
				"FILL 1;" +

				"MZP 3.8,8.8;" + // Image Shift
				"BOX 3,4;" +
				"MZP 3.5,8.5; GPAT 1;" +
				"SIMG 6;" +
				"BLK 3,4;" +
				"BOX 3,4;" +
				"BOX 1.5,4;" +
				"BOX 3,1;" +
				"GPAT 0;" +
				"MZP 2,8;DRP 5.5,0;" +
				"MZP 3,7;DRP 0,7;" +

				"PMZP 7.5,8; " + // D'
				"PDRP -0.25,-0.1,0,0.2,0.25,-0.1;" +
				"FILL 1;" +

				"PMZP 3,14;" + // E'
				"PDRP -0.1,-0.25,0.2,0,-0.1,0.25;" +
				"FILL 1;" +

				"MZP 13,8.5;" + // Timing
				"BOX 3,4; " +
				"BOX 1.5,4;" +
				"BOX 3,1;" +
				"PMZP 13.75,8.7;" + // B2
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 13.65,8.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"PMZP 15.25,8.7; " + // C2
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 15.16,8.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"MZP 16.5,7.5;DRP 0,4;" +
				"PMZP 16.5,7.5; " + // D
				"PDRP -0.1,0.25,0.2,0,-0.1,-0.25;" +
				"FILL 1;" +
				"PMZP 16.5,11.5;" + // E
				"PDRP -0.1,-0.25,0.2,0,-0.1,0.25;" +
				"FILL 1;" +

				"MZP 13,17.5;" + // center
				"BOX 3,4; " +
				"BOX 1.5,4;" +
				"BOX 3,1;" +
				"MZP 12.5,22;DRP 4,0;" +
				"PMZP 13.75,17.7;" + // B3
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 13.66,17.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"PMZP 15.25,17.7;" + // C3
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 15.16,17.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"PMZP 16.5,22; " + // D1
				"PDRP -0.25,-0.1,0,0.2,0.25,-0.1;" +
				"FILL 1;" +
				"PMZP 12.5,22;" + // E1
				"PDRP 0.25,0.1,0,-0.2,-0.25,0.1;" +
				"FILL 1;" +

				"FONT 6;" +
				"MAP 7.8,8.2;TEXT \"+X\";" +
				" MAP 2.8,14.5;TEXT \"+Y\";" +
				"MAP 16.3,7;TEXT \"(-)\";" +
				"MAP 16.3,12.2;TEXT \"(+)\";" +
				"MAP 11.8,22;TEXT \"(-)\";" +
				"MAP 16.7,22;TEXT \"(+)\";" +
				" FONT 6;" +
				"MAP 4,13.5;TEXT \"Image shift\";" +
				"MAP 14,13.5;TEXT \"Timing\";" +
				"MAP 14,23;TEXT \"Center\";" +
				"MAP 13,28;FSET 1p20h20v0s0b0T;" +
				" TEXT \"Offset Chart (A4)\";" +
				"LPRF;RES;";
			} else {
				// The outer frame is drawn with UNIT I, and then UNIT C is set again, so the
				// remaining coordinates use the same unit as the A4 branch, mostly shifted right.
				// For example, the Image shift box sits at 4.3,8.8 here and at 3.8,8.8 on A4. The
				// closing title reads "Offset Chart (LT)".
				retVal += "UNIT I;" +
				"MZP 0,0;" +
				"BOX 8.3,10.7;" +
				"BOX 4.15,10.7;" +
				"BOX 8.3,1.97;" +
				"UNIT C;" +
				"PMZP 5.05,1.5;" + // A
				"PDRP -1,1,2,0,-1,-1;" +
				"FILL 1; " +
				"MZP 4.55,2.5;" +
				"BLK 1,1;" +
				"FILL 1;" +

				"PMZP 15.5,1.5;" + // A'
				"PDRP -1,1,2,0,-1,-1;" +
				"FILL 1;" +
				"MZP 15,2.5;" +
				"BLK 1,1;" +
				"FILL 1;" +

				"MZP 4.3,8.8;" + // Image Shift
				"BOX 3,4; " +
				"MZP 4,8.5;" +
				"GPAT 1;" +
				"SIMG 6;" +
				"BLK 3,4;" +
				"BOX 3,4;" +
				"BOX 1.5,4;" +
				"BOX 3,1;" +
				"GPAT 0;" +
				"MZP 2.5,8;" +
				"DRP 5.5,0;" +
				"MZP 3.5,7;" +
				"DRP 0,7;" +

				"PMZP 8,8; " + // D'
				"PDRP -0.25,-0.1,0,0.2,0.25,-0.1;" +
				"FILL 1;" +

				"PMZP 3.5,14;" + // E'
				"PDRP -0.1,-0.25,0.2,0,-0.1,0.25;" +
				"FILL 1;" +

				"MZP 13.5,8.5;" + // Timing
				"BOX 3,4; " +
				"BOX 1.5,4;" +
				"BOX 3,1;" +
				"PMZP 14.25,8.7;" + // B2
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 14.16,8.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"PMZP 15.75,8.7; " + // C2
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 15.66,8.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"MZP 17,7.5;" +
				"DRP 0,4;" +
				"PMZP 17,7.5; " + // D
				"PDRP -0.1,0.25,0.2,0,-0.1,-0.25;" +
				"FILL 1;" +
				"PMZP 17,11.5;" + // E
				"PDRP -0.1,-0.25,0.2,0,-0.1,0.25;" +
				"FILL 1;" +

				"MZP 13.5,17.5;" + // center
				"BOX 3,4; " +
				"BOX 1.5,4;" +
				"BOX 3,1;" +
				"MZP 13,22;" +
				"DRP 4,0;" +
				"PMZP 14.25,17.7;" + // B3
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 14.16,17.9;" +
				"BLK 0.2,0.2; " +
				"FILL 1;" +
				"PMZP 15.75,17.7;" + // C3
				"PDRP -0.2,0.2,0.4,0,-0.2,-0.2;" +
				"FILL 1;" +
				"MZP 15.66,17.9;" +
				"BLK 0.2,0.2;" +
				"FILL 1;" +
				"PMZP 17,22; " + // D1
				"PDRP -0.25,-0.1,0,0.2,0.25,-0.1;" +
				"FILL 1;" +
				"PMZP 13,22;" + // E1
				"PDRP 0.25,0.1,0,-0.2,-0.25,0.1;" +
				"FILL 1;" +
				"FONT 6;" +
				"MAP 8.3,8.1;TEXT \"+X\";" +
				" MAP 3.3,14.5;TEXT \"+Y\";" +
				"MAP 16.8,7;TEXT \"(-)\";" +
				"MAP 16.8,12.2;TEXT \"(+)\";" +
				"MAP 12.3,22.1;TEXT \"(-)\";" +
				"MAP 17.2,22.1;" + " TEXT \"(+)\";" +
				"FONT 6;" +
				"MAP 4.5,13.5;TEXT \"Image shift\";" +
				"MAP 14.5,13.5;TEXT \"Timing\";" +
				"MAP 14.5,23;" +
				"TEXT \"Center\";" +
				"MAP 13.5,26; " +
				"FSET 1p20h20v0s0b0T;" +
				"TEXT \"Offset Chart (LT)\";" +
				"LPRF;" +
				"RES;";
			}
			// Both layout branches finish before this point, so every job ends with "EXIT;".
			retVal += "EXIT;";
			return retVal;
		}
	}

	public RequestResult setProperty(Object idparam, Object value) {
		if (isValid() == false) {
			return new ErrorResult(OP_NOT_SUPPORTED);
		}
		// The cast runs outside the try block, so a value of another type throws
		// ClassCastException to the caller instead of producing an ErrorResult.
		TestChartValue chart = (TestChartValue) value;

		// A null value passes the cast, so it has to be rejected explicitly here.
		if (chart == null) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		try {
			AdaptorFactory adaptorFactory = AdaptorFactory.getInstance();
			TCPAdaptor adaptor = (TCPAdaptor) adaptorFactory.getAdaptor("TCP");
			TCPTarget tar = new TCPTarget((Hashtable) idparam);
			adaptor.setTarget(tar);
			// Any non-zero return counts as a failed connection; no disconnect is attempted on
			// this path.
			int result = adaptor.connect(0L);
			if (result != 0) {
				return new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
			// The finally block disconnects even when write throws, and that exception then
			// reaches the outer catch.
			try {
				adaptor.write(chart.toString());
			} finally {
				adaptor.disconnect();
			}
		} catch (Exception e) {
			// Exceptions from the factory, the cast to TCPAdaptor, target creation, connect or
			// write all end up here as OP_UNEXPECTED_RESPONSE.
			e.printStackTrace();
			return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return new RequestResult();
	}
}
