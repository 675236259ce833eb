/*
 * Writes log lines to a file or output stream through one PrintWriter, keeping only messages whose
 * level is no greater than the maximum fixed at construction. info, warn, debug and error differ
 * only in the five-character type tag they pass to the two private message methods. Each written
 * message is flushed at once. close logs a closing line, then flushes and closes the writer, and
 * finalize calls close.
 */
package ml.logging;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	
	/**
	 * Shared by all instances and used only for the open and close lines: four-digit year, month
	 * and day, then 24-hour time to the second.
	 */
	private static SimpleDateFormat tsFormat = 	// Time stamp format
		new SimpleDateFormat ("yyyy.MM.dd/HH:mm:ss");
			
	private PrintWriter writer = null;			// Output writer
	/**
	 * Constructors reject negative values. With 0 nothing is ever written, because every message
	 * level must be at least 1, and that includes the open and close lines.
	 */
	private int maxLogLevel = -1;				// Max. allowed log level
	
	
	///////////////////////
	// Constructors
	///////////////////////
	
	
	public Logger (String fileName, 
				   int maxLogLevel) throws FileNotFoundException,
										   IOException {
		
		super ();
		
		// The check runs before the file is opened, so a bad level leaves no file behind.
		if (maxLogLevel < 0)
			throw new IllegalArgumentException ("ERROR: maxLogLevel must " +
												"be >= 0");
		
		this.maxLogLevel = maxLogLevel;
		// FileWriter without an append flag replaces any existing file of that name.
		this.writer = new PrintWriter (new FileWriter (fileName));
		
		// Log open
		
		info ("Logger", "Log file opened at " + getTimeStamp (), 1);
		info ("Logger", "Max. log level is " + maxLogLevel, 1);
		
	} // End constructor
	
	
	public Logger (OutputStream os, 
				   int maxLogLevel) throws IOException {
		
		super ();
		
		if (maxLogLevel < 0)
			throw new IllegalArgumentException ("ERROR: maxLogLevel must " +
												"be >= 0");
		
		this.maxLogLevel = maxLogLevel;
		// This PrintWriter does not flush automatically, which is why message flushes after every
		// write.
		this.writer = new PrintWriter (os);
		
		// Log open
		
		info ("Logger", "Log stream opened at " + getTimeStamp (), 1);
		
	} // End constructor
	
	
	///////////////////////
	// Destructor
	///////////////////////
	
	
	protected void finalize () throws Throwable {
		
		close ();
		
	}
	
	
	///////////////////////
	// Methods
	///////////////////////
	
	
	public void close () throws IOException {
		
		// Logged before flush and close, so the closing line still reaches the output.
		info ("Logger", "Log output closed at " + getTimeStamp (), 1);
		writer.flush ();
		writer.close ();
		
	}
	
	
	public void info (String source,
					  String msg,
					  int logLevel) {
		
		message ("INFO ", source, msg, logLevel);
		
	}
	
	
	public void warn (String source,
					  String msg,
					  int logLevel) {
		
		message ("WARN ", source, msg, logLevel);
		
	}
	
	
	public void warn (String source,
					  String msg,
					  Exception e,
					  int logLevel) {
		
		message ("WARN ", source, msg, e, logLevel);
		
	}
	
	
	public void debug (String source,
					   String msg,
					   int logLevel) {
		
		message ("DEBUG", source, msg, logLevel);
		
	}
	
	
	public void debug (String source,
					   String msg,
					   Exception e,
					   int logLevel) {
		
		message ("DEBUG", source, msg, e, logLevel);
		
	}
	
	
	public void error (String source,
					   String msg,
					   int logLevel) {
		
		message ("ERROR", source, msg, logLevel);
		
	}
	
	
	public void error (String source,
					   String msg,
					   Exception e,
					   int logLevel) {
		
		message ("ERROR", source, msg, e, logLevel);
		
	}
	
	
	private void message (String type,
						  String source,
						  String msg,
						  int logLevel) {
		
		// Invalid levels throw even when the message would be filtered out. With maxLogLevel 2,
		// levels 1 and 2 are written, 3 is dropped and 0 throws.
		if (logLevel <= 0)
			throw new IllegalArgumentException ("ERROR: logLevel must " +
												"be > 0");
		
		if (logLevel <= maxLogLevel) {
			
			// Produces lines such as "WARN  [Parser]: bad token". The tags are padded to five
			// characters so the source column lines up.
			writer.println (type + " [" + source + "]: " + msg);
			writer.flush ();
			
		}
		
	}
	
	
	private void message (String type,
						  String source,
						  String msg,
						  Exception e,
						  int logLevel) {
		
		if (logLevel <= 0)
			throw new IllegalArgumentException ("ERROR: logLevel must " +
												"be > 0");
		
		if (logLevel <= maxLogLevel) {
			
			writer.println (type + " [" + source + "]: " + msg);
			writer.println (type + " [" + source + "]: " +
				"Exception text is: " + e.getMessage ());
			// Markers bracket the stack trace so its lines can be tied back to the message above
			// them.
			writer.println (type + " [" + source + "]: BEGIN - " +
				"Exception stack trace");
			e.printStackTrace (writer);
			writer.println (type + " [" + source + "]: END   - " +
				"Exception stack trace");
			writer.flush ();
			
		}
		
	}
	
	
	/**
	 * Text written straight to this writer skips the level check and the type and source prefix.
	 */
	public PrintWriter getPrintWriter () {
		
		return writer;
		
	}
	
	
	private static String getTimeStamp () {
		
		return tsFormat.format (new Date ());
		
	}
	
	
} // End class Logger
