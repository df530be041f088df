/*
 * Pairs one PosProductDetailBean with a list of them, along with two list positions, a selection
 * flag and the emptyCW flag, so an inventory row can be passed around as one object. It implements
 * Serializable and ParcelableModel, so PosProductDetailBean must itself be serializable for Java
 * serialization of this object to succeed.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

import java.io.Serializable;
import java.util.List;

public class PosBaseInventoryBeans implements Serializable, ParcelableModel {
    /*
     * 判断是否清仓
     * */
    public boolean emptyCW;

    /**
     * The single bean and the list are independent; nothing keeps posProductDetailBean inside
     * posProductDetailBeans or in step with it.
     */
    public PosProductDetailBean posProductDetailBean;
    public List<PosProductDetailBean> posProductDetailBeans;

    /**
     * Both positions are plain ints that default to 0, which is also a valid index, so an unset
     * value cannot be told apart from the first item.
     */
    public int childPosition;
    public int position;
    /**
     * Defaults to false; setSelect and direct field access are the only ways to change it.
     */
    public boolean isSelect;

    public int getChildPosition() {
        return childPosition;
    }

    public PosProductDetailBean getPosProductDetailBean() {
        return posProductDetailBean;
    }

    public List<PosProductDetailBean> getPosProductDetailBeans() {
        return posProductDetailBeans;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEmptyCW() {
        return emptyCW;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setEmptyCW(boolean emptyCW) {
        this.emptyCW = emptyCW;
    }

    public void setPosProductDetailBean(PosProductDetailBean posProductDetailBean) {
        this.posProductDetailBean = posProductDetailBean;
    }

    public void setPosProductDetailBeans(List<PosProductDetailBean> posProductDetailBeans) {
        this.posProductDetailBeans = posProductDetailBeans;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
