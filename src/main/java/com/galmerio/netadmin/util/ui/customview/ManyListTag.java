/*
 * JSP tag handler for the two-list component. The page sets String, Boolean and Integer fields
 * through the setters. setProperties then copies each non-null field onto the component, either as
 * a ValueBinding when the text is a value reference or as a plain attribute, where
 * ManyListRenderer reads it. getComponentType and getRendererType name the component and renderer
 * JSF creates for the tag. release clears every field back to null so a reused handler starts
 * empty.
 */
package com.galmerio.netadmin.util.ui.customview;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

/**
 * 
 * Class containing the attributes for UIManyList custom component
 */
public class ManyListTag extends  UIComponentTag {	
	
	//Javascript file location
	private String javascriptLocation;
	//styleTable
	private String styleTable;
	//styleSelectBox
	private String styleSelectBox;
	//Button image location
	private String imageLocation;
	//Left list name
	private String leftListName;
	//Right list name
	private String rightListName;
	//Left list
	private String leftList;
	//Right list
	private String rightList;
	//display box border style
	private String borderStyle;	
	//display onchange
	private String onchange;
	//Title text style
	private String titleTextStyle;
	//Disabled
	private String disabled;
	//Left list sorted
	private Boolean leftSort;
	//Right list sorted
	private Boolean rightSort;	
	//List box size
	private Integer size;	
	//Percentage of table width reserved for button containers
	private Integer buttonsContainerSize;

	/**
	 * The defaults assigned first are overwritten by the nulls that follow, so every field ends
	 * null. setProperties then copies only attributes actually given on the tag, and the renderer
	 * supplies its own fallbacks of 14 rows and 10 percent.
	 */
	public ManyListTag() {
		
		super();
		leftSort = true;
		rightSort = true;
		size = new Integer(14);
		buttonsContainerSize = new Integer(10);
		javascriptLocation = null;
		styleTable = null;
		styleSelectBox = null;
		imageLocation = null;
		leftListName = null;
		rightListName = null;
		leftList = null;
		rightList = null;
		borderStyle = null;
		onchange = null;
		titleTextStyle = null;
		leftSort = null;
		rightSort = null;
		size = null;
		buttonsContainerSize = null;
	}
	
	/**
	 * Returns the same identifier as getComponentType; JSF uses it to choose the renderer for the
	 * component this tag creates.
	 */
	public String getRendererType() {
		
		return "com.galmerio.netadmin.util.ui.customview";
	}

	public String getComponentType() {
		
		return "com.galmerio.netadmin.util.ui.customview";
	}
	
	/**
	 * super.setProperties runs first so the id and the other standard properties are in place
	 * before the custom attributes. For each field, null means not given and nothing is stored.
	 * Text that isValueReference recognises, such as "#{bean.styles}", becomes a ValueBinding that
	 * the component's attribute map evaluates on each get; anything else is stored literally.
	 */
	protected void setProperties(UIComponent component) {
		
		super.setProperties(component);
		
		if(javascriptLocation != null)
		{
			if(isValueReference(javascriptLocation))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(javascriptLocation);
				component.setValueBinding("javascriptLocation", vb);
			}
			else
				component.getAttributes().put("javascriptLocation", javascriptLocation);
		}
		
