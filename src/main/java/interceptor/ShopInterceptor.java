package interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quarinex.component.interceptor.Interceptor;
import com.quarinex.component.internal.InternalManager;

import app.router2.RouterOpener;

/**
 * Page-url interceptor of the shop app: a url a web page loads that carries a route command
 * ("cmd" query parameter) is opened through the router instead of loading in the web view.
 * Other urls go on to the next interceptor, if any.
 */
public class ShopInterceptor implements Interceptor {

    @Override
    public boolean intercept(ContextProvider provider, @NonNull String url, String originalUrl, Interceptor nextInterceptor) {
        if (!TextUtils.isEmpty(url) && provider != null && hasCommand(url)) {
            Context context = provider.provideContext();
            RouterOpener router = InternalManager.getInstance().getRouter();
            if (context != null && router != null && router.kwOpenRouter(context, url)) {
                return true;
            }
        }
        return nextInterceptor != null && nextInterceptor.intercept(provider, url, originalUrl, null);
    }

    private static boolean hasCommand(String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("cmd"));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
