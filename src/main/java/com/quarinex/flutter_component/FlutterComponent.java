/*
 * Sets up the Flutter side of the app in one static call. init checks the builder and gives the
 * application, handler plugins and plugin registrant to the FlutterManager singleton. It then
 * registers a local broadcast receiver and starts FlutterBoost. Native code reaches Dart through
 * invokeMethod, sendBasicMessage, or a local broadcast with the ACTION_FLUTTER action, and all
 * three go through FlutterManager. Page requests from Flutter come back through the
 * ListenerRegistry given to FlutterBoost and go to the builder's NativeRouter, along with the
 * activity FlutterBoost reports as current. The callbacks keep the builder object itself, so they
 * read its fields each time they run.
 */
package com.quarinex.flutter_component;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import flutter.bridge.FlutterUtils;
import flutter.bridge.ListenerRegistry;

import app.flutter.FlutterHandler;
import app.flutter.FlutterManager;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.FlutterBoostSetupOptions;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.flutter2.FlutterRegistrant;
import app.flutter2.PluginRegistrant;

/**
 * Flutter功能组件
 */
public class FlutterComponent {
    /**
     * Action the receiver from registerFlutterReceiver listens for. A broadcast must carry a
     * "code" string extra and may carry a "data" JSON string. The field is public and not final,
     * and the filter copies its value at registration, so a change only counts if made before
     * init.
     */
    public static String ACTION_FLUTTER = "com.daldenia.cn.action.flutter";

    /**
     * Flutter 组件初始化
     * @param builder FlutterComponentBuilder
     */
    public static void init(FlutterComponentBuilder builder) {
        // Fails fast when the builder or a required field is missing; debugMode, taskDescription
        // and plugins are not checked.
        if (builder == null) {
            throw new RuntimeException("FlutterComponentBuilder is null");
        }

        if (builder.application == null) {
            throw new RuntimeException("FlutterComponentBuilder.application is null");
        }

        if (builder.nativeRouter == null) {
            throw new RuntimeException("FlutterComponentBuilder.nativeRouter is null");
        }

        if (builder.pluginRegistrant == null) {
            throw new RuntimeException("FlutterComponentBuilder.pluginRegistrant is null");
        }

        // FlutterManager is set up first, so it already has the application, handlers and
        // registrant by the time the receiver or FlutterBoost callbacks can call into it.
        final FlutterManager flutterManager = FlutterManager.getInstance();
        flutterManager.init(builder.application);
        flutterManager.addFlutterHandlers(builder.plugins);
        flutterManager.setPluginRegistrant(builder.pluginRegistrant);

        registerFlutterReceiver(builder.application);
        initFlutterBoost(builder.application, builder);
    }

