package com.quarinex.template;

import com.quarinex.template.model.CmsModel;
import com.quarinex.template.model.style.CmsShareInfo;

import java.util.ArrayList;
import java.util.List;

import cmsdata.CmsPageData;

/**
 * A parsed CMS page ({@link CmsDataParser2}): its modules in page order, each as the model class
 * registered for its type code, and the page's own data (title, share settings).
 */
public class CmsData {

    private final List<CmsModel> list;

    private final CmsPageData pageData;

    public CmsData(List<CmsModel> list, CmsPageData pageData) {
        this.list = list != null ? list : new ArrayList<CmsModel>();
        this.pageData = pageData != null ? pageData : new CmsPageData();
    }

    /** The page's modules, in page order; never null. */
    public List<CmsModel> getList() {
        return list;
    }

    public CmsPageData getPageData() {
        return pageData;
    }

    /** The page's share settings, or null. */
    public CmsShareInfo getShareInfo() {
        return pageData.getShareInfo();
    }

    @Override
    public String toString() {
        return "CmsData{title=" + pageData.getTitle() + ", modules=" + list.size() + "}";
    }
}
