/*
 * Hosts a WebView page inside a fragment and connects it to native code in both directions.
 * onCreate reads the start URL from the arguments, formats it, creates the presenter and registers
 * for bus events. onViewCreated configures the WebView, its clients and the "localjs" bridge, and
 * onActivityCreated or setUserVisibleHint then loads the URL once. Bridge calls arrive off the
 * main thread and are posted to mHandler, while results and bus events go back to the page as
 * "javascript:" URLs or evaluateJavascript calls. Most decisions go first to an optional
 * WebViewListener, with local defaults or overridable hooks when it is absent. onDestroyView tears
 * down the WebView and onDestroy drops pending posts, the presenter and the bus registration.
 */
package com.quarinex.component.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import toast.ToastUtils;

import com.quarinex.component.R;
import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.eventbus.AuthEventH5;
import com.quarinex.component.eventbus.CalendarResultEvent;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.H5RefreshEvent;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.eventbus.OrderInvoiceEvent;
import com.quarinex.component.eventbus.QRCodeEvent;
import com.quarinex.component.eventbus.ShareResultEvent;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.h5.event.Native2H5Event;
import com.quarinex.component.h5.mvp.H5Presenter;
import com.quarinex.component.h5.mvp.H5View;
import com.quarinex.component.interceptor.UrlConverter;
import com.quarinex.component.internal.AppProxy;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.remindmsg.LocalMsgManager;
import com.quarinex.component.remindmsg.local.LocalMsg;
import com.quarinex.component.router.WebRouteParams;
import com.quarinex.component.util.ImageWithBarBean;
import com.quarinex.component.util.NotificationUtil;
import com.quarinex.component.util.SettingsUtil;
import com.quarinex.component.util.StatusBarUtil;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.component.view.WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.share3.ShareBuilder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves several roles at once. It is the WebView's load-complete and touch listener, the
 * presenter's H5View (scroll and report callbacks), and the IJsMethod target that the bridge and
 * HZWJsHandler call into. Many public no-op methods are hooks for subclasses to override.
 */
public class KidH5Fragment extends KidBaseFragment implements WebView.LoadCompleteListener, View.OnTouchListener, H5View, IJsMethod {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * The formatted start URL taken from the arguments. Pull-to-refresh and onReload reload this
     * address rather than the page currently shown, and getCurrentUrl falls back to it.
     */
    private String mUrl;
    /**
     * The WebView's actual URL, recorded in onPageFinished, which can differ from mUrl after
     * redirects or in-page navigation. It stays null until the first page finishes, which gates
     * page reporting and Native2H5Event delivery.
     */
    private String mCurrentUrl;
    private String mCurrentTitle;
    /**
     * Set in onActivityCreated; together with the visibility hint it decides when loadUrl may run.
     */
    private boolean mPrepared;
    /**
     * Makes loadUrl a one-shot per instance: init sets it false and loadUrl sets it true after the
     * first load, whether the listener or the WebView did the loading.
     */
    private boolean mHasLoadOnce;
    /**
     * Read from the "new_h5_window" argument; when true, isBlank treats every navigated URL as a
     * new-window target.
     */
    private boolean mNewWindow;

    private H5Presenter mPresenter;
    private LocalJavaScriptInterface mLocalJavaScriptInterface;

    /**
     * Created in init on the thread that runs onCreate, normally the main thread. Bridge callbacks
     * post to it so that WebView and view work happens there. It is nulled in onDestroy, so later
     * posts are skipped.
     */
    private Handler mHandler;
    /**
     * Name of the page's JS function that an OrderInvoiceEvent with id 0 calls with true.
     */
    private String mWxInsertCardMethodName;

    /**
     * Page title mapped to whether a resume has been reported and not yet paused, so each title
     * gets at most one open resume report.
     */
    private Map<String, Boolean> mPageResumeReportedMap = new HashMap<>(5);

    /**
     * Once any JS control call sets this (controlFunction, enableRefresh or disableRefresh),
     * enableRefreshIfNeed stops changing the refresh setting from URLs. No shown code resets it.
     */
    private boolean mControlRefreshFromJs;
    /**
     * Set by controlFunction; after that, enableShareIfNeed no longer derives share state from
     * URLs for the life of the fragment.
     */
    private boolean mControlShareFromJs;

    private SmartRefreshLayout refreshLayout;
    private View rootView;

    public WebViewListener mWebViewListener;

    /**
     * Placeholder view that onProgressChanged hides once progress reaches 100.
     */
    private View mEmptyView;

    /**
     * Runs when back is pressed and lets the page decide what back means. With no localjs bridge
     * it alerts the finish marker, which onJsAlert turns into finishPage. If the page sets
     * canGoback to false, localjs.gofinish closes the screen. A page-defined goback() handles it
     * itself, and otherwise localjs.goBackDefault walks history or finishes.
     */
    private Runnable mBackRunnable = new Runnable() {
        @Override
        public void run() {
            mWebView.loadUrl("javascript:if(typeof(window.localjs)=='undefined'){alert('com.daldenia.app.action.finish')}else if(typeof(canGoback)!='undefined'&&window.canGoback==false){window.localjs.gofinish()}else if(typeof(goback)!='undefined'){window.goback()}else{window.localjs.goBackDefault()}");
        }
    };

    /**
     * False only when the URL's shareType parameter is "2", and true for any other value. It is
     * recomputed on every page start unless JS took over share control.
     */
    public boolean mShowWxShare;

    /**
     * Lets the listener stop onResume and onPause from touching the WebView; without a listener
     * they always proceed.
     */
    private boolean blockInvokeWebviewMethod() {
        if (mWebViewListener != null) {
            return mWebViewListener.blockInvokeWebviewMethod();
        }
        return false;
    }

    /**
     * Hands every download URL to whatever activity handles ACTION_VIEW for it. Nothing happens
     * when the fragment is detached or no app resolves the intent.
     */
    private DownloadListener createDownloadListener() {
        return new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * Routes progress, alerts, prompts, titles, geolocation, fullscreen video and file choosing,
     * mostly through the fragment or the listener.
     */
    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null && showProgressBar()) {
                    // The bar disappears exactly at 100 and reappears for any lower value, for
                    // example at the start of the next load.
                    mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                // Hidden at full progress even when showProgressBar() is false, since this check
                // sits outside the progress bar branch.
                if (newProgress == 100) {
                    mEmptyView.setVisibility(View.GONE);
                }
            }


            // Always returns true so the WebView never shows its own alert dialog. The result must
            // be confirmed or cancelled, or page JS stays blocked. An empty message, or a null
            // presenter after onDestroy, cancels it; the finish marker sent by mBackRunnable
            // closes the page; any other text goes to the presenter.
            @Override
            public boolean onJsAlert(final android.webkit.WebView view, String url, final String message, final JsResult result) {
                if (TextUtils.isEmpty(message) || mPresenter == null) {
                    result.cancel();
                } else {
                    if (TextUtils.equals(message, "com.daldenia.app.action.finish")) {
                        mPresenter.finishPage();
                    } else {
                        mPresenter.showAlert(message);
                    }
                    result.confirm();
                }
                return true;
            }

            // When a listener exists, its return value alone decides whether the prompt is
            // handled, so the default prompt never appears.
            @Override
            public boolean onJsPrompt(android.webkit.WebView view, String url, final String message, String defaultValue, final JsPromptResult result) {
                if (mWebViewListener != null) {
                    return mWebViewListener.onJsPrompt(view, message, result);
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }


            // The title feeds page-view reporting through onTitleReceived before the listener
            // hears about it.
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                onTitleReceived(title);
                if (mWebViewListener != null) {
                    mWebViewListener.onReceivedTitle(view, title);
                }
            }

