package ml.jdbc;

import java.io.Writer;

/**
 * This interface supplies the method(s) for exporting
 * the complete schema information of a {@link ml.jdbc.UserSchema} 
 * to strings, files etc. 
 */

public interface FileSchemaExporter extends SchemaExporter  {
	
	/**
	 * Export user schema to a file.
	 *
	 * @param usr The UserSchema object holding the schema information which will be exported
	 * @param out The Writer to direct the exported schema information to
	 * (< b>must already be connected</ b> to the <b> file</ b> !!!)
	 * @throws ml.jdbc.AccessorException
	 */
	public void exportUserSchema(UserSchema usr, Writer out) throws AccessorException;
}
