package com.daldenia.app.pda.model;

import java.util.List;

/**
 * Answer of the system-parameter query: one entry per asked parameter code.
 */
public class PdaSettingPermissionResult {

    private List<PdaSettingPermission> result;

    public List<PdaSettingPermission> getResult() {
        return result;
    }

    public void setResult(List<PdaSettingPermission> result) {
        this.result = result;
    }
}
