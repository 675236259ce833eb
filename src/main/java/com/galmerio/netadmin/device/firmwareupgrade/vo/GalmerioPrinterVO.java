/*
 * Holds one printer's management data as a plain mutable bean: identity, SNMP-style system facts,
 * page counters, settings and many per-component firmware version strings. Every accessor reads or
 * writes exactly one field with no checks, conversion or cross-field logic, so whatever a caller
 * sets is returned unchanged. The only derived behaviour is getPrimaryKey, which hands back moId,
 * and toString, which joins a fixed subset of fields into one semicolon-separated text line.
 * Nothing is initialised, so every field is null until a setter runs or a public field is
 * assigned, and setters may be called in any order.
 */
package com.galmerio.netadmin.device.firmwareupgrade.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable, and every field type used here (String, Long, Integer, Date) is itself
 * serializable, so a whole instance, firmware strings included, can travel through Java
 * serialization without custom handling.
 */
public class GalmerioPrinterVO implements Serializable {
    /**
     * Identity of the record; getPrimaryKey returns this value, so two instances with equal moId
     * represent the same key to any caller that uses getPrimaryKey, even though equals and
     * hashCode are not overridden here.
     */
    private String moId;

    // PropModelName
    private String basedModelName;

    // PropStapler
    private String stapler;

    // PropPunch
    private String punch;

    // PropAssetNumber
    private String assetNumber;

    // PropMonochromePageCount
    private Long monochromePageCount;

    // PropSingleColorPageCount
    private Long singleColorPageCount;

    // PropFullColorPageCount
    private Long fullColorPageCount;

    // PropCopies
    private Long copies;

    // PropMaxCopyCount
    private Long maxCopyCount;

    // PropSystemFirmware
    private String systemFirmware;

    // PropEngineVersion
    private String engineVersion;

    // PropFaxSystemFirmware
    private String faxSystemFirmware;

    // PropScanSystemFirmware
    private String scanSystemFirmware;

    // PropPanelFirmware
    private String panelFirmware;

    // PropEcoPrint
    private String ecoPrint;

    // PropEquipmentId
    private String equipmentId;

    // PropBuzzer
    private String buzzer;

    // PropKir
    private String kir;

    // PropSleepTimer
    private Integer sleepTimer;

    // PropAutoSleep
    private String autoSleep;

    // Device Properties

    private String deviceDisplayName;

    /**
     * The device properties from here on have no initialiser and no constructor sets them, so a
     * freshly built object reports null for each of them until populated.
     */
    private String description;

    private String brandName;

    private String deviceStatus;

    private String sysLocation;

    private String modelName;

    /**
     * Boxed Integer rather than int, so null can mean "not reported" as distinct from 0; unboxing
     * it into an int while it is still null throws NullPointerException.
     */
    private Integer printSpeed;

    private String colorMono;

    private String duplexer;

    /**
     * Boxed Long, like the other counters below; a caller doing arithmetic on it must check for
     * null first, because auto-unboxing a null Long throws.
     */
    private Long memory;

    private String hardDisk;

    private String serialNumber;

    private String ipAddress;

    /**
     * Stored independently of ipAddress; no setter here derives one from the other, so whoever
     * sets ipAddress must set this one too or the two will disagree.
     */
    private String ipAddressForSorting;

    private String macAddress;

    private String hostName;

    private String nicVersion;

    private String fullyQualifiedName;

    private String deviceDomain;

    private String sysName;

    /**
     * Kept as a String, not a boolean, so the class accepts any text; callers that test it must
     * agree on the exact values, since nothing here normalises case or maps it to true or false.
     */
    private String isNewDevice;

    /**
     * A Long with no unit conversion in this class; the value is stored and returned exactly as
     * supplied.
     */
    private Long sysUpTime;

    private Long generalConfigChanges;

    private Long pageCount;

    private String duplexMode;

    private String panelLock;

    private Integer defaultInput;

    private Integer operationPanelLang;

    /**
     * A mutable java.util.Date held by reference; neither the getter nor the setter makes a copy,
     * so the object passed in or handed out is the same one stored here.
     */
    private Date propUpdateTime;

