package ml.jdbc;

/**
 * Common (marker) interface for all data importers.
 *
 */
public interface DataImporter {

}
