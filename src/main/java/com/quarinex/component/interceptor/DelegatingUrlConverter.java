/*
 * Wraps another UrlConverter supplied through DelegatingUrlConverterBuilder and checks its
 * results. With no converter set, both methods return the input unchanged; otherwise an empty
 * result from the delegate raises KidException instead of being returned.
 */
package com.quarinex.component.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quarinex.component.function.net.KidException;

public class DelegatingUrlConverter implements UrlConverter {

    private UrlConverter converter;

    private DelegatingUrlConverter() {
    }

    /**
     * A builder whose setConverter was never called yields a null converter, which is the
     * pass-through case.
     */
    private DelegatingUrlConverter(DelegatingUrlConverterBuilder builder) {
        this.converter = builder.getConverter(builder);
    }

    @NonNull
    @Override
    public String convertScheme(String url) {

        if (converter == null){
            return url;
        }

        String schemeUrl = converter.convertScheme(url);

        // Null and empty results both count as failure here.
        if (TextUtils.isEmpty(schemeUrl)){
            throw new KidException("IUrlConverter-->convertScheme() return null");
        }

        return schemeUrl;
    }

    @NonNull
    @Override
    public String convertDomain(String url) {

        if (converter == null){
            return url;
        }

        String domainUrl = converter.convertDomain(url);

        if (TextUtils.isEmpty(domainUrl)){
            throw new KidException("IUrlConverter-->convertDomain() return null");
        }

        return domainUrl;
    }

    public static class DelegatingUrlConverterBuilder{

        private UrlConverter converter;

        public static UrlConverter getConverter(DelegatingUrlConverterBuilder builder){
            return builder.converter;
        }

        /**
         * Null is rejected at once, so a null converter can only come from skipping this call.
         */
        public DelegatingUrlConverterBuilder setConverter(UrlConverter converter){
            if (converter == null){
                throw new IllegalStateException("converter == null");
            }
            this.converter = converter;
            return this;
        }

        public DelegatingUrlConverter build(){
            return new DelegatingUrlConverter(this);
        }
    }

}
