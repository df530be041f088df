/*
 * Sends HTTP requests through one shared Volley queue and turns each outcome into Callback events:
 * onStart when the request is queued, then onSuccess with the parsed body or onFail with a
 * KidException. The get, post, put and delete variants all go through performRequest, which may
 * rewrite the URL and sends proxy URLs to performProxiedRequest; otherwise it builds a
 * StringRequest. postJsonWithTag posts a Gson-built JSON body instead. Requests that have
 * callbacks take their headers from the header and cookie providers first, then from per-request
 * option headers. Responses, errors and timings also go to the InternalManager reporter and to an
 * optional interceptor.
 */
package com.quarinex.framework.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.function.net.NetworkApi;
import com.quarinex.component.function.net.ProxyUtils;
import com.quarinex.component.function.net.RequestOptions;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;

import app.web.api.FormApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import toolbox.JsonRequest;
import toolbox.StringRequest;

/**
 * API请求客户端
 */
public class NetworkClient implements NetworkApi {
    private boolean debug; // 是否调试模式
    private int timeout; // 超时时间，单位：毫秒
    private Context context; // 上下文环境
    private String appName; // 应用名称
    private String appVersion; // 应用版本
    /**
     * Set from the Builder, which starts it at HeaderProvider.DEFAULT and rejects null in its
     * setter, so the methods below call it without a null check; the same holds for cookies below.
     */
    private HeaderProvider headers; // 消息头提供者，用于为请求指定额外的消息头
    private CookieProvider cookies; // Cookies提供者，用于为请求指定Cookies
    /**
     * Passed to Volley's DefaultRetryPolicy as the maximum retry count for callback requests.
     */
    private int retryTime;
    /**
     * Optional; null means responses and errors are only sent to the InternalManager reporter.
     */
    private Interceptor interceptor;

