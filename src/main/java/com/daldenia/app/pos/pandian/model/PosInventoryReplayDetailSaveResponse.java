package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

/**
 * 保存/放弃复盘返回: result is the number of rows the server changed (screens only check that a
 * response came).
 */
public class PosInventoryReplayDetailSaveResponse implements Serializable, BaseModel {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
