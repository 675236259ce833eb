/*
 * Builds a ModelList in memory, writes it as XML and reads it back to check that JAXB mapping
 * works both ways. One model entity gets two feature entities, each with a name and a value. The
 * tree is marshalled with indentation to standard output, then written to a file. That file is
 * then unmarshalled and printed two levels deep. The read must come after the write and close,
 * since it parses the file just produced.
 */
package com.galmerio.netadmin.device.feature;

import com.galmerio.netadmin.device.feature.entity.Entity;
import com.galmerio.netadmin.device.feature.entity.EntityType;
import com.galmerio.netadmin.device.feature.entity.ModelList;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class ModelListTest {
	
	private static final String XML_MODELLIST = "../ModelList.xml";

    public static void main(String[] args) throws JAXBException, IOException {
    	// Java Object 생성
    	
    	ModelList modelList = new ModelList();
    	Entity entityModel = new Entity();
    	
    	entityModel.setType(EntityType.MODEL);
    	// Sets the required type and name attributes of the model; value is left unset on the
    	// model.
    	entityModel.setName("TASKalfa 250ci");
    			
    	// feature
    	
    	Entity entityFeature = new Entity();
    	entityFeature.setType(EntityType.FEATURE);
    	entityFeature.setName("AAA");
    	entityFeature.setValue("R/W");
    	// getEntity returns the entity's own list, so adding to it attaches the feature to the
    	// model.
    	entityModel.getEntity().add(entityFeature);

    	// Reuses the variable for a second, separate Entity; the first one is already held in the
    	// model's list.
    	entityFeature = new Entity();
    	entityFeature.setType(EntityType.FEATURE);
    	entityFeature.setName("BBB");
    	entityFeature.setValue("N/A");
    	entityModel.getEntity().add(entityFeature);

    	modelList.getEntity().add(entityModel);
    	
    	
 	   // JAXB 생성(클래스)
 	   
        JAXBContext jaxbContext = JAXBContext.newInstance(ModelList.class);
        
        // 출력
        
        Marshaller marshaller = jaxbContext.createMarshaller();
        // With formatted output on, the XML is written with line breaks and indentation instead of
        // on a single line.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);	// 포멧
        
        System.out.println("\n==========  XML content =========\n");
        marshaller.marshal(modelList, System.out);

        // 파일에 쓰기(xml)
        
        Writer writer = null;
        try {
        	// The relative path resolves against the working directory, and an existing file there
        	// is overwritten.
        	writer = new FileWriter(XML_MODELLIST);
        	marshaller.marshal(modelList, writer);     
        } finally {
        	// Clean up; close 실패는 무시한다.
        	
        	try {
        		// Closing flushes the written XML to disk before it is read back below; a null
        		// writer or a failed close is caught and ignored.
        		writer.close();
        	} catch (Exception ex) {
        		
        	}
        }
        
	   // 읽어보기
	   
        System.out.println("\n==========  Parsing XML File  =========\n");
	   
	    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
	   
	    ModelList modelListRead = (ModelList) unmarshaller.unmarshal(new FileReader(XML_MODELLIST));
	   
	   
	    // Only the models and their direct features are printed, matching the two levels built
	    // above.
	    for (Entity entityModelR : modelListRead.getEntity()) {
		    System.out.println(entityModelR.getType() + " " + entityModelR.getName());

		    // feature
		   
		    for (Entity entityFeatureR : entityModelR.getEntity()) {
		    	System.out.println(entityFeatureR.getType() + " " + entityFeatureR.getName());	
		    }
	    }
	   
    }
}