    private String displayName;

    private String moType;

    private String managed;

    /**
     * An Integer status kept separately from the String deviceStatus field; no code in this class
     * links the two, so updating one leaves the other as it was.
     */
    private Integer status;

    private String connectionType;

    private String deviceRegistrationStatus;

    /**
     * Another flag held as a String; toString includes it, so whatever text is stored here shows
     * up verbatim in log output.
     */
    private String remoteServicesEnabled;
    /**
     * The private firmware fields that follow are each a separate String version with its own
     * getter and setter; none of them feed installedFirmwares or each other.
     */
    private String dictionaryFirmware;
    private String browserFirmware;
    private String optionalLangFirmare;
    private String colorTableFirmware;
    private String sleepFirmware;
    private String highVoltFirmware;
    private String motorFirmware;
    /**
     * Numbered finisher and feeder fields are independent slots; setting finisher1000Firmware has
     * no effect on finisher3000Firmare or on the sub-unit fields.
     */
    private String finisher1000Firmware;
    private String finisher3000Firmare;
    private String finisher3000SubFirmware;
    /**
     * This field is reached only through getFinisher4000SubFirmware and
     * setFinisher4000SubFirmware, so bean-based tools see the property as finisher4000SubFirmware
     * and never as finisherSub.
     */
    private String finisherSub;
    private String mailBoxFirmare;
    private String feeder500Firmware;
    private String feeder3000Firmware;
    private String duplex1Firmare;
    private String duplex2Firmware;
    private String faxPort1Firmware;
    private String faxPort2Firmware;
    /**
     * One String for all installed firmware; this class neither parses nor splits it, so any list
     * format inside it is defined by whoever fills it, and toString prints it whole.
     */
    private String installedFirmwares;


    /**
     * These fields are public, so callers can assign them directly as well as through the setters
     * below; both routes write the same storage, and the accessors add no behaviour on top.
     */
    public String productLinePlatformFirmware;
    public String extensionServicePlatformFirmware;
    public String commonBasicAppFirmware;
    public String systemSetAppFirmware;
    public String maintenaceAppFirmware;
    public String copyAppFirmware;
    public String printAppFirmware;
    public String sendAppFirmware;
    public String boxAppFirmware;
    public String faxAppFirmware;
    public String webpageAppFirmware;
    public String authAppFirmware;
    public String externalPrintAppFirmware;
    public String serviceCooperationAppFirmware;
    public String panelControlAppFirmware;
    public String homeAppFirmware;
    /**
     * The property names for these two fields come out all lower case (packageinfofirmware,
     * controllerpackage) because the accessors are named that way; name-based mappers must match
     * that casing.
     */
    public String packageinfofirmware;
    public String controllerpackage;

    /**
     * Returns the public controllerpackage field unchanged; a direct assignment to the field is
     * visible here right away.
     */
    public String getControllerpackage() {
        return controllerpackage;
    }

    public void setControllerpackage(String controllerpackage) {
        this.controllerpackage = controllerpackage;
    }

    public String getPackageinfofirmware() {
        return packageinfofirmware;
    }

    public void setPackageinfofirmware(String packageinfofirmware) {
        this.packageinfofirmware = packageinfofirmware;
    }


    /**
     * Plain pass-through getter; the value is whatever the setter or a direct field write stored
     * last, or null if neither has happened.
     */
    public String getProductLinePlatformFirmware() {
        return productLinePlatformFirmware;
    }

    public void setProductLinePlatformFirmware(String productLinePlatformFirmware) {
        this.productLinePlatformFirmware = productLinePlatformFirmware;
    }

    public String getExtensionServicePlatformFirmware() {
        return extensionServicePlatformFirmware;
    }

    public void setExtensionServicePlatformFirmware(String extensionServicePlatformFirmware) {
        this.extensionServicePlatformFirmware = extensionServicePlatformFirmware;
    }

    public String getCommonBasicAppFirmware() {
        return commonBasicAppFirmware;
    }

    public void setCommonBasicAppFirmware(String commonBasicAppFirmware) {
        this.commonBasicAppFirmware = commonBasicAppFirmware;
    }

