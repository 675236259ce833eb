/*
 * Holds one subscription that pairs a user and an alert set id with a Destination. The no-argument
 * constructor leaves all three fields null until the setters fill them.
 */
package com.galmerio.netadmin.device.ui.bean;

public class AlertSubscriptionBean {

    String user;
    String alertSetId;

    Destination destination;

	public AlertSubscriptionBean(){}

	public AlertSubscriptionBean(String user, String alertSetId, Destination destination){
		this.user = user;
		this.alertSetId = alertSetId;
		this.destination = destination;
	}

	public String getUser(){
		return user;
	}

	public void setUser(String newValue){
		this.user = newValue;
	}

	public String getAlertSetId(){
		return alertSetId;
	}

	public void setAlertSetId(String newValue){
		this.alertSetId = newValue;
	}

	public Destination getDestination(){
		return destination;
	}

	public void setDestination(Destination destination){
		this.destination=destination;
	}


}
