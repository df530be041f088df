/*
 * Holds one shared CMS configuration, an Android Context plus a registry URL, and turns each load
 * request into a call on a new CmsLoader (callback results) or CmsObservableLoader (RxJava
 * Observable results), passing itself so the loader can reach that configuration. Every load
 * method first requires a non-null context. The two refresh methods also require a non-empty
 * registry URL through checkConfigured. So setContext, and for refreshes setRegistryUrl, must run
 * before any load. loadByType and observeByType map the request mode constants onto these methods.
 */
package com.quarinex.cms.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import cmsapi.CmsCallback;
import cmsapi.CmsMapper;
import cmsapi.CmsRequestBuilder;
import cmsapi.ICmsConfig;

import cmsinit.CmsInitializer;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.locks.ReentrantLock;

public class CmsConfig implements ICmsConfig {

    /**
     * Default mode: loadByType and observeByType send this value, and any value they do not
     * recognise, to the local-load path.
     */
    public static final int TYPE_DEFAULT = 1;

    public static final int TYPE_HTTP = 2;

    /**
     * 强制刷新
     */
    public static final int TYPE_REFRESH = 3;

    /**
     * Cache mode goes to the loaders' cached variants (loadCached, observeCached) rather than to
     * the local ones.
     */
    public static final int TYPE_CACHE = 4;

    /**
     * Format string with one %s placeholder that String.format fills with a single value.
     */
    public static final String PUBLISH_URL_FORMAT = "https://app.retail.example/cms/publish/%s.json";

    /**
     * Both fields start null and are set only through the chained setters, so every load throws
     * until setContext has been called.
     */
    private Context context;
    private String registryUrl;
    
    /**
     * Lint limits RequestMode-annotated int parameters to these four constants; SOURCE retention
     * keeps the annotation out of the compiled class.
     */
    @IntDef({TYPE_DEFAULT, TYPE_HTTP, TYPE_REFRESH, TYPE_CACHE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestMode {
    }

    /**
     * 注册时的锁
     */
    private final ReentrantLock cmsRegisterLock = new ReentrantLock();

    /**
     * cms相关配置入口
     */
    private CmsConfig() {
    }

    /**
     * The instance is built when this holder class is first initialised, on the first getInstance
     * call, and the JVM runs that initialisation once, so all callers share one object.
     */
    public static class InstanceHolder {
        private static final CmsConfig INSTANCE = new CmsConfig();

        private InstanceHolder() {
        }

        public static CmsConfig get() {
            return INSTANCE;
        }
    }

    public static CmsConfig getInstance() {
        return CmsConfig.InstanceHolder.get();
    }

    @Override
    public void init(Context context) {
        // Only hands the context to CmsInitializer; the context field stays unset, so setContext
        // is still needed before loading.
        CmsInitializer.init(context);
    }

    /**
     * Reached from loadByType with TYPE_CACHE; it checks the context but not the registry URL.
     */
    private void fetchWithCallback(String cmsId, CmsCallback cmsDataCallback) {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else {
            new CmsLoader(this).loadCached(cmsId, cmsDataCallback);
        }
    }

    private <T> Observable<T> observeRemote(String cmsId, CmsMapper<T> mapFunction) {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else {
            return new CmsObservableLoader(this).observeCached(cmsId, mapFunction);
        }
    }

    /**
     * 加载cms数据
     *
     * @param cmsId           cms的id或者cms的Url
     * @param cmsDataCallback 数据获取后的回调
     */
    @Override
    public void loadConfig(String cmsId, CmsCallback cmsDataCallback) {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else {
            new CmsLoader(this).loadConfig(cmsId, cmsDataCallback);
        }
    }

    @Override
    public void refreshConfig(String cmsId, CmsCallback cmsDataCallback) {
        // Unlike loadConfig, a refresh also fails when the registry URL is null or empty.
        checkConfigured();
        new CmsLoader(this).refreshConfig(cmsId, cmsDataCallback);
    }

    @Override
    public <T> Observable<T> observeConfig(String cmsId, CmsMapper<T> mapFunction) {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else {
            return new CmsObservableLoader(this).observeConfig(cmsId, mapFunction);
        }
    }

    @Override
    public <T> Observable<T> observeCache(String cmsId, CmsMapper<T> mapFunction) {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else {
            return new CmsObservableLoader(this).observeLocal(cmsId, mapFunction);
        }
    }

    @Override
    public <T> Observable<T> observeRefresh(String cmsId, CmsMapper<T> mapFunction) {
        checkConfigured();
        return new CmsObservableLoader(this).observeRefresh(cmsId, mapFunction);
    }

    @Override
    public <T> Observable<T> observeByType(String cmsId, CmsMapper<T> mapFunction, @RequestMode int type) {
        // Example: type 3 calls observeRefresh, which throws IllegalArgumentException before any
        // Observable is returned if no registry URL was set.
        if (type == TYPE_HTTP) {
            return observeConfig(cmsId, mapFunction);
        } else if (type == TYPE_REFRESH) {
            return observeRefresh(cmsId, mapFunction);
        } else if (type == TYPE_CACHE) {
            return observeRemote(cmsId, mapFunction);
        } else {
            return observeCache(cmsId, mapFunction);
        }
    }

    /**
     * Returns the single lock owned by the singleton, so every caller that takes it is serialised
     * against the others.
     */
    public ReentrantLock getCmsRegisterLock() {
        return cmsRegisterLock;
    }

    public Context getContext() {
        return context;
    }

    public String getRegistryUrl() {
        return registryUrl;
    }

    @Override
    public void loadByType(String id, CmsCallback mListener, int type) {
        // This int carries no RequestMode annotation, so lint does not check it; values other than
        // 2, 3 and 4 fall through to loadLocal.
        if (type == TYPE_HTTP) {
            loadConfig(id, mListener);
        } else if (type == TYPE_REFRESH) {
            refreshConfig(id, mListener);
        } else if (type == TYPE_CACHE) {
            fetchWithCallback(id, mListener);
        } else {
            loadLocal(id, mListener);
        }
    }

    @Override
    public void loadLocal(String cmsId, CmsCallback cmsDataCallback) {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else {
            new CmsLoader(this).loadLocal(cmsId, cmsDataCallback);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either registry value is rejected; the
     * context is checked first.
     */
    public void checkConfigured() {
        if (this.context == null) {
            throw new IllegalArgumentException("cms config context must not be null");
        } else if (TextUtils.isEmpty(registryUrl)) {
            throw new IllegalArgumentException("cms config registry url must not be null");
        }
    }

    /**
     * Each builder is constructed with a reference to this singleton, not with a copy of its
     * fields.
     */
    public CmsRequestBuilder newRequestBuilder() {
        return new CmsRequestBuilder(this);
    }

    /**
     * Returns this so calls can be chained, as in setContext(...).setRegistryUrl(...).
     */
    public CmsConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public CmsConfig setRegistryUrl(String registryUrl) {
        this.registryUrl = registryUrl;
        return this;
    }
}
