/*
 * Static helpers for views, the keyboard, the device and the network; the constructor is private,
 * so no instance exists. Keyboard helpers get the InputMethodManager through the view's
 * application context. The device id combines SharedPreferences with ANDROID_ID, the network
 * checks share activeNetwork, and the click helpers wrap a listener with its own timestamp.
 * Several names (showKeyboard, click, mapOfPairs and others) only forward to one implementation.
 * The shared state is the main-thread Handler and the preferences file that holds the device id.
 */
package com.quarinex.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.quarinex.component.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * A grab-bag of small helpers kept under one name: soft keyboard, device id, screen size, network
 * state, view visibility and clicks, and request-parameter maps.
 */
public final class KeyboardUtils2 {

    /** Taps on the same view closer together than this are dropped by the single-click helpers. */
    private static final long CLICK_INTERVAL_MS = 500;
    /**
     * Preferences file and key where getDeviceId keeps the id. Renaming either makes every install
     * derive its id afresh.
     */
    private static final String DEVICE_PREFS = "kw_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /**
     * Handler bound to the main looper, created when the class loads; runOnUiThread posts to it
     * from other threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private KeyboardUtils2() {
    }

    // ---- soft keyboard ----

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // A view that cannot take focus gets no keyboard, so both focusable flags are forced on
        // before focus is requested.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        // The given view is used first. With none, the activity's focused view is used; a null
        // activity or no focus ends as a no-op in showSoftInput.
        showSoftInput(view != null ? view : activity == null ? null : activity.getCurrentFocus());
    }

    public static void showKeyboard(Activity activity, View view) {
        showSoftInput(activity, view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            // Any view of the window can hide the keyboard, because only its window token is
            // passed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token, so the
            // keyboard is hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    private static InputMethodManager imm(Context context) {
        // The application context is used so no activity is held. A null context throws here, so
        // callers check the view first.
        return (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Sets the text and puts the cursor at its end. */
    public static void setText(EditText editText, CharSequence text) {
        if (editText == null) {
            return;
        }
        editText.setText(text == null ? "" : text);
        // setText leaves the cursor at the start, so the selection is moved after it. Empty text
        // gives selection 0.
        editText.setSelection(editText.getText().length());
    }

    // ---- device and screen ----

    /**
     * A stable id of this install: ANDROID_ID, or when that is missing or the known bogus value, a random
     * id made once and kept in the app's preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // A null context falls back to the application from Utils.getApp.
        Context ctx = context != null ? context.getApplicationContext() : Utils.getApp();
        SharedPreferences sp = ctx.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        // A stored id is returned first, so after the first call the id stays fixed even if
        // ANDROID_ID changes; it lasts until the app data is cleared.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            // The random UUID without dashes is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        // Every path reaching here saves the id, including a usable ANDROID_ID, so later calls
        // read it from the preferences. apply writes asynchronously.
        sp.edit().putString(KEY_DEVICE_ID, id).apply();
        return id;
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(null);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    // ---- network ----

    private static NetworkInfo activeNetwork(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, so the checks below then
        // return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    /** A mobile connection of 3G speed or better. */
    public static boolean isFastMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // The listed 2G subtypes and UNKNOWN count as slow; every other subtype, including any not
        // listed here, counts as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }

    // ---- views ----

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Click listener that drops repeated taps within 500 ms. */
    public static void setOnClick(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            // A null listener clears the view's listener instead of wrapping null.
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Time of the last accepted tap, one per wrapped listener. It starts at 0, so the
            // first tap always passes.
            private long last;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example: a tap at 1,000 ms and one at 1,300 ms give 300 < 500, so the second is
                // dropped. A tap at 1,600 ms passes.
                if (now - last < CLICK_INTERVAL_MS) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }

    public static void click(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setSingleClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    // ---- maps and arrays ----

    /** A map of the pairs in order; a pair with a null value is kept (value null). */
    @SafeVarargs
    public static <V> HashMap<String, V> paramsOf(Pair<String, ? extends V>... pairs) {
        // HashMap iteration order is not the order of the pairs, and a repeated key keeps the last
        // pair's value.
        HashMap<String, V> map = new HashMap<>();
        if (pairs != null) {
            for (Pair<String, ? extends V> pair : pairs) {
                map.put(pair.getFirst(), pair.getSecond());
            }
        }
        return map;
    }

    @SafeVarargs
    public static <V> HashMap<String, V> mapOfPairs(Pair<String, ? extends V>... pairs) {
        return paramsOf(pairs);
    }

    @SafeVarargs
    public static <V> HashMap<String, V> buildParamMap(Pair<String, ? extends V>... pairs) {
        return paramsOf(pairs);
    }

    @SafeVarargs
    public static <V> HashMap<String, V> createMap(Pair<String, ? extends V>... pairs) {
        return paramsOf(pairs);
    }

    /** Puts the value only when it is not null. */
    public static <V> void putIfNotNull(Map<String, V> map, String key, V value) {
        // A null map or null value writes nothing and raises no error.
        if (map != null && value != null) {
            map.put(key, value);
        }
    }

    /** The items of the array the predicate keeps, in order. */
    public static <T> List<T> filterArray(T[] array, Function1<? super T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        for (T item : array) {
            // A null predicate keeps every item. A predicate returning null or false drops the
            // item.
            if (predicate == null || Boolean.TRUE.equals(predicate.invoke(item))) {
                result.add(item);
            }
        }
        return result;
    }
}
