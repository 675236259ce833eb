/*
 * Validates small documents against a schema written to a temporary file: a note element holding
 * one to string and an int attribute n. getError is null for a valid document and otherwise
 * mentions the offending element or value.
 */
package ml.xml;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * SchemaValidator checks a document against the XML schema it names.
 */
public class SchemaValidatorTest {

	private static String validate(String document) throws Exception {
		File xsd = File.createTempFile("note", ".xsd");
		xsd.deleteOnExit();
		FileUtils.writeStringToFile(xsd, "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='note'>"
				+ "<xs:complexType><xs:sequence><xs:element name='to' type='xs:string'/></xs:sequence>"
				+ "<xs:attribute name='n' type='xs:int'/></xs:complexType></xs:element></xs:schema>", StandardCharsets.UTF_8);
		SchemaValidator validator = new SchemaValidator();
		// The XSD placeholder is replaced by the schema file's URI, so
		// xsi:noNamespaceSchemaLocation points at it.
		validator.validate(new StringReader(document.replace("XSD", xsd.toURI().toString())));
		return validator.getError();
	}

	@Test
	public void validAndInvalidDocuments() throws Exception {
		String head = "<note xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:noNamespaceSchemaLocation='XSD'";
		assertNull(validate(head + " n='3'><to>x</to></note>"));
		assertTrue(validate(head + " n='3'><from>x</from></note>").contains("from"));
		// three is not an int, so the error names the value.
		assertTrue(validate(head + " n='three'><to>x</to></note>").contains("three"));
	}
}
