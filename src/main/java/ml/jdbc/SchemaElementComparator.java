package ml.jdbc;

import java.util.Comparator;

/**
 * SchemaElementComparator:
 *
 * Comparator to compare SchemaElements using a propertyName.
 */
public class SchemaElementComparator implements Comparator
{
  private String propertyName = null;

  /**
   * Constructor.
   *
   * @param propertyName
   *            the property to use to compare the SchemaElements
   */
  public SchemaElementComparator(String propertyName)
  {
    this.propertyName = propertyName;
  }

  /* (non-Javadoc)
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  public int compare(Object obj1,Object obj2)
      throws NumberFormatException
  {
    // Both elements must carry propertyName as an integer string, or parseInt throws
    // NumberFormatException. Values are compared as numbers, so "3" sorts before "10".
    int value1 = Integer.parseInt(((SchemaElement)obj1).getProperty(propertyName));
    int value2 = Integer.parseInt(((SchemaElement)obj2).getProperty(propertyName));

    return value1 - value2;
  }

}
