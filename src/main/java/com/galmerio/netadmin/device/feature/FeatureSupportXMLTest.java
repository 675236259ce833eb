/*
 * Reads the feature support XML through JAXB into a ModelList and prints its tree to standard
 * output. Each top-level entity is printed on its own line after a blank line, followed by its
 * direct children. Any JAXB or file-open error is thrown out of main.
 */
package com.galmerio.netadmin.device.feature;

import com.galmerio.netadmin.device.feature.entity.Entity;
import com.galmerio.netadmin.device.feature.entity.ModelList;

import java.io.FileNotFoundException;
import java.io.FileReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class FeatureSupportXMLTest {
	
	/**
	 * The relative path resolves against the working directory the program is started from, not
	 * against this source file.
	 */
	private static final String XML_FEATURE_SUPPORT = "../Build/model-support/FeatureSupport.xml";

    public static void main(String[] args) throws JAXBException, FileNotFoundException {
    	// JAXB 생성(클래스)
    	
        JAXBContext jaxbContext = JAXBContext.newInstance(ModelList.class);
        
       
 	   // 읽어보기
	   
        System.out.println("\n==========  Parsing XML File  =========\n");
	   
	    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
	    ModelList modelListRead = (ModelList) unmarshaller.unmarshal(new FileReader(XML_FEATURE_SUPPORT));
	   
	   
	    for (Entity entityModel : modelListRead.getEntity()) {
		    System.out.println("\n" + entityModel.getType() + " " + entityModel.getName());

		    // feature
		   
		    for (Entity entityFeature : entityModel.getEntity()) {
		    	System.out.println(entityFeature.getType() + " " + entityFeature.getName());	
		    }
	    }
	   
    }
}
