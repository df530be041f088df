package com.quarinex.basic.network.transformer;

import com.google.gson.JsonParseException;
import com.quarinex.basic.network.exception.KLoginExpiresException;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.component.function.net.KidException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Steps shared by the network streams.
 */
public class NetworkTransformers {

    /** Result code of an expired login. */
    public static final String CODE_LOGIN_EXPIRED = "1024";

    private NetworkTransformers() {
    }

    /**
     * Turns a failed request into an error the pages can show: a transport failure or an HTTP
     * error status becomes a network {@link KidException}, an unreadable answer a parse
     * {@link KidException}, an expired login (HTTP 401 or result code 1024) a
     * {@link KLoginExpiresException}. The stream still ends in an error.
     */
    public static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(Throwable throwable) throws Exception {
            return Observable.error(convert(throwable));
        }
    }

    public static Throwable convert(Throwable throwable) {
        if (throwable instanceof KLoginExpiresException || throwable instanceof KidException) {
            return throwable;
        }
        if (throwable instanceof KResultException) {
            KResultException result = (KResultException) throwable;
            if (CODE_LOGIN_EXPIRED.equals(result.getCode())) {
                return new KLoginExpiresException(result.getCode(), result.getMessage());
            }
            return throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            if (http.code() == 401) {
                return new KLoginExpiresException(String.valueOf(http.code()), "登录已过期，请重新登录");
            }
            KidException e = new KidException("网络异常(" + http.code() + ")", KidException.CODE_NET);
            e.initCause(throwable);
            return e;
        }
        if (throwable instanceof JsonParseException || throwable instanceof com.alibaba.fastjson.JSONException) {
            KidException e = new KidException("数据解析异常", KidException.CODE_PARSE);
            e.initCause(throwable);
            return e;
        }
        if (throwable instanceof IOException) {
            KidException e = new KidException("网络异常，请检查您的网络", KidException.CODE_NET);
            e.initCause(throwable);
            return e;
        }
        return throwable;
    }
}
