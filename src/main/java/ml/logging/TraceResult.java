/*
 * Holds one method's name, invocation count and total elapsed milliseconds. The setters are
 * package-private, so code outside ml.logging can only read the values. TraceCollector creates
 * these objects and updates them through registerMethod, methodInvocation and addTimeInMillis.
 */
package ml.logging;

import java.io.Serializable;

public class TraceResult implements Serializable {

	private String methodName = null;	// Method name
	private int invocationCount = 0;	// No. of times it has been invoked
	private long totalTimeMillis = 0;	// Total execution time in milliseconds
	
	
	void setMethodName (String methodName) {
		
		// A null name is rejected, because TraceCollector uses the name as its map key and as the
		// report label.
		if (methodName == null)
			throw new IllegalArgumentException ("ERROR: TraceResult: " +
												"methodName may not be null");
		
		this.methodName = methodName;
		
	}
	
	
	public String getMethodName () {
		
		return methodName;
		
	}
	
	
	void setInvocationCount (int invocationCount) {
		
		this.invocationCount = invocationCount;
		
	}
	
	
	void incInvocationCount () {
		
		invocationCount++;
		
	}
	
	
	public int getInvocationCount () {
		
		return invocationCount;
		
	}
	
	
	void setTotalTimeMillis (long totalTimeMillis) {
		
		this.totalTimeMillis = totalTimeMillis;
		
	}
		 
	
	/**
	 * Adds to the running total, so repeated calls accumulate; setTotalTimeMillis replaces the
	 * total instead.
	 */
	void addTotalTimeMillis (long totalTimeMillis) {
		
		this.totalTimeMillis += totalTimeMillis;
		
	}
	
	
	public long getTotalTimeMillis () {
		
		return totalTimeMillis;
		
	}
	
	
} // End class TraceResult
