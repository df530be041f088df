/*
 * Forwards tracking calls to a KibanaReporter delegate only while automated testing is switched on
 * locally and confirmed by a server at urlHost for this app code and version. Each forwarding
 * method, reportError and saveResponse pass through checkEnabled, subscribe on the io scheduler
 * and discard errors. reportError also posts the error as JSON to that server, and saveResponse
 * caches response bodies by request URL. Several tracker methods do nothing. One shared instance
 * is configured through its setters and initialize.
 */
package com.quarinex.autotest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.AutoTestApi;
import api.AutoTestResult;

import com.quarinex.component.function.kibana.KWKibanaException;
import com.quarinex.component.function.kibana.KibanaTracker;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.component.util.LogUtil;
import com.quarinex.component.util.cache.CacheUtil;
import com.quarinex.kibana.KibanaReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import util.AutoTestUtils;

/**
 * 集成自动化测试校验的 kibana 上报器
 */
public class AutoTestReporter implements KibanaTracker {

    /**
     * Cache key under which saveResponse stores response bodies, each keyed by its request URL.
     */
    public static String RESPONSE_CACHE_KEY = "AutoTestResponse";

    private Context context;

    /**
     * Null until the first checkEnabled, which fills it from AutoTestUtils; it is public, so
     * assigning it beforehand skips that read.
     */
    public Boolean enabled = null;
    private String appCode;
    private String urlHost;
    private String serialNo;
    public String taskId;
    private KibanaReporter delegate;
    /**
     * Server verdict stored by checkAutoTesting: null means no answer has arrived yet, and true or
     * false ends further requests. A failed request stores false.
     */
    private Boolean checkResult = null;

    private AutoTestReporter() {}

