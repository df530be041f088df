package com.quarinex.component.interceptor;

import androidx.annotation.NonNull;

/**
 * URL转换器
 */
public interface UrlConverter {

    /**
     * 替换网页地址中的scheme
     */
    @NonNull
    String convertScheme(String url);

    /**
     * 替换网页地址中的domain部分
     */
    @NonNull
    String convertDomain(String url);
}