    public String getSystemSetAppFirmware() {
        return systemSetAppFirmware;
    }

    public void setSystemSetAppFirmware(String systemSetAppFirmware) {
        this.systemSetAppFirmware = systemSetAppFirmware;
    }

    /**
     * Property name derived from this accessor keeps the spelling maintenaceAppFirmware, so any
     * mapping keyed by property name must use that exact form.
     */
    public String getMaintenaceAppFirmware() {
        return maintenaceAppFirmware;
    }

    public void setMaintenaceAppFirmware(String maintenaceAppFirmware) {
        this.maintenaceAppFirmware = maintenaceAppFirmware;
    }

    public String getCopyAppFirmware() {
        return copyAppFirmware;
    }

    public void setCopyAppFirmware(String copyAppFirmware) {
        this.copyAppFirmware = copyAppFirmware;
    }

    public String getPrintAppFirmware() {
        return printAppFirmware;
    }

    public void setPrintAppFirmware(String printAppFirmware) {
        this.printAppFirmware = printAppFirmware;
    }

    public String getSendAppFirmware() {
        return sendAppFirmware;
    }

    public void setSendAppFirmware(String sendAppFirmware) {
        this.sendAppFirmware = sendAppFirmware;
    }

    public String getFaxAppFirmware() {
        return faxAppFirmware;
    }

    public void setFaxAppFirmware(String faxAppFirmware) {
        this.faxAppFirmware = faxAppFirmware;
    }

    public String getWebpageAppFirmware() {
        return webpageAppFirmware;
    }

    public void setWebpageAppFirmware(String webpageAppFirmware) {
        this.webpageAppFirmware = webpageAppFirmware;
    }

    public String getAuthAppFirmware() {
        return authAppFirmware;
    }

    public void setAuthAppFirmware(String authAppFirmware) {
        this.authAppFirmware = authAppFirmware;
    }

    public String getExternalPrintAppFirmware() {
        return externalPrintAppFirmware;
    }

    public void setExternalPrintAppFirmware(String externalPrintAppFirmware) {
        this.externalPrintAppFirmware = externalPrintAppFirmware;
    }

    public String getServiceCooperationAppFirmware() {
        return serviceCooperationAppFirmware;
    }

    public void setServiceCooperationAppFirmware(String serviceCooperationAppFirmware) {
        this.serviceCooperationAppFirmware = serviceCooperationAppFirmware;
    }

    public String getPanelControlAppFirmware() {
        return panelControlAppFirmware;
    }

    public void setPanelControlAppFirmware(String panelControlAppFirmware) {
        this.panelControlAppFirmware = panelControlAppFirmware;
    }

    public String getHomeAppFirmware() {
        return homeAppFirmware;
    }

    public void setHomeAppFirmware(String homeAppFirmware) {
        this.homeAppFirmware = homeAppFirmware;
    }

    /**
     * Returns the combined firmware text as stored; its setter sits further down, after the boxApp
     * accessors, but the pair still forms the installedFirmwares property.
     */
    public String getInstalledFirmwares() {
        return installedFirmwares;
    }

    public String getBoxAppFirmware() {
        return boxAppFirmware;
    }

    public void setBoxAppFirmware(String boxAppFirmware) {
        this.boxAppFirmware = boxAppFirmware;
    }

    public void setInstalledFirmwares(String installedFirmwares) {
        this.installedFirmwares = installedFirmwares;
    }

    public String getDictionaryFirmware() {
        return dictionaryFirmware;
    }

    public void setDictionaryFirmware(String dictionaryFirmware) {
        this.dictionaryFirmware = dictionaryFirmware;
    }

    public String getBrowserFirmware() {
        return browserFirmware;
    }

    public void setBrowserFirmware(String browserFirmware) {
        this.browserFirmware = browserFirmware;
    }

    /**
     * Bean tools derive the property name optionalLangFirmare from this getter, so code that
     * copies properties by name must use that spelling; the same holds for finisher3000Firmare,
     * mailBoxFirmare and duplex1Firmare.
     */
    public String getOptionalLangFirmare() {
        return optionalLangFirmare;
    }