		if(styleTable != null)
		{
			if(isValueReference(styleTable))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(styleTable);
				component.setValueBinding("styleTable", vb);
			}
			else
				component.getAttributes().put("styleTable", styleTable);
		}
		
		if(styleSelectBox != null)
		{
			if(isValueReference(styleSelectBox))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(styleSelectBox);
				component.setValueBinding("styleSelectBox", vb);
			}
			else
				component.getAttributes().put("styleSelectBox", styleSelectBox);
		}
		
		if(imageLocation != null)
		{
			if(isValueReference(imageLocation))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(imageLocation);
				component.setValueBinding("imageLocation", vb);
			}
			else
				component.getAttributes().put("imageLocation", imageLocation);
		}
		
		if(leftList != null)
		{
			if(isValueReference(leftList))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(leftList);
				component.setValueBinding("leftList", vb);
			}
			else
				component.getAttributes().put("leftList", leftList);
		}
		
		if(rightList != null)
		{
			if(isValueReference(rightList))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(rightList);
				component.setValueBinding("rightList", vb);
			}
			else
				component.getAttributes().put("rightList", rightList);
		}
		
		if(borderStyle != null)
		{
			if(isValueReference(borderStyle))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(borderStyle);
				component.setValueBinding("borderStyle", vb);
			}
			else
				component.getAttributes().put("borderStyle", borderStyle);
		}
		
		if(leftListName != null)
		{
			if(isValueReference(leftListName))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(leftListName);
				component.setValueBinding("leftListName", vb);
			}
			else
				component.getAttributes().put("leftListName", leftListName);
		}
		
		if(rightListName != null)
		{
			if(isValueReference(rightListName))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(rightListName);
				component.setValueBinding("rightListName", vb);
			}
			else
				component.getAttributes().put("rightListName", rightListName);
		}
		
		if(onchange != null)
		{
			if(isValueReference(onchange))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(onchange);
				component.setValueBinding("onchange", vb);
			}
			else
				component.getAttributes().put("onchange", onchange);
		}
		
		// Stored as the String given on the tag, not converted to a Boolean.
		if(disabled != null)
		{
			if(isValueReference(disabled))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(disabled);
				component.setValueBinding("disabled", vb);
			}
			else
				component.getAttributes().put("disabled", disabled);
		}
		
		if(titleTextStyle != null)
		{
			if(isValueReference(titleTextStyle))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(titleTextStyle);
				component.setValueBinding("titleTextStyle", vb);
			}
			else
				component.getAttributes().put("titleTextStyle", titleTextStyle);
		}
		
		// For the Boolean and Integer fields the check runs on toString, which gives "true",
		// "false" or digits such as "14". These values are therefore stored as plain Boolean or
		// Integer attributes.
		if(leftSort != null)
		{
			if(isValueReference(leftSort.toString()))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(leftSort.toString());
				component.setValueBinding("leftSort", vb);
			}
			else
				component.getAttributes().put("leftSort", leftSort);
		}
		
		if(rightSort != null)
		{
			if(isValueReference(rightSort.toString()))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(rightSort.toString());
				component.setValueBinding("rightSort", vb);
			}
			else
				component.getAttributes().put("rightSort", rightSort);
		}
		
		// The renderer casts "size" to Integer and ignores values of zero or less.
		if(size != null)
		{
			if(isValueReference(size.toString()))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(size.toString());
				component.setValueBinding("size", vb);
			}
			else
				component.getAttributes().put("size", size);
		}
		
		// The renderer casts this to Integer and splits the remaining width between the two lists:
		// 20 leaves (100 - 40) / 2 = 30 percent each.
		if(buttonsContainerSize != null)
		{
			if(isValueReference(buttonsContainerSize.toString()))
			{
				ValueBinding vb = getFacesContext().getApplication().createValueBinding(buttonsContainerSize.toString());
				component.setValueBinding("buttonsContainerSize", vb);
			}
			else
				component.getAttributes().put("buttonsContainerSize", buttonsContainerSize);
		}
	}
	
	/**
	 * Resets all sixteen fields to null, the same state the constructor leaves. As a result,
	 * nothing from one use of the tag reaches the next setProperties.
	 */
	public void release() {
		
		super.release();
		
		javascriptLocation = null;
		styleTable = null;
		styleSelectBox = null;
		imageLocation = null;
		leftList = null;
		rightList = null;
		borderStyle = null;
		leftListName = null;
		rightListName = null;
		onchange = null;
		disabled = null;
		titleTextStyle = null;
		leftSort = null;
		rightSort = null;
		size = null;
		buttonsContainerSize = null;
	}

	public String getJavascriptLocation() {
		
		return  javascriptLocation;
	}
	
	/**
	 * Only copied to the component by setProperties; a value reference is kept here as text and
	 * resolved later through the binding.
	 */
	public void setJavascriptLocation(String newValue) {
		
		javascriptLocation = newValue;
	}

	/**
	 * @param styleTable The styleTable to set.
	 */
	public void setStyleTable(String styleTable) {
		this.styleTable = styleTable;
	}
	/**
	 * @return Returns the styleTable.
	 */
	public String getStyleTable() {
		return styleTable;
	}

	/**
	 * @param styleSelectBox The styleSelectBox to set.
	 */
	public void setStyleSelectBox(String styleSelectBox) {
		this.styleSelectBox = styleSelectBox;
	}
	/**
	 * @return Returns the styleSelectBox.
	 */
	public String getStyleSelectBox() {
		return styleSelectBox;
	}

	public String getImageLocation() {
		
		return imageLocation;
	}
	
	public void setImageLocation(String imageLocation) {
		
		this.imageLocation = imageLocation;
	}


	/**
	 * @param leftList The leftList to set.
	 */
	public void setLeftList(String leftList) {
		this.leftList = leftList;
	}
	/**
	 * @return Returns the leftList.
	 */
	public String getLeftList() {
		return leftList;
	}
	/**
	 * @param rightList The rightList to set.
	 */
	public void setRightList(String rightList) {
		this.rightList = rightList;
	}
	/**
	 * @return Returns the rightList.
	 */
	public String getRightList() {
		return rightList;
	}

	public String getBorderStyle() {
		return borderStyle;
	}

	/**
	 * Becomes the class of both title cells in the renderer's header row.
	 */
	public void setBorderStyle(String borderStyle) {
		this.borderStyle = borderStyle;
	}

	public String getLeftListName() {
		
		return leftListName;
	}
	
	public void setLeftListName(String leftListName) {
		
		this.leftListName = leftListName;
	}

	public String getRightListName() {
		
		return rightListName;
	}
	
	/**
	 * Text of the right title cell; the cell stays empty when this is null.
	 */
	public void setRightListName(String rightListName) {
		
		this.rightListName = rightListName;
	}
	
	/**
	 * @return Returns the onchange.
	 */
	public String getOnchange() {
		return onchange;
	}
	/**
	 * @param newValue The onchange to set.
	 */
	public void setOnchange(String newValue) {
		// The renderer passes this to both lists and both button pairs.
		this.onchange = newValue;
	}

	/**
	 * @return Returns the disabled.
	 */
	public String getDisabled() {
		return disabled;
	}
	/**
	 * @param newValue The disabled to set.
	 */
	public void setDisabled(String newValue) {
		this.disabled = newValue;
	}
	
	/**
	 * @return Returns the titleTextStyle.
	 */
	public String getTitleTextStyle() {
		return titleTextStyle;
	}
	/**
	 * @param newValue The titleTextStyle to set.
	 */	
	public void setTitleTextStyle(String newValue) {
		// Used as the class of a span around each list title; without it the titles are written
		// bare.
		this.titleTextStyle = newValue;
	}
	
	/**
	 * @return Returns the leftSort.
	 */
	public Boolean getLeftSort() {
		return leftSort;
	}
	/**
	 * @param newValue The leftSort to set.
	 */
	public void setLeftSort(Boolean newValue) {
		// null leaves the attribute unset on the component; true or false is stored as a Boolean.
		this.leftSort = newValue;
	}
	
	/**
	 * @return Returns the rightSort.
	 */
	public Boolean getRightSort() {
		return rightSort;
	}
	/**
	 * @param newValue The rightSort to set.
	 */
	public void setRightSort(Boolean newValue) {
		this.rightSort = newValue;
	}
	
	/**
	 * @return Returns the size.
	 */
	public Integer getSize() {
		return size;
	}
	/**
	 * @param size The size to set.
	 */
	public void setSize(Integer size) {
		this.size = size;
	}
	
	/**
	 * @return Returns the buttonsContainerSize.
	 */
	public Integer getButtonsContainerSize() {
		return buttonsContainerSize;
	}
	/**
	 * @param buttonsContainerSize The buttonsContainerSize to set.
	 */
	public void setButtonsContainerSize(Integer buttonsContainerSize) {
		// null leaves the renderer at 10 percent per button column and 40 percent per list.
		this.buttonsContainerSize = buttonsContainerSize;
	}


}
