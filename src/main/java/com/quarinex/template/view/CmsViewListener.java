package com.quarinex.template.view;

import android.widget.ImageView;

import com.quarinex.template.model.CmsModel;

/**
 * The page hosting CMS views: it opens their links, reports their clicks and loads their images.
 */
public interface CmsViewListener {

    /**
     * A CMS item was tapped. data is the item, index its 1-based position, scene the click
     * parameter to report.
     */
    void onCmsReportEvent(Object data, int index, String title, String link, String scene);

    /** Opens link; isDepend tells whether the link depends on the module's own data. */
    void onCmsViewClickListener(CmsModel model, String link, boolean isDepend);

    /** Loads imgUrl into imageView; visibility is the visibility the CMS view wants for it. */
    void onCmsViewDisplayImage(ImageView imageView, String imgUrl, ImageSizeType imageSizeType, int visibility);
}
