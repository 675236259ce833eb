/*
 * Keeps a call count and a total time in milliseconds for each method name, then prints the
 * results as two tables. registerMethod must be called for a name before methodInvocation or
 * addTimeInMillis will accept it; otherwise those throw IllegalArgumentException. Counting calls
 * and adding time are separate calls, so callers measure the time themselves. report sorts a list
 * of the results by total time, descending, and prints it, then re-sorts the same list by count,
 * descending, and prints it again.
 */
package ml.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TraceCollector {
	
	/**
	 * Maps a method name to its TraceResult. HashMap iteration order is unspecified, so
	 * getTraceResults returns entries in no fixed order.
	 */
	private HashMap traceResults = null;
	
	
	public TraceCollector () {
		
		super ();
		traceResults = new HashMap ();
		
	}
	
	
	public void registerMethod (String methodName) {
		
		if (methodName == null)
			throw new IllegalArgumentException ("ERROR: methodName may not " +
									  			"be null");
		
		// Registering the same name again keeps its existing totals.
		if (traceResults.containsKey (methodName) == false) {
		
			TraceResult r = new TraceResult ();
			r.setMethodName (methodName);
			traceResults.put (methodName, r);
			
		}
		
	}
	
	
	public void methodInvocation (String methodName) {
		
		if (methodName == null)
			throw new IllegalArgumentException ("ERROR: methodName may not " +
									  			"be null");
		
		if (traceResults.containsKey (methodName) == true) {
		
			TraceResult r = (TraceResult
				)traceResults.get (methodName);
			r.incInvocationCount ();
			
		}
		else {
			
			throw new IllegalArgumentException (
				"ERROR: method " + methodName + " has not been registered"
			);
			
		}
		
	}
	
	
	public void addTimeInMillis (String methodName,
								 long millis) {
		
		if (methodName == null)
			throw new IllegalArgumentException ("ERROR: methodName may not " +
									  			"be null");
		
		if (traceResults.containsKey (methodName) == true) {
		
			TraceResult r = (TraceResult
				)traceResults.get (methodName);
			r.addTotalTimeMillis (millis);
			
		}
		else {
			
			throw new IllegalArgumentException (
				"ERROR: method " + methodName + " has not been registered"
			);
			
		}
		
	}
	
	
	/**
	 * Builds a new list on each call, but it holds the same TraceResult objects, so later updates
	 * show through it.
	 */
	public List getTraceResults () {
		
		List l = new ArrayList ();
		Iterator i = traceResults.keySet ().iterator ();
	
		while (i.hasNext () == true) {
			
			l.add (traceResults.get (i.next ()));
			
		}
		
		return l;
		
	}
	
	
	public void report () {
		
		List l = getTraceResults ();
		TraceResult r = null;
		long timeMillis = 0;
		int count = 0;
		double timePerCall = 0;
		StringBuffer s = null;
		// Each column is built by appending the value plus these 19 spaces, then cutting at the
		// column end. For example, "Time (ms)" (9 chars) becomes 28 chars and is cut to 20. Every
		// value has at least one character, so the buffer always reaches the cut position before
		// delete runs.
		String padding = "                   ";
		
		// Sort and print according to time spent
		
		Collections.sort (l, new TimeComparator ());
		System.out.println ("\nTrace results sorted according to total time " +
							"used in milliseconds:\n");
		
		// Columns are padded and cut at 20, 40 and 60 characters
		
		s = new StringBuffer ();
		s.append ("Time (ms)" + padding);
		s.delete (20, s.length ());
		s.append ("Count" + padding);
		s.delete (40, s.length ());
		s.append ("Time/Call (ms)" + padding);
		s.delete (60, s.length ());
		s.append ("Method");
		
		System.out.println (s.toString () + "\n");
		
		for (int j = 0; j < l.size (); j++) {
			
			r = (TraceResult
				)l.get (j);
			
			timeMillis = r.getTotalTimeMillis ();
			count = r.getInvocationCount ();
			
			// Dividing by a zero count would print NaN or Infinity, so 0.0 is shown instead.
			if (count > 0) {
				
				timePerCall = (double) timeMillis / count;
				
			}
			else
				timePerCall = 0.0;
				
			s = new StringBuffer ();
			s.append (timeMillis + padding);
			s.delete (20, s.length ());
			s.append (count + padding);
			s.delete (40, s.length ());
			// A double can print many digits. For example, 10 ms over 3 calls gives
			// "3.3333333333333335" (18 chars), which still fits the 20-character column. Anything
			// longer is cut.
			s.append (timePerCall + padding);
			s.delete (60, s.length ());
			s.append (r.getMethodName ());
			
			System.out.println (s.toString ());
			
		}
	
		// Sort and print according to count
		
		Collections.sort (l, new CountComparator ());
		System.out.println ("\nTrace results sorted according to invocation " +
							"count:\n");
		
		s = new StringBuffer ();
		s.append ("Count" + padding);
		s.delete (20, s.length ());
		s.append ("Time (ms)" + padding);
		s.delete (40, s.length ());
		s.append ("Method");
		
		System.out.println (s.toString () + "\n");
		
		for (int j = 0; j < l.size (); j++) {
			
			r = (TraceResult
				)l.get (j);
				
			s = new StringBuffer ();
			s.append (r.getInvocationCount () + padding);
			s.delete (20, s.length ());
			s.append (r.getTotalTimeMillis () + padding);
			s.delete (40, s.length ());
			s.append (r.getMethodName ());
			
			System.out.println (s.toString ());
			
		}
		
	}
	
	
	/**
	 * Sorts by total time, largest first. It compares rather than subtracts, so the long values
	 * cannot overflow the int result.
	 */
	class TimeComparator implements Comparator {
		
		public int compare (Object o0, Object o1) throws NumberFormatException {
			
			long t0 = 0;
			long t1 = 0;    

			t0 = ((TraceResult
				)o0).getTotalTimeMillis ();

			t1 = ((TraceResult
				)o1).getTotalTimeMillis ();
			
			return (t1 > t0) ? 1 : ((t1 < t0) ? -1 : 0);
			
		}
		
	}
	
	
	class CountComparator implements Comparator {
		
		public int compare (Object o0, Object o1) throws NumberFormatException {
			
			int c0 = 0;
			int c1 = 0; 

			c0 = ((TraceResult
				)o0).getInvocationCount ();

			c1 = ((TraceResult
				)o1).getInvocationCount ();
			
			// Subtracting the second count from the first gives descending order.
			return c1 - c0;
			
		}
		
	}
	
	
} // End class TraceCollector
