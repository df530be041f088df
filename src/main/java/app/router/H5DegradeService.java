/*
 * Handles routes the router cannot find, trying several outcomes in order. If the CCS manager maps
 * the path to a different alias, the alias is reopened through the router. Otherwise a redirect
 * for the path is resolved. A redirect carrying a cmd query parameter also goes to the router,
 * while any other redirect has its query parameters merged into the postcard extras. Finally, the
 * path or its redirect is opened as an H5 page through an intent carrying the web route bundle
 * plus the extras.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.router.WebRouteParams;
import com.quarinex.component.util.TextFormatUtils;
import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.service.DegradeService;

import java.util.Set;

public class H5DegradeService implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        // CCS别名映射：映射到其他路由时直接打开
        String initialPath = postcard.getPath();
        String alias = InternalManager.getInstance().getCcsManager().resolveAlias(initialPath);
        // An alias equal to the path means there is no mapping, so handling continues below.
        if (!TextUtils.equals(alias, initialPath)) {
            InternalManager.getInstance().getRouter().kwOpenRouter(context, alias, postcard.getExtras());
            return;
        }

        if (tryLegacyInterceptor(context, postcard)) {
            return;
        }

        String url = initialPath;
        String redirect = InternalManager.getInstance().getCcsManager().resolveRedirect(initialPath);
        // A null or blank redirect leaves the original path as the H5 URL.
        if (redirect != null && !redirect.trim().isEmpty()) {
            if (!TextUtils.equals(redirect, initialPath)) {
                // cmd路由交给路由器处理，其他把查询参数放入extras
                if (!TextUtils.isEmpty(TextFormatUtils.getQueryParam(redirect, "cmd"))) {
                    InternalManager.getInstance().getRouter().kwOpenRouter(context, redirect, postcard.getExtras());
                    return;
                }
                Bundle webBundle = parseQueryBundle(redirect);
                if (webBundle != null && !webBundle.isEmpty()) {
                    postcard.with(webBundle);
                }
            }
            // Also reached when the redirect equals the path, which leaves url unchanged.
            url = redirect;
        }

        // 默认以H5页面打开
        WebRouteParams webRouteParams = new WebRouteParams();
        webRouteParams.setUrl(url);

        // The action string is the app's package name followed by .action.ACTION_H5.
        Intent intent = new Intent(context.getPackageName() + ".action.ACTION_H5");
        Bundle bundle = webRouteParams.toBundle();
        if (postcard.getExtras() != null) {
            // Extras are added after the route bundle, so an extra whose key matches a
            // WebRouteParams entry replaces that entry.
            bundle.putAll(postcard.getExtras());
        }
        intent.putExtras(bundle);

        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and the
        // postcard's options bundle is applied only in the Activity branch.
        if (context instanceof Activity) {
            ContextCompat.startActivity(context, intent, postcard.getOptionsBundle());
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * Returns null when the URL has no query, or when parsing throws; for example,
     * getQueryParameterNames throws for an opaque URI such as mailto:x. A repeated name keeps only
     * its first value, because getQueryParameter returns the first one.
     */
    public static Bundle parseQueryBundle(String url) {
        Bundle bundle = null;
        try {
            Uri uri = Uri.parse(url);
            Set<String> queryNames = uri.getQueryParameterNames();
            if (queryNames == null || queryNames.isEmpty()) {
                return null;
            }
            bundle = new Bundle();
            for (String key : queryNames) {
                bundle.putString(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
        }
        return bundle;
    }

    @Override
    public void init(Context context) {

    }

    @Deprecated
    private boolean tryLegacyInterceptor(Context context, Postcard postcard) {
        return false;
    }

}
