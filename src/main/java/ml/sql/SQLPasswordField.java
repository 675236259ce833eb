/*
 * Password field backed by an SQLTextDocument, so entered text is cut off at maxchars and loses
 * single quotes.
 */
package ml.sql;

import javax.swing.JPasswordField;

/**
A JPasswordField that disallows single quotes.
*/
public class SQLPasswordField extends JPasswordField
{
	public SQLPasswordField(int maxchars)
	{
		super(new SQLTextDocument(maxchars),null,0);
	}

	public SQLPasswordField(int maxchars,int columns)
	{
		super(new SQLTextDocument(maxchars),null,columns);
	}
}