            // The listener is only notified; the fragment still asks the user with a dialog
            // showing the origin. Each answer is passed with retain=false, so the page is asked
            // again next time, and a missing or finishing activity denies at once. The dialog
            // cannot be cancelled, so the callback always gets an answer.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (mWebViewListener != null) {
                    mWebViewListener.onGeolocationPermissionsShowPrompt(origin, callback);
                }
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    callback.invoke(origin, false, false);
                } else {
                    new AlertDialog.Builder(activity).setMessage(origin)
                            .setPositiveButton(R.string.base_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, true, false);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, false, false);
                                }
                            }).setCancelable(false).create().show();
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                KidH5Fragment.this.onShowCustomView(view, callback);
            }

            // Sends the orientation-aware variant through the two-argument version, so both reach
            // the fragment's onShowCustomView hook.
            @Override
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
                onShowCustomView(view, callback);
            }


            @Override
            public void onHideCustomView() {
                KidH5Fragment.this.onHideCustomView();
                super.onHideCustomView();
            }

            // When the system has no poster for a video element, a blank 100x100 ARGB_4444 bitmap
            // is returned in its place, so a non-null bitmap is always returned.
            @Nullable
            @Override
            public Bitmap getDefaultVideoPoster() {
                Bitmap bitmap = super.getDefaultVideoPoster();
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
                }
                return bitmap;
            }

            // The listener gets the first chance; if it does not consume the request, the default
            // implementation decides.
            @Override
            public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                boolean isConsume = false;
                if (mWebViewListener != null) {
                    isConsume = mWebViewListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }

                return isConsume || super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // 旧版文件选择回调，交给 listener 处理
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                if (mWebViewListener != null) {
                    mWebViewListener.openFileChooser(uploadMsg, null, null);
                }
            }

            // Overload without an override annotation that older WebViews call by name; the
            // capture argument it lacks reaches the listener as null.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (mWebViewListener != null) {
                    mWebViewListener.openFileChooser(uploadMsg, acceptType, null);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                if (mWebViewListener != null) {
                    mWebViewListener.openFileChooser(uploadMsg, acceptType, capture);
                }
            }

        };
    }

    /**
     * Called from onPageFinished for each loaded page. Without a listener, refresh is on for any
     * non-empty URL that lacks the text "refresh=no"; a URL whose query contains refresh=no
     * disables it, and an empty URL does too. Once JS has taken control, the page's last choice
     * stays.
     */
    private void enableRefreshIfNeed(String url) {
        if (mControlRefreshFromJs) {
            return;
        }

        boolean enable;
        if (mWebViewListener != null) {
            enable = mWebViewListener.enableRefresh(url);
        } else {
            enable = !TextUtils.isEmpty(url) && !url.contains("refresh=no");
        }

        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * Called from onPageStarted. Share is offered only when the URL has cmd=share and shareType=1,
     * so cmd=share with shareType=2 gives enable=false and also sets mShowWxShare to false. An
     * empty URL leaves both the flag and the listener untouched.
     */
    private void enableShareIfNeed(String url) {
        if (mControlShareFromJs) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String cmd = ViewUtils.getUrlParam(url, "cmd");
        String shareType = ViewUtils.getUrlParam(url, "shareType");

        boolean enable = TextUtils.equals(cmd, "share") && TextUtils.equals(shareType, "1");

        mShowWxShare = !TextUtils.equals(shareType, "2");
        if (mWebViewListener != null) {
            mWebViewListener.enableShare(url, enable);
        }
    }

    /**
     * A URL that ViewUtils rejects comes back as given, untrimmed. A valid one is trimmed, gets
     * its scheme converted unless the listener asks to ignore https, and then gets its domain
     * converted. Any exception from the converter chain falls back to the original untrimmed URL.
     */
    private String formatUrl(String url) {
        if (!ViewUtils.isValidUrl(url)) {
            return url;
        }
        String trimmedUrl = url.trim();
        try {
            UrlConverter converter = InternalManager.getInstance().getConverter();
            return converter.convertDomain((mWebViewListener == null || !mWebViewListener.ignoreHttps()) ? converter.convertScheme(trimmedUrl) : trimmedUrl);
        } catch (Exception e) {

        }
        return url;

    }

    /**
     * Runs before onActivityCreated loads anything, so every setting, client and the bridge are in
     * place before the first request.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                KidH5Fragment.this.onRefresh();
            }
        });
        rootView = view.findViewById(R.id.root_view);
        mProgressBar = view.findViewById(R.id.pb_webProgress);
        mWebView = view.findViewById(R.id.wv_webview);
        mEmptyView = view.findViewById(R.id.empty_view);


        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);//允许js和html的交互
        settings.setSupportZoom(true);//支持缩放
        settings.setPluginState(WebSettings.PluginState.ON);//打开支持插件
        // Network images are held back during the first load; onLoadComplete lifts the block.
        settings.setBlockNetworkImage(true); //网络图片阻塞
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//高优先级渲染
        settings.setLoadWithOverviewMode(true);//表示WebView加载的页面调整到适合于WebView的大小
        settings.setUseWideViewPort(true);//支持viewport

        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // Geolocation permissions are stored under the app-private "database" directory.
        settings.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);


        String userAgent = settings.getUserAgentString();
        // The app prefix is prepended to the system user agent, so the page can detect this host
        // and still sees the stock string after it.
        userAgent = UserAgentHelper.getUserAgentPrefix(getActivity()) + userAgent;
        settings.setUserAgentString(userAgent);


        // From API 20 up, images load automatically. On KitKat and below, automatic loading starts
        // off, and onLoadComplete switches it on after the first page.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // Removes interface names that some older system WebViews register by themselves, leaving
        // localjs as the bridge this class adds.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        mWebView.setWebViewClient(createWebViewClient());
        mWebView.setWebChromeClient(createWebChromeClient());
        mWebView.setDownloadListener(createDownloadListener());

        //保存图片
        boolean hasListener = false;
        // The listener decides whether long-press image saving is on; without one, the app-wide H5
        // ability decides, with every link of that chain checked for null.
        if (mWebViewListener != null) {
            hasListener = mWebViewListener.enableLongLisenter();
        } else if (InternalManager.getInstance() != null && InternalManager.getInstance().getAppProxy() != null && InternalManager.getInstance().getAppProxy().getKidH5Ability() != null) {
            hasListener = InternalManager.getInstance().getAppProxy().getKidH5Ability().enableLongLisenter();
        }
        if (hasListener) {
            mWebView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                    onCreateContextMenuExecute();
                }
            });
        }


        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setOnTouchListener(this);
        mWebView.setLoadCompleteListener(this);

        // The bridge receives this fragment, the presenter built in init and the current listener.
        // Pages reach it as window.localjs, the name that mBackRunnable and openShare call.
        mLocalJavaScriptInterface = new LocalJavaScriptInterface(this, mPresenter, mWebViewListener);
        mWebView.addJavascriptInterface(mLocalJavaScriptInterface, "localjs");
        // Both scroll callbacks go to the presenter, which passes them back through
        // onScrollChanged to the listener.
        mWebView.setOnScrollChangeListener(new WebView.ScrollListener() {


            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (mPresenter != null) {
                    mPresenter.onScrollChanged(l, t, oldl, oldt);
                }
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (mPresenter != null) {
                    mPresenter.onScrollChanged(l, t, oldl, oldt);
                }
            }
        });

        mProgressBar.setVisibility(showProgressBar() ? View.VISIBLE : View.GONE);

        // WebViewHelper is prepared with the start URL here, before onActivityCreated loads it;
        // onRefresh and onReload repeat this before reloading.
        WebViewHelper.prepare(getActivity().getApplicationContext(), mWebView, mUrl);
    }

    /**
     * A URL counts as a new-window target when the fragment was opened with new_h5_window, or when
     * the URL contains "kwtarget=blank".
     */
    public boolean isBlank(String url) {
        return mNewWindow || url.contains("kwtarget=blank");
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            // Share availability is decided as soon as a page starts, while refresh waits for the
            // page to finish.
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                enableShareIfNeed(url);
                if (mWebViewListener != null) {
                    mWebViewListener.onPageStarted(view, url);
                }
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                // Refresh is decided before mCurrentUrl is updated, and uses the URL the callback
                // reports.
                enableRefreshIfNeed(url);

                mCurrentUrl = view.getUrl();

                if (mWebViewListener != null) {
                    mWebViewListener.onPageFinished(view, url);
                }

                // Gives the page an optional window.onappload hook after every finished load;
                // pages without it see no effect.
                view.loadUrl("javascript:if(typeof(window.onappload)!='undefined'){window.onappload()}");
                super.onPageFinished(view, url);
            }

            // Tries handlers in a fixed order and stops at the first that claims the URL: the
            // cashier, the listener, the kwShouldOverrideUrlLoading hook, the interceptor, then
            // new-window routing. A URL that no handler claims and that does not start with http,
            // such as tel:, goes to an external app and is always consumed, even when nothing
            // resolves it. Anything left loads in this WebView with the progress bar shown.
            @Override
            public boolean shouldOverrideUrlLoading(final android.webkit.WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                boolean handled = false;

                if (InternalManager.getInstance() != null && InternalManager.getInstance().getCashier() != null) {
                    handled = InternalManager.getInstance().getCashier().interceptUrl(getActivity(), view, url);
                }
                if (!handled && mWebViewListener != null) {
                    handled = mWebViewListener.shouldOverrideUrlLoading(view, url);
                }

                if (!handled) {
                    handled = kwShouldOverrideUrlLoading(view, url);
                }

                if (!handled) {
                    // In a tab subclass, the marker is appended directly to the URL seen by the
                    // interceptor: a URL ending in newchoosestore=1 becomes one ending in
                    // newchoosestore=1fromhometab, and later steps get this altered URL.
                    if (isTabFragment() && url.contains("newchoosestore=1")) {
                        url += "fromhometab";
                    }
                    handled = intercept(url, view.getUrl());
                }

                // http(s) links that count as new-window targets open a fresh "kwh5" route with
                // the URL in WebRouteParams, instead of navigating this page.
                if (!handled && isBlank(url) && url.startsWith("http") && InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
                    WebRouteParams params = new WebRouteParams();
                    params.setUrl(url);
                    InternalManager.getInstance().getRouter().kwOpenRouter(getActivity(), "kwh5", params.toBundle());
                    handled = true;
                }
                if (!handled && !url.startsWith("http") && getActivity() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    handled = true;
                }
                if (!handled) {
                    // Continue showing loading progress 继续显示loading progress
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                // When nothing handled the URL, the default client decides, which lets the WebView
                // load it.
                return handled || super.shouldOverrideUrlLoading(view, url);
            }


            // Older callback that reports failed page loads. For the listed error codes it
            // replaces the page with the bundled asset index.html, a URL that onRefresh
            // recognises.
            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == -10 || errorCode == -2 || errorCode == -6 || errorCode == -11 || errorCode == -8 || errorCode == -5) {
                    view.loadUrl("file:///android_asset/index.html");
                }
                kwReportWebCrash(errorCode, failingUrl, description);
            }

            // Newer callback; it only reports, with no fallback page, and skips reporting when the
            // error or request URL is null.
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error == null || request.getUrl() == null) return;
                kwReportWebCrash(error.getErrorCode(), request.getUrl().toString(), error.getDescription());
            }


            // HTTP status errors are reported with the status code and reason phrase.
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(android.webkit.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.getUrl() == null) return;
                final WebResourceResponse response = errorResponse;
                kwReportWebCrash(response.getStatusCode(), request.getUrl().toString(), response.getReasonPhrase());
            }

            // Continues past a certificate error only when the app's H5 ability allows the failing
            // URL; in every other case, including a null error, the default handling runs.
            @Override
            public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
                if (error != null) {
                    AppProxy appProxy = null;
                    if (InternalManager.getInstance() != null) {
                        appProxy = InternalManager.getInstance().getAppProxy();
                    }

                    if (appProxy != null && appProxy.getKidH5Ability() != null) {
                        String url = error.getUrl();
                        boolean result = appProxy.getKidH5Ability().allowSslError(url);
                        if (result) {
                            handler.proceed();
                            return;
                        }
                    }
                }
                super.onReceivedSslError(view, handler, error);
            }


            @Override
            public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                // Keeps the latest zoom in a static field; kwWebViewScreenshot passes it to the
                // capture so the image follows the current scale.
                ScreenshotHelper.scale = newScale;
            }

            @Override
            public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (mWebViewListener != null) {
                    if (mWebViewListener.cleanWebViewHistory()) {
                        view.clearHistory();
                    }
                }
            }

        };
    }

    @Override
    public int getCheckInState() {
        if (mWebViewListener != null) {
            return mWebViewListener.getCheckInState();
        }
        return 0;
    }

    @Override
    public void setCheckInState(int checkInState) {
        if (mWebViewListener != null) {
            mWebViewListener.setCheckInState(checkInState);
        }
    }

    /**
     * The interceptor gets this fragment plus the target URL and the page it comes from. It
     * returns false when there is no manager or interceptor, and an UnsupportedOperationException
     * from it also counts as not handled.
     */
    public boolean intercept(String url, String preUrl) {
        try {
            if (InternalManager.getInstance() != null) {
                if (InternalManager.getInstance().getInterceptor() != null) {
                    return InternalManager.getInstance().getInterceptor().intercept(this, url, preUrl, null);
                }
            }
        } catch (UnsupportedOperationException e) {

        }
        return false;
    }

    /**
     * Overridable switch; when it returns false, the progress bar stays hidden and is never
     * updated by onProgressChanged.
     */
    public boolean showProgressBar() {
        return true;
    }

    private void kwReportWebCrash(int errorCode, String url, CharSequence description) {

    }

    /**
     * Arguments are attached only when non-null, so init skips URL reading without them; the
     * listener may be null, and then all local defaults apply.
     */
    public static KidH5Fragment getInstance(Bundle bundle, WebViewListener webViewListener) {
        KidH5Fragment fragment = new KidH5Fragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        fragment.setOnWebViewListener(webViewListener);
        return fragment;
    }

    /**
     * Two process-wide WebView switches are set before this fragment creates its WebView, then
     * init runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Enables drawing of the whole document and not only the visible part, which page
            // capture relies on. It has to be called before any WebView exists in the process.
            WebView.enableSlowWholeDocumentDraw();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // Must follow super.onCreate, since init reads the arguments and needs a handler bound to
        // the main looper.
        init();
    }

    public boolean isTabFragment() {
        return false;
    }

    /**
     * The URL comes from "key_web_url", or the second key when that one is empty. It passes
     * through transformUrl and then formatUrl, so subclasses can change it before domain and
     * scheme conversion. Without arguments, mUrl stays null and loadUrl never loads. The bus
     * registration here is undone in onDestroy.
     */
    private void init() {
        mHandler = new Handler();
        //获取url
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("key_web_url");
            if (TextUtils.isEmpty(url)) {
                url = bundle.getString("UkFXX1BBVEg");
            }
            mUrl = formatUrl(transformUrl(url));
            mNewWindow = bundle.getBoolean("new_h5_window");
        }
        mPresenter = new H5Presenter();
        mPresenter.attachView(this);
        mHasLoadOnce = false;

        EventBusHelper.register(this);
    }

    /**
     * Identity hook that subclasses override to rewrite the start URL before formatUrl.
     */
    public String transformUrl(String url) {//变换url
        return url;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h5_page, null, false);
    }

    /**
     * By now onViewCreated has built the WebView, so marking the fragment prepared lets loadUrl
     * proceed if the fragment is also visible.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPrepared = true;
        loadUrl(mWebView);

        if (mWebViewListener != null) {
            mWebViewListener.onFragmentCreated();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            loadUrl(mWebView);
        }
    }

    /**
     * Loads only when the fragment is visible, prepared, not loaded yet, has a WebView and has a
     * URL. The listener may load the URL itself by returning true; otherwise the given WebView
     * loads it, and either way the fragment is marked loaded. Later calls do nothing.
     */
    public void loadUrl(WebView webView) {

        final String url = mUrl;
        boolean isLoadUrlInner = getUserVisibleHint() && mPrepared && !mHasLoadOnce && mWebView != null && !TextUtils.isEmpty(url);


        if (isLoadUrlInner) {
            boolean isLoadUrl = false;
            if (mWebViewListener != null) {
                isLoadUrl = mWebViewListener.loadUrl(mWebView, url);
            }
            if (!isLoadUrl) {
                webView.loadUrl(url);
            }
            mHasLoadOnce = true;
        }
    }


    /**
     * The WebView is torn down while the view hierarchy still exists, before super detaches it.
     */
    @Override
    public void onDestroyView() {
        releaseWebView();
        super.onDestroyView();
    }

    /**
     * Unhooks the bridge, clients and listeners first so no callback reaches the fragment during
     * teardown. It then blanks the page, turns off JS, clears history, stops loading and destroys
     * the WebView before removing it from its parent. Once mWebView is null, later WebView calls
     * in this class skip their work or are guarded; an exception is only printed and leaves the
     * field set.
     */
    public void releaseWebView() {
        if (mWebView != null) {
            try {
                mWebView.removeJavascriptInterface("localjs");
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.setOnCreateContextMenuListener(null);
                mWebView.setDownloadListener(null);
                mWebView.setOnTouchListener(null);
                mWebView.setLoadCompleteListener(null);
                mWebView.setOnScrollChangeListener((WebView.ScrollListener) null);
                mWebView.loadDataWithBaseURL("about:blank", "<html></html>", "text/html", "UTF-8", null);
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
                ViewParent parent = mWebView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mWebView);
                }
                mWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pending posts are dropped and mBackRunnable is cleared, so later bridge calls and back
     * presses do nothing. The presenter is detached and the bus registration made in init is
     * undone.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mBackRunnable = null;
            mHandler = null;
        }

        if (mLocalJavaScriptInterface != null) {
            mLocalJavaScriptInterface.clear();
        }

        mPresenter.detachView();
        mPresenter = null;

        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Gives the WebView focus on press and release, so page inputs can receive the keyboard.
     * Returning false lets the WebView still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 按下或抬起时让 WebView 获取焦点
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (!v.hasFocus()) {
                v.requestFocus();
            }

        }
        return false;
    }

    /**
     * The WebView resumes before the page's optional window.viewAppear hook runs, unless the
     * listener blocks it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (blockInvokeWebviewMethod()) {
            return;
        }

        if (mWebView != null) {
            mWebView.onResume();
            mWebView.loadUrl("javascript:if(typeof(window.viewAppear)!='undefined'){window.viewAppear()}");
        }
    }


    /**
     * Mirror of onResume: the WebView pauses first, then the optional window.viewDisappear hook is
     * called.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (blockInvokeWebviewMethod()) {
            return;
        }
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.loadUrl("javascript:if(typeof(window.viewDisappear)!='undefined'){window.viewDisappear()}");
        }

    }

    /**
     * Last step of the scroll path from WebView through presenter to listener; nothing happens
     * without a listener.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (mWebViewListener != null) {
            mWebViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Pull-to-refresh always goes back to the original start URL, not the page currently shown.
     * The refresh indicator is closed after a 1000 ms delay whether or not the load has finished.
     */
    public void onRefresh() {
        if (mWebView != null) {
            WebViewHelper.prepare(getActivity().getApplicationContext(), mWebView, getOriginalUrl());
            if (getCurrentUrl().equals("file:///android_asset/index.html")) {
                mWebView.loadUrl(getOriginalUrl());
            } else {
                mWebView.loadUrl(getOriginalUrl());
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Used after login. If the WebView has no original URL (nothing loaded yet), history is
     * cleared and mUrl loaded fresh; otherwise the current page is reloaded.
     */
    public void onReload() {
        if (mWebView == null || mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        WebViewHelper.prepare(getActivity().getApplicationContext(), mWebView,
                TextUtils.isEmpty(mWebView.getOriginalUrl()) ? mUrl : mWebView.getUrl());
        if (TextUtils.isEmpty(mWebView.getOriginalUrl())) {
            mWebView.clearHistory();
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.reload();
        }
    }

    /**
     * Lifts the image block and the KitKat-era image deferral set in onViewCreated once the first
     * load completes, then informs the listener.
     */
    @Override
    public void onLoadComplete(WebView v) {
        WebSettings setting = mWebView.getSettings();
        setting.setBlockNetworkImage(false);
        // 如果图片自加载功能关闭 则打开
        if (!setting.getLoadsImagesAutomatically()) {
            setting.setLoadsImagesAutomatically(true);
        }

        if (mWebViewListener != null) {
            mWebViewListener.onLoadComplete(v);
        }
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mWebViewListener != null) {
            mWebViewListener.onShowCustomView(view, callback);
        }
    }

    public void onHideCustomView() {
        if (mWebViewListener != null) {
            mWebViewListener.onHideCustomView();
        }
    }

    /**
     * A title change closes the old page view before the new one opens. Going from title A to
     * title B reports a pause for A, which removes it from the map, then a resume for B; the same
     * title again reports no new pause.
     */
    public void onTitleReceived(String title) {
        if (!TextUtils.isEmpty(mCurrentTitle) && !TextUtils.equals(mCurrentTitle, title)) {
            kwReportPointOnPause();
        }
        mCurrentTitle = title;
        kwReportPointOnResume();
    }

    /**
     * Does nothing until both a finished-page URL and a title exist, so a title that arrives
     * before the first onPageFinished is not reported. A resume is reported for a title only when
     * it has no open entry, and the track client may be absent.
     */
    @Override
    public void kwReportPointOnResume() {

        if (TextUtils.isEmpty(mCurrentUrl) || TextUtils.isEmpty(mCurrentTitle)) {
            return;
        }
        Boolean reported = mPageResumeReportedMap.get(mCurrentTitle);
        if (reported == null || !reported) {
            mPageResumeReportedMap.put(mCurrentTitle, true);
            IKWTrackClient trackClient = InternalManager.getInstance().getTrackClient();
            if (trackClient != null) {
                trackClient.reportPageResume(mCurrentUrl, mCurrentTitle, mWebView);
            }
        }

    }

    /**
     * Reports a pause only for a title with an open resume and removes its entry, so the next
     * resume of that title is reported again.
     */
    @Override
    public void kwReportPointOnPause() {

        if (TextUtils.isEmpty(mCurrentUrl) || TextUtils.isEmpty(mCurrentTitle)) {
            return;
        }

        Boolean reported = mPageResumeReportedMap.get(mCurrentTitle);
        if (reported != null && reported) {
            mPageResumeReportedMap.remove(mCurrentTitle);
            IKWTrackClient trackClient = InternalManager.getInstance().getTrackClient();
            if (trackClient != null) {
                trackClient.reportPagePause(mCurrentUrl, mCurrentTitle, mWebView);
            }
        }
    }

    /**
     * Called from long-press. It offers to save only when the hit is an image or an image inside a
     * link, and ignores blob: sources and a dead activity.
     */
    private void onCreateContextMenuExecute() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        final android.webkit.WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
        if (hitTestResult == null) {
            return;
        }

        String extra = hitTestResult.getExtra();
        if (extra != null && extra.startsWith("blob")) {
            return;
        }

        if (hitTestResult.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 弹出保存图片的对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(null);
            builder.setItems(new String[]{getString(R.string.base_save)},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径
                            String saveImgUrl = hitTestResult.getExtra();
                            //把图片保存起来
                            List<ImageWithBarBean> images = new ArrayList<>();
                            images.add(new ImageWithBarBean(saveImgUrl));

                            kwSaveImagesWithQr(images);
                        }
                    });
            builder.show();

        }

    }

    @SuppressLint("CheckResult")
    public void kwSaveImagesWithQr(List<ImageWithBarBean> imageWithBarBeanList) {
        if (imageWithBarBeanList != null && !imageWithBarBeanList.isEmpty()) {
            FileUtils.saveImage(mContext, null, imageWithBarBeanList.get(0).getImageurl(), new FileUtils.DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {
                    ToastUtils.show(mContext, "\u56fe\u7247\u4fdd\u5b58\u81f3\uff1a" + filePath);
                }

                @Override
                public void onFail(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Posting lets the page's back logic run on the main thread after current work; after
     * onDestroy both fields are null and back does nothing here.
     */
    public void onBackPressed() {
        if (mHandler != null && mBackRunnable != null) {
            mHandler.post(mBackRunnable);
        }
    }

    /**
     * Bridge entry: the script is handled on the main thread, and the value
     * kwInvokeNativeSyncMethod returns is dropped.
     */
    @Override
    public void invokeMethod(final String script) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    kwInvokeNativeSyncMethod(script);
                }
            });
        }
    }

    @Override
    public void getgps() {
        if (mWebViewListener != null) {
            mWebViewListener.getgps();
        }
    }

    /**
     * Returns an empty string, not null, when no listener exists.
     */
    @Override
    public String getKwGps() {
        if (mWebViewListener != null) {
            return mWebViewListener.getKwGps();
        }
        return "";
    }

    /**
     * The value is looked up under the bundle's "key" entry, by the listener or else by the
     * kwQueryValueByKey hook; a null bundle yields null.
     */
    @Override
    public String getItem(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String key = bundle.getString("key");
        if (mWebViewListener != null) {
            return mWebViewListener.kwQueryValueByKey(key);
        } else {
            return kwQueryValueByKey(key);
        }
    }

    public String kwQueryValueByKey(String key) {
        return null;
    }

    public void kwSetKeyAndValue(String key, String value) {

    }

    /**
     * Stores the pair only when both "key" and "value" are non-empty, through the listener or else
     * the kwSetKeyAndValue hook.
     */
    @Override
    public void setItem(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String key = bundle.getString("key");
        String value = bundle.getString("value");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (mWebViewListener != null) {
                mWebViewListener.kwSetKeyAndValue(key, value);
            } else {
                kwSetKeyAndValue(key, value);
            }
        }
    }

    /**
     * Finishing the activity is posted to the main thread, and only if the fragment is still
     * attached when the post runs.
     */
    @Override
    public void gofinish() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * The activity is captured before posting, so the settings screen opens for this app's own
     * package even if the fragment detaches meanwhile.
     */
    @Override
    public void gotoAppSet() {
        final Activity activity = getActivity();
        if (activity == null) return;
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent localIntent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package",
                            activity.getPackageName(), null));
                    startActivity(localIntent);
                }
            });
        }
    }

    /**
     * Calls the page's own window.goback on the main thread, provided the WebView has not been
     * released.
     */
    @Override
    public void goBack() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView == null) return;
                    mWebView.loadUrl("javascript:" + "window.goback()");
                }
            });
        }
    }

    /**
     * Walks WebView history when possible; at the first page it finishes the activity instead.
     */
    @Override
    public void goBackDefault() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    public String kwGetFixAddress() {
        return null;
    }

    public void kwSaveFixAddress(String addressAsJson) {
    }


    @Override
    public void kwLogout(Object currentInstance) {

    }


    @Override
    public void initiateRefresh(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.initiateRefresh(bundle.getString("url"));
        }
    }


    @Override
    public void openKnowledgeBox(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.openKnowledgeBox();
        }
    }

    @Override
    public void kwControlLeftButton(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.controlLeftAction(bundle);
        }
    }

    @Override
    public void openMiniProgramWithUserName(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.openMiniProgramWithUserName(bundle);
        }
    }


    @Override
    public void controlRightAction(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.controlRightAction(bundle);
        }

    }

    /**
     * Hands control of refresh and share to the page for the rest of the fragment's life by
     * setting both flags. Only the string "1" enables; "0", another value or a missing entry
     * disables. Share state is passed with an empty URL, since it comes from the page rather than
     * an address.
     */
    @Override
    public void controlFunction(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mControlRefreshFromJs = true;
        mControlShareFromJs = true;
        boolean canRefresh = TextUtils.equals(bundle.getString("canRefresh"), "1");
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(canRefresh);
        }
        boolean canShare = TextUtils.equals(bundle.getString("canShare"), "1");
        if (mWebViewListener != null) {
            mWebViewListener.enableShare("", canShare);
        }
    }

    @Override
    public void controlCopyText(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Toast texts for success and failure come from the bundle; copyText uses its default
        // success text when none is given.
        copyText(bundle.getString("content"), bundle.getString("success"), bundle.getString("fail"));
    }

    @Override
    public void hideNavigationBar(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.hideNavigationBar(bundle.getString("hide"));
        }
    }

    @Override
    public void setChannelConfig(Object currentInstance, Bundle bundle) {
        if (mPresenter != null) {
            mPresenter.setChannelConfig(bundle.getString("content"));
        }
    }

    /**
     * A null instance is ignored; otherwise this is the same posted finish as gofinish.
     */
    @Override
    public void closeSelf(Object currentInstance) {
        if (currentInstance == null) {
            return;
        }
        gofinish();
    }


    @Override
    public void clearActivityID(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.clearActivityID(bundle.getString("activityID"));
        }
    }

    @Override
    public void saveHistoryPoolID(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Only the string "1" requests a refresh.
        boolean refresh = TextUtils.equals(bundle.getString("refresh"), "1");
        if (mWebViewListener != null) {
            mWebViewListener.saveHistoryPoolID(refresh, bundle.getString("activityID"));
        }
    }

    @Override
    public void kwOpenAr(Object currentInstance, Bundle bundle) {
        if (mWebViewListener != null) {
            mWebViewListener.kwOpenAr(currentInstance, bundle);
        }
    }

    @Override
    public void openWeiXin(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.openWeiXin(bundle.getString("url"));
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    @Override
    public void kwCallPhone(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Uri uri = Uri.parse("tel:" + bundle.getString("phone"));
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }


    @Override
    public void openInterrupter(Object currentInstance, Bundle bundle) {

    }

    @Override
    public void openRouter(Context context, Bundle bundle) {

    }

    @Override
    public void invokeNativeEvent(Context context, Bundle bundle) {

    }

    @Override
    public void kwInsertTrackRecord(Context context, Bundle bundle) {

    }

    @Override
    public void kwDownloadPic(Context context, Bundle bundle) {

    }

    @Override
    public void controlCalendar(Context context, Bundle bundle) {

    }

    @Override
    public void selectStore(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (mWebViewListener != null) {
            mWebViewListener.kwSelectStore(bundle.getString("code"), bundle.getString("name"));
        }
    }

    @Override
    public void kwRefreshStoreCookie(Object currentInstance, Bundle bundle) {

    }

    /**
     * Posted to the main thread; it also takes refresh control away from URL-based checks.
     */
    @Override
    public void disableRefresh() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mControlRefreshFromJs = true;
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(false);
                    }
                }
            });
        }
    }

    @Override
    public void copyText(String content) {
        copyText(content, null, null);
    }

    /**
     * The enableSroll hook runs on the main thread and only while the fragment is added.
     */
    @Override
    public void enableScroll(final int status) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        enableSroll(status);
                    }
                }
            });
        }
    }

    public void enableSroll(int flag) {

    }

    /**
     * Posted like disableRefresh, and it also locks out URL-based refresh decisions.
     */
    @Override
    public void enableRefresh() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mControlRefreshFromJs = true;
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(true);
                    }
                }
            });
        }
    }

    /**
     * The count reaches onCartNumChanged on the main thread and only while the fragment is added.
     */
    @Override
    public void scanCartNumChanged(final int count) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onCartNumChanged(count);
                    }
                }
            });
        }
    }

    public void onCartNumChanged(int num) {

    }


    /**
     * autoRefresh plays the pull animation and fires the refresh listener, which runs onRefresh
     * and reloads the start URL.
     */
    @Override
    public void loadAgain() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
    }

    @Override
    public String fetchIMGroupMemberInfo(String groupId) {
        if (mWebViewListener != null) {
            return mWebViewListener.fetchIMGroupMemberInfo(groupId);
        }
        return null;
    }

    /**
     * Builds the local reminder off the main thread and adds it on the main thread, bound to the
     * fragment's lifecycle. alarmTime must parse as a long, and alarmInterval must too when repeat
     * is "1". A parse failure ends in the error consumer, which drops it silently, and the "1"
     * strings turn on repeat and replace.
     */
    @SuppressLint("CheckResult")
    @Override
    public void kwLocalNotification(Object o, Bundle bundle) {
        Observable.just(bundle).map(new Function<Bundle, LocalMsg>() {
            @Override
            public LocalMsg apply(Bundle bundle) throws Exception {
                String pushContent = bundle.getString("pushContent");
                String jumpType = bundle.getString("jumpType");
                String jumpUrl = bundle.getString("jumpUrl");
                String alarmTime = bundle.getString("alarmTime");

                String alarmInterval = bundle.getString("alarmInterval");
                String repeat = bundle.getString("repeat");

                String type = bundle.getString("type");
                String replace = bundle.getString("replace");

                LocalMsg msg = new LocalMsg();
                msg.setPushContent(pushContent);
                // 重复提醒时才设置间隔
                if (TextUtils.equals("1", repeat)) {
                    msg.setAlarmInterval(Long.parseLong(alarmInterval));
                }
                msg.setAlarmTime(Long.parseLong(alarmTime));
                msg.setType(type);
                msg.setJumpType(jumpType);
                msg.setJumpUrl(jumpUrl);

                msg.setReplace(TextUtils.equals("1", replace));

                return msg;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<LocalMsg>bindToLifecycle()).subscribe(new Consumer<LocalMsg>() {
            @Override
            public void accept(LocalMsg localMsg) throws Exception {
                LocalMsgManager.getInstance(getActivity()).addLocalMsg(localMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Decodes the "bytes" Base64 string into a bitmap and saves it on the io thread, then shows a
     * toast on the main thread. A true result shows the bundle's "success" text and false its
     * "fail" text, each with a string-resource default. Bad Base64 or bytes that do not decode to
     * a bitmap end in the error consumer with the fail text.
     */
    @SuppressLint("CheckResult")
    @Override
    public void kwSaveImageWithBase64(Object o, final Bundle bundle) {
        if (bundle == null) {
            return;
        }

        Observable.just(bundle).map(new Function<Bundle, String>() {
            @Override
            public String apply(Bundle bundle) throws Exception {
                return bundle.getString("bytes");
            }
        }).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String base64) throws Exception {
                byte[] data = Base64.decode(base64, Base64.DEFAULT);//解码
                return BitmapFactory.decodeByteArray(data, 0, data.length);//转换成Bitmap
            }
        }).map(new Function<Bitmap, Boolean>() {

            @Override
            public Boolean apply(Bitmap bitmap) throws Exception {

                return ViewUtils.saveBitmap(getActivity(), bitmap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<Boolean>bindToLifecycle()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean save) throws Exception {
                String success = bundle.getString("success");
                String fail = bundle.getString("fail");

                String resultTips = null;
                if (save) {
                    resultTips = TextUtils.isEmpty(success) ? getString(R.string.base_save_success) : success;
                } else {
                    resultTips = TextUtils.isEmpty(fail) ? getString(R.string.base_save_fail) : fail;
                }
                ViewUtils.showToast(getActivity(), resultTips);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String fail = bundle.getString("fail");
                ViewUtils.showToast(getActivity(), TextUtils.isEmpty(fail) ? getString(R.string.base_save_fail) : fail);
            }
        });

    }

    @Override
    public void saveImageWithBase64(String base64Image) {
        if (mWebViewListener != null) {
            mWebViewListener.saveImageWithBase64(base64Image);
        }
    }

    /**
     * The capture runs on the main thread with the zoom last seen in onScaleChanged, and the
     * bitmap goes to the onWebViewScreenshot hook.
     */
    @Override
    public void kwWebViewScreenshot(Object o) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ScreenshotHelper.capture(mWebView, ScreenshotHelper.scale);
                    onWebViewScreenshot(bitmap);
                }
            });
        }
    }

    public void onWebViewScreenshot(Bitmap bitmap) {

    }


    @Override
    public String getActivityID(Object currentInstance, Bundle bundle) {
        if (mWebViewListener != null) {
            return mWebViewListener.getActivityID();
        }
        return "";
    }

    @Override
    public String getBabyInfo(Object currentInstance, Bundle bundle) {
        if (mWebViewListener != null) {
            return mWebViewListener.getBabyInfo();
        }
        return "";
    }

    /**
     * Converts the listener's title bar height from pixels to density-independent units. For
     * example, 144 px at density 3.0 gives "48.0"; without a listener it returns "0".
     */
    @Override
    public String getPhoneNavibarHeight(Object currentInstance, Bundle bundle) {
        if (mWebViewListener != null) {
            float density = getResources().getDisplayMetrics().density;
            return String.valueOf(mWebViewListener.getTitleBarHeight() / density);
        }
        return "0";
    }

    /**
     * Same pixel-to-dp conversion for the status bar height: 72 px at density 2.0 gives "36.0".
     */
    @Override
    public String getPhoneNotchHeight(Object currentInstance, Bundle bundle) {
        float density = getResources().getDisplayMetrics().density;
        return String.valueOf(StatusBarUtil.getStatusBarHeight() / density);
    }

    @Override
    public String getPushStatus() {
        // Reports notification permission as the string "1" or "0" for the page.
        return NotificationUtil.isNotificationEnabled(getContext()) ? "1" : "0";
    }

    @Override
    public String kwDiskConfigLocal() {
        if (mWebViewListener != null) {
            return mWebViewListener.kwDiskConfigLocal();
        }
        return null;
    }

    @Override
    public void kwDiskConfigRemote(String appConfig) {
        if (mWebViewListener != null) {
            mWebViewListener.kwDiskConfigRemote(appConfig);
        }
    }

    /**
     * Returns the string "false", not a boolean, when the bundle or the listener is missing.
     */
    @Override
    public String invokeKnowledgeLibrary(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            return "false";
        }
        if (mWebViewListener != null) {
            return mWebViewListener.invokeKnowledgeLibrary(bundle.getString("url"));
        }
        return "false";
    }

    /**
     * Falls back to the stored app setting when no listener exists.
     */
    @Override
    public boolean getKwDanMuStatus() {
        if (mWebViewListener != null) {
            return mWebViewListener.getKwDanMuStatus();
        }
        Activity activity = getActivity();
        return SettingsUtil.getDanMuStatus(activity);
    }

    @Override
    public void setTitleConfig(String titleConfig) {
        if (mWebViewListener != null) {
            mWebViewListener.setTitleConfig(titleConfig);
        }
    }

    @Override
    public String getscribekillArrayStr(String time) {
        if (mWebViewListener != null) {
            return mWebViewListener.getscribekillArrayStr(time);
        }
        return null;
    }

    @Override
    public void subscribekill(String time, String skuid, String name) {
        if (mWebViewListener != null) {
            mWebViewListener.subscribekill(time, skuid, name);
        }
    }

    @Override
    public void unsubscribekill(String time, String skuid, String name) {
        if (mWebViewListener != null) {
            mWebViewListener.unsubscribekill(time, skuid, name);
        }
    }


    /**
     * HZWJsHandler works out the call from the script and runs it against this fragment. Only a
     * String result is passed back; any other result, null included, gives null.
     */
    public String kwInvokeNativeSyncMethod(String script) {
        Object object = HZWJsHandler.handleJs(KidH5Fragment.this, getActivity(), script);
        if (object instanceof String) {
            return String.valueOf(object);
        }
        return null;
    }

    /**
     * Hook for subclasses; returning true consumes the navigation before the interceptor and
     * routing steps in shouldOverrideUrlLoading.
     */
    public boolean kwShouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return false;
    }


    /**
     * Calls the named page function with the boolean on the main thread. For example, name
     * "onDone" with success true loads javascript:window.onDone(true).
     */
    public void callBackForWxInstall(boolean success, String resultFuc) {
        final String methodName = resultFuc;
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:window." + methodName + "(" + success + ")");
                    }
                }
            });
        }
    }

    public void setWxInsertCardMethodName(String mWxInsertCardMethodName) {
        this.mWxInsertCardMethodName = mWxInsertCardMethodName;
    }

    public void setOnWebViewListener(WebViewListener listener) {
        mWebViewListener = listener;
    }

    /**
     * Falls back to the start URL until the first page finishes and sets mCurrentUrl.
     */
    public String getCurrentUrl() {
        return TextUtils.isEmpty(mCurrentUrl) ? mUrl : mCurrentUrl;
    }

    public String getOriginalUrl() {
        return mUrl;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public WebView getWebview() {
        return mWebView;
    }

    /**
     * Replaces all padding with a top-only value, clearing any side and bottom padding.
     */
    public void setPadding(int top) {
        View v = getView();
        if (v != null) {
            v.setPadding(0, top, 0, 0);
        }
    }

    public void setPageBackground(@ColorInt int color) {
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    /**
     * The Handler binds to the calling thread's looper, so this must be called from a thread that
     * has one. The JSON is placed inside single quotes as the argument of the page's optional
     * onGPSComplete.
     */
    public void commitGps(final String json) {
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                android.webkit.WebView w = getWebview();
                if (w != null) {
                    w.loadUrl("javascript:if(typeof(onGPSComplete)!='undefined'){onGPSComplete('" + json + "')}");

                }
            }
        };
        handler.post(r);
    }

    /**
     * Without JS code, the event triggers the normal pull refresh. Otherwise the code is loaded as
     * a URL exactly as given, so it needs its own javascript: scheme to run as script.
     */
    public void onEventMainThread(H5RefreshEvent event) {
        final String jsCode = event.getJsCode();
        if (TextUtils.isEmpty(jsCode)) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } else {
            final Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    WebView webView = getWebview();
                    if (webView == null) {
                        return;
                    }
                    webView.loadUrl(jsCode);
                }
            };
            handler.post(r);
        }
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        if (event.getEventid() == provideId()) {
            onReload();
        }
    }

    /**
     * The id is compared with 0, not provideId, so every registered instance reacts and calls its
     * own stored function name with true.
     */
    public void onEventMainThread(final OrderInvoiceEvent event) {
        if (event.getEventid() == 0) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:window." + mWxInsertCardMethodName + "(" + true + ")");
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the matching fragment reports the result, and it does so on a later pass of the calling
     * thread's looper.
     */
    public void onEventMainThread(ShareResultEvent event) {
        if (event.getEventid() != provideId()) return;
        final boolean success = event.success;
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                kwShareSuccess(success);
            }
        };
        handler.post(r);
    }

    /**
     * Only the fragment whose provideId matches passes the scanned text to the page's optional
     * onQrcodeReceived.
     */
    public void onEventMainThread(final QRCodeEvent event) {
        if (event.getEventid() != provideId()) return;
        final Handler handler = new Handler();
        // Quote the scanned text as a JS string literal; '%' is written as a JS escape so URL decoding cannot alter the script
        final String content = JSONObject.quote(String.valueOf(event.getContent())).replace("%", "\\u0025");
        Runnable r = new Runnable() {
            @Override
            public void run() {
                android.webkit.WebView w = getWebview();
                if (w != null) {
                    getWebview().loadUrl("javascript:if(typeof(onQrcodeReceived)!='undefined'){onQrcodeReceived(" + content + ")}");
                }
            }
        };
        handler.post(r);
    }

    /**
     * Delivers native events to the page's optional invokeJsEvent. Nothing is sent before a page
     * has finished or after the WebView is released. An event with a non-empty urlPath reaches
     * only pages whose current URL contains it, and an empty one reaches every instance.
     */
    public void onEventMainThread(final Native2H5Event event) {
        if (event == null) return;
        if (mCurrentUrl == null) return;

        if (!TextUtils.isEmpty(event.urlPath) && !mCurrentUrl.contains(event.urlPath))
            return;

        if (getWebview() == null) return;

        final String jsonParams = event.toJsonString();

        // evaluateJavascript is used from KitKat up, except on API level 29, which uses loadUrl
        // like older versions; the script's return value is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT != 29) {

            String jsCode = String.format("javascript:if(typeof(invokeJsEvent)!='undefined'){invokeJsEvent(%s);}", jsonParams);
            getWebview().evaluateJavascript(jsCode, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {
            getWebview().loadUrl(String.format("javascript:if(typeof(invokeJsEvent)!='undefined'){invokeJsEvent(%s);}", jsonParams));
        }
    }

    public void onEventMainThread(CalendarResultEvent event) {
        if (event.success) {
            ViewUtils.showToast(getContext(), getString(R.string.add_success));
        }
    }

    /**
     * Bridge alert shown on the main thread as a non-cancellable dialog, and only while the
     * activity is alive.
     */
    @Override
    public void onJsAlert(final String message) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        new AlertDialog.Builder(activity).setMessage(message)
                                .setPositiveButton(R.string.base_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).create().show();
                    }
                }
            });
        }
    }

    /**
     * Treats a missing key, an empty value and the literal string "undefined" (what a JS undefined
     * becomes when stringified) the same and returns def. For example, {"title":"undefined"} with
     * def "Home" gives "Home".
     */
    public String kwOptString(JSONObject object, String key, String def) {

        String result = object.optString(key);
        if (TextUtils.isEmpty(result) || TextUtils.equals("undefined", result)) {
            return def;
        } else {
            return result;
        }
    }


    /**
     * Turns the page's share JSON into a share dialog. Title and link default to the listener's
     * share title and the current URL; the mini-program fields default to their plain
     * counterparts. For b2c content, app-wide switches can turn off mini-program share and code
     * share. When mini-program share applies, its variants fill the same builder setters that
     * otherwise get the plain title, desc, image and link.
     */
    @SuppressLint("CheckResult")
    public void kwExecShare(JSONObject params) {
        if (InternalManager.getInstance() == null) return;

        ShareBuilder builder = InternalManager.getInstance().getShare();
        if (builder == null) return;
        String title = kwOptString(params, "title", mWebViewListener != null ? mWebViewListener.getShareTitle(getCurrentUrl()) : null);
        String desc = kwOptString(params, "desc");
        String image = kwOptString(params, "image");
        String url = kwOptString(params, "link", getCurrentUrl());
        kwOptString(params, "copyFlag");
        String promotion = kwOptString(params, "promotion");
        String scId = kwOptString(params, "subtext");
        String copyText = kwOptString(params, "label");
        String priceLabel = kwOptString(params, "priceLabel");
        String promotionLabel = kwOptString(params, "promotionLabel");
        String linktype = kwOptString(params, "linktype");
        String linkId = kwOptString(params, "linkid");
        String userName = kwOptString(params, "userName");
        boolean isNoCover = kwOptBoolean(params, "isNoCoverUserName");
        String path = kwOptString(params, "path");
        String page = kwOptString(params, "page");
        String scene = kwOptString(params, "scene");
        String wxSharelink = kwOptString(params, "webpageUrl", url);
        String wxShareTitle = kwOptString(params, "mpTitle", title);
        String wxShareDesc = kwOptString(params, "mpDescription", desc);
        String wxShareImage = kwOptString(params, "thumbUrl", image);
        String mpType = kwOptString(params, "mpType");
        String imageShare = kwOptString(params, "imageByte");
        String imgPath = kwOptString(params, "channel");
        String bizType = kwOptString(params, "bizType");
        String iminfo = kwOptString(params, "iminfo");
        String secondtype = kwOptString(params, "secondtype");
        // "dp" counts as true when sent as a JSON boolean or as the string "1".
        boolean dp = params.optBoolean("dp", false) || "1".equals(params.optString("dp", ""));
        String dpinfo = kwOptString(params, "dpinfo");
        String shareEarnTimeInfo = kwOptString(params, "shareEarnTimeInfo");
        String shareEarnInfo = kwOptString(params, "shareEarnInfo");
        String wipeflag = kwOptString(params, "wipeflag");
        String programMark = kwOptString(params, "programMark");
        String track = kwOptString(params, "track");

        boolean isB2c = TextUtils.equals(bizType, "b2c");
        boolean allowWxMiniShare = true;
        boolean allowWxMiniProgramSharePaw = true;
        if (isB2c && InternalManager.getInstance() != null
                && InternalManager.getInstance().getAppProxy() != null) {
            AppProxy appProxy = InternalManager.getInstance().getAppProxy();
            allowWxMiniShare = appProxy.isMiniWechatShareOpen();
            allowWxMiniProgramSharePaw = appProxy.isMiniCodeShareOpen();
        }
        // Mini-program share needs both userName and path, plus the app switch for b2c content.
        boolean shareMp = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(path) && allowWxMiniShare;

        Bundle bundle = new Bundle();
        builder.setTitle(shareMp ? wxShareTitle : title).setVideoUrl(shareMp ? wxShareDesc : desc).setPromotionLabel(promotion).setH5Url(shareMp ? image : null)
                .setPriceLabel(shareMp ? wxShareImage : image).setRecommendFrom(shareMp ? wxSharelink : url).setSceneId(scId)
                .setCopyText(copyText).setImageUrl(linktype).setSourceTag(linkId).setShareKey(secondtype).setProductName(track).setSkuId(imgPath);

        if(!TextUtils.isEmpty(shareEarnTimeInfo) && !TextUtils.isEmpty(shareEarnInfo)){
            //拉新闭环活动入口信息
            bundle.putString("key_share_share_earn_info",shareEarnInfo);
            //拉新闭环推广信息
            bundle.putString("key_share_share_earn_time_info",shareEarnTimeInfo);
        }

        if(!TextUtils.isEmpty(priceLabel)){
            bundle.putString("share_price_label",priceLabel);
        }
        if(!TextUtils.isEmpty(promotionLabel)){
            bundle.putString("share_promotion_label",promotionLabel);
        }
        if(!TextUtils.isEmpty(iminfo)){
            bundle.putString("share_key_im_info",iminfo);
        }
        bundle.putBoolean("h5open",dp);
        bundle.putBoolean("share_is_h5",true);
        if(!TextUtils.isEmpty(dpinfo)){
            bundle.putString("server_params", dpinfo);
        }
        if(!TextUtils.isEmpty(wipeflag)){
            bundle.putString("key_share_h5_wipe_flag",wipeflag);
        }
        if(!TextUtils.isEmpty(programMark)){
            bundle.putString("key_share_h5_program_mark",programMark);
        }

        if (shareMp) {
            // An empty mpType gives channel 0.
            builder.setHidden(isNoCover).setAuthAppListUrl(userName).setPath(path).setChannel(TextUtils.isEmpty(mpType)?0: Integer.parseInt(mpType));
        }

        // The code variant also needs page and scene, its own switch, and mini-program share
        // already chosen.
        boolean hasShareQrCode = !TextUtils.isEmpty(page) && !TextUtils.isEmpty(scene) && allowWxMiniProgramSharePaw;
        if (hasShareQrCode && shareMp) {
            builder.setServerParams(page).setProductPriceName(scene);
        }

        if (!TextUtils.isEmpty(imageShare)) {
            builder.setImageBytes(Base64.decode(imageShare,Base64.DEFAULT));
        }

        String img = kwOptString(params, "isActiveFlag");
        // Only the string "1" for isActiveFlag, which openShare fills from the page's
        // isActivePage, marks the poster-first option in the extras.
        if (TextUtils.equals(img, "1")) {
            //生成海报
            bundle.putBoolean("share_poster_first_when_wechat_circle", true);
            builder.show();
        }

        // After a channel result, the bus carries an h5InvokeShareEvent that
        // onEventMainThread(Native2H5Event) forwards to the page's invokeJsEvent.
        builder.setCallback(new ShareBuilder.ShareCallback() {
            @Override
            public void onResult(String shareChannel, String channelName) {
                EventBusHelper.post(new Native2H5Event("h5InvokeShareEvent", null));
            }
        });

        // The dialog's result is 1 for success, and any other value calls the page's failure hook;
        // errors from the dialog stream are ignored.
        builder.hideCopy().disableLink().enableWipe().setExtras(bundle).showDialog(getParentFragmentManager()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                boolean s = false;
                if (integer == 1) {
                    s = true;
                } else {
                    s = false;
                }
                kwShareSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }

    /**
     * Calls the page's optional appShareSuccess or appShareFail hook, provided the WebView still
     * exists.
     */
    private void kwShareSuccess(boolean shareSuccess) {
        String js = null;
        if (shareSuccess) {
            js = String.format("javascript:if(typeof(appShareSuccess)!='undefined'){appShareSuccess()}");
        } else {
            js = String.format("javascript:if(typeof(appShareFail)!='undefined'){appShareFail()}");
        }
        if (getWebview() != null) {
            getWebview().loadUrl(js);
        }
    }

    @Override
    public void invokeAppShare(Object currentInstance) {
        invokeAppShare(currentInstance, null);
    }

    /**
     * The share channel comes from the bundle's "channel" string. A missing or non-numeric value
     * makes parseInt throw, and the error consumer falls back to channel 0, the same as having no
     * bundle.
     */
    @SuppressLint("CheckResult")
    @Override
    public void invokeAppShare(Object currentInstance, Bundle bundle) {
        if (bundle == null) {
            invokeAppShareInner(0);
        } else {
            Observable.just(bundle).map(new Function<Bundle, Integer>() {
                @Override
                public Integer apply(Bundle bundle) throws NumberFormatException {
                    return Integer.parseInt(bundle.getString("channel"));
                }
            }).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer channel) {
                    invokeAppShareInner(channel);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    invokeAppShareInner(0);
                }
            });
        }
    }

    /**
     * Goes through the io scheduler and back, so openShare always runs on the main thread and
     * after the current call returns.
     */
    @SuppressLint("CheckResult")
    public void invokeAppShareInner(int channel) {
        Observable.just(channel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer channel) {
                        openShare(channel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * First calls the page's optional appShareClick, then asks the page for its share data. When
     * getAppShareInfo exists, its fields go back through localjs.invokeShare as JSON whose keys
     * match what kwExecShare reads. A page channel greater than 0 wins over the argument, and
     * isActivePage sets isActiveFlag. A page without getAppShareInfo gets localjs.shareDefault
     * instead.
     */
    public void openShare(final int channel) {
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                android.webkit.WebView w = getWebview();
                if (w != null) {
                    getWebview().loadUrl("javascript:if(typeof(appShareClick)!='undefined'){appShareClick()}");

                    String js = "javascript:javascript:if(window.getAppShareInfo) {" +
                            "var isActive = 0;" +
                            "if(window.isActivePage) {isActive = window.isActivePage()} " +
                            "var data = window.getAppShareInfo();" +
                            "window.localjs.invokeShare(JSON.stringify({title:data.title,desc:data.desc,image:data.imgUrl,link:data.link,promotion:data.promotion," +
                            "linktype:data.kwsharescenetype,linkid:data.linkid,subtext:data.subtext,label:data.label," +
                            "priceLabel:data.priceLabel,copyFlag:data.copyFlag,promotionLabel:data.promotionLabel,webpageUrl:data.webpageUrl," +
                            "userName:data.userName,path:data.path,page:data.page,scene:data.scene,mpTitle:data.mpTitle,mpDescription:data.mpDescription," +
                            "thumbUrl:data.thumbUrl,mpType:data.mpType,iminfo:data.iminfo,bizType:data.bizType,dp:data.dp,dpinfo:data.dpinfo," +
                            "shareEarnInfo:data.shareEarnInfo,shareEarnTimeInfo:data.shareEarnTimeInfo,secondtype:data.secondtype,wipeflag:data.wipeflag," +
                            "programMark:data.programMark," +
                            "channel:((typeof(data.channel)!='undefined' && data.channel >0)?data.channel:"+channel+")," +
                            "track:data.track," +
                            "isActiveFlag:isActive,imageByte:data.imageByte,imageShare:typeof window.createshareimage}));" +
                            "} else {" +
                            "window.localjs.shareDefault();" +
                            "}";
                    w.loadUrl(js);



                }
            }
        };
        handler.post(r);
    }

    @Override
    public void postRealNameInfoUpdate(Object currentInstance) {
        EventBusHelper.post(new AuthEventH5(0, true));
    }

    /**
     * Asks the page for its message data through getImInfo and returns title, desc, image and link
     * via localjs.invokeSendMessage. A page without it sends the empty object "{}", so the native
     * side always gets a reply.
     */
    public void sendMessage() {
        final String jsCode = "javascript:javascript:if(window.getImInfo) {var data = window.getImInfo();" +
                "window.localjs.invokeSendMessage(JSON.stringify({" +
                "title:data.title,desc:data.desc,image:data.imgUrl,link:data.link" +
                "}));" +
                "}else {" +
                "window.localjs.invokeSendMessage(\"{}\")" +
                "}";

        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                WebView webView = getWebview();
                webView.loadUrl(jsCode);
            }
        };
        handler.post(r);
    }

    public String kwOptString(JSONObject object, String key) {
        return kwOptString(object, key, null);
    }

    /**
     * org.json's optBoolean gives false for a missing key and also accepts the strings "true" and
     * "false".
     */
    public boolean kwOptBoolean(JSONObject object, String key) {
        return object.optBoolean(key);
    }

    @Override
    public void sendMessage(String jsonInfo) {
        if (mWebViewListener != null) {
            mWebViewListener.onMessageReceived(jsonInfo);
        }
    }

    /**
     * A listener takes over copying and feedback entirely. Otherwise the text goes to the
     * clipboard with the content as both label and text, followed by the given success text or the
     * default one. Nothing happens without an activity or clipboard service.
     */
    public void copyText(String content, String success, String fail) {
        if (mWebViewListener != null) {
            mWebViewListener.copyText(content, success, fail);
            return;
        }

        Activity activity = getActivity();
        if (activity == null) return;
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.
                CLIPBOARD_SERVICE);
        if (cmb == null) return;
        cmb.setPrimaryClip(ClipData.newPlainText(content, content));

        success = TextUtils.isEmpty(success) ? getString(R.string.text_copy_success) : success;
        ViewUtils.showToast(getActivity(), success);
    }

}
