/*
 * Converts a raw response body into the type a callback expects. parseResponse reflects on the
 * callback's concrete class to find an onSuccess method whose first parameter type is not Object.
 * If that type is String, the body is returned unchanged. Otherwise fastjson parses the body with
 * the full type, so generic arguments such as List<Foo> are kept. Every failure, including a null
 * parse result, ends as a KidException with code 2.
 */
package com.quarinex.framework.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.function.net.NetService;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseParser {

    public static <T> T parseResponse(String responseBody, NetService.Callback<T> callback) throws KidException {
        try {
            Type genericSuperclass = null;
            // find the onSuccess parameter type that is more specific than Object
            for (Method method : callback.getClass().getDeclaredMethods()) {
                if (TextUtils.equals(method.getName(), "onSuccess")) {
                    // An onSuccess with no parameters makes this index throw, which ends in the
                    // KidException below.
                    Type type = method.getGenericParameterTypes()[0];
                    boolean isFind = false;
                    if (type instanceof ParameterizedType) {
                        // For List<User> the raw type List is checked, but the whole parameterized
                        // type is kept for parsing.
                        Class rawType = (Class) ((ParameterizedType) type).getRawType();
                        if (!TextUtils.equals("java.lang.Object", rawType.getName())) {
                            isFind = true;
                        }
                    } else {
                        // A type variable or wildcard is neither ParameterizedType nor Class, so
                        // this cast throws and the parse fails.
                        Class overType = (Class) type;
                        if (!TextUtils.equals("java.lang.Object", overType.getName())) {
                            isFind = true;
                        }
                    }
                    if (isFind) {
                        genericSuperclass = type;
                        break;
                    }
                }
            }
            // Reached when every onSuccess takes Object, for example a callback left generic.
            if (genericSuperclass == null) {
                throw new KidException("数据解析异常", 2);
            }
            // 解析String类型
            if (genericSuperclass instanceof ParameterizedType) {
                Class rawType = (Class) ((ParameterizedType) genericSuperclass).getRawType();
                if ( TextUtils.equals("java.lang.String", rawType.getName())) {
                    return (T) responseBody;
                }
            } else {
                Class overType = (Class) genericSuperclass;
                if (TextUtils.equals("java.lang.String", overType.getName())) {
                    return (T) responseBody;
                }
            }
            // The cast to T is unchecked; a mismatch only shows where the callback uses the value.
            final T returnObj = JSON.parseObject( responseBody, genericSuperclass);
            if (returnObj == null) {
                throw new KidException("数据解析异常", 2);
            }
            return returnObj;
        } catch (Exception e) {
            throw new KidException("数据解析异常", 2);
        }
    }
}
