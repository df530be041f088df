/*
 * Keeps a newest-first in-memory list of push log messages and sends each one, with the prefix, to
 * LogUtil. Errors are swallowed, so logging calls never throw.
 */
package app.push.log;

import com.quarinex.component.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PushLogger {
    public static String logPrefix = "KSL_PUSH ";
    public static List<String> logList;

    private static synchronized void addLogToList(String log) {
        try {
            if (logList == null) logList = new ArrayList<String>();
            // The tail (oldest) entry is removed only when size is above 200. The list therefore
            // settles at 201: at 201 it drops to 200, and the add brings it back to 201.
            if (logList.size() > 200) logList.remove(logList.size() - 1);
            logList.add(0,log);
        }catch (Throwable e){
            System.out.println("KSL:addLogToList异常 !");
            System.out.println(e);
        }
    }

    public static void logMessage(String msg) {
        logException(msg,null);
    }

    public static void logException(String msg,Throwable e) {
        try {
            addLogToList(msg);
            if(msg == null)msg = "";
            LogUtil.log(logPrefix + msg,e);
        }catch (Throwable t){
        }
    }
}
