/*
 * JSF input component for a tri-state checkbox, where each property lives either in a local field
 * or in a value binding of the same name. A setter writes through to a binding when one exists and
 * the value is non-null, then clears the field, so later reads go to the binding. A getter returns
 * a non-null field first and otherwise the binding's value as a string. processUpdates pushes any
 * remaining local values into their bindings after the base update, and saveState and restoreState
 * carry the fields across requests in a fixed twelve-slot array.
 */
package com.galmerio.netadmin.util.ui.checkbox;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICheckbox extends UIInput {

	/**
	 * These values must stay equal to UIDefine's check constants, because CheckboxRenderer
	 * compares against UIDefine's constants.
	 */
	public static final String UNCHECKED = "0";
	public static final String CHECKED = "1";
	public static final String PARTIALLY_CHECKED = "2";

	// チェックボックスID
	private String checkboxid = null;
	
	// チェック状態
	private String checkstate = null;
	
	// モデル参照可能なコンポーネントのプロパティなので全部NON_PRIMITIVEで持つ
	// 無効
	private Boolean disabled = null;
	
	// スタイルクラス
	private String styleClass = null;
	
	// スタイル
	private String style = null;
	
	// イメージディレクトリ指定
	private String imageLocation = null;
	
	// Javascriptディレクトリ指定
	private String javascriptLocation = null;
	
	// Javascript
	private String onmouseup = null;
	private String onmousedown = null;
	private String onclick = null;
	
	// HTMLタイトル
	private String title = null;
	
    /**
     * コンストラクタ
     */
    public UICheckbox() {
        super();
        // Must equal the string CheckboxTag returns as its renderer type.
        setRendererType("com.galmerio.netadmin.util.ui.checkbox");
    }


	public String getCheckboxid() {
		// With no field value and no binding, this returns null, and the renderer then falls back
		// to the client id.
		if (checkboxid != null) {
			return checkboxid;
		} else {
			return getValueBindingValue("checkboxid");			
		}
	}
	public void setCheckboxid(String newValue) {
		// The value is stored first. If a "checkboxid" binding exists and the value is non-null,
		// it is written to the model and the field is cleared. A null value leaves the field null
		// and the binding untouched.
		checkboxid = newValue;
		if (setValueBindingValue("checkboxid", checkboxid)) {
			checkboxid = null;
		}
	}


	public String getCheckstate() {
		if (checkstate != null) {
			return checkstate;
		} else {
			// When neither the field nor the binding yields a value, "0" is written into the
			// binding and read back. Without a binding the write is skipped and null is returned,
			// which the renderer shows as unchecked.
			String stateTmp = getValueBindingValue("checkstate");
			if (stateTmp == null) {
				// デフォルトセット
				setValueBindingValue("checkstate", UNCHECKED);
				stateTmp = getValueBindingValue("checkstate");
				return stateTmp;
			} else {
				return stateTmp;	
			}
		}
	}
	public void setCheckstate(String newValue) {
		checkstate = newValue;
		if (setValueBindingValue("checkstate", checkstate)) {
			checkstate = null;
		}
	}

	
	public boolean isDisabled() {
		// Like the other getters, a non-null local field wins; otherwise the binding is read
		// without storing the result in the field.
		if (this.disabled != null) {
			return this.disabled.booleanValue();
		}
		String value = getValueBindingValue("disabled"); 
		if (value == null) {
			// デフォルト値をセット
			return false;
		} else {
			// Boolean.valueOf is true only for "true", ignoring case. For example, "1" or "yes"
			// give false.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	public void setDisabled(boolean newValue) {
		// The boolean is autoboxed, so the binding receives a Boolean object and the field stays
		// set only when no binding exists.
		disabled = newValue;
		if (setValueBindingValue("disabled", disabled)) {
			disabled = null;
		}
	}

	public String getStyle() {
		if (style != null) {
			return style;
		} else {
			return getValueBindingValue("style");
		}
	}
	public void setStyle(String newValue) {
		style = newValue;
		if (setValueBindingValue("style", style)) {
			style = null;
		}
	}

	public String getStyleClass() {
		if (styleClass != null) {
			return styleClass;
		} else {
			return getValueBindingValue("styleClass");			
		}
	}
	public void setStyleClass(String newValue) {
		styleClass = newValue;
		if (setValueBindingValue("styleClass", styleClass)) {
			styleClass = null;			
		}
	}

	
	public String getImageLocation() {
		if (imageLocation != null) {
			return imageLocation;
		} else {
			return getValueBindingValue("imageLocation");			
		}
	}
	public void setImageLocation(String newValue) {
		imageLocation = newValue;
		if (setValueBindingValue("imageLocation", imageLocation)) {
			imageLocation = null;
		}
	}

	
	public String getJavascriptLocation() {
		if (javascriptLocation != null) {
			return javascriptLocation;
		} else {
			return getValueBindingValue("javascriptLocation");			
		}
	}
	public void setJavascriptLocation(String newValue) {
		javascriptLocation = newValue;
		if (setValueBindingValue("javascriptLocation", javascriptLocation)) {
			javascriptLocation = null;
		}
	}

	
	public String getOnmouseup() {
		if (onmouseup != null) {
			return onmouseup;
		} else {
			return getValueBindingValue("onmouseup");			
		}
	}
	public void setOnmouseup(String newValue) {
		onmouseup = newValue;
		if (setValueBindingValue("onmouseup", onmouseup)) {
			onmouseup = null;
		}
	}

	
	public String getOnmousedown() {
		if (onmousedown != null) {
			return onmousedown;
		} else {
			return getValueBindingValue("onmousedown");			
		}
	}
	public void setOnmousedown(String newValue) {
		onmousedown = newValue;
		if (setValueBindingValue("onmousedown", onmousedown)) {
			onmousedown = null;
		}
	}

	
	public String getOnclick() {
		if (onclick != null) {
			return onclick;
		} else {
			return getValueBindingValue("onclick");			
		}
	}
	public void setOnclick(String newValue) {
		onclick = newValue;
		if (setValueBindingValue("onclick", onclick)) {
			onclick = null;
		}
	}

	
	public String getTitle() {
		if (title != null) {
			return title;
		} else {
			return getValueBindingValue("title");			
		}
	}
	public void setTitle(String newValue) {
		title = newValue;
		if (setValueBindingValue("title", title)) {
			title = null;
		}
	}

	
	public void processUpdates(FacesContext context) {
	    // An unrendered component skips both the base update and the push of local values.
	    if (!isRendered()) {
	        return;
	    }
	    super.processUpdates(context);
	    // Each non-null field with a matching binding is written to the model and cleared. Fields
	    // without a binding keep their local value.
	    if (checkstate != null && setValueBindingValue("checkstate", checkstate)) {
			checkstate = null;
	    }
	    if (disabled != null && setValueBindingValue("disabled", disabled)) {
	    	disabled = null;
	    }
	    if (styleClass != null && setValueBindingValue("styleClass", styleClass)) {
	    	styleClass = null;			
		}
	    if (style != null && setValueBindingValue("style", style)) {
	    	style = null;
		}
	    if (imageLocation != null && setValueBindingValue("imageLocation", imageLocation)) {
	    	imageLocation = null;		    
		}
	    if (javascriptLocation != null && setValueBindingValue("javascriptLocation", javascriptLocation)) {
	    	javascriptLocation = null;		    	
		}
	    if (onmouseup != null && setValueBindingValue("onmouseup", onmouseup)) {
	    	onmouseup = null;	    	
		}
	    if (onclick != null && setValueBindingValue("onclick", onclick)) {
	    	onclick = null;	    			
		}
	    if (onmousedown != null && setValueBindingValue("onmousedown", onmousedown)) {
	    	onmousedown = null;	    			    			
		}
	    if (checkboxid != null && setValueBindingValue("checkboxid", checkboxid)) {
	    	checkboxid = null;	    		
		}
	    if (title != null && setValueBindingValue("title", title)) {
	    	title = null;	    			
		}
	}
	
	
	/* (非 Javadoc)
	 * @see javax.faces.component.StateHolder#saveState(javax.faces.context.FacesContext)
	 */
	public Object saveState(FacesContext context) {
		// Slot 0 holds the superclass state and slots 1 to 11 hold the fields. restoreState reads
		// the same indices, so a new property needs a larger array and the same slot in both
		// methods.
		Object[] values = new Object[12];
		values[0] = super.saveState(context);
		values[1] = checkstate;
		values[2] = disabled;
		values[3] = styleClass;
		values[4] = style;
		values[5] = imageLocation;
		values[6] = javascriptLocation;
		values[7] = onmouseup;
		values[8] = onmousedown;
		values[9] = onclick;
		values[10] = checkboxid;
		values[11] = title;
		return values;
	}
	
	
	/* (非 Javadoc)
	 * @see javax.faces.component.StateHolder#restoreState(javax.faces.context.FacesContext, java.lang.Object)
	 */
	public void restoreState(FacesContext context, Object state) {
		// Expects the array built by saveState, with identical slot positions.
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		checkstate = (String) values[1];
		disabled = (Boolean)values[2];
		styleClass = (String) values[3];
		style = (String) values[4];
		imageLocation = (String) values[5];
		javascriptLocation = (String) values[6];
		onmouseup = (String) values[7];
		onmousedown = (String) values[8];
		onclick = (String) values[9];
		checkboxid = (String) values[10];
		title = (String) values[11];
	}

	
	/**
	 * バインディング値のセット
	 * プロパーティ名と引数がValue Bindingの場合それをセット
	 * @param key プロパーティ名（バインディング値の名前）
	 * @param value セットする値
	 * @return 設定可否
	 */
	private boolean setValueBindingValue(String key, Object value) {
		ValueBinding vb = getValueBinding(key);
		// A binding and a non-null value are both required. true is returned only after a write,
		// which tells callers to drop their local copy.
		if ((vb != null) && (value != null)) {
			vb.setValue(getFacesContext(), value);
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * バインディングコンポーネント値用取得メソッド。
	 * 既にセットされているものを参照 
	 * @param key プロパーティ名でバインディング値の名前
	 * @return バインディング値（String）
	 */
	private String getValueBindingValue(String key) {
	    ValueBinding vb = getValueBinding(key);
	    if (vb == null) {
	        return null;
	    }
	    Object bound = vb.getValue(getFacesContext());
	    // Non-string model values are converted with toString. For example, Boolean.TRUE becomes
	    // "true", which isDisabled then parses back.
	    return (bound != null) ? bound.toString() : null;
	}
		
}
