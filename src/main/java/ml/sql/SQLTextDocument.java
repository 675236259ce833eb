/*
 * Limits a plain-text document to maxchars characters and removes single quotes from each
 * insertion.
 */
package ml.sql;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
A PlainDocument, that disallows single quotes and limits the total length of 
a string.
*/
public class SQLTextDocument extends PlainDocument
{
	private int maxchars;

	public SQLTextDocument(int maxchars)
	{
		super();
		this.maxchars=maxchars;
	}

	public void insertString(
			int      offs, 
			String   str, 
			AttributeSet a)	throws BadLocationException
	{
		char singleQuote='\'';
		char[] chars;
		char[] temp;
		int len,count;

		chars=str.toCharArray();
		temp=new char[chars.length];
		// This is the space left; it is zero or negative once the document is full, and then
		// nothing is inserted.
		len=maxchars-super.getLength();
		if(chars.length<len)
			len=chars.length;
		count=0;
		// The limit is applied before quotes are removed: with 3 free characters, "a'bc" inserts
		// only "ab".
		for(int i=0;i<len;i++)
		{
			if(chars[i]!=singleQuote)
				temp[count++]=chars[i];
		}

		str=new String(temp,0,count);
		super.insertString(offs,str,a);
	}
}
