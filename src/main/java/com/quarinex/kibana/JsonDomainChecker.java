/*
 * Answers URL filter questions from one JSON config set through setUserId, each as an RxJava
 * Observable<Boolean>. Config reads are deferred, so every check reads configJson at subscription,
 * and a check subscribed before setUserId has succeeded fails with a NullPointerException. Page
 * and service checks reduce the URL to its host and look it up in JSON string lists under
 * blackDomain or reqDomain. The event check maps the host to a subdomain prefix, takes that entry
 * from domainConfig and tests a field of the caller's payload against its code list. Missing keys
 * end the stream with a JSONException rather than false.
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
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.kibana.KibanaService;

public class JsonDomainChecker implements KibanaService {
    /**
     * Host that isPageEnabled answers true for without consulting the config.
     */
    private String currentHost;
    /**
     * Set only by setUserId; null until then, and kept as is when a later parse fails.
     */
    private JSONObject configJson;

    public JsonDomainChecker(String currentHost) {
        this.currentHost = currentHost;
    }

    private Observable<String> fetchBlackDomain() {
        return observeBlackDomain();
    }

    private Observable<JSONObject> fetchDomainConfig() {
        return observeDomainConfig();
    }

    private Observable<String> fetchReqDomain() {
        return observeReqDomain();
    }

    /**
     * defer keeps getString from running at assembly time; the value must be a JSON array of host
     * strings, which Gson parses later.
     */
    private Observable<String> observeBlackDomain() {
        return Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(configJson.getString("blackDomain"));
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
        // True only when android_valid reads exactly "1"; a missing key ends the stream with a
        // JSONException.
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                return Observable.just(TextUtils.equals("1", configJson.getString("android_valid")));
            }
        });
    }

    @Override
    public Observable<Boolean> isPageEnabled(String url) {
        // A null url makes Observable.just throw at call time; a malformed one makes new URL throw
        // inside map, which the stream emits as an error.
        return Observable.just(url).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return new URL(s).getHost();
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(final String host) {
                // The configured host short-circuits to true before any config read.
                if (TextUtils.equals(host, currentHost)) {
                    return Observable.just(true);
                }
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
    public Observable<Boolean> isApiEnabled(String url) {
        // Constant false with no config read, so API calls never match here.
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isServiceEnabled(final String url) {
        return Observable.just(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return new URL(s).getHost();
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
                                        // True only when the URL's host appears verbatim in the
                                        // reqDomain list.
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
                    public String apply(String s) throws Exception {
                        return new URL(s).getHost();
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String host) {
                        // The greedy prefix stops at the last dot that still leaves
                        // ".<something>.com" after it: "m.shop.a.com" gives "m.shop", while
                        // "a.com" finds nothing and the stream ends with KidException.
                        Matcher matcher = Pattern.compile(".+(?=(\\..+\\.com))").matcher(host);
                        if (matcher.find()) {
                            return matcher.group();
                        }
                        throw new KidException();
                    }
                })
                .flatMap(new Function<String, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(final String domain) {
                        return fetchDomainConfig()
                                .map(new Function<JSONObject, JSONObject>() {
                                    @Override
                                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                                        // An absent prefix key ends the stream with a
                                        // JSONException.
                                        return jsonObject.getJSONObject(domain);
                                    }
                                });
                    }
                })
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject jsonObject) throws Exception {
                        // codekey names which field of the caller's JSON payload to test, and
                        // codes is a JSON array string of values; the result is true when the
                        // payload's field value is listed.
                        final String codeKey = jsonObject.getString("codekey");
                        List<String> codes = new Gson().fromJson(jsonObject.getString("codes"), new TypeToken<List<String>>() {
                        }.getType());
                        // json is parsed on every call; invalid JSON, or a payload without the
                        // codekey field, errors instead of returning false.
                        JSONObject object = new JSONObject(json);
                        return codes.contains(object.getString(codeKey));
                    }
                });
    }

    @Override
    public void setUserId(String userInfo) {
        try {
            // Replaces the whole config at once; checks already built pick it up on their next
            // subscription because their reads are deferred.
            configJson = new JSONObject(userInfo);
        } catch (Exception e) {
            LogUtil.d(e.getMessage(), e);
        }
    }
}
