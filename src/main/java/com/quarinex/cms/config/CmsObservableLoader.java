package com.quarinex.cms.config;

import java.io.IOException;

import cmsapi.CmsMapper;
import io.reactivex.Observable;

/**
 * Observable CMS loads; each emits the mapped document once (on subscription) or an error:
 * observeLocal reads only the cache, observeRefresh only the network, observeConfig uses a current
 * cache or else the network (and a stale cache when the network fails), observeCached the cache and
 * the network only when nothing is cached.
 */
class CmsObservableLoader {

    private final CmsConfig config;

    CmsObservableLoader(CmsConfig config) {
        this.config = config;
    }

    private CmsStore store() {
        return CmsStore.get(config.getContext());
    }

    private static <T> Observable<T> mapped(final CmsMapper<T> mapper, final ContentSource source) {
        return Observable.fromCallable(() -> mapper.map(source.content()));
    }

    interface ContentSource {
        String content() throws Exception;
    }

    <T> Observable<T> observeLocal(String cmsId, CmsMapper<T> mapper) {
        final String url = CmsStore.toUrl(cmsId);
        return mapped(mapper, () -> {
            String content = store().cached(url);
            if (content == null) {
                throw new IOException("no cached cms content for " + url);
            }
            return content;
        });
    }

    <T> Observable<T> observeRefresh(String cmsId, CmsMapper<T> mapper) {
        final String url = CmsStore.toUrl(cmsId);
        return mapped(mapper, () -> store().fetchAndCache(url));
    }

    <T> Observable<T> observeConfig(String cmsId, CmsMapper<T> mapper) {
        final String url = CmsStore.toUrl(cmsId);
        return mapped(mapper, () -> {
            CmsStore store = store();
            if (store.cacheCurrent(url)) {
                return store.cached(url);
            }
            try {
                return store.fetchAndCache(url);
            } catch (IOException e) {
                String cached = store.cached(url);
                if (cached == null) {
                    throw e;
                }
                return cached;
            }
        });
    }

    <T> Observable<T> observeCached(String cmsId, CmsMapper<T> mapper) {
        final String url = CmsStore.toUrl(cmsId);
        return mapped(mapper, () -> {
            String cached = store().cached(url);
            return cached != null ? cached : store().fetchAndCache(url);
        });
    }
}
