/*
 * Usage examples for the CmsConfig singleton: a local load, then setting the context and registry
 * URL and adding three ids to one request builder, and finally a forced refresh with empty
 * callbacks.
 */
package com.quarinex.cms.config;

import android.content.Context;

import cmsapi.CmsCallback;

import app.model.KeyValueItem;

public class CmsConfigSample {

    /**
     * 加载本地的数据
     */
    public void sampleLoadLocal() {
        //这是个很容易的方法 直接调用单例getInstance
        CmsConfig.getInstance().loadLocal("http://www.cms.com/1.json", new CmsCallback<KeyValueItem>() {
            // The callbacks are left empty; with no context set, loadLocal throws before either of
            // them could run.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(KeyValueItem keyValueItem) {

            }
        });
    }

    public void sampleBuilder(Context context) {
        // Stores the application context rather than the given one, so the long-lived singleton
        // keeps no reference to an Activity passed in.
        CmsConfig
                .getInstance()
                .setContext(context.getApplicationContext())
                .setRegistryUrl("http://st.retail-static.example/data/front/api-hash.json");

        CmsConfig
                .getInstance()
                .newRequestBuilder()
                .add("http://www.cms.com/1.json", null)
                .add("http://www.cms.com/2.json", null)
                .add("http://www.cms.com/3.json", null)
                .commit();

    }

    public void sampleRefresh() {
        // refreshConfig runs checkConfigured, so this throws unless a context and a non-empty
        // registry URL were set first, as sampleBuilder does.
        CmsConfig
                .getInstance()
                .refreshConfig("http://www.cms.com/1.json", new CmsCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }
}
