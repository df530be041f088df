package com.quarinex.component.h5;

import android.webkit.JavascriptInterface;

import com.quarinex.component.h5.mvp.H5Presenter;
import com.quarinex.component.h5.mvp.H5View;

/**
 * The object pages reach as window.localjs. Every call comes on the web view's JS thread and is
 * handed to the page (IJsMethod), which moves UI work to the main thread itself. After clear()
 * (the page is gone) calls are ignored and answer null / false / 0.
 */
public class LocalJavaScriptInterface {

    private IJsMethod jsMethod;
    private H5Presenter presenter;
    private WebViewListener webViewListener;

    public LocalJavaScriptInterface(IJsMethod jsMethod, H5Presenter presenter, WebViewListener webViewListener) {
        this.jsMethod = jsMethod;
        this.presenter = presenter;
        this.webViewListener = webViewListener;
    }

    /**
     * Drops the references to the page, so a page still running script after it closed reaches
     * nothing.
     */
    public void clear() {
        jsMethod = null;
        presenter = null;
        webViewListener = null;
    }

    /**
     * Runs a native method described by script (see HZWJsHandler) right away and returns its
     * text result, or null.
     */
    @JavascriptInterface
    public String kwInvokeNativeSyncMethod(String script) {
        IJsMethod method = jsMethod;
        if (method instanceof KidH5Fragment) {
            return ((KidH5Fragment) method).kwInvokeNativeSyncMethod(script);
        }
        return null;
    }

    @JavascriptInterface
    public int getCheckInState() {
        H5View view = presenter == null ? null : presenter.getView();
        return view == null ? 0 : view.getCheckInState();
    }

    @JavascriptInterface
    public void setCheckInState(int checkInState) {
        H5View view = presenter == null ? null : presenter.getView();
        if (view != null) {
            view.setCheckInState(checkInState);
        }
    }

    @JavascriptInterface
    public void gofinish() {
        if (presenter != null) {
            presenter.finishPage();
        }
    }

    @JavascriptInterface
    public void invokeMethod(String script) {
        if (jsMethod != null) {
            jsMethod.invokeMethod(script);
        }
    }

    @JavascriptInterface
    public void getgps() {
        if (jsMethod != null) {
            jsMethod.getgps();
        }
    }

    @JavascriptInterface
    public String getKwGps() {
        return jsMethod == null ? null : jsMethod.getKwGps();
    }

    @JavascriptInterface
    public void gotoAppSet() {
        if (jsMethod != null) {
            jsMethod.gotoAppSet();
        }
    }

    @JavascriptInterface
    public void goBack() {
        if (jsMethod != null) {
            jsMethod.goBack();
        }
    }

    @JavascriptInterface
    public void goBackDefault() {
        if (jsMethod != null) {
            jsMethod.goBackDefault();
        }
    }

    @JavascriptInterface
    public void disableRefresh() {
        if (jsMethod != null) {
            jsMethod.disableRefresh();
        }
    }

    @JavascriptInterface
    public void copyText(String content) {
        if (jsMethod != null) {
            jsMethod.copyText(content);
        }
    }

    @JavascriptInterface
    public void enableScroll(int status) {
        if (jsMethod != null) {
            jsMethod.enableScroll(status);
        }
    }

    @JavascriptInterface
    public void enableRefresh() {
        if (jsMethod != null) {
            jsMethod.enableRefresh();
        }
    }

    @JavascriptInterface
    public void scanCartNumChanged(int count) {
        if (jsMethod != null) {
            jsMethod.scanCartNumChanged(count);
        }
    }

    @JavascriptInterface
    public void loadAgain() {
        if (jsMethod != null) {
            jsMethod.loadAgain();
        }
    }

    @JavascriptInterface
    public String fetchIMGroupMemberInfo(String groupId) {
        return jsMethod == null ? null : jsMethod.fetchIMGroupMemberInfo(groupId);
    }

    @JavascriptInterface
    public void saveImageWithBase64(String str) {
        if (jsMethod != null) {
            jsMethod.saveImageWithBase64(str);
        }
    }

    @JavascriptInterface
    public String getPushStatus() {
        return jsMethod == null ? null : jsMethod.getPushStatus();
    }

    @JavascriptInterface
    public String kwDiskConfigLocal() {
        return jsMethod == null ? null : jsMethod.kwDiskConfigLocal();
    }

    @JavascriptInterface
    public void kwDiskConfigRemote(String appConfig) {
        if (jsMethod != null) {
            jsMethod.kwDiskConfigRemote(appConfig);
        }
    }

    @JavascriptInterface
    public boolean getKwDanMuStatus() {
        return jsMethod == null ? false : jsMethod.getKwDanMuStatus();
    }

    @JavascriptInterface
    public void setTitleConfig(String titleConfig) {
        if (jsMethod != null) {
            jsMethod.setTitleConfig(titleConfig);
        }
    }

    @JavascriptInterface
    public String getscribekillArrayStr(String time) {
        return jsMethod == null ? null : jsMethod.getscribekillArrayStr(time);
    }

    @JavascriptInterface
    public void subscribekill(String time, String skuid, String name) {
        if (jsMethod != null) {
            jsMethod.subscribekill(time, skuid, name);
        }
    }

    @JavascriptInterface
    public void unsubscribekill(String time, String skuid, String name) {
        if (jsMethod != null) {
            jsMethod.unsubscribekill(time, skuid, name);
        }
    }

    @JavascriptInterface
    public void sendMessage(String jsonInfo) {
        if (jsMethod != null) {
            jsMethod.sendMessage(jsonInfo);
        }
    }
}
