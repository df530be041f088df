/*
 * Holds a device's manufacturer, terminal type, sn and platform as strings set and read through
 * plain accessors.
 */
package app.device;

public class DeviceInfo {
    /**
     * Each field starts as "", so an unset field reads as empty rather than null.
     */
    private String equipmentManufacturers = ""; // 硬件制造商
    private String terminalType = ""; // 终端类型
    /**
     * sn is stored and returned unchanged.
     */
    private String sn = "";
    private String platform = ""; // 平台信息

    public String getEquipmentManufacturers() {
        return equipmentManufacturers;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSn() {
        return sn;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setEquipmentManufacturers(String equipmentManufacturers) {
        this.equipmentManufacturers = equipmentManufacturers;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

}
