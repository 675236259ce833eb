/*
 * Renders the tri-state checkbox entirely in encodeBegin: three hidden inputs that carry its
 * state, then an img whose picture follows the check state and the disabled flag, with mouse
 * handlers that call page script functions. The hidden inputs and the img share one base id,
 * either the checkbox id or else the client id, so script can find each input from the img's id
 * plus a suffix. decode, encodeChildren and encodeEnd have empty bodies, so this renderer reads
 * nothing back from the request. State changes made by script stay in the hidden inputs.
 */
package com.galmerio.netadmin.util.ui.checkbox;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

import com.galmerio.netadmin.util.ui.UIDefine;

public class CheckboxRenderer extends Renderer {
	
	/**
	 * Suffixes appended to the base id to form the hidden input ids. For example, id "cb1" gives
	 * "cb1_state", "cb1_prestate" and "cb1_preprestate".
	 */
	private static final String STATE_HIDDEN = "_state";
	private static final String PRESTATE_HIDDEN = "_prestate";
	private static final String PREPRESTATE_HIDDEN = "_preprestate";
	/**
	 * Written only when the component has neither styleClass nor style set.
	 */
	private static final String IMG_STYLE = 
		"border:none;padding:0px;margin:0px;vertical-align:middle;text-align:left;white-space:nowrap;";

