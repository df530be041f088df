package com.quarinex.component.h5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a native method a page names in a script. The script is a JSON MethodInfo:
 * <pre>
 * {"targetClass": "self" | "a.b.Handler", "methodName": "kwCallPhone",
 *  "methodArgsTypes": "t,b",
 *  "parm": [{"parmKey": "phone", "parmValue": "10086", "parmClass": "s"}]}
 * </pre>
 * The parm entries are put into a Bundle by type (s String, i int, f float, d double).
 * methodArgsTypes lists the method's parameters: t the current page object, c a Context (the
 * activity), b that Bundle, s/i/f/d the value of the parm entry at the same place. A page reaches
 * only the targets in TARGETS, and there only the methods of the interface listed with each: "self"
 * calls an IJsMethod method on the page; another listed class runs its method on a new instance
 * made with its no-argument constructor.
 */
public final class HZWJsHandler {

    private static final Map<String, Class<?>> PARAM_TYPES = new HashMap<>();

    static {
        PARAM_TYPES.put("s", String.class);
        PARAM_TYPES.put("i", Integer.class);
        PARAM_TYPES.put("f", Float.class);
        PARAM_TYPES.put("d", Double.class);
        PARAM_TYPES.put("t", Object.class);
        PARAM_TYPES.put("b", Bundle.class);
        PARAM_TYPES.put("c", Context.class);
    }

    /**
     * The targets a page may name, each with the interface that lists the methods it may call there.
     */
    private static final Map<String, String> TARGETS = new HashMap<>();

    static {
        TARGETS.put("self", IJsMethod.class.getName());
        TARGETS.put("com.quarinex.lsgc.ui.h5.handler.LSBaseJsHandler", "com.quarinex.lsgc.ui.h5.handler.ILSJSMethod");
    }

    private HZWJsHandler() {
    }

    /**
     * Returns what the method returned, or null when the script is unreadable, the method is not
     * one a page may call or it failed.
     */
    public static Object handleJs(Object currentInstance, Activity activity, String script) {
        if (TextUtils.isEmpty(script)) {
            return null;
        }
        MethodInfo info;
        try {
            info = JSON.parseObject(script, MethodInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (info == null || TextUtils.isEmpty(info.getMethodName())) {
            return null;
        }
        Bundle bundle = new Bundle();
        List<ParamInfo> parms = info.getParm();
        Object[] parmValues = new Object[parms == null ? 0 : parms.size()];
        if (parms != null) {
            for (int i = 0; i < parms.size(); i++) {
                ParamInfo parm = parms.get(i);
                parmValues[i] = putParam(bundle, parm);
            }
        }
        String[] argTypes = info.getMethodArgsTypesAsArray();
        Class<?>[] parameterTypes = new Class<?>[argTypes.length];
        Object[] args = new Object[argTypes.length];
        for (int i = 0; i < argTypes.length; i++) {
            String type = argTypes[i];
            parameterTypes[i] = PARAM_TYPES.get(type);
            if (parameterTypes[i] == null) {
                return null;
            }
            if ("t".equals(type)) {
                args[i] = currentInstance;
            } else if ("c".equals(type)) {
                args[i] = activity;
            } else if ("b".equals(type)) {
                args[i] = bundle;
            } else {
                args[i] = i < parmValues.length ? parmValues[i] : null;
            }
        }
        try {
            boolean self = TextUtils.isEmpty(info.getTargetClass()) || "self".equals(info.getTargetClass());
            String pageMethods = TARGETS.get(self ? "self" : info.getTargetClass());
            if (pageMethods == null) {
                return null;
            }
            Class<?> targetClass = self ? currentInstance.getClass() : Class.forName(info.getTargetClass());
            Method method = findMethod(Class.forName(pageMethods), info.getMethodName(), parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            Object receiver;
            if (Modifier.isStatic(method.getModifiers())) {
                receiver = null;
            } else if (self) {
                receiver = currentInstance;
            } else {
                receiver = targetClass.getDeclaredConstructor().newInstance();
            }
            return method.invoke(receiver, args);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object putParam(Bundle bundle, ParamInfo parm) {
        if (parm == null || parm.getParmKey() == null) {
            return null;
        }
        String key = parm.getParmKey();
        String value = parm.getParmValue();
        try {
            if ("i".equals(parm.getParmClass())) {
                int v = Integer.parseInt(value);
                bundle.putInt(key, v);
                return v;
            } else if ("f".equals(parm.getParmClass())) {
                float v = Float.parseFloat(value);
                bundle.putFloat(key, v);
                return v;
            } else if ("d".equals(parm.getParmClass())) {
                double v = Double.parseDouble(value);
                bundle.putDouble(key, v);
                return v;
            }
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        bundle.putString(key, value);
        return value;
    }

    /**
     * The method of that name and parameter types on the class or one of its superclasses.
     */
    private static Method findMethod(Class<?> c, String name, Class<?>[] parameterTypes) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                return k.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // try the superclass
            }
        }
        return null;
    }

    /**
     * One native call a page asks for; see the class comment.
     */
    public static class MethodInfo {
        private String targetClass;
        private String methodName;
        private String methodArgsTypes;
        private List<ParamInfo> parm;

        public String getTargetClass() {
            return targetClass;
        }

        public void setTargetClass(String targetClass) {
            this.targetClass = targetClass;
        }

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodArgsTypes() {
            return methodArgsTypes;
        }

        public void setMethodArgsTypes(String methodArgsTypes) {
            this.methodArgsTypes = methodArgsTypes;
        }

        /**
         * methodArgsTypes split at commas, blanks dropped; empty when there are none.
         */
        public String[] getMethodArgsTypesAsArray() {
            if (TextUtils.isEmpty(methodArgsTypes)) {
                return new String[0];
            }
            String[] parts = methodArgsTypes.split(",");
            int n = 0;
            for (String part : parts) {
                if (!part.trim().isEmpty()) {
                    n++;
                }
            }
            String[] types = new String[n];
            int i = 0;
            for (String part : parts) {
                if (!part.trim().isEmpty()) {
                    types[i++] = part.trim();
                }
            }
            return types;
        }

        public List<ParamInfo> getParm() {
            return parm;
        }

        public void setParm(List<ParamInfo> parm) {
            this.parm = parm;
        }
    }

    /**
     * One named parameter: its key in the bundle, its value as text and its type letter.
     */
    public static class ParamInfo {
        private String parmKey;
        private String parmValue;
        private String parmClass;

        public String getParmKey() {
            return parmKey;
        }

        public void setParmKey(String parmKey) {
            this.parmKey = parmKey;
        }

        public String getParmValue() {
            return parmValue;
        }

        public void setParmValue(String parmValue) {
            this.parmValue = parmValue;
        }

        public String getParmClass() {
            return parmClass;
        }

        public void setParmClass(String parmClass) {
            this.parmClass = parmClass;
        }
    }
}
