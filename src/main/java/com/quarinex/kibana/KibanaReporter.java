/*
 * Builds JSON log records about app health and network traffic and posts them to a collection
 * server on the configured host. The report methods zip single-item observables into one
 * JSONObject. One source is always the shared device and user fields from buildBaseInfo. The
 * others are event-specific, such as the URL without its query, its host and resolved IP, a
 * "##"-joined request and response summary, or a stack trace. The result is then flatMapped into
 * an upload: timing metrics go through postMetric or postMetricAlt to the appmetric endpoint, and
 * everything else goes through postTrace to the apptrace endpoint. The chains subscribe on the
 * RxJava io scheduler, so callers return at once, and any failure is replaced by an empty
 * KibanaRespModel, so nothing reaches the caller.
 */
package com.quarinex.kibana;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.function.kibana.KWKibanaException;
import com.quarinex.component.function.kibana.KibanaTracker;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;

import app.bridge.UserInfo;
import httputil.CharsetParser;
import app.kibana.ErrorLevels;
import app.kibana.HttpErrorMessages;
import app.kibana.KibanaApi;
import app.kibana.NetworkRequestUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Its fields are set in the constructor and only read afterwards, so reports running at the same
 * time on io threads share them without writing to them.
 */
public class KibanaReporter implements KibanaTracker {

    private Context context;
    private boolean debugMode;
    private String appName;
    private String deviceId;
    /**
     * Used to build every upload URL, and also names the host whose request timings
     * reportRequestTime drops.
     */
    private String host;
    /**
     * Pretty-printed, with HTML escaping turned off, so characters such as "=", "<" or "&" in
     * logged params and headers appear as they are rather than as unicode escapes.
     */
    private Gson gson;
    private SparseArray<String> errorMessages;
    /**
     * Optional; when null the base record gets no extra fields.
     */
    private Decorator decorator;

    /**
     * Same as the six-argument constructor with no Decorator.
     */
    public KibanaReporter(Context context, boolean debugMode, String appName, String deviceId, String host) {
        this(context, debugMode, appName, deviceId, host, null);
    }

    public KibanaReporter(Context context, boolean debugMode, String appName, String deviceId, String host, Decorator decorator) {
        this.context = context;
        this.debugMode = debugMode;
        this.appName = appName;
        this.deviceId = deviceId;
        this.host = host;
        this.decorator = decorator;
        this.gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    }

    @Override
    public void updateClientId(String clientId) {
    }

