-- PostgreSQL: network tables. One statement a line, each ending with a semicolon.
CREATE TABLE net_network (network_address varchar(255), network_alias varchar(255), network_domain varchar(255), netmask varchar(255), mo_id varchar(255) not null, agent_id int4, primary key (mo_id));
CREATE TABLE net_network_param (mo_id varchar(255) not null, param_key varchar(255) not null, param_value varchar(4000), param_value_class varchar(255), primary key (mo_id, param_key));
