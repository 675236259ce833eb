package ml.jdbc;

/**
 * Factory class for data importers.
 *
 */
public class DataImporterFactory {

    /**
     * Instantiates a DataImporter object according to the given mode.
     * @param mode int Valid values: 3 (DB); other modes are not implemented
     * @return DataImporter
     */
    public static DataImporter create(int mode) {
        DataImporter importer = null;
        // Only mode 3 is accepted. Modes 1 and 2, valid for exporters, throw here.
        if (mode == 3) {
            importer = new DBDataImporter();
        } else {
            throw new IllegalArgumentException("ERROR: DataImporterFactory: Unknown or unsupported mode: "+mode);
        }
        return importer;
    }

}