    /**
     * 注册 Flutter 本地广播
     * @param application Application
     */
    private static void registerFlutterReceiver(final Application application) {
        // 注册本地广播
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(application);
        // Turns each broadcast into a method call on Dart: "code" becomes the method name, and
        // "data" becomes the arguments if it parses as a JSON object. No result callback is
        // passed, so the sender gets no answer.
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String code = intent.getStringExtra("code");
                final String dataValue = intent.getStringExtra("data");
                // A broadcast without a code, whether null or empty, is dropped.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                JSONObject jareData = null;
                // Malformed JSON is only logged, and the call still goes out with null arguments,
                // as it does when data is absent. For example, code "refresh" with data {"a":1}
                // sends "refresh" with {a:1}, while data "oops" sends "refresh" with null.
                try {
                    if (!TextUtils.isEmpty(dataValue)) {
                        jareData = new JSONObject(dataValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FlutterManager.getInstance().sendMethodMessage(code, jareData, null);
            }
        };

        // Registered with LocalBroadcastManager, so only broadcasts sent in this process through
        // that manager reach it; nothing here unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_FLUTTER);
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Installs a lifecycle hook for the task label, then starts FlutterBoost with the routing
     * listener and the plugin-registration callback.
     */
    private static void initFlutterBoost(Application application, FlutterComponentBuilder builder) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Runs only when a task description was given and the device is API 21 or newer.
                // The work is posted to the decor view, so it runs in a later message-loop turn on
                // the UI thread.
                if (!TextUtils.isEmpty(builder.taskDescription) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().getDecorView().post(() -> {
                        applyTaskDescription(activity, builder);
                    });
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            private void applyTaskDescription(@NonNull Activity activity, FlutterComponentBuilder builder) {
                // The activity may have begun finishing between the post and this run, hence the
                // check. Only the label is set, with no icon or colour.
                if (!activity.isFinishing()) {
                    activity.setTaskDescription(new ActivityManager.TaskDescription(builder.taskDescription));
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });

        // The list is empty, so FlutterBoost receives an empty shell argument array.
        final List<String> excludeOpaques = new ArrayList<>();
        final FlutterBoostSetupOptions config = new FlutterBoostSetupOptions.Builder()
                .shellArgs(excludeOpaques.toArray(new String[0]))
                .build();

        FlutterBoost.instance().setup(application, new ListenerRegistry() {

            // Routes the page with no options bundle, using whichever activity FlutterBoost
            // reports as current.
            @Override
            public void addListener(FlutterBoostRouteOptions flutterPage) {
                Activity activity = FlutterBoost.instance().currentActivity();
                builder.nativeRouter.route(activity, flutterPage.pageName(), flutterPage.arguments(), flutterPage.requestCode(), null);
            }

            @Override
            public void removeListener(FlutterBoostRouteOptions flutterPage) {
                // This path adds an options bundle. background_mode is "opaque" or "transparent",
                // taken from the route's opaque flag. unique_id is the route's own id, or, when
                // that is null, one derived from the page name by FlutterUtils.uniqueId.
                Bundle bundle = new Bundle();
                String mode = flutterPage.opaque() ? FlutterActivityLaunchConfigs.BackgroundMode.opaque.name() : FlutterActivityLaunchConfigs.BackgroundMode.transparent.name();
                bundle.putString("background_mode", mode);
                bundle.putString("unique_id", flutterPage.uniqueId() != null ? flutterPage.uniqueId() : FlutterUtils.uniqueId(flutterPage.pageName()));
                Activity activity = FlutterBoost.instance().currentActivity();
                builder.nativeRouter.route(activity, flutterPage.pageName(), flutterPage.arguments(), flutterPage.requestCode(), bundle);
            }
        }, FlutterComponent::onPluginsRegistered, config);
    }

    /**
     * 调用 flutter 方法
     * @param methodName 方法名
     * @param jsonObject 方法参数
     * @param result 回调
     */
    public static void invokeMethod(String methodName, JSONObject jsonObject, MethodChannel.Result result) {
        // Forwards the call to FlutterManager; result is passed on unchanged for the reply.
        FlutterManager.getInstance().sendMethodMessage(methodName, jsonObject, result);
    }

    /**
     * Given to FlutterBoost as the plugin-registration callback, it registers plugins on the
     * engine it receives through FlutterRegistrant.
     */
    private static void onPluginsRegistered(FlutterEngine engine) {
        Log.i("flutter_boost", "FlutterManager.onPluginsRegistered");
        FlutterRegistrant.registerPlugins(engine);
    }

    /**
     * FlutterComponent 构建者模式
     */
    public static class FlutterComponentBuilder {
        /**
         * Public fields can be set directly or through the chained setters. init reads them once
         * for setup, while the callbacks read taskDescription and nativeRouter each time they run.
         */
        public Application application;
        public boolean debugMode;
        public PluginRegistrant pluginRegistrant;
        public NativeRouter nativeRouter;
        public String taskDescription;
        /**
         * Created on the first add and stays null if no plugin is added.
         */
        public List<FlutterHandler> plugins;

        /**
         * 设置插件
         */
        public FlutterComponentBuilder addPlugin(FlutterHandler plugin) {
            // Creates the list lazily; a null plugin is added as given.
            if (plugins == null) {
                plugins = new ArrayList<>();
            }
            plugins.add(plugin);
            return this;
        }

        /**
         * 设置插件
         */
        public FlutterComponentBuilder addPlugins(List<FlutterHandler> plugins) {
            // Null or empty lists are ignored. The elements are copied in rather than the list
            // being kept, so later changes to the caller's list are not seen.
            if (plugins != null && !plugins.isEmpty()) {
                if (this.plugins == null) {
                    this.plugins = new ArrayList<>();
                }
                this.plugins.addAll(plugins);
            }
            return this;
        }

        /**
         * 是否 Debug Mode
         */
        public FlutterComponentBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * 设置 APP TaskDescription
         */
        public FlutterComponentBuilder setTaskDescription(String taskDescription) {
            this.taskDescription = taskDescription;
            return this;
        }

        /**
         * 设置 Application 对象
         */
        public FlutterComponentBuilder setApplication(Application application) {
            this.application = application;
            return this;
        }

        /**
         * 设置 Native 路由
         */
        public FlutterComponentBuilder setNativeRouter(NativeRouter nativeRouter) {
            this.nativeRouter = nativeRouter;
            return this;
        }

        /**
         * 设置插件注册
         */
        public FlutterComponentBuilder setPluginRegistrant(PluginRegistrant pluginRegistrant) {
            this.pluginRegistrant = pluginRegistrant;
            return this;
        }
    }

    /**
     * Returns a new builder on each call; builders share nothing.
     */
    public static FlutterComponent .FlutterComponentBuilder builder() {
        return new FlutterComponent.FlutterComponentBuilder();
    }

    public static void sendBasicMessage(
            String name, JSONObject jsonObject, final BasicMessageChannel.Reply<Object> callback) {
        // Basic-message counterpart of invokeMethod: name, payload and callback are handed
        // unchanged to FlutterManager.sendMessage.
        FlutterManager.getInstance().sendMessage(name, jsonObject, callback);
    }

    /**
     * Native 路由接口实现
     */
    public interface NativeRouter {

        /**
         * Native 路由
         * @param context 上下文
         * @param url 页面地址
         * @param urlParams 页面参数
         * @param requestCode 请求码
         * @param options 页面配置
         */
        void route(Context context, String url, Map<String, Object> urlParams, int requestCode, Bundle options);
    }
}
