package ml.jdbc;

import java.io.IOException;
import java.io.Writer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * This class exports schema information into XML using a JDOM
 * implementation. JDOM is available from http://jdom.org/.
 **/

public class XMLSchemaExporter implements FileSchemaExporter
{
  /**
   * Exports a user schema as XML to the given Writer.
   * 
   * @param userSchema
   *            schema to export
   * @param out
   *            Writer to write XML to
   */
  @Override
  public void exportUserSchema (UserSchema userSchema, Writer out) 
    throws AccessorException 
  {
    if (userSchema == null) throw 
      new IllegalArgumentException
        ("ERROR: XMLSchemaExporter: userSchema may not be null");

    if (out == null) throw 
      new IllegalArgumentException
        ("ERROR: XMLSchemaExporter: out may not be null");

    try 
    {
      Element root = userSchema.getXML();

      Document doc = new Document(root);
      XMLOutputter ser = new XMLOutputter("  ", true, "ISO-8859-1");

      ser.output(doc, out);
      out.flush ();
    }
    catch (IOException e)
    {
      throw new AccessorException("IO error during export:" + e.getMessage(), e);
    }
  }
}
