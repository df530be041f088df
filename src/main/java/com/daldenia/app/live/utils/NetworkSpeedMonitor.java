package com.daldenia.app.live.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;

/**
 * 网速检测工具
 */
public class NetworkSpeedMonitor {

    private static final  int BYTES_PER_KB = 1024;

    // <editor-fold defaultstate="collapsed" desc="成员变量">
    private String totalSpeedDesc;
    private String revSpeedDesc;
    private String sendSpeedDesc;
    private long lastRxKb = 0;
    private long lastTxKb = 0;
    private long lastTime = 0;
    private int uid;// the UID of the installed app
    /**
     * Handler() binds to the constructing thread's Looper, so the monitor must be created on a
     * thread that has one.
     */
    private Handler handler = new Handler();
    /**
     * Samples once, then reposts itself every 2000 ms until stop removes it.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            totalSpeedDesc = buildSpeedDesc(uid);
            handler.postDelayed(this, 2000);
        }
    };
    // </editor-fold defaultstate="collapsed" desc="成员变量">

    private String buildSpeedDesc(int uid) {
        // The uid stays 0 until start sets it, and a uid of 0 gives an empty description.
        if(uid > 0) {
            long rxKb = getRxKb(uid);
            long txKb = getTxKb(uid);
            long nowTime = System.currentTimeMillis();
            long preTime = lastTime;
            lastTime = nowTime;
            // The KB difference is divided by elapsed ms and scaled to seconds. For example, 400
            // KB more after 2000 ms gives 400 * 1000 / 2000 = 200 KB/s, truncated to a whole
            // number.
            // Two samples in the same millisecond count as 1 ms apart rather than dividing by zero.
            long elapsed = Math.max(1, nowTime - preTime);
            long speedRxInKBytePerSec = (rxKb - lastRxKb) * 1000 / elapsed;
            long speedTxInKBytePerSec = (txKb - lastTxKb) * 1000 / elapsed;
            lastRxKb = rxKb;
            lastTxKb = txKb;
            revSpeedDesc = speedRxInKBytePerSec+"KB/s";
            sendSpeedDesc =speedTxInKBytePerSec+"KB/s";
            return "recv:"+revSpeedDesc+"; send:"+sendSpeedDesc;
        }
        return "";
    }

    public long getRxKb(int uid) {
        // The uid call only checks for support. The value read is the device-wide total, in whole
        // KB.
        return (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) ?
                0 : (TrafficStats.getTotalRxBytes() / BYTES_PER_KB);
    }

    public long getTxKb(int uid) {
        return (TrafficStats.getUidTxBytes(uid) == TrafficStats.UNSUPPORTED) ?
                0 : (TrafficStats.getTotalTxBytes() / BYTES_PER_KB);
    }

    public String getRevSpeedDesc() {
        return revSpeedDesc;
    }

    public String getSendSpeedDesc() {
        return sendSpeedDesc;
    }

    public String getTotalSpeedDesc() {
        return totalSpeedDesc;
    }

    public void start(Context context) {
        if (context != null){
            uid = context.getApplicationInfo().uid;
            handler.post(pollTask);
        }
    }

    public void stop() {
        if (handler != null){
            handler.removeCallbacks(pollTask);
            // The handler is dropped here, so this instance cannot be started again after stop.
            handler = null;
        }

    }
}
