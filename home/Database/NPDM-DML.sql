-- PostgreSQL: the base rows of the device manager. One statement a line, each ending with a semicolon.
INSERT INTO fwk_module (MODULE_ID, NAME, VERSION, PROVIDER, INSTALLED_TIME, MANAGED, MAIN_PAGE, PERMISSION_PREFIX, ACTION_SERVLET) VALUES ('device_manager', 'Device Manager', '3.2', 'GALMERIO', CURRENT_TIMESTAMP, 'true', '/npdm-web/jsp/login.faces', 'npdm', '/npdm-web/servlet/ActionServlet');
INSERT INTO fwk_mo_group (mo_group_id, group_name, managed, parent_group, group_module_id) VALUES ('KMNETADMIN.ALLDEVICES', 'ALLDEVICES', 'true', 'KMNETADMIN', 'device_manager');
INSERT INTO fwk_mo_group (mo_group_id, group_name, managed, parent_group, group_module_id) VALUES ('KMNETADMIN.ALLDEVICES.NEWDEVICES', 'New Devices', 'true', 'KMNETADMIN.ALLDEVICES', 'device_manager');
INSERT INTO npdm_device_group (mo_group_id, group_name, group_ui_attrib) VALUES ('KMNETADMIN.ALLDEVICES', 'ALLDEVICES', '');
INSERT INTO npdm_device_group (mo_group_id, group_name, group_ui_attrib) VALUES ('KMNETADMIN.ALLDEVICES.NEWDEVICES', 'New Devices', '');
INSERT INTO npdm_device_group_criteria (criteria_id, mo_group_id, operator, property_name, property_value) VALUES ('NEWDEVICES', 'KMNETADMIN.ALLDEVICES.NEWDEVICES', '=', 'IS_NEW_DEVICE', 'true');
