package com.galmerio.netadmin.device.reporting.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
* This is a JavaBean defined in the Model layer.
* It holds usage trend data for a device between a start and an end date,
* as lists of mono and color usage values.
*/
public class ReportFetchUsageTrendValue implements Serializable 
		{
			private String moId;
			private Date startDate; 
			private Date endDate;
			/**
			 * Both lists are raw Vectors, so the type of their elements is not checked.
			 */
			private Vector monoUsageList;
			private Vector colorUsageList;
			
			/**
			 * Both lists start empty, so getters return an empty Vector rather than null unless a
			 * setter is given null. Getters return the stored Vector itself, and setters keep the
			 * caller's Vector by reference.
			 */
			public ReportFetchUsageTrendValue(){
				monoUsageList = new Vector();
				colorUsageList = new Vector();
			}

			public Vector getColorUsageList() {
				return colorUsageList;
			}

			public void setColorUsageList(Vector colorUsageList) {
				this.colorUsageList = colorUsageList;
			}

			public Date getEndDate() {
				return endDate;
			}

			public void setEndDate(Date endDate) {
				this.endDate = endDate;
			}

			public String getMoId() {
				return moId;
			}

			public void setMoId(String moId) {
				this.moId = moId;
			}

			public Vector getMonoUsageList() {
				return monoUsageList;
			}

			public void setMonoUsageList(Vector monoUsageList) {
				this.monoUsageList = monoUsageList;
			}

			public Date getStartDate() {
				return startDate;
			}

			public void setStartDate(Date startDate) {
				this.startDate = startDate;
			} 	
		}