    public void setOptionalLangFirmare(String optionalLangFirmare) {
        this.optionalLangFirmare = optionalLangFirmare;
    }

    public String getColorTableFirmware() {
        return colorTableFirmware;
    }

    public void setColorTableFirmware(String colorTableFirmware) {
        this.colorTableFirmware = colorTableFirmware;
    }

    public String getSleepFirmware() {
        return sleepFirmware;
    }

    public void setSleepFirmware(String sleepFirmware) {
        this.sleepFirmware = sleepFirmware;
    }

    public String getHighVoltFirmware() {
        return highVoltFirmware;
    }

    public void setHighVoltFirmware(String highVoltFirmware) {
        this.highVoltFirmware = highVoltFirmware;
    }

    public String getMotorFirmware() {
        return motorFirmware;
    }

    public void setMotorFirmware(String motorFirmware) {
        this.motorFirmware = motorFirmware;
    }

    public String getFinisher1000Firmware() {
        return finisher1000Firmware;
    }

    public void setFinisher1000Firmware(String finisher1000Firmware) {
        this.finisher1000Firmware = finisher1000Firmware;
    }

    public String getFinisher3000Firmare() {
        return finisher3000Firmare;
    }

    public void setFinisher3000Firmare(String finisher3000Firmare) {
        this.finisher3000Firmare = finisher3000Firmare;
    }

    public String getFinisher3000SubFirmware() {
        return finisher3000SubFirmware;
    }

    public void setFinisher3000SubFirmware(String finisher3000SubFirmware) {
        this.finisher3000SubFirmware = finisher3000SubFirmware;
    }

    /**
     * The accessor name and the backing field differ: this returns finisherSub. Renaming either
     * side changes which property name introspection reports, which would break name-based
     * copying.
     */
    public String getFinisher4000SubFirmware() {
        return finisherSub;
    }

    /**
     * Writes finisherSub; this is the only setter for that field, so it is the one way to fill it
     * other than reflection.
     */
    public void setFinisher4000SubFirmware(String finisherSub) {
        this.finisherSub = finisherSub;
    }

    public String getMailBoxFirmare() {
        return mailBoxFirmare;
    }

    public void setMailBoxFirmare(String mailBoxFirmare) {
        this.mailBoxFirmare = mailBoxFirmare;
    }

    public String getFeeder500Firmware() {
        return feeder500Firmware;
    }

    public void setFeeder500Firmware(String feeder500Firmware) {
        this.feeder500Firmware = feeder500Firmware;
    }

    public String getFeeder3000Firmware() {
        return feeder3000Firmware;
    }

    public void setFeeder3000Firmware(String feeder3000Firmware) {
        this.feeder3000Firmware = feeder3000Firmware;
    }

    public String getDuplex1Firmare() {
        return duplex1Firmare;
    }

    public void setDuplex1Firmare(String duplex1Firmare) {
        this.duplex1Firmare = duplex1Firmare;
    }

    public String getDuplex2Firmware() {
        return duplex2Firmware;
    }

    public void setDuplex2Firmware(String duplex2Firmware) {
        this.duplex2Firmware = duplex2Firmware;
    }

    public String getFaxPort1Firmware() {
        return faxPort1Firmware;
    }

    public void setFaxPort1Firmware(String faxPort1Firmware) {
        this.faxPort1Firmware = faxPort1Firmware;
    }

    public String getFaxPort2Firmware() {
        return faxPort2Firmware;
    }

    public void setFaxPort2Firmware(String faxPort2Firmware) {
        this.faxPort2Firmware = faxPort2Firmware;
    }


    /**
     * Delegates to getMoId rather than reading the field, so a subclass that overrides getMoId
     * also changes the key. Returns null whenever moId has not been set.
     */
    public String getPrimaryKey() {
        return this.getMoId();
    }

    /**
     * @return the moId
     */
    public String getMoId() {
        // Returns the identifier stored by setMoId; getPrimaryKey and toString both read it
        // through this method.
        return moId;
    }

    /**
     * @param moId
     *            the moId to set
     */
    public void setMoId(String moId) {
        // Accepts any value, null included; there is no check for format or for duplicates across
        // instances.
        this.moId = moId;
    }

