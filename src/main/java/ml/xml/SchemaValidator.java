package ml.xml;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import ml.logging.GeneralException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
Validate an xml schema.
*/
public class SchemaValidator extends DefaultHandler
{
	// Constants

	/** Default parser name. */
	private static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

	/** Validation feature id (http://xml.org/sax/features/validation). */
	private static final String VALIDATION_FEATURE_ID = "http://xml.org/sax/features/validation";

	/** Schema validation feature id (http://apache.org/xml/features/validation/schema). */
	private static final String SCHEMA_VALIDATION_FEATURE_ID = "http://apache.org/xml/features/validation/schema";

	/** Schema full checking feature id (http://apache.org/xml/features/validation/schema-full-checking). */
	private static final String SCHEMA_FULL_CHECKING_FEATURE_ID = "http://apache.org/xml/features/validation/schema-full-checking";

	/** External general entities feature id (http://xml.org/sax/features/external-general-entities). */
	private static final String EXTERNAL_GENERAL_ENTITIES_FEATURE_ID = "http://xml.org/sax/features/external-general-entities";

	/** External parameter entities feature id (http://xml.org/sax/features/external-parameter-entities). */
	private static final String EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID = "http://xml.org/sax/features/external-parameter-entities";

	/**
	 * Null until the first warning or error of the current document is reported.
	 */
	private String error=null;

	/**
	 * Validate a reader.
	 * The last reported problem is kept and available from getError().
	 * @param r	Reader to validate
	 */
	public void validate(Reader r) throws GeneralException
	{
		error=null;
		// Xerces must be on the classpath; otherwise createXMLReader throws a SAXException, which
		// is wrapped below.
		try
		{
			// Create a Xerces SAX parser.
			XMLReader xmlReader = XMLReaderFactory.createXMLReader(DEFAULT_PARSER_NAME);
			// Set features.
			xmlReader.setFeature(VALIDATION_FEATURE_ID, true);
			xmlReader.setFeature(SCHEMA_VALIDATION_FEATURE_ID, true);
			xmlReader.setFeature(SCHEMA_FULL_CHECKING_FEATURE_ID, true);
			// External entities are switched off, so the parse does not read content referenced
			// from outside the document.
			xmlReader.setFeature(EXTERNAL_GENERAL_ENTITIES_FEATURE_ID, false);
			xmlReader.setFeature(EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID, false);
			// This object receives the callbacks, so warnings and validation errors are recorded
			// instead of ending the parse.
			xmlReader.setContentHandler(this);
			xmlReader.setErrorHandler(this);
			xmlReader.parse(new InputSource(r));
		}
		catch(IOException e)
		{
			throw new GeneralException("ERROR: java.io.IOException: "+e.getMessage(),e);
		}
		catch (SAXNotRecognizedException e)
		{
			throw new GeneralException("ERROR: SAXNotRecognizedException: "+e.getMessage(),e);
		}
		catch (SAXException e)
		{
			throw new GeneralException("ERROR: SAXException: "+e.getMessage(),e);
		}
	}

	/**
	 * Get any error message.
	 * @return	error message or null if none
	 */
	public String getError()
	{
		return error;
	}

	/**
	 * Main entry point class.
	 * @param args	Command-line args, the only arg is the file to validate.
	 */
	public static void main(String[] args)
	{
		String fileName;
		SchemaValidator validator;

		// Exactly one argument is required; otherwise the program exits with status 1.
		if(args.length!=1)
		{
			System.out.println("Usage: SchemaValidator <XMLfile>");
			System.exit(1);
		}

		fileName=args[0];

		try
		{
			validator=new SchemaValidator();
			validator.validate(new BufferedReader(new FileReader(fileName)));
			// A recorded problem is only printed and does not change the exit status.
			if(validator.getError()!=null)
				System.out.println(validator.getError());
		}
		catch(IOException e)
		{
			System.out.println("ERROR: java.io.IOException: "+e.getMessage());
		}
		catch(GeneralException e)
		{
			System.out.println("ERROR: ml.logging.GeneralException: "+e.getMessages());
		}
	}


	public void warning(SAXParseException e) throws SAXException
	{
		// Each callback overwrites the stored message, so only the last problem survives.
		getError("Warning",e);
	}

	public void error(SAXParseException e) throws SAXException
	{
		getError("Error",e);
	}

	public void fatalError(SAXParseException e) throws SAXException
	{
		getError("Fatal Error",e);
	}

	/** Prints the specified error, warning, or fatal error. */
	private void printError(String type,SAXParseException ex)
	{
		System.err.print("[");
		System.err.print(type);
		System.err.print("] ");
		if(ex==null)
			System.out.println("!!!");
		String systemId=ex.getSystemId();
		if(systemId!=null)
		{
			int index=systemId.lastIndexOf('/');
			if(index!=-1)
				systemId=systemId.substring(index+1);
			System.err.print(systemId);
		}
		System.err.print(':');
		System.err.print(ex.getLineNumber());
		System.err.print(':');
		System.err.print(ex.getColumnNumber());
		System.err.print(": ");
		System.err.print(ex.getMessage());
		System.err.println();
		System.err.flush();
	}

	/** Stores the specified error, warning, or fatal error as the current error message. */
	private void getError(String type,SAXParseException ex)
	{
		// Builds e.g. "[Error]doc.xml:3:7: message" with a trailing newline.
		StringBuffer temp=new StringBuffer(200);

		temp.append("[");
		temp.append(type);
		temp.append("]");
		if(ex==null)
			temp.append("!!!");
		String systemId=ex.getSystemId();
		if(systemId!=null)
		{
			// Keeps only the part after the last slash, e.g. "file:/a/b/doc.xml" becomes
			// "doc.xml".
			int index=systemId.lastIndexOf('/');
			if(index!=-1)
				systemId=systemId.substring(index+1);
			temp.append(systemId);
		}
		temp.append(':');
		temp.append(ex.getLineNumber());
		temp.append(':');
		temp.append(ex.getColumnNumber());
		temp.append(": ");
		temp.append(ex.getMessage());
		temp.append("\n");
		error=temp.toString();
	}
}
