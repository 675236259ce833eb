/*
 * Loads the firmware configuration XML into the static collections of Firmwares using Apache
 * Commons Digester. setUpDigester builds rules that create Firmwares, Category, Firmware and Model
 * objects, copy the listed attributes onto them and attach each child to its parent.
 * parseFirmwaresXml runs these rules over a file and only logs failures. Callers read the results
 * afterwards from Firmwares.FIRMWARES_MAP and Firmwares.CATEGORIES, not from the parse's return
 * value.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import java.io.File;
import java.io.IOException;

import org.apache.commons.digester.Digester;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class FirmwaresDigester {
      public static final Logger LOG = Logger.getLogger(FirmwaresDigester.class.getSimpleName());
      public FirmwaresDigester()
      {
      }

      public void parseFirmwaresXml(File file) {
            LOG.info("Parsing firmware configuration...");
            try {
                  Digester digester = setUpDigester();
                  // A missing file is logged and leaves the static collections as they were;
                  // parsing a second file adds to them instead of replacing them.
                  if (file.exists())
                  {
                        digester.parse(file);
                  }
                  else
                  {
                        LOG.error("parseFirmwaresXml: Firmwares configuration file does not exist");
                  }
            }catch (IOException ex) {
                  LOG.error("parseFirmwaresXml: IOException: ",ex);
            }catch (SAXException ex) {
                  LOG.error("parseFirmwaresXml: SAXException: ",ex);
            }catch(Exception e){
                  LOG.error("parseFirmwaresXml: "+e.getMessage(),e);
            }
      }

      private Digester setUpDigester() {
            Digester digester = new Digester();
   
            digester.setValidating(false);
            // keep external entities out of the configuration parse
            try {
                  // If either feature cannot be set, the failure is only logged and parsing goes
                  // ahead with the parser's default entity handling.
                  digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
                  digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                  LOG.warn("setUpDigester: could not disable external entities: " + e.getMessage());
            }
            // The Firmwares object created for the root element is the target of addCategory and
            // addFirmware; it is not kept, since Firmwares stores everything in static fields.
            digester.addObjectCreate("firmwares", Firmwares.class);
            digester.addObjectCreate("firmwares/category", Category.class);
            digester.addObjectCreate("firmwares/firmware", Firmware.class);
            digester.addObjectCreate("firmwares/firmware/model", Model.class);
            // Each call copies one attribute onto the property of the same name; attributes not
            // listed here are ignored.
            digester.addSetProperties("firmwares/category", "code", "code");
            digester.addSetProperties("firmwares/category", "name", "name");
            digester.addSetProperties("firmwares/firmware", "key", "key");
            digester.addSetProperties("firmwares/firmware", "type", "type");
            digester.addSetProperties("firmwares/firmware", "category", "category");
            digester.addSetProperties("firmwares/firmware", "compLogic", "compLogic");
            digester.addSetProperties("firmwares/firmware", "resetVersion", "resetVersion");
            digester.addSetProperties("firmwares/firmware", "codename", "codename");
            digester.addSetProperties("firmwares/firmware/model", "certificate", "certificate");
            digester.addSetProperties("firmwares/firmware", "optional", "optional");
            // Properties are set when the model element opens, and addModel runs when it closes,
            // so Firmware already sees the model's name and certificate.
            digester.addSetProperties("firmwares/firmware/model", "name", "name");    
            digester.addSetNext("firmwares/category","addCategory");
            digester.addSetNext("firmwares/firmware/model","addModel");
            // addSetNext fires as each element ends, so all of a firmware's models are added
            // before addFirmware stores it under its key.
            digester.addSetNext("firmwares/firmware","addFirmware");
            return digester;
      }
      
      public void testParseFirmwaresXml() {
            File file = new File("C:\\KMnetAdmin" + File.separator + "conf" + File.separator +"Firmwares.xml");
            parseFirmwaresXml(file);
      }
      
      public static void main(String[] args) {
            FirmwaresDigester fuDigester = new FirmwaresDigester();
            fuDigester.testParseFirmwaresXml();
            System.out.println("Firmware Map = " + Firmwares.FIRMWARES_MAP);
            System.out.println("Models that has 2DA_ = " + Firmwares.FIRMWARES_MAP.get("2KW_10").getModelNames());
      }

}
