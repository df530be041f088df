package cmsdata;

import com.quarinex.template.model.style.CmsShareInfo;

/**
 * The page a CMS module belongs to: its title and share settings. Handed to each module view with
 * its model ({@link com.quarinex.template.view.CmsView#setData}); may be null when a module is
 * shown outside a page.
 */
public class CmsPageData {

    private String title;

    private CmsShareInfo shareInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CmsShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(CmsShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
