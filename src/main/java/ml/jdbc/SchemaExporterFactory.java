/*
 * Maps a numeric mode to a SchemaExporter. Mode 1 returns a new XMLSchemaExporter on each call,
 * and any other mode throws IllegalArgumentException naming that mode.
 */
package ml.jdbc;

/**
 * SchemaExporterFactory: Factory method class for SchemaExporter
 */
public class SchemaExporterFactory
{
    public static SchemaExporter create (int mode)
    {
        SchemaExporter exporter = null;

        switch (mode)
        {
            case 1 :
                                               exporter = new XMLSchemaExporter();
                                               break;
            default :
                                               throw new IllegalArgumentException("ERROR: SchemaExporterFactory: Unknown or unsupported mode: " + mode);
        }

        return exporter;
    }

}