    /**
     * @return the basedModelName
     */
    public String getBasedModelName() {
        return basedModelName;
    }

    /**
     * @param basedModelName
     *            the basedModelName to set
     */
    public void setBasedModelName(String basedModelName) {
        this.basedModelName = basedModelName;
    }

    /**
     * @return the connectionType
     */
    public String getConnectionType() {
        return connectionType;
    }

    /**
     * @param connectionType
     *            the connectionType to set
     */
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * @return the deviceRegistrationStatus
     */
    public String getDeviceRegistrationStatus() {
        return deviceRegistrationStatus;
    }

    /**
     * @param deviceRegistrationStatus
     *            the deviceRegistrationStatus to set
     */
    public void setDeviceRegistrationStatus(String deviceRegistrationStatus) {
        this.deviceRegistrationStatus = deviceRegistrationStatus;
    }

    /**
     * @return the remoteServicesEnabled
     */
    public String getRemoteServicesEnabled() {
        return remoteServicesEnabled;
    }

    /**
     * @param remoteServicesEnabled
     *            the remoteServicesEnabled to set
     */
    public void setRemoteServicesEnabled(String remoteServicesEnabled) {
        this.remoteServicesEnabled = remoteServicesEnabled;
    }

    /**
     * @return the stapler
     */
    public String getStapler() {
        return stapler;
    }

    /**
     * @param stapler
     *            the stapler to set
     */
    public void setStapler(String stapler) {
        this.stapler = stapler;
    }

    /**
     * @return the punch
     */
    public String getPunch() {
        return punch;
    }

    /**
     * @param punch
     *            the punch to set
     */
    public void setPunch(String punch) {
        this.punch = punch;
    }

    /**
     * @return the assetNumber
     */
    public String getAssetNumber() {
        return assetNumber;
    }

    /**
     * @param assetNumber
     *            the assetNumber to set
     */
    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    /**
     * @return the monochromePageCount
     */
    public Long getMonochromePageCount() {
        // May return null when no monochrome count was supplied; callers summing the three colour
        // counters need a null check on each before adding.
        return monochromePageCount;
    }

    /**
     * @param monochromePageCount
     *            the monochromePageCount to set
     */
    public void setMonochromePageCount(Long monochromePageCount) {
        // Stores the boxed value as given; nothing here checks that it is non-negative or that it
        // stays consistent with pageCount.
        this.monochromePageCount = monochromePageCount;
    }

    /**
     * @return the singleColorPageCount
     */
    public Long getSingleColorPageCount() {
        return singleColorPageCount;
    }

    /**
     * @param singleColorPageCount
     *            the singleColorPageCount to set
     */
    public void setSingleColorPageCount(Long singleColorPageCount) {
        this.singleColorPageCount = singleColorPageCount;
    }

    /**
     * @return the fullColorPageCount
     */
    public Long getFullColorPageCount() {
        return fullColorPageCount;
    }

    /**
     * @param fullColorPageCount
     *            the fullColorPageCount to set
     */
    public void setFullColorPageCount(Long fullColorPageCount) {
        this.fullColorPageCount = fullColorPageCount;
    }

    /**
     * @return the copies
     */
    public Long getCopies() {
        return copies;
    }

    /**
     * @param copies
     *            the copies to set
     */
    public void setCopies(Long copies) {
        this.copies = copies;
    }

    /**
     * @return the maxCopyCount
     */
    public Long getMaxCopyCount() {
        return maxCopyCount;
    }

    /**
     * @param maxCopyCount
     *            the maxCopyCount to set
     */
    public void setMaxCopyCount(Long maxCopyCount) {
        this.maxCopyCount = maxCopyCount;
    }

    /**
     * @return the systemFirmware
     */
    public String getSystemFirmware() {
        return systemFirmware;
    }

    /**
     * @param systemFirmware
     *            the systemFirmware to set
     */
    public void setSystemFirmware(String systemFirmware) {
        this.systemFirmware = systemFirmware;
    }

    /**
     * @return the engineVersion
     */
    public String getEngineVersion() {
        return engineVersion;
    }

