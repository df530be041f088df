package com.quarinex.template;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quarinex.template.model.CmsBaseModel;
import com.quarinex.template.model.CmsModel;
import com.quarinex.template.model.style.CmsShareInfo;

import java.util.ArrayList;
import java.util.List;

import cmsdata.CmsPageData;

/**
 * Parses a published CMS page. The document is the CMS envelope
 * {"code", "message", "data": {"title", "shareInfo", "modules": [module, ...]}} (a document
 * without "data" is read as the page itself). Each module carries its type code as "moduleId"
 * and its own fields ("data", "style", ...); it is read into the model class registered for the
 * code ({@link KWTemplate#getParseModel}). Modules of an unregistered code, and models that are
 * not valid, are left out.
 */
public final class CmsDataParser2 {

    private CmsDataParser2() {
    }

    /**
     * @throws com.alibaba.fastjson.JSONException when the text is not a JSON object
     * @throws IllegalArgumentException when the text is empty
     */
    public static CmsData parse(String json) {
        if (TextUtils.isEmpty(json)) {
            throw new IllegalArgumentException("empty cms page");
        }
        JSONObject root = JSON.parseObject(json);
        if (root == null) {
            throw new IllegalArgumentException("empty cms page");
        }
        JSONObject page = root.containsKey("data") ? root.getJSONObject("data") : root;
        CmsPageData pageData = new CmsPageData();
        List<CmsModel> list = new ArrayList<>();
        if (page == null) {
            return new CmsData(list, pageData);
        }
        pageData.setTitle(page.getString("title"));
        JSONObject shareInfo = page.getJSONObject("shareInfo");
        if (shareInfo != null) {
            pageData.setShareInfo(shareInfo.toJavaObject(CmsShareInfo.class));
        }
        JSONArray modules = page.getJSONArray("modules");
        if (modules != null) {
            for (int i = 0; i < modules.size(); i++) {
                CmsModel model = parseModule(modules.getJSONObject(i));
                if (model != null) {
                    list.add(model);
                }
            }
        }
        return new CmsData(list, pageData);
    }

    private static CmsModel parseModule(JSONObject module) {
        if (module == null) {
            return null;
        }
        String moduleId = module.getString("moduleId");
        if (TextUtils.isEmpty(moduleId)) {
            return null;
        }
        Class<? extends CmsModel> type = KWTemplate.getParseModel(moduleId);
        if (type == null) {
            return null;
        }
        CmsModel model = module.toJavaObject(type);
        if (model instanceof CmsBaseModel) {
            try {
                ((CmsBaseModel) model).setModuleId(Integer.parseInt(moduleId));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return model != null && model.isValid() ? model : null;
    }
}
