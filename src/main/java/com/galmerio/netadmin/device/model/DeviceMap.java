package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * This class is an entity class to hold DeviceMap information 
 * 
 * 
 */
@Entity
@Table(name ="npdm_device_map")
public class DeviceMap extends EntityBase {
    @Id
    @Column(name = "map_id", nullable = false)
    private String mapId;

    @Column(name = "background_img")
    private String backgroundImage;

    /**
     * These are Integer wrappers throughout, so an unset column reads as null. Unboxing without a
     * check throws NullPointerException.
     */
    @Column(name = "zoom_rate")
    private Integer zoomRate;

    @Column(name = "icon_zoom_base")
    private Integer iconZoomBase;

    @Column(name = "auto_fit")
    private Integer autoFit;
    
    @Column(name = "hide_linked_devices")
    private Integer hideLinkedDevices;
    
    @Column(name = "icon_width")
    private Integer iconWidth; 
    
    @Column(name = "label_array")
    private String labelArray; 
    
    @Column(name = "tooltip_array")
    private String tooltipArray;
    
    @Column(name = "default_map")
    private Integer defaultMap; 
    
    /**
     * This is the owning side of DeviceGroup.deviceMaps, so this field's group is what writes
     * mo_group_id. REMOVE is not cascaded, so removing a map leaves its group and that group's
     * other maps in place.
     */
    @ManyToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH}, fetch=FetchType.LAZY)
    @JoinColumn(name="mo_group_id")
    private DeviceGroup deviceGroup;
    
    /**
     * This is the inverse side, and MapSymbol owns the link. REMOVE is cascaded, so the map's
     * symbols, which are found only through their map, are deleted with it (a deleted group's map).
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH, CascadeType.REMOVE}, fetch = FetchType.LAZY, mappedBy = "deviceMap")
    private Set<MapSymbol> mapSymbols = new HashSet<MapSymbol>();
    
    /**
     * The constructor.
     */
    public DeviceMap() {
        // Names exactly the two association fields declared above.
        super(new String[] { "deviceGroup", "mapSymbols" });
    }
    
    /**
     * @return the mapId
     */
    public String getMapId() {
        return mapId;
    }


    /**
     * @param mapId the mapId to set
     */
    public void setMapId(String mapId) {
        this.mapId = mapId;
    }


    /**
     * @return the backgroundImage
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }


    /**
     * @param backgroundImage the backgroundImage to set
     */
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }


    /**
     * @return the zoomRate
     */
    public Integer getZoomRate() {
        return zoomRate;
    }


    /**
     * @param zoomRate the zoomRate to set
     */
    public void setZoomRate(Integer zoomRate) {
        this.zoomRate = zoomRate;
    }


    /**
     * @return the iconZoomBase
     */
    public Integer getIconZoomBase() {
        return iconZoomBase;
    }


    /**
     * @param iconZoomBase the iconZoomBase to set
     */
    public void setIconZoomBase(Integer iconZoomBase) {
        this.iconZoomBase = iconZoomBase;
    }


    /**
     * @return the autoFit
     */
    public Integer getAutoFit() {
        return autoFit;
    }


    /**
     * @param autoFit the autoFit to set
     */
    public void setAutoFit(Integer autoFit) {
        this.autoFit = autoFit;
    }


    /**
     * @return the hideLinkedDevices
     */
    public Integer getHideLinkedDevices() {
        return hideLinkedDevices;
    }


    /**
     * @param hideLinkedDevices the hideLinkedDevices to set
     */
    public void setHideLinkedDevices(Integer hideLinkedDevices) {
        this.hideLinkedDevices = hideLinkedDevices;
    }


    /**
     * @return the iconWidth
     */
    public Integer getIconWidth() {
        return iconWidth;
    }


    /**
     * @param iconWidth the iconWidth to set
     */
    public void setIconWidth(Integer iconWidth) {
        this.iconWidth = iconWidth;
    }


    /**
     * @return the labelArray
     */
    public String getLabelArray() {
        return labelArray;
    }


    /**
     * @param labelArray the labelArray to set
     */
    public void setLabelArray(String labelArray) {
        this.labelArray = labelArray;
    }


    /**
     * @return the tooltipArray
     */
    public String getTooltipArray() {
        return tooltipArray;
    }


    /**
     * @param tooltipArray the tooltipArray to set
     */
    public void setTooltipArray(String tooltipArray) {
        this.tooltipArray = tooltipArray;
    }


    /**
     * @return the defaultMap
     */
    public Integer getDefaultMap() {
        return defaultMap;
    }


    /**
     * @param defaultMap the defaultMap to set
     */
    public void setDefaultMap(Integer defaultMap) {
        this.defaultMap = defaultMap;
    }


    /**
     * @return the deviceGroup
     */
    public DeviceGroup getDeviceGroup() {
        return deviceGroup;
    }


    /**
     * @param deviceGroup the deviceGroup to set
     */
    public void setDeviceGroup(DeviceGroup deviceGroup) {
        // Replaces the owning reference, so on flush this changes mo_group_id. The group's
        // deviceMaps set is not updated.
        this.deviceGroup = deviceGroup;
    }


    /**
     * @return the mapSymbols
     */
    public Set<MapSymbol> getMapSymbols() {
        // Read-only live view. Add symbols through addMapSymbol.
        return Collections.unmodifiableSet(this.mapSymbols);
    }


    /**
     * @param mapSymbols the mapSymbols to set
     */
    public void setMapSymbols(Set<MapSymbol> mapSymbols) {
        // Stores the set as given. Handing back the getter's view makes addMapSymbol throw
        // UnsupportedOperationException, and a null set makes it throw NullPointerException.
        this.mapSymbols = mapSymbols;
    }
    
    /**
     * @param mapSymbol the mapSymbol to add
     */
    public void addMapSymbol (MapSymbol mapSymbol) {

        // Null is rejected before any state changes, so a failed call leaves the set untouched.
        if (mapSymbol == null) {
            throw new IllegalArgumentException("The MapSymbol cannot be null.");
        }
        
        // The back-reference comes first, so the symbol already points at this map when the set
        // stores it.
        mapSymbol.setDeviceMap(this);
        this.mapSymbols.add(mapSymbol);
    }

}
