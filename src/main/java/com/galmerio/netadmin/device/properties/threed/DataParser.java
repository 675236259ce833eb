/*
 * Reads an XML file into series objects keyed by name, plus a map from model name to series name.
 * parseData parses the document, turns each model element holding an info child into a Model and
 * each holding a deviceInfo child into a Series with its alert infos and their options, then
 * attaches each Model to the Series whose name equals the model's parent attribute. Numeric
 * attributes go through getIntValue or getIntValueFromHexString, so absent or unparsable values
 * become null instead of failing. The model map stays in the instance and is read through
 * getModelMap after parseData.
 */
package com.galmerio.netadmin.device.properties.threed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DataParser {

	private static final String LIST3D = "list-3D";
	private static final String MODEL = "model";
	private static final String INFO = "info";
	private static final String DEVICEINFO = "deviceInfo";
	private static final String ALERTINFO = "alertInfo";
	private static final String OPTION = "option";
	
	private static final String SERIES = "Series";
	private static final String PARENT = "parent";
	private static final String DATA = "Data";
	private static final String COLOR = "Color";
	private static final String CFGTOOL = "CfgTool";
	private static final String TONERA = "TonerA";
	private static final String TONERU = "TonerU";
	
	private static final String TONER = "Toner";
	private static final String BUTTONOVERRIDE = "ButtonOverride";
	private static final String COVER = "Cover";
	
	private static final String ALERTCODE = "AlertCode";
	private static final String ICON = "Icon";
	private static final String SOUND = "Sound";
	private static final String BLNTITLE = "BLN_Title";
	private static final String BLNBODY = "BLN_Body";
	private static final String MOTIONID = "MotionID";
	private static final String CAMERAID = "CamelaID";
	
	private static final String OPTIONFLAG = "optionFlag";
	private static final String MOTIONID2 = "MotionID2";
	private static final String CAMERAID2 = "CamelaID2";
	
	/**
	 * Maps model name to parent series name. getModelMap hands out this same map, so a later
	 * parseData call changes maps handed out before.
	 */
	private Map<String, String> modelMap = new HashMap<String,String>();
	
	
	/**
	 * Returns null when reading or parsing fails, and an empty map when the root element isn't
	 * list-3D. Series with the same name overwrite one another, and the last one is kept.
	 */
	public Map<String, Series> parseData(String fileName) {
		Map<String, Series> data = new HashMap<String,Series>();

		DocumentBuilder builder = getDocumentBuilder();
		Document document;
		try {
			document = builder.parse(getFile(fileName));
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		List<Model> modelList = new ArrayList<Model>(50);
		List<Series> seriesList = new ArrayList<Series>(10);

		Element docElem = document.getDocumentElement();
		if (docElem.getNodeName().equals(LIST3D)) {
			// getElementsByTagName matches descendants at any depth, in document order. One model
			// element can yield both a Model and a Series, both named from its Series attribute.
			NodeList models = docElem.getElementsByTagName(MODEL);
			for (int i = 0; i < models.getLength(); i++) {
				Element model = (Element) models.item(i);
				NodeList infoList = model.getElementsByTagName(INFO);
				
				if (infoList.getLength() > 0) { //Model level tags
					Model m = createModel(model, infoList);
					modelList.add(m);
				} 
			
				NodeList deviceInfo = model.getElementsByTagName(DEVICEINFO);
				if (deviceInfo.getLength() > 0) { //Series level tags
					NodeList alertInfo = model.getElementsByTagName(ALERTINFO);
					Series s = createSeries(model, deviceInfo, alertInfo);
					seriesList.add(s);
				}
			}
		}

		// modelMap is rebuilt from this file's models on each call. Models whose parent names no
		// series are mapped but attached nowhere.
		modelMap.clear();
		// With duplicate model names, the last model's parent wins.
		for (Model m : modelList) {
			modelMap.put(m.getName(), m.getSeries());
		}
		for (Series s : seriesList) {
			for (Model m : modelList) {
				if (m.getSeries().equals(s.getName())) {
					s.getModels().add(m);
				}
			}
		}
		
		for (Series s : seriesList) {
			data.put(s.getName(), s);
		}
		
		return data;
	}
	
	public Map<String, String> getModelMap() {
		return modelMap;
	}
	
	/**
	 * DOM getAttribute returns an empty string for an absent attribute, so text fields hold "" and
	 * numeric ones hold null.
	 */
	private Model createModel(Element model, NodeList infoList) {
		if (infoList.getLength() > 1) {
			System.out.println("Warning, there is more than one model info tag. Only using the first.");
		}

		Element info = (Element)infoList.item(0);
		Model m = new Model();
		m.setName(model.getAttribute(SERIES));
		m.setSeries(info.getAttribute(PARENT));
		m.setDataFile(info.getAttribute(DATA));
		m.setColor(getIntValue(info.getAttribute(COLOR)));
		m.setConfigTool(info.getAttribute(CFGTOOL));
		m.setTonerA(info.getAttribute(TONERA));
		m.setTonerU(info.getAttribute(TONERU));

		return m;
	}
	
	/**
	 * The name comes from the same Series attribute that createModel uses as a model name, so a
	 * model's parent attribute must equal it for the model to be linked.
	 */
	private Series createSeries(Element model, NodeList deviceInfo, NodeList alertInfo) {
		Series s = new Series();
		
		s.setName(model.getAttribute(SERIES));
		s.setDeviceInfo(createDeviceInfo(deviceInfo));
		s.setAlertInfos(createAlertInfo(alertInfo));
		return s;
	}
	
	private DeviceInfo createDeviceInfo(NodeList deviceInfo) {
		if (deviceInfo.getLength() > 1) {
			System.out.println("Warning, there is more than one device info tag for this series. Only using the first.");
		}

		Element di = (Element)deviceInfo.item(0);
		
		DeviceInfo info = new DeviceInfo();
		info.setTonerCount(getIntValue(di.getAttribute(TONER)));
		info.setButtonOverride(di.getAttribute(BUTTONOVERRIDE));
		info.setCoverOption(getIntValue(di.getAttribute(COVER)));

		return info;
	}

	
	/**
	 * Each alertInfo keeps its option elements in document order, which later decides which option
	 * is tried first.
	 */
	private List<AlertInfo> createAlertInfo(NodeList alertInfo) {
		List<AlertInfo> infoList = new ArrayList<AlertInfo>();		
		for (int i = 0; i < alertInfo.getLength(); i++) {
			Element ai = (Element)alertInfo.item(i);
			AlertInfo info = new AlertInfo();
			info.setAlertCode(ai.getAttribute(ALERTCODE));
			info.setIcon(ai.getAttribute(ICON));
			info.setSound(ai.getAttribute(SOUND));
			info.setBlnTitle(ai.getAttribute(BLNTITLE));
			info.setBlnBody(ai.getAttribute(BLNBODY));
			info.setMotionId(getIntValue(ai.getAttribute(MOTIONID)));
			info.setCameraId(getIntValue(ai.getAttribute(CAMERAID)));

			NodeList optionList = ai.getElementsByTagName(OPTION);
			if (optionList != null) {
				for (int j = 0; j < optionList.getLength(); j++) {
					info.getAlertOptions().add(createAlertOption(optionList, j));
				}
			}

			infoList.add(info);
		}
		
		return infoList;
	}

	/**
	 * The option flag is written in hex; the two ids are written in decimal.
	 */
	private AlertOption createAlertOption(NodeList optionList, int index) {
		Element option = (Element) optionList.item(index);
		AlertOption ao = new AlertOption();
		ao.setFlag(getIntValueFromHexString(option.getAttribute(OPTIONFLAG)));
		ao.setMotionId2(getIntValue(option.getAttribute(MOTIONID2)));
		ao.setCameraId2(getIntValue(option.getAttribute(CAMERAID2)));
		
		return ao;
	}

	/**
	 * Decimal only: "12" gives 12, while "", "abc" or "0x1F" give null.
	 */
	private Integer getIntValue(String input) {
		if (input != null && input.length() > 0) {
			Integer value = null;
			try {
				value = Integer.valueOf(input);
			} catch (NumberFormatException e) {
				value = null;
			}
			return value;
		}
		return null;
	}
	
	/**
	 * Strips the first "0x" and reads the rest as base 16: "0x1F" gives 31 and "ff" gives 255,
	 * while "0X1F" keeps its prefix, fails to parse and gives null.
	 */
	private Integer getIntValueFromHexString(String input) {
		if (input != null && input.length() > 0) {
			
			input = input.replaceFirst("0x", "");
			
			Integer value = null;
			try {
				value = Integer.valueOf(input, 16);
			} catch (NumberFormatException e) {
				value = null;
			}
			return value;
		}
		return null;
	}

	
	/**
	 * Returns null when no builder can be made with these settings; comments are dropped and no
	 * validation is done.
	 */
	private DocumentBuilder getDocumentBuilder() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features; keep its defaults
		}
		try {
			factory.setIgnoringComments(true);
			factory.setValidating(false);
			return factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		}		
	}
	
	/**
	 * Returns null when nothing exists at that path.
	 */
	private File getFile(String fileName) {
		File file = new File(fileName);
		if (!file.exists()) {
			return null;
		}
		
		return file;
	}

}
