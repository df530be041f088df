package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

/**
 * 生成复盘任务返回: result is the number of recount tasks created.
 */
public class PosCreateReplayTaskResponse implements Serializable, BaseModel {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
