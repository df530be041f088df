package com.quarinex.component.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import app.order.IdProvider;

/**
 * String/Uri跳转处理器
 */
public interface Interceptor {

    /**
     * 获取ContextProvider
     */
    public interface ContextProvider extends IdProvider {
        /**
         * 获取context
         */
        Context provideContext();
    }

    /**
     * 拦截并处理特定的url
     *
     * @param provider       详情上下文提供者
     * @param url            String/Uri对应的字符串
     * @param originalUrl    原始的url
     * @param nextInterceptor 下个拦截器
     * @return 如果这个被拦截, 返回true, 否则返回false
     */
    boolean intercept(ContextProvider provider, @NonNull String url, String originalUrl , Interceptor nextInterceptor);
}
