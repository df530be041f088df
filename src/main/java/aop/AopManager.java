/*
 * Callers on any thread post monitor events, and two volatile switches decide at call time whether
 * an event is accepted. Accepted events run on the main thread: inline when already there,
 * otherwise through one lazily made Handler. dispatch reads KWMonitorClient.config when it runs,
 * not when the event was posted, so a config set in between is the one used. Page events that
 * carry a page rule go to IAopMonitor by type, and every event goes to IAopMonitorV2.
 */
package aop;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quarinex.monitor.KWMonitorClient;
import com.quarinex.monitor.KWMonitorConfig;
import com.quarinex.monitor.remote.IRemoteDebug;
import com.quarinex.monitor.statistics.IAopMonitor;

import aopmonitor.IAopMonitorV2;

import model.MethodInfo;
import model.MonitorEvent;
import model.PageRule;

/**
 * Hands the events of com.quarinex.monitor.Monitor to the monitors set in KWMonitorConfig, on the
 * main thread. Page events go out only after start(); remote debug events only while remote
 * debugging is open.
 */
public final class AopManager {

    private static final String TAG = "KWMonitor";

    /**
     * Volatile so that a switch flipped on one thread is seen by posting threads. They are read
     * only before queuing, so an event already posted still runs after closeRemoteDebug.
     */
    private static volatile boolean started;
    private static volatile boolean remoteDebugOpen;
    private static Handler mainHandler;

    private AopManager() {
    }

    public static void start() {
        started = true;
    }

    public static void openRemoteDebug() {
        remoteDebugOpen = true;
    }

    public static void closeRemoteDebug() {
        remoteDebugOpen = false;
    }

    /**
     * A null event is dropped here, which lets dispatch read the event's fields without checks.
     */
    public static void post(final MonitorEvent event) {
        if (!started || event == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dispatch(event);
            }
        });
    }

    public static void postRemote(final MonitorEvent event) {
        if (!remoteDebugOpen || event == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                KWMonitorConfig config = KWMonitorClient.config;
                IRemoteDebug remoteDebug = config == null ? null : config.getRemoteDebug();
                if (remoteDebug != null) {
                    remoteDebug.onRemoteEvent(event);
                }
            }
        });
    }

    private static void dispatch(MonitorEvent event) {
        KWMonitorConfig config = KWMonitorClient.config;
        if (config == null) {
            return;
        }
        // Without a method info or page rule, the IAopMonitor calls are skipped, but IAopMonitorV2
        // below still gets the event.
        MethodInfo info = event.methodInfoV2;
        PageRule rule = info == null ? null : info.getPageRule();
        if (config.isLogger() && info != null) {
            Log.d(TAG, "event " + event.type + " " + info.getClassName() + "#" + info.getMethodName());
        }
        IAopMonitor monitor = config.getAopMonitor();
        if (monitor != null && rule != null) {
            String moduleName = info.getClassName();
            String param = rule.buildParamJson();
            switch (event.type) {
                case MonitorEvent.TYPE_ENTER:
                    monitor.onPageEnterEvent(moduleName, rule.getPageName(), rule.getPageId(), param);
                    break;
                case MonitorEvent.TYPE_EXIT:
                    monitor.onPageExitEvent(moduleName, rule.getPageName(), rule.getPageId(), param);
                    break;
                // Method and click events both report as clicks, passing the rule's action id
                // where page events pass its page id.
                case MonitorEvent.TYPE_METHOD:
                case MonitorEvent.TYPE_CLICK:
                    monitor.onClickEvent(moduleName, rule.getPageName(), rule.getActionId(), param);
                    break;
                default:
                    break;
            }
        }
        IAopMonitorV2 monitorV2 = config.getAopMonitorV2();
        if (monitorV2 != null) {
            monitorV2.onEvent(event);
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // The lock keeps two background threads from each making a Handler on first use.
        synchronized (AopManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
