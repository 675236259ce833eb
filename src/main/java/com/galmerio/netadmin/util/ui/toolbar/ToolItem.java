package com.galmerio.netadmin.util.ui.toolbar;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 * ToolItem 구조체를 대신 하는 Java 클래스.
 * <p/>
 * Toolbar 를 구현하는데 필요한 구조체 클래스
 *
 */
public class ToolItem {

	/**
	 * type string SEPARATOR "SEPARATOR"
	 */
	public static final String SEPARATOR = "SEPARATOR";

	/**
	 * type string LINK "LINK"
	 */
	public static final String LINK = "LINK";

	/**
	 * type string BUTTON "BUTTON"
	 */
	public static final String BUTTON = "BUTTON";

	/**
	 * type string COMBO "COMBO"
	 */
	public static final String COMBO = "COMBO";

	/**
	 * type string EDIT "EDIT"
	 */
	public static final String EDIT = "EDIT";

	/**
	 * type string TEXT "TEXT"
	 */
	public static final String TEXT = "TEXT";

	/**
	 * type string MENU "MENU"
	 */
	public static final String MENU = "MENU";

	/**
	 * type string SPACE "SPACE"
	 */
	public static final String SPACE = "SPACE";

	/**
	 * Defaults used when the no-argument constructor is used. wndWidth and wndHeight only take
	 * effect through getLink for NEWWINDOW targets.
	 */
	private String				type		= "LINK";
	private String				id			= "";
	private String				name		= "";
	private String				group		= "";
	private String				icon		= "";
	private String				value		= "";
	private String				link		= "";
	private String				target		= "";
	private String				onclick		= "";
	private boolean				show		= true;
	private boolean				enabled		= true;
	private boolean				selected	= false;
	private String				wndWidth	= "600";
	private String				wndHeight	= "400";
	private String				maxLength	= "";
	private String				styleClass	= "";
	private String				width		= "24px";
	private String				dropIndex	= "";
	private ArrayList<SelectItem> options		= new ArrayList<SelectItem>();

	/**
	 * default constructor.
	 */
	public ToolItem() {

	}

	/**
	 * constructor.
	 * <p/>
	 * show, enabled, selected 는 "true" (대소문자 무시) 일 때만 true 로 설정됨.
	 */
	public ToolItem(String id, String name, String group, String type, String icon, String link, String target, String onclick, String show,
			String enabled, String selected, String wndWidth, String wndHeight, String maxLength, String styleClass, String width,
			String dropIndex) {

		this.id = id;
		this.name = name;
		this.group = group;
		this.type = type;
		this.icon = icon;
		this.link  = link;
		this.target = target;
		this.onclick = onclick;
		this.wndWidth = wndWidth;
		this.wndHeight = wndHeight;
		this.maxLength = maxLength;
		this.styleClass = styleClass;
		this.width = width;
		this.dropIndex = dropIndex;
		// Any value other than "true", such as "yes" or "1", gives false. A null flag argument
		// throws NullPointerException.
		if(show.equalsIgnoreCase("true")) this.show = true;
		else this.show = false;
		if(enabled.equalsIgnoreCase("true")) this.enabled = true;
		else this.enabled = false;
		if(selected.equalsIgnoreCase("true")) this.selected = true;
		else this.selected = false;
	}

	/**
	 * Same as the constructor above but also sets value; the other constructor leaves value as "".
	 */
	public ToolItem(String id, String name, String group, String type, String icon, String value, String link, String target, String onclick, String show,
			String enabled, String selected, String wndWidth, String wndHeight, String maxLength, String styleClass, String width,
			String dropIndex) {

		this.id = id;
		this.name = name;
		this.group = group;
		this.type = type;
		this.icon = icon;
		this.value = value;
		this.link  = link;
		this.target = target;
		this.onclick = onclick;
		this.wndWidth = wndWidth;
		this.wndHeight = wndHeight;
		this.maxLength = maxLength;
		this.styleClass = styleClass;
		this.width = width;
		this.dropIndex = dropIndex;
		if(show.equalsIgnoreCase("true")) this.show = true;
		else this.show = false;
		if(enabled.equalsIgnoreCase("true")) this.enabled = true;
		else this.enabled = false;
		if(selected.equalsIgnoreCase("true")) this.selected = true;
		else this.selected = false;
	}

	/**
	 * set id.
	 * <p/>
	 * set this.id.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 id 값.
	 */
	public void setId( String newValue) {
		id = newValue;
	}

	/**
	 * get id.
	 * <p/>
	 * get this.id.
	 * <p/>
	 * @return (String) this.id
	 */
	public String getId() {
		return id;
	}

	/**
	 * set name.
	 * <p/>
	 * set this.name.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 name 값.
	 */
	public void setName( String newValue) {
		name = newValue;
	}

	/**
	 * get name.
	 * <p/>
	 * get this.name.
	 * <p/>
	 * @return (String) this.name
	 */
	public String getName() {
		return name;
	}

