/*
 * Checks two name-rewriting routines against fixed sample data: setUp builds a list of tray and
 * option names plus the list they should map to, and each test runs one routine, prints expected
 * and actual, then asserts they are equal. mapInputModelNameToCassetteX numbers option entries
 * after the last seen cassette, using getLastCassetteIndex, hasOptionInputModelName and
 * padInputModelNameWithCassette. localizeCassetteName splits a padded name and passes its cassette
 * part through getLocalizedString, which returns its input.
 */
package com.galmerio.netadmin.device.properties.test;

import java.util.Collection;
import java.util.Vector;

import junit.framework.TestCase;

public class DevicePropMainTest extends TestCase {
	
	Collection<String> inputModelNames = null;
	Collection<String> mappedInputModelNames = null;
	
	String localizedModelName = null;
	private static final String CASSETTE = "Cassette";
	
	Collection<String> result;

	public DevicePropMainTest(String name) {
		super(name);
	}
	
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		
		// Vector is needed because mapInputModelNameToCassetteX casts its argument to Vector;
		// Vector equals compares elements in order, which the assertion relies on.
		inputModelNames = new Vector<String>();
		mappedInputModelNames = new Vector<String>();
		
		inputModelNames.add("MP Tray");
		inputModelNames.add("Cassette 1");
		inputModelNames.add("EF-360");
		inputModelNames.add("PF-760");
		inputModelNames.add("BF-720");
		
		mappedInputModelNames.add("MP Tray");
		mappedInputModelNames.add("Cassette 1");
		mappedInputModelNames.add("Cassette 2(EF-360)");
		mappedInputModelNames.add("Cassette 3(PF-760)");
		mappedInputModelNames.add("Cassette 4(BF-720)");
		
		// Already in padded form, so localizing it with the identity getLocalizedString must give
		// back the same string.
		localizedModelName = "Cassette 2(EF-360)";
	}
	
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		
		inputModelNames = null;
	}

	public void testMapInputModelNameToCassetteX() {
		result = mapInputModelNameToCassetteX(inputModelNames);
		
		System.out.println("Expected = " + mappedInputModelNames);	
		System.out.println("Actual = " + result);
		assertEquals(mappedInputModelNames, result);
	}
	
	public void testLocalizeCassetteName() {
		String actual = localizeCassetteName(localizedModelName);
		System.out.println("Expected = " + localizedModelName);	
		System.out.println("Actual = " + actual);
		assertEquals(localizedModelName, actual);
	}

	/**
	 * Traced with the setUp list: "MP Tray" has no cassette number, so the index stays -1;
	 * "Cassette 1" sets it to 1; then "EF-360" becomes "Cassette 2(EF-360)", "PF-760" becomes
	 * "Cassette 3(PF-760)" and "BF-720" becomes "Cassette 4(BF-720)". The argument must be a
	 * Vector<String>.
	 */
	public Collection<String> mapInputModelNameToCassetteX(Object InputModelNames) {
    	Vector<String> modelNames = (Vector<String>) InputModelNames;
		Vector<String> result = new Vector<String>();

		String name = null;
    	int lastCassetteIndex = -1;

        for (int i = 0; i < modelNames.size(); i++) {
        	name = modelNames.get(i);

        	// The index is read only until a cassette number is found, so later cassette names
        	// don't reset it; an option met before any cassette gets "Cassette 0".
        	if (lastCassetteIndex == -1) {
        		lastCassetteIndex = getLastCassetteIndex(name);
        	}

        	if (hasOptionInputModelName(name)) {
        		name = padInputModelNameWithCassette(lastCassetteIndex, name);
        		lastCassetteIndex++;
        	} 

        	result.add(name);
        }

        return result;
	}
    
    private int getLastCassetteIndex(String name) {
    	
    	int index = -1;
    	String cassetteIndex;
    	System.out.println(name);

    	if (name != null) {
    		if (name.indexOf(CASSETTE) != -1) {
    			// Expects "Cassette" followed by one separator and an integer, as in "Cassette 1"
    			// giving 1; any other text after it makes parseInt throw NumberFormatException.
    			cassetteIndex = name.substring(CASSETTE.length() + 1, name.length());
    			System.out.println(cassetteIndex);
    			index = Integer.parseInt(cassetteIndex.trim());
    		}
    	}

    	return index;
    }

    private boolean hasOptionInputModelName(String name) { 
    	return ((name.indexOf("EF") != -1 || name.indexOf("BF")!= -1 || name.indexOf("PF")!= -1) ? true : false);		
    }        
    
    private String padInputModelNameWithCassette(int index, String name) {
    	StringBuilder sb = new StringBuilder();
    	
    	return sb.append(CASSETTE).append(" ").append(index+1).append("(").append(name).append(")").toString();
    }
    
	private String localizeCassetteName(String dmDataText) {
		StringBuilder sb = new StringBuilder();

		int index = -1;
		String optionName = "";
		String cassette = "";
		String localizedCassetteName = "";
		String finalLocalizedText = "";
		String result = "";

		// For "Cassette 2(EF-360)" the text before "(" is "Cassette 2" and the rest is "(EF-360)";
		// only the former is localized, then the two are joined again.
		if (hasOptionInputModelName(dmDataText)) {
			index = dmDataText.indexOf("(");
			optionName = dmDataText.substring(index);
			index = dmDataText.indexOf("(");
			cassette = dmDataText.substring(0, index);
			localizedCassetteName = getLocalizedString(cassette);
			finalLocalizedText = sb.append(localizedCassetteName)
					.append(optionName).toString();
			result = finalLocalizedText.toString();
		} else {
			result = getLocalizedString(dmDataText);
		}
		return result;
	}

	private String getLocalizedString(String text) {
		return text;
	}

}
