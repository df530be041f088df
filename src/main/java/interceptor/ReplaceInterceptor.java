package interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.quarinex.component.interceptor.UrlConverter;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.template.IInterceptor;

/**
 * Router interceptor that replaces the domain of a web address with the one the app's
 * UrlConverter gives (InternalManager.getConverter().convertDomain), so that H5 pages opened
 * through the router, and the H5 fallback of unknown keys, use the current host. Route keys and
 * the cmd of a URL are not changed. It never ends a navigation.
 */
public class ReplaceInterceptor implements IInterceptor {

    @Override
    public boolean intercept(Context context, Postcard postcard) {
        String path = postcard.getPath();
        if (TextUtils.isEmpty(path) || !URLUtil.isNetworkUrl(path)) {
            return false;
        }
        UrlConverter converter = InternalManager.getInstance() == null ? null : InternalManager.getInstance().getConverter();
        if (converter == null) {
            return false;
        }
        try {
            String replaced = converter.convertDomain(path);
            if (!TextUtils.isEmpty(replaced)) {
                postcard.setPath(replaced);
            }
        } catch (Exception e) {
            // A converter that cannot convert leaves the path as it is.
        }
        return false;
    }
}
