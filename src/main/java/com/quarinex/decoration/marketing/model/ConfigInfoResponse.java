/*
 * Mutable holder for five lists, two of SendCouponTypeInfo tags and three of strings, each
 * starting as an empty ArrayList, so a freshly built instance returns non-null lists.
 */
package com.quarinex.decoration.marketing.model;

import model.BaseModel;

import java.util.ArrayList;

/**
 * 一些配置信息
 */

public class ConfigInfoResponse implements BaseModel {
    /*
     * 秒杀活动标签。
     */
    private ArrayList<SendCouponTypeInfo> seckilltags = new ArrayList<>();
    /*
     * 巨量优惠标签配置。
     */
    private ArrayList<SendCouponTypeInfo> megasaletags = new ArrayList<>();
    /*
     * 分享文案
     */
    private ArrayList<String> sharedes = new ArrayList<>();
    /*
     * 取消文案
     */
    private ArrayList<String> canceldes = new ArrayList<>();
    /**
     * A plain string list that, like the others, is empty rather than null until replaced.
     */
    private ArrayList<String> noskip = new ArrayList<>();

    /**
     * Getters return the live list rather than a copy, so a caller that adds to it changes this
     * object; setters replace the list wholesale and accept null, after which the matching getter
     * returns null.
     */
    public ArrayList<String> getCanceldes() {
        return canceldes;
    }

    public ArrayList<SendCouponTypeInfo> getMegasaletags() {
        return megasaletags;
    }

    public ArrayList<String> getNoskip() {
        return noskip;
    }

    public ArrayList<SendCouponTypeInfo> getSeckilltags() {
        return seckilltags;
    }

    public ArrayList<String> getSharedes() {
        return sharedes;
    }

    public void setCanceldes(ArrayList<String> canceldes) {
        this.canceldes = canceldes;
    }

    public void setMegasaletags(ArrayList<SendCouponTypeInfo> megasaletags) {
        this.megasaletags = megasaletags;
    }

    public void setNoskip(ArrayList<String> noskip) {
        this.noskip = noskip;
    }

    public void setSeckilltags(ArrayList<SendCouponTypeInfo> seckilltags) {
        this.seckilltags = seckilltags;
    }

    public void setSharedes(ArrayList<String> sharedes) {
        this.sharedes = sharedes;
    }
}
