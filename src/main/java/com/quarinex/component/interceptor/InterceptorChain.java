/*
 * Runs a list of Interceptors in insertion order until one handles the URL, then falls back to an
 * optional next interceptor. After that it records a click event for shop-sourced URLs. Chains are
 * created only through InterceptorChainBuilder.
 */
package com.quarinex.component.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quarinex.component.function.statistic.TrackModule;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorChain implements Interceptor {

    private List<Interceptor> interceptors;

    /**
     * Sends a click tracking event only when the URL's source parameter equals shop, copying
     * skuid, storeid, type and sence into a JSON ext string. A JSONException is swallowed.
     */
    private void trackShopClick(String url) {

        if (TextUtils.isEmpty(url)) return;

        String sku = ViewUtils.getUrlParameter(url, "skuid");
        String store = ViewUtils.getUrlParameter(url, "storeid");
        String type = ViewUtils.getUrlParameter(url, "type");
        String pathid = ViewUtils.getUrlParameter(url, "sence");
        String source = ViewUtils.getUrlParameter(url, "source");

        try {
            if (TextUtils.equals("shop", source)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("skuid", sku);
                jsonObject.put("storeid", store);
                jsonObject.put("type", type);
                jsonObject.put("sence", pathid);

                TrackModule module = new TrackModule.Builder().setDistributionType("001").setSubTargetId("090101").setKeyIndex("200415").setExt(jsonObject.toString()).build();
                InternalManager.getInstance().getTrackClient().track(TrackModule.MaiDianType.CLICK, module);

            }

        } catch (JSONException e) {

        }

        return ;

    }

    private InterceptorChain(InterceptorChainBuilder builder) {
        // The chain keeps the builder's own list, so interceptors added to the builder after
        // build() also run in this chain.
        this.interceptors = builder.getInterceptors(builder);
    }

    @Override
    public boolean intercept(ContextProvider provider, @NonNull String url, String originalUrl, Interceptor nextInterceptor) {
        // An empty URL returns false before any interceptor runs or any tracking happens.
        if (TextUtils.isEmpty(url)){
            return false;
        }

        boolean handled = false;
        for (Interceptor interceptor : interceptors) {
            // Each member gets null as its next interceptor, so only this chain decides the
            // fallback. Elements must be non-null, or this call throws.
            handled = interceptor.intercept(provider, url, originalUrl, null);
            if (handled)
                break;
        }

        if (!handled && nextInterceptor != null)
            handled = nextInterceptor.intercept(provider, url, originalUrl, null);

        // Runs whether or not the URL was handled.
        trackShopClick(url);

        return handled;
    }

    public static class InterceptorChainBuilder{

        private List<Interceptor> interceptors = new ArrayList<>();

        public static List<Interceptor> getInterceptors(InterceptorChainBuilder builder){
            return builder.interceptors;
        }

        public InterceptorChainBuilder addInterceptor(Interceptor interceptor){
            if (interceptors == null){
                throw new IllegalStateException("interceptors == null");
            }
            interceptors.add(interceptor);
            return this;
        }

        public InterceptorChain build(){
            return new InterceptorChain(this);
        }
    }

}
