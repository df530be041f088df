/*
 * Static helpers for CMS views; as written, bindPage does nothing and both getters return null for
 * any listener.
 */
package app.cms;

import android.view.ViewGroup;

import com.quarinex.template.view.CmsViewListener;

public final class CmsViewUtils {

    public static void bindPage(CmsViewListener cmsViewListener, String pageView) {
    }

    /**
     * Callers get null here, so they must handle a missing page id.
     */
    public static String getPageId(CmsViewListener cmsViewListener) {
        return null;
    }

    public static ViewGroup getContainerView(CmsViewListener cmsViewListener) {
        return null;
    }
}
