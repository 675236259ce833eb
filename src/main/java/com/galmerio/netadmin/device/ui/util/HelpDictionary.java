/*
 * Holds help-topic identifiers as public static strings and exposes each one through a matching
 * instance getter. Apart from help_path_main, which holds a file name, every value is a string of
 * digits, and the code here only stores and returns them. The fields are static and not final, so
 * an assignment anywhere changes what the getter returns on every instance.
 */
package com.galmerio.netadmin.device.ui.util;

/**
 * No constructor is declared, so the default no-argument one applies. No per-instance state
 * exists, so every instance returns the same values.
 */
public class HelpDictionary {
	/**
	 * This is the only value with a file extension rather than digits; getHelp_path_main returns
	 * it as written.
	 */
	public static String help_path_main        = "default.htm";

	/**
	 * The values are kept as strings rather than numbers, so callers receive them exactly as
	 * written, with no parsing or formatting step.
	 */
	public static String help_path_lv   	   = "45773";
	public static String help_path_map         = "46611";
	public static String help_path_sub         = "77181";
	public static String help_path_sub_add_alert = "118781";
	public static String help_path_rep		   = "118798";
	public static String help_path_pol         = "47624";
	/**
	 * The help_path_alt family's getters sit near the end of the class, apart from
	 * getHelp_path_alt.
	 */
	public static String help_path_alt         = "45603";
	public static String help_path_alt_spes_step = "87322";
	public static String help_path_alt_alert_details = "47720";
	public static String help_path_alt_alert_create_custom = "45676";
	public static String help_path_alt_alert_toner_level = "87170";
	public static String help_path_cusp        = "47725";
	public static String help_path_deflv	   = "45940";
	public static String help_path_send_data   = "182678";
	public static String help_path_add_tab     =  "45545";
	public static String help_path_edit_tab    = "45991";
	public static String help_path_set_row_per_page = "45904";
	public static String help_path_import_def_tab   = "45553";
	public static String help_path_grp_add     = "46427";
	public static String help_path_grp_add_dyn = "46584";
	public static String help_path_grp_edit_dyn= "46587";
	public static String help_path_grp_add_man  = "46447";
	public static String help_path_grp_edit_man = "46455";
	public static String help_path_map_change_bg= "46744";
	public static String help_path_map_icon_set = "47090";
	public static String help_path_map_create_link = "47119";
	public static String help_path_add_devices = "182532";
	public static String help_path_mset_wiz    = "182403";
	public static String help_path_rst_wiz     = "182624";
	public static String help_path_mset_policy_wiz = "135204";
	public static String help_path_opt_wiz     = "182482";
	public static String help_path_fw_upg      = "182655";
	/**
	 * help_path_fw_upg_risks holds its own value, while the fields that follow it share one.
	 */
	public static String help_path_fw_upg_risks= "92143";	
	/**
	 * The seven fields from here through help_path_fw_upg_begin_up hold the same value, so their
	 * getters return equal strings. Each field is a separate variable, so reassigning one leaves
	 * the others unchanged.
	 */
	public static String help_path_fw_upg_file_sel = "182805";
	public static String help_path_fw_upg_conf_file = "182805";
	public static String help_path_fw_upg_set_com = "182805";
	public static String help_path_fw_upg_schedule = "182805";
	public static String help_path_fw_upg_auth = "182805";
	public static String help_path_fw_upg_up_conf = "182805";
	public static String help_path_fw_upg_begin_up = "182805";
	public static String help_path_dev_prop_multi = "47712";
	public static String help_path_dev_prop_single= "106556";
	public static String help_path_search          = "47766";
	public static String help_path_dm_rpt = "77187";
	public static String help_path_dm_rpt_edit_ids = "47744";
	public static String help_path_dm_rpt_open_tmp = "47747";
	public static String help_path_dm_rpt_save_tmp = "47750";
	public static String help_path_dm_rpt_mng_tmp  = "47753";

	/**
	 * Declared after a blank line, these five fields have their getters at the very end of the
	 * class.
	 */
	public static String help_path_apps_wiz = "183238";
	public static String help_path_certificate_setup ="137874";	
	public static String help_path_certificate_import="137897";	
	public static String help_path_certificate_delete="137882";	
	public static String help_path_certificate_assign="137885";	
	

	/**
	 * Getter order does not follow field order (this one comes first), so look getters up by name.
	 */
	public String getHelp_path_rep(){
		return help_path_rep;
	}
	
	/**
	 * Each getter is an instance method that returns a static field. A caller needs a
	 * HelpDictionary object even though the value is shared, and code that reads bean properties
	 * through getX methods can reach it.
	 */
	public String getHelp_path_main() {
		return help_path_main;
	}

	public String getHelp_path_lv() {
		return help_path_lv;
	}

	public String getHelp_path_map() {
		return help_path_map;
	}

	public String getHelp_path_sub() {
		return help_path_sub;
	}

	public String getHelp_path_sub_add_alert() {
		return help_path_sub_add_alert;
	}

