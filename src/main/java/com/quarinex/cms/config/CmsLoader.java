/*
 * Each load method builds a mapper from the callback's declared type and passes it, with the id,
 * to the matching CmsObservableLoader source. deliver then runs that source on an io thread and
 * hands the result or error to the callback on the main thread. A null callback still runs the
 * load; its result is simply dropped.
 */
package com.quarinex.cms.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cmsapi.CmsCallback;
import cmsapi.CmsMapper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSON;

/**
 * Callback-style CMS loads: the same sources as {@link CmsObservableLoader}, run on an io thread,
 * with the answer parsed into the callback's declared type and delivered on the main thread.
 */
class CmsLoader {

    private final CmsObservableLoader loader;

    CmsLoader(CmsConfig config) {
        this.loader = new CmsObservableLoader(config);
    }

    void loadLocal(String cmsId, CmsCallback callback) {
        deliver(loader.observeLocal(cmsId, mapperFor(callback)), callback);
    }

    void loadConfig(String cmsId, CmsCallback callback) {
        deliver(loader.observeConfig(cmsId, mapperFor(callback)), callback);
    }

    void refreshConfig(String cmsId, CmsCallback callback) {
        deliver(loader.observeRefresh(cmsId, mapperFor(callback)), callback);
    }

    void loadCached(String cmsId, CmsCallback callback) {
        deliver(loader.observeCached(cmsId, mapperFor(callback)), callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes", "CheckResult", "ResultOfMethodCallIgnored"})
    private static void deliver(Observable<Object> source, final CmsCallback callback) {
        // The returned Disposable is not kept, so each load runs until its source finishes.
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                });
    }

    /** parses into the type argument the callback's class gives CmsCallback; String when unknown */
    private static CmsMapper<Object> mapperFor(CmsCallback callback) {
        final Type type = callbackType(callback);
        return new CmsMapper<Object>() {
            @Override
            public Type getType() {
                return type;
            }

            @Override
            public Object map(String content) {
                // A String target receives the raw content, and any other type is parsed with
                // fastjson.
                return type == String.class ? content : JSON.parseObject(content, type);
            }
        };
    }

    private static Type callbackType(CmsCallback callback) {
        if (callback != null) {
            // Only interfaces that the callback's own class declares are checked. new
            // CmsCallback<Banner>(){...} yields Banner, while a lambda, a raw implementation or an
            // inherited one falls through to String.
            for (Type type : callback.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CmsCallback.class) {
                    // CmsCallback has one type argument, and index 0 is taken as the parse target.
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return String.class;
    }
}
