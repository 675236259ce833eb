package ml.jdbc;

/**
 * SchemaImporter: Interface for SchemaImporter classes.
 */
public interface SchemaImporter
{
}
