package cmsapi;

import com.quarinex.cms.config.CmsConfig;
import com.quarinex.cms.config.CmsStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers CMS documents at set-up: build() (also called commit()) checks the configuration,
 * loads the registry (the published documents and their versions) in the background and
 * refreshes every document added with add(..) into the cache, handing each result to its callback
 * when one was given.
 */
public class CmsRequestBuilder {

    private final CmsConfig config;
    private final Map<String, CmsCallback> documents = new LinkedHashMap<>();

    public CmsRequestBuilder(CmsConfig config) {
        this.config = config;
    }

    public CmsRequestBuilder add(String cmsId, CmsCallback callback) {
        documents.put(cmsId, callback);
        return this;
    }

    public CmsConfig build() {
        config.checkConfigured();
        CmsStore.get(config.getContext()).refreshRegistryAsync(config);
        for (Map.Entry<String, CmsCallback> document : documents.entrySet()) {
            config.refreshConfig(document.getKey(), document.getValue());
        }
        return config;
    }

    public CmsConfig commit() {
        return build();
    }
}
