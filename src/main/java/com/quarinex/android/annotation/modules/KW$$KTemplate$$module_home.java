/*
 * Maps the same two type strings to view classes for getModuleView; loadInto must run first
 * because the map is created there, and unknown types return null.
 */
package com.quarinex.android.annotation.modules;

import android.view.View;

import com.quarinex.template.ICmsViewRoot;
import com.daldenia.app.home.ui.view.cms.Cms4View52001;
import com.daldenia.app.home.ui.view.cms.Cms4View7770000;

import java.util.HashMap;
import java.util.Map;

public class KW$$KTemplate$$module_home implements ICmsViewRoot {

    private Map<String, Class<? extends View>> modules;

    @Override
    public Class<? extends View> getModuleView(String moduleType) {
        return modules.get(moduleType);
    }

    @Override
    public void loadInto() {
        // Repeated calls reuse the map and overwrite the same keys.
        if (modules == null) {
            modules = new HashMap<>();
        }
        modules.put("52001", Cms4View52001.class);
        modules.put("7770000", Cms4View7770000.class);
    }
}
