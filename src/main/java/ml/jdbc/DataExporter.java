package ml.jdbc;

/**
 * Common (marker) interface for all data exporters.
 *
 */
public interface DataExporter {

}
