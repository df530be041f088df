/*
 * Wraps the PosProductDetailBean rows of a profit-and-loss bill detail; result stays null until
 * setResult stores a list, which is kept by reference.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

import java.io.Serializable;
import java.util.List;

/**
 * 盘盈盘亏提单详情返回
 */
public class PosProfitLossDetailResponse implements Serializable, ParcelableModel {


    private List<PosProductDetailBean> result;

    public List<PosProductDetailBean> getResult() {
        return result;
    }

    public void setResult(List<PosProductDetailBean> result) {
        this.result = result;
    }
}