    public String getSerialNo() {
        return serialNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUrlHost() {
        return urlHost;
    }

    public void initialize(Context context, boolean enableDebugTrack, String appCode, String userId, String machineId, KibanaReporter.Decorator decorator) {
        this.context = context;
        this.appCode = appCode;
        // The delegate receives the urlHost in place at this moment, so setUrlHost must come
        // first; calling initialize again replaces the delegate.
        delegate = new KibanaReporter(context, enableDebugTrack, appCode, userId, urlHost, decorator);
    }

    /**
     * 是否开启自动化测试检查包是否有效
     *
     * @return true（有效），反之false
     */
    private Observable<Boolean> checkAutoTesting() {
        // checkResult is set only when a response or an error arrives, so calls made before then
        // each send their own request.
        if (checkResult != null) {
            return Observable.just(checkResult);
        }
        // The query carries appCode, the installed app version and a fixed osType of 1.
        String url = String.format("https://%s/checkAutoTesting?appCode=%s&version=%s&osType=1",
                urlHost, appCode, AutoTestUtils.getAppVersion(context));
        return ServiceGenerator.createService(AutoTestApi.class)
                .checkAutoTesting(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<AutoTestResult, Boolean>() {
                    @Override
                    public Boolean apply(AutoTestResult response) throws Exception {
                        // A response code of 0 is the only value counted as enabled; any other
                        // code yields false.
                        return response.getCode() == 0;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean retResult) throws Exception {
                        checkResult = retResult;
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error still reaches the subscriber after false is stored; later
                        // calls then get false without a request.
                        checkResult = false;
                    }
                });
    }

    /**
     * 检查是否开启了自动化测试
     *
     * @return 是否开启
     */
    private Observable<Boolean> checkEnabled(Context context) {
        // isAutoTestEnabled is asked only once; later calls reuse the stored flag.
        if (enabled == null) {
            enabled = AutoTestUtils.isAutoTestEnabled(context);
        }
        // Example: enabled true with urlHost null or empty gives false without any request; with
        // both set, the answer comes from the server check.
        boolean ret = enabled && !TextUtils.isEmpty(urlHost);
        if (!ret) {
            return Observable.just(false);
        }
        return checkAutoTesting();
    }

    @Override
    public void reportRequestError(final String event, final String category, final Map<String, String> tags,
                  final Map<String, String> values, final Object cookie, @NonNull final String content,
                  @NonNull String url) {
        // The filter passes only a true verdict, so a false gate ends the chain without calling
        // the delegate, and a failed server check lands in the empty error consumer.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean result) throws Exception {
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (delegate != null) {
                            delegate.reportRequestError(event, category, tags, values, cookie, content, url);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void updateClientId(final String orderNumber) {
        // do nothing
    }

    @Override
    public void reportRequestTime(final long start, final String method, final String startStr,
                  final Map<String, String> inputArgs, final int code) {
        // Same gate as reportRequestError before the timing reaches the delegate.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean result) throws Exception {
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (delegate != null) {
                            delegate.reportRequestTime(start, method, startStr, inputArgs, code);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void reportResponseException(final Response response, final String body) {
        // Same gate before the response and body reach the delegate.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean result) throws Exception {
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (delegate != null) {
                            delegate.reportResponseException(response, body);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void reportCrash(final Throwable throwable) {
        // Same gate before the throwable reaches the delegate.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean result) throws Exception {
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (delegate != null) {
                            delegate.reportCrash(throwable);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void reportRequestException(final String orderNumber, final String subtotal, final Map<String, String> pageParams,
                  final Map<String, String> shippingInfo, final Object payInfo) {
        // Same gate before the order data reaches the delegate.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean result) throws Exception {
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (delegate != null) {
                            delegate.reportRequestException(orderNumber, subtotal, pageParams, shippingInfo, payInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void reportException(final KWKibanaException exception) {
        // Only exceptions whose getNewField map holds the string "true" under isInterface go on;
        // any exception while reading, such as a null map, leaves isInterface false and returns.
        boolean isInterface = false;
        try {
            isInterface = TextUtils.equals("true", exception.getNewField().get("isInterface"));
        } catch (Exception ignored) { }
        if (!isInterface) {
            return;
        }

        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean result) throws Exception {
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (delegate != null) {
                            delegate.reportException(exception);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * INSTANCE is created when this holder class is first initialized, through get or getInstance;
     * both return the same object.
     */
    public static class SingletonHolder {
        private static final AutoTestReporter INSTANCE = new AutoTestReporter();

        private SingletonHolder() {}

        public static AutoTestReporter get() {
            return INSTANCE;
        }
    }

    public static AutoTestReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void reportError(final String error) {
        // After the gate the error is posted through buildErrorRequest; onErrorReturn turns any
        // failure, the gate's included, into an empty result, so the bare subscribe never receives
        // an error.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean enabled) throws Exception {
                        return enabled;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<AutoTestResult>>() {
                    @Override
                    public ObservableSource<AutoTestResult> apply(Boolean aBoolean) {
                        return buildErrorRequest(error);
                    }
                })
                .onErrorReturn(new Function<Throwable, AutoTestResult>() {
                    @Override
                    public AutoTestResult apply(Throwable throwable) {
                        return new AutoTestResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private ObservableSource<AutoTestResult> buildErrorRequest(String errorStr) {
        // If errorStr does not parse as a JSON object, an empty object is used, so only the fields
        // added below are sent.
        JSONObject json = null;
        // 正常情况下上报的数据为 errorStr be json 的格式字符串
        try {
            json = new JSONObject(errorStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            json = new JSONObject();
        }
        try {
            // These keys overwrite same-named keys from errorStr; a null serialNo removes its key
            // instead of sending it.
            json.put("serialNo", serialNo);
            json.put("osType", 1);
            json.put("errType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        String url = String.format("https://%s/reportErrorData", urlHost);
        return ServiceGenerator.createService(AutoTestApi.class)
                .reportErrorData(url, body);
    }

    @Override
    public void reportWebError(int iconId, String title, CharSequence message) {
        // do nothing
    }

    @Override
    public void reportResponse(@NonNull Response responseConverter, String url, @NonNull String startStr, @NonNull String bodyStr) {
        // do nothing
    }

    @Override
    public void reportFirstScreenTime(long totalSeconds) {
        // do nothing
    }

    @Override
    public void reportLaunchTime(long totalSeconds) {
        // do nothing
    }

    /**
     * 存储接口数据
     *
     * @param response 接口返回数据
     * @param body     接口返回数据的 body 字符串
     */
    @SuppressLint("CheckResult")
    public void saveResponse(final Response response, final String body) {
        // Runs only when the gate passes; bodies are cached under the full request URL, query
        // included.
        checkEnabled(context)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean enabled) throws Exception {
                        return enabled;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        String urlPath = response.request().url().toString();
                        LogUtil.log(" appiumSocket 接口数据存储" + urlPath + "    resp：" + body);
                        if (TextUtils.isEmpty(urlPath)) {
                            return;
                        }
                        CacheUtil.save(RESPONSE_CACHE_KEY, urlPath, body, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * setAppCode, setContext, setSerialNo and setUrlHost return this for chaining. None of the
     * setters rebuild the delegate or clear checkResult, so changing appCode or urlHost after
     * initialize affects only the server check, if none has been answered yet, and the error
     * posts.
     */
    public AutoTestReporter setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    public AutoTestReporter setContext(Context context) {
        this.context = context;
        return this;
    }

    public AutoTestReporter setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    public AutoTestReporter setUrlHost(String urlHost) {
        this.urlHost = urlHost;
        return this;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
