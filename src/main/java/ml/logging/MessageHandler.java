/*
 * Provides one shared message sink, reached through getInstance, that writes each message to a
 * PrintStream (System.out by default). It can also copy the message into a Swing text area and,
 * for errors and infoPopup, show a modal dialog. The setters change this shared state for every
 * caller. Stream lines carry a one-letter type, a timestamp and the configured name, while the
 * text area gets only the message and exception text.
 */
package ml.logging;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class MessageHandler {
	
	
	private static SimpleDateFormat timeStampFormat =
		new SimpleDateFormat ("yyyy.MM.dd/HH:mm:ss");
	
	/**
	 * Records whether the single instance has been created yet; getInstance reads it.
	 */
	private static boolean created = false;
	private static MessageHandler instance = null;
	private PrintStream out = System.out;
	private String name = "MessageHandler";
	private boolean console = false;
	private JTextArea con = null;
	
	
	private MessageHandler () {
		
		super ();
		
	}
	
	
	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static MessageHandler getInstance () {
		
		if (created == false) {
			
			instance = new MessageHandler ();
			created = true;
			
		}
		
		return instance;
		
	}
	
	
	public void setName (String name) {
		
		this.name = name;
		
	}
	
	
	public void setPrintStream (PrintStream out) {
		
		this.out = out;
		
	}
	
	
	/**
	 * Turns on mirroring to the text area; no method turns it off again.
	 */
	public void setConsole (JTextArea con) {
		
		this.con = con;
		this.console = true;
		 
	}
	
	
	public void info (String msg) {
		
		message ("I", msg, false);
		
	}
	
	/**
	 * The message is logged before the dialog opens. showMessageDialog with a null parent blocks
	 * until the user dismisses it.
	 */
	public void infoPopup (String msg) {
		
		message ("I", msg, false);
		
		JOptionPane.showMessageDialog (null,
									   msg,
									   "Information Message",
									   JOptionPane.INFORMATION_MESSAGE);
		 
	}
	
	
	public void warn (String msg) {
		
		message ("W", msg, false);
		
	}
	
	
	public void warn (String msg, Exception e) {
		
		message ("W", msg, e, false);
		
	}
	
	
	public void error (String msg) {
		
		message ("E", msg, true);
		
	}
	
	
	public void error (String msg, Exception e) {
		
		message ("E", msg, e, true);
		
	}
	
	
	private void message (String type,
						  String msg,
						  boolean showPopup) {
		
		// For example: "W [<timestamp>:MessageHandler] disk low".
		out.println (type + " [" + getTimeStamp () + ":" +
								  name + "] " + msg);
		
		if (console == true) {
			
			con.append (msg + "\n");
			
		}
		
		if (showPopup == true) {
			
			JOptionPane.showMessageDialog (
				null,
				"The following error occurred:\n\n" +
				msg +
				"\n\nPlease check the client, server and CL manager log\n" +
				"files and the client console for more details",
				"Error Message",
				JOptionPane.ERROR_MESSAGE
			);
			
		}
		
	}
	
	
	private void message (String type,
						  String msg,
						  Exception e,
						  boolean showPopup) {
		
		out.println (type + " [" + getTimeStamp () + ":" +
								  name + "] " + msg);
		out.println ("- BEGIN of caught exception message -");
		out.println (e.getMessage ());
		out.println ("- END of caught exception message -");
		// The stack trace goes only to the stream; the text area receives just the message and the
		// exception text.
		e.printStackTrace (out);
		
		if (console == true) {
			
			con.append (msg + "\n");
			con.append ("- BEGIN of caught exception message -\n");
			con.append (e.getMessage () + "\n");
			con.append ("- END of caught exception message -\n");
			
		}
		
		if (showPopup == true) {
			
			// The dialog joins msg and the exception message with a single space.
			JOptionPane.showMessageDialog (
				null,
				"The following error occurred:\n\n" +
				msg + " " + e.getMessage () + "\n\n" +
				"Please check the client, server and CL manager log\n" +
				"files and the client console for more details",
				"Error Message",
				JOptionPane.ERROR_MESSAGE
			);
			
		}
	
	}
	
	
	private static String getTimeStamp () {
		
		return timeStampFormat.format (new Date ());
		
	}	
	
	
} // End class MessageHandler
