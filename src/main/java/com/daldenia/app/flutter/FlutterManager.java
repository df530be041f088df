/*
 * Sets up the app's Flutter bridge at startup by handing FlutterKit one builder that carries the
 * application, the debug flag, the configured app name, five handlers, an engine configurator and
 * a route navigator. The engine configurator supplies the generated plugin registrations plus a
 * list of extra app plugins. The navigator turns a Flutter route name and its params into a URL
 * and opens it through the native Router. The deprecated broadcast receiver runs the same setup
 * again from the global application instance.
 */
package com.daldenia.app.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import annotations.NeverNull;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.router.Router;
import com.daldenia.app.flutter.plugin.network.FlutterNetworkPlugin;

import config.AppConfig;

import flutterapi.AppFlutterPlugin;
import flutterapi.EngineConfigurator;

import flutterkit.FlutterKit;

import handlers.CommonHandler;
import handlers.PlatformHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import routing.RouteUrlBuilder;

public class FlutterManager {

    /**
     * 初始化FLUTTER
     */
    public static void initFlutter(Application context) {
        // The app name is read from AppConfig under "BASE_APPNAME", and the debug flag mirrors the
        // base application's debug state.
        FlutterKit.init(FlutterKit.builder().application(context).debug(UVBaseApplication.Companion.isDebug()).appName(AppConfig.getString("BASE_APPNAME"))
                .addHandler(new PlatformHandler())
                .addHandler(new CommonHandler())
                .addHandler(new handlers.SystemHandler())
                .addHandler(new handlers.ApplicationHandler(context))
                .addHandler(new handlers.AppContextHandler(context))
                .engineConfigurator(new EngineConfigurator() {
                    @Override
                    public void registerPlugins(@NonNull FlutterEngine engine) {
                        GeneratedPluginRegistrant.registerWith(engine);
                    }

                    @Override
                    public @NeverNull List<AppFlutterPlugin<? extends Object>> getPlugins() {
                        // A new list is built on every call, so callers never share or change one
                        // plugin list between calls.
                        List<AppFlutterPlugin<? extends Object>> plugins = new ArrayList<>();
                        plugins.add(new FlutterNetworkPlugin());
                        return plugins;
                    }
                })
                .navigator(new FlutterKit.RouteNavigator() {
                    @Override
                    public void navigate(Context context, String routeName, Map<String, Object> params, int requestCode, Map<String, Object> exts) {
                        // Only routeName and params go into the URL; exts is not read here.
                        String url = RouteUrlBuilder.build(routeName, params);
                        // Only an Activity can get a result back, so requestCode is passed just on
                        // that branch and ignored for other contexts.
                        if (context instanceof Activity) {
                            Router.getInstance().build(url).navigation((Activity) context, requestCode);
                        } else {
                            Router.getInstance().build(url).navigation(context);
                        }
                    }
                }));
    }

    @Deprecated
    public static class InitBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The global application instance is used instead of the receiver's context, so setup
            // always gets an Application.
            FlutterManager.initFlutter(UVBaseApplication.instance);
        }
    }

}
