/*
 * An exception that can wrap another exception, forming a chain that the walking methods follow
 * from this instance. getRootException, getMessages and both printStackTraces step through
 * nestedException links while the current link is a GeneralException whose containsException is
 * set, and stop at the first link that is not a GeneralException. containsException is set only by
 * the two wrapping constructors, so a GeneralException built from a message alone ends the chain.
 */
package ml.logging;

import java.io.PrintWriter;

public class GeneralException extends Exception {
	
	private Exception nestedException = null;
	private boolean containsException = false;
	
	public GeneralException(String message) {
		
		super(message);
		
	}
	
	public GeneralException(Exception e) {
		
		super("");
		
		nestedException = e;
		containsException = true;
		
	}
	
	public GeneralException(String message, Exception e) {
		
		super(message);
		
		nestedException = e;
		containsException = true;
		
	}
	
	public Exception getNestedException() {
		
		return nestedException;
		
	}
	
	/**
	 * Returns the first nested exception that is not a GeneralException, or the last
	 * GeneralException in the chain. For example, A wrapping IOException X returns X, while A
	 * wrapping a message-only GeneralException B returns B.
	 */
	public Exception getRootException() {
		
		GeneralException ge = this;
		Exception e = null;
		
		while (ge.containsException() == true) {
			
			e = ge.getNestedException();
			
			if (e instanceof GeneralException == true) {
				
				ge = (GeneralException
					)e;
				
			}
				
			else {
				
				return e;
				
			}
			
		}
		
		return ge;
		
	}
	
	public boolean containsException() {
		
		return containsException;
		
	}
	
	/**
	 * Messages are appended with no separator. A wrapper made from an exception alone adds an
	 * empty message, so "Load failed" wrapping an IOException with message "disk" yields "Load
	 * faileddisk".
	 */
	public String getMessages() {
		
		GeneralException ge = this;
		Exception e = null;
		StringBuffer s = new StringBuffer(200);
		
		s.append(ge.getMessage());
		
		while (ge.containsException == true) {
			
			e = ge.getNestedException();
			
			s.append(e.getMessage());
			
			if (e instanceof GeneralException == true) {
				
				ge = (GeneralException
					)e;
				
			}
				
			else {
				
				return s.toString();
				
			}		
			
		}
		
		return s.toString();
		
	}
	
	/**
	 * The dashed separators go to System.out, but Throwable.printStackTrace() writes to standard
	 * error, so separators and traces can land on different streams.
	 */
	public void printStackTraces() {
		
		GeneralException ge = this;
		Exception e = null;
		
		ge.printStackTrace();
		
		while (ge.containsException == true) {
			
			e = ge.getNestedException();
			
			System.out.println("-------------------------------------------");
			
			if (e instanceof GeneralException == true) {
				
				ge = (GeneralException
					)e;
				
				ge.printStackTrace();
				
			}
				
			else {
				
				e.printStackTrace();
				
				return;
				
			}
				
		}
		
	}

	/**
	 * Writes everything to pw, but never flushes or closes it; the caller does that.
	 */
	public void printStackTraces(PrintWriter pw) {
		
		GeneralException ge = this;
		Exception e = null;
		
		ge.printStackTrace(pw);
		
		while (ge.containsException == true) {
			
			e = ge.getNestedException();
			
			pw.println("-------------------------------------------");
			
			if (e instanceof GeneralException == true) {
				
				ge = (GeneralException
					)e;
				
				ge.printStackTrace(pw);
				
			}
			
			else {
				
				e.printStackTrace(pw);
				
				return;
				
			}
				
		}
		
	}
	
} // End class GeneralException
