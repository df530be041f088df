/*
 * Hosts a web page inside the base H5 fragment and connects it to native features. The base view
 * is wrapped in a FrameLayout so that full-screen custom views can be placed over it. Native
 * events (picked goods, scan results, menu actions, gallery saves, login, refresh, cashier
 * success) are turned into JavaScript calls on the page or into page reloads. Cookies are cleared
 * before the view is set up, before each reload and before each refresh of a loaded URL.
 * Screenshots from the base class are saved after a storage-permission check, and the page is then
 * told whether the save worked.
 */
package com.quarinex.common.h5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import toast.ToastUtils;

import com.quarinex.common.function.event.Base64ToGalleryEvent;
import com.quarinex.common.function.event.LSMenuAddEvent;
import com.quarinex.common.function.event.LSPageRefreshEvent;
import com.quarinex.common.function.event.LSPickToH5Event;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.common.utils.BitmapUtils;
import com.quarinex.component.eventbus.CashierSuccessEvent;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.h5.KidH5Fragment;
import com.quarinex.component.h5.WebViewListener;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import permission.PermissionListener;
import permission.PermissionManager;

import webview.DefaultWebViewListener;

import app.order.IdProvider;

public class BaseH5Fragment extends KidH5Fragment {
    /**
     * Root view returned from onCreateView; it holds mChildView and, while one is shown,
     * mCustomView.
     */
    private FrameLayout mFrameLayout;
    private View mChildView;
    /**
     * Non-null only while a full-screen custom view is attached; onShowCustomView and
     * onHideCustomView use it to tell whether one is showing.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Keeps the latest screenshot so the permission callback can still reach it after the request
     * returns.
     */
    private Bitmap mBitmap;
    private ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;

    public static BaseH5Fragment getInstance(Bundle args) {
        BaseH5Fragment fragment = new BaseH5Fragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * A null listener is replaced by a DefaultWebViewListener, so the fragment always gets a
     * listener from this factory.
     */
    public static BaseH5Fragment getInstance(Bundle args, WebViewListener listener) {
        BaseH5Fragment fragment = new BaseH5Fragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        fragment.setOnWebViewListener(listener == null ? new DefaultWebViewListener() : listener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is stored so it can be hidden while a custom view covers it.
        mChildView = super.onCreateView(inflater, container, savedInstanceState);
        mFrameLayout = new FrameLayout(inflater.getContext());
        ViewGroup.LayoutParams frameParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.addView(mChildView, frameParams);
        return mFrameLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs before super.onViewCreated, so the base setup starts with the cookie store already
        // emptied.
        clearCookie(getContext());// 先清空cookie
        super.onViewCreated(view, savedInstanceState);
        // mRefreshLayout must be set here, because onRefresh calls finishRefresh on it when the
        // WebView has no URL.
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(com.daldenia.component.R.id.refresh_layout);
        mProgressBar = (ProgressBar) view.findViewById(com.daldenia.component.R.id.pb_webProgress);
        ClassicsHeader refreshHeader = (ClassicsHeader) view.findViewById(com.daldenia.component.R.id.refresh_header);
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(),
                com.daldenia.component.R.drawable.ls_web_progress_bg));
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is kept at a time. A second request is declined at once through its
        // own callback, and the view already shown stays in place.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mFrameLayout.addView(mCustomView);
        mCustomViewCallback = callback;
        mChildView.setVisibility(View.GONE);
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // The web content is made visible again even when no custom view is attached, so a stray
        // hide call still restores the page.
        mChildView.setVisibility(View.VISIBLE);
        if (mCustomView == null) {
            return;
        }
        mCustomView.setVisibility(View.GONE);
        mFrameLayout.removeView(mCustomView);
        // The callback saved in onShowCustomView is told about the hide before the reference is
        // cleared, so the next show is accepted.
        mCustomViewCallback.onCustomViewHidden();
        mCustomView = null;
        super.onHideCustomView();
    }

