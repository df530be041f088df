/*
 * Flutter plugin that carries HTTP requests from Dart to the app's HttpApi service on the
 * MethodChannel named CHANNEL_NAME. onAttachedToEngine must run first: it creates the channel and
 * registers this object as the call handler. onMethodCall then dispatches "get", "post" and
 * "postBody" to private methods. Each of those builds an Rx request through ServiceFactory, runs
 * it on the io scheduler and handles the outcome on the Android main thread. A response string
 * goes back via result.success; a failure goes back via result.error with the wrapped exception's
 * class name and message. Any other method name gets notImplemented.
 */
package com.daldenia.app.flutter.plugin.network;

import android.util.Log;

import app.flutter2.FlutterChannelPlugin;

import com.quarinex.basic.network.exception.NetworkExceptionHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import model.BaseModel;
import app.network.HttpApi;
import network.ServiceFactory;

/**
 * Flutter网络请求插件
 */
public class FlutterNetworkPlugin extends FlutterChannelPlugin<MethodChannel> implements MethodChannel.MethodCallHandler, BaseModel {

    /**
     * The Dart side must open its MethodChannel with exactly this name, or its calls never reach
     * this handler.
     */
    public static final String CHANNEL_NAME = "com.retailo2o.app/network";

    /**
     * GET request: reads the url argument and sends the body map as query parameters.
     */
    private void get(MethodCall methodCall, MethodChannel.Result result) {
        String url = methodCall.<String>argument("url");
        Map<String, Object> params = methodCall.<Map<String, Object>>argument("body");
        // A missing body becomes an empty map, so the request goes out with no query parameters
        // instead of a null map.
        if (params == null) {
            params = new HashMap<>(0);
        }
        Map<String, Object> finalParams = params;
        // The network call runs on the io scheduler. The result is delivered on the main thread
        // because Flutter's MethodChannel.Result must be replied to on the platform thread.
        ServiceFactory.create(HttpApi.class)
                .getWithQuery(url, finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.i("com.quarinex.ss-app", "FlutterNetworkPlugin.onNext : " + s);
                        // The raw response string is returned unparsed; decoding is left to the
                        // Dart caller.
                        result.success(s);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("com.quarinex.ss-app", "FlutterNetworkPlugin.onComplete : ");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error code is the canonical class name of whatever type
                        // NetworkExceptionHelper.wrap returns, so Dart can branch on it. The
                        // message is passed through and details are always null.
                        Throwable throwable = NetworkExceptionHelper.wrap(t);
                        result.error(throwable.getClass().getCanonicalName(), throwable.getMessage(), null);
                    }
                });
    }

    /**
     * Form POST: same flow as get, but the body map is sent through postForm as form fields. A
     * null body again becomes an empty map.
     */
    private void post(MethodCall methodCall, MethodChannel.Result result) {
        String url = methodCall.<String>argument("url");
        Map<String, Object> params = methodCall.<Map<String, Object>>argument("body");
        if (params == null) {
            params = new HashMap<>(0);
        }
        ServiceFactory.create(HttpApi.class)
                .postForm(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        result.success(s);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Throwable throwable = NetworkExceptionHelper.wrap(t);
                        result.error(throwable.getClass().getCanonicalName(), throwable.getMessage(), null);
                    }
                });
    }

    /**
     * JSON POST: the body argument must already be a serialized string, which is sent verbatim as
     * the request body.
     */
    private void postBody(MethodCall methodCall, MethodChannel.Result result) {
        String url = methodCall.<String>argument("url");
        Object body = methodCall.<Object>argument("body");

        // The content type is fixed to JSON in UTF-8 no matter what the string holds.
        String JSON = "application/json; charset=utf-8";
        String mediaType = JSON;

        // With no body argument, an empty string is posted as a zero-length JSON body.
        String postString = "";
        if (body != null) {
            postString = (String) methodCall.<Object>argument("body");
        }

        // OkHttp encodes postString using the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), postString);
        ServiceFactory.create(HttpApi.class)
                .postJson(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        result.success(s);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Throwable throwable = NetworkExceptionHelper.wrap(t);
                        result.error(throwable.getClass().getCanonicalName(), throwable.getMessage(), null);
                    }
                });
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The parent's attach logic runs before the channel is created. The channel field is
        // inherited from FlutterChannelPlugin, hence the cast when setting the handler.
        super.onAttachedToEngine(flutterPluginBinding);
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        ((MethodChannel) channel).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // The method string must match one of the three case labels exactly.
        switch (methodCall.method) {
            case "get":
                get(methodCall, result);
                break;
            case "postBody":
                postBody(methodCall, result);
                break;
            case "post":
                // 使用Form表单形式的
                post(methodCall, result);
                break;
            default:
                // Unknown names produce notImplemented, which Flutter reports on the Dart side as
                // a missing-plugin error.
                result.notImplemented();
                break;
        }
    }

}
