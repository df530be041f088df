/*
 * Base FlutterBoost activity that takes the Dart page URL and parameters from its intent extras.
 * It fills in default engine and unique-id extras before the container is created, and registers
 * itself with FlutterRegistrant for Dart messages and method calls from onCreate to onDestroy.
 * Subclasses override handleMessage or handleNativeMethod and return true when they handle a call;
 * both return false here.
 */
package com.quarinex.flutter_component.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import flutter.bridge.FlutterUtils;

import app.flutter.MessageHandler;
import app.flutter.NativeMethodHandler;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import app.intent.ExtrasHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.flutter2.FlutterRegistrant;

public abstract class FlutterBaseActivity extends FlutterBoostActivity implements NativeMethodHandler, MessageHandler {
    /**
     * The "cmd" extra wins over the "UkFXX1BBVEg" extra. With neither key, or no extras at all,
     * the result is an empty string; getString gives null if the key holds a non-string value.
     */
    public String getContainerUrl() {
        String url = "";
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("cmd")) {
                url = bundle.getString("cmd");
            } else if (bundle.containsKey("UkFXX1BBVEg")) {
                url = bundle.getString("UkFXX1BBVEg");
            }
        }
        return url;
    }

    /**
     * Every extra is copied into a new map, including the URL key and any extras added in
     * onCreate.
     */
    public Map<String, Object> getContainerUrlParams() {
        Map<String, Object> params = new HashMap<>();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        }
        return params;
    }

    /**
     * Kept final so the URL always comes from getContainerUrl; subclasses change it by overriding
     * that method.
     */
    @Override
    public final String getUrl() {
        return getContainerUrl();
    }

    @Override
    public Map<String, Object> getUrlParams() {
        return getContainerUrlParams();
    }

    /**
     * 设置状态栏透明
     */
    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are put into the intent before super.onCreate runs. An id or engine already
        // in the intent is kept.
        Intent intent = super.getIntent();
        ExtrasHelper.putExtraIfAbsent(intent, "cached_engine_id", "flutter_boost_default_engine");
        ExtrasHelper.putExtraIfAbsent(intent, "unique_id", FlutterUtils.uniqueId(getUrl()));
        try {
            // If the container fails to start, the activity finishes at once and skips the status
            // bar and listener setup.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            this.finish();
            return;
        }
        this.setStatusBarTransparent();
        FlutterRegistrant.registerListener(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        FlutterRegistrant.unregisterListener(this);
    }

    /**
     * activity onResume 生命周期后执行
     */
    @CallSuper
    @Override
    public void onPostResume() {
        // onAfterResume gives subclasses a hook that runs after the whole resume pass, including
        // fragments.
        super.onPostResume();
        this.onAfterResume();
    }

    public void onAfterResume() {
    }

    /**
     * Flutter 调用 Native 发消息
     * @param method    消息方法
     * @param arguments 消息参数
     * @param reply     响应对象
     */
    @Override
    public boolean handleMessage(@Nullable String method, @Nullable JSONObject arguments, @Nullable BasicMessageChannel.Reply reply) {
        return false;
    }

    /**
     * Flutter 调用 Native 方法
     * @param methodName 方法名
     * @param jsonObject 方法参数
     * @param result 回调
     * @return boolean 是否处理
     */
    @Override
    public boolean handleNativeMethod(String methodName, JSONObject jsonObject, MethodChannel.Result result) {
        return false;
    }
}
