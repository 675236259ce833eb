/*
 * Maps one row of npdm_map_symbol, a symbol on one device map with its type, x and y position and
 * label. Its identity is the pair of map id and symbol id held in MapSymbolKey, and the owning
 * DeviceMap is loaded lazily from the map id in that key.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity for npdm_map_symbol: a symbol (a device or another item) placed on a device map. The map
 * link is read-only; key.mapId decides the stored map_id.
 */
@Entity
@Table(name = "npdm_map_symbol")
public class MapSymbol extends EntityBase {

	/**
	 * The overrides map the key's mapId and symbolId to the non-null map_id and symbol_id columns,
	 * so a symbol id only has to be unique within its own map.
	 */
	@Id
	@AttributeOverrides({
		@AttributeOverride(name = "mapId", column = @Column(name = "map_id", nullable = false)),
		@AttributeOverride(name = "symbolId", column = @Column(name = "symbol_id", nullable = false))
	})
	private MapSymbolKey key;

	@Column(name = "symbol_type")
	private Integer symbolType;

	@Column(name = "x")
	private Integer x;

	@Column(name = "y")
	private Integer y;

	@Column(name = "label")
	private String label;

	/**
	 * The map is neither inserted nor updated through this field, so moving a symbol to another
	 * map means changing key.mapId.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "map_id", insertable = false, updatable = false)
	private DeviceMap deviceMap;

	public MapSymbol() {
		super(new String[] {"deviceMap"});
	}

	public MapSymbolKey getKey() {
		return key;
	}

	public void setKey(MapSymbolKey key) {
		this.key = key;
	}

	public Integer getSymbolType() {
		return symbolType;
	}

	public void setSymbolType(Integer symbolType) {
		this.symbolType = symbolType;
	}

	public Integer getX() {
		return x;
	}

	public void setX(Integer x) {
		this.x = x;
	}

	public Integer getY() {
		return y;
	}

	public void setY(Integer y) {
		this.y = y;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public DeviceMap getDeviceMap() {
		return deviceMap;
	}

	public void setDeviceMap(DeviceMap deviceMap) {
		this.deviceMap = deviceMap;
	}
}
