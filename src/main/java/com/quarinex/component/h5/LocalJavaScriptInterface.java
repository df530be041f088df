/*
 * Turns calls made by page script into native calls. Each bridge method reads the reference it
 * needs into a local, answers a neutral value or does nothing when that reference is null, and
 * otherwise passes the arguments on unchanged. Check-in state and closing go through the
 * H5Presenter to its attached H5View; every other call goes to the IJsMethod. The constructor sets
 * the three references and clear() nulls them, which may happen at any moment relative to script
 * calls. Only the annotated public methods are visible to script, so clear() and the constructor
 * cannot be reached from the page.
 */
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

    /**
     * Any argument may be null; the calls that use it then do nothing or answer their neutral
     * value.
     */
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
        // The field is read once into a local so that a clear() on another thread between the null
        // test and the call cannot turn the call into a NullPointerException; every bridge method
        // below does the same.
        IJsMethod method = jsMethod;
        // Only a KidH5Fragment has the synchronous entry; any other IJsMethod implementation
        // answers null here, as does a cleared bridge.
        if (method instanceof KidH5Fragment) {
            return ((KidH5Fragment) method).kwInvokeNativeSyncMethod(script);
        }
        return null;
    }

    @JavascriptInterface
    public int getCheckInState() {
        // Check-in state goes through the presenter to its attached view, not through jsMethod.
        H5Presenter p = presenter;
        H5View view = p == null ? null : p.getView();
        // Gives 0 when the bridge is cleared or the presenter has no view, either because it was
        // detached or because its weak reference is gone.
        return view == null ? 0 : view.getCheckInState();
    }

    @JavascriptInterface
    public void setCheckInState(int checkInState) {
        // The new state is dropped without notice when no view is attached.
        H5Presenter p = presenter;
        H5View view = p == null ? null : p.getView();
        if (view != null) {
            view.setCheckInState(checkInState);
        }
    }

    @JavascriptInterface
    public void gofinish() {
        // Closing goes through the presenter, which asks its view to finish; nothing happens when
        // the bridge is cleared or no view is attached.
        H5Presenter p = presenter;
        if (p != null) {
            p.finishPage();
        }
    }

    @JavascriptInterface
    public void invokeMethod(String script) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.invokeMethod(script);
        }
    }

    @JavascriptInterface
    public void getgps() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.getgps();
        }
    }

    @JavascriptInterface
    public String getKwGps() {
        IJsMethod method = jsMethod;
        return method == null ? null : method.getKwGps();
    }

    @JavascriptInterface
    public void gotoAppSet() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.gotoAppSet();
        }
    }

    @JavascriptInterface
    public void goBack() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.goBack();
        }
    }

    @JavascriptInterface
    public void goBackDefault() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.goBackDefault();
        }
    }

    @JavascriptInterface
    public void disableRefresh() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.disableRefresh();
        }
    }

    @JavascriptInterface
    public void copyText(String content) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.copyText(content);
        }
    }

    @JavascriptInterface
    public void enableScroll(int status) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.enableScroll(status);
        }
    }

    @JavascriptInterface
    public void enableRefresh() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.enableRefresh();
        }
    }

    @JavascriptInterface
    public void scanCartNumChanged(int count) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.scanCartNumChanged(count);
        }
    }

    @JavascriptInterface
    public void loadAgain() {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.loadAgain();
        }
    }

    @JavascriptInterface
    public String fetchIMGroupMemberInfo(String groupId) {
        IJsMethod method = jsMethod;
        return method == null ? null : method.fetchIMGroupMemberInfo(groupId);
    }

    @JavascriptInterface
    public void saveImageWithBase64(String base64Image) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.saveImageWithBase64(base64Image);
        }
    }

    @JavascriptInterface
    public String getPushStatus() {
        IJsMethod method = jsMethod;
        return method == null ? null : method.getPushStatus();
    }

    @JavascriptInterface
    public String kwDiskConfigLocal() {
        IJsMethod method = jsMethod;
        return method == null ? null : method.kwDiskConfigLocal();
    }

    @JavascriptInterface
    public void kwDiskConfigRemote(String appConfig) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.kwDiskConfigRemote(appConfig);
        }
    }

    @JavascriptInterface
    public boolean getKwDanMuStatus() {
        IJsMethod method = jsMethod;
        // Reports false once the bridge is cleared, since a boolean answer must still have a
        // value.
        return method == null ? false : method.getKwDanMuStatus();
    }

    @JavascriptInterface
    public void setTitleConfig(String titleConfig) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.setTitleConfig(titleConfig);
        }
    }

    @JavascriptInterface
    public String getscribekillArrayStr(String time) {
        IJsMethod method = jsMethod;
        return method == null ? null : method.getscribekillArrayStr(time);
    }

    @JavascriptInterface
    public void subscribekill(String time, String skuid, String name) {
        // Arguments go on in the order script passed them, with no check of their content here.
        IJsMethod method = jsMethod;
        if (method != null) {
            method.subscribekill(time, skuid, name);
        }
    }

    @JavascriptInterface
    public void unsubscribekill(String time, String skuid, String name) {
        IJsMethod method = jsMethod;
        if (method != null) {
            method.unsubscribekill(time, skuid, name);
        }
    }

    @JavascriptInterface
    public void sendMessage(String jsonInfo) {
        IJsMethod method = jsMethod;
        if (method != null) {
            // The JSON text is passed on unparsed; reading it is left to the IJsMethod.
            method.sendMessage(jsonInfo);
        }
    }
}