    /**
     * @param engineVersion
     *            the engineVersion to set
     */
    public void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    /**
     * @return the faxSystemFirmware
     */
    public String getFaxSystemFirmware() {
        return faxSystemFirmware;
    }

    /**
     * @param faxSystemFirmware
     *            the faxSystemFirmware to set
     */
    public void setFaxSystemFirmware(String faxSystemFirmware) {
        this.faxSystemFirmware = faxSystemFirmware;
    }

    /**
     * @return the scanSystemFirmware
     */
    public String getScanSystemFirmware() {
        return scanSystemFirmware;
    }

    /**
     * @param scanSystemFirmware
     *            the scanSystemFirmware to set
     */
    public void setScanSystemFirmware(String scanSystemFirmware) {
        this.scanSystemFirmware = scanSystemFirmware;
    }

    /**
     * @return the panelFirmware
     */
    public String getPanelFirmware() {
        return panelFirmware;
    }

    /**
     * @param panelFirmware
     *            the panelFirmware to set
     */
    public void setPanelFirmware(String panelFirmware) {
        this.panelFirmware = panelFirmware;
    }

    /**
     * @return the ecoPrint
     */
    public String getEcoPrint() {
        return ecoPrint;
    }

    /**
     * @param ecoPrint
     *            the ecoPrint to set
     */
    public void setEcoPrint(String ecoPrint) {
        this.ecoPrint = ecoPrint;
    }

    /**
     * @return the equipmentId
     */
    public String getEquipmentId() {
        return equipmentId;
    }

    /**
     * @param equipmentId
     *            the equipmentId to set
     */
    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * @return the buzzer
     */
    public String getBuzzer() {
        return buzzer;
    }

    /**
     * @param buzzer
     *            the buzzer to set
     */
    public void setBuzzer(String buzzer) {
        this.buzzer = buzzer;
    }

    /**
     * @return the kir
     */
    public String getKir() {
        return kir;
    }

    /**
     * @param kir
     *            the kir to set
     */
    public void setKir(String kir) {
        this.kir = kir;
    }

    /**
     * @return the sleepTimer
     */
    public Integer getSleepTimer() {
        // Integer, so null is possible; no range limit is applied, and the stored number comes
        // back exactly as set.
        return sleepTimer;
    }

    /**
     * @param sleepTimer
     *            the sleepTimer to set
     */
    public void setSleepTimer(Integer sleepTimer) {
        this.sleepTimer = sleepTimer;
    }

    /**
     * @return the autoSleep
     */
    public String getAutoSleep() {
        return autoSleep;
    }

    /**
     * @param autoSleep
     *            the autoSleep to set
     */
    public void setAutoSleep(String autoSleep) {
        this.autoSleep = autoSleep;
    }

    /**
     * @return the deviceDisplayName
     */
    public String getDeviceDisplayName() {
        return deviceDisplayName;
    }

