/*
 * Text field backed by an SQLTextDocument, which cuts input off at maxchars and removes single
 * quotes.
 */
package ml.sql;

import javax.swing.JTextField;

/**
A JTextField that disallows single quotes.
*/
public class SQLTextField extends JTextField
{
	public SQLTextField(int maxchars)
	{
		super(new SQLTextDocument(maxchars),null,0);
	}

	public SQLTextField(int maxchars,int columns)
	{
		super(new SQLTextDocument(maxchars),null,columns);
	}
}
