package com.quarinex.template.view;

import com.quarinex.template.model.CmsModel;

import cmsdata.CmsPageData;

/**
 * A view showing one CMS module (registered by type code in the KW$$KTemplate$$ tables).
 */
public interface CmsView {

    /** The page hosting the view, which opens links, reports clicks and loads images. */
    void setCmsViewListener(CmsViewListener listener);

    /** Shows the module; pageData is the page it belongs to, or null. */
    void setData(CmsModel model, CmsPageData pageData);
}
