/*
 * Gates most reporting calls behind a JsonLogDomainChecker before handing them to a KibanaReporter
 * and, for some calls, the AutoTestReporter singleton; reportError, reportException, reportEvent
 * and setLevel pass straight through. Each gated method builds an RxJava chain: isKibanaEnabled
 * must emit true, URLs whose host equals kibanaPrefix are dropped with KidException, one or more
 * checker answers are filtered, and the reporters are called only if a value survives. Chains run
 * on the io scheduler and every error is swallowed, so a failed check means nothing is reported.
 * setConfig must supply the config before a gated call can report.
 */
package com.quarinex.kibana;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.quarinex.autotest.AutoTestReporter;
import com.quarinex.component.function.kibana.KWKibanaException;
import com.quarinex.component.function.kibana.KibanaApi;
import com.quarinex.component.function.net.KidException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.Map;

import okhttp3.Response;

import app.kibana.KibanaService;

import buildconfig.ConfigValues;

public class KibanaClient implements KibanaApi {

    /**
     * Receives every call that passes its gate; built once in the constructor.
     */
    private KibanaReporter reporter;
    /**
     * A JsonLogDomainChecker built with kibanaPrefix as its own host; every gating decision comes
     * from it.
     */
    private KibanaService domainChecker;
    /**
     * "prism" followed by the configured Kibana domain, compared against request hosts so that
     * traffic to that host is never reported.
     */
    private String kibanaPrefix;

