/*
 * Carries two strings for a cancel request, taskId and _platform_num, each null until set through
 * its plain getter and setter.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

public class PosInventoryReplayDetailCancelRequest implements Serializable, BaseModel {
    private String _platform_num;

    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }
}
