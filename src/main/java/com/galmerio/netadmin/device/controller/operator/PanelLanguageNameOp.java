/*
 * Resolves the operation panel's language name with two dependent GET queries. The first reads the
 * console localization entry, whose integer becomes the localization table index for the second,
 * which reads the language code. ModelHandler's DEV_LANGUAGE table then turns that code into a
 * name. prtLocalizationIndex carries state between the two sendMessage calls, so the order of the
 * queries matters.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class PanelLanguageNameOp extends OperatorImpl {

	private static final int INDEX_CONSOLELOCALIZATION = 0;
	private static final int INDEX_LOCALIZATIONLANGUAGE = 1;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;

	private int hrDeviceIndex = 1;
	/**
	 * Zero means no index, and sendMessage then adds neither the device index nor this one.
	 */
	private int prtLocalizationIndex = 0;

	public PanelLanguageNameOp() {
		super();
		propID = DEV_PANELLANGUAGENAME;
		keyArray = new String[] {
			"prtConsoleLocalization",
			"prtLocalizationLanguage"
		};
	}

	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}

	public RequestResult getProperty(Object idparam) {
		if(isValid() == false) {
			return null;
		}
		cxDataArray = new ContextData[keyArray.length];
		this.prtLocalizationIndex = 0;
		RequestResult reqResult = null;

		reqResult = sendMessage(INDEX_CONSOLELOCALIZATION, (Hashtable)idparam, this.target);
		if(reqResult != null) return reqResult;

		// prtLocalizationIndex is reset at the start of each call, so the first query always goes
		// out with no table index.
		this.prtLocalizationIndex = cxDataArray[INDEX_CONSOLELOCALIZATION].getIntAt(0);

		// Example: if the first reply holds 2, this query goes out with indexes 1 and 2; if it
		// holds 0, it goes out without indexes, like the first.
		reqResult = sendMessage(INDEX_LOCALIZATIONLANGUAGE, (Hashtable)idparam, this.target);
		if(reqResult != null) return reqResult;

		return toRequestResult();
	}

	private RequestResult toRequestResult() {
		RequestResult reqResult = null;
		Vector indexList = null;

		// The sub-index list comes from the language reply, not from the localization reply.
		indexList = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getSubList();
		String result = getLanguage();
		if(result != null) {
			reqResult = new RequestResult(result);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}

		return reqResult;
	}

	private String getLanguage() {
		String langKey = null;
		String language = null;
		ModelHandler handler = ModelHandler.getModelHandler();
		// The reply's first string is the lookup key; if the table lookup gives null,
		// toRequestResult reports OP_UNEXPECTED_RESPONSE.
		langKey = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getStringAt(0);
		language = handler.getTableData(DEV_LANGUAGE, langKey);
		return language;
	}

	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.keyArray[index]);
		message.setType(AdaptorMessage.GET);
		// Both indexes are added together, device index first, or neither is added.
		if(this.prtLocalizationIndex != 0) {
			message.addIndex(hrDeviceIndex);
			message.addIndex(prtLocalizationIndex);
		}
		message.setParameter(idparam);

		this.cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);

		ErrorObject errObj = this.context.getError();
		if(errObj.isError()) {
			return new ErrorResult(errObj);
		}

		return null;
	}
}
