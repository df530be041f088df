/*
 * Native side of an H5 page bridge: each method takes the hosting Context and a Bundle of values
 * sent by the page, then shows or hides the keyboard, reports network type, queues print jobs,
 * plays audio, saves base64 images, updates cookies or opens another screen through Router. Most
 * methods return early when the bundle is null, and they report back in one of three ways: a
 * returned string, an event posted through EventBusHelper, or a toast. Several methods cast the
 * context to KidH5Activity or Activity, so they expect the hosting H5 activity as context.
 * jsCanExecuteNativeSyncHandle uses the static paramTypes table to turn one-letter type codes from
 * the page into classes and checks by reflection whether a named method exists.
 */
package com.quarinex.lsgc.ui.h5.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apputil.AppUtils;

import app.log.Logger;

import config.AppConfig;
import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.event.LSChooseMarketItemEvent;
import com.quarinex.common.event.LSRichTextEvent;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.event.Base64ToGalleryEvent;
import com.quarinex.common.function.event.LSPageRefreshEvent;
import com.quarinex.common.h5.BaseH5Activity;
import com.quarinex.common.utils.BitmapUtils;
import com.quarinex.common.utils.LSMediaPlayerUtils;
import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.h5.HZWJsHandler;
import com.quarinex.component.h5.KidH5Activity;
import com.quarinex.component.h5.KidH5Fragment;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.printer.base.model.OrderListBean;
import com.quarinex.printer.base.model.PrintBean;
import com.quarinex.printer.luanch.PrinterLauncher;
import com.quarinex.router.Router;

import constants.PageType;

import model.BaseModel;

import permission.PermissionCallback;
import permission.PermissionRequest;

import printqueue.PrintQueueProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; hashCode() is passed into the posted Base64ToGalleryEvent and
 * LSRichTextEvent objects as this instance's identifier.
 */
public class LSBaseJsHandler implements ILSJSMethod, BaseModel {
    /**
     * 可执行js方法的参数类型
     */
    private static Map<String, Class<?>> paramTypes = new HashMap<>();

    static {
        // One-letter codes that jsCanExecuteNativeSyncHandle reads from the page's method argument
        // types; for example the codes "c","b" build the signature (Context, Bundle), and a code
        // not in this map yields a null class.
        paramTypes.put("s", String.class);
        paramTypes.put("i", Integer.class);
        paramTypes.put("f", Float.class);
        paramTypes.put("d", Double.class);
        paramTypes.put("t", Object.class);
        paramTypes.put("b", Bundle.class);
        paramTypes.put("c", Context.class);
    }

