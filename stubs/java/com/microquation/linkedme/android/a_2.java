/* Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme; vendor SDK, not served by
 * any registry). a_2 is the SDK's obfuscated main class, called as: F0(app) (start the automatic
 * session; returns the instance), Q1() (debug logging), getInstance(), S1(immediate) (whether a
 * link may be opened right away), i0() (clear the current link session),
 * isHandleStatus()/setHandleStatus(..) (whether the current link was handled) and getDeviceId().
 * Without the vendor's link service, linkReceived(..) stands for that service handing over the
 * link that opened the app. The link is kept until opening is allowed (S1(true), which the app
 * allows once someone is logged in), then handed to the app's middle screen as the extra
 * "lmLinkProperties". The device id is the Android id of the device. */
package com.microquation.linkedme.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.microquation.linkedme.android.util.LinkProperties;


public class a_2 {

    private static final String TAG = "LinkedME";
    /** the app's screen that takes a link (declared in its manifest) */
    static final String MIDDLE_ACTIVITY = "com.quarinex.linkedme.LinkedMEMiddleActivity";
    private static a_2 instance;

    private final Application application;
    private boolean debug;
    private boolean immediate;
    private boolean handleStatus;
    private LinkProperties pending;

    private a_2(Application application) {
        this.application = application;
    }

    /** starts the SDK's automatic session for the application (once) and returns the instance */
    public static synchronized a_2 F0(Application application) {
        if (instance == null) {
            instance = new a_2(application);
        }
        return instance;
    }

    /** the instance made by F0; null before that */
    public static synchronized a_2 getInstance() {
        return instance;
    }

    /** turns debug logging on */
    public a_2 Q1() {
        debug = true;
        return this;
    }

    /** whether a link may be opened now; allowing it opens a link that is waiting */
    public void S1(boolean immediate) {
        this.immediate = immediate;
        if (debug) {
            Log.d(TAG, "immediate=" + immediate);
        }
        deliver();
    }

    /** ends the current link session: the link counts as not handled again */
    public void i0() {
        handleStatus = false;
        if (debug) {
            Log.d(TAG, "link session cleared");
        }
    }

    public boolean isHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(boolean handleStatus) {
        this.handleStatus = handleStatus;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        if (application == null) {
            return null;
        }
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** the link service hands over a link: it is opened now if allowed, else kept until it is */
    public void linkReceived(LinkProperties link) {
        pending = link;
        deliver();
    }

    private void deliver() {
        if (!immediate || pending == null) {
            return;
        }
        LinkProperties link = pending;
        pending = null;
        handleStatus = true;
        Intent open = new Intent().setClassName(application, MIDDLE_ACTIVITY)
                .putExtra("lmLinkProperties", link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(open);
    }
}
