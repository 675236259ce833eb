/*
 * Sends a per-feeder print offset to a printer as a short command job over raw TCP, using the same
 * connect, write and disconnect path as the test-chart operator. A PrinterOffsetValue builds the
 * job text from a feeder, X and Y offsets and a unit. Millimetre values are divided by 10 under
 * "UNIT C", and any other unit is passed through unchanged under "UNIT I". For example, Cassette1
 * with x=2.5, y=-1 in mm produces "!R! UNIT C; PFRE 1,0.250; PFRT 1,-0.100; EXIT;".
 */
package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.AdaptorFactory;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPAdaptor;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPTarget;

import java.util.Hashtable;
import java.util.Locale;

public class PrinterOffsetOp extends OperatorImpl {

	public PrinterOffsetOp() {
	}

	public String[] getAdaptorType() {
		String[] types = null;
		types = new String[] { "Tcp" };
		return types;
	}

	public int init(String modelName, int propID) {
		this.modelName = modelName;
		return 0;
	}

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
	 * Only mm is tested in toString; inch and a null unit both produce "UNIT I" with unscaled
	 * values.
	 */
	public enum Unit {
		mm,
		inch,
	}

	public class PrinterOffsetValue {
		private final Feeder feeder;
		private final double x;
		private final double y;
		private final Unit unit;

		public PrinterOffsetValue(Feeder feeder, double x, double y, Unit unit) {
			this.feeder = feeder;
			this.x = x;
			this.y = y;
			this.unit = unit;
		}

		public String toString() {
			boolean isMM = this.unit == Unit.mm;
			String retVal = "!R! " +
			"UNIT " + (isMM ? "C" : "I") + "; ";
			// Locale.US guarantees a '.' decimal separator, and %.3f rounds to three places, so
			// 0.12345 becomes "0.123".
			String xStr = String.format(Locale.US, "%.3f", new Object[] { Double.valueOf(isMM ? this.x / 10.0D : this.x) });
			String yStr = String.format(Locale.US, "%.3f", new Object[] { Double.valueOf(isMM ? this.y / 10.0D : this.y) });
			retVal += String.format("PFRE %d,%s; ", new Object[] { Integer.valueOf(this.feeder.getNumber()), xStr });
			retVal += String.format("PFRT %d,%s; ", new Object[] { Integer.valueOf(this.feeder.getNumber()), yStr });
			retVal += "EXIT;";
			return retVal;
		}
	}

	public RequestResult setProperty(Object idparam, Object value) {
		if (isValid() == false) {
			return new ErrorResult(OP_NOT_SUPPORTED);
		}
		// As in the test-chart operator, a wrong type throws ClassCastException here before the
		// try, while null is turned into OP_INVALID_PARAMETER below.
		PrinterOffsetValue offset = (PrinterOffsetValue) value;

		if (offset == null) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		try {
			AdaptorFactory adaptorFactory = AdaptorFactory.getInstance();
			TCPAdaptor adaptor = (TCPAdaptor) adaptorFactory.getAdaptor("TCP");
			TCPTarget tar = new TCPTarget((Hashtable) idparam);
			adaptor.setTarget(tar);
			int result = adaptor.connect(0L);
			if (result != 0) {
				return new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
			try {
				adaptor.write(offset.toString());
			} finally {
				adaptor.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return new RequestResult();
	}
}
