/*
 * Holds one alert: an AlertDataCodes record, the string key derived from it by the public
 * constructor, and optional ids and a color set that callers fill later through setters. The
 * nested AlertDataCodes reads a positional list into severity, training, group, groupIndex,
 * location, code and description. It renders them either as an underscore-joined alert code or as
 * a plain concatenated state code. The stateCode flag passed to the AlertData constructor picks
 * which form is stored. After that the two are independent, so changing the codes or the flag
 * through setters does not refresh alertString.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.util.List;

public class AlertData {
	
	private AlertDataCodes alert;
	
	//value is alert.converToAlertCodeString() or alert.convertToStateCodeString()
	private String alertString;
	
	private Integer alertMessageIndex;
	
	/**
	 * Boxed, so isStateCode returns null if null is later passed to setStateCode.
	 */
	private Boolean stateCode;
	

	private Integer motionId;

	private Integer cameraId;
	
	private String buttonId;

	private String blnTitleId;
	private String blnBodyId;
	private Integer colorSet;
	
	/**
	 * Never called inside the class; outside callers must use the two-argument constructor, which
	 * sets alert, stateCode and alertString together.
	 */
	private AlertData() {
		
	}
	
	/**
	 * stateCode is unboxed in the test below, so both it and input must be non-null. Example:
	 * codes from the one-element list [5] with stateCode true store alertString "5".
	 */
	public AlertData(AlertDataCodes input, Boolean stateCode) {
		alert = input;
		this.stateCode = stateCode;
		if(stateCode){
			alertString = input.convertToStateCodeString();
		}else{
			alertString = input.converToAlertCodeString();
		}
	}


	public String getAlertString() {
		return alertString;
	}
	
	public void setAlertString(String alertString) {
		this.alertString = alertString;
	}

	public Integer getAlertMessageIndex() {
		return alertMessageIndex;
	}
	
	public void setAlertMessageIndex(Integer alertMessageIndex) {
		this.alertMessageIndex = alertMessageIndex;
	}
	
	public Boolean isStateCode() {
		return stateCode;
	}
	
	public void setStateCode(Boolean stateCode) {
		this.stateCode = stateCode;
	}

	public Integer getMotionId() {
		return motionId;
	}

	public void setMotionId(Integer motionId) {
		this.motionId = motionId;
	}

	public Integer getCameraId() {
		return cameraId;
	}

	public void setCameraId(Integer cameraId) {
		this.cameraId = cameraId;
	}

	public String getButtonId() {
		return buttonId;
	}

	public void setButtonId(String buttonId) {
		this.buttonId = buttonId;
	}

	public String getBlnTitleId() {
		return blnTitleId;
	}

	public void setBlnTitleId(String blnTitleId) {
		this.blnTitleId = blnTitleId;
	}

	public String getBlnBodyId() {
		return blnBodyId;
	}

	public void setBlnBodyId(String blnBodyId) {
		this.blnBodyId = blnBodyId;
	}

	public Integer getColorSet() {
		return colorSet;
	}

	public void setColorSet(Integer colorSet) {
		this.colorSet = colorSet;
	}

	public AlertDataCodes getAlert() {
		return alert;
	}

	public void setAlert(AlertDataCodes alert) {
		this.alert = alert;
	}



	/**
	 * Alert code record built from a list: a one-element list marks a state code that holds only
	 * severity, while longer lists fill fields by position. tipId is never read from the list and
	 * takes no part in equals or hashCode.
	 */
	public static class AlertDataCodes{
		private Integer severity;
		private Integer training;
		private Integer group;
		private Integer groupIndex;
		private Integer location;
		private Integer code;
		private String description;
		private Integer tipId;
		
		private boolean isStateCode = false;

		

		
		/**
		 * Positions 0 to 5 are severity, training, group, groupIndex, location and code, and
		 * position 6 is description; positions past the list's end stay null. An empty list takes
		 * the second branch, leaving every field null and isStateCode false.
		 */
		public AlertDataCodes(List vector) {
			if(vector.size() == 1){
				isStateCode = true;
				severity = getSafeIntegerValue(vector, 0);
			}else{
				severity = getSafeIntegerValue(vector, 0);
				training = getSafeIntegerValue(vector, 1);
				group = getSafeIntegerValue(vector, 2);
				groupIndex = getSafeIntegerValue(vector, 3);
				location = getSafeIntegerValue(vector, 4);
				code = getSafeIntegerValue(vector, 5);
				description = getSafeStringValue(vector, 6);
			}
			
		}


		/**
		 * Produces the same state-code shape as a one-element list, with every field but severity
		 * null.
		 */
		public AlertDataCodes(Integer severity){
			this.severity = severity;
			isStateCode = true;
		}

		/**
		 * Returns null when the index is past the end or the element is null; otherwise returns
		 * the element's toString().
		 */
		private String getSafeStringValue(List v,int index) {
			String result = null;
			if (v.size() >= index+1) {
				Object o = v.get(index);
				if (o != null)
					result = v.get(index).toString();
			}
			return result;
		}


		/**
		 * Accepts only String and Integer elements. A String goes through Integer.parseInt and
		 * throws NumberFormatException if it is not numeric. Any other type, such as a Long,
		 * yields null just like a missing element.
		 */
		private Integer getSafeIntegerValue(List v, int index) {
			Integer result =  null;
			if (v.size() >= index+1) {
				Object o = v.get(index);
				if (o != null) {
					if(o instanceof String){
						result = Integer.parseInt(o.toString());
					}else if (o instanceof Integer ){
						result = (Integer) o;
					}
				}
			}
			return result;
		}

		//generate get & set
		public Integer getSeverity() {
			return severity;
		}

		public void setSeverity(Integer severity) {
			this.severity = severity;
		}

		public Integer getTraining() {
			return training;
		}

		public void setTraining(Integer training) {
			this.training = training;
		}

		public Integer getGroup() {
			return group;
		}

		public void setGroup(Integer group) {
			this.group = group;
		}

		public Integer getGroupIndex() {
			return groupIndex;
		}

		public void setGroupIndex(Integer groupIndex) {
			this.groupIndex = groupIndex;
		}

		public Integer getLocation() {
			return location;
		}

		public void setLocation(Integer location) {
			this.location = location;
		}

		public Integer getCode() {
			return code;
		}

		public void setCode(Integer code) {
			this.code = code;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public Integer getTipId() {
			return tipId;
		}

		public void setTipId(Integer tipId) {
			this.tipId = tipId;
		}
		
		

		public boolean isStateCode() {
			return isStateCode;
		}


		public void setStateCode(boolean isStateCode) {
			this.isStateCode = isStateCode;
		}


		/**
		 * 
		 * @return alertCodes, eg:_1_1_1_1_1_1
		 */
		public String converToAlertCodeString(){
			// Writes six fields, each preceded by an underscore, with description excluded; null
			// fields print as "null". Example: severity 3, training 0, group 2, groupIndex 1,
			// location 4 and code 7 give "_3_0_2_1_4_7".
			StringBuilder sb = new StringBuilder();
			sb.append("_").append(getSeverity()).append("_").append(getTraining());
			sb.append("_").append(getGroup()).append("_").append(getGroupIndex());
			sb.append("_").append(getLocation()).append("_").append(getCode());

			return sb.toString();
			
		}
		
		/**
		 * 
		 * @return stateCode, eg:01234
		 */
		public String convertToStateCodeString(){
			// Joins the non-null fields, description included, with no separator. A state code
			// with severity 5 yields "5", and a record whose fields are all null yields an empty
			// string.
			StringBuilder sb = new StringBuilder();
			if(getSeverity() != null)sb.append(getSeverity());
			if(getTraining() != null)sb.append(getTraining());
			if(getGroup() != null)sb.append(getGroup());
			if(getGroupIndex() != null)sb.append(getGroupIndex());
			if(getLocation() != null)sb.append(getLocation());
			if(getCode() != null)sb.append(getCode());
			if(getDescription() != null)sb.append(getDescription());
			return sb.toString();
		}

		/**
		 * Returns one element for a state code; otherwise it returns five in the order severity,
		 * code, group, groupIndex, location, leaving training out. toValidInt turns each null into
		 * 0.
		 */
		public int[] getAlertTable(){
			if(isStateCode()){
				return new int[] {toValidInt(getSeverity())};
			}else{
				return new int[] {toValidInt(getSeverity()),toValidInt(getCode()),toValidInt(getGroup()),toValidInt(getGroupIndex()),toValidInt(getLocation())};
			}
		}

		private int toValidInt(Integer integer){
			return integer != null ? integer : 0;
		}
		
		@Override
		public String toString() {
			return "AlertDataCodes [severity=" + severity + ", training=" + training + ", group=" + group
					+ ", groupIndex=" + groupIndex + ", location=" + location + ", code=" + code + ", description="
					+ description + ", isStateCode=" + isStateCode + "]";
		}


		/**
		 * Hashes the same eight fields that equals compares, isStateCode included, so equal
		 * objects hash alike. Adding a field to one method needs the same change in the other.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((code == null) ? 0 : code.hashCode());
			result = prime * result + ((description == null) ? 0 : description.hashCode());
			result = prime * result + ((group == null) ? 0 : group.hashCode());
			result = prime * result + ((groupIndex == null) ? 0 : groupIndex.hashCode());
			result = prime * result + (isStateCode ? 1231 : 1237);
			result = prime * result + ((location == null) ? 0 : location.hashCode());
			result = prime * result + ((severity == null) ? 0 : severity.hashCode());
			result = prime * result + ((training == null) ? 0 : training.hashCode());
			return result;
		}


		/**
		 * Uses instanceof, so an instance of a subclass can compare equal. Description takes part
		 * in equality even though the underscore alert-code string leaves it out.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof AlertDataCodes))
				return false;
			AlertDataCodes other = (AlertDataCodes) obj;
			if (code == null) {
				if (other.code != null)
					return false;
			} else if (!code.equals(other.code))
				return false;
			if (description == null) {
				if (other.description != null)
					return false;
			} else if (!description.equals(other.description))
				return false;
			if (group == null) {
				if (other.group != null)
					return false;
			} else if (!group.equals(other.group))
				return false;
			if (groupIndex == null) {
				if (other.groupIndex != null)
					return false;
			} else if (!groupIndex.equals(other.groupIndex))
				return false;
			if (isStateCode != other.isStateCode)
				return false;
			if (location == null) {
				if (other.location != null)
					return false;
			} else if (!location.equals(other.location))
				return false;
			if (severity == null) {
				if (other.severity != null)
					return false;
			} else if (!severity.equals(other.severity))
				return false;
			if (training == null) {
				if (other.training != null)
					return false;
			} else if (!training.equals(other.training))
				return false;
			return true;
		}
		
	}
}
