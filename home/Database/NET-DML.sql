-- PostgreSQL: the base rows of the network part. One statement a line, each ending with a semicolon.
INSERT INTO fwk_mo_group (mo_group_id, group_name, managed, parent_group, group_module_id) VALUES ('KMNETADMIN.ALLDEVICES.NETWORK', 'NETWORK', 'true', 'KMNETADMIN.ALLDEVICES', 'device_manager');
-- The network of the local agent as the installation stores it (the address and netmask of this machine, no parameters,
-- a site sets its own): the first start gives it the default discovery parameters, registers it as NET_<address>_<bits> and discovers it.
INSERT INTO fwk_managed_object (mo_id, display_name, managed, mo_type) VALUES ('NET_127.0.0.0_24', 'Local', 'true', 'NETWORK');
INSERT INTO net_network (mo_id, network_address, netmask, network_alias, agent_id) SELECT 'NET_127.0.0.0_24', '127.0.0.1', '255.255.255.0', 'Local', id FROM fwk_agent WHERE agent_local;
