/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth; not served by any registry), with only
 * the members the app calls. Without the SDK a share goes to the QQ app as a plain text share
 * (title, summary and link) through ACTION_SEND; the result comes back through
 * onActivityResultData like the SDK's. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class Tencent {

    /** the QQ app */
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** request code of a share started by shareToQQ */
    public static final int REQUEST_QQ_SHARE = 10103;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares params ("title", "summary", "targetUrl"; "imageUrl" is not sent as text) to the QQ
     * app. Failing to start QQ is reported to the listener at once.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        StringBuilder text = new StringBuilder();
        appendLine(text, params.getString("title"));
        appendLine(text, params.getString("summary"));
        appendLine(text, params.getString("targetUrl"));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
        } catch (ActivityNotFoundException | SecurityException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
            }
        }
    }

    /**
     * Hands a share result to the listener; returns false for results that are not a QQ share.
     * QQ answers a text share with RESULT_OK when it was sent.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(null);
        } else {
            listener.onCancel();
        }
        return true;
    }

    /** Nothing is held beyond the instance itself. */
    public void releaseResource() {
    }

    private static void appendLine(StringBuilder text, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
