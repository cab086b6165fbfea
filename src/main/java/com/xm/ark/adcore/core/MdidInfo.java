/*
 * Device identifier holder. oaid, cdid and deviceid can be read back, while vaid, aaid and udid
 * have setters only.
 */
package com.xm.ark.adcore.core;

/**
 * 设备标识（移动安全联盟 MSA 的 OAID/VAID/AAID 等）
 */
public class MdidInfo {

    private String oaid;
    private String vaid;
    private String aaid;
    private String udid;
    private String cdid;
    private String deviceid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
