/*
 * Wraps one PosProductDetailBean as a message payload in a public field that the constructor,
 * getter and setter all read or replace, so a receiver gets the detail bean it carries.
 */
package com.daldenia.app.pos.pandian.eventbus;

import com.daldenia.app.pos.pandian.model.PosProductDetailBean;

import model.BaseModel;

public class ExpiryBatchEvents implements BaseModel {
    public PosProductDetailBean posProductDetailBean;

    /**
     * The reference is stored as passed, not copied, so later changes to that bean are seen
     * through this object; null is accepted and kept.
     */
    public ExpiryBatchEvents(PosProductDetailBean posProductDetailBean) {
        this.posProductDetailBean = posProductDetailBean;
    }

    public PosProductDetailBean getPosProductDetailBean() {
        return posProductDetailBean;
    }

    public void setPosProductDetailBean(PosProductDetailBean posProductDetailBean) {
        this.posProductDetailBean = posProductDetailBean;
    }
}
