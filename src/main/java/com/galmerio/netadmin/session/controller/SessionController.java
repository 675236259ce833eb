/*
 * Holds two static lists of session records whose add replaces any entry with the same session id
 * instead of storing a duplicate, and prints each new id and every scanned id (masked) and user
 * name.
 */
package com.galmerio.netadmin.session.controller;

import java.util.ArrayList;
import java.util.List;

public class SessionController {

	private static SessionController instance = null;

	/**
	 * Creates the instance on the first call; the lists are static, so they are shared whether or
	 * not an instance exists.
	 */
	public static SessionController getSessionController() {

		if (instance==null) {
			instance = new SessionController();
		}
		return instance;
	}

	// Session ids are credentials, so only their last characters are printed
	private static String maskSesId(String sesId) {
		// For example, null or "abc" gives "****", while "abcdef12" gives "****ef12".
		if (sesId == null || sesId.length() <= 4) {
			return "****";
		}
		return "****" + sesId.substring(sesId.length() - 4);
	}
	
	public static List<SessionMonitoring> lNpdmWeb = new ArrayList() {

		@Override
		public boolean add(Object obj) {
			
			System.out.println("lNpdmWeb added value : "+maskSesId(((SessionMonitoring) obj).getSesId()));
			SessionMonitoring smNew = (SessionMonitoring) obj;
			
			for (Object sm : this) {
				SessionMonitoring smLocal = (SessionMonitoring) sm;
				System.out.println("SesId : "+maskSesId(smLocal.getSesId()));
				System.out.println("UserLogin : "+smLocal.getUserName());
		        // A match is removed and the new record is re-added through this same add, which
		        // then finds no match and appends it, so a replaced session moves to the end.
		        if (smLocal.getSesId().equals(smNew.getSesId()))
		        {
		        	remove(sm);
		        	add(smNew);
		        	return true;
		        }
			}
	        
			return super.add(obj);
		} ;
	};
	
	public static List<SessionMonitoring> lFwkWeb = new ArrayList() {

		@Override
		public boolean add(Object obj) {
			
			System.out.println("lFwkWeb added value : "+maskSesId(((SessionMonitoring) obj).getSesId()));
			SessionMonitoring smNew = (SessionMonitoring) obj;
			
			for (Object sm : this) {
				SessionMonitoring smLocal = (SessionMonitoring) sm;
				System.out.println("SesId : "+maskSesId(smLocal.getSesId()));
				System.out.println("UserLogin : "+smLocal.getUserName());
		        // Same replace-by-session-id rule as lNpdmWeb, applied to this separate list.
		        if (smLocal.getSesId().equals(smNew.getSesId()))
		        {
		        	remove(sm);
		        	add(smNew);
		        	return true;
		        }
			}
			
			return super.add(obj);
		} ;
	};	
}
