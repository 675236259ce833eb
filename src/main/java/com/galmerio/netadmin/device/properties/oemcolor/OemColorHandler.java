/*
 * Maps device model names to integer OEM color values read from an XML definition file under the
 * model-support directory. The map is filled once by the private constructor, which runs the first
 * time getOemColor is called through the lazy singleton holder, and the file is never read again.
 * getOemColor looks the name up and turns the stored text into an int. It falls back to 0 for
 * unknown models, empty or unparsable values, or when the file could not be read. main is a
 * standalone check that writes sample entries as XML and reads the definition file back.
 */
package com.galmerio.netadmin.device.properties.oemcolor;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OemColorHandler {

    private static final Log LOG = LogFactory.getLog( OemColorHandler.class.getSimpleName() );
    /**
     * Built once in the constructor from NetAdmin.getModelSupportDirectory() plus
     * def/common/OemColor.xml, joined with the platform file separator.
     */
    private final String XML_FILE_PATH;
    /**
     * Model name to raw color text. loadXML writes it only during construction; after that it is
     * only read, and it stays empty if loading fails.
     */
    private Map<String, String > mapOemColor = new HashMap<String, String >();
    
    /**
     * Holder idiom: the JVM initialises this class on first access, and with it the single handler
     * and its XML load. Class initialisation makes that one-time setup thread-safe.
     */
    private static class SingletonHolder {
        static OemColorHandler instance = new OemColorHandler();
    }
    
    private OemColorHandler() {
        this.XML_FILE_PATH = NetAdmin.getModelSupportDirectory() + File.separator + "def" + File.separator + "common" + File.separator + "OemColor.xml";
        loadXML( this.XML_FILE_PATH );
    }
    
    private static OemColorHandler getInstance() {
        return SingletonHolder.instance;
    }

    private void loadXML( String filePath ) {
        LOG.info( "loadXML: " + filePath );
        FileReader reader = null;
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance( Root.class );
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // Do not resolve external entities while reading the definition file
            XMLInputFactory inputFactory = XMLInputFactory.newFactory();
            inputFactory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE );
            reader = new FileReader( filePath );
            // Unmarshals through the StAX reader so the factory setting above applies; the cast
            // assumes the file's root element binds to Root.
            Root rootList = ( Root )unmarshaller.unmarshal( inputFactory.createXMLStreamReader( reader ) );
            // Cleared only after a successful parse. On any failure the map keeps its previous
            // contents, which, on the single call from the constructor, is empty.
            this.mapOemColor.clear();
            for ( Model model : rootList.getModel() ) {
                // For duplicate model names the last color read wins, since put replaces the
                // earlier entry.
                this.mapOemColor.put( model.getName(), model.getOemcolor() );
            }
            LOG.info( "loadXML: size: " + this.mapOemColor.size() );
        } catch ( JAXBException ex ) {
            LOG.error( "loadXML: " + ex.getMessage() );
        } catch ( FileNotFoundException ex ) {
            LOG.error( "loadXML: " + ex.getMessage() );
        } catch ( Exception ex ) {
            LOG.error( "loadXML: " + ex.getMessage(), ex );
        } finally {
            if ( reader != null ) {
                // Close failures are ignored, as reading is finished at this point.
                try { reader.close(); } catch ( IOException ex ) {}
            }
        }
    }
    
    /**
     * Example: a stored "12" gives 12. A missing model, an empty string or "0" returns 0 without
     * parsing. Text such as "x1" or " 5" fails parseInt, is logged and also yields 0, so callers
     * cannot tell a real 0 from a bad entry.
     */
    public static int getOemColor( String modelName ) {
        int ret = 0;
        String strOemColor = getInstance().mapOemColor.get( modelName );
        if ( strOemColor != null
            && ! strOemColor.isEmpty() 
            && ! strOemColor.equals( "0" ) ) {
            try {
                ret = Integer.parseInt( strOemColor, 10 );
            }catch ( Exception e ) {
                LOG.error( "getOemColor: " + modelName + ": " + strOemColor + ": " + e.getMessage() );
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * Manual check using paths relative to the working directory. It marshals two sample entries
     * with formatted output to standard output and to a test file, then unmarshals the definition
     * file and prints each name and color. Unlike loadXML, it lets JAXB and I/O exceptions escape.
     */
    public static void main( String[] args ) throws JAXBException, FileNotFoundException, IOException {


        String XML_TEST_READ_DEF = "../Build/model-support/def/common/OemColor.xml";
        String XML_TEST_WRITE = "../OemColorTest.xml";
        JAXBContext jaxbContext = JAXBContext.newInstance( Root.class );

        // Construct Test Values
        Root rootList = new Root();
        Model model = new Model();
        model.setName( "AAA" );
        model.setOemcolor( "1" );
        rootList.getModel().add( model );
        model = new Model();
        model.setName( "BBB" );
        model.setOemcolor( "0" );
        rootList.getModel().add( model );

        // Output to XML contents
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
        System.out.println( "\n==========  XML content =========\n" );
        marshaller.marshal( rootList, System.out );

        // Write to XML file
        Writer writer = null;
        try {
            writer = new FileWriter( XML_TEST_WRITE );
            marshaller.marshal( rootList, writer );
        } finally {
            try { writer.close(); } catch ( Exception ex ) {}
        }

        // Read XML files
        System.out.println( "\n==========  Parsing XML File  =========\n" );
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        Root modelListRead = ( Root )unmarshaller.unmarshal( new FileReader( XML_TEST_READ_DEF ) );
        for ( Model entityModel : modelListRead.getModel() ) {
            System.out.println( "\n" + entityModel.getName() + " " + entityModel.getOemcolor() );
        }

    }
}
