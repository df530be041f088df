/*
 * Serializable description of the latest Android build as delivered by the update endpoint.
 * UpdateManager compares versioncode with the installed version code and forces the update when
 * forceupdate equals "1" or the installed code is below vcforce parsed as an integer; desc becomes
 * the dialog message. The whole object is passed to DownloadService as an intent extra.
 */
package com.quarinex.common.update.model;

import model.BaseModel;

import java.io.Serializable;

public class UpdateInfo implements Serializable, BaseModel {

    /**
     * 当前版本号低于此值时强制升级
     */
    private String vcforce;
    /**
     * 版本号
     */
    private int versioncode;
    /**
     * 版本名
     */
    private String versionname;
    /**
     * 是否强制升级
     */
    private String forceupdate;
    /**
     * 升级包下载地址
     */
    private String downlink;
    /**
     * 更新描述
     */
    private String desc;

    public UpdateInfo() {
    }

    public String getDesc() {
        return desc;
    }

    public String getDownlink() {
        return downlink;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    /**
     * Kept as a String; when it is null or non-numeric, UpdateManager treats it as 0, so it never
     * forces an update.
     */
    public String getVcforce() {
        return vcforce;
    }

    /**
     * Compared directly with the installed version code; an update is offered only when this value
     * is higher.
     */
    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownlink(String downlink) {
        this.downlink = downlink;
    }

    public void setForceupdate(String forceupdate) {
        this.forceupdate = forceupdate;
    }

    public void setVcforce(String vcforce) {
        this.vcforce = vcforce;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }
}