    /**
     * @param deviceDisplayName
     *            the deviceDisplayName to set
     */
    public void setDeviceDisplayName(String deviceDisplayName) {
        this.deviceDisplayName = deviceDisplayName;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * @param brandName
     *            the brandName to set
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * @return the deviceStatus
     */
    public String getDeviceStatus() {
        return deviceStatus;
    }

    /**
     * @param deviceStatus
     *            the deviceStatus to set
     */
    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    /**
     * @return the sysLocation
     */
    public String getSysLocation() {
        return sysLocation;
    }

    /**
     * @param sysLocation
     *            the sysLocation to set
     */
    public void setSysLocation(String sysLocation) {
        this.sysLocation = sysLocation;
    }

    /**
     * @return the modelName
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * @param modelName
     *            the modelName to set
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * @return the printSpeed
     */
    public Integer getPrintSpeed() {
        return printSpeed;
    }

    /**
     * @param printSpeed
     *            the printSpeed to set
     */
    public void setPrintSpeed(Integer printSpeed) {
        this.printSpeed = printSpeed;
    }

    /**
     * @return the colorMono
     */
    public String getColorMono() {
        return colorMono;
    }

    /**
     * @param colorMono
     *            the colorMono to set
     */
    public void setColorMono(String colorMono) {
        this.colorMono = colorMono;
    }

    /**
     * @return the duplexer
     */
    public String getDuplexer() {
        return duplexer;
    }

    /**
     * @param duplexer
     *            the duplexer to set
     */
    public void setDuplexer(String duplexer) {
        this.duplexer = duplexer;
    }

    /**
     * @return the serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * @param serialNumber
     *            the serialNumber to set
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * @return the memory
     */
    public Long getMemory() {
        return memory;
    }

    /**
     * @param memory
     *            the memory to set
     */
    public void setMemory(Long memory) {
        this.memory = memory;
    }

    /**
     * @return the hardDisk
     */
    public String getHardDisk() {
        return hardDisk;
    }

    /**
     * @param hardDisk
     *            the hardDisk to set
     */
    public void setHardDisk(String hardDisk) {
        this.hardDisk = hardDisk;
    }

    /**
     * @return the ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @param ipAddress
     *            the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return the ipAddressForSorting
     */
    public String getIpAddressForSorting() {
        return ipAddressForSorting;
    }

    /**
     * @param ipAddressForSorting
     *            the ipAddressForSorting to set
     */
    public void setIpAddressForSorting(String ipAddressForSorting) {
        this.ipAddressForSorting = ipAddressForSorting;
    }

    /**
     * @return the macAddress
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * @param macAddress
     *            the macAddress to set
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * @return the hostName
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @param hostName
     *            the hostName to set
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return the nicVersion
     */
    public String getNicVersion() {
        return nicVersion;
    }

    /**
     * @param nicVersion
     *            the nicVersion to set
     */
    public void setNicVersion(String nicVersion) {
        this.nicVersion = nicVersion;
    }

    /**
     * @return the fullyQualifiedName
     */
    public String getFullyQualifiedName() {
        return fullyQualifiedName;
    }

    /**
     * @param fullyQualifiedName
     *            the fullyQualifiedName to set
     */
    public void setFullyQualifiedName(String fullyQualifiedName) {
        this.fullyQualifiedName = fullyQualifiedName;
    }

    /**
     * @return the deviceDomain
     */
    public String getDeviceDomain() {
        return deviceDomain;
    }

    /**
     * @param deviceDomain
     *            the deviceDomain to set
     */
    public void setDeviceDomain(String deviceDomain) {
        this.deviceDomain = deviceDomain;
    }

    /**
     * @return the sysName
     */
    public String getSysName() {
        return sysName;
    }

    /**
     * @param sysName
     *            the sysName to set
     */
    public void setSysName(String sysName) {
        this.sysName = sysName;
    }


    /**
     * Because this getter's name itself begins with getIs, bean introspection reports the property
     * as isNewDevice, which matches the field name.
     */
    public String getIsNewDevice() {
        return isNewDevice;
    }

    public void setIsNewDevice(String isNewDevice) {
        this.isNewDevice = isNewDevice;
    }

    /**
     * @return the sysUpTime
     */
    public Long getSysUpTime() {
        return sysUpTime;
    }

    /**
     * @param sysUpTime
     *            the sysUpTime to set
     */
    public void setSysUpTime(Long sysUpTime) {
        this.sysUpTime = sysUpTime;
    }

    /**
     * @return the generalConfigChanges
     */
    public Long getGeneralConfigChanges() {
        return generalConfigChanges;
    }

    /**
     * @param generalConfigChanges
     *            the generalConfigChanges to set
     */
    public void setGeneralConfigChanges(Long generalConfigChanges) {
        this.generalConfigChanges = generalConfigChanges;
    }

    /**
     * @return the pageCount
     */
    public Long getPageCount() {
        return pageCount;
    }

    /**
     * @param pageCount
     *            the pageCount to set
     */
    public void setPageCount(Long pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * @return the duplexMode
     */
    public String getDuplexMode() {
        return duplexMode;
    }

    /**
     * @param duplexMode
     *            the duplexMode to set
     */
    public void setDuplexMode(String duplexMode) {
        this.duplexMode = duplexMode;
    }

    /**
     * @return the panelLock
     */
    public String getPanelLock() {
        return panelLock;
    }

    /**
     * @param panelLock
     *            the panelLock to set
     */
    public void setPanelLock(String panelLock) {
        this.panelLock = panelLock;
    }

    /**
     * @return the defaultInput
     */
    public Integer getDefaultInput() {
        return defaultInput;
    }

    /**
     * @param defaultInput
     *            the defaultInput to set
     */
    public void setDefaultInput(Integer defaultInput) {
        this.defaultInput = defaultInput;
    }

    /**
     * @return the operationPanelLang
     */
    public Integer getOperationPanelLang() {
        return operationPanelLang;
    }

    /**
     * @param operationPanelLang
     *            the operationPanelLang to set
     */
    public void setOperationPanelLang(Integer operationPanelLang) {
        this.operationPanelLang = operationPanelLang;
    }

    /**
     * @return the propUpdateTime
     */
    public Date getPropUpdateTime() {
        // Hands out the stored Date itself, so a caller that modifies the returned Date changes
        // the value this object holds.
        return propUpdateTime;
    }

    /**
     * @param propUpdateTime
     *            the propUpdateTime to set
     */
    public void setPropUpdateTime(Date propUpdateTime) {
        // Keeps the caller's Date instance; later changes the caller makes to that same object
        // show through getPropUpdateTime.
        this.propUpdateTime = propUpdateTime;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName
     *            the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return the moType
     */
    public String getMoType() {
        return moType;
    }

    /**
     * @param moType
     *            the moType to set
     */
    public void setMoType(String moType) {
        this.moType = moType;
    }

    /**
     * @return the managed
     */
    public String getManaged() {
        return managed;
    }

    /**
     * @param managed
     *            the managed to set
     */
    public void setManaged(String managed) {
        this.managed = managed;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        // Integer status, so it can be null; comparing it with == against another Integer compares
        // references, not values, for numbers outside the small cached range.
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds text for logging from a fixed list of 22 fields; page counters, settings and most
        // component firmware strings are not part of the output.
        StringBuffer str = new StringBuffer();
        // String concatenation turns a null value into the text "null", so with only moId set to
        // m1 the result begins moId=m1;deviceDisplayName=null;description=null and carries on the
        // same way.
        str.append("moId=" + this.getMoId());
        str.append(";deviceDisplayName=" + this.getDeviceDisplayName());
        str.append(";description=" + this.getDescription());
        str.append(";brandName=" + this.getBrandName());
        str.append(";deviceStatus=" + this.getDeviceStatus());
        str.append(";sysLocation=" + this.getSysLocation());
        str.append(";modelName=" + this.getModelName());
        str.append(";ipAddress=" + this.getIpAddress());
        str.append(";hostName=" + this.getHostName());
        str.append(";nicVersion=" + this.getNicVersion());
        str.append(";sysName=" + this.getSysName());
        str.append(";basedModelName=" + this.getBasedModelName());
        // The firmware part covers system, engine, fax, scan and panel versions; the separate app
        // and option firmware fields never show up in this text.
        str.append(";systemFirmware=" + this.getSystemFirmware());
        str.append(";engineVersion=" + this.getEngineVersion());
        str.append(";faxSystemFirmware=" + this.getFaxSystemFirmware());
        str.append(";scanSystemFirmware=" + this.getScanSystemFirmware());
        str.append(";panelFirmware=" + this.getPanelFirmware());
        // The combined installed-firmware string goes out verbatim, so any semicolons inside it
        // will look like field separators to anything that splits this output on ";".
        str.append(";installedFirmwares=" + this.getInstalledFirmwares());
        str.append(";serialNumber=" + this.getSerialNumber());
        str.append(";connectionType=" + this.getConnectionType());
        // Each entry after the first starts with a semicolon, so the result has no trailing
        // separator: it always begins with moId= and ends with the remoteServicesEnabled value.
        str.append(";deviceRegistrationStatus="
                + this.getDeviceRegistrationStatus());
        str.append(";remoteServicesEnabled="
                + this.getRemoteServicesEnabled());

        // Returns a new String every call; the object is only read, so toString can be called at
        // any time without changing state.
        return str.toString();
    }

}
