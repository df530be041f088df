/*
 * Carries a log category, an error code and a message for automated-test failures, with four
 * category constants and a toString that appends code and message to the standard exception text.
 */
package com.quarinex.autotest;

import com.quarinex.component.util.StringUtils;

/**
 * 自动化测试中需要定义和捕获的异常
 */

public class KWAutoTestException extends Exception{

    public static final String LOG_TYPE_JAVA = "nativecrashexception";
    public static final String LOG_TYPE_WEBVIEW = "webcrashexception";
    public static final String LOG_TYPE_SERVER = "serverexception";
    public static final String LOG_TYPE_LOGIC = "logicexception";

    public String logType;
    public String errCode;
    public String errMsg;

    /**
     * Each null argument becomes an empty string, so getLogType and toString never yield null;
     * Exception's own message is never set and stays null.
     */
    public KWAutoTestException(String logType,String errCode,String errMsg){
        this.logType = StringUtils.nullToEmpty(logType); //不能为空
        this.errCode = StringUtils.nullToEmpty(errCode);
        this.errMsg = StringUtils.nullToEmpty(errMsg);
    }

    public String getLogType() {
        return logType;
    }

    @Override
    public String toString(){
        // An example is "com.quarinex.autotest.KWAutoTestException:##errCode:E1##errMsg:boom".
        return super.toString() + ":##errCode:" + errCode + "##errMsg:" + errMsg;
    }
}
