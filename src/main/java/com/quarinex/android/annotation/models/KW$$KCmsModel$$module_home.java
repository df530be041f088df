/*
 * Maps two type strings to CmsModel classes; getParseModel returns null for any other string and
 * needs loadInto to have run first, since the map starts null.
 */
package com.quarinex.android.annotation.models;

import com.quarinex.template.ICmsModelRoot;
import com.quarinex.template.model.CmsModel;
import com.daldenia.app.home.model.TabResListItemModel;
import com.daldenia.app.home.model.cms.Cms4Model52001;

import java.util.HashMap;
import java.util.Map;

public class KW$$KCmsModel$$module_home implements ICmsModelRoot {

    private Map<String, Class<? extends CmsModel>> models;

    @Override
    public Class<? extends CmsModel> getParseModel(String type) {
        return models.get(type);
    }

    @Override
    public void loadInto() {
        // Repeated calls reuse the map and overwrite the same keys.
        if (models == null) {
            models = new HashMap<>();
        }
        models.put("52001", Cms4Model52001.class);
        models.put("7770000", TabResListItemModel.class);
    }
}