    /**
     * Wraps the beans in one OrderListBean and puts it on the shared PrintQueueProvider queue
     * first, so the job is queued whether or not a service is started afterwards. The service
     * start, aimed at the BASE_APPLICATIONID package with the print action, happens only when the
     * "com.quarinex.lsgc.print" package is not installed.
     */
    private void print(final Context context, List<PrintBean> list) {
        OrderListBean printBean = new OrderListBean();
        printBean.setPrintBeans(list);
        PrintQueueProvider.getMTQueue().put(printBean);
        if (!AppUtils.isAppInstalled(context, "com.quarinex.lsgc.print")) {
            Intent intent = new Intent();
            intent.setAction("com.quarinex.lsgc.print");
            intent.setPackage(AppConfig.getString("BASE_APPLICATIONID"));
            // From Android O, services started from the background must be foreground services, so
            // startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Saves through BitmapUtils.saveBase64Image and toasts success when a non-empty path comes
     * back; with a callback name it also posts Base64ToGalleryEvent carrying that path.
     */
    @Deprecated
    private void saveBase64(final Context context, String base64, String callBack) {
        String path = BitmapUtils.saveBase64Image(context, base64);
        ToastUtils.show(context, !TextUtils.isEmpty(path) ? "保存成功" : "保存失败");
        if (!TextUtils.isEmpty(callBack)) {
            EventBusHelper.post(new Base64ToGalleryEvent(hashCode(), path, callBack));
        }
    }

    /**
     * Passes the callback name on to BitmapUtils.saveBase64ImageToGallery; unlike saveBase64, this
     * method itself shows no toast and posts no event.
     */
    private void saveBase64ToGallery(Context context, String base64, String callBack) {
        BitmapUtils.saveBase64ImageToGallery(context, base64, callBack);
    }

    @Override
    public void goToComment(Context context, Bundle bundle) {
        String title = bundle.getString("title");
        String linkUrl = bundle.getString("link");
        ToastUtils.show(context, "2222");
    }

    /**
     * A "show" value of "1" shows the keyboard; any other value, including a missing one, hides
     * it. The context must be a KidH5Activity because the WebView is fetched from it.
     */
    @Override
    public void controlSoftKeyboard(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String show = bundle.getString("show");
        final WebView webView = ((KidH5Activity) context).getWebview();
        if (webView == null) {
            return;
        }
        if (TextUtils.equals(show, "1")) {
            // Posting to the WebView queues the input-method call on the UI thread's message
            // queue, whichever thread calls this method.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager immInputMethodManager = (InputMethodManager)
                            UVBaseApplication.instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    immInputMethodManager.showSoftInput(((KidH5Activity) context).getWebview(),
                            InputMethodManager.SHOW_FORCED);
                }
            });
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager immInputMethodManager = (InputMethodManager)
                            UVBaseApplication.instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    immInputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
                }
            });
        }
    }

    /**
     * Checks availability before Wi-Fi, so the result is "none", "wifi" or "cellular"; any
     * available network that is not Wi-Fi is reported as "cellular".
     */
    @Override
    public String getNetWorkState(Context context, Bundle bundle) {
        if (!KeyboardUtils2.isNetworkAvailable(context)) {
            return "none";
        }
        if (KeyboardUtils2.isWifiConnected(context)) {
            return "wifi";
        }
        return "cellular";
    }

    /**
     * The param argument is not read; every call posts the same REFRESH event to whatever
     * subscribes through EventBusHelper.
     */
    @Override
    public void refreshPage(Object param) {
        LSPageRefreshEvent event = new LSPageRefreshEvent(PageType.REFRESH);
        EventBusHelper.post(event);
    }

    /**
     * printText must be a JSON array of PrintBean objects; an empty value, a Gson parse exception
     * and a null result each end with a toast and nothing queued.
     */
    @Override
    public void printString(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String printText = bundle.getString("printText");
        if (TextUtils.isEmpty(printText)) {
            ToastUtils.show(context, "打印内容不能为空");
            return;
        }
        ArrayList<PrintBean> list;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(printText, new TypeToken<ArrayList<PrintBean>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "打印格式不对!");
            return;
        }
        // Gson returns null rather than throwing when the text is the JSON literal null, so this
        // case is checked apart from the catch.
        if (list == null) {
            ToastUtils.show(context, "打印格式不对!");
            return;
        }
        print(context, list);
    }

    /**
     * Type "local" plays a bundled sound chosen by localType, type "custom" passes audioText to
     * speakText, and any other type is ignored without a message.
     */
    @Override
    public void playAudio(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String type = bundle.getString("type");
        String localType = bundle.getString("localType");
        String audioText = bundle.getString("audioText");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Calling equals on type cannot throw here because the isEmpty check above has already
        // returned on null.
        if (type.equals("local")) {
            if (TextUtils.isEmpty(localType)) {
                return;
            }
            LSMediaPlayerUtils.playAudioByType(context, localType);
        } else if (type.equals("custom")) {
            if (TextUtils.isEmpty(audioText)) {
                ToastUtils.show(context, "无效的播报内容");
                return;
            }
            LSMediaPlayerUtils.speakText(context, audioText);
        }
    }

    /**
     * Validates the input, then saves at once if WRITE_EXTERNAL_STORAGE is granted, or otherwise
     * requests it, which needs the context to be an Activity. Each failure path shows a toast and,
     * when callBack is set, posts Base64ToGalleryEvent with a null path.
     */
    @Override
    public void saveImageWithCallBackH5Api(final Context context, Bundle bundle) {
        if (bundle == null) {
            ToastUtils.show(context, "保存失败");
            return;
        }
        final String base64 = bundle.getString("base64");
        final String callBack = bundle.getString("callBack");
        if (TextUtils.isEmpty(base64)) {
            ToastUtils.show(context, "无效的图片");
            if (!TextUtils.isEmpty(callBack)) {
                EventBusHelper.post(new Base64ToGalleryEvent(hashCode(), null, callBack));
            }
            return;
        }
        int res = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (res == PackageManager.PERMISSION_GRANTED) {
            saveBase64ToGallery(context, base64, callBack);
        } else {
            PermissionRequest.with((Activity) context).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setCallback(new PermissionCallback() {
                @Override
                public void onResult(String[] permissions, int[] grantResults) {
                    // Exactly one permission was requested, so only the first grant result is
                    // examined.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveBase64ToGallery(context, base64, callBack);
                    } else {
                        ToastUtils.show(context, "保存失败");
                        if (!TextUtils.isEmpty(callBack)) {
                            // Inside the anonymous callback, plain hashCode() would be the
                            // callback object's own, so the outer instance is named explicitly to
                            // match the id used elsewhere.
                            EventBusHelper.post(new Base64ToGalleryEvent(LSBaseJsHandler.this.hashCode(), null, callBack));
                        }
                    }
                }

                // Handled the same way as a denial: toast, then a null-path event when a callback
                // is given.
                @Override
                public void onFailed(String[] permissions, int[] grantResults) {
                    ToastUtils.show(context, "保存失败");
                    if (!TextUtils.isEmpty(callBack)) {
                        EventBusHelper.post(new Base64ToGalleryEvent(LSBaseJsHandler.this.hashCode(), null, callBack));
                    }
                }
            }).request();
        }
    }

    /**
     * The numeric width is turned into a string by concatenation, e.g. 32 becomes "32".
     */
    @Override
    public String getPrinterWidth(Context context, Bundle bundle) {
        return PrinterLauncher.getTextWidth() + "";
    }

    /**
     * Returns the login model serialized by Gson, or an empty string when the model is null; the
     * model is fetched twice, once for the check and once for serialization.
     */
    @Override
    public String getLocalUserInfo(Context context, Bundle bundle) {
        return AppConfigManager.getInstance().getLsLoginInfoModel() != null ? new Gson().toJson(AppConfigManager.getInstance().getLsLoginInfoModel()) : "";
    }

    /**
     * The rich text is posted as is, even when the key is missing and the value is null.
     */
    @Override
    public void richTextNotify(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String richText = bundle.getString("richText");
        EventBusHelper.post(new LSRichTextEvent(hashCode(), richText));
    }

    /**
     * Returns "true" or "false" as strings, or null when the context is null or "options" is
     * empty. Example: options naming target "com.quarinex.lsgc.ui.h5.handler.LSBaseJsHandler",
     * method "goHome" and arg types ["c","b"] builds (Context, Bundle), finds goHome and returns
     * "true".
     */
    @Override
    public String jsCanExecuteNativeSyncHandle(Context context, Bundle bundle) {
        if (bundle == null) {
            return "false";
        }
        String methodInfoJSON = bundle.getString("options");
        if (context == null || TextUtils.isEmpty(methodInfoJSON)) {
            return null;
        }
        HZWJsHandler.MethodInfo methodInfo = JSON.parseObject(methodInfoJSON, HZWJsHandler.MethodInfo.class);
        Bundle b = new Bundle();
        String targetClass = methodInfo.getTargetClass();
        String methodName = methodInfo.getMethodName();
        List<HZWJsHandler.ParamInfo> parms = methodInfo.getParm();
        // Typed parameters are copied into a Bundle by their one-letter class code; codes other
        // than s, i, f and d are skipped.
        if (parms != null && !parms.isEmpty()) {
            for (HZWJsHandler.ParamInfo parm : parms) {
                String parmClass = parm.getParmClass();
                if ("s".equals(parmClass)) {
                    b.putString(parm.getParmKey(), parm.getParmValue());
                } else if ("i".equals(parmClass)) {
                    b.putInt(parm.getParmKey(), Integer.parseInt(parm.getParmValue()));
                } else if ("f".equals(parmClass)) {
                    b.putFloat(parm.getParmKey(), Float.parseFloat(parm.getParmValue()));
                } else if ("d".equals(parmClass)) {
                    b.putDouble(parm.getParmKey(), Double.parseDouble(parm.getParmValue()));
                }
            }
        }

        String[] methodArgsTypes = methodInfo.getMethodArgsTypesAsArray();
        int l = methodArgsTypes.length;
        Object[] methodArgsValues = new Object[l];
        Class<?>[] parameterTypes = new Class[l];
        // Only the class from paramTypes takes part in the lookup; an unknown code leaves null
        // there, which matches no declared parameter, so the result becomes "false".
        for (int i = 0; i < l; i++) {
            String methodArgsType = methodArgsTypes[i];
            parameterTypes[i] = paramTypes.get(methodArgsType);
            if ("t".equals(methodArgsType)) {
                methodArgsValues[i] = KidH5Fragment.class;
            } else if ("c".equals(methodArgsType)) {
                methodArgsValues[i] = context;
            } else if ("b".equals(methodArgsType)) {
                methodArgsValues[i] = b;
            }
        }
        // "self" selects KidH5Fragment, not this handler class.
        boolean isCurrent = "self".equals(targetClass);
        try {
            Class<?> c = isCurrent ? KidH5Fragment.class : Class.forName(targetClass);
            // getDeclaredMethod matches exact parameter classes among methods declared on that
            // class itself, not inherited ones; a miss, like an unknown class name, throws and is
            // reported as "false".
            Method m = c.getDeclaredMethod(methodName, parameterTypes);
            return m == null ? "false" : "true";
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Acts only when the context is a BaseH5Activity with a WebView and callBack is set. The rich
     * text is escaped with JSONObject.quote, so a value a"b yields javascript:cb("a\"b").
     */
    @Override
    public void getAppRichData(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String callBack = bundle.getString("callBack");
        if (TextUtils.isEmpty(callBack)) {
            return;
        }
        if (context instanceof BaseH5Activity) {
            BaseH5Activity activity = ((BaseH5Activity) context);
            if (activity.getWebview() != null) {
                String richData = activity.getRichText();
                String script = "javascript:" + callBack + "(" + JSONObject.quote(richData) + ")";
                // evaluateJavascript exists only from KitKat, so older devices run the script
                // through loadUrl instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    activity.getWebview().loadUrl(script);
                } else {
                    activity.getWebview().evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        }
    }


    /**
     * Only a BaseH5Activity context does anything: callBack is stored on the activity first, then
     * the editor route is opened with request code 5.
     */
    @Override
    public void goRechEditorWithResult(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String data = bundle.getString("data");
        String title = bundle.getString("title");
        String callBack = bundle.getString("callBack");
        if (context instanceof BaseH5Activity) {
            BaseH5Activity activity = ((BaseH5Activity) context);
            activity.setH5CallBack(callBack);
            Router.getInstance().build("decoration_rich_text_editor")
                    .withString("data", data)
                    .withString("title", title)
                    .navigation(activity, 5);
        }
    }

    /**
     * The bundle is not read; the "main" route is always opened with isHome set to true.
     */
    @Override
    public void goHome(Context context, Bundle bundle) {
        Router.getInstance().build("main").withBoolean("isHome", true).navigation(context);
    }

    /**
     * obj_type and obj_sub_type must parse as integers and obj_price, when present, as a long. Any
     * parse failure, including a missing type, is logged and no event is posted, so the event goes
     * out only when every field parsed.
     */
    @Override
    public void chooseMarketItem(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String obj_type = bundle.getString("obj_type");
        String obj_sub_type = bundle.getString("obj_sub_type");
        String obj_id = bundle.getString("obj_id");
        String obj_token = bundle.getString("obj_token");
        String obj_name = bundle.getString("obj_name");
        String obj_price = bundle.getString("obj_price");
        String obj_extend = bundle.getString("obj_extend");
        LSChooseMarketItemEvent event = new LSChooseMarketItemEvent();
        try {
            event.setObj_type(Integer.parseInt(obj_type));
            event.setObj_sub_type(Integer.parseInt(obj_sub_type));
            event.setObj_id(obj_id);
            event.setObj_token(obj_token);
            event.setObj_name(obj_name);
            if (!TextUtils.isEmpty(obj_price)) {
                event.setObj_price(Long.parseLong(obj_price));
            }
            LSChooseMarketItemEvent.ObjExtendBean obj_extendBean = JSON.parseObject(obj_extend, LSChooseMarketItemEvent.ObjExtendBean.class);
            event.setObj_extend(obj_extendBean);
        } catch (Exception e) {
            Logger.debug("chooseMarketItem",  e);
            return;
        }
        EventBusHelper.post(event);
    }
    /**
     * The whole bundle is forwarded to the poster route, and only an Activity context navigates.
     */
    @Override
    public void getH5PosterData(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (context instanceof Activity) {
            Router.getInstance().build("posteredith5").with(bundle).navigation(context);
        }
    }

    /**
     * Same as getH5PosterData but opens the second poster route.
     */
    @Override
    public void getH5PosterDataV2(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (context instanceof Activity) {
            Router.getInstance().build("posteredith52").with(bundle).navigation(context);
        }
    }
    /**
     * Sends a local broadcast with action "hideFeedback" carrying every bundle extra; only
     * receivers registered with LocalBroadcastManager in this process get it.
     */
    @Override
    public void hideFeedback(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Intent intent = new Intent("hideFeedback");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * With a non-empty operation, the fragment tagged "h5_fragment_tag" must exist in a
     * KidH5Activity, and its provideId goes to the scan route. Operation "1" sends an empty
     * scanurl; any other value forwards the bundle's scanurl.
     */
    @Override
    public void addScanResult(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String operation = bundle.getString("operation");
        if(!TextUtils.isEmpty(operation)){
            KidBaseFragment fragment = (KidH5Fragment) ((KidH5Activity) context).getSupportFragmentManager().findFragmentByTag("h5_fragment_tag");
            Bundle param = new Bundle();
            param.putInt("provideId", fragment.provideId());
            param.putString("scanurl",TextUtils.equals("1", operation)?"":bundle.getString("scanurl"));
            Router.getInstance().build("lsscan").with(param).navigation(context);
        }else{
            ToastUtils.show(context.getApplicationContext(), "操作失败！");
        }
    }

    /**
     * Writes to the app's own cookie manager class, not android.webkit.CookieManager; an empty key
     * is ignored, but a null value is passed through.
     */
    @Override
    public void updateCookie(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String key = bundle.getString("key");
        String value = bundle.getString("value");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        com.quarinex.common.cookie.CookieManager.getInstance().put(key, value);
    }

    /**
     * values is a JSON object whose entries are written one by one; getString turns non-string
     * values into text, so {"a":"1","b":2} stores "1" and "2". Malformed JSON stores nothing, and
     * because the catch surrounds the whole loop, entries written before a failing one remain.
     */
    @Override
    public void updateCookies(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String values = bundle.getString("values");
        if (TextUtils.isEmpty(values)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(values);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                com.quarinex.common.cookie.CookieManager.getInstance().put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {

        }
    }
}
