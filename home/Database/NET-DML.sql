-- PostgreSQL: the base rows of the network part. One statement a line, each ending with a semicolon.
INSERT INTO fwk_mo_group (mo_group_id, group_name, managed, parent_group, group_module_id) VALUES ('KMNETADMIN.ALLDEVICES.NETWORK', 'NETWORK', 'true', 'KMNETADMIN.ALLDEVICES', 'device_manager');
