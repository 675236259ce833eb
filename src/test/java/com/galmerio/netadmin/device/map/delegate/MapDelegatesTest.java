/*
 * Stores device maps and map symbols through the mapDelegate and mapSymbolDelegate beans of the
 * TestDatabase context and reads them back by id, by background image, and by map and symbol type.
 * A symbol is keyed by a MapSymbolKey of its map id and a second id. The deletion tests check the
 * npdm tables with SQL to show what removing a map takes with it and what it leaves.
 */
package com.galmerio.netadmin.device.map.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.device.model.DeviceMap;
import com.galmerio.netadmin.device.model.MapSymbol;
import com.galmerio.netadmin.device.model.MapSymbolKey;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class MapDelegatesTest {

	@Test
	public void mapAndSymbolsSaveReadDelete() throws Exception {
		ApplicationContext ctx = TestDatabase.context();
		MapDelegate maps = (MapDelegate) ctx.getBean("mapDelegate");
		MapSymbolDelegate symbols = (MapSymbolDelegate) ctx.getBean("mapSymbolDelegate");
		DeviceMap map = new DeviceMap();
		map.setMapId("m1");
		map.setBackgroundImage("floor1.png");
		maps.addDeviceMap(map);
		MapSymbol symbol = new MapSymbol();
		// The key pairs map "m1" with "p1", the same pair the getters and the delete use below.
		symbol.setKey(new MapSymbolKey("m1", "p1"));
		symbol.setSymbolType(1);
		symbol.setX(10);
		symbol.setY(20);
		symbols.addMapSymbol(symbol);

		assertEquals(1, maps.getDeviceMapsByBackgroundImage("floor1.png").size());
		assertEquals(Integer.valueOf(20), symbols.getMapSymbol("m1", "p1").getY());
		assertEquals(1, symbols.getMapSymbolIdsByMapIdAndSymbolType("m1", 1).size());

		// Here the symbol is removed before its map; the next test leaves it for the map deletion.
		symbols.deleteMapSymbol("m1", "p1");
		maps.deleteDeviceMap("m1");
		assertNull(symbols.getMapSymbol("m1", "p1"));
		assertNull(maps.getDeviceMap("m1"));
	}

	@Test
	public void aDeletedMapTakesItsSymbols() throws Exception {
		ApplicationContext ctx = TestDatabase.context();
		MapDelegate maps = (MapDelegate) ctx.getBean("mapDelegate");
		DeviceMap map = new DeviceMap();
		map.setMapId("KMNETADMIN.ALLDEVICES.LOBBY");
		maps.addDeviceMap(map);
		MapSymbol symbol = new MapSymbol();
		symbol.setKey(new MapSymbolKey("KMNETADMIN.ALLDEVICES.LOBBY", "PD_KYA1B2C3D450"));
		symbol.setSymbolType(0);
		((MapSymbolDelegate) ctx.getBean("mapSymbolDelegate")).addMapSymbol(symbol);
		// as a deleted group's map is deleted (TreeBackingBean)
		maps.deleteDeviceMap("KMNETADMIN.ALLDEVICES.LOBBY");
		// The count comes back as a string, so zero symbols are left for the deleted map.
		assertEquals("0", TestDatabase.query("SELECT count(*) FROM npdm_map_symbol WHERE map_id = 'KMNETADMIN.ALLDEVICES.LOBBY'"));
	}

	@Test
	public void aDeletedMapLeavesItsGroupAndTheGroupsOtherMaps() throws Exception {
		ApplicationContext ctx = TestDatabase.context();
		MapDelegate maps = (MapDelegate) ctx.getBean("mapDelegate");
		// The group row is inserted with SQL, and both maps are tied to it below with an UPDATE on
		// mo_group_id.
		TestDatabase.sql("INSERT INTO npdm_device_group (mo_group_id, group_name, group_ui_attrib) VALUES ('KMNETADMIN.ALLDEVICES.FLOOR2', 'Floor 2', '')");
		for (String id : new String[] { "floor2-a", "floor2-b" }) {
			DeviceMap map = new DeviceMap();
			map.setMapId(id);
			maps.addDeviceMap(map);
		}
		TestDatabase.sql("UPDATE npdm_device_map SET mo_group_id = 'KMNETADMIN.ALLDEVICES.FLOOR2' WHERE map_id LIKE 'floor2-%'");

		maps.deleteDeviceMap("floor2-a");
		assertNull(maps.getDeviceMap("floor2-a"));
		// The group row is still there, and so is the other map of the group.
		assertEquals("1", TestDatabase.query("SELECT count(*) FROM npdm_device_group WHERE mo_group_id = 'KMNETADMIN.ALLDEVICES.FLOOR2'"));
		assertEquals("floor2-b", maps.getDeviceMap("floor2-b").getMapId());
	}
}
