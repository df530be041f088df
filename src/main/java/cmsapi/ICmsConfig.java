package cmsapi;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Loading of CMS documents (JSON published under a CMS id or url): from the local cache, from the
 * network, or by the request mode given.
 */
public interface ICmsConfig {

    void init(Context context);

    void loadConfig(String cmsId, CmsCallback cmsDataCallback);

    void refreshConfig(String cmsId, CmsCallback cmsDataCallback);

    void loadLocal(String cmsId, CmsCallback cmsDataCallback);

    void loadByType(String id, CmsCallback listener, int type);

    <T> Observable<T> observeConfig(String cmsId, CmsMapper<T> mapFunction);

    <T> Observable<T> observeCache(String cmsId, CmsMapper<T> mapFunction);

    <T> Observable<T> observeRefresh(String cmsId, CmsMapper<T> mapFunction);

    <T> Observable<T> observeByType(String cmsId, CmsMapper<T> mapFunction, int type);
}
