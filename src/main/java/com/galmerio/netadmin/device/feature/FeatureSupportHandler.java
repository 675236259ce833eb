package com.galmerio.netadmin.device.feature;

import com.galmerio.netadmin.device.feature.entity.Entity;
import com.galmerio.netadmin.device.feature.entity.EntityType;
import com.galmerio.netadmin.device.feature.entity.ModelList;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 모델지원 관련한 Feature 에 대한 지원여부를 판단한다.
 * 
 */
public class FeatureSupportHandler {
	
	/**
	 * Logger 
	 */	
	private static final Log LOG = LogFactory.getLog(FeatureSupportHandler.class);	

	/**
	 * 파일 경로.
	 */
	private final String XML_FEATURE_SUPPORT = NetAdmin.getModelSupportDirectory() + File.separator + "FeatureSupport.xml";
	
	/**
	 * 지원여부를 판단할 feature 종류.
	 */
	public static enum FeatureType {
		CERTIFICATE_SETUP, 
		REMOTE_PANEL,
		DIGITAL_NOTE,
		MANAGE_APP,			// APP 설치
		MANAGE_APP_DEACTIVATE		// APP 설치 정지
	}
	
	/**
	 * Default constructor
	 */
	private FeatureSupportHandler() {
		// The XML is read only here, so lookups reflect the file as it was when the holder class
		// was first initialised.
		loadFeatureSupport(XML_FEATURE_SUPPORT);
	}
	
	/**
	 * SingletonHolder
	 */
	private static class SingletonHolder {
		/**
		 * The JVM initialises this holder class on the first call to getInstance, once and
		 * thread-safely, so the file is not read until the first query.
		 */
		static FeatureSupportHandler instance = new FeatureSupportHandler();
	}
	
	/**
	 * 클래스 인스턴스를 반환한다.
	 * 
	 * @return  클래스 인스턴스.
	 */
	private static FeatureSupportHandler getInstance() {
		return SingletonHolder.instance;
	}
	
	/**
	 * feature 에 대한 지원여부 판단한다.
	 * 
	 * @param modelName  모델 이름
	 * @param featureType   feature
	 * @return  feature 에 대한 지원하면 true, 그렇지 않는 경우 false.
	 */
	public static boolean isFeatureSupported(String modelName, FeatureType featureType) {
		// An unknown model, an unlisted feature and a file that failed to load all give false.
		Entity entityFound = getInstance().foundEntity(modelName, featureType);
		
		if (entityFound != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * feature 에 해당되는 Entity 를 반환한다.
	 * 
	 * @param modelName   모델 이름
	 * @param featureType feature
	 * @return feature 가 존재하면 해당 Entity, 그렇지 않는 경우 null.
	 */
	private Entity foundEntity(String modelName, FeatureType featureType) {
		// find model entity
		
		Entity modelEntity = this.mapModel.get(modelName);
		
		// Model names are exact, case-sensitive map keys. Feature names below are compared
		// ignoring case.
		if (modelEntity == null) {
			return null;
		}
		
		// find feature
		
		Entity entityFound = this.foundEntity(featureType.toString(), EntityType.FEATURE, modelEntity);
		
		if (entityFound != null) {
			return entityFound;
		} else {
			return null;
		}
	}
	
	/**
	 * Entity Name 으로 Entity 를 찾는다.
	 * 
	 * @param name  feature string
	 * @param entityType    enum {model, feature, property}
	 * @return 해당되는 Entity를 찾으면 Entity 반환, 그렇지 않으면 null 반환.
	 */
	private Entity foundEntity(String name, EntityType entityType, Entity currentEntity) {
		// Loop through each entity until we find one with our name
		
		Entity entityFound = null;
		// Depth-first search through all nested entities of the model. The first match in document
		// order wins. The entity passed in is never matched itself.
		for (Entity entity : currentEntity.getEntity()) {
			// If it matches name  이름을 IgnoreCase로 비교
			if ((entityType.equals(entity.getType()) 
					&& name.equalsIgnoreCase(entity.getName()))) {

				return entity;
			}
			
			// 하위로 다시 Search 해본다.
			entityFound = foundEntity(name, entityType, entity);
			if (entityFound != null) {
				return entityFound;
			}
		}
		
		// 여기 까지 도달했다면 못찾았다.
		
		return null;
	}
	
	/**
	 * 파일시스템에 저장된 XML 을 읽어들인다.
	 * 
	 * @param fileName  XML 파일 경로
	 */
	private void loadFeatureSupport(String fileName) {
	   	LOG.info("loadFeatureSupport ...");
	   	
	   	FileReader reader = null;
	   	try {
	   		JAXBContext jaxbContext = JAXBContext.newInstance(ModelList.class);
	   		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
	   		// If parsing throws, the map keeps its earlier contents (empty at construction), so
	   		// every query returns false instead of failing.
	   		reader = new FileReader(fileName);
	   		this.modelList = (ModelList) unmarshaller.unmarshal(reader);
	   		
	   		// map 에 모델은 별도로 저장한다.(1차원)
	   		
	   		this.mapModel.clear();
	   		
	   		// Only top-level MODEL entries are indexed. A later entry with the same name replaces
	   		// an earlier one.
	   		for (Entity entityModel : this.modelList.getEntity()) {
	   			if (EntityType.MODEL.equals(entityModel.getType())) {
	   				this.mapModel.put(entityModel.getName(), entityModel);
	   			}
	   		}

	   	} catch (JAXBException e) {
	   		// Errors are logged, not thrown, so building the singleton still succeeds when the
	   		// file is missing or malformed.
	   		LOG.error("loadFeatureSupport: " + e.getMessage());
	   	} catch (FileNotFoundException e) {
	   		LOG.error("loadFeatureSupport: " + e.getMessage());
	   	} finally {
	   		if (reader != null) {
	   			try {
	   				reader.close();
	   			} catch (IOException e) {
	   				LOG.error("loadFeatureSupport: " + e.getMessage());
	   			}
	   		}
	   	}
	}	

	/**
	 * feature 객체 리스트
	 * 
	 */
	private ModelList modelList;
	
	/**
	 * 모델만 별도로 저장한다.
	 */
	private Map<String, Entity> mapModel = new HashMap<String,Entity>();
	
	/**
	 * Test 를 위한 helper class
	 * <p>
	 * test class 에서만 사용
	 * 
	 */
	public static class FeatureSupportHandlerTestHelper {
		public static boolean getInstanceTest() {
			return FeatureSupportHandler.getInstance() != null; 
		}
		
		public static boolean foundEntityTest(String modelName, FeatureType featureType) {
			return FeatureSupportHandler.getInstance().foundEntity(modelName, featureType) != null; 
		}
		
		
		/**
		 * Like getInstanceTest, this only checks that the singleton exists. It is true even when
		 * loading failed, because load errors are swallowed.
		 */
		public static boolean loadFeatureSupportTest() {
			return FeatureSupportHandler.getInstance() != null; 
		}
	}
}
