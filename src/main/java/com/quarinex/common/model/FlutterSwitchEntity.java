/*
 * Holds a map from string keys to boolean flags through plain accessors; it stays null until set.
 */
package com.quarinex.common.model;

import model.BaseModel;

import java.util.Map;

public class FlutterSwitchEntity implements BaseModel {

    private Map<String, Boolean> content;

    public Map<String, Boolean> getContent() {
        return content;
    }

    public void setContent(Map<String, Boolean> content) {
        this.content = content;
    }
}
