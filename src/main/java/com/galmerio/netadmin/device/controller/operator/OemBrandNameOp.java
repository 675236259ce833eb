/*
 * Resolves a device's OEM brand name by combining two helper operators. A model name is taken from
 * the request parameters or fetched through the model operator, then looked up in
 * BrandNameHandler. Only when that lookup gives null does it fall back to a brand name, taken from
 * the parameters or from the brand operator. The adaptor, init arguments and target set on this
 * operator are passed on to both helpers, so they query the same device.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.BrandNameHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

public class OemBrandNameOp extends OperatorImpl {

	private final String MODEL_PARAM_INDEX = "DEV_MODELNAME";
	private final String BRAND_PARAM_INDEX = "DEV_BRANDNAME";

	/**
	 * Helpers queried only when the parameters lack a value; each must be configured through the
	 * overrides below before getProperty runs.
	 */
	private BrandNameOp brandOperator = new BrandNameOp();
	private ModelNameOp modelOperator = new ModelNameOp();

	public OemBrandNameOp() {
		propID = DEV_OEMBRANDNAME;
	}

	public String[] getAdaptorType() {
		return new String[] {"Snmp"};
	}

	public void setAdaptor(Adaptor adp) {
		super.setAdaptor(adp);
		brandOperator.setAdaptor(adp);
		modelOperator.setAdaptor(adp);
	}

	public int init(String mdl, int lgc) {
		brandOperator.init(mdl, lgc);
		modelOperator.init(mdl, lgc);
		return super.init(mdl, lgc);
	}

	public void setTarget(Target dt) {
		brandOperator.setTarget(dt);
		modelOperator.setTarget(dt);
		super.setTarget(dt);
	}

	public RequestResult getProperty(Object idparam) {

		RequestResult result = null;
		// A null argument leaves both names null, so both may be queried from the device; any
		// argument that is not a Hashtable makes this cast throw.
		Hashtable ht = (Hashtable)idparam;

		String modelParam = null;
		String brandParam = null;
		if(ht != null) {
			if(ht.containsKey(MODEL_PARAM_INDEX))
				modelParam = ht.get(MODEL_PARAM_INDEX).toString();

			if(ht.containsKey(BRAND_PARAM_INDEX))
				brandParam = ht.get(BRAND_PARAM_INDEX).toString();
		}

		String strResult = null;
		// A model name supplied under DEV_MODELNAME skips the device query, and an error from the
		// model operator is returned unchanged.
		if(modelParam == null) {
			result = modelOperator.getProperty(idparam);
			if(result.isError()) {
				return result;
			} else {
				modelParam = result.getStringValue();
			}
		}

		strResult = BrandNameHandler.getInstance().getOemBrandName(modelParam);

		if( strResult == null ) {
			if(brandParam == null) {
				result = brandOperator.getProperty(idparam);
				if(result.isError()) {
					return result;
				} else {
					brandParam = result.getStringValue();
				}
			}
			// The brand name is used as is; the model operator is not consulted again.
			strResult = brandParam;
		}
		return new RequestResult(strResult);
	}
}