	/* (非 Javadoc)
	 * @see javax.faces.render.Renderer#decode(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void decode(FacesContext context, UIComponent component) {
	}

    /* (非 Javadoc)
	 * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		// Null arguments are rejected before any markup is written, so a partial tag is never
		// emitted.
		if (context == null || component == null) {
			throw new NullPointerException();
		}
		if (!component.isRendered()) {
			return;
		}
		
		// The cast requires a UICheckbox. Any other component bound to this renderer fails here
		// with ClassCastException.
		UICheckbox checkbox = (UICheckbox) component;
		ResponseWriter writer = context.getResponseWriter();
		String clientId = component.getClientId(context);
		// チェックボックスIDの指定があればそれを、なければクライアントIDを使用
		String id = clientId;
		// An empty checkboxid is treated like null, so the client id is used instead.
		if ( (checkbox.getCheckboxid() != null) && (checkbox.getCheckboxid().length() > 0) ) {
			id = checkbox.getCheckboxid();
		}
		
		// チェックボックスのアトリビュートの値を参照するためのhidden項目
		// 値のアップデートは、Javascriptでonmouseupでセットされるためここでは初期値のみ設定
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("id", id + STATE_HIDDEN, null);
		writer.writeAttribute("value", checkbox.getCheckstate(), null);
		writer.endElement("input");

		// チェックボックスの表示直前の値を参照するためのhidden項目
		// 値のアップデートは、Javascriptでonmouseupでセットされるためここでは初期値のみ設定
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("id", id + PRESTATE_HIDDEN, null);
		// Unlike the other two hidden inputs, prestate always starts at "0", whatever the current
		// state is.
		writer.writeAttribute("value", UIDefine.UNCHECKED, null);
		writer.endElement("input");
		
		// チェックボックスの表示直前の値を参照するためのhidden項目
		// 値のアップデートは、Javascriptでonmouseupでセットされるためここでは初期値のみ設定
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("id", id + PREPRESTATE_HIDDEN, null);
		writer.writeAttribute("value", checkbox.getCheckstate(), null);
		writer.endElement("input");
		
		// 画像指定
		String img = null;
		// The image name is chosen from state and disabled flag together. For example, checkstate
		// "2" with disabled true gives partially_checked_disabled.png, and null with disabled
		// false gives unchecked.png.
		if (UIDefine.CHECKED.equals(checkbox.getCheckstate())) {
			if (checkbox.isDisabled()) {
				img = "checked_disabled.png";
			} else {
				img = "checked.png";
			}
		} else if (UIDefine.PARTIALLYCHECKED.equals(checkbox.getCheckstate())) {
			if (checkbox.isDisabled()) {
				img = "partially_checked_disabled.png";
			} else {
				img = "partially_checked.png";
			}
		} else {
			if (checkbox.isDisabled()) {
				img = "unchecked_disabled.png";
			} else {
				img = "unchecked.png";
			}
		}
		
		// IMGタグによる出力
		HtmlRendererUtils.writePrettyLineSeparator(context);
		writer.startElement("img", component);
		writer.writeAttribute("id", id, null);
		// ディレクトリ指定とファイル名から画像パスを求める
		writer.writeAttribute("src", getImageSrc(checkbox.getImageLocation(), img), null);
		writer.writeAttribute("alt", "checkbox", null);
		// HTMLタイトル
		if (checkbox.getTitle() != null) {
			writer.writeAttribute("title", checkbox.getTitle(), null);
		}
		// スタイルの指定有無を判定
		boolean style = false;
		// If both styleClass and style are set, both attributes are written. Only null counts as
		// unset here, so an empty string still suppresses IMG_STYLE.
		if (checkbox.getStyleClass() != null) {
			style = true;
			writer.writeAttribute("class", checkbox.getStyleClass(), null);
		}
		if (checkbox.getStyle() != null) {
			style = true;
			writer.writeAttribute("style", checkbox.getStyle(), null);
		}
		// なければデフォルトを指定
		if (!style) {
			writer.writeAttribute("style", IMG_STYLE, null);
		}
		// IMGタグのJavascriptイベント
		writer.writeAttribute("onmouseover", 
				"return updateImg(this, '_highlight');", null);
		writer.writeAttribute("onmouseout", "return updateImg(this, '');", null);
		// The caller's onclick script runs only when isCheckboxEnabled(id) is truthy; otherwise
		// the click returns false.
		if ((checkbox.getOnclick() != null) && (checkbox.getOnclick().length() > 0)) {
			// 画像押下によるチェックボックスの切替時の処理（クリックで処理）
			writer.writeAttribute("onclick", "if(!isCheckboxEnabled('" + id
					+ "')){return false;} else{" + checkbox.getOnclick() + "}", null);
		}
		// With a caller script, updateImg's result gates that script. Without one, updateImg's
		// result is returned directly.
		if ((checkbox.getOnmousedown() != null) && (checkbox.getOnmousedown().length() > 0)) {
			// 画像押下によるチェックボックスの切替時の処理（マウス押下）（イベント禁止の場合抜け出し）
			writer.writeAttribute("onmousedown",
					"if(!updateImg(this, '_press')){return false;} else{" + checkbox.getOnmousedown()+ "}" , null);
		} else {
			// 画像押下によるチェックボックスの切替時の処理（マウス押下）
			writer.writeAttribute("onmousedown", "return updateImg(this, '_press');", null);
		}
		// In both branches updateState(id) is called after updateImg succeeds and before any
		// caller onmouseup script, so that script runs after the state update call.
		if ((checkbox.getOnmouseup() != null) && (checkbox.getOnmouseup().length() > 0)) {
			// 画像押下によるチェックボックスの切替時の処理（マウス開放）（イベント禁止の場合抜け出し）
			writer.writeAttribute("onmouseup",
					"if(!updateImg(this, '')){return false;} " + "else{updateState('" + id + "');" 
					+ checkbox.getOnmouseup() + "}", null);
		} else {
			// 画像押下によるチェックボックスの切替時の処理（マウス開放）
			writer.writeAttribute("onmouseup", 
					"if(!updateImg(this, '')){return false;} " + "else{updateState('" + id + "');}", null);
		}
		writer.endElement("img");
		HtmlRendererUtils.writePrettyLineSeparator(context);
	}

	/* (非 Javadoc)
	 * @see javax.faces.render.Renderer#encodeChildren(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
	}

    /* (非 Javadoc)
     * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    }
    
	private void encodeJavascript(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
	}
	
	/**
	 * Builds the image URL. A null or empty path falls back to "../images/checkbox/" plus the
	 * name. Otherwise exactly one slash is ensured between the two parts: "/img" plus
	 * "checked.png" and "/img/" plus "checked.png" both give "/img/checked.png".
	 */
	private String getImageSrc(String path, String imageName) {
		String url = null;
		if ( (path == null) || (path.length() == 0) ) {
			// なければ、内部組み込みを指定
			url = "../images/checkbox/" + imageName;
		} else { 
			if (path.lastIndexOf("/") == (path.length() - 1)) {
				url = path + imageName;
			} else {
				url = path + "/" + imageName;
			}
		}
		return url;
	}
	
}
