package com.quarinex.basic.network.exception;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns the failure of a request into the app's exceptions, so callers can show one kind of error:
 * server refusals (KResultException and KLoginExpiresException) pass unchanged, transport and
 * reading failures become a KNetworkException with a message for the user.
 */
public final class NetworkExceptionHelper {

    private NetworkExceptionHelper() {
    }

    public static Throwable wrap(Throwable t) {
        if (t == null) {
            return new KNetworkException("unknown", "网络请求失败", null);
        }
        if (t instanceof KResultException || t instanceof KNetworkException) {
            return t;
        }
        if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            return new KNetworkException(String.valueOf(code), "服务器异常(" + code + ")，请稍后重试", t);
        }
        if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException) {
            return new KNetworkException("timeout", "网络连接超时，请稍后重试", t);
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return new KNetworkException("connect", "网络连接失败，请检查网络", t);
        }
        if (t instanceof SSLException) {
            return new KNetworkException("ssl", "安全连接失败，请稍后重试", t);
        }
        if (t instanceof IOException) {
            return new KNetworkException("io", "网络异常，请稍后重试", t);
        }
        if (t instanceof com.alibaba.fastjson.JSONException || t instanceof com.google.gson.JsonParseException
                || t instanceof ClassCastException) {
            return new KNetworkException("parse", "数据解析异常", t);
        }
        return new KNetworkException("unknown", t.getMessage() == null ? "网络请求失败" : t.getMessage(), t);
    }
}