	/**
	 * set group.
	 * <p/>
	 * set this.group.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 group 값.
	 */
	public void setGroup( String newValue) {
		group = newValue;
	}

	/**
	 * get group.
	 * <p/>
	 * get this.group.
	 * <p/>
	 * @return (String) this.group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * set type.
	 * <p/>
	 * set this.type.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 type 값.
	 */
	public void setType( String newValue) {
		type = newValue;
	}

	/**
	 * get type.
	 * <p/>
	 * get this.type.
	 * <p/>
	 * @return (String) this.type
	 */
	public String getType() {
		return type;
	}

	/**
	 * set icon.
	 * <p/>
	 * set this.icon.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 icon 값.
	 */
	public void setIcon( String newValue) {
		icon = newValue;
	}

	/**
	 * get icon.
	 * <p/>
	 * get this.icon.
	 * <p/>
	 * @return (String) this.icon
	 */
	public String getIcon() {
		return icon;
	}


	/**
	 * set value.
	 * <p/>
	 * set this.value.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 value 값.
	 */
	public void setValue( String newValue) {
		value = newValue;
	}
	
	/**
	 * get value.
	 * <p/>
	 * get this.value.
	 * <p/>
	 * @return (String) this.value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * set styleClass.
	 * <p/>
	 * set this.styleClass.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 styleClass 값.
	 */
	public void setStyleClass( String newValue) {
		styleClass = newValue;
	}

	/**
	 * get styleClass.
	 * <p/>
	 * get this.styleClass.
	 * <p/>
	 * @return (String) this.styleClass
	 */
	public String getStyleClass() {
		return styleClass;
	}

	/**
	 * set link.
	 * <p/>
	 * set this.link.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 link 값.
	 */
	public void setLink( String newValue) {
		link = newValue;
	}

	/**
	 * get link.
	 * <p/>
	 * get this.link.
	 * <p/>
	 * @return (String) this.link
	 */
	public String getLink() {
		// For target "NEWWINDOW" (any case) the link becomes a call to openWindow, named group_id
		// and sized by wndWidth and wndHeight. For example, group "main", id "print" and link
		// "p.jsp" with the defaults give javascript:openWindow('main_print','p.jsp','600','400').
		if(target.equalsIgnoreCase("NEWWINDOW")) {
			StringBuffer temp = new StringBuffer("");
			temp.append("javascript:openWindow('");
			temp.append(group+"_"+id);
			temp.append("','");
			temp.append(link);
			temp.append("','");
			temp.append(wndWidth);
			temp.append("','");
			temp.append(wndHeight);
			temp.append("')");
			return temp.toString();
		} else {
			return link;
		}
	}

	/**
	 * set target.
	 * <p/>
	 * set this.target.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 target 값.
	 */
	public void setTarget( String newValue) {
		target = newValue;
	}

	/**
	 * get target.
	 * <p/>
	 * get this.target.
	 * <p/>
	 * @return (String) this.target
	 */
	public String getTarget() {
		// Matches getLink: when the link opens its own window, the target is reported as empty.
		if(target.equalsIgnoreCase("NEWWINDOW")) return "";
		else return target;
	}

	/**
	 * set onclick.
	 * <p/>
	 * set this.onclick.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 onclick 값.
	 */
	public void setOnclick( String newValue) {
		onclick = newValue;
	}

	/**
	 * get onclick.
	 * <p/>
	 * get this.onclick.
	 * <p/>
	 * @return (String) this.onclick
	 */
	public String getOnclick() {
		// A bare function name (non-empty, no '(') becomes a call. MENU items pass the id plus
		// "MENU"; others pass the element. For example, "showMenu" with id "file" gives
		// showMenu('fileMENU'), and "doIt" on a button gives doIt(this). Text that already
		// contains '(' is returned unchanged.
		if(type.equalsIgnoreCase(MENU)) {
			if(onclick.length()>0 && onclick.indexOf('(')<0) return onclick+"('"+id+"MENU')";
			else return onclick;
		} else {
			if(onclick.length()>0 && onclick.indexOf('(')<0) return onclick+"(this)";
			else return onclick;
		}
	}

	/**
	 * set show.
	 * <p/>
	 * set this.show.
	 * <p/>
	 * @param newValue(boolean) 설정 하고자 하는 show 값.
	 */
	public void setShow( boolean newValue) {
		show = newValue;
	}

	/**
	 * get show.
	 * <p/>
	 * get this.show.
	 * <p/>
	 * @return (boolean) this.show
	 */
	public boolean isShow() {
		return show;
	}

	/**
	 * set enabled.
	 * <p/>
	 * set this.enabled.
	 * <p/>
	 * @param newValue(boolean) 설정 하고자 하는 enabled 값.
	 */
	public void setEnabled( boolean newValue) {
		enabled = newValue;
	}

	/**
	 * get enabled.
	 * <p/>
	 * get this.enabled.
	 * <p/>
	 * @return (boolean) this.enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * set selected.
	 * <p/>
	 * set this.selected.
	 * <p/>
	 * @param newValue(boolean) 설정 하고자 하는 selected 값.
	 */
	public void setSelected( boolean newValue) {
		selected = newValue;
	}

