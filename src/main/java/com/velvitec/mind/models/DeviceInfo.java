/*
 * Holds seventeen string values, each set through its own setter; DEVICE_ID is the only one with a
 * getter, so none of the others can be read back through a method. There are no Gson annotations
 * here, so the field names themselves would be the keys if the object were turned into JSON.
 */
package com.velvitec.mind.models;

/**
 * The device's hardware and software details, gathered at login; only the device id is sent.
 */
public class DeviceInfo {
    /**
     * Each field stays null until its setter runs; no value is checked, trimmed or defaulted.
     */
    private String RELEASE, DEVICE, MODEL, PRODUCT, BRAND, DISPLAY, CPU_ABI, CPU_ABI2, UNKNOWN,
            HARDWARE, ID, MANUFACTURER, SERIAL, USER, HOST, DEVICE_ID, DEVICE_ServerID;

    public void setRELEASE(String RELEASE) { this.RELEASE = RELEASE; }
    public void setDEVICE(String DEVICE) { this.DEVICE = DEVICE; }
    public void setMODEL(String MODEL) { this.MODEL = MODEL; }
    public void setPRODUCT(String PRODUCT) { this.PRODUCT = PRODUCT; }
    public void setBRAND(String BRAND) { this.BRAND = BRAND; }
    public void setDISPLAY(String DISPLAY) { this.DISPLAY = DISPLAY; }
    public void setCPU_ABI(String CPU_ABI) { this.CPU_ABI = CPU_ABI; }
    public void setCPU_ABI2(String CPU_ABI2) { this.CPU_ABI2 = CPU_ABI2; }
    public void setUNKNOWN(String UNKNOWN) { this.UNKNOWN = UNKNOWN; }
    public void setHARDWARE(String HARDWARE) { this.HARDWARE = HARDWARE; }
    public void setID(String ID) { this.ID = ID; }
    public void setMANUFACTURER(String MANUFACTURER) { this.MANUFACTURER = MANUFACTURER; }
    public void setSERIAL(String SERIAL) { this.SERIAL = SERIAL; }
    public void setUSER(String USER) { this.USER = USER; }
    public void setHOST(String HOST) { this.HOST = HOST; }
    public String getDEVICE_ID() { return DEVICE_ID; }
    public void setDEVICE_ID(String DEVICE_ID) { this.DEVICE_ID = DEVICE_ID; }
    public void setDEVICE_ServerID(String DEVICE_ServerID) { this.DEVICE_ServerID = DEVICE_ServerID; }
}