    /**
     * Session and persistent cookies are both removed, and then the store is synced. Any exception
     * is caught and dropped, so callers carry on either way.
     */
    public void clearCookie(Context context) {
        try {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieSyncManager.sync();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean kwShouldOverrideUrlLoading(WebView view, String url) {
        // The home check runs first, so a URL with both cmd=lshome and kwtarget=self opens the
        // main route with isHome=true rather than loading in place.
        if (getActivity() != null && !getActivity().isFinishing() && !TextUtils.isEmpty(url) && url.contains("cmd=lshome")) {
            Router.getInstance().build("main").withBoolean("isHome", true).navigation(getActivity());
            return true;
        }
        // kwtarget=self URLs are loaded in this same WebView, and returning true stops any other
        // handling.
        if (getWebview() != null && !TextUtils.isEmpty(url) && url.contains("kwtarget=self") ) {
            getWebview().loadUrl(url);
            return true;
        }
        return super.kwShouldOverrideUrlLoading(view, url);
    }

    public boolean canGoBack() {
        if (getWebview() != null) {
            return getWebview().canGoBack();
        }
        return false;
    }

    @Override
    public String transformUrl(String url) {
        // Falls back to the input when the transform returns null or only whitespace. For example,
        // a result of "  " keeps the original URL.
        String transformedUrl = InternalManager.getInstance().getCcsManager().transform(url);
        if (transformedUrl == null || transformedUrl.trim().isEmpty()) {
            return url;
        }
        return transformedUrl;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onEventMainThread(LSPickToH5Event event) {
        // Does nothing for an empty or missing list. The list's toString() is escaped and passed
        // to the page as a single string argument.
        if (event != null && event.getGoodList() != null && event.getGoodList().size() > 0) {
            // evaluateJavascript is used from API 19 up, except on API 29, where the loadUrl
            // branch runs instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
                getWebview().evaluateJavascript(String.format("javascript:H5LSGC_3rd_products('%s')",
                        escapeJsString(event.getGoodList().toString())), new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else {
                getWebview().loadUrl(String.format("javascript:H5LSGC_3rd_products('%s')", escapeJsString(event.getGoodList().toString())));
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onEventMainThread(LSScanToH5Event event) {
        if (event != null && !TextUtils.isEmpty(event.getScanResult())) {
            String callback = event.getH5CallBack();
            // Uses LSGC_H5_SCAN when the event names no page callback.
            if(TextUtils.isEmpty(callback)){
                callback = "LSGC_H5_SCAN";
            }
            // scanned text is untrusted, keep it inside the JS string literal
            String scanResult = escapeJsString(event.getScanResult());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT  && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
                getWebview().evaluateJavascript(String.format("javascript:"+callback+"('%s')", scanResult), new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else {
                getWebview().loadUrl(String.format("javascript:"+callback+"('%s')", scanResult));
            }
        }
    }

    /**
     * Backslashes are doubled first; otherwise the backslashes added before quotes would be
     * doubled again. For example, it's becomes it\'s, but if quotes came first the result would be
     * it\\'s and the quote would close the JS string.
     */
    private static String escapeJsString(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        onReload();
    }

    @Override
    public void onRefresh() {
        // A WebView with no URL has nothing to refresh: the listener, if set, handles it and the
        // pull-to-refresh animation is stopped. A null WebView takes the else branch.
        if (getWebview() != null && TextUtils.isEmpty(getWebview().getUrl())) {
            if (mWithOutUrlRefresh != null) {
                mWithOutUrlRefresh.onRefreshWithoutUrl();
            }
            mRefreshLayout.finishRefresh();
        } else {
            clearCookie(getContext());
            super.onRefresh();
        }
    }

    public void onEventMainThread(LSPageRefreshEvent event) {
        onReload();
    }

    @Override
    public void onReload() {
        // Cookies are cleared before each reload, so LoginEvent and LSPageRefreshEvent both reload
        // without the old cookies.
        clearCookie(getContext());
        super.onReload();
    }

    public void onEventMainThread(LSMenuAddEvent event) {
        // The call is skipped when there is no callback name. With no params the page gets
        // callback(); otherwise it gets callback('params') with the params escaped.
        if (!TextUtils.isEmpty(event.getH5CallBack())) {
            // Only the API level decides the branch here. There is no API 29 exception, unlike the
            // pick and scan handlers.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (TextUtils.isEmpty(event.getParams())) {
                    getWebview().loadUrl("javascript:" + event.getH5CallBack() + "()");
                } else {
                    getWebview().loadUrl(String.format("javascript:" + event.getH5CallBack() + "('%s')", escapeJsString(event.getParams())));
                }
            } else {
                if (TextUtils.isEmpty(event.getParams())) {
                    getWebview().evaluateJavascript("javascript:" + event.getH5CallBack() + "()", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    getWebview().evaluateJavascript(String.format("javascript:" + event.getH5CallBack() + "('%s')", escapeJsString(event.getParams())), new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        }

    }

    @Override
    public void onWebViewScreenshot(Bitmap bitmap) {
        super.onWebViewScreenshot(bitmap);
        mBitmap = bitmap;
        // Saves at once if READ_EXTERNAL_STORAGE is already granted; otherwise it asks for it
        // first.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveBmp(mBitmap);
        } else {
            PermissionManager.with(getActivity()).permission(Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionListener() {
                @Override
                public void onResult(String[] permissions, int[] grantResults) {
                    // Only one permission is requested, so grantResults[0] is that permission's
                    // result.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveBmp(mBitmap);
                    } else {
                        ToastUtils.show(getContext(), "截图失败");
                    }
                }

                @Override
                public void onDenied(String[] permissions, int[] grantResults) {
                    ToastUtils.show(getContext(), "截图失败");
                }
            }).request();
        }
    }

    public void onEventMainThread(Base64ToGalleryEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getH5CallBack())) {
            // The first argument is "1" when a path exists and "0" when it is empty. A null path
            // is formatted by String.format as null, so the page gets ('0', 'null'), while
            // "/a/b.png" gives ('1', '/a/b.png').
            String path = event.getPath() == null ? null : escapeJsString(event.getPath());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getWebview().loadUrl(String.format("javascript:" + event.getH5CallBack() + "('%s', '%s')", TextUtils.isEmpty(event.getPath())?"0":"1", path));
            } else {
                getWebview().evaluateJavascript(String.format("javascript:" + event.getH5CallBack() + "('%s', '%s')", TextUtils.isEmpty(event.getPath())?"0":"1", path), new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

    public void onEventMainThread(CashierSuccessEvent event) {
        // Finishes the host activity only when it implements IdProvider and its id equals the
        // event id; payments for other screens are ignored.
        if (getActivity() != null && getActivity() instanceof IdProvider && event.getEventid() == ((IdProvider) getActivity()).provideId()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private void saveBmp(final Bitmap bitmap) {
        // The page's screenShotSuccess is called only after BitmapUtils reports a successful save;
        // on failure the page gets no call and only the failure toast is shown.
        if (BitmapUtils.isBitmapSaved(getContext(), bitmap)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getWebview().loadUrl("javascript:screenShotSuccess()");
            } else {
                getWebview().evaluateJavascript("javascript:screenShotSuccess()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
            ToastUtils.show(getContext(), "截图成功");
        } else {
            ToastUtils.show(getContext(), "截图失败");
        }
    }

    /**
     * Optional; when null, refreshing a URL-less page only stops the refresh animation.
     */
    private OnWithOutUrlRefreshListener mWithOutUrlRefresh;

    public void setWithOutUrlRefresh(OnWithOutUrlRefreshListener refresh) {
        mWithOutUrlRefresh = refresh;
    }

    /**
     * Lets the host supply content for a refresh when the WebView has no URL to reload.
     */
    public interface OnWithOutUrlRefreshListener {
        void onRefreshWithoutUrl();
    }
}
