/*
 * Maps six type strings to CmsModel subclasses for lookup through getParseModel. loadInto must run
 * first because the map is created there; before that getParseModel dereferences a null map, and
 * afterwards an unknown type returns null.
 */
package com.quarinex.android.annotation.models;

import com.quarinex.template.ICmsModelRoot;
import com.quarinex.template.model.CmsModel;
import com.daldenia.app.poster.ui.model.Cms4Model31217;
import com.daldenia.app.poster.ui.model.Cms4Model31218;
import com.daldenia.app.poster.ui.model.Cms4Model31219;
import com.daldenia.app.poster.ui.model.Cms4Model31220;
import com.daldenia.app.poster.ui.model.Cms4Model31221;
import com.daldenia.app.poster.ui.model.Cms4Model31224;

import java.util.HashMap;
import java.util.Map;

public class KW$$KCmsModel$$daldenia_poster implements ICmsModelRoot {

    private Map<String, Class<? extends CmsModel>> models;

    @Override
    public Class<? extends CmsModel> getParseModel(String type) {
        return models.get(type);
    }

    @Override
    public void loadInto() {
        // A second loadInto keeps the map and puts the same six entries again, changing nothing.
        if (models == null) {
            models = new HashMap<>();
        }
        models.put("31224", Cms4Model31224.class);
        models.put("31221", Cms4Model31221.class);
        models.put("31220", Cms4Model31220.class);
        models.put("31219", Cms4Model31219.class);
        models.put("31218", Cms4Model31218.class);
        models.put("31217", Cms4Model31217.class);
    }
}
