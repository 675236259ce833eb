package ml.jdbc;

/***************************************************************************
 * SchemaExporter: Interface for SchemaExporter classes.
 */
public interface SchemaExporter
{
}
