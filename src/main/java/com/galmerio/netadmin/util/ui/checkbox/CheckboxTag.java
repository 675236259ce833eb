/*
 * Tag handler that keeps each JSP attribute as a string and copies it onto the component in
 * setProperties. The component and renderer types it reports are the same string that UICheckbox
 * sets as its renderer type. release clears every field so the next use of the handler starts
 * empty.
 */
package com.galmerio.netadmin.util.ui.checkbox;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.UIComponentTagBase;

public class CheckboxTag extends UIComponentTagBase {
	
	/*
	 * メンバ
	 */
	private String checkboxid = null;		// チェックボックスID
	/**
	 * Starts as "0", the unchecked value. release() sets it to null like the other fields.
	 */
	private String checkstate = "0";		// チェック状態
	/**
	 * Kept as a string, then passed through setBooleanProperty rather than setStringProperty,
	 * matching UICheckbox's boolean disabled property.
	 */
	private String disabled = null;			// 無効
	private String styleClass = null;		// スタイルクラス
	private String style = null;			// スタイル
	private String imageLocation = null;	// イメージディレクトリ指定
	private String javascriptLocation = null;	// Javascriptディレクトリ指定
	private String value = null;
	private String onmouseup = null;
	private String onmousedown = null;
	private String onclick = null;
	private String title = null;			// HTMLタイトル


	/*
	 * メソッド
	 */
	public String getRendererType() {
		// The same string is returned by getComponentType and set by UICheckbox's constructor.
		// Change all three together.
		return "com.galmerio.netadmin.util.ui.checkbox";
	}
	
	public String getComponentType() {
		return "com.galmerio.netadmin.util.ui.checkbox";
	}
	
	// タグ裏で実体のコンポーネントに反映されるようTagとしての入出力のセッターゲッターとしての位置づけなので、
	// 値を保持する必要はないが、全ゲッターセッターを実装する必要あり
	
	/**
	 * JSPから受け取ったタグコンポーネントを実際にViewのコンポーネントに反映させる
	 * @param component 実際にVeiwのコンポーネントとなるコンポーネント 
	 */
	public void setProperties(UIComponent component) {
		// Prints a line to standard output on every call.
		System.out.println("CheckboxTag::setProperties()");
		// The base class's properties are applied first, then each attribute is copied under the
		// property name that UICheckbox exposes.
		super.setProperties(component);
		// プロパーティーの値にELが使える Value Bindingは文字列プロパーティに設定
		setStringProperty(component, "checkboxid", checkboxid);
		setStringProperty(component, "checkstate", checkstate);
		setBooleanProperty(component, "disabled", disabled);
		setStringProperty(component, "styleClass", styleClass);
		setStringProperty(component, "style", style);
		setStringProperty(component, "imageLocation", imageLocation);
		setStringProperty(component, "javascriptLocation", javascriptLocation);	
		setStringProperty(component, "value", value);
		setStringProperty(component, "onmouseup", onmouseup);
		setStringProperty(component, "onmousedown", onmousedown);
		setStringProperty(component, "onclick", onclick);
		setStringProperty(component, "title", title);
	}

	/**
	 * Tagコンポーネントのクリア
	 */
	public void release() {
		// Every field is reset after the base release, so no attribute value carries over into the
		// handler's next use.
		super.release();
		
		checkboxid = null;
		checkstate = null;
		disabled = null;
		styleClass = null;
		style = null;
		imageLocation = null;
		javascriptLocation = null;
		value = null;
		onmouseup = null;
		onmousedown = null;
		onclick = null;
		title = null;
	}
	
	
	/*
	 * 以下セッター・ゲッター群
	 */
	public String getCheckboxid() {
		return checkboxid;
	}
	public void setCheckboxid(String newValue) {
		this.checkboxid = newValue;
	}
	public String getStyleClass() {
		return styleClass;
	}
	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String newValue) {
		this.style = newValue;
	}
	public String getImageLocation() {
		return imageLocation;
	}
	public void setImageLocation(String newValue) {
		this.imageLocation = newValue;
	}
	public String getJavascriptLocation() {
		return javascriptLocation;
	}
	public void setJavascriptLocation(String newValue) {
		this.javascriptLocation = newValue;
	}
	public String getCheckstate() {
		return checkstate;
	}
	public void setCheckstate(String newValue) {
		this.checkstate = newValue;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String newValue) {
		this.value = newValue;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String newValue) {
		this.title = newValue;
	}

	public String getOnmouseup() {
		return onmouseup;
	}
	public void setOnmouseup(String newValue) {
		this.onmouseup = newValue;
	}
	
	public String getOnmousedown() {
		return onmousedown;
	}
	public void setOnmousedown(String newValue) {
		this.onmousedown = newValue;
	}
	
	public String getOnclick() {
		return onclick;
	}
	public void setOnclick(String newValue) {
		this.onclick = newValue;
	}
	
	/**
	 * Returns the raw attribute string. Conversion to boolean happens only in setProperties.
	 */
	public String getDisabled() {
		return disabled;
	}
	public void setDisabled(String newValue) {
		this.disabled = newValue;
	}
}
