package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;

public abstract class AdaptorContext {
	private static final String CONTROLLER_PACKAGE_NAME = "com.galmerio.netadmin.device.controller";
	private static final String CONTEXT = "Context";
	private static final String DOT = ".";
	
	protected ContextData cxData = null;
	protected ErrorObject errObj = null;
	
	/**
	 * Instantiates the adaptor-specific context class, named after the adaptor.
	 * @param adaptor
	 * @return the context, or null if it cannot be created
	 */
	public static AdaptorContext create(Adaptor adaptor){
		// The class name is package + "." + adaptor name + "Context", so an adaptor named "Snmp"
		// loads com.galmerio.netadmin.device.controller.SnmpContext.
		StringBuffer contextName = new StringBuffer();
		contextName.append(CONTROLLER_PACKAGE_NAME);
		contextName.append(DOT).append(adaptor.getAdaptorName()).append(CONTEXT);
		Class	c;
		AdaptorContext contextObj;
		try {	
			c = Class.forName(contextName.toString());
			contextObj = (AdaptorContext)(c.newInstance());
		}
		catch (Exception e) {
			return null;
		}
		return contextObj;
	}
	
	
	public ContextData sendMessage(Adaptor adaptor,Target device ,AdaptorMessage adaptorMessage){
		return null;
	}
	
	
	/**
	 * Never returns null. With no recorded error, each call returns a fresh ErrorObject.
	 */
	public ErrorObject getError(){
		if(errObj != null){
			return errObj; //return errObj when it is not NULL
		}
		else{
			return new ErrorObject();
		}
	}
	
}
