package ml.jdbc;

/**
 * Factory class for data exporters.
 *
 */
public class DataExporterFactory {

    /**
     * Instantiates a DataExporter object according to the given mode.
     * @param mode int Valid values: 1 (XML), 2 (SQL), 3 (DB)
     * @return DataExporter
     */
    public static DataExporter create(int mode) {
        DataExporter exporter = null;
        // Mode 1 gives XML, 2 gives SQL and 3 gives DB, with a new instance on each call.
        if (mode == 1) {
            exporter = new XMLDataExporter();
        } else if (mode == 2) {
            exporter = new SQLDataExporter();
        } else if (mode == 3) {
            exporter = new DBDataExporter();
        } else {
            // Any other value, including 0, throws.
            throw new IllegalArgumentException("ERROR: DataExporterFactory: Unknown or unsupported mode: "+mode);
        }
        return exporter;
    }

}