	/**
	 * get selected.
	 * <p/>
	 * get this.selected.
	 * <p/>
	 * @return (boolean) this.selected
	 */
	public boolean isSelected() {
		return selected;
	}


	/**
	 * get wndWidth.
	 * <p/>
	 * get this.wndWidth.
	 * <p/>
	 * @return (String) this.wndWidth
	 */
	public String getWndWidth() {
		return wndWidth;
	}

	/**
	 * get wndHeight.
	 * <p/>
	 * get this.wndHeight.
	 * <p/>
	 * @return (String) this.wndHeight
	 */
	public String getWndHeight() {
		return wndHeight;
	}

	/**
	 * get maxLength.
	 * <p/>
	 * get this.maxLength.
	 * <p/>
	 * @return (String) this.maxLength
	 */
	public String getMaxLength() {
		return maxLength;
	}

	/**
	 * get width.
	 * <p/>
	 * get this.width.
	 * <p/>
	 * @return (String) this.width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * set width.
	 * <p/>
	 * set this.width.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 width 값.
	 */
	public void setWidth( String newValue) {
		width = newValue;
	}

	/**
	 * get dropIndex.
	 * <p/>
	 * get this.dropIndex.
	 * <p/>
	 * @return (String) this.dropIndex
	 */
	public String getDropIndex() {
		return dropIndex;
	}

	/**
	 * set DropIndex.
	 * <p/>
	 * set this.dropIndex.
	 * <p/>
	 * @param newValue(String) 설정 하고자 하는 dropIndex 값.
	 */
	public void setDropIndex( String newValue) {
		dropIndex = newValue;
	}

	/**
	 * get Enabled Element id.
	 * <p/>
	 * get Enabled Element id.
	 * <p/>
	 * @return (String) enabled id
	 */
	public String getEnabledId() {
		// The enabled and disabled versions of an item are separate elements, told apart by these
		// suffixes on group_id.
		return group+"_"+getId()+"_ENA";
	}

	/**
	 * get Disabled Element id.
	 * <p/>
	 * get Disabled Element id.
	 * <p/>
	 * @return (String) disabled id
	 */
	public String getDisabledId() {
		return group+"_"+getId()+"_DIS";
	}

	/**
	 * get visivility setting.
	 * <p/>
	 * get 상태에 따른 visivility setting.
	 * <p/>
	 * @return (String) visibility:visible(visible) or visibility:hidden;display:none;(hidden)
	 */
	public String getSepStyle() {
		if(show) return "visibility:visible;";
		else return "visibility:hidden;display:none;";
	}

	/**
	 * get visivility setting.
	 * <p/>
	 * get 상태에 따른 visivility setting.
	 * <p/>
	 * @return (String) visibility:visible(visible) or visibility:hidden;display:none;(hidden)
	 */
	public String getEnableStyle() {
		// While show is true, exactly one of getEnableStyle and getDisableStyle is visible, chosen
		// by enabled; when show is false, both are hidden. display:none also removes the element
		// from the layout.
		if(show) {
			if(enabled) return "visibility:visible;";
			else return "visibility:hidden;display:none;";
		} else {
			return "visibility:hidden;display:none;";
		}
	}

	/**
	 * get visivility setting.
	 * <p/>
	 * get 상태에 따른 visivility setting.
	 * <p/>
	 * @return (String) visibility:visible(visible) or visibility:hidden;display:none;(hidden)
	 */
	public String getDisableStyle() {
		if(show) {
			if(enabled) return "visibility:hidden;display:none;";
			else return "visibility:visible;";
		} else {
			return "visibility:hidden;display:none;";
		}
	}

	/**
	 * get array List Option.
	 * <p/>
	 * get this.options.
	 * <p/>
	 * @return (ArrayList) this.options
	 */
	public ArrayList getOptionsArr() {
		// Returns the live list, so changes made through it also show up in getOptions.
		return options;
	}

	/**
	 * get Options.
	 * <p/>
	 * get Options from this.options.
	 * <p/>
	 * @return (SelectItem[]) options 배열.
	 */
	public SelectItem[] getOptions() {
		// Builds a new array on every call; an empty list gives a zero-length array.
		int nCount = options.size();
		SelectItem[] items = new SelectItem[nCount];
		for(int i=0; i<nCount; i++) {
			items[i] = options.get(i);
		}
		return items;
	}

	/**
	 * set Options.
	 * <p/>
	 * set Options to this.options.
	 * <p/>
	 * @param newValue(SelectItem[]) 설정 하고자 하는 options 배열.
	 */
	public void setOptions(SelectItem[] newValue) {
		// Refills the same list object, so a list obtained earlier from getOptionsArr sees the new
		// items. A null argument throws NullPointerException after the list has already been
		// emptied.
		options.clear();
		for(int i=0; i<newValue.length; i++) {
			options.add(newValue[i]);
		}
	}
}
