/*
 * Turns method call data into MonitorEvent objects and passes them to AopManager. The four
 * page-aware entry points build a MethodInfo plus a PageRule from the page and parameter arguments
 * and post through AopManager.post. They differ only in the event type: 1 for enter, 2 for exit, 3
 * for method and 4 for click. The two remote entry points attach no PageRule and use
 * AopManager.postRemote, with type 1 for a plain call and 2 for an exception carrying
 * ExceptionInfo. The same type number therefore means different things on the post and postRemote
 * paths.
 */
package com.quarinex.monitor;

import aop.AopManager;

import model.ExceptionInfo;
import model.MethodInfo;
import model.MonitorEvent;
import model.PageRule;

public class Monitor {
    public Monitor() {
    }

    public static void onMonitorEnter(Object target, String className, String methodName, String signature, boolean isStatic, Object[] args, Class[] parameterTypes, Class returnType, int lineNumber, String pageName, String pageId, String actionId, String[] paramNames, String[] paramValues, String[] paramExtras) {
        MethodInfo methodInfo = new MethodInfo(target, className, methodName, signature, isStatic, args, parameterTypes, returnType, lineNumber);
        // Page name, ids and the three parameter arrays are grouped into one PageRule attached to
        // the MethodInfo.
        methodInfo.setPageRule(new PageRule(pageName, pageId, actionId, paramNames, paramValues, paramExtras));
        MonitorEvent monitorEvent = new MonitorEvent();
        // Type 1 on the post path marks events from onMonitorEnter.
        monitorEvent.type = 1;
        monitorEvent.methodInfoV2 = methodInfo;

        AopManager.post(monitorEvent);
    }

    public static void onMonitorExit(Object target, String className, String methodName, String signature, boolean isStatic, Object[] args, Class[] parameterTypes, Class returnType, int lineNumber, String pageName, String pageId, String actionId, String[] paramNames, String[] paramValues, String[] paramExtras) {
        MethodInfo methodInfo = new MethodInfo(target, className, methodName, signature, isStatic, args, parameterTypes, returnType, lineNumber);
        methodInfo.setPageRule(new PageRule(pageName, pageId, actionId, paramNames, paramValues, paramExtras));
        MonitorEvent monitorEvent = new MonitorEvent();
        // Type 2 on the post path marks events from onMonitorExit.
        monitorEvent.type = 2;
        monitorEvent.methodInfoV2 = methodInfo;

        AopManager.post(monitorEvent);
    }

    public static void onMonitorMethod(Object target, String className, String methodName, String signature, boolean isStatic, Object[] args, Class[] parameterTypes, Class returnType, int lineNumber, String pageName, String pageId, String actionId, String[] paramNames, String[] paramValues, String[] paramExtras) {
        MethodInfo methodInfo = new MethodInfo(target, className, methodName, signature, isStatic, args, parameterTypes, returnType, lineNumber);
        methodInfo.setPageRule(new PageRule(pageName, pageId, actionId, paramNames, paramValues, paramExtras));
        MonitorEvent monitorEvent = new MonitorEvent();
        // Type 3 on the post path marks events from onMonitorMethod.
        monitorEvent.type = 3;
        monitorEvent.methodInfoV2 = methodInfo;

        AopManager.post(monitorEvent);
    }

    public static void onMonitorClick(Object target, String className, String methodName, String signature, boolean isStatic, Object[] args, Class[] parameterTypes, Class returnType, int lineNumber, String pageName, String pageId, String actionId, String[] paramNames, String[] paramValues, String[] paramExtras) {
        MethodInfo methodInfo = new MethodInfo(target, className, methodName, signature, isStatic, args, parameterTypes, returnType, lineNumber);
        methodInfo.setPageRule(new PageRule(pageName, pageId, actionId, paramNames, paramValues, paramExtras));
        MonitorEvent monitorEvent = new MonitorEvent();
        // Type 4 on the post path marks events from onMonitorClick.
        monitorEvent.type = 4;
        monitorEvent.methodInfoV2 = methodInfo;

        AopManager.post(monitorEvent);
    }

    /**
     * Takes no page arguments, so the MethodInfo gets no PageRule, and the event goes to
     * postRemote rather than post.
     */
    public static void onMonitorRemoteMethod(Object target, String className, String methodName, String signature, boolean isStatic, Object[] args, Class[] parameterTypes, Class returnType, int lineNumber) {
        MethodInfo methodInfo = new MethodInfo(target, className, methodName, signature, isStatic, args, parameterTypes, returnType, lineNumber);
        MonitorEvent monitorEvent = new MonitorEvent();
        monitorEvent.type = 1;
        monitorEvent.methodInfoV2 = methodInfo;

        AopManager.postRemote(monitorEvent);
    }

    public static void onMonitorRemoteException(Object target, String className, String methodName, String signature, boolean isStatic, Object[] args, Class[] parameterTypes, Class returnType, int lineNumber, Throwable throwable, String message, int code) {
        MethodInfo methodInfo = new MethodInfo(target, className, methodName, signature, isStatic, args, parameterTypes, returnType, lineNumber);
        // The throwable, message and code are wrapped in one ExceptionInfo on the MethodInfo.
        methodInfo.setExceptionInfo(new ExceptionInfo(throwable, message, code));
        MonitorEvent monitorEvent = new MonitorEvent();
        // Type 2 here marks a remote exception, separate from type 1 used by onMonitorRemoteMethod
        // on the same postRemote path.
        monitorEvent.type = 2;
        monitorEvent.methodInfoV2 = methodInfo;

        AopManager.postRemote(monitorEvent);
    }
}