    /**
     * 将空参数设置为零长度的字符串
     *
     * @param params 请求参数
     */
    private void replaceNullParams(Map<String, String> params) {
        // A null map is left as it is; later steps treat null params as having no parameters.
        if (params == null) {
            return;
        }
        // Replaces null values with "" in the caller's own map, e.g. {"page": null, "q": "a"}
        // becomes {"page": "", "q": "a"}, so the query string and body never see null.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value == null) {
                value = "";
            }
            params.put(key, value);
        }
    }

    /**
     * The error passed in reaches the callback as it is, with its own message and code, so a
     * network failure, an unreadable answer and an empty answer stay apart.
     */
    private void notifyError(String url, KidException error, Callback callback, String reason) {
        // With no callback the error is dropped without being logged.
        if (callback != null) {
            callback.onFail(error);
        }
    }

    /**
     * 发送请求开始事件
     *
     * @param callback 成功回调
     */
    private void notifyStart(Callback callback) {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * 解析并发送请求成功事件
     *
     * @param url      数据返回地址
     * @param response 请求返回值
     * @param callback 成功/错误回调
     */
    private void parseAndNotifySuccess(String url, String response, Callback callback) {
        // Without a callback the body is not parsed at all.
        if (callback == null) {
            return;
        }
        try {
            // The parser gets the callback along with the body; a KidException thrown while
            // parsing goes to onFail, and onSuccess is then not called.
            Object result = ResponseParser.parseResponse(response, callback);
            callback.onSuccess(result);
        } catch (KidException e) {
            notifyError(url, e, callback, response);
        }
    }

    /**
     * Joins cookies as key=value pairs, each closed by ';', in the map's iteration order, e.g.
     * {a=1, b=2} gives "a=1;b=2;"; values are sent as stored, without encoding.
     */
    private String buildCookieString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.append(key).append("=").append(value).append(";");
        }
        return builder.toString();
    }

    /**
     * Same format as buildCookieString, but the value under the key "smstoreinfo" is URL-decoded
     * (e.g. "x%3Dy" becomes "x=y"); it is used only for the header maps handed to reporting, not
     * for the header that is sent.
     */
    private String buildDecodedCookieString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.equals("smstoreinfo", key)) {
                value = URLDecoder.decode(value);
            }
            builder.append(key).append("=").append(value).append(";");
        }
        return builder.toString();
    }

    /**
     * Runs in the response listener before the callback is told anything. It gathers provider
     * headers, then option headers that override them, then a decoded Cookie entry into a new map,
     * and hands that map with the response text to the reporter and the interceptor.
     */
    private void logResponse(int method, String url, Map<String, String> params, RequestOptions requestOptions, String response) {
        Map<String, String> headerMap = new HashMap<>();
        Map<String, String> appHeaders = headers.provideHeaders(params);
        if (appHeaders != null && !appHeaders.isEmpty()) {
            headerMap.putAll(appHeaders);
        }
        if (requestOptions != null && requestOptions.getHeaders() != null) {
            headerMap.putAll(requestOptions.getHeaders());
        }
        Map<String, String> cookieMap = cookies.provideCookies(params);
        if (cookieMap != null && !cookieMap.isEmpty()) {
            headerMap.put("Cookie", buildDecodedCookieString(cookieMap));
        }
        // Both lookups are null-checked, so a missing InternalManager or reporter skips reporting
        // instead of breaking delivery of the response.
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getKibanaer() != null) {
            InternalManager.getInstance().getKibanaer().reportResponse(methodName(method), url, params, headerMap, response);
        }
        if (interceptor != null) {
            interceptor.interceptResponse(methodName(method), url, params, headerMap, response);
        }
    }

    @SuppressLint("CheckResult")
    private void reportRequestTime(final long time, final String url, final Map<String, String> params, final int code) {
        Observable.just(url).map(new Function<String, String>() {
            @Override
            public String apply(String s) {
                return Uri.parse(s).getHost();
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String host) throws Exception {
                if (InternalManager.getInstance() == null) {
                    return;
                }
                if (InternalManager.getInstance().getKibanaer() == null) {
                    return;
                }
                InternalManager.getInstance().getKibanaer().reportTiming(time, url, host, params, code);
            }
        }, new Consumer<Throwable>() {
            // Any exception from host parsing or from the reporter ends here, so a timing problem
            // never reaches the request's callback.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // do nothing
            }
        });
    }

    /**
     * The failure twin of logResponse: it builds the same header map and runs in the error
     * listener before onFail is called.
     */
    private void logVolleyError(int method, String url, Map<String, String> params, RequestOptions requestOptions, VolleyError error) {
        Map<String, String> headerMap = new HashMap<>();
        Map<String, String> appHeaders = headers.provideHeaders(params);
        if (appHeaders != null && !appHeaders.isEmpty()) {
            headerMap.putAll(appHeaders);
        }
        if (requestOptions != null && requestOptions.getHeaders() != null) {
            headerMap.putAll(requestOptions.getHeaders());
        }
        Map<String, String> cookieMap = cookies.provideCookies(params);
        if (cookieMap != null && !cookieMap.isEmpty()) {
            headerMap.put("Cookie", buildDecodedCookieString(cookieMap));
        }
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getKibanaer() != null) {
            InternalManager.getInstance().getKibanaer().reportError(methodName(method), url, params, headerMap, error);
        }

        if (interceptor != null) {
            interceptor.interceptError(methodName(method), url, params, headerMap, error);
        }
    }

    private void performRequest(Object tag, final int method, String url, final Map<String, String> params,
                                final RequestOptions options, final Callback callback) {
        // An empty or null URL returns at once, so the callback gets neither onStart nor onFail.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // When a CCS manager is present, its resolved URL replaces the given one; the proxy check,
        // the query string and the timing report all use the resolved value.
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getCcsManager() != null) {
            url = InternalManager.getInstance().getCcsManager().resolveUrl(url);
        }
        // Null values are replaced before the proxy branch, so both paths see "" instead of null.
        replaceNullParams(params);
        // URLs that ProxyUtils accepts leave here, and performProxiedRequest sends its own
        // onStart.
        if (ProxyUtils.isProxyUrl(url)) {
            performProxiedRequest(tag, method, url, params, options, callback);
            return;
        }
        // onStart fires before the request is queued, so it always comes before success or
        // failure.
        notifyStart(callback);
        final String requestUrl = url;
        // Taken before queueing, so the reported duration includes time spent waiting in the queue
        // and any retry attempts.
        final long startTime = System.currentTimeMillis();
        Response.Listener listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // Reported before the empty check, so an empty body is logged as well.
                logResponse(method, requestUrl, params, options, String.valueOf(response));
                // An empty body becomes a KidException with its own message and never reaches the
                // parser.
                if (TextUtils.isEmpty(String.valueOf(response))) {
                    notifyError(requestUrl, new KidException("接口数据为空"), callback, String.valueOf(response));
                } else {
                    parseAndNotifySuccess(requestUrl, String.valueOf(response), callback);
                    Log.e("接口返回", String.valueOf(response));
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's error is reported first, then wrapped in a KidException so the callback
                // sees a single error type.
                logVolleyError(method, requestUrl, params, options, error);
                KidException e = new KidException(error);
                notifyError(requestUrl, e, callback, null);
            }
        };
        // 读取消息头属性指定的ContentType
        String contentType = null;
        // A Content-Type entry in the option headers is removed and used as the body content type
        // instead of a header. This changes the caller's RequestOptions map, so the same options
        // reused later no longer carry it.
        if (options != null && options.getHeaders() != null) {
            Map<String, String> headers = options.getHeaders();
            contentType = headers.get("Content-Type");
            if (contentType != null) {
                headers.remove("Content-Type");
            }
        }
        // For GET and DELETE the params become the query string; for POST and PUT the URL stays
        // bare and the params travel through getParams.
        String fullUrl = buildUrl(method, requestUrl, params);
        NetLogger.onRequest();
        final String timingUrl = requestUrl;
        final String bodyContentType = contentType;
        // The overrides run when Volley sends the request, not here, so they read the final copies
        // captured above.
        StringRequest request = new StringRequest(method, fullUrl, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Precedence grows left to right: Volley's own headers, then the provider headers
                // and cookie, then the option headers, e.g. an option "Cookie" replaces the
                // provider cookie string.
                Map<String, String> originalHeaders = super.getHeaders();
                Map<String, String> map = new HashMap<>(originalHeaders);
                // 设置全局性的消息头信息
                Map<String, String> commonHeaders = NetworkClient.this.getCommonHeaders(params);
                map.putAll(commonHeaders);
                // 为当前请求设置的额外的消息头信息
                if (options != null) {
                    Map<String, String> extHeaders = options.getHeaders();
                    if (extHeaders != null && !extHeaders.isEmpty()) {
                        map.putAll(extHeaders);
                    }
                }
                return map;
            }

            @Override
            public String getBodyContentType() {
                // Falls back to the superclass content type when no Content-Type option was given.
                return bodyContentType == null ? super.getBodyContentType() : bodyContentType;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return params == null ? super.getParams() : params;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                long endTime = System.currentTimeMillis();
                // Volley calls this only for responses it treats as successful, so failed requests
                // produce no timing entry; the response headers and HTTP status go into the
                // report.
                reportRequestTime((endTime - startTime), timingUrl, response.headers, response.statusCode);
                return super.parseNetworkResponse(response);
            }
        };
        // Untagged requests cannot be reached by cancel(tag).
        if (tag != null) {
            request.setTag(tag);
        }
        // timeout is the first attempt's timeout in milliseconds. With the default multiplier of
        // 1, Volley doubles the timeout on each retry, e.g. 10000 ms with 2 retries allows three
        // attempts of 10 s, 20 s and 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, retryTime, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Responses are never served from Volley's cache, so each call goes to the network.
        request.setShouldCache(false);
        RequestManager.getInstance().addRequest(request); // 提交请求
    }

    /**
     * Every proxied request is sent as a POST with a JSON body whatever the method; the method
     * only sets the reporting labels. No Content-Type option is taken out here, so such a header
     * stays among those sent.
     */
    private void performProxiedRequest(Object tag, final int method, String url, final Map<String, String> params,
                                       final RequestOptions options, final Callback callback) {
        notifyStart(callback);
        final long startTime = System.currentTimeMillis();
        Response.Listener listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                logResponse(method, url, params, options, String.valueOf(response));
                if (TextUtils.isEmpty(String.valueOf(response))) {
                    notifyError(url, new KidException("接口数据为空"), callback, String.valueOf(response));
                } else {
                    parseAndNotifySuccess(url, String.valueOf(response), callback);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logVolleyError(method, url, params, options, error);
                KidException e = new KidException(error);
                notifyError(url, e, callback, null);
            }
        };
        String proxyPath = ProxyUtils.getProxyPath(url);
        // The app proxy from InternalManager turns the proxy path taken from the URL, plus the
        // params, into the body text.
        String body = InternalManager.getInstance().getAppProxy().buildProxyBody(proxyPath, params);
        NetLogger.onRequest();
        // The body passes through ViewUtils.prepareJson before sending, and the URL is posted to
        // unchanged.
        JsonRequest request = new JsonRequest(Request.Method.POST, url, ViewUtils.prepareJson(body), listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> originalHeaders = super.getHeaders();
                Map<String, String> map = new HashMap<>(originalHeaders);
                // 获取全局共用的消息头信息
                Map<String, String> commonHeaders = NetworkClient.this.getCommonHeaders(params);
                map.putAll(commonHeaders);
                // 获取当前请求额外的消息头信息
                if (options != null) {
                    Map<String, String> extHeaders = options.getHeaders();
                    if (extHeaders != null && !extHeaders.isEmpty()) {
                        map.putAll(extHeaders);
                    }
                }
                return map;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return params == null ? super.getParams() : params;
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                long endTime = System.currentTimeMillis();
                reportRequestTime((endTime - startTime), url, response.headers, response.statusCode);
                return super.parseNetworkResponse(response);
            }
        };
        if (tag != null) {
            request.setTag(tag);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, retryTime, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        RequestManager.getInstance().addRequest(request); // 提交请求
    }

    /**
     * A one-way post: no callbacks, tag or extra headers, and zero retries whatever retryTime is,
     * so a failure reaches no caller; the JSON text is sent without prepareJson.
     */
    private void performRawJsonRequest(String url, String json) {
        NetLogger.onRequest();
        JsonRequest request = new JsonRequest(Request.Method.POST, url, json, null, null);
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        RequestManager.getInstance().addRequest(request); // 提交请求
    }

    /**
     * post 请求，请求体为参数的JSON
     */
    private void performGsonRequest(Object tag, final int method, String url, final Map<String, String> params,
                                    final RequestOptions options, final Callback callback) {
        // Unlike performRequest, the URL is used as given, with no empty check, CCS rewrite,
        // null-value replacement or proxy routing.
        notifyStart(callback);
        final long startTime = System.currentTimeMillis();
        Response.Listener listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                logResponse(method, url, params, options, String.valueOf(response));
                if (TextUtils.isEmpty(String.valueOf(response))) {
                    notifyError(url, new KidException("接口数据为空"), callback, String.valueOf(response));
                } else {
                    parseAndNotifySuccess(url, String.valueOf(response), callback);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logVolleyError(method, url, params, options, error);
                KidException e = new KidException(error);
                notifyError(url, e, callback, null);
            }
        };

        Gson gson = new Gson();
        // Gson writes the params map as a JSON object, e.g. {"id":"7"}; a null map gives the text
        // "null".
        String body = gson.toJson(params);
        NetLogger.onRequest();
        JsonRequest request = new JsonRequest(Request.Method.POST, url, ViewUtils.prepareJson(body), listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> originalHeaders = super.getHeaders();
                Map<String, String> map = new HashMap<>(originalHeaders);
                // 获取全局共用的消息头信息
                Map<String, String> commonHeaders = NetworkClient.this.getCommonHeaders(params);
                map.putAll(commonHeaders);
                // 获取当前请求额外的消息头信息
                if (options != null) {
                    Map<String, String> extHeaders = options.getHeaders();
                    if (extHeaders != null && !extHeaders.isEmpty()) {
                        map.putAll(extHeaders);
                    }
                }
                return map;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return params == null ? super.getParams() : params;
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                long endTime = System.currentTimeMillis();
                reportRequestTime((endTime - startTime), url, response.headers, response.statusCode);
                return super.parseNetworkResponse(response);
            }
        };
        if (tag != null) {
            request.setTag(tag);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, retryTime, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        RequestManager.getInstance().addRequest(request); // 提交请求
    }

    @SuppressLint("CheckResult")
    private <T> void performRxRequest(int method, String url, Map<String, String> params, final Callback<T> callback) {
        // Null params become an empty map, so the FormApi calls always receive a map.
        if (params == null) {
            params = new HashMap<>(16);
        }
        Observable<ResponseBody> observable;
        // GET sends the params as a query through getWithQuery; every other method sends them as
        // form fields through postFormFields.
        if (method == Request.Method.GET) {
            observable = ServiceGenerator.create(FormApi.class).getWithQuery(url, params);
        } else {
            observable = ServiceGenerator.create(FormApi.class).postFormFields(url, params);
        }
        // The call runs on the io scheduler, but observeOn comes before map, so the JSON parsing
        // and both consumers run on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody response) throws Exception {
                        if (callback == null) {
                            throw new KidException("x");
                        }
                        Gson gson = new GsonBuilder().setLenient().create();
                        // The target type is the first type argument of the callback class's
                        // generic superclass, e.g. an anonymous subclass of a type parameterized
                        // with User yields User; if that superclass is not parameterized, a
                        // KidException is thrown.
                        Type type = callback.getClass().getGenericSuperclass();
                        if ((type instanceof ParameterizedType) == false) {
                            throw new KidException("xx");
                        }
                        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                        JsonReader jsonReader = gson.newJsonReader(response.charStream());
                        try {
                            return gson.fromJson(jsonReader, types[0]);
                        } finally {
                            response.close();
                        }
                    }
                })
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Every failure, including network errors and the KidExceptions thrown in
                        // map, reaches onFail wrapped in a new KidException.
                        if (callback != null) {
                            callback.onFail(new KidException(t));
                        }
                    }
                });
    }

    /**
     * The WithOptions forms pass a null tag, and the plain forms also pass null options; all of
     * them end in performRequest with the matching Volley method constant.
     */
    @Override
    public void putWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        putWithTag(null, url, params, options, callback);
    }

    @Override
    public void putWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        performRequest(tag, Request.Method.PUT, url, params, options, callback);
    }

    @Override
    public void deleteWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        deleteWithTag(null, url, params, options, callback);
    }

    @Override
    public void deleteWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        performRequest(tag, Request.Method.DELETE, url, params, options, callback);
    }

    @Override
    public void getWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        performRequest(tag, Request.Method.GET, url, params, options, callback);
    }

    @Override
    public void getWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        getWithTag(null, url, params, options, callback);
    }

    @Override
    public void get(String url, Map<String, String> params, Callback callback) {
        getWithOptions(url, params, null, callback);
    }

    @Override
    public void delete(String url, Map<String, String> params, Callback callback) {
        deleteWithOptions(url, params, null, callback);
    }

    @Override
    public void put(String url, Map<String, String> params, Callback callback) {
        putWithOptions(url, params, null, callback);
    }

    @Override
    public void post(String url, Map<String, String> params, Callback callback) {
        postWithOptions(url, params, null, callback);
    }

    /**
     * Goes to the one-way raw JSON path, so the caller gets no result.
     */
    @Override
    public void postJsonString(String url, String json) {
        performRawJsonRequest(url, json);
    }

    @Override
    public void postWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        performRequest(tag, Request.Method.POST, url, params, options, callback);
    }

    @Override
    public void postJsonWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        // Unlike postWithTag, this sends the params as a JSON body and skips URL resolution and
        // proxy routing.
        performGsonRequest(tag, Request.Method.POST, url, params, options, callback);
    }

    @Override
    public void cancel(Object tag) {
        // Drops queued or in-flight requests that carry this tag from the shared queue.
        RequestManager.getInstance().cancelRequests(tag);
    }

    @Override
    public void postWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        postWithTag(null, url, params, options, callback);
    }

    /**
     * Called from every getHeaders override when Volley sends the request, so the providers are
     * asked again at send time with the same params; cookie values go out raw, not decoded.
     */
    @Override
    public Map<String, String> getCommonHeaders(Map<String, String> params) {
        Map<String, String> headerMap = new HashMap<>();
        Map<String, String> appHeaders = headers.provideHeaders(params);
        if (appHeaders != null && !appHeaders.isEmpty()) {
            headerMap.putAll(appHeaders);
        }
        Map<String, String> cookieMap = cookies.provideCookies(params);
        if (cookieMap != null && !cookieMap.isEmpty()) {
            headerMap.put("Cookie", buildCookieString(cookieMap));
        }
        return headerMap;
    }

    private String buildUrl(int method, String url, Map<String, String> params) {
        StringBuilder base = new StringBuilder(url);
        if (method == Request.Method.GET || method == Request.Method.DELETE) {
            if (params == null || params.isEmpty()) {
                return base.toString();
            }
            // Uses '&' when the URL already has a query, '?' otherwise.
            base.append(url.contains("?") ? "&" : "?");
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value == null) {
                    value = "";
                }
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // reached in practice.
                try {
                    base.append(URLEncoder.encode(key, "UTF-8")).append("=")
                            .append(URLEncoder.encode(value, "UTF-8")).append("&");
                } catch (UnsupportedEncodingException ignore) {
                }
            }
            // Removes the '&' left after the last pair.
            base.deleteCharAt(base.lastIndexOf("&"));
        }
        return base.toString();
    }

    /**
     * Follows Volley's Request.Method values GET 0, POST 1, PUT 2, DELETE 3; any other value is
     * reported under one combined label.
     */
    private String methodName(int method) {
        String methodName = null;
        if (method == 0) {
            methodName = "GET";
        } else if (method == 1) {
            methodName = "POST";
        } else if (method == 3) {
            methodName = "DELETE";
        } else if (method == 2) {
            methodName = "PUT";
        } else {
            methodName = "HEAD|OPTIONS|TRACE|PATCH";
        }
        return methodName;
    }

    /**
     * Copies the Builder's values, so changes made to the Builder after build do not reach this
     * client.
     */
    private NetworkClient(final Builder builder) {
        debug = builder.debug;
        timeout = builder.timeout;
        context = builder.context;
        appName = builder.appName;
        appVersion = builder.appVersion;
        headers = builder.headers;
        cookies = builder.cookies;
        retryTime = builder.retryTime;
        interceptor = builder.interceptor;
    }

    /**
     * 客户端构造器
     */
    public static final class Builder {

        private boolean debug; // 是否调试模式
        /**
         * Ten seconds in milliseconds, used unless setTimeout is called.
         */
        private final int defaultTimeout = 10 * 1000; // 默认超时时间：10秒
        /**
         * Zero retries by default, so each request is tried once.
         */
        private int retryTime = 0;
        private int timeout = defaultTimeout; // 超时时间，单位：毫秒
        private Context context; // 上下文环境
        private String appName; // 应用名称
        private String appVersion; // 应用版本
        private HeaderProvider headers; // 消息头提供者，用于为请求指定额外的消息头
        private CookieProvider cookies; // Cookies提供者，用于为请求指定Cookies
        private Interceptor interceptor;

        public Builder(Context context) {
            this.context = context;
            this.headers = HeaderProvider.DEFAULT;
            this.cookies = CookieProvider.DEFAULT;
            // Each new Builder initializes the shared RequestManager with the application context,
            // replacing its queue; the context must be non-null because getApplicationContext is
            // called on it.
            RequestManager.getInstance().initialize(context.getApplicationContext());
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTimeout(int timeout) {
            // Zero or negative timeouts are rejected.
            if (timeout <= 0) {
                throw new IllegalArgumentException("timeout too small");
            }
            this.timeout = timeout;
            return this;
        }

        public Builder setRetryTime(int retryTime) {
            // Not range-checked; the value is passed straight to Volley as the maximum retry
            // count.
            this.retryTime = retryTime;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setHeaders(HeaderProvider headers) {
            // Null is rejected, so the client never holds a null provider.
            Objects.requireNonNull(headers, "headers == null");
            this.headers = headers;
            return this;
        }

        public Builder setCookies(CookieProvider cookies) {
            Objects.requireNonNull(cookies, "cookies == null");
            this.cookies = cookies;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            // Null is allowed and means no interception.
            this.interceptor = interceptor;
            return this;
        }

        public NetworkClient build() {
            // Each call makes an independent client, and all of them share the one request queue.
            return new NetworkClient(this);
        }
    }
}