	public String getHelp_path_pol() {
		return help_path_pol;
	}

	public String getHelp_path_alt() {
		return help_path_alt;
	}



	public String getHelp_path_cusp() {
		return help_path_cusp;
	}

	public String getHelp_path_deflv() {
		return help_path_deflv;
	}

	public String getHelp_path_send_data() {
		return help_path_send_data;
	}

	public String getHelp_path_add_tab() {
		return help_path_add_tab;
	}

	public String getHelp_path_edit_tab() {
		return help_path_edit_tab;
	}

	public String getHelp_path_set_row_per_page() {
		return help_path_set_row_per_page;
	}

	public String getHelp_path_import_def_tab() {
		return help_path_import_def_tab;
	}

	public String getHelp_path_grp_add() {
		return help_path_grp_add;
	}

	public String getHelp_path_grp_add_dyn() {
		return help_path_grp_add_dyn;
	}

	public String getHelp_path_grp_edit_dyn() {
		return help_path_grp_edit_dyn;
	}

	public String getHelp_path_grp_add_man() {
		return help_path_grp_add_man;
	}

	public String getHelp_path_grp_edit_man() {
		return help_path_grp_edit_man;
	}

	public String getHelp_path_map_change_bg() {
		return help_path_map_change_bg;
	}

	public String getHelp_path_map_icon_set() {
		return help_path_map_icon_set;
	}

	public String getHelp_path_map_create_link() {
		return help_path_map_create_link;
	}

	public String getHelp_path_add_devices() {
		return help_path_add_devices;
	}

	public String getHelp_path_mset_wiz() {
		return help_path_mset_wiz;
	}

	public String getHelp_path_rst_wiz() {
		return help_path_rst_wiz;
	}

	public String getHelp_path_opt_wiz() {
		return help_path_opt_wiz;
	}
	
	public String getHelp_path_mset_policy_wiz() {
		return help_path_mset_policy_wiz;
	}

	/**
	 * These getters read the fields at call time, so any reassignment of a static field shows up
	 * in the next call.
	 */
	public String getHelp_path_fw_upg() {
		return help_path_fw_upg;
	}
	
	public String getHelp_path_fw_upg_risks() {
		return help_path_fw_upg_risks;
	}
	
	public String getHelp_path_fw_upg_file_sel() {
		return help_path_fw_upg_file_sel;
	}
	
	public String getHelp_path_fw_upg_conf_file() {
		return help_path_fw_upg_conf_file;
	}
	
	public String getHelp_path_fw_upg_set_com() {
		return help_path_fw_upg_set_com;
	}
	
	public String getHelp_path_fw_upg_schedule() {
		return help_path_fw_upg_schedule;
	}
	
	public String getHelp_path_fw_upg_auth() {
		return help_path_fw_upg_auth;
	}
	
	public String getHelp_path_fw_upg_up_conf() {
		return help_path_fw_upg_up_conf;
	}
	
	public String getHelp_path_fw_upg_begin_up() {
		return help_path_fw_upg_begin_up;
	}
	
	public String getHelp_path_dev_prop_multi() {
		return help_path_dev_prop_multi;
	}

	public String getHelp_path_dev_prop_single() {
		return help_path_dev_prop_single;
	}

	public String getHelp_path_search() {
		return help_path_search;
	}

	public String getHelp_path_dm_rpt() {
		return help_path_dm_rpt;
	}

	public String getHelp_path_dm_rpt_edit_ids() {
		return help_path_dm_rpt_edit_ids;
	}

	public String getHelp_path_dm_rpt_open_tmp() {
		return help_path_dm_rpt_open_tmp;
	}

	public String getHelp_path_dm_rpt_save_tmp() {
		return help_path_dm_rpt_save_tmp;
	}

	public String getHelp_path_dm_rpt_mng_tmp() {
		return help_path_dm_rpt_mng_tmp;
	}
	/**
	 * Like the rest, these return the current static values, not copies taken when the object was
	 * created.
	 */
	public String getHelp_path_apps_wiz() {
		return help_path_apps_wiz;
	}
	public String getHelp_path_alt_spes_step() {
		return help_path_alt_spes_step;
	}
	public String getHelp_path_alt_alert_details() {
		return help_path_alt_alert_details;
	}
	public String getHelp_path_alt_alert_create_custom(){
		return help_path_alt_alert_create_custom;
	}
	public String getHelp_path_alt_alert_toner_level(){
		return help_path_alt_alert_toner_level;
	}
	//certificate==
	public String getHelp_path_certificate_setup(){
		// The four certificate getters each return their own field, and each field holds a
		// distinct value.
		return help_path_certificate_setup;
	}
	public String getHelp_path_certificate_import(){
		return help_path_certificate_import;
	}
	public String getHelp_path_certificate_delete(){
		return help_path_certificate_delete;
	}
	public String getHelp_path_certificate_assign(){
		return help_path_certificate_assign;
	}
	
}
