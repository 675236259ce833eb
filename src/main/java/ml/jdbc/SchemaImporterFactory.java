/*
 * Maps a numeric mode to a SchemaImporter. Mode 3 returns a new DBSchemaImporter on each call, and
 * any other mode throws IllegalArgumentException naming that mode.
 */
package ml.jdbc;

/**
 * SchemaImporterFactory: Factory method class for SchemaImporter
 */
public class SchemaImporterFactory
{
    public static SchemaImporter create (int mode)
    {
        SchemaImporter exporter = null;

        switch (mode)
        {
            case 3 :
                                                 exporter = new DBSchemaImporter();
                                                 break;
            default :
                                                 throw new IllegalArgumentException("ERROR: SchemaImporterFactory: Unknown or unsupported mode: " + mode);
        }

        return exporter;
    }

}
