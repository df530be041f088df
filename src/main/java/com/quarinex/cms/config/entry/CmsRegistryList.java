/*
 * Model wrapping a string-to-string map; isEmpty is true both when the map is null and when it has
 * no entries, so callers need no separate null check.
 */
package com.quarinex.cms.config.entry;

import model.BaseModel;

import java.util.Map;

public class CmsRegistryList implements BaseModel {

    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