    /**
     * 基础数据
     */
    private Observable<JSONObject> buildBaseInfo() {
        // The map runs once per subscription, so each report that zips this observable gets its
        // own fresh JSONObject and can add fields to it without touching other reports. Account,
        // network and top-activity values are read at that moment, on the subscribing io thread.
        return Observable.just(context).map(new Function<Context, JSONObject>() {
            @Override
            public JSONObject apply(Context context) throws Exception {
                JSONObject baseJSON = new JSONObject();
                baseJSON.put("device", "android");
                // Brand and model are joined with no separator, e.g. brand "Acme" and model "X1"
                // give "AcmeX1".
                baseJSON.put("devicetype", Build.BRAND + Build.MODEL);
                baseJSON.put("os", Build.VERSION.RELEASE);
                // Only the debug flag chooses the environment tag: true gives "test", false gives
                // "pro".
                baseJSON.put("env", debugMode ? "test" : "pro");
                // Optional fields are put only when non-empty, so the record leaves the key out
                // instead of sending an empty string.
                if (!TextUtils.isEmpty(appName)) {
                    baseJSON.put("app", appName);
                }
                String versionName = NetworkRequestUtils.getAppVersionName(context);
                if (!TextUtils.isEmpty(versionName)) {
                    baseJSON.put("version", versionName);
                }
                // uid and phone come from the signed-in account; with no account both keys are
                // absent.
                UserInfo info = InternalManager.getInstance().getAuthAccount();
                if (null != info) {
                    String uid = info.getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        baseJSON.put("uid", uid);
                    }
                    String phone = info.getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        baseJSON.put("phone", phone);
                    }
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    baseJSON.put("deviceid", deviceId);
                }
                String networkType = NetworkRequestUtils.getNetworkType(context);
                if (!TextUtils.isEmpty(networkType)) {
                    baseJSON.put("nettype", networkType);
                }
                String simOperatorName = NetworkRequestUtils.getSimOperatorName(context);
                if (!TextUtils.isEmpty(simOperatorName)) {
                    baseJSON.put("carrier", simOperatorName);
                }
                // Taken when this record is built on the io thread, so it trails the reported
                // event by the scheduling delay.
                baseJSON.put("timestamp", System.currentTimeMillis());
                // 路由命令
                Activity topActivity = UVBaseApplication.Companion.getInstance().getTopActivity();
                // pageStack is set only when the top activity is a KidBaseActivity with a
                // non-empty router command, written as "cmd=" followed by that command.
                if (topActivity instanceof KidBaseActivity) {
                    KidBaseActivity kidActivity = (KidBaseActivity) topActivity;
                    String routerCmd = kidActivity.getPageRouterCmd();
                    if (!TextUtils.isEmpty(routerCmd)) {
                        baseJSON.put("pageStack", "cmd=" + routerCmd);
                    }
                }
                // The decorator runs after all base fields are set, so it can overwrite any of
                // them. Fields that report methods put afterwards overwrite the decorator's in
                // turn, since JSONObject.put replaces an existing key.
                if (decorator != null) {
                    decorator.decorate(baseJSON);
                }
                return baseJSON;
            }
        });
    }

    /**
     * 去掉url的参数
     */
    private Observable<String> cleanUrl(final String url) {
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                Uri uri = Uri.parse(url);
                String trimmedUrl = uri.buildUpon().clearQuery().toString();
                return Observable.just(trimmedUrl);
            }
        });
    }

    /**
     * 当前Activity名称
     */
    private Observable<String> currentActivityName() {
        return Observable.just(context).map(new Function<Context, String>() {
            @Override
            public String apply(Context context) {
                // getRunningTasks(1) asks for at most the front task. A null or empty list yields
                // null, which is passed on to toStringOrEmpty.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                String topActivity = taskInfo != null && !taskInfo.isEmpty() ? taskInfo.get(0).topActivity.getClassName() : null;
                return NetworkRequestUtils.toStringOrEmpty(topActivity);
            }
        });
    }

    /**
     * 提供异常的调用堆栈
     */
    private Observable<String> stackTraceOf(Throwable throwable) {
        return Observable.just(throwable).map(new Function<Throwable, String>() {
            @Override
            public String apply(Throwable throwable) {
                // printStackTrace writes the full trace, causes included, into an in-memory
                // writer, so the whole text is available as one string.
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                String stackTrace = stringWriter.toString();
                // An oversized trace is cut so the result is exactly 0x1FFFF characters long: the
                // kept prefix is 0x1FFFF - 24 characters, and the appended marker, leading space
                // included, is 24 characters.
                if (stackTrace.length() > 0x1FFFF) {
                    stackTrace = stackTrace.substring(0, 0x1FFFF - 24) + " [stack trace too large]";
                }
                return NetworkRequestUtils.toStringOrEmpty(stackTrace);
            }
        });
    }

    /**
     * 发送监控指标
     */
    private Observable<KibanaRespModel> postMetric(final Observable<Map<String, Object>> mapObservable) {
        // Each caller supplies one field map, which zip pairs with the single base record. Map
        // entries overwrite base keys of the same name, e.g. a "level" entry replaces nothing but
        // adds, while a "url" entry would replace a decorator's "url". The JSON text is sent as a
        // UTF-8 JSON body.
        return Observable.zip(buildBaseInfo(), mapObservable, new BiFunction<JSONObject, Map<String, Object>, String>() {
            @Override
            public String apply(JSONObject baseJSON, Map<String, Object> fieldsMap) throws Exception {
                for (Map.Entry<String, Object> entry : fieldsMap.entrySet()) {
                    baseJSON.put(entry.getKey(), entry.getValue());
                }
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                // A service instance is created for every upload; the endpoint URL is the
                // configured host plus the fixed appmetric path.
                return ServiceGenerator.createService(KibanaApi.class).sendAppMetric(String.format("http://%s/trace/appmetric/collect?source=app", host), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), appBaseJSONTransfrom));
            }
        });
    }

    /**
     * 发送监控指标
     */
    private Observable<KibanaRespModel> postMetricAlt(final Observable<Map<String, Object>> mapObservable) {
        // Builds the same merged record as postMetric and posts it to the same URL, but through
        // KibanaApi.sendMonitorLog instead of sendAppMetric. reportRequestTime is the caller.
        return Observable.zip(buildBaseInfo(), mapObservable, new BiFunction<JSONObject, Map<String, Object>, String>() {
            @Override
            public String apply(JSONObject baseJSON, Map<String, Object> fieldsMap) throws Exception {
                for (Map.Entry<String, Object> entry : fieldsMap.entrySet()) {
                    baseJSON.put(entry.getKey(), entry.getValue());
                }
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return ServiceGenerator.createService(KibanaApi.class).sendMonitorLog(String.format("http://%s/trace/appmetric/collect?source=app", host), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), appBaseJSONTransfrom));
            }
        });
    }

    /**
     * 发送日志
     */
    private Observable<KibanaRespModel> postTrace(String host, String json) {
        // The host parameter shadows the field; every caller in this class passes the field.
        String url = String.format("http://%s/trace/apptrace/collect?source=app", host);
        return ServiceGenerator.createService(KibanaApi.class).sendAppTrace(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    private Observable<String> resolveDomain(final String url) {
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                Uri uri = Uri.parse(url);
                return Observable.just(ViewUtils.nullToEmpty(uri.getHost()));
            }
        });
    }

    /**
     * 拼接请求信息
     */
    private Observable<String> buildRequestInfo(final String url, final Map<String, String> params, final Map<String, String> headers) {
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {

                return Observable.just(new StringBuffer()
                        .append("##").append("requestUrl:").append(url)
                        .append("##").append("params:").append(params == null ? "" : gson.toJson(params))
                        .append("##").append("headers:").append(gson.toJson(headers)).toString());
            }
        });
    }

    /**
     * 域名解析（IP）
     */
    private Observable<String> resolveRemoteIp(final String url) {
        // InetAddress.getByName does a blocking name lookup, so this has to run off the main
        // thread; every caller subscribes on the io scheduler.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() throws Exception {
                Uri uri = Uri.parse(url);
                InetAddress inetAddress = InetAddress.getByName(uri.getHost());
                return Observable.just(inetAddress.getHostAddress());
            }
        }).onErrorReturn(new Function<Throwable, String>() {
            @Override
            public String apply(Throwable throwable) {
                return ViewUtils.nullToEmpty(throwable.getMessage());
            }
        });
    }

    /**
     * The Disposable from subscribe() is dropped, which the CheckResult suppression allows; once
     * started, the report runs to completion and cannot be cancelled by the caller.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportRequestError(final String method, final String url, final Map<String, String> params, final Map<String, String> headers, final Object error, @androidx.annotation.NonNull final String logType, @androidx.annotation.NonNull final String level) {
        // Zips five single-item sources. The Function5 parameters follow the source order (info,
        // domain, remoteip, cleaned url, base record), so reordering one side without the other
        // would put values under the wrong keys.
        Observable.zip(buildRequestInfo(url, params, headers).map(new Function<String, String>() {
            @Override
            public String apply(String requestInfo) {
                // For a VolleyError with a network response, the status code, response headers and
                // decoded body are appended. Without a response, only the error class name and
                // message are appended. Any other error object is appended through toString, or as
                // the text "null".
                if (error instanceof VolleyError) {
                    StringBuilder sb = new StringBuilder(requestInfo);
                    VolleyError volleyError = (VolleyError) error;
                    NetworkResponse response = volleyError.networkResponse;
                    if (response != null) {
                        String response2Str;
                        try {
                            // The body is decoded with the charset named in the response headers;
                            // if that charset is unsupported, the platform default charset is used
                            // instead.
                            response2Str = new String(response.data, CharsetParser.parseCharset(response.headers));
                        } catch (UnsupportedEncodingException e) {
                            response2Str = new String(volleyError.networkResponse.data);
                        }
                        sb.append("##").append("statusCode:").append(volleyError.networkResponse.statusCode)
                                .append("##").append("responseHeaders:").append(gson.toJson(volleyError.networkResponse.headers))
                                .append("##").append("response:").append(response2Str);
                    } else {
                        sb.append("##").append("volleyError:").append(volleyError.getClass().getName())
                                .append("##").append("cause:").append(volleyError.getMessage());
                    }
                    return sb.toString();
                } else {
                    return requestInfo.concat("##").concat("response:").concat(error != null ? error.toString() : "null");
                }
            }
        }), resolveDomain(url), resolveRemoteIp(url), cleanUrl(url), buildBaseInfo(), new Function5<String, String, String, String, JSONObject, String>() {
            @Override
            public String apply(String info, String domain, String remoteip, String url, JSONObject baseJSON) throws Exception {
                // logType and level come straight from the caller here, whereas
                // reportRequestException picks them itself.
                baseJSON.put("domain", domain);
                baseJSON.put("remoteip", remoteip);
                baseJSON.put("url", url);
                baseJSON.put("info", info);
                baseJSON.put("logtype", logType);
                baseJSON.put("method", method);
                baseJSON.put("level", level);
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                // Any error from the sources, the combining functions or the upload ends as an
                // empty KibanaRespModel, so the bare subscribe() never receives an error.
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Builds a trace record from an OkHttp Response; the caller passes the response body text
     * separately as bodyStr, and logType and level are used as given.
     */
    @Override
    public void reportResponse(@androidx.annotation.NonNull final Response response, final String bodyStr, @androidx.annotation.NonNull final String logType, @androidx.annotation.NonNull final String level) {
        Observable.defer(new Callable<ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> call() {
                return Observable.just(response);
            }
        }).flatMap(new Function<Response, Observable<String>>() {
            @Override
            public Observable<String> apply(final Response resp) {
                // URL, method, headers and body are read from the request that OkHttp attached to
                // this response.
                final Request request = resp.request();

                Observable<String> kodoObservable = Observable.defer(new Callable<ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> call() {
                        // The summary starts as "##requestUrl:<url>##". Form bodies are listed as
                        // name=value pairs, each followed by a comma, e.g. a=1 and b=2 give
                        // "params:a=1,b=2,". Other bodies go through requestBodyToString and are
                        // left out when that yields nothing, which leaves "####" before
                        // "headers:".
                        StringBuilder requestInfoBuilder = new StringBuilder();
                        requestInfoBuilder.append("##")
                                .append("requestUrl:").append(request.url().toString()).append("##");
                        // 请求参数
                        if (request.body() instanceof FormBody) {
                            requestInfoBuilder.append("params:");
                            FormBody formBody = (FormBody) request.body();
                            int size = formBody == null ? 0 : formBody.size();
                            for (int i = 0; i < size; ++i) {
                                requestInfoBuilder
                                        .append(formBody.name(i))
                                        .append("=")
                                        .append(formBody.value(i))
                                        .append(",");
                            }
                        } else {
                            // This local bodyStr holds the request body and shadows the parameter
                            // only inside this block; the "response:" part below appends the
                            // caller's bodyStr.
                            String bodyStr = NetworkRequestUtils.requestBodyToString(request.body());
                            if (!TextUtils.isEmpty(bodyStr)) {
                                requestInfoBuilder.append("params:")
                                        .append(bodyStr);
                            }
                        }
                        return Observable.just(requestInfoBuilder
                                .append("##").append("headers:").append(request.headers().toString())
                                .append("##").append("statusCode:").append(resp.code())
                                .append("##").append("responseHeaders:").append(resp.headers().toString())
                                .append("##").append("response:").append(bodyStr)
                                .toString());
                    }
                });
                String url = request.url().toString();

                // The zip order differs from reportRequestError: info is the fourth source here,
                // and the Function5 parameters follow this order.
                return Observable.zip(resolveDomain(url), resolveRemoteIp(url), cleanUrl(url), kodoObservable, buildBaseInfo(), new Function5<String, String, String, String, JSONObject, String>() {
                    @Override
                    public String apply(String domain, String remoteip, String url, String info, JSONObject baseJSON) throws Exception {
                        baseJSON.put("domain", domain);
                        baseJSON.put("remoteip", remoteip);
                        baseJSON.put("url", url);
                        baseJSON.put("info", info);
                        // The HTTP method comes from the request, e.g. "GET" or "POST".
                        baseJSON.put("method", resp.request().method());
                        baseJSON.put("logtype", logType);
                        baseJSON.put("level", level);
                        return baseJSON.toString();
                    }
                });
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    @Override
    @SuppressLint("CheckResult")
    public void reportFirstScreenTime(final long launchTime) {
        // The launch value is sent as an integer metric with log type "firstscreentime" through
        // the appmetric path, and the level is looked up by that log type.
        Map<String, Object> appFirstScreenMap = new HashMap<>(16);
        appFirstScreenMap.put("logtype", "firstscreentime");
        appFirstScreenMap.put("logvalueint", launchTime);
        appFirstScreenMap.put("level", ErrorLevels.getLevel("firstscreentime"));
        postMetric(Observable.just(appFirstScreenMap)).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();


    }


    @Override
    @SuppressLint("CheckResult")
    public void reportRequestTime(final long time, final String url, final String host, final Map<String, String> params, final int httpCode) {
        // Calls with an empty url or host are dropped before any work is scheduled.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host)) {
            return;
        }
        // Requests to the reporter's own upload host are skipped, so timing the uploads made here
        // does not produce further reqtime reports.
        if (TextUtils.equals(this.host, host)) {
            // self logs

            return;
        }

        final Map<String, Object> logMaps = new HashMap<>(4);
        // The HTTP code is sent as a string, while the time stays a long in logvalueint.
        logMaps.put("httpcode", String.valueOf(httpCode));
        logMaps.put("logtype", "reqtime");
        logMaps.put("logvalueint", time);
        logMaps.put("level", ErrorLevels.getLevel("reqtime"));
        // The query is stripped here on the calling thread, the same way cleanUrl does it.
        logMaps.put("url", Uri.parse(url).buildUpon().clearQuery().toString());
        logMaps.put("host", host);

        // The IP lookup runs first. Its result, which can be error text, is put into the map
        // before the map is posted. The map is created per call, so writing to it inside the chain
        // affects only this report.
        resolveRemoteIp(url).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String remoteip) {
                logMaps.put("remoteip", remoteip);
                if (params != null) {
                    // info carries the Gson JSON of params only when params is non-null.
                    logMaps.put("info", gson.toJson(params));
                }
                Observable<Map<String, Object>> mapObservable = Observable.just(logMaps);
                return postMetricAlt(mapObservable);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    @Override
    @SuppressLint("CheckResult")
    public void reportLaunchTime(final long launchTime) {
        // Same shape as reportFirstScreenTime, with log type "launchtime".
        Map<String, Object> appLaunchTimeMap = new HashMap<>(16);
        appLaunchTimeMap.put("logtype", "launchtime");
        appLaunchTimeMap.put("logvalueint", launchTime);
        appLaunchTimeMap.put("level", ErrorLevels.getLevel("launchtime"));
        postMetric(Observable.just(appLaunchTimeMap)).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();

    }

    /**
     * Builds the same record as reportResponse, but chooses logtype and level from the status code
     * instead of taking them from the caller.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportResponseException(final Response response, final String bodyStr) {
        Observable.defer(new Callable<ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> call() {
                return Observable.just(response);
            }
        }).flatMap(new Function<Response, Observable<String>>() {
            @Override
            public Observable<String> apply(final Response resp) {
                final Request request = resp.request();

                Observable<String> kodoObservable = Observable.defer(new Callable<ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> call() {
                        StringBuilder requestInfoBuilder = new StringBuilder();
                        requestInfoBuilder.append("##")
                                .append("requestUrl:").append(request.url().toString()).append("##");
                        // 请求参数
                        if (request.body() instanceof FormBody) {
                            requestInfoBuilder.append("params:");
                            FormBody formBody = (FormBody) request.body();
                            int size = formBody == null ? 0 : formBody.size();
                            for (int i = 0; i < size; ++i) {
                                requestInfoBuilder
                                        .append(formBody.name(i))
                                        .append("=")
                                        .append(formBody.value(i))
                                        .append(",");
                            }
                        } else {
                            String bodyStr = NetworkRequestUtils.requestBodyToString(request.body());
                            if (!TextUtils.isEmpty(bodyStr)) {
                                requestInfoBuilder.append("params:")
                                        .append(bodyStr);
                            }
                        }

                        return Observable.just(requestInfoBuilder
                                .append("##").append("headers:").append(request.headers().toString())
                                .append("##").append("statusCode:").append(resp.code())
                                .append("##").append("responseHeaders:").append(resp.headers().toString())
                                .append("##").append("response:").append(bodyStr)
                                .toString());
                    }
                });
                String url = request.url().toString();

                return Observable.zip(resolveDomain(url), resolveRemoteIp(url), cleanUrl(url), kodoObservable, buildBaseInfo(), new Function5<String, String, String, String, JSONObject, String>() {
                    @Override
                    public String apply(String domain, String remoteip, String url, String info, JSONObject baseJSON) throws Exception {
                        baseJSON.put("domain", domain);
                        baseJSON.put("remoteip", remoteip);
                        baseJSON.put("url", url);
                        baseJSON.put("info", info);
                        baseJSON.put("method", resp.request().method());

                        int statusCode = resp.code();
                        // A status of 400 or above gives "serverexception", and 200–299 gives
                        // "logicexception". Any other code, such as 101 or 304, leaves logtype and
                        // level out of the record altogether.
                        if (statusCode >= 400) {
                            baseJSON.put("logtype", "serverexception");
                            baseJSON.put("level", ErrorLevels.getLevel("serverexception"));
                        } else if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                            baseJSON.put("logtype", "logicexception");
                            baseJSON.put("level", ErrorLevels.getLevel("logicexception"));
                        }
                        return baseJSON.toString();
                    }
                });
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Combines the base record, the trimmed stack trace and the front activity's class name, which
     * is stored under "url". A null throwable makes Observable.just throw at once on the calling
     * thread, since RxJava 2 rejects null items.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportCrash(Throwable throwable) {
        Observable.zip(buildBaseInfo(), stackTraceOf(throwable), currentActivityName(), new Function3<JSONObject, String, String, String>() {
            @Override
            public String apply(JSONObject baseJSON, String stackTrace, String activityName) throws Exception {
                baseJSON.put("logtype", "nativecrashexception");
                baseJSON.put("logvalue", stackTrace);
                baseJSON.put("level", ErrorLevels.getLevel("nativecrashexception"));
                baseJSON.put("url", activityName);
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Assembles info, domain, IP and URL the same way as reportRequestError. Here logtype is
     * "timeoutxception" for a Volley TimeoutError and "logicexception" otherwise, while level is
     * the one for "logicexception" in both cases.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportRequestException(final String method, final String url, final Map<String, String> params, final Map<String, String> headers, final Object error) {
        Observable.zip(buildRequestInfo(url, params, headers).map(new Function<String, String>() {
            @Override
            public String apply(String requestInfo) {
                if (error instanceof VolleyError) {
                    StringBuilder sb = new StringBuilder(requestInfo);
                    VolleyError volleyError = (VolleyError) error;
                    com.android.volley.NetworkResponse response = volleyError.networkResponse;
                    if (response != null) {
                        String response2Str;
                        try {
                            response2Str = new String(response.data, CharsetParser.parseCharset(response.headers));
                        } catch (UnsupportedEncodingException e) {
                            response2Str = new String(volleyError.networkResponse.data);
                        }
                        sb.append("##").append("statusCode:").append(volleyError.networkResponse.statusCode)
                                .append("##").append("responseHeaders:").append(gson.toJson(volleyError.networkResponse.headers))
                                .append("##").append("response:").append(response2Str);
                    } else {
                        sb.append("##").append("volleyError:").append(volleyError.getClass().getName())
                                .append("##").append("cause:").append(volleyError.getMessage());
                    }
                    return sb.toString();
                } else {
                    return requestInfo.concat("##").concat("response:").concat(error != null ? error.toString() : "null");
                }
            }
        }), resolveDomain(url), resolveRemoteIp(url), cleanUrl(url), buildBaseInfo(), new Function5<String, String, String, String, JSONObject, String>() {
            @Override
            public String apply(String info, String domain, String remoteip, String url, JSONObject baseJSON) throws Exception {
                baseJSON.put("domain", domain);
                baseJSON.put("remoteip", remoteip);
                baseJSON.put("url", url);
                baseJSON.put("info", info);
                if (error instanceof com.android.volley.TimeoutError) {
                    baseJSON.put("logtype", "timeoutxception");
                } else {
                    baseJSON.put("logtype", "logicexception");
                }
                baseJSON.put("method", method);
                baseJSON.put("level", ErrorLevels.getLevel("logicexception"));
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    @Override
    @SuppressLint("CheckResult")
    public void reportException(final KWKibanaException e) {
        Observable.zip(Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() {
                // info is built from the exception's data map as "##key:value" runs, skipping
                // entries whose key or value is empty, e.g. {a=1, b=""} gives "##a:1"; a null map
                // gives an empty info.
                Map<String, String> params = e.getDataJson();
                StringBuilder sb = new StringBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                            continue;
                        }
                        sb.append("##");
                        sb.append(entry.getKey());
                        sb.append(":");
                        sb.append(entry.getValue());
                    }
                }
                return Observable.just(sb.toString());
            }
        }), buildBaseInfo(), new BiFunction<String, JSONObject, String>() {
            @Override
            public String apply(String s, JSONObject baseJSON) throws Exception {
                baseJSON.put("info", s);
                baseJSON.put("logtype", e.getLogType());
                baseJSON.put("logvalue", e.getLogValue());
                String logLevel = e.getLogLevel();
                // An explicit log level wins; an empty one falls back to the level configured for
                // the exception's log type.
                baseJSON.put("level", TextUtils.isEmpty(logLevel) ? ErrorLevels.getLevel(e.getLogType()) : logLevel);

                // Extra fields go straight into the record, overwriting base or earlier keys of
                // the same name; entries with an empty key or value are skipped.
                Map<String, String> newField = e.getNewField();
                if (newField == null || newField.isEmpty()) {
                    return baseJSON.toString();
                }
                for (Map.Entry<String, String> entry : newField.entrySet()) {
                    if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    baseJSON.put(entry.getKey(), entry.getValue());
                }
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Posts a "webcrashexception" record holding the page URL, the given text as logvalue, the
     * HTTP code and its name from HttpErrorMessages. Only the base record is needed here, so there
     * is no zip.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportWebError(final int httpCode, final String url, final CharSequence substring) {
        buildBaseInfo().map(new Function<JSONObject, String>() {
            @Override
            public String apply(JSONObject baseJSON) throws Exception {
                baseJSON.put("logtype", "webcrashexception");
                baseJSON.put("level", ErrorLevels.getLevel("webcrashexception"));
                baseJSON.put("url", NetworkRequestUtils.toStringOrEmpty(url));
                baseJSON.put("logvalue", NetworkRequestUtils.toStringOrEmpty(substring));
                baseJSON.put("statusCode", httpCode);
                baseJSON.put("explain4statusCode", NetworkRequestUtils.toStringOrEmpty(HttpErrorMessages.getErrorName(httpCode)));
                return baseJSON.toString();
            }
        }).flatMap(new Function<String, ObservableSource<KibanaRespModel>>() {
            @Override
            public ObservableSource<KibanaRespModel> apply(String appBaseJSONTransfrom) {
                return postTrace(host, appBaseJSONTransfrom);
            }
        }).onErrorReturn(new Function<Throwable, KibanaRespModel>() {
            @Override
            public KibanaRespModel apply(Throwable throwable) {
                return new KibanaRespModel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Hook called on each base record, when one is supplied, after the built-in fields are set and
     * before any report-specific fields are added. It runs on the report's io thread.
     */
    public interface Decorator {
        void decorate(JSONObject jsonObject);
    }
}