    /**
     * Fire-and-forget: the Disposable from subscribe is dropped, so the caller cannot cancel a
     * running check.
     */
    @SuppressLint("CheckResult")
    @Override
    public void reportRequest(final String type, final String url, final Map<String, String> params, final Map<String, String> responseHeaders, final Object requestBody, @androidx.annotation.NonNull final String apiReq, @androidx.annotation.NonNull final String apiRes) {
        // With no config yet, isKibanaEnabled emits false and the filter drops it, so nothing is
        // reported until setConfig succeeds.
        domainChecker.isKibanaEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // isEmpty short-circuits before new URL, so an empty url skips the host
                        // check; a malformed non-empty url throws here, and the error consumer
                        // swallows it.
                        if (!TextUtils.isEmpty(url) && TextUtils.equals(getKibanaPrefix(), new URL(url).getHost())) {
                            return Observable.error(new KidException());
                        } else {
                            // apiReq is looked up in blackLogtype; only a false answer, meaning it
                            // is not listed, passes the filter.
                            return domainChecker.isApiEnabled(apiReq)
                                    .filter(new Predicate<Boolean>() {
                                        @Override
                                        public boolean test(Boolean aBoolean) {
                                            return !aBoolean;
                                        }
                                    });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        KibanaClient.this.reporter.reportRequest(type, url, params, responseHeaders, requestBody, apiReq, apiRes);
                    }
                }, new Consumer<Throwable>() {
                    // Errors, including the KidException used for the Kibana host, are dropped
                    // silently.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void reportPage(final int requestType, final String url, final CharSequence requestData) {
        domainChecker.isKibanaEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        if (!TextUtils.isEmpty(url) && TextUtils.equals(getKibanaPrefix(), new URL(url).getHost())) {
                            return Observable.error(new KidException());
                        } else {
                            // isPageEnabled emits true for host-and-path keys on the blackDomain
                            // list; only false lets the page through.
                            return domainChecker.isPageEnabled(url)
                                    .filter(new Predicate<Boolean>() {
                                        @Override
                                        public boolean test(Boolean aBoolean) {
                                            return !aBoolean;
                                        }
                                    });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        KibanaClient.this.reporter.reportPage(requestType, url, requestData);
                        // Page reports also go to the test reporter, unlike reportRequest.
                        AutoTestReporter.getInstance().reportPage(requestType, url, requestData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void setConfig(String userInfo) {
        // Replaces the checker's config; subscriptions started afterwards read it, since the
        // checker defers its reads.
        domainChecker.setUserId(userInfo);
    }

    @Override
    public void reportApi(@androidx.annotation.NonNull final Response requestReq, final String popup, @androidx.annotation.NonNull final String apiReq, @androidx.annotation.NonNull final String apiRes) {
        // Same gate as reportRequest, applied to the URL of an OkHttp response.
        domainChecker.isKibanaEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // The URL comes from the request that produced the response, not from a
                        // parameter.
                        final String url = requestReq.request().url().toString();
                        if (!TextUtils.isEmpty(url) && TextUtils.equals(getKibanaPrefix(), new URL(url).getHost())) {
                            return Observable.error(new KidException());
                        } else {
                            return domainChecker.isApiEnabled(apiReq)
                                    .filter(new Predicate<Boolean>() {
                                        @Override
                                        public boolean test(Boolean aBoolean) {
                                            return !aBoolean;
                                        }
                                    });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        KibanaClient.this.reporter.reportApi(requestReq, popup, apiReq, apiRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void setLevel(long level) {
        // Forwarded directly, with no enabled or domain check.
        reporter.setLevel(level);
    }

    @SuppressLint("CheckResult")
    @Override
    public void reportServiceError(final long l, final String url, final String errMessage,
                  final Map<String, String> errInfoMap, final int requestType) {
        // With a config that lacks android_valid, isKibanaEnabled errors and this report is lost
        // without trace.
        domainChecker.isKibanaEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        if (!TextUtils.isEmpty(url) && TextUtils.equals(getKibanaPrefix(), new URL(url).getHost())) {
                            return Observable.error(new KidException());
                        } else {
                            // Reversed compared with the other methods: a service error is
                            // reported only when the URL's first path segment is on reqDomain, so
                            // that list acts as an allow list.
                            return domainChecker.isServiceEnabled(url)
                                    .filter(new Predicate<Boolean>() {
                                        @Override
                                        public boolean test(Boolean aBoolean) {
                                            return aBoolean;
                                        }
                                    });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        KibanaClient.this.reporter.reportServiceError(l, url, errMessage, errInfoMap, requestType);
                        AutoTestReporter.getInstance().reportServiceError(l, url, errMessage, errInfoMap, requestType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void reportEvent(long event) {
        // Events skip the gate entirely and reach only the Kibana reporter.
        reporter.reportEvent(event);
    }

    @SuppressLint("CheckResult")
    @Override
    public void reportResponse(final Response response, final String apiReq) {
        // Recorded before the gate and independent of it, so the test reporter sees every response
        // even when Kibana is disabled or unconfigured.
        AutoTestReporter.getInstance().recordResponse(response, apiReq);
        domainChecker.isKibanaEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        final String url = response.request().url().toString();
                        final int responseCode = response.code();
                        if (!TextUtils.isEmpty(url) && TextUtils.equals(getKibanaPrefix(), new URL(url).getHost())) {
                            return Observable.error(new KidException());
                        } else {
                            // Any status of 400 or more is reported without consulting the lists:
                            // a 404 emits true straight to the reporters, while a 200 must pass
                            // both checks below.
                            if (responseCode >= 400) {
                                return Observable.just(true);
                            } else {
                                // The two filters apply in order: first the page must be off the
                                // blackDomain list, then the event check must answer false.
                                return domainChecker.isPageEnabled(url)
                                        .filter(new Predicate<Boolean>() {
                                            @Override
                                            public boolean test(Boolean aBoolean) {
                                                return !aBoolean;
                                            }
                                        })
                                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                            @Override
                                            public ObservableSource<Boolean> apply(Boolean aBoolean) {
                                                // apiReq is handed over as the JSON payload whose
                                                // code fields are inspected; a true answer, such as
                                                // a listed code, a success code or no code key at
                                                // all, drops the report.
                                                return domainChecker.isEventEnabled(url, apiReq);
                                            }
                                        })
                                        .filter(new Predicate<Boolean>() {
                                            @Override
                                            public boolean test(Boolean aBoolean) {
                                                return !aBoolean;
                                            }
                                        });
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        KibanaClient.this.reporter.reportResponse(response, apiReq);
                        AutoTestReporter.getInstance().reportResponse(response, apiReq);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void reportError(Throwable errorVolley) {
        // Errors bypass every check and go to both reporters.
        reporter.reportError(errorVolley);
        AutoTestReporter.getInstance().reportError(errorVolley);
    }

    @SuppressLint("CheckResult")
    @Override
    public void reportResult(final String type, final String extra, final Map<String, String> params, final Map<String, String> responseHeaders, final Object requestBody) {
        // Gated only by the enabled flag and the two checks below; type and headers play no part.
        domainChecker.isKibanaEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) {
                        // extra serves as the URL for both the page check and the event check, and
                        // this path has no kibanaPrefix host check.
                        return domainChecker.isPageEnabled(extra)
                                .filter(new Predicate<Boolean>() {
                                    @Override
                                    public boolean test(Boolean aBoolean) {
                                        return !aBoolean;
                                    }
                                });
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) {
                        Observable obs;
                        // A VolleyError body skips the event check: false passes the filter below,
                        // so failed Volley results are reported whenever the page check passes.
                        if (requestBody instanceof VolleyError) {
                            obs = Observable.just(false);
                        } else {
                            // A null requestBody throws on toString, which ends the chain
                            // silently.
                            obs = domainChecker.isEventEnabled(extra, requestBody.toString());
                        }
                        return obs.filter(new Predicate<Boolean>() {
                            @Override
                            public boolean test(Boolean aBoolean) {
                                return !aBoolean;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        KibanaClient.this.reporter.reportResult(type, extra, params, responseHeaders, requestBody);
                        AutoTestReporter.getInstance().reportResult(type, extra, params, responseHeaders, requestBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void reportException(KWKibanaException e) {
        reporter.reportException(e);
        AutoTestReporter.getInstance().reportException(e);
    }

    /**
     * Set once in the constructor and never changed.
     */
    private String getKibanaPrefix() {
        return kibanaPrefix;
    }

    /**
     * kibanaPrefix is built first because the reporter, the test reporter and the checker all
     * receive it.
     */
    private KibanaClient(KibanaClientBuilder builder) {
        // readKibanaDomain must be non-null here, since String.concat throws a
        // NullPointerException on a null argument; build fills it only when it is empty.
        kibanaPrefix = "prism".concat(KibanaClientBuilder.readKibanaDomain(builder));
        reporter = new KibanaReporter(KibanaClientBuilder.getContext(builder),
                KibanaClientBuilder.isEnabled(builder),
                KibanaClientBuilder.getAppName(builder),
                KibanaClientBuilder.getEndpoint(builder),
                kibanaPrefix, KibanaClientBuilder.getExtraConfig(builder));
        // init is called on the shared singleton with the same values each time a client is built.
        AutoTestReporter.getInstance().init(KibanaClientBuilder.getContext(builder),
                KibanaClientBuilder.isEnabled(builder),
                KibanaClientBuilder.getAppName(builder),
                KibanaClientBuilder.getEndpoint(builder),
                kibanaPrefix, KibanaClientBuilder.getExtraConfig(builder));
        // The checker gets kibanaPrefix as its own host, so it also refuses pages on that host.
        domainChecker = new JsonLogDomainChecker(kibanaPrefix);
    }


    /**
     * Collects settings for KibanaClient; the static getters read the fields for the private
     * constructor.
     */
    public static class KibanaClientBuilder {
        private String appName;
        private String endpoint;
        private boolean enabled;
        private KibanaReporter.Decorator extraConfig;
        private Context context;
        /**
         * Null until set; build replaces an empty value in place, so getKibanaDomain shows the
         * resolved domain afterwards.
         */
        private String kibanaDomain = null;

        public KibanaClientBuilder(Context context) {
            this.context = context;
        }

        public static String readKibanaDomain(KibanaClientBuilder builder) {
            return builder.kibanaDomain;
        }

        public static Context getContext(KibanaClientBuilder builder) {
            return builder.context;
        }

        public static boolean isEnabled(KibanaClientBuilder builder) {
            return builder.enabled;
        }

        public static String getAppName(KibanaClientBuilder builder) {
            return builder.appName;
        }

        public static String getEndpoint(KibanaClientBuilder builder) {
            return builder.endpoint;
        }

        public static KibanaReporter.Decorator getExtraConfig(KibanaClientBuilder builder) {
            return builder.extraConfig;
        }

        /**
         * appName is the only required field, and an empty kibanaDomain falls back to KIBANA_DOMAIN
         * from the config store. context, endpoint and extraConfig are passed on unchecked, even when null, and
         * enabled stays false unless set.
         */
        public KibanaApi build() {
            if (TextUtils.isEmpty(appName))
                throw new KidException("appname == null");
            if (TextUtils.isEmpty(kibanaDomain))
                kibanaDomain = ConfigValues.getValue("KIBANA_DOMAIN");
            // Each call makes a new client, so repeated builds also repeat the test reporter's
            // init.
            return new KibanaClient(this);
        }

        public String getKibanaDomain() {
            return kibanaDomain;
        }

        /**
         * Setters return the builder for chaining; none of them checks its argument, which happens
         * only in build.
         */
        public KibanaClientBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public KibanaClientBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public KibanaClientBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public KibanaClientBuilder setKibanaDomain(String kibanaDomain) {
            this.kibanaDomain = kibanaDomain;
            return this;
        }

        public KibanaClientBuilder setExtraConfig(KibanaReporter.Decorator extraConfig) {
            this.extraConfig = extraConfig;
            return this;
        }
    }
}
