/*
 * Answers URL filter questions from a JSON config set through setUserId, each as an RxJava
 * Observable<Boolean>, with every config read deferred to subscription. Page checks match the host
 * plus first path segment against blackDomain, service and event checks key on the first path
 * segment into reqDomain and domainConfig, and the API check matches a plain name against
 * blackLogtype. A null config gives false from the enabled check, and an absent or broken
 * blackLogtype gives false from the API check, instead of errors. When an event has no codekey
 * rule, the payload is judged against the error-code keys and success codes from TraceConfig.
 */
package com.quarinex.kibana;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.kibana.KibanaService;
import app.kibana.NetworkRequestUtils;
import app.kibana.TraceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonLogDomainChecker implements KibanaService {
    /**
     * Host for which isPageEnabled emits KidException instead of a value; KibanaClient passes its
     * kibanaPrefix here.
     */
    private String currentHost;
    private JSONObject configJson;

    public JsonLogDomainChecker(String currentHost) {
        this.currentHost = currentHost;
    }

    private Observable<String> fetchBlackDomain() {
        return observeBlackDomain();
    }

    private Observable<List<String>> fetchBlackLogtypes() {
        return observeBlackLogtypes();
    }

    private Observable<JSONObject> fetchDomainConfig() {
        return observeDomainConfig();
    }

    private Observable<String> fetchReqDomain() {
        return observeReqDomain();
    }

    private Observable<String> observeBlackDomain() {
        return Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(configJson.getString("blackDomain"));
            }
        });
    }

    private Observable<List<String>> observeBlackLogtypes() {
        return Observable.defer(new Callable<ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> call() throws Exception {
                // Any failure below, including a null configJson, a missing blackLogtype key or
                // malformed JSON, is swallowed and yields an empty list, so the API check answers
                // false instead of erroring.
                List<String> logtypes = null;
                try {
                    String blackLogType = configJson.getString("blackLogtype");
                    logtypes = new Gson().fromJson(blackLogType, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                }
                // A null parse result also becomes an empty list, so callers can call contains
                // without a null check.
                return Observable.just(logtypes == null ? new ArrayList<String>() : logtypes);
            }
        });
    }

    private Observable<JSONObject> observeDomainConfig() {
        return Observable.defer(new Callable<ObservableSource<JSONObject>>() {
            @Override
            public ObservableSource<JSONObject> call() throws Exception {
                return Observable.just(configJson.getJSONObject("domainConfig"));
            }
        });
    }

    private Observable<String> observeReqDomain() {
        return Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(configJson.getString("reqDomain"));
            }
        });
    }

    @Override
    public Observable<Boolean> isKibanaEnabled() {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                // A null configJson gives false rather than an error, but a config without
                // android_valid still ends the stream with a JSONException.
                return Observable.just(TextUtils.equals("1", configJson != null ? configJson.getString("android_valid") : null));
            }
        });
    }

    @Override
    public Observable<Boolean> isPageEnabled(final String url) {
        return Observable.just(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Requests to the configured host end as an error rather than a true or
                        // false answer, so subscribers see onError and no value.
                        final String urlHost = new URL(s).getHost();
                        if (TextUtils.equals(urlHost, currentHost)) {
                            throw new KidException();
                        }
                        // The lookup key is whatever getHostAndFirstPath returns for the full URL,
                        // matched exactly against the blackDomain strings.
                        return NetworkRequestUtils.getHostAndFirstPath(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(final String host) {
                        return fetchBlackDomain()
                                .map(new Function<String, Boolean>() {
                                    @Override
                                    public Boolean apply(String s) {
                                        List<String> blackDomains = new Gson().fromJson(s, new TypeToken<List<String>>() {
                                        }.getType());
                                        return blackDomains.contains(host);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<Boolean> isApiEnabled(final String url) {
        // The argument is compared as a plain string against blackLogtype entries, not parsed as a
        // URL; KibanaClient passes apiReq here.
        return fetchBlackLogtypes().map(new Function<List<String>, Boolean>() {
            @Override
            public Boolean apply(List<String> logtypes) {
                return logtypes.contains(url);
            }
        });
    }

    @Override
    public Observable<Boolean> isServiceEnabled(final String url) {
        return Observable.just(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        // Unlike the page check, only the first path segment is kept and matched
                        // against reqDomain; the parameter named host below holds that segment.
                        return NetworkRequestUtils.getFirstPathSegment(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(final String host) {
                        return fetchReqDomain()
                                .map(new Function<String, Boolean>() {
                                    @Override
                                    public Boolean apply(String s) {
                                        List<String> reqDomains = new Gson().fromJson(s, new TypeToken<List<String>>() {
                                        }.getType());
                                        return reqDomains.contains(host);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<Boolean> isEventEnabled(String url, final String json) {
        return Observable.just(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        // The first path segment, not a host, selects the domainConfig entry.
                        return NetworkRequestUtils.getFirstPathSegment(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(final String domain) {
                        return fetchDomainConfig()
                                .map(new Function<JSONObject, JSONObject>() {
                                    @Override
                                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                                        // A missing entry yields an empty object, which has no
                                        // codekey and so routes to the fallback scan below.
                                        try {
                                            return jsonObject.getJSONObject(domain);
                                        } catch (JSONException e) {
                                            return new JSONObject();
                                        }
                                    }
                                });
                    }
                })
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject jsonObject) throws Exception {
                        // optString gives an empty string when codekey is absent, which selects
                        // the fallback branch.
                        final String codeKey = jsonObject.optString("codekey");
                        if (!TextUtils.isEmpty(codeKey)) {
                            // With a codekey, codes must exist and the payload must hold that
                            // field; if either is missing, the stream ends with a JSONException.
                            List<String> codes = new Gson().fromJson(jsonObject.getString("codes"), new TypeToken<List<String>>() {
                            }.getType());
                            JSONObject object = new JSONObject(json);
                            return codes.contains(object.getString(codeKey));
                        } else {
                            JSONObject object = new JSONObject(json);
                            object.remove("data");//删除Data
                            List<String> successCodes = Arrays.asList(TraceConfig.SUCCESS_CODES);
                            String[] errorCodeKeys = TraceConfig.ERROR_CODE_KEYS;
                            boolean findCodeKey = false;
                            // Keys are tried in TraceConfig order, and only the first one with a
                            // non-empty value decides: a success code returns true, and any other
                            // value breaks out and gives false. For keys k1 then k2, a payload
                            // lacking k1 and holding a non-success value under k2 skips k1, sets
                            // findCodeKey, breaks and gives false.
                            for (String errorCodeKey : errorCodeKeys) {
                                String errorCode = object.optString(errorCodeKey);
                                if (TextUtils.isEmpty(errorCode)) {
                                    continue;
                                }
                                findCodeKey = true;
                                if (successCodes.contains(errorCode)) {
                                    return true;
                                } else {
                                    break;
                                }
                            }
                            // True also when none of the keys is present, so a payload with no
                            // recognisable code counts as matching.
                            return !findCodeKey;
                        }
                    }
                });
    }

    @Override
    public void setUserId(String userInfo) {
        try {
            // Unparseable input is only logged; the earlier config, or null, stays in place.
            configJson = new JSONObject(userInfo);
        } catch (Exception e) {
            LogUtil.d(e.getMessage(), e);
        }
    }
}
