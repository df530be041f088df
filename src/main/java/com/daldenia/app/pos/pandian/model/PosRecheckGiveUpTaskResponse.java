/*
 * Holds the outcome of giving up one task: its id and a success flag that defaults to false, and
 * the plan screen reloads its tabs only when that flag is true.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 放弃复核任务结果: the task that was given up.
 */
public class PosRecheckGiveUpTaskResponse implements Serializable, BaseModel {
    private String id;
    private boolean success;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
